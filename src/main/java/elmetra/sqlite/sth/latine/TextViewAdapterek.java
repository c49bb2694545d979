/*
 * Adapts a string array into rows inflated from the itemik layout, with text size 12 times the
 * given factor and a selector background. Each text is wrapped in bare newlines, with no spaces,
 * unlike TextViewAdapter.
 */
package elmetra.sqlite.sth.latine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class TextViewAdapterek extends BaseAdapter {
	private Context context;
	private final String[] textViewValues;
	private final Float mmetryka;

	public TextViewAdapterek(Context context, Float metrycz,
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

		// Only a newly inflated row gets its size and background set; a recycled convertView keeps
		// them and only its text is replaced.
		if (convertView == null) {

			gridView = inflater.inflate(R.layout.itemik, null);
			TextView labelView = (TextView) gridView
					.findViewById(R.id.grid_item_label);
			labelView.setTextSize(12 * mmetryka);

			labelView.setBackgroundResource(R.drawable.fancy_button_selector);
		} else {
			gridView = convertView;
		}
		((TextView) gridView.findViewById(R.id.grid_item_label)).setText("\n" + textViewValues[position] + "\n");

		return gridView;
	}

	@Override
	public int getCount() {
		return textViewValues.length;
	}

	/**
	 * No row has its own item or id (null and 0), so callers must map positions to data
	 * themselves.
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
