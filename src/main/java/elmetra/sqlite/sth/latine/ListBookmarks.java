package elmetra.sqlite.sth.latine;

import android.app.Dialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import elmetra.sqlite.sth.latine.dbhelper.DatabaseHandler;
import elmetra.sqlite.sth.latine.model.Bookmark;

import java.util.List;

/**
 * Lists every stored bookmark. Its menu jumps to other screens or reopens this one at a different
 * zoom. It expects the extras mylang, metryka and powiekszenie; sizik and id are optional.
 */
public class ListBookmarks extends ListActivity {

	 private ListView listView;

	 float przekazanymetryka;
	 float przekazanypowiekszenie;
		
     int przekazanyid;
     int gggpozycja;
     String przekazanylang;
     int przekazanysizik;
   
  	Dialog listDialog;
  	String mnumery;
  	String mdzialy;
  	String mszukaj;
  	String mzakladki;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.listbookm);
		
		   //pobieranie wartości z drugiej aktywności
		    przekazanysizik=0;
		    listView = getListView();
		
		   final Intent intent = getIntent();
		
		    if (intent.hasExtra("mylang")){
		    	przekazanylang = intent.getExtras().getString("mylang");
		    } 
		    
		    if (intent.hasExtra("powiekszenie")){
		    	przekazanypowiekszenie = intent.getExtras().getFloat("powiekszenie");
		    } 
		    
		    if (intent.hasExtra("metryka")){
		    	przekazanymetryka = intent.getExtras().getFloat("metryka");
		    }
		    
		    if (intent.hasExtra("sizik")){
		    	przekazanysizik = intent.getExtras().getInt("sizik");
		    }
		    
		    if (intent.hasExtra("id")){
		    	przekazanyid = intent.getExtras().getInt("id");
		    } 
		    
		    // Zero-based counterpart of the passed id. With no "id" extra, przekazanyid stays 0
		    // and this becomes -1.
		    gggpozycja = przekazanyid - 1;
		    
		    // A missing extra and an explicit 0 both end up as 4, so 0 never reaches the adapter.
		    if (przekazanysizik == 0){
		    	przekazanysizik = 4;
		    }

		  
		    //ustawienie tytułów nagłówków w zależności od języka komentarza
		    mnumery="";
		    mdzialy="";
		    mszukaj="";
		    mzakladki="";
		
		    // przekazanylang is used without a null check, so every caller must pass "mylang".
		    // Only pl, en, es, fr and it set texts. Any other code leaves the four header strings
		    // empty and the title unchanged.
		    if (przekazanylang.equals("pl")) {
		    	setTitle("Zakładki");
		    	mnumery="Indeksy CT ";
   		    	mdzialy="Struktura ";
   		    	mszukaj="Szukaj ";
   		    	mzakladki="Zakładki";
		    }
		    
		    if (przekazanylang.equals("en")) {
		    	setTitle("Bookmarks");
		    	mnumery="Indexes CT ";
   		    	mdzialy="Structure ";
   		    	mszukaj="Search ";
   		    	mzakladki="Bookmarks";
		    }
		    
		    if (przekazanylang.equals("es")) {
		    	setTitle("Marcadores");
		    	mnumery="Indices CT ";
   		    	mdzialy="Estructura ";
   		    	mszukaj="Buscar ";
   		    	mzakladki="Marcadores";
		    }
		    
		    if (przekazanylang.equals("fr")) {
		    	setTitle("Signets");
		    	mnumery="Indexes CT ";
   		    	mdzialy="Structure ";
   		    	mszukaj="Rechercher ";
   		    	mzakladki="Signets";
		    }
		    
		    if (przekazanylang.equals("it")) {
		    	setTitle("Segnalibri");
		    	mnumery="Indici CT ";
   		    	mdzialy="Struttura ";
   		    	mszukaj="Ricercare ";
   		    	mzakladki="Segnalibri";
		    }
		    
		    DatabaseHandler db = new DatabaseHandler(this);
			/** Lista wszystkich zakładek w bazie*/
			List<Bookmark> bookmarks = db.getAllBookmarks();

			// getAllBookmarks has already returned a complete list, so the connection can close
			// before the arrays and adapter are built.
			db.close(); // Zamknięcie połączenie z BD
		    
			// etykiety z czasem do ListView
		    final String[] samplebookmarks = new String[bookmarks.size()];
		    
		    //id zakładek i id treści
		    final int[] ids = new int[bookmarks.size()];
		    final int[] tabcontentids = new int[bookmarks.size()];
		    
		    //odstęp czasowy od wszechczasu
		    final Long[] czasd = new Long[bookmarks.size()];
		    final String[] czasl = new String[bookmarks.size()];
		    final String[] nazwa = new String[bookmarks.size()];
		    
		    int iii=0;
		    
			// Fills the parallel arrays in list order, so index i in ids, tabcontentids, czasd,
			// czasl and nazwa always refers to the same bookmark. An empty table gives zero-length
			// arrays and an empty list.
			for (Bookmark cn : bookmarks) {
				
				String log = cn.getnamebookmarks() + "\n" + "\n" + cn.gettimelog() ;
				
				//id zakładki i id treści
				ids[iii] = cn.getId();
				tabcontentids[iii] = cn.gettabcontentid();
				
				//odstęp czasowy od wszechczasu
				czasd[iii] = cn.gettimeseconds();
				czasl[iii] = cn.gettimelog();
				nazwa[iii] = cn.getnamebookmarks();
							
				samplebookmarks[iii]=log;
				iii++;
			} 
		    final Context context = getBaseContext();
		    // sizik stays within this screen. None of the menu branches forward it, so a reopened
		    // list gets the default of 4 again.
		    final BookmarkAdapterek adapterek = new BookmarkAdapterek(przekazanylang, przekazanymetryka, przekazanypowiekszenie, przekazanysizik, this , context, ids, tabcontentids, czasd, czasl, nazwa);
		    setListAdapter(adapterek);
		    

	    /* marginesy ListView */   
	    final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
	               ViewGroup.LayoutParams.MATCH_PARENT,
	               LinearLayout.LayoutParams.WRAP_CONTENT);
	       // Margins are in raw pixels, not dp.
	       lp.setMargins(+20, 0, +20, 0);
	       
	       // Only API levels above 34 get an extra 60 px bottom margin. The call replaces all four
	       // margins, so the side margins must be repeated.
	       if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
	       	lp.setMargins(+20, 0, +20, 60);      
	       }
	       
	       listView.setLayoutParams(lp);	  
	    
	}
	
	
	//tworzenie menu options menu
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.bookmark, menu);
		
		   // Menu titles follow the same language codes as onCreate. For any other code, the
		   // titles from the menu resource stay.
		   if (przekazanylang.equals("pl")) {
	              menu.findItem(R.id.mdirect).setTitle("Indeksy CT");
	              menu.findItem(R.id.mpart).setTitle("Struktura");
	              menu.findItem(R.id.msearch).setTitle("Szukaj");
	           }
      	
	         if (przekazanylang.equals("en")) {
	             menu.findItem(R.id.mdirect).setTitle("Indexes CT");
	             menu.findItem(R.id.mpart).setTitle("Structure");
	             menu.findItem(R.id.msearch).setTitle("Search");
	          }
	    
	         if (przekazanylang.equals("es")) {
	             menu.findItem(R.id.mdirect).setTitle("Indices CT");
	             menu.findItem(R.id.mpart).setTitle("Estructura");
	             menu.findItem(R.id.msearch).setTitle("Buscar");
	          }
	         
	         if (przekazanylang.equals("fr")) {
	             menu.findItem(R.id.mdirect).setTitle("Indexes CT");
	             menu.findItem(R.id.mpart).setTitle("Structure");
	             menu.findItem(R.id.msearch).setTitle("Rechercher");
	          }	         
	        
	         if (przekazanylang.equals("it")) {
	             menu.findItem(R.id.mdirect).setTitle("Indici CT");
	             menu.findItem(R.id.mpart).setTitle("Struttura");
	             menu.findItem(R.id.msearch).setTitle("Ricercare");
	          }	         
			
		return true;
	}
	
	/**
	 * Every branch that starts another screen calls finish() after startActivity, so this list
	 * never stays underneath on the back stack. Only mylang, metryka and powiekszenie are carried
	 * on.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case R.id.mdirect:

			//pobranie języka komentarza i przejście  do activity DirectAA - z bezpośrednim dostępem do haseł i komentarzy
            Intent intentDirect = new Intent(ListBookmarks.this, DirectAA.class);
            
     	       //przekazanie wybranego języka
     	       intentDirect.putExtra("mylang",przekazanylang); // Przekaż wybranie języka innym aktywnościom
     	       
     	       //metryka
     	       intentDirect.putExtra("metryka",przekazanymetryka);
     	       
     	      //przekazanie powiekszenie	       
     	       intentDirect.putExtra("powiekszenie",przekazanypowiekszenie);
     	   
                startActivity(intentDirect);
                
	                finish();
			
			return true;
		case R.id.mpart:
			
			//pobranie języka komentarza i przejście do aktywności LevelA - z wyborem działu
	       Intent intent = new Intent(this, LevelA.class);
	       
	       //przekazanie wybranego języka
	       intent.putExtra("mylang",przekazanylang); 
	       
	       //przekazanie metryka
	       intent.putExtra("metryka",przekazanymetryka); 
	       
	       //przekazanie powiekszenie
	       intent.putExtra("powiekszenie",przekazanypowiekszenie); 
	      
	       startActivity(intent);
           
               finish();

		       return true;

		case R.id.msearch:
			
			//pobranie języka komentarza i przejście do aktywności Search
	       Intent intentagain = new Intent(ListBookmarks.this, Search.class);
	       
	       //przekazanie wybranego języka
	       intentagain.putExtra("mylang",przekazanylang); // Przekaż wybranie języka innym aktywnościom
	       
	       //metryka
	       intentagain.putExtra("metryka",przekazanymetryka);
	       
	      //przekazanie powiekszenie	       
	       intentagain.putExtra("powiekszenie",przekazanypowiekszenie);	           
	
	           startActivity(intentagain);
	           
	           finish();
			return true;			

		case R.id.mplus:
			
			//ponowne otwarcie listy zakładek z większym powiększeniem
	       Intent intentbookmarks = new Intent(ListBookmarks.this, ListBookmarks.class);
	       
	       //przekazanie wybranego języka
	       intentbookmarks.putExtra("mylang",przekazanylang); // Przekaż wybranie języka innym aktywnościom
	       
	       //metryka
	       intentbookmarks.putExtra("metryka",przekazanymetryka);

	       // 1.1111112 is about 1/0.9, so one plus step and one minus step cancel out: 1.0 *
	       // 1.1111112 = 1.1111112, then * 0.9 = 1.0000001. The zoom has no upper or lower limit
	       // here.
	       float nowepowiekszeniePLUS = przekazanypowiekszenie * (float) 1.1111112;
	       
	      //przekazanie powiekszenie	       
	       intentbookmarks.putExtra("powiekszenie",nowepowiekszeniePLUS);
	           
	       startActivity(intentbookmarks);
	           
	           finish();
	           
			return true;
			
		case R.id.mminus:
			
			//ponowne otwarcie listy zakładek z mniejszym powiększeniem
	       Intent intentbookmarksminus = new Intent(ListBookmarks.this, ListBookmarks.class);
	       
	       //przekazanie wybranego języka
	       intentbookmarksminus.putExtra("mylang",przekazanylang); // Przekaż wybranie języka innym aktywnościom
	       
	       //metryka
	       intentbookmarksminus.putExtra("metryka",przekazanymetryka);

	       // Each step scales by 0.9 with no floor. Three steps from 1.0 give 0.729.
	       float nowepowiekszenieMINUS = przekazanypowiekszenie * (float) 0.9;
	       
	      //przekazanie powiekszenie	       
	       intentbookmarksminus.putExtra("powiekszenie",nowepowiekszenieMINUS);
	           
	       startActivity(intentbookmarksminus);
	           
	           finish();
		    
			return true;	
			
		// Reopening with unchanged extras rebuilds the list from the database.
		case R.id.mbookmark:
			
			//ponowne otwarcie listy zakładek
	       Intent intentbookmark = new Intent(ListBookmarks.this, ListBookmarks.class);
	       
	       //przekazanie wybranego języka
	       intentbookmark.putExtra("mylang",przekazanylang); // Przekaż wybranie języka innym aktywnościom
	       
	       //metryka
	       intentbookmark.putExtra("metryka",przekazanymetryka);

	      //przekazanie powiekszenie	       
	       intentbookmark.putExtra("powiekszenie",przekazanypowiekszenie);
	           
	       startActivity(intentbookmark);
	           
	           finish();
		    
			return true;				
			
		case R.id.mabout:        		
			// This screen finishes after handing the page to the browser, so going back from the
			// browser does not return here.
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.corpusthomisticum.org/")));
            finish();
            return true;       

		default:
         return super.onOptionsItemSelected(item);
	    }
	}			
		
	
}
