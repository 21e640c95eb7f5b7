/*
 * Shows a list of strings in the given row layout, colouring the selected row blue and the rest
 * dark grey. The selected index is set through ids(), which also redraws the list.
 */
package com.sysato.remoteAbroad.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.sysato.remote.R;

import java.util.List;

/**
 * 水合功能
 */
public class HydrationFuncAdapter extends ArrayAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    private int res;
    private List<String> list;
    /**
     * Index of the highlighted row; it starts at 0, so the first row is highlighted until ids is
     * called.
     */
    private int ids;

    public HydrationFuncAdapter(Context context, int resource, List<String> list) {
        // The items are not given to ArrayAdapter, so getCount and getItem are overridden to read
        // the adapter's own list instead.
        super(context, resource);
        mContext = context;
        mInflater = LayoutInflater.from(context);
        this.res = resource;
        this.list = list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(res, null);
            holder = new ViewHolder();

            holder.textView = convertView.findViewById(R.id.mode_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.textView.setText(list.get(position));
        // Both branches set a colour, because a recycled row would otherwise keep the colour of
        // its last position.
        if(position==ids){
            holder.textView.setTextColor(mContext.getResources().getColor(R.color.color_00AFFF));
        }else {
            holder.textView.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        }

        return convertView;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    public void ids(int i){
        this.ids=i;
        // Redraws at once, so the new highlight shows without the caller doing anything more.
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    //内部类， 优化
    class ViewHolder {
        TextView textView;
    }
}
