/*
 * Checks the month view and its links: the launch month, the 35-cell grid and today's highlight,
 * and paging between months 12, 13 and 1 by buttons and flings. It also covers day taps that open
 * the day screen after a restart, the month picker, the drawer items that depend on the month, and
 * the JavaScript bridge of the month web page. Expected texts come from the screen's private
 * monthNames array and the shipped database, so the tests follow the data rather than fixed
 * strings.
 */
package com.melreren.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

public class MonthScreenTest extends AppTestBase
{
	static String monthName(Activity4 screen, int month)
	{
		// Month 13 reads index 12, so the array holds a thirteenth name.
		return ((String[]) ReflectionHelpers.getField(screen, "monthNames"))[month - 1];
	}

	@Test
	public void launchShowsThisMonth()
	{
		start();
		assertEquals(Activity4Group.class, group().getClass());
		Activity4 a4 = shown(Activity4.class);
		Calendar now = Calendar.getInstance();
		int month = now.get(Calendar.MONTH) + 1;
		assertEquals(monthName(a4, month), text(a4, R.id.txt_month));
		// Every month from 1 to 12 shows 2017.
		assertEquals("2017", text(a4, R.id.txt_month_detail));
		assertEquals(View.VISIBLE, a4.findViewById(R.id.var_sun).getVisibility());
		assertEquals(35, ((GridView) a4.findViewById(R.id.grid_month)).getAdapter().getCount());
		int red = a4.getResources().getColor(R.color.day_red);
		// Cells 0 to 4 make the Sunday row, so all five must be red.
		for (int i = 0; i < 5; i++)
			assertEquals(red, ((TextView) cell(a4, i).findViewById(R.id.textView1)).getCurrentTextColor());
		String today = "" + now.get(Calendar.DAY_OF_MONTH);
		View todayCell = cell(a4, position(a4, today));
		assertEquals(a4.getResources().getColor(R.color.yellow), ((ColorDrawable) todayCell.findViewById(R.id.reli_date).getBackground()).getColor());
		// Builds the stored form "MM-dd-2017" and pads a one-digit day, e.g. day 7 of March gives
		// "03-07-2017".
		String date = new SimpleDateFormat("MM").format(now.getTime()) + "-" + (today.length() == 1 ? "0" : "") + today + "-2017";
		assertEquals(value("select CTithi from Calendar where Date = ?", date), text(todayCell.findViewById(R.id.tv_head_1)));
		// Today's cell, recycled for another day, loses the highlight.
		GridView grid = (GridView) a4.findViewById(R.id.grid_month);
		// Any other day will do; day 2 is used when today is the 1st.
		View recycled = grid.getAdapter().getView(position(a4, today.equals("1") ? "2" : "1"), todayCell, grid);
		assertFalse(recycled.findViewById(R.id.reli_date).getBackground() instanceof ColorDrawable);
		WebView page = (WebView) a4.findViewById(R.id.webView1monthview);
		// The page file is named by the two-digit month, e.g. 03.html for March.
		assertEquals("file:///android_asset/" + new SimpleDateFormat("MM").format(now.getTime()) + ".html", shadowOf(page).getLastLoadedUrl());
	}


	@Test
	public void monthPagingWrapsBetween13And1()
	{
		startOn(12);
		Activity4 a4 = shown(Activity4.class);
		// Saved to show that paging out and back restores December's first cell.
		String head = text(cell(a4, position(a4, "1")).findViewById(R.id.tv_head_1));
		click(a4, R.id.next);
		assertEquals(monthName(a4, 13), text(a4, R.id.txt_month));
		assertEquals("2016", text(a4, R.id.txt_month_detail));
		assertEquals(value("select CTithi from Calendar where Date = '12-01-2016'"), text(cell(a4, position(a4, "1")).findViewById(R.id.tv_head_1)));
		// The three buttons then walk from 13 to 1, back to 13 and down to 12.
		click(a4, R.id.imgbt_next);
		assertEquals("1", global().getUserMonth());
		assertEquals("2017", text(a4, R.id.txt_month_detail));
		click(a4, R.id.privious);
		assertEquals("13", global().getUserMonth());
		click(a4, R.id.imgbt_prev);
		assertEquals("12", global().getUserMonth());
		assertEquals(head, text(cell(a4, position(a4, "1")).findViewById(R.id.tv_head_1)));
		// A leftward fling moves forward, as the next button does.
		fling(a4.findViewById(R.id.scr), true);
		assertEquals("13", global().getUserMonth());
		fling(a4.findViewById(R.id.scr), false);
		assertEquals(monthName(a4, 12), text(a4, R.id.txt_month));
	}

	@Test
	public void tappedDayOpensInSlotZero()
	{
		startOn(3);
		tapDay(shown(Activity4.class), "7");
		assertEquals("03-07-2017", global().getdate());
		restart();
		assertEquals(FirstGroupActivity.class, group().getClass());
		FisrtActivity day = shown(FisrtActivity.class);
		assertEquals("7", text(day, R.id.txt_day));
	}

	@Test
	public void tapOnEmptyCellDoesNothing()
	{
		startOn(3);
		Activity4 a4 = shown(Activity4.class);
		GridView grid = (GridView) a4.findViewById(R.id.grid_month);
		// March 2017 starts on a Wednesday, so the first week's Sunday cell is empty.
		grid.performItemClick(cell(a4, 0), 0, 0);
		// Offset 3 leaves cell 0 without a day, so the tap stores no date and starts no activity.
		assertEquals(null, global().getdate());
		assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void monthGridOpensEachMonth()
	{
		startOn(3);
		// One button per month, in month order from January.
		int[] buttons = { R.id.buGuru, R.id.button2NextDAy, R.id.button3, R.id.button4, R.id.button5, R.id.button6,
				R.id.button7, R.id.button8, R.id.button9, R.id.button10, R.id.button11, R.id.button12 };
		// The month picker is opened anew each round, because picking a month returns to
		// Activity4.
		for (int month = 1; month <= 12; month++)
		{
			((Activity4) child()).gotomonth();
			click(shown(MonthGrid.class), buttons[month - 1]);
			Activity4 a4 = shown(Activity4.class);
			assertEquals(monthName(a4, month), text(a4, R.id.txt_month));
		}
		((Activity4) child()).gotomonth();
		// Back is taken by the grid's exit dialog alone.
		assertTrue(shown(MonthGrid.class).onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		click(shown(MonthGrid.class), R.id.button1gotodategrid);
		shown(FisrtActivity.class);
	}

	@Test
	public void menuButtonOpensMonthDrawer()
	{
		startOn(2);
		Activity4 a4 = shown(Activity4.class);
		click(a4, R.id.btn_hamburger);
		frames();
		assertTrue(MainActivity.mDrawerLayout.isDrawerOpen(Gravity.RIGHT));
		// February has an eclipse row and a menuflag muhurat row: all seven items.
		assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6, 7), MainActivity.menuArr);
		assertEquals(7, MainActivity.adapter.getCount());
		click(a4, R.id.lnr_hamburger);
		frames();
		click(shown(Activity4.class), R.id.next);
		click(a4, R.id.btn_hamburger);
		// March lacks items 5 and 6, so position 4 in the list below is item 7.
		assertEquals(Arrays.asList(1, 2, 3, 4, 7), MainActivity.menuArr);
		pickDrawerItem(4);
		assertEquals(MoreGroupActivity.class, group().getClass());
		shown(Slide7.class);
	}

	@Test
	public void drawerFromMainScreenOpensSlides()
	{
		start();
		main.findViewById(R.id.img_hamburger).performClick();
		frames();
		assertTrue(MainActivity.mDrawerLayout.isDrawerOpen(Gravity.RIGHT));
		// Position 0 opens Slide1 and, below, position 6 opens Slide7.
		pickDrawerItem(0);
		shown(Slide1.class);
		main.findViewById(R.id.img_hamburger).performClick();
		pickDrawerItem(6);
		shown(Slide7.class);
	}

	@Test
	public void monthPageBridge()
	{
		startOn(3);
		Activity4 a4 = shown(Activity4.class);
		WebView page = (WebView) a4.findViewById(R.id.webView1monthview);
		// The page's bridge object is fetched under its JavaScript name "cpjs" and then called as
		// the page would call it.
		Activity4.IJavascriptHandler cpjs = (Activity4.IJavascriptHandler) shadowOf(page).getJavascriptInterface("cpjs");
		// "swipeleft" moves to the next month and loads that month's page.
		cpjs.next("swipeleft");
		assertEquals("file:///android_asset/04.html", shadowOf(page).getLastLoadedUrl());
		assertEquals("4", global().getUserMonth());
		cpjs.next("swiperight");
		assertEquals("file:///android_asset/03.html", shadowOf(page).getLastLoadedUrl());
		assertEquals(monthName(a4, 3), text(a4, R.id.txt_month));
		cpjs.grid();
		idle();
		shown(MonthGrid.class);
		// Following a month page link leaves MonthGrid on screen.
		shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "file:///android_asset/03.html");
		idle();
		shown(MonthGrid.class);
		// A date sent from the page is stored, and MainActivity is restarted onto that day.
		cpjs.sendToAndroid("03-09-2017");
		assertEquals("03-09-2017", global().getdate());
		restart();
		assertEquals("9", text(shown(FisrtActivity.class), R.id.txt_day));
		// today clears the stored date and then asks for a restart as well.
		cpjs.today();
		assertEquals(null, global().getdate());
		restart();
	}

	@Test
	public void firstTabClickRebuildsTabsWithActivity4Group()
	{
		// With firstCall false, the first tab starts FirstGroupActivity, and a click on the tab
		// widget switches it to Activity4Group.
		MainActivity.firstCall = false;
		startOn(3);
		assertEquals(FirstGroupActivity.class, group().getClass());
		main.getTabHost().getTabWidget().getChildAt(0).performClick();
		idle();
		assertEquals(Activity4Group.class, group().getClass());
		shown(Activity4.class);
	}
}
