/*
 * Holds the title of one drawer row, fixed at construction and read by NavDrawerListAdapter.
 */
package com.telnotia.sliding;

/**
 * One row of the drawer menu.
 */
public class NavDrawerItem
{
	private String title;

	public NavDrawerItem(String title)
	{
		this.title = title;
	}

	public String getTitle()
	{
		return title;
	}
}
