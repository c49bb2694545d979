/*
 * Robolectric tests drive the structure-browsing screens (LevelA, LevelB and the two section-list
 * activities) by tapping grid and list cells, then checking the shown labels and the extras of the
 * intent each tap starts. The Screens helpers start LevelA, tap an item, build the activity a
 * screen started (follow) or return the intent it started (next). Most tests read rows the app's
 * database already holds, such as "Prima pars" and "De ordine" over 28231-28245. Three tests
 * change that database through a DatabaseHandler: one deletes a Direct row, and two add Structure
 * and Levels rows with insert and then build LevelB directly with openPart.
 */
package elmetra.sqlite.sth.latine;

import static elmetra.sqlite.sth.latine.Screens.assertMenuOpens;
import static elmetra.sqlite.sth.latine.Screens.follow;
import static elmetra.sqlite.sth.latine.Screens.label;
import static elmetra.sqlite.sth.latine.Screens.next;
import static elmetra.sqlite.sth.latine.Screens.start;
import static elmetra.sqlite.sth.latine.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import at.zalvirio.list.SectionListExampleActivity;
import at.zalvirio.list.SectionListExampleActivity2;
import elmetra.sqlite.sth.latine.dbhelper.DatabaseHandler;
import elmetra.sqlite.sth.latine.model.Structure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StructureScreensTest {

	@Test
	public void browsingTheStructureLeadsThroughGapsAndDeeperLevelsToAText() {
		LevelA levelA = start();
		GridView parts = levelA.findViewById(R.id.gridview);
		assertEquals(3, parts.getAdapter().getCount());
		assertEquals("Prima pars", label(parts, 0, R.id.grid_item_label));

		tap(parts, 0);
		LevelB part = follow(levelA, LevelB.class);
		GridView children = part.findViewById(R.id.gridview);
		assertEquals(2, children.getAdapter().getCount());
		assertEquals("De ordine", label(children, 1, R.id.grid_item_label));

		tap(children, 1);
		LevelB node = follow(part, LevelB.class);
		GridView cells = node.findViewById(R.id.gridview);
		assertEquals(3, cells.getAdapter().getCount());
		// Cells for named nodes put a line break between the words of the label, while the middle
		// cell shows a bare begin-end range; the gap test further down pins down when such range
		// cells appear.
		assertEquals("Quaestio\n2", label(cells, 0, R.id.grid_item_label));
		assertEquals("28240-28241", label(cells, 1, R.id.grid_item_label));
		assertEquals("Quaestio\n4", label(cells, 2, R.id.grid_item_label));

		tap(cells, 2);
		LevelB deeper = follow(node, LevelB.class);
		GridView deeperCells = deeper.findViewById(R.id.gridview);
		assertEquals("Pars prior", label(deeperCells, 0, R.id.grid_item_label));
		assertEquals("Pars posterior", label(deeperCells, 1, R.id.grid_item_label));

		// This taps the node's grid a second time after visiting the deeper level, so follow is
		// given node again and gets the screen this second tap starts.
		tap(cells, 1);
		LevelB leaf = follow(node, LevelB.class);
		GridView articles = leaf.findViewById(R.id.gridview);
		assertEquals(2, articles.getAdapter().getCount());
		assertEquals("a. 1", label(articles, 0, R.id.grid_item_label));
		assertEquals("a. 2", label(articles, 1, R.id.grid_item_label));
		// The leaf's header text is compared whole, including its line break and the trailing
		// "SELECT:".
		assertEquals("Ia q. 3 \nSELECT:", ((TextView) leaf.findViewById(R.id.textview)).getText().toString());

		tap(articles, 1);
		Intent toResult = next(leaf, Result.class);
		// Result is told which text to show through id, and the language and zoom extras travel
		// along unchanged from the level screens.
		assertEquals(17, toResult.getIntExtra("id", 0));
		assertEquals("en", toResult.getStringExtra("mylang"));
		assertEquals(1f, toResult.getFloatExtra("powiekszenie", 0), 0);

		// an article that the database holds no text for opens nothing
		DatabaseHandler db = new DatabaseHandler(leaf);
		// Removing the Direct row for cth 28240 leaves article "a. 1" without text; the handler is
		// closed before the tap so the screen reads the changed table.
		db.getWritableDatabase().delete("Direct", "cth = ?", new String[] {"28240"});
		db.close();
		tap(articles, 0);
		assertEquals(null, shadowOf(leaf).getNextStartedActivity());
	}

	@Test
	public void aTreatiseOpensItsSectionListAndAnEntryOpensItsText() {
		LevelA levelA = start();
		ListView treatises = levelA.findViewById(R.id.Lista);
		assertEquals(3, treatises.getAdapter().getCount());
		// The list mixes section rows and entry rows, so labels are read from different view ids:
		// position 0 is a section header, position 2 an entry with its range as summary.
		assertEquals("Prima pars", label(treatises, 0, R.id.list_item_section_text));
		assertEquals("De ordine", label(treatises, 2, R.id.list_item_entry_title));
		assertEquals("(28237-28245)", label(treatises, 2, R.id.list_item_entry_summary));

		tap(treatises, 2);
		Intent toList = next(levelA, SectionListExampleActivity2.class);
		// Tapping an entry passes its range, not an id, so the section list can query everything
		// between cthbegin and cthend.
		assertEquals(28237, toList.getIntExtra("cthbegin", 0));
		assertEquals(28245, toList.getIntExtra("cthend", 0));

		// Both list activities are built from copies of the same intent, so the same extras must
		// give the same four rows in each; new Intent(toList) copies the intent, so setClass
		// leaves toList untouched.
		Class<?>[] screens = {SectionListExampleActivity2.class, SectionListExampleActivity.class};
		for (Class<?> screen : screens) {
			Activity list = Robolectric.buildActivity(screen.asSubclass(Activity.class),
					new Intent(toList).setClass(levelA, screen)).setup().get();
			ListView rows = list.findViewById(android.R.id.list);
			assertEquals(4, rows.getAdapter().getCount());
			assertEquals("De ordine (28237-28245)", label(rows, 0, R.id.list_item_section_text));
			assertEquals("Quaestio 3", label(rows, 2, R.id.list_item_entry_title));

			// The section header row at 0 starts nothing, while the entry row at 2 opens Result
			// with id 16.
			tap(rows, 0);
			assertEquals(null, shadowOf(list).getNextStartedActivity());
			tap(rows, 2);
			assertEquals(16, next(list, Result.class).getIntExtra("id", 0));
		}
	}

	@Test
	public void theMenuCarriesLanguageAndZoomAndZoomRestartsTheSameScreen() {
		LevelA levelA = start();
		// Menu ids and target classes are paired by position.
		assertMenuOpens(levelA, new int[] {R.id.mdirect, R.id.msearch, R.id.mbookmark, R.id.mpart},
				DirectAA.class, Search.class, ListBookmarks.class, LevelA.class);
		shadowOf(levelA).clickMenuItem(R.id.mplus);
		// From the zoom of 1 carried by the earlier intents, plus gives 1 × 10/9 ≈ 1.111 and minus
		// gives 0.9; the 1e-6 tolerance absorbs float rounding.
		assertEquals(10f / 9, next(levelA, LevelA.class).getFloatExtra("powiekszenie", 0), 1e-6);

		tap((GridView) levelA.findViewById(R.id.gridview), 0);
		LevelB part = follow(levelA, LevelB.class);
		shadowOf(part).clickMenuItem(R.id.mminus);
		Intent smaller = next(part, LevelB.class);
		assertEquals(0.9f, smaller.getFloatExtra("powiekszenie", 0), 1e-6);
		// The restarted LevelB keeps the part's range and level, so zooming redraws the same
		// screen instead of a different one.
		assertEquals(28231, smaller.getIntExtra("cthbegin", 0));
		assertEquals(28245, smaller.getIntExtra("cthend", 0));
		assertEquals(1, smaller.getIntExtra("nol", 0));

		tap((ListView) levelA.findViewById(R.id.Lista), 1);
		SectionListExampleActivity2 list = follow(levelA, SectionListExampleActivity2.class);
		shadowOf(list).clickMenuItem(R.id.mplus);
		Intent larger = next(list, SectionListExampleActivity2.class);
		assertEquals(10f / 9, larger.getFloatExtra("powiekszenie", 0), 1e-6);
		assertEquals(28231, larger.getIntExtra("cthbegin", 0));
		assertEquals(28236, larger.getIntExtra("cthend", 0));
	}

	@Test
	public void levelBAddsACellForEachRangeThatNoChildCovers() {
		LevelA levelA = start();
		DatabaseHandler db = new DatabaseHandler(levelA);
		SQLiteDatabase sql = db.getWritableDatabase();
		// a part 30000-30100 whose children leave a leading, an inner and a trailing gap
		int[][] rows = {{10, 1, 30000, 30100}, {11, 2, 30010, 30020}, {12, 2, 30021, 30030}, {13, 2, 30040, 30090}};
		for (int[] row : rows) {
			insert(sql, row[0], row[1], 10, row[2], row[3], "Node " + row[0]);
		}
		db.close();

		LevelB part = openPart(levelA, 10, 30000, 30100, "Node 10");
		GridView cells = part.findViewById(R.id.gridview);
		String[] expected = {"30000-30009", "Node 11", "Node 12", "30031-30039", "Node 13", "30091-30100"};
		assertEquals(expected.length, cells.getAdapter().getCount());
		for (int i = 0; i < expected.length; i++) {
			assertEquals(expected[i], label(cells, i, R.id.grid_item_label));
		}
		// Index 3 is the inner gap cell; it opens LevelB on just that gap's range one level
		// deeper, so nol goes from 1 to 2.
		tap(cells, 3);
		Intent gap = next(part, LevelB.class);
		assertEquals(30031, gap.getIntExtra("cthbegin", 0));
		assertEquals(30039, gap.getIntExtra("cthend", 0));
		assertEquals(2, gap.getIntExtra("nol", 0));
	}

	@Test
	public void aScrolledGridShowsEachCellsOwnLabel() {
		LevelA levelA = start();
		DatabaseHandler db = new DatabaseHandler(levelA);
		SQLiteDatabase sql = db.getWritableDatabase();
		insert(sql, 100, 1, 100, 40001, 40120, "Pars longa");
		// Question q gets the single-number range 40000 + q and sits at grid position q - 1, and
		// 120 cells are enough to force scrolling.
		for (int q = 1; q <= 120; q++) {
			insert(sql, 100 + q, 2, 100, 40000 + q, 40000 + q, "Quaestio " + q);
		}
		db.close();

		GridView cells = openPart(levelA, 100, 40001, 40120, "Pars longa").findViewById(R.id.gridview);
		for (int i = 0; i < 5; i++) {
			// Each step scrolls half a grid height, and idling the main looper lets pending layout
			// run so the cell views on screen are bound to their new positions before they are
			// read.
			cells.scrollListBy(cells.getHeight() / 2);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(cells.getFirstVisiblePosition() > 0);
		for (int i = 0; i < cells.getChildCount(); i++) {
			TextView label = cells.getChildAt(i).findViewById(R.id.grid_item_label);
			// Positions are compared through getFirstVisiblePosition, so a reused cell view still
			// showing an older label fails here.
			assertEquals("Quaestio\n" + (cells.getFirstVisiblePosition() + i + 1), label.getText().toString().trim());
		}
	}

	/** LevelB on the part id, as a tap on that part's cell in LevelA opens it. */
	private static LevelB openPart(LevelA levelA, int id, int cthbegin, int cthend, String name) {
		// The extras mirror those seen on intents started from LevelA: language "en", zoom 1 and
		// level 1.
		Intent toPart = new Intent(levelA, LevelB.class).putExtra("mylang", "en").putExtra("powiekszenie", 1f)
				.putExtra("id", id).putExtra("nol", 1).putExtra("cthbegin", cthbegin).putExtra("cthend", cthend)
				.putExtra("part", name);
		return Robolectric.buildActivity(LevelB.class, toPart).setup().get();
	}

	/**
	 * Writes the node into Structure and its name into Levels under the same _id. Level-2 rows get
	 * their own id as l2id, every other row 0, and l3id is always 0.
	 */
	private static void insert(SQLiteDatabase sql, int id, int nol, int l1id, int cthbegin, int cthend, String name) {
		ContentValues structure = new ContentValues();
		structure.put("_id", id);
		structure.put("l1id", l1id);
		structure.put("l2id", nol == 2 ? id : 0);
		structure.put("l3id", 0);
		structure.put("nol", nol);
		structure.put("cthbegin", cthbegin);
		structure.put("cthend", cthend);
		sql.insert("Structure", null, structure);
		ContentValues level = new ContentValues();
		level.put("_id", id);
		level.put("level", name);
		sql.insert("Levels", null, level);
	}

	@Test
	public void theChildQueriesKeepOnlyRowsWhoseWholeRangeLiesInside() {
		DatabaseHandler db = new DatabaseHandler(start());
		// The arguments differ only in range and level column; narrowing the end from 28245 to
		// 28241 drops row 5, whose range then reaches past the end.
		assertEquals("[4, 5]", ids(db.getLevel_B(3, 28237, 28245, "l4id", 0)));
		assertEquals("[4]", ids(db.getLevel_B(3, 28237, 28241, "l4id", 0)));
		assertEquals("[3]", ids(db.getLevel_B(2, 28237, 28245, "l3id", 0)));
		assertEquals("[2, 3, 4, 5, 6, 7]", ids(db.getTLevel_B(28231, 28245)));
		assertEquals("[5, 6]", ids(db.getTLevel_B(28237, 28241)));
		db.close();
	}

	/**
	 * Formats ids as "[a, b]" in row order, the same shape as List.toString; an empty list gives
	 * "[]".
	 */
	private static String ids(List<Structure> rows) {
		StringBuilder ids = new StringBuilder();
		for (Structure row : rows) {
			ids.append(ids.length() == 0 ? "" : ", ").append(row.getId());
		}
		return "[" + ids + "]";
	}
}
