/*
 * Shows a scrollable outline of structure rows for the index range passed in the launching Intent,
 * in one of five languages. In onCreate the extras are copied into fields and localized labels are
 * chosen. Database rows are then turned into section headers and clickable entries. Tapping an
 * entry parses an index number from its subtitle, looks up the matching table-content ids and
 * opens Result with the first one. The options menu either relaunches this screen with a changed
 * text zoom or switches to another screen. Every navigation carries the language, metryka and zoom
 * values along and finishes this activity.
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

import at.zalvirio.list.item.EntryAdapter2;
import at.zalvirio.list.item.EntryItem;
import at.zalvirio.list.item.Item;
import at.zalvirio.list.item.SectionItem;

import java.util.ArrayList;
import java.util.List;

public class SectionListExampleActivity2 extends ListActivity {

						/**
						 * Localized label strings, reset in onCreate and then overwritten by the
						 * branch matching przekazanylang; only mnumery, mdzialy and mszukaj are
						 * read later, as menu toast texts.
						 */
						String tnumery, tkluczowe;
						String mnumery, mdzialy, mszukaj;
						String oautorze;
						String wybierzdział, wybierzwyszukiwanie;
						/**
						 * Copied from the launching Intent. The cthbegin/cthend pair bounds the
						 * structure query and is forwarded on zoom relaunches.
						 * przekazanypowiekszenie scales all list text through the adapter.
						 */
						int przekazanycthbegin, przekazanycthend;
						String przekazanylang;
						float przekazanymetryka, przekazanypowiekszenie;


						/*
						 * List holding the section headers and the entries
						 * (title and subtitle)
						 */
						ArrayList<Item> itemsy = new ArrayList<Item>();

						/**
						 * Builds the whole list in one pass. The language fields must be set
						 * before the menu is created, because onCreateOptionsMenu reads
						 * przekazanylang.
						 */
						@Override
						public void onCreate(Bundle savedInstanceState) {
							super.onCreate(savedInstanceState);

								Intent intentP = getIntent();
									// Each extra is read only when present; a missing int or float
									// keeps the field default 0, and a missing language leaves
									// przekazanylang null.
									if(intentP.hasExtra("cthbegin")){
										przekazanycthbegin=intentP.getExtras().getInt("cthbegin");
										};	
									if(intentP.hasExtra("cthend")){
										przekazanycthend=intentP.getExtras().getInt("cthend");
										};
									if(intentP.hasExtra("mylang")){
										przekazanylang=intentP.getExtras().getString("mylang");
										};	
									if(intentP.hasExtra("metryka")){
										przekazanymetryka=intentP.getExtras().getFloat("metryka");
										};
									if(intentP.hasExtra("powiekszenie")){
										przekazanypowiekszenie=intentP.getExtras().getFloat("powiekszenie");
										};	

										// Defaults applied before the language branches, so a code
										// matching none of the five keeps Polish prompts with
										// empty toast texts.
										wybierzdział="WYBIERZ:";
								wybierzwyszukiwanie="LUB WYBIERZ WYSZUKIWANIE WG:";
								tnumery="indeksu CT";
								tkluczowe="słowa kluczowego";
								oautorze="";
								mnumery="";
								mdzialy="";
								mszukaj="";


								// Five independent checks on distinct codes, so at most one runs;
								// each also sets the activity title.
								if(przekazanylang.equals("pl")){
								setTitle("Traktat");
									
								wybierzdział="WYBIERZ:";
								wybierzwyszukiwanie="LUB WYBIERZ WYSZUKIWANIE WG:";
								tnumery="indeksu CT";
								tkluczowe="słowa kluczowego";
								oautorze="Program napisany przez\nBrata z Polskiej Prowincji \nOO. Dominikanów";
								mnumery="Indeksy CT ";
								mdzialy="Struktura ";
								mszukaj="Szukaj ";		
								}
								
								if(przekazanylang.equals("en")){
								setTitle("Treatise");
								wybierzdział="SELECT:";
								wybierzwyszukiwanie="OR SEARCH";
								tnumery="by index CT";
								tkluczowe="by keyword";
								oautorze="This application is written \n by a brother \nfrom the Polish Province \nof the Order of Preachers.";
								mnumery="Indexes CT ";
								mdzialy="Structure ";
								mszukaj="Search ";	
								}
								
								if(przekazanylang.equals("es")){
								setTitle("Tratado");								
								wybierzdział="SELECCIONE:";
								wybierzwyszukiwanie="O BUSCAR";
								tnumery="por indice CT";
								tkluczowe="por palabra clave";
								oautorze="Esta aplicación ha sido escrito\n por un hermano de la Provincia de Polonia\n de la Orden de Predicadores.";
								mnumery="Indices CT ";
								mdzialy="Estructura ";
								mszukaj="Buscar ";		
								}	
								if(przekazanylang.equals("fr")){
								setTitle("Traité");								
								wybierzdział="SELECTIONNER:";
								wybierzwyszukiwanie="OU RECHERCHER";
								tnumery="par index CT";
								tkluczowe="par mot clé";
								oautorze="Cette application est écrite \npar un frère de la Province de Pologne \n de l'Ordre des Prêcheurs.";
								mnumery="Indexes CT ";
								mdzialy="Structure ";
								mszukaj="Rechercher ";		
								}	
								if(przekazanylang.equals("it")){
								setTitle("Trattato");								
								wybierzdział="SELEZIONARE:";
								wybierzwyszukiwanie="O RICERCARE";
								tnumery="per indice CT";
								tkluczowe="per parola chiave";
								oautorze="Questa applicazione è scritto \nda un frate di Provincia della Polonia\n dell'Ordine dei Predicatori.";
								mnumery="Indici CT ";
								mdzialy="Struttura ";
								mszukaj="Ricercare ";		
								}								

							// The handler is closed as soon as the rows for the range are fetched,
							// so nothing below touches the database until an entry is clicked.
							DatabaseHandler db = new DatabaseHandler(SectionListExampleActivity2.this);
							List<Structure> listlevel_b = db.getTLevel_B(przekazanycthbegin, przekazanycthend);
							db.close();
								// Parallel arrays sized to the row count and filled at the same
								// index input. Only namey and testlevel feed the list that is
								// built here.
								String[] namey = new String[listlevel_b.size()];
								int[] idik = new int[listlevel_b.size()];
								int[] testcthbegin = new int[listlevel_b.size()];
								int[] testcthend = new int[listlevel_b.size()];
								int[] testlevel = new int[listlevel_b.size()];
								int nol=0;
								int input=0;
								
							// Rows with level 2 become section headers and rows with level 3
							// become entries, in query order. Rows at any other level add no item
							// but still advance input.
							for (Structure nammy : listlevel_b) {	
								 String log= nammy.getlevelname();
								 		namey[input] = log;
								 		idik[input]=nammy.getId();
								 		testcthbegin[input]=nammy.getcthbegin();
								 		testcthend[input]=nammy.getcthend();
								 		testlevel[input]=nammy.getnol();
								 		nol=testlevel[input];

										if(nol==2)itemsy.add(new SectionItem(namey[input]) );
										if(nol==3){
											// Splits the name at its first "(": "Name (12-15)"
											// gives one="Name " and two="(12-15)". Later parts are
											// rejoined, so "A (b) (c)" gives two="(b) (c)". A name
											// without "(" gives an empty two.
											String[] splitstring=namey[input].split("\\(");
											String one=splitstring[0];
											String two="";
											for (int i = 1; i < splitstring.length; i += 1) {
											   two=two+"("+splitstring[i];
													}
											itemsy.add(new EntryItem(one, two) );	
											}								
									        input++;										
									}							
							// The adapter gets this same itemsy list, so a click position indexes
							// both the view and itemsy directly.
							EntryAdapter2 adapter = new EntryAdapter2(this, itemsy, przekazanypowiekszenie);
							setListAdapter(adapter);
							ListView lv = getListView();
							lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
								@Override
								public void onItemClick(AdapterView<?> parent, View view,
										int position, long id) {
									// Clicks on section headers do nothing; only entry rows
									// navigate.
									if(!itemsy.get(position).isSection()) {
										final EntryItem item = (EntryItem) itemsy.get(position);
										Toast.makeText(getBaseContext(), item.title,
										Toast.LENGTH_SHORT).show();
										// Takes the text before the first "-" and then the part
										// after the first "(". For example, "(12-15)" becomes
										// "(12", then "12", so po=12. The subtitle must therefore
										// start with "(" followed by digits.
										String[] splitekstring=item.subtitle.split("\\-");
										String jeden=splitekstring[0];
										String dwa=jeden.split("\\(")[1];
										int po=Integer.parseInt(dwa);
							
										DatabaseHandler latine = new DatabaseHandler(getBaseContext());
											// The content ids for index po are copied into latin
											// in result order, and only latin[0] is sent on.
											List<Direct> actables = latine.getTabcontentidforcth(po); 
											latine.close();	
											int[] latin = new int[actables.size()];
											int ic=0;
											for (Direct betres : actables) {	
												int testti=betres.gettabcontentid();
													latin[ic] = testti;
													ic++;								
										 	}
											
											// Result receives the first id, the display settings
											// and sizik=3. finish() removes this list from the
											// back stack.
											Intent send = new Intent(getBaseContext(), Result.class);     				
										 	     					send.putExtra("id", latin[0]); 
										 	     					send.putExtra("mylang", przekazanylang);
										 	     					send.putExtra("metryka", przekazanymetryka);
										 	     					send.putExtra("powiekszenie", przekazanypowiekszenie);
										 	     					send.putExtra("sizik", 3);
										 	     					startActivity(send);
										 	     					finish();	  
												
									}
								}
				
								});		
							
							
						}

						/**
						 * Retitles the mdirect and msearch items for the current language; with
						 * any other code they keep the titles from the menu resource.
						 */
						@Override
						public boolean onCreateOptionsMenu(Menu menu) {
							// Inflate the menu; this adds items to the action bar if it is present.
							getMenuInflater().inflate(R.menu.dzial, menu);
								if(przekazanylang.equals("pl")){
									menu.findItem(R.id.mdirect).setTitle("Indeksy CT");
									menu.findItem(R.id.msearch).setTitle("Szukaj");	
									}
								if(przekazanylang.equals("en")){
									menu.findItem(R.id.mdirect).setTitle("Indexes CT");
									menu.findItem(R.id.msearch).setTitle("Search");
									}
								if(przekazanylang.equals("es")){
									menu.findItem(R.id.mdirect).setTitle("Indices CT");
									menu.findItem(R.id.msearch).setTitle("Buscar");
									} 
								if(przekazanylang.equals("fr")){
									menu.findItem(R.id.mdirect).setTitle("Indexes CT");
									menu.findItem(R.id.msearch).setTitle("Rechercher");	
									}
								if(przekazanylang.equals("it")){
									menu.findItem(R.id.mdirect).setTitle("Indici CT");
									menu.findItem(R.id.msearch).setTitle("Ricercare");
									}

							return true;
							}
						/**
						 * Each handled item shows a toast, starts its target activity and finishes
						 * this one, so only one of these screens stays on the stack.
						 */
						@Override
						public boolean onOptionsItemSelected(MenuItem item) {
							// Handle item selection
							switch (item.getItemId()) {
							// Zooms out by relaunching with the same range and powiekszenie*0.9,
							// for example 1.0 → 0.9. mplus multiplies by 1/0.9, so one step each
							// way returns to about 1.0, up to float rounding.
							case R.id.mminus:
								Toast.makeText(this, "     -  ", Toast.LENGTH_SHORT).show();
									Intent send = new Intent(this, SectionListExampleActivity2.class);  
				     					send.putExtra("mylang", przekazanylang);
				     					send.putExtra("metryka", przekazanymetryka);
				     					send.putExtra("powiekszenie", przekazanypowiekszenie*0.9f);	
				     					send.putExtra("cthbegin", przekazanycthbegin);
				     					send.putExtra("cthend", przekazanycthend);	
					     					startActivity(send);
											finish();
								return true;
							case R.id.mplus:
								  	Toast.makeText(this,     "     +  ", Toast.LENGTH_SHORT).show();
									Intent sent = new Intent(this, SectionListExampleActivity2.class);     				
				     					sent.putExtra("mylang", przekazanylang);	
				     					sent.putExtra("metryka", przekazanymetryka);	
				     					sent.putExtra("powiekszenie", przekazanypowiekszenie*(1.0f/0.9f));
				     					sent.putExtra("cthbegin", przekazanycthbegin);
				     					sent.putExtra("cthend", przekazanycthend);	
				     					startActivity(sent);	
											finish();
								return true;							
							// Unlike the zoom items, mpart, mdirect and msearch forward only the
							// language, metryka and zoom, not the index range.
							case R.id.mpart:
								Toast.makeText(this, mdzialy,  Toast.LENGTH_SHORT).show();
									Intent sendPart = new Intent(this, LevelA.class);     				
				     					sendPart.putExtra("mylang", przekazanylang);
				     					sendPart.putExtra("metryka", przekazanymetryka);
				     					sendPart.putExtra("powiekszenie", przekazanypowiekszenie);	
				     					startActivity(sendPart);
											finish();
								return true;

							case R.id.mdirect:
								Toast.makeText(this, mnumery, Toast.LENGTH_SHORT).show();
									Intent sendDirect = new Intent(this, DirectAA.class);     				
				     					sendDirect.putExtra("mylang", przekazanylang);
				     					sendDirect.putExtra("metryka", przekazanymetryka);
				     					sendDirect.putExtra("powiekszenie", przekazanypowiekszenie);	
				     					startActivity(sendDirect);
											finish();
								return true;
							case R.id.msearch:
								Toast.makeText(this, mszukaj, Toast.LENGTH_SHORT).show();
									Intent sendSearch = new Intent(this, Search.class);     				
				     					sendSearch.putExtra("mylang", przekazanylang);
				     					sendSearch.putExtra("metryka", przekazanymetryka);
				     					sendSearch.putExtra("powiekszenie", przekazanypowiekszenie);	
				     					startActivity(sendSearch);
											finish();
								return true;						
							// Opens an external web page through ACTION_VIEW and closes this
							// screen.
							case R.id.mabout:
										   Toast.makeText(this,"DOCTEUR ANGÉLIQUE" ,
										   Toast.LENGTH_SHORT).show();
										   startActivity(new Intent(
										   Intent.ACTION_VIEW,
										   Uri.parse("http://i-docteurangelique.fr/DocteurAngelique/saint_thomas_d_aquin/oeuvres_completes.html"))); 			
									 	     finish();

								return true;													
							// Any other id goes to the superclass, which returns false unless it
							// handles the item itself.
							default:
								return super.onOptionsItemSelected(item);
							}
							}

							}
