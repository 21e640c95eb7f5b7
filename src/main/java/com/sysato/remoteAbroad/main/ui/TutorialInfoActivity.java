/*
 * Shows one product's tutorial menu, titled from the "tutorial" code, and opens
 * UserProtocolActivity for either the manual or the FAQ, passing the code along.
 */
package com.sysato.remoteAbroad.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sysato.remote.R;
import com.sysato.remote.databinding.ActivityTutorialInfoBinding;
import com.sysato.remoteAbroad.base.BaseActivity;

/**
 * feat：使用教程
 */

public class TutorialInfoActivity extends BaseActivity<ActivityTutorialInfoBinding> {

    /**
     * Product code from the intent, or 0 when absent; kept so onClick can pass it on.
     */
    private int tutorial;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initEvents();
    }

    @Override
    protected void initEvents() {
        tutorial = getIntent().getIntExtra("tutorial",0);
        // Codes 2 to 9 each set a product title; 0 or any other value sets no title.
        if(tutorial == 2){
            binding.title.setTitle("X1 PRO");
        }else if(tutorial == 3){
            binding.title.setTitle("F4 PRO");
        }else if(tutorial == 4){
            binding.title.setTitle("FX-STP");
        }else if(tutorial == 5){
            binding.title.setTitle("X1 PRO 2");
        }else if(tutorial == 6){
            binding.title.setTitle("X2S");
        }else if(tutorial == 7){
            binding.title.setTitle("X5 S");
        }else if(tutorial == 8){
            binding.title.setTitle("X4 PRO");
        }else if(tutorial == 9){
            binding.title.setTitle("KCS PRO 2");
        }
        binding.rlUserManual.setOnClickListener(this);
        binding.rlFaq.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The "type" extra selects the page, 1 for FAQ and 0 for user manual, and the product code
        // is added in every case; a view not matched sends no "type".
        Intent intent = new Intent(this,UserProtocolActivity.class);
        switch (v.getId()) {
            case R.id.rl_faq:
                intent.putExtra("type",1);
                break;
            case R.id.rl_user_manual:
                intent.putExtra("type",0);
                break;
        }
        intent.putExtra("tutorial",tutorial);
        startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tutorial_info;
    }
}
