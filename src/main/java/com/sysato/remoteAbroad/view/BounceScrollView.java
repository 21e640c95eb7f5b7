package com.sysato.remoteAbroad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView of the liquid elf pages (osv); callers read getScrollY through the view tree
 * observer.
 */
public class BounceScrollView extends ScrollView {

    public BounceScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
