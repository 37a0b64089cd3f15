package com.melreren.app;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

/**
 * Tab group whose first child is Slide4. SlideGroupStack points to the most recently created
 * instance.
 */
public class SlideGroupActivity extends AnimatedActivity {

	public static SlideGroupActivity SlideGroupStack  = null; 
	 
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
 
        SlideGroupStack  = this;
 
        startChildActivity("MoreGroupActivity", new Intent(SlideGroupActivity.this, Slide4.class));
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always asks first. The positive button is labelled "No" and only dismisses. "Yes"
        // finishes this group and MainActivity with it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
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
			})
			.show();
        	// Back is consumed, so only the dialog decides.
        	return true;
        }
        // Returns false for every other key and never calls super.
        return false;
    }
}
