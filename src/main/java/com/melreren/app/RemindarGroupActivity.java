/*
 * Records its tab in the shared back stack and starts Remindar as its first child. Back presses
 * walk that stack to switch tabs, and the exit dialog appears only once the stack is empty.
 */
package com.melreren.app;

import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class RemindarGroupActivity extends AnimatedActivity{

	public static RemindarGroupActivity RemindarGroupStack;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MainActivity.moreTabOpen=false;
		
		RemindarGroupStack= this;
		// Tab 0 is pushed first when the stack is empty, so backing out of this tab returns to tab
		// 0.
		if (MainActivity.backStacks.empty()) {
			MainActivity.backStacks.push(0);
		}
		MainActivity.backStacks.push(3);
		Log.e("Stack", "" + MainActivity.backStacks);
		
		this.startChildActivity("RemindarActivity",
				new Intent(this, Remindar.class));
		
	}

	@Override
	public void onBackPressed() {
		Log.e("Back:RemindarGroup", MainActivity.backStacks.toString());
		final TabActivity tab = (TabActivity) MainActivity.context;
		if (MainActivity.backStacks.size() >= 1) {

			// For example, [0, 3] pops 3, finds 0 on top, shows tab 0 and pops it, leaving the
			// stack empty so the next back press shows the exit dialog.
			if (MainActivity.backStacks.size() != 1)
				MainActivity.backStacks.pop();
			if (MainActivity.backStacks.lastElement() == 6) {
				tab.getTabHost().setCurrentTab(0);
				MainActivity.backStacks.pop();
				Log.e("Back:FirstGroupActivity finish", MainActivity.backStacks.toString());
			} else {
				tab.getTabHost().setCurrentTab(MainActivity.backStacks.lastElement());
				MainActivity.backStacks.pop();
			}
		
			
			return;
		}

		new AlertDialog.Builder(this.getParent())
				.setIcon(android.R.drawable.ic_dialog_alert)
				.setTitle("Exit Melreren").setMessage("Are you sure?")
				.setPositiveButton("No", null)
				.setNegativeButton("Yes", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}
				}).show();

	}
}
