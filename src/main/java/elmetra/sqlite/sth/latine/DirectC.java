/*
 * Shows a six-column grid of consecutive CT index numbers taken from a range passed in the
 * starting Intent. Tapping a number looks up its table-of-contents rows through DatabaseHandler
 * and opens Result for the first one. The language code, metric and zoom factor arrive as extras
 * and are forwarded to every activity started here, so these settings carry through navigation.
 * The options menu is relabelled by language, and each item either moves to another screen or
 * restarts this activity with a scaled zoom, finishing the current instance each time.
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

import java.util.Iterator;
import java.util.List;

public class DirectC extends Activity {
    /**
     * Inclusive bounds of the numbers shown, read from extras in onCreate; if an extra is absent
     * its field stays 0, so with neither present the grid holds the single number 0.
     */
    int przekazanyzakresbegin;
    int przekazanyzakresend;
    /**
     * Language code compared with equals in onCreate and onCreateOptionsMenu, so the "mylang"
     * extra is required: without it this stays null and the first comparison throws
     * NullPointerException.
     */
    String przekazanylang;
    /**
     * Not used for display here; it is only handed on unchanged to the activities this one starts.
     */
    float przekazanymetryka;
    /**
     * Zoom factor multiplied into text sizes here and passed on; without the extra it is 0, which
     * gives text size 0.
     */
    float przekazanypowiekszenie;
    String mdzialy;
    String mnumery;
    String mzakladki;
    String mszukaj;
    String oautorze;
    /**
     * The only label string in this class that reaches the screen, as the text of the heading
     * view.
     */
    String wybierzdział;

    String wybierzwyszukiwanie;
    String tnumery;
    String tkluczowe;
    String wskazowkazakladki;


    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();

        if (intent.hasExtra("mylang")) {
            przekazanylang=intent.getExtras().getString("mylang");
        }
        if (intent.hasExtra("metryka")) {
            przekazanymetryka=intent.getExtras().getFloat("metryka");
        }
        if (intent.hasExtra("powiekszenie")) {
            przekazanypowiekszenie=intent.getExtras().getFloat("powiekszenie");
        }

        // Polish defaults are set before the language checks, so a code none of the branches
        // matches still gets these labels, but setTitle is never called for it.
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

        // The branches are separate ifs, not else-ifs, but at most one can match because the codes
        // are distinct.
        if (przekazanylang.equals("pl")) {

        setTitle("Indeksy CT");
        wybierzdział="WYBIERZ:";
        wybierzwyszukiwanie="LUB WYBIERZ WYSZUKIWANIE WG:";
        tnumery="indeksu CT";
        tkluczowe="słowa kluczowego";
        oautorze="Program napisany przez\nBrata z Polskiej Prowincji \nOO. Dominikanów";
        mnumery="Indeksy CT ";
        mdzialy="Struktura ";
        mszukaj="Szukaj ";
        mzakladki="Zakładki";
        wskazowkazakladki="DODAJ nowe zakładki\nprzez kliknięcie na tekst\nw interfejsie WYNIK";}

        if (przekazanylang.equals("en")) {

        setTitle("Indexes CT");
        wybierzdział="SELECT:";
        wybierzwyszukiwanie="OR SEARCH";
        tnumery="by index CT";
        tkluczowe="by keyword";
        oautorze="This application is written \n by a brother \nfrom the Polish Province \nof the Order of Preachers.";
        mnumery="Indexes CT ";
        mdzialy="Structure ";
        mszukaj="Search ";
        mzakladki="Bookmarks";
        wskazowkazakladki="Add new bookmark \nby clicking on a text\n in the interface RESULT";}

	 if (przekazanylang.equals("es")) {

        setTitle("Indices CT");
        wybierzdział="SELECCIONE:";
        wybierzwyszukiwanie="O BUSCAR";
        tnumery="por indice CT";
        tkluczowe="por palabra clave";
        oautorze="Esta aplicación ha sido escrito\n por un hermano de la Provincia de Polonia\n de la Orden de Predicadores.";
        mnumery="Indices CT ";
        mdzialy="Estructura ";
        mszukaj="Buscar ";
        mzakladki="Marcadores";
        wskazowkazakladki="Añadir nuevo marcador \nhaciendo clic en un texto\nde la interfaz RESULTADO";}

	 if (przekazanylang.equals("fr")) {
        setTitle("Indexes CT");
        wybierzdział="SELECTIONNER:";
        wybierzwyszukiwanie="OU RECHERCHER";
        tnumery="par index CT";
        tkluczowe="par mot clé";
        oautorze="Cette application est écrite \npar un frère de la Province de Pologne \n de l'Ordre des Prêcheurs.";
        mnumery="Indexes CT ";
        mdzialy="Structure ";
        mszukaj="Rechercher ";
        mzakladki="Signets";
        wskazowkazakladki="Ajouter un signet \nen cliquant sur un texte\n dans l'interface RESULTAT";}

	 if (przekazanylang.equals("it")) {
        setTitle("Indici CT");
        wybierzdział="SELEZIONARE:";
        wybierzwyszukiwanie="O RICERCARE";
        tnumery="per indice CT";
        tkluczowe="per parola chiave";
        oautorze="Questa applicazione è scritto \nda un frate di Provincia della Polonia\n dell'Ordine dei Predicatori.";
        mnumery="Indici CT ";
        mdzialy="Struttura ";
        mszukaj="Ricercare ";
        mzakladki="Segnalibri";
        wskazowkazakladki="Aggiungere nuovo segnalibro \ncliccando su un testo \nnell'interfaccia RISULTATO";}

        // The layout must be set before the findViewById calls below, or they would return null.
        setContentView(R.layout.directc);
        if (intent.hasExtra("zakresbegin")) {
            przekazanyzakresbegin=intent.getExtras().getInt("zakresbegin");
        }
        if (intent.hasExtra("zakresend")) {
            przekazanyzakresend=intent.getExtras().getInt("zakresend");
        }
        // The array size is end minus begin plus one, e.g. begin 1 and end 12 give 12 cells. End
        // equal to begin minus one gives an empty grid, and anything lower makes the size negative
        // and throws NegativeArraySizeException.
        int[] valuesid = new int[przekazanyzakresend-przekazanyzakresbegin+1];
        String[] values = new String[valuesid.length];
        for (int i = 0; i < valuesid.length; i++) {
            // valuesid keeps the numbers for the click handler and values holds their text for the
            // adapter, so a grid position indexes both arrays the same way.
            valuesid[i]=i+przekazanyzakresbegin;
            values[i] = Integer.toString(valuesid[i]);
        }
        // Only on API levels above UPSIDE_DOWN_CAKE (34) does the top view get its header text and
        // background; on older levels it keeps whatever the layout gives it.
        if (Build.VERSION.SDK_INT>Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            TextView tv0=(TextView) this.findViewById(R.id.textview0);
            // The header is 20 times the zoom, e.g. zoom 1.0 gives 20 sp and zoom 1.1 gives 22 sp;
            // the label below uses 12 times the zoom.
            tv0.setTextSize(przekazanypowiekszenie*20);
            tv0.setText("\n STh \n");
            tv0.setGravity(Gravity.CENTER_HORIZONTAL);
            tv0.setBackgroundResource(R.drawable.fancy_text_selector);
        }

        final TextView tv=(TextView) this.findViewById(R.id.textview);
        tv.setTextSize(przekazanypowiekszenie*12);
        tv.setText(wybierzdział);
        tv.setBackgroundResource(R.drawable.fancy_text_selector);


        final GridView gridView = (GridView) findViewById(R.id.gridview);
        // Six columns, so the 12 numbers of the example range fill two rows.
        gridView.setNumColumns(6);
        gridView.setAdapter(new TextViewAdapterek(this,przekazanypowiekszenie,values));

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> a, View v, int position,
                                    long id) {
                // A fresh handler is opened for each tap and closed right after the single query;
                // the returned list is read only after the close.
                DatabaseHandler db=new DatabaseHandler(getBaseContext());
                final List<Direct> tabcontentidcth;
                tabcontentidcth = db.getTabcontentidforcth(valuesid[position]);

                db.close();
                int[] intacontentidcth;
                // The id array is sized from the list and filled in iteration order, with idizka
                // as the write index.
                intacontentidcth = new int[tabcontentidcth.size()];
                int idizka=0;
                Iterator<Direct> iterator;
                iterator = tabcontentidcth.iterator();
                while (iterator.hasNext()) {
                    Direct direct = iterator.next();
                    intacontentidcth[idizka] = direct.gettabcontentid();
                    idizka++;
                }
                // A number with no rows opens nothing.
                if (intacontentidcth.length == 0) {
                    return;
                }
                Intent intent = new Intent(getBaseContext(), Result.class);
                // Only the first matching row is passed on.
                intent.putExtra("id",intacontentidcth[0]);

                intent.putExtra("mylang",przekazanylang);
                intent.putExtra("metryka",przekazanymetryka);
                intent.putExtra("powiekszenie",przekazanypowiekszenie);
                // A fixed value of 3 is always sent under "sizik" together with the forwarded
                // settings.
                intent.putExtra("sizik",3);
                startActivity(intent);
            }
        });
    }



    /**
     * The menu resource is inflated first so the three items exist before they are retitled; with
     * an unmatched language code they keep their resource titles. Returning true makes the menu
     * show.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.numery, menu);
        if (przekazanylang.equals("pl")) {
            menu.findItem(R.id.mpart).setTitle("Struktura");
            menu.findItem(R.id.msearch).setTitle("Szukaj");
            menu.findItem(R.id.mbookmark).setTitle("Zakładki");}

        if (przekazanylang.equals("en")) {
            menu.findItem(R.id.mpart).setTitle("Structure");
            menu.findItem(R.id.msearch).setTitle("Search");
            menu.findItem(R.id.mbookmark).setTitle("Bookmarks");}

        if (przekazanylang.equals("es")) {
            menu.findItem(R.id.mpart).setTitle("Estructura");
            menu.findItem(R.id.msearch).setTitle("Buscar");
            menu.findItem(R.id.mbookmark).setTitle("Marcadores");}

        if (przekazanylang.equals("fr")) {
            menu.findItem(R.id.mpart).setTitle("Structure");
            menu.findItem(R.id.msearch).setTitle("Rechercher");
            menu.findItem(R.id.mbookmark).setTitle("Signets");}

        if (przekazanylang.equals("it")) {
            menu.findItem(R.id.mpart).setTitle("Struttura");
            menu.findItem(R.id.msearch).setTitle("Ricercare");
            menu.findItem(R.id.mbookmark).setTitle("Segnalibri");}
        return true;
    }

    /**
     * Every handled case calls finish() after starting its target, so this screen is not left
     * behind on the back stack.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        Intent intent;
        switch (item.getItemId()) {
            case R.id.mabout:
                // Opens the project web page through ACTION_VIEW, normally in a browser, and then
                // closes this screen.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://www.corpusthomisticum.org/")));
                finish();
                return true;
            case R.id.mdirect:
                // Only language, metric and zoom are forwarded here; the number range is not.
                intent = new Intent(this, DirectAA.class);

                intent.putExtra("mylang",przekazanylang);
                intent.putExtra("metryka",przekazanymetryka);
                intent.putExtra("powiekszenie", przekazanypowiekszenie);
                startActivity(intent);
                finish();
                return true;
            case R.id.mpart:
                intent = new Intent(this, LevelA.class);

                intent.putExtra("mylang",przekazanylang);
                intent.putExtra("metryka",przekazanymetryka);
                intent.putExtra("powiekszenie", przekazanypowiekszenie);
                startActivity(intent);
                finish();
                return true;
            case R.id.msearch:
                intent = new Intent(this, Search.class);

                intent.putExtra("mylang",przekazanylang);
                intent.putExtra("metryka",przekazanymetryka);
                intent.putExtra("powiekszenie", przekazanypowiekszenie);
                startActivity(intent);
                finish();
                return true;
            case R.id.mbookmark:
                intent = new Intent(this, ListBookmarks.class);

                intent.putExtra("mylang",przekazanylang);
                intent.putExtra("metryka",przekazanymetryka);
                intent.putExtra("powiekszenie", przekazanypowiekszenie);
                startActivity(intent);
                finish();
                return true;
            case R.id.mplus:
                // Zoom-in restarts this same activity with the range unchanged and the zoom
                // multiplied by 1.1111111111, e.g. 1.0 becomes about 1.111. A following zoom-out
                // multiplies by 0.9 and brings it back to about 1.0, so the two steps roughly
                // cancel.
                intent = new Intent(this, DirectC.class);

                intent.putExtra("mylang",przekazanylang);
                intent.putExtra("metryka",przekazanymetryka);
                intent.putExtra("powiekszenie", przekazanypowiekszenie*1.1111111111f);
                intent.putExtra("zakresbegin", przekazanyzakresbegin);
                intent.putExtra("zakresend",przekazanyzakresend);
                startActivity(intent);
                finish();
                return true;
            case R.id.mminus:
                intent = new Intent(this, DirectC.class);

                intent.putExtra("mylang",przekazanylang);
                intent.putExtra("metryka",przekazanymetryka);
                intent.putExtra("powiekszenie", przekazanypowiekszenie* 0.9f);
                intent.putExtra("zakresbegin", przekazanyzakresbegin);
                intent.putExtra("zakresend",przekazanyzakresend);
                startActivity(intent);
                finish();
                return true;

            default:
                // Any other item id is left to the framework's default handling.
                return super.onOptionsItemSelected(item);
        }

    }
}
