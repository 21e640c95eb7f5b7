package com.sysato.remoteAbroad.main.drip;

import android.os.Bundle;
import android.view.View;

import com.sysato.remote.R;
import com.sysato.remote.databinding.ActivityFlowerCalibrationDiagramBinding;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.main.set.FlowCalibrationActivity;

/**
 * Shows how to set the drip pump up for calibration, then goes on to FlowCalibrationActivity,
 * whose completion closes this screen too (clearActivity).
 */
public class FlowerCalibrationDiagramActivity extends BaseActivity<ActivityFlowerCalibrationDiagramBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_flower_calibration_diagram;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addActivity(FlowerCalibrationDiagramActivity.class.getSimpleName(), this);
        initEvents();
    }

    @Override
    protected void initEvents() {
        binding.title.setTitle(getString(R.string.flow_calibration));
        binding.tvNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        startActivity(FlowCalibrationActivity.class);
    }
}
