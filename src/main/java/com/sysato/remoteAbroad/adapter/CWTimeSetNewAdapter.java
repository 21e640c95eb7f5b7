package com.sysato.remoteAbroad.adapter;

import android.content.Context;

import com.sysato.remoteAbroad.model.X2SCWTimeSet;

/**
 * Slots given as X2SCWTimeSet: start time, state (1 on), and flag, false when the slot cannot be
 * used because it would overlap its neighbours' water change.
 */
public class CWTimeSetNewAdapter extends CWTimeSetBaseAdapter<X2SCWTimeSet> {

    public CWTimeSetNewAdapter(Context context) {
        super(context);
    }

    @Override
    int hour(int position, X2SCWTimeSet item) {
        return item.getTime() / 3600;
    }

    @Override
    boolean isOn(X2SCWTimeSet item) {
        return item.getState() == 1;
    }

    @Override
    boolean isUsable(X2SCWTimeSet item) {
        return item.isFlag();
    }
}
