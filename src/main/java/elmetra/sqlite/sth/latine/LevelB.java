/*
 * Shows one level of a tree of sections as a five-column grid and lets the user step down through
 * it. Each tap either restarts this activity or opens Result. onCreate reads the caller's extras
 * into fields, picks the interface language, then asks DatabaseHandler for the children of the
 * current CT index range. When children exist, CT indexes they leave uncovered appear as extra
 * range cells, so the whole parent range stays reachable. When there are none, every index in the
 * range gets its own cell that opens its text, and the menu methods reuse the same fields to
 * forward language, metryka and zoom to the next screen.
 */
package elmetra.sqlite.sth.latine;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import elmetra.sqlite.sth.latine.dbhelper.DatabaseHandler;
import elmetra.sqlite.sth.latine.model.Direct;
import elmetra.sqlite.sth.latine.model.Structure;

import java.util.List;

public class LevelB extends Activity {

	/**
	 * Values taken from the Intent, plus nolik, field and value, which are derived from
	 * przekazanynol and passed to getLevel_B; ints stay 0 when their extra is absent.
	 */
	int przekazanyid,przekazanycthbegin,przekazanycthend,przekazanynol,nolik,value;
	/**
	 * przekazanypowiekszenie scales every text size here (base 12 and 20) and is multiplied by
	 * 10/9 or 9/10 from the menu; przekazanymetryka is only forwarded to the next screen.
	 */
	float przekazanymetryka,przekazanypowiekszenie;
	/**
	 * wpisz is overwritten for each row on the last level, so after that loop it holds the prefix
	 * of the last row read.
	 */
	String field,wpisz,przekazanypart,przekazanylang;
	/**
	 * Interface strings, Polish by default, replaced in onCreate when mylang is en, es, fr or it.
	 */
	String wybierzdział,wybierzwyszukiwanie, tnumery, tkluczowe, oautorze,mnumery,mdzialy,mszukaj,mzakladki,tzakladki,wskazowkazakladki;

	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	    
		Intent mIntent = getIntent();
		
		// Each extra is read only when present, so a missing one leaves the field at 0, 0.0f or
		// null.
		if(mIntent.hasExtra("metryka")){
		       Bundle extras = mIntent.getExtras();
		       przekazanymetryka=extras.getFloat("metryka");
		   }  
		
		if(mIntent.hasExtra("powiekszenie")){
		       Bundle extras = mIntent.getExtras();
		       przekazanypowiekszenie=extras.getFloat("powiekszenie");
		   }  
		
        if(mIntent.hasExtra("id")){
		       Bundle extras = mIntent.getExtras();
		       przekazanyid=extras.getInt("id");
		   }
        
        if(mIntent.hasExtra("cthbegin")){
		       Bundle extras = mIntent.getExtras();
		       przekazanycthbegin=extras.getInt("cthbegin");
		   }
        
        if(mIntent.hasExtra("cthend")){
		       Bundle extras = mIntent.getExtras();
		       przekazanycthend=extras.getInt("cthend");
		   }
        
        if(mIntent.hasExtra("nol")){
		       Bundle extras = mIntent.getExtras();
		       przekazanynol=extras.getInt("nol");
		   }
        
        if(mIntent.hasExtra("part")){
		       Bundle extras = mIntent.getExtras();
		       przekazanypart=extras.getString("part");
		   }
        
        // Maps the depth przekazanynol to query arguments for the level below: nol 1 to 5 select
        // column l3id to l7id with value 0 and nolik one higher, and nol 6 selects column nol with
        // value 6 and nolik 7. Any other nol leaves field null and nolik 0.
        if(przekazanynol==1) {field = "l3id"; value = 0; nolik = 2;}
        if(przekazanynol==2) {field = "l4id"; value = 0; nolik = 3;}
        if(przekazanynol==3) {field = "l5id"; value = 0; nolik = 4;}
        if(przekazanynol==4) {field = "l6id"; value = 0; nolik = 5;}
        if(przekazanynol==5) {field = "l7id"; value = 0; nolik = 6;}
        if(przekazanynol==6) {field = "nol"; value = 6; nolik = 7;}
        
        if(mIntent.hasExtra("mylang")){
		    Bundle extras = mIntent.getExtras();
		    przekazanylang=extras.getString("mylang");
		  }  

        
        // Polish defaults, kept when mylang matches none of the language blocks below.
        wybierzdział = "WYBIERZ:";
		wybierzwyszukiwanie = "LUB WYBIERZ WYSZUKIWANIE WG:";
		tnumery = "indeksu CT";
		tkluczowe = "słowa kluczowego";
		oautorze = "";
		mnumery = "";
		mdzialy = "";
		mszukaj = "";
		mzakladki = "Zakładki";
		wskazowkazakladki = "DODAJ nowe zakładki\nprzez kliknięcie na tekst\nw interfejsie WYNIK";
		
		// The layout must be set before the findViewById calls below can find textview, textview0
		// and gridview.
		setContentView(R.layout.levelb);
		 
		// The language checks are separate ifs on exact codes, so at most one block applies; each
		// also sets the activity title.
		if(przekazanylang.equals("pl")){
			setTitle("Struktura");
			wybierzdział = "WYBIERZ:";
			wybierzwyszukiwanie = "LUB WYBIERZ WYSZUKIWANIE WG:";
			tnumery = "indeksu CT";
			tkluczowe = "słowa kluczowego";
			oautorze = "Program napisany przez\nBrata z Polskiej Prowincji \nOO. Dominikanów";
			mnumery = "Indeksy CT ";
			mdzialy = "Struktura ";
			mszukaj = "Szukaj ";
			mzakladki = "Zakładki";
			wskazowkazakladki = "DODAJ nowe zakładki\nprzez kliknięcie na tekst\nw interfejsie WYNIK";
		}
		if(przekazanylang.equals("en")){
			setTitle("Structure");
			wybierzdział = "SELECT:";
			wybierzwyszukiwanie = "OR SEARCH";
			tnumery = "by index CT";
			tkluczowe = "by keyword";
			oautorze = "This application is written \n by a brother \nfrom the Polish Province \nof the Order of Preachers.";
			mnumery = "Indexes CT ";
			mdzialy = "Structure ";
			mszukaj = "Search ";
			mzakladki = "Bookmarks";
			wskazowkazakladki = "Add new bookmark \nby clicking on a text\n in the interface RESULT";
		}
		
		if(przekazanylang.equals("es")){
			setTitle("Estructura");
		    wybierzdział = "SELECCIONE:";
			wybierzwyszukiwanie = "O BUSCAR";
			tnumery = "por indice CT";
			tkluczowe = "por palabra clave";
			oautorze = "Esta aplicación ha sido escrito\n por un hermano de la Provincia de Polonia\n de la Orden de Predicadores.";
			mnumery = "Indices CT ";
			mdzialy = "Estructura ";
			mszukaj = "Buscar ";	
			mzakladki = "Marcadores";
			wskazowkazakladki = "Añadir nuevo marcador \nhaciendo clic en un texto\nde la interfaz RESULTADO";
		}
		if(przekazanylang.equals("fr")){
			setTitle("Structure");
		    wybierzdział = "SELECTIONNER:";
			wybierzwyszukiwanie = "OU RECHERCHER";
			tnumery = "par index CT";
			tkluczowe = "par mot clé";
			oautorze = "Cette application est écrite \npar un frère de la Province de Pologne \n de l'Ordre des Prêcheurs.";
			mnumery = "Indexes CT ";
			mdzialy = "Structure ";
			mszukaj = "Rechercher ";	
			mzakladki = "Signets";
			wskazowkazakladki = "Ajouter un signet \nen cliquant sur un texte\n dans l'interface RESULTAT";
		}			
		if(przekazanylang.equals("it")){
			setTitle("Struttura");
		    wybierzdział = "SELEZIONARE:";
			wybierzwyszukiwanie = "O RICERCARE";
			tnumery = "per indice CT";
			tkluczowe = "per parola chiave";
			oautorze = "Questa applicazione è scritto \nda un frate di Provincia della Polonia\n dell'Ordine dei Predicatori.";
			mnumery = "Indici CT ";
			mdzialy = "Struttura ";
			mszukaj = "Ricercare ";	
			mzakladki = "Segnalibri";
			wskazowkazakladki = "Aggiungere nuovo segnalibro \ncliccando su un testo \nnell'interfaccia RISULTATO";
		}
		
		
		
		// The rows are read into window before the handler is closed; window.size() then chooses
		// between the children grid and the last-level grid of CT indexes.
		DatabaseHandler db = new DatabaseHandler(this);
		List<Structure> window = db.getLevel_B(nolik, przekazanycthbegin, przekazanycthend, field, value);
		String [] values;
		int [] valuesid,valuescthbegin,valuescthend,valuesnol;
		db.close();
		
		
		// The extra header appears only above API level 34.
		if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
			TextView mtextview0 = (TextView) findViewById(R.id.textview0);
			mtextview0.setTextSize(20*przekazanypowiekszenie);
			mtextview0.setText("\n STh \n");
			mtextview0.setGravity(Gravity.CENTER_HORIZONTAL);
			mtextview0.setBackgroundResource(R.drawable.fancy_text_selector);
		}
		
		TextView mtextview = (TextView) findViewById(R.id.textview);
		
		mtextview.setTextSize(12*przekazanypowiekszenie);
		// The heading is the label of the tapped parent cell plus the localized prompt; the
		// last-level branch replaces it.
		mtextview.setText(przekazanypart+"\n"+wybierzdział);
		mtextview.setBackgroundResource(R.drawable.fancy_text_selector);
		
		if(window.size()>0){
			values=new String[window.size()];
			valuesid=new int[window.size()];
			valuescthbegin=new int[window.size()];
			valuescthend=new int[window.size()];
			valuesnol=new int[window.size()];

			int main_iterator=0;
			
			// Fills parallel arrays indexed by grid position. A name containing "Quaestio " is cut
			// to "Quaestio", a newline and the piece after the first match, so "X Quaestio 5"
			// shows as "Quaestio\n5".
			for (Structure tekscik : window){
				String partic = tekscik.getlevelname();
				String [] partiki=partic.split("Quaestio ");
				if(partiki.length>1){
					partic="Quaestio\n"+partiki[1];
				}
				values[main_iterator] = partic;
				valuesid[main_iterator] = tekscik.getId();
				valuescthbegin[main_iterator] = tekscik.getcthbegin();
				valuescthend[main_iterator] = tekscik.getcthend();
				valuesnol[main_iterator] = tekscik.getnol();
				
				main_iterator=main_iterator+1;
			} ////////////////////// petla poprawiajaca
			// Counts CT ranges the children leave uncovered: one before the first child, one per
			// neighbouring pair with a hole, one after the last, treating the list as ordered by
			// CT index. Example: parent 10-30 with children 12-15, 16-20, 25-28 gives 3, namely
			// 10-11, 21-24 and 29-30; 15 to 16 differs by 1 and is no gap.
			int naliczone_luki=0; 
			if(przekazanycthbegin<valuescthbegin[0]){
				naliczone_luki=naliczone_luki+1;
			}
			for(int i=0;i<window.size()-1;i++){
			   if(valuescthbegin[i+1]-valuescthend[i]>1){ 
				naliczone_luki=naliczone_luki+1; //liczba indesków CT, i.e., liczba okien do wstawienia
			   }
			}
			if(valuescthend[window.size()-1]<przekazanycthend){
				naliczone_luki=naliczone_luki+1;
			}
			////////////////////// koniec petli poprawiajacej
			GridView gridView = (GridView) findViewById(R.id.gridview);
			gridView.setNumColumns(5);
			
			// With no gaps the grid shows the children directly, and a tap reopens LevelB on that
			// child's range, nol and label; finish() removes this screen so Back does not return
			// to it.
			if(naliczone_luki==0){  ////////////////////// gdy zadnych luk
				gridView.setAdapter(new TextViewAdapterek(this,przekazanypowiekszenie, values));
				gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					public void onItemClick(AdapterView<?> parent, View v,
					        int position, long id) {
						
						    Intent mIntent = new Intent(getBaseContext(),LevelB.class);
						    mIntent.putExtra("id",valuesid[position]);
							mIntent.putExtra("cthbegin",valuescthbegin[position]);
							mIntent.putExtra("cthend",valuescthend[position]);
							mIntent.putExtra("nol",valuesnol[position]);
							mIntent.putExtra("part",values[position]);
							mIntent.putExtra("mylang", przekazanylang);
							mIntent.putExtra("metryka",przekazanymetryka);
							mIntent.putExtra("powiekszenie",przekazanypowiekszenie);
							startActivity(mIntent);
							finish();
					 
					}
				    });
			} ////////////////////// koniec gdy zadnych luk
			
			// The merged arrays hold the children plus one cell per counted gap. Gap cells are
			// labelled "begin-end" and borrow id and nol from a neighbouring child, so tapping one
			// opens LevelB on that range at the child's depth.
			if(naliczone_luki>0){  ////////////////////// gdy luki sa
				String [] wvalues=new String[window.size()+naliczone_luki];
				int [] wvaluesid=new int[window.size()+naliczone_luki];
				int [] wvaluescthbegin=new int[window.size()+naliczone_luki];
				int [] wvaluescthend=new int[window.size()+naliczone_luki];
				int [] wvaluesnol=new int[window.size()+naliczone_luki];
				
				main_iterator=0;
				
				// Leading gap runs from the parent's start to one before the first child; in the
				// example it becomes "10-11" at position 0 and children start at position 1.
				if(przekazanycthbegin<valuescthbegin[0]){
					wvalues[main_iterator]=Integer.toString(przekazanycthbegin)+"-"+Integer.toString(valuescthbegin[0]-1);
					wvaluesid[main_iterator]=valuesid[0];
					wvaluescthbegin[main_iterator]=przekazanycthbegin;
					wvaluescthend[main_iterator]=valuescthbegin[0]-1;
					wvaluesnol[main_iterator]=valuesnol[0];
				
				main_iterator=1;
				}
				int iterator=0;
				// Stops at the last child, so valuescthbegin[iterator+1] is read only while a next
				// child exists. The last child is copied after the loop.
				while(iterator<window.size()-1){
						wvalues[main_iterator]=values[iterator];
						wvaluesid[main_iterator]=valuesid[iterator];
						wvaluescthbegin[main_iterator]=valuescthbegin[iterator];
						wvaluescthend[main_iterator]=valuescthend[iterator];
						wvaluesnol[main_iterator]=valuesnol[iterator];
					   // A hole between this child and the next inserts a range cell right after
					   // this child. In the example, 16-20 followed by 25-28 adds "21-24",
					   // shifting later children one place.
					   if(valuescthbegin[iterator+1]-valuescthend[iterator]>1){  //////
						main_iterator=main_iterator+1;
						
						wvalues[main_iterator]=Integer.toString(valuescthend[iterator]+1)+"-"+Integer.toString(valuescthbegin[iterator+1]-1);
						wvaluesid[main_iterator]=valuesid[iterator];
						wvaluescthbegin[main_iterator]=valuescthend[iterator]+1;
						wvaluescthend[main_iterator]=valuescthbegin[iterator+1]-1;
						wvaluesnol[main_iterator]=valuesnol[iterator];
						
					   }///////////	
					iterator=iterator+1;
					main_iterator=main_iterator+1;
				}
				// Copies the last child; iterator equals window.size()-1 here, and with a single
				// child the loop did not run, so this is child 0.
				wvalues[main_iterator]=values[iterator];
				wvaluesid[main_iterator]=valuesid[iterator];
				wvaluescthbegin[main_iterator]=valuescthbegin[iterator];
				wvaluescthend[main_iterator]=valuescthend[iterator];
				wvaluesnol[main_iterator]=valuesnol[iterator];
				// The range left over after the last child, counted above, takes the last cell.
				if(valuescthend[iterator]<przekazanycthend){
					main_iterator=main_iterator+1;
					wvalues[main_iterator]=Integer.toString(valuescthend[iterator]+1)+"-"+Integer.toString(przekazanycthend);
					wvaluesid[main_iterator]=valuesid[iterator];
					wvaluescthbegin[main_iterator]=valuescthend[iterator]+1;
					wvaluescthend[main_iterator]=przekazanycthend;
					wvaluesnol[main_iterator]=valuesnol[iterator];
				}

				// The adapter and the tap handler both index the merged w-arrays, so a grid
				// position maps to the same cell in each.
				gridView.setAdapter(new TextViewAdapterek(this,przekazanypowiekszenie, wvalues));
				
				gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					public void onItemClick(AdapterView<?> parent, View v,
					        int position, long id) {
						
						    Intent mIntent = new Intent(getBaseContext(),LevelB.class);
						    mIntent.putExtra("id",wvaluesid[position]);
							mIntent.putExtra("cthbegin",wvaluescthbegin[position]);
							mIntent.putExtra("cthend",wvaluescthend[position]);
							mIntent.putExtra("nol",wvaluesnol[position]);
							mIntent.putExtra("part",wvalues[position]);
							mIntent.putExtra("mylang", przekazanylang);
							mIntent.putExtra("metryka",przekazanymetryka);
							mIntent.putExtra("powiekszenie",przekazanypowiekszenie);
							startActivity(mIntent);
							finish();
					
					}
				    });
				
			} ////////////////////// KONIEC gdy luki sa
			
			
			
			
			
		} ////////////////////// KONIEC gdy jest co wyswietlic windows==1 lub window=more
		
		///////////////////////  gdy mamy do czynienia z ostatnim sobom tree
		
		
		if(window.size()==0){
			int noil=przekazanycthend-przekazanycthbegin+1;
			int [] zvaluesid=new int[noil];
			String [] znumbers = new String[noil];
			String [] zvalues = new String[noil]; 
			String [] typ;
			
			db = new DatabaseHandler(this);
			// Reading all structure_endB
			List<Structure> endB = db.getLevel_B_cthindex(przekazanycthbegin,przekazanycthend);
			db.close();
			
			int iterator=0;
			
			 // Each label is split at every "a."; when one occurs, the cell shows "a." plus the
			 // piece after the first match and the part before it goes to wpisz. "Foo a.3" gives
			 // cell "a.3" and wpisz "Foo ", and a label without "a." is shown whole and becomes
			 // wpisz.
			 for (Structure tekscik : endB){
				 
				 zvalues[iterator] = tekscik.getlevelname();
				 typ = zvalues[iterator].split("a\\.");
				 wpisz = zvalues[iterator];

				if(typ.length>1){
					zvalues[iterator]="a."+typ[1];
					wpisz = typ[0];
				}
				iterator=iterator+1;
			} 

			
			mtextview = (TextView) findViewById(R.id.textview);
			
			mtextview.setTextSize(12*przekazanypowiekszenie);
			
			// The heading keeps the last row's prefix only up to the first " ad ", so "Foo ad 2"
			// becomes "Foo".
			String [] wpisznew = wpisz.split(" ad ");
			String resz = wpisz;
			if(wpisznew.length>1){
				 resz = wpisznew[0];
			}			
			mtextview.setText(resz+"\n"+wybierzdział);
			
			mtextview.setBackgroundResource(R.drawable.fancy_text_selector);
			
			
			// Grid position i stands for CT index cthbegin+i, the value the tap handler looks up;
			// znumbers holds the same indexes as strings.
			for(int i=0;i<noil;i++){
				zvaluesid[i]=przekazanycthbegin+i;
				znumbers[i]=Integer.toString(zvaluesid[i]);
			}
			
			GridView gridView = (GridView) findViewById(R.id.gridview);
			gridView.setNumColumns(5);
			gridView.setAdapter(new TextViewAdapterek(this,przekazanypowiekszenie, zvalues));
			gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> parent, View v,
				        int position, long id) {
					// Each tap opens its own handler and closes it before anything is started.
					DatabaseHandler db = new DatabaseHandler(getBaseContext());

				    // Only valuesid1[0] is passed on to Result. An index with no row opens nothing.
				    List<Direct> directs = db.getTabcontentidforcth(zvaluesid[position]);
				    db.close();
				    
					int [] valuesid1=new int[directs.size()];
				    
					int iterator=0;
					// Collects every tabcontent id linked to the tapped CT index.
					for (Direct tekscik : directs){
						valuesid1[iterator] = tekscik.gettabcontentid(); 
						iterator=iterator+1;
				    } 
					if (valuesid1.length == 0) {
						return;
					}
					    Intent mIntent = new Intent(getBaseContext(),Result.class);
						mIntent.putExtra("id",valuesid1[0]);
						mIntent.putExtra("mylang", przekazanylang);
						mIntent.putExtra("metryka",przekazanymetryka);
						mIntent.putExtra("powiekszenie",przekazanypowiekszenie);
						mIntent.putExtra("sizik", 3);
						startActivity(mIntent);
						finish();
				 
				}
			    });	
		} 
	
		
		}

		
	    
	    /**
	     * Retitles three items of the inflated menu for the chosen language; other languages keep
	     * the titles from the menu resource. Returning true shows the menu.
	     */
	    @Override
	    public boolean onCreateOptionsMenu(Menu menu) {
	    	// Inflate the menu; this adds items to the action bar if it is present.
	    	getMenuInflater().inflate(R.menu.dzial, menu);
	    	
	    	if(przekazanylang.equals("pl")){
	    		menu.findItem(R.id.mdirect).setTitle("Indeksy CT");
	    		menu.findItem(R.id.msearch).setTitle("Szukaj");
	    		menu.findItem(R.id.mbookmark).setTitle("Zakładki");
	    	}
	    	
	    	if(przekazanylang.equals("en")){
	    		menu.findItem(R.id.mdirect).setTitle("Indexes CT");
	    		menu.findItem(R.id.msearch).setTitle("Search");
	    		menu.findItem(R.id.mbookmark).setTitle("Bookmarks");
	    	}
	    	
	    	if(przekazanylang.equals("es")){
	    		menu.findItem(R.id.mdirect).setTitle("Indices CT");
	    		menu.findItem(R.id.msearch).setTitle("Buscar");
	    		menu.findItem(R.id.mbookmark).setTitle("Marcadores");
	    	}
	    	
	    	if(przekazanylang.equals("fr")){
	    		menu.findItem(R.id.mdirect).setTitle("Indexes CT");
	    		menu.findItem(R.id.msearch).setTitle("Rechercher");
	    		menu.findItem(R.id.mbookmark).setTitle("Signets");
	    	}
	    	
	    	if(przekazanylang.equals("it")){
	    		menu.findItem(R.id.mdirect).setTitle("Indici CT");
	    		menu.findItem(R.id.msearch).setTitle("Ricercare");
	    		menu.findItem(R.id.mbookmark).setTitle("Segnalibri");
	    	}
	    	
	    	
	    	return true;
	    }
	    
		/**
		 * Each handled item starts a new screen, forwards language, metryka and zoom, then
		 * finishes this one; other ids go to the superclass.
		 */
		@Override
	    public boolean onOptionsItemSelected(MenuItem item) {

	    	// Handle item selection
	    	    switch (item.getItemId()) {
	    	        case R.id.mdirect:
					Intent mIntent = new Intent(this, DirectAA.class);  
					mIntent.putExtra("mylang", przekazanylang);
					mIntent.putExtra("metryka",przekazanymetryka);
					mIntent.putExtra("powiekszenie",przekazanypowiekszenie);
					startActivity(mIntent);
					finish();
	    	            return true;
	    	        case R.id.mpart:
	    				mIntent = new Intent(this, LevelA.class);//Guide 
	    				mIntent.putExtra("mylang", przekazanylang);
	    				mIntent.putExtra("metryka",przekazanymetryka);
	    				mIntent.putExtra("powiekszenie",przekazanypowiekszenie);
	    				startActivity(mIntent);
	    				finish();
	    	            return true;
	    	        case R.id.msearch:
	    				mIntent = new Intent(this, Search.class);//Guide 
	    				mIntent.putExtra("mylang", przekazanylang);
	    				mIntent.putExtra("metryka",przekazanymetryka);
	    				mIntent.putExtra("powiekszenie",przekazanypowiekszenie);
	    				startActivity(mIntent);
	    				finish();
	    	            return true;
	    	        case R.id.mbookmark:
	    				mIntent = new Intent(this, ListBookmarks.class);//Guide 
	    				mIntent.putExtra("mylang", przekazanylang);
	    				mIntent.putExtra("metryka",przekazanymetryka);
	    				mIntent.putExtra("powiekszenie",przekazanypowiekszenie);
	    				startActivity(mIntent);
	    				finish();
	    	            return true;
	    	        // Zoom in restarts this level with the same extras and powiekszenie times
	    	        // 10/9, so 1.0 becomes about 1.111. mminus multiplies by 9/10, so one step of
	    	        // each returns to 1.0 up to float rounding.
	    	        case R.id.mplus:
						mIntent = new Intent(this, LevelB.class);//Guide
						mIntent.putExtra("id",przekazanyid);
						mIntent.putExtra("cthbegin",przekazanycthbegin);
						mIntent.putExtra("cthend",przekazanycthend);
						mIntent.putExtra("nol",przekazanynol);
						mIntent.putExtra("part",przekazanypart);
						mIntent.putExtra("mylang", przekazanylang);
						mIntent.putExtra("metryka",przekazanymetryka);
	    				mIntent.putExtra("powiekszenie",przekazanypowiekszenie*((float)10/9));
						startActivity(mIntent);
						finish();
	    				return true;
	    	        case R.id.mminus:
						mIntent = new Intent(this, LevelB.class);//Guide
 						mIntent.putExtra("mylang", przekazanylang);
						mIntent.putExtra("metryka",przekazanymetryka);
	    				mIntent.putExtra("powiekszenie",przekazanypowiekszenie*((float)9/10));
						mIntent.putExtra("id",przekazanyid);
						mIntent.putExtra("cthbegin",przekazanycthbegin);
						mIntent.putExtra("cthend",przekazanycthend);
						mIntent.putExtra("nol",przekazanynol);
						mIntent.putExtra("part",przekazanypart);
						mIntent.putExtra("mylang", przekazanylang);
						mIntent.putExtra("metryka",przekazanymetryka);
						startActivity(mIntent);
						finish();
	    				return true;
	    	        // Opens the fixed URL in whichever app handles ACTION_VIEW, then finishes this
	    	        // screen.
	    	        case R.id.mabout:
	    	    		Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.corpusthomisticum.org/"));
	    				startActivity(myIntent);		
	    				finish();
	    				return true;
	    				
	    	        default:
	    	            return super.onOptionsItemSelected(item);
	    	    
	    		}		
	    
	    }
		

	
	
}
