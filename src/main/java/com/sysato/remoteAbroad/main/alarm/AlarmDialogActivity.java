/*
 * Shows a two-button alert prompt whose title and text come from the launching Intent's "title"
 * and "summary" extras. Cancel just closes it. OK opens the alert list and then closes the prompt,
 * so the prompt does not stay on the back stack.
 */
package com.sysato.remoteAbroad.main.alarm;

import android.os.Bundle;
import android.view.View;

import com.sysato.remote.R;
import com.sysato.remote.databinding.ActivityAlarmDialogBinding;
import com.sysato.remoteAbroad.base.BaseActivity;

public class AlarmDialogActivity extends BaseActivity<ActivityAlarmDialogBinding> {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initEvents();
    }

    @Override
    protected void initEvents() {
        // A missing extra comes back as null and is passed to the binding as is.
        binding.setTitle(getIntent().getStringExtra("title"));
        binding.setContent(getIntent().getStringExtra("summary"));
        binding.lineCancel.setOnClickListener(this);
        binding.lineOk.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.line_cancel:
                finish();
                break;
            case R.id.line_ok:
                startActivity(AlarmListActivity.class);
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_alarm_dialog;
    }
}
