/*
 * Shows a titled screen that explains the likely cause of a water-change alert, picking the text
 * from the int extra "state" in the launching intent.
 */
package com.sysato.remoteAbroad.main.x2s;

import android.os.Bundle;

import com.sysato.remote.R;
import com.sysato.remote.databinding.ActivityPlanAlarmProblemBinding;
import com.sysato.remoteAbroad.base.BaseActivity;

/**
 * What to check after a water change alert. Extra "state": 1 overflow, 2 left pump, 3 right pump
 * ran too long.
 */
public class PlanAlarmProblemActivity extends BaseActivity<ActivityPlanAlarmProblemBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_plan_alarm_problem;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initEvents();
    }

    @Override
    protected void initEvents() {
        binding.title.setTitle(getString(R.string.x2s_plan_alert));
        // A missing extra counts as 1. Any value other than 2 or 3, such as 0 or 4, falls through
        // to the overflow text.
        int state = getIntent().getIntExtra("state", 1);
        binding.tvContent.setText(state == 2 ? R.string.x2s_problem_left_pump
                : state == 3 ? R.string.x2s_problem_right_pump : R.string.x2s_problem_overflow);
    }
}
