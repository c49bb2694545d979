/*
 * Starting screen that picks the comment language and prepares the database before anything else
 * runs. onCreate first computes how many pixels one density-independent unit takes. It then wires
 * five flag buttons and an exit button, opens and closes the bundled database helper, and asks the
 * bookmark handler to create its table. Each flag button starts LevelA with a two-letter language
 * code, that pixel size and a zoom factor of 1, the three extras that later screens such as
 * ListBookmarks and ModifBookmark read and pass along.
 */
package elmetra.sqlite.sth.latine;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;

import elmetra.sqlite.sth.latine.dbhelper.DatabaseHandler;
import elmetra.sqlite.sth.latine.dbhelper.ExternalDbOpenHelper;

public class MainActivity extends Activity {
	
	 String oautorze;
	
	 /**
	  * Asset database name and schema version passed to ExternalDbOpenHelper in onCreate; both are
	  * static, so every launch uses the same pair.
	  */
	 private static final String DB_NAME = "sthlt.sqlite";
	 
	    private static int wersja_bazy_danych = 3;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
	    DisplayMetrics metrics = new DisplayMetrics();
	    
	    final Display display = getWindowManager().getDefaultDisplay();
	   
	    display.getMetrics(metrics);         

        float rozmiar2 = 1;
        
        // Converts 1 dp to pixels with the system-wide display metrics, so metryka equals the
        // device density factor: on a screen whose density is 2.0 it yields 2.0. It is final so
        // the click listeners below can capture it.
        final float metryka = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rozmiar2, Resources.getSystem().getDisplayMetrics());
               


		oautorze="Copyright of the Latin text,\nFundación Tomás de Aquino 2015";
		
		
		// klikniecie w EN
		ImageButton buttonEN = (ImageButton)findViewById(R.id.imageButtonEN);
				
    	// Every flag button sends the same three extras; only the language code and the text
    	// assigned differ. A zoom of 1 is the neutral start value that ListBookmarks later
    	// multiplies by about 1.111 or by 0.9 when the user enlarges or shrinks the list.
    	buttonEN.setOnClickListener(new OnClickListener() {
	 	 public void onClick(View v) {
	 	
	 		 oautorze="This application is written \n by a brother \nfrom the Polish Province \nof the Order of Preachers.";
	 		 
	 		   Intent intent = new Intent(getBaseContext(), LevelA.class);
	 		   
	 		       //przekazanie wybranego języka
	 		       intent.putExtra("mylang","en"); // Przekaż wybranie języka innym aktywnościom
	 		       
	 		      //metryka	       
	 		       intent.putExtra("metryka",metryka);
	 		     
	 		       //przekazanie powiekszenie
	 		       intent.putExtra("powiekszenie",(float) 1);
	 		   
	 		       // This screen is not finished, so it stays on the back stack and Back from
	 		       // LevelA returns to the language choice; the other four flag buttons behave the
	 		       // same way.
	 		       startActivity(intent);	             
	 		
	 	    }
	 	});
		
		// klikniecie w FR
		ImageButton buttonFR = (ImageButton)findViewById(R.id.imageButtonFR);
		
    	buttonFR.setOnClickListener(new OnClickListener() {
	 	 public void onClick(View v) {
	 	
	 		 oautorze="Cette application est écrite \npar un frère de la Province de Pologne \n de l'Ordre des Prêcheurs.";
	 		 
	 		   Intent intent = new Intent(getBaseContext(), LevelA.class);
	 		   
	 		       //przekazanie wybranego języka
	 		       intent.putExtra("mylang","fr"); // Przekaż wybranie języka innym aktywnościom
	 		       
	 		      //metryka	       
	 		       intent.putExtra("metryka",metryka);
	 		     
	 		       //przekazanie powiekszenie
	 		       intent.putExtra("powiekszenie",(float) 1);
	 		   
	 		       startActivity(intent);	             
	 		
	 	    }
	 	}); 
    	
		// klikniecie w ES
		ImageButton buttonES = (ImageButton)findViewById(R.id.imageButtonES);
				
    	buttonES.setOnClickListener(new OnClickListener() {
	 	 public void onClick(View v) {
	 	
	 		 oautorze="Esta aplicación ha sido escrito\n por un hermano de la Provincia de Polonia\n de la Orden de Predicadores.";
	 		 
	 		   Intent intent = new Intent(getBaseContext(), LevelA.class);
	 		   
	 		       //przekazanie wybranego języka
	 		       intent.putExtra("mylang","es"); // Przekaż wybranie języka innym aktywnościom
	 		       
	 		      //metryka	       
	 		       intent.putExtra("metryka",metryka);
	 		     
	 		       //przekazanie powiekszenie
	 		       intent.putExtra("powiekszenie",(float) 1);
	 		   
	 		       startActivity(intent);	             
	 		
	 	    }
	 	});     	
    	
		// klikniecie w IT
		ImageButton buttonIT = (ImageButton)findViewById(R.id.imageButtonIT);
						
    	buttonIT.setOnClickListener(new OnClickListener() {
	 	 public void onClick(View v) {
	 	
	 		 oautorze="Questa applicazione è scritto \nda un frate di Provincia della Polonia\n dell'Ordine dei Predicatori.";
	 		 
	 		   Intent intent = new Intent(getBaseContext(), LevelA.class);
	 		   
	 		       //przekazanie wybranego języka
	 		       intent.putExtra("mylang", "it"); // Przekaż wybranie języka innym aktywnościom
	 		       
	 		      //metryka	       
	 		       intent.putExtra("metryka",metryka);
	 		     
	 		       //przekazanie powiekszenie
	 		       intent.putExtra("powiekszenie",(float) 1);
	 		       startActivity(intent);	             
	 		
	 	    }
	 	});  
    	
		// klikniecie w PL
		ImageButton buttonPL = (ImageButton)findViewById(R.id.imageButtonPL);		

    	buttonPL.setOnClickListener(new OnClickListener() {
	 	 public void onClick(View v) {
	 	
	 		 oautorze="Program napisany przez\nBrata z Polskiej Prowincji \nOO. Dominikanów";
	 		 
	 		   Intent intent = new Intent(getBaseContext(), LevelA.class);
	 		   
	 		       //przekazanie wybranego języka
	 		       intent.putExtra("mylang","pl"); // Przekaż wybranie języka innym aktywnościom
	 		       
	 		      //metryka	       
	 		       intent.putExtra("metryka",metryka);
	 		     
	 		       //przekazanie powiekszenie
	 		       intent.putExtra("powiekszenie",(float) 1);
	 		   
	 		       startActivity(intent);	             
	 		
	 	    }
	 	});    	
    	
		// klikniecie - exit
		ImageButton buttonXN = (ImageButton)findViewById(R.id.imageButtonEXIT);
        	
            buttonXN.setOnClickListener(new OnClickListener() {
	 	 public void onClick(View v) {
	 	
	 		   // Exit only finishes this activity; nothing else needs releasing because the
	 		   // database handles used in onCreate are already closed.
	 		   finish();
	 		
	 	   }
	 	});   
            
            // This runs inside onCreate, before any click can be handled, so the database and the
            // bookmarks table are in place by the time a language button leads to screens that
            // query them. The helper is closed at once because this screen keeps no connection.
            ExternalDbOpenHelper dbOpenHelper = new ExternalDbOpenHelper
(this, DB_NAME, wersja_bazy_danych);
            dbOpenHelper.openDataBase();
            dbOpenHelper.close();

           
            //bookmarks
            DatabaseHandler db = new DatabaseHandler(MainActivity.this);
        	// Runs on every launch, not only the first one.
        	db.CreateBookmarksTable();
        	
        	// Zamknięcie połączenie z DB
        	db.close();              	
    	
	}

	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		
	    return true;
	}
	

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	   // Handle item selection
	    switch (item.getItemId()) {
   

		case R.id.mabout:
            
			// Opens the project web page in whatever app handles ACTION_VIEW for the link, then
			// finishes this screen, so it is no longer there to return to.
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.corpusthomisticum.org/")));

            finish();
            
            return true;
        		
	  
       // Other items fall through to the framework's default handling.
       default:
             return super.onOptionsItemSelected(item);
	}
}	
	
	

}
