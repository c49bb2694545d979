/*
 * Adapts a list of Items into rows the same way EntryAdapter does, but section headers use
 * list_item_section2. On Android versions newer than UPSIDE_DOWN_CAKE, each header also fills an
 * extra top text view with a centered heading and selector background. Entry rows are inflated and
 * sized exactly as in EntryAdapter, at 16 times the factor. Views are never recycled from
 * convertView.
 */
package at.zalvirio.list.item;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import elmetra.sqlite.sth.latine.R;

import java.util.ArrayList;

public class EntryAdapter2 extends ArrayAdapter<Item>{

	private Context context;
	private ArrayList<Item> items;
	/**
	 * In SectionListExampleActivity2 this receives the zoom value, so the plus/minus menu items
	 * resize every row after a relaunch.
	 */
	private Float mmetryka;
	private LayoutInflater inflater;

	public EntryAdapter2(Context context, ArrayList<Item> items, Float metryka) {
		super(context, 0, items);
		this.context = context;
		this.items = items;
		this.mmetryka = metryka;		
		inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Returned as is only when the item is null; every non-null item gets a newly inflated
        // view.
        View v = convertView;
        final Item i = items.get(position);
        if (i != null) {
            if(i.isSection()){
            	SectionItem si = (SectionItem)i;
                v = inflater.inflate(R.layout.list_item_section2, null);
                v.setOnClickListener(null);
                v.setOnLongClickListener(null);
                v.setLongClickable(false);
                
                int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                
                // The comparison is strictly greater, so on UPSIDE_DOWN_CAKE itself and on older
                // versions textview0 keeps whatever the layout defines.
                if (currentapiVersion > android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE){
                final TextView zerosection = (TextView) v.findViewById(R.id.textview0);
				// The heading is drawn larger than the section title, at 20 against 16 times the
				// factor; for example, 0.9 gives 18 against 14.4.
				zerosection.setTextSize(20.f*mmetryka);
				zerosection.setText("\n STh \n");
				zerosection.setGravity(Gravity.CENTER_HORIZONTAL);
                zerosection.setBackgroundResource(R.drawable.fancy_text_selector);
                }
                final TextView sectionView = (TextView) v.findViewById(R.id.list_item_section_text);
                sectionView.setText(si.getTitle());
                sectionView.setTextSize(16f*mmetryka);
            } else {
                
            	EntryItem ei = (EntryItem)i;
            	

                v = inflater.inflate(R.layout.list_item_entry, null);
                
                final TextView title = (TextView)v.findViewById(R.id.list_item_entry_title);
                final TextView subtitle = (TextView)v.findViewById(R.id.list_item_entry_summary);
                // Title and subtitle use the same size, which is also the size of the section
                // title text.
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
