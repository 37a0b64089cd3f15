/*
 * Runs the second tab's stack of child activities and keeps the shared MainActivity.backStacks
 * history of visited tab indexes. onCreate seeds the history with tab 0 when it is empty, pushes 1
 * and opens Secound as the first child. onBackPressed unwinds that history to choose which tab to
 * show.
 */
package com.melreren.app;

import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class SecoundGroupActivity extends AnimatedActivity {
	public static SecoundGroupActivity SecoundGroupStack;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MainActivity.moreTabOpen = false;
		 
		SecoundGroupStack = this;
		if(MainActivity.backStacks.empty()){
			MainActivity.backStacks.push(0);
		}
		MainActivity.backStacks.push(1);
		Log.e("Stack", MainActivity.backStacks.toString()+"");
		
		startChildActivity("BhavishyaActivity", new Intent(this,Secound.class));
	}
	
	@Override
	public void onBackPressed() {
		Log.e("Back:SecondGroupActivity", MainActivity.backStacks.toString()+"");
		TabActivity tab = (TabActivity) MainActivity.context;
		if (MainActivity.backStacks.size() >= 1) {

			// A lone entry is kept so it can be shown and popped below; e.g. [0,1] pops to [0],
			// shows tab 0, then empties, so the next back shows the exit dialog.
			if(MainActivity.backStacks.size() != 1){
				MainActivity.backStacks.pop();
			}

			// Entry 6 is mapped to tab 0.
			if (MainActivity.backStacks.lastElement() == 6) {

				tab.getTabHost().setCurrentTab(0);
				
				MainActivity.backStacks.pop();
				Log.e("Back:FirstGroupActivity finish", MainActivity.backStacks.toString()+"");
	
			} else {
				tab.getTabHost().setCurrentTab(MainActivity.backStacks.lastElement());
				MainActivity.backStacks.pop();
			
			}

		} else {

			new AlertDialog.Builder(this.getParent())
			.setIcon(android.R.drawable.ic_dialog_alert)
			.setTitle("Exit Melreren")
			.setMessage("Are you sure?")
			.setPositiveButton("No", null)

			.setNegativeButton("Yes",
					new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int which) {

					// Finishing this group finishes MainActivity, its parent, with it.
					SecoundGroupActivity.this.finish();
				}

			}).show();

		}

	}

}
