package com.melreren.app;

import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

/**
 * Keeps MainActivity.backStacks, a stack of tab numbers, so that back presses return through
 * previously opened tabs.
 */
public class ThirdGroupActivity extends AnimatedActivity{

	public static ThirdGroupActivity ThirdGroupStack;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainActivity.moreTabOpen=false;
        ThirdGroupStack=this;
        //tab numbers start from 0; the bottom of the stack is tab 0 and this is the third tab, so 2 is stored
        if(MainActivity.backStacks.empty()){
        MainActivity.backStacks.push(0);
        }
        MainActivity.backStacks.push(2);
        Log.e("Stack",""+MainActivity.backStacks);
        this.startChildActivity("PanchangActivity",new Intent (this,ThirdActivity.class));      
	}
	
	@Override
	public void onBackPressed() {	
		Log.e("Back:ThirdGroupActivity",MainActivity.backStacks.toString());	
		final TabActivity tab =(TabActivity) MainActivity.context;
		// With one entry left, it is read without a prior pop, and the pops below empty the stack,
		// so the next back press shows the exit dialog.
		if(MainActivity.backStacks.size()>=1){
		if(MainActivity.backStacks.size()!=1)
		MainActivity.backStacks.pop();
		// An entry of 6 leads to tab 0, not to a tab of its own number.
		if(MainActivity.backStacks.lastElement()==6){
		tab.getTabHost().setCurrentTab(0);
		MainActivity.backStacks.pop();
		Log.e("Back:FirstGroupActivity finish",MainActivity.backStacks.toString());
		}
		else{
		tab.getTabHost().setCurrentTab(MainActivity.backStacks.lastElement());
		MainActivity.backStacks.pop();
		}
		}else{
			// "No" has no listener and only closes the dialog. "Yes" finishes this group and
			// MainActivity with it.
			new AlertDialog.Builder(this.getParent())
	        .setIcon(android.R.drawable.ic_dialog_alert)
	        .setTitle("Exit Melreren")
	        .setMessage("Are you sure?")
	        .setPositiveButton("No", null) 
	        .setNegativeButton("Yes", new DialogInterface.OnClickListener(){
	        public void onClick(DialogInterface dialog, int which) {
			finish(); 
	        }
	        }).show();
		}
	}
}
