/*
 * Covers keyword search, the Result reading screen and the bookmark dialog that Result offers.
 * Search runs DatabaseHandler.getAllSearchContentBooks, and CustomAdapter shows each hit with its
 * bracketed reference and the matched words coloured. The tests build Result directly from
 * LevelA's intent plus an id, so it carries the start screen's language and zoom. The sizik extra
 * sets a text-size step from 1 to 6, and powiekszenie is a zoom factor that mplus multiplies by
 * 10/9 and mminus by 0.9. Tapping a row of Result shows an AlertDialog that stores a bookmark on
 * YES when its name is not empty.
 */
package elmetra.sqlite.sth.latine;

import static elmetra.sqlite.sth.latine.Screens.assertMenuOpens;
import static elmetra.sqlite.sth.latine.Screens.label;
import static elmetra.sqlite.sth.latine.Screens.next;
import static elmetra.sqlite.sth.latine.Screens.start;
import static elmetra.sqlite.sth.latine.Screens.startSearch;
import static elmetra.sqlite.sth.latine.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import elmetra.sqlite.sth.latine.dbhelper.DatabaseHandler;
import elmetra.sqlite.sth.latine.model.Baza;
import elmetra.sqlite.sth.latine.model.Bookmark;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchAndReadingTest {

	private static Result result(int id) {
		LevelA levelA = start();
		// Only id is added, so mylang, metryka and powiekszenie are the ones the start screen set.
		Intent toResult = new Intent(levelA.getIntent()).setClass(levelA, Result.class).putExtra("id", id);
		return Robolectric.buildActivity(Result.class, toResult).setup().get();
	}

	@Test
	public void aSearchListsTheTextsHoldingTheWordAndOpensOne() {
		Search search = startSearch(1, Search.class);
		// With the field empty, a search leaves the list without an adapter.
		search.findViewById(R.id.button1).performClick();
		assertNull(search.getListView().getAdapter());

		((EditText) search.findViewById(R.id.editText1)).setText("veritas");
		search.findViewById(R.id.button1).performClick();
		ListView list = search.getListView();
		assertEquals(6, list.getAdapter().getCount());
		assertEquals("veritas", ((EditText) search.findViewById(R.id.editText1)).getText().toString());
		// The adapter drops the brackets around the reference and puts the matched word in upper
		// case.
		assertEquals("Ia q. 1 a. 2 Magister dicit quod VERITAS in libris et in rebus quaeritur.", label(list, 0, R.id.grid_item_label1));
		// Row 2's text carries two ForegroundColorSpans: the first over the reference that stood
		// in brackets, the second over the upper-cased word.
		Spanned row = (Spanned) ((TextView) list.getAdapter().getView(2, null, list)
				.findViewById(R.id.grid_item_label1)).getText();
		ForegroundColorSpan[] colours = row.getSpans(0, row.length(), ForegroundColorSpan.class);
		assertEquals(0xffd6aa05, colours[0].getForegroundColor());
		assertEquals("Ia q. 2 a. 1", row.subSequence(row.getSpanStart(colours[0]), row.getSpanEnd(colours[0])).toString());
		assertEquals(0xffff0000, colours[1].getForegroundColor());
		assertEquals("VERITAS", row.subSequence(row.getSpanStart(colours[1]), row.getSpanEnd(colours[1])).toString());

		tap(list, 2);
		Intent toResult = next(search, Result.class);
		assertEquals(13, toResult.getIntExtra("id", 0));
		// The default step, sizik 3, is passed on to Result.
		assertEquals(3, toResult.getIntExtra("sizik", 0));

		assertMenuOpens(search, new int[] {R.id.mpart, R.id.mdirect, R.id.mbookmark},
				LevelA.class, DirectAA.class, ListBookmarks.class);
		// mplus reopens Search with sizik 4 and the query kept, and the new screen runs the search
		// again on creation.
		shadowOf(search).clickMenuItem(R.id.mplus);
		Intent larger = next(search, Search.class);
		assertEquals(4, larger.getIntExtra("sizik", 0));
		assertEquals(10f / 9, larger.getFloatExtra("powiekszenie", 0), 1e-6);
		Search again = Robolectric.buildActivity(Search.class, larger).setup().get();
		assertEquals("veritas", ((EditText) again.findViewById(R.id.editText1)).getText().toString());
		assertEquals(6, again.getListView().getAdapter().getCount());

		((EditText) again.findViewById(R.id.editText1)).setText("");
		// Clearing the field and searching again removes the adapter.
		again.findViewById(R.id.button1).performClick();
		assertNull(again.getListView().getAdapter());
	}

	@Test
	public void theSearchSkipsTheFrontMatterAndMatchesEveryCaseThatTheListHighlights() {
		DatabaseHandler db = new DatabaseHandler(start());
		String[] words = {"veritas", "Veritas", "VERITAS"};
		// The match ignores case: all three spellings return the same six ids in ascending order.
		for (String word : words) {
			List<Baza> found = db.getAllSearchContentBooks(word);
			StringBuilder ids = new StringBuilder();
			for (Baza text : found) {
				ids.append(text.getIdContent()).append(' ');
			}
			assertEquals("8 10 13 17 20 6008 ", ids.toString());
		}
		db.close();

		String[][] highlighted = {{"veritas", "[A] veritas x", "[A] Veritas x", "[A] VERITAS x"},
				{"Veritas", "[A] veritas x", "[A] Veritas x", "[A] VERITAS x"},
				{"vera veritas", "[A] vera veritas x", "[A] Vera veritas x", "[A] Vera Veritas x", "[A] VERA VERITAS x"}};
		for (String[] word : highlighted) {
			// The adapter is built directly with zoom 1, sizik 3, the query and raw texts. Each
			// casing must come out with the brackets removed and the whole match in upper case,
			// e.g. "[A] Vera veritas x" with "vera veritas" gives "A VERA VERITAS x".
			CustomAdapter adapter = new CustomAdapter(1f, 3, RuntimeEnvironment.getApplication(), word[0],
					Arrays.copyOfRange(word, 1, word.length));
			for (int i = 0; i < adapter.getCount(); i++) {
				TextView row = adapter.getView(i, null, null).findViewById(R.id.grid_item_label1);
				assertEquals("A " + word[0].toUpperCase() + " x", row.getText().toString());
			}
		}

		// a word with regular expression characters, a text that ends with the word, one that is only the word
		String[][] shown = {{"(veritas", "[A] (veritas x", "A (VERITAS x"}, {"veritas$", "[A] veritas$ x", "A VERITAS$ x"},
				{"veritas", "[A] x veritas", "A x VERITAS"}, {"veritas", "veritas", "VERITAS"}};
		// "(veritas" and "veritas$" must match as plain text, not as regular expressions; the
		// other cases put the word at the end, or make it the whole text with no brackets.
		for (String[] text : shown) {
			CustomAdapter adapter = new CustomAdapter(1f, 3, RuntimeEnvironment.getApplication(), text[0],
					new String[] {text[1]});
			// A plain View that lacks the row's label, passed as the view to reuse, must still
			// yield a filled row, just as null does.
			for (View reused : new View[] {null, new View(RuntimeEnvironment.getApplication())}) {
				TextView row = adapter.getView(0, reused, null).findViewById(R.id.grid_item_label1);
				assertEquals(text[2], row.getText().toString());
			}
		}
	}

	@Test
	public void resultShowsThePartHoldingTheTextScrolledToItAndStepsItsSize() {
		Result result = result(10);
		ListView texts = result.getListView();
		// Text 10 opens a part of 21 texts, and the list is scrolled so that row 9, the text
		// itself, is the first visible.
		assertTrue(texts instanceof ZoomListView);
		assertEquals(21, texts.getAdapter().getCount());
		assertEquals(9, texts.getFirstVisiblePosition());
		assertEquals("Ia q. 1 a. 4 Veritas non timet lucem, ait senex ad discipulos.", label(texts, 9, R.id.grid_item_label1));

		assertMenuOpens(result, new int[] {R.id.mpart, R.id.mdirect, R.id.msearch, R.id.mbookmark},
				LevelA.class, DirectAA.class, Search.class, ListBookmarks.class);
		shadowOf(result).clickMenuItem(R.id.mplus);
		Intent larger = next(result, Result.class);
		// mplus raises sizik from 3 to 4 and keeps id 10.
		assertEquals(4, larger.getIntExtra("sizik", 0));
		assertEquals(10, larger.getIntExtra("id", 0));
		assertEquals(10f / 9, larger.getFloatExtra("powiekszenie", 0), 1e-6);
		Result big = Robolectric.buildActivity(Result.class, larger).setup().get();
		TextView row = big.getListView().getAdapter().getView(0, null, big.getListView())
				.findViewById(R.id.grid_item_label1);
		// At sizik 4 and zoom 10/9 the row's text size is 19 × 10/9, about 21.111.
		assertEquals(19 * 10f / 9, row.getTextSize(), 1e-3);

		// Each triple is {starting sizik, menu item, expected sizik}: the steps stop at 6 and at
		// 1, so mplus at 6 stays 6, mminus at 1 stays 1 and mminus at 2 gives 1.
		int[][] steps = {{6, R.id.mplus, 6}, {1, R.id.mminus, 1}, {2, R.id.mminus, 1}};
		for (int[] step : steps) {
			Result sized = Robolectric.buildActivity(Result.class,
					new Intent(result.getIntent()).putExtra("sizik", step[0])).setup().get();
			shadowOf(sized).clickMenuItem(step[1]);
			assertEquals(step[2], next(sized, Result.class).getIntExtra("sizik", 0));
		}
		shadowOf(result).clickMenuItem(R.id.mminus);
		assertEquals(0.9f, next(result, Result.class).getFloatExtra("powiekszenie", 0), 1e-6);
	}

	@Test
	public void resultTakesTheIdRangeOfThePartHoldingTheId() {
		// Each case is {id, rows in its part, first id of that part}: ids 6 and 6006 open the
		// 21-row part starting at 1, and 6007 and 6010 the 5-row part starting at 6007.
		int[][] cases = {{6, 21, 1}, {6006, 21, 1}, {6007, 5, 6007}, {6010, 5, 6007}};
		for (int[] c : cases) {
			ListView texts = result(c[0]).getListView();
			assertEquals(c[1], texts.getAdapter().getCount());
			DatabaseHandler db = new DatabaseHandler(texts.getContext());
			String first = db.getAllBooks(c[2], c[2]).get(0).getContent();
			db.close();
			// The first row is the stored content of the part's first id with its brackets
			// stripped.
			assertEquals(first.replace("[", "").replace("]", ""), label(texts, 0, R.id.grid_item_label1));
		}
	}

	private static AlertDialog bookmarkDialog(Result result, int position) {
		tap(result.getListView(), position);
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	private static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Idling runs the dialog's dismissal before isShowing is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void tappingATextOffersABookmarkThatYesStores() {
		Result result = result(17);
		// In the part starting at id 1, text 17 sits at row 16.
		AlertDialog dialog = bookmarkDialog(result, 16);
		assertEquals("Add a new bookmark?", shadowOf(dialog).getTitle().toString());
		ViewGroup form = (ViewGroup) shadowOf(dialog).getView();
		// In the dialog's form, child 1 is the name field, filled with the start of the text and
		// cut with "...", and child 2 is the time label.
		EditText name = (EditText) form.getChildAt(1);
		assertEquals("[Ia q. 3 a. 2] Discipulus interrogat quid sit veri...", name.getText().toString());
		String time = ((TextView) form.getChildAt(2)).getText().toString().trim();
		// YES stores text id 17 with exactly the shown name and time.
		press(dialog, DialogInterface.BUTTON_POSITIVE);

		DatabaseHandler db = new DatabaseHandler(result);
		List<Bookmark> stored = db.getAllBookmarks();
		assertEquals(1, stored.size());
		assertEquals(17, stored.get(0).gettabcontentid());
		assertEquals(name.getText().toString(), stored.get(0).getnamebookmarks());
		assertEquals(time, stored.get(0).gettimelog().trim());

		dialog = bookmarkDialog(result, 3);
		((EditText) ((ViewGroup) shadowOf(dialog).getView()).getChildAt(1)).setText("");
		// YES with an empty name stores nothing, and neither does NO, so the count stays 1.
		press(dialog, DialogInterface.BUTTON_POSITIVE);
		dialog = bookmarkDialog(result, 4);
		press(dialog, DialogInterface.BUTTON_NEGATIVE);
		assertEquals(1, db.getAllBookmarks().size());
		db.close();

		// a dialog theme without a title divider, as on current platform versions
		ActivityController<Result> material = Robolectric.buildActivity(Result.class, result.getIntent());
		// The theme is set before setup, so the dialog is built in a theme without a title divider
		// and must still open and close.
		material.get().setTheme(android.R.style.Theme_Material_Light);
		press(bookmarkDialog(material.setup().get(), 4), DialogInterface.BUTTON_NEGATIVE);
	}

	@Test
	public void insertBookmarkWritesEachValueToItsColumn() {
		DatabaseHandler db = new DatabaseHandler(start());
		db.insertBookmark(8, 1234L, "Thu 2026.12.17", "My name", "note");
		// Reading the row by column name shows each insertBookmark argument landing in its own
		// column, so a swapped argument would fail here.
		Cursor row = db.getReadableDatabase().rawQuery(
				"SELECT tabcontentid, timeseconds, timelog, namebookmarks, remarks FROM Bookmarks", null);
		assertTrue(row.moveToFirst());
		assertEquals(8, row.getInt(0));
		assertEquals(1234L, row.getLong(1));
		assertEquals("Thu 2026.12.17", row.getString(2));
		assertEquals("My name", row.getString(3));
		assertEquals("note", row.getString(4));
		row.close();
		db.close();
	}
}
