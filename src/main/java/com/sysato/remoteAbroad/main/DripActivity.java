/*
 * Hosts the drip pump's four tabs in the tab_content container. onCreate records the
 * single-channel flag before anything else and wires the tab clicks. It opens the flower tab only
 * on a fresh start; after a recreation the fragment manager puts back the previous fragment
 * instead. Tab highlighting goes through MainActivity.select, so it matches the dosing pump page.
 */
package com.sysato.remoteAbroad.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.sysato.remote.R;
import com.sysato.remote.databinding.ActivityDripBinding;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.main.drip.FlowerpotFragment;
import com.sysato.remoteAbroad.main.manual.FlowerpotManualFragment;
import com.sysato.remoteAbroad.main.plan.PlanFragment;
import com.sysato.remoteAbroad.main.set.SetFragment;
import com.sysato.remoteAbroad.util.PreferenceUtils;

/**
 * Drip pump page: flowers, plan, manual and settings tabs for the device in MyApplication. Each
 * tap replaces the fragment, so the new one registers its listener and queries the device again.
 */
public class DripActivity extends BaseActivity<ActivityDripBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_drip;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A single-channel pump: AddGroupActivity builds the single-channel group string.
        PreferenceUtils.getInstance(this).setDevice(false);
        initEvents();
        // Skipped on restore, since the restored fragment is already in the container and a second
        // replace would query the device again.
        if (savedInstanceState == null) {
            onClick(binding.lineTabFlower);
        }
    }

    @Override
    protected void initEvents() {
        binding.lineTabFlower.setOnClickListener(this);
        binding.lineTabPlan.setOnClickListener(this);
        binding.lineTabManual.setOnClickListener(this);
        binding.lineTabSet.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Fragment fragment;
        // Any unmatched id, the flower tab's among them, falls to the flower fragment.
        switch (v.getId()) {
            case R.id.line_tab_plan:
                fragment = PlanFragment.newInstance();
                break;
            case R.id.line_tab_manual:
                fragment = FlowerpotManualFragment.newInstance();
                break;
            case R.id.line_tab_set:
                fragment = SetFragment.newInstance();
                break;
            default:
                fragment = FlowerpotFragment.newInstance();
                break;
        }
        // Each call compares its own tab with v, so exactly one tab ends up selected and coloured.
        MainActivity.select(binding.lineTabFlower, binding.tvTabFlowerTitle, v);
        MainActivity.select(binding.lineTabPlan, binding.tvTabPlanTitle, v);
        MainActivity.select(binding.lineTabManual, binding.tvTabManualTitle, v);
        MainActivity.select(binding.lineTabSet, binding.tvTabSetTitle, v);
        // Tapping the tab already shown still builds and swaps in a fresh fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.tab_content, fragment).commit();
    }
}
