/*
 * Shows the reminders saved for one month in a list and lets the user delete them or move between
 * months. onCreate takes the month stored in GlobalVariable, or today's month when none is stored,
 * then calls getReminder. getReminder queries the Calendar table, fills results and rebinds the
 * list. The open cursor c and database newDB are shared fields: the item-click handler reads the
 * clicked row back from c, so c must stay open and in list order until the next getReminder call.
 * Header arrows change monthno in place, while swipes store the target month globally and restart
 * this activity through the parent group.
 */
package com.melreren.app;

import android.annotation.SuppressLint;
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
import android.view.GestureDetector;
import android.view.GestureDetector.SimpleOnGestureListener;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.telnotia.adapter.ReminderAdapter;
import com.telnotia.parser.ShubhDivasParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class Remindar extends Activity {

	ListView list;
	TextView txtMon;
	TextView txtMonthDetail;
	String userdate;
	/**
	 * Opened by each getReminder call and closed at the start of the next one, together with c.
	 */
	private SQLiteDatabase newDB;
	/**
	 * Holds this month's reminder rows in the same order as the list items, so a list position
	 * indexes it directly.
	 */
	Cursor c;
	GlobalVariable globalVariable;
	/**
	 * Current month, kept in 1..13 by the arrow buttons; it indexes monthNames as monthno-1.
	 */
	int monthno;
		private GestureDetector gestureDetector;
		View.OnTouchListener gestureListener;
		/**
		 * Backing list for the adapter, cleared and refilled on every getReminder call.
		 */
		private ArrayList<ShubhDivasParser> results = new ArrayList<ShubhDivasParser>();

	/**
	 * Thirteen header titles looked up with monthno-1, so valid months run from 1 to 13.
	 */
	private String[] monthNames
	= {"OmZodmar","\\o$~\u00abwdmar","_mM\u00a9",
			"E{\u00e0b","_o","OyZ",
			"Owb\u00a1","Am\u00b0J\u00f1Q>","g\u00dfQ>|~a>","Am\u00b0\u0160Q>mo~a","Zmo\u00ech|~a","Srgo|~a","Srgo|~a"};
	  	@SuppressLint("SimpleDateFormat")
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_remindar);
	 
	 		
			
			txtMon=(TextView)findViewById(R.id.txt_month);
			txtMonthDetail=(TextView)findViewById(R.id.txt_month_detail);
			Button imgPre=(Button)findViewById(R.id.imgbt_prev);
			Button imgNext=(Button)findViewById(R.id.imgbt_next);
			txtMonthDetail.setVisibility(View.VISIBLE);
			txtMonthDetail.setText("2017");
			txtMonthDetail.setTextSize(MainActivity.monthTitalSize);
			txtMonthDetail.setTypeface(MainActivity.fontMonth);
			txtMonthDetail.setTextColor(getResources().getColor(R.color.header_text));
			txtMon.setTextColor(getResources().getColor(R.color.header_red));
			
			globalVariable = (GlobalVariable) getApplicationContext();
			
			 txtMon.setTextSize(MainActivity.monthTitalSize);
			txtMon.setTypeface(MainActivity.fontMonth);
			
			LinearLayout lnrBtn=(LinearLayout)findViewById(R.id.lnr_hamburger);
			 lnrBtn.setVisibility(View.GONE);
			// Today's month formatted as two digits, e.g. "03" parsed to 3; it is used only when
			// no month has been stored globally.
			Calendar c = Calendar.getInstance();
			SimpleDateFormat df1 = new SimpleDateFormat("MM");
			String no = df1.format(c.getTime());
			monthno = Integer.parseInt(no);

			ImageView view1=(ImageView)findViewById(R.id.imageViewTithiselect);
			
			list = (ListView) findViewById(R.id.listView1remindar);
		 gestureDetector = new GestureDetector(this,
	                new MyGestureDetector());
		 gestureListener = new View.OnTouchListener() {
			 @Override
	            public boolean onTouch(View v, MotionEvent event) {
				 return gestureDetector.onTouchEvent(event);
			  }
			 };
			
			 list.setOnTouchListener(gestureListener);
			 // A stored month overrides today's month; it must parse to 1..13 because it indexes
			 // monthNames.
			 String str = globalVariable.getUserMonth();
				if (str == null) {
					monthno = Integer.parseInt(no);
				} else {
					monthno = Integer.parseInt(str);
				}
				// The title is set again from monthno in getReminder.
				txtMon.setText(monthNames[monthno-1]);
				
				// Month 13 shows 2016 in the detail line and every other month shows 2017;
				// getReminder repeats this choice whenever the month changes.
				if(monthno==13){
					txtMonthDetail.setText("2016");
				}else{
					txtMonthDetail.setText("2017");
				}
				Log.e("MonthNo",""+monthno);
			getReminder();
			list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						final int position, long id) {
					final int a = position;
					// The dialog is built on the parent activity because this activity runs as a
					// child inside an AnimatedActivity group.
					new AlertDialog.Builder(Remindar.this.getParent())
							.setIcon(android.R.drawable.ic_dialog_alert)
							.setTitle("Alert")
							.setNegativeButton("Delete Reminder",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {

											// List position a is the same row in c because results
											// was built from c in cursor order. Blanking both
											// reminder columns on the rows with that Date stops
											// them matching the 'yes' filter in getReminder.
											if (Remindar.this.c.moveToPosition(a)) {
												userdate = Remindar.this.c.getString(Remindar.this.c
														.getColumnIndex("Date"));
												ContentValues cVal = new ContentValues();
												cVal.put("Reminder_status", "");
												cVal.put("Reminder_text", "");
												String[] strd = { userdate };
												newDB.update("Calendar", cVal,
														"Date =?", strd);
											}

											// Starting a new Remindar in the same tab runs
											// onCreate again, which reloads the list without the
											// deleted reminder.
											AnimatedActivity pActivity = (AnimatedActivity) Remindar.this.getParent();

											         Intent intent = new Intent(Remindar.this, Remindar.class);
											         intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
											         pActivity.startChildActivity("FirstTab", intent);
											
										}
									}).show();

				}
			});
			Button but = (Button)findViewById(R.id.button3monthgrid);
			but.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					AnimatedActivity pActivity = (AnimatedActivity) Remindar.this.getParent();
					         Intent intent = new Intent(Remindar.this, MonthGrid.class);
					         
					         pActivity.startChildActivity("FirstTab", intent);
				}
				
			});
			Button but1 = (Button)findViewById(R.id.button4gotoday);
			but1.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					globalVariable.setdate(null);
					AnimatedActivity pActivity = (AnimatedActivity) Remindar.this.getParent();
					         Intent intent = new Intent(Remindar.this, FisrtActivity.class);
					         pActivity.startChildActivity("FirstTab", intent);
				}
				
			});
			
			imgPre.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					
					// Moves back one month in place, e.g. monthno 1 gives 0, which is below 1, so
					// it wraps to 13. The month is not stored globally, so a restart shows the
					// stored month again.
					if((monthno-1) < 1){
					    	monthno = 13;
					}else{
					monthno = monthno - 1;
					}

					getReminder();
				}
			});
		
			imgNext.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					
					// Moves forward in place: 13+1 is 14, above 13, so monthno wraps to 1.
					if( (monthno+1) > 13){
					    monthno = 1;
					}else{
					monthno = monthno + 1;
					}
					getReminder();
				}
			});
		
		};
		/**
		 * Reloads reminders for monthno and rebuilds the list. Each call closes the previous newDB
		 * and c, then reopens the database and replaces them.
		 */
		public void getReminder(){
			// The first call finds c null and has nothing to close.
			if (c != null) {
				c.close();
				newDB.close();
			}
			results.clear();
			Log.e("MonthNo Reminder",""+monthno);
			
			if(monthno==13){
				txtMonthDetail.setText("2016");
			}else{
				txtMonthDetail.setText("2017");
			}
 
			txtMon.setText(monthNames[monthno-1]);			 
			
			try {
					  DataBaseHelper helper=new DataBaseHelper(this);
			          newDB = helper.getWritableDatabase();
					  
					  // Selects only rows flagged 'yes' whose mon column equals monthno as text,
					  // e.g. mon = '7'.
					  String squrey5="select * from Calendar where Reminder_status = 'yes' and mon = '"+monthno+"'";

					   c = newDB.rawQuery(squrey5, null);
					   
					   if (c != null) {
						  
						    if  (c.moveToFirst()) {
						 
						            do {
						            	
						                 String MarathiDate = c.getString(c.getColumnIndex("ddm"));
						                 String monthstr =c.getString(c.getColumnIndex("month"));
						                 String Festival =c.getString(c.getColumnIndex("Festival"));
						                 // Each row becomes one list entry: its ddm and month
						                 // values joined by spaces and the literal " sqrx "
						                 // marker, plus the row's reminder text.
						                 results.add(new ShubhDivasParser((MarathiDate+" "+monthstr+" sqrx "), (c.getString(c.getColumnIndex("Reminder_text")))));
						                 
						            }while (c.moveToNext());
						    }
					   }
					   
			}catch (SQLiteException e1) {
				  // After a database error the list is still bound, holding the rows read before
				  // the failure, or none.
				  Log.e(getClass().getSimpleName(), "Could not create or Open the database");
			}
			
			ReminderAdapter adapter= new ReminderAdapter(this,results); 
	     	list.setAdapter(adapter);	
			
		}

		//Gesture detector for LEFT and RIGHT swipes
		class MyGestureDetector extends SimpleOnGestureListener {
		    /**
		     * Only mostly horizontal flings count: |dx| must exceed |dy|, and the finger must
		     * travel over 100 px at over 100 px/s horizontally. The target month is stored in
		     * GlobalVariable and the activity is restarted, instead of changing monthno in place.
		     * Any exception is caught and ignored, and false is always returned.
		     */
		    @Override
		    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,  
		        float velocityY) {
		        try {
		            float diffY = e2.getY() - e1.getY();
		            float diffX = e2.getX() - e1.getX();
		            if (Math.abs(diffX) > Math.abs(diffY)) {
		                if (e1.getX() - e2.getX() > 100 && Math.abs(velocityX) > 100) {
		                	// A leftward fling goes forward; monthno 12 or 13 both store "1"
		                	// because dt+1 >= 13.
		                	int dt=monthno;
		                	 if((dt+1)>=13){
						    		globalVariable.setUserMonth("1");
						    	}
	
		                	 else{
		                		 globalVariable.setUserMonth(""+(dt+1));
		                	 }
		                	 AnimatedActivity pActivity = (AnimatedActivity) Remindar.this.getParent();
								         Intent intent = new Intent(Remindar.this, Remindar.class);
								         pActivity.startChildActivityLeft("FirstTab", intent);

		                } else if (e2.getX() - e1.getX() > 100 && Math.abs(velocityX) > 100) {
		                	// A rightward fling goes back; monthno 1 stores "12", and monthno 13
		                	// also stores "12" through the else branch.
		                	int dt=monthno;
		                	
		                	 if((dt-1)==0){
						    	globalVariable.setUserMonth("12");
						    }
	
		                	 else{
		                		 globalVariable.setUserMonth(""+(dt-1));
		                	 }
		                	 AnimatedActivity pActivity = (AnimatedActivity) Remindar.this.getParent();
								       Intent intent = new Intent(Remindar.this, Remindar.class);
								         pActivity.startChildActivityRight("FirstTab", intent);
		                }
		            }
		        } catch (Exception e) {
		            
		        }
		        return false;
		    }

		    @Override
		    public boolean onDown(MotionEvent e) {
		       
		        return false;
		    }

			@Override
			public void onLongPress(MotionEvent e) {
			
				
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2,
					float distanceX, float distanceY) {
				
				return false;
			}

			@Override
			public void onShowPress(MotionEvent e) {
				
			}

			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				
				return false;
			}
		}
	

}
