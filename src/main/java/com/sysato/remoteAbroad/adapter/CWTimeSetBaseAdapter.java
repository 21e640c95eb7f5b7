package com.sysato.remoteAbroad.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sysato.remote.R;

import java.util.List;
import java.util.Locale;

/**
 * The water changer's twelve 2-hourly slots as rows "HH:00" with an on/off mark. A tap on a row
 * reports its position; the screen decides what the tap does. Subclasses read the slot from their
 * item type.
 */
public abstract class CWTimeSetBaseAdapter<T> extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<T> list;
    private OnPosition onPosition;

    CWTimeSetBaseAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    public void addList(List<T> list) {
        this.list = list;
    }

    public void setOnPosition(OnPosition onPosition) {
        this.onPosition = onPosition;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_cw_time_set, parent, false);
        }
        T item = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(String.format(Locale.US, "%02d:00", hour(position, item)));
        ((CheckBox) convertView.findViewById(R.id.cb_on)).setChecked(isOn(item));
        // A slot that cannot be used looks faded but still reports taps, so the screen can say why.
        convertView.setAlpha(isUsable(item) ? 1f : 0.4f);
        convertView.setOnClickListener(v -> {
            if (onPosition != null) {
                onPosition.position(position);
            }
        });
        return convertView;
    }

    abstract int hour(int position, T item);

    abstract boolean isOn(T item);

    boolean isUsable(T item) {
        return true;
    }

    public interface OnPosition {
        void position(int pos);
    }
}
