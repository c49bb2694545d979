package elmetra.sqlite.sth.latine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.AdapterView;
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

	/** The screen that the last tap on from started, created and shown. */
	static <T extends Activity> T follow(Activity from, Class<T> expected) {
		return Robolectric.buildActivity(expected, next(from, expected)).setup().get();
	}

	static Intent next(Activity from, Class<?> expected) {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), next.getComponent().getClassName());
		return next;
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
