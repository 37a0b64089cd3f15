/*
 * Hosts the tab6 screens and handles back presses by walking the shared MainActivity.backStacks.
 * onCreate makes sure the stack has a base 0 and pushes 0 for this group. It then shows
 * FisrtActivity once when Tithi.tithiToDay is set, clearing that flag, or Activity4 otherwise.
 * Back pops entries and switches MainActivity's tab to the new top, and asks to exit when only the
 * base 0 is left.
 */
package com.melreren.app;

import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class Activity4Group extends AnimatedActivity
{
	public static  Activity4Group Activity4GroupStack;
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Activity4GroupStack=this;
		MainActivity.moreTabOpen=false;
		if(MainActivity.backStacks.empty())
			MainActivity.backStacks.push(0);
		MainActivity.backStacks.push(0);
		Log.e("Stack", "4Group"+MainActivity.backStacks);
		if(Tithi.tithiToDay)
		{
			Tithi.tithiToDay=false;
			startChildActivity("GroupActivity",new Intent(this,FisrtActivity.class));			
		}
		else
			startChildActivity("GroupActivity",new Intent(this,Activity4.class));
	}
	
	@Override
	public void onBackPressed()
	{
		try
		{	
			TabActivity tab= (TabActivity) MainActivity.context;
			Log.e("Back:Activity4",MainActivity.backStacks.toString());
			// Entries are tab indexes, and 6 stands for the first group, which maps to tab 0.
			// Example: [0, 0] pops to [0] and shows the exit dialog, leaving [0] as it is.
			if(MainActivity.backStacks.size()>=1)
			{
				// Example: [0, 3, 2] pops to [0, 3], then tab 3 is shown and popped, leaving [0].
				if(MainActivity.backStacks.size()!=1)
				{
					MainActivity.backStacks.pop();
				}
				if(MainActivity.backStacks.size()==1)
				{
					// Only the exit dialog is shown, and the checks below are skipped.
					if(MainActivity.backStacks.lastElement()==0)
					{
						// code to Exit
						exitMe();
						return;
					}
				}
				if(MainActivity.backStacks.lastElement()==6)
				{
					tab.getTabHost().setCurrentTab(0);
					MainActivity.backStacks.pop();
					Log.e("Back:FirstGroupActivity finish",MainActivity.backStacks.toString());
				}
				else
				{
					tab.getTabHost().setCurrentTab(MainActivity.backStacks.lastElement());
					MainActivity.backStacks.pop();
				}
			}
			else
			{
				// code to Exit
				exitMe();
			}
		}
		catch (Exception e)
		{
			// Any exception, such as MainActivity.context not being a TabActivity, is printed and
			// the press is otherwise dropped.
			e.printStackTrace();
		}
	}
	
	void exitMe()
	{
		new AlertDialog.Builder(getParent())
		    .setIcon(android.R.drawable.ic_dialog_alert)
		    .setTitle("Exit Melreren")
		    .setMessage("Are you sure?")
		    .setPositiveButton("No", null)
		    .setNegativeButton("Yes", new DialogInterface.OnClickListener()
	        {
	            // Yes clears the month, and firstCall makes the next MainActivity.onCreate put
	            // Activity4Group in the first tab; No only closes the dialog.
	            public void onClick(DialogInterface dialog, int which) 
	            {
	                ((GlobalVariable) getApplicationContext()).setUserMonth(null);
	            	MainActivity.firstCall=true;
	            	finish();
	            }
	        }
	     ).show();
	}
}
