package com.sysato.remoteAbroad.view;

import android.content.Context;
import android.util.AttributeSet;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * Swipe-menu list of the plan and alarm screens; callers use only the library API.
 */
public class MySwipeMenuRecyclerView extends SwipeMenuRecyclerView {

    public MySwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
