package com.melreren.app;

import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;

/**
 * This is the activity class contained in "More" tab in the {@link MainActivity} for group navigation.
 * When opened from the slide menu ({@link MainActivity#fromSlide}), it starts the slide selected by
 * {@link MainActivity#slideSelected}. Slide class name is dependent on its string name in {@link MainActivity#menuArr}.
 */
public class MoreGroupActivity extends AnimatedActivity {
    /**
     * Points to the most recently created instance. Each onCreate replaces it.
     */
    public static MoreGroupActivity MoreGroupStack;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MoreGroupStack = this;
        MainActivity.moreTabOpen = true;
        // A base entry 0 is pushed only into an empty stack, and then 4 records this tab, e.g. []
        // becomes [0, 4].
        if (MainActivity.backStacks.empty()) {
            MainActivity.backStacks.push(0);
        }
        MainActivity.backStacks.push(4);
        if (MainActivity.mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
            MainActivity.mDrawerLayout.closeDrawers();
        }
        // The flag is cleared before use, so a later create without a new slide request opens
        // MoreActivity.
        if (MainActivity.fromSlide) {
            MainActivity.fromSlide = false;
            Log.e("Selected", "" + MainActivity.slideSelected);
            Class<?> activityclass;
            try {
                // The class name is "com.melreren.app.Slide" plus the menu string. If no such
                // class exists, the exception is only logged and no child is started.
                activityclass = Class.forName("com.melreren.app.Slide" + MainActivity.menuArr.get(MainActivity.slideSelected));
                Log.e("Selected", "" + MainActivity.slideSelected);
                startChildActivity("MoreGroupActivity", new Intent(this, activityclass));
            } catch (ClassNotFoundException e1) {
                e1.printStackTrace();
            }

        } else {
            startChildActivity("MoreGroupActivity", new Intent(this, MoreActivity.class));
        }
    }

    @Override
    public void onBackPressed() {
        // An open Tithi or Setting screen is handled first. Its flag is cleared so that the next
        // back press falls through.
        if (Tithi.openTithiView) {
            Tithi.openTithiView = false;
            startChildActivity("Fivthtab", new Intent(MoreGroupActivity.this, ThitiView.class));
        } else if (Setting.openSettingView) {
            Setting.openSettingView = false;
            startChildActivity("Fivthtab", new Intent(MoreGroupActivity.this, MoreActivity.class));
        } else {
            TabActivity tab = (TabActivity) MainActivity.context;
            // With more than one entry, the top is popped, then the new top picks the tab to show
            // and is popped as well. Example: [0, 4] becomes [0], tab 0 is shown, and the stack
            // ends up empty, so the next back press shows the exit dialog. An entry of 6 also
            // leads to tab 0.
            if (MainActivity.backStacks.size() >= 1) {
                if (MainActivity.backStacks.size() != 1) {
                    MainActivity.backStacks.pop();
                }
                if (MainActivity.backStacks.lastElement() == 6) {
                    tab.getTabHost().setCurrentTab(0);
                    MainActivity.backStacks.pop();
                    Log.e("Back:FirstGroupActivity finish", MainActivity.backStacks.toString());
                } else {
                    tab.getTabHost().setCurrentTab(MainActivity.backStacks
                            .lastElement());
                    MainActivity.backStacks.pop();
                }
            } else {
                // Same exit prompt as in MonthGrid. "Yes" is on the negative button and finishes
                // this group and MainActivity with it.
                new AlertDialog.Builder(getParent())
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle("Exit Melreren")
                        .setMessage("Are you sure?")
                        .setPositiveButton("No", null)
                        .setNegativeButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        }).show();
            }
        }
    }
}
