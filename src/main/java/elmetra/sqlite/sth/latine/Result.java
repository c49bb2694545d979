/*
 * Shows one section of a text table as a scrollable list and lets the user bookmark any row.
 * onCreate reads the language, text size and target id from the Intent, sets the interface strings
 * and the Locale for that language, and maps the id onto one of four fixed id ranges. It loads
 * that range through DatabaseHandler.getAllBooks, lists it and scrolls to the target row. A tap
 * opens a dialog that saves a bookmark. The options menu moves to other screens, or reopens this
 * screen with a larger or smaller text size, passing the same extras along each time.
 */
package elmetra.sqlite.sth.latine;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import elmetra.sqlite.sth.latine.dbhelper.DatabaseHandler;
import elmetra.sqlite.sth.latine.model.Baza;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Result extends ListActivity {
	private ListView listView;
	/**
	 * Values from the launching Intent: przekazanymetryka is only passed on to other screens, and
	 * przekazanypowiekszenie scales the text size and is multiplied on each zoom step.
	 */
	float przekazanymetryka,przekazanypowiekszenie;
	/**
	 * Interface strings filled by the language blocks in onCreate; the d-prefixed ones label the
	 * bookmark dialog.
	 */
	String przekazanylang,dzakladkadodac,dzakladkazmienic,dtak,dzakladkadodana,dzakladkapusta,dnie,dzakladkaniedodana,mnumery,mdzialy,mszukaj,
	mzakladki,wskazowkazakladki;
	/**
	 * tabbegin and tabend bound the id range shown; pozycja is the target row's offset inside that
	 * range, and przekazanysizik is the zoom step, kept between 1 and 6 by the menu handlers.
	 */
	int przekazanysizik,przekazanyid,tabbegin,tabend,pozycja;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Reset here so that a missing "sizik" extra leads to the default step 3 set further down.
		przekazanysizik=0;
		setContentView(R.layout.result);	        
		listView = getListView();
		
	    Intent i = this.getIntent();
		if(i.hasExtra("metryka")){przekazanymetryka=i.getExtras().getFloat("metryka");}
		if(i.hasExtra("powiekszenie")){przekazanypowiekszenie=i.getExtras().getFloat("powiekszenie");}	    
		if(i.hasExtra("mylang")){przekazanylang=i.getExtras().getString("mylang");}

		if(przekazanylang.equals("pl")){this.setTitle("Wynik");
	    mnumery="Indeksy CT "; mdzialy="Struktura "; mszukaj="Szukaj ";
	    // setDefault is static, so it changes the process-wide default locale; SimpleDateFormat in
	    // the click handler then uses it, so the day name in the bookmark timestamp appears in
	    // this language.
	    Locale locale = new Locale("pl");locale.setDefault(locale);
	    dzakladkadodac="DODAĆ NOWĄ ZAKŁADKĘ?";
	    dzakladkazmienic=" PODAJ/ZMIEŃ nazwę zakładki: "; 
	    dtak="TAK"; dzakladkadodana="ZAKŁADKA DODANA";
	    dzakladkapusta="NIE DODANO ZAKŁADKI. \nNAZWA ZAKŁADKI BYŁA PUSTA ";
	    dnie="NIE"; dzakladkaniedodana="NIE DODANO ZAKŁADKI";
	    mzakladki="Zakładki";
	    wskazowkazakladki="DODAJ nowe zakładki\nprzez kliknięcie na tekst\nw interfejsie WYNIK";}

		if(przekazanylang.equals("en")){this.setTitle("Result ");
	    mnumery="Indexes CT "; mdzialy="Structure "; mszukaj="Search ";
	    Locale locale = new Locale("en");locale.setDefault(locale);
	    dzakladkadodac="Add a new bookmark?";
	    dzakladkazmienic=" ENTER/CHANGE name of the bookmark: "; 
	    dtak="YES"; dzakladkadodana="The bookmark was created";
	    dzakladkapusta="The bookmark was not created. \nThe name of the bookmark was blank.";
	    dnie="NO"; dzakladkaniedodana="The bookmark was not created";
	    mzakladki="Bookmarks";
	    wskazowkazakladki="Add new bookmark \nby clicking on a text\n in the interface RESULT";}
		
		if(przekazanylang.equals("es")){this.setTitle("Resultado");
	    mnumery="Indices CT "; mdzialy="Estructura "; mszukaj="Buscar ";
	    Locale locale = new Locale("es");locale.setDefault(locale);
	    dzakladkadodac="¿Agregar un nuevo marcador?";
	    dzakladkazmienic=" Introducir/Cambiar de Nombre del marcador: "; 
	    dtak="SÍ"; dzakladkadodana="Marcador añadido";
	    dzakladkapusta="El marcador no se ha creado.. \nEl nombre del marcador estaba en blanco.";
	    dnie="NO"; dzakladkaniedodana="El marcador no se ha creado.";
	    mzakladki="Marcadores";
	    wskazowkazakladki="Añadir nuevo marcador \nhaciendo clic en un texto\nde la interfaz RESULTADO";}
		
		if(przekazanylang.equals("fr")){this.setTitle("Résultat");
	    mnumery="Indexes CT "; mdzialy="Structure "; mszukaj="Rechercher ";
	    Locale locale = new Locale("fr");locale.setDefault(locale);
	    dzakladkadodac="Ajouter un nouveau signet?";
	    dzakladkazmienic=" ENTRER/CHANGER nom du signet: "; 
	    dtak="OUI"; dzakladkadodana="Signet ajouté";
	    dzakladkapusta="Le signet n'a pas été créé.. \nLe nom du signet était vide. ";
	    dnie="NON"; dzakladkaniedodana="Le signet n'a pas été créé.";
	    mzakladki="Signets";
	    wskazowkazakladki="Ajouter un signet \nen cliquant sur un texte\n dans l'interface RESULTAT";}
	    
		if(przekazanylang.equals("it")){this.setTitle("Risultato");
	    mnumery="Indici CT "; mdzialy="Struttura "; mszukaj="Ricercare ";
	    Locale locale = new Locale("it");locale.setDefault(locale);
	    dzakladkadodac="Aggiungere un nuovo segnalibro?";
	    dzakladkazmienic=" ENTRARE/MODIFICARE il nome del segnalibro: "; 
	    dtak="SI"; dzakladkadodana="SEGNALIBRO AGGIUNTO";
	    dzakladkapusta="Il segnalibro non è stato creato. \nIl nome del segnalibro era vuoto.";
	    dnie="NO"; dzakladkaniedodana="Il segnalibro non è stato creato.";
	    mzakladki="Segnalibri";
	    wskazowkazakladki="Aggiungere nuovo segnalibro \ncliccando su un testo \nnell'interfaccia RISULTATO";}
	    
	    if(i.hasExtra("sizik")){przekazanysizik=i.getExtras().getInt("sizik");}

	    if(i.hasExtra("id")){przekazanyid=i.getExtras().getInt("id");}
	    // pick the id range of the table part that contains the passed id
	    if(przekazanyid<=6006){tabbegin=1;tabend=6006;}
	    // Example: id 7000 falls in 6007..12207, so tabbegin is 6007 and pozycja is 993.
	    if(6006<przekazanyid && przekazanyid<=12207){tabbegin=6007;tabend=12207;}
	    if(12207<przekazanyid && przekazanyid<=21527){tabbegin=12208;tabend=21527;}
	    if(21527<przekazanyid){tabbegin=21528;tabend=27102;}
	    // The list shows the range from tabbegin, so this offset is the row index that
	    // setSelection scrolls to further down.
	    pozycja = przekazanyid - tabbegin;
			    
		DatabaseHandler db = new DatabaseHandler(this);
	    List<Baza> baza = db.getAllBooks(tabbegin, tabend);
	    db.close();
	    
        
	    // Copies only each row's content text, in the order getAllBooks returns it; the click
	    // handler reads values[position] back as the same row.
	    String[] values = new String[baza.size()];int i1=0;
	    for(Baza n : baza)
	    {values[i1]=n.getContent();i1++;}
	         
	    // Only on API levels newer than UPSIDE_DOWN_CAKE does this fill the header TextView and
	    // add a 60-pixel bottom margin to the list.
	    if(Build.VERSION.SDK_INT>Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
	    {TextView tv = (TextView)findViewById(R.id.textview0);
	    tv.setTextSize(przekazanypowiekszenie*20);
	    tv.setText("\n STh \n");
	    tv.setGravity(Gravity.CENTER_HORIZONTAL);
	    tv.setBackgroundResource(R.drawable.fancy_text_selector);}
	    
	    // Default step 3 is the midpoint of the 1..6 range that the plus and minus menu items move
	    // through.
	    if(przekazanysizik==0){przekazanysizik=3;}
        CustomAdapter adapter = new CustomAdapter(przekazanypowiekszenie,
	            	przekazanysizik,this.getBaseContext(), "TOMASZ WIDERSKI",values);
        setListAdapter(adapter);
        
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,  LinearLayout.LayoutParams.WRAP_CONTENT);
		// The margins are set in pixels, not dp.
		layoutParams.setMargins(20, 0, 20, 0);
		if(Build.VERSION.SDK_INT>Build.VERSION_CODES.UPSIDE_DOWN_CAKE){layoutParams.setMargins(20, 0, 20, 60);}
		listView.setLayoutParams(layoutParams);
		
	    listView.setSelection(pozycja);
	    
	    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			// Base context captured when the listener is built; the positive button uses it to
			// open the database.
			Context context=getBaseContext();
			@Override
			public void onItemClick(AdapterView<?> a, View v, int position, long id) {
				TextView tvbookm,tvtime;
				EditText ed;

				// Reverses the pozycja mapping: row 993 in the range that starts at 6007 is saved
				// as id 7000.
				final int tabcontentid = position+tabbegin;

				AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(
				       Result.this);
				dialogBuilder.setIcon(R.drawable.key3);
				dialogBuilder.setTitle(dzakladkadodac);
				
				LinearLayout l=new LinearLayout(Result.this);
				l.setOrientation(LinearLayout.VERTICAL);

				tvbookm = new TextView(Result.this);
				tvbookm.setText(dzakladkazmienic);
				tvbookm.setTextSize(20);tvbookm.setTextColor(Color.rgb(196,160,0));
				tvbookm.setBackgroundColor(Color.LTGRAY);
				l.addView(tvbookm);

				// suggested bookmark name: the text, cut to 50 characters
				String s=values[position];
				// A text of 120 characters becomes its first 50 characters plus "..."; a
				// 30-character text is used whole.
				int lens=s.length();String sOne="";
				if(lens>=50){sOne = s.substring(0, 50)+"...";}
				if(lens<50){sOne = s.substring(0, lens);}
				
				// The time is taken when the dialog opens, not when YES is pressed; the saved
				// bookmark gets this moment both as milliseconds and as formatted text.
				final Date currentTime = new Date(); 
				final long msecs=(new Date()).getTime();
				// The quoted ' ' inserts a literal space between date and time; the day name
				// follows the default locale set in onCreate.
				final String datka1=new SimpleDateFormat("E yyyy.MM.dd ' ' HH:mm:ss").format(currentTime);
				
				ed = new EditText(Result.this);
				ed.setText(sOne);ed.setTextSize(20);ed.setTextColor(Color.rgb(0,137,182));
				l.addView(ed);

				tvtime = new TextView(Result.this);
				tvtime.setBackgroundColor(Color.LTGRAY);
				tvtime.setTextColor(Color.rgb(225,137,26));tvtime.setTextSize(16);tvtime.setGravity(Gravity.CENTER);
				tvtime.setText(" "+datka1);
				l.addView(tvtime);	

				dialogBuilder.setView(l);
				// The dialog cannot be closed with Back or an outside tap, so it ends only through
				// one of the two buttons.
				dialogBuilder.setCancelable(false);
				dialogBuilder.setPositiveButton(dtak, new DialogInterface.OnClickListener() 
				{	
					public void onClick(DialogInterface dialog, int whichButton) {
						// ed is read at click time, so any edits the user made to the suggested
						// name are saved.
						final String name = ed.getText().toString();
						// A name left blank saves nothing; any other text inserts a bookmark for
						// tabcontentid with its time and an empty last field.
						if(!"".equals(name))
						{
						DatabaseHandler db = new DatabaseHandler(context);
					    db.insertBookmark(tabcontentid, msecs, datka1, name, "");	
					    db.close();
						dialog.cancel();
						}
						if("".equals(name))
						{
						}
					}
				});
				dialogBuilder.setNegativeButton(dnie, new DialogInterface.OnClickListener() 
				{
				public void onClick(DialogInterface dialog, int whichButton) {
					dialog.cancel();
					}
				});
				
				AlertDialog alertDialog = dialogBuilder.create();

				alertDialog.show();
			    // getIdentifier returns 0 when the platform has no view by that name, and
			    // findViewById then returns null, so the divider is recoloured only if it is
			    // present.
			    int dividerId = alertDialog.getContext().getResources().getIdentifier(
			            "android:id/titleDivider", null, null);
			    View divider = alertDialog.findViewById(dividerId);
			    if (divider != null) {
			        divider.setBackgroundColor(Color.LTGRAY);
			    }

				// Read after show(), because the dialog's buttons only exist once it has been
				// shown.
				final Button nbutton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
				final Button poszbutton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
				nbutton.setTextColor(Color.WHITE);
				nbutton.setBackgroundColor(Color.rgb(249,13,13));
				poszbutton.setTextColor(Color.WHITE);
				poszbutton.setBackgroundColor(Color.rgb(26,116,23));
				
			}
			
	    });
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.wynikpl, menu);
		// Replaces the titles of the menu's four navigation items with the chosen language; for
		// any other code the titles from the menu resource stay.
		if(przekazanylang.equals("pl")){
		menu.findItem(R.id.mdirect).setTitle("Indeksy CT");
		menu.findItem(R.id.mpart).setTitle("Struktura");
		menu.findItem(R.id.msearch).setTitle("Szukaj");
		menu.findItem(R.id.mbookmark).setTitle("Zakładki");}
		if(przekazanylang.equals("en")){
		menu.findItem(R.id.mdirect).setTitle("Indexes CT");
		menu.findItem(R.id.mpart).setTitle("Structure");
		menu.findItem(R.id.msearch).setTitle("Search");
		menu.findItem(R.id.mbookmark).setTitle("Bookmarks");}
		if(przekazanylang.equals("es")){
		menu.findItem(R.id.mdirect).setTitle("Indices CT");
		menu.findItem(R.id.mpart).setTitle("Estructura");
		menu.findItem(R.id.msearch).setTitle("Buscar");
		menu.findItem(R.id.mbookmark).setTitle("Marcadores");}
		if(przekazanylang.equals("fr")){
		menu.findItem(R.id.mdirect).setTitle("Indexes CT");
		menu.findItem(R.id.mpart).setTitle("Structure");
		menu.findItem(R.id.msearch).setTitle("Rechercher");
		menu.findItem(R.id.mbookmark).setTitle("Signets");}
		if(przekazanylang.equals("it")){
		menu.findItem(R.id.mdirect).setTitle("Indici CT");
		menu.findItem(R.id.mpart).setTitle("Struttura");
		menu.findItem(R.id.msearch).setTitle("Ricercare");
		menu.findItem(R.id.mbookmark).setTitle("Segnalibri");}
		
		// Returning true makes the menu appear.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Each navigation case passes language, metryka and powiekszenie on and calls finish(), so
		// this screen is not left behind on the back stack.
		switch (item.getItemId()) {
		case R.id.mdirect:
			Intent intentdirecta=new Intent(this,DirectAA.class);
			intentdirecta.putExtra("mylang",przekazanylang);
			intentdirecta.putExtra("metryka",przekazanymetryka);
			intentdirecta.putExtra("powiekszenie",przekazanypowiekszenie);
			startActivity(intentdirecta);
			finish();
			return true;
		case R.id.mbookmark:
			Intent intentmdzial=new Intent(this,ListBookmarks.class);
			intentmdzial.putExtra("mylang",przekazanylang);
			intentmdzial.putExtra("metryka",przekazanymetryka);
			intentmdzial.putExtra("powiekszenie",przekazanypowiekszenie);
			startActivity(intentmdzial);
			finish();
			return true;
		case R.id.mpart:
			Intent intent=new Intent(this,LevelA.class);
			intent.putExtra("mylang",przekazanylang);
			intent.putExtra("metryka",przekazanymetryka);
			intent.putExtra("powiekszenie",przekazanypowiekszenie);
			startActivity(intent);
			finish();
			return true;
		case R.id.msearch:
			Intent intent2=new Intent(this,Search.class);
			intent2.putExtra("mylang",przekazanylang);
			intent2.putExtra("metryka",przekazanymetryka);
			intent2.putExtra("powiekszenie",przekazanypowiekszenie);
			startActivity(intent2);
			finish();
			return true;
		case R.id.mabout:
			// Opens the web page in whatever app handles ACTION_VIEW, then closes this screen.
			startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("http://www.corpusthomisticum.org/")));

			finish();
			return true;
		case R.id.mplus:
			// Checks run from 6 down, so each value moves up at most once: 3 becomes 4, and the
			// ==4 test has already run. In ascending order, 3 would climb straight to 6. Step 6
			// stays at 6.
			if(przekazanysizik==6){przekazanysizik=6;}
			if(przekazanysizik==5){przekazanysizik=6;}
			if(przekazanysizik==4){przekazanysizik=5;}
			if(przekazanysizik==3){przekazanysizik=4;}
			if(przekazanysizik==2){przekazanysizik=3;}
			if(przekazanysizik==1){przekazanysizik=2;}
			
			// Reopens this screen with the same id, so the list scrolls back to the same row at
			// the new size.
			Intent mplus=new Intent(this,Result.class);
			mplus.putExtra("sizik",przekazanysizik);
			mplus.putExtra("id", przekazanyid);
			mplus.putExtra("mylang",przekazanylang);
			mplus.putExtra("metryka", przekazanymetryka);
			// Each step multiplies the scale by 10/9: 1.0 becomes about 1.111, and one minus step
			// brings it back to 1.0.
			mplus.putExtra("powiekszenie",przekazanypowiekszenie*(10/(float)9));
			
			startActivity(mplus);
			finish();
			return true;
		case R.id.mminus:
			// Checks run from 1 up, so each value moves down at most once: 4 becomes 3 after the
			// ==3 test has already run. Step 1 stays at 1.
			if(przekazanysizik==1){przekazanysizik=1;}
			if(przekazanysizik==2){przekazanysizik=1;}
			if(przekazanysizik==3){przekazanysizik=2;}
			if(przekazanysizik==4){przekazanysizik=3;}
			if(przekazanysizik==5){przekazanysizik=4;}
			if(przekazanysizik==6){przekazanysizik=5;}
			
			Intent mminus=new Intent(getBaseContext(),Result.class);
			mminus.putExtra("sizik",przekazanysizik);
			mminus.putExtra("id", przekazanyid);
			mminus.putExtra("mylang",przekazanylang);
			mminus.putExtra("metryka", przekazanymetryka);
			// Uses the factor 9/10, the inverse of the plus step, so plus followed by minus gives
			// back the same scale.
			mminus.putExtra("powiekszenie",przekazanypowiekszenie*(9/(float)10));
			
			startActivity(mminus);
			finish();
			return true;
		default: return super.onOptionsItemSelected(item); }		
	}
	
}
