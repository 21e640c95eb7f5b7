/*
 * Edits one name and saves it through the IoT cloud API: either the device's nickname or the name
 * of one channel of a multi-channel device. The caller chooses through extras read in initEvents:
 * f4pro marks a channel edit, f4Index gives the zero-based channel, f4Name prefills the field, and
 * device_name switches back to the nickname path. The TextWatcher enables the title-bar save text
 * only while the field holds text. Saving shows a progress dialog and sends the request. On code
 * 200 it updates the cached data and closes; on other codes it shows the server's localized
 * message on a phone set to Chinese, or its plain message otherwise.
 */
package com.sysato.remoteAbroad.main.set;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClient;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.aliyun.iot.aep.sdk.threadpool.ThreadPool;
import com.sysato.remote.R;
import com.sysato.remote.databinding.ActivitySetNameBinding;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.model.F4ProGroupName;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SetNameActivity extends BaseActivity<ActivitySetNameBinding> implements TextWatcher {

    private Context mContext;
    private String iotId;
    /**
     * True when opened from the channel list; a device_name extra still routes such a request to
     * setNickName.
     */
    private boolean f4pro;
    /**
     * Zero-based channel index, 0 when the extra is absent. It is the key searched in setAisle and
     * is one less than the number in the title.
     */
    private int f4Index;
    private DeviceInfoBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        initEvents();
    }

    @Override
    protected void initEvents() {
        // Device info must already be cached. setNickName writes the new nickname into this bean
        // on success.
        bean = MyApplication.getInstance().getDeviceInfo();
        iotId = bean.getIotId();
        f4pro = getIntent().getBooleanExtra("f4pro", false);
        f4Index = getIntent().getIntExtra("f4Index", 0);
        String f4Name = getIntent().getStringExtra("f4Name");
        // Without f4Name the field starts empty, so save stays disabled until the user types.
        if (f4Name != null) {
            binding.etName.setText(f4Name);
            binding.etName.setSelection(f4Name.length());//设置光标在最后
        }

        // A device_name extra is shown as given. Otherwise a channel edit reads channel plus
        // f4Index+1 (f4Index 2 gives channel3), and a plain edit reads name.
        if (f4pro) {
            if (getIntent().getStringExtra("device_name") != null) {
                binding.title.setTitle(getIntent().getStringExtra("device_name"));
            } else {
                binding.title.setTitle(getString(R.string.channel) + (f4Index + 1));
            }
        } else {
            binding.title.setTitle(getString(R.string.name));
        }


        // Save starts grey with no listener. The prefilled text was set before the watcher is
        // added below, so it does not enable save; the user has to change the text first.
        binding.title.tvRight.setTextColor(getResources().getColor(R.color.color_888888));
        binding.title.tvRight.setOnClickListener(null);
        binding.etName.addTextChangedListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // tv_right carries this listener only while the field is non-empty, so an empty name never
        // reaches here.
        if (v.getId() == R.id.tv_right) {// 保存
            if (isNetworkConnected()) {
                // Each callback below dismisses this dialog, on success and on failure.
                showProgressDialog(this, 0);
                if (f4pro) {
                    if (getIntent().getStringExtra("device_name") != null) {
                        setNickName();
                    } else {
                        // setAisle(false) builds the full channel string without touching the
                        // cache, so a failed request leaves the cached names unchanged.
                        setGroupName(setAisle(false));
                    }
                } else {
                    setNickName();
                }
            } else {
                Utils.show(getString(R.string.no_network));
            }


        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_name;
    }


    private void setNickName() {
        //请求参数 HashMap形式
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("iotId", iotId);
        // The text is sent as typed, without trimming, so a name made only of spaces counts as
        // non-empty.
        requestMap.put("nickName", binding.etName.getText().toString());
        IoTRequest request = new IoTRequestBuilder()
                .setPath("/uc/setDeviceNickName")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(requestMap)
                .build();
        // The request runs asynchronously, and both callbacks post to the main thread before
        // touching the dialog or views.
        IoTAPIClient ioTAPIClient = new IoTAPIClientFactory().getClient();
        ioTAPIClient.send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest request, Exception e) {
                Utils.I("onFailure");
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    dismissProgressDialog();
                    Utils.show(getString(R.string.no_network));
                });
            }


            @Override
            public void onResponse(IoTRequest request, IoTResponse response) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    int code = response.getCode();
                    dismissProgressDialog();
                    if (code == 200) {
                        // The nickname is read from the field again here, at the time the response
                        // arrives.
                        bean.setNickName(binding.etName.getText().toString());
                        finish();
                    } else {
                        // Phones whose language code starts with zh get the localized message, and
                        // all others get the plain one.
                        if (Utils.getCurrentLanguage(mContext).startsWith("zh")) {
                            Utils.show(response.getLocalizedMsg());
                        } else {
                            Utils.show(response.getMessage());
                        }
                    }
                });
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Any non-empty text enables save. Deleting the last character disables it again and
        // removes the click listener rather than only greying the text.
        if (s.length() > 0) {
            binding.title.tvRight.setTextColor(getResources().getColor(R.color.color_00AFFF));
            binding.title.tvRight.setOnClickListener(this);
        } else {
            binding.title.tvRight.setTextColor(getResources().getColor(R.color.color_888888));
            binding.title.tvRight.setOnClickListener(null);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Sends the given string as the device's channelName property. Because the string comes from
     * setAisle, every stored channel name is sent, not only the edited one.
     */
    private void setGroupName(String aisle) {
        HashMap<String, Object> map = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("channelName", aisle);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        map.put("iotId", iotId);
        // items holds the properties to set, which here is only channelName.
        map.put("items", jsonObject);
        IoTRequest request = new IoTRequestBuilder()
                .setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(map)
                .build();
        IoTAPIClient ioTAPIClient = new IoTAPIClientFactory().getClient();
        ioTAPIClient.send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest request, Exception e) {
                Utils.I("onFailure");
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    dismissProgressDialog();
                    Utils.show(getString(R.string.no_network));
                });
            }


            @Override
            public void onResponse(IoTRequest request, IoTResponse response) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    int code = response.getCode();
                    dismissProgressDialog();
                    if (code == 200) {
                        // Rebuilds the string once more, this time writing the new name into the
                        // cached list; the returned string is not needed.
                        setAisle(true);
                        Utils.show(getString(R.string.success));
                        finish();
                    } else {
                        if (Utils.getCurrentLanguage(mContext).startsWith("zh")) {
                            Utils.show(response.getLocalizedMsg());
                        } else {
                            Utils.show(response.getMessage());
                        }
                    }
                });
            }
        });
    }

    /**
     * Builds the channelName value holding every stored name as index~#name~>, replacing the name
     * at f4Index or adding it when absent. E.g. entries (0,"A"),(2,"B") with f4Index 2 and text
     * "C" give "0~#A~>2~#C~>"; with f4Index 1 instead, "0~#A~>2~#B~>1~#C". The cached list is
     * updated only when save is true, after the device accepted the name.
     */
    private String setAisle(boolean save) {
        StringBuffer sb = new StringBuffer();
        // Set when a cached entry already has f4Index, so that no new entry is appended.
        boolean is = false;
        List<F4ProGroupName> groupNames = MyApplication.getInstance().getChannelName();
        if (groupNames != null && groupNames.size() > 0) {
            for (int i=0;i<groupNames.size();i++) {
                if (groupNames.get(i).getIndex()==f4Index){
                    sb.append(groupNames.get(i).getIndex()+"~#");
                    // With save false the cached entry is left alone, and only the string gets the
                    // new name.
                    if (save) groupNames.get(i).setGroupName(binding.etName.getText().toString());
                    sb.append(binding.etName.getText().toString()+"~>");
                    is = true;
                }else {
                    sb.append(groupNames.get(i).getIndex()+"~#"+groupNames.get(i).getGroupName()+"~>");
                }
            }
            if (!is) {
                F4ProGroupName groupName = new F4ProGroupName();
                sb.append(f4Index+"~#");
                sb.append(binding.etName.getText().toString());
                groupName.setIndex(f4Index);
                groupName.setGroupName(binding.etName.getText().toString());
                // The new entry goes into the cached list only when saving.
                if (save) groupNames.add(groupName);
            }

        } else {
             // With nothing cached, a fresh list holding only this channel is built; it reaches
             // MyApplication only when save is true.
             groupNames = new ArrayList<>();
            sb.append(f4Index+"~#");
            sb.append(binding.etName.getText().toString());
            F4ProGroupName groupName = new F4ProGroupName();
            groupName.setIndex(f4Index);
            groupName.setGroupName(binding.etName.getText().toString());
            groupNames.add(groupName);

        }

        // Hands the updated list back to MyApplication, where SetF4proNameActivity reads it in its
        // next onStart.
        if (save) MyApplication.getInstance().setChannelName(groupNames);
        return sb.toString();
    }

}
