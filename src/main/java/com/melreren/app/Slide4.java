/*
 * Shows, for the stored month, a title value and a grid of city names read from the
 * sankashti_chandra_uday table. onCreate reads the month from GlobalVariable, queries every row
 * for it into ShubhDivasParser objects, sets the title from the first record and lays the cities
 * out three to a row inside lnrRow. Month changes come only from horizontal swipes on the scroll
 * view, which store the new month in GlobalVariable and ask the parent AnimatedActivity to start a
 * new Slide4 that repeats this load. The stored month has to be set to a numeric string from 1 to
 * 12 before this screen opens.
 */
package com.melreren.app;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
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

public class Slide4 extends Activity {

    TextView txtTitle,tv,txtDetail,tv1,tv2;
    /**
     * Filled in query order; index 0 supplies the title and every entry becomes a grid cell.
     */
    ArrayList<ShubhDivasParser> arrShubhdivas ;
    GlobalVariable globalVariable;
    public String formattedDate;
    /**
     * Container that receives one horizontal LinearLayout per row of up to three city cells.
     */
    LinearLayout lnrRow;
    ScrollView sv;
    private GestureDetector gestureDetector;
    View.OnTouchListener gestureListener;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.slide1);

        lnrRow = (LinearLayout) findViewById(R.id.lnr_row);
        txtTitle = (TextView) findViewById(R.id.txt_titlel);
        txtDetail = (TextView) findViewById(R.id.txt_detail);
        findViewById(R.id.li_pri).setVisibility(View.GONE);
        // Gesture detection
        gestureDetector = new GestureDetector(this, new MyGestureDetector());
        // Touches on the scroll view pass through the gesture detector; since its callbacks return
        // false, scrolling keeps working.
        gestureListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        };
        sv = (ScrollView) findViewById(R.id.sc_v);
        sv.setOnTouchListener(gestureListener);

        TextView txtMon = (TextView) findViewById(R.id.txt_month);

        TextView txtLeft = (TextView) findViewById(R.id.txt_right1);
        TextView txtMonthDetail = (TextView) findViewById(R.id.txt_month_detail);
        Button imgPre = (Button) findViewById(R.id.imgbt_prev);
        Button imgNext = (Button) findViewById(R.id.imgbt_next);
        LinearLayout lnr_title = (LinearLayout) findViewById(R.id.lnr_month);

        // set month detail
        txtMonthDetail.setVisibility(View.VISIBLE);
        txtMonthDetail.setText("2017");
        txtMonthDetail.setTextSize(MainActivity.monthTitalSize);
        txtMonthDetail.setTypeface(MainActivity.fontMonth);
        txtMonthDetail.setTextColor(getResources().getColor(
                R.color.header_text));

        // set month name
        txtMon.setTextColor(getResources().getColor(R.color.header_red));

        globalVariable = (GlobalVariable) getApplicationContext();

        // Hidden because this screen changes month only through swipes.
        imgPre.setVisibility(View.GONE);
        imgNext.setVisibility(View.GONE);

        txtMon.setTextSize(MainActivity.monthTitalSize);
        // The stored month is 1-based, e.g. "4" selects monthNames[3]; a null or non-numeric value
        // makes parseInt throw here.
        txtMon.setText(monthNames[Integer.parseInt(globalVariable
                .getUserMonth()) - 1]);

        txtMon.setTypeface(MainActivity.fontMonth);

        txtLeft.setVisibility(View.VISIBLE);
        txtLeft.setText("  \u00c0faIY\u00e1XX \u00a8f\u00b0fb\u00b1fe\u00ca \u00a8fa\u00fdifZQ\u00b9f");
        txtLeft.setTypeface(MainActivity.font);
        txtLeft.setBackgroundResource(R.color.header_title);
        txtLeft.setTextColor(getResources().getColor(R.color.header_text));
        txtLeft.setTextSize(26);

        RelativeLayout.LayoutParams layoutbutton1 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        layoutbutton1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutbutton1.addRule(RelativeLayout.CENTER_VERTICAL);
        txtLeft.setLayoutParams(layoutbutton1);

        // Right-aligns the month block in the header while the title label sits on the left.
        RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layout.addRule(RelativeLayout.CENTER_VERTICAL);
        lnr_title.setLayoutParams(layout);

        LinearLayout.LayoutParams layoutbutton = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        txtMon.setLayoutParams(layoutbutton);
        txtMon.setPadding(0, 0, 10, 0);

        // Read Data from database
        arrShubhdivas = new ArrayList<ShubhDivasParser>();
        DataBaseHelper dataBaseHelper = new DataBaseHelper(this);
        try {

            // createDataBase and openDatabase run before getWritableDatabase; an IOException from
            // either skips the query and leaves arrShubhdivas empty.
            dataBaseHelper.createDataBase();
            dataBaseHelper.openDatabase();

            SQLiteDatabase newDB = dataBaseHelper.getWritableDatabase();
            String sql = "select * from sankashti_chandra_uday where month = ?";

            // The month string from GlobalVariable is passed as the bound argument as it is.
            Cursor cur1 = newDB.rawQuery(sql, new String[]{String.valueOf(globalVariable.getUserMonth())});
            if (cur1 != null) {
                if (cur1.moveToFirst()) {
                    do {
                        // Each row becomes one entry holding its city and date_time columns.
                        arrShubhdivas
                                .add(new ShubhDivasParser(cur1.getString(cur1
                                        .getColumnIndex("city")), cur1
                                        .getString(cur1
                                                .getColumnIndex("date_time"))));
                    } while (cur1.moveToNext());
                }
            }
            cur1.close();
            dataBaseHelper.close();


        } catch (IOException e) {
            e.printStackTrace();
        }
        txtTitle.setTypeface(MainActivity.font);
        txtDetail.setTypeface(MainActivity.font);

        try {
            // With no rows for the month, get(0) throws, the catch prints the trace, and the title
            // keeps what the layout gave it, without the size, colour and padding set below.
            txtTitle.setText(arrShubhdivas.get(0).getTime());
            txtTitle.setTypeface(MainActivity.font);
            txtTitle.setTextSize(25);
            txtTitle.setTextColor(getResources().getColor(
                    R.color.single_day_text));
            txtTitle.setPadding(25, 0, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //		Dynamic row layout

        int setTo = 0;
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Every cell gets weight 1 inside its row.
        param.weight = 1.0f;
        LinearLayout lnrR = new LinearLayout(this);
        lnrR.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams LLParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lnrR.setLayoutParams(LLParams);
        // Example with 7 cities: rows are attached at i=2 and i=5, and the last-item check at i=6
        // attaches a third row holding one cell. With no cities the loop does not run and nothing
        // is attached.
        for (int i = 0; i < arrShubhdivas.size(); i++) {
            setTo++;
            tv = new TextView(this);
            tv.setText(arrShubhdivas.get(i).getCity());
            tv.setLayoutParams(param);
            tv.setGravity(Gravity.CENTER_HORIZONTAL);
            tv.setTextSize(20);
            tv.setBackgroundResource(R.drawable.table_border);
            tv.setTypeface(MainActivity.font);
            lnrR.addView(tv);

            if (setTo == 3) {
                setTo = 0;
                try {
                    lnrRow.addView(lnrR);
                    lnrR = new LinearLayout(this);
                    lnrR.setOrientation(LinearLayout.HORIZONTAL);
                    LinearLayout.LayoutParams LLParams1 = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.FILL_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    lnrR.setLayoutParams(LLParams1);
                } catch (Exception e) {
                    // If attaching fails, every row built so far is removed and a log entry is
                    // written; the loop carries on.
                    lnrRow.removeAllViews();
                    Log.e("Row", "here");
                }

            }
            // Attaches the partly filled final row; without this check a last row of one or two
            // cells would never be shown.
            if (arrShubhdivas.size() == i + 1) {
                setTo = 0;
                lnrRow.addView(lnrR);

            }
        }

    }

    private String[] monthNames = {"OmZodmar", "\\o$~\u00abwdmar", "_mM\u00a9",
            "E{\u00e0b", "_o", "OyZ", "Owb\u00a1", "Am\u00b0J\u00f1Q>", "g\u00dfQ>|~a>",
            "Am\u00b0\u0160Q>mo~a", "Zmo\u00ech|~a", "Srgo|~a", "Srgo|~a"};

    /**
     * Turns horizontal flings into month changes; the checks match Slide3, but the current month
     * is read from GlobalVariable rather than from a field.
     */
    class MyGestureDetector implements SimpleOnGestureListener,
            GestureDetector.OnGestureListener {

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
        public boolean onScroll(MotionEvent e1, MotionEvent e2,
                                float distanceX, float distanceY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {

        }

        /**
         * Requires more horizontal than vertical travel, and more than 100 of both horizontal
         * distance and horizontal speed. E.g. a right-to-left swipe with stored month "12": dt+1
         * is 13, so "1" is stored and a new Slide4 starts through startChildActivityLeft.
         * Exceptions, including parseInt failures, are swallowed and false is returned.
         */
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                               float velocityY) {
            try {// right to left swipe
                float diffY = e2.getY() - e1.getY();
                float diffX = e2.getX() - e1.getX();
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if (e1.getX() - e2.getX() > 100
                            && Math.abs(velocityX) > 100) {
                        int dt = Integer.parseInt(globalVariable.getUserMonth());
                        if (dt + 1 >= 13) {
                            globalVariable.setUserMonth("1");
                        } else
                            globalVariable.setUserMonth("" + (dt + 1));
                        AnimatedActivity pActivity = (AnimatedActivity) getParent();
                        pActivity.startChildActivityLeft("FirstTab",
                                new Intent(Slide4.this, Slide4.class));
                    } else if (e2.getX() - e1.getX() > 100
                            && Math.abs(velocityX) > 100) {
                        // Left-to-right: month 1 becomes "12", any other month drops by one.
                        int dt = Integer.parseInt(globalVariable.getUserMonth());
                        if (dt - 1 == 0) {
                            globalVariable.setUserMonth("12");
                        } else
                            globalVariable.setUserMonth("" + (dt - 1));
                        AnimatedActivity pActivity = (AnimatedActivity) getParent();
                        pActivity.startChildActivityRight("FirstTab",
                                new Intent(Slide4.this, Slide4.class));
                    }
                }
            } catch (Exception e) {

            }
            return false;
        }

    }

}
