/*
 * Declares the fling and down callbacks that Slide2's gesture handler implements alongside
 * GestureDetector.OnGestureListener.
 */
package com.melreren.app;

import android.view.MotionEvent;

public interface SimpleOnGestureListener {
	public abstract boolean onFling(MotionEvent e1, MotionEvent e2,float velocityX, float velocityY);

	public boolean onDown(MotionEvent e);

}
