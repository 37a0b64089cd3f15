/*
 * Robolectric shadows for the tab and group hosts that declare no replacement behaviour, so the
 * real framework code runs. Two narrow overrides are added: getParent falls back to the activity's
 * own parent field, and the SDK sandbox intent check always answers false.
 */
package com.melreren.app;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.widget.TabHost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;

/**
 * Test-side shadows that give Robolectric's host the real platform behaviour back, so that tab
 * content, tab groups and their child screens start as on a device.
 */
public class HostShadows
{
	@Implements(TabHost.class)
	public static class RealTabHost extends ShadowViewGroup
	{
	}

	@Implements(TabHost.TabSpec.class)
	public static class RealTabSpec
	{
	}

	/**
	 * Extends ParentActivity so that tab groups and the tab activity get the same getParent
	 * fallback.
	 */
	@Implements(ActivityGroup.class)
	public static class RealActivityGroup extends ParentActivity
	{
	}

	@Implements(TabActivity.class)
	public static class RealTabActivity extends RealActivityGroup
	{
	}

	@Implements(Activity.class)
	public static class ParentActivity extends ShadowActivity
	{
		@Implementation
		@Override
		public Activity getParent()
		{
			Activity parent = super.getParent();
			// When the shadow knows no parent, the real activity's mParent field is read, so a
			// child started inside a group still finds its group.
			return parent != null ? parent : (Activity) ReflectionHelpers.getField(ReflectionHelpers.getField(this, "realActivity"), "mParent");
		}
	}

	@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
	public static class NoSdkSandbox
	{
		@Implementation
		protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent)
		{
			// Treating no intent as a sandbox intent keeps every activity start on the normal
			// path.
			return false;
		}
	}
}
