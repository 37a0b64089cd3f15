/*
 * Shows the reminder text held by GlobalVariable as an alert whose OK button closes the activity,
 * and shows nothing unless the stored notification flag is true.
 */
package com.melreren.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * Started by DemoActivity when a reminder alarm fires. It shows the stored reminder text when the
 * notification setting (preferences "Notif", key "isNotif") is on, and closes at once otherwise.
 */
public class Alertview extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// A missing key reads as false, so the alert stays silent until the setting has been saved
		// as on.
		if (!getSharedPreferences("Notif", Context.MODE_PRIVATE).getBoolean("isNotif", false))
		{
			finish();
			return;
		}
		new AlertDialog.Builder(this)
			.setTitle(R.string.app_name)
			.setMessage(((GlobalVariable) getApplicationContext()).getAlertText())
			.setPositiveButton("OK", new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog, int which)
				{
					finish();
				}
			})
			.show();
	}
}
