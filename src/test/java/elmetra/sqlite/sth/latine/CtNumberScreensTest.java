/*
 * Walks the search by CT number from range to text. DirectAA shows four broad ranges, DirectA
 * their sub-ranges, DirectB cells within a sub-range and DirectC the single numbers of a cell. A
 * number opens Result with the text id that the Direct table maps it to. Each level gets its range
 * through the zakresid, zakresbegin and zakresend extras, and the zoom menu reopens the same level
 * with the same range. Grids are read through their adapters, so no layout pass is needed.
 */
package elmetra.sqlite.sth.latine;

import static elmetra.sqlite.sth.latine.Screens.assertMenuOpens;
import static elmetra.sqlite.sth.latine.Screens.follow;
import static elmetra.sqlite.sth.latine.Screens.label;
import static elmetra.sqlite.sth.latine.Screens.next;
import static elmetra.sqlite.sth.latine.Screens.startSearch;
import static elmetra.sqlite.sth.latine.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;

import elmetra.sqlite.sth.latine.dbhelper.DatabaseHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CtNumberScreensTest {

	private static GridView grid(Activity screen) {
		return screen.findViewById(R.id.gridview);
	}

	@Test
	public void aCtNumberLeadsThroughItsRangesToItsText() {
		DirectAA directAA = startSearch(0, DirectAA.class);
		GridView ranges = grid(directAA);
		assertEquals(4, ranges.getAdapter().getCount());
		assertEquals("<30001", label(ranges, 0, R.id.grid_item_label));
		// These are the expected sub-range counts for each of the four top ranges in order.
		int[] subRanges = {4, 20, 20, 4};
		for (int r = 0; r < 4; r++) {
			// A fresh DirectAA for each range keeps each follow reading the intent of its own tap.
			DirectAA again = Robolectric.buildActivity(DirectAA.class, directAA.getIntent()).setup().get();
			tap(grid(again), r);
			assertEquals(subRanges[r], grid(follow(again, DirectA.class)).getAdapter().getCount());
		}

		tap(ranges, 0);
		DirectA directA = follow(directAA, DirectA.class);
		// The first range, "<30001", begins at 28231.
		assertEquals("28231-28500", label(grid(directA), 0, R.id.grid_item_label));

		tap(grid(directA), 0);
		DirectB directB = follow(directA, DirectB.class);
		assertEquals(9, grid(directB).getAdapter().getCount());
		// The first cell holds only 15 numbers, 28231 to 28245.
		assertEquals("28231-28245", label(grid(directB), 0, R.id.grid_item_label));

		tap(grid(directB), 0);
		DirectC directC = follow(directB, DirectC.class);
		GridView numbers = grid(directC);
		assertEquals(15, numbers.getAdapter().getCount());
		// Position 9 is 28231 + 9 = 28240.
		assertEquals("28240", label(numbers, 9, R.id.grid_item_label));

		tap(numbers, 9);
		Intent toResult = next(directC, Result.class);
		// The Direct table maps CT number 28240 to text id 16.
		assertEquals(16, toResult.getIntExtra("id", 0));
		assertEquals("en", toResult.getStringExtra("mylang"));

		// a number that the database holds no text for opens nothing
		DatabaseHandler db = new DatabaseHandler(directC);
		// Removing the mapping for 28231 leaves cell position 0 without a text, so tapping it must
		// start nothing.
		db.getWritableDatabase().delete("Direct", "cth = ?", new String[] {"28231"});
		db.close();
		tap(numbers, 0);
		assertNull(shadowOf(directC).getNextStartedActivity());
	}

	@Test
	public void directBCutsItsRangeIntoCellsOf35EndingAt51556() {
		DirectAA directAA = startSearch(0, DirectAA.class);
		String[][] cells = {
				{"28501-28535", "28991-29000"},
				{"51001-51035", "51491-51500"},
				{"51501-51535", "51536-51556"}};
		int[] starts = {28501, 51001, 51501};
		// Worked count: 28501 to 29000 is 500 numbers, so there are 14 cells of 35 (28501 to
		// 28990) and a 15th of 10 (28991 to 29000). The range from 51501 stops at 51556, giving
		// one full cell and a short one of 21 numbers.
		int[] counts = {15, 15, 2};
		for (int s = 0; s < starts.length; s++) {
			// The intent is built by hand with zakresid, and it keeps the language and zoom extras
			// from DirectAA's intent.
			Intent toB = new Intent(directAA.getIntent()).setClass(directAA, DirectB.class).putExtra("zakresid", starts[s]);
			DirectB directB = Robolectric.buildActivity(DirectB.class, toB).setup().get();
			GridView grid = grid(directB);
			assertEquals(counts[s], grid.getAdapter().getCount());
			assertEquals(cells[s][0], label(grid, 0, R.id.grid_item_label));
			assertEquals(cells[s][1], label(grid, counts[s] - 1, R.id.grid_item_label));

			// The last cell and then its last number are tapped, so every range is followed to its
			// very end.
			tap(grid, counts[s] - 1);
			Intent toC = next(directB, DirectC.class);
			DirectC directC = Robolectric.buildActivity(DirectC.class, toC).setup().get();
			tap(grid(directC), grid(directC).getAdapter().getCount() - 1);
			assertTrue(next(directC, Result.class).getIntExtra("id", 0) >= 6007);
		}
	}

	@Test
	public void theMenuCarriesLanguageAndZoomAndZoomKeepsTheRange() {
		DirectAA directAA = startSearch(0, DirectAA.class);
		assertMenuOpens(directAA, new int[] {R.id.mpart, R.id.msearch, R.id.mbookmark, R.id.mdirect},
				LevelA.class, Search.class, ListBookmarks.class, DirectAA.class);

		// Range 1 opens DirectA with zakresid 30000, as the mplus check below shows.
		tap(grid(directAA), 1);
		DirectA directA = follow(directAA, DirectA.class);
		shadowOf(directA).clickMenuItem(R.id.mplus);
		Intent larger = next(directA, DirectA.class);
		assertEquals(30000, larger.getIntExtra("zakresid", 0));
		assertEquals(10f / 9, larger.getFloatExtra("powiekszenie", 0), 1e-6);

		// Sub-range 2 of that range starts at 31001.
		tap(grid(directA), 2);
		DirectB directB = follow(directA, DirectB.class);
		shadowOf(directB).clickMenuItem(R.id.mminus);
		Intent smaller = next(directB, DirectB.class);
		assertEquals(31001, smaller.getIntExtra("zakresid", 0));
		// mminus multiplies the zoom of 1 by 0.9.
		assertEquals(0.9f, smaller.getFloatExtra("powiekszenie", 0), 1e-6);

		// Cell 1 of 31001 is the second 35-number cell: 31001 + 35 = 31036 to 31036 + 34 = 31070.
		tap(grid(directB), 1);
		DirectC directC = follow(directB, DirectC.class);
		shadowOf(directC).clickMenuItem(R.id.mplus);
		Intent again = next(directC, DirectC.class);
		assertEquals(31036, again.getIntExtra("zakresbegin", 0));
		assertEquals(31070, again.getIntExtra("zakresend", 0));
		assertEquals(10f / 9, again.getFloatExtra("powiekszenie", 0), 1e-6);
	}
}
