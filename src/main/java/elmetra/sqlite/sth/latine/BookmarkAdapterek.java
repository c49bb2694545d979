/*
 * Builds one row per bookmark for the ListBookmarks screen, reading each row's fields by position
 * from parallel arrays passed to the constructor. getView inflates a fresh row, sizes the name
 * from the sizik level and the zoom factor, and wires four click handlers. Tapping the name or the
 * time opens Result for the entry the bookmark points at. The two buttons open ModifBookmark or
 * DelBookmark for the bookmark itself. Each handler then finishes the hosting list, so the first
 * context must be that ListBookmarks instance.
 */
package elmetra.sqlite.sth.latine;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

public class BookmarkAdapterek extends BaseAdapter {

    /**
     * Display name for each row, passed through Html.fromHtml, so markup in it is rendered rather
     * than shown literally.
     */
    private final String[] ViewValuesnamebookmarks;
    /**
     * Time text per row, shown in red and passed unchanged to the edit and delete screens.
     */
    private final String[] ViewValuestimelog;
    /**
     * context is the list activity that gets finished after a tap, while dcontext is the one used
     * to start the next screen.
     */
    private Context context;
    private String przekazanylang;
    /**
     * Both values are forwarded in every intent, but only powiekszenie (copied into mmetryka)
     * scales the text here.
     */
    private Float przekazanymetryka, przekazanypowiekszenie;
    /**
     * esizik picks the text size level in getView, and przekazanysizik holds the same value for
     * forwarding to Result.
     */
    private int esizik, przekazanysizik;
    private Float mmetryka;
    private Context dcontext;

    /**
     * Bookmark ids, one per row; the length of this array sets the row count, so every other array
     * must be at least as long.
     */
    private final int[] ViewValuesId;
    /**
     * Id of the entry each bookmark points at, sent to Result as "id"; it is separate from the
     * bookmark's own id in ViewValuesId.
     */
    private final int[] ViewValuestabcontentid;
    private final Long[] ViewValuestimeseconds;

    public BookmarkAdapterek(String mylang, float metryka, float powiekszenie, int sizik, Context cncontext, Context dncontext, int[] idViewValues, int[] tabcontentidViewValues, Long[] timesecondsViewValues, String[] timelogViewValues, String[] namebookmarksViewValues) {
        this.context = cncontext;
        this.dcontext = dncontext;

        this.przekazanylang = mylang;
        this.przekazanymetryka = metryka;
        this.przekazanypowiekszenie = powiekszenie;
        this.esizik = sizik;

        this.ViewValuesId = idViewValues;
        this.ViewValuestabcontentid = tabcontentidViewValues;
        this.ViewValuestimeseconds = timesecondsViewValues;
        this.ViewValuestimelog = timelogViewValues;
        this.ViewValuesnamebookmarks = namebookmarksViewValues;

        this.przekazanysizik = sizik;
        this.mmetryka = przekazanypowiekszenie;
    }

    @Override
    public int getCount() {

        return ViewValuesId.length;
    }

    @Override
    public Object getItem(int i) {
        // Rows read their data straight from the arrays by position, so every call returns null
        // and getItemId returns 0; nothing should look rows up through these.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int ipozycja, View convertView, ViewGroup parent) {
        View grid;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A new row is inflated on every call and convertView is ignored, so each row gets its
            // own listeners bound to its own position.
            grid = inflater.inflate(R.layout.lsitembookmark, null);

            String namebookmark = ViewValuesnamebookmarks[ipozycja];
            String timelog = ViewValuestimelog[ipozycja];

            TextView namebookmark_label = (TextView) grid
                    .findViewById(R.id.namebookmark_label);

            TextView timelog_label = (TextView) grid
                    .findViewById(R.id.timelog_label);


            Float xmetryka = 0f;

            // Levels 1 to 6 map to base sizes 12 to 22 in steps of 2, multiplied by the zoom; e.g.
            // level 4 with zoom 1.5 gives 18 × 1.5 = 27 sp, and any other level keeps the layout's
            // size.
            if (esizik == 6) {
                xmetryka = 22.0f;
                namebookmark_label.setTextSize(mmetryka * xmetryka);
            }

            if (esizik == 5) {
                xmetryka = 20.0f;
                namebookmark_label.setTextSize(mmetryka * xmetryka);
            }

            if (esizik == 4) {
                xmetryka = 18.0f;
                namebookmark_label.setTextSize(mmetryka * xmetryka);
            }

            if (esizik == 3) {
                xmetryka = 16.0f;
                namebookmark_label.setTextSize(mmetryka * xmetryka);
            }

            if (esizik == 2) {
                xmetryka = 14.0f;
                namebookmark_label.setTextSize(mmetryka * xmetryka);
            }

            if (esizik == 1) {
                xmetryka = 12.0f;
                namebookmark_label.setTextSize(mmetryka * xmetryka);
            }

            namebookmark_label.setText(Html.fromHtml(namebookmark));


            // The time is wrapped in a font tag so fromHtml renders it red.
            timelog_label.setText(Html.fromHtml("<font color=\"red\">" + timelog + "</font>"));


            ImageButton button_modif = (ImageButton) grid.findViewById(R.id.button_modif);
            ImageButton button_del = (ImageButton) grid.findViewById(R.id.button_del);
            String m = Integer.toString(ipozycja);

            // Name and time taps act the same way: they open Result for the entry in
            // ViewValuestabcontentid and carry the language and size settings.
            namebookmark_label.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(dcontext, Result.class);
                    // The flag lets startActivity run from dcontext even when it is not an
                    // Activity context.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("id", ViewValuestabcontentid[ipozycja]);
                    intent.putExtra("mylang", przekazanylang);
                    intent.putExtra("sizik", przekazanysizik);
                    intent.putExtra("metryka", przekazanymetryka);
                    intent.putExtra("powiekszenie", przekazanypowiekszenie);
                    dcontext.startActivity(intent);

                    // The cast throws ClassCastException unless context is a ListBookmarks;
                    // DelBookmark restarts the list on either of its buttons after this finish.
                    ListBookmarks listBookmarksAktywnosc = (ListBookmarks)(context);
                    listBookmarksAktywnosc.finish();

                }
            });

            timelog_label.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(dcontext, Result.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("id", ViewValuestabcontentid[ipozycja]);
                    intent.putExtra("mylang", przekazanylang);
                    intent.putExtra("sizik", przekazanysizik);
                    intent.putExtra("metryka", przekazanymetryka);
                    intent.putExtra("powiekszenie", przekazanypowiekszenie);
                    dcontext.startActivity(intent);

                    ListBookmarks listBookmarksAktywnosc = (ListBookmarks)(context);
                    listBookmarksAktywnosc.finish();

                }
            });

            // Opens the editing screen with the bookmark's own id, name and time.
            button_modif.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    Intent intent0 = new Intent(dcontext, ModifBookmark.class);
                    intent0.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent0.putExtra("metryka", przekazanymetryka);
                    intent0.putExtra("mylang", przekazanylang);
                    intent0.putExtra("powiekszenie", przekazanypowiekszenie);

                    intent0.putExtra("ViewValuesId", ViewValuesId[ipozycja]);
                    intent0.putExtra("ViewValuesnamebookmarks", ViewValuesnamebookmarks[ipozycja]);
                    intent0.putExtra("ViewValuestimelog", ViewValuestimelog[ipozycja]);

                    dcontext.startActivity(intent0);

                    ListBookmarks listBookmarksAktywnosc = (ListBookmarks)(context);
                    listBookmarksAktywnosc.finish();


                }
            });

            // Opens the confirmation screen, where DelBookmark performs the delete and reopens the
            // list.
            button_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    Intent intent0 = new Intent(dcontext, DelBookmark.class);
                    intent0.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent0.putExtra("mylang", przekazanylang);
                    intent0.putExtra("metryka", przekazanymetryka);
                    intent0.putExtra("powiekszenie", przekazanypowiekszenie);

                    intent0.putExtra("ViewValuesId", ViewValuesId[ipozycja]);
                    intent0.putExtra("ViewValuesnamebookmarks", ViewValuesnamebookmarks[ipozycja]);
                    intent0.putExtra("ViewValuestimelog", ViewValuestimelog[ipozycja]);

                    dcontext.startActivity(intent0);

                    ListBookmarks listBookmarksAktywnosc = (ListBookmarks)(context);
                    listBookmarksAktywnosc.finish();

                }
            });



        return grid;
    }

    /**
     * Returns true on the first character Character.isDigit accepts, which covers Unicode digits
     * as well as 0–9; an empty string gives false and null throws NullPointerException.
     */
    public static boolean hasDigit(String s) {
        for (char c : s.toCharArray()) {
            if (Character.isDigit(c)) {
                return true;
            }
        }
        return false;
    }


}
