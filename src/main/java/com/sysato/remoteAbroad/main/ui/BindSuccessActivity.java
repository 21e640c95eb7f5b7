/*
 * Last screen of the add-device flow, opened after a successful bind. It registers itself under
 * its class name, and a tap on tv_using calls BaseActivity.clearActivity().
 */
package com.sysato.remoteAbroad.main.ui;

import android.os.Bundle;
import android.view.View;

import com.sysato.remote.R;
import com.sysato.remote.databinding.ActivityBindSuccessBinding;
import com.sysato.remoteAbroad.base.BaseActivity;

public class BindSuccessActivity extends BaseActivity<ActivityBindSuccessBinding> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addActivity(BindSuccessActivity.class.getSimpleName(), this);
        initEvents();
    }

    @Override
    protected void initEvents() {
        binding.title.setTitle(getString(R.string.device_networking));
        binding.tvUsing.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only tv_using is handled here; any other click goes no further than the base class
        // handler.
        if (v.getId() == R.id.tv_using) {
            BaseActivity.clearActivity();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_success;
    }
}
