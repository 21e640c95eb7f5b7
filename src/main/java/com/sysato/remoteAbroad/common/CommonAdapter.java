package com.sysato.remoteAbroad.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.sysato.remoteAbroad.holder.ViewHolder;

import java.util.List;

/**
 * List adapter over one row layout. It keeps the caller's list, so changes the caller makes to it
 * show after notifyDataSetChanged. Subclasses fill each row in setData.
 */
public abstract class CommonAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mDatas;
    private int mLayoutId;

    public CommonAdapter(Context context, List<T> datas, int layoutId) {
        this.mContext = context;
        this.mDatas = datas;
        this.mLayoutId = layoutId;
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, mLayoutId, position);
        setData(holder, getItem(position));
        return holder.getConvertView();
    }

    /**
     * item is the list element of the row; it is an Object because the callers override it so.
     */
    public abstract void setData(ViewHolder holder, Object item);
}
