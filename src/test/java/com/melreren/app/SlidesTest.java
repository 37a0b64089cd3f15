/*
 * Opens each of the seven drawer screens, Slide1 to Slide7, from MainActivity's menu button on a
 * chosen month and checks what each one renders. Each test then pages with buttons or flings and
 * checks that the rows or the shared user month moved with it. The helper slide opens a screen,
 * the static helpers from TabsTest read list rows, and after a page change the tests fetch the
 * screen again with shown instead of reusing the old reference. Expected texts such as "Rashi 1
 * month 3" tie a row to the month on screen.
 */
package com.melreren.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class SlidesTest extends AppTestBase
{
	/** Opens drawer item n on the month, from MainActivity's menu button. */
	<T extends android.app.Activity> T slide(int month, int n, Class<T> screen)
	{
		startOn(month);
		main.findViewById(R.id.img_hamburger).performClick();
		// slide numbers drawer items from 1, so n - 1 gives the index pickDrawerItem receives:
		// item 1 becomes 0.
		pickDrawerItem(n - 1);
		return shown(screen);
	}

	/**
	 * Counts only the direct children of the view with that id; it throws ClassCastException if
	 * the view is not a ViewGroup, and NullPointerException if the screen has no such id.
	 */
	static int children(android.app.Activity screen, int id)
	{
		return ((android.view.ViewGroup) screen.findViewById(id)).getChildCount();
	}

	@Test
	public void slide1ShowsMonthPanchang()
	{
		Slide1 panchang = slide(3, 1, Slide1.class);
		TableLayout table = (TableLayout) panchang.findViewById(R.id.table);
		// The counts fit one row per day plus one more row: 31 + 1 = 32 for month 3, 28 + 1 = 29
		// for month 2 after prev, and 30 + 1 = 31 for month 4 after the forward fling.
		assertEquals(32, table.getChildCount());
		assertEquals("L3", text(panchang, R.id.txt_titleleft));
		click(panchang, R.id.imgbt_prev);
		assertEquals(29, table.getChildCount());
		click(panchang, R.id.imgbt_next);
		assertEquals(32, table.getChildCount());
		// A fling with true pages forward, as in the other tests, and the count is read from the
		// screen fetched again, not from table.
		fling(table, true);
		assertEquals(31, ((TableLayout) shown(Slide1.class).findViewById(R.id.table)).getChildCount());
	}

	@Test
	public void slide2ShowsMonthMuhurat()
	{
		Slide2 muhurat = slide(3, 2, Slide2.class);
		assertEquals(4, children(muhurat, R.id.lnr_muhurth));
		assertEquals("Muhurat A", text(((LinearLayout) muhurat.findViewById(R.id.lnr_muhurth)).getChildAt(0)));
		fling(muhurat.findViewById(R.id.scr_muhurth), true);
		// The user month is kept as a string, so one forward fling from month 3 reads "4".
		assertEquals("4", global().getUserMonth());
		assertEquals("Muhurat B days 7, 21 of month 4", text(((LinearLayout) shown(Slide2.class).findViewById(R.id.lnr_muhurth)).getChildAt(3)));
	}

	@Test
	public void slide3ShowsRashiBhavishya()
	{
		Slide3 bhavishya = slide(3, 3, Slide3.class);
		assertEquals("Rashi 1 month 3", TabsTest.rowText(bhavishya, R.id.lnr_bhavishya, 0, R.id.tvbi1));
		click(bhavishya, R.id.butBhavNext);
		assertEquals("Rashi 1 month 4", TabsTest.rowText(shown(Slide3.class), R.id.lnr_bhavishya, 0, R.id.tvbi1));
		// The previous button undoes butBhavNext, bringing the shared month back from 4 to "3".
		click(shown(Slide3.class), R.id.butBhPrv);
		assertEquals("3", global().getUserMonth());
		Slide3 again = shown(Slide3.class);
		// A fling with false pages back one month: 3 becomes 2, which row 0 shows as "Rashi 1
		// month 2".
		fling(again.findViewById(R.id.lnr_bhavishya), false);
		assertEquals("Rashi 1 month 2", TabsTest.rowText(shown(Slide3.class), R.id.lnr_bhavishya, 0, R.id.tvbi1));
		click(shown(Slide3.class), R.id.butmonthgrid);
		shown(MonthGrid.class);
		// A fresh slide is opened, because the month grid button has left Slide3.
		click(slide(3, 3, Slide3.class), R.id.butgotoday);
		shown(FisrtActivity.class);
		slide(3, 3, Slide3.class).onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Back on Slide3 is checked through the next activity the application was asked to start,
		// which must be MainActivity.
		assertEquals(MainActivity.class.getName(), shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void slide4ShowsSankashtiCities()
	{
		Slide4 sankashti = slide(3, 4, Slide4.class);
		// The expected title is read from the database for month 3, so the test follows the stored
		// date_time and not a fixed string.
		assertEquals(value("select date_time from sankashti_chandra_uday where month = 3"), text(sankashti, R.id.txt_titlel));
		// Four cities: a row of three and a row of one.
		LinearLayout rows = (LinearLayout) sankashti.findViewById(R.id.lnr_row);
		assertEquals(2, rows.getChildCount());
		assertEquals(3, ((LinearLayout) rows.getChildAt(0)).getChildCount());
		assertEquals("City 1", text(((LinearLayout) rows.getChildAt(0)).getChildAt(0)));
		fling(sankashti.findViewById(R.id.sc_v), true);
		assertEquals(value("select date_time from sankashti_chandra_uday where month = 4"), text(shown(Slide4.class), R.id.txt_titlel));
		// The group, started as a tab starts its content, shows Slide4 too and keeps back for its dialog.
		SlideGroupActivity group = (SlideGroupActivity) main.getLocalActivityManager().startActivity("Slides", new Intent(main, SlideGroupActivity.class)).getContext();
		// The cast assumes the group's current child is Slide4 and fails if the group shows any
		// other screen first.
		Slide4 inGroup = (Slide4) group.getLocalActivityManager().getCurrentActivity();
		assertEquals(2, children(inGroup, R.id.lnr_row));
		// The group reports the back key handled, and the newest alert dialog must be showing.
		assertTrue(group.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void slide5ShowsEclipses()
	{
		// Month 2 has two eclipse rows, and paging back to month 1 leaves the list empty.
		Slide5 eclipses = slide(2, 5, Slide5.class);
		assertEquals(2, children(eclipses, R.id.lnr_grahan));
		assertEquals("Eclipse 2", text(((LinearLayout) eclipses.findViewById(R.id.lnr_grahan)).getChildAt(0)));
		fling(eclipses.findViewById(R.id.scr_grahan), false);
		assertEquals(0, children(shown(Slide5.class), R.id.lnr_grahan));
	}

	@Test
	public void slide6ShowsMenuMuhurat()
	{
		Slide6 muhurat = slide(2, 6, Slide6.class);
		assertEquals(2, children(muhurat, R.id.lnr_shakharpuda));
		assertEquals("Muhurat B", text(((LinearLayout) muhurat.findViewById(R.id.lnr_shakharpuda)).getChildAt(0)));
		// Paging forward from month 2 to month 3 leaves no entries in this list.
		fling(muhurat.findViewById(R.id.scr_shakharpuda), true);
		assertEquals(0, children(shown(Slide6.class), R.id.lnr_shakharpuda));
	}

	@Test
	public void slide7ListsAndDeletesReminders()
	{
		// The date is MM-dd-yyyy, so this reminder falls in month 3, the month the screen opens
		// on.
		remind("03-05-2017", "Doctor");
		Slide7 reminders = slide(3, 7, Slide7.class);
		assertEquals(1, TabsTest.list(reminders, R.id.listView1remindar).getCount());
		TabsTest.tapRow(reminders, R.id.listView1remindar, 0);
		// The negative button of the row's dialog deletes the reminder; idle runs the queued work
		// before the list is counted again.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertEquals(0, TabsTest.list(shown(Slide7.class), R.id.listView1remindar).getCount());
	}
}
