/*
 * Opens the Alertview activity on each broadcast, adding FLAG_ACTIVITY_NEW_TASK because a
 * receiver's context is not an activity.
 */
package com.melreren.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class DemoActivity extends BroadcastReceiver {
   @Override
   public void onReceive(Context context, Intent intent){
      Intent alertIntent = new Intent(context, Alertview.class);
      alertIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(alertIntent);
   }
}
