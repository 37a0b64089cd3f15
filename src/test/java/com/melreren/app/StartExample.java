/*
 * Builds MainActivity through its full start, lets the main looper run, draws the window's decor
 * view into a bitmap and writes it as a PNG. It then switches the tab host to tab 0 and prints the
 * class of the activity inside that tab's ActivityGroup. The 360×640 dp qualifier fixes the window
 * size, so the saved picture has a stable size.
 */
package com.melreren.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityGroup;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command (not part of the test suite): starts MainActivity as a launcher does,
 * saves a picture of its window to target/screens/start.png and prints the screen of tab slot 0.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartExample
{
	@Test
	public void start() throws Exception
	{
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Running pending main-thread work completes layout; Bitmap.createBitmap throws if the
		// decor's width or height is still 0.
		shadowOf(Looper.getMainLooper()).idle();
		View decor = main.getWindow().getDecorView();
		Bitmap picture = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(picture));
		new File("target/screens").mkdirs();
		FileOutputStream out = new FileOutputStream("target/screens/start.png");
		// PNG is lossless, so the quality of 100 has no effect on the output.
		picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		main.getTabHost().setCurrentTab(0);
		// The cast assumes tab 0 holds an ActivityGroup whose own manager tracks the screen
		// actually shown.
		ActivityGroup slot0 = (ActivityGroup) main.getLocalActivityManager().getCurrentActivity();
		System.out.println("Tab slot 0 shows " + slot0.getLocalActivityManager().getCurrentActivity().getClass().getName());
	}
}
