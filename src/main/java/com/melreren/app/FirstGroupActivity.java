/*
 * Hosts tab1's screens, starting FisrtActivity and recording itself as 6 on
 * MainActivity.backStacks above a base 0. Back with 6 on top swaps the child to Activity4 and
 * pops, restoring the base 0 if the stack empties. Any other top pops and switches MainActivity's
 * tab to the new top. exitMe shows Activity4 before the same exit dialog that Activity4Group uses.
 */
package com.melreren.app;

import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class FirstGroupActivity extends AnimatedActivity
{
	public static FirstGroupActivity FirstGroupStack;
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		FirstGroupStack=this;
		if(MainActivity.backStacks.empty())
			MainActivity.backStacks.push(0);
		MainActivity.backStacks.push(6);
		Log.e("Stack", "FirstGroup"+MainActivity.backStacks);
		startChildActivity("HomeGroupActivity",new Intent(this,FisrtActivity.class));
	}
	@Override
	public void onBackPressed()
	{
		Log.e("Back:FirstGroupActivity",MainActivity.backStacks.toString());
		Log.e("Siz", ""+MainActivity.backStacks.size());
		if(MainActivity.backStacks.size()>=1)
		{			
			// A top of 0 only asks to exit, and the stack is left as it is.
			if(MainActivity.backStacks.lastElement()==0)
			{
				// code to Exit
				exitMe();
			}
			else if(MainActivity.backStacks.lastElement()==6)
			{															
				startChildActivity("HomeGroupActivity",new Intent(this,Activity4.class));
				MainActivity.backStacks.pop();				
				if(MainActivity.backStacks.empty())
				{
					MainActivity.backStacks.push(0);
				}
			}
			else
			{					   
			    // Example: [0, 2, 3] pops to [0, 2], shows tab 2 and pops again, leaving [0].
			    if(MainActivity.backStacks.size()!=1)
			    {
			    	MainActivity.backStacks.pop();
			    }
			    TabActivity tab= (TabActivity) MainActivity.context;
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
	
	void exitMe()
	{
		startChildActivity("GroupActivity",new Intent(this,Activity4.class));
		new AlertDialog.Builder(getParent())
	    .setIcon(android.R.drawable.ic_dialog_alert)
	    .setTitle("Exit Melreren")
	    .setMessage("Are you sure?")
	    .setPositiveButton("No", null)
	    .setNegativeButton("Yes", new DialogInterface.OnClickListener()
        {
            // Yes clears the month and sets firstCall, as in Activity4Group.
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
