package com.sysato.remoteAbroad.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.sysato.remote.R;
import com.sysato.remote.databinding.ActivityX2sMainBinding;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.main.manual.X2sChangeManualFragment;
import com.sysato.remoteAbroad.main.plan.X2sChangePlanFragment;
import com.sysato.remoteAbroad.main.set.X2sChangeSetFragment;
import com.sysato.remoteAbroad.main.x2s.X2sChangeTankFragment;
import com.sysato.remoteAbroad.view.AlarmDialog;

/**
 * The X2S water changer: plan, manual, settings and tank tabs. A tab change replaces the fragment,
 * so the plan tab registers its device listener and reads the status again. Results of the screens
 * the fragments start for a result reach them through FragmentActivity.
 */
public class X2sMainActivity extends BaseActivity<ActivityX2sMainBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_x2s_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initEvents();
    }

    @Override
    protected void initEvents() {
        binding.lineTabPlan.setOnClickListener(this);
        binding.lineTabManual.setOnClickListener(this);
        binding.lineTabSet.setOnClickListener(this);
        binding.lineTabTank.setOnClickListener(this);
        onClick(binding.lineTabPlan);
    }

    @Override
    public void onClick(View v) {
        Fragment fragment;
        switch (v.getId()) {
            case R.id.line_tab_manual:
                fragment = new X2sChangeManualFragment();
                break;
            case R.id.line_tab_set:
                fragment = new X2sChangeSetFragment();
                break;
            case R.id.line_tab_tank:
                fragment = new X2sChangeTankFragment();
                break;
            default:
                X2sChangePlanFragment plan = X2sChangePlanFragment.newInstance();
                plan.setOnX2SAbnormal((type, state) -> abnormal(state));
                fragment = plan;
        }
        for (TextView tv : new TextView[]{binding.tvTabPlanTitle, binding.tvTabManualTitle, binding.tvTabSetTitle, binding.tvTabTankTitle}) {
            tv.setTextColor(getResources().getColor(tv.getParent() == v ? R.color.color_00AFFF : R.color.color_888888));
            ((View) tv.getParent()).setSelected(tv.getParent() == v);
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.tab_content, fragment).commit();
    }

    /**
     * Status byte 37 (type 2), which the plan tab leaves to its host: shown as an alert with its code.
     */
    private void abnormal(int state) {
        AlarmDialog dialog = new AlarmDialog(this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.setIv_alarm(R.drawable.icon_alarm);
        dialog.setTv_title(getString(R.string.x2s_alert));
        dialog.setTv_content(getString(R.string.x2s_abnormal, state));
        dialog.setTv_go(getString(R.string.got_it));
        dialog.setOnCloseClickListener(v -> dialog.dismiss());
        dialog.setOnClickListener(v -> dialog.dismiss());
    }
}
