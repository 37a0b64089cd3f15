/*
 * Lists ShubhDivasParser entries. getCity becomes a large row title in the app font, and getTime
 * becomes an optional note line. Row views are reused through a Holder kept in the view tag.
 * Visibility and text are rewritten on each bind.
 */
package com.telnotia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melreren.app.MainActivity;
import com.melreren.app.R;
import com.telnotia.parser.ShubhDivasParser;

import java.util.ArrayList;

public class ReminderAdapter extends BaseAdapter{
	ArrayList<ShubhDivasParser> arrDetail;
	Context context;
	
	public ReminderAdapter(Context c, ArrayList<ShubhDivasParser> s) {
		this.context = c;
		this.arrDetail = s;
	}

	@Override
	public int getCount() {	
		return arrDetail.size();
	}

	@Override
	public Object getItem(int position) {	
		// Returns null, so entries can only be reached through the list passed to the constructor.
		return null;
	}

	@Override
	public long getItemId(int position) {	
		return position;
	}
	class Holder{
		TextView tv;
		TextView tvnote;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {	
		final Holder h;
		View vi=convertView;	
		if(convertView==null){
			h=new Holder();	
			LayoutInflater layoutInflater=(LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Passing parent with false gives the row the parent's layout parameters without
			// attaching it, which is what ListView expects from getView.
			vi=layoutInflater.inflate(R.layout.reminder_row, parent,false);		 
			h.tv=(TextView)vi.findViewById(R.id.txt_title);
			h.tvnote=(TextView)vi.findViewById(R.id.txt_note);
			vi.setTag(h);
		}else{
			h=(Holder)vi.getTag();			
		}
		h.tv.setText(arrDetail.get(position).getCity());
		h.tv.setTextSize(20);
		h.tv.setTypeface(MainActivity.font);
		// getTime must be non-null. An empty string hides the note, and any other value shows as
		// "Note: " plus the value, so "x" displays "Note: x".
		if(arrDetail.get(position).getTime().length()==0){
			h.tvnote.setVisibility(View.GONE);
		}else{
			// a recycled row may have had its note hidden
			h.tvnote.setVisibility(View.VISIBLE);
			h.tvnote.setText("Note: "+arrDetail.get(position).getTime());
		}
		return vi;
	}

}
