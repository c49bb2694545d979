/*
 * Turns a list of Items into list rows. Section items inflate a header layout showing their title,
 * and entry items inflate a row with title and subtitle. All text is sized at 16 times the metryka
 * factor given to the constructor. A new view is inflated on every call rather than reused from
 * convertView.
 */
package at.zalvirio.list.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import elmetra.sqlite.sth.latine.R;

import java.util.ArrayList;

public class EntryAdapter extends ArrayAdapter<Item>{

	private Context context;
	private ArrayList<Item> items;
	/**
	 * Multiplier applied to the 16 base text size. setTextSize(float) takes scaled-pixel units, so
	 * 1.5 gives 24sp.
	 */
	private Float mmetryka;
	private LayoutInflater inflater;

	public EntryAdapter(Context context, ArrayList<Item> items, Float metryka) {
		super(context, 0, items);
		this.context = context;
		this.items = items;
		this.mmetryka = metryka;		
		inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is returned unchanged only when the item at this position is null. Otherwise
        // a fresh view replaces it, so headers and entries never receive each other's recycled
        // layout.
        View v = convertView;
        final Item i = items.get(position);
        if (i != null) {
            if(i.isSection()){
            	SectionItem si = (SectionItem)i;
                // Clears the click and long-click handlers and turns off long-click on the header
                // row itself.
                v = inflater.inflate(R.layout.list_item_section, null);
                v.setOnClickListener(null);
                v.setOnLongClickListener(null);
                v.setLongClickable(false);
                
                final TextView sectionView = (TextView) v.findViewById(R.id.list_item_section_text);
                sectionView.setText(si.getTitle());
                sectionView.setTextSize(16f*mmetryka);
            } else {
                
            	EntryItem ei = (EntryItem)i;
            	

                v = inflater.inflate(R.layout.list_item_entry, null);
                
                final TextView title = (TextView)v.findViewById(R.id.list_item_entry_title);
                final TextView subtitle = (TextView)v.findViewById(R.id.list_item_entry_summary);
                // Title and subtitle share one size, for example metryka 0.9 → 14.4.
                Float wartosc = 16f*mmetryka;
                if (title != null) {
                	title.setText(ei.title);
                	title.setTextSize(wartosc);
                }
                
                if(subtitle != null){
                	subtitle.setText(ei.subtitle);
                	subtitle.setTextSize(wartosc);
                }
                
                
            }
        }
        return v;
    }

}
