package com.sysato.remoteAbroad.adapter;

import android.content.Context;

/**
 * The single-channel plan page (PlanFragment) uses the same group rows as the F4 Pro channel page,
 * on the same item_plan layout and with the same calls, so it is that adapter under the name
 * PlanFragment uses. PlanAdapter.PlanItemListener is the inherited F4ProPlanAdapter.PlanItemListener.
 */
public class PlanAdapter extends F4ProPlanAdapter {

    public PlanAdapter(Context context) {
        super(context);
    }
}
