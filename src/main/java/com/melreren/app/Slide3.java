/*
 * Shows a month's list of entries read from the bhavishya table and lets the user move between
 * months. onCreate takes the month from the stored user month in GlobalVariable, or from the
 * device's calendar month when none is stored. It then titles the header, loads the matching rows
 * into a BhavishyaAdapter and wires the buttons. Each month change writes the new month back to
 * GlobalVariable and asks the parent AnimatedActivity to start a new Slide3, which reads that
 * stored month in its own onCreate; buttons and horizontal flings share this path. The activity
 * therefore relies on being hosted by an AnimatedActivity and on GlobalVariable being the
 * application context.
 */
package com.melreren.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.telnotia.adapter.BhavishyaAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class Slide3 extends Activity{

    ListView lst;
    /**
     * Receives twelve strings per matching row, in the fixed column order read below, and is
     * handed to the adapter as filled.
     */
    ArrayList<String> bhavishyarr = new ArrayList<>();
    int[] bhavishyaimage;
    Animation outAnim, inAnim;
    private GestureDetector gestureDetector;
    View.OnTouchListener gestureListener;
    GlobalVariable globalVariable;
    ViewAnimator viewAnimator;
    /**
     * Month being shown, 1 to 12; set in onCreate and changed by the prev/next buttons just before
     * the activity is restarted.
     */
    int monthno;
    TextView txtleft1;
    ImageView header;
    ProgressDialog progressDialog;
    WebView view;

    @SuppressLint({ "SimpleDateFormat", "CutPasteId" })
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.bhavishya);
        lst = (ListView) findViewById(R.id.lnr_bhavishya);

        //Gesture Detection
        gestureDetector = new GestureDetector(this, new MyGestureDetector());

        // Forwards every touch on the list to the gesture detector so flings reach
        // MyGestureDetector.onFling; since every callback there returns false, the touch is
        // reported unhandled and the list still scrolls and takes taps.
        gestureListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        };
        lst.setOnTouchListener(gestureListener);

        TextView txtMon = (TextView) findViewById(R.id.txt_month);

        TextView txtLeft = (TextView) findViewById(R.id.txt_right1);
        TextView txtMonthDetail = (TextView) findViewById(R.id.txt_month_detail);
        Button imgPre = (Button) findViewById(R.id.imgbt_prev);
        Button imgNext = (Button) findViewById(R.id.imgbt_next);
        LinearLayout layout = (LinearLayout) findViewById(R.id.lnr_month);

        //set month detail
        txtMonthDetail.setVisibility(View.VISIBLE);
        txtMonthDetail.setText("2017");
        txtMonthDetail.setTextSize(MainActivity.monthTitalSize);
        txtMonthDetail.setTypeface(MainActivity.fontMonth);
        txtMonthDetail.setTextColor(getResources().getColor(R.color.header_text));

        //set month name
        txtMon.setTextColor(getResources().getColor(R.color.header_red));

        // The device month is formatted as two digits, e.g. March gives "03", which parseInt turns
        // into 3; a stored user month, when present, takes precedence and must be a numeric
        // string.
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df1 = new SimpleDateFormat("MM");
        String no=df1.format(c.getTime());
        String str=((GlobalVariable) getApplicationContext()).getUserMonth();
        if (str==null)
            monthno=Integer.parseInt(no);
        else
            monthno=Integer.parseInt(str);

        txtMon.setTextSize(MainActivity.monthTitalSize);
        // monthNames is indexed from 0, so month 3 reads monthNames[2].
        txtMon.setText(monthNames[monthno-1]);

        txtMon.setTypeface(MainActivity.fontMonth);

        txtLeft.setVisibility(View.VISIBLE);
        txtLeft.setText("  SXfVfe \u00b7fd\u00bdf\u00bf\u00b9f");
        txtLeft.setTypeface(MainActivity.font);
        txtLeft.setBackgroundResource(R.color.header_title);
        txtLeft.setTextColor(getResources().getColor(R.color.header_text));
        txtLeft.setTextSize(26);

        // The label is styled and then hidden, so it takes no space in the header.
        txtLeft.setVisibility(View.GONE);

        // Looked up by the same id as txtLeft, so this is the same view object, only given the
        // font and size again.
        txtleft1 = (TextView) findViewById(R.id.txt_right1);
        txtleft1.setTypeface(MainActivity.font);
        txtleft1.setTextSize(26);

        RelativeLayout.LayoutParams layoutbutton1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutbutton1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutbutton1.addRule(RelativeLayout.CENTER_VERTICAL);
        txtLeft.setLayoutParams(layoutbutton1);
        // Read Data from database

        globalVariable=(GlobalVariable)getApplicationContext();

        header=(ImageView)findViewById(R.id.imageheaderbhavishya);
        if(monthno==0)
            monthno=1;
        // The database is opened on each creation, and cursor and helper are closed once the list
        // is filled, so nothing stays open across the restart that every month change triggers.
        DataBaseHelper dataBaseHelper=new DataBaseHelper(Slide3.this);
        SQLiteDatabase newDB = dataBaseHelper.getWritableDatabase();
        String sql="select * from bhavishya where Month=?";
        // The filter takes monthno, the month shown, so with no stored month it is the calendar
        // month.
        Cursor cur1 =  newDB.rawQuery(sql, new String[]{String.valueOf(monthno)});
        if (cur1!=null) {
            // Each row adds twelve strings, columns mesh through meen in this order, so one row
            // for the month gives the adapter twelve items, position 0 from mesh and 11 from meen;
            // a second matching row would append twelve more.
            if  (cur1.moveToFirst()) {
                do {
                    String bi1=cur1.getString(cur1.getColumnIndex("mesh"));
                    bhavishyarr.add(bi1);
                    String bi2=cur1.getString(cur1.getColumnIndex("vrishabh"));
                    bhavishyarr.add(bi2);
                    String bi3=cur1.getString(cur1.getColumnIndex("mithun"));
                    bhavishyarr.add(bi3);
                    String bi4=cur1.getString(cur1.getColumnIndex("kark"));
                    bhavishyarr.add(bi4);
                    String bi5=cur1.getString(cur1.getColumnIndex("sinh"));
                    bhavishyarr.add(bi5);
                    String bi6=cur1.getString(cur1.getColumnIndex("kanya"));
                    bhavishyarr.add(bi6);
                    String bi7=cur1.getString(cur1.getColumnIndex("tul"));
                    bhavishyarr.add(bi7);
                    String bi8=cur1.getString(cur1.getColumnIndex("vrishchik"));
                    bhavishyarr.add(bi8);
                    String bi9=cur1.getString(cur1.getColumnIndex("dhanu"));
                    bhavishyarr.add(bi9);
                    String bi10=cur1.getString(cur1.getColumnIndex("makar"));
                    bhavishyarr.add(bi10);
                    String bi11=cur1.getString(cur1.getColumnIndex("kumbh"));
                    bhavishyarr.add(bi11);
                    String bi12=cur1.getString(cur1.getColumnIndex("meen"));
                    bhavishyarr.add(bi12);
                } while (cur1.moveToNext());
            }
        }
        cur1.close();
        dataBaseHelper.close();
        // Built only after the cursor loop, so the adapter receives the complete list.
        BhavishyaAdapter adapter=new BhavishyaAdapter(Slide3.this, bhavishyarr);
        lst.setAdapter(adapter);
        Button butPrv = (Button) findViewById(R.id.butBhPrv);
        butPrv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Steps back one month with wrap, e.g. 1 becomes 0 and then 12; the value is
                // stored as a string so the new Slide3 reads it through getUserMonth.
                monthno--;
                if(monthno<=0)
                    monthno=12;
                globalVariable.setUserMonth(Integer.toString(monthno));
                AnimatedActivity pActivity = (AnimatedActivity)getParent();
                // Starts a new Slide3 inside the parent's "FirstTab" group; it is the new
                // instance's onCreate that loads the stored month, not this one.
                pActivity.startChildActivityRight("FirstTab",new Intent(Slide3.this,Slide3.class));
            }
        });
        Button butNext = (Button) findViewById(R.id.butBhavNext);
        butNext.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Wraps forward, so 12 becomes 1 and 5 becomes 6.
                if(monthno >= 12){
                    monthno = 1;
                }else{
                    monthno++;
                }
                globalVariable.setUserMonth(Integer.toString(monthno));
                AnimatedActivity pActivity = (AnimatedActivity)getParent();
                pActivity.startChildActivityLeft("FirstTab",new Intent(Slide3.this,Slide3.class));
            }
        });

        Button but1 = (Button) findViewById(R.id.butmonthgrid);
        but1.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ShowToast")
            @Override
            public void onClick(View v) {
                AnimatedActivity pActivity = (AnimatedActivity)getParent();
                pActivity.startChildActivity("FirstTab",new Intent(Slide3.this,MonthGrid.class));

            }
        });
        Button but2 = (Button) findViewById(R.id.butgotoday);
        but2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the stored date to null before opening FisrtActivity in the same tab group;
                // the stored user month is left as it is.
                globalVariable.setdate(null);
                AnimatedActivity pActivity = (AnimatedActivity)getParent();
                pActivity.startChildActivity("FirstTab",new Intent(Slide3.this,FisrtActivity.class));
            }
        });
        imgPre.setOnClickListener(new View.OnClickListener() {

            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                // Delegates to the lower previous button so both controls share one month-change
                // path.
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

    private String[] monthNames = {
            "OmZodmar", "\\o$~\u00abwdmar", "_mM\u00a9",
            "E{\u00e0b", "_o", "OyZ",
            "Owb\u00a1", "Am\u00b0J\u00f1Q>", "g\u00dfQ>|~a>",
            "Am\u00b0\u0160Q>mo~a", "Zmo\u00ech|~a", "Srgo|~a",
            "Srgo|~a"};
    /**
     * Back opens MainActivity and finishes this screen, then still passes the key on to the
     * default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            Intent ints = new Intent(Slide3.this,MainActivity.class);
            startActivity(ints);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Turns horizontal flings on the list into month changes; every callback returns false so the
     * list's own touch handling continues.
     */
    class MyGestureDetector implements SimpleOnGestureListener, GestureDetector.OnGestureListener{

        @Override
        public boolean onDown(MotionEvent e) {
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
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {

        }

        /**
         * A fling counts only when horizontal travel outweighs vertical and both horizontal
         * distance and horizontal speed exceed 100. E.g. start x=400, end x=250, vertical travel
         * 30, velocityX=-800: 150 and 800 both pass, so it is a right-to-left swipe and the next
         * month opens. Any exception is swallowed and false is returned.
         */
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            try{//right to left swipe
                float diffY = e2.getY() - e1.getY();
                float diffX = e2.getX() - e1.getX();
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if (e1.getX() - e2.getX() > 100 && Math.abs(velocityX) > 100) {
                        // Steps from monthno, the month shown, even when no month is stored.
                        int dt=monthno;
                        if(dt+1>=13){
                            globalVariable.setUserMonth("1");
                        }
                        else
                            globalVariable.setUserMonth(""+(dt+1));
                        AnimatedActivity pActivity = (AnimatedActivity)getParent();
                        pActivity.startChildActivityLeft("FirstTab",new Intent(Slide3.this,Slide3.class));
                    } else if (e2.getX() - e1.getX() > 100 && Math.abs(velocityX) > 100) {
                        int dt=monthno;
                        if(dt-1==0){
                            globalVariable.setUserMonth("12");
                        }
                        else
                            globalVariable.setUserMonth(""+(dt-1));
                        AnimatedActivity pActivity = (AnimatedActivity)getParent();
                        pActivity.startChildActivityRight("FirstTab",new Intent(Slide3.this,Slide3.class));
                    }
                }
            }catch (Exception e) {
            }
            return false;
        }

    }
}
