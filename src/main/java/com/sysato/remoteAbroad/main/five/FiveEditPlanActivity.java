package com.sysato.remoteAbroad.main.five;

import android.content.Intent;
import android.os.Bundle;

import com.sysato.remote.R;
import com.sysato.remote.databinding.ActivityFiveEditPlanBinding;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.util.Utils;

/**
 * A five-channel plan as FivePlanListActivity passes it: window, anti time, doses and amounts.
 * No device command that stores a five-channel plan is known, so nothing is sent from here.
 */
public class FiveEditPlanActivity extends BaseActivity<ActivityFiveEditPlanBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_five_edit_plan;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initEvents();
    }

    @Override
    protected void initEvents() {
        Intent intent = getIntent();
        binding.title.setTitle(getString(R.string.edit));
        binding.startTimeTxt.setText(intent.getStringExtra("start_time"));
        binding.endTimeTxt.setText(intent.getStringExtra("end_time"));
        binding.antiTimeTxt.setText(String.valueOf(intent.getIntExtra("anti_time", 0)));
        binding.addTimesTxt.setText(String.valueOf(intent.getIntExtra("add_times", 0)));
        binding.totalAddTxt.setText(Utils.keep2(intent.getFloatExtra("total_add", 0)) + "ml");
        binding.singleAddTxt.setText(Utils.keep2(intent.getFloatExtra("single_add", 0)) + "ml");
    }
}
