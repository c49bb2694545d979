package elmetra.sqlite.sth.latine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import org.robolectric.Robolectric;

/**
 * Walks the app as a user does: the start screen first, then each screen that a tap opens.
 */
final class Screens {

	/** Starts the app, picks English and returns the structure screen that this opens. */
	static LevelA start() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.imageButtonEN).performClick();
		return follow(main, LevelA.class);
	}

	/** Starts the app and picks, below the structure, search by CT number (0), keyword (1) or bookmark (2). */
	static <T extends Activity> T startSearch(int by, Class<T> expected) {
		LevelA levelA = start();
		tap((GridView) levelA.findViewById(R.id.gridview2), by);
		return follow(levelA, expected);
	}

	/** The screen that the last tap on from started, created and shown. */
	static <T extends Activity> T follow(Activity from, Class<T> expected) {
		return Robolectric.buildActivity(expected, next(from, expected)).setup().get();
	}

	static Intent next(Activity from, Class<?> expected) {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), next.getComponent().getClassName());
		return next;
	}

	/**
	 * Picks each menu item on a new copy of screen: it opens its target with the language, zoom
	 * and metryka, and closes the screen.
	 */
	static void assertMenuOpens(Activity screen, int[] items, Class<?>... targets) {
		for (int i = 0; i < items.length; i++) {
			Activity copy = Robolectric.buildActivity(screen.getClass(), screen.getIntent()).setup().get();
			shadowOf(copy).clickMenuItem(items[i]);
			Intent target = next(copy, targets[i]);
			assertEquals(screen.getIntent().getStringExtra("mylang"), target.getStringExtra("mylang"));
			assertEquals(screen.getIntent().getFloatExtra("powiekszenie", 0), target.getFloatExtra("powiekszenie", -1), 0);
			assertEquals(screen.getIntent().getFloatExtra("metryka", 0), target.getFloatExtra("metryka", -1), 0);
			assertTrue(copy.isFinishing());
		}
	}

	/** Taps the row or cell at position. */
	static void tap(AdapterView<?> parent, int position) {
		parent.performItemClick(parent.getAdapter().getView(position, null, parent), position, 0);
	}

	/** The text that the grid or list shows at position, without the padding newlines. */
	static String label(AdapterView<?> parent, int position, int labelId) {
		TextView label = parent.getAdapter().getView(position, null, parent).findViewById(labelId);
		return label.getText().toString().trim();
	}
}
