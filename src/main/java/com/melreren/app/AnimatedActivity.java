/*
 * Keeps two parallel lists as a stack of started children and shows one child's window at a time.
 * The left and right variants start the child first and then animate whatever is now current.
 */
package com.melreren.app;

import android.app.ActivityGroup;
import android.content.Intent;
import android.view.animation.AnimationUtils;

import java.util.ArrayList;

/**
 * A tab group that shows one child screen at a time: the window of the child that its
 * LocalActivityManager starts becomes its content. Every start is kept with its id and intent, so
 * that finishChildActivity can show again the screen that was shown before.
 */
@SuppressWarnings("deprecation")
public class AnimatedActivity extends ActivityGroup
{
	/**
	 * Index i of both lists describes the same start, and every add and remove touches both, so
	 * the two lists always stay equal in length.
	 */
	private ArrayList<String> historyIds = new ArrayList<String>();
	private ArrayList<Intent> historyIntents = new ArrayList<Intent>();

	/**
	 * Starts the child under this id and shows it. CLEAR_TOP makes the manager create the child
	 * anew, so a screen that restarts itself runs its onCreate again.
	 */
	public void startChildActivity(String id, Intent intent)
	{
		historyIds.add(id);
		historyIntents.add(intent);
		showChild(id, intent);
	}

	public void startChildActivityLeft(String id, Intent intent)
	{
		startChildActivity(id, intent);
		slide(R.anim.slide_left);
	}

	public void startChildActivityRight(String id, Intent intent)
	{
		startChildActivity(id, intent);
		slide(R.anim.slide_right);
	}

	/**
	 * Closes the shown child and shows again the one started before it. Ids may be shared, as Tithi
	 * and ThitiView share "Fivthtab", so the earlier child is started again from its own intent.
	 */
	public void finishChildActivity(Intent intent)
	{
		int last = historyIds.size() - 1;
		// The first entry is the group's base screen and is never removed here: with history [A,
		// B], last is 1, B is destroyed and A is started again from its intent.
		if (last < 1)
			return;
		getLocalActivityManager().destroyActivity(historyIds.remove(last), true);
		historyIntents.remove(last);
		showChild(historyIds.get(last - 1), historyIntents.get(last - 1));
	}

	private void showChild(String id, Intent intent)
	{
		setContentView(getLocalActivityManager().startActivity(id, intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).getDecorView());
	}

	private void slide(int anim)
	{
		// Acts on the current child, so it must follow startChildActivity, which has just made the
		// new child current.
		getLocalActivityManager().getCurrentActivity().getWindow().getDecorView()
				.startAnimation(AnimationUtils.loadAnimation(this, anim));
	}
}
