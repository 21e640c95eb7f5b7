/*
 * Shows one pump channel's dosing status and its timed schedule groups, and lets the user add,
 * edit or delete groups and set the container volume. Every command is a hex frame written to the
 * device's "PumpSerialNumber" property through the IoT API client. The device's answers arrive
 * asynchronously on the mobile channel's downstream listener, which routes each frame by two head
 * bytes and fills the wave view, the texts and the adapter. Group names live separately in the
 * "groupName" property as a delimited string, which is parsed into groupList and rewritten on
 * delete. Each onStart clears the appended lists and re-runs initEvents → initData, so the
 * listeners registered there pair with the unregistration in onPause.
 */
package com.sysato.remoteAbroad.main.plan;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aliyun.alink.linksdk.channel.mobile.api.IMobileConnectListener;
import com.aliyun.alink.linksdk.channel.mobile.api.IMobileDownstreamListener;
import com.aliyun.alink.linksdk.channel.mobile.api.MobileChannel;
import com.aliyun.alink.linksdk.channel.mobile.api.MobileConnectState;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClient;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.aliyun.iot.aep.sdk.threadpool.ThreadPool;
import com.sysato.remote.R;
import com.sysato.remote.databinding.ActivityF4proPlanBinding;
import com.sysato.remoteAbroad.adapter.F4ProPlanAdapter;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.common.CommonDialog;
import com.sysato.remoteAbroad.common.CommonListDialog;
import com.sysato.remoteAbroad.holder.ViewHolder;
import com.sysato.remoteAbroad.holder.WaveHelper;
import com.sysato.remoteAbroad.main.ui.WeeklyPlanActivity;
import com.sysato.remoteAbroad.model.CommonListModel;
import com.sysato.remoteAbroad.model.GroupInfo;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.model.SetGroup;
import com.sysato.remoteAbroad.model.SubPlan;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.Utils;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 蠕动泵：定时添加计划
 */
public class F4ProPlanActivity extends BaseActivity<ActivityF4proPlanBinding> implements View.OnClickListener, SwipeItemClickListener {
    /**
     * Holds the group rows plus the selected group's sub-plans; it receives both the parsed groups
     * and groupList so rows can show their names.
     */
    private F4ProPlanAdapter mAdapter;
    /**
     * Shared by the "six groups at most" warning and the volume input; the volume case always
     * replaces it with a fresh dialog.
     */
    private CommonDialog mDialog;
    private Context mContext;
    private CommonListDialog<CommonListModel> listDialog;
    /**
     * Read in initData; its iotId addresses every request, so requests are only sent after
     * initData has set it.
     */
    private DeviceInfoBean bean;
    /**
     * Null until the first status reply arrives, which is why the add button returns early while
     * it is null; each status reply replaces it with a new list.
     */
    private List<GroupInfo> groups;
    /**
     * index is the channel number from status byte 2 and goes into every outgoing frame;
     * cycle_time is status byte 29 read unsigned, where 254 selects weekly display; week is the
     * day bitmask from byte 30; the two switches come from bytes 3 and 4.
     */
    private int index, week, manualSwitch, programSwitch, cycle_time;
    /**
     * Group indices in the same order as groups, appended while parsing the status reply, so a row
     * position can be removed from both lists at once.
     */
    private List<Integer> groupIndex = new ArrayList<>();//别名index集合
    private WaveHelper mWaveHelper;
    private int mBorderColor = Color.parseColor("#44FFFFFF");
    /**
     * Parsed from the "groupName" property by getGroupName; editGroup edits it and serializes it
     * back.
     */
    private List<SetGroup> groupList = new ArrayList<>();//包含分组，别名，别名下分组
    /**
     * Raw "groupName" text; it is forwarded to AddGroupActivity only when it contains "~<", i.e.
     * at least one alias section was stored.
     */
    private String groupValue = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        LinearLayoutManager llm = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(llm);
        binding.recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        binding.recyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        binding.recyclerView.setSwipeItemClickListener(this);
        mAdapter = new F4ProPlanAdapter(this);
        binding.recyclerView.setAdapter(mAdapter);
        // Starts the scroll view at the top so the summary area is visible first.
        binding.osv.fullScroll(View.FOCUS_UP);
        // Candidate group slots 0–5; six entries matches the six-group limit checked in onClick,
        // so a free slot always exists when that check passes.
        groupFlag = new ArrayList<>(6);
        groupFlag.add(0);
        groupFlag.add(1);
        groupFlag.add(2);
        groupFlag.add(3);
        groupFlag.add(4);
        groupFlag.add(5);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The status reply appends to groupIndex and getGroupName appends to groupList, so both
        // must be emptied before reloading or returning from AddGroupActivity would duplicate
        // every entry.
        groupList.clear();
        groupIndex.clear();
        // onStart is also called directly from removeSub and from one device reply, so it doubles
        // as the "reload everything" entry point.
        initEvents();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initEvents() {
        // The progress dialog is closed by the status reply handler, by request failures, or by
        // the delayed dismissal started in initData.
        showProgressDialog(this, 0);
        binding.rlCycle.setOnClickListener(this);
        // initEvents runs on every onStart, so the previous helper is cancelled before a new one
        // is created for the same wave view.
        if (mWaveHelper != null) {
            mWaveHelper.cancel();
        }
        mWaveHelper = new WaveHelper(binding.wave, 1.0f);
        binding.wave.setWaveColor(
                getResources().getColor(R.color.color_cdefff),
                getResources().getColor(R.color.color_b5e8ff));
        // Neutral level shown until a status reply computes one from the remaining volume.
        binding.wave.setLevel(0.5f);
        binding.wave.setBorder(0, mBorderColor);
        mWaveHelper.start();
        binding.tvSetTotal.setOnClickListener(this);
        binding.title.ivRight.setOnClickListener(this);
        binding.title.ivRight.setVisibility(View.VISIBLE);
        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        bean = MyApplication.getInstance().getDeviceInfo();
        dismissDelayDialog(3000);
        binding.title.setTitle(getIntent().getStringExtra("name"));
        // Listeners are registered before the delayed requests below, so device replies to them
        // cannot arrive with no listener attached.
        registerListener();
        Handler handler = new Handler();/*延时，异步取值*/
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The query uses the index kept in MyApplication, not the field, because the field
                // is only filled by a status reply; that reply then stores the index back into
                // MyApplication.
                getInstanceInfo(
                        Utils.sendData("01", "01", 1, Utils.bytesToHexFun2(new byte[]{(byte) MyApplication.getInstance().getIndex()})));
                getGroupName();
            }
        }, 500);
        // Row callbacks from the adapter: tapping a group loads its sub-plans, and removing a
        // sub-plan triggers a full reload.
        mAdapter.setPlanItem(new F4ProPlanAdapter.PlanItemListener() {
            @Override
            public void item(int item) {
                //step1：点击分组获取子计划
                if (item == -1) return;//初始化会直接通知，这时无数据
                // Remembered so the sub-plan reply, whose parsing does not read a group index, can
                // be tagged with it, and so a later initData re-requests the same group.
                groupItem = item;
                showProgressDialog(F4ProPlanActivity.this, 0);
                getGroupPlan(item);
            }

            @Override
            public void removeSub() {
                onStart();
            }
        });
        // When the screen is shown again after a group was expanded, its sub-plans are requested
        // again so the adapter is refilled.
        if (groupItem != -1) {
            getGroupPlan(groupItem);
        }
    }

    private List<Integer> groupFlag;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_right:
                // groups is null until the first status reply, so the button does nothing before
                // the device has answered.
                if (groups == null) return;
                // Six groups fill every slot in groupFlag; the warning shows only a confirm
                // button.
                if (groups.size() >= 6) {
                    if (mDialog == null) {
                        mDialog = new CommonDialog(mContext);
                    }
                    mDialog.setTitle(getString(R.string.uable_create_group));
                    mDialog.setContent(getString(R.string.is_6_most));
                    mDialog.setInputVis(View.GONE);
                    mDialog.setContentVis(View.VISIBLE);
                    mDialog.setCancelVis(View.GONE);
                    mDialog.setOnClickListener(view -> mDialog.dismiss());
                    mDialog.show();
                    return;
                }
                // Copies keep groupFlag and groupIndex intact; removing the used indices leaves
                // the free slots, and the lowest is used. Example: used [0, 1, 3] → free [2, 4, 5]
                // → new group gets slot 2.
                List<Integer> flag = new ArrayList<>(groupFlag);
                List<Integer> flag2 = new ArrayList<>(groupIndex);
                flag.removeAll(flag2);
                startActivity(new Intent(mContext, AddGroupActivity.class)
                        .putExtra("isEdit", false)
                        .putExtra("index", index)
                        .putExtra("groupIndex", flag.get(0))
                        .putExtra("groupValue", groupValue.contains("~<") ? groupValue : null)
                );
                break;
            case R.id.rl_cycle:
                // Created once and reused; only its data is replaced on each open.
                if (listDialog == null) {
                    listDialog = new CommonListDialog<CommonListModel>(mContext) {
                        @Override
                        public void getData(ViewHolder holder, Object o) {
                            holder.setText(R.id.tv_content, ((CommonListModel) o).str);
                        }
                    };
                }
                // Exactly one option is checked: 254 marks weekly, any other cycle value marks
                // by-days. Example: cycle_time 3 → "by days" checked.
                List<CommonListModel> list = new ArrayList<>();
                list.add(new CommonListModel(1, getString(R.string.by_days), cycle_time != 254));
                list.add(new CommonListModel(2, getString(R.string.weekly), cycle_time == 254));
                listDialog.setData(list);
                listDialog.show();
                // Opens the schedule editor with the clicked position as mode, plus the current
                // channel and day bitmask so it can start from them.
                listDialog.setOnItem(position -> {
                    startActivity(new Intent(mContext, WeeklyPlanActivity.class)
                            .putExtra("index", index)
                            .putExtra("week", week)
                            .putExtra("mode", position));
                });
                break;
            case R.id.tv_set_total:
                // A new dialog each time, prefilled with the total currently shown.
                mDialog = new CommonDialog(mContext);
                mDialog.setTitle(getString(R.string.container_volume));
                mDialog.isNum(true);
                mDialog.setInputContent(binding.tvTotal.getText().toString());
                mDialog.setOnInputClickListener();
                mDialog.setInputListener(num -> {
                    // Zero or negative volumes show a message and keep the dialog open.
                    if (Float.parseFloat(num) <= 0) {
                        Utils.show(getString(R.string.value));
                        return;
                    }
                    showProgressDialog(F4ProPlanActivity.this, 0);
                    // Frame: sendData("01", "05", 5, channel byte) followed by the four bytes
                    // produced by Utils.longToBytes4 from the entered volume.
                    getInstanceInfo(Utils.sendData("01", "05", 5,
                            Utils.bytesToHexFun2(new byte[]{(byte) index})) + Utils.longToBytes4(Float.parseFloat(num)));
                    mDialog.dismiss();
                });
                mDialog.setOnCancelListener((View.OnClickListener) v1 -> mDialog.dismiss());
                mDialog.show();
                break;
        }
    }

    @Override
    public void onItemClick(View itemView, final int position) {
        // This local shadows the field; the field is reached as this.groupValue below.
        String groupValue = "";
        String groupTime = "";
        // Looks up the tapped group's name: in the alias entry whose index equals the current
        // channel, the sub with the same group index; the last match wins and the name stays empty
        // when none matches.
        for (SetGroup group : groupList) {
            if (group.getIndex() == index) {
                for (SetGroup.SetGroupSub sub : group.getSubs()) {
                    if (groups.get(position).getGroupIndex() == sub.getGroupIndex()) {
                        groupValue = sub.getGroupName();
                    }
                }
            }
        }
        startActivity(new Intent(mContext, AddGroupActivity.class)
                .putExtra("isEdit", true)
                .putExtra("index", index)
                .putExtra("groupIndex", groups.get(position).getGroupIndex())
                .putExtra("groupName", groupValue)
                .putExtra("groupTime", (groups != null ? groups.get(position).getStartTime() + "~" + groups.get(position).getEndTime() : groupTime))
                .putExtra("groupValue", this.groupValue.contains("~<") ? this.groupValue : null)
        );
        mAdapter.clearPlanNum();
    }

    private SwipeMenuCreator swipeMenuCreator = (swipeLeftMenu, swipeRightMenu, viewType) -> {
        // One red delete button on the right of each row, 180 pixels wide and full row height.
        SwipeMenuItem deleteItem = new SwipeMenuItem(mContext)
                .setBackground(R.color.red)
                .setWidth(180)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setText(getString(R.string.delete))
                .setTextColor(Color.WHITE)
                .setTextSize(17);
        swipeRightMenu.addMenuItem(deleteItem);// 添加一个按钮到右侧。

    };

    SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // Position of the swiped row, which indexes groups and groupIndex alike.
            int position = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
            showProgressDialog(F4ProPlanActivity.this, 0);
            // editGroup first drops the group from groupList and returns the rewritten name
            // string, which removeGroup uploads; then the delete frame ("0d" with channel and
            // group index) goes to the device. The device's answer is what reloads the screen.
            removeGroup(editGroup(groups.get(position).getGroupIndex()));
            getInstanceInfo(Utils.sendData("01", "0d", 2,
                    Utils.bytesToHexFun2(new byte[]{(byte) index}),
                    Utils.bytesToHexFun2(new byte[]{(byte) groups.get(position).getGroupIndex()})));
            // remove(int) removes by position here, not by value, which matches because groupIndex
            // was filled in the same order as groups.
            if (groupIndex.size() > 0)
                groupIndex.remove(position);//删除
            groups.remove(position);
            // Local edits give immediate feedback; the empty view replaces the list when the last
            // group is gone.
            if (groups.size() == 0) {
                binding.tvNoPlan.setVisibility(View.VISIBLE);
                binding.recyclerView.setVisibility(View.GONE);
            } else {
                binding.tvNoPlan.setVisibility(View.GONE);
                binding.recyclerView.setVisibility(View.VISIBLE);
            }
            mAdapter.notifyChanged();
            mAdapter.clearPlanNum();
            menuBridge.closeMenu();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_f4pro_plan;
    }

    /**
     * -1 means no group has been tapped yet; the adapter's first notification also passes -1 and
     * is ignored.
     */
    private int groupItem = -1;

    /**
     * 流体数据传输
     */
    private void getInstanceInfo(String b) {
        HashMap<String, Object> map = new HashMap<>();
        com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
        try {
            object.put("PumpSerialNumber", b);
        } catch (com.alibaba.fastjson.JSONException e) {
            e.printStackTrace();
        }
        //设置物模型属性
        map.put("iotId", bean.getIotId());
        map.put("items", object);
        // 物模型属性设置
        IoTRequest request = new IoTRequestBuilder()
                .setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2").setAuthType("iotAuth")
                .setParams(map).build();
        IoTAPIClient ioTAPIClient = new IoTAPIClientFactory().getClient();
        ioTAPIClient.send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                Utils.I("onFailure");
                // Callbacks come off the main thread, so UI work is posted to the main handler;
                // the message falls back to toString when the exception has none.
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    dismissProgressDialog();
                    Utils.show(e.getMessage() != null ? e.getMessage() : e.toString());
                });
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    // On a non-200 code the dialog is closed and the localized message is shown
                    // for Chinese locales, the plain one otherwise; on success the dialog stays
                    // until the listener handles the reply.
                    if (ioTResponse.getCode() != 200) {
                        dismissProgressDialog();
                        if (Utils.getCurrentLanguage(mContext).startsWith("zh")) {
                            Utils.show(ioTResponse.getLocalizedMsg());
                        } else {
                            Utils.show(ioTResponse.getMessage());
                        }
                    }
                });

            }
        });

    }

    /**
     * Reads the device's properties and parses the "groupName" value into groupList; other
     * properties in the answer are ignored.
     */
    private void getGroupName() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("iotId", bean.getIotId());
        // 物模型属性获取
        IoTRequest request = new IoTRequestBuilder()
                .setPath("/thing/properties/get")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2").setAuthType("iotAuth")
                .setParams(map).build();
        IoTAPIClient ioTAPIClient = new IoTAPIClientFactory().getClient();
        ioTAPIClient.send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    if (ioTResponse.getCode() == 200) {
                        Object data = ioTResponse.getData();
                        if (data == null) return;
                        // Only an org.json JSONObject is parsed; any other data type is ignored
                        // without a message.
                        if (!(data instanceof JSONObject)) return;
                        try {
                            JSONObject json = ((JSONObject) data).getJSONObject("groupName");
                            groupValue = json.getString("value");
                            // 格式：别名index~<分组index~#分组名~*...>~
                            String[] value = groupValue.split(">~");
                            for (String aValue : value) {
                                if (!TextUtils.isEmpty(aValue)) {
                                    SetGroup group = new SetGroup();
                                    String[] sub = aValue.split("~<");
                                    // Sections without "~<" have no group part and are skipped.
                                    if (sub.length <= 1) continue;
                                    group.setIndex(Integer.valueOf(sub[0]));
                                    // The asterisk is escaped because split takes a regular
                                    // expression; the other separators contain no special
                                    // characters.
                                    String[] subValue = sub[1].split("~\\*");
                                    List<SetGroup.SetGroupSub> subs = new ArrayList<>();
                                    for (String aSubValue : subValue) {
                                        String[] Value = aSubValue.split("~#");
                                        SetGroup.SetGroupSub setGroupSub = new SetGroup.SetGroupSub();
                                        if (Value.length > 1) {
                                            setGroupSub.setGroupIndex(Integer.valueOf(Value[0]));
                                            setGroupSub.setGroupName(Value[1]);
                                        } else {
                                            setGroupSub.setGroupIndex(Integer.valueOf(Value[0]));
                                            setGroupSub.setGroupName("Group");
                                        }
                                        subs.add(setGroupSub);
                                    }
                                    group.setSubs(subs);
                                    // Appended rather than replaced, which is why onStart clears
                                    // groupList before each reload.
                                    groupList.add(group);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        if (Utils.getCurrentLanguage(mContext).startsWith("zh")) {
                            Utils.show(ioTResponse.getLocalizedMsg());
                        } else {
                            Utils.show(ioTResponse.getMessage());
                        }
                    }
                });
            }
        });
    }

    /**
     * Uploads the complete rewritten "groupName" string b; a 200 answer shows the removal message,
     * anything else shows the server message.
     */
    private void removeGroup(String b) {
        HashMap<String, Object> map = new HashMap<>();
        com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
        try {
            object.put("groupName", b);
        } catch (com.alibaba.fastjson.JSONException e) {
            e.printStackTrace();
        }
        map.put("iotId", bean.getIotId());
        map.put("items", object);
        // 物模型属性设置
        IoTRequest request = new IoTRequestBuilder()
                .setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2").setAuthType("iotAuth")
                .setParams(map).build();
        IoTAPIClient ioTAPIClient = new IoTAPIClientFactory().getClient();
        ioTAPIClient.send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    if (ioTResponse.getCode() != 200) {
                        if (Utils.getCurrentLanguage(mContext).startsWith("zh")) {
                            Utils.show(ioTResponse.getLocalizedMsg());
                        } else {
                            Utils.show(ioTResponse.getMessage());
                        }
                        return;
                    }
                    Utils.show(getString(R.string.remove_success));
                });
            }
        });

    }

    /**
     * Removes the group from the current channel's alias entry, then serializes every alias that
     * still has subs back into the groupName format, stores the result in groupValue and returns
     * it.
     */
    private String editGroup(int groupIndex) {
        StringBuffer buffer = new StringBuffer();
        for (SetGroup group : groupList) {
            if (group.getIndex() == index) {
                //该别名下设置的分组参数
                Collections.reverse(group.getSubs());
                for (int i = 0; i < group.getSubs().size(); i++) {
                    if (group.getSubs().get(i).getGroupIndex() == groupIndex) {
                        group.getSubs().remove(i);
                    }
                }
            }
        }
        // Aliases left with no subs are dropped from the string entirely.
        if (groupList.size() > 0) {
            for (SetGroup setGroup : groupList) {
                if (setGroup.getSubs().size() > 0) {
                    buffer.append(setGroup.getIndex()).append("~<");
                    for (int i = 0; i < setGroup.getSubs().size(); i++) {
                        buffer.append(setGroup.getSubs().get(i).getGroupIndex()).append("~#");
                        if (i == setGroup.getSubs().size() - 1) {
                            buffer.append(setGroup.getSubs().get(i).getGroupName());
                        } else {
                            buffer.append(setGroup.getSubs().get(i).getGroupName()).append("~*");
                        }
                    }
                    buffer.append(">~");
                }
            }
            // An empty buffer means no alias has any sub left; an empty string is returned.
            if (buffer.length() < 2) return "";
            // Strips the trailing ">~" appended after the last alias section.
            groupValue = buffer.substring(0, buffer.length() - 2);
            return groupValue;
        }
        return "";
    }

    /**
     * Asks the device for one group's sub-plans with frame "0a" carrying the channel and group
     * index; the listener fills the adapter from the device's answer.
     */
    private void getGroupPlan(int item) {
        dismissDelayDialog(3000);
        HashMap<String, Object> map = new HashMap<>();
        com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
        try {
            object.put("PumpSerialNumber", Utils.sendData("01", "0a", 2,
                    Utils.bytesToHexFun2(new byte[]{(byte) index}),
                    Utils.bytesToHexFun2(new byte[]{(byte) item})));
        } catch (com.alibaba.fastjson.JSONException e) {
            e.printStackTrace();
        }
        map.put("iotId", bean.getIotId());
        map.put("items", object);
        // 物模型属性设置
        IoTRequest request = new IoTRequestBuilder()
                .setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2").setAuthType("iotAuth")
                .setParams(map).build();
        IoTAPIClient ioTAPIClient = new IoTAPIClientFactory().getClient();
        ioTAPIClient.send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    if (ioTResponse.getCode() != 200) {
                        if (Utils.getCurrentLanguage(mContext).startsWith("zh")) {
                            Utils.show(ioTResponse.getLocalizedMsg());
                        } else {
                            Utils.show(ioTResponse.getMessage());
                        }
                    }
                });
            }
        });
    }

    /**
     * Writes an empty string to the "groupName" property and shows the server message on a non-200
     * answer.
     */
    private void setGroup() {
        HashMap<String, Object> map = new HashMap<>();
        com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
        try {
            object.put("groupName", "");
        } catch (com.alibaba.fastjson.JSONException e) {
            e.printStackTrace();
        }
        map.put("iotId", bean.getIotId());
        map.put("items", object);
        // 物模型属性设置
        IoTRequest request = new IoTRequestBuilder()
                .setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2").setAuthType("iotAuth")
                .setParams(map).build();
        IoTAPIClient ioTAPIClient = new IoTAPIClientFactory().getClient();
        ioTAPIClient.send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    if (ioTResponse.getCode() != 200) {
                        if (Utils.getCurrentLanguage(mContext).startsWith("zh")) {
                            Utils.show(ioTResponse.getLocalizedMsg());
                        } else {
                            Utils.show(ioTResponse.getMessage());
                        }
                    }
                });
            }
        });
    }

    /**
     * 订阅监听器
     */
    private IMobileDownstreamListener listener = new IMobileDownstreamListener() {
        @Override
        public void onCommand(String topic, String message) {
            Utils.E("接收到Topic = " + topic + ", data=" + message);
            JSONObject json = null;
            if (message != null) {
                try {
                    json = new JSONObject(message);
                    json = json.getJSONObject("items");
                    json = json.getJSONObject("PumpSerialNumber");
                    OriginalData data = new OriginalData(json.getString("value"));
                    if (data.getHeadBytes()[5] == 81 && data.getHeadBytes()[7] == 1) {
                        // 子功能码
                        dismissProgressDialog();
                        // The UI is changed through runOnUiThread here and through the main
                        // handler in the next branch, since this callback is not assumed to run on
                        // the main thread.
                        runOnUiThread(() -> {
                            //对数据进行解析
                            byte[] datas = data.getBodyBytes();
                            // Body byte 34 holds the group count, so at least 35 bytes are
                            // required before anything is read.
                            if (datas == null || datas.length < 35) return;
                            index = datas[2];
                            // Stored in MyApplication so the next initData queries the same
                            // channel.
                            MyApplication.getInstance().setIndex(index);
                            programSwitch = datas[3];
                            manualSwitch = datas[4];
                            // Bytes 13–16, 17–20 and 21–24 are four-byte unsigned values for daily
                            // amount, container total and remaining volume, rounded to two
                            // decimals through keep2.
                            float strData = Float.parseFloat(Utils.keep2(Utils.getUnsigned32(datas[13], datas[14], datas[15], datas[16])));
                            binding.tvDailyAdd.setText(strData + "ml");
                            float totalData = Float.parseFloat(Utils.keep2(Utils.getUnsigned32(datas[17], datas[18], datas[19], datas[20])));
                            binding.tvTotal.setText(totalData + "");
                            float residueData = Float.parseFloat(Utils.keep2(Utils.getUnsigned32(datas[21], datas[22], datas[23], datas[24])));
                            binding.tvRemain.setText(residueData + "ml");
                            if (residueData > 0) {
                                // A lower remaining share gives a higher level value. Example: 30
                                // of 100 ml → 0.3 → level 1.2; 90 of 100 → 0.9 → level 0.1.
                                float percentage = residueData / totalData;
                                if (percentage >= 0 && percentage < 0.2)
                                    binding.wave.setLevel(1.4f);
                                else if (percentage > 0.2 && percentage < 0.5) {
                                    binding.wave.setLevel(1.2f);
                                } else if (percentage > 0.5 && percentage < 0.8) {
                                    binding.wave.setLevel(0.8f);
                                } else if (percentage > 0.8 && percentage <= 1) {
                                    binding.wave.setLevel(0.1f);
                                }
                                mWaveHelper.start();
                                // The remaining volume can exceed the total, so the percentage
                                // text is capped at 100%.
                                if (percentage > 1) {
                                    ((TextView) findViewById(R.id.tv_percentage)).setText("100%");
                                } else {
                                    ((TextView) findViewById(R.id.tv_percentage)).setText(Utils.keep2((percentage * 100)) + "%");
                                }
                            } else {
                                // Nothing remaining shows level 2.
                                binding.wave.setLevel(2);
                            }
                            if (strData > 0) {
                                // Integer division of remaining by daily amount, guarded against a
                                // zero daily amount. Example: 250 / 100 → 2 days, shown in orange
                                // because only more than 2 days is blue.
                                int dayLeft = (int) (residueData / strData);
                                binding.tvDayLeft.setText(String.valueOf(dayLeft));
                                if (dayLeft > 2) {
                                    binding.tvDayLeft.setTextColor(mContext.getResources().getColor(R.color.color_00AFFF));
                                } else {
                                    binding.tvDayLeft.setTextColor(mContext.getResources().getColor(R.color.color_FFA200));
                                }
                            }

                            // Masked to read unsigned; without it the byte 254 would be -2 and the
                            // weekly branch would never match.
                            cycle_time = datas[29] & 0xff;
                            week = datas[30];
                            if (cycle_time == 254) {
                                binding.tvCycleTime.setText(getString(R.string.cycle_time) + "  " + getString(R.string.weekly));
                                String[] week_ = mContext.getResources().getStringArray(R.array.week);
                                // Each position j whose entry equals "1" adds the day name
                                // week_[j]; the loop stops at the shorter of the two arrays.
                                String[] days = Utils.reverseOutPut(Integer.toBinaryString(week)).split(",");
                                StringBuilder builder = new StringBuilder();
                                for (int j = 0; j < days.length && j < week_.length; j++) {
                                    if (String.valueOf(days[j]).equals("1"))
                                        builder.append(week_[j]).append("、");
                                }
                                // Drops the trailing "、" left after the last selected day; no day
                                // selected gives "".
                                binding.tvWeek.setText(builder.toString().substring(0, Math.max(0, builder.length() - 1)));
                            } else {
                                // Singular day text for a one-day cycle, plural otherwise.
                                String day = cycle_time > 1 ? getString(R.string._days) : getString(R.string.day);
                                binding.tvCycleTime.setText(getString(R.string.cycle_time) + "  " + getString(R.string.ever) + " " + cycle_time + " " + day);
                                //余数为0表示当日执行计划
                                if (cycle_time == 1) {
                                    binding.tvWeek.setText(getString(R.string.today_run_plans));
                                } else {
                                    // Bytes 31–33 give a start date with the year offset by 2000;
                                    // the remainder of the day count from Utils.timeDifference by
                                    // the cycle length places today in the cycle. Example: cycle
                                    // 3, count 7 → remainder 1 → plans run in 2 days.
                                    int second = Integer.parseInt(Utils.timeDifference(datas[31] + 2000 + "-" + datas[32] + "-" + datas[33]));
                                    int result = second % cycle_time;
                                    if (result == 0) {
                                        binding.tvWeek.setText(getString(R.string.today_run_plans));
                                    } else if (Utils.getCurrentLanguage(mContext).startsWith("zh")) {
                                        // Chinese puts the number before the words, other
                                        // languages after.
                                        binding.tvWeek.setText((cycle_time - result) + getString(R.string._days) + getString(R.string.execute_after));
                                    } else {
                                        binding.tvWeek.setText(getString(R.string.execute_after) + " " + (cycle_time - result) + " " + getString(R.string._days));
                                    }
                                }
                            }
                            groups = new ArrayList<>();
                            // Each group record is 10 bytes after k: start hour and minute, end
                            // hour and minute, plan count, four amount bytes, group index. The k +
                            // 10 guard stops at a truncated record. Example: two groups use bytes
                            // 35–44 and 45–54, so 55 bytes are needed.
                            int k = 34;//数据帧34，组数开始字节位
                            for (int i = 0; i < datas[34] && k + 10 < datas.length; i++) {
                                GroupInfo info = new GroupInfo();
                                info.setIndex(index);
                                // Single-digit hours and minutes are zero-padded, so 8 becomes
                                // "08".
                                info.setStartTime((datas[k + 1] < 10 ? ("0" + datas[k + 1]) : datas[k + 1]) + ":" + (datas[k + 2] < 10 ? ("0" + datas[k + 2]) : datas[k + 2]));
                                info.setEndTime((datas[k + 3] < 10 ? ("0" + datas[k + 3]) : datas[k + 3]) + ":" + (datas[k + 4] < 10 ? ("0" + datas[k + 4]) : datas[k + 4]));
                                info.setPlanNum(datas[k + 5]);
                                info.setAddAmount(Float.parseFloat(Utils.keep2(Utils.getUnsigned32(datas[k + 6], datas[k + 7], datas[k + 8], datas[k + 9]))));
                                info.setGroupIndex(datas[k + 10]);
                                //记录新建分组别名，方便点击传参，下角标记正确，顺序对应
                                groupIndex.add(info.getGroupIndex());
                                groups.add(info);
                                k = k + 10;
                            }
                            // The adapter receives the names parsed by getGroupName, so it can
                            // show them once both requests have answered.
                            mAdapter.addList(groups, groupList);
                            mAdapter.notifyChanged();
                            mAdapter.clearPlanNum();
                            if (groups.size() <= 0) {
                                findViewById(R.id.tv_no_plan).setVisibility(View.VISIBLE);
                                binding.recyclerView.setVisibility(View.GONE);
                            } else {
                                findViewById(R.id.tv_no_plan).setVisibility(View.GONE);
                                binding.recyclerView.setVisibility(View.VISIBLE);
                            }
                        });
                    } else if (data.getHeadBytes()[5] == 81 && data.getHeadBytes()[7] == 10) {
                        ThreadPool.MainThreadHandler.getInstance().post(() -> {
                            //获取某一分组下详细计划
                            byte[] datas = data.getBodyBytes();
                            // Byte 4 holds the sub-plan count; each 7-byte record after k holds
                            // sub index, hour, minute and a four-byte amount. Example: the first
                            // record uses bytes 5–11, the second 12–18.
                            if (datas == null || datas.length < 5) return;
                            List<SubPlan.SubPlanData> listData = new ArrayList<>();
                            SubPlan plan = new SubPlan();
                            // Tagged with the last tapped group, since the group index in the body
                            // is not read here.
                            plan.setGroupIndex(groupItem);
                            int k = 4;//数据帧相对4
                            for (int i = 0; i < datas[4] && k + 7 < datas.length; i++) {
                                SubPlan.SubPlanData subData = new SubPlan.SubPlanData();
                                subData.setSubIndex(datas[k + 1]);
                                subData.setStartTime((datas[k + 2] < 10 ? ("0" + datas[k + 2]) : datas[k + 2]) + ":" + (datas[k + 3] < 10 ? ("0" + datas[k + 3]) : datas[k + 3]));
                                subData.setTitration(Float.parseFloat(Utils.keep2(Utils.getUnsigned32(datas[k + 4], datas[k + 5], datas[k + 6], datas[k + 7]))));
                                k = k + 7;
                                listData.add(subData);
                            }
                            plan.setList(listData);
                            mAdapter.setSubPlan(plan);
                            mAdapter.notifyChanged();
                            mAdapter.clearPlanNum();
                        });
                    } else if (data.getHeadBytes()[5] == 81 && data.getHeadBytes()[7] == 13) {
                        // This sub-code reloads the whole screen through onStart, which re-queries
                        // status and group names.
                        onStart();
                    } else if (data.getHeadBytes()[5] == 81 && data.getHeadBytes()[7] == 5) {
                        // This sub-code re-sends the status query so the screen shows fresh
                        // values.
                        getInstanceInfo(
                                Utils.sendData("01", "01", 1, Utils.bytesToHexFun2(new byte[]{(byte) index})));
                    } else if (data.getHeadBytes()[5] == 81 && data.getHeadBytes()[7] == 17) {
                        // Lets the adapter finish a sub-plan removal it started.
                        mAdapter.delSubSuccess();//删除子计划上传成功
                    }
                    // Runs for every parsed frame; a message that is not the expected JSON is only
                    // logged.
                    dismissProgressDialog();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public boolean shouldHandle(String topic) {
            // Every topic reaches onCommand, which filters by the frame content instead.
            return true; //返回false,表示不接收此topic的消息；
        }
    };
    /**
     * 通道连接状态监听器
     */
    private IMobileConnectListener connectListener = new IMobileConnectListener() {
        @Override
        public void onConnectStateChange(MobileConnectState state) {
            Utils.E("通道状态变化，state=" + state);
        }
    };

    /**
     * 注册订阅和连接监听器
     */
    private void registerListener() {
        //注册订阅监听器
        MobileChannel.getInstance().registerDownstreamListener(true, listener);
        //注册连接监听器
        MobileChannel.getInstance().registerConnectListener(true, connectListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        // mWaveHelper is always set here because onStart ran initEvents; after unregistering,
        // device replies that arrive while paused are not handled until the next onStart.
        mWaveHelper.cancel();
        MobileChannel.getInstance().unRegisterConnectListener(connectListener);
        MobileChannel.getInstance().unRegisterDownstreamListener(listener);
    }
}
