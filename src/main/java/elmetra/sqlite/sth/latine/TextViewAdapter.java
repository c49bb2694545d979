/*
 * Adapts a string array into list rows. Each row is inflated from the item layout, with text size
 * 12 times the given factor and a selector background, and the text is wrapped in a newline and a
 * space on each side.
 */
package elmetra.sqlite.sth.latine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class TextViewAdapter extends BaseAdapter {
	private Context context;
	private final String[] textViewValues;
	private final Float mmetryka;

	public TextViewAdapter(Context context, Float metrycz,
			String[] textViewValues) {
		this.context = context;
		this.textViewValues = textViewValues;
		this.mmetryka = metrycz;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View gridView;

		// Size and background are set only when a row is first inflated; a recycled row keeps them
		// and gets only its new text.
		if (convertView == null) {

			gridView = inflater.inflate(R.layout.item, null);
			TextView labelView = (TextView) gridView
					.findViewById(R.id.grid_item_label);
			labelView.setTextSize(12 * mmetryka);

			labelView.setBackgroundResource(R.drawable.fancy_button_selector);
		} else {
			gridView = convertView;
		}
		((TextView) gridView.findViewById(R.id.grid_item_label)).setText("\n " + textViewValues[position] + " \n");

		return gridView;
	}

	@Override
	public int getCount() {
		return textViewValues.length;
	}

	/**
	 * getItem returns null and getItemId returns 0 for every row, so listeners have to work from
	 * the position.
	 */
	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

}
