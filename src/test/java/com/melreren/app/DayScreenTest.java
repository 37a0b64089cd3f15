/*
 * Drives the single-day screen as a user would. It opens a day from the month grid, pages by
 * buttons, labels and flings across month ends, long-presses to share a picture, and sets a
 * reminder through its dialog. Expected values come from the shipped database where possible, and
 * the date and month stored in GlobalVariable show where paging landed. The last test follows a
 * fired reminder from DemoActivity into Alertview's dialog.
 */
package com.melreren.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import java.io.File;
import java.util.GregorianCalendar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class DayScreenTest extends AppTestBase
{
	@Test
	public void dayViewShowsTheDaysData()
	{
		FisrtActivity day = openDay(3, "5");
		assertEquals("5", text(day, R.id.txt_day));
		// 5 March 2017 is a Sunday.
		assertEquals(day.getResources().getColor(R.color.day_red), ((TextView) day.findViewById(R.id.txt_day)).getCurrentTextColor());
		// These values are read straight from the database, so the test holds for whatever the
		// asset stores.
		assertEquals(value("select Day from Calendar where Date = '03-05-2017'"), text(day, R.id.daytextView3));
		assertEquals(value("select CTithi from Calendar where Date = '03-05-2017'"), text(day, R.id.textView4tithi));
		assertEquals("Hindu festival 3\n", text(day, R.id.textView1holiday));
		assertEquals(value("select P_Tithi from Panchang where Date = '03-05-2017'"), text(day, R.id.textView11tithi));
		assertEquals(value("select Sunset from Panchang where Date = '03-05-2017'"), text(day, R.id.textView11sunset));
		assertEquals("Muhurat A", text(day, R.id.txt_muhrat_type));
		// The side labels show the neighbouring day numbers.
		assertEquals("4", text(day, R.id.txt_left));
		assertEquals("6", text(day, R.id.txt_right));
	}

	@Test
	public void dayPagingCrossesMonthEnds()
	{
		// December 2016 is month 13: its days keep their texts and page on into January 2017.
		FisrtActivity day = openDay(13, "25");
		assertTrue(text(day, R.id.textView1holiday).startsWith("Christmas"));
		// Six clicks page from the 25th to the 31st.
		for (int i = 25; i < 31; i++)
			click(shown(FisrtActivity.class), R.id.button2NextDAy);
		assertEquals("12-31-2016", global().getdate());
		assertEquals("31", text(shown(FisrtActivity.class), R.id.txt_day));
		click(shown(FisrtActivity.class), R.id.button2NextDAy);
		assertEquals("01-01-2017", global().getdate());
		assertEquals("1", global().getUserMonth());
		assertEquals("2017", text(shown(FisrtActivity.class), R.id.txt_month_detail));
		// February 2017 has 28 days.
		MainActivity.firstCall = true;
		// firstCall was reset just before, so this start opens the month tab's Activity4Group
		// again, as freshStart arranges for the first start.
		day = openDay(2, "28");
		assertEquals("r", text(day, R.id.txt_right));
		click(day, R.id.button2NextDAy);
		day = shown(FisrtActivity.class);
		assertEquals("03-01-2017", global().getdate());
		assertEquals("3", global().getUserMonth());
		assertEquals("1", text(day, R.id.txt_day));
		click(day, R.id.button1Privousday);
		assertEquals("02-28-2017", global().getdate());
		assertEquals("2", global().getUserMonth());
		// Right then left, and next then previous, cancel out, so the date must end where it
		// started.
		click(shown(FisrtActivity.class), R.id.txt_right);
		click(shown(FisrtActivity.class), R.id.txt_left);
		click(shown(FisrtActivity.class), R.id.imgbt_next1);
		click(shown(FisrtActivity.class), R.id.imgbt_prv1);
		assertEquals("02-28-2017", global().getdate());
		// A fling pages as the buttons do, month included.
		fling(shown(FisrtActivity.class).findViewById(R.id.scroll), true);
		assertEquals("03-01-2017", global().getdate());
		assertEquals("3", global().getUserMonth());
		fling(shown(FisrtActivity.class).findViewById(R.id.scroll), false);
		assertEquals("02-28-2017", global().getdate());
		assertEquals("2", global().getUserMonth());
		assertEquals("28", text(shown(FisrtActivity.class), R.id.txt_day));
		click(shown(FisrtActivity.class), R.id.button1day);
		// The today button stores today's date in the same "MM-dd-yyyy" form.
		assertEquals(new java.text.SimpleDateFormat("MM-dd-yyyy").format(new java.util.Date()), global().getdate());
		click(shown(FisrtActivity.class), R.id.button1month);
		shown(MonthGrid.class);
		// 29 March goes back to 28 March, in the same month, though February has 28 days.
		MainActivity.firstCall = true;
		click(openDay(3, "29"), R.id.button1Privousday);
		assertEquals("03-28-2017", global().getdate());
		assertEquals("3", global().getUserMonth());
	}

	@Test
	public void longPressSharesTheDaysPicture()
	{
		FisrtActivity day = openDay(3, "5");
		// Draws the window first, so the day view has been laid out and drawn before its picture
		// is taken.
		frames();
		long t = SystemClock.uptimeMillis();
		// Only a down event is sent, so the long press has to come from the timeout passing.
		day.gestureListener.onTouch(day.findViewById(R.id.scroll), MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
		// Waits 100 ms past the platform's long-press timeout, so the delayed callback is due.
		idleFor(ViewConfiguration.getLongPressTimeout() + 100);
		Intent share = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("image/jpeg", share.getType());
		// The shared picture has been written to a non-empty file in external storage.
		assertTrue(new File(Environment.getExternalStorageDirectory(), "temporary_file.jpg").length() > 0);
	}

	/** Sets a 9:30 reminder on the day through its alert button and dialog; the alarm's time. */
	static long remindAtNineThirty(FisrtActivity day, String text)
	{
		click(day, R.id.btn_set_reminder);
		Dialog dialog = ShadowDialog.getLatestDialog();
		TimePicker time = (TimePicker) dialog.findViewById(R.id.timePicker1);
		time.setCurrentHour(9);
		time.setCurrentMinute(30);
		((EditText) dialog.findViewById(R.id.editText1)).setText(text);
		// OK saves the reminder to the database and schedules the alarm that is read back below.
		dialog.findViewById(R.id.dialogButtonOK).performClick();
		AlarmManager alarms = (AlarmManager) day.getSystemService(Context.ALARM_SERVICE);
		// The trigger time of the next scheduled alarm is what callers compare.
		return shadowOf(alarms).getNextScheduledAlarm().getTriggerAtMs();
	}

	@Test
	public void reminderIsSetForTheDay()
	{
		// GregorianCalendar months start at 0: 2 is March and, below, 11 is December.
		assertEquals(new GregorianCalendar(2017, 2, 5, 9, 30).getTimeInMillis(), remindAtNineThirty(openDay(3, "5"), "Doctor"));
		assertEquals("yes", value("select Reminder_status from Calendar where Date = '03-05-2017'"));
		assertEquals("Doctor", value("select Reminder_text from Calendar where Date = '03-05-2017'"));
		// A December 2016 day's alarm is set in 2016.
		MainActivity.firstCall = true;
		assertEquals(new GregorianCalendar(2016, 11, 25, 9, 30).getTimeInMillis(), remindAtNineThirty(openDay(13, "25"), "Gift"));
	}

	@Test
	public void firedReminderShowsItsText()
	{
		Application app = (Application) RuntimeEnvironment.getApplication();
		global().setAlertText("Doctor");
		app.getSharedPreferences("Notif", Context.MODE_PRIVATE).edit().putBoolean("isNotif", true).commit();
		// An empty intent is enough: the receiver starts Alertview, and Alertview's intent is
		// taken from the started-activity queue.
		new DemoActivity().onReceive(app, new Intent());
		Intent alert = shadowOf(app).getNextStartedActivity();
		Robolectric.buildActivity(Alertview.class, alert).setup();
		// The switch was turned on above, so the alert shows the text set in GlobalVariable.
		assertEquals("Doctor", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}
}
