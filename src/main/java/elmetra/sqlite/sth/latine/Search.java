/*
 * Shows a search screen that looks up a word in the database and lists the matching texts. It
 * reads the language code, the query (islowo), the size step (sizik), the font scale
 * (powiekszenie) and metryka from the starting intent. It sets the title, button and menu labels
 * for pl, en, es, fr or it. onCreate ends by calling onClickStart, which rebuilds the layout,
 * queries DatabaseHandler and fills the list through CustomAdapter. Tapping a row opens Result
 * with that row's id. The menu either opens other screens or restarts Search with a changed text
 * size, passing the same extras on.
 */
package elmetra.sqlite.sth.latine;

import android.app.ListActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import elmetra.sqlite.sth.latine.dbhelper.DatabaseHandler;
import elmetra.sqlite.sth.latine.model.Baza;

import java.util.List;

public class Search extends ListActivity implements DialogInterface.OnClickListener {

	/**
	 * Language code from the mylang extra, defaulting to en; only pl, en, es, fr and it change the
	 * title, button and menu labels, and any other code leaves the texts from the layout and menu
	 * resources in place.
	 */
	String przekazanylang;
	String mnumery, mdzialy, mszukaj, mzakladki, tzakladki, wskazowkazakladki;
	private String eislowo;
	Button mButton;
	EditText mEdit;
	private ListView listView;
	/**
	 * Text size step carried in the sizik extra; the zoom menu moves it within 1 to 6, and 0 means
	 * not yet set, which onClickStart turns into 3 before building the adapter.
	 */
	int przekazanysizik;
	/**
	 * Value of the metryka extra; it is only read here and passed on unchanged to every screen
	 * this one starts.
	 */
	float przekazanymetryka;
	/**
	 * Font scale from the powiekszenie extra; button and field text sizes are 12 times this value,
	 * so 1.5 gives 18.
	 */
	float przekazanypowiekszenie;

	/**
	 * Reads the extras before anything else because the title, labels and sizes below depend on
	 * them.
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		przekazanysizik = 0;
		przekazanylang = "en";
		Intent i = getIntent();
		if (i.hasExtra("mylang")) {
			Bundle extras = getIntent().getExtras();
			przekazanylang = extras.getString("mylang");
		}
		if (i.hasExtra("powiekszenie")) {
			Bundle extras = getIntent().getExtras();
			przekazanypowiekszenie = extras.getFloat("powiekszenie");
		}
		if (przekazanylang.equals("pl")) {
			this.setTitle("Szukaj");
		}
		if (przekazanylang.equals("en")) {
			this.setTitle("Search");
		}
		if (przekazanylang.equals("es")) {
			this.setTitle("Buscar");
		}
		if (przekazanylang.equals("fr")) {
			this.setTitle("Rechercher");
		}
		if (przekazanylang.equals("it")) {
			this.setTitle("Ricercare");
		}
		if (i.hasExtra("metryka")) {
			Bundle extras = getIntent().getExtras();
			przekazanymetryka = extras.getFloat("metryka");
		}

		mnumery = "";
		mdzialy = "";
		mszukaj = "";
		mzakladki = "Zakładki";
		wskazowkazakladki = "DODAJ nowe zakładki\nprzez kliknięcie na tekst\nw interfejsie WYNIK";

		if (przekazanylang.equals("pl")) {
			mnumery = "Indeksy CT ";
			mdzialy = "Struktura ";
			mszukaj = "Szukaj ";
			mzakladki = "Zakładki";
			wskazowkazakladki = "DODAJ nowe zakładki\nprzez kliknięcie na tekst\nw interfejsie WYNIK";
		}
		if (przekazanylang.equals("en")) {
			mnumery = "Indexes CT ";
			mdzialy = "Structure ";
			mszukaj = "Search ";
			mzakladki = "Bookmarks";
			wskazowkazakladki = "Add new bookmark \nby clicking on a text\n in the interface RESULT";
		}
		if (przekazanylang.equals("es")) {
			mnumery = "Indices CT ";
			mdzialy = "Estructura ";
			mszukaj = "Buscar ";
			mzakladki = "Marcadores";
			wskazowkazakladki = "Añadir nuevo marcador \nhaciendo clic en un texto\nde la interfaz RESULTADO";
		}
		if (przekazanylang.equals("fr")) {
			mnumery = "Indexes CT ";
			mdzialy = "Structure ";
			mszukaj = "Rechercher ";
			mzakladki = "Signets";
			wskazowkazakladki = "Ajouter un signet \nen cliquant sur un texte\n dans l'interface RESULTAT";
		}
		if (przekazanylang.equals("it")) {
			mnumery = "Indici CT ";
			mdzialy = "Struttura ";
			mszukaj = "Ricercare ";
			mzakladki = "Segnalibri";
			wskazowkazakladki = "Aggiungere nuovo segnalibro \ncliccando su un testo \nnell'interfaccia RISULTATO";
		}

		if (i.hasExtra("sizik")) {
			Bundle extras = getIntent().getExtras();
			przekazanysizik = extras.getInt("sizik");
		}
		setContentView(R.layout.searchpl);
		mButton = (Button) findViewById(R.id.button1);
		float fontik = 12 * przekazanypowiekszenie;
		mButton.setTextSize(fontik);

		if (przekazanylang.equals("pl")) {
			mButton.setText("Szukaj");
		}
		if (przekazanylang.equals("en")) {
			mButton.setText("Search");
		}
		if (przekazanylang.equals("es")) {
			mButton.setText("Buscar ");
		}
		if (przekazanylang.equals("fr")) {
			mButton.setText("Rechercher ");
		}
		if (przekazanylang.equals("it")) {
			mButton.setText("Ricercare ");
		}
		mEdit = (EditText) findViewById(R.id.editText1);
		eislowo = "";
		// The passed query is put into the field here because onClickStart takes its search word
		// from this field, not from eislowo.
		if (i.hasExtra("islowo")) {
			Bundle extras = getIntent().getExtras();
			eislowo = extras.getString("islowo");
			mEdit = (EditText) findViewById(R.id.editText1);
			mEdit.setTextSize(fontik);
			mEdit.setText(eislowo);
		}
		listView = getListView();
		// Runs the search at once, so a screen restarted with an islowo extra shows its results
		// without another tap.
		onClickStart(listView);
	}

	public void onClick(View v) {

	}

	/**
	 * Rebuilds the screen from the word now in the field. It reads the word before setContentView
	 * replaces the views, relabels the new layout and, for a non-empty word, queries the database
	 * and fills the list. An empty word leaves the list empty. The view argument is never read.
	 */
	public void onClickStart(View view) {

		mEdit = (EditText) findViewById(R.id.editText1);
		String islowo1 = mEdit.getText().toString();
		eislowo = islowo1;

		// Inflating the layout again creates a new, empty EditText, so from here on the typed word
		// survives only in islowo1 and eislowo.
		setContentView(R.layout.searchpl);
		// ListActivity hands its old adapter to the new list; dropping it leaves an empty query
		// with no results.
		setListAdapter(null);
		mButton = (Button) findViewById(R.id.button1);
		float fontik = 12 * przekazanypowiekszenie;
		mButton.setTextSize(fontik);
		if (przekazanylang.equals("pl")) {
			this.setTitle("Szukaj");
		}
		if (przekazanylang.equals("en")) {
			this.setTitle("Search");
		}
		if (przekazanylang.equals("es")) {
			this.setTitle("Buscar");
		}
		if (przekazanylang.equals("fr")) {
			this.setTitle("Rechercher");
		}
		if (przekazanylang.equals("it")) {
			this.setTitle("Ricercare");
		}
		if (przekazanylang.equals("pl")) {
			mButton.setText("Szukaj");
		}
		if (przekazanylang.equals("en")) {
			mButton.setText("Search");
		}
		if (przekazanylang.equals("es")) {
			mButton.setText("Buscar ");
		}
		if (przekazanylang.equals("fr")) {
			mButton.setText("Rechercher ");
		}
		if (przekazanylang.equals("it")) {
			mButton.setText("Ricercare ");
		}
		Context context = getBaseContext();
		// An empty word skips the database, the adapter and the click listener, so the new field
		// also stays blank.
		if (!"".equals(islowo1)) {

			// The handler is closed as soon as the matches are returned; after that only the
			// strings and ids copied into the arrays are used.
			DatabaseHandler db = new DatabaseHandler(context);
			List<Baza> texts = db.getAllSearchContentBooks(islowo1);
			db.close();

			// values and ids are parallel arrays: the row at position p shows values[p] and opens
			// the record with ids[p].
			final String[] values = new String[texts.size()];
			final int[] ids = new int[texts.size()];

			int index = 0;
			for (Baza cnt : texts) {
				values[index] = cnt.getContent();
				ids[index] = cnt.getIdContent();
				index++;
			}
			// A size step of 0 (no sizik extra) becomes the middle value 3, and this value is also
			// what the zoom menu and Result receive later.
			if (przekazanysizik == 0) {
				przekazanysizik = 3;
			}

			mEdit = (EditText) findViewById(R.id.editText1);
			mEdit.setTextSize(fontik);
			mEdit.setText(eislowo);

			// Besides the texts, the adapter gets the query word, the font scale and the size
			// step.
			CustomAdapter adapter = new CustomAdapter(przekazanypowiekszenie,
					przekazanysizik, context, islowo1, values);

			setListAdapter(adapter);
			mEdit.setText(eislowo);

			listView = getListView();
			// Margins are in pixels: 20 on the left and right, plus a 60 pixel bottom margin on
			// API levels above UPSIDE_DOWN_CAKE.
			LinearLayout.LayoutParams listViewParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			listViewParams.setMargins(20, 0, 20, 0);

			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
				listViewParams.setMargins(20, 0, 20, 60);
			}

			listView.setLayoutParams(listViewParams);

			// A tap opens Result with the tapped row's id and the current language, size step and
			// both scales, so the result screen uses the same settings.
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {

					Intent intent = new Intent(getBaseContext(), Result.class);
					intent.putExtra("id", ids[position]);
					intent.putExtra("mylang", przekazanylang);
					intent.putExtra("sizik", przekazanysizik);
					intent.putExtra("metryka", przekazanymetryka);
					intent.putExtra("powiekszenie", przekazanypowiekszenie);
					startActivity(intent);
				}
			});
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.szukajpl, menu);
		if (przekazanylang.equals("pl")) {
			menu.findItem(R.id.mdirect).setTitle("Indeksy CT");
			menu.findItem(R.id.mpart).setTitle("Struktura");
			menu.findItem(R.id.mbookmark).setTitle("Zakładki");
		}
		if (przekazanylang.equals("en")) {
			menu.findItem(R.id.mdirect).setTitle("Indexes CT");
			menu.findItem(R.id.mpart).setTitle("Structure");
			menu.findItem(R.id.mbookmark).setTitle("Bookmarks");
		}
		if (przekazanylang.equals("es")) {
			menu.findItem(R.id.mdirect).setTitle("Indices CT");
			menu.findItem(R.id.mpart).setTitle("Estructura");
			menu.findItem(R.id.mbookmark).setTitle("Marcadores");
		}
		if (przekazanylang.equals("fr")) {
			menu.findItem(R.id.mdirect).setTitle("Indexes CT");
			menu.findItem(R.id.mpart).setTitle("Structure");
			menu.findItem(R.id.mbookmark).setTitle("Signets");
		}
		if (przekazanylang.equals("it")) {
			menu.findItem(R.id.mdirect).setTitle("Indici CT");
			menu.findItem(R.id.mpart).setTitle("Struttura");
			menu.findItem(R.id.mbookmark).setTitle("Segnalibri");
		}
		return true;
	}

	/**
	 * Each navigation item starts its target with the language, metryka and scale but not the size
	 * step, then finishes this activity so it is not kept behind the new screen; the about item
	 * opens a web page in a browser and also finishes it.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {

		case R.id.mpart:
			Intent intent1 = new Intent(this, LevelA.class);
			intent1.putExtra("mylang", przekazanylang);
			intent1.putExtra("metryka", przekazanymetryka);
			intent1.putExtra("powiekszenie", przekazanypowiekszenie);
			startActivity(intent1);
			finish();
			return true;
		case R.id.mdirect:
			Intent intent2 = new Intent(this, DirectAA.class);
			intent2.putExtra("mylang", przekazanylang);
			intent2.putExtra("metryka", przekazanymetryka);
			intent2.putExtra("powiekszenie", przekazanypowiekszenie);
			startActivity(intent2);
			finish();
			return true;

		case R.id.mbookmark:
			Intent intent4 = new Intent(this, ListBookmarks.class);
			intent4.putExtra("mylang", przekazanylang);
			intent4.putExtra("metryka", przekazanymetryka);
			intent4.putExtra("powiekszenie", przekazanypowiekszenie);
			startActivity(intent4);
			finish();
			return true;
		case R.id.mabout:
			String url = "http://www.corpusthomisticum.org/";
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			startActivity(i);
			finish();
			return true;
		// The checks run from 6 down to 1 so a value is raised only once: for 3, the check for 3
		// sets 4, and the later checks for 2 and 1 no longer match. 6 stays 6, and 0 stays 0.
		case R.id.mplus:
			if (przekazanysizik == 6) {
				przekazanysizik = 6;
			}

			if (przekazanysizik == 5) {
				przekazanysizik = 6;
			}

			if (przekazanysizik == 4) {
				przekazanysizik = 5;
			}

			if (przekazanysizik == 3) {
				przekazanysizik = 4;
			}

			if (przekazanysizik == 2) {
				przekazanysizik = 3;
			}

			if (przekazanysizik == 1) {
				przekazanysizik = 2;
			}

			// Restarts this screen with the current word in islowo, so the new instance repeats
			// the search at the new size.
			Intent intent20 = new Intent(this, Search.class);
			intent20.putExtra("sizik", przekazanysizik);
			intent20.putExtra("mylang", przekazanylang);
			intent20.putExtra("islowo", eislowo);
			intent20.putExtra("metryka", przekazanymetryka);
			// 1.1111112 is the float reciprocal of 0.9, so one plus followed by one minus brings
			// the scale back to about where it was, for example from 1.0 to 1.111 and back to 1.0.
			intent20.putExtra("powiekszenie",
					przekazanypowiekszenie * (float) 1.1111112);
			startActivity(intent20);
			finish();
			return true;

		case R.id.mminus:
			// Shrinking runs the checks from 1 up to 6 for the same reason: 4 becomes 3 and goes
			// no lower, and 1 stays 1.
			if (przekazanysizik == 1) {
				przekazanysizik = 1;
			}

			if (przekazanysizik == 2) {
				przekazanysizik = 1;
			}

			if (przekazanysizik == 3) {
				przekazanysizik = 2;
			}

			if (przekazanysizik == 4) {
				przekazanysizik = 3;
			}

			if (przekazanysizik == 5) {
				przekazanysizik = 4;
			}

			if (przekazanysizik == 6) {
				przekazanysizik = 5;
			}

			Intent intent21 = new Intent(this, Search.class);
			intent21.putExtra("sizik", przekazanysizik);
			intent21.putExtra("mylang", przekazanylang);
			intent21.putExtra("islowo", eislowo);
			intent21.putExtra("metryka", przekazanymetryka);
			intent21.putExtra("powiekszenie", przekazanypowiekszenie
					* (float) 0.9);
			startActivity(intent21);
			finish();
			return true;

		default:
			return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Required by DialogInterface.OnClickListener; like the View variant above, it has no body.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
	}


}
