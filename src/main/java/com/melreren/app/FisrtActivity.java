/*
 * Shows one calendar day: it reads the selected date and month from the shared GlobalVariable
 * application object, loads that day's rows from SQLite through DataBaseHelper, and fills the
 * header, holiday, panchang and muhurat views. The stored date is a "MM-dd-yyyy" string, and the
 * user month runs 1 to 13, with 13 labelled 2016. Every way of moving between days (the day
 * buttons, the arrow labels, the image buttons and horizontal flings) ends in the two day-button
 * handlers. Each of these shifts the stored date by one day, may step the user month, and restarts
 * this activity inside its AnimatedActivity parent, so all display work happens again in onCreate.
 * A dialog schedules a reminder alarm and marks the day's rows, and a long press shares a JPEG
 * screenshot of the page.
 */
package com.melreren.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.TabActivity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.GestureDetectorCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Runs as a child of an AnimatedActivity tab host: every navigation handler casts getParent() to
 * that type, so this activity cannot be started on its own.
 */
@SuppressLint("SimpleDateFormat")
public class FisrtActivity extends Activity implements View.OnClickListener {
	public String selectedDate;
	/**
	 * Fallback date in "MM-dd-yyyy" form, used by the next, previous, reminder and today handlers
	 * whenever GlobalVariable holds no date.
	 */
	public String formattedDate;
	Context context = this;
	/**
	 * Slots for up to three Calendar rows of the same date. Slot 0 takes the first row, slot 1 the
	 * second and slot 2 the third; every slot is reset to "" before the query, so an unfilled slot
	 * shows as empty.
	 */
	String publicHoliday = "", publicHoliday1 = "", publicHoliday2 = "";
	/**
	 * Takes CTithicolor from the last row stored in a slot; the value "red", in any case, turns
	 * the day number red after all other colouring.
	 */
	String datecolor = "blue";
	String redText = "", redText1 = "", redText2 = "";
	String blueText = "", blueText1 = "", blueText2 = "";
	boolean mIsLongPress = false;
	Button imgPre, imgNext, setReminder, viewReminder;
	/**
	 * txtpre and txtnext show the neighbouring day numbers that setDateTab picks; txtnext reads
	 * "r" on the last day of the month, and the next handler checks for it.
	 */
	TextView lpublicHoilday, lred, lblue, redSpecialDay, txtpre, txtnext,
			txtday, txtMuhrat, txtMuhratType;
	View myView;
	FrameLayout layout;
	AlertDialog.Builder alertDialogBuilder;
	/**
	 * Its writable database runs the holiday and muhurat queries, and the reminder handler later
	 * writes through it.
	 */
	DataBaseHelper helper1;
	GlobalVariable globalVariable;
	private TextView lptithi, lptime, lnakshtra, lntime, lyog, lytime, lkaran,
			lktime, lchandrashi, lsenrise, lsunset;
	/**
	 * Month number parsed from the stored date, e.g. 3 for "03-05-2017"; the month label itself
	 * comes from the user month.
	 */
	private int noOfMonth;

	private GestureDetectorCompat mDetector;
	/**
	 * The three static swipe thresholds are refreshed from this ViewConfiguration on each
	 * onCreate, so they are in pixels scaled for the current display density.
	 */
	static ViewConfiguration vc;
	private static int SWIPE_MIN_DISTANCE;
	private static int SWIPE_MAX_OFF_PATH;
	private static int SWIPE_THRESHOLD_VELOCITY;
	/**
	 * Day of month, 1 to 31, that is currently shown. The muhurat query and the previous handler's
	 * month-step test both read it.
	 */
	private int currentDate = 1;
	/**
	 * Indexed by user month minus one. It holds 13 entries so that month 13 still has a label.
	 */
	private String[] monthNames = { "OmZodmar", "\\o$~\u00abwdmar", "_mM\u00a9",
			"E{\u00e0b", "_o", "OyZ", "Owb\u00a1", "Am\u00b0J\u00f1Q>",
			"g\u00dfQ>|~a>", "Am\u00b0\u0160Q>mo~a", "Zmo\u00ech|~a",
			"Srgo|~a", "Srgo|~a" };
	/**
	 * Label for day n is at index n - 1, so any day value outside 1 to 31 is out of range.
	 */
	private String[] dayDate = { "1", "2", "3", "4", "5", "6", "7", "8", "9",
			"10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20",
			"21", "22", "23", "24", "25", "26", "27", "28", "29", "30", "31" };
	/**
	 * Gets the scroll view's touches through gestureListener, while mDetector gets touches that
	 * reach the activity's own onTouchEvent; both use MyGestureDetector.
	 */
	private GestureDetector gestureDetector;
	View.OnTouchListener gestureListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_fisrt);

		layout = (FrameLayout) findViewById(R.id.container);

		gestureDetector = new GestureDetector(this, new MyGestureDetector());
		mDetector = new GestureDetectorCompat(this, new MyGestureDetector());
		// Returning the detector's result lets the scroll view consume a gesture once the detector
		// accepts its down event.
		gestureListener = new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				return gestureDetector.onTouchEvent(event);
			}
		};

		// Day-to-day arrows are shown and month-to-month arrows hidden, because this page steps by
		// days.
		findViewById(R.id.li_next).setVisibility(View.GONE);
		findViewById(R.id.li_pri).setVisibility(View.GONE);
		findViewById(R.id.li_day_next).setVisibility(View.VISIBLE);
		findViewById(R.id.li_day_pri).setVisibility(View.VISIBLE);

		globalVariable = (GlobalVariable) getApplicationContext();

		redSpecialDay = (TextView) findViewById(R.id.txt_special_day);
		txtday = (TextView) findViewById(R.id.txt_day);
		TextView txtMon = (TextView) findViewById(R.id.txt_month);

		TextView txtMonthDetail = (TextView) findViewById(R.id.txt_month_detail);

		txtpre = (TextView) findViewById(R.id.txt_left);
		txtnext = (TextView) findViewById(R.id.txt_right);

		txtMuhrat = (TextView) findViewById(R.id.txt_muhrat);
		txtMuhratType = (TextView) findViewById(R.id.txt_muhrat_type);

		imgPre = (Button) findViewById(R.id.imgbt_prv1);
		imgNext = (Button) findViewById(R.id.imgbt_next1);

		txtpre.setVisibility(View.VISIBLE);
		txtnext.setVisibility(View.VISIBLE);
		txtMonthDetail.setVisibility(View.VISIBLE);
		// Placeholder year; the user-month test below replaces it.
		txtMonthDetail.setText("2017");

		txtMonthDetail.setTextSize(MainActivity.monthTitalSize);
		txtMonthDetail.setTypeface(MainActivity.fontMonth);
		txtMonthDetail.setTextColor(getResources().getColor(
				R.color.header_text));
		txtMon.setTextColor(getResources().getColor(R.color.header_red));
		txtMon.setTypeface(MainActivity.fontMonth);

		txtpre.setTypeface(MainActivity.fontMonth);
		txtnext.setTypeface(MainActivity.fontMonth);
		redSpecialDay.setTypeface(MainActivity.font);
		txtMuhrat.setTypeface(MainActivity.font);
		txtMuhratType.setTypeface(MainActivity.font);

		txtMuhrat.setTextSize(23);
		txtMuhratType.setTextSize(17);
		txtpre.setTextSize(32);
		txtnext.setTextSize(32);
		txtMon.setTextSize(MainActivity.monthTitalSize);

		setReminder = (Button) findViewById(R.id.btn_set_reminder);
		viewReminder = (Button) findViewById(R.id.btn_view_reminder);

		txtday.setTypeface(MainActivity.fontMonth);

		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		int DeviceWidth = displaymetrics.widthPixels;
		// The day number gets half the screen width, aligned right: on a 1080-pixel-wide display
		// that is 540 pixels.
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				(DeviceWidth * 50) / 100, RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		txtday.setLayoutParams(lp);

		vc = ViewConfiguration.get(getBaseContext());
		// Paging slop is the minimum fling distance, touch slop the allowed drift and minimum
		// fling velocity the speed floor. Only the distance and velocity take part in the fling
		// test.
		SWIPE_MIN_DISTANCE = vc.getScaledPagingTouchSlop();
		SWIPE_MAX_OFF_PATH = vc.getScaledTouchSlop();
		SWIPE_THRESHOLD_VELOCITY = vc.getScaledMinimumFlingVelocity();

		myView = findViewById(R.id.scroll);
		myView.setOnClickListener(this);
		myView.setOnTouchListener(gestureListener);

		SimpleDateFormat df = new SimpleDateFormat("MM-dd-yyyy");
		final DataBaseHelper helper = new DataBaseHelper(this);

		final SimpleDateFormat df1 = new SimpleDateFormat("MM");
		// User month 13 maps to index 12. A value that is not a number throws
		// NumberFormatException and stops onCreate.
		txtMon.setText(monthNames[Integer.parseInt(globalVariable.getUserMonth()) - 1]);
		if (Integer.parseInt(globalVariable.getUserMonth()) == 13) {
			txtMonthDetail.setText("2016");
		} else {
			txtMonthDetail.setText("2017");
		}

		final SimpleDateFormat df2 = new SimpleDateFormat("dd");
		// Defaults to day 1; a missing or non-numeric current day throws inside the try and leaves
		// that default in place.
		int dateint = 1;
		try {
			Log.e("date", globalVariable.getcureentDay());
			dateint = Integer.parseInt(globalVariable.getcureentDay());
		} catch (Exception e) {
		}

		txtday.setTextColor(getResources().getColor(R.color.day_blue));
		txtday.setText(dayDate[dateint - 1]);
		currentDate = dateint;

		try {
			// The database must be created before it is opened. An IOException from either call
			// jumps to the catch at the end, which skips every display step in this block.
			helper.createDataBase();
			helper.openDatabase();

			if (globalVariable.getdate() == null) {
				// With no stored date, today is stored, e.g. "03-05-2017", so the rest of onCreate
				// always has a date to work with.
				SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy");
				String dt = sdf.format(Calendar.getInstance().getTime());
				globalVariable.setdate(dt);
			}
			// A December 2016 day kept in the month-13 form "13-dd-2017" is read as "12-dd-2016",
			// as the reminder code below and DataBaseHelper read it.
			globalVariable.setdate(DataBaseHelper.storedDate(globalVariable.getdate()));

			// Both cursors are read by column name further down and closed right after their last
			// read.
			Cursor dayData = helper.getData(globalVariable.getdate());
			Cursor panchangData = helper.getPangacng(globalVariable.getdate());

			try {
				// Parses the stored date twice, once for the month and once for the day. For
				// "03-05-2017" that sets noOfMonth to 3, currentDate to 5 and shows "5", then
				// setDateTab(5) fills the neighbour labels.
				Date month = df.parse(globalVariable.getdate());
				int usermonthno = Integer.parseInt(df1.format(month));
				txtMon.setText(monthNames[Integer.parseInt(globalVariable
						.getUserMonth()) - 1]);
				noOfMonth = usermonthno;

				Date date = df.parse(globalVariable.getdate());
				int userdateno = Integer.parseInt(df2.format(date));

				txtday.setTextColor(getResources().getColor(R.color.day_blue));
				txtday.setText(dayDate[userdateno - 1]);
				currentDate = userdateno;
				setDateTab(userdateno);

			} catch (ParseException e) {
				e.printStackTrace();
			}

			helper1 = new DataBaseHelper(this);
			SQLiteDatabase newDB = helper1.getWritableDatabase();
			String sql = null;
			// Stays null for every concatenated query; only the three-religion query below uses a
			// bound parameter.
			String[] args = null;
			// Runs only when the stored date is null, and then queries with formattedDate instead.
			if (globalVariable.getdate() == null) {
				// Each filter test overwrites sql, so the last test that matches wins: with Hindu
				// and Jain both on, the Jain-or-Hindu query replaces the single Hindu and single
				// Jain ones.
				if (globalVariable.getSall() == "yes") {
					sql = "select * from Calendar where Date='" + formattedDate
							+ "'";
					publicHoliday = "";
					publicHoliday1 = "";
					publicHoliday2 = "";
					redText = "";
					redText1 = "";
					redText2 = "";
					blueText = "";
					blueText1 = "";
					blueText2 = "";
				}
				if (globalVariable.getShindu() == "yes") {
					sql = "select * from Calendar where Date='" + formattedDate
							+ "'and Religion ='Hindu'";
					publicHoliday = "";
					publicHoliday1 = "";
					publicHoliday2 = "";
					redText = "";
					redText1 = "";
					redText2 = "";
					blueText = "";
					blueText1 = "";
					blueText2 = "";
				}
				if (globalVariable.getSmuslim() == "yes") {
					sql = "select * from Calendar where Date='" + formattedDate
							+ "'and Religion ='Muslim'";
					publicHoliday = "";
					publicHoliday1 = "";
					publicHoliday2 = "";
					redText = "";
					redText1 = "";
					redText2 = "";
					blueText = "";
					blueText1 = "";
					blueText2 = "";
				}
				if (globalVariable.getSjain() == "yes") {
					sql = "select * from Calendar where Date='" + formattedDate
							+ "'and Religion ='Jain'";
					publicHoliday = "";
					publicHoliday1 = "";
					publicHoliday2 = "";
					redText = "";
					redText1 = "";
					redText2 = "";
					blueText = "";
					blueText1 = "";
					blueText2 = "";
				}
				if (globalVariable.getShindu() == "yes"
						&& globalVariable.getSmuslim() == "yes") {
					sql = "select * from Calendar where Date='" + formattedDate
							+ "'and (Religion ='Muslim' or Religion ='Hindu')";
					publicHoliday = "";
					publicHoliday1 = "";
					publicHoliday2 = "";
					redText = "";
					redText1 = "";
					redText2 = "";
					blueText = "";
					blueText1 = "";
					blueText2 = "";
				}
				if (globalVariable.getShindu() == "yes"
						&& globalVariable.getSjain() == "yes") {
					sql = "select * from Calendar where Date='" + formattedDate
							+ "'and (Religion ='Jain' or Religion ='Hindu')";
					publicHoliday = "";
					publicHoliday1 = "";
					publicHoliday2 = "";
					redText = "";
					redText1 = "";
					redText2 = "";
					blueText = "";
					blueText1 = "";
					blueText2 = "";
				}
				if (globalVariable.getSmuslim() == "yes"
						&& globalVariable.getSjain() == "yes") {
					sql = "select * from Calendar where Date='" + formattedDate
							+ "'and (Religion ='Jain' or Religion ='Muslim')";
					publicHoliday = "";
					publicHoliday1 = "";
					publicHoliday2 = "";
					redText = "";
					redText1 = "";
					redText2 = "";
					blueText = "";
					blueText1 = "";
					blueText2 = "";
				}
				// With no filter on in this branch, only the fixed 01-01-2017 rows are read.
				if (globalVariable.getSall() != "yes"
						&& globalVariable.getShindu() != "yes"
						&& globalVariable.getSmuslim() != "yes"
						&& globalVariable.getSjain() != "yes") {
					sql = "select * from Calendar where Date='01-01-2017'";
					publicHoliday = "";
					publicHoliday1 = "";
					publicHoliday2 = "";
					redText = "";
					redText1 = "";
					redText2 = "";
					blueText = "";
					blueText1 = "";
					blueText2 = "";
				}
			} else {
				// Same precedence as above, keyed on the stored date: single-religion queries,
				// then pairs, then the query for all three.
				if (globalVariable.getSall() == "yes") {
					sql = "select * from Calendar where Date='"
							+ globalVariable.getdate() + "'";
					publicHoliday = "";
					publicHoliday1 = "";
					publicHoliday2 = "";
					redText = "";
					redText1 = "";
					redText2 = "";
					blueText = "";
					blueText1 = "";
					blueText2 = "";
				}
				if (globalVariable.getShindu() == "yes") {
					sql = "select * from Calendar where Date='"
							+ globalVariable.getdate()
							+ "'and Religion ='Hindu'";
					publicHoliday = "";
					publicHoliday1 = "";
					publicHoliday2 = "";
					redText = "";
					redText1 = "";
					redText2 = "";
					blueText = "";
					blueText1 = "";
					blueText2 = "";
				}
				if (globalVariable.getSmuslim() == "yes") {
					sql = "select * from Calendar where Date='"
							+ globalVariable.getdate()
							+ "'and Religion ='Muslim'";
					publicHoliday = "";
					publicHoliday1 = "";
					publicHoliday2 = "";
					redText = "";
					redText1 = "";
					redText2 = "";
					blueText = "";
					blueText1 = "";
					blueText2 = "";
				}
				if (globalVariable.getSjain() == "yes") {
					sql = "select * from Calendar where Date='"
							+ globalVariable.getdate() + "'and Religion ='Jain'";
					publicHoliday = "";
					publicHoliday1 = "";
					publicHoliday2 = "";
					redText = "";
					redText1 = "";
					redText2 = "";
					blueText = "";
					blueText1 = "";
					blueText2 = "";
				}
				if (globalVariable.getShindu() == "yes"
						&& globalVariable.getSmuslim() == "yes") {
					sql = "select * from Calendar where Date='"
							+ globalVariable.getdate()
							+ "'and (Religion ='Muslim' or Religion ='Hindu')";
					publicHoliday = "";
					publicHoliday1 = "";
					publicHoliday2 = "";
					redText = "";
					redText1 = "";
					redText2 = "";
					blueText = "";
					blueText1 = "";
					blueText2 = "";
				}
				if (globalVariable.getShindu() == "yes"
						&& globalVariable.getSjain() == "yes") {
					sql = "select * from Calendar where Date='"
							+ globalVariable.getdate()
							+ "'and (Religion ='Jain' or Religion ='Hindu')";
					publicHoliday = "";
					publicHoliday1 = "";
					publicHoliday2 = "";
					redText = "";
					redText1 = "";
					redText2 = "";
					blueText = "";
					blueText1 = "";
					blueText2 = "";
				}
				if (globalVariable.getSmuslim() == "yes"
						&& globalVariable.getSjain() == "yes") {
					sql = "select * from Calendar where Date='"
							+ globalVariable.getdate()
							+ "'and (Religion ='Jain' or Religion ='Muslim')";
					publicHoliday = "";
					publicHoliday1 = "";
					publicHoliday2 = "";
					redText = "";
					redText1 = "";
					redText2 = "";
					blueText = "";
					blueText1 = "";
					blueText2 = "";
				}
				// No text reset is needed here, because the single-religion blocks above have
				// already matched and cleared the slots.
				if (globalVariable.getShindu() == "yes"
						&& globalVariable.getSmuslim() == "yes"
						&& globalVariable.getSjain() == "yes") {
					sql = "select * from Calendar where Date=? and (Religion ='Hindu' or Religion ='Muslim' or Religion ='Jain')";
					args = new String[] { globalVariable.getdate() };
				}
				// With no filter on, every Calendar row for the date is read, whatever its
				// religion.
				if (globalVariable.getSall() != "yes"
						&& globalVariable.getShindu() != "yes"
						&& globalVariable.getSmuslim() != "yes"
						&& globalVariable.getSjain() != "yes") {
					sql = "select * from Calendar where Date='"
							+ globalVariable.getdate() + "'";
					publicHoliday = "";
					publicHoliday1 = "";
					publicHoliday2 = "";
					redText = "";
					redText1 = "";
					redText2 = "";
					blueText = "";
					blueText1 = "";
					blueText2 = "";
				}
			}
			// Counts rows so that the first three land in slots 0, 1 and 2. Later rows are only
			// counted. Two rows, for example, leave every slot-2 text as "".
			int count = 0;
			final Cursor cur1 = newDB.rawQuery(sql, args);
			if (cur1 != null) {
				if (cur1.moveToFirst()) {
					do {
						if (count == 0) {
							publicHoliday = cur1.getString(cur1
									.getColumnIndex("public_holiday"));
							redText = cur1.getString(cur1
									.getColumnIndex("Red_text"));
							blueText = cur1.getString(cur1
									.getColumnIndex("Blue_text"));
							datecolor = cur1.getString(cur1
									.getColumnIndex("CTithicolor"));
						}
						if (count == 1) {
							publicHoliday1 = cur1.getString(cur1
									.getColumnIndex("public_holiday"));
							redText1 = cur1.getString(cur1
									.getColumnIndex("Red_text"));
							blueText1 = cur1.getString(cur1
									.getColumnIndex("Blue_text"));
							datecolor = cur1.getString(cur1
									.getColumnIndex("CTithicolor"));
						}
						if (count == 2) {
							publicHoliday2 = cur1.getString(cur1
									.getColumnIndex("public_holiday"));
							redText2 = cur1.getString(cur1
									.getColumnIndex("Red_text"));
							blueText2 = cur1.getString(cur1
									.getColumnIndex("Blue_text"));
							datecolor = cur1.getString(cur1
									.getColumnIndex("CTithicolor"));
						}
						count++;

					} while (cur1.moveToNext());
				}
			}
			cur1.close();
			// Turns each comma list into one line per item before the texts are joined for
			// display.
			getSeparateText();

			String monthText = DataBaseHelper.GetColumnValue(dayData, "month");
			String day = DataBaseHelper.GetColumnValue(dayData, "Day");
			String tithi = DataBaseHelper.GetColumnValue(dayData, "CTithi");
			dayData.close();
			// When the day name equals this fixed string, the day number is redrawn in day_red and
			// the neighbour labels are set again from the stored date.
			if (day.equals("SXd\u00bdf")) {
				if (globalVariable.getdate() == null) {
					txtday.setTextColor(getResources().getColor(
							R.color.day_red));
					txtday.setText(dayDate[dateint - 1]);
					currentDate = dateint;
					setDateTab(dateint);
				} else {
					String struserDate = globalVariable.getdate();
					SimpleDateFormat dateformat = new SimpleDateFormat(
							"MM-dd-yyyy");
					final SimpleDateFormat ddatef = new SimpleDateFormat(
							"dd");
					try {
						Date date = dateformat.parse(struserDate);
						int dateno1 = Integer.parseInt(ddatef.format(date));
						txtday.setTextColor(getResources().getColor(
								R.color.day_red));
						txtday.setText(dayDate[dateno1 - 1]);
						currentDate = dateno1;
						setDateTab(dateno1);
					} catch (ParseException e) {

						e.printStackTrace();
					}
				}
			}

			TextView month = (TextView) findViewById(R.id.textView1month);
			month.setText(monthText);

			TextView year = (TextView) findViewById(R.id.textView2year);
			year.setText("\u00e0\u00a5\u00a8\u00e0\u00a5\u00a6\u00e0\u00a5\u00a7\u00e0\u00a5\u00ab");

			TextView lday = (TextView) findViewById(R.id.daytextView3);
			lday.setTypeface(MainActivity.font);
			lday.setText(day);

			TextView ltithi = (TextView) findViewById(R.id.textView4tithi);
			ltithi.setTypeface(MainActivity.font);
			ltithi.setText(tithi);

			lpublicHoilday = (TextView) findViewById(R.id.textView1holiday);
			lred = (TextView) findViewById(R.id.redtextView1);
			lred.setTypeface(MainActivity.font);

			lblue = (TextView) findViewById(R.id.bluetextView2);

			String s1 = blueText + blueText1;

			// equalsIgnoreCase(null) returns false, so the bracketed part is true and the test
			// reduces to publicHoliday being non-empty.
			if (!publicHoliday.equalsIgnoreCase("")
					&& (!publicHoliday.equalsIgnoreCase(null)
							|| !publicHoliday1.equalsIgnoreCase("") || !publicHoliday2
								.equalsIgnoreCase(""))) {
				// Each slot already ends in "\n" after getSeparateText, so empty slots only add
				// blank lines.
				lpublicHoilday.setText(publicHoliday + "\n" + publicHoliday1
						+ "\n" + publicHoliday2);
				lpublicHoilday.setTextColor(Color.RED);
				lpublicHoilday.setVisibility(View.VISIBLE);

				String struserDate = globalVariable.getdate();
				SimpleDateFormat dateformat = new SimpleDateFormat("MM-dd-yyyy");
				final SimpleDateFormat ddatef = new SimpleDateFormat("dd");
				try {
					Date date = dateformat.parse(struserDate);
					int dateno1 = Integer.parseInt(ddatef.format(date));
					txtday.setText(dayDate[dateno1 - 1]);
					currentDate = dateno1;
					setDateTab(dateno1);
				} catch (ParseException e) {
					e.printStackTrace();
				}
				// With no red text at all, lred shows the blue text in blue. Otherwise lred shows
				// the red text and lblue the blue text.
				if (redText.equalsIgnoreCase("") && redText1.equalsIgnoreCase("")
						&& redText2.equalsIgnoreCase("")) {
					lred.setText(blueText + "\n" + blueText1 + "\n" + blueText2);
					lred.setTextColor(Color.BLUE);
					lred.setVisibility(View.VISIBLE);
				} else {
					lred.setText(redText + "\n" + redText1 + "\n" + redText2);
					lred.setTextColor(Color.RED);
					lred.setVisibility(View.VISIBLE);

					lblue.setText(blueText + "\n" + blueText1 + "\n" + blueText2);

					lblue.setTextColor(Color.BLUE);
					lblue.setVisibility(View.VISIBLE);
				}

			} else {
				// Without a holiday, blue-only text goes into the holiday view. If there is red
				// text, it goes into redSpecialDay and the blue text moves into lred.
				if (redText.equalsIgnoreCase("") && redText1.equalsIgnoreCase("")
						&& redText2.equalsIgnoreCase("")) {
					lpublicHoilday.setText(blueText + blueText1 + blueText2);
					lpublicHoilday.setTextColor(Color.BLUE);
					lpublicHoilday.setVisibility(View.VISIBLE);
				} else {
					redSpecialDay.setVisibility(View.VISIBLE);
					redSpecialDay
							.setText(redText + redText1 + redText2);
					redSpecialDay.setTextColor(Color.RED);
					redSpecialDay.setVisibility(View.VISIBLE);

					lred.setText(blueText + blueText1 + blueText2);

					lred.setTextColor(Color.BLUE);
					lred.setVisibility(View.VISIBLE);
				}
			}
			// Runs after every other colour choice, so a red tithi colour always wins.
			if (datecolor.equalsIgnoreCase("red")) {
				txtday.setTextColor(getResources().getColor(R.color.day_red));
			}
			// Each panchang value is read by column name from the first cursor, and the cursor is
			// closed once the last one is read.
			String ptithi = DataBaseHelper.GetColumnValue(panchangData, "P_Tithi");
			String ptime = DataBaseHelper.GetColumnValue(panchangData, "T_Timings");
			String nakshtra = DataBaseHelper.GetColumnValue(panchangData, "Nakshatra");
			String ntiming = DataBaseHelper.GetColumnValue(panchangData, "N_Timings");
			String yog = DataBaseHelper.GetColumnValue(panchangData, "Yog");
			String ytiming = DataBaseHelper.GetColumnValue(panchangData, "Y_Timing");
			String karan = DataBaseHelper.GetColumnValue(panchangData, "Karan");
			String ktime = DataBaseHelper.GetColumnValue(panchangData, "K_Timing");
			String Chandrarashi = DataBaseHelper.GetColumnValue(panchangData,
					"Chandrarashi");

			String Sunrise = DataBaseHelper.GetColumnValue(panchangData, "Sunrise");
			String Sunset = DataBaseHelper.GetColumnValue(panchangData, "Sunset");
			panchangData.close();

			lptithi = (TextView) findViewById(R.id.textView11tithi);
			lptithi.setText(ptithi);
			lptime = (TextView) findViewById(R.id.textView11ttime);
			lptime.setText(ptime);

			lnakshtra = (TextView) findViewById(R.id.textView11nakshtra);
			lnakshtra.setText(nakshtra);
			lntime = (TextView) findViewById(R.id.textView11ntime);
			lntime.setText(ntiming);

			lyog = (TextView) findViewById(R.id.textView11yog);
			lyog.setText(yog);
			lytime = (TextView) findViewById(R.id.textView11ytime);
			lytime.setText(ytiming);

			lkaran = (TextView) findViewById(R.id.textView11karan);
			lkaran.setText(karan);
			lktime = (TextView) findViewById(R.id.textView11ktime);
			lktime.setText(ktime);

			lchandrashi = (TextView) findViewById(R.id.textView11chanrashi);
			lchandrashi.setText(Chandrarashi);

			lsenrise = (TextView) findViewById(R.id.textView11sunrise);
			lsenrise.setText(Sunrise);
			lsunset = (TextView) findViewById(R.id.textView11sunset);
			lsunset.setText(Sunset);

			String data = "";

			// Wrapping both the stored dd list and the day in commas matches only whole numbers.
			// dd "3,15,27" becomes ",3,15,27,", which matches "%,15,%" for day 15 but not "%,5,%"
			// for day 5.
			String sql1 = "SELECT * FROM mathurat where month = "
					+ globalVariable.getUserMonth() + " and ',' || dd || ','"
					+ " like '%," + currentDate + ",%'";

			Cursor cur2 = newDB.rawQuery(sql1, null);
			if (cur2 != null) {
				if (cur2.moveToFirst()) {
					do {

						// Each row is put in front of what came before, so rows A then B build "B/
						// A/ ".
						data = (cur2.getString(cur2
								.getColumnIndex("mathurat_type")) + "/ " + data);
					} while (cur2.moveToNext());

					// Trimming drops the trailing space and substring drops the final slash, so
					// "B/ A/ " ends up as "B/ A". Newlines stored in the type column are removed
					// as well.
					data = data.trim();
					data = data.replaceAll("\n", "");
					data = data.substring(0, data.length() - 1);
					txtMuhratType.setText(data);
				} else {
					// This fixed text is shown when no muhurat row matches the month and day.
					txtMuhratType.setText("\u00b8fbWcX\u00b0f\u00ca \u00b3ffWXe\u00b0f");
				}
			}
			cur2.close();

		} catch (IOException e) {
			e.printStackTrace();
		}

		final Button next = (Button) findViewById(R.id.button2NextDAy);
		// Moves the stored date forward one day. Calendar rolls over months and years, so
		// "12-31-2016" becomes "01-01-2017". If the date cannot be parsed, c keeps the current
		// time and the date becomes tomorrow.
		next.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				String str = globalVariable.getdate();
				if (str == null) {
					String dt = formattedDate;

					SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy");
					Calendar c = Calendar.getInstance();
					try {
						c.setTime(sdf.parse(dt));
					} catch (ParseException e) {
						e.printStackTrace();
					}
					c.add(Calendar.DATE, 1); // number of days to add
					dt = sdf.format(c.getTime()); // dt is now the new date

					globalVariable.setdate(dt);
				} else {
					String dt = str;
					SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy");
					Calendar c = Calendar.getInstance();
					try {
						c.setTime(sdf.parse(dt));
					} catch (ParseException e) {
						e.printStackTrace();
					}
					c.add(Calendar.DATE, 1); // number of days to add
					dt = sdf.format(c.getTime()); // dt is now the new date
					globalVariable.setdate(dt);
				}

				// "r" appears only on the month's last day, so only then does the user month step
				// forward, with 13 wrapping to 1.
				if (txtnext.getText().toString().contentEquals("r")) {
					if (Integer.parseInt(globalVariable.getUserMonth()) == 13) {
						globalVariable.setUserMonth("1");
					} else {
						globalVariable.setUserMonth(""
								+ (Integer.parseInt(globalVariable
										.getUserMonth()) + 1));
					}
				}

				// Restarts this same activity under the "FirstTab" id with a leftward animation,
				// so onCreate rebuilds the page for the new date.
				AnimatedActivity pActivity = (AnimatedActivity) getParent();
				Intent intent = new Intent(FisrtActivity.this,
						FisrtActivity.class);

				pActivity.startChildActivityLeft("FirstTab", intent);

			}
		});

		final Button prev = (Button) findViewById(R.id.button1Privousday);
		// Mirrors the next handler with -1 day, and restarts with a rightward animation.
		prev.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

				String str = globalVariable.getdate();
				if (str == null) {
					String dt = formattedDate;

					SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy");
					Calendar c = Calendar.getInstance();
					try {
						c.setTime(sdf.parse(dt));
					} catch (ParseException e) {
						e.printStackTrace();
					}
					c.add(Calendar.DATE, -1); // number of days to add
					dt = sdf.format(c.getTime()); // dt is now the new date

					globalVariable.setdate(dt);
				} else {
					String dt = str;
					SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy");
					Calendar c = Calendar.getInstance();
					try {
						c.setTime(sdf.parse(dt));
					} catch (ParseException e) {
						e.printStackTrace();
					}
					c.add(Calendar.DATE, -1); // number of days to add
					dt = sdf.format(c.getTime()); // dt is now the new date
					globalVariable.setdate(dt);
				}
				// On day 1, setDateTab shows the previous month's length in txtpre. Only then does
				// the user month step back, and 1 wraps to 13.
				if (currentDate == 1 && txtpre.getText()
						.toString()
						.contentEquals(
								""
										+ dayDate[globalVariable
												.getMonthDay(Integer
														.parseInt(globalVariable
																.getUserMonthSingleDay()) - 1) - 1])) {
					if (Integer.parseInt(globalVariable.getUserMonth()) == 1) {
						globalVariable.setUserMonth("13");
					} else {
						globalVariable.setUserMonth(""
								+ (Integer.parseInt(globalVariable
										.getUserMonth()) - 1));
					}
				}

				AnimatedActivity pActivity = (AnimatedActivity) getParent();
				Intent intent = new Intent(FisrtActivity.this,
						FisrtActivity.class);

				pActivity.startChildActivityRight("FirstTab", intent);
			}
		});

		final Button butmonth = (Button) findViewById(R.id.button1month);
		// Swaps this page for the month grid inside the same tab.
		butmonth.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				AnimatedActivity pActivity = (AnimatedActivity) getParent();
				Intent intent = new Intent(FisrtActivity.this, MonthGrid.class);

				pActivity.startChildActivityLeft("FirstTab", intent);
			}
		});

		final Button butday = (Button) findViewById(R.id.button1day);
		butday.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Stores formattedDate before reloading. If it is null, the reloaded onCreate
				// falls back to today through its null check.
				globalVariable.setdate(formattedDate);
				AnimatedActivity pActivity = (AnimatedActivity) getParent();
				Intent intent = new Intent(FisrtActivity.this,
						FisrtActivity.class);

				pActivity.startChildActivityLeft("FirstTab", intent);
			}
		});

		final Button butalert = (Button) findViewById(R.id.button1alert);
		butalert.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog is built on the parent activity's context, the one AnimatedActivity
				// hosts this activity in.
				final Dialog dialog = new Dialog(getParent());
				dialog.setContentView(R.layout.alert);
				dialog.setTitle("या दिवशीचे रिमाइंडर सेट करा");

				Button dialogcance = (Button) dialog
						.findViewById(R.id.dialogButtonCancel);
				// if button is clicked, close the custom dialog
				dialogcance.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						dialog.dismiss();
					}
				});

				Button dialogButton = (Button) dialog
						.findViewById(R.id.dialogButtonOK);
				// schedule the reminder alarm and mark the day in the database
				dialogButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						// Request code 0 and no flags mean the same intent maps to the same
						// PendingIntent, so setting the alarm replaces any alarm set earlier with
						// it.
						Intent myIntent = new Intent(getBaseContext(),
								DemoActivity.class);
						PendingIntent pendingIntent = PendingIntent
								.getBroadcast(getBaseContext(), 0, myIntent, 0);
						AlarmManager alarmManager;
						alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);

						TimePicker timepicker = (TimePicker) dialog
								.findViewById(R.id.timePicker1);
						// Hour is on a 24-hour scale. With date "03-05-2017" and 7:30 picked, the
						// RTC_WAKEUP alarm fires at 07:30 local time on 5 March 2017.
						int hour = timepicker.getCurrentHour();
						int min = timepicker.getCurrentMinute();

						String str = globalVariable.getdate();
						String dt;
						if (str == null) {
							dt = formattedDate;

						}else{
							// A month-13 date such as "13-20-2017" is rewritten to "12-20-2016"
							// before parsing, matching the form the Calendar table is keyed by.
							String[] s = str.split("-");
							if (s[0].contentEquals("13")) {
								str = "12" + "-" + s[1] + "-" + "2016";
							}
							dt = str;
						}
						SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy");
						Calendar c = Calendar.getInstance();
						try {
							c.setTime(sdf.parse(dt));
						} catch (ParseException e) {
							e.printStackTrace();
						}
						// Calendar.MONTH is zero-based, and so is the GregorianCalendar
						// constructor, so the month is passed through unchanged. The year, month and
						// day all come from the parsed date.
						int year = c.get(Calendar.YEAR);
						int month = c.get(Calendar.MONTH);
						int day = c.get(Calendar.DATE);
						
						GregorianCalendar _calendar = new GregorianCalendar(year, month, day, hour, min);
						alarmManager.set(AlarmManager.RTC_WAKEUP, _calendar.getTimeInMillis(), pendingIntent);

						EditText txtremindafr = (EditText) dialog
								.findViewById(R.id.editText1);

						String str1 = txtremindafr.getText().toString();
						globalVariable.setAlertText(str1);

						// Marks every Calendar row with this date, of any religion, with status
						// "yes" and the typed text. The same text is also kept in GlobalVariable.
						SQLiteDatabase newDB1 = helper1.getWritableDatabase();
						String strRemindar = "yes";
						ContentValues cVal = new ContentValues();
						cVal.put("Reminder_status", strRemindar);
						cVal.put("Reminder_text", str1);

						String []strd;
						String userdate = globalVariable.getdate();
						
						if (userdate == null) {
							
							strd = new String[] {formattedDate};
								 

						}else{
							String[] s = userdate.split("-");
							if (s[0].contentEquals("13")) {
								userdate = "12" + "-" + s[1] + "-" + "2016";
								 strd = new String[] {userdate};
							}else{
								strd = new String[] {userdate};
							}
						}
							// Runs only after the alarm is set; the database handle is closed
							// before the dialog is dismissed.
							newDB1.update("Calendar", cVal, "Date =?",
									strd);
							newDB1.close();
							dialog.dismiss();
					}
				});
				dialog.show();

			}
		});

		// The arrow labels and the image buttons all route through the day buttons, so the date
		// and month logic lives in one place. callOnClick needs API 15, hence the NewApi
		// suppression.
		txtpre.setOnClickListener(new View.OnClickListener() {
			@SuppressLint("NewApi")
			public void onClick(View v) {
				prev.callOnClick();
			}
		});
		txtnext.setOnClickListener(new View.OnClickListener() {
			@SuppressLint("NewApi")
			public void onClick(View v) {
				next.callOnClick();
			}
		});
		imgPre.setOnClickListener(new View.OnClickListener() {
			@SuppressLint("NewApi")
			public void onClick(View v) {
				prev.callOnClick();
			}
		});
		imgNext.setOnClickListener(new View.OnClickListener() {
			@SuppressLint("NewApi")
			public void onClick(View v) {
				next.callOnClick();
			}
		});
		setReminder.setOnClickListener(new View.OnClickListener() {
			@SuppressLint("NewApi")
			public void onClick(View v) {
				Log.e("Reminder", "Press");
				// Opens the same reminder dialog as the alert button.
				butalert.callOnClick();
			}
		});
		viewReminder.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// MainActivity.context must be the TabActivity host; tab index 3 is selected
				// directly.
				TabActivity tab = (TabActivity) MainActivity.context;
				tab.getTabHost().setCurrentTab(3);
			}
		});

		// These views are only assigned inside the database try block, so this styling relies on
		// that block having reached the panchang views.
		lpublicHoilday.setTypeface(MainActivity.font);
		lred.setTypeface(MainActivity.font);
		lblue.setTypeface(MainActivity.font);
		lptithi.setTypeface(MainActivity.font);
		lptime.setTypeface(MainActivity.font);
		lnakshtra.setTypeface(MainActivity.font);
		lntime.setTypeface(MainActivity.font);
		lyog.setTypeface(MainActivity.font);
		lytime.setTypeface(MainActivity.font);
		lkaran.setTypeface(MainActivity.font);
		lktime.setTypeface(MainActivity.font);
		lchandrashi.setTypeface(MainActivity.font);
		lsenrise.setTypeface(MainActivity.font);
		lsunset.setTypeface(MainActivity.font);

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		boolean ret = false;
		try {
			this.mDetector.onTouchEvent(event);
			ret = super.onTouchEvent(event);
		} catch (Exception e) {
		}

		return ret;
	}

	/**
	 * Saves the page as a quality-100 JPEG named temporary_file.jpg at the external storage root
	 * and offers it to any app that handles ACTION_SEND. The share URI names the fixed /sdcard
	 * path, not f's path.
	 */
	private void actionOne() {
		Log.e("XXX", "Long press!!!");
		Bitmap icon = ConvertToBitmap(layout);
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("image/jpeg");
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		icon.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
		File f = new File(Environment.getExternalStorageDirectory()
				+ File.separator + "temporary_file.jpg");
		try {
			f.createNewFile();
			FileOutputStream fo;
			fo = new FileOutputStream(f);
			fo.write(bytes.toByteArray());
			fo.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		share.putExtra(Intent.EXTRA_STREAM,
				Uri.parse("file:///sdcard/temporary_file.jpg"));
		startActivity(share);
	}

	/**
	 * Returns the view's drawing cache bitmap, which the view keeps owning. The cache stays
	 * enabled after this call.
	 */
	private Bitmap ConvertToBitmap(FrameLayout myView) {

		myView.setDrawingCacheEnabled(true);
		myView.buildDrawingCache();
		Bitmap bm = myView.getDrawingCache();

		return bm;
	}

	private void actionTwo(float x, float y) {
		Log.e("XXX", "Scrolling for X : " + x + " Y : " + y);
	}

	@Override
	public void onClick(View v) {
		@SuppressWarnings("unused")
		LayoutInflater.Filter tag = (LayoutInflater.Filter) v.getTag();

	}

	/**
	 * Rewrites each non-empty text field as one trimmed line per comma-separated item, each ending
	 * in "\n": "A, B" becomes "A\nB\n". Fields go blue, red, then holiday. A null field throws,
	 * the catch ends the method, and every field after it keeps its comma form.
	 */
	void getSeparateText() {
		try {
			String text = "";
			if (!blueText.equalsIgnoreCase("")) {
				String[] s = blueText.split(",");
				for (int i = 0; i < s.length; i++) {
					s[i] = s[i].trim();
					text = text + s[i] + "\n";
				}
				blueText = text;
			}
			text = "";

			if (!blueText1.contentEquals("")) {
				String[] s = blueText1.split(",");
				for (int i = 0; i < s.length; i++) {
					s[i] = s[i].trim();
					text = text + s[i] + "\n";
				}
				blueText1 = text;
			}
			text = "";
			if (!blueText2.contentEquals("")) {
				String[] s = blueText2.split(",");
				for (int i = 0; i < s.length; i++) {
					s[i] = s[i].trim();
					text = text + s[i] + "\n";
				}
				blueText2 = text;
			}
			text = "";
			if (!redText.contentEquals("")) {
				String[] s = redText.split(",");
				for (int i = 0; i < s.length; i++) {
					s[i] = s[i].trim();
					text = text + s[i] + "\n";
				}
				redText = text;
			}
			text = "";
			if (!redText1.contentEquals("")) {
				String[] s = redText1.split(",");
				for (int i = 0; i < s.length; i++) {
					s[i] = s[i].trim();
					text = text + s[i] + "\n";
				}
				redText1 = text;
			}
			text = "";
			if (!redText2.contentEquals("")) {
				String[] s = redText2.split(",");
				for (int i = 0; i < s.length; i++) {
					s[i] = s[i].trim();
					text = text + s[i] + "\n";
				}
				redText2 = text;
			}
			text = "";
			if (!publicHoliday.contentEquals("")) {
				String[] s = publicHoliday.split(",");
				for (int i = 0; i < s.length; i++) {
					s[i] = s[i].trim();
					text = text + s[i] + "\n";
				}
				publicHoliday = text;
			}
			text = "";
			if (!publicHoliday1.contentEquals("")) {
				String[] s = publicHoliday1.split(",");
				for (int i = 0; i < s.length; i++) {
					s[i] = s[i].trim();
					text = text + s[i] + "\n";
				}
				publicHoliday1 = text;
			}
			text = "";
			if (!publicHoliday2.contentEquals("")) {
				String[] s = publicHoliday2.split(",");
				for (int i = 0; i < s.length; i++) {
					s[i] = s[i].trim();
					text = text + s[i] + "\n";
				}
				publicHoliday2 = text;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Fills txtpre and txtnext with the day numbers on either side of date, which must be 1 to 31.
	 * On day 1, txtpre shows the previous month's length, e.g. "31". On the last day, which is
	 * getMonthDay for the current single-day month, txtnext shows "r". Otherwise date 15 gives
	 * "14" and "16".
	 */
	void setDateTab(int date) {
		Log.e("Date", "date-" + date);
		if (date == 1) {
			txtpre.setText(""
					+ dayDate[globalVariable.getMonthDay(Integer
							.parseInt(globalVariable.getUserMonthSingleDay()) - 1) - 1]);
			// dayDate[date] is the label for date + 1, so day 1 shows "2".
			txtnext.setText("" + dayDate[date]);

		} else if (date == globalVariable.getMonthDay(Integer
				.parseInt(globalVariable.getUserMonthSingleDay()))) {
			txtpre.setText("" + dayDate[date - 2]);
			txtnext.setText("r");

		} else {
			txtpre.setText("" + dayDate[date - 2]);
			txtnext.setText("" + dayDate[date]);
		}

	}

	/**
	 * Acts on horizontal flings only. A leftward fling longer than SWIPE_MIN_DISTANCE and faster
	 * than SWIPE_THRESHOLD_VELOCITY moves to the next day, and a rightward one moves to the
	 * previous day, each through its day button, so the user month steps as it does there.
	 */
	class MyGestureDetector extends GestureDetector.SimpleOnGestureListener implements
			GestureDetector.OnGestureListener {
		@Override
		public boolean onDown(MotionEvent arg0) {
			return true;
		}

		@SuppressLint("NewApi")
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {
			try {
				float diffY = e2.getY() - e1.getY();
				float diffX = e2.getX() - e1.getX();
				// Only mostly horizontal motion counts. A start at x = 500 and end at x = 300
				// gives 200 leftward; if that passes the distance and velocity thresholds, the
				// next-day button runs.
				if (Math.abs(diffX) > Math.abs(diffY)) {
					if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE
							&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
						findViewById(R.id.button2NextDAy).callOnClick();

					} else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE
							&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {

						findViewById(R.id.button1Privousday).callOnClick();

					}

				}
			} catch (Exception e) {
			}
			return false;
		}

		@Override
		public void onLongPress(MotionEvent arg0) {
			Bitmap icon = ConvertToBitmap(layout);
			Intent share = new Intent(Intent.ACTION_SEND);
			share.setType("image/jpeg");
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			icon.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
			File f = new File(Environment.getExternalStorageDirectory()
					+ File.separator + "temporary_file.jpg");
			try {
				f.createNewFile();
				FileOutputStream fo;
				fo = new FileOutputStream(f);
				fo.write(bytes.toByteArray());
				fo.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			share.putExtra(Intent.EXTRA_STREAM,
					Uri.parse("file:///sdcard/temporary_file.jpg"));
			startActivity(share);

		}

		@Override
		public boolean onScroll(MotionEvent arg0, MotionEvent arg1,
				float arg2, float arg3) {
			return false;
		}

		@Override
		public void onShowPress(MotionEvent arg0) {

		}

		@Override
		public boolean onSingleTapUp(MotionEvent arg0) {
			return false;
		}

	}

}
