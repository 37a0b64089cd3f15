/*
 * Lists the reminders set for the stored month, the Calendar rows whose Reminder_status is 'yes',
 * in a ListView. A tap opens a dialog that clears the reminder. The query cursor and the database
 * handle stay open as fields after onCreate, because a tapped list position is mapped back to its
 * cursor row to find the Date to update. After the update, a new Slide7 is started through the
 * parent AnimatedActivity, so a fresh query rebuilds the list.
 */
package com.melreren.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnotia.adapter.ReminderAdapter;
import com.telnotia.parser.ShubhDivasParser;

import java.util.ArrayList;

public class Slide7 extends Activity {
	/**
	 * A list position is used directly as a row index here. This lines up because each cursor row
	 * adds exactly one entry to results, in the same order.
	 */
	Cursor c;
	LinearLayout lnr,lnr_title;
	TextView txtMonth, txtMonthDetail, txtLeft;
	Button prev, next;
	private SQLiteDatabase newDB;
	/**
	 * One entry per reminder row, in cursor order, passed to ReminderAdapter.
	 */
	private ArrayList<ShubhDivasParser> results = new ArrayList<ShubhDivasParser>();
	String userdate;
	 private String[] monthNames = {"OmZodmar", "\\o$~\u00abwdmar", "_mM\u00a9", "E{\u00e0b", "_o", "OyZ", "Owb\u00a1", "Am\u00b0J\u00f1Q>", "g\u00dfQ>|~a>","Am\u00b0\u0160Q>mo~a", "Zmo\u00ech|~a", "Srgo|~a", "Srgo|~a"};

   protected void onCreate(Bundle savedInstanceState) {
	 	
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reminder_slide);
		findViewById(R.id.li_pri).setVisibility(View.GONE);
		findViewById(R.id.li_next).setVisibility(View.GONE);
		lnr=(LinearLayout)findViewById(R.id.lnr_muhurth);
		lnr_title = (LinearLayout)findViewById(R.id.lnr_month);
		txtLeft = (TextView) findViewById(R.id.txt_right1);
		txtMonth = (TextView) findViewById(R.id.txt_month);
		txtMonthDetail = (TextView) findViewById(R.id.txt_month_detail);
		prev = (Button) findViewById(R.id.imgbt_prev);
		next = (Button) findViewById(R.id.imgbt_next);
		
	
		final GlobalVariable globalVariable=(GlobalVariable)getApplicationContext();
		
		// Month "2" picks index 1. A non-numeric month or one past 13 throws here, before any
		// query.
		txtMonth.setText(monthNames[Integer.parseInt(globalVariable.getUserMonth()) - 1]);
		txtMonth.setTextSize(MainActivity.monthTitalSize);
		txtMonth.setTypeface(MainActivity.fontMonth);
		txtMonthDetail.setVisibility(View.VISIBLE);
		txtMonthDetail.setText("2017");
		txtMonthDetail.setTextSize(MainActivity.monthTitalSize);
		txtMonthDetail.setTypeface(MainActivity.fontMonth);
		txtMonthDetail.setTextColor(getResources().getColor(R.color.header_text));
		txtMonth.setTextColor(getResources().getColor(R.color.header_red));

		txtLeft.setVisibility(View.VISIBLE);
		txtLeft.setText("  \u00c0\u00b8fSX\u00aff");
		txtLeft.setTypeface(MainActivity.font);
		txtLeft.setBackgroundResource(R.color.header_title);
		txtLeft.setTextColor(getResources().getColor(R.color.header_text));
		txtLeft.setTextSize(26);
		prev.setVisibility(View.GONE);
		next.setVisibility(View.GONE);
		
		RelativeLayout.LayoutParams layoutbutton1 = new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT );
		layoutbutton1.addRule( RelativeLayout.ALIGN_PARENT_LEFT );
		layoutbutton1.addRule (RelativeLayout.CENTER_VERTICAL);
		txtLeft.setLayoutParams(layoutbutton1);       
		RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT );
		layout.addRule( RelativeLayout.ALIGN_PARENT_RIGHT );
		layout.addRule (RelativeLayout.CENTER_VERTICAL);
		lnr_title.setLayoutParams(layout);
		LinearLayout.LayoutParams layoutbutton = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT );
		txtMonth.setLayoutParams(layoutbutton);
		
		txtMonth.setPadding(0, 0, 10, 0);
		// The ListView receives its adapter after the query, even if the query failed.
		ListView list = (ListView) findViewById(R.id.listView1remindar);
		
		try{

			// An SQLiteException from opening or querying is only logged. results keeps whatever
			// was added before it, possibly nothing, and the screen still shows.
			DataBaseHelper dbhelper= new DataBaseHelper(this);
			newDB =  dbhelper.getWritableDatabase();

		// Only rows whose Reminder_status is exactly 'yes' and whose mon matches the stored month
		// string are read.
		c=newDB.rawQuery("select * from Calendar where Reminder_status = 'yes' and mon = '"+globalVariable.getUserMonth()+"'", null);
		if (c != null) {
			if (c.moveToFirst()) {
				do {

					String MarathiDate=c.getString(c.getColumnIndex("ddm"));
					String monthstr=c.getString(c.getColumnIndex("month"));
					String GEDate=c.getString(c.getColumnIndex("Festival"));

					// The label joins ddm, month and a fixed text with spaces. Reminder_text is
					// passed as the second value.
					results.add(new ShubhDivasParser(MarathiDate+" "+monthstr+" sqrx ",c.getString(c.getColumnIndex("Reminder_text"))));


				} while (c.moveToNext());
			}
		}

		
		} catch (SQLiteException se) {
			Log.e(getClass().getSimpleName(), "Could not create or Open the database");
		}
		ReminderAdapter adapter = new ReminderAdapter(this, results);
		list.setAdapter(adapter);
		
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The position is copied into a final local so the dialog's listener can use it
				// later.
				final int index= position;
				// Offer to delete the reminder of the tapped row
				new AlertDialog.Builder(getParent())
				.setIcon(android.R.drawable.ic_dialog_alert)
				.setTitle("Alert")
				.setNegativeButton("Delete Reminder", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						
						// moveToPosition fails only for a position outside the cursor. In that
						// case nothing is updated, but the screen still reloads.
						if (c.moveToPosition(index)) {
							userdate =c.getString(c.getColumnIndex("Date"));
							ContentValues cVal = new ContentValues();
							// With Reminder_status emptied, the row no longer matches the 'yes'
							// filter and drops out after the reload. The update clears every
							// Calendar row that shares this Date.
							cVal.put("Reminder_status", "");
							cVal.put("Reminder_text", "");
							String []strd={userdate};
							int  retVal = newDB.update("Calendar", cVal, "Date =?", strd);
						}
						// Reload this screen so the list reflects the deletion
						AnimatedActivity pActivity = (AnimatedActivity)getParent();
						// Restarting Slide7 reruns the query, and that is how the list refreshes.
						// This instance's cursor stays open until its own onDestroy.
						Intent intent = new Intent(Slide7.this, Slide7.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						pActivity.startChildActivity("FirstTab", intent);
					}
				})
				.show();
			}
		});
		}

	/**
	 * The cursor and database stay open for the delete handler, so they are closed only here.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// c is assigned only from a rawQuery on newDB, so a non-null c also means newDB was
		// opened.
		if (c != null) {
			c.close();
			newDB.close();
		}
	}
}
