/*
 * Shows the special-table rows for the month held as a string in the GlobalVariable application
 * object, each as a title TextView stacked over a detail TextView in a scroll view, under a header
 * with the month name and a fixed year. onCreate reads the month only once, so a change of month
 * is shown by starting a new Slide5, not by refreshing this one. A horizontal fling on the scroll
 * view moves the shared month one step forward or back, wrapping at the ends, then asks the parent
 * AnimatedActivity to open a new Slide5 in the FirstTab slot. The stored month must parse to 1
 * through 12 before onCreate runs.
 */
package com.melreren.app;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.Gravity;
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

/**
 * Swipes cast getParent() to AnimatedActivity, so month changes work only while this runs as a
 * child of one.
 */
public class Slide5 extends Activity {
	Button prev, next;
	/**
	 * Filled once in onCreate from the query and read only while the views are built, which lets
	 * the cursors be closed first.
	 */
	ArrayList<ShubhDivasParser> arrMuhurht;
	private GestureDetector gestureDetector;
	View.OnTouchListener gestureListener;
	TextView txtMonth, txtMonthDetail, txtLeft;
	GlobalVariable globalVariable;
	LinearLayout lnr,lnr_title;
	ScrollView sv;
	 /**
	  * Drawn with MainActivity.fontMonth and indexed by month minus one, so months 1 to 12 use
	  * only the first twelve of the thirteen entries.
	  */
	 private String[] monthNames = {"OmZodmar", "\\o$~\u00abwdmar", "_mM\u00a9", "E{\u00e0b", "_o", "OyZ", "Owb\u00a1", "Am\u00b0J\u00f1Q>", "g\u00dfQ>|~a>","Am\u00b0\u0160Q>mo~a", "Zmo\u00ech|~a", "Srgo|~a", "Srgo|~a"};
   protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.grahan);
		
		findViewById(R.id.li_pri).setVisibility(View.GONE);
		
		// Gesture detection
		gestureDetector = new GestureDetector(this, new MyGestureDetector());
		// Hands every touch on the scroll view to the detector. The detector reports an event as
		// handled only when a callback returns true, and every callback below returns false, so
		// this returns false and the ScrollView keeps its own vertical scrolling.
		gestureListener = new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (gestureDetector.onTouchEvent(event)) {
					return true;
				}
				return false;
			}
		};
		sv = (ScrollView) findViewById(R.id.scr_grahan);
		//Set Touch Listner
		sv.setOnTouchListener(gestureListener);
		lnr=(LinearLayout)findViewById(R.id.lnr_grahan);
		lnr_title = (LinearLayout)findViewById(R.id.lnr_month);
		txtLeft = (TextView) findViewById(R.id.txt_right1);
		txtMonth = (TextView) findViewById(R.id.txt_month);
		txtMonthDetail = (TextView) findViewById(R.id.txt_month_detail);
		prev = (Button) findViewById(R.id.imgbt_prev);
		next = (Button) findViewById(R.id.imgbt_next);
		
		arrMuhurht=new ArrayList<ShubhDivasParser>();
		globalVariable=(GlobalVariable)getApplicationContext();
		
		// Month "3" gives index 2. A non-numeric month throws NumberFormatException, and one
		// outside 1 to 13 throws ArrayIndexOutOfBoundsException, and neither is caught in
		// onCreate.
		txtMonth.setText(monthNames[Integer.parseInt(globalVariable.getUserMonth()) - 1]);
		txtMonth.setTextSize(MainActivity.monthTitalSize);
		txtMonth.setTypeface(MainActivity.fontMonth);
		txtMonthDetail.setVisibility(View.VISIBLE);
		txtMonthDetail.setText("2017");
		txtMonthDetail.setTextSize(MainActivity.monthTitalSize);
		txtMonthDetail.setTypeface(MainActivity.fontMonth);
		txtMonthDetail.setTextColor(getResources().getColor(R.color.header_text));
		txtMonth.setTextColor(getResources().getColor(R.color.header_red));
		
		// With both arrow buttons gone, a swipe is the only way to change month on this screen.
		prev.setVisibility(View.GONE);
		next.setVisibility(View.GONE);


		txtLeft.setVisibility(View.VISIBLE);
		txtLeft.setText("  \u00a6fiWX\u00aff");
		txtLeft.setTypeface(MainActivity.font);
		txtLeft.setBackgroundResource(R.color.header_title);
		txtLeft.setTextColor(getResources().getColor(R.color.header_text));
		txtLeft.setTextSize(26);
		// These RelativeLayout params pin the caption to the left and the month block to the
		// right, both centred vertically, so both views must sit directly inside a RelativeLayout.
		RelativeLayout.LayoutParams layoutbutton1 = new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT );
		layoutbutton1.addRule( RelativeLayout.ALIGN_PARENT_LEFT );
		layoutbutton1.addRule (RelativeLayout.CENTER_VERTICAL);
		txtLeft.setLayoutParams(layoutbutton1);       
		RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT );
		layout.addRule( RelativeLayout.ALIGN_PARENT_RIGHT );
		layout.addRule (RelativeLayout.CENTER_VERTICAL);
		lnr_title.setLayoutParams(layout);
		LinearLayout.LayoutParams layoutbutton = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT );
		// Giving txtMonth LinearLayout params means its parent has to be a LinearLayout. The right
		// padding of 10 keeps the month apart from the year text.
		txtMonth.setLayoutParams(layoutbutton);
		
		txtMonth.setPadding(0, 0, 10, 0);
		// Open the database and load this month's special entries
		DataBaseHelper dbhelper= new DataBaseHelper(this);
		// createDataBase and openDatabase run before the handle is taken. An IOException from
		// either skips every query and leaves arrMuhurht empty, so the page shows only its header.
		try {
			dbhelper.createDataBase();
			dbhelper.openDatabase();
			SQLiteDatabase newDB=dbhelper.getWritableDatabase();
			// Whether the second query runs depends only on this cursor being non-null.
			String sql1="SELECT * FROM special where month = '"+globalVariable.getUserMonth()+"' and grahanflag=1";
			Cursor c = newDB.rawQuery(sql1, null);		          	
            if (c!=null){
           	 // Selects every row of the month, whatever its grahanflag. Each row becomes one entry
           	 // in cursor order, with its type and content columns passed to ShubhDivasParser and
           	 // read back below through getCity and getTime.
           	 String sql="SELECT * FROM special where month = '"+globalVariable.getUserMonth()+"'";
           	 Cursor cur11 = newDB.rawQuery(sql, null);
           	if (cur11 != null) {
           		if  (cur11.moveToFirst()) {
           			 do {
           				arrMuhurht.add(new ShubhDivasParser(cur11.getString(cur11.getColumnIndex("type")),cur11.getString(cur11.getColumnIndex("content"))));
           				}while (cur11.moveToNext());
           		}
           	}	
           	 cur11.close();
            }
            // The cursors and the helper are closed before any view is built, because every value
            // the loop needs is already held in arrMuhurht.
            c.close();
            dbhelper.close();
           
		} catch (IOException e) {
			e.printStackTrace();
		}
	    
		
		// Shared by every title, so each title spans the full width of lnr.
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// Add a title and a detail view for each entry
		for(int i=0;i < arrMuhurht.size();i++ )
		{
			// TextView for list Title
			TextView txtTitle=new TextView(this);
			// Each entry adds two children to lnr, title first and then detail, so three entries
			// give six views in that order.
			txtTitle.setText(arrMuhurht.get(i).getCity());
			txtTitle.setTypeface(MainActivity.font);
			txtTitle.setTextSize(25);
			txtTitle.setLayoutParams(param);
			txtTitle.setTextColor(getResources().getColor(R.color.single_day_text));
			txtTitle.setPadding(25,0,0,0);
			lnr.addView(txtTitle);
			prev.setText(arrMuhurht.get(0).getCity());
			
			// TextView for list description
			TextView txtDetail=new TextView(this);
			txtDetail.setText(arrMuhurht.get(i).getTime());
			txtDetail.setTypeface(MainActivity.font);
			// The detail is centred, unlike the title, and its bottom padding of 20 spaces it from
			// the next entry's title.
			txtDetail.setGravity(Gravity.CENTER_HORIZONTAL);
			txtDetail.setTextSize(20);
			txtDetail.setPadding(25,0,0,20);
			lnr.addView(txtDetail);
		}
		
	}
  
   // Horizontal swipe switches to the next or previous month
     class MyGestureDetector implements GestureDetector.OnGestureListener {
		/**
		 * A fling counts only when horizontal travel beats vertical travel and both the distance
		 * and the speed exceed 100. Going from x 400 to x 250 at speed 800 is a left swipe, which
		 * moves month 11 to 12 and month 12 to 1. The mirror gesture moves month 1 to 12.
		 */
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,float velocityY) {
			try {
				float diffY = e2.getY() - e1.getY();
				float diffX = e2.getX() - e1.getX();
				if (Math.abs(diffX) > Math.abs(diffY)) {
					if (e1.getX() - e2.getX() > 100 && Math.abs(velocityX) > 100) {
						// left swipe
						int dt=Integer.parseInt(globalVariable.getUserMonth());
						if(dt+1>=13){
							globalVariable.setUserMonth("1");
						}
						else{
						globalVariable.setUserMonth(""+(dt+1));
						}
						// The new Slide5 reads the updated month in its own onCreate. The Left and
						// Right start methods are chosen to match the direction of the swipe.
						AnimatedActivity pActivity = (AnimatedActivity)getParent();
						Intent intent = new Intent(Slide5.this, Slide5.class);
						pActivity.startChildActivityLeft("FirstTab", intent);
					
					} else if (e2.getX() - e1.getX() > 100 && Math.abs(velocityX) > 100) {
						// right swipe
						int dt=Integer.parseInt(globalVariable.getUserMonth());
						if(dt-1==0){
							globalVariable.setUserMonth("12");
						}
						else{
						globalVariable.setUserMonth(""+(dt-1));
						}
						AnimatedActivity pActivity = (AnimatedActivity)getParent();
						Intent intent = new Intent(Slide5.this, Slide5.class);
						pActivity.startChildActivityRight("FirstTab", intent);
					
					}
				}
			} catch (Exception e) {
			}
			// Any exception is swallowed, for example a non-numeric month or a parent that is not
			// an AnimatedActivity. If it is thrown after setUserMonth, the month has changed but
			// no new screen opens. Returning false leaves the fling unconsumed.
			return false;
		}
		@Override
		public void onShowPress(MotionEvent e) {
		}
		@Override
		public boolean onSingleTapUp(MotionEvent e) {
			return false;
		}
		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,float distanceY) {
			return false;
		}
		@Override
		public void onLongPress(MotionEvent e) {
		}
		@Override
		public boolean onDown(MotionEvent e) {
			// Returning false on down keeps the detector from claiming the start of a gesture, so
			// the scroll view still gets it and can scroll.
			return false;
		}
		
  }
  
}
