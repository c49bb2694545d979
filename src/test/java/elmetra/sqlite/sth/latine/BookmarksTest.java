/*
 * Drives the bookmark list and its rename and delete screens under Robolectric, and checks
 * DatabaseHandler's bookmark queries directly. Each screen test stores two bookmarks and then
 * opens ListBookmarks through the start screen, so the list reads them when it is created. After
 * each tap, the test follows the started intent to the next screen. It then checks both what that
 * screen shows and what the database holds, read through a fresh handler.
 */
package elmetra.sqlite.sth.latine;

import static elmetra.sqlite.sth.latine.Screens.assertMenuOpens;
import static elmetra.sqlite.sth.latine.Screens.follow;
import static elmetra.sqlite.sth.latine.Screens.next;
import static elmetra.sqlite.sth.latine.Screens.start;
import static elmetra.sqlite.sth.latine.Screens.startSearch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import elmetra.sqlite.sth.latine.dbhelper.DatabaseHandler;
import elmetra.sqlite.sth.latine.model.Bookmark;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BookmarksTest {

	/** Stores two bookmarks, the one for text 8 before the one for text 13, and opens the list. */
	private static ListBookmarks bookmarks() {
		// start() brings up the start screen before any insert, so the database that the list
		// later reads is already in place.
		DatabaseHandler db = new DatabaseHandler(start());
		// Only the times decide the order: getAllBookmarks puts the larger time first, so Second
		// (2000, text 13) is row 0 and First (1000, text 8) is row 1.
		db.insertBookmark(8, 1000L, "Mon 2026.12.14", "First", "");
		db.insertBookmark(13, 2000L, "Tue 2026.12.15", "Second", "");
		db.close();
		// Index 2 is the bookmark cell of LevelA's lower grid.
		return shown(startSearch(2, ListBookmarks.class));
	}

	private static ListBookmarks shown(ListBookmarks list) {
		// Runs pending main-looper work so the ListView lays out its rows before getChildAt reads
		// them.
		shadowOf(Looper.getMainLooper()).idle();
		return list;
	}

	/** The view with id in the list's row at position, as the list shows it. */
	private static View row(ListBookmarks list, int position, int id) {
		// A child index equals the adapter position only while the list shows its first row at the
		// top, as it does for these short lists.
		return list.getListView().getChildAt(position).findViewById(id);
	}

	private static List<Bookmark> stored(Activity screen) {
		DatabaseHandler db = new DatabaseHandler(screen);
		List<Bookmark> all = db.getAllBookmarks();
		db.close();
		return all;
	}

	@Test
	public void theListShowsTheNewestFirstAndEachRowOpensItsText() {
		ListBookmarks list = bookmarks();
		assertEquals(2, list.getListView().getChildCount());
		assertEquals("Second", ((TextView) row(list, 0, R.id.namebookmark_label)).getText().toString());
		assertEquals("Mon 2026.12.14", ((TextView) row(list, 1, R.id.timelog_label)).getText().toString());

		// each row as the list shows it, and as the adapter makes it when there is no view to reuse
		int[] labels = {R.id.namebookmark_label, R.id.timelog_label};
		// Positions 0 and 1 click laid-out rows; 2 and 3 ask the adapter for rows 0 and 1 with no
		// view to reuse. For example, position 3 gives adapter row 1, which is text 8, and 3 % 2
		// is odd, so the expected id is 8.
		for (int position = 0; position < 4; position++) {
			for (int label : labels) {
				// A new screen is built for each click, since a click finishes the screen it was
				// made on.
				ListBookmarks again = shown(Robolectric.buildActivity(ListBookmarks.class, list.getIntent()).setup().get());
				View row = position < 2 ? again.getListView().getChildAt(position)
						: again.getListAdapter().getView(position - 2, null, again.getListView());
				row.findViewById(label).performClick();
				Intent toResult = next(again, Result.class);
				assertEquals(position % 2 == 0 ? 13 : 8, toResult.getIntExtra("id", 0));
				assertEquals("en", toResult.getStringExtra("mylang"));
				assertTrue(again.isFinishing());
			}
		}

		assertMenuOpens(list, new int[] {R.id.mpart, R.id.mdirect, R.id.msearch, R.id.mbookmark},
				LevelA.class, DirectAA.class, Search.class, ListBookmarks.class);
		shadowOf(list).clickMenuItem(R.id.mplus);
		// The list opens at zoom 1, and mplus multiplies it by 10/9.
		assertEquals(10f / 9, next(list, ListBookmarks.class).getFloatExtra("powiekszenie", 0), 1e-6);
	}

	@Test
	public void renamingStoresTheNewNameAndTimeAndAnEmptyNameOrNoChangesNothing() {
		ListBookmarks list = bookmarks();
		// Row 1 is First, the older bookmark for text 8.
		row(list, 1, R.id.button_modif).performClick();
		ModifBookmark rename = follow(list, ModifBookmark.class);
		EditText name = rename.findViewById(R.id.mbeditText);
		assertEquals("First", name.getText().toString());
		assertEquals("Mon 2026.12.14", ((TextView) rename.findViewById(R.id.mbtimelogtextview)).getText().toString());

		name.setText("Renamed");
		rename.findViewById(R.id.buttonYES).performClick();
		// The renamed bookmark moves to the top because renaming also stamps a new time, greater
		// than Second's 2000.
		ListBookmarks reopened = shown(follow(rename, ListBookmarks.class));
		assertEquals("Renamed", ((TextView) row(reopened, 0, R.id.namebookmark_label)).getText().toString());
		List<Bookmark> all = stored(list);
		assertEquals("Renamed", all.get(0).getnamebookmarks());
		assertEquals(8, all.get(0).gettabcontentid());
		assertTrue(all.get(0).gettimeseconds() > 2000L);
		assertEquals("Second", all.get(1).getnamebookmarks());

		// YES with an empty name and NO with a changed name must both leave Second, now row 1,
		// with its name and its time of 2000.
		int[] buttons = {R.id.buttonYES, R.id.buttonNO};
		for (int button : buttons) {
			row(reopened, 1, R.id.button_modif).performClick();
			rename = follow(reopened, ModifBookmark.class);
			((EditText) rename.findViewById(R.id.mbeditText)).setText(button == R.id.buttonYES ? "" : "Other");
			rename.findViewById(button).performClick();
			reopened = shown(follow(rename, ListBookmarks.class));
			assertEquals("Second", stored(list).get(1).getnamebookmarks());
			assertEquals(2000L, (long) stored(list).get(1).gettimeseconds());
		}
	}

	@Test
	public void deletingRemovesThatBookmarkAndNoKeepsIt() {
		ListBookmarks list = bookmarks();
		// NO is tried first on First, then YES on the same row.
		row(list, 1, R.id.button_del).performClick();
		DelBookmark delete = follow(list, DelBookmark.class);
		assertEquals("First", ((TextView) delete.findViewById(R.id.dmbeditText)).getText().toString());
		delete.findViewById(R.id.dbuttonNO).performClick();
		ListBookmarks reopened = shown(follow(delete, ListBookmarks.class));
		assertEquals(2, stored(list).size());

		row(reopened, 1, R.id.button_del).performClick();
		delete = follow(reopened, DelBookmark.class);
		delete.findViewById(R.id.dbuttonYES).performClick();
		reopened = shown(follow(delete, ListBookmarks.class));
		// Only Second is left, so the list shows one row.
		assertEquals(1, reopened.getListView().getChildCount());
		List<Bookmark> left = stored(list);
		assertEquals(1, left.size());
		assertEquals("Second", left.get(0).getnamebookmarks());
	}

	@Test
	public void theBookmarkQueriesSortByTimeAndTouchOnlyTheGivenId() {
		// Times are inserted out of order (3000, 1000, 2000), so the sorted result proves the
		// order comes from timeseconds and not from insertion.
		DatabaseHandler db = new DatabaseHandler(start());
		db.insertBookmark(8, 3000L, "c", "Third", "");
		db.insertBookmark(9, 1000L, "a", "First", "");
		db.insertBookmark(10, 2000L, "b", "Second", "");
		List<Bookmark> all = db.getAllBookmarks();
		assertEquals("Third", all.get(0).getnamebookmarks());
		assertEquals("Second", all.get(1).getnamebookmarks());
		assertEquals("First", all.get(2).getnamebookmarks());

		// This changes Second to time 500, which moves it last; its text id stays 10 because
		// updateBookmark takes no text id.
		db.updateBookmark(all.get(1).getId(), 500L, "z", "Changed", "");
		db.deleteBookmark(all.get(0).getId());
		all = db.getAllBookmarks();
		assertEquals(2, all.size());
		// First at 1000 now comes before Changed at 500, and Third is gone.
		assertEquals("First", all.get(0).getnamebookmarks());
		assertEquals(1000L, (long) all.get(0).gettimeseconds());
		assertEquals("Changed", all.get(1).getnamebookmarks());
		assertEquals("z", all.get(1).gettimelog());
		assertEquals(10, all.get(1).gettabcontentid());
		db.close();
	}
}
