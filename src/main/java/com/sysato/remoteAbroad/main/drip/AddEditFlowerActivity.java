/*
 * Reads the flower list, the daily amount and, when editing, the flower's position from the
 * intent. It splits the list into the flower being worked on, kept as name and arrows, and the
 * others. The others' arrow total caps the arrow picker and sets the ml share. Save and delete
 * both rebuild the full list and send it. The screen closes on success; on failure it stays open
 * with a message.
 */
package com.sysato.remoteAbroad.main.drip;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.aliyun.iot.aep.sdk.threadpool.ThreadPool;
import com.sysato.remote.R;
import com.sysato.remote.databinding.ActivityAddEditFlowerBinding;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.common.CommonDialog;
import com.sysato.remoteAbroad.dialog.DayOrTimePickerDialog;
import com.sysato.remoteAbroad.model.FlowerDrip;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.util.Constant;
import com.sysato.remoteAbroad.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Adds, edits or deletes one flower of the drip pump and writes the whole list back to the cloud
 * property flowerModeArray. The flower's ml is its share of the daily amount by drip arrows.
 */
public class AddEditFlowerActivity extends BaseActivity<ActivityAddEditFlowerBinding> {
    private boolean edit;
    /**
     * A position in the filtered list of added flowers, not in the intent's list.
     */
    private int index;
    /** The other flowers; in edit mode the edited one is taken out and put back at index on save. */
    private ArrayList<FlowerDrip> flowers = new ArrayList<>();
    /**
     * The day's total ml from the intent, 0 when it is missing.
     */
    private float dailyAdd;
    private String name;
    /**
     * A new flower starts with one arrow; editing overwrites this with the flower's own count.
     */
    private int arrows = 1;
    /**
     * The other flowers' arrow total, fixed once initData has run.
     */
    private int others;
    private CommonDialog dialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_edit_flower;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initEvents();
    }

    @Override
    protected void initEvents() {
        binding.rlName.setOnClickListener(this);
        binding.rlArrows.setOnClickListener(this);
        binding.rlDel.setOnClickListener(this);
        binding.title.tvRight.setOnClickListener(this);
        initData();
    }

    @Override
    protected void initData() {
        edit = getIntent().getBooleanExtra("edit", false);
        index = getIntent().getIntExtra("index", 0);
        dailyAdd = getIntent().getFloatExtra("daily_add", 0);
        // Entries whose isAdd is false are dropped, so they are neither counted nor saved back.
        for (FlowerDrip flower : (List<FlowerDrip>) getIntent().getSerializableExtra("flowerDrips")) {
            if (flower.isAdd()) {
                flowers.add(flower);
            }
        }
        // The name is read before remove, because the removal shifts later flowers down onto
        // index.
        if (edit) {
            name = flowers.get(index).getName();
            arrows = flowers.remove(index).getArrows();
        }
        // Runs after the removal, so the edited flower's own arrows are left out.
        for (FlowerDrip flower : flowers) {
            others += flower.getArrows();
        }
        binding.title.setTitle(getString(edit ? R.string.edit : R.string.add));
        binding.rlDel.setVisibility(edit ? View.VISIBLE : View.GONE);
        show();
    }

    private void show() {
        binding.tvName.setText(name);
        binding.tvArrows.setText(String.valueOf(arrows));
        // ml = dailyAdd × arrows ÷ (others + arrows). Example: 100 ml daily, 2 arrows, others 3
        // gives 100 × 2 ÷ 5 = 40 ml. arrows is at least 1, so the divisor is never 0.
        binding.tvDrip.setText(Utils.keep2(dailyAdd * arrows / (others + arrows)) + "ml");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_name:
                // One input dialog is made on the first tap and reused.
                if (dialog == null) {
                    dialog = new CommonDialog(this);
                }
                dialog.setTitle(getString(R.string.name));
                dialog.show();
                dialog.setOnInputClickListener();
                dialog.setInputListener(str -> {
                    name = str;
                    show();
                    dialog.dismiss();
                });
                dialog.setOnCancelListener((View.OnClickListener) view -> dialog.dismiss());
                break;
            case R.id.rl_arrows:
                // All flowers together have at most Constant.DRIP_NUM drip arrows.
                List<String> numbers = new ArrayList<>();
                // Offers 1 up to what is left: with others at 7, the choices run from 1 to
                // DRIP_NUM − 7. The list is empty once others reach DRIP_NUM.
                for (int i = 1; i <= Constant.DRIP_NUM - others; i++) {
                    numbers.add(i + "");
                }
                DayOrTimePickerDialog picker = new DayOrTimePickerDialog(this);
                picker.initData(numbers);
                picker.setColon("");
                picker.show();
                picker.setCurrentItem(s -> {
                    arrows = Integer.parseInt(s);
                    show();
                });
                break;
            case R.id.rl_del:
                // The delete row shows only in edit mode, and flowers already lacks the edited
                // flower, so saving it as it stands removes that flower.
                save(flowers, getString(R.string.remove_success));
                break;
            case R.id.tv_right:
                // A flower without a name is not saved, and the tap does nothing.
                if (TextUtils.isEmpty(name)) {
                    return;
                }
                FlowerDrip flower = new FlowerDrip(arrows, true);
                flower.setName(name);
                // A copy, so a failed save leaves flowers without the new entry and a retry does
                // not add it twice.
                ArrayList<FlowerDrip> list = new ArrayList<>(flowers);
                // Editing puts the flower back at its old position; adding appends it.
                list.add(edit ? index : list.size(), flower);
                save(list, getString(R.string.add_success));
                break;
        }
    }

    private void save(List<FlowerDrip> list, String done) {
        // Each entry carries only name and arrows.
        JSONArray array = new JSONArray();
        for (FlowerDrip flower : list) {
            JSONObject item = new JSONObject();
            item.put("name", flower.getName());
            item.put("arrows", flower.getArrows());
            array.add(item);
        }
        JSONObject items = new JSONObject();
        items.put("flowerModeArray", array);
        HashMap<String, Object> params = new HashMap<>();
        params.put("iotId", MyApplication.getInstance().getDeviceInfo().getIotId());
        params.put("items", items);
        IoTRequest request = new IoTRequestBuilder()
                .setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(params)
                .build();
        // Dismissed in both callbacks, on the main thread.
        showProgressDialog(this, 0);
        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest request, Exception e) {
                Utils.I("onFailure");
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    dismissProgressDialog();
                    // Shows the exception's message, or its string form when it has none.
                    Utils.show(e.getMessage() != null ? e.getMessage() : e.toString());
                });
            }

            @Override
            public void onResponse(IoTRequest request, IoTResponse response) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    dismissProgressDialog();
                    if (response.getCode() != 200) {
                        if (Utils.getCurrentLanguage(AddEditFlowerActivity.this).startsWith("zh"))
                            Utils.show(response.getLocalizedMsg());
                        else Utils.show(response.getMessage());
                    } else {
                        Utils.show(done);
                        // The screen closes only on code 200; otherwise it stays so the user can
                        // try again.
                        finish();
                    }
                });
            }
        });
    }
}
