/*
 * Lists the muhurat entries of the user's selected month, read from the mathurat table of the app
 * database, under a header with the month name and a fixed year label. The month is a numeric
 * string kept on GlobalVariable and shared across screens. A horizontal fling on the list moves
 * that month forward or back, wrapping between 12 and 1, and asks the parent AnimatedActivity to
 * start a fresh Slide2, which reloads for the new month.
 */
package com.melreren.app;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.telnotia.parser.ShubhDivasParser;

import java.io.IOException;
import java.util.ArrayList;

public class Slide2 extends Activity {

	LinearLayout lnr;
	LinearLayout lnr_title;

	ArrayList<ShubhDivasParser> arrMuhurht;

	GlobalVariable globalVariable;

	Button next, prev;
	TextView txtLeft, txtMonth, txtMonthDetail;
	ScrollView sv;
	/**
	 * Indexed by month minus one, so month "1" uses the first entry; the text is drawn with
	 * MainActivity.fontMonth.
	 */
	private String[] monthNames = new String[] { "OmZodmar", "\\o$~\u00abwdmar"
			, "_mM\u00a9", "E{\u00e0b", "_o", "OyZ", "Owb\u00a1" , "Am\u00b0J\u00f1Q>" , "g\u00dfQ>|~a>", "Am\u00b0\u0160Q>mo~a" ,
			"Zmo\u00ech|~a" , "Srgo|~a", "Srgo|~a" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.muhurth_link);
		
		View ic=findViewById(R.id.li_pri);
		ic.setVisibility(View.GONE);

		// Routing the scroll view's touches through the detector lets flings over the list reach
		// onFling.
		gestureDetector = new GestureDetector(this, new MyGestureDetector());
		gestureListener = new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				return gestureDetector.onTouchEvent(event);
			}
		};

		sv = (ScrollView) findViewById(R.id.scr_muhurth);
		sv.setOnTouchListener(gestureListener);

		lnr = (LinearLayout) findViewById(R.id.lnr_muhurth);
		lnr_title = (LinearLayout) findViewById(R.id.lnr_month);

		txtLeft = (TextView) findViewById(R.id.txt_right1);
		txtMonth = (TextView) findViewById(R.id.txt_month);
		txtMonthDetail = (TextView) findViewById(R.id.txt_month_detail);

		prev = (Button) findViewById(R.id.imgbt_prev);
		next = (Button) findViewById(R.id.imgbt_next);

		arrMuhurht = new ArrayList<ShubhDivasParser>();

		globalVariable = (GlobalVariable) getApplicationContext();
		// Throws NumberFormatException if the stored month is not a number; months 1 to 12 give
		// indexes 0 to 11.
		txtMonth.setText(monthNames[Integer.parseInt(globalVariable
				.getUserMonth()) - 1]);
		txtMonth.setTextSize(MainActivity.monthTitalSize);
		txtMonth.setTypeface(MainActivity.fontMonth);

		txtMonthDetail.setVisibility(View.VISIBLE);

		txtMonthDetail.setText("2017");
		txtMonthDetail.setTextSize(MainActivity.monthTitalSize);
		txtMonthDetail.setTypeface(MainActivity.fontMonth);
		txtMonthDetail.setTextColor(getResources().getColor(R.color.header_text));

		txtMonth.setTextColor(getResources().getColor(R.color.header_red));

		prev.setVisibility(View.GONE);
		next.setVisibility(View.GONE);

		txtLeft.setVisibility(View.VISIBLE);
		txtLeft.setText("  \u00b8fbWcX\u00b0f\u00ca");

		txtLeft.setTypeface(MainActivity.font);
		txtLeft.setBackgroundResource(R.color.header_title);
		txtLeft.setTextColor(getResources().getColor(R.color.header_text));
		txtLeft.setTextSize(26.0F);

		RelativeLayout.LayoutParams layoutbutton1 = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		layoutbutton1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		layoutbutton1.addRule(RelativeLayout.CENTER_VERTICAL);
		txtLeft.setLayoutParams(layoutbutton1);

		RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		layout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		layout.addRule(RelativeLayout.CENTER_VERTICAL);
		lnr_title.setLayoutParams(layout);

		LinearLayout.LayoutParams layoutbutton = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		txtMonth.setLayoutParams(layoutbutton);
		txtMonth.setPadding(0, 0, 10, 0);

		// The database is created if needed and opened before a handle is taken; both calls may
		// throw IOException.
		DataBaseHelper myDbHelper = new DataBaseHelper(this);
		try {
			myDbHelper.createDataBase();
			myDbHelper.openDatabase();
			SQLiteDatabase newDB  = myDbHelper.getWritableDatabase(); 

			Cursor cur1;
			String sql = "select * from mathurat  where month = ?";

			// The month string is bound as a parameter, so every row whose month column equals it
			// is returned.
			cur1 = newDB.rawQuery(sql, new String[] { globalVariable.getUserMonth() });

			if (cur1 != null) {
				if (cur1.moveToFirst()) {
					do {
						arrMuhurht
						.add(new ShubhDivasParser(
								cur1.getString(cur1
										.getColumnIndex("mathurat_type")),
								cur1.getString(cur1
										.getColumnIndex("mathurat_details"))));
					} while (cur1.moveToNext());
				}
			}
			cur1.close();
			myDbHelper.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// Each row adds two views in order: a larger title from getCity() and a smaller detail
		// from getTime(), whose bottom padding separates entries.
		for (int i = 0; i < arrMuhurht.size(); i++) {
			TextView txtTitle = new TextView(this);
			txtTitle.setText(arrMuhurht.get(i).getCity());
			txtTitle.setTypeface(MainActivity.font);
			txtTitle.setTextSize(25.0F);
			txtTitle.setLayoutParams(param);
			txtTitle.setTextColor(getResources().getColor(
					R.color.single_day_text));
			txtTitle.setPadding(25, 0, 0, 0);
			lnr.addView(txtTitle);

			TextView txtDetail = new TextView(this);
			txtDetail.setText(arrMuhurht.get(i).getTime());
			txtDetail.setTypeface(MainActivity.font);
			txtDetail.setTextSize(20.0F);
			txtDetail.setPadding(25, 0, 0, 20);
			lnr.addView(txtDetail);
		}
	}

	class MyGestureDetector implements SimpleOnGestureListener,
	GestureDetector.OnGestureListener {

		// Horizontal swipe moves to the next or previous month
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2,
				float velocityX, float velocityY) {
			// The try wraps the whole handler: any failure, such as a null first event, a
			// non-numeric month or a parent that is not an AnimatedActivity, is swallowed and the
			// fling ignored.
			try {
				// Despite its name this is the raw vertical distance; the horizontal movement must
				// exceed it, so vertical scrolling is left alone.
				float diffAbs = Math.abs(e2.getY() - e1.getY());
				float diff = e2.getX() - e1.getX();
				if (Math.abs(diff) > Math.abs(diffAbs)) {
					// A right-to-left swipe of over 100 px at over 100 px/s advances the month;
					// e.g. "12" gives 13, which wraps to "1".
					if (e1.getX() - e2.getX() > 100.0F
							&& Math.abs(velocityX) > 100.0F) {
						int dt;
						dt = Integer.parseInt(globalVariable.getUserMonth());
						if ((dt + 1) >= 13) {
							globalVariable.setUserMonth("1");
						} else {
							globalVariable.setUserMonth("" + (dt + 1));
						}
						AnimatedActivity pActivity = (AnimatedActivity) Slide2.this
								.getParent();
						// A new Slide2 is started through the parent so the tab shows it with the
						// left animation and it loads the new month.
						Intent intent = new Intent(Slide2.this, Slide2.class);
						pActivity.startChildActivityLeft("FirstTab", intent);

					} else if (e2.getX() - e1.getX() > 100.0F
							&& Math.abs(velocityX) > 100.0F) {
						int dt;
						dt = Integer.parseInt(globalVariable.getUserMonth());
						// The opposite swipe steps back; e.g. "1" gives 0, which wraps to "12".
						if ((dt - 1) == 0) {
							globalVariable.setUserMonth("12");
						} else {
							globalVariable.setUserMonth("" + (dt - 1));
						}
						AnimatedActivity pActivity = (AnimatedActivity) Slide2.this
								.getParent();

						Intent intent = new Intent(Slide2.this, Slide2.class);
						pActivity.startChildActivityRight("FirstTab", intent);
					}
				}
			} catch (Exception e) {
			}
			return false;
		}

		@Override
		public boolean onDown(MotionEvent e) {
			// Returning false lets the scroll view handle the touch itself, so it still scrolls
			// while the detector sees the same events.
			return false;
		}

		@Override
		public boolean onSingleTapUp(MotionEvent e) {
			return false;
		}

		@Override
		public void onShowPress(MotionEvent e) {

		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2,
				float distanceX, float distanceY) {
			return false;
		}

		@Override
		public void onLongPress(MotionEvent e) {

		}
	}

	/**
	 * Assigned in onCreate before the scroll view can deliver touches.
	 */
	private GestureDetector gestureDetector;
	View.OnTouchListener gestureListener;

}
