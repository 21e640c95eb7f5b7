/*
 * Shows the group names of F4ProGroupName entries in the given row layout, with the row at pos in
 * blue and the others in dark grey. The four-argument constructor can also left-align the text.
 */
package com.sysato.remoteAbroad.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.sysato.remote.R;
import com.sysato.remoteAbroad.model.F4ProGroupName;

import java.util.List;

public class ModeAdapter extends ArrayAdapter {
    private LayoutInflater inflater;
    private int res;
    List<F4ProGroupName> list;
    private boolean left;
    /**
     * Index of the highlighted row, 0 by default.
     */
    int pos;
    public ModeAdapter(@NonNull Context context, int resource, List<F4ProGroupName> list) {
        // The items are not handed to ArrayAdapter; getCount and getItem read list directly.
        super(context, resource);
        inflater = LayoutInflater.from(context);
        this.res=resource;
        this.list=list;
    }

    public ModeAdapter(@NonNull Context context, int resource, List<F4ProGroupName> list, boolean left) {
        super(context, resource);
        inflater = LayoutInflater.from(context);
        this.res=resource;
        this.list=list;
        this.left=left;
    }

    /**
     * This does not redraw; notifyDataSetChanged must follow for the new highlight to show.
     */
    public void setPos(int pos){
        this.pos=pos;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView =inflater.inflate(res, null);
            holder = new ViewHolder();

            holder.textView = convertView.findViewById(R.id.mode_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.textView.setText(list.get(position).getGroupName());
        // Both branches set a colour, because a recycled row would otherwise keep the colour of
        // its last position.
        if(position==pos){
            holder.textView.setTextColor(Color.parseColor("#00afff"));
        }else {
            holder.textView.setTextColor(Color.parseColor("#333333"));
        }
        // Gravity is set only when left is true and is never reset, which holds because left is
        // fixed for the adapter's lifetime.
        if (left)
            holder.textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

        return convertView;
    }


    @Override
    public String getItem(int position) {
        // Returns the group name string, not the F4ProGroupName object.
        return list.get(position).getGroupName();
    }


    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    //内部类， 优化
    class ViewHolder {
        TextView textView;
    }
}
