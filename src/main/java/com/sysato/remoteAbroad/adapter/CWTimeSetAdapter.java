package com.sysato.remoteAbroad.adapter;

import android.content.Context;

/**
 * Slots given as switch states (1 on): row i is the slot starting at 2*i o'clock.
 */
public class CWTimeSetAdapter extends CWTimeSetBaseAdapter<Integer> {

    public CWTimeSetAdapter(Context context) {
        super(context);
    }

    @Override
    int hour(int position, Integer item) {
        return position * 2;
    }

    @Override
    boolean isOn(Integer item) {
        return item == 1;
    }
}
