/*
 * Gives the screen tests one way to launch MainActivity under Robolectric, reach the tab group and
 * the child screen it shows, and drive them by clicks, flings, grid taps and drawer picks. Every
 * helper that acts ends by draining the main looper, so posted work such as restarts and tab
 * changes has run before a test reads anything. Screen lookups cast the current child to the
 * expected class, so landing on a wrong screen fails with a ClassCastException. The database
 * helpers open the same calendar.db the app uses, so tests can compare views with stored values.
 */
package com.melreren.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.telnotia.getset.Calander_get_set;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Starts the app as a launcher does and reaches its screens through MainActivity's tabs and the
 * groups' LocalActivityManager, as the app joins them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public abstract class AppTestBase
{
	/**
	 * Set by start and used by every helper that reaches tabs, the drawer or touch dispatch, so
	 * start must run before those helpers.
	 */
	MainActivity main;

	@Before
	public void freshStart()
	{
		// The app keeps its navigation state in statics, which outlive one test in the sandbox.
		MainActivity.firstCall = true;
		MainActivity.fromSlide = false;
		MainActivity.slideSelected = 0;
		// Cleared so that the drawer items of an earlier test don't add to this test's list.
		MainActivity.menuArr.clear();
		Tithi.tithiToDay = false;
		Tithi.openTithiView = false;
		Setting.openSettingView = false;
	}

	GlobalVariable global()
	{
		return (GlobalVariable) RuntimeEnvironment.getApplication();
	}

	MainActivity start()
	{
		return start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
	}

	MainActivity start(Intent intent)
	{
		// setup runs create, start and resume before the looper is drained.
		main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
		idle();
		return main;
	}

	/** Starts the app on a month, as the month stored by the app picks it. */
	MainActivity startOn(int month)
	{
		global().setUserMonth("" + month);
		return start();
	}

	/** Follows the MainActivity restart that a screen asked for. */
	MainActivity restart()
	{
		// Takes the intent from the shadow's queue of started activities, so each restart is
		// followed at most once.
		Intent next = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
		org.junit.Assert.assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		return start(next);
	}

	AnimatedActivity group()
	{
		return (AnimatedActivity) main.getLocalActivityManager().getCurrentActivity();
	}

	Activity child()
	{
		return group().getLocalActivityManager().getCurrentActivity();
	}

	@SuppressWarnings("unchecked")
	<T extends Activity> T tab(int index, Class<T> screen)
	{
		main.getTabHost().setCurrentTab(index);
		idle();
		return screen.cast(child());
	}

	<T extends Activity> T shown(Class<T> screen)
	{
		idle();
		return screen.cast(child());
	}

	static void idle()
	{
		// Runs only the tasks already due; delayed work needs idleFor.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void click(Activity screen, int id)
	{
		screen.findViewById(id).performClick();
		idle();
	}

	static String text(Activity screen, int id)
	{
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	static String text(View view)
	{
		return ((TextView) view).getText().toString();
	}

	/**
	 * A quick horizontal fling over a view, dispatched through MainActivity's window as a finger
	 * does, away from the drawer's edge; leftward is towards next.
	 */
	void fling(View view, boolean leftward)
	{
		Rect r = new Rect();
		view.getGlobalVisibleRect(r);
		long t = SystemClock.uptimeMillis();
		// The swipe starts and ends a quarter of the width inside the view, e.g. a view from 0 to
		// 360 gives 270 to 90 for a leftward fling.
		float left = r.left + r.width() / 4f, right = r.right - r.width() / 4f;
		float from = leftward ? right : left, to = leftward ? left : right;
		// Down, move and up share one down time and span 20 ms, which reads as a fast swipe.
		main.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, r.centerY(), 0));
		main.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (from + to) / 2, r.centerY(), 0));
		main.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, to, r.centerY(), 0));
		idle();
	}

	static void idleFor(long millis)
	{
		shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
	}

	/** Lets a second of frames pass, drawing the window as the display would, so animations settle. */
	void frames()
	{
		// The bitmap matches the configured screen size, so the whole window fits on it.
		Bitmap frame = Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888);
		// 30 frames of 33 ms each make about one second.
		for (int i = 0; i < 30; i++)
		{
			idleFor(33);
			main.getWindow().getDecorView().draw(new Canvas(frame));
		}
	}

	/** One value from the shipped database. */
	String value(String sql, String... args)
	{
		Cursor c = new DataBaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase().rawQuery(sql, args);
		try
		{
			// Returns null when the query yields no row.
			return c.moveToFirst() ? c.getString(0) : null;
		}
		finally
		{
			c.close();
		}
	}

	static View cell(Activity4 screen, int position)
	{
		GridView grid = (GridView) screen.findViewById(R.id.grid_month);
		// A null convertView makes the adapter build a fresh cell, so the cell is read without
		// touching the grid's own views.
		return grid.getAdapter().getView(position, null, grid);
	}

	static int position(Activity4 screen, String day)
	{
		for (int i = 0; i < 35; i++)
		{
			// Each cell's textView1 carries its Calander_get_set as a tag; empty cells hold "" and
			// so never match a day.
			if (((Calander_get_set) cell(screen, i).findViewById(R.id.textView1).getTag()).get_date_e().equals(day))
				return i;
		}
		throw new AssertionError("no cell for day " + day);
	}

	/** Taps a day cell of Activity4's grid as a finger would. */
	static void tapDay(Activity4 screen, String day)
	{
		GridView grid = (GridView) screen.findViewById(R.id.grid_month);
		int position = position(screen, day);
		// The position is passed both as the position and as the id.
		grid.performItemClick(cell(screen, position), position, position);
		idle();
	}

	/** Opens a day the way a user does: its cell in the month grid, then the restarted MainActivity. */
	FisrtActivity openDay(int month, String day)
	{
		startOn(month);
		tapDay(shown(Activity4.class), day);
		// The tap stores the date and asks for a MainActivity restart, and that restart has to be
		// followed before the day screen exists.
		restart();
		return shown(FisrtActivity.class);
	}

	/** Picks a drawer item as a finger would. */
	void pickDrawerItem(int position)
	{
		ListView list = (ListView) main.findViewById(R.id.list_slidermenu);
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		idle();
	}

	/** Marks a day's reminder as FisrtActivity's reminder dialog does. */
	void remind(String date, String text)
	{
		ContentValues values = new ContentValues();
		values.put("Reminder_status", "yes");
		values.put("Reminder_text", text);
		// date must already be in stored form such as "03-05-2017"; no month-13 mapping is done
		// here.
		new DataBaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase().update("Calendar", values, "Date = ?", new String[] { date });
	}
}
