/*
 * Drives the five tabs inside MainActivity and the More screen's entries: reminders, rashi
 * bhavishya, the panchang table, tithi search and settings. Tab index 0 holds Activity4, 1
 * Secound, 2 ThirdActivity, 3 Remindar and 4 MoreActivity. The static helpers list, rowText and
 * tapRow read and tap ListView rows through the adapter, and SlidesTest reuses them. The tests
 * share state through global(): user month, selected date, tithi label and religion flag. They
 * compare screens with database rows read through value, so the expectations follow the stored
 * data.
 */
package com.melreren.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TableLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class TabsTest extends AppTestBase
{
	static Adapter list(android.app.Activity screen, int id)
	{
		// The adapter count includes rows that are not laid out on screen.
		return ((ListView) screen.findViewById(id)).getAdapter();
	}

	static String rowText(android.app.Activity screen, int list, int position, int id)
	{
		ListView view = (ListView) screen.findViewById(list);
		// getView with a null convertView builds a new row for the position, so rows off screen
		// can be read; this throws if the row has no view with that id.
		return ((TextView) view.getAdapter().getView(position, null, view).findViewById(id)).getText().toString();
	}

	static void tapRow(android.app.Activity screen, int list, int position)
	{
		ListView view = (ListView) screen.findViewById(list);
		// The click passes the built row, the position and the position again as the row id. idle
		// then runs what the listener posts, such as a dialog or an activity start.
		view.performItemClick(view.getAdapter().getView(position, null, view), position, position);
		idle();
	}

	@Test
	public void remindersTabListsAndDeletes()
	{
		remind("03-05-2017", "Doctor");
		startOn(3);
		Remindar reminders = tab(3, Remindar.class);
		assertEquals(1, list(reminders, R.id.listView1remindar).getCount());
		assertEquals("Note: Doctor", rowText(reminders, R.id.listView1remindar, 0, R.id.txt_note));
		// Paging to month 4 leaves no reminders; prev returns to month 3 so that the same row can
		// be tapped.
		click(reminders, R.id.imgbt_next);
		assertEquals(0, list(reminders, R.id.listView1remindar).getCount());
		click(reminders, R.id.imgbt_prev);
		tapRow(reminders, R.id.listView1remindar, 0);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		// After the delete, the Calendar row for that date must read an empty Reminder_status.
		assertEquals("", value("select Reminder_status from Calendar where Date = '03-05-2017'"));
		assertEquals(0, list(shown(Remindar.class), R.id.listView1remindar).getCount());
		click(shown(Remindar.class), R.id.button3monthgrid);
		shown(MonthGrid.class);
		// The test goes to tab 0 and back to tab 3 so that gotoday starts from a fresh Remindar
		// tab.
		tab(0, Activity4.class);
		click(tab(3, Remindar.class), R.id.button4gotoday);
		shown(FisrtActivity.class);
	}

	@Test
	public void bhavishyaTabPagesMonths()
	{
		startOn(3);
		Secound bhavishya = tab(1, Secound.class);
		// There are twelve rows, one per rashi, so position 11 is "Rashi 12".
		assertEquals(12, list(bhavishya, R.id.lnr_bhavishya).getCount());
		assertEquals("Rashi 1 month 3", rowText(bhavishya, R.id.lnr_bhavishya, 0, R.id.tvbi1));
		click(bhavishya, R.id.butBhavNext);
		assertEquals("Rashi 12 month 4", rowText(shown(Secound.class), R.id.lnr_bhavishya, 11, R.id.tvbi1));
		click(shown(Secound.class), R.id.imgbt_prev);
		assertEquals("3", global().getUserMonth());
		Secound again = shown(Secound.class);
		// On this tab a fling with true pages forward, from 3 to 4.
		fling(again.findViewById(R.id.lnr_bhavishya), true);
		assertEquals("Rashi 1 month 4", rowText(shown(Secound.class), R.id.lnr_bhavishya, 0, R.id.tvbi1));
		click(shown(Secound.class), R.id.butmonthgrid);
		shown(MonthGrid.class);
		tab(2, ThirdActivity.class);
		click(tab(1, Secound.class), R.id.butgotoday);
		shown(FisrtActivity.class);
	}

	@Test
	public void panchangTabShowsTheMonthsTable()
	{
		startOn(3);
		ThirdActivity panchang = tab(2, ThirdActivity.class);
		TableLayout table = (TableLayout) panchang.findViewById(R.id.table);
		// Month 3 gives 32 rows and month 4 gives 31, the same counts as the drawer's panchang
		// screen.
		assertEquals(32, table.getChildCount());
		assertEquals("L3", text(panchang, R.id.txt_titleleft));
		assertEquals("R3", text(panchang, R.id.txt_titleright));
		click(panchang, R.id.button1PanchangNext);
		assertEquals(31, table.getChildCount());
		assertEquals("4", global().getUserMonth());
		click(panchang, R.id.imgbt_prev);
		assertEquals(32, table.getChildCount());
	}

	@Test
	public void moreTabOpensItsEntries()
	{
		startOn(3);
		MoreActivity more = tab(4, MoreActivity.class);
		// Both the image and the text entry open the same screen, ThitiView for the first pair and
		// Setting for the second, and each is left through its back text.
		click(more, R.id.imageView1spalsh);
		click(shown(ThitiView.class), R.id.textView1goback1more);
		click(shown(MoreActivity.class), R.id.textView1tithi);
		click(shown(ThitiView.class), R.id.textView1goback1more);
		click(shown(MoreActivity.class), R.id.imageView2);
		click(shown(Setting.class), R.id.textView1gobacktomore);
		click(shown(MoreActivity.class), R.id.textView2setting);
		click(shown(Setting.class), R.id.textView1gobacktomore);
		click(shown(MoreActivity.class), R.id.butgrid);
		shown(MonthGrid.class);
		// Today shows today even after another day was opened.
		tapDay(tab(0, Activity4.class), "25");
		restart();
		more = tab(4, MoreActivity.class);
		click(more, R.id.butToday);
		shown(FisrtActivity.class);
		// The selected date is kept as MM-dd-yyyy, so Today must equal today's date in that
		// format.
		assertEquals(new java.text.SimpleDateFormat("MM-dd-yyyy").format(new java.util.Date()), global().getdate());
		click(more, R.id.imageapp);
		// The app icon must fire an ACTION_VIEW intent whose data is a Play Store details link.
		Intent store = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertTrue(store.getDataString().startsWith("https://play.google.com/store/apps/details"));
	}

	/**
	 * Opens the tithi view from tab 4; startOn must have run first.
	 */
	ThitiView thitiView()
	{
		click(tab(4, MoreActivity.class), R.id.textView1tithi);
		return shown(ThitiView.class);
	}

	@Test
	public void tithiSearchListsMatchingDays()
	{
		startOn(3);
		thitiView();
		// Each search button opens Tithi, whose label must equal the shared tithi label and whose
		// list must hold at least two days; the back text returns to ThitiView for the next
		// button.
		int[] buttons = { R.id.buGuru, R.id.BuSankhati, R.id.ButEkadshi, R.id.ButPornima, R.id.ButAmavasya, R.id.ButFestival };
		for (int button : buttons)
		{
			click(shown(ThitiView.class), button);
			Tithi found = shown(Tithi.class);
			assertEquals(global().getTithilable(), text(found, R.id.textView1tithilabel));
			assertTrue(list(found, R.id.listView11).getCount() >= 2);
			click(found, R.id.textView1goback);
		}
		// With no religion chosen the festival list holds every festival day.
		assertEquals(value("select count(*) from Calendar where Festival != '1'"), "" + list(shownTithi(R.id.ButFestival), R.id.listView11).getCount());
	}

	/**
	 * Works only while ThitiView is the shown screen.
	 */
	Tithi shownTithi(int button)
	{
		click(shown(ThitiView.class), button);
		return shown(Tithi.class);
	}

	@Test
	public void foundDayOpensInTabZero()
	{
		startOn(3);
		thitiView();
		Tithi found = shownTithi(R.id.ButEkadshi);
		// The expected day is the first Calendar row, by rowid, with the chosen tithi, which the
		// test takes to be list row 0.
		String date = value("select Date from Calendar where CTithi = ? order by rowid", global().getTithilable());
		tapRow(found, R.id.listView11, 0);
		assertEquals(date, global().getdate());
		assertEquals(date.substring(0, 2), global().getUserMonth());
		assertEquals(0, main.getTabHost().getCurrentTab());
		FisrtActivity day = shown(FisrtActivity.class);
		// parseInt drops a leading zero, so a day part "05" must show as "5".
		assertEquals("" + Integer.parseInt(date.substring(3, 5)), text(day, R.id.txt_day));
	}

	@Test
	public void settingsChooseReligionAndNotification()
	{
		startOn(3);
		click(tab(4, MoreActivity.class), R.id.textView2setting);
		Setting setting = shown(Setting.class);
		((Switch) setting.findViewById(R.id.switch2)).setChecked(true);
		// Turning on switch2 stores the Hindu choice as "yes".
		assertEquals("yes", global().getShindu());
		((Switch) setting.findViewById(R.id.switch_notification)).setChecked(true);
		// The notification switch writes isNotif = true into the "Notif" preferences.
		assertTrue(setting.getSharedPreferences("Notif", Context.MODE_PRIVATE).getBoolean("isNotif", false));
		click(setting, R.id.textView1gobacktomore);
		click(shown(MoreActivity.class), R.id.textView1tithi);
		Tithi festivals = shownTithi(R.id.ButFestival);
		// With only Hindu chosen, the festival list has exactly one row per Calendar row whose
		// Religion is 'Hindu'.
		assertEquals(value("select count(*) from Calendar where Religion = 'Hindu'"), "" + list(festivals, R.id.listView11).getCount());
		click(festivals, R.id.textView1goback);
		click(shown(ThitiView.class), R.id.textView1goback1more);
		click(shown(MoreActivity.class), R.id.textView2setting);
		click(shown(Setting.class), R.id.buttonSettingToMonthGrid);
		shown(MonthGrid.class);
		// A Muslim festival day shows no festival text while only Hindu is chosen.
		tapDay(tab(0, Activity4.class), "14");
		restart();
		assertEquals("", text(shown(FisrtActivity.class), R.id.textView1holiday));
		click(tab(4, MoreActivity.class), R.id.textView2setting);
		click(shown(Setting.class), R.id.button1gotoday);
		// The settings today button clears the selected date to null instead of setting today's
		// date.
		assertEquals(null, global().getdate());
		restart();
	}
}
