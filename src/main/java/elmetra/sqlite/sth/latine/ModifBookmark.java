/*
 * Dialog-style screen that renames one bookmark and then rebuilds the bookmark list. onCreate
 * reads the language, zoom, pixel density, bookmark id, current name and time text from the
 * intent. It then picks labels for the chosen language and fills the title, the prompt, the
 * editable name and the time fields. YES with a non-empty name writes it with a fresh timestamp
 * through DatabaseHandler; YES with an empty name, and NO, skip the write. All three paths start a
 * new ListBookmarks with the language, density and zoom received, then finish this screen.
 */
package elmetra.sqlite.sth.latine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import elmetra.sqlite.sth.latine.dbhelper.DatabaseHandler;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ModifBookmark extends Activity {
	
	 /**
	  * Values received from the calling screen; the id selects the row to update and stays 0 if
	  * the ViewValuesId extra is absent.
	  */
	 int przekazanyViewValuesId;
	 String przekazanylang;
	 String przekazanyViewValuesnamebookmarks;
	 String przekazanyViewValuestimelog;
	 float przekazanymetryka;
	 float przekazanypowiekszenie;
	 /**
	  * Localized texts chosen in onCreate; each stays null if the language code is none of the
	  * five handled below.
	  */
	 String dzakladkauaktualniona;
	 String dzakladkabrakaktualizacji;
	 String dzakladkabezaktualizacji;
	 String dmbtitletextview;
	 String dtextviewmbcommand;
	 String dpositive_button;
	 String dnegative_button;
		
	   
	   @Override
	   public void onCreate(Bundle savedInstanceState) {
	      super.onCreate(savedInstanceState);
	      setContentView(R.layout.modifbookmark);
	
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
		     
		    if (intent.hasExtra("ViewValuesId")){
		    	przekazanyViewValuesId = intent.getExtras().getInt("ViewValuesId");	    	
		    }
		    
		    if (intent.hasExtra("ViewValuesnamebookmarks")){
		    	przekazanyViewValuesnamebookmarks = intent.getExtras().getString("ViewValuesnamebookmarks");
		    } 	   
           
		    if (intent.hasExtra("ViewValuestimelog")){
		    	przekazanyViewValuestimelog = intent.getExtras().getString("ViewValuestimelog");	    	
		    }
		    
		    
	

        // The mylang extra is required: equals is called on it directly, so a missing extra ends
        // onCreate with a NullPointerException. Locale.setDefault changes the default for the
        // whole process, and that default decides the weekday name the YES button's date format
        // writes.
        if (przekazanylang.equals("pl")) {
    		Locale.setDefault(new Locale("pl"));
        	dzakladkauaktualniona = "ZAKŁADKA UAKTUALNIONA";
   		 	dzakladkabrakaktualizacji="NIE UAKTUALNIONO ZAKŁADKI. \nNAZWA ZAKŁADKI BYŁA PUSTA ";
   		 	dzakladkabezaktualizacji="NIE UAKTUALNIONO ZAKŁADKI";
   		 	dmbtitletextview="\nZMIENIĆ NAZWĘ ZAKŁADKI?";
   		 	dtextviewmbcommand="PODAJ/ZMIEŃ nazwę zakładki:";
   		 	dpositive_button="TAK";
   		 	dnegative_button="NIE";
        } 
        
        if (przekazanylang.equals("en")) {
        	Locale.setDefault(new Locale("en"));
        	dzakladkauaktualniona = "The bookmark was updated.";
   		 	dzakladkabrakaktualizacji="The bookmark was not updated. \nThe name of the bookmark was blank. ";
   		 	dzakladkabezaktualizacji="The bookmark was not updated.";
   		 	dmbtitletextview="\nRename Bookmark?";
   		 	dtextviewmbcommand=" ENTER/CHANGE name of the bookmark: ";
   		 	dpositive_button="YES";
   		 	dnegative_button="NO";
        } 
        
        if (przekazanylang.equals("es")) {
        	Locale.setDefault(new Locale("es"));
        	dzakladkauaktualniona = "El marcador se actualiza.";
    		dzakladkabrakaktualizacji="El marcador no se ha actualizado. \nEl nombre del marcador estaba en blanco.";
    		dzakladkabezaktualizacji="El marcador no se ha actualizado.";
    		dmbtitletextview="\n¿Renombrar marcador.?";
    		dtextviewmbcommand=" Introducir/Cambiar de Nombre del marcador: ";
    		dpositive_button="SÍ";
    		dnegative_button="NO";    
        } 
        
        if (przekazanylang.equals("fr")) {
        	Locale.setDefault(new Locale("fr"));
        	dzakladkauaktualniona = "Le signet a été mis à jour.";
    		dzakladkabrakaktualizacji="Le signet n'a pas été mis à jour. \nLe nom du signet était vide. ";
    		dzakladkabezaktualizacji="Le signet n'a pas été mis à jour.";
    		dmbtitletextview="\nRenommer le signet?";
    		dtextviewmbcommand=" ENTRER/CHANGER nom du signet: ";
    		dpositive_button="OUI";
    		dnegative_button="NON";
        } 
        
        if (przekazanylang.equals("it")) {
        	Locale.setDefault(new Locale("it"));
        	dzakladkauaktualniona = "Il segnalibro è stato aggiornato.";
    		dzakladkabrakaktualizacji="Il segnalibro non è stato aggiornato. \nIl nome del segnalibro era vuoto. ";
    		dzakladkabezaktualizacji="Il segnalibro non è stato aggiornato.";
    		dmbtitletextview="\nRinomina segnalibro??";
    		dtextviewmbcommand=" ENTRARE/MODIFICARE il nome del segnalibro: ";
    		dpositive_button="SI";
    		dnegative_button="NO";
        } 
	      
		   final String Edycja=przekazanyViewValuesnamebookmarks; 
		
	      //okno nie zamyka się po dotknięciu poza nim
	      this.setFinishOnTouchOutside(false);
	      
	    //dialog

	      TextView mbtitletextview = (TextView)findViewById(R.id.mbtitletextview);
	      // Touching outside the window does not close it, as set above, so the two buttons or
	      // Back are the only ways out.
	      mbtitletextview.setText(dmbtitletextview);

	      TextView mbcommandtextview = (TextView)findViewById(R.id.mbcommandtextview);
	      mbcommandtextview.setBackgroundColor(Color.LTGRAY);
	      mbcommandtextview.setText(dtextviewmbcommand);
	      
	      final EditText FEdycja = (EditText) findViewById(R.id.mbeditText);
	      // The current name pre-fills the box, so pressing YES without editing still saves the
	      // same name with a new time.
	      FEdycja.setText(Edycja);
	      
	      TextView mbtimelogtextview = (TextView)findViewById(R.id.mbtimelogtextview);
	      mbtimelogtextview.setBackgroundColor(Color.LTGRAY);
	      mbtimelogtextview.setText(przekazanyViewValuestimelog);
	      
		  Button buttonYES = (Button)findViewById(R.id.buttonYES);
		  
          buttonYES.setText(dpositive_button);
          
          buttonYES.setTextColor(Color.WHITE);
	 	  buttonYES.setBackgroundColor(Color.rgb(26, 116, 23));
	 	   
	 	 buttonYES.setOnClickListener(new OnClickListener() {
		 	 public void onClick(View v) {
		     
		   
		   // currentDate and now are separate Date objects created a moment apart. date takes
		   // milliseconds since the epoch from the second; text formats the first as short
		   // weekday, year.month.day, a quoted run of spaces, then 24-hour time. The pattern has
		   // no explicit locale, so the weekday follows the default set in onCreate.
		   Date currentDate = new Date();
	       Date now = new Date();
	       long date = now.getTime();

	       String name=FEdycja.getText().toString();
	       String text = new SimpleDateFormat( "E yyyy.MM.dd '   ' HH:mm:ss").format(currentDate);
	       
	       
           // Only a truly empty string skips the write; a name of spaces is not empty and is saved
           // as typed. The two ifs test opposite conditions, so exactly one branch runs per click.
           if (!"".equals(name)) {
        	   DatabaseHandler db = new DatabaseHandler(getBaseContext());	   	            
		       // Arguments are the row id, the milliseconds, the formatted time, the new name read
		       // again from the box and an empty string as the last value.
		       db.updateBookmark(przekazanyViewValuesId, date, text, FEdycja.getText().toString(),"");
		       db.close();    

		   // A fresh ListBookmarks reloads the list from the database, so it shows the new name.
		   // No sizik extra is sent, so that screen falls back to its default size of 4.
		   Intent intent = new Intent(getBaseContext(), ListBookmarks.class);
		   
   	       //przekazanie wybranego języka
   	       intent.putExtra("mylang",przekazanylang); // Przekaż wybranie języka innym aktywnościom
   	       
   	       //metryka
   	       intent.putExtra("metryka",przekazanymetryka);
   	       

   	       //powiększenie
 	       intent.putExtra("powiekszenie",przekazanypowiekszenie);	       
		   startActivity(intent);
		 
		   
	           // Finishing here means Back from the new list does not reopen this dialog.
	           finish();
           }
           
           
          //jeżeli pominięto wprowadzenie nazwy zakładki 
         if ("".equals(name)) { 
 	      
 	      	   // Same navigation as the save path, but the database is left untouched.
 	      	   Intent intent = new Intent(getBaseContext(), ListBookmarks.class);
       	  
 	      	       intent.putExtra("mylang",przekazanylang); // Przekaż wybranie języka innym aktywnościom

 	      	       //metryka
 	      	       intent.putExtra("metryka",przekazanymetryka);

 	      	 //przekazanie wybranego powiekszenia
 	      	       intent.putExtra("powiekszenie",przekazanypowiekszenie);		      	 	      	       
 	      	   startActivity(intent);
 	      	   finish();
         }
		 
	 	    }
	 	});   
	 	   
	 	Button buttonNO = (Button)findViewById(R.id.buttonNO);

        buttonNO.setText(dnegative_button);
 	 	buttonNO.setTextColor(Color.WHITE);
	 	buttonNO.setBackgroundColor(Color.rgb(249, 13, 13));
 	    
	 	// NO ignores whatever is in the edit box and returns to a rebuilt list with the same three
	 	// extras.
	 	buttonNO.setOnClickListener(new OnClickListener() {
		 	 public void onClick(View v) {
		 		   Intent intent = new Intent(getBaseContext(), ListBookmarks.class);
		 	       
			        intent.putExtra("mylang",przekazanylang); // Przekaż wybranie języka innym aktywnościom

			        //metryka
			        intent.putExtra("metryka",przekazanymetryka);

			  	//przekazanie wybranego powiekszenia
			        intent.putExtra("powiekszenie",przekazanypowiekszenie);		     
			   
		 		       startActivity(intent);			   
		 		   finish();
		 	    }
		 });         
	 	   
	   }
	}
