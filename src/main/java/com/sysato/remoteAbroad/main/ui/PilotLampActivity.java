/*
 * Shows the indicator-light help screen under the FAQ title and picks one of two animated GIFs
 * from the "productKey" intent extra.
 */
package com.sysato.remoteAbroad.main.ui;

import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.sysato.remote.R;
import com.sysato.remote.databinding.ActivityPilotLampBinding;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.model.ProductKey;

/**
 * feat：指示灯说明页面
 */

public class PilotLampActivity extends BaseActivity<ActivityPilotLampBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initEvents();
    }

    @Override
    protected void initEvents() {
        binding.title.setTitle(getString(R.string.faq));
        // Only the X1, CHINA_X1 and X1_PRO_MOULD keys get the x1_con animation; any other key, or
        // a missing extra, gets no_flicker. Putting the constant first keeps a null extra from
        // throwing.
        if(ProductKey.X1.key.equals(getIntent().getStringExtra("productKey")) || ProductKey.CHINA_X1.key.equals(getIntent().getStringExtra("productKey")) || ProductKey.X1_PRO_MOULD.key.equals(getIntent().getStringExtra("productKey"))){
            Glide.with(this).asGif().load(R.drawable.x1_con).into(binding.ivDeviceBg);
        }else{
            Glide.with(this).asGif().load(R.drawable.no_flicker).into(binding.ivDeviceBg);
        }
    }




    @Override
    public int getLayoutId() {
        return R.layout.activity_pilot_lamp;
    }
}
