/*
 * Shows a grid of numbered ranges for one block of CT indexes and forwards the chosen range to the
 * next screen. onCreate reads the language, metric and zoom extras, fills a set of localized label
 * fields, then builds the grid for the block given by the "zakresid" extra (20000, 30000, 40000 or
 * 50000). A tap sends the range's starting number to DirectB. The options menu gets localized
 * titles and moves to other screens, or reopens this one at a different zoom. Every path that
 * starts another activity also finishes this one and carries the language, metric and zoom extras
 * forward.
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

public class DirectA extends  Activity  {
    
/**
 * The fields up to wskazowkazakladki hold UI strings for the current language; in onCreate they
 * are first set to Polish and then replaced by any matching language block.
 */
String oautorze;    
String mnumery;
String mszukaj;
String mdzialy;    
String wybierzdział, wybierzwyszukiwanie, tnumery, tkluczowe;
String mzakladki, wskazowkazakladki;
/**
 * Zoom factor from the "powiekszenie" extra; text sizes are multiples of it, so a missing extra
 * leaves it at 0 and the header text at size 0.
 */
float przekazanypowiekszenie;
/**
 * Passed through unchanged to every activity this screen starts.
 */
float przekazanymetryka;
/**
 * Language code from "mylang"; onCreate and onCreateOptionsMenu compare it with "pl", "en", "es",
 * "fr" and "it".
 */
String przekazanylang;
/**
 * Chooses which grid onCreate builds and is passed back unchanged when the zoom is changed;
 * without the extra it stays 0, no branch matches and the grid gets no adapter or listener.
 */
int przekazanyzakresid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
// Each extra is read only if present, so an absent one keeps the field's default (null or 0).
Intent mintent = getIntent();
if (mintent.hasExtra("mylang")) 
    przekazanylang = mintent.getExtras().getString("mylang");

if (mintent.hasExtra("metryka")) 
    przekazanymetryka = mintent.getExtras().getFloat("metryka");

if (mintent.hasExtra("powiekszenie")) 
    przekazanypowiekszenie = mintent.getExtras().getFloat("powiekszenie");
        
// oznaczenia domyślnie po polsku - zastąpione w zależności od wybranego języka w kodzie poniżej.           
mdzialy="";
mszukaj="";        
wybierzdział="WYBIERZ:";
wybierzwyszukiwanie="LUB WYBIERZ WYSZUKIWANIE WG:";
tnumery="indeksu CT";
tkluczowe="słowa kluczowego";
oautorze="";
mnumery="";
mdzialy="";
mszukaj="";
mzakladki="Zakładki";
wskazowkazakladki="DODAJ nowe zakładki\nprzez kliknięcie na tekst\nw interfejsie WYNIK";
        // The language blocks are independent ifs; at most one matches. For an unknown code the
        // title is not set and the fields keep the Polish defaults above, with the about and menu
        // labels left empty.
        if (przekazanylang.equals("pl"))
         {
          this.setTitle("Indeksy CT");
          wybierzdział="WYBIERZ:";
          wybierzwyszukiwanie="LUB WYBIERZ WYSZUKIWANIE WG:";
          tnumery="indeksu CT";
          tkluczowe="słowa kluczowego";  
          oautorze="Program napisany przez\nBrata z Polskiej Prowincji \nOO. Dominikanów";
          mnumery="Indeksy CT ";
          mdzialy="Struktura ";
          mszukaj="Szukaj ";
          mzakladki="Zakładki";
 wskazowkazakladki="DODAJ nowe zakładki\nprzez kliknięcie na tekst\nw interfejsie WYNIK";
                  }    
         if (przekazanylang.equals("en"))
         {
          this.setTitle("Indexes CT");
          wybierzdział="SELECT:";
          wybierzwyszukiwanie="OR SEARCH";
          tnumery="by index CT";
          tkluczowe="by keyword";  
          oautorze="This application is written \n by a brother \nfrom the Polish Province \nof the Order of Preachers.";
          mnumery="Indexes CT ";
          mdzialy="Structure ";
          mszukaj="Search ";
          mzakladki="Bookmarks";  
   wskazowkazakladki="Add new bookmark \nby clicking on a text\n in the interface RESULT";
     }

         if (przekazanylang.equals("es"))
         {
          this.setTitle("Indices CT");
          wybierzdział="SELECCIONE:";
          wybierzwyszukiwanie="O BUSCAR";
          tnumery="por indice CT";
          tkluczowe="por palabra clave";  
          oautorze="Esta aplicación ha sido escrito\n por un hermano de la Provincia de Polonia\n de la Orden de Predicadores.";
          mnumery="Indices CT ";
          mdzialy="Estructura ";
          mszukaj="Buscar ";
          mzakladki="Marcadores";
  wskazowkazakladki="Añadir nuevo marcador \nhaciendo clic en un texto\nde la interfaz RESULTADO";
      }
         if (przekazanylang.equals("fr"))
         {
          this.setTitle("Indexes CT");
          wybierzdział="SELECTIONNER:";
          wybierzwyszukiwanie="OU RECHERCHER";
          tnumery="par index CT";
          tkluczowe="par mot clé";  
          oautorze="Cette application est écrite \npar un frère de la Province de Pologne \n de l'Ordre des Prêcheurs.";
          mnumery="Indexes CT ";
          mdzialy="Structure ";
          mszukaj="Rechercher ";
          mzakladki="Signets";
      wskazowkazakladki="Ajouter un signet \nen cliquant sur un texte\n dans l'interface RESULTAT";
   }
         if (przekazanylang.equals("it"))
         {
          this.setTitle("Indici CT");
          wybierzdział="SELEZIONARE:";
          wybierzwyszukiwanie="O RICERCARE";
          tnumery="per indice CT";
          tkluczowe="per parola chiave";  
          oautorze="Questa applicazione è scritto \nda un frate di Provincia della Polonia\n dell'Ordine dei Predicatori.";
          mnumery="Indici CT ";
          mdzialy="Struttura ";
          mszukaj="Ricercare ";
          mzakladki="Segnalibri";
 wskazowkazakladki="Aggiungere nuovo segnalibro \ncliccando su un testo \nnell'interfaccia RISULTATO";
  }  
        
        
        // Must come before any findViewById call, which would return null without the inflated
        // layout.
        setContentView(R.layout.directa);
        
// Same intent as mintent; only the range block is read from it here.
Intent intent = getIntent();
 if (intent.hasExtra("zakresid"))
     przekazanyzakresid = intent.getExtras().getInt("zakresid");

// All four branches follow one pattern: a header with wybierzdział, a grid of labels and a
// parallel array of start numbers indexed by grid position.
if (przekazanyzakresid == 20000)
 {    
        TextView textView  = (TextView) findViewById(R.id.textview);
        // Header size scales with zoom: at powiekszenie 1.1111112 it is about 13.33.
        textView.setTextSize(przekazanypowiekszenie*12);  
        textView.setText(wybierzdział);
        textView.setBackgroundResource(R.drawable.fancy_text_selector);
    
        // dla Androida powyżej API 34 nagłówek STh
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
          {
          // textview0 is filled only in this branch and only above UPSIDE_DOWN_CAKE, so elsewhere
          // it keeps whatever the layout gives it.
          textView  = (TextView) findViewById(R.id.textview0);
          textView.setTextSize(przekazanypowiekszenie*20);  
          textView.setText("\n STh \n");    
          textView.setGravity(Gravity.CENTER_HORIZONTAL);
          textView.setBackgroundResource(R.drawable.fancy_text_selector); 
          }

        GridView gridview = (GridView) findViewById(R.id.gridview);
        // Two columns for four cells give a 2×2 grid.
        gridview.setNumColumns(2);
        String[] tekstyadapter = {
        "28231-28500", "28501-29000", "29001-29500",  "29501-30000"      
             };   
   // valuesid must have as many entries as tekstyadapter, since the click handler indexes it with
   // the grid position.
   int[] valuesid = new int[] {28001,28501,29001,29501};          
        // TextViewAdapterek gets the zoom so the cells can scale with the header.
        gridview.setAdapter(new TextViewAdapterek(this,przekazanypowiekszenie,tekstyadapter));
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
           public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // getBaseContext() is used because inside the anonymous listener this refers to the
        // listener, not the activity.
        Intent intent = new Intent(getBaseContext(), DirectB.class);
        // The tapped cell's start number becomes the next screen's zakresid; position 2 sends
        // 29001.
        intent.putExtra("zakresid", valuesid[position]);    
        intent.putExtra("mylang", przekazanylang);
        intent.putExtra("metryka", przekazanymetryka);
        intent.putExtra("powiekszenie", przekazanypowiekszenie);  
        startActivity(intent);    
        // Finishing keeps this selector off the back stack.
        finish();
                        }    
        });
 }               
if (przekazanyzakresid == 30000)
 {    
        TextView textView  = (TextView) findViewById(R.id.textview);
        textView.setTextSize(przekazanypowiekszenie*12);  
        textView.setText(wybierzdział);
        textView.setBackgroundResource(R.drawable.fancy_text_selector);
        GridView gridview = (GridView) findViewById(R.id.gridview);
        // Twenty cells in four columns make five rows.
        gridview.setNumColumns(4);
        String[] tekstyadapter = { 
         "30001-30500", "30501-31000", "31001-31500",  "31501-32000",  
         "32001-32500", "32501-33000", "33001-33500",  "33501-34000", 
         "34001-34500", "34501-35000",  "35001-35500",  "35501-36000",
         "36001-36500", "36501-37000", "37001-37500",  "37501-38000",
         "38001-38500", "38501-39000", "39001-39500",  "39501-40000"
             };    
        gridview.setAdapter(new TextViewAdapterek(this,przekazanypowiekszenie,tekstyadapter));
   // Entries line up with tekstyadapter in reading order: position 5 is label "32501-33000" and
   // sends 32501.
   int[] valuesid = new int[] {30001,30501, 31001,31501,
                               32001,32501, 33001,33501,
                               34001,34501, 35001,35501,
                               36001,36501, 37001,37501,
                               38001,38501, 39001,39501};    
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
           public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        Intent intent = new Intent(getBaseContext(), DirectB.class);
        intent.putExtra("zakresid", valuesid[position]);    
                intent.putExtra("mylang", przekazanylang);
        intent.putExtra("metryka", przekazanymetryka);
        intent.putExtra("powiekszenie", przekazanypowiekszenie);  
        startActivity(intent);    
        finish();
                        }    
        });
}
// Same layout as the 30000 block, shifted by 10000: position 0 sends 40001.
if (przekazanyzakresid == 40000)
 {    
        TextView textView  = (TextView) findViewById(R.id.textview);
        textView.setTextSize(przekazanypowiekszenie*12);  
        textView.setText(wybierzdział);
        textView.setBackgroundResource(R.drawable.fancy_text_selector);
        GridView gridview = (GridView) findViewById(R.id.gridview);
        gridview.setNumColumns(4);
        String[] tekstyadapter = { 
         "40001-40500", "40501-41000", "41001-41500",  "41501-42000",  
         "42001-42500", "42501-43000", "43001-43500",  "43501-44000", 
         "44001-44500", "44501-45000",  "45001-45500",  "45501-46000",
         "46001-46500", "46501-47000", "47001-47500",  "47501-48000",
         "48001-48500", "48501-49000", "49001-49500",  "49501-50000"
             };    
        gridview.setAdapter(new TextViewAdapterek(this,przekazanypowiekszenie,tekstyadapter));
   int[] valuesid = new int[] {40001,40501, 41001,41501,
                               42001,42501, 43001,43501,
                               44001,44501, 45001,45501,
                               46001,46501, 47001,47501,
                               48001,48501, 49001,49501};    
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
           public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        Intent intent = new Intent(getBaseContext(), DirectB.class);
        intent.putExtra("zakresid", valuesid[position]);    
        intent.putExtra("mylang", przekazanylang);
        intent.putExtra("metryka", przekazanymetryka);
        intent.putExtra("powiekszenie", przekazanypowiekszenie);  
        startActivity(intent);    
        finish();
                        }    
        });
 }
if (przekazanyzakresid == 50000)
 {    
        TextView textView  = (TextView) findViewById(R.id.textview);
        textView.setTextSize(przekazanypowiekszenie*12);  
        textView.setText(wybierzdział);
        textView.setBackgroundResource(R.drawable.fancy_text_selector);
        GridView gridview = (GridView) findViewById(R.id.gridview);
        // Four cells in two columns; the last label ends at 51556 instead of a multiple of 500.
        gridview.setNumColumns(2);
        String[] tekstyadapter = {
        "50001-50500", "50501-51000", "51001-51500", "51501-51556"    
             };    
   // Position 3 sends 51501.
   int[] valuesid = new int[] {50001,50501, 51001,51501 };           
        gridview.setAdapter(new TextViewAdapterek(this,przekazanypowiekszenie,tekstyadapter));
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
           public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        Intent intent = new Intent(getBaseContext(), DirectB.class);
        intent.putExtra("zakresid", valuesid[position]);    
        intent.putExtra("mylang", przekazanylang);
        intent.putExtra("metryka", przekazanymetryka);
        intent.putExtra("powiekszenie", przekazanypowiekszenie);  
        startActivity(intent);    
        finish();
                        }    
        });
 }
            
}   // end onCreate(
    
            /**
             * Relabels three items for the active language; any code without a block keeps the
             * titles from the menu resource, as do items not set here.
             */
            @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.numery, menu);
        // findItem assumes these ids exist in R.menu.numery; setTitle on a missing item would
        // throw.
        if (przekazanylang.equals("pl"))
        {
            menu.findItem(R.id.mpart).setTitle("Struktura");
            menu.findItem(R.id.msearch).setTitle("Szukaj");
            menu.findItem(R.id.mbookmark).setTitle("Zakładki");
            }
    if (przekazanylang.equals("en"))
    {
        menu.findItem(R.id.mpart).setTitle("Structure");
        menu.findItem(R.id.msearch).setTitle("Search");
        menu.findItem(R.id.mbookmark).setTitle("Bookmarks");
    }
    if (przekazanylang.equals("es"))
    {
        menu.findItem(R.id.mpart).setTitle("Estructura");
        menu.findItem(R.id.msearch).setTitle("Buscar");
        menu.findItem(R.id.mbookmark).setTitle("Marcadores");

    }
    if (przekazanylang.equals("fr"))
    {
        menu.findItem(R.id.mpart).setTitle("Structure");
        menu.findItem(R.id.msearch).setTitle("Rechercher");
        menu.findItem(R.id.mbookmark).setTitle("Signets");
    }
    if (przekazanylang.equals("it"))
    {
        menu.findItem(R.id.mpart).setTitle("Struttura");
        menu.findItem(R.id.msearch).setTitle("Ricercare");
        menu.findItem(R.id.mbookmark).setTitle("Segnalibri");
    }
        // Returning true makes the menu appear.
        return true;
    }

    @Override
public boolean onOptionsItemSelected(MenuItem item) {
    // Each case builds an intent with the three shared extras, starts it and finishes this
    // activity, so screens replace one another instead of stacking.
    int id = item.getItemId();

    switch (id) {
            // DirectAA receives no zakresid, only language, metric and zoom.
            case R.id.mdirect:    Intent intenta = new Intent(this, DirectAA.class);    
     
        intenta.putExtra("mylang", przekazanylang); 
        intenta.putExtra("metryka", przekazanymetryka); 
        intenta.putExtra("powiekszenie", przekazanypowiekszenie);    
    startActivity(intenta);    
    finish();           
    break;        
    case R.id.mpart:    Intent intenth = new Intent(this, LevelA.class);    
                 
        intenth.putExtra("mylang", przekazanylang); 
        intenth.putExtra("metryka", przekazanymetryka); 
        intenth.putExtra("powiekszenie", przekazanypowiekszenie);    
    startActivity(intenth);
    finish();
    break;
                    case R.id.msearch:    Intent intentsearch = new Intent(this, Search.class);                     
                                    
        intentsearch.putExtra("mylang", przekazanylang); 
        intentsearch.putExtra("metryka", przekazanymetryka); 
        intentsearch.putExtra("powiekszenie", przekazanypowiekszenie);    
        startActivity(intentsearch);
        finish();
        break;
        case R.id.mbookmark:    Intent intent = new Intent(this, ListBookmarks.class);

            intent.putExtra("mylang", przekazanylang);
            intent.putExtra("metryka", przekazanymetryka);
            intent.putExtra("powiekszenie", przekazanypowiekszenie);
            startActivity(intent);
            finish();
            break;
        // Zoom in by restarting this screen with the same block and a larger factor; one tap from
        // 1.0 gives about 1.111, and a later minus tap (×0.9) brings it back to about 1.0.
        case R.id.mplus:    Intent intentup = new Intent(this, DirectA.class);                    
                
        intentup.putExtra("mylang", przekazanylang); 
        intentup.putExtra("metryka", przekazanymetryka); 
        intentup.putExtra("powiekszenie", przekazanypowiekszenie*1.1111112f);    // 1.1111112f ~ 1/0.9
        // zakresid must be passed on or the restarted screen would match no branch and show no
        // grid.
        intentup.putExtra("zakresid", przekazanyzakresid); 
        startActivity(intentup);
        finish();
        break;
        // Zoom out by 10 percent per tap: 1.0 becomes 0.9, then 0.81.
        case R.id.mminus:    Intent intentdown = new Intent(this, DirectA.class);                   
       
        intentdown.putExtra("mylang", przekazanylang); 
        intentdown.putExtra("metryka", przekazanymetryka); 
        intentdown.putExtra("powiekszenie", przekazanypowiekszenie*0.9f);  
        intentdown.putExtra("zakresid", przekazanyzakresid);
        startActivity(intentdown);
        finish();
        break;
    // Opens the address in whatever app handles ACTION_VIEW for it, then closes this screen, so
    // going back does not return here.
    case R.id.mabout:   
    String url="http://www.corpusthomisticum.org/";
    startActivity(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url)));
    finish();
     break;
            
    // Ids not listed here, such as ones the system adds, go to the base class, whose result is
    // returned as is.
    default:
        // If we got here, the user's action was not recognized.
        // Invoke the superclass to handle it.
        return super.onOptionsItemSelected(item);

    }
    // Reached only by the handled cases after break, telling the framework the selection was
    // consumed.
    return true;
}

}  // end class
