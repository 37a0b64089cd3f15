/*
 * Extends the shared GlobalVariable state with a private Google Analytics Tracker field.
 */
package com.melreren.app;

import com.google.android.gms.analytics.Tracker;

public class AnalyticsApplication extends GlobalVariable
{	
	private Tracker mTracker;
}
