/*
 * Binds a list of Calander_get_set entries to cells. Each cell shows date_e in two text views and
 * the three heading strings below it. The constructor stores the data and the selection inputs and
 * fills a static inflater. getView takes the Holder from a recycled view's tag, or inflates the
 * layout and fills a new one. It then sets text, typeface, date colour and background on every
 * call, so a reused cell keeps nothing from its previous position.
 */
package com.telnotia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melreren.app.Activity4;
import com.melreren.app.MainActivity;
import com.melreren.app.R;
import com.telnotia.getset.Calander_get_set;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class Month_adapter  extends BaseAdapter{
    Context context;
    ArrayList<Calander_get_set> data;
    /**
     * Static, so each new adapter's constructor replaces the inflater for all instances; getView
     * needs a constructor to have run first.
     */
    private static LayoutInflater inflater=null;
    /**
     * isSelected and dated are fixed at construction; the adapter has no setter to change the
     * highlighted cell later.
     */
    boolean isSelected=false;
    String dated;
    String date;
    public Month_adapter(Activity4 activity, ArrayList<Calander_get_set> data, boolean _isSelect,String dated) {
        context = activity;
        this.data = data;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Calendar cal = Calendar.getInstance();
        // The pattern gives a two-digit day and month and a four-digit year, joined by hyphens.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
        date = simpleDateFormat.format(cal.getTime());
        this.isSelected=_isSelect;
        this.dated=dated;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position itself, not the Calander_get_set entry at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class Holder
    {
        public TextView tv_date,tv_var;
        TextView var_head1,var_red,var_blue;
        RelativeLayout relative_date,relative_var;
        RelativeLayout rel;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh Holder is built on every call but is discarded when a recycled view supplies its
        // own tag.
        Holder holder=new Holder();
        View rowView = convertView;
        if (rowView == null) {
            rowView = inflater.inflate(R.layout.adapter_month, null);
            holder.rel = (RelativeLayout) rowView.findViewById(R.id.reli_date);
            holder.tv_date=(TextView) rowView.findViewById(R.id.textView1);
            holder.tv_var=(TextView) rowView.findViewById(R.id.textView_english);
            holder.var_head1=(TextView) rowView.findViewById(R.id.tv_head_1);
            holder.var_red=(TextView) rowView.findViewById(R.id.tv_head_red);
            holder.var_blue=(TextView) rowView.findViewById(R.id.tv_head_blue);
            rowView.setTag(holder);
        }else
        {
            holder=(Holder)rowView.getTag();
        }

        Calander_get_set cal=data.get(position);
        holder.tv_date.setText(cal.get_date_e());
        holder.tv_var.setText(cal.get_date_e());

        holder.var_head1.setText(cal.get_date_head1());
        holder.var_red.setText(cal.get_date_red());
        holder.var_blue.setText(cal.get_date_blue());
        holder.tv_date.setTypeface(MainActivity.fontMonth);
        // setTextSize(float) uses scaled pixels, so 40 follows the user's font scale.
        holder.tv_date.setTextSize(40f);
        // Positions 0 through 4 get day_red and every later position gets day_blue. For example,
        // position 3 is red and position 5 is blue. The single | operators evaluate every
        // comparison but give the same boolean result as ||.
        holder.tv_date.setTextColor(context.getResources().getColor(position==0 | position ==1|position ==2 | position==3 | position==4? R.color.day_red : R.color.day_blue));
        holder.var_head1.setTypeface(MainActivity.font);
        holder.var_red.setTypeface(MainActivity.font);
        holder.var_blue.setTypeface(MainActivity.font);

        // Runs after the position rule, so color_b_r can only turn a date red, never back to blue.
        if(data.get(position).get_color_b_r()){
            holder.tv_date.setTextColor(context.getResources().getColor(R.color.day_red));
        }
        // Puts the whole entry on tv_date's tag, so it can be read back from that view.
        holder.tv_date.setTag(data.get(position));
        // Highlights a row only when isSelected is true and dated matches date_e exactly,
        // character for character. dated must be non-null whenever isSelected is true. A
        // recycled row first gets the layout's own background back.
        holder.rel.setBackgroundResource(R.drawable.table_border);
        if(isSelected){
            if(dated.contentEquals(cal.get_date_e())){
                holder.rel.setBackgroundColor(context.getResources().getColor(R.color.yellow));
            }
        }

        return rowView;
    }


}
