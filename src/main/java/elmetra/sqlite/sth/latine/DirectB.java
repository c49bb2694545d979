/*
 * Shows a grid of numbered id ranges for a starting id passed in by the caller, and opens DirectC
 * for whichever range is tapped. onCreate reads the language, metric and zoom extras and picks
 * localized labels. It then builds either a fixed nine-range list for start 28001 or ranges 35 ids
 * wide computed from any larger start. Every navigation, whether a grid tap or a menu choice,
 * forwards language, metric and zoom in the next intent and then finishes this activity, so these
 * settings travel with each intent rather than being stored. The options menu retitles its items
 * per language and restarts this activity with a scaled zoom for the plus and minus items.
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
 * Select toplevel direct segments
 */
public class DirectB extends Activity {

    /**
     * Language code from the "mylang" extra. Its equals checks in onCreate and onCreateOptionsMenu
     * choose the label set, and a code other than pl, en, es, fr or it keeps the defaults assigned
     * first.
     */
    String przekazanylang;
    /**
     * The metric is only passed on unchanged to the next activity. The zoom factor multiplies text
     * sizes (12 for the label, 20 for the heading) and is scaled by the plus and minus menu items.
     */
    float przekazanymetryka, przekazanypowiekszenie;
    /**
     * Localized label strings, filled in onCreate from the language code.
     */
    String wybierzdział, wybierzwyszukiwanie, oautorze, tnumery, tkluczowe, mnumery, mdzialy, mszukaj, mzakladki, wskazowkazakladki;
    /**
     * Starting id from the "zakresid" extra. It stays 0 when the extra is absent, and then neither
     * grid branch below runs.
     */
    int przekazanyzakresid;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent it = getIntent();
        if (it.hasExtra("mylang")) {
            przekazanylang = it.getExtras().getString("mylang");
        }
        if (it.hasExtra("metryka")) {
            przekazanymetryka = it.getExtras().getFloat("metryka");
        }
        if (it.hasExtra("powiekszenie")) {
            przekazanypowiekszenie = it.getExtras().getFloat("powiekszenie");
        }
        // Defaults are assigned before the language checks so that every label has a value even
        // when the code matches none of them.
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
        if (przekazanylang.equals("pl")) {
            setTitle("Indeksy CT");
            wybierzdział = "WYBIERZ:";
            wybierzwyszukiwanie = "LUB WYBIERZ WYSZUKIWANIE WG:";
            tnumery = "indeksu CT";
            tkluczowe = "słowa kluczowego";
            oautorze =
                    "Program napisany przez\nBrata z Polskiej Prowincji \nOO. Dominikanów";
            mnumery = "Indeksy CT ";
            mdzialy = "Struktura ";
            mszukaj = "Szukaj ";
            mzakladki = "Zakładki";
            wskazowkazakladki = "DODAJ nowe zakładki\nprzez kliknięcie na tekst\nw interfejsie WYNIK";
        }
        if (przekazanylang.equals("en")) {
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
        if (przekazanylang.equals("es")) {
            setTitle("Indices CT");
            wybierzdział = "SELECCIONE:";
            wybierzwyszukiwanie = "O BUSCAR";
            tnumery = "por indice CT";
            tkluczowe = "por palabra clave";
            oautorze =
                    "Esta aplicación ha sido escrito\n por un hermano de la Provincia de Polonia\n de la Orden de Predicadores.";
            mnumery = "Indices CT ";
            mdzialy = "Estructura ";
            mszukaj = "Buscar ";
            mzakladki = "Marcadores";
            wskazowkazakladki = "Añadir nuevo marcador \nhaciendo clic en un texto\nde la interfaz RESULTADO";
        }
        if (przekazanylang.equals("fr")) {
            setTitle("Indexes CT");
            wybierzdział = "SELECTIONNER:";
            wybierzwyszukiwanie = "OU RECHERCHER";
            tnumery = "par index CT";
            tkluczowe = "par mot clé";
            oautorze =
                    "Cette application est écrite \npar un frère de la Province de Pologne \n de l'Ordre des Prêcheurs.";
            mnumery = "Indexes CT ";
            mdzialy = "Structure ";
            mszukaj = "Rechercher ";
            mzakladki = "Signets";
            wskazowkazakladki = "Ajouter un signet \nen cliquant sur un texte\n dans l'interface RESULTAT";
        }
        if (przekazanylang.equals("it")) {
            setTitle("Indici CT");
            wybierzdział = "SELEZIONARE:";
            wybierzwyszukiwanie = "O RICERCARE";
            tnumery = "per indice CT";
            tkluczowe = "per parola chiave";
            oautorze =
                    "Questa applicazione è scritto \nda un frate di Provincia della Polonia\n dell'Ordine dei Predicatori.";
            mnumery = "Indici CT ";
            mdzialy = "Struttura ";
            mszukaj = "Ricercare ";
            mzakladki = "Segnalibri";
            wskazowkazakladki = "Aggiungere nuovo segnalibro \ncliccando su un testo \nnell'interfaccia RISULTATO";
        }

        // The layout must be set before the findViewById calls below, or those lookups find no
        // views.
        setContentView(R.layout.directb);

        if (it.hasExtra("zakresid")) {
            przekazanyzakresid = it.getExtras().getInt("zakresid");
        }

        // Start 28001 gets hand-written ranges. The first range begins at 28231, not at 28001, and
        // the last one, 28491-28500, holds only ten ids.
        if (przekazanyzakresid == 28001) {
            // Fixed list of ranges for this starting id
            String[] mynumbery = {"28231-28245", "28246-28280", "28281-28315", "28316-28350",
                    "28351-28385", "28386-28420", "28421-28455", "28456-28490", "28491-28500"};

            // Extra "STh" heading on newer Android versions
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                // This heading is filled in only on SDK levels above UPSIDE_DOWN_CAKE, at 20 times
                // the zoom and centred. On older versions textview0 keeps whatever the layout
                // gives it.
                TextView myTextViewSTh =
                        (TextView) findViewById(R.id.textview0);
                myTextViewSTh.setTextSize(przekazanypowiekszenie * 20);
                myTextViewSTh.setText("\n STh \n");
                myTextViewSTh.setGravity(Gravity.CENTER_HORIZONTAL);
                myTextViewSTh.setBackgroundResource(R.drawable.fancy_text_selector);
            }
            TextView myTextView =
                    (TextView) findViewById(R.id.textview);
            myTextView.setTextSize(przekazanypowiekszenie * 12);
            myTextView.setText(wybierzdział);  // Wyłącznie WYBIERZ:
            myTextView.setBackgroundResource(R.drawable.fancy_text_selector);
            GridView g = (GridView) findViewById(R.id.gridview);
            g.setNumColumns(3);
            g.setAdapter(new TextViewAdapterek(this, przekazanypowiekszenie,
                    mynumbery));
            // These arrays run parallel to mynumbery. Grid position i maps to the inclusive range
            // valuesidbegin[i] to valuesidend[i], whose label is mynumbery[i], so all three arrays
            // must keep the same order and length.
            final int[] valuesidbegin = {28231, 28246, 28281, 28316, 28351,
                    28386, 28421, 28456, 28491};
            final int[] valuesidend =   {28245, 28280, 28315, 28350, 28385,
                    28420, 28455, 28490, 28500};
            g.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The intent carries the inclusive range plus the three shared settings.
                    // finish() closes this grid once DirectC has been started.
                    Intent intent = new Intent(getBaseContext(), DirectC.class);
                    intent.putExtra("zakresbegin", valuesidbegin[position]);
                    intent.putExtra("zakresend", valuesidend[position]);
                    intent.putExtra("mylang", przekazanylang);
                    intent.putExtra("metryka", przekazanymetryka);
                    intent.putExtra("powiekszenie", przekazanypowiekszenie);
                    startActivity(intent);
                    finish();
                }
            });
        }

        // Any larger start gets ranges computed from it, each 35 ids wide, with at most 15 ranges
        // and no range reaching past 500 ids after the start.
        if (przekazanyzakresid > 28001) {
            // Split the ids from przekazanyzakresid on into segments of 35
            int ileOdcinkowBylo = 15;
            // This is the first id of the last segment if all 15 were kept. For start 28501 it is
            // 14*35+28501 = 28991.
            int ostatniNumerNastepnegoOdcinka = (ileOdcinkowBylo - 1) * 35 + przekazanyzakresid;

            // The loop drops segments until the last one starts at or below 51556. For start 51501
            // it stops at 2 segments, whose last start is 51536.
            for (; ostatniNumerNastepnegoOdcinka > 51556; ) { // ostatnie ID dostępnego odcinka
                ileOdcinkowBylo = ileOdcinkowBylo - 1;
                ostatniNumerNastepnegoOdcinka = (ileOdcinkowBylo - 1) * 35 + przekazanyzakresid;
            }
            // Segment boundaries, 35 ids apart, at most 500 past the start
            int[] numeryzakresow = new int[ileOdcinkowBylo + 1];
            String[] mynumbery = new String[ileOdcinkowBylo];
            final int[] valuesidbegin = new int[ileOdcinkowBylo];
            final int[] valuesidend = new int[ileOdcinkowBylo];

            // There are count+1 boundaries, and each pair of neighbours encloses one segment. The
            // cap at start+500 shortens the final segment. For start 28501, i=15 gives 29026,
            // which is capped to 29001, so the last range is 28991-29000.
            for (int i = 0; i < ileOdcinkowBylo + 1; i++) {
                numeryzakresow[i] = przekazanyzakresid + i * 35;
                if (numeryzakresow[i] > 500 + przekazanyzakresid) {
                    numeryzakresow[i] = 500 + przekazanyzakresid;
                }
                // Near the end of the ids the final boundary is forced to 51557. For start 51501
                // the boundaries 51501, 51536 and 51571 become 51501, 51536 and 51557, giving the
                // ranges 51501-51535 and 51536-51556.
                if (ostatniNumerNastepnegoOdcinka < 51556 && i == ileOdcinkowBylo) {
                    if (przekazanyzakresid > 51500) {
                        numeryzakresow[i] = 51557; // 51556 to ostatnie ID dostępnego odcinka
                    }
                }
            }
            // Each range ends one below the next boundary, so the ranges are inclusive, adjacent
            // and do not overlap.
            for (int i = 0; i < ileOdcinkowBylo; i++) {
                mynumbery[i] = (Integer.toString(numeryzakresow[i]) + "-" +
                        Integer.toString(numeryzakresow[i + 1] - 1));
                valuesidbegin[i] = numeryzakresow[i];
                valuesidend[i] = numeryzakresow[i + 1] - 1;
            }

            TextView myTextView =
                    (TextView) findViewById(R.id.textview);
            myTextView.setTextSize(przekazanypowiekszenie * 12);
            myTextView.setText(wybierzdział);
            myTextView.setBackgroundResource(R.drawable.fancy_text_selector);

            GridView g = (GridView) findViewById(R.id.gridview);
            g.setNumColumns(3);
            g.setAdapter(new TextViewAdapterek(this, przekazanypowiekszenie,
                    mynumbery));

            // Tap handling is the same as in the fixed branch and reads the computed parallel
            // arrays captured above.
            g.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(getBaseContext(), DirectC.class);
                    intent.putExtra("zakresbegin", valuesidbegin[position]);
                    intent.putExtra("zakresend", valuesidend[position]);
                    intent.putExtra("mylang", przekazanylang);
                    intent.putExtra("metryka", przekazanymetryka);
                    intent.putExtra("powiekszenie", przekazanypowiekszenie);
                    startActivity(intent);
                    finish();
                }
            });
        }
    }

    // Menu:
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu resource is inflated first and then three titles are replaced. A language that
        // matches none of the checks keeps the titles from the resource.
        getMenuInflater().inflate(R.menu.numery, menu);
        if (przekazanylang.equals("pl")) {
            menu.findItem(R.id.mpart).setTitle("Struktura");
            menu.findItem(R.id.msearch).setTitle("Szukaj");
            menu.findItem(R.id.mbookmark).setTitle("Zakładki");
        }
        if (przekazanylang.equals("en")) {
            menu.findItem(R.id.mpart).setTitle("Structure");
            menu.findItem(R.id.msearch).setTitle("Search");
            menu.findItem(R.id.mbookmark).setTitle("Bookmarks");
        }
        if (przekazanylang.equals("es")) {
            menu.findItem(R.id.mpart).setTitle("Estructura");
            menu.findItem(R.id.msearch).setTitle("Buscar");
            menu.findItem(R.id.mbookmark).setTitle("Marcadores");
        }
        if (przekazanylang.equals("fr")) {
            menu.findItem(R.id.mpart).setTitle("Structure");
            menu.findItem(R.id.msearch).setTitle("Rechercher");
            menu.findItem(R.id.mbookmark).setTitle("Signets");
        }
        if (przekazanylang.equals("it")) {
            menu.findItem(R.id.mpart).setTitle("Struttura");
            menu.findItem(R.id.msearch).setTitle("Ricercare");
            menu.findItem(R.id.mbookmark).setTitle("Segnalibri");
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each handled item starts another activity, finishes this one and returns true. Unhandled
        // ids fall through to the superclass.
        int idmenu = item.getItemId();
        if (idmenu == R.id.mabout) {
            // Opens the project's web page through ACTION_VIEW in whatever app handles it, then
            // closes this screen.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.corpusthomisticum.org/")));
            finish();
            return true;
        }
        if (idmenu == R.id.mplus) {
            Intent it = new Intent(this, DirectB.class);
            it.putExtra("mylang", przekazanylang);
            it.putExtra("metryka", przekazanymetryka);
            // 1.1111112 is close to 1/0.9, so plus followed by minus roughly restores the zoom:
            // 1.0 becomes 1.1111112, then 1.0000001. Passing zakresid makes the restarted activity
            // rebuild the same grid at the new size.
            it.putExtra("powiekszenie", przekazanypowiekszenie * 1.1111112F);
            it.putExtra("zakresid", przekazanyzakresid);
            startActivity(it);
            finish();
            return true;
        }

        if (idmenu == R.id.mminus) {
            Intent it = new Intent(this, DirectB.class);
            it.putExtra("mylang", przekazanylang);
            it.putExtra("metryka", przekazanymetryka);
            // Shrinks the zoom by ten percent, for example from 1.0 to 0.9, which turns the
            // 12-unit label into 10.8. The same starting id is passed so that the grid is rebuilt
            // unchanged.
            it.putExtra("powiekszenie", przekazanypowiekszenie * 0.9F);
            it.putExtra("zakresid", przekazanyzakresid);
            startActivity(it);
            finish();
            return true;
        }

        // The remaining destinations get only language, metric and zoom, without zakresid, because
        // they do not show this range grid.
        if (idmenu == R.id.mpart) {
            Intent it = new Intent(this, LevelA.class);
            it.putExtra("mylang", przekazanylang);
            it.putExtra("metryka", przekazanymetryka);
            it.putExtra("powiekszenie", przekazanypowiekszenie);
            startActivity(it);
            finish();
            return true;
        }

        if (idmenu == R.id.msearch) {
            // Uruchom activity Search
            Intent it = new Intent(this, Search.class);
            it.putExtra("mylang", przekazanylang);
            it.putExtra("metryka", przekazanymetryka);
            it.putExtra("powiekszenie", przekazanypowiekszenie);
            startActivity(it);
            finish();
            return true;
        }

        if (idmenu == R.id.mbookmark) {
            // Uruchom listę bookmarks:
            Intent it = new Intent(this, ListBookmarks.class);
            it.putExtra("mylang", przekazanylang);
            it.putExtra("metryka", przekazanymetryka);
            it.putExtra("powiekszenie", przekazanypowiekszenie);
            startActivity(it);
            finish();
            return true;
        }

        if (idmenu == R.id.mdirect) {
            Intent it = new Intent(this, DirectAA.class);
            it.putExtra("mylang", przekazanylang);
            it.putExtra("metryka", przekazanymetryka);
            it.putExtra("powiekszenie", przekazanypowiekszenie);
            startActivity(it);
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
