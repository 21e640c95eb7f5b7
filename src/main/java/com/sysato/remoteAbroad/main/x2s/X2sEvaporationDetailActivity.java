/*
 * Static information screen: it sets the title and fills the content view with the evaporation
 * explanation, reads no extras and keeps no state.
 */
package com.sysato.remoteAbroad.main.x2s;

import android.os.Bundle;

import com.sysato.remote.R;
import com.sysato.remote.databinding.ActivityX2sEvaporationDetailBinding;
import com.sysato.remoteAbroad.base.BaseActivity;

/**
 * Explains evaporation compensation; opened from HydrationFuncActivity.
 */
public class X2sEvaporationDetailActivity extends BaseActivity<ActivityX2sEvaporationDetailBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_x2s_evaporation_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initEvents();
    }

    @Override
    protected void initEvents() {
        binding.title.setTitle(getString(R.string.x2s_evaporation));
        // setText takes the string resource id directly, so the shown text follows the app's
        // current language.
        binding.tvContent.setText(R.string.x2s_evaporation_detail);
    }
}
