/*
 * Lists eight product tutorials; tapping a row opens TutorialInfoActivity with an integer
 * "tutorial" code from 2 to 9 that identifies the product.
 */
package com.sysato.remoteAbroad.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sysato.remote.R;
import com.sysato.remote.databinding.ActivityTutorialBinding;
import com.sysato.remoteAbroad.base.BaseActivity;

/**
 * feat：使用教程
 */

public class TutorialActivity extends BaseActivity<ActivityTutorialBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initEvents();
    }

    @Override
    protected void initEvents() {
        binding.title.setTitle(getString(R.string.tutorial));

        // Every row sends its click to onClick below, with this activity as the listener.
        binding.rlX1.setOnClickListener(this);
        binding.rlF4.setOnClickListener(this);
        binding.rlFx.setOnClickListener(this);
        binding.rlX1pro2.setOnClickListener(this);
        binding.rlX2s.setOnClickListener(this);
        binding.rlX5s.setOnClickListener(this);
        binding.rlX4pro.setOnClickListener(this);
        binding.rlKcs.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The intent is built before the switch and started after it, so any click routed here
        // starts TutorialInfoActivity. A view not matched below sends no "tutorial" extra, and the
        // receiver reads that as 0.
        Intent intent = new Intent(this,TutorialInfoActivity.class);
        switch (v.getId()) {
            // These codes must match the title mapping in TutorialInfoActivity; for example, rl_x1
            // sends 2, which is shown there as "X1 PRO".
            case R.id.rl_x1:
                intent.putExtra("tutorial",2);
                break;
            case R.id.rl_f4:
                intent.putExtra("tutorial",3);
                break;
            case R.id.rl_fx:
                intent.putExtra("tutorial",4);
                break;
            case R.id.rl_x1pro2:
                intent.putExtra("tutorial",5);
                break;
            case R.id.rl_x2s:
                intent.putExtra("tutorial",6);
                break;
            case R.id.rl_x5s:
                intent.putExtra("tutorial",7);
                break;
            case R.id.rl_x4pro:
                intent.putExtra("tutorial",8);
                break;
            case R.id.rl_kcs:
                intent.putExtra("tutorial",9);
                break;
        }
        startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tutorial;
    }
}
