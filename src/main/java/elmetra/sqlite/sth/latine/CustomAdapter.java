/*
 * Renders rows of text with every occurrence of a search word highlighted, and with the text up to
 * the first ']' before any match coloured gold. For each row, getView inflates a layout chosen by
 * the sizik level and folds four case variants of the word into lowercase. It then splits the text
 * on that lowercase form and rebuilds it as HTML, with each match in bold red capitals. The
 * label's text size comes from the same level times the metryka factor. The word, level and factor
 * are fixed at construction and shared by all rows.
 */
package elmetra.sqlite.sth.latine;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.regex.Pattern;

public class CustomAdapter extends BaseAdapter {

    /**
     * One string per row; the array length is the row count.
     */
    private final String[] textViewValues;

    private Context context;
    /**
     * Search word; it must be non-empty with its words split by single spaces, because the first
     * character of the word and of each space-separated piece is taken with substring(0, 1).
     */
    private String eslowo;
    private int esizik;
    /**
     * Zoom factor multiplied with the per-level base size.
     */
    private Float mmetryka;

    public CustomAdapter(Float metryka, int sizik, Context cncontext, String slowo, String[] listItemViewValues) {
        this.context = cncontext;
        this.textViewValues = listItemViewValues;
        this.eslowo = slowo;
        this.esizik = sizik;
        this.mmetryka = metryka;
    }

    @Override
    public int getCount() {
        return textViewValues.length;
    }

    @Override
    public Object getItem(int i) {
        // Rows are built from textViewValues by position only, so getItem and getItemId give null
        // and 0 for every row.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        View grid;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Both branches run the same steps and neither reuses convertView, so a new row is
        // inflated on every call.
        if (convertView == null) {
            // The bare View is replaced by an inflated layout for levels 1 to 6, and the label
            // lookup below needs one of those layouts.
            grid = new View(context);
            if (esizik == 6) {
                grid = inflater.inflate(R.layout.lsitemxxlarge, null);
            }
            if (esizik == 5) {
                grid = inflater.inflate(R.layout.lsitemxlarge, null);
            }
            if (esizik == 4) {
                grid = inflater.inflate(R.layout.lsitemlarge, null);
            }
            if (esizik == 3) {
                grid = inflater.inflate(R.layout.lsitemmedium, null);
            }
            if (esizik == 2) {
                grid = inflater.inflate(R.layout.lsitemsmall, null);
            }
            if (esizik == 1) {
                grid = inflater.inflate(R.layout.lsitempiko, null);
            }



            String item = textViewValues[i];

            // Word with only its first character upper-cased, e.g. "rosa alba" becomes "Rosa
            // alba"; the loop appends the remaining characters unchanged.
            String zm1_pierwsza_duza = this.eslowo.substring(0, 1).toUpperCase();
            for (int jj=1; jj < eslowo.length(); jj++) {
                zm1_pierwsza_duza +=eslowo.substring(jj, jj+1);
            }


            String zm2_wszystkie_pierwsze_duze = "";


            // Each space-separated word gets an upper-case first letter, e.g. "rosa alba" becomes
            // "Rosa Alba".
            String[] zm2 = eslowo.split(" ");
            zm2_wszystkie_pierwsze_duze = zm2[0].substring(0, 1).toUpperCase();
            for (int jj=1; jj < zm2[0].length(); jj++) {
                zm2_wszystkie_pierwsze_duze +=zm2[0].substring(jj, jj+1);
            }
            for (int m = 1; m < zm2.length; m++) {
                String zm2x = zm2[m].substring(0, 1).toUpperCase();
                for (int jj=1; jj < zm2[m].length(); jj++) {
                    zm2x +=zm2[m].substring(jj, jj+1);
                }

                zm2_wszystkie_pierwsze_duze +=" " + zm2x;
            }





            String item_only_lower = this.eslowo.toLowerCase();
            String item_only_capital_letter = this.eslowo.toUpperCase();

            // Each pass turns one case variant into the lowercase form, so the single split below
            // finds all of them. Other mixes such as "rOSA" stay unmatched. The word is matched as
            // plain text, so regex characters in it are not interpreted.
            String item_black = item.replace(zm2_wszystkie_pierwsze_duze, item_only_lower);



            item_black = item_black.replace(zm1_pierwsza_duza, item_only_lower);



            item_black = item_black.replace(item_only_capital_letter, item_only_lower);
            // The word as passed in is folded last, so a mixed spelling such as "rOsa" matches
            // only when the caller passed exactly that form.
            item_black = item_black.replace(this.eslowo, item_only_lower);

            // Text before the first match lands in item_pocieta[0]. Each later piece is the text
            // that followed a match, empty after a match at the end.
            String[] item_pocieta = item_black.split(Pattern.quote(item_only_lower), -1);

            // Only the text before the first match is scanned for the gold part; every ']' in it
            // is consumed by this split, and trailing empty pieces are dropped.
            String[] item_copy_item = item_pocieta[0].split("]");


            String znak = "[";
            String item_copy = "";
            // Every '[' in the first piece is removed, not only a leading one.
            String item_copy_1 = item_copy_item[0].replace("" + znak + "", "");
            item_copy = "<font color=\"#d6aa05\">" + item_copy_1 + "</font>";
            for (int m2 = 1; m2 < item_copy_item.length; m2++) {
                item_copy += item_copy_item[m2];
            }


            for (int m2 = 1; m2 < item_pocieta.length; m2++) {
                // Each match is shown as the word in upper case, whatever case it had in the row
                // text, followed by the text up to the next match.
                item_copy += "<font color=\"red\"><b>" + this.eslowo.toUpperCase() + "</b></font>" + item_pocieta[m2];
            }



            TextView item_label = (TextView) grid
                    .findViewById(R.id.grid_item_label1);


            Float xmetryka = 0f;

            // Base sizes are 26, 22, 19, 16, 13 and 9 for levels 6 down to 1, times mmetryka; e.g.
            // level 3 with 1.25 gives 16 × 1.25 = 20 sp, and any other level sets no size.
            if (esizik == 6) {
                xmetryka = 26.0f;
                item_label.setTextSize(mmetryka * xmetryka);
            }

            if (esizik == 5) {
                xmetryka = 22.0f;
                item_label.setTextSize(mmetryka * xmetryka);
            }

            if (esizik == 4) {
                xmetryka = 19.0f;
                item_label.setTextSize(mmetryka * xmetryka);
            }

            if (esizik == 3) {
                xmetryka = 16.0f;
                item_label.setTextSize(mmetryka * xmetryka);
            }

            if (esizik == 2) {
                xmetryka = 13.0f;
                item_label.setTextSize(mmetryka * xmetryka);
            }

            if (esizik == 1) {
                xmetryka = 9.0f;
                item_label.setTextSize(mmetryka * xmetryka);
            }

            // fromHtml renders the font and b tags built above, and it also interprets any markup
            // already in the row text.
            item_label.setText(Html.fromHtml(item_copy));


            // setJustificationMode exists from API 26. Older versions keep the default alignment.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                item_label.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
            }



        } else {
            // Same steps as the convertView == null branch, so a change to one branch has to be
            // copied to the other to keep rows alike.
            grid = new View(context);
            if (esizik == 6) {
                grid = inflater.inflate(R.layout.lsitemxxlarge, null);
            }
            if (esizik == 5) {
                grid = inflater.inflate(R.layout.lsitemxlarge, null);
            }
            if (esizik == 4) {
                grid = inflater.inflate(R.layout.lsitemlarge, null);
            }
            if (esizik == 3) {
                grid = inflater.inflate(R.layout.lsitemmedium, null);
            }
            if (esizik == 2) {
                grid = inflater.inflate(R.layout.lsitemsmall, null);
            }
            if (esizik == 1) {
                grid = inflater.inflate(R.layout.lsitempiko, null);
            }


            String item = textViewValues[i];

            String zm1_pierwsza_duza = this.eslowo.substring(0, 1).toUpperCase();
            for (int jj=1; jj < eslowo.length(); jj++) {
                zm1_pierwsza_duza +=eslowo.substring(jj, jj+1);
            }


            String zm2_wszystkie_pierwsze_duze = "";


            String[] zm2 = eslowo.split(" ");
            zm2_wszystkie_pierwsze_duze = zm2[0].substring(0, 1).toUpperCase();
            for (int jj=1; jj < zm2[0].length(); jj++) {
                zm2_wszystkie_pierwsze_duze +=zm2[0].substring(jj, jj+1);
            }
            for (int m = 1; m < zm2.length; m++) {
                String zm2x = zm2[m].substring(0, 1).toUpperCase();
                for (int jj=1; jj < zm2[m].length(); jj++) {
                    zm2x +=zm2[m].substring(jj, jj+1);
                }

                zm2_wszystkie_pierwsze_duze +=" " + zm2x;
            }





            String item_only_lower = this.eslowo.toLowerCase();
            String item_only_capital_letter = this.eslowo.toUpperCase();

            String item_black = item.replace(zm2_wszystkie_pierwsze_duze, item_only_lower);



            item_black = item_black.replace(zm1_pierwsza_duza, item_only_lower);



            item_black = item_black.replace(item_only_capital_letter, item_only_lower);
            item_black = item_black.replace(this.eslowo, item_only_lower);

            String[] item_pocieta = item_black.split(Pattern.quote(item_only_lower), -1);

            String[] item_copy_item = item_pocieta[0].split("]");


            String znak = "[";
            String item_copy = "";
            String item_copy_1 = item_copy_item[0].replace("" + znak + "", "");
            item_copy = "<font color=\"#d6aa05\">" + item_copy_1 + "</font>";
            for (int m2 = 1; m2 < item_copy_item.length; m2++) {
                item_copy += item_copy_item[m2];
            }


            for (int m2 = 1; m2 < item_pocieta.length; m2++) {
                item_copy += "<font color=\"red\"><b>" + this.eslowo.toUpperCase() + "</b></font>" + item_pocieta[m2];
            }

            TextView item_label = (TextView) grid
                    .findViewById(R.id.grid_item_label1);

            Float xmetryka = 0f;

            if (esizik == 6) {
                xmetryka = 26.0f;
                item_label.setTextSize(mmetryka * xmetryka);
            }

            if (esizik == 5) {
                xmetryka = 22.0f;
                item_label.setTextSize(mmetryka * xmetryka);
            }

            if (esizik == 4) {
                xmetryka = 19.0f;
                item_label.setTextSize(mmetryka * xmetryka);
            }

            if (esizik == 3) {
                xmetryka = 16.0f;
                item_label.setTextSize(mmetryka * xmetryka);
            }

            if (esizik == 2) {
                xmetryka = 13.0f;
                item_label.setTextSize(mmetryka * xmetryka);
            }

            if (esizik == 1) {
                xmetryka = 9.0f;
                item_label.setTextSize(mmetryka * xmetryka);
            }

            item_label.setText(Html.fromHtml(item_copy));

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                item_label.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
            }



        }

        return grid;
    }


}
