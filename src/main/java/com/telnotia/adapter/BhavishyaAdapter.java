/*
 * Shows twelve fixed rows, each pairing a label from txtTag and an image from img with the string
 * at the same index of arrData. getView reuses the Holder cached on a recycled row's tag, or
 * inflates the row layout and caches its three views. Then it rewrites the detail text, label and
 * image for the current position.
 */
package com.telnotia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melreren.app.MainActivity;
import com.melreren.app.R;

import java.util.ArrayList;

public class BhavishyaAdapter extends BaseAdapter{
	Context context;
	ArrayList<String> arrData;
	
	/**
	 * txtTag and img are parallel arrays indexed by row position 0 to 11, so both must keep
	 * exactly twelve entries to match getCount.
	 */
	String[] txtTag={"मेष :","वृषभ :","मिथुन:","कर्क :","सिंह :","कन्या:","तूळ :","वृश्चिक:","धनू :","मकर :","कुंभ :","मीन :"};
	
	int[] img={R.drawable.bi01,R.drawable.bi02,R.drawable.bi03,R.drawable.bi04,R.drawable.bi05,R.drawable.bi06,R.drawable.bi07,R.drawable.bi08,R.drawable.bi09,R.drawable.bi10,R.drawable.bi11,R.drawable.bi12};
	
	public BhavishyaAdapter(Context c, ArrayList<String> s) {
		this.context = c;
		this.arrData = s;
	}

	@Override
	public int getCount() {
		// The count is fixed at 12 whatever arrData holds, so arrData needs at least twelve
		// strings or getView throws IndexOutOfBoundsException.
		return 12;
	}

	@Override
	public Object getItem(int position) {			
		// Returns null, so no caller can read a row's data through the adapter.
		return null;
	}

	@Override
	public long getItemId(int position) {		
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final Holder h;
		View vi=convertView;	
		if(convertView==null){
			LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			vi = inflater.inflate(R.layout.layout_bhavisya_row, null);
			h=new Holder();	

			h.txtDetail=(TextView) vi.findViewById(R.id.tvbi1);	
			h.txtTag=(TextView)vi.findViewById(R.id.textView);	
			h.img=(ImageView) vi.findViewById(R.id.bi1);			
			// The typeface is set only when the row is inflated; recycled rows keep it.
			h.txtDetail.setTypeface(MainActivity.font);
			
			vi.setTag(h);
		}else{
			h=(Holder)vi.getTag();			
		}
		h.txtDetail.setText(arrData.get(position));	
		h.txtTag.setText(txtTag[position]);
		h.img.setImageResource(img[position]);
		return vi;
	}
	@SuppressWarnings("unused")
	class Holder{
		TextView txtDetail;	
		TextView txtTag;	
		ImageView img;		
	}
}
