/*
 * Shows the results of a query that an earlier screen stored in GlobalVariable. onCreate runs it
 * on the Calendar database, turns each row into a ShubhDivasParser entry for a ReminderAdapter
 * list, and keeps the cursor open so a tap can read that row's Date. The tapped date and its
 * two-digit month are written back to GlobalVariable, and when the tab host stands on tab 4 it is
 * switched to tab 0. Other buttons open FisrtActivity or MonthGrid in the parent container, and
 * onDestroy closes the cursor and database.
 */
package com.melreren.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.telnotia.adapter.ReminderAdapter;
import com.telnotia.parser.ShubhDivasParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class Tithi extends Activity {
	/**
	 * Filled in cursor order with one entry per row, so list position n shows cursor row n; the
	 * tap handler depends on this.
	 */
	private ArrayList<ShubhDivasParser> results = new ArrayList<ShubhDivasParser>();
	private SQLiteDatabase newDB;

	GlobalVariable gloable;
    Intent intent;
	AnimatedActivity pActivity;
	/**
	 * Left open after onCreate so the item-click listener can move to the tapped row.
	 */
	Cursor c;
	String userdate;
	/**
	 * Static flags: openTithiView is raised on every create, and tithiToDay only when a list tap
	 * happens while tab 4 is current.
	 */
	public static boolean openTithiView, tithiToDay;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.tithiview);
        openTithiView = true;
        LinearLayout lnr_title=(LinearLayout)findViewById(R.id.lnr_hamburger);
        lnr_title.setVisibility(View.GONE);

		Calendar cal = Calendar.getInstance();
		SimpleDateFormat df1 = new SimpleDateFormat("MM");
		String no = df1.format(cal.getTime());
		 @SuppressWarnings("unused")
			int months1 = Integer.parseInt(no);
		ImageView view1 = (ImageView) findViewById(R.id.imageViewTithiselect);

		 gloable= (GlobalVariable)getApplicationContext();
		pActivity = (AnimatedActivity) this.getParent();
		TextView txtMon = (TextView) findViewById(R.id.txt_month);
		TextView txtMonthDetail = (TextView)findViewById(R.id.txt_month_detail);
		Button imgPre = (Button) findViewById(R.id.imgbt_prev);
		Button imgNext = (Button) findViewById(R.id.imgbt_next);
        txtMonthDetail.setVisibility(View.GONE);
        txtMon.setVisibility(View.GONE);
        imgPre.setVisibility(View.GONE);
        imgNext.setVisibility(View.GONE);

		TextView label = (TextView) findViewById(R.id.textView1tithilabel);
		
		
		// Label text set by the calling screen before this one started, drawn in the shared
		// MainActivity font at 25 sp.
		label.setText(gloable.getTithilable());
		label.setTextSize(25f);
		label.setTypeface(MainActivity.font);
		Button but1 = (Button) findViewById(R.id.button1thithigotoday);
		but1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Clears the stored date before opening FisrtActivity, whereas a list tap stores
				// one.
				gloable.setdate(null);
				intent = new Intent(Tithi.this, FisrtActivity.class);
				pActivity.startChildActivity("firsttab", intent);
			}
		});
		
		Button but2 = (Button) findViewById(R.id.button1tithigotomonthgrid);
		but2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				intent = new Intent(Tithi.this, MonthGrid.class);
				pActivity.startChildActivity("firsttab", intent);
			}
		});
		
		
		ListView list = (ListView) findViewById(R.id.listView11);
		
		try {
			// If opening or querying raises SQLiteException, the catch only logs it and the list
			// shows whatever rows were read, possibly none.
			newDB = (new DataBaseHelper(this)).getWritableDatabase();
			String query = gloable.getQuery();

			c = newDB.rawQuery(query, null);

			if (c != null)
				if (c.moveToFirst()) {
					do {
				
						String MarathiDate = c.getString(c
								.getColumnIndex("ddm"));
						String monthstr = c.getString(c.getColumnIndex("month"));
						 
						
						String festival = c.getString(c.getColumnIndex("Festival"));
						
						// Festival '1' marks a row without festival text: ddm "12" and month "Jan"
						// give "12 Jan sqrx ", while Festival "Fair" would give "12 Jan sqrx
						// Fair".
						if (festival.equals ("1")) {
							results.add(new ShubhDivasParser
									(MarathiDate + " " + monthstr+" sqrx"+" ", ""));
							
						} 
						
						else
						results.add(new ShubhDivasParser
								(MarathiDate + " " + monthstr + " sqrx" + " " + festival , ""));
				
					} while (c.moveToNext());

				}
		} catch (SQLiteException e1) {
			Log.e(getClass().getSimpleName(),"Could not create or Open the database");
		}
		
		ReminderAdapter adapter = new ReminderAdapter(this,results);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// Works only because list positions match cursor rows; if the move fails, userdate
				// keeps the value from the previous tap.
				if (c.moveToPosition(position)) {
					userdate = c.getString(c.getColumnIndex("Date"));
				}
				
							
				gloable.setdate(userdate);

				// the selected date is stored as a string, so parse it to read the month
				SimpleDateFormat dateformat = new SimpleDateFormat("MM-dd-yyyy");

				// Re-formats the parsed date to keep only its month as two digits, which is the
				// form stored with setUserMonth.
				SimpleDateFormat df1 = new SimpleDateFormat("MM");
				Date date = null;
				try {
					date = dateformat.parse(userdate);
				} catch (ParseException e) {
					e.printStackTrace();
				}
				// parsing that date is like MM-dd-yyyy
				String monthText = df1.format(date);
				gloable.setUserMonth(monthText);
				
				// The tab host is reached through the static MainActivity.context; only when the
				// current tab index is 4 does a tap set tithiToDay and jump to tab 0, otherwise
				// the tab stays where it is.
				final TabActivity tab =(TabActivity) MainActivity.context;
				if(tab.getTabHost().getCurrentTab()==4){
				tithiToDay=true;
				tab.getTabHost().setCurrentTab(0);}
				gloable.setUserMonth(monthText);
			}

		});

		TextView back =(TextView) findViewById(R.id.textView1goback);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Tithi.this, Tithi.class);
				pActivity.finishChildActivity(intent);
								
			}
		});}
@Override
public void onBackPressed() {
	// Unlike the container's back handling, "yes" ends the whole process with killProcess instead
	// of finishing activities; "no" has no listener and only closes the dialog.
	new AlertDialog.Builder(this.getParent())
    .setIcon(android.R.drawable.ic_dialog_alert)
    .setTitle("Exit")
    .setMessage("Are you sure?")
    .setPositiveButton("yes", new DialogInterface.OnClickListener(){
    public void onClick(DialogInterface dialog, int which) {
      android.os.Process.killProcess(android.os.Process.myPid());
    }
    }).setNegativeButton("no", null).show();
}
/**
 * The cursor and database stay open for the list's taps, so they are closed only here.
 */
@Override
protected void onDestroy() {
	super.onDestroy();
	// The database is closed only when a cursor was created, since both are opened together in
	// onCreate.
	if (c != null) {
		c.close();
		newDB.close();
	}
}
		}
