package com.sysato.remoteAbroad.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.sysato.remote.R;
import com.sysato.remote.databinding.ActivityX1ProTBinding;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.main.plan.X1ProTFragment;
import com.sysato.remoteAbroad.main.sensor.TempSensorFragment;
import com.sysato.remoteAbroad.main.set.SetFragment;

/**
 * The X1 Pro T page: the pump (X1ProTFragment), the temperature sensor and the settings as bottom
 * tabs. A tab change replaces the fragment, so each one registers its device listener and queries
 * again.
 */
public class X1ProTActivity extends BaseActivity<ActivityX1ProTBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_x1_pro_t;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initEvents();
    }

    @Override
    protected void initEvents() {
        binding.lineTabPump.setOnClickListener(this);
        binding.lineTabSensor.setOnClickListener(this);
        binding.lineTabSet.setOnClickListener(this);
        onClick(binding.lineTabPump);
    }

    @Override
    public void onClick(View v) {
        if (v.isSelected()) return;
        binding.lineTabPump.setSelected(v == binding.lineTabPump);
        binding.lineTabSensor.setSelected(v == binding.lineTabSensor);
        binding.lineTabSet.setSelected(v == binding.lineTabSet);
        Fragment fragment = v == binding.lineTabPump ? X1ProTFragment.newInstance()
            : v == binding.lineTabSensor ? TempSensorFragment.newInstance() : SetFragment.newInstance();
        getSupportFragmentManager().beginTransaction().replace(R.id.tab_content, fragment).commit();
    }
}
