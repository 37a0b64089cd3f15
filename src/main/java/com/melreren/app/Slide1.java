/*
 * Shows a scrollable month table of daily panchang rows and lets the user move between months with
 * Prev/Next buttons or horizontal swipes. The selected month is kept as a string in the shared
 * GlobalVariable application object, so other instances of this screen read the same value.
 * getPanchang clears the table, loads every Panchang row whose mon column matches the month into
 * arrPanchang, and then rebuilds the table as one header row plus one row per entry. The buttons
 * change the month and call getPanchang on this instance. A swipe updates the global month and
 * asks the hosting AnimatedActivity to start a fresh Slide1, which reloads through onCreate.
 */
package com.melreren.app;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.GestureDetector.SimpleOnGestureListener;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.telnotia.parser.panchang;

import java.io.IOException;
import java.util.ArrayList;

public class Slide1  extends Activity{

	/**
	 * Label views first bound to the layout in onCreate. getPanchang then reassigns each one to a
	 * newly created table cell, so after the first load these fields point at the last row's
	 * cells, not at the layout views.
	 */
	private TextView txtChandraRashi,txtSunSet,txtSunRise,txtDinank,txtTithi,txtTithiParyat,txtNakshatra,txtNakshatraParyat,txtYog,txtYogParyat,txtKaran,txtKaranParyat,txtDayName,txtDayDate,txtLeft,txtleft1,txtMonth,txtMonthDetail,txtTitleLeft,txtTitleRight;
	/**
	 * Text size for data cells. txtSize1 is used for the layout labels and the header row.
	 */
	int txtSize=20;
	int txtSize1=25;
	Button prev,next;
	TableLayout table;
	/**
	 * Indexed by month minus one. It has 13 entries, so indexes 0 to 12 are valid; for example,
	 * month 1 reads index 0 and month 12 reads index 11.
	 */
	private String monthNames[]={"OmZodmar",   "\\o$~\u00abwdmar",   "_mM\u00a9",   "E{\u00e0b", "_o", "OyZ", "Owb\u00a1", "Am\u00b0J\u00f1Q>", "g\u00dfQ>|~a>",   "Am\u00b0\u0160Q>mo~a",  "Zmo\u00ech|~a","Srgo|~a","Srgo|~a"};

	LinearLayout lnr,lnr_title;
	ScrollView scH;

	/**
	 * Cell padding in pixels, applied to every table cell in getPanchang (left and right 3, top
	 * and bottom 0).
	 */
	int pLeft=3,pTop=0,pRight=3,pBottom=0,minHeight=1;
	/**
	 * Application object that carries the selected month as a decimal string. The buttons and the
	 * fling handler both read and write it.
	 */
	GlobalVariable globalVariable;
	// Gesture detection
	private GestureDetector gestureDetector;
	/**
	 * Forwards raw touches from the horizontal scroll container to gestureDetector, so only flings
	 * handled by MyGestureDetector change the month.
	 */
	View.OnTouchListener gestureListener;
	/**
	 * Holds the rows of the month currently shown. getPanchang clears it before each query, so it
	 * never mixes rows from two months.
	 */
	ArrayList<panchang> arrPanchang;
	/**
	 * Shown by the buttons before a reload and dismissed at the end of getPanchang.
	 */
	ProgressDialog progressDialog;
	/**
	 * Month used by the button handlers. It starts from the global month in onCreate and is
	 * written back to the global object on each button press.
	 */
	int monthno;

	/**
	 * Wires every view, styles the static labels and header, installs the button and gesture
	 * handlers, and finally loads the month stored in GlobalVariable. The load must come last,
	 * because getPanchang uses the table, the title views and progressDialog set up above.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.panchang);
		// Makes the prev and next containers visible, since this screen depends on both buttons.
		findViewById(R.id.li_pri).setVisibility(View.VISIBLE);
		findViewById(R.id.li_next).setVisibility(View.VISIBLE);
		arrPanchang=new ArrayList<panchang>();
		lnr=(LinearLayout) findViewById(R.id.lnr_grahan);
		lnr_title=(LinearLayout) findViewById(R.id.lnr_month);
		txtLeft=(TextView) findViewById(R.id.txt_right1);
		txtMonth=(TextView) findViewById(R.id.txt_month);
		txtMonthDetail = (TextView) findViewById(R.id.txt_month_detail);
		prev=(Button) findViewById(R.id.imgbt_prev);
		next=(Button) findViewById(R.id.imgbt_next);

		txtTitleLeft=(TextView) findViewById(R.id.txt_titleleft);
		txtTitleRight=(TextView) findViewById(R.id.txt_titleright);

		scH=(ScrollView) findViewById(R.id.sc_v);
		table = (TableLayout) findViewById(R.id.table);

		txtDayDate = (TextView) findViewById(R.id.txt_day_date);
		txtDayName = (TextView) findViewById(R.id.txt_day_name);

		txtTithi = (TextView) findViewById(R.id.txt_tithi);
		txtTithiParyat = (TextView) findViewById(R.id.txt_tithi_paryat);

		txtNakshatra = (TextView) findViewById(R.id.txt_nakshtra);
		txtNakshatraParyat = (TextView) findViewById(R.id.txt_nakshtra_paryat);

		txtYog = (TextView) findViewById(R.id.txt_yog);
		txtYogParyat = (TextView) findViewById(R.id.txt_yog_paryat);

		txtKaran = (TextView) findViewById(R.id.txt_karan);
		txtKaranParyat = (TextView) findViewById(R.id.txt_karan_paryat);

		txtChandraRashi = (TextView) findViewById(R.id.txt_chandra);
		txtSunRise = (TextView) findViewById(R.id.txt_sunrise);
		txtSunSet = (TextView) findViewById(R.id.txt_sunset);
		txtDinank = (TextView) findViewById(R.id.txt_dinank);




		// The detector only interprets events; MotionEvents reach it through the touch listener
		// below.
		gestureDetector = new GestureDetector(Slide1.this,
				new MyGestureDetector());

		gestureListener = new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				return gestureDetector.onTouchEvent(event);

			}
		};
		// Attached to sc_h, not to scH (sc_v), so swipes are detected on that container.
		findViewById(R.id.sc_h).setOnTouchListener(gestureListener);

		// Styles the month detail text with the shared month font and size, in the header text
		// colour.
		txtMonthDetail.setVisibility(View.VISIBLE);
		txtMonthDetail.setText("2017");
		txtMonthDetail.setTextSize(MainActivity.monthTitalSize);
		txtMonthDetail.setTypeface(MainActivity.fontMonth);
		txtMonthDetail.setTextColor(getResources().getColor(R.color.header_text));
		
		txtMonth.setTextColor(getResources().getColor(R.color.header_red));
		
		
		txtTitleLeft.setTypeface(MainActivity.font);
		txtTitleRight.setTypeface(MainActivity.font);

		txtTitleLeft.setTextSize(20);
		txtTitleLeft.setTextColor(getResources().getColor(R.color.single_day_text));
		txtTitleLeft.setPadding(10, 0, 0, 0);

		txtTitleRight.setTextSize(20);
		txtTitleRight.setTextColor(getResources().getColor(R.color.single_day_text));
		txtTitleRight.setPadding(0, 0, 10, 0);


		// The label setup from here to txtDinank styles the layout views once. These fields are
		// overwritten by getPanchang, so a later restyle here would not reach the table cells.
		txtDayDate.setText("\u00b0ff.");
		txtDayDate.setTextSize(txtSize1);
		txtDayDate.setTextColor(getResources().getColor(R.color.day_blue));
		txtDayDate.setTypeface(MainActivity.font);


		txtDayName.setText("\u00bdffS");
		txtDayName.setTextSize(txtSize1);
		txtDayName.setTypeface(MainActivity.font);
		txtDayName.setTextColor(getResources().getColor(R.color.day_blue));

		txtTithi.setText("d\u00b0f\u00b1fe");
		txtTithi.setTextSize(txtSize1);
		txtTithi.setTypeface(MainActivity.font);
		txtTithi.setTextColor(getResources().getColor(R.color.day_blue));


		txtTithiParyat.setText("\u00b0ff.d\u00b8f.\u00b4f\u00b9f\u00cb\u00b0f");
		txtTithiParyat.setTextSize(txtSize1);
		txtTithiParyat.setTypeface(MainActivity.font);
		txtTithiParyat.setTextColor(getResources().getColor(R.color.day_blue));

		txtNakshatra.setText("\u00b3f\u00c3f\u00c2f");
		txtNakshatra.setTextSize(txtSize1);
		txtNakshatra.setTypeface(MainActivity.font);
		txtNakshatra.setTextColor(getResources().getColor(R.color.day_blue));

		txtNakshatraParyat.setText("\u00b0ff.d\u00b8f.\u00b4f\u00b9f\u00cb\u00b0f");
		txtNakshatraParyat.setTextSize(txtSize1);
		txtNakshatraParyat.setTypeface(MainActivity.font);
		txtNakshatraParyat.setTextColor(getResources().getColor(R.color.day_blue));

		txtYog.setText("\u00b9f\u00fb\u00a6f");
		txtYog.setTextSize(txtSize1);
		txtYog.setTypeface(MainActivity.font);
		txtYog.setTextColor(getResources().getColor(R.color.day_blue));

		txtYogParyat.setText("\u00b0ff.d\u00b8f.\u00b4f\u00b9f\u00cb\u00b0f");
		txtYogParyat.setTextSize(txtSize1);
		txtYogParyat.setTypeface(MainActivity.font);
		txtYogParyat.setTextColor(getResources().getColor(R.color.day_blue));

		txtKaran.setText("IYSX\u00aff");
		txtKaran.setTextSize(txtSize1);
		txtKaran.setTypeface(MainActivity.font);
		txtKaran.setTextColor(getResources().getColor(R.color.day_blue));

		txtKaranParyat.setText("\u00b0ff.d\u00b8f.\u00b4f\u00b9f\u00cb\u00b0f");
		txtKaranParyat.setTextSize(txtSize1);
		txtKaranParyat.setTypeface(MainActivity.font);
		txtKaranParyat.setTextColor(getResources().getColor(R.color.day_blue));

		txtChandraRashi.setText("\u00a8fa\u00fdi SXfVfe");
		txtChandraRashi.setTextSize(txtSize1);
		txtChandraRashi.setTypeface(MainActivity.font);
		txtChandraRashi.setTextColor(getResources().getColor(R.color.day_blue));


		txtSunRise.setText("\u00c0fc\u00b9f\u00fb\u00caQ\u00b9f");
		txtSunRise.setTextSize(txtSize1);
		txtSunRise.setTypeface(MainActivity.font);
		txtSunRise.setTextColor(getResources().getColor(R.color.day_blue));

		txtSunSet.setText("\u00c0fc\u00b9ff\u00ca\u00c0\u00b0f");
		txtSunSet.setTextSize(txtSize1);
		txtSunSet.setTypeface(MainActivity.font);
		txtSunSet.setTextColor(getResources().getColor(R.color.day_blue));

		txtDinank.setText("dQ\u00b3ffaIY");
		txtDinank.setTextSize(txtSize1);
		txtDinank.setTypeface(MainActivity.font);
		txtDinank.setTextColor(getResources().getColor(R.color.day_blue));




		// The cast requires the manifest application class to be GlobalVariable; otherwise it
		// throws ClassCastException.
		globalVariable = (GlobalVariable) getApplicationContext();
		// Expects the stored month to parse as an integer from 1 to 13. A value of 0, a negative
		// number or a non-number makes this line throw before the screen finishes setting up.
		txtMonth.setText(monthNames[Integer.parseInt(globalVariable.getUserMonth())-1]);
		txtMonth.setTextSize(MainActivity.monthTitalSize);
		txtMonth.setTypeface(MainActivity.fontMonth);



		// txtLeft gets its text, font and colours, and is then hidden with GONE, so it takes no
		// space in the layout.
		txtLeft.setVisibility(View.VISIBLE);
		txtLeft.setText("  \u00ef\u00bf\u00bdfa"+"\u00ef\u00bf\u00bdffa"+"\u00ef\u00bf\u00bdf");
		txtLeft.setTypeface(MainActivity.font);
		txtLeft.setBackgroundResource(R.color.header_title);
		txtLeft.setTextColor(getResources().getColor(R.color.header_text));
		txtLeft.setTextSize(26);
		txtLeft.setVisibility(View.GONE);

		// Places txtLeft at the left edge, centred vertically, if its parent is a RelativeLayout
		// that applies these params.
		RelativeLayout.LayoutParams layoutbutton1 = new RelativeLayout.LayoutParams(

				RelativeLayout.LayoutParams.WRAP_CONTENT,

				RelativeLayout.LayoutParams.WRAP_CONTENT);

		layoutbutton1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

		layoutbutton1.addRule(RelativeLayout.CENTER_VERTICAL);

		txtLeft.setLayoutParams(layoutbutton1);
		// Built on the parent activity rather than this one, which matches this screen running
		// inside a host activity, as the fling handler's cast to AnimatedActivity also shows.
		progressDialog=new ProgressDialog(getParent());
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage("Wait...");

		// Initialised separately from the parse at 202, so both the title and the counter start
		// from the same stored month.
		monthno=Integer.parseInt(globalVariable.getUserMonth());
		// Steps back one month with wrap-around. For example, monthno 1 becomes 0, is reset to 12,
		// and shows monthNames[11]. It then saves the month globally and reloads the table in
		// place.
		prev.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				progressDialog.show();
				monthno=monthno-1;
				if(monthno<=0){
					monthno=12;
				}
				txtMonth.setText(monthNames[monthno-1]);
				// Saving before the reload keeps GlobalVariable in step with monthno, so a later
				// swipe starts from the month shown.
				globalVariable.setUserMonth(Integer.toString(monthno));
				getPanchang(monthno);
			}
		});

		// Unlike a swipe, this handler reloads in place and starts no new activity.
		next.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				progressDialog.show();

				// This steps forward with wrap-around: 12 and 13 go to 1, and any other month goes
				// to month + 1.
				if(monthno>=12){
					monthno=1;
				}else{
					monthno=monthno+1;
				}
				txtMonth.setText(monthNames[monthno-1]);
				globalVariable.setUserMonth(Integer.toString(monthno));
				getPanchang(monthno);

			}
		});

		// The first load. progressDialog is not shown here, but getPanchang still calls dismiss at
		// its end.
		getPanchang(Integer.parseInt(globalVariable.getUserMonth()));



	}
	/**
	 * Rebuilds the table for one month. It empties both the view table and arrPanchang, queries
	 * Panchang for rows where mon equals the month, copies each row into a panchang object, and
	 * then builds the header row and one data row per object. If the query returns no rows, the
	 * title texts keep their previous values and only the header row is shown.
	 */
	void getPanchang(int month){
		table.removeAllViews();
		arrPanchang.clear();
		// Re-reads the application object, so this method does not depend on onCreate having set
		// the field first.
		globalVariable = (GlobalVariable) getApplicationContext();
		// A new helper is created for each load and closed at the end of the try block, so no
		// connection is kept between loads.
		DataBaseHelper myDbHelper = new DataBaseHelper(this);
		try {
			myDbHelper.createDataBase();
			myDbHelper.openDatabase();
			SQLiteDatabase newDB=myDbHelper.getWritableDatabase();
			// The month is placed into the SQL as a quoted string; for example, month 3 queries
			// mon ='3'.
			String Query="select * from Panchang where mon ='"+month+"'";
			Cursor cur1 = newDB.rawQuery(Query, null);
			if(cur1!=null){
				if (cur1.moveToFirst()) {
					// The left and right titles are taken from the first matching row only; later
					// rows supply day data only.
					txtTitleLeft.setText(cur1.getString(cur1.getColumnIndex("lhs")));
					txtTitleRight.setText(cur1.getString(cur1.getColumnIndex("rhs")));
					do {
						// Reads 14 named columns per row. Each name passed to getColumnIndex must
						// exist in the table, or getString receives index -1 and fails.
						arrPanchang.add(new panchang(cur1.getString(cur1.getColumnIndex("eDay")),
								cur1.getString(cur1.getColumnIndex("Waar")),
								cur1.getString(cur1.getColumnIndex("P_Tithi")),
								cur1.getString(cur1.getColumnIndex("T_Timings")),
								cur1.getString(cur1.getColumnIndex("Nakshatra")),
								cur1.getString(cur1.getColumnIndex("N_Timings")),
								cur1.getString(cur1.getColumnIndex("Yog")),
								cur1.getString(cur1.getColumnIndex("Y_Timing")),
								cur1.getString(cur1.getColumnIndex("Karan")),
								cur1.getString(cur1.getColumnIndex("K_Timing")),
								cur1.getString(cur1.getColumnIndex("Chandrarashi")),
								cur1.getString(cur1.getColumnIndex("Sunrise")),
								cur1.getString(cur1.getColumnIndex("Sunset")),
								cur1.getString(cur1.getColumnIndex("day"))));
					} while (cur1.moveToNext());
				}

			}
			// Closing the cursor and helper here means they are not closed if an IOException is
			// thrown above; the catch only prints the trace.
			cur1.close();
			myDbHelper.close();
		} catch (IOException e2) {
			e2.printStackTrace();
		}

		// row -1 is the header row
		for(int i=-1;i<arrPanchang.size();i++){
			TableRow row = new TableRow(this);

			// The header row uses the larger txtSize1 text and the blue day colour. Data rows use
			// txtSize and the default text colour.
			if(i==-1){
				txtDayDate = new TextView(this);
				txtDayDate.setTextSize(txtSize1);
				txtDayDate.setText("\u00b0ff.");
				txtDayDate.setTypeface(MainActivity.font);
				txtDayDate.setGravity(Gravity.CENTER);
				txtDayDate.setPadding(pLeft, pTop, pRight, pBottom);
				txtDayDate.setBackgroundResource(R.drawable.table_border);
				txtDayDate.setTextColor(getResources().getColor(R.color.day_blue));
				// Minimum widths are in pixels. Here the header date cell reuses txtSize1 (25) as
				// its width, while the date cell in each data row uses 20.
				txtDayDate.setMinimumWidth(txtSize1);
				row.addView(txtDayDate);


				txtDayName = new TextView(this);
				txtDayName.setTextSize(txtSize1);
				txtDayName.setText("\u00bdffS");
				txtDayName.setTypeface(MainActivity.font);
				txtDayName.setGravity(Gravity.CENTER);
				txtDayName.setPadding(pLeft, pTop, pRight, pBottom);
				txtDayName.setBackgroundResource(R.drawable.table_border);
				txtDayName.setTextColor(getResources().getColor(R.color.day_blue));
				// Each header cell's minimum width matches its column's data cell (35, 90, 40, 50,
				// 40, 50, 40, 50, 40, 90, 40, 40, 20), so both kinds of row start from the same
				// column widths.
				txtDayName.setMinimumWidth(35);
				row.addView(txtDayName);


				txtTithi = new TextView(this);
				txtTithi.setTextSize(txtSize1);
				txtTithi.setText("d\u00b0f\u00b1fe");
				txtTithi.setTypeface(MainActivity.font);
				txtTithi.setGravity(Gravity.CENTER);
				txtTithi.setPadding(pLeft, pTop, pRight, pBottom);
				txtTithi.setBackgroundResource(R.drawable.table_border);
				txtTithi.setTextColor(getResources().getColor(R.color.day_blue));
				txtTithi.setMinimumWidth(90);
				row.addView(txtTithi);

				txtTithiParyat = new TextView(this);
				txtTithiParyat.setTextSize(txtSize1);
				txtTithiParyat.setText("\u00b0ff.d\u00b8f.\u00b4f\u00b9f\u00cb\u00b0f");
				txtTithiParyat.setTypeface(MainActivity.font);
				txtTithiParyat.setGravity(Gravity.CENTER);
				txtTithiParyat.setPadding(pLeft, pTop, pRight, pBottom);
				txtTithiParyat.setBackgroundResource(R.drawable.table_border);
				txtTithiParyat.setTextColor(getResources().getColor(R.color.day_blue));
				txtTithiParyat.setMinimumWidth(40);
				row.addView(txtTithiParyat);

				txtNakshatra = new TextView(this);
				txtNakshatra.setTextSize(txtSize1);
				txtNakshatra.setText("\u00b3f\u00c3f\u00c2f");
				txtNakshatra.setTypeface(MainActivity.font);
				txtNakshatra.setGravity(Gravity.CENTER);
				txtNakshatra.setPadding(pLeft, pTop, pRight, pBottom);
				txtNakshatra.setBackgroundResource(R.drawable.table_border);
				txtNakshatra.setTextColor(getResources().getColor(R.color.day_blue));
				txtNakshatra.setMinimumWidth(50);
				row.addView(txtNakshatra);

				txtNakshatraParyat = new TextView(this);
				txtNakshatraParyat.setTextSize(txtSize1);
				txtNakshatraParyat.setText("\u00b0ff.d\u00b8f.\u00b4f\u00b9f\u00cb\u00b0f");
				txtNakshatraParyat.setTypeface(MainActivity.font);
				txtNakshatraParyat.setGravity(Gravity.CENTER);
				txtNakshatraParyat.setPadding(pLeft, pTop, pRight, pBottom);
				txtNakshatraParyat.setBackgroundResource(R.drawable.table_border);
				txtNakshatraParyat.setTextColor(getResources().getColor(R.color.day_blue));
				txtNakshatraParyat.setMinimumWidth(40);
				row.addView(txtNakshatraParyat);

				txtYog = new TextView(this);
				txtYog.setTextSize(txtSize1);
				txtYog.setText("\u00b9f\u00fb\u00a6f");
				txtYog.setTypeface(MainActivity.font);
				txtYog.setGravity(Gravity.CENTER);
				txtYog.setPadding(pLeft, pTop, pRight, pBottom);
				txtYog.setBackgroundResource(R.drawable.table_border);
				txtYog.setTextColor(getResources().getColor(R.color.day_blue));
				txtYog.setMinimumWidth(50);
				row.addView(txtYog);

				txtYogParyat = new TextView(this);
				txtYogParyat.setTextSize(txtSize1);
				txtYogParyat.setText("\u00b0ff.d\u00b8f.\u00b4f\u00b9f\u00cb\u00b0f");
				txtYogParyat.setTypeface(MainActivity.font);
				txtYogParyat.setGravity(Gravity.CENTER);
				txtYogParyat.setPadding(pLeft, pTop, pRight, pBottom);
				txtYogParyat.setBackgroundResource(R.drawable.table_border);
				txtYogParyat.setTextColor(getResources().getColor(R.color.day_blue));
				txtYogParyat.setMinimumWidth(40);
				row.addView(txtYogParyat);

				txtKaran = new TextView(this);
				txtKaran.setTextSize(txtSize1);
				txtKaran.setText("IYSX\u00aff");
				txtKaran.setTypeface(MainActivity.font);
				txtKaran.setGravity(Gravity.CENTER);
				txtKaran.setPadding(pLeft, pTop, pRight, pBottom);
				txtKaran.setBackgroundResource(R.drawable.table_border);
				txtKaran.setTextColor(getResources().getColor(R.color.day_blue));
				txtKaran.setMinimumWidth(50);
				row.addView(txtKaran);

				txtKaranParyat = new TextView(this);
				txtKaranParyat.setTextSize(txtSize1);
				txtKaranParyat.setText("\u00b0ff.d\u00b8f.\u00b4f\u00b9f\u00cb\u00b0f");
				txtKaranParyat.setTypeface(MainActivity.font);
				txtKaranParyat.setGravity(Gravity.CENTER);
				txtKaranParyat.setPadding(pLeft, pTop, pRight, pBottom);
				txtKaranParyat.setBackgroundResource(R.drawable.table_border);
				txtKaranParyat.setTextColor(getResources().getColor(R.color.day_blue));
				txtKaranParyat.setMinimumWidth(40);
				row.addView(txtKaranParyat);

				txtChandraRashi = new TextView(this);
				txtChandraRashi.setTextSize(txtSize1);
				txtChandraRashi.setText("\u00a8fa\u00fdi SXfVfe");
				txtChandraRashi.setTypeface(MainActivity.font);
				txtChandraRashi.setGravity(Gravity.CENTER);
				txtChandraRashi.setPadding(pLeft, pTop, pRight, pBottom);
				txtChandraRashi.setBackgroundResource(R.drawable.table_border);
				txtChandraRashi.setTextColor(getResources().getColor(R.color.day_blue));
				txtChandraRashi.setMinimumWidth(90);
				row.addView(txtChandraRashi);

				txtSunRise = new TextView(this);
				txtSunRise.setTextSize(txtSize1);
				txtSunRise.setText("\u00c0fc\u00b9f\u00fb\u00caQ\u00b9f");
				txtSunRise.setTypeface(MainActivity.font);
				txtSunRise.setGravity(Gravity.CENTER);
				txtSunRise.setPadding(pLeft, pTop, pRight, pBottom);
				txtSunRise.setBackgroundResource(R.drawable.table_border);
				txtSunRise.setTextColor(getResources().getColor(R.color.day_blue));
				txtSunRise.setMinimumWidth(40);
				row.addView(txtSunRise);

				txtSunSet = new TextView(this);
				txtSunSet.setTextSize(txtSize1);
				txtSunSet.setText("\u00c0fc\u00b9ff\u00ca\u00c0\u00b0f");
				txtSunSet.setTypeface(MainActivity.font);
				txtSunSet.setGravity(Gravity.CENTER);
				txtSunSet.setPadding(pLeft, pTop, pRight, pBottom);
				txtSunSet.setBackgroundResource(R.drawable.table_border);
				txtSunSet.setTextColor(getResources().getColor(R.color.day_blue));
				txtSunSet.setMinimumWidth(40);
				row.addView(txtSunSet);

				// The last cell is only created in this branch. Both branches add it after the
				// if/else, so every row gets the same cell count.
				txtDinank = new TextView(this);
				txtDinank.setTextSize(txtSize1);
				txtDinank.setText("dQ\u00b3ffaIY");
				txtDinank.setTypeface(MainActivity.font);
				txtDinank.setGravity(Gravity.CENTER);
				txtDinank.setPadding(pLeft, pTop, pRight, pBottom);
				txtDinank.setBackgroundResource(R.drawable.table_border);
				txtDinank.setTextColor(getResources().getColor(R.color.day_blue));
				txtDinank.setMinimumWidth(20);
			}else{
				// Each data cell takes its text from the matching getter on the entry at index i.
				txtDayDate = new TextView(this);
				txtDayDate.setTextSize(txtSize);
				txtDayDate.setText(arrPanchang.get(i).getTxtDayDate());
				txtDayDate.setTypeface(MainActivity.font);
				txtDayDate.setGravity(Gravity.CENTER);
				txtDayDate.setPadding(pLeft, pTop, pRight, pBottom);
				txtDayDate.setBackgroundResource(R.drawable.table_border);
				txtDayDate.setMinimumWidth(20);
				row.addView(txtDayDate);

				txtDayName = new TextView(this);
				txtDayName.setTextSize(txtSize);
				txtDayName.setText(arrPanchang.get(i).getTxtDayName());
				txtDayName.setTypeface(MainActivity.font);
				txtDayName.setGravity(Gravity.CENTER);
				txtDayName.setPadding(pLeft, pTop, pRight, pBottom);
				txtDayName.setBackgroundResource(R.drawable.table_border);
				txtDayName.setMinimumWidth(35);
				row.addView(txtDayName);

				txtTithi = new TextView(this);
				txtTithi.setTextSize(txtSize);
				txtTithi.setText(arrPanchang.get(i).getTxtTithi());
				txtTithi.setTypeface(MainActivity.font);
				txtTithi.setGravity(Gravity.CENTER);
				txtTithi.setPadding(pLeft, pTop, pRight, pBottom);
				txtTithi.setBackgroundResource(R.drawable.table_border);
				txtTithi.setMinimumWidth(90);
				row.addView(txtTithi);

				txtTithiParyat = new TextView(this);
				txtTithiParyat.setTextSize(txtSize);
				txtTithiParyat.setText(arrPanchang.get(i).getTxtTithiParyat());
				txtTithiParyat.setTypeface(MainActivity.font);
				txtTithiParyat.setGravity(Gravity.CENTER);
				txtTithiParyat.setPadding(pLeft, pTop, pRight, pBottom);
				txtTithiParyat.setBackgroundResource(R.drawable.table_border);
				txtTithiParyat.setMinimumWidth(40);
				row.addView(txtTithiParyat);

				txtNakshatra = new TextView(this);
				txtNakshatra.setTextSize(txtSize);
				txtNakshatra.setText(arrPanchang.get(i).getTxtNakshatra());
				txtNakshatra.setTypeface(MainActivity.font);
				txtNakshatra.setGravity(Gravity.CENTER);
				txtNakshatra.setPadding(pLeft, pTop, pRight, pBottom);
				txtNakshatra.setBackgroundResource(R.drawable.table_border);
				txtNakshatra.setMinimumWidth(50);
				row.addView(txtNakshatra);

				txtNakshatraParyat = new TextView(this);
				txtNakshatraParyat.setTextSize(txtSize);
				txtNakshatraParyat.setText(arrPanchang.get(i).getTxtNakshatraParyat());
				txtNakshatraParyat.setTypeface(MainActivity.font);
				txtNakshatraParyat.setGravity(Gravity.CENTER);
				txtNakshatraParyat.setPadding(pLeft, pTop, pRight, pBottom);
				txtNakshatraParyat.setBackgroundResource(R.drawable.table_border);
				txtNakshatraParyat.setMinimumWidth(40);
				row.addView(txtNakshatraParyat);

				txtYog = new TextView(this);
				txtYog.setTextSize(txtSize);
				txtYog.setText(arrPanchang.get(i).getTxtYog());
				txtYog.setTypeface(MainActivity.font);
				txtYog.setGravity(Gravity.CENTER);
				txtYog.setPadding(pLeft, pTop, pRight, pBottom);
				txtYog.setBackgroundResource(R.drawable.table_border);
				txtYog.setMinimumWidth(50);
				row.addView(txtYog);

				txtYogParyat = new TextView(this);
				txtYogParyat.setTextSize(txtSize);
				txtYogParyat.setText(arrPanchang.get(i).getTxtYogParyat());
				txtYogParyat.setTypeface(MainActivity.font);
				txtYogParyat.setGravity(Gravity.CENTER);
				txtYogParyat.setPadding(pLeft, pTop, pRight, pBottom);
				txtYogParyat.setBackgroundResource(R.drawable.table_border);
				txtYogParyat.setMinimumWidth(40);
				row.addView(txtYogParyat);

				txtKaran = new TextView(this);
				txtKaran.setTextSize(txtSize);
				txtKaran.setText(arrPanchang.get(i).getTxtKaran());
				txtKaran.setTypeface(MainActivity.font);
				txtKaran.setGravity(Gravity.CENTER);
				txtKaran.setPadding(pLeft, pTop, pRight, pBottom);
				txtKaran.setBackgroundResource(R.drawable.table_border);
				txtKaran.setMinimumWidth(50);
				row.addView(txtKaran);

				txtKaranParyat = new TextView(this);
				txtKaranParyat.setTextSize(txtSize);
				txtKaranParyat.setText(arrPanchang.get(i).getTxtKaranParyat());
				txtKaranParyat.setTypeface(MainActivity.font);
				txtKaranParyat.setGravity(Gravity.CENTER);
				txtKaranParyat.setPadding(pLeft, pTop, pRight, pBottom);
				txtKaranParyat.setBackgroundResource(R.drawable.table_border);
				txtKaranParyat.setMinimumWidth(40);
				row.addView(txtKaranParyat);

				txtChandraRashi = new TextView(this);
				txtChandraRashi.setTextSize(txtSize);
				txtChandraRashi.setText(arrPanchang.get(i).getTxtChandraRashi());
				txtChandraRashi.setTypeface(MainActivity.font);
				txtChandraRashi.setGravity(Gravity.CENTER);
				txtChandraRashi.setPadding(pLeft, pTop, pRight, pBottom);
				txtChandraRashi.setBackgroundResource(R.drawable.table_border);
				txtChandraRashi.setMinimumWidth(90);
				row.addView(txtChandraRashi);

				txtSunRise = new TextView(this);
				txtSunRise.setTextSize(txtSize);
				txtSunRise.setText(arrPanchang.get(i).getTxtSunRise());
				txtSunRise.setTypeface(MainActivity.font);
				txtSunRise.setGravity(Gravity.CENTER);
				txtSunRise.setPadding(pLeft, pTop, pRight, pBottom);
				txtSunRise.setBackgroundResource(R.drawable.table_border);
				txtSunRise.setMinimumWidth(40);
				row.addView(txtSunRise);

				txtSunSet = new TextView(this);
				txtSunSet.setTextSize(txtSize);
				txtSunSet.setText(arrPanchang.get(i).getTxtSunSet());
				txtSunSet.setTypeface(MainActivity.font);
				txtSunSet.setGravity(Gravity.CENTER);
				txtSunSet.setPadding(pLeft, pTop, pRight, pBottom);
				txtSunSet.setBackgroundResource(R.drawable.table_border);
				txtSunSet.setMinimumWidth(40);
				row.addView(txtSunSet);

				// Created here but added after the branch, together with the header's last cell.
				txtDinank = new TextView(this);
				txtDinank.setTextSize(txtSize);
				txtDinank.setText(arrPanchang.get(i).getTxtDinank());
				txtDinank.setTypeface(MainActivity.font);
				txtDinank.setGravity(Gravity.CENTER);
				txtDinank.setPadding(pLeft, pTop, pRight, pBottom);
				txtDinank.setBackgroundResource(R.drawable.table_border);
				txtDinank.setMinimumWidth(20);
			}

			// Adds the final cell for either branch, giving every row 14 cells in the same order.
			row.addView(txtDinank);
			// Rows are appended in list order, which is the cursor order, since the query has no
			// ORDER BY.
			table.addView(row);


		}
		// Also reached after an empty result or an IOException, so the spinner started by a button
		// press is always closed.
		progressDialog.dismiss();
	}



	/**
	 * Turns horizontal flings into month changes. Unlike the buttons, it does not redraw this
	 * table; it stores the new month globally and has the host start a fresh Slide1 that reads it
	 * in onCreate.
	 */
	class MyGestureDetector extends SimpleOnGestureListener {


		/**
		 * A swipe counts only if the horizontal distance exceeds the vertical distance, the
		 * horizontal travel is over 100 pixels, and the horizontal speed is over 100. For example,
		 * moving 150 pixels left and 20 pixels down at speed 300 moves to the next month.
		 */
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {
			try {
				float diffY = e2.getY() - e1.getY();
				float diffX = e2.getX() - e1.getX();
				// only horizontal swipes change the month
				if (Math.abs(diffX) > Math.abs(diffY)) {
					// right to left swipe
					if (e1.getX() - e2.getX() > 100	&& Math.abs(velocityX) > 100) {
						// Reads the month from the global object, not from monthno. Both normally
						// match, because the buttons write their value back.
						int dt=Integer.parseInt(globalVariable.getUserMonth());
						// Wraps forward: month 12 gives 13, which is stored as "1". Any lower
						// month is stored as month plus one.
						if((dt+1)>=13){
							globalVariable.setUserMonth("1");
						}else{
							globalVariable.setUserMonth((dt + 1) + "");

						}
						// Requires the parent to be an AnimatedActivity. The catch below swallows
						// a ClassCastException or any other exception, so a failed swipe does
						// nothing and reports nothing.
						AnimatedActivity pActivity=(AnimatedActivity)getParent();
						Intent i=new Intent(Slide1.this,Slide1.class);
						// A right-to-left swipe moves forward a month and uses the host's left
						// transition.
						pActivity.startChildActivityLeft("FirstTab", i);

					} else if (e2.getX() - e1.getX() > 100
							  && Math.abs(velocityX) > 100) {
						// left to right swipe
						int dt=Integer.parseInt(globalVariable.getUserMonth());
						// Wraps backward: month 1 gives 0, which is stored as "12". Any other
						// month is stored as month minus one.
						if((dt-1)==0){
							globalVariable.setUserMonth("12");
						}else{
							globalVariable.setUserMonth((dt - 1) + "");

						}
						AnimatedActivity pActivity=(AnimatedActivity)getParent();
						Intent i=new Intent(Slide1.this,Slide1.class);
						// A left-to-right swipe moves back a month and uses the host's right
						// transition.
						pActivity.startChildActivityRight("FirstTab", i);

					}
				}
			} catch (Exception e) {
			}
			// Returns false even after a handled swipe, so the touch listener never reports a
			// fling as consumed.
			return false;
		}

		public void onLongPress(MotionEvent e) {
		}

		/**
		 * Returning false reports scroll gestures as not consumed by this listener.
		 */
		public boolean onScroll(MotionEvent e1, MotionEvent e2,
				float distanceX, float distanceY) {
			return false;
		}

		public void onShowPress(MotionEvent e) {
		}

		/**
		 * Returns false, so a touch-down is reported to the touch listener as not consumed.
		 */
		public boolean onDown(MotionEvent e) {
			return false;
		}


		public boolean onSingleTapUp(MotionEvent e) {
			return false;
		}


	}
}
