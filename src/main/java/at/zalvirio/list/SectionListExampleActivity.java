/*
 * Shows one range of the structure table as a list of section headers and selectable entries, and
 * jumps from a chosen entry to its text. onCreate reads the range, language, metryka and
 * powiekszenie extras and sets localized labels. It then loads the Structure rows for the range
 * through DatabaseHandler and turns them into SectionItem and EntryItem objects in itemsy, which
 * backs an EntryAdapter. A click on an entry parses a number from its subtitle, looks up Direct
 * rows for it and starts Result with the first tabcontentid. Every handled menu item starts
 * another screen or relaunches this one, then finishes this activity; all but the web link forward
 * language, metryka and powiekszenie.
 */
package at.zalvirio.list;

import android.app.ListActivity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import elmetra.sqlite.sth.latine.DirectAA;
import elmetra.sqlite.sth.latine.LevelA;
import elmetra.sqlite.sth.latine.R;
import elmetra.sqlite.sth.latine.Result;
import elmetra.sqlite.sth.latine.Search;
import elmetra.sqlite.sth.latine.dbhelper.DatabaseHandler;
import elmetra.sqlite.sth.latine.model.Direct;
import elmetra.sqlite.sth.latine.model.Structure;

import at.zalvirio.list.item.EntryAdapter;
import at.zalvirio.list.item.EntryItem;
import at.zalvirio.list.item.Item;
import at.zalvirio.list.item.SectionItem;

import java.util.ArrayList;
import java.util.List;

public class SectionListExampleActivity extends ListActivity {

	/**
	 * Copied from the incoming intent and handed on to each activity started here, except the web
	 * link.
	 */
	float przekazanymetryka;
	/**
	 * Zoom factor given to EntryAdapter and to the next activity; it stays 0 when the extra is
	 * absent, and the plus and minus items relaunch with it scaled.
	 */
	float przekazanypowiekszenie;
	/**
	 * The range passed to getTLevel_B; it is 0 when the extra is missing, and the plus and minus
	 * items pass it back so the relaunched list shows the same range.
	 */
	int przekazanycthbegin;
	int przekazanycthend;
	/**
	 * The mylang extra must be present, because onCreate and onCreateOptionsMenu call equals on
	 * this value and a null value throws NullPointerException.
	 */
	String przekazanylang;
	/**
	 * Items in display order; the adapter shows this same list and the click listener indexes it
	 * by adapter position, so positions in both always match.
	 */
	ArrayList<Item> itemsy = new ArrayList<Item>();
	String wybierzdział;
	String wybierzwyszukiwanie;
	String tnumery;
	String tkluczowe;
	String oautorze;
	String mnumery;
	String mdzialy;
	String mszukaj;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// wygenerowanie struktury dla zakresu cthbegin - cthend, czyli np.struktura I q:9-114
		Intent intentP = getIntent();
		if ( intentP.hasExtra("cthbegin")) {
			przekazanycthbegin = intentP.getExtras().getInt("cthbegin");
		}
		if ( intentP.hasExtra("cthend")) {
			przekazanycthend = intentP.getExtras().getInt("cthend");
		}
		// odebranie przekazanego jezyka
		if ( intentP.hasExtra("mylang")) {
			przekazanylang= intentP.getExtras().getString("mylang");
		}
		// odebranie przekazanej metryki
		if ( intentP.hasExtra("metryka")) {
			przekazanymetryka = intentP.getExtras().getFloat("metryka");
		}
		// odebranie przekazanego powiekszenia
		if ( intentP.hasExtra("powiekszenie")) {
			przekazanypowiekszenie = intentP.getExtras().getFloat("powiekszenie");
		}  
		
		
		// jezykowe tlumaczenia
				wybierzdział="WYBIERZ:";
				// These defaults stay in effect for a code other than pl, en, es, fr or it; in
				// that case no title is set and oautorze and the three toast texts stay empty.
				wybierzwyszukiwanie="LUB WYBIERZ WYSZUKIWANIE WG:";
				tnumery="indeksu CT";
				tkluczowe="słowa kluczowego";
				oautorze="";
				mnumery="";
				mdzialy="";
				mszukaj="";
				if (przekazanylang.equals("pl")) {
					setTitle("Traktat");
					wybierzdział="WYBIERZ:";
					wybierzwyszukiwanie="LUB WYBIERZ WYSZUKIWANIE WG:";
					tnumery="indeksu CT";
					tkluczowe="słowa kluczowego";
					oautorze ="Program napisany przez\nBrata z Polskiej Prowincji \nOO. Dominikanów";
					mnumery="Indeksy CT ";
					mdzialy="Struktura ";
					mszukaj="Szukaj ";		
				}
				if (przekazanylang.equals("en")) {
					setTitle("Treatise");
					wybierzdział="SELECT:";
					wybierzwyszukiwanie="OR SEARCH";
					tnumery="by index CT";
					tkluczowe="by keyword";
					oautorze ="This application is written \n by a brother \nfrom the Polish Province \nof the Order of Preachers.";	
					mnumery="Indexes CT ";
					mdzialy="Structure ";
					mszukaj="Search ";					
				}
				if (przekazanylang.equals("es")) {
					setTitle("Tratado");
					wybierzdział="SELECCIONE:";
					wybierzwyszukiwanie="O BUSCAR";
					tnumery="por indice CT";
					tkluczowe="por palabra clave";
					oautorze ="Esta aplicación ha sido escrito\n por un hermano de la Provincia de Polonia\n de la Orden de Predicadores.";	
					mnumery="Indices CT ";
					mdzialy="Estructura ";
					mszukaj="Buscar ";					
				}
				if (przekazanylang.equals("fr")) {
					setTitle("Traité");
					wybierzdział="SELECTIONNER:";
					wybierzwyszukiwanie="OU RECHERCHER";
					tnumery="par index CT";
					tkluczowe="par mot clé";
					oautorze ="Cette application est écrite \npar un frère de la Province de Pologne \n de l'Ordre des Prêcheurs.";	
					mnumery="Indexes CT ";
					mdzialy="Structure ";
					mszukaj="Rechercher ";					
				}
				if (przekazanylang.equals("it")) {
					setTitle("Trattato");
					wybierzdział="SELEZIONARE:";
					wybierzwyszukiwanie="O RICERCARE";
					tnumery="per indice CT";
					tkluczowe="per parola chiave";
					oautorze ="Questa applicazione è scritto \nda un frate di Provincia della Polonia\n dell'Ordine dei Predicatori.";		
					mnumery="Indici CT ";
					mdzialy="Struttura ";
					mszukaj="Ricercare ";					
				}
				
		DatabaseHandler dbl = new DatabaseHandler(SectionListExampleActivity.this);
		// Items are appended in the order of this list, so the row order decides the on-screen
		// order.
		List<Structure> TLevel_B = dbl.getTLevel_B(przekazanycthbegin, przekazanycthend);
		dbl.close();	

		// zamiana id_tab_level_B na tablice dla odbioru skokow
		int tds_TAB_LEVEL_B = TLevel_B.size();
		String[] itemy = new String[TLevel_B.size()];
		int[] ib = new int[TLevel_B.size()];
		int[] ic = new int[TLevel_B.size()];
		int[] id = new int[TLevel_B.size()];
		int[] wn = new int[TLevel_B.size()];

		
		// obsluga dla TLevel_B
		for (int yb=0; yb<tds_TAB_LEVEL_B; yb++ ) {
								for (Structure  el_B : TLevel_B
								) {
								
									String lead = el_B.getlevelname();
									itemy[yb]= lead; 
									ib[yb]= el_B.getId();
									ic[yb]= el_B.getcthbegin();
									id[yb]= el_B.getcthend();
									// nol decides the row's role: 2 becomes a section header, 3 a
									// clickable entry, and any other value adds nothing.
									wn[yb]= el_B.getnol();

									
									// sekcja - wnol=2
									if (wn[yb]==2) { itemsy.add(new SectionItem(itemy[yb]));};
									
									// pozycja - wnol=3
									if (wn[yb]==3) {
										// rozbicie itemy - np.:  question  (69) De immensitate Dei&nbsp; -&nbsp; q. 69 [0]: (69) De immensitate Dei [1]: q. 69
										String[] splityt= itemy[yb].split("\\(");
												
										// Example: levelname "question (69) De immensitate Dei"
										// splits into "question " and "69) De immensitate Dei";
										// the first part is the title and this loop rebuilds the
										// rest as "(69) De immensitate Dei" for the subtitle.
										// Later "(" pieces are rejoined too, and a name without
										// "(" gets an empty subtitle.
										String plus = "";
										for (int i=1; i<splityt.length; i++) { plus = plus + "(" + splityt[i];}											
									itemsy.add(new EntryItem(splityt[0], plus));};
								}
					break;
		} 
				
		// The adapter receives this same itemsy instance together with the zoom factor.
		EntryAdapter adaptor = new EntryAdapter(this, itemsy, przekazanypowiekszenie);

		setListAdapter(adaptor);

		ListView lv = getListView();
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, final View view, int position,
					long id) {			
				// Clicks on section headers do nothing; only EntryItem positions reach the cast
				// below.
				if (!itemsy.get(position).isSection()) {
					EntryItem el = (EntryItem) itemsy.get(position);
					Toast.makeText(getBaseContext(), el.title, Toast.LENGTH_SHORT).show();
					// ponizszy fragment (zabezpieczenie - /) potrzebny przy cthbegin-cthend np. (32 / 33-34)
					String[] sp = el.subtitle.split("\\(");
					// The subtitle must hold "(" followed directly by an integer and "-": for
					// "(9-114) De Deo" the text after the first "(" is "9-114) De Deo", its part
					// before "-" is "9", so pp is 9. A subtitle without "(" throws
					// ArrayIndexOutOfBoundsException, and "(69) De Deo" throws
					// NumberFormatException because "69) De Deo" is not a number.
					int pp = Integer.parseInt(sp[1].split("\\-")[0]);
					
					// przejscie do tabeli Tdirect
					DatabaseHandler dba = new DatabaseHandler(getBaseContext());
					// Only the first returned row's tabcontentid is used below, so at least one
					// row must exist for pp or reading ii[0] throws
					// ArrayIndexOutOfBoundsException.
					List<Direct> Tdi = dba.getTabcontentidforcth(pp);
					dba.close();	
					
					// zamiana id_TIPIT_TEXT na tablice dla odbioru skokow
					int tds_TIPIT_TEXT = Tdi.size();
					int[] ii = new int[tds_TIPIT_TEXT];	
					int t=0;
					for (Direct  el_i : Tdi
					) {			
						ii[t]= el_i.gettabcontentid();
						t++;
					}
					// -----------wywolanie nastepnej aktywnosci---------------
				    Intent next = new Intent(getBaseContext(), Result.class);
				    next.putExtra("id", ii[0]);
   					next.putExtra("mylang", przekazanylang); // przekazanie wybranego jezyka
   					next.putExtra("metryka", przekazanymetryka);
   					next.putExtra("powiekszenie", przekazanypowiekszenie); // przekazanie stanu powiekszenia
				    next.putExtra("sizik", 3);
				    startActivity(next);
				    // Finishing here removes this list from the back stack, so Back from Result
				    // does not come back to it.
				    finish();
		    }			                     

	}});}


//-----------------MENU----------------------------------------------
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// After inflation only the mdirect and msearch items are retitled, for the five known
		// language codes; other items and other codes keep the titles from the menu resource.
		getMenuInflater().inflate(R.menu.dzial, menu);

		// jezykowe
				if (przekazanylang.equals("pl")) {
					menu.findItem(R.id.mdirect).setTitle("Indeksy CT");
					menu.findItem(R.id.msearch).setTitle("Szukaj");					
				}
				if (przekazanylang.equals("en")) {
					menu.findItem(R.id.mdirect).setTitle("Indexes CT");;
					menu.findItem(R.id.msearch).setTitle("Search");						
				}
				if (przekazanylang.equals("es")) {
					menu.findItem(R.id.mdirect).setTitle("Indices CT");;
					menu.findItem(R.id.msearch).setTitle("Buscar");						
				}
				if (przekazanylang.equals("fr")) {
					menu.findItem(R.id.mdirect).setTitle("Indexes CT");
					menu.findItem(R.id.msearch).setTitle("Rechercher");						
				}
				if (przekazanylang.equals("it")) {
					menu.findItem(R.id.mdirect).setTitle("Indici CT");;
					menu.findItem(R.id.msearch).setTitle("Ricercare");						
				}
		return true;
	}
@Override
public boolean onOptionsItemSelected(MenuItem item) {
	// Handle item selection
	switch (item.getItemId()) {
	// mplus and mminus restart this activity with the same range, language and metryka and a
	// scaled powiekszenie, then finish the current one so only one copy stays open.
	case R.id.mplus:
		// ----------------------
		Toast.makeText(this, "     +  ",
				Toast.LENGTH_SHORT).show();
		// ----------------------
		Intent nextEP = new Intent(this, SectionListExampleActivity.class);		
		nextEP.putExtra("mylang", przekazanylang); // przekazanie wybranego jezyka
		nextEP.putExtra("metryka", przekazanymetryka);
		
		nextEP.putExtra("cthbegin", przekazanycthbegin);
		nextEP.putExtra("cthend", przekazanycthend);
		
		// 1.111111111111 is about 10/9, the inverse of the 0.9 used by mminus, so plus then minus
		// lands near the start: 1.0 becomes about 1.111 and then about 1.0, up to float rounding.
		nextEP.putExtra("powiekszenie", przekazanypowiekszenie*(float)1.111111111111); // przekazanie stanu powiekszenia

		// ----------------------
		startActivity(nextEP);
		// -------------------------
		finish();
		return true;
	case R.id.mminus:
		// ----------------------
		Toast.makeText(this, "     -  ",
				Toast.LENGTH_SHORT).show();
		// ----------------------
	Intent nextEN = new Intent(this, SectionListExampleActivity.class);	
	nextEN.putExtra("mylang", przekazanylang); // przekazanie wybranego jezyka
	nextEN.putExtra("metryka", przekazanymetryka);
	
	nextEN.putExtra("cthbegin", przekazanycthbegin);
	nextEN.putExtra("cthend", przekazanycthend);
	//-------------------
	nextEN.putExtra("powiekszenie", przekazanypowiekszenie*(float)0.9); // przekazanie stanu powiekszenia
	// ----------------------
	startActivity(nextEN);
	finish();
	return true;
	 
	// The search, structure and index screens get language, metryka and powiekszenie but not
	// cthbegin and cthend.
	case R.id.msearch:
		Toast.makeText(this, mszukaj ,
				Toast.LENGTH_SHORT).show();
		Intent nextA = new Intent(this, Search.class);

		nextA.putExtra("mylang", przekazanylang); // przekazanie wybranego jezyka
		nextA.putExtra("metryka", przekazanymetryka);
		nextA.putExtra("powiekszenie", przekazanypowiekszenie); // przekazanie stanu powiekszenia

	startActivity(nextA);
	finish();
	return true;

	case R.id.mpart:
		Toast.makeText(this, mdzialy,
				Toast.LENGTH_SHORT).show();
	// -------------------------
	Intent nextLEV = new Intent(this, LevelA.class);
	nextLEV.putExtra("mylang", przekazanylang); // przekazanie wybranego jezyka
	nextLEV.putExtra("metryka", przekazanymetryka);
	nextLEV.putExtra("powiekszenie", przekazanypowiekszenie); // przekazanie stanu powiekszenia
	startActivity(nextLEV);
	// -------------------------
	finish();
	return true;
	
	case R.id.mdirect:
		Toast.makeText(this, mnumery,
				Toast.LENGTH_SHORT).show();
		// -------------------------
		Intent nextDIR = new Intent(this, DirectAA.class);
		nextDIR.putExtra("mylang", przekazanylang); // przekazanie wybranego jezyka
		nextDIR.putExtra("metryka", przekazanymetryka);
		nextDIR.putExtra("powiekszenie", przekazanypowiekszenie); // przekazanie stanu powiekszenia
		startActivity(nextDIR);
		// -------------------------
		finish();
		return true;
		
	// Opens the fixed URL through ACTION_VIEW without forwarding any extras, and finishes this
	// activity as the other items do.
	case R.id.mabout:
		Toast.makeText(this, "CORPUS THOMISTICUM",
				Toast.LENGTH_SHORT).show();
		Intent nextALL = new Intent(Intent.ACTION_VIEW, Uri
				.parse("http://www.corpusthomisticum.org/"));
		startActivity(nextALL);
		finish();
		return true;
		
	default:
		return super.onOptionsItemSelected(item);
				
			}
		}
}
