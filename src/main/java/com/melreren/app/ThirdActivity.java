/*
 * Shows a month's panchang as a table of day rows read from a bundled SQLite database, with
 * buttons to step between months. onCreate picks the starting month from the one stored in
 * GlobalVariable, or from the device's current month, sets up the heading views and calls
 * getPanchang. The next and previous handlers change the shared monthno field, store it back in
 * GlobalVariable and call getPanchang again. getPanchang empties the table and arrPanchang, loads
 * every row whose mon column matches the month, and rebuilds the table as a header row followed by
 * one row per record.
 */
package com.melreren.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.telnotia.adapter.Dialog_class;
import com.telnotia.parser.panchang;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class ThirdActivity extends Activity {
	

	
	/**
	 * Read only by Progresss, which publishes it as the progress bar's value.
	 */
	int progressValue;
	private ProgressBar progress;
	private TextView txtTitleLeft, txtTitleRight;
	
	/**
	 * Selected month in the range 1 to 13, used as monthNames[monthno - 1]. The navigation
	 * handlers wrap it around both ends of that range.
	 */
	int monthno;
	/**
	 * txtSize is the text size of data cells and txtSize1 that of header cells; txtSize1 also
	 * serves as the header date cell's minimum width.
	 */
	int txtSize = 20, txtSize1 = 25;
	GlobalVariable globalVariable;
	TableLayout table; HorizontalScrollView scH;
	/**
	 * These fields are reassigned to a fresh TextView for every cell built in getPanchang, so
	 * after a rebuild they refer only to the last row's cells.
	 */
	private TextView txtDayDate,txtDayName,txtTithi,txtTithiParyat,txtNakshatra,txtNakshatraParyat,txtYog,txtYogParyat,txtKaran;
	private TextView txtKaranParyat,txtChandraRashi,txtSunRise,txtSunSet,txtDinank;
	 /**
	  * Padding applied to every header and data cell so that columns stay aligned.
	  */
	 int pLeft = 5, pTop = 2, pRight = 5, pBottom = 2;
	/**
	 * Records for the month on screen. getPanchang clears and refills it on each load, and its
	 * index i matches the data row drawn for it.
	 */
	ArrayList< panchang> arrPanchang;

	ProgressDialog progressDialog;
	ImageView header;

	Animation outAnim, inAnim;
	ViewAnimator viewAnimator;
	WebView view;	
	private SimpleGestureFilter detector;

	private Dialog_class dialog;

	// Month titles in the app's custom font; index 12 is the thirteenth entry
	private String[] monthNames = {"OmZodmar", "\\o$~\u00abwdmar", "_mM\u00a9", "E{\u00e0b", "_o", "OyZ", "Owb\u00a1",
			"Am\u00b0J\u00f1Q>", "g\u00dfQ>|~a>", "Am\u00b0\u0160Q>mo~a", "Zmo\u00ech|~a", "Srgo|~a", "Srgo|~a"};

	/**
	 * The order here matters: views are looked up and styled first, then the month is resolved,
	 * and only then is the first load run with the dialog showing.
	 */
	@SuppressLint("SimpleDateFormat")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_third);
		final TextView txtMon=(TextView)findViewById(R.id.txt_month);
		final TextView txtMonthDetail = (TextView)findViewById(R.id.txt_month_detail);
	   final  Button butNext=(Button)findViewById(R.id.button1PanchangNext);
	    final Button butPrv=(Button)findViewById(R.id.button1PanchangPrivous);
	   txtTitleLeft=(TextView)findViewById(R.id.txt_titleleft);
	   txtTitleRight=(TextView)findViewById(R.id.txt_titleright);
	    
	    Button imgPre=(Button)findViewById(R.id.imgbt_prev);
	    Button imgNext=(Button)findViewById(R.id.imgbt_next);
	    progress=(ProgressBar)findViewById(R.id.progressBar1);
		//==========================Panchang =============================================================
	    txtTitleLeft.setTypeface(MainActivity.font);
	    txtTitleRight.setTypeface(MainActivity.font);
		txtTitleLeft.setTextSize(20);
		txtTitleLeft.setTextColor(getResources().getColor(R.color.single_day_text));
		txtTitleLeft.setPadding(10,0,0,0);
		txtTitleRight.setTextSize(20);
		txtTitleRight.setTextColor(getResources().getColor(R.color.single_day_text));
		txtTitleRight.setPadding(0,0,10,0);
		// The dialog is built on the parent activity, so this activity is expected to run inside a
		// host activity.
		progressDialog=new ProgressDialog(ThirdActivity.this.getParent());
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage("Wait...");
		
		txtMon.setTypeface(MainActivity.fontMonth);
		txtMonthDetail.setVisibility(View.VISIBLE);
		// Placeholder label only; it is overwritten below once monthno is known.
		txtMonthDetail.setText("2017");
		txtMonthDetail.setTextSize(MainActivity.monthTitalSize);
		txtMonthDetail.setTypeface(MainActivity.fontMonth);
		txtMonthDetail.setTextColor(getResources().getColor(R.color.header_text));
		txtMon.setTextColor(getResources().getColor(R.color.header_red));
		
		// The "MM" pattern yields a two-digit month such as "03", which parseInt turns into 3.
		Calendar c = Calendar.getInstance();
    	SimpleDateFormat df1 = new SimpleDateFormat("MM");
    	
    	String no= df1.format(c.getTime()); 
    	
    	// The cast only succeeds when the application object is a GlobalVariable; otherwise a
    	// ClassCastException is thrown here.
    	globalVariable=(GlobalVariable) getApplicationContext();
    	// Null when no month has been stored yet. Once the buttons have stored a month, reopening
    	// this screen in the same process resumes at it.
    	String str = globalVariable.getUserMonth();
    	if(str==null)
    	monthno = Integer.parseInt(no);
    	else
    	monthno = Integer.parseInt(str);
    	
	// Month 13 gets a different year label from months 1 to 12, which all share one label.
	if(monthno==13)
	{
		txtMonthDetail.setText("2016");
	}
	else
	{
		txtMonthDetail.setText("2017");
	}
	
	txtMon.setTextSize(MainActivity.monthTitalSize);
	// Subtracting one maps month 1 to index 0 and month 13 to index 12, the last entry of
	// monthNames.
	txtMon.setText(monthNames[monthno - 1]);
	
	header=(ImageView)findViewById(R.id.imageViewTithiselect);
	viewAnimator = (ViewAnimator)findViewById(R.id.viewAnimator2);
	inAnim = AnimationUtils.loadAnimation(this, android.R.anim.slide_out_right);
	outAnim = AnimationUtils.loadAnimation(this, android.R.anim.slide_in_left);
	arrPanchang = new ArrayList<>();
	scH=(HorizontalScrollView) findViewById(R.id.sc_h);
	table = (TableLayout)findViewById(R.id.table);
	// Shown before the first load; getPanchang dismisses it when it finishes building the table.
	progressDialog.show();
	getPanchang(monthno);
	  
		
			// Steps forward with wrap-around: 12 becomes 13, and 13 becomes 1.
			butNext.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					progressDialog.show();
					{
						if(monthno==13)
						{
							monthno=1;
						}
						else 
						{
							monthno++;
						}
						
						// The year label is recomputed after the change, so leaving month 13
						// restores the label shared by months 1 to 12.
						if(monthno==13)
						{
							txtMonthDetail.setText("2016");
						}
						else
						{
							txtMonthDetail.setText("2017");
						}
						txtMon.setText(monthNames[monthno-1]);
						// Stored as a string so that getUserMonth in onCreate can parse it back
						// when the screen is opened again.
						globalVariable.setUserMonth(Integer.toString(monthno));
						
						getPanchang(monthno);
					}
					}
				});
			// Steps back with wrap-around. The decrement runs first, so 1 becomes 0 and is then
			// reset to 13, while 13 simply becomes 12.
			butPrv.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					progressDialog.show();
					{
						
							monthno--;
						if(monthno<=0)
						{
							monthno=13;
						}
						
						
						
						if(monthno==13)
						{
							txtMonthDetail.setText("2016");
						}
						else
						{
							txtMonthDetail.setText("2017");
						}
						txtMon.setText(monthNames[monthno-1]);
						globalVariable.setUserMonth(Integer.toString(monthno));
						getPanchang(monthno);

					}
					
					
				}
			});
		
		  // The image buttons forward to the text buttons through callOnClick, so both sets of
		  // controls run the same month logic. callOnClick needs API 15, which is what the NewApi
		  // suppression is about.
		  imgPre.setOnClickListener(new View.OnClickListener() {
				
				@SuppressLint("NewApi")
				@Override
				public void onClick(View v) {
					butPrv.callOnClick();
				}
			});
		  imgNext.setOnClickListener(new View.OnClickListener()
		  {
			@SuppressLint("NewApi")
			@Override
			public void onClick(View v) {
				butNext.callOnClick();
			}
			    
		  });
	}
	
	 /**
	  * Runs synchronously on the calling thread: database read, list fill and table rebuild all
	  * happen before it returns.
	  */
	 void getPanchang(int month) {
		progress.setVisibility(View.VISIBLE);
		
		// Clearing both first stops rows from the previously shown month from piling up under the
		// new ones.
		table.removeAllViews();
		arrPanchang.clear();
		globalVariable=(GlobalVariable) getApplicationContext();
		// The helper is created anew for each load and closed after the cursor. createDataBase and
		// openDatabase are called in that order before getWritableDatabase.
		DataBaseHelper myDbHelper = new DataBaseHelper(this);
		
			try {
			 	myDbHelper.createDataBase();
				myDbHelper.openDatabase();
				SQLiteDatabase newDB = myDbHelper.getWritableDatabase();
				// The month is compared as a quoted value, so month 5 produces the condition mon
				// ='5'.
				String sql = "select * from Panchang where mon ='"+month+"'";
			    Cursor cur1= newDB.rawQuery(sql, null);
			    
			    // When the query returns no rows, moveToFirst is false: the titles keep their
			    // previous text, arrPanchang stays empty and the table gets only its header row.
			    if(cur1!=null&&cur1.moveToFirst())
				 {
					
					// The left and right titles come from the first row of the month only.
					txtTitleLeft.setText(cur1.getString(cur1.getColumnIndex("lhs")));
					txtTitleRight.setText(cur1.getString(cur1.getColumnIndex("rhs")));
					do{
					// The fourteen column values are passed to panchang in this fixed order. The
					// table below reads them back through the matching getters, column by column.
					arrPanchang.add(new panchang(cur1.getString(cur1.getColumnIndex("eDay")), cur1.getString(cur1.getColumnIndex("Waar")),
											cur1.getString(cur1.getColumnIndex("P_Tithi")),cur1.getString(cur1.getColumnIndex("T_Timings")),
											cur1.getString(cur1.getColumnIndex("Nakshatra")),cur1.getString(cur1.getColumnIndex("N_Timings")),
											cur1.getString(cur1.getColumnIndex("Yog")),cur1.getString(cur1.getColumnIndex("Y_Timing")),
											cur1.getString(cur1.getColumnIndex("Karan")),cur1.getString(cur1.getColumnIndex("K_Timing")),
											cur1.getString(cur1.getColumnIndex("Chandrarashi")),cur1.getString(cur1.getColumnIndex("Sunrise")),
											cur1.getString(cur1.getColumnIndex("Sunset")),cur1.getString(cur1.getColumnIndex("day"))));
					}while(cur1.moveToNext());
				 }
			    cur1.close();
			    myDbHelper.close();
			}
			catch (IOException e) {
				// An IOException from the helper is only printed. The method then goes on to build
				// the table from whatever was loaded, which may be nothing.
				e.printStackTrace();
			}
			
			// The bar's maximum is the record count. For example, 30 records give a range of 0 to
			// 30 for any value published by Progresss.
			progress.setMax(arrPanchang.size());
		 	
		 	//Table ko row add kar row ko cell add kar.
			for (int i = -1; i < arrPanchang.size(); i++) {
				TableRow row = new TableRow(this);
				// The header cells use the larger txtSize1 and a blue text color. Their minimum
				// widths match those of the data cells so that columns line up.
				if(i==-1)
				{
					
					txtDayDate =new TextView(this);
					txtDayDate.setTextSize(txtSize1);
					txtDayDate.setText("°ff.");
					txtDayDate.setTypeface(MainActivity.font);
					txtDayDate.setGravity(Gravity.CENTER);
			        txtDayDate.setPadding(pLeft, pTop, pRight, pBottom);
			        txtDayDate.setBackgroundResource(R.drawable.table_border);
			        txtDayDate.setTextColor(getResources().getColor(R.color.day_blue));
			        // This one cell's minimum width uses txtSize1 (25), while the matching data
			        // cell uses 20.
			        txtDayDate.setMinimumWidth(txtSize1);
			        row.addView(txtDayDate);
			        
			        txtDayName =new TextView(this);
			        txtDayName.setTextSize(txtSize1);
			        txtDayName.setText("½ffS");
			        txtDayName.setTypeface(MainActivity.font);
			        txtDayName.setGravity(Gravity.CENTER);
			        txtDayName.setPadding(pLeft, pTop, pRight, pBottom);
			        txtDayName.setBackgroundResource(R.drawable.table_border);
			        txtDayName.setTextColor(getResources().getColor(R.color.day_blue));
			        txtDayName.setMinimumWidth(35);
			        row.addView(txtDayName);
			        
			        txtTithi =new TextView(this);
			        txtTithi.setTextSize(txtSize1);
			        txtTithi.setText("d°f±fe");
			        txtTithi.setTypeface(MainActivity.font);
			        txtTithi.setGravity(Gravity.CENTER);
			        txtTithi.setPadding(pLeft, pTop, pRight, pBottom);
			        txtTithi.setBackgroundResource(R.drawable.table_border);
			        txtTithi.setTextColor(getResources().getColor(R.color.day_blue));
			        txtTithi.setMinimumWidth(90);
			        row.addView(txtTithi);
			        
			        txtTithiParyat =new TextView(this);
			        txtTithiParyat.setTextSize(txtSize1);
			        txtTithiParyat.setText("°ff.d¸f.´f¹fË°f");
			        txtTithiParyat.setTypeface(MainActivity.font);
			        txtTithiParyat.setGravity(Gravity.CENTER);
			        txtTithiParyat.setPadding(pLeft, pTop, pRight, pBottom);
			        txtTithiParyat.setBackgroundResource(R.drawable.table_border);
			        txtTithiParyat.setTextColor(getResources().getColor(R.color.day_blue));
			        txtTithiParyat.setMinimumWidth(40);
			        row.addView(txtTithiParyat);
			        
			        txtNakshatra =new TextView(this);
			        txtNakshatra.setTextSize(txtSize1);
			        txtNakshatra.setText("\u00b3f\u00c3f\u00c2f");
			        txtNakshatra.setTypeface(MainActivity.font);
			        txtNakshatra.setGravity(Gravity.CENTER);
			        txtNakshatra.setPadding(pLeft, pTop, pRight, pBottom);
			        txtNakshatra.setBackgroundResource(R.drawable.table_border);
			        txtNakshatra.setTextColor(getResources().getColor(R.color.day_blue));
			        txtNakshatra.setMinimumWidth(50);
			        row.addView(txtNakshatra);
			        
			        txtNakshatraParyat =new TextView(this);
			        txtNakshatraParyat.setTextSize(txtSize1);
			        txtNakshatraParyat.setText("°ff.d¸f.´f¹fË°f");
			        txtNakshatraParyat.setTypeface(MainActivity.font);
			        txtNakshatraParyat.setGravity(Gravity.CENTER);
			        txtNakshatraParyat.setPadding(pLeft, pTop, pRight, pBottom);
			        txtNakshatraParyat.setBackgroundResource(R.drawable.table_border);
			        txtNakshatraParyat.setTextColor(getResources().getColor(R.color.day_blue));
			        txtNakshatraParyat.setMinimumWidth(40);
			        row.addView(txtNakshatraParyat);
			        
			        txtYog =new TextView(this);
			        txtYog.setTextSize(txtSize1);
			        txtYog.setText("¹fû¦f");
			        txtYog.setTypeface(MainActivity.font);
			        txtYog.setGravity(Gravity.CENTER);
			        txtYog.setPadding(pLeft, pTop, pRight, pBottom);
			        txtYog.setBackgroundResource(R.drawable.table_border);
			        txtYog.setTextColor(getResources().getColor(R.color.day_blue));
			        txtYog.setMinimumWidth(50);
			        row.addView(txtYog);
			        
			        txtYogParyat =new TextView(this);
			        txtYogParyat.setTextSize(txtSize1);
			        txtYogParyat.setText("°ff.d¸f.´f¹fË°f");
			        txtYogParyat.setTypeface(MainActivity.font);
			        txtYogParyat.setGravity(Gravity.CENTER);
			        txtYogParyat.setPadding(pLeft, pTop, pRight, pBottom);
			        txtYogParyat.setBackgroundResource(R.drawable.table_border);
			        txtYogParyat.setTextColor(getResources().getColor(R.color.day_blue));
			        txtYogParyat.setMinimumWidth(40);
			        row.addView(txtYogParyat);
			        
			        txtKaran =new TextView(this);
			        txtKaran.setTextSize(txtSize1);
			        txtKaran.setText("IYSX\u00aff");
			        txtKaran.setTypeface(MainActivity.font);
			        txtKaran.setGravity(Gravity.CENTER);
			        txtKaran.setPadding(pLeft, pTop, pRight, pBottom);
			        txtKaran.setBackgroundResource(R.drawable.table_border);
			        txtKaran.setTextColor(getResources().getColor(R.color.day_blue));
			        txtKaran.setMinimumWidth(50);
			        row.addView(txtKaran);
			        
			        txtKaranParyat =new TextView(this);
			        txtKaranParyat.setTextSize(txtSize1);
			        txtKaranParyat.setText("°ff.d¸f.´f¹fË°f");
			        txtKaranParyat.setTypeface(MainActivity.font);
			        txtKaranParyat.setGravity(Gravity.CENTER);
			        txtKaranParyat.setPadding(pLeft, pTop, pRight, pBottom);
			        txtKaranParyat.setBackgroundResource(R.drawable.table_border);
			        txtKaranParyat.setTextColor(getResources().getColor(R.color.day_blue));
			        txtKaranParyat.setMinimumWidth(40);
			        row.addView(txtKaranParyat);
			        
			        txtChandraRashi =new TextView(this);
			        txtChandraRashi.setTextSize(txtSize1);
			        txtChandraRashi.setText("\u00a8fa\u00fdi SXfVfe");
			        txtChandraRashi.setTypeface(MainActivity.font);
			        txtChandraRashi.setGravity(Gravity.CENTER);
			        txtChandraRashi.setPadding(pLeft, pTop, pRight, pBottom);
			        txtChandraRashi.setBackgroundResource(R.drawable.table_border);
			        txtChandraRashi.setTextColor(getResources().getColor(R.color.day_blue));
			        txtChandraRashi.setMinimumWidth(90);
			        row.addView(txtChandraRashi);
			        
			        txtSunRise =new TextView(this);
			        txtSunRise.setTextSize(txtSize1);
			        txtSunRise.setText("Àfc¹fûÊQ¹f");
			        txtSunRise.setTypeface(MainActivity.font);
			        txtSunRise.setGravity(Gravity.CENTER);
			        txtSunRise.setPadding(pLeft, pTop, pRight, pBottom);
			        txtSunRise.setBackgroundResource(R.drawable.table_border);
			        txtSunRise.setTextColor(getResources().getColor(R.color.day_blue));
			        txtSunRise.setMinimumWidth(40);
			        row.addView(txtSunRise);
			        
			        txtSunSet =new TextView(this);
			        txtSunSet.setTextSize(txtSize1);
			        txtSunSet.setText("\u00c0fc\u00b9ff\u00ca\u00c0\u00b0f");
			        txtSunSet.setTypeface(MainActivity.font);
			        txtSunSet.setGravity(Gravity.CENTER);
			        txtSunSet.setPadding(pLeft, pTop, pRight, pBottom);
			        txtSunSet.setBackgroundResource(R.drawable.table_border);
			        txtSunSet.setTextColor(getResources().getColor(R.color.day_blue));
			        txtSunSet.setMinimumWidth(40);
			        row.addView(txtSunSet);
			        
			        txtDinank =new TextView(this);
			        txtDinank.setTextSize(txtSize1);
			        txtDinank.setText("dQ³ffaIY");
			        txtDinank.setTypeface(MainActivity.font);
			        txtDinank.setGravity(Gravity.CENTER);
			        txtDinank.setPadding(pLeft, pTop, pRight, pBottom);
			        txtDinank.setBackgroundResource(R.drawable.table_border);
			        txtDinank.setTextColor(getResources().getColor(R.color.day_blue));
			        // This cell is not added to the row inside the branch; the shared addView
			        // after the if/else appends it for both kinds of row.
			        txtDinank.setMinimumWidth(20);
			        
				}else {
					 // Data cells use txtSize and set no text color of their own, unlike the
					 // header cells.
					 txtDayDate=new TextView(this);
			    	 txtDayDate.setTextSize(txtSize);
			    	 // arrPanchang.get(i) is reached only for i from 0 to size - 1, because the -1
			    	 // pass took the header branch.
			    	 txtDayDate.setText(arrPanchang.get(i).getTxtDayDate());
			    	 txtDayDate.setTypeface(MainActivity.font);
			    	 txtDayDate.setGravity(Gravity.CENTER);
			         txtDayDate.setPadding(pLeft, pTop, pRight, pBottom);
			         txtDayDate.setBackgroundResource(R.drawable.table_border);
			         txtDayDate.setMinimumWidth(20);
			         row.addView(txtDayDate);
			         
			         txtDayName=new TextView(this);
			    	 txtDayName.setTextSize(txtSize);
			    	 txtDayName.setText(arrPanchang.get(i).getTxtDayName());
			    	 txtDayName.setTypeface(MainActivity.font);
			    	 txtDayName.setGravity(Gravity.CENTER);
			         txtDayName.setPadding(pLeft, pTop, pRight, pBottom);
			         txtDayName.setBackgroundResource(R.drawable.table_border);
			         txtDayName.setMinimumWidth(35);
			         row.addView(txtDayName);
			         
			         txtTithi=new TextView(this);
			    	 txtTithi.setTextSize(txtSize);
			    	 txtTithi.setText(arrPanchang.get(i).getTxtTithi());
			    	 txtTithi.setTypeface(MainActivity.font);
			    	 txtTithi.setGravity(Gravity.CENTER);
			         txtTithi.setPadding(pLeft, pTop, pRight, pBottom);
			         txtTithi.setBackgroundResource(R.drawable.table_border);
			         txtTithi.setMinimumWidth(90);
			         row.addView(txtTithi);
			         
			         txtTithiParyat=new TextView(this);
			    	 txtTithiParyat.setTextSize(txtSize);
			    	 txtTithiParyat.setText(arrPanchang.get(i).getTxtTithiParyat());
			    	 txtTithiParyat.setTypeface(MainActivity.font);
			    	 txtTithiParyat.setGravity(Gravity.CENTER);
			         txtTithiParyat.setPadding(pLeft, pTop, pRight, pBottom);
			         txtTithiParyat.setBackgroundResource(R.drawable.table_border);
			         txtTithiParyat.setMinimumWidth(40);
			         row.addView(txtTithiParyat);
			         
			         txtNakshatra=new TextView(this);
			    	 txtNakshatra.setTextSize(txtSize);
			    	 txtNakshatra.setText(arrPanchang.get(i).getTxtNakshatra());
			    	 txtNakshatra.setTypeface(MainActivity.font);
			    	 txtNakshatra.setGravity(Gravity.CENTER);
			         txtNakshatra.setPadding(pLeft, pTop, pRight, pBottom);
			         txtNakshatra.setBackgroundResource(R.drawable.table_border);
			         txtNakshatra.setMinimumWidth(50);
			         row.addView(txtNakshatra);
			         
			         txtNakshatraParyat=new TextView(this);
			    	 txtNakshatraParyat.setTextSize(txtSize);
			    	 txtNakshatraParyat.setText(arrPanchang.get(i).getTxtNakshatraParyat());
			    	 txtNakshatraParyat.setTypeface(MainActivity.font);
			    	 txtNakshatraParyat.setGravity(Gravity.CENTER);
			         txtNakshatraParyat.setPadding(pLeft, pTop, pRight, pBottom);
			         txtNakshatraParyat.setBackgroundResource(R.drawable.table_border);
			         txtNakshatraParyat.setMinimumWidth(40);
			         row.addView(txtNakshatraParyat);
			         
			         txtYog=new TextView(this);
			    	 txtYog.setTextSize(txtSize);
			    	 txtYog.setText(arrPanchang.get(i).getTxtYog());
			    	 txtYog.setTypeface(MainActivity.font);
			    	 txtYog.setGravity(Gravity.CENTER);
			         txtYog.setPadding(pLeft, pTop, pRight, pBottom);
			         txtYog.setBackgroundResource(R.drawable.table_border);
			         txtYog.setMinimumWidth(50);
			         row.addView(txtYog);
			         
			         txtYogParyat=new TextView(this);
			    	 txtYogParyat.setTextSize(txtSize);
			    	 txtYogParyat.setText(arrPanchang.get(i).getTxtYogParyat());
			    	 txtYogParyat.setTypeface(MainActivity.font);
			    	 txtYogParyat.setGravity(Gravity.CENTER);
			         txtYogParyat.setPadding(pLeft, pTop, pRight, pBottom);
			         txtYogParyat.setBackgroundResource(R.drawable.table_border);
			         txtYogParyat.setMinimumWidth(40);
			         row.addView(txtYogParyat);
			         
			         txtKaran=new TextView(this);
			    	 txtKaran.setTextSize(txtSize);
			    	 txtKaran.setText(arrPanchang.get(i).getTxtKaran());
			    	 txtKaran.setTypeface(MainActivity.font);
			    	 txtKaran.setGravity(Gravity.CENTER);
			         txtKaran.setPadding(pLeft, pTop, pRight, pBottom);
			         txtKaran.setBackgroundResource(R.drawable.table_border);
			         txtKaran.setMinimumWidth(50);
			         row.addView(txtKaran);
			         
			         txtKaranParyat=new TextView(this);
			    	 txtKaranParyat.setTextSize(txtSize);
			    	 txtKaranParyat.setText(arrPanchang.get(i).getTxtKaranParyat());
			    	 txtKaranParyat.setTypeface(MainActivity.font);
			    	 txtKaranParyat.setGravity(Gravity.CENTER);
			         txtKaranParyat.setPadding(pLeft, pTop, pRight, pBottom);
			         txtKaranParyat.setBackgroundResource(R.drawable.table_border);
			         txtKaranParyat.setMinimumWidth(40);
			         row.addView(txtKaranParyat);
			         
			         txtChandraRashi=new TextView(this);
			    	 txtChandraRashi.setTextSize(txtSize);
			    	 txtChandraRashi.setText(arrPanchang.get(i).getTxtChandraRashi());
			    	 txtChandraRashi.setTypeface(MainActivity.font);
			    	 txtChandraRashi.setGravity(Gravity.CENTER);
			         txtChandraRashi.setPadding(pLeft, pTop, pRight, pBottom);
			         txtChandraRashi.setBackgroundResource(R.drawable.table_border);
			         txtChandraRashi.setMinimumWidth(90);
			         row.addView(txtChandraRashi);
			         
			         txtSunRise=new TextView(this);
			    	 txtSunRise.setTextSize(txtSize);
			    	 txtSunRise.setText(arrPanchang.get(i).getTxtSunRise());
			    	 txtSunRise.setTypeface(MainActivity.font);
			    	 txtSunRise.setGravity(Gravity.CENTER);
			         txtSunRise.setPadding(pLeft, pTop, pRight, pBottom);
			         txtSunRise.setBackgroundResource(R.drawable.table_border);
			         txtSunRise.setMinimumWidth(40);
			         row.addView(txtSunRise);
			         
			         txtSunSet=new TextView(this);
			    	 txtSunSet.setTextSize(txtSize);
			    	 txtSunSet.setText(arrPanchang.get(i).getTxtSunSet());
			    	 txtSunSet.setTypeface(MainActivity.font);
			    	 txtSunSet.setGravity(Gravity.CENTER);
			         txtSunSet.setPadding(pLeft, pTop, pRight, pBottom);
			         txtSunSet.setBackgroundResource(R.drawable.table_border);
			         txtSunSet.setMinimumWidth(40);
			         row.addView(txtSunSet);
			         
			         txtDinank=new TextView(this);
			    	 txtDinank.setTextSize(txtSize);
			    	 txtDinank.setText(arrPanchang.get(i).getTxtDinank());
			    	 txtDinank.setTypeface(MainActivity.font);
			    	 txtDinank.setGravity(Gravity.CENTER);
			         txtDinank.setPadding(pLeft, pTop, pRight, pBottom);
			         txtDinank.setBackgroundResource(R.drawable.table_border);
			         txtDinank.setMinimumWidth(20);
				}		    	 
		    	 // Adding the last cell after the branch keeps every row, header included, at
		    	 // fourteen cells.
		    	 row.addView(txtDinank);
		    	 table.addView(row);

			
		}
			// Hides the inline spinner and dismisses the dialog shown by onCreate or the month
			// buttons once the table is complete.
			progress.setVisibility(View.GONE);
			progressDialog.dismiss();
		}
    	
		/**
		 * doInBackground publishes the current progressValue, and onProgressUpdate, which runs on
		 * the UI thread, applies it to the progress bar.
		 */
		class Progresss extends AsyncTask<String, Integer, String>
	    {
	    @Override
	    protected String doInBackground(String... params) {
	    publishProgress(progressValue);
	    return null;
	    }

	    @Override
	    protected void onProgressUpdate(Integer... values) {
	    super.onProgressUpdate(values);
	    // values[0] is the single value published by doInBackground.
	    progress.setProgress(values[0]);
	    }
	    
	    }
}
