/*
 * Shows twelve month buttons inside an AnimatedActivity group. On creation it takes the month
 * stored in the application-wide GlobalVariable, or the device's current month when none is
 * stored. Each month button stores its two-digit month string in GlobalVariable and asks the
 * parent group to start Activity4 under the id "FirstTab". The intent carries no extras, so the
 * month travels only through that shared state. Another button sets the stored date to null and
 * opens FisrtActivity the same way, and the back key is intercepted with an exit confirmation.
 */
package com.melreren.app;

import android.app.ActivityGroup;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * The deprecation warning is suppressed because the class extends ActivityGroup, a deprecated
 * platform class.
 */
@SuppressWarnings("deprecation")
public class MonthGrid extends ActivityGroup {
    ImageView header;
    /**
     * Application-wide state shared with other screens; the month buttons write the selected month
     * here and onCreate reads it back.
     */
    GlobalVariable global;
    /**
     * Month as 1 to 12, taken from the stored month if one is set, otherwise from the device's
     * current month.
     */
    int monthno;
    /**
     * Hosting group activity; every navigation from this screen is handed to its
     * startChildActivity.
     */
    AnimatedActivity pActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title bar must be removed before setContentView, or the platform rejects the feature
        // request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_month_grid);
        // The cast holds only when the application class is GlobalVariable; otherwise it throws
        // ClassCastException.
        global = (GlobalVariable) getApplicationContext();
        // getParent returns the activity that embeds this one, so this screen must be started
        // inside an AnimatedActivity group.
        pActivity = (AnimatedActivity) getParent();

        Calendar c = Calendar.getInstance();
        // The "MM" pattern yields a zero-padded month, e.g. March gives "03", which parseInt turns
        // into 3.
        SimpleDateFormat df1 = new SimpleDateFormat("MM");
        String no = df1.format(c.getTime());
        String userMonth = global.getUserMonth();
        // A null stored month means none has been picked yet, so the current month is used.
        if (userMonth == null) {
            monthno = Integer.parseInt(no);
        } else {
            // A stored month such as "11" parses to 11; the stored string must hold decimal digits
            // or parseInt throws.
            monthno = Integer.parseInt(userMonth);
        }

        header = (ImageView) findViewById(R.id.imageViewTithiselect);
        Button but2goto = (Button) findViewById(R.id.button1gotodategrid);
        but2goto.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The intent carries no date, so the stored date in GlobalVariable is set to null
                // before FisrtActivity starts.
                global.setdate(null);
                Intent intent = new Intent(MonthGrid.this, FisrtActivity.class);
                // Started under the id "FirstTab", the same id the month buttons use.
                pActivity.startChildActivity("FirstTab", intent);
            }
        });

        Button but1 = (Button) findViewById(R.id.buGuru);
        but1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The stored value has the same two-digit form as the "MM" value, so reopening
                // this grid parses "01" back to 1.
                global.setUserMonth("01");
                Intent intent = new Intent(MonthGrid.this, Activity4.class);
                pActivity.startChildActivity("FirstTab", intent);
            }
        });

        Button but2 = (Button) findViewById(R.id.button2NextDAy);
        but2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored string, not the button id, decides the month: button2NextDAy stores
                // "02".
                global.setUserMonth("02");
                Intent intent = new Intent(MonthGrid.this, Activity4.class);
                pActivity.startChildActivity("FirstTab", intent);
            }
        });

        Button but3 = (Button) findViewById(R.id.button3);
        but3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                global.setUserMonth("03");
                Intent intent = new Intent(MonthGrid.this, Activity4.class);
                pActivity.startChildActivity("FirstTab", intent);
            }
        });

        Button but4 = (Button) findViewById(R.id.button4);
        but4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                global.setUserMonth("04");
                Intent intent = new Intent(MonthGrid.this, Activity4.class);
                pActivity.startChildActivity("FirstTab", intent);
            }
        });

        Button but5 = (Button) findViewById(R.id.button5);
        but5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                global.setUserMonth("05");
                Intent intent = new Intent(MonthGrid.this, Activity4.class);
                pActivity.startChildActivity("FirstTab", intent);
            }
        });

        Button but6 = (Button) findViewById(R.id.button6);
        but6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                global.setUserMonth("06");
                Intent intent = new Intent(MonthGrid.this, Activity4.class);
                pActivity.startChildActivity("FirstTab", intent);
            }
        });

        Button but7 = (Button) findViewById(R.id.button7);
        but7.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                global.setUserMonth("07");
                Intent intent = new Intent(MonthGrid.this, Activity4.class);
                pActivity.startChildActivity("FirstTab", intent);
            }
        });

        Button but8 = (Button) findViewById(R.id.button8);
        but8.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                global.setUserMonth("08");
                Intent intent = new Intent(MonthGrid.this, Activity4.class);
                pActivity.startChildActivity("FirstTab", intent);
            }
        });

        Button but9 = (Button) findViewById(R.id.button9);
        but9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                global.setUserMonth("09");
                Intent intent = new Intent(MonthGrid.this, Activity4.class);
                pActivity.startChildActivity("FirstTab", intent);
            }
        });

        Button but10 = (Button) findViewById(R.id.button10);
        but10.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                global.setUserMonth("10");
                Intent intent = new Intent(MonthGrid.this, Activity4.class);
                pActivity.startChildActivity("FirstTab", intent);
            }
        });

        Button but11 = (Button) findViewById(R.id.button11);
        but11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                global.setUserMonth("11");
                Intent intent = new Intent(MonthGrid.this, Activity4.class);
                pActivity.startChildActivity("FirstTab", intent);
            }
        });

        Button but12 = (Button) findViewById(R.id.button12);
        but12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The twelve handlers differ only in the string they store, "01" through "12", and
                // all of them open Activity4 under the same id.
                global.setUserMonth("12");
                Intent intent = new Intent(MonthGrid.this, Activity4.class);
                pActivity.startChildActivity("FirstTab", intent);

            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is intercepted, and the confirmation dialog replaces the default back
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The dialog is built on the parent group's context because this screen is embedded in
            // it. The labels are swapped against the button roles: the positive button reads No
            // and, with a null listener, only dismisses the dialog.
            new AlertDialog.Builder(getParent())
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle("Exit Melreren").setMessage("Are you sure?")
                    .setPositiveButton("No", null)
                    .setNegativeButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Finishing this screen finishes its group and MainActivity with it.
                            finish();
                        }
                    }).show();
            // Back is consumed, so only the dialog decides.
            return true;
        }
        // Other keys are left unconsumed.
        return false;
    }
}
