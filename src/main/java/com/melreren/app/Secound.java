/*
 * Loads the bhavishya table rows for one month and shows twelve text entries per row in a list,
 * with controls to move between months. The month comes from GlobalVariable, or from today's month
 * when none is stored. Every month change from the list buttons, the header arrows or a swipe
 * stores the new month globally and restarts this activity through the parent group. The new
 * instance's onCreate re-reads that month, so the list is never reloaded in place. The database is
 * opened, read into bhavishyarr and closed within onCreate.
 */
package com.melreren.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.GestureDetector.SimpleOnGestureListener;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.telnotia.adapter.BhavishyaAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class Secound extends Activity {
	ListView lst;
	/**
	 * Filled in column order with twelve entries per matching row, so two rows give 24 entries.
	 */
	ArrayList<String> bhavishyarr = new ArrayList<String>();
	WebView view;
	ImageView header;
	 GlobalVariable globalVariable;
	int[] bhavishyaimage;
	 private GestureDetector gestureDetector;
	 View.OnTouchListener gestureListener;
	 	/**
	 	 * The month shown, 1..13; it indexes monthNames as monthno-1 and is the value stored
	 	 * before each restart.
	 	 */
	 	int monthno;
	 	
	 	ViewAnimator viewAnimator;
	 	Animation inAnim;
		 Animation outAnim;
		 
		 /**
		  * These are static, so every onCreate overwrites them with the device's scaled paging
		  * slop, touch slop and minimum fling velocity.
		  */
		 private static int SWIPE_MIN_DISTANCE;
		    private static int SWIPE_MAX_OFF_PATH;
		    private static int SWIPE_THRESHOLD_VELOCITY;
		    static ViewConfiguration vc;
	/**
	 * Thirteen titles looked up with monthno-1.
	 */
	private String[] monthNames
	= {"OmZodmar","\\o$~\u00abwdmar","_mM\u00a9",
			"E{\u00e0b","_o","OyZ",
			"Owb\u00a1","Am\u00b0J\u00f1Q>","g\u00dfQ>|~a>","Am\u00b0\u0160Q>mo~a","Zmo\u00ech|~a","Srgo|~a","Srgo|~a"};
	
	@SuppressLint( { "SimpleDateFormat", "CutPasteId" })
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		    
		setContentView(R.layout.bhavishya);
		lst=(ListView)findViewById(R.id.lnr_bhavishya);
		
		gestureDetector = new GestureDetector(this, new MyGestureDetector());
		 gestureListener = new View.OnTouchListener() {
			 @Override
	            public boolean onTouch(View v, MotionEvent event) {
				 return gestureDetector.onTouchEvent(event);
			  }
			 };
			
			 lst.setOnTouchListener(gestureListener);
		  vc = ViewConfiguration.get(getBaseContext());
		  SWIPE_MIN_DISTANCE = vc.getScaledPagingTouchSlop();
	        SWIPE_MAX_OFF_PATH = vc.getScaledTouchSlop();
	        SWIPE_THRESHOLD_VELOCITY = vc.getScaledMinimumFlingVelocity();
	        
		
		TextView t=(TextView)findViewById(R.id.txt_month);
		TextView txtMonth=(TextView)findViewById(R.id.txt_month_detail);
		Button imgPre=(Button)findViewById(R.id.imgbt_prev);
		Button imgNext=(Button)findViewById(R.id.imgbt_next);
		
		txtMonth.setVisibility(View.VISIBLE);
		txtMonth.setText("2017");
		txtMonth.setTextSize(MainActivity.monthTitalSize);
		txtMonth.setTypeface(MainActivity.fontMonth);
		txtMonth.setTextColor(getResources().getColor(R.color.header_text));
		t.setTextColor(getResources().getColor(R.color.header_red));
		
		
		t.setTypeface(MainActivity.fontMonth);
				
		Calendar c = Calendar.getInstance();
		SimpleDateFormat df1 = new SimpleDateFormat("MM");
		String no = df1.format(c.getTime());

		globalVariable = (GlobalVariable) getApplicationContext();

		  // A stored month overrides today's month, which df1 formats as two digits, e.g. "09"
		  // parsed to 9.
		  String str = globalVariable.getUserMonth();
			Log.e("",""+str);
			if (str == null) {
				monthno = Integer.parseInt(no);
			} else {
				monthno = Integer.parseInt(str);
			}
		
			
			t.setTextSize(MainActivity.monthTitalSize);
				t.setText(monthNames[monthno-1]);
		
			
			// Month 13 shows 2016; all other months show 2017.
			if(monthno==13){
				txtMonth.setText("2016");
			}else{
				txtMonth.setText("2017");
			}

		header=(ImageView)findViewById(R.id.imageheaderbhavishya);
		
		if (monthno == 0) {

			monthno = 1;
		}
		
		SQLiteDatabase newDB=null;

		DataBaseHelper myDbHelper = new DataBaseHelper(this);
		newDB = myDbHelper.getWritableDatabase();

		// Matches the Month column as text, e.g. Month='5' for monthno 5.
		String sql = "select * from bhavishya where Month='"+monthno+"'";
		Cursor cur1=newDB.rawQuery(sql, null);
		if(cur1!=null){
			if(cur1.moveToFirst()){
				// The twelve columns are read in a fixed order, so the adapter receives them in
				// that order for each row.
				do{
					String bi1 = cur1.getString(cur1.getColumnIndex("mesh"));
					bhavishyarr.add(bi1);
					String bi2 = cur1.getString(cur1.getColumnIndex("vrishabh"));
					bhavishyarr.add(bi2);
					String bi3 = cur1.getString(cur1.getColumnIndex("mithun"));
					bhavishyarr.add(bi3);
					String bi4 = cur1.getString(cur1.getColumnIndex("kark"));
					bhavishyarr.add(bi4);
					String bi5 = cur1.getString(cur1.getColumnIndex("sinh"));
					bhavishyarr.add(bi5);
					String bi6 = cur1.getString(cur1.getColumnIndex("kanya"));
					bhavishyarr.add(bi6);
					String bi7 = cur1.getString(cur1.getColumnIndex("tul"));
					bhavishyarr.add(bi7);
					String bi8 = cur1.getString(cur1.getColumnIndex("vrishchik"));
					bhavishyarr.add(bi8);
					String bi9 = cur1.getString(cur1.getColumnIndex("dhanu"));
					bhavishyarr.add(bi9);
					String bi10 = cur1.getString(cur1.getColumnIndex("makar"));
					bhavishyarr.add(bi10);
					String bi11 = cur1.getString(cur1.getColumnIndex("kumbh"));
					bhavishyarr.add(bi11);
					String bi12 = cur1.getString(cur1.getColumnIndex("meen"));
					bhavishyarr.add(bi12);    
				}while(cur1.moveToNext());
			}
		}
		// The cursor and helper are closed once bhavishyarr holds every value, so the list needs
		// no open database.
		cur1.close();
		myDbHelper.close();
		       

		BhavishyaAdapter adapter = new BhavishyaAdapter(this, bhavishyarr);
		lst.setAdapter(adapter);
		final Button butPrv = (Button) findViewById(R.id.butBhPrv);
		butPrv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
					// Back one month: monthno 1 becomes 0, which is not above 0, so it wraps to
					// 13. The month is stored before the restart so the new instance shows it, and
					// the right-hand transition is used for going back.
					monthno = monthno - 1;
				if (monthno <= 0) {
					monthno = 13;
				}
				
					globalVariable.setUserMonth(Integer.toString(monthno));
					AnimatedActivity pActivity = (AnimatedActivity) Secound.this.getParent();
					         Intent intent = new Intent(Secound.this, Secound.class);
					         pActivity.startChildActivityRight("FirstTab", intent);
			}
		});
		final Button butNext = (Button) findViewById(R.id.butBhavNext);
		butNext.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Forward one month: 13 wraps to 1, and 12 goes to 13.
				if (monthno == 13) {
					monthno = 1;
				} else {
					monthno = monthno + 1;
				}
					globalVariable.setUserMonth(Integer.toString(monthno));
					AnimatedActivity pActivity = (AnimatedActivity) Secound.this.getParent();
					         Intent intent = new Intent(Secound.this, Secound.class);
					         pActivity.startChildActivityLeft("FirstTab", intent);
				}
			});
		
		Button but1 = (Button)findViewById(R.id.butmonthgrid);
		but1.setOnClickListener(new View.OnClickListener(){
			@SuppressLint("ShowToast")
			@Override
			public void onClick(View v) {
				AnimatedActivity pActivity = (AnimatedActivity) Secound.this.getParent();
				         Intent intent = new Intent(Secound.this, MonthGrid.class);
				         
				         pActivity.startChildActivity("FirstTab", intent);
			}
			
		});
		Button but2 = (Button)findViewById(R.id.butgotoday);
		but2.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				globalVariable.setdate(null);
				AnimatedActivity pActivity = (AnimatedActivity) Secound.this.getParent();
				         Intent intent = new Intent(Secound.this, FisrtActivity.class);
				         pActivity.startChildActivity("FirstTab", intent);
			}
			
		});
		
		imgPre.setOnClickListener(new View.OnClickListener() {

			@SuppressLint("NewApi")
			@Override
			public void onClick(View v) {
					// The header arrows reuse the list buttons' handlers, so both paths store the
					// month and restart in the same way.
					butPrv.callOnClick();

				}
			
		});
				imgNext.setOnClickListener(new View.OnClickListener() {

					@SuppressLint("NewApi")
					@Override
					public void onClick(View v) {
							butNext.callOnClick();
					}
					
				});
	}
	class MyGestureDetector extends SimpleOnGestureListener {
	    @Override
	    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,  
	        float velocityY) {
	        try {
	            float diffY = e2.getY() - e1.getY();
	            float diffX = e2.getX() - e1.getX();
	            // Same rule as the buttons on the month shown: a mostly horizontal fling over
	            // 100 px and 100 px/s. Leftward goes forward with 12 wrapping to 1; rightward goes
	            // back with 1 wrapping to 12.
	            if (Math.abs(diffX) > Math.abs(diffY)) {
	            	if (e1.getX() - e2.getX() > 100 && Math.abs(velocityX) > 100) {
	            	int dt=monthno;
	            	 // monthno 13 also stores "1", since dt+1 >= 13.
	            	 if((dt+1)>=13){
					    	globalVariable.setUserMonth("1");
					    }

	            	 else{
	            		 globalVariable.setUserMonth(""+(dt+1));
	            	 }
                	AnimatedActivity pActivity = (AnimatedActivity) Secound.this.getParent();
       				         Intent intent = new Intent(Secound.this, Secound.class);
       				         pActivity.startChildActivityLeft("FirstTab", intent);
	                } else if (e2.getX() - e1.getX() > 100 && Math.abs(velocityX) > 100) {
	                	int dt=monthno;
	                	 // monthno 13 takes the else branch and stores "12".
	                	 if((dt-1)==0){
					    	globalVariable.setUserMonth("12");
					    }

	                	 else{
	                		 globalVariable.setUserMonth(""+(dt-1));
	                	 }
	                	 AnimatedActivity pActivity = (AnimatedActivity) Secound.this.getParent();
				         Intent intent = new Intent(Secound.this, Secound.class);
				         pActivity.startChildActivityRight("FirstTab", intent);
	                }
	            }
	        } catch (Exception e) {
	            
	        }
	        // Every path ends here, including an exception inside the try, which is caught and
	        // ignored.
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
