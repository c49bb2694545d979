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
		db.close();

		int[] buttons = {R.id.imageButtonEN, R.id.imageButtonFR, R.id.imageButtonES, R.id.imageButtonIT,
				R.id.imageButtonPL};
		String[] langs = {"en", "fr", "es", "it", "pl"};
		for (int b = 0; b < buttons.length; b++) {
			main.findViewById(buttons[b]).performClick();
			Intent next = shadowOf(main).getNextStartedActivity();
			assertEquals(LevelA.class.getName(), next.getComponent().getClassName());
			assertEquals(langs[b], next.getStringExtra("mylang"));
			assertEquals(Resources.getSystem().getDisplayMetrics().density, next.getFloatExtra("metryka", 0), 0);
			assertEquals(1f, next.getFloatExtra("powiekszenie", 0), 0);
		}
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
		assertTrue(main.isFinishing());
	}

	@Test
	public void aCopyAtVersion3KeepsItsBookmarksAndOneBelowIsReplaced() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		DatabaseHandler db = new DatabaseHandler(main);
		db.insertBookmark(8, 1L, "log", "name", "");
		db.close();

		new ExternalDbOpenHelper(main, "sthlt.sqlite", 3).close();
		db = new DatabaseHandler(main);
		assertEquals(1, db.getAllBookmarks().size());
		db.getWritableDatabase().execSQL("UPDATE dbVersion SET version_id = 2");
		db.close();

		new ExternalDbOpenHelper(main, "sthlt.sqlite", 3).close();
		SQLiteDatabase copy = SQLiteDatabase.openDatabase(main.getDatabasePath("sthlt.sqlite").getPath(), null,
				SQLiteDatabase.OPEN_READONLY);
		Cursor c = copy.rawQuery("SELECT name FROM sqlite_master WHERE name = 'Bookmarks'", null);
		assertEquals(0, c.getCount());
		c.close();
		copy.close();
	}
}
