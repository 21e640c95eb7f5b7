/*
 * Hosts the dosing pump's tabs. onCreate stores any DeviceInfoBean from the intent in
 * MyApplication before the first fragment is created, so the fragments find the device there. It
 * also reads the multi-channel flag, once for the life of the activity. onClick picks the fragment
 * for the tapped tab, recolours the tabs through select and swaps the fragment in. DripActivity
 * shares select.
 */
package com.sysato.remoteAbroad.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.sysato.remote.R;
import com.sysato.remote.databinding.ActivityMainBinding;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.main.manual.F4ProManualFragment;
import com.sysato.remoteAbroad.main.manual.ManualFragment;
import com.sysato.remoteAbroad.main.plan.F4ProPlanFragment;
import com.sysato.remoteAbroad.main.plan.PlanFragment;
import com.sysato.remoteAbroad.main.set.SetFragment;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.PreferenceUtils;

/**
 * Dosing pump page: plan, manual and settings tabs. PreferenceUtils.getDevice() (set by
 * DeviceHomeActivity) picks the multi-channel fragments. Each tap replaces the fragment, so the new
 * one registers its listener and queries the device again.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding> {
    private boolean multi;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DeviceInfoBean bean = (DeviceInfoBean) getIntent().getSerializableExtra("DeviceInfoBean");
        // Without the extra, the device already in MyApplication is kept.
        if (bean != null) {
            MyApplication.getInstance().setDeviceInfo(bean);
        }
        // Read once, so a change to the preference shows only after the activity is created again.
        multi = PreferenceUtils.getInstance(this).getDevice();
        initEvents();
        // On recreation the fragment manager restores the last fragment, so none is added here.
        if (savedInstanceState == null) {
            onClick(binding.lineTabPlan);
        }
    }

    @Override
    protected void initEvents() {
        binding.lineTabPlan.setOnClickListener(this);
        binding.lineTabManual.setOnClickListener(this);
        binding.lineTabSet.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Fragment fragment;
        switch (v.getId()) {
            case R.id.line_tab_manual:
                fragment = multi ? F4ProManualFragment.newInstance() : ManualFragment.newInstance();
                break;
            case R.id.line_tab_set:
                fragment = SetFragment.newInstance();
                break;
            default:
                // Unmatched ids, the plan tab's among them, give the plan fragment.
                fragment = multi ? F4ProPlanFragment.newInstance() : PlanFragment.newInstance();
                break;
        }
        select(binding.lineTabPlan, binding.tvTabPlanTitle, v);
        select(binding.lineTabManual, binding.tvTabManualTitle, v);
        select(binding.lineTabSet, binding.tvTabSetTitle, v);
        getSupportFragmentManager().beginTransaction().replace(R.id.tab_content, fragment).commit();
    }

    /**
     * Only the tab equal to chosen is selected and gets color_00AFFF for its title; the others are
     * deselected and get color_b2b2b2.
     */
    static void select(View tab, TextView title, View chosen) {
        tab.setSelected(tab == chosen);
        title.setTextColor(title.getResources().getColor(tab == chosen ? R.color.color_00AFFF : R.color.color_b2b2b2));
    }
}
