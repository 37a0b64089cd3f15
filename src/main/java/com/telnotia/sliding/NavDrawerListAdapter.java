/*
 * Adapts a list of NavDrawerItem to drawer_list_item rows. It inflates a row only when no row is
 * handed back for reuse, and it binds the title on every call.
 */
package com.telnotia.sliding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melreren.app.MainActivity;
import com.melreren.app.R;

import java.util.ArrayList;

/**
 * One row per drawer item, its title in MainActivity.font.
 */
public class NavDrawerListAdapter extends BaseAdapter
{
	Context context;
	ArrayList<NavDrawerItem> navDrawerItems;

	public NavDrawerListAdapter(Context context, ArrayList<NavDrawerItem> navDrawerItems)
	{
		this.context = context;
		this.navDrawerItems = navDrawerItems;
	}

	@Override
	public int getCount()
	{
		return navDrawerItems.size();
	}

	@Override
	public Object getItem(int position)
	{
		return navDrawerItems.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// The id is just the position, since the items carry no id of their own.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		if (convertView == null)
		{
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.drawer_list_item, parent, false);
		}
		// A reused row keeps its old text and typeface, so both are set on every call rather than
		// only after inflating.
		TextView title = (TextView) convertView.findViewById(R.id.title);
		title.setTypeface(MainActivity.font);
		title.setText(navDrawerItems.get(position).getTitle());
		return convertView;
	}
}
