/*
 * Checks rules that cut across screens rather than one screen's layout. These are how the database
 * is filled, how grid cells are placed, and how back, go-back links and month paging move between
 * screens. Other tests check how stored flags in GlobalVariable and the preferences change what
 * the screens show. State such as MainActivity.firstCall, the stored month and the religion flags
 * is set before the screens that read it are shown.
 */
package com.melreren.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.widget.Switch;

import com.telnotia.getset.Calander_get_set;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

public class RulesTest extends AppTestBase
{
	@Test
	public void databaseIsFilledByItsFirstOpen()
	{
		// Secound, Remindar, Tithi, Slide3 and Slide7 open it this way, without createDataBase.
		new DataBaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
		// One row per day: the 365 days of 2017 and the 31 of December 2016.
		assertEquals("396", value("select count(*) from Calendar"));
		assertEquals("396", value("select count(*) from Panchang"));
		assertEquals("13", value("select count(*) from bhavishya"));
	}

	@Test
	public void gridPlacesDaysByWeekdayRowAndWeekColumn()
	{
		// July 2017 starts on a Saturday and spans six weeks.
		ArrayList<Calander_get_set> july = new DataBaseHelper(RuntimeEnvironment.getApplication()).prepare_calalndar(7);
		assertEquals(35, july.size());
		// Offset 6 puts day 1 in slot 6, which is the Saturday row, week column 0, cell 30.
		assertEquals("1", july.get(6 * 5).get_date_e());
		assertEquals("2", july.get(0 * 5 + 1).get_date_e());
		// Day 30 falls in slot 35, a sixth week, and wraps into the empty first-week Sunday cell
		// 0; day 31 lands in cell 5 the same way.
		assertEquals("30", july.get(0).get_date_e());
		assertEquals("31", july.get(1 * 5).get_date_e());
		// No day reaches slot 2 or slot 37, so the first cell of the Tuesday row stays empty.
		assertEquals("", july.get(2 * 5).get_date_e());
		// 5 July is slot 10, which is row 3, column 1.
		assertEquals(value("select Blue_text from Calendar where Date = '07-05-2017'"), july.get(3 * 5 + 1).get_date_blue());
		// Month 13 is December 2016, which starts on a Thursday; 25 December is a red holiday.
		ArrayList<Calander_get_set> december = new DataBaseHelper(RuntimeEnvironment.getApplication()).prepare_calalndar(13);
		// Thursday gives offset 4, so day 1 goes to cell 20 in the Thursday row, and day 25, in
		// slot 28, wraps to cell 4.
		assertEquals("1", december.get(4 * 5).get_date_e());
		assertTrue(december.get(0 * 5 + 4).get_color_b_r());
		assertEquals("25", december.get(0 * 5 + 4).get_date_e());
	}

	@Test
	public void backWalksTheTabStack()
	{
		startOn(3);
		tab(1, Secound.class);
		tab(3, Remindar.class);
		assertEquals(Arrays.asList(0, 0, 1, 3), MainActivity.backStacks);
		// Each back pops the top entry and shows the tab that is now on top.
		group().onBackPressed();
		assertEquals(1, main.getTabHost().getCurrentTab());
		assertEquals(Arrays.asList(0, 0, 1), MainActivity.backStacks);
		group().onBackPressed();
		assertEquals(0, main.getTabHost().getCurrentTab());
		group().onBackPressed();
		// Only the dialog answers the last entry; the stack keeps it.
		assertEquals(Arrays.asList(0), MainActivity.backStacks);
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		// Cleared so that the dialog read below is the one the next back opens.
		ShadowAlertDialog.reset();
		tab(4, MoreActivity.class);
		// An emptied stack also leads to the exit dialog, which is checked here by its title.
		MainActivity.backStacks.clear();
		group().onBackPressed();
		assertEquals("Exit Melreren", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		// "Yes" closes the app rather than starting MainActivity again.
		tab(1, Secound.class);
		MainActivity.backStacks.clear();
		group().onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertTrue(group().isFinishing());
		assertNull(shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void backToTheFirstGroupFollowsItsMark()
	{
		// With firstCall false, the start puts the first group's mark 6 on the stack above the
		// base 0.
		MainActivity.firstCall = false;
		startOn(3);
		assertEquals(Arrays.asList(0, 6), MainActivity.backStacks);
		tab(2, ThirdActivity.class);
		// Back from another tab lands on tab 0 with FirstGroupActivity still there; a second back
		// then pops the mark and shows Activity4.
		group().onBackPressed();
		assertEquals(0, main.getTabHost().getCurrentTab());
		assertEquals(FirstGroupActivity.class, group().getClass());
		assertEquals(Arrays.asList(0, 6), MainActivity.backStacks);
		group().onBackPressed();
		shown(Activity4.class);
		assertEquals(Arrays.asList(0), MainActivity.backStacks);
		// The base entry only asks to exit.
		group().onBackPressed();
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertEquals(Arrays.asList(0), MainActivity.backStacks);
	}

	@Test
	public void goBackLinksReturnToThePreviousChild()
	{
		startOn(3);
		click(tab(4, MoreActivity.class), R.id.textView1tithi);
		// Each click below is a go-back link or a menu link, and each must show the child that was
		// started just before it.
		click(shown(ThitiView.class), R.id.ButPornima);
		// Tithi and ThitiView share the id "Fivthtab".
		click(shown(Tithi.class), R.id.textView1goback);
		click(shown(ThitiView.class), R.id.textView1goback1more);
		click(shown(MoreActivity.class), R.id.textView2setting);
		click(shown(Setting.class), R.id.textView1gobacktomore);
		shown(MoreActivity.class);
	}

	@Test
	public void monthsWrapBetween1And13()
	{
		startOn(1);
		Remindar reminders = tab(3, Remindar.class);
		// Going back from January gives December 2016, which shows the year 2016.
		click(reminders, R.id.imgbt_prev);
		assertEquals("2016", text(reminders, R.id.txt_month_detail));
		click(reminders, R.id.imgbt_next);
		assertEquals("2017", text(reminders, R.id.txt_month_detail));
		// Secound's previous button from month 1 stores 13, and its first row shows that month's
		// text.
		click(tab(1, Secound.class), R.id.butBhPrv);
		assertEquals("13", global().getUserMonth());
		assertEquals("Rashi 1 month 13", TabsTest.rowText(shown(Secound.class), R.id.lnr_bhavishya, 0, R.id.tvbi1));
		// Forward from 13 goes to 1 on a swipe too.
		fling(shown(Secound.class).findViewById(R.id.lnr_bhavishya), true);
		assertEquals("Rashi 1 month 1", TabsTest.rowText(shown(Secound.class), R.id.lnr_bhavishya, 0, R.id.tvbi1));
		click(shown(Secound.class), R.id.butBhPrv);
		ThirdActivity panchang = tab(2, ThirdActivity.class);
		assertEquals("2016", text(panchang, R.id.txt_month_detail));
		// ThirdActivity's next button from 13 stores 1.
		click(panchang, R.id.button1PanchangNext);
		assertEquals("1", global().getUserMonth());
		assertEquals("L1", text(panchang, R.id.txt_titleleft));
		// Previous takes the month back to 13 before Slide1 opens on it.
		click(panchang, R.id.imgbt_prev);
		main.findViewById(R.id.img_hamburger).performClick();
		pickDrawerItem(0);
		Slide1 slide = shown(Slide1.class);
		assertEquals("L13", text(slide, R.id.txt_titleleft));
		click(slide, R.id.imgbt_next);
		assertEquals("1", global().getUserMonth());
		assertEquals("L1", text(slide, R.id.txt_titleleft));
	}

	@Test
	public void withNoStoredMonthScreensShowThisMonth()
	{
		startOn(3);
		int month = java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1;
		// A null month makes each screen fall back to the device's current month.
		global().setUserMonth(null);
		Remindar reminders = tab(3, Remindar.class);
		assertEquals(((String[]) ReflectionHelpers.getField(reminders, "monthNames"))[month - 1], text(reminders, R.id.txt_month));
		main.findViewById(R.id.img_hamburger).performClick();
		pickDrawerItem(2);
		assertEquals("Rashi 1 month " + month, TabsTest.rowText(shown(Slide3.class), R.id.lnr_bhavishya, 0, R.id.tvbi1));
	}

	@Test
	public void religionFlagsChooseTheFestivalQuery()
	{
		// The flags are stored as "yes" before start, so the festival list and the day view read
		// them.
		global().setShindu("yes");
		global().setSmuslim("yes");
		startOn(3);
		click(tab(4, MoreActivity.class), R.id.textView1tithi);
		click(shown(ThitiView.class), R.id.ButFestival);
		assertEquals(value("select count(*) from Calendar where Religion in ('Hindu', 'Muslim')"),
				"" + TabsTest.list(shown(Tithi.class), R.id.listView11).getCount());
		// The day view reads the same flags: a Muslim day keeps its text, a Jain day loses it.
		tapDay(tab(0, Activity4.class), "14");
		restart();
		assertEquals("Muslim festival 3\n", text(shown(FisrtActivity.class), R.id.textView1holiday));
		// The date is set directly, so next pages from 21 March to 22 March.
		global().setdate("03-21-2017");
		click(shown(FisrtActivity.class), R.id.button2NextDAy);
		assertEquals("", text(shown(FisrtActivity.class), R.id.textView1holiday));
		// With all three on, no religion's festivals are taken away.
		global().setSjain("yes");
		// Jain was switched on just before, so the month grid and day screen shown from here read
		// all three flags.
		click(shown(FisrtActivity.class), R.id.button1month);
		click(shown(MonthGrid.class), R.id.button11);
		tapDay(shown(Activity4.class), "5");
		restart();
		assertEquals("Hindu festival 11\n", text(shown(FisrtActivity.class), R.id.textView1holiday));
		click(tab(4, MoreActivity.class), R.id.textView1tithi);
		click(shown(ThitiView.class), R.id.ButFestival);
		assertEquals(value("select count(*) from Calendar where Festival != '1' and Religion in ('Hindu', 'Muslim', 'Jain')"),
				"" + TabsTest.list(shown(Tithi.class), R.id.listView11).getCount());
	}

	@Test
	public void settingSwitchesUncheckEachOther()
	{
		startOn(3);
		click(tab(4, MoreActivity.class), R.id.textView2setting);
		Setting setting = shown(Setting.class);
		Switch all = (Switch) setting.findViewById(R.id.switch1);
		Switch hindu = (Switch) setting.findViewById(R.id.switch2);
		Switch jain = (Switch) setting.findViewById(R.id.switch4);
		assertTrue(all.isChecked());
		// Checking a religion switch unchecks All and stores "yes" for that religion.
		hindu.setChecked(true);
		jain.setChecked(true);
		assertFalse(all.isChecked());
		assertEquals("yes", global().getSjain());
		// Checking All unchecks every religion switch and clears their flags to null.
		all.setChecked(true);
		assertFalse(hindu.isChecked());
		assertFalse(jain.isChecked());
		assertNull(global().getShindu());
		assertEquals("yes", global().getSall());
		// With All on, Festivals lists every festival day, not the search before it.
		click(setting, R.id.textView1gobacktomore);
		click(shown(MoreActivity.class), R.id.textView1tithi);
		// An Ekadshi search runs first, so the Festivals list below must not keep its results.
		click(shown(ThitiView.class), R.id.ButEkadshi);
		click(shown(Tithi.class), R.id.textView1goback);
		click(shown(ThitiView.class), R.id.ButFestival);
		assertEquals(value("select count(*) from Calendar where Festival != '1'"), "" + TabsTest.list(shown(Tithi.class), R.id.listView11).getCount());
	}

	@Test
	public void reminderStaysSilentWithNotificationsOff()
	{
		Application app = (Application) RuntimeEnvironment.getApplication();
		global().setAlertText("Doctor");
		// No "isNotif" value is written, so Alertview must finish without showing a dialog.
		new DemoActivity().onReceive(app, new Intent());
		Alertview alert = Robolectric.buildActivity(Alertview.class, shadowOf(app).getNextStartedActivity()).setup().get();
		assertTrue(alert.isFinishing());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}
