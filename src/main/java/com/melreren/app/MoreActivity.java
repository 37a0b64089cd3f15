/*
 * Builds the "More" tab screen by hiding the month navigation parts of its layout and wiring
 * images and labels to other screens. The tithi and setting entries can each be reached from both
 * an image and a text label, and they ask the parent AnimatedActivity group to start ThitiView or
 * Setting under the id "Fivthtab". The today and month-grid buttons use the id "firsttab" instead.
 * One image opens an external store listing outside the group.
 */
package com.melreren.app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * This Activity initializes the "More" tab.
 * Contains Setting and Tithi entries.
 */
public class MoreActivity extends Activity {
    /**
     * Hosting group, set in onCreate; the today and grid buttons use it, while the other handlers
     * fetch the parent again.
     */
    AnimatedActivity pActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        // The cast requires this screen to run inside an AnimatedActivity group.
        pActivity = (AnimatedActivity) getParent();
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat df1 = new SimpleDateFormat("MM");
        String no = df1.format(cal.getTime());
        // Current month as 1 to 12, e.g. "07" parses to 7.
        int imonth = Integer.parseInt(no);
        ImageView view = (ImageView) findViewById(R.id.imageView1headerMore);
        // The layout's menu area, month title and detail, and previous and next buttons are all
        // hidden, so no month navigation shows on this screen.
        LinearLayout lnr_title = (LinearLayout) findViewById(R.id.lnr_hamburger);
        lnr_title.setVisibility(View.GONE);
        TextView txtMon = (TextView) findViewById(R.id.txt_month);
        TextView txtMonthDetail = (TextView) findViewById(R.id.txt_month_detail);
        Button imgPre = (Button) findViewById(R.id.imgbt_prev);
        Button imgNext = (Button) findViewById(R.id.imgbt_next);
        txtMonthDetail.setVisibility(View.GONE);
        txtMon.setVisibility(View.GONE);
        imgPre.setVisibility(View.GONE);
        imgNext.setVisibility(View.GONE);
        ImageView imgApp = (ImageView) findViewById(R.id.imageapp);
        imgApp.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // An ACTION_VIEW intent with a web URI is started directly from this activity
                // rather than through the group, so another app handles it; if no app can handle
                // it, the platform throws ActivityNotFoundException.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri
                        .parse("https://play.google.com/store/apps/details?id=com.lokmat.app&hl=en"));
                startActivity(intent);
            }
        });

        ImageView img1 = (ImageView) findViewById(R.id.imageView1spalsh);
        // This image and the tithi label below open the same screen with identical intents.
        img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnimatedActivity pActivity = (AnimatedActivity) getParent();
                Intent intent = new Intent(MoreActivity.this, ThitiView.class);
                // FLAG_ACTIVITY_CLEAR_TOP is set on the intent handed to the group, so its effect
                // depends on how startChildActivity starts the child.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                pActivity.startChildActivity("Fivthtab", intent);
            }
        });

        TextView tithi = (TextView) findViewById(R.id.textView1tithi);
        tithi.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AnimatedActivity pActivity = (AnimatedActivity) getParent();
                Intent intent = new Intent(MoreActivity.this, ThitiView.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                pActivity.startChildActivity("Fivthtab", intent);
            }
        });

        ImageView img2 = (ImageView) findViewById(R.id.imageView2);
        // Setting is wired the same way: this image and the setting label both start it under
        // "Fivthtab".
        img2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AnimatedActivity pActivity = (AnimatedActivity) getParent();
                Intent intent = new Intent(MoreActivity.this, Setting.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                pActivity.startChildActivity("Fivthtab", intent);
            }
        });

        TextView setting = (TextView) findViewById(R.id.textView2setting);
        setting.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AnimatedActivity pActivity = (AnimatedActivity) getParent();
                Intent intent = new Intent(MoreActivity.this, Setting.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                pActivity.startChildActivity("Fivthtab", intent);
            }
        });
        Button today = (Button) findViewById(R.id.butToday);
        today.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ((GlobalVariable) getApplicationContext()).setdate(null);
                // As with MonthGrid's goto button, the stored date is cleared before FisrtActivity
                // starts, but the id here is "firsttab" in lower case, which startChildActivity
                // sees as a different string from MonthGrid's "FirstTab".
                Intent intent = new Intent(MoreActivity.this, FisrtActivity.class);
                pActivity.startChildActivity("firsttab", intent);
            }
        });
        Button monthgrid = (Button) findViewById(R.id.butgrid);
        monthgrid.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // No month is stored before MonthGrid opens, so it uses the month last stored by
                // its buttons, or the current month if none is stored.
                Intent intent = new Intent(MoreActivity.this, MonthGrid.class);
                pActivity.startChildActivity("firsttab", intent);
            }
        });

    }
}
