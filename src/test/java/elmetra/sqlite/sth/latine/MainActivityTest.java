/*
 * Checks the start screen and the helper that keeps the database copy. Creating MainActivity
 * prepares sthlt.sqlite with an empty Bookmarks table. Each language button then opens LevelA
 * carrying the language, the system density as metryka and zoom 1, while the exit button and the
 * about item finish the screen. Two tests call ExternalDbOpenHelper directly at version 3 to show
 * which existing copies it keeps and which it replaces. The copy is then read by opening the file
 * read-only.
 */
package elmetra.sqlite.sth.latine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import elmetra.sqlite.sth.latine.dbhelper.DatabaseHandler;
import elmetra.sqlite.sth.latine.dbhelper.ExternalDbOpenHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startScreenPreparesTheDatabaseAndOpensLevelAForEachLanguage() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

		// the asset is copied and Bookmarks exists, empty
		DatabaseHandler db = new DatabaseHandler(main);
		assertEquals(0, db.getAllBookmarks().size());
		assertEquals("[Ia q. 1 a. 1] Lux matutina domum implet et pueri ad scholam properant.",
				db.getAllBooks(7, 7).get(0).getContent());
		SQLiteDatabase opened = db.getDb();
		db.close();
		// Closing the handler also closes the SQLiteDatabase that getDb handed out.
		assertFalse(opened.isOpen());

		int[] buttons = {R.id.imageButtonEN, R.id.imageButtonFR, R.id.imageButtonES, R.id.imageButtonIT,
				R.id.imageButtonPL};
		String[] langs = {"en", "fr", "es", "it", "pl"};
		for (int b = 0; b < buttons.length; b++) {
			main.findViewById(buttons[b]).performClick();
			Intent next = shadowOf(main).getNextStartedActivity();
			assertEquals(LevelA.class.getName(), next.getComponent().getClassName());
			assertEquals(langs[b], next.getStringExtra("mylang"));
			// metryka must equal the system display density exactly.
			assertEquals(Resources.getSystem().getDisplayMetrics().density, next.getFloatExtra("metryka", 0), 0);
			assertEquals(1f, next.getFloatExtra("powiekszenie", 0), 0);
		}
		// The language buttons leave the start screen open; only the exit button finishes it.
		assertFalse(main.isFinishing());

		main.findViewById(R.id.imageButtonEXIT).performClick();
		assertTrue(main.isFinishing());
	}

	@Test
	public void aboutOpensTheWebPage() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(main).clickMenuItem(R.id.mabout);
		Intent web = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertEquals(Uri.parse("http://www.corpusthomisticum.org/"), web.getData());
		// Opening the about page also finishes the start screen.
		assertTrue(main.isFinishing());
	}

	@Test
	public void aCopyAtVersion3KeepsItsBookmarksAndOneBelowIsReplaced() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		DatabaseHandler db = new DatabaseHandler(main);
		db.insertBookmark(8, 1L, "log", "name", "");
		db.close();

		// The copy's dbVersion says 3, which matches the helper's version, so the file is kept and
		// the bookmark survives.
		new ExternalDbOpenHelper(main, "sthlt.sqlite", 3).close();
		db = new DatabaseHandler(main);
		assertEquals(1, db.getAllBookmarks().size());
		// Lowering the stored version_id to 2 makes the next helper replace the copy, and the
		// replacement has no Bookmarks table.
		db.getWritableDatabase().execSQL("UPDATE dbVersion SET version_id = 2");
		db.close();

		new ExternalDbOpenHelper(main, "sthlt.sqlite", 3).close();
		assertFalse(hasBookmarks(main));

		// a copy whose dbVersion table holds no row is replaced too
		db = new DatabaseHandler(main);
		// Bookmarks is recreated first so that hasBookmarks can tell a kept copy from a replaced
		// one; then dbVersion is emptied.
		db.CreateBookmarksTable();
		db.getWritableDatabase().execSQL("DELETE FROM dbVersion");
		db.close();
		new ExternalDbOpenHelper(main, "sthlt.sqlite", 3).close();
		assertFalse(hasBookmarks(main));
	}

	private static boolean hasBookmarks(MainActivity main) {
		// The check uses a plain read-only SQLiteDatabase; sqlite_master holds one row named
		// Bookmarks if the table exists, else none.
		SQLiteDatabase copy = SQLiteDatabase.openDatabase(main.getDatabasePath("sthlt.sqlite").getPath(), null,
				SQLiteDatabase.OPEN_READONLY);
		Cursor c = copy.rawQuery("SELECT name FROM sqlite_master WHERE name = 'Bookmarks'", null);
		boolean found = c.getCount() > 0;
		c.close();
		copy.close();
		return found;
	}

	@Test
	public void aHelperOpensItsOwnFileAgainAfterClose() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ExternalDbOpenHelper helper = new ExternalDbOpenHelper(main, "sthlt.sqlite", 3);
		// A second helper on another file must not change which file the first one opens.
		new ExternalDbOpenHelper(main, "other.sqlite", 1).close();
		assertEquals(main.getDatabasePath("sthlt.sqlite").getPath(), helper.openDataBase().getPath());
		helper.close();
		// After close, openDataBase opens the same file again.
		assertTrue(helper.openDataBase().isOpen());
		helper.close();
	}
}
