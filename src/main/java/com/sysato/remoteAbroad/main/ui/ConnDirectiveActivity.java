/*
 * Shows connection instructions for the product chosen earlier before the pairing step. initEvents
 * keeps the ssid and pwd sent by ConfirmWIFIActivity, then tests the productKey extra against
 * pairs of ProductKey values, mostly a regional and a non-regional variant. The first matching
 * branch sets the device name, a Glide GIF, the hint texts and which of tvHint3, tvFlashing and
 * tvNext change. A key that matches no branch keeps the layout's defaults. onClick opens
 * PilotLampActivity with the product key from the flashing link, or BeingConnActivity with only
 * ssid and pwd from next.
 */
package com.sysato.remoteAbroad.main.ui;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.sysato.remote.R;
import com.sysato.remote.databinding.ActivityConnDirectiveBinding;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.model.ProductKey;
import com.sysato.remoteAbroad.util.Utils;

public class ConnDirectiveActivity extends BaseActivity<ActivityConnDirectiveBinding> {
    /**
     * Kept only so onClick can forward them to BeingConnActivity; both are set in initEvents and
     * are null if the extras were absent.
     */
    private String ssid;
    private String pwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addActivity(ConnDirectiveActivity.class.getSimpleName(), this);
        initEvents();

    }

    @Override
    protected void initEvents() {
        binding.title.setTitle(getString(R.string.connect_device));
        // setFlags replaces all paint flags with UNDERLINE only, which clears anti-aliasing; the
        // next line turns anti-aliasing back on.
        binding.tvFlashing.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下滑线
        binding.tvFlashing.getPaint().setAntiAlias(true);

        ssid = getIntent().getStringExtra("ssid");
        pwd = getIntent().getStringExtra("pwd");

        // The first two tests call equals on the ProductKey value, so a null extra falls through
        // them without error.
        if (ProductKey.X1.key.equals(getIntent().getStringExtra("productKey"))||ProductKey.CHINA_X1.key.equals(getIntent().getStringExtra("productKey"))){

            // X1 is the only branch that gives tvFlashing its own text, and it leaves the link
            // visible.
            binding.tvName.setText("X1");
            Glide.with(this)
                    .asGif()
                    .load(R.drawable.x1_con)
                    .into(binding.ivDeviceBg);
            binding.tvHint1.setText(getString(R.string.connect_hint1_x1));
            binding.tvHint2.setText(getString(R.string.connect_hint2_x1));
            binding.tvHint3.setText(getString(R.string.connect_hint3_x1));
            binding.tvFlashing.setText(getString(R.string.any_question));
        }else if(ProductKey.CHINA_X1_PRO_MOULD.key.equals(getIntent().getStringExtra("productKey")) || ProductKey.X1_PRO_MOULD.key.equals(getIntent().getStringExtra("productKey")) ||ProductKey.DDP1_PRO.key.equals(getIntent().getStringExtra("productKey"))){

            if (ProductKey.DDP1_PRO.key.equals(getIntent().getStringExtra("productKey"))){
                binding.tvName.setText("DDP1 PRO");
            }else {
                binding.tvName.setText("X1 PRO2");
            }

            Glide.with(this)
                    .asGif()
                    .load(R.drawable.x1_pro2_conn)
                    .into(binding.ivDeviceBg);
            binding.tvHint1.setText(getString(R.string.connect_hint1_x1_pro2));
            binding.tvHint2.setText(getString(R.string.connect_hint2_x1_pro2));
            binding.tvHint3.setText(getString(R.string.connect_hint3_x1_pro2));
            binding.tvFlashing.setVisibility(View.GONE);
            binding.tvNext.setText(getString(R.string.connect_next2));
        }else if(getIntent().getStringExtra("productKey").equals(ProductKey.F4_PRO.key)||ProductKey.CHINA_F4_PRO.key.equals(getIntent().getStringExtra("productKey"))||ProductKey.DDP4.key.equals(getIntent().getStringExtra("productKey"))||ProductKey.DDP4_PRO.key.equals(getIntent().getStringExtra("productKey"))){

            // The F4 PRO group sets only the name and a GIF; the hints, tvFlashing and tvNext keep
            // their layout values.
            if (ProductKey.DDP4.key.equals(getIntent().getStringExtra("productKey"))){
                binding.tvName.setText("DDP4");
            }else if (ProductKey.DDP4_PRO.key.equals(getIntent().getStringExtra("productKey"))){
                binding.tvName.setText("DDP4 PRO");
            }else {
                binding.tvName.setText("F4 PRO");
            }

            // Example: a language of "zh" or "zh-CN" loads the Chinese GIF; any other value, such
            // as "en", loads the English one.
            if (Utils.getCurrentLanguage(this).startsWith("zh")) {
                Glide.with(this)
                        .asGif()
                        .load(R.drawable.f4pro_router_zh)
                        .into(binding.ivDeviceBg);
            } else {
                Glide.with(this)
                        .asGif()
                        .load(R.drawable.f4pro_router)
                        .into(binding.ivDeviceBg);
            }

        }else if(getIntent().getStringExtra("productKey").equals(ProductKey.CALCIUM.key)||getIntent().getStringExtra("productKey").equals(ProductKey.CHINA_CALCIUM.key)){

            binding.tvName.setText("FX-STP");
            if (Utils.getCurrentLanguage(this).startsWith("zh")) {
                Glide.with(this)
                        .asGif()
                        .load(R.drawable.calcium_china)
                        .into(binding.ivDeviceBg);
            } else {
                Glide.with(this)
                        .asGif()
                        .load(R.drawable.calcium_english)
                        .into(binding.ivDeviceBg);
            }
            binding.tvHint1.setText(getString(R.string.connect_hint1_fx));
            binding.tvHint2.setText(getString(R.string.connect_hint2_fx));
            binding.tvHint3.setVisibility(View.GONE);
            binding.tvNext.setText(getString(R.string.connect_next));
            binding.tvFlashing.setVisibility(View.GONE);

        }else if(getIntent().getStringExtra("productKey").equals(ProductKey.CHINA_FIVE_PUMP.key)||getIntent().getStringExtra("productKey").equals(ProductKey.FIVE_PUMP.key)){
            binding.tvName.setText("T5");
            Glide.with(this)
                    .asGif()
                    .load(R.drawable.t5)
                    .into(binding.ivDeviceBg);
            binding.tvHint1.setText(getString(R.string.t5_conn_1));
            binding.tvHint2.setText(getString(R.string.t5_conn_2));
            binding.tvHint3.setText(getString(R.string.t5_conn_3));
            binding.tvFlashing.setVisibility(View.GONE);
        }else if(getIntent().getStringExtra("productKey").equals(ProductKey.CHINA_X2S.key) ||getIntent().getStringExtra("productKey").equals(ProductKey.X2S.key)){
            binding.tvName.setText("X2 S");
            Glide.with(this)
                    .asGif()
                    .load(R.drawable.x2s_conn)
                    .into(binding.ivDeviceBg);
            binding.tvHint1.setText(getString(R.string.x2s_conn1));
            binding.tvHint2.setText(getString(R.string.x2s_conn2));
            binding.tvHint3.setText(getString(R.string.x2s_conn3));
            binding.tvFlashing.setVisibility(View.GONE);
        }else if(getIntent().getStringExtra("productKey").equals(ProductKey.X4_PRO.key) || getIntent().getStringExtra("productKey").equals(ProductKey.CHINA_X4_PRO.key)){
            binding.tvName.setText("X4 PRO");
            if (Utils.getCurrentLanguage(this).startsWith("zh")) {
                Glide.with(this)
                        .asGif()
                        .load(R.drawable.x4_pro_ch)
                        .into(binding.ivDeviceBg);
            } else {
                Glide.with(this)
                        .asGif()
                        .load(R.drawable.x4_pro_en)
                        .into(binding.ivDeviceBg);
            }

            binding.tvHint1.setText(getString(R.string.x4_pro_conn1));
            binding.tvHint2.setText(getString(R.string.x4_pro_conn2));
            binding.tvHint3.setVisibility(View.GONE);
            binding.tvNext.setText(getString(R.string.connect_next));
            binding.tvFlashing.setVisibility(View.GONE);
        }else if(getIntent().getStringExtra("productKey").equals(ProductKey.X5_S.key) || getIntent().getStringExtra("productKey").equals(ProductKey.CHINA_X5_S.key)){
            binding.tvName.setText("X5 S");
            Glide.with(this)
                    .asGif()
                    .load(R.drawable.x5s_conn)
                    .into(binding.ivDeviceBg);
            binding.tvHint1.setText(getString(R.string.x5s_conn1));
            binding.tvHint2.setText(getString(R.string.x5s_conn2));
            binding.tvHint3.setVisibility(View.GONE);
            binding.tvFlashing.setVisibility(View.GONE);
        }else if(getIntent().getStringExtra("productKey").equals(ProductKey.CHINA_ELF.key) || getIntent().getStringExtra("productKey").equals(ProductKey.ELF.key)){
            binding.tvName.setText("KCS PRO");

            if (Utils.getCurrentLanguage(this).startsWith("zh")) {
                Glide.with(this)
                        .asGif()
                        .load(R.drawable.kcs_pro_ch)
                        .into(binding.ivDeviceBg);
            } else {
                Glide.with(this)
                        .asGif()
                        .load(R.drawable.kcs_pro_en)
                        .into(binding.ivDeviceBg);
            }

            binding.tvHint1.setText(getString(R.string.connect_hint1_fx));
            binding.tvHint2.setText(getString(R.string.connect_hint2_fx));
            binding.tvHint3.setVisibility(View.GONE);
            binding.tvNext.setText(getString(R.string.connect_next));
            binding.tvFlashing.setVisibility(View.GONE);
        }else if(getIntent().getStringExtra("productKey").equals(ProductKey.X1PRO_T.key) || getIntent().getStringExtra("productKey").equals(ProductKey.CHINA_X1PRO_T.key)){
            binding.tvName.setText("X1 PRO T");
            binding.tvHint1.setText(getString(R.string.x1_t_conn1));
            binding.tvHint2.setText(getString(R.string.x1_t_conn2));
            binding.tvHint3.setText(getString(R.string.x1_t_conn3));
            binding.tvFlashing.setVisibility(View.GONE);
            binding.tvNext.setText(getString(R.string.connect_next2));
        }

        // The listeners are set after every branch, but a tvFlashing hidden with GONE can't
        // receive taps.
        binding.tvFlashing.setOnClickListener(this);
        binding.tvNext.setOnClickListener(this);
    }


    @Override
    public void onClick(View v){
        super.onClick(v);
        if (v.getId() == R.id.tv_flashing){
            // Only the product key is forwarded; ssid and pwd are not.
            startActivity(new Intent(this, PilotLampActivity.class).putExtra("productKey",getIntent().getStringExtra("productKey")));

        }else if (v.getId() == R.id.tv_next){
            // The product key is not passed on; it travels through the DeviceInfo registered with
            // AddDeviceBiz on the previous screen.
            startActivity(new Intent(this, BeingConnActivity.class).putExtra("ssid",ssid).putExtra("pwd",pwd));
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_conn_directive;
    }
}
