package com.melreren.app;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class AppTest
{
	@Test
	public void launchShowsActivity4()
	{
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Activity group = main.getLocalActivityManager().getCurrentActivity();
		assertEquals(Activity4Group.class, group.getClass());
		assertEquals(Activity4.class, ((Activity4Group) group).getLocalActivityManager().getCurrentActivity().getClass());
	}
}
