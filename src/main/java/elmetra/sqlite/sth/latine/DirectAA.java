/*
 * Shows the entry screen for choosing a CT index range. It reads a language code, a metric and a
 * zoom factor from the launching Intent, picks interface strings for one of five language codes,
 * and fills a two-column grid with four range labels. Tapping a cell starts DirectA with the
 * matching id from valuesid and closes this screen. Options-menu items either relaunch this
 * activity (with the zoom scaled up, scaled down or unchanged) or pass the same three extras to
 * LevelA, Search or ListBookmarks, finishing this one each time. The menu callbacks read fields
 * that onCreate sets, so they depend on onCreate having run first, which the Activity lifecycle
 * ensures.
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

/**
 * Every navigation path calls finish() after starting the next screen, and onCreate reads nothing
 * from savedInstanceState. State therefore carries between screens only through Intent extras.
 */
public class DirectAA extends Activity {

    /**
     * Language code from the "mylang" extra. It is compared against pl, en, es, fr and it, and
     * passed on unchanged to each app activity started from here.
     */
    String przekazanylang;
    /**
     * Both fields stay 0f when their extras are absent, and a zero zoom then makes the text sizes
     * set here 0. The metric is only read and passed on in this class and never affects layout.
     */
    float przekazanymetryka, przekazanypowiekszenie;
    /**
     * Localized labels chosen in onCreate; wybierzdział becomes the heading text of R.id.textview.
     */
    String wybierzdział,wybierzwyszukiwanie,mnumery,mdzialy,mszukaj,tkluczowe,oautorze,wskazowkazakladki,mzakladki,tnumery,tzakladki;





    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Intent intent = getIntent();
        // Each extra is read only when its key is present, so a missing key leaves the field at
        // its Java default instead of failing.
        if (intent.hasExtra("mylang")) {
            przekazanylang = intent.getExtras().getString("mylang");
        }
        if (intent.hasExtra("metryka")) {
            przekazanymetryka = intent.getExtras().getFloat("metryka");
        }
        if (intent.hasExtra("powiekszenie")) {
            przekazanypowiekszenie = intent.getExtras().getFloat("powiekszenie");
        }
        // *********** LANG **********************
        wybierzdział = "WYBIERZ:";
        // These defaults apply before any language match. If the code is none of the five handled
        // below, they remain: the about text and menu labels stay empty and the title is not
        // changed.
        wybierzwyszukiwanie = "LUB WYBIERZ WYSZUKIWANIE WG:";
        tnumery = "indeksu CT";
        tkluczowe = "słowa kluczowego";
        oautorze = "";
        mnumery = "";
        mdzialy = "";
        mszukaj = "";
        mzakladki = "Zakładki";
        wskazowkazakladki = "DODAJ nowe zakładki\nprzez kliknięcie na tekst\nw interfejsie WYNIK";
        // The "mylang" extra is a precondition here, because equals is called on przekazanylang,
        // which is null when that extra was absent. The branches are independent ifs, but at most
        // one can match a given code.
        if (przekazanylang.equals("pl")){
            setTitle("Indeksy CT");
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
        if (przekazanylang.equals("en")){
            setTitle("Indexes CT");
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
        if (przekazanylang.equals("es")){
            setTitle("Indices CT");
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
        if (przekazanylang.equals("fr")){
            setTitle("Indexes CT");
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
        if (przekazanylang.equals("it")){
            setTitle("Indici CT");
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



        // *********** LANG **********************


        setContentView(R.layout.directa);


        // ranges shown in the grid and the start ids passed on for each
        final String[] values = { "<30001", "30001-40000", "40001-50000"  , ">50000" };
        // Indexed by grid position in onItemClick, so it must keep the same length and order as
        // values. For example, tapping the second cell (position 1, label "30001-40000") sends
        // zakresid 30000.
        final int[] valuesid = {20000,30000,40000,50000};










        // TextView0
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // Runs only on API levels above UPSIDE_DOWN_CAKE (34); on older devices textview0
            // keeps whatever its layout defines. Its size is 20 times the zoom, so 20 at zoom 1.0
            // and 30 at 1.5.
            TextView tvz = (TextView)findViewById (R.id.textview0);
            tvz.setTextSize( 20f * przekazanypowiekszenie);
            tvz.setText ( "\n STh \n" );
            tvz.setGravity(Gravity.CENTER_HORIZONTAL);
            tvz.setBackgroundResource(R.drawable.fancy_text_selector);
        }
        // koniec TextView0



        // ########### TextView #################  WYBIERZ INDEKSY CT #########################################
        // Locate the TextView
        TextView tv12 = (TextView)findViewById (R.id.textview);

            // The heading size scales with the zoom factor: 12 at zoom 1.0 and 18 at 1.5.
            tv12.setTextSize(przekazanypowiekszenie*12f);

            tv12.setText( wybierzdział );
            tv12.setBackgroundResource(R.drawable.fancy_text_selector);

        // ########### TextView end #################  WYBIERZ INDEKS CT #########################################


        // *******  GridView sth ********************************
        GridView gridview = (GridView) findViewById(R.id.gridview);
        // Two columns for the four labels give a 2 by 2 grid.
        gridview.setNumColumns(2);
        // The adapter receives the zoom factor along with the labels, so the cell text can scale
        // with the rest of the screen.
        gridview.setAdapter(new TextViewAdapterek(this,przekazanypowiekszenie,values));


        // setOnItemClickListener
        gridview.setOnItemClickListener( new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick( AdapterView<?> parent, View view, int position, long id )
            {
                // The range id and the three shared extras travel to DirectA. finish() then
                // removes this screen, so Back does not return to it.
                Intent intent = new Intent(getBaseContext(), DirectA.class);
                intent.putExtra("zakresid", valuesid[position]);
                intent.putExtra("mylang", przekazanylang);
                intent.putExtra("metryka", przekazanymetryka);
                intent.putExtra("powiekszenie", przekazanypowiekszenie);
                startActivity(intent);
                finish();

            }
        });


    }




    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // Only mpart, msearch and mbookmark are relabelled per language; other items in
        // R.menu.numery keep their resource titles. All three also keep them when the code matches
        // none of the five, and this method too requires a non-null language code.
        getMenuInflater().inflate(R.menu.numery, menu);
        if (przekazanylang.equals("pl")){
            menu.findItem(R.id.mpart).setTitle("Struktura");
            menu.findItem(R.id.msearch).setTitle("Szukaj");
            menu.findItem(R.id.mbookmark).setTitle("Zakładki");
        }
        if (przekazanylang.equals("en")){
            menu.findItem(R.id.mpart).setTitle("Structure");
            menu.findItem(R.id.msearch).setTitle("Search");
            menu.findItem(R.id.mbookmark).setTitle("Bookmarks");

        }
        if (przekazanylang.equals("es")){
            menu.findItem(R.id.mpart).setTitle("Estructura");
            menu.findItem(R.id.msearch).setTitle("Buscar");
            menu.findItem(R.id.mbookmark).setTitle("Marcadores");
        }
        if (przekazanylang.equals("fr")){
            menu.findItem(R.id.mpart).setTitle("Structure");
            menu.findItem(R.id.msearch).setTitle("Rechercher");
            menu.findItem(R.id.mbookmark).setTitle("Signets");
        }
        if (przekazanylang.equals("it")){
            menu.findItem(R.id.mpart).setTitle("Struttura");
            menu.findItem(R.id.msearch).setTitle("Ricercare");
            menu.findItem(R.id.mbookmark).setTitle("Segnalibri");
        }
        // Returning true lets the inflated menu be displayed.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {

            // Zoom changes restart this activity instead of resizing views in place, so onCreate
            // recomputes every scaled size from the new factor.
            case R.id.mplus:
                Intent intentPlus= new Intent(this, DirectAA.class);
                intentPlus.putExtra("mylang",przekazanylang);
                intentPlus.putExtra("metryka",przekazanymetryka);
                // Scales the zoom up by 10/9. For example, 1.0 becomes about 1.111, which moves
                // the heading size from 12 to about 13.3.
                intentPlus.putExtra("powiekszenie",przekazanypowiekszenie*10f/9f);
                startActivity(intentPlus);
                finish();
                return true;

            case R.id.mminus:
                Intent intentMinus= new Intent(this, DirectAA.class);
                intentMinus.putExtra("mylang",przekazanylang);
                intentMinus.putExtra("metryka",przekazanymetryka);
                // Scales the zoom by 9/10, the inverse of mplus, so one plus followed by one minus
                // returns to the starting zoom up to float rounding. For example, 1.0 becomes 0.9.
                intentMinus.putExtra("powiekszenie",przekazanypowiekszenie*9f/10f);
                startActivity(intentMinus);
                finish();
                return true;

            // NUMERY CT --------------------------------------------------------------------------
            case R.id.mdirect:
                // Relaunches this same screen with unchanged extras, which resets it to its
                // initial state.
                Intent intentNUMERY = new Intent(this, DirectAA.class);
                intentNUMERY.putExtra("mylang",przekazanylang );
                intentNUMERY.putExtra("metryka" , przekazanymetryka );
                intentNUMERY.putExtra("powiekszenie" , przekazanypowiekszenie  );
                startActivity(intentNUMERY);
                finish();
                return true;

            // CZĘŚĆ --------------------------------------------------------------------------
            case R.id.mpart:
                // Opens the structure browser with the same language, metric and zoom and closes
                // this screen.
                Intent intentCZESC = new Intent(this, LevelA.class);
                intentCZESC.putExtra("mylang",przekazanylang );
                intentCZESC.putExtra("metryka" , przekazanymetryka );
                intentCZESC.putExtra("powiekszenie" , przekazanypowiekszenie  );
                startActivity(intentCZESC);
                finish();
                return true;


            // SZUKAJ --------------------------------------------------------------------------
            case R.id.msearch:
                // Opens the search screen with the same three extras and closes this screen.
                Intent intentSZUKAJ = new Intent(this, Search.class);
                intentSZUKAJ.putExtra("mylang",przekazanylang );
                intentSZUKAJ.putExtra("metryka" , przekazanymetryka );
                intentSZUKAJ.putExtra("powiekszenie" , przekazanypowiekszenie  );
                startActivity(intentSZUKAJ);
                finish();
                return true;



            // Menu WWW --------------------------------------------------------------------------
            case R.id.mabout:
                Uri uriWWW = Uri.parse("http://www.corpusthomisticum.org/");
                // Hands the URI to whatever app handles ACTION_VIEW and closes this screen. No
                // language or zoom extras are sent.
                Intent intentWWW = new Intent(Intent.ACTION_VIEW, uriWWW);
                startActivity(intentWWW);
                finish();
                return true;

            // Menu bookmark --------------------------------------------------------------------------
            case R.id.mbookmark:
                // Opens the bookmark list with the same three extras and closes this screen.
                Intent intentBOOKMARK = new Intent(this, ListBookmarks.class);
                intentBOOKMARK.putExtra("mylang",przekazanylang );
                intentBOOKMARK.putExtra("metryka" , przekazanymetryka );
                intentBOOKMARK.putExtra("powiekszenie" , przekazanypowiekszenie  );
                startActivity(intentBOOKMARK);
                finish();
                return true;

            default:
                // Items not handled above, such as any other ids in the menu resource, fall
                // through to the Activity implementation.
                return super.onOptionsItemSelected(item);
        }
    }

}
