/*
 * Builds the top navigation screen from two database queries and localized labels, then routes
 * each tap to another screen. onCreate reads a language code, a metric and a zoom factor from the
 * launching Intent and picks labels for that language. It then fills a two-column grid from
 * getLevel_A, a three-column grid of search modes, and a sectioned list from getTLevel_A. The
 * click handlers and most menu actions forward the same three settings as extras, so the next
 * screen inherits them. Text sizes and the list's bottom margin scale with the zoom factor, and a
 * zoom change takes effect by relaunching this activity with a new factor.
 */
package elmetra.sqlite.sth.latine;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridLayout;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import elmetra.sqlite.sth.latine.dbhelper.DatabaseHandler;
import elmetra.sqlite.sth.latine.model.Structure;

import at.zalvirio.list.SectionListExampleActivity;
import at.zalvirio.list.SectionListExampleActivity2;
import at.zalvirio.list.item.EntryAdapter;
import at.zalvirio.list.item.EntryItem;
import at.zalvirio.list.item.Item;
import at.zalvirio.list.item.SectionItem;

import java.util.ArrayList;
import java.util.List;

public class LevelA extends Activity {


	/**
	 * Labels shown on screen. onCreate first sets them to Polish defaults, then overwrites them
	 * when the language code is one of the five handled ones.
	 */
	String wybierzdział, wybierzwyszukiwanie;
	String tnumery, tkluczowe, oautorze, mnumery, mdzialy, mszukaj;
	String tzakladki, mzakladki, wskazowkazakladki;


	/**
	 * Language code from the "mylang" extra, used both to choose labels and to pass on. If the
	 * extra is absent it stays null.
	 */
	String przekazanylang;
	/**
	 * Metric and zoom from the extras; they stay 0 when absent. Zoom multiplies each text size and
	 * the list margin, e.g. zoom 1.5 turns a size of 12 into 18.
	 */
	float przekazanymetryka, przekazanypowiekszenie;
	/**
	 * Rows of the sectioned list, built once in onCreate. The list click handler reads them by
	 * position, so their order must match what the EntryAdapter displays.
	 */
	ArrayList<Item> items=new ArrayList<Item>();
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// Each extra is read only when present, so a missing one leaves the field at its default
		// instead of overwriting it.
		Intent k = getIntent();
		if(k.hasExtra("mylang")) {
			String mcwybranylang = k.getExtras().getString("mylang");
			this.przekazanylang = mcwybranylang;	
		}

		if(k.hasExtra("metryka")) {
			float mcwybranametryka = k.getExtras().getFloat("metryka");
			this.przekazanymetryka = mcwybranametryka;	
		}

		if(k.hasExtra("powiekszenie")) {
			float mcwybranepowiekszenie = k.getExtras().getFloat("powiekszenie");
			this.przekazanypowiekszenie = mcwybranepowiekszenie;	
		}
		
		// These defaults remain when the code matches none of pl, en, es, fr or it. In that case
		// setTitle is never called and the activity keeps its default title.
		wybierzdział="WYBIERZ:";
		wybierzwyszukiwanie="LUB WYBIERZ WYSZUKIWANIE WG:";
		tnumery="indeksu CT";
		tkluczowe="słowa klucza";
		oautorze="";
		mnumery="";
		mdzialy="";
		mszukaj="";
		tzakladki="zakładki";
		wskazowkazakladki="DODAJ nowe zakładki\nprzez kliknięcie na tekst\nw interfejsie WYNIK";
		mzakladki="";

		// The checks are separate ifs, but equals needs an exact match, so at most one block runs.
		if(przekazanylang.equals("pl")) {

			setTitle("Struktura");
			wybierzdział="WYBIERZ:";
			wybierzwyszukiwanie="LUB WYBIERZ WYSZUKIWANIE WG:";
			tnumery="indeksu CT";
			tkluczowe="słowa klucza";
			oautorze="Program napisany przez\nBrata z Polskiej Prowincji \nOO. Dominikanów";

			mnumery="Indeksy CT ";
			mdzialy="Struktura ";
			mszukaj="Szukaj ";
			tzakladki="zakładki";
			mzakladki="Zakładki";
			wskazowkazakladki="DODAJ nowe zakładki\nprzez kliknięcie na tekst\nw interfejsie WYNIK";

		}		

		if(przekazanylang.equals("en")) {

			setTitle("Structure");
			wybierzdział="SELECT:";
			wybierzwyszukiwanie="OR SEARCH";
			tnumery="by index CT";
			tkluczowe="by keyword";
			oautorze="This application is written \n by a brother \nfrom the Polish Province \nof the Order of Preachers.";

			mnumery="Indexes CT ";
			mdzialy="Structure ";
			mszukaj="Search ";
			tzakladki="by bookmark";
			mzakladki="Bookmarks";
			wskazowkazakladki="Add new bookmark \nby clicking on a text\n in the interface RESULT";

		}		

		if(przekazanylang.equals("es")) {

			setTitle("Estructura");
			wybierzdział="SELECCIONE:";
			wybierzwyszukiwanie="O BUSCAR";
			tnumery="por indice CT";
			tkluczowe="por palabra clave";
			oautorze="Esta aplicación ha sido escrito\n por un hermano de la Provincia de Polonia\n de la Orden de Predicadores.";

			mnumery="Indices CT ";
			mdzialy="Estructura ";
			mszukaj="Buscar ";
			tzakladki="por marcador";
			mzakladki="Marcadores";
			wskazowkazakladki="Añadir nuevo marcador \nhaciendo clic en un texto\nde la interfaz RESULTADO";

		}		

		if(przekazanylang.equals("fr")) {

			setTitle("Structure");
			wybierzdział="SELECTIONNER:";
			wybierzwyszukiwanie="OU RECHERCHER";
			tnumery="par index CT";
			tkluczowe="par mot clé";
			oautorze="Cette application est écrite \npar un frère de la Province de Pologne \n de l'Ordre des Prêcheurs.";

			mnumery="Indexes CT ";
			mdzialy="Structure ";
			mszukaj="Rechercher ";
			tzakladki="par signet";
			mzakladki="Signets";
			wskazowkazakladki="Ajouter un signet \nen cliquant sur un texte\n dans l'interface RESULTAT";

		}	

		if(przekazanylang.equals("it")) {

			setTitle("Struttura");
			wybierzdział="SELEZIONARE:";
			wybierzwyszukiwanie="O RICERCARE";
			tnumery="per indice CT";
			tkluczowe="per parola chiave";
			oautorze="Questa applicazione è scritto \nda un frate di Provincia della Polonia\n dell'Ordine dei Predicatori.";

			mnumery="Indici CT ";
			mdzialy="Struttura ";
			mszukaj="Ricercare ";
			tzakladki="per segnalibro";
			mzakladki="Segnalibri";
			wskazowkazakladki="Aggiungere nuovo segnalibro \ncliccando su un testo \nnell'interfaccia RISULTATO";

		}		


		// The layout must be set before any findViewById call below; otherwise those lookups have
		// no view tree to search.
		setContentView(R.layout.levela);
		DatabaseHandler db2 = new DatabaseHandler(this);
		// The handler is closed right after the query; only the returned Structure list is used
		// afterwards.
		List<Structure> levels = db2.getLevel_A();
		db2.close();

		// These parallel arrays share one index per Structure, and values is handed to the grid
		// adapter in the same order. A grid position therefore also indexes the matching id, range
		// and level number.
		final String[] values = new String[levels.size()];
		final int[] valuesid = new int[levels.size()];
		final int[] valuescthbegin = new int[levels.size()];
		final int[] valuescthend = new int[levels.size()];
		final int[] valuesnol = new int[levels.size()];
		final String[] values2=new String[3];

		int i2 = 0;

		for (Structure level : levels) {

			values[i2] = level.getlevelname();

			valuesid[i2] = level.getId();
			valuescthbegin[i2] = level.getcthbegin();
			valuescthend[i2] = level.getcthend();
			valuesnol[i2] = level.getnol();
			i2++;
		}

		// The large header is configured only on SDKs above UPSIDE_DOWN_CAKE; on older ones it
		// keeps whatever the layout defines.
		if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
		final TextView textView0 = (TextView) findViewById(R.id.textview0);
		textView0.setTextSize( 20 *  przekazanypowiekszenie);
		textView0.setText("\n STh \n");
		textView0.setGravity(Gravity.CENTER_HORIZONTAL);
    	textView0.setBackgroundResource(R.drawable.fancy_text_selector);
		}
		
		final TextView textView = (TextView) findViewById(R.id.textview);
		textView.setTextSize( 12 *  przekazanypowiekszenie);
		textView.setText(wybierzdział);
    	textView.setBackgroundResource(R.drawable.fancy_text_selector);

// Two columns, so item n sits in row n/2, column n%2.
GridView gridview = (GridView) findViewById(R.id.gridview);
		gridview.setNumColumns(2);
		gridview.setAdapter(new TextViewAdapterek(this,przekazanypowiekszenie,values));


		gridview.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v,
					int position, long id) {

				final Intent firstActivityIntent = new Intent(getBaseContext(),
						LevelB.class);
				 // LevelB receives the tapped entry's id, its cthbegin/cthend range, its level
				 // number and its display name, plus the shared settings.
				 firstActivityIntent.putExtra("id", valuesid[position]);
				 firstActivityIntent.putExtra("cthbegin", valuescthbegin[position]);
				 firstActivityIntent.putExtra("cthend", valuescthend[position]);
				 firstActivityIntent.putExtra("nol", valuesnol[position]);
				 firstActivityIntent.putExtra("part", values[position]);
				firstActivityIntent.putExtra("mylang",przekazanylang);
				firstActivityIntent.putExtra("metryka",przekazanymetryka);
				firstActivityIntent.putExtra("powiekszenie",przekazanypowiekszenie);
				startActivity(firstActivityIntent);
				
	            
			}
		});

		final TextView textView2 = (TextView) findViewById(R.id.textview2);
		textView2.setTextSize( 12 *  przekazanypowiekszenie);

		textView2.setText(wybierzwyszukiwanie);
    	textView2.setBackgroundResource(R.drawable.fancy_text_selector);

     // The order here fixes the columns: index 0 opens DirectAA, 1 opens Search and 2 opens
     // ListBookmarks in the handler below.
     values2[0] = tnumery;
		values2[1] = tkluczowe;
		values2[2] = tzakladki;
		GridView gridview2 = (GridView) findViewById(R.id.gridview2);
		gridview2.setNumColumns(3);
		gridview2.setAdapter(new TextViewAdapter(this,przekazanypowiekszenie,values2));
		gridview2.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v,
					int position, long id) {
				// values2 holds the same string instances as these fields
				if(values2[position]==tnumery) {

					final Intent firstActivityIntent = new Intent(getBaseContext(),
							DirectAA.class);
					firstActivityIntent.putExtra("mylang",przekazanylang);
					firstActivityIntent.putExtra("metryka",przekazanymetryka);
					firstActivityIntent.putExtra("powiekszenie",przekazanypowiekszenie);
					startActivity(firstActivityIntent);

				}

				if(values2[position]==tkluczowe) {

					final Intent firstActivityIntent = new Intent(getBaseContext(),
							Search.class);
					firstActivityIntent.putExtra("mylang",przekazanylang);
					firstActivityIntent.putExtra("metryka",przekazanymetryka);
					firstActivityIntent.putExtra("powiekszenie",przekazanypowiekszenie);
					startActivity(firstActivityIntent);

				}
				if(values2[position]==tzakladki) {

					final Intent firstActivityIntent = new Intent(getBaseContext(),
							ListBookmarks.class);
					firstActivityIntent.putExtra("mylang",przekazanylang);
					firstActivityIntent.putExtra("metryka",przekazanymetryka);
					firstActivityIntent.putExtra("powiekszenie",przekazanypowiekszenie);
					startActivity(firstActivityIntent);

				}
			}
		});


		// Second query; it builds the sectioned list and is handled separately from the grid data
		// above.
		DatabaseHandler dbT = new DatabaseHandler(this);
		List<Structure> tLevels = dbT.getTLevel_A();
		dbT.close();

		final String[] valuesT = new String[tLevels.size()];
		final int[] valuesidT = new int[tLevels.size()];
		final int[] valuescthbeginT = new int[tLevels.size()];
		final int[] valuescthendT = new int[tLevels.size()];
		final int[] valuesnolT = new int[tLevels.size()];


		int i22 = 0;

		for (Structure level : tLevels) {

			valuesT[i22] = level.getlevelname();

			valuesidT[i22] = level.getId();
			valuescthbeginT[i22] = level.getcthbegin();
			valuescthendT[i22] = level.getcthend();
			valuesnolT[i22] = level.getnol();
			i22++;
		}

// level 1 entries become section headers, level 2 entries are split into title and "(...)" subtitle
for (int c = 0; c < valuesnolT.length; c++) {

		// Everything before the first "(" becomes the title and everything after it is rebuilt
		// with its parentheses. For example, "Name (12-34)" gives s0 "Name " and s1 "(12-34)"; a
		// name with no "(" gives an empty s1.
		String s=
			valuesT[c];
			String[] splited = s.split("\\(");
					String s0=""+splited[0];
					String s1 = "";
					for (int d = 1; d < splited.length; d++) {
										  String element = splited[d];
										  s1=s1+"("+element;
					}

		// Only levels 1 and 2 produce rows, and other values are skipped. List positions can
		// therefore differ from valuesT indexes, which is why the click handler parses the
		// subtitle instead of indexing these arrays.
		if(valuesnolT[c] == 1) {	
			
			items.add(new SectionItem(""+
			valuesT[c]));
			}
		if(valuesnolT[c] == 2) {	
								
				items.add(new EntryItem(""+s0, ""+
						s1
						));
		}

}
		
		EntryAdapter adapter=new EntryAdapter(this, items,przekazanypowiekszenie);

		ListView lview=(ListView)findViewById(R.id.Lista);
		
		 // A fresh GridLayout.LayoutParams replaces the list's layout params, so only this bottom
		 // margin is set. For example, zoom 1.0 with metric 2.0 gives 520 px below
		 // VANILLA_ICE_CREAM.
		 GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
		 if(android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
		lp.setMargins(0,0,0,(int) ( 400 * przekazanypowiekszenie * przekazanymetryka   )   );		 
		
 }
		 
		 
		 // VANILLA_ICE_CREAM directly follows UPSIDE_DOWN_CAKE, so exactly one of these two
		 // branches runs on any SDK.
		 if(android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.VANILLA_ICE_CREAM) {
		 lp.setMargins(0,0,0,(int) ( 260 * przekazanypowiekszenie * przekazanymetryka )   );		 
		
 }
		lview.setLayoutParams(lp);  
		lview.setAdapter(adapter);
		lview.setOnItemClickListener(new OnItemClickListener() {
			@SuppressWarnings("deprecation")
			@Override
			public void onItemClick( AdapterView<?> a, View v, int position, long id) {
				// Taps on section headers do nothing.
				if(!items.get(position).isSection()) {
					    // subtitle has the form "(begin-end)..."
					    String s=((EntryItem) items.get(position)).subtitle;
				    	 // Tracing "(12-34)": splitting on "-" gives "(12" and "34)". Splitting
				    	 // "(12" on "(" gives "" and "12", so nbegin is "12". Splitting "34)" on
				    	 // ")" gives "34", so nend is "34". parseInt below needs both parts to be
				    	 // plain digits.
				    	 String[] splited = s.split("\\-");
			    		
				    	    String x2=splited[0]; 
								 String[] separated = x2.split("\\(");
								 String nbegin = separated[1];
				    		String d2=splited[1]; 
							 String[] separated2d = d2.split("\\)");
							 String nend = separated2d[0];

				// The same SDK split as the margin code chooses between the two list activities,
				// so exactly one is started.
				if(android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.VANILLA_ICE_CREAM) {
					
					final Intent firstActivityIntent = new Intent(getBaseContext(),
							SectionListExampleActivity.class);
					firstActivityIntent.putExtra("cthbegin", Integer.parseInt(nbegin) );
				 	 firstActivityIntent.putExtra("cthend", Integer.parseInt(nend) );
				firstActivityIntent.putExtra("mylang",przekazanylang);
				firstActivityIntent.putExtra("metryka",przekazanymetryka);
				firstActivityIntent.putExtra("powiekszenie",przekazanypowiekszenie);
				startActivity(firstActivityIntent);
			 
				}
				  if(android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
					
						final Intent firstActivityIntent = new Intent(getBaseContext(),
								SectionListExampleActivity2.class);
						firstActivityIntent.putExtra("cthbegin", Integer.parseInt(nbegin) );
					 	 firstActivityIntent.putExtra("cthend", Integer.parseInt(nend) );
						firstActivityIntent.putExtra("mylang",przekazanylang);
						firstActivityIntent.putExtra("metryka",przekazanymetryka);
						firstActivityIntent.putExtra("powiekszenie",przekazanypowiekszenie);
						startActivity(firstActivityIntent);
					 
						
				  }		
				
			}	}
		});
	}

	/**
	 * Inflates the menu and retitles three of its items for the language. Items left untouched,
	 * and all items for an unhandled code, keep their inflated titles.
	 */
	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.dzial, menu);

		if(przekazanylang.equals("pl")) {

			menu.findItem(R.id.mdirect).setTitle( "Indeksy CT" );
			menu.findItem(R.id.msearch).setTitle( "Szukaj" );
			menu.findItem(R.id.mbookmark).setTitle( "Zakładki" );
		}

		if(przekazanylang.equals("en")) {

			menu.findItem(R.id.mdirect).setTitle( "Indexes CT" );
			menu.findItem(R.id.msearch).setTitle( "Search" );
			menu.findItem(R.id.mbookmark).setTitle( "Bookmarks" );
		}

		if(przekazanylang.equals("es")) {

			menu.findItem(R.id.mdirect).setTitle( "Indices CT" );
			menu.findItem(R.id.msearch).setTitle( "Buscar" );
			menu.findItem(R.id.mbookmark).setTitle( "Marcadores" );
		}

		if(przekazanylang.equals("fr")) {

			menu.findItem(R.id.mdirect).setTitle( "Indexes CT" );
			menu.findItem(R.id.msearch).setTitle( "Rechercher" );
			menu.findItem(R.id.mbookmark).setTitle( "Signets" );
		}  

		if(przekazanylang.equals("it")) {

			menu.findItem(R.id.mdirect).setTitle( "Indici CT" );
			menu.findItem(R.id.msearch).setTitle( "Ricercare" );
			menu.findItem(R.id.mbookmark).setTitle( "Segnalibri" );
		}  

		return true;
	} 


	/**
	 * Each handled action starts its target screen and then calls finish, so this screen is not
	 * left behind on the back stack.
	 */
	@Override
	public boolean onOptionsItemSelected( MenuItem item) {

		int id = item.getItemId();

		switch (id) {


		case R.id.msearch:
			// search action

			final Intent myIntentsearch = new Intent(this, Search.class);

			myIntentsearch.putExtra("mylang",przekazanylang);
			myIntentsearch.putExtra("metryka",przekazanymetryka);
			myIntentsearch.putExtra("powiekszenie",przekazanypowiekszenie);
			startActivity(myIntentsearch);
			// Closing this activity after starting Search means back navigation skips this screen.
			finish();
			return true;

		case R.id.mdirect:

			final Intent firstActivityIntent0 = new Intent(this, DirectAA.class);

			firstActivityIntent0.putExtra("mylang",przekazanylang);
			firstActivityIntent0.putExtra("metryka",przekazanymetryka);
			firstActivityIntent0.putExtra("powiekszenie",przekazanypowiekszenie);
			startActivity(firstActivityIntent0);
			finish();
			return true;

		case R.id.mbookmark:

			final Intent firstActivityIntent00 = new Intent(this, ListBookmarks.class);

			firstActivityIntent00.putExtra("mylang",przekazanylang);
			firstActivityIntent00.putExtra("metryka",przekazanymetryka);
			firstActivityIntent00.putExtra("powiekszenie",przekazanypowiekszenie);
			startActivity(firstActivityIntent00);
			finish();
			return true;

		// Relaunching this activity with unchanged settings rebuilds the whole screen from
		// scratch.
		case R.id.mpart:

			final Intent myIntentpart = new Intent(this, LevelA.class);

			myIntentpart.putExtra("mylang",przekazanylang);
			myIntentpart.putExtra("metryka",przekazanymetryka);
			myIntentpart.putExtra("powiekszenie",przekazanypowiekszenie);
			startActivity(myIntentpart);
			finish();
			return true;

		case R.id.mplus:
			// enlarge text

			final Intent myIntentplus = new Intent(this, LevelA.class);

			myIntentplus.putExtra("mylang",przekazanylang);
			myIntentplus.putExtra("metryka",przekazanymetryka);
			// Zoom is applied by recreating the screen with a larger factor. For example, 1.0
			// becomes 1.1111112, and a following minus step brings it back to about 1.0.
			myIntentplus.putExtra("powiekszenie",1.1111112F * przekazanypowiekszenie);
			startActivity(myIntentplus);
			finish();
			return true;

		case R.id.mminus:
			// shrink text

			final Intent myIntentminus = new Intent(this, LevelA.class);

			myIntentminus.putExtra("mylang",przekazanylang);
			myIntentminus.putExtra("metryka",przekazanymetryka);
			// This double lies just above 0.9f; the product is rounded back to a float.
			myIntentminus.putExtra("powiekszenie",(float)(0.9000000059604645 * przekazanypowiekszenie));
			startActivity(myIntentminus);
			finish();
			return true; 

		case R.id.mabout:

			// Opens the address in whatever app handles ACTION_VIEW, and this screen is finished
			// as well.
			Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.corpusthomisticum.org/"));

			startActivity(intent1); 
			finish();
			return true; 
		}  
		// Menu ids not handled above fall through to the default Activity behaviour.
		return super.onOptionsItemSelected(item);
	}
}
