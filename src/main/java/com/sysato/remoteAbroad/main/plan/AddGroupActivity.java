/*
 * Lets the user name a group and pick a daily time window, then adds or edits that group in two
 * round trips to the cloud IoT API. Saving first writes a hex command to the PumpSerialNumber
 * property. The device's downstream reply on the mobile channel confirms it, and only then is the
 * whole group list rewritten as one text string into the groupName property. Intent extras and the
 * chosen values live in fields shared by the click handler, the downstream listener and the three
 * string builders.
 */
package com.sysato.remoteAbroad.main.plan;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.aliyun.alink.linksdk.channel.mobile.api.IMobileConnectListener;
import com.aliyun.alink.linksdk.channel.mobile.api.IMobileDownstreamListener;
import com.aliyun.alink.linksdk.channel.mobile.api.MobileChannel;
import com.aliyun.alink.linksdk.channel.mobile.api.MobileConnectState;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.aliyun.iot.aep.sdk.threadpool.ThreadPool;
import com.sysato.remote.R;
import com.sysato.remote.databinding.ActivityAddGroupBinding;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.common.CommonDialog;
import com.sysato.remoteAbroad.dialog.TimePickerDialog;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.model.ProductKey;
import com.sysato.remoteAbroad.model.SetGroup;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.PreferenceUtils;
import com.sysato.remoteAbroad.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Opens in add or edit mode, chosen by the isEdit extra. The progress dialog shown on save stays
 * up until the groupName write answers or one of the requests fails.
 */
public class AddGroupActivity extends BaseActivity<ActivityAddGroupBinding> {

    private TimePickerDialog timeDialog;
    private CommonDialog dialog;
    /**
     * Starts empty, so a save with no name typed is refused in onClick.
     */
    private String groupName = "";
    private DeviceInfoBean bean;
    /**
     * Encoded list of all groups as received in the intent, or null when the extra is absent.
     * Groups are joined by ">~"; each is "index~<" followed by sub groups joined by "~*"; each sub
     * is "groupIndex~#name", for example "1~<0~#A~*1~#B>~2~<0~#C".
     */
    private String groupValue;
    /**
     * Sub group number inside the group at index. It is sent as one byte in the command and used
     * as the key when editing.
     */
    private int groupIndex;
    /**
     * Group number. It is sent as one byte in the command and matched against the leading number
     * of each entry in groupValue.
     */
    private int index;
    /**
     * Chooses edit over add for the command code, the time picker preset and which string builder
     * runs. editGroup may clear it while it runs.
     */
    private boolean isEdit;
    private Context mContext;
    /**
     * Set by addF4Group when an entry at index exists, which stops it from appending a new entry.
     */
    private boolean f4Flag;
    /**
     * Window as "HH:mm~HH:mm". It is split on "~" and ":" when saving, so both parts must be
     * present.
     */
    private String groupTime = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // initEvents also calls initData, so the bindings and intent values are ready once
        // onCreate returns.
        initEvents();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_group;
    }

    @Override
    protected void initEvents() {
        binding.rlName.setOnClickListener(this);
        binding.rlTime.setOnClickListener(this);
        binding.title.tvRight.setOnClickListener(this);
        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        bean = MyApplication.getInstance().getDeviceInfo();
        // May be null when not passed. Every string builder then returns a single entry built from
        // index, groupIndex and groupName.
        groupValue = getIntent().getStringExtra("groupValue");
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        index = getIntent().getIntExtra("index", 0);
        groupIndex = getIntent().getIntExtra("groupIndex", 0);
        if (isEdit) {
            binding.title.setTitle(getString(R.string.edit_group));
            groupName = getIntent().getStringExtra("groupName");
            binding.setName(groupName);
            groupTime = getIntent().getStringExtra("groupTime");
            binding.setTime(groupTime);
        } else {
            // Add mode defaults to the whole day, so a save works without opening the time picker.
            groupTime = "00:00~23:59";
            binding.setTime("00:00~23:59");
            binding.title.setTitle(getString(R.string.add_group));
        }

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_name:
                // The dialog is built once and reused, and its listeners are set again on each
                // open.
                if (dialog == null) {
                    dialog = new CommonDialog(this);
                }
                dialog.setTitle(getString(R.string.group_name));
                dialog.show();
                dialog.setOnInputClickListener();
                // The lambda parameter shadows the field, so the field is written through this. A
                // null result leaves the old name in place.
                dialog.setInputListener(groupName -> {
                    if (groupName != null) {
                        this.groupName = groupName;
                        binding.setName(groupName);
                    }
                    dialog.dismiss();
                });
                dialog.setOnCancelListener((View.OnClickListener) view -> {
                    dialog.dismiss();
                });
                break;
            case R.id.rl_time:
                if (timeDialog == null) {
                    timeDialog = new TimePickerDialog(this, true);
                }
                // In edit mode the picker opens on the current window, so groupTime must hold a
                // "~" here.
                if (isEdit) {
                    timeDialog.setPeriod(groupTime.split("~")[0], groupTime.split("~")[1]);
                }
                timeDialog.show();
                timeDialog.setUserCurrentItem(groupTime -> {
                    this.groupTime = groupTime;
                    binding.setTime(groupTime);
                });
                break;
            case R.id.tv_right:
                // Nothing is sent unless both a name and a time are set, and the user gets no
                // message.
                if (TextUtils.isEmpty(groupName) || TextUtils.isEmpty(groupTime)) {
                    return;
                }
                // Shown here and dismissed only by a failed request or by the answer to the final
                // groupName write.
                showProgressDialog(this, 0);
                String[] split = groupTime.split("~");
                String start = split[0];
                String[] sta = start.split(":");
                String end = split[1];
                String[] en = end.split(":");
                String type = "01";
                String addNo = "";

                // Both X1PRO_T product keys use command type "06"; all others use "01". The
                // sub-command is "0c" for edit and "0b" for add in either case.
                if (bean.getProductKey().equals(ProductKey.X1PRO_T.key) || bean.getProductKey().equals(ProductKey.CHINA_X1PRO_T.key)) {
                    type = "06";
                    if (isEdit) {
                        addNo = "0c";
                    } else {
                        addNo = "0b";
                    }
                } else {
                    if (isEdit) {
                        addNo = "0c";
                    } else {
                        addNo = "0b";
                    }
                }
                // index and groupIndex are cast to byte, so each is sent as the low 8 bits of its
                // value.
                String s1 = Utils.sendData(type, addNo, 6, Utils.bytesToHexFun2(new byte[]{(byte) index}), Utils.bytesToHexFun2(new byte[]{(byte) groupIndex}));
                // Appends four bytes: start hour, start minute, end hour and end minute. For
                // "08:30~17:45" they are 8, 30, 17 and 45. Integer.valueOf throws
                // NumberFormatException if a part is not a number.
                String s2 = Utils.bytesToHexFun2(new byte[]{(byte) Integer.valueOf(sta[0]).intValue(), (byte) Integer.valueOf(sta[1]).intValue(), (byte) Integer.valueOf(en[0]).intValue(), (byte) Integer.valueOf(en[1]).intValue()});

                // Only sends the command. The group string is written later, from the downstream
                // listener, once the device answers.
                addGroup("PumpSerialNumber", s1 + s2);
                break;
        }

    }

    /**
     * Receives every downstream message, since shouldHandle accepts all topics. A message without
     * items.PumpSerialNumber.value makes the org.json getters throw JSONException, which is only
     * logged.
     */
    private IMobileDownstreamListener listener = new IMobileDownstreamListener() {
        @Override
        public void onCommand(final String topic, final String message) {
            Utils.E("接收到Topic = " + topic + ", data=" + message);
            if (message != null) {
                try {
                    JSONObject json = new JSONObject(message);
                    JSONObject items = json.getJSONObject("items");
                    JSONObject PumpSerialNumber = items.getJSONObject("PumpSerialNumber");
                    String pumpValue = PumpSerialNumber.getString("value");
                    OriginalData originalData = new OriginalData(pumpValue);
                    // Head byte 5 must be 0x51 or 0x56 and byte 7 must be 11 or 12, the same
                    // values as the "0b" add and "0c" edit codes sent from onClick. Either case
                    // writes the group string. Any other reply is ignored and the progress dialog
                    // stays.
                    if ((originalData.getHeadBytes()[5] == 0x51 || originalData.getHeadBytes()[5] == 0x56) && originalData.getHeadBytes()[7] == 11) {
                        setGroup("groupName");

                    } else if ((originalData.getHeadBytes()[5] == 0x51 || originalData.getHeadBytes()[5] == 0x56) && originalData.getHeadBytes()[7] == 12) {
                        setGroup("groupName");

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public boolean shouldHandle(String s) {
            return true;
        }
    };

    /**
     * Only logs channel state changes.
     */
    private IMobileConnectListener connectListener = new IMobileConnectListener() {
        @Override
        public void onConnectStateChange(MobileConnectState channelState) {
            Utils.E("通道状态变化，state=" + channelState);
        }
    };


    /**
     * Registration happens in onResume.
     */
    private void registerListener() {
        MobileChannel.getInstance().registerDownstreamListener(true, listener);
        MobileChannel.getInstance().registerConnectListener(true, connectListener);
    }

    /**
     * Writes one property of the current device through /thing/properties/set. The items object
     * maps k to v, and the device is identified by its iotId.
     */
    private void addGroup(String k, String v) {
        HashMap<String, Object> params = new HashMap<>();
        com.alibaba.fastjson.JSONObject item = new com.alibaba.fastjson.JSONObject();
        try {
            item.put(k, v);
        } catch (com.alibaba.fastjson.JSONException e) {
            e.printStackTrace();
        }
        params.put("iotId", bean.getIotId());
        params.put("items", item);

        // 使用IoTRequestBuilder构建请求
        IoTRequest request = new IoTRequestBuilder()
                .setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(params)
                .build();

        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {

            @Override
            public void onFailure(IoTRequest request, Exception e) {
                // The progress dialog from onClick is dismissed here, since no ack will follow.
                Utils.I("onFailure");
                // Posting to the main thread handler keeps the dialog and toast calls on the UI
                // thread, whatever thread the callback runs on.
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    dismissProgressDialog();
                    Utils.show(e.getMessage() != null ? e.getMessage() : e.toString());
                });
            }

            @Override
            public void onResponse(IoTRequest request, IoTResponse response) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {

                    // A 200 answer keeps the progress dialog showing, because the wait for the
                    // device reply continues. Other codes end the save with the server's message,
                    // using the localized one for Chinese locales.
                    if (response.getCode() != 200) {
                        dismissProgressDialog();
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
     * Builds the full group string for the groupName property and writes it. This is the second
     * step of a save, and it closes the screen on success.
     */
    private void setGroup(String k) {
        HashMap<String, Object> params = new HashMap<>();
        com.alibaba.fastjson.JSONObject item = new com.alibaba.fastjson.JSONObject();
        try {
            // editGroup sets isEdit to false while it works, so it is set again afterwards.
            if (isEdit) {
                groupValue = editGroup();
                isEdit = true;
                item.put(k, groupValue);
            } else if (PreferenceUtils.getInstance(mContext).getDevice()) {
                String f4Group = addF4Group();
                item.put(k, f4Group);
            } else {
                item.put(k, addGroup());
            }
        } catch (com.alibaba.fastjson.JSONException e) {
            e.printStackTrace();
        }
        params.put("iotId", bean.getIotId());
        params.put("items", item);

        // 使用IoTRequestBuilder构建请求
        IoTRequest request = new IoTRequestBuilder()
                .setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(params)
                .build();

        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {

            @Override
            public void onFailure(IoTRequest request, Exception e) {
                Utils.I("onFailure");
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    dismissProgressDialog();
                    Utils.show(e.getMessage() != null ? e.getMessage() : e.toString());
                });
            }

            @Override
            public void onResponse(IoTRequest request, IoTResponse response) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    dismissProgressDialog();
                    // Success closes the screen. A failure keeps it open with the entered values,
                    // so the user can save again.
                    if (response.getCode() == 200) {
                        Utils.show(getString(R.string.add_success));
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
     * Rebuilds groupValue with the sub group at index and groupIndex renamed to groupName, keeping
     * the order. Trace: "1~<0~#A~*1~#B>~2~<0~#C" with index 1, groupIndex 1 and name X gives
     * "1~<0~#A~*1~#X>~2~<0~#C".
     */
    private String editGroup() {
        String str = "";
        if (groupValue == null) {
            str = index + "~<" + groupIndex + "~#" + groupName;
            return str;
        }
        String[] groups = groupValue.split(">~");
        List<SetGroup> setGroups = new ArrayList<>();
        for (String group : groups) {
            // Empty pieces, such as one left by a leading ">~", are skipped. Pieces without "~<"
            // are dropped from the output.
            if (!TextUtils.isEmpty(group)) {
                SetGroup setGroup = new SetGroup();
                String[] split1 = group.split("~<");
                if (split1.length > 1) {
                    setGroup.setIndex(Integer.valueOf(split1[0]));
                    String[] subGroups = split1[1].split("~\\*");
                    List<SetGroup.SetGroupSub> setGroupSubs = new ArrayList<>();
                    for (String subGroup : subGroups) {
                        // Each sub must contain "~#" with a name after it, since split[1] is read.
                        String[] split = subGroup.split("~#");
                        SetGroup.SetGroupSub setGroupSub = new SetGroup.SetGroupSub();
                        if (setGroup.getIndex() == index && Integer.valueOf(split[0]) == groupIndex) {
                            setGroupSub.setGroupIndex(groupIndex);
                            setGroupSub.setGroupName(groupName);
                            // Clearing isEdit marks the sub as found, so the block after the loop
                            // does not add it a second time.
                            isEdit = false;
                        } else {
                            setGroupSub.setGroupIndex(Integer.valueOf(split[0]));
                            setGroupSub.setGroupName(split[1]);
                        }
                        setGroupSubs.add(setGroupSub);
                    }
                    // The entry exists but the sub group was not in it, so the sub is appended at
                    // the end of that entry's list.
                    if (setGroup.getIndex() == index && isEdit) {
                        isEdit = false;
                        SetGroup.SetGroupSub setGroupSub = new SetGroup.SetGroupSub();
                        setGroupSub.setGroupIndex(groupIndex);
                        setGroupSub.setGroupName(groupName);
                        setGroupSubs.add(setGroupSub);
                    }
                    setGroup.setSubs(setGroupSubs);
                    setGroups.add(setGroup);
                }
            }


        }
        // Serialization mirrors the parse: subs are joined by "~*" and each entry ends with ">~".
        StringBuffer sb = new StringBuffer();
        for (SetGroup group : setGroups) {
            sb.append(group.getIndex() + "~<");
            for (int i = 0; i < group.getSubs().size(); i++) {
                sb.append(group.getSubs().get(i).getGroupIndex() + "~#");
                if (i == group.getSubs().size() - 1) {
                    sb.append(group.getSubs().get(i).getGroupName());

                } else {
                    sb.append(group.getSubs().get(i).getGroupName() + "~*");
                }

            }
            sb.append(">~");

        }
        // Cuts off the two characters of the trailing ">~" separator.
        return sb.substring(0, sb.length() - 2);
    }

    /**
     * Inserts the new sub group first in the entry whose number equals index and keeps all others.
     * If no entry has that number, the new sub is not added. Trace: "1~<0~#A>~2~<0~#C" with index
     * 2, groupIndex 1 and name X gives "1~<0~#A>~2~<1~#X~*0~#C".
     */
    private String addGroup() {
        String str = "";
        if (groupValue == null) {
            str = index + "~<" + groupIndex + "~#" + groupName;
            return str;
        }
        String[] groups = groupValue.split(">~");
        List<SetGroup> setGroups = new ArrayList<>();
        for (String group : groups) {
            if (!TextUtils.isEmpty(group)) {
                SetGroup setGroup = new SetGroup();
                String[] split1 = group.split("~<");
                if (split1.length > 1) {
                    setGroup.setIndex(Integer.valueOf(split1[0]));
                    String[] subGroups = split1[1].split("~\\*");
                    List<SetGroup.SetGroupSub> setGroupSubs = new ArrayList<>();
                    if (setGroup.getIndex() == index) {
                        SetGroup.SetGroupSub setGroupSub = new SetGroup.SetGroupSub();
                        setGroupSub.setGroupIndex(groupIndex);
                        setGroupSub.setGroupName(groupName);
                        setGroupSubs.add(setGroupSub);
                    }
                    for (String subGroup : subGroups) {
                        String[] split = subGroup.split("~#");
                        SetGroup.SetGroupSub setGroupSub = new SetGroup.SetGroupSub();
                        setGroupSub.setGroupIndex(Integer.valueOf(split[0]));
                        setGroupSub.setGroupName(split[1]);
                        setGroupSubs.add(setGroupSub);
                    }
                    setGroup.setSubs(setGroupSubs);
                    setGroups.add(setGroup);
                }
            }


        }
        StringBuffer sb = new StringBuffer();
        for (SetGroup group : setGroups) {
            sb.append(group.getIndex() + "~<");
            for (int i = 0; i < group.getSubs().size(); i++) {
                sb.append(group.getSubs().get(i).getGroupIndex() + "~#");
                if (i == group.getSubs().size() - 1) {
                    sb.append(group.getSubs().get(i).getGroupName());

                } else {
                    sb.append(group.getSubs().get(i).getGroupName() + "~*");
                }

            }
            sb.append(">~");

        }
        return sb.substring(0, sb.length() - 2);
    }

    /**
     * Like addGroup, this inserts the new sub group first in the matching entry. It also accepts
     * subs with no "~#" name and appends a new entry when no entry has number index.
     */
    private String addF4Group() {
        String str = "";
        if (groupValue == null) {
            str = index + "~<" + groupIndex + "~#" + groupName;
            return str;
        }
        String[] groups = groupValue.split(">~");
        List<SetGroup> setGroups = new ArrayList<>();
        for (String group : groups) {
            if (!TextUtils.isEmpty(group)) {
                SetGroup setGroup = new SetGroup();
                String[] split1 = group.split("~<");
                if (split1.length > 1) {
                    setGroup.setIndex(Integer.valueOf(split1[0]));
                    String[] subGroups = split1[1].split("~\\*");
                    List<SetGroup.SetGroupSub> setGroupSubs = new ArrayList<>();
                    if (setGroup.getIndex() == index) {
                        SetGroup.SetGroupSub setGroupSub = new SetGroup.SetGroupSub();
                        setGroupSub.setGroupIndex(groupIndex);
                        setGroupSub.setGroupName(groupName);
                        setGroupSubs.add(setGroupSub);
                        f4Flag = true;
                    }
                    for (String subGroup : subGroups) {
                        String[] split = subGroup.split("~#");
                        SetGroup.SetGroupSub setGroupSub = new SetGroup.SetGroupSub();
                        // A sub holding only a number gets the name "Group", so "2~<0" becomes
                        // "2~<0~#Group" on output.
                        if (split.length > 1) {
                            setGroupSub.setGroupIndex(Integer.valueOf(split[0]));
                            setGroupSub.setGroupName(split[1]);
                        } else {
                            setGroupSub.setGroupIndex(Integer.valueOf(split[0]));
                            setGroupSub.setGroupName("Group");
                        }

                        setGroupSubs.add(setGroupSub);
                    }
                    setGroup.setSubs(setGroupSubs);
                    setGroups.add(setGroup);
                }
            }


        }
        // No group at this index yet: append a new one holding only the new sub group
        if (!f4Flag) {
            // The loop works on a copy because it adds to setGroups. It appends the new entry
            // once, at the first entry whose number differs from index, and appends nothing when
            // setGroups is empty. Trace: "1~<0~#A" with index 3, groupIndex 0 and name X gives
            // "1~<0~#A>~3~<0~#X".
            List<SetGroup> temp = new ArrayList<>();
            temp.addAll(setGroups);
            for (SetGroup group : temp) {
                List<SetGroup.SetGroupSub> setGroupSubs = new ArrayList<>();
                SetGroup setGroup = new SetGroup();
                if (group.getIndex() != index) {
                    setGroup.setIndex(index);
                    SetGroup.SetGroupSub setGroupSub = new SetGroup.SetGroupSub();
                    setGroupSub.setGroupIndex(groupIndex);
                    setGroupSub.setGroupName(groupName);
                    setGroupSubs.add(setGroupSub);
                    setGroup.setSubs(setGroupSubs);
                    setGroups.add(setGroup);
                    break;
                }
            }


        }
        StringBuffer sb = new StringBuffer();
        for (SetGroup group : setGroups) {
            sb.append(group.getIndex() + "~<");
            for (int i = 0; i < group.getSubs().size(); i++) {
                sb.append(group.getSubs().get(i).getGroupIndex() + "~#");
                if (i == group.getSubs().size() - 1) {
                    sb.append(group.getSubs().get(i).getGroupName());

                } else {
                    sb.append(group.getSubs().get(i).getGroupName() + "~*");
                }

            }
            sb.append(">~");

        }
        return sb.substring(0, sb.length() - 2);
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerListener();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onPause unregisters both listeners and onResume registers them again.
        MobileChannel.getInstance().unRegisterConnectListener(connectListener);
        MobileChannel.getInstance().unRegisterDownstreamListener(listener);
    }
}
