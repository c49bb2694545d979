/*
 * Starts whatever activity the app's launcher entry names, under Robolectric, and prints a flat
 * outline of its screen. The launch intent that the package manager resolves for the app's own
 * package is turned into an activity class by reflection and taken through its full setup. Then
 * print walks the window's view tree depth first and prints one line per visible view that has an
 * app resource id or shows text.
 */
package elmetra.sqlite.sth.latine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in its host here, Robolectric: the launcher activity that the manifest names, as
 * a device would, and prints what its screen shows. Not a test; run it with
 * mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// The launcher class is read from the resolved intent rather than named here; asSubclass
		// throws ClassCastException if that class is not an Activity.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		Activity screen = Robolectric.buildActivity(launcher, launch).setup().get();
		System.out.println("Started " + launcher.getName() + ": " + screen.getTitle());
		print(screen.getWindow().getDecorView(), "  ");
	}

	private static void print(View view, String indent) {
		// Returning here skips the whole subtree, so children of a hidden or gone view are never
		// printed.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		String shown = view instanceof TextView ? ((TextView) view).getText().toString()
				: view.getContentDescription() != null ? view.getContentDescription().toString() : "";
		// Because && binds tighter than ||, a view prints if it has an app id (top byte 0x7f) or
		// shows any text; a framework container with neither is skipped, but its children are
		// still visited.
		if (view.getId() != View.NO_ID && view.getId() >>> 24 == 0x7f || !shown.isEmpty()) {
			System.out.println(indent + view.getClass().getSimpleName() + " "
					+ (view.getId() >>> 24 == 0x7f ? view.getResources().getResourceEntryName(view.getId()) : "")
					+ " " + shown.replace('\n', ' '));
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				// Every child gets the same indent, so the output stays flat rather than nested by
				// depth.
				print(((ViewGroup) view).getChildAt(i), indent);
			}
		}
	}
}
