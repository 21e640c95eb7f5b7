package com.sysato.remoteAbroad.sdk.base.delegate.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView row that binds one item of type T; subclasses fill the row in onBind.
 */
public class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public void onBind(T data, int position) {
    }
}
