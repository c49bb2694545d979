package at.zalvirio.list.item;

/**
 * A row of the section lists: a section header or an entry.
 */
public interface Item {

	public boolean isSection();

}
