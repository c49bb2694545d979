package at.zalvirio.list.item;

/**
 * A tappable row: the title and the subtitle that holds its "(begin-end)" range.
 */
public class EntryItem implements Item {

	public final String title;
	public final String subtitle;

	public EntryItem(String title, String subtitle) {
		this.title = title;
		this.subtitle = subtitle;
	}

	@Override
	public boolean isSection() {
		return false;
	}

}
