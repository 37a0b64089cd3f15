/*
 * Builds the settings screen: it keeps a notification on/off flag in the "Notif" preferences and
 * keeps four category switches in step with string flags on GlobalVariable, where "yes" means
 * selected and null means not. The all switch and the three category switches clear each other
 * through their listeners. Buttons return to MainActivity, open MonthGrid in the parent's tab
 * stack, or finish this child there. Stored flags are copied back onto the switches at the end of
 * onCreate, after every listener is attached.
 */
package com.melreren.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

public class Setting extends Activity
{
	Switch all, hindu, muslim, jain, notification;
	/**
	 * Set true in onCreate; nothing in this class resets it.
	 */
	public static boolean openSettingView = false;

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		// The cast needs the application class to be GlobalVariable, which holds the filter flags
		// read by other screens.
		GlobalVariable globalVariable = (GlobalVariable)getApplicationContext();
		openSettingView = true;
		TextView view = (TextView)findViewById(R.id.txt_setting);

		TextView txtMon = (TextView)findViewById(R.id.txt_month);
		TextView txtMonthDetail = (TextView)findViewById(R.id.txt_month_detail);
		Button imgPre = (Button)findViewById(R.id.imgbt_prev);
		Button imgNext = (Button)findViewById(R.id.imgbt_next);
		// The month title, arrow buttons and their row in this layout are hidden on this screen.
		txtMonthDetail.setVisibility(View.GONE);
	    txtMon.setVisibility(View.GONE);
	    imgPre.setVisibility(View.GONE);
	    imgNext.setVisibility(View.GONE);
	    LinearLayout lnr_month = (LinearLayout)findViewById(R.id.lnr_month);
	     lnr_month.setVisibility(View.GONE);
		all = (Switch)findViewById(R.id.switch1);
		hindu = (Switch)findViewById(R.id.switch2);
		muslim = (Switch)findViewById(R.id.switch3);
		jain = (Switch)findViewById(R.id.switch4);

		final SharedPreferences sharedpreferences = getSharedPreferences("Notif",
				Context.MODE_PRIVATE);
		notification = (Switch)findViewById(R.id.switch_notification);
		// Defaults to off when no value has been saved.
		notification.setChecked(sharedpreferences.getBoolean("isNotif",false));
		notification.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				SharedPreferences.Editor editer = sharedpreferences.edit();
				if(isChecked)
				{
					editer.putBoolean("isNotif", true);
				}
				else
				{
					editer.putBoolean("isNotif", false);
				}
				editer.apply();
			}
		});
		// Set before its listener is attached, so this neither clears the category switches nor
		// touches GlobalVariable.
		all.setChecked(true);
		all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				// Only checking all acts: it unchecks the three categories, whose listeners each
				// set their own flag to null, then marks all. Unchecking all changes no flag.
				if(isChecked)
				{
					hindu.setChecked(false);
					muslim.setChecked(false);
					jain.setChecked(false);
					globalVariable.setSall("yes");
				}
			}
		});

		hindu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if(isChecked)
				{
					all.setChecked(false);
					globalVariable.setShindu("yes");
				}
				else
				{
					globalVariable.setShindu(null);
				}

				// Re-stores "yes" for categories still checked, so their flags match the switches
				// after this change.
				if(muslim.isChecked() == true)
				{
					globalVariable.setSmuslim("yes");
				}
				if(jain.isChecked() == true)
				{
					globalVariable.setSjain("yes");
				}
			}
		});
		muslim.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if(isChecked)
				{
					all.setChecked(false);
					globalVariable.setSmuslim("yes");
				}
				else
				{
					globalVariable.setSmuslim(null);
				}

				if(jain.isChecked() == true)
				{
					globalVariable.setSjain("yes");
				}
				if(hindu.isChecked() == true)
				{
					globalVariable.setShindu("yes");
				}
			}
		});
		jain.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if(isChecked)
				{
					all.setChecked(false);
					globalVariable.setSjain("yes");
				}
				else
				{
					globalVariable.setSjain(null);
				}
				if(hindu.isChecked() == true)
				{
					globalVariable.setShindu("yes");
				}
				if(muslim.isChecked() == true)
				{
					globalVariable.setSmuslim("yes");
				}
			}
		});
		Button but1 = (Button)findViewById(R.id.button1gotoday);
		but1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Clears the stored date before opening MainActivity.
				globalVariable.setdate(null);
				Intent intent = new Intent(getApplicationContext(),MainActivity.class);
				startActivity(intent);		 
			}
		});

		Button but2 = (Button)findViewById(R.id.buttonSettingToMonthGrid);
		but2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// getParent() must be an AnimatedActivity, i.e. this screen runs as a child of a
				// tab group, or the cast throws.
				AnimatedActivity pActivity = (AnimatedActivity) Setting.this.getParent();

				Intent intent = new Intent(Setting.this,MonthGrid.class);

				pActivity.startChildActivity("FirstTab",intent);
			}
		});

		TextView goback = (TextView)findViewById(R.id.textView1gobacktomore);
		goback.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				AnimatedActivity pActivity = (AnimatedActivity) Setting.this.getParent();
				Intent intent = new Intent(Setting.this,Setting.class); 
				// Asks the parent to finish the child started with an intent for this class.
				pActivity.finishChildActivity(intent);
			}
		});

		// Runs after the listeners are set, so restoring a category fires its listener, which
		// unchecks all; e.g. with all and hindu both "yes", all is checked first, then checking
		// hindu unchecks it, leaving only hindu on.
		if(globalVariable.getSall() == "yes")
		{
			all.setChecked(true);
		}if(globalVariable.getShindu() == "yes")
		{
			hindu.setChecked(true);
		}if(globalVariable.getSjain() == "yes")
		{
			jain.setChecked(true);
		}if(globalVariable.getSmuslim() == "yes")
		{
			muslim.setChecked(true);
		}

	}
	@Override
	public void onBackPressed() {
		// Back starts a new MainActivity and finishes this screen instead of returning through the
		// tab group.
		Intent intent = new Intent(this,MainActivity.class);
		startActivity(intent);
		finish();
	}
}
