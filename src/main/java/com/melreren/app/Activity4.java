/*
 * Shows one month of a calendar inside a tabbed host: a grid filled by DataBaseHelper through
 * Month_adapter, a WebView loading a per-month HTML asset, and a header with month name, year and
 * a side text read from the database. The shown month is held twice, in formattedDate and in
 * GlobalVariable's user month. Every navigation path (arrow buttons, header texts, fling gestures,
 * JavaScript swipe calls) updates both, then rebuilds the adapter with setAdapterData and
 * refreshes the header with setLeftSide, both of which read the global month, so it must be set
 * first. Month numbers run 1 to 13. Tapping a day or a page link stores a date in GlobalVariable
 * and returns to MainActivity or MonthGrid.
 */
package com.melreren.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.TabActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.GestureDetectorCompat;
import android.util.Log;
import android.view.GestureDetector;
import android.view.GestureDetector.OnGestureListener;
import android.view.GestureDetector.SimpleOnGestureListener;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.telnotia.adapter.Month_adapter;
import com.telnotia.getset.Calander_get_set;
import com.telnotia.sliding.NavDrawerItem;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Runs as a child of an activity group: getParent() is the context for the progress and exit
 * dialogs and is cast to AnimatedActivity to open MonthGrid, so it must be non-null.
 */
@SuppressLint({ "SetJavaScriptEnabled", "ShowToast", "SimpleDateFormat","NewApi" }) public class Activity4 extends Activity implements OnClickListener {

	// month_adapter is replaced with a new instance by setAdapterData on every month change, not
	// updated in place.
	Month_adapter month_adapter;private GestureDetector gestureDetector;
	View.OnTouchListener gestureListener;
	String formattedDate;LinearLayout lnrHamburger;
	TextView txtMon,txtMonthDetail,txtMonthNo;
	Animation inAnim,outAnim;ViewAnimator viewAnimator;
	// Shared by setLeftSide and setAdapterData; the hamburger handler creates its own helper
	// instead.
	DataBaseHelper helper;
	WebView browser;
	GlobalVariable globalVariable;
	// Swipe thresholds in pixels, scaled to the device in onCreate; being static, they hold
	// whatever the latest onCreate computed.
	private static int SWIPE_MIN_DISTANCE; static ViewConfiguration vc;
	private static int SWIPE_MAX_OFF_PATH;
	private static int SWIPE_THRESHOLD_VELOCITY;
	private GestureDetectorCompat mDetector;
	TextView txtLeft,var_1,var_2,var_3,var_4,var_5,var_6,var_7,var_s_1,var_s_2,var_s_3,var_s_4,var_s_5,var_s_6,var_s_7;
	GridView gv;LinearLayout li_var; ProgressDialog progressDialog;TextView txtPrevious;TextView txtNext;
	Button btnHamburger;
		// Set by the hamburger handler when the special table has a row for the shown month with
		// grahanflag = 1; decides whether menu id 5 stays in the drawer when the mathurat query
		// rebuilds it.
		private boolean isGrahanMenu=false;
	// index 12 (month 13) stands for December of the previous year
	private String []monthNames={"OmZodmar","\\o$~«wdmar","_mM©","E{àb","_o","OyZ","Owb¡","Am°JñQ>","gßQ>|~a>","Am°ŠQ>mo~a","Zmoìch|~a","Srgo|~a","Srgo|~a",};
	// Parallel to monthNames and indexed by month number minus one; 13 entries, so month 13 has a
	// label too.
	private String []monthNo={"r","s","t","u","v","w","x","y","z","rq","rr","rs","rs",};

	@Override protected void onCreate(Bundle savedInstanceState) {
		// The no-title feature must be requested before setContentView, or the framework throws.
		super.onCreate(savedInstanceState);requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_activity4);  
		viewAnimator = (ViewAnimator) findViewById(R.id.viewAnimatorMonth);
		inAnim = AnimationUtils.loadAnimation(Activity4.this, R.anim.slide_right);
		outAnim = AnimationUtils.loadAnimation(Activity4.this, R.anim.slide_left);		
		//Next and previous button
		lnrHamburger=(LinearLayout)findViewById(R.id.lnr_hamburger);
		txtMon=(TextView)findViewById(R.id.txt_month);
		txtMonthDetail=(TextView)findViewById(R.id.txt_month_detail); 
	    imgPre = (Button) findViewById(R.id.imgbt_prev); 
		imgNext= (Button) findViewById(R.id.imgbt_next);
		btnHamburger = (Button) findViewById(R.id.btn_hamburger);	        
        txtMonthDetail.setVisibility(View.VISIBLE); 
        // setLeftSide, called later in onCreate, overwrites this year text depending on whether
        // the month is 13.
        txtMonthDetail.setText("2017"); txtMonthDetail.setTextSize(MainActivity.monthTitalSize);
        txtMon.setTextSize(MainActivity.monthTitalSize); txtMonthDetail.setTextColor(getResources().getColor(R.color.header_text));
        txtMonthNo=(TextView)findViewById(R.id.txt_month_no); txtMonthNo.setVisibility(View.GONE);  
    	RelativeLayout rlt = (RelativeLayout) findViewById(R.id.rlt_headerr);rlt.setBackgroundColor(getResources().getColor(R.color.yellow));
        txtLeft=(TextView)findViewById(R.id.txt_right1); txtLeft.setTypeface(MainActivity.font);
        txtLeft.setTextSize(16); txtLeft.setVisibility(View.VISIBLE); txtMonthNo.setTextSize(20);
		txtMon.setTextColor(getResources().getColor(R.color.header_red)); helper=new DataBaseHelper(Activity4.this);
		var_1=(TextView)findViewById(R.id.var_sun); var_1.setTypeface(MainActivity.font); var_1.setTextSize(14);
		var_2=(TextView)findViewById(R.id.var_mon); var_2.setTypeface(MainActivity.font); var_2.setTextSize(14);
		var_3=(TextView)findViewById(R.id.var_tus); var_3.setTypeface(MainActivity.font); var_3.setTextSize(14);
		var_4=(TextView)findViewById(R.id.var_wed); var_4.setTypeface(MainActivity.font); var_4.setTextSize(14);
		var_5=(TextView)findViewById(R.id.var_ths); var_5.setTypeface(MainActivity.font); var_5.setTextSize(14);
		var_6=(TextView)findViewById(R.id.var_frie); var_6.setTypeface(MainActivity.font); var_6.setTextSize(14);
		var_7=(TextView)findViewById(R.id.var_sat); var_7.setTypeface(MainActivity.font); var_7.setTextSize(14);
		var_s_1=(TextView)findViewById(R.id.var_s_sun); var_s_1.setTypeface(MainActivity.font); var_s_1.setTextSize(26);
		var_s_2=(TextView)findViewById(R.id.var_s_mon); var_s_2.setTypeface(MainActivity.font); var_s_2.setTextSize(26);
		var_s_3=(TextView)findViewById(R.id.var_s_tus); var_s_3.setTypeface(MainActivity.font); var_s_3.setTextSize(26);
		var_s_4=(TextView)findViewById(R.id.var_s_wed); var_s_4.setTypeface(MainActivity.font); var_s_4.setTextSize(26);
		var_s_5=(TextView)findViewById(R.id.var_s_ths); var_s_5.setTypeface(MainActivity.font); var_s_5.setTextSize(26);
		var_s_6=(TextView)findViewById(R.id.var_s_fri); var_s_6.setTypeface(MainActivity.font); var_s_6.setTextSize(26);
		var_s_7=(TextView)findViewById(R.id.var_s_sat); var_s_7.setTypeface(MainActivity.font); var_s_7.setTextSize(26);
		  // Uses the parent activity as the dialog context because this activity is embedded in a
		  // group host.
		  progressDialog=new ProgressDialog(this.getParent()); progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER); 
		  progressDialog.setMessage("Wait...");  
		  // Thresholds must be read before any fling reaches MyGestureDetector.onFling, which
		  // compares against them.
		  vc = ViewConfiguration.get(getBaseContext());        
		  SWIPE_MIN_DISTANCE = vc.getScaledPagingTouchSlop();
		  SWIPE_MAX_OFF_PATH = vc.getScaledTouchSlop();
		  SWIPE_THRESHOLD_VELOCITY = vc.getScaledMinimumFlingVelocity();
		  // Two detectors share one listener class: gestureDetector gets touches from the scroll
		  // view and grid through gestureListener, mDetector gets touches that reach the activity
		  // through onTouchEvent.
		  gestureDetector = new GestureDetector(this,new MyGestureDetector());//gesture
		  mDetector = new GestureDetectorCompat(this, new MyGestureDetector());
		  gestureListener = new View.OnTouchListener() {
		        public boolean onTouch(View v, MotionEvent event) { return gestureDetector.onTouchEvent(event); }};
		gv= (GridView) findViewById(R.id.grid_month); myView = findViewById(R.id.scr);  myView.setOnTouchListener(gestureListener);  
		gv.setOnTouchListener(gestureListener);txtMon.setTypeface(MainActivity.fontMonth); 
		txtMonthDetail.setTypeface(MainActivity.fontMonth); txtMonthNo.setTypeface(MainActivity.font); 
		
		btnHamburger.setVisibility(View.VISIBLE);

	   	 Calendar c = Calendar.getInstance();  SimpleDateFormat df = new SimpleDateFormat("MM");
	   	 SimpleDateFormat yy = new SimpleDateFormat("yyyy"); System.out.println("Current time => "+c.getTime());
	   	globalVariable = (GlobalVariable) getApplicationContext();
	   	 // Chooses the starting month. With no saved month it takes the current month as two
	   	 // digits, or 13 when the device year equals the hard-coded earlier year. A saved month
	   	 // other than 13 is re-parsed with the MM pattern to restore two digits, e.g. "5" becomes
	   	 // "05"; a parse failure keeps the saved string as is.
	   	 String str=globalVariable.getUserMonth(); if(str==null){
	   		 if(yy.format(c.getTime()).equalsIgnoreCase("2016")){
	   			 // Every month of 2016 opens on month 13, December 2016, and stores it.
	   			 formattedDate = "13"; globalVariable.setUserMonth(formattedDate);
	   		 }else{ formattedDate = df.format(c.getTime()); globalVariable.setUserMonth(formattedDate);}
	   	 }else{
	   		 try { if(!str.contentEquals("13")){
	   			 Date month = df.parse(str); str = df.format(month); }
			 } catch (ParseException e) {e.printStackTrace();}
			 formattedDate=str;		 
		}
		
		 gv.setOnItemClickListener(new OnItemClickListener() {
			@SuppressWarnings("static-access")
			@Override public void onItemClick(AdapterView<?> adpt, View vw, int pos, long id) {
					// Each cell's view tag is the adapter holder, whose date text view in turn
					// carries the day's Calander_get_set; cells whose day string is empty are
					// ignored.
					Month_adapter.Holder holdr = (Month_adapter.Holder) vw.getTag();
					Calander_get_set data = (Calander_get_set) holdr.tv_date.getTag();	
					if (data.get_date_e().length() != 0) {GlobalVariable global = (GlobalVariable) getApplicationContext();
					// Builds MM-DD followed by the fixed year, padding single digits: month "5"
					// and day "7" give "05-07-" and the year, while month "13" is used as it
					// stands.
					if (global.getUserMonth().length() == 1) {
						if(data.get_date_e().length()==1)
							global.setdate("0"+global.getUserMonth() + "-0"+ data.get_date_e() + "-2017");
						else{
							global.setdate("0"+global.getUserMonth() + "-" + data.get_date_e() + "-2017");}
					} else {
						if(data.get_date_e().length()==1)
							global.setdate(global.getUserMonth() + "-0"+ data.get_date_e() + "-2017");
						else{
							global.setdate(global.getUserMonth() + "-" + data.get_date_e() + "-2017");}
					}global.setcurrentDay(data.get_date_e());	
					Intent intent = new Intent(getApplicationContext(), MainActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);					
					}}});
		 // The adapter is built before the global month is rewritten; the rewrite drops the
		 // leading zero ("05" to "5"), the form that setLeftSide passes to its query and that
		 // onItemClick pads back. formattedDate keeps "05", so the asset loaded below is 05.html.
		 setAdapterData();	gv.setAdapter(month_adapter); globalVariable.setUserMonth("" + Integer.parseInt(formattedDate));		
		 // Month 13 maps to index 12, the last entry of both arrays.
		 txtMon.setText(monthNames[Integer.parseInt(formattedDate)-1]);
		 txtMonthNo.setText(monthNo[Integer.parseInt(formattedDate)-1]);
		 browser = (WebView) findViewById(R.id.webView1monthview);
		 browser.getSettings().setJavaScriptEnabled(true);		 
		 // Exposes IJavascriptHandler to page script as cpjs; its methods are called on the
		 // WebView's background thread, which is why the UI work inside it is posted with
		 // runOnUiThread.
		 browser.addJavascriptInterface(new IJavascriptHandler(Activity4.this), "cpjs");
		 browser.loadUrl("file:///android_asset/"+formattedDate+".html");
		 browser.setWebViewClient(new myClient()); 
		 // setWebContentsDebuggingEnabled exists only from API 19, hence the version check.
		 if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
		        WebView.setWebContentsDebuggingEnabled(true);
		 }
		 browser.getSettings().setUseWideViewPort(true);
		 browser.getSettings().setLoadWithOverviewMode(true);	 		 
		 setLeftSide();
			txtPrevious = (TextView) findViewById(R.id.privious); txtPrevious.setClickable(true);
			txtPrevious.setOnClickListener(new OnClickListener() { public void onClick(View v) {
			// Previous month: 1 wraps to 13, 13 steps to 12, and the result is stored without a
			// leading zero. Both the field and the global month are set before setAdapterData
			// reads the global one.
			int temp = Integer.parseInt(formattedDate); temp=temp-1; if((temp<10)&&(temp>0))
			{}else if(temp==0){
				temp=13;} formattedDate = String.format("%d", temp);
			globalVariable.setUserMonth(formattedDate);	setAdapterData(); month_adapter.notifyDataSetChanged();
			gv.setAdapter(month_adapter);
			// New animations are built on each click: the one set as in-animation moves a view
			// from its place to one parent width left, the one set as out-animation moves it from
			// one width right to its place, each over 700 ms.
			Animation inAnim = new TranslateAnimation(Animation.RELATIVE_TO_PARENT,1.0f,Animation.RELATIVE_TO_PARENT,0.0f,
				Animation.RELATIVE_TO_PARENT,0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
			inAnim.setDuration(700); inAnim.setInterpolator(new AccelerateInterpolator());	
			Animation outAnim = new TranslateAnimation(Animation.RELATIVE_TO_PARENT,0.0f,Animation.RELATIVE_TO_PARENT,-1.0f,
				Animation.RELATIVE_TO_PARENT,0.0f, Animation.RELATIVE_TO_PARENT,0.0f);
			outAnim.setDuration(700); 
			viewAnimator.setInAnimation(outAnim); viewAnimator.setOutAnimation(inAnim);
			viewAnimator.showNext();txtMon.setText(monthNames[Integer.parseInt(formattedDate)-1]);
			txtMonthNo.setText(monthNo[Integer.parseInt(formattedDate)-1]);	setLeftSide();}});
		
		txtNext = (TextView) findViewById(R.id.next);txtNext.setClickable(true);	
		txtNext.setOnClickListener(new OnClickListener() {public void onClick(View v) {
			// Next month: 12 steps on to 13, and only a value above 13 wraps to 1. The "0" put
			// into formattedDate is overwritten at once, before anything reads it.
			int temp = Integer.parseInt(formattedDate); temp=temp+1; if((temp<10)&&(temp>0))
			{ }else if(temp>13){ temp=1; formattedDate = "0";} formattedDate = String.format("%d", temp);
			globalVariable.setUserMonth(formattedDate);
			setAdapterData();month_adapter.notifyDataSetChanged(); gv.setAdapter(month_adapter);
			// Reuses the resource animations loaded in onCreate, slide_left as in-animation and
			// slide_right as out-animation, each forced to 700 ms.
			inAnim.setDuration(700);outAnim.setDuration(700);viewAnimator.setInAnimation(outAnim);
			viewAnimator.setOutAnimation(inAnim);viewAnimator.showNext();
			txtMon.setText(monthNames[Integer.parseInt(formattedDate)-1]);
			txtMonthNo.setText(monthNo[Integer.parseInt(formattedDate)-1]);	setLeftSide(); }});
		
		imgNext.setOnClickListener(new OnClickListener() { public void onClick(View v) {
			// The next-month handler runs synchronously on the UI thread between show and dismiss.
			progressDialog.show(); txtNext.callOnClick(); progressDialog.dismiss();
		}});
		
		imgPre.setOnClickListener(new OnClickListener() { public void onClick(View v) { txtPrevious.callOnClick(); }});
		
		// Rebuilds MainActivity's drawer lists for the shown month, then toggles the right-hand
		// drawer. navDrawerItems and menuArr are filled in step, so each position pairs a label
		// with a menu id: the base menu has ids 1,2,3,4,7; a special row with grahanflag = 1 gives
		// 1,2,3,4,5,7; a mathurat row with menuflag = 1 adds id 6 before 7, keeping 5 only when
		// the special row was found.
		btnHamburger.setOnClickListener(new OnClickListener() { public void onClick(View v){
			MainActivity.navDrawerItems.clear();MainActivity.menuArr.clear();MainActivity.navDrawerItems.add(new NavDrawerItem("\u00b4fa\u00a8ffa\u00a6f"));
			MainActivity.navDrawerItems.add(new NavDrawerItem("¸fbWcX°fÊ"));MainActivity.navDrawerItems.add(new NavDrawerItem("SXfVfe ·fd½f¿¹f"));
			MainActivity.navDrawerItems.add(new NavDrawerItem("ÀfaIYáXX ¨f°fb±feÊ ¨faýifZQ¹f"));MainActivity.navDrawerItems.add(new NavDrawerItem("\u00c0\u00b8fSX\u00aff"));
			MainActivity.menuArr.add(1);MainActivity.menuArr.add(2);MainActivity.menuArr.add(3);MainActivity.menuArr.add(4);MainActivity.menuArr.add(7);
			MainActivity.adapter.notifyDataSetChanged();globalVariable=(GlobalVariable)getApplicationContext();
			DataBaseHelper helper=new DataBaseHelper(Activity4.this);
			// The database is created before it is opened; an IOException skips both queries but
			// the drawer still toggles below.
			try {helper.createDataBase();helper.openDatabase();
			SQLiteDatabase newDB=helper.getWritableDatabase();
			isGrahanMenu=false;String sql="SELECT * FROM special where month = ? and grahanflag = 1";
			// The query argument is the unpadded global month, e.g. "5", not "05".
			Cursor  cur1= newDB.rawQuery(sql, new String[]{String.valueOf(globalVariable.getUserMonth())});
			if(cur1 != null && cur1.moveToFirst()) {isGrahanMenu=true;	
				MainActivity.navDrawerItems.clear();MainActivity.menuArr.clear();
				MainActivity.navDrawerItems.add(new NavDrawerItem("\u00b4fa\u00a8ffa\u00a6f"));
				MainActivity.navDrawerItems.add(new NavDrawerItem("¸fbWcX°fÊ"));MainActivity.navDrawerItems.add(new NavDrawerItem("SXfVfe ·fd½f¿¹f"));
				MainActivity.navDrawerItems.add(new NavDrawerItem("ÀfaIYáXX ¨f°fb±feÊ ¨faýifZQ¹f"));MainActivity.navDrawerItems.add(new NavDrawerItem("\u00a6fiWX\u00aff"));
				MainActivity.navDrawerItems.add(new NavDrawerItem("\u00c0\u00b8fSX\u00aff"));
				MainActivity.menuArr.add(1);MainActivity.menuArr.add(2);MainActivity.menuArr.add(3);MainActivity.menuArr.add(4);MainActivity.menuArr.add(5);MainActivity.menuArr.add(7);
				MainActivity.adapter.notifyDataSetChanged();
			}
			cur1.close();
			sql="SELECT * FROM mathurat where month = ? and menuflag=1";
			Cursor cur11= newDB.rawQuery(sql, new String[]{String.valueOf(globalVariable.getUserMonth())});
			if(cur11 != null) {
				if(cur11.moveToFirst()){
					MainActivity.navDrawerItems.clear();MainActivity.menuArr.clear();
					MainActivity.navDrawerItems.add(new NavDrawerItem("\u00b4fa\u00a8ffa\u00a6f"));
					MainActivity.navDrawerItems.add(new NavDrawerItem("¸fbWcX°fÊ"));
					MainActivity.navDrawerItems.add(new NavDrawerItem("SXfVfe ·fd½f¿¹f"));
					MainActivity.navDrawerItems.add(new NavDrawerItem("ÀfaIYáXX ¨f°fb±feÊ ¨faýifZQ¹f"));
					if(isGrahanMenu)MainActivity.navDrawerItems.add(new NavDrawerItem("\u00a6fiWX\u00aff"));
					MainActivity.navDrawerItems.add(new NavDrawerItem("ªff½fT / ÀffJSX´fbOXf ¸fbWcX°f"));
					MainActivity.navDrawerItems.add(new NavDrawerItem("\u00c0\u00b8fSX\u00aff"));
					MainActivity.menuArr.add(1);MainActivity.menuArr.add(2);MainActivity.menuArr.add(3);MainActivity.menuArr.add(4);
					if(isGrahanMenu)MainActivity.menuArr.add(5);MainActivity.menuArr.add(6);MainActivity.menuArr.add(7);
					MainActivity.adapter.notifyDataSetChanged();
				}cur11.close();}} catch (IOException e) {e.printStackTrace();}
			// Closes the right drawer if open, otherwise opens it.
			if (MainActivity.mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) { MainActivity.mDrawerLayout.closeDrawer(Gravity.RIGHT); }
			else { MainActivity.mDrawerLayout.openDrawer(Gravity.RIGHT);	} }});
		
		// The whole header strip forwards its taps to the hamburger button.
		lnrHamburger.setOnClickListener(new OnClickListener() { public void onClick(View v){btnHamburger.callOnClick(); }}); 
	}

	// MainActivity.backStacks holds tab indices. With more than one entry the top is popped first;
	// the new top then selects the tab and is popped too, except that a top of 6 selects tab 0.
	// Example: stack [0, 2] pops 2, switches to tab 0 and ends empty, so the next Back shows the
	// exit dialog. Any exception, such as a failed cast of MainActivity.context, is printed and
	// the press ignored.
	@Override public void onBackPressed() {try{
		TabActivity tab=(TabActivity)MainActivity.context;
		Log.e("Back:Activity4", MainActivity.backStacks.toString());
		if(MainActivity.backStacks.size() >= 1){
			if(MainActivity.backStacks.size()!=1){
				MainActivity.backStacks.pop();
			}
			if(MainActivity.backStacks.lastElement() == 6){
				tab.getTabHost().setCurrentTab(0);
				MainActivity.backStacks.pop();
				Log.e("Back:FirstGroupActivity finish", MainActivity.backStacks.toString());
			}else{
				tab.getTabHost().setCurrentTab(MainActivity.backStacks.lastElement());
				MainActivity.backStacks.pop();
			}
		}else{
	
			 // "No" is the positive button and just dismisses. "Yes" clears the saved month so the
			 // next start picks the current month, then finishes, and MainActivity with it.
			 new AlertDialog.Builder(getParent()).setIcon(android.R.drawable.ic_dialog_alert).setTitle("Exit Melreren")
			 .setMessage("Are you sure?") .setPositiveButton("No", null).setNegativeButton("Yes", new DialogInterface.OnClickListener() {
			        @Override public void onClick(DialogInterface dialog, int which) {
						globalVariable.setUserMonth(null);
						MainActivity.firstCall = true;
						finish();
			 }}).show();
		}

		}catch (Exception e) {
			e.printStackTrace();
		}
	}	
	
	public void get_calandar_by_month() {}
	
	// Called from the JavaScript bridge thread through grid(), so starting MonthGrid through the
	// parent AnimatedActivity is posted to the UI thread.
	public void gotomonth(){ runOnUiThread(new Runnable() { 
		@Override public void run() { AnimatedActivity pActivity = (AnimatedActivity) getParent();
		 Intent intent = new Intent(Activity4.this,	 MonthGrid.class); intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		 pActivity.startChildActivity("MonthGrid", intent); 
	 }}); }
	
	// Turns horizontal flings into month changes by triggering the same header-text handlers that
	// a tap would run.
	class MyGestureDetector extends SimpleOnGestureListener implements OnGestureListener {
	    @Override public boolean onDown(MotionEvent e) {return false;}
		@Override public void onLongPress(MotionEvent e) {}
	    /**
	     * A fling counts only when it is more horizontal than vertical, longer than the paging
	     * touch slop and faster than the minimum fling velocity. Example: dx 200, dy 30, velocityX
	     * 1500 with lower thresholds moves to the previous month because dx is positive (finger
	     * moved right). Returning false leaves the event unconsumed.
	     */
	    @Override public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
	    	float diffY = e2.getY() - e1.getY(); //top to bottom
	    	float diffX = e2.getX() - e1.getX();//left to right
	    	if (Math.abs(diffX) > Math.abs(diffY) && Math.abs(diffX) > SWIPE_MIN_DISTANCE
	    			&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {

	    		if (diffX > 0) {txtPrevious.callOnClick();
	    			//previous month
	    		} else {txtNext.callOnClick();
	    			//next month
	    		}
	    	}
	    	return false;}
	    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {return false;}
		public void onShowPress(MotionEvent e) {}
	    public boolean onSingleTapUp(MotionEvent e) {return false;} }

	// Every link the page tries to follow is cancelled by returning true; the current page is
	// reloaded and MonthGrid opens through the parent's startChildActivityLeft.
	public class myClient extends WebViewClient  {
		@Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.reload();		
			AnimatedActivity pActivity = (AnimatedActivity) getParent();
			 Intent intent = new Intent(Activity4.this,	 MonthGrid.class); intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			 pActivity.startChildActivityLeft("MonthGrid", intent);
			return true;
		} }

	public void up(){
		
	}
	public void down(){
		
	}
	// Feeds activity-level touches to mDetector before the default handling; if either throws, the
	// exception is swallowed and false is returned.
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean handled= false;
		try{	this.mDetector.onTouchEvent(event);
		handled= super.onTouchEvent(event);
		}catch(Exception e){}

		return handled;
	}
	
	// Methods here are called from page script through the cpjs name and act on the enclosing
	// activity's fields and views.
	final class IJavascriptHandler {
		Context mContext ;
		Activity4 obj;
	    IJavascriptHandler(Context c) {
	        mContext = c;
	        
	    }
	    
	    /**
	     * Expects text with at least three dash-separated parts, e.g. "05-07-xxxx"; fewer throw at
	     * s[2]. The third part is replaced by the fixed year, the result stored as the selected
	     * date, and MainActivity brought to the front with CLEAR_TOP.
	     */
	    @JavascriptInterface public void sendToAndroid(String text) {
	    	 GlobalVariable global=(GlobalVariable)getApplicationContext();
	    	 String[] s=text.split("-");
	    	 s[2]="2017";
	    	 global.setdate(s[0]+"-"+s[1]+"-"+s[2]);
			
			Intent intent = new Intent(getApplicationContext(), MainActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
	    }
	    /**
	     * Handles swipes reported by the page, on the UI thread. swipeleft moves forward and loads
	     * a two-digit asset name: 9 to 10 loads 10.html, 12 wraps to 1 and loads 01.html, and from
	     * 13 the sum 14 also wraps to 1. swiperight moves back with 1 wrapping to 12; from 13 it
	     * goes to 12. swipeup and swipedown call the empty up and down methods.
	     */
	    @JavascriptInterface public void next(String text){runOnUiThread(new Runnable() { public void run() {
	    	if(text.equalsIgnoreCase("swipeleft")){
	    		int temp = Integer.parseInt(formattedDate);
				temp = temp + 1;
				if ((temp < 10) && (temp > 0)) {
					browser.loadUrl("file:///android_asset/0" + temp + ".html");
				} else if (temp > 12) {
					temp = 1;
					formattedDate = "0";
					browser.loadUrl("file:///android_asset/0" + temp + ".html");
				} else if (temp >= 10) {
					browser.loadUrl("file:///android_asset/" + temp + ".html");
				}
				formattedDate = String.format("%d", temp);

				globalVariable.setUserMonth(formattedDate);
				// Forward swipes use the slide_left resource animation as both in- and
				// out-animation, set to 700 ms.
				outAnim.setDuration(700);
				viewAnimator.setInAnimation(outAnim);
				viewAnimator.setOutAnimation(outAnim);
				viewAnimator.showNext();
				txtMon.setText(monthNames[temp-1]);txtMonthNo.setText(monthNo[temp-1]);
				setAdapterData(); gv.setAdapter(month_adapter); setLeftSide();

	    	}else if(text.equalsIgnoreCase("swiperight")){
	    		int temp = Integer.parseInt(formattedDate);
				temp = temp - 1;
				if ((temp < 10) && (temp > 0)) {
					browser.loadUrl("file:///android_asset/0" + temp
							+ ".html");
				} else if (temp == 0) {
					temp = 12;
					browser.loadUrl("file:///android_asset/" + temp
							+ ".html");
				} else if (temp >= 10) {
					browser.loadUrl("file:///android_asset/" + temp
							+ ".html");
				}
				formattedDate = String.format("%d", temp);

				globalVariable.setUserMonth(formattedDate);
				Animation inAnim1 = new TranslateAnimation(
						Animation.RELATIVE_TO_PARENT, 1.0f,
						Animation.RELATIVE_TO_PARENT, 0.0f,
						Animation.RELATIVE_TO_PARENT, 0.0f,
						Animation.RELATIVE_TO_PARENT, 0.0f);
				inAnim1.setDuration(500);
				inAnim1.setInterpolator(new AccelerateInterpolator());

				Animation outAnim1 = new TranslateAnimation(Animation.RELATIVE_TO_PARENT,
					0.0f, Animation.RELATIVE_TO_PARENT, -1.0f,
					Animation.RELATIVE_TO_PARENT, 0.0f,
					Animation.RELATIVE_TO_PARENT, 0.0f);
				outAnim1.setDuration(500);
				outAnim1.setInterpolator(new AccelerateInterpolator());
				
				// Backward swipes use the slide_right resource animation as both in- and
				// out-animation, set to 700 ms.
				inAnim.setDuration(700);
				viewAnimator.setInAnimation(inAnim);
				viewAnimator.setOutAnimation(inAnim);
				viewAnimator.showNext();
				txtMon.setText(monthNames[temp-1]);txtMonthNo.setText(monthNo[temp-1]);
				setAdapterData(); gv.setAdapter(month_adapter); setLeftSide();
	    	}else if (text.equalsIgnoreCase("swipeup")) {
	    		up();
	    	}else if (text.equalsIgnoreCase("swipedown")) {
	    		down();
	    	}
	    	
		}});
	    }
	    /**
	     * Clears the selected date to null before returning to MainActivity.
	     */
	    @JavascriptInterface public void today() {
			
	    	GlobalVariable global=(GlobalVariable)getApplicationContext();
	    	 global.setdate(null);
			
			Intent intent = new Intent(getApplicationContext(), MainActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
	    }

	    /**
	     * Opens the month grid through gotomonth, which posts the switch to the UI thread.
	     */
	    @JavascriptInterface public void grid() {gotomonth();}
	}

	// Reads the global month, not formattedDate, so callers must update the global first. Month 13
	// shows the earlier hard-coded year in the header, other months the later one. The Panchang
	// row for the month supplies the lhs text, followed on a new line by a suffix chosen by
	// comparing the month with 4: equal, above (13 included) or below.
	void setLeftSide(){
		try {
			helper.createDataBase(); helper.openDatabase();int monthno=Integer.parseInt(globalVariable.getUserMonth());
			if(monthno==13){txtMonthDetail.setText("2016");}else{txtMonthDetail.setText("2017");}
			String leftside=""; SQLiteDatabase newDB=helper.getWritableDatabase();
			String sql="select * from Panchang where mon = ?";
			Cursor cur1=newDB.rawQuery(sql,new String[]{String.valueOf(globalVariable.getUserMonth())});
			// With no matching row the side text keeps its previous month's value; any exception
			// is printed, which can leave the year updated but the side text unchanged.
			if(cur1 != null && cur1.moveToFirst()) {
											
				if(monthno==4)leftside=cur1.getString(cur1.getColumnIndex("lhs"))+"\nrztx/rzty";
				else if(monthno>4)
					leftside=cur1.getString(cur1.getColumnIndex("lhs"))+"\nrzty";
				else if(monthno<4)leftside=cur1.getString(cur1.getColumnIndex("lhs"))+"\nrztx";
				txtLeft.setText(leftside);	}
			cur1.close();
		} catch (Exception e) { e.printStackTrace(); } }

	View myView;Button imgPre,imgNext;
	
	@Override  
	public void onClick(View v){
	}
	
	// Builds a new Month_adapter from helper.prepare_calalndar for the global month; callers still
	// have to pass it to gv.setAdapter. The third argument is true only for the current month: in
	// the earlier hard-coded year that means month 13, otherwise the two-digit month must equal
	// today's MM.
	void setAdapterData(){	
		Calendar today = Calendar.getInstance(); 
		SimpleDateFormat dy = new SimpleDateFormat("yyyy"); SimpleDateFormat dff = new SimpleDateFormat("MM");
		String monthUser;		 
		SimpleDateFormat dffd = new SimpleDateFormat("dd");	
		String datey =dy.format(today.getTime());
		String date =dff.format(today.getTime());
		String dated=dffd.format(today.getTime());
		monthUser=globalVariable.getUserMonth();
		// Pads "5" to "05" so it can be compared with the two-digit MM of today's date.
		if(monthUser.length()==1) monthUser="0"+monthUser;
		// The day goes to the adapter without its leading zero, e.g. "07" becomes "7".
		if(dated.substring(0,1).contentEquals("0")){dated=dated.substring(1,2);}
		
		if(datey.contentEquals("2016"))
		{if(monthUser.contentEquals("13"))
				month_adapter=new Month_adapter(this,helper.prepare_calalndar(Integer.parseInt(globalVariable.getUserMonth())),true,dated);
			else
				month_adapter=new Month_adapter(this,helper.prepare_calalndar(Integer.parseInt(globalVariable.getUserMonth())),false,dated);
		}
		else{ if (monthUser.contentEquals(date) && !datey.contentEquals("2016")) {
				month_adapter = new Month_adapter(this, helper.prepare_calalndar(Integer.parseInt(globalVariable.getUserMonth())), true, dated);
			} else {
				month_adapter = new Month_adapter(this, helper.prepare_calalndar(Integer.parseInt(globalVariable.getUserMonth())), false, dated);
			}
		}		
	} }
