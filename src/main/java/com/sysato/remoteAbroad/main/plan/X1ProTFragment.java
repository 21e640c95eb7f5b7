/*
 * Drives the X1 Pro T plan screen through the cloud. Every command frame is written as the
 * PumpSerialNumber property, and replies come back in originalData, told apart by header bytes 5
 * and 7. load() sends the status query and reads all properties. The status reply fills groups and
 * the cycle views, and the groupName property fills groupList with names; onItemClick and
 * removeGroup join the two by channel index and group index. Adding, editing and weekly setup go
 * to AddGroupActivity and WeeklyPlanActivity, and onStart reloads when they return.
 */
package com.sysato.remoteAbroad.main.plan;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListPopupWindow;

import com.alibaba.fastjson.JSONObject;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.aliyun.iot.aep.sdk.threadpool.ThreadPool;
import com.sysato.remote.R;
import com.sysato.remote.databinding.FragmentX1proTBinding;
import com.sysato.remote.databinding.X1proTPlanBinding;
import com.sysato.remoteAbroad.adapter.HydrationFuncAdapter;
import com.sysato.remoteAbroad.adapter.PlanAdapter;
import com.sysato.remoteAbroad.base.BaseFragment;
import com.sysato.remoteAbroad.common.CommonDialog;
import com.sysato.remoteAbroad.common.CommonListDialog;
import com.sysato.remoteAbroad.holder.ViewHolder;
import com.sysato.remoteAbroad.holder.WaveHelper;
import com.sysato.remoteAbroad.main.ui.DeviceHomeActivity;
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
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * The X1 Pro T pump page (fragment_x1pro_t). The title drop-down switches between the plan,
 * manual and calcium panels. The plan panel works as PlanFragment does, with the X1 Pro T frame
 * type "06" (replies 0x56) that AddGroupActivity and WeeklyPlanActivity use for this product; the
 * manual and calcium panels show their layouts.
 */
public class X1ProTFragment extends BaseFragment implements View.OnClickListener, SwipeItemClickListener {

    private FragmentX1proTBinding binding;
    private X1proTPlanBinding plan;
    private WaveHelper mWaveHelper;
    private PlanAdapter mAdapter;
    private ListPopupWindow popup;
    private DeviceInfoBean bean;
    /**
     * Device channel index from body byte 2 of the last status reply; it goes into every frame and
     * extra that names a group.
     */
    private int index;
    /**
     * Cycle from status byte 29, read unsigned; 254 means weekly, any other value is a day count.
     */
    private int cycle_time;
    /**
     * Weekday mask from status byte 30, which is passed on to WeeklyPlanActivity.
     */
    private int week;
    /**
     * Position of the group whose sub plans were last requested; it is -1 until a row is opened,
     * and load() asks again when it is set.
     */
    private int groupItem = -1;
    /**
     * Groups from the latest status reply, replaced by a new list on each one.
     */
    private List<GroupInfo> groups = new ArrayList<>();
    /**
     * Names parsed from the groupName property, one SetGroup per channel index with its group
     * subs.
     */
    private List<SetGroup> groupList = new ArrayList<>();
    /**
     * Raw groupName value in the form index~<group~#name~*group~#name>~index~<...; it is kept so
     * that removeGroup and AddGroupActivity work on the current text.
     */
    private String groupValue = "";

    public static X1ProTFragment newInstance() {
        return new X1ProTFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_x1pro_t, container, false);
        plan = binding.plan;
        bean = MyApplication.getInstance().getDeviceInfo();
        // Positions 0, 1 and 2 of this array select the plan, manual and calcium panels, and the
        // plan title is shown first.
        List<String> panels = Arrays.asList(getResources().getStringArray(R.array.x1t_panels));
        binding.setTitle(panels.get(0));
        HydrationFuncAdapter panelAdapter = new HydrationFuncAdapter(mActivity, R.layout.list_popup_window_item, panels);
        popup = new ListPopupWindow(mActivity);
        popup.setAdapter(panelAdapter);
        popup.setModal(true);
        popup.setOnItemClickListener((parent, view, i, id) -> {
            binding.setTitle(panels.get(i));
            panelAdapter.ids(i);
            binding.linePlan.setVisibility(i == 0 ? View.VISIBLE : View.GONE);
            binding.lineManual.setVisibility(i == 1 ? View.VISIBLE : View.GONE);
            binding.lineCalium.setVisibility(i == 2 ? View.VISIBLE : View.GONE);
            // The add button is shown only on the plan panel.
            binding.ivAdd.setVisibility(i == 0 ? View.VISIBLE : View.GONE);
            popup.dismiss();
        });
        // Any dismissal, including a tap outside, turns the arrow back from the 180 degrees set
        // when the popup opened.
        popup.setOnDismissListener(() -> binding.arrow.animate().setDuration(500).rotation(0).start());

        plan.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // Each row gets a single red delete item on its right, and tapping it goes to removeGroup.
        plan.recyclerView.setSwipeMenuCreator((leftMenu, rightMenu, viewType) -> rightMenu.addMenuItem(new SwipeMenuItem(mActivity)
            .setBackground(R.color.red).setWidth(180).setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
            .setText(getString(R.string.delete)).setTextColor(Color.WHITE).setTextSize(17)));
        plan.recyclerView.setSwipeMenuItemClickListener(this::removeGroup);
        plan.recyclerView.setSwipeItemClickListener(this);
        mAdapter = new PlanAdapter(mActivity);
        plan.recyclerView.setAdapter(mAdapter);
        // Opening a row reports its group position. -1 is ignored; any other value is stored and
        // that group's sub plans are requested from the device.
        mAdapter.setPlanItem(new PlanAdapter.PlanItemListener() {
            @Override
            public void item(int i) {
                if (i != -1) {
                    groupItem = i;
                    showProgressDialog(mActivity, 0);
                    subPlans();
                }
            }

            @Override
            public void removeSub() {
                // After a sub plan is removed, the whole page is queried again.
                load();
            }
        });

        mWaveHelper = new WaveHelper(plan.wave);
        plan.wave.setWaveColor(getResources().getColor(R.color.color_cdefff), getResources().getColor(R.color.color_b5e8ff));
        plan.wave.setWaterLevelRatio(0.4f);
        plan.wave.setBorder(0, Color.parseColor("#44FFFFFF"));
        plan.wave.setOnClickListener(this);
        plan.rlCycle.setOnClickListener(this);
        binding.ivAdd.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
        binding.lineSelect.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The reload in onStart means that coming back from AddGroupActivity or WeeklyPlanActivity
        // shows the device's current state.
        load();
    }

    /** Queries the status and the group names again, as PlanFragment.onStart does. */
    private void load() {
        showProgressDialog(mActivity, 0);
        // The progress dialog is dismissed after 3000 ms even if no reply comes.
        dismissDelayDialog(3000);
        registerListener();
        // The status frame and the full property read go out 500 ms later; the frame's reply
        // arrives in originalData and the read's reply in properties().
        new Handler().postDelayed(() -> {
            send(Utils.sendData("06", "01", 1, "00"));
            request("/thing/properties/get", null, null);
        }, 500);
        // When a group is open, its sub plans are requested at once as well.
        if (groupItem != -1)
            subPlans();
    }

    /** Asks for the sub plans of the group last opened; the reply is 0x56/0x0a. */
    private void subPlans() {
        dismissDelayDialog(3000);
        // Frame "0a" carries two bytes, the channel index and then the group position; for
        // example, index 1 and group 2 send the bytes 1 and 2.
        send(Utils.sendData("06", "0a", 2, Utils.bytesToHexFun2(new byte[]{(byte) index, (byte) groupItem})));
    }

    @Override
    public void onResume() {
        super.onResume();
        mWaveHelper.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        mWaveHelper.cancel();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                mActivity.finish();
                break;
            case R.id.line_select:
                popup.setAnchorView(binding.lineSelect);
                popup.show();
                binding.arrow.animate().setDuration(500).rotation(180).start();
                break;
            case R.id.rl_cycle:
                CommonListDialog<CommonListModel> listDialog = new CommonListDialog<CommonListModel>(mActivity) {
                    @Override
                    public void getData(ViewHolder holder, Object item) {
                        holder.setText(R.id.tv_content, ((CommonListModel) item).str);
                    }
                };
                List<CommonListModel> list = new ArrayList<>();
                // Exactly one row is marked: weekly when cycle_time is 254, by days otherwise.
                list.add(new CommonListModel(1, getString(R.string.by_days), cycle_time != 254));
                list.add(new CommonListModel(2, getString(R.string.weekly), cycle_time == 254));
                listDialog.setData(list);
                listDialog.show();
                // The picked row's position goes to WeeklyPlanActivity as mode, together with the
                // channel index and the current weekday mask.
                listDialog.setOnItem(position -> startActivity(new Intent(mActivity, WeeklyPlanActivity.class)
                    .putExtra("index", index).putExtra("week", week).putExtra("mode", position)));
                break;
            case R.id.wave:
                CommonDialog dialog = new CommonDialog(mActivity);
                dialog.setTitle(getString(R.string.container_volume));
                dialog.isNum(true);
                // The dialog opens on the volume currently shown, the value read from status bytes
                // 17 to 20.
                dialog.setInputContent(plan.tvTotal.getText().toString());
                dialog.setOnInputClickListener();
                dialog.setInputListener(data -> {
                    // Zero or negative volumes are refused with a message, and the dialog stays
                    // open.
                    if (Float.parseFloat(data) <= 0) {
                        Utils.show(getString(R.string.value));
                        return;
                    }
                    showProgressDialog(mActivity, 0);
                    // Frame "05" declares five data bytes: the channel index, then the four bytes
                    // from Utils.longToBytes4 appended after the header text. The 0x56/0x05 reply
                    // triggers a new status query.
                    send(Utils.sendData("06", "05", 5, Utils.bytesToHexFun2(new byte[]{(byte) index})) + Utils.longToBytes4(Float.parseFloat(data)));
                    dialog.dismiss();
                });
                dialog.setOnCancelListener((View.OnClickListener) v1 -> dialog.dismiss());
                dialog.show();
                break;
            case R.id.iv_add:
                // Six groups is the limit; asking for a seventh opens an information dialog with
                // only an OK button.
                if (groups.size() >= 6) {
                    CommonDialog full = new CommonDialog(mActivity);
                    full.setTitle(getString(R.string.uable_create_group));
                    full.setContent(getString(R.string.is_6_most));
                    full.setInputVis(View.GONE);
                    full.setContentVis(View.VISIBLE);
                    full.setCancelVis(View.GONE);
                    full.setOnClickListener(v1 -> full.dismiss());
                    full.show();
                    break;
                }
                int free = 0;
                while (isTaken(free)) free++;
                startActivity(new Intent(mActivity, AddGroupActivity.class).putExtra("isEdit", false).putExtra("index", index)
                    .putExtra("groupIndex", free).putExtra("groupValue", groupValue.contains("~<") ? groupValue : null));
                break;
        }
    }

    private boolean isTaken(int groupIndex) {
        for (GroupInfo info : groups) {
            if (info.getGroupIndex() == groupIndex) return true;
        }
        return false;
    }

    /** Edits the tapped group, named from the groupName property. */
    @Override
    public void onItemClick(View view, int position) {
        // position is used as an index into groups, the list the adapter was given.
        GroupInfo info = groups.get(position);
        String name = "";
        for (SetGroup group : groupList) {
            for (SetGroup.SetGroupSub sub : group.getSubs()) {
                // The name comes from the sub with this channel index and group index. If several
                // match, the last one wins; if none matches, the name stays empty.
                if (group.getIndex() == index && sub.getGroupIndex() == info.getGroupIndex()) name = sub.getGroupName();
            }
        }
        startActivity(new Intent(mActivity, AddGroupActivity.class).putExtra("isEdit", true).putExtra("index", index)
            .putExtra("groupIndex", info.getGroupIndex()).putExtra("groupName", name)
            .putExtra("groupTime", info.getStartTime() + "~" + info.getEndTime())
            .putExtra("groupValue", groupValue.contains("~<") ? groupValue : null));
        mAdapter.clearPlanNum();
    }

    /** Swipe delete: the groupName property loses the group, then "0d" deletes it on the device. */
    private void removeGroup(SwipeMenuBridge menuBridge) {
        int position = menuBridge.getAdapterPosition();
        int groupIndex = groups.get(position).getGroupIndex();
        showProgressDialog(mActivity, 0);
        // The groupName text is rebuilt from groupList, removing the deleted group from this
        // channel's subs in place; for example, 0~<1~#A~*2~#B with group 2 deleted on channel 0
        // becomes 0~<1~#A.
        StringBuilder buffer = new StringBuilder();
        for (SetGroup group : groupList) {
            buffer.append(group.getIndex()).append("~<");
            for (Iterator<SetGroup.SetGroupSub> it = group.getSubs().iterator(); it.hasNext(); ) {
                if (it.next().getGroupIndex() == groupIndex && group.getIndex() == index) it.remove();
            }
            for (int i = 0; i < group.getSubs().size(); i++) {
                SetGroup.SetGroupSub sub = group.getSubs().get(i);
                buffer.append(i > 0 ? "~*" : "").append(sub.getGroupIndex()).append("~#").append(sub.getGroupName());
            }
            // Every channel ends in >~, and the last two characters are cut below. A channel left
            // with no subs stays as index~<, which properties() later skips.
            buffer.append(">~");
        }
        // An empty groupList leaves an empty buffer, and the value becomes empty.
        groupValue = buffer.length() > 2 ? buffer.substring(0, buffer.length() - 2) : "";
        request("/thing/properties/set", "groupName", groupValue);
        // Frame "0d" names the channel and the group; its 0x56/0x0d reply reloads the page.
        send(Utils.sendData("06", "0d", 2, Utils.bytesToHexFun2(new byte[]{(byte) index, (byte) groupIndex})));
        // The row leaves the local list at once, before the device confirms.
        groups.remove(position);
        showGroups();
        menuBridge.closeMenu();
    }

    private void showGroups() {
        mAdapter.addList(groups, groupList);
        mAdapter.notifyChanged();
        mAdapter.clearPlanNum();
        plan.tvNoPlan.setVisibility(groups.isEmpty() ? View.VISIBLE : View.GONE);
        plan.recyclerView.setVisibility(groups.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Zero-pads values below 10 for times: 7 gives 07, 12 stays 12.
     */
    private static String two(byte b) {
        return b < 10 ? "0" + b : String.valueOf(b);
    }

    /** The 4-byte float at bytes[i], to two decimals. */
    private static float num(byte[] bytes, int i) {
        return Float.parseFloat(Utils.keep2(Utils.getUnsigned32(bytes[i], bytes[i + 1], bytes[i + 2], bytes[i + 3])));
    }

    @Override
    protected void originalData(OriginalData originalData) {
        // Header byte 5 tells which reply this is and byte 7 the command; the body offsets below
        // are fixed for each reply.
        byte head = originalData.getHeadBytes()[5];
        byte cmd = originalData.getHeadBytes()[7];
        byte[] bytes = originalData.getBodyBytes();
        if (head == (byte) 0x56 && cmd == 0x01) {
            dismissProgressDialog();
            // Body byte 0 is an error byte, reported through Utils.errorCode; the fields are then
            // read at fixed offsets.
            Utils.errorCode(bytes[0]);
            index = bytes[2];
            // The index is also stored in MyApplication.
            MyApplication.getInstance().setIndex(index);
            // The daily amount is at offset 13, the total volume at 17 and the remaining volume at
            // 21.
            float dailyAdd = num(bytes, 13);
            float remain = num(bytes, 21);
            plan.tvDailyAdd.setText(dailyAdd + "ml");
            plan.tvTotal.setText(num(bytes, 17) + "");
            plan.tvRemain.setText(remain + "ml");
            if (dailyAdd > 0) {
                // Days left is remain / dailyAdd cut to a whole number. For example, 100 ml at 30
                // ml a day gives 3, shown in blue; 2 or fewer turn orange. With a daily amount of
                // 0 the old text stays.
                int dayLeft = (int) (remain / dailyAdd);
                plan.tvDayLeft.setText(String.valueOf(dayLeft));
                plan.tvDayLeft.setTextColor(getResources().getColor(dayLeft > 2 ? R.color.color_00AFFF : R.color.color_FFA200));
            }
            // Cycle: 254 is weekly with the weekday mask in byte 30, otherwise every N days from
            // the start date in bytes 31-33.
            cycle_time = bytes[29] & 0xFF;
            week = bytes[30];
            if (cycle_time == 254) {
                plan.tvCycleTime.setText(getString(R.string.cycle_time) + "  " + getString(R.string.weekly));
                plan.tvWeek.setText(Utils.week(week));
            } else {
                plan.tvCycleTime.setText(getString(R.string.cycle_time) + "  " + getString(R.string.ever) + " " + cycle_time + " "
                    + getString(cycle_time > 1 ? R.string._days : R.string.day));
                // e is the value from Utils.timeDifference for the start date (year byte plus
                // 2000, then month and day), taken modulo the cycle. For example, a 3-day cycle
                // started 7 days ago gives 1. A cycle of 0 or 1 always gives 0.
                int e = cycle_time > 1 ? Integer.parseInt(Utils.timeDifference((bytes[31] + 2000) + "-" + bytes[32] + "-" + bytes[33])) % cycle_time : 0;
                // e of 0 means the plan runs today. Otherwise cycle_time - e days remain, shown
                // number first for Chinese UIs and after the words for other languages.
                if (e == 0)
                    plan.tvWeek.setText(getString(R.string.today_run_plans));
                else if (Utils.getCurrentLanguage(mActivity).startsWith("zh"))
                    plan.tvWeek.setText((cycle_time - e) + getString(R.string._days) + getString(R.string.execute_after));
                else
                    plan.tvWeek.setText(getString(R.string.execute_after) + " " + (cycle_time - e) + " " + getString(R.string._days));
            }
            // Groups: count in byte 34, then 10 bytes each (start h:m, end h:m, plans, amount, index).
            groups = new ArrayList<>();
            // For example, a count of 2 reads records at offsets 35 and 45.
            for (int i = 0, j = 35; i < bytes[34]; i++, j += 10) {
                GroupInfo info = new GroupInfo();
                info.setIndex(index);
                info.setStartTime(two(bytes[j]) + ":" + two(bytes[j + 1]));
                info.setEndTime(two(bytes[j + 2]) + ":" + two(bytes[j + 3]));
                info.setPlanNum(bytes[j + 4]);
                info.setAddAmount(num(bytes, j + 5));
                info.setGroupIndex(bytes[j + 9]);
                groups.add(info);
            }
            showGroups();
            // While DeviceHomeActivity.isTimeSync is set, each status reply also asks the device
            // for its clock; the answer is handled in the 0x50/0x02 branch.
            if (DeviceHomeActivity.isTimeSync)
                setArgsOrSync(Utils.sendData("00", "02", 0), bean.getIotId());
        } else if (head == (byte) 0x56 && cmd == 0x0a) {
            Utils.errorCode(bytes[0]);
            List<SubPlan.SubPlanData> listData = new ArrayList<>();
            // Sub plans: the count is in byte 4, then 7-byte records start at byte 5 with sub
            // index, start hour, start minute and a 4-byte amount. For example, two records start
            // at offsets 5 and 12.
            for (int i = 0, j = 5; i < bytes[4]; i++, j += 7) {
                SubPlan.SubPlanData data = new SubPlan.SubPlanData();
                data.setSubIndex(bytes[j]);
                data.setStartTime(two(bytes[j + 1]) + ":" + two(bytes[j + 2]));
                data.setTitration(num(bytes, j + 3));
                listData.add(data);
            }
            SubPlan subPlan = new SubPlan();
            // The list is tagged with groupItem, the group position that was requested.
            subPlan.setGroupIndex(groupItem);
            subPlan.setList(listData);
            mAdapter.setSubPlan(subPlan);
            mAdapter.notifyChanged();
            mAdapter.clearPlanNum();
        } else if (head == (byte) 0x56 && cmd == 0x0d) {
            load();
        } else if (head == (byte) 0x56 && cmd == 0x05) {
            // A confirmed volume change is followed by a new status query, so the views show the
            // new value.
            send(Utils.sendData("06", "01", 1, "00"));
        } else if (head == (byte) 0x56 && cmd == 0x11) {
            mAdapter.delSubSuccess();
        } else if (head == 0x50 && cmd == 0x02) {
            // Device clock: the year byte plus 2000, then month, day, hour, minute and second from
            // bytes 3 to 7.
            String time = (bytes[2] + 2000) + "-" + two(bytes[3]) + "-" + two(bytes[4]) + " " + two(bytes[5]) + ":" + two(bytes[6]) + ":" + two(bytes[7]);
            // A gap of more than 10000, as measured by Utils.dateToStamp, opens a prompt to sync
            // the clock.
            if (Math.abs(Utils.dateToStamp(Utils.getCurrentTime("yyyy-MM-dd HH:mm:ss")) - Utils.dateToStamp(time)) > 10000) {
                CommonDialog dialog = new CommonDialog(mActivity);
                dialog.setTitle(getString(R.string.time_error));
                dialog.setInputVis(View.GONE);
                dialog.setContentVis(View.VISIBLE);
                dialog.setContent(getString(R.string.time_inconsistent));
                dialog.setOkText(getString(R.string.time_sync));
                dialog.show();
                dialog.setOnCancelListener((View.OnClickListener) view -> {
                    // Declining clears isTimeSync, so later status replies stop asking for the
                    // clock.
                    DeviceHomeActivity.isTimeSync = false;
                    dialog.dismiss();
                });
                dialog.setOnClickListener(view -> {
                    // Accepting sends frame "00"/"01" with six bytes of the phone's current time.
                    setArgsOrSync(Utils.sendData("00", "01", 6) + Utils.getDateToHex(Utils.getCurrentTime("yyyy.MM.dd HH:mm:ss")), bean.getIotId());
                    dialog.dismiss();
                });
            }
        }
    }

    private void send(String frame) {
        // Every device command travels as the value of the PumpSerialNumber property.
        request("/thing/properties/set", "PumpSerialNumber", frame);
    }

    /**
     * Sets one property, or with key null reads them all: the groupName property gives the group
     * names, and a missing ProvinceCode is written, a different one closes the page.
     */
    private void request(String path, String key, String value) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("iotId", bean.getIotId());
        // With a null key no items are added, which is how load() makes a plain read.
        if (key != null) {
            JSONObject item = new JSONObject();
            item.put(key, value);
            data.put("items", item);
        }
        IoTRequest ioTRequest = new IoTRequestBuilder().setPath(path).setScheme(Scheme.HTTPS)
            .setApiVersion("1.0.2").setAuthType("iotAuth").setParams(data).build();
        new IoTAPIClientFactory().getClient().send(ioTRequest, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                Utils.I("onFailure");
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    dismissProgressDialog();
                    Utils.show(e.getMessage() != null ? e.getMessage() : e.toString());
                });
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                // The response is handled on the main thread, because the branches touch views and
                // dialogs.
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    if (ioTResponse.getCode() != 200) {
                        dismissProgressDialog();
                        if (Utils.getCurrentLanguage(mActivity).startsWith("zh"))
                            Utils.show(ioTResponse.getLocalizedMsg());
                        else Utils.show(ioTResponse.getMessage());
                    } else if (key == null && ioTResponse.getData() instanceof org.json.JSONObject) {
                        properties((org.json.JSONObject) ioTResponse.getData());
                    }
                });
            }
        });
    }

    private void properties(org.json.JSONObject json) {
        org.json.JSONObject names = json.optJSONObject("groupName");
        groupValue = names != null ? names.optString("value") : "";
        groupList.clear();
        // For example, the value 0~<1~#A~*2~#B>~1~<3 gives channel 0 with groups 1 (A) and 2 (B),
        // and channel 1 with group 3 named Group.
        for (String item : groupValue.split(">~")) {
            String[] split = item.split("~<");
            // Items without ~< are skipped, such as the single empty item produced by an empty
            // value.
            if (split.length < 2) continue;
            SetGroup group = new SetGroup();
            group.setIndex(Integer.valueOf(split[0]));
            List<SetGroup.SetGroupSub> subs = new ArrayList<>();
            for (String s : split[1].split("~\\*")) {
                String[] pair = s.split("~#");
                SetGroup.SetGroupSub sub = new SetGroup.SetGroupSub();
                sub.setGroupIndex(Integer.valueOf(pair[0]));
                sub.setGroupName(pair.length > 1 ? pair[1] : "Group");
                subs.add(sub);
            }
            group.setSubs(subs);
            groupList.add(group);
        }
        mAdapter.notifyChanged();
        // The expected code depends only on the UI language: 156 for Chinese, 840 otherwise.
        int num = Utils.getCurrentLanguage(mActivity).startsWith("zh") ? 156 : 840;
        org.json.JSONObject province = json.optJSONObject("ProvinceCode");
        String code = province != null ? province.optString("value") : "";
        // A missing code is written once with that value. A different code shows a dialog that
        // cannot be cancelled, and its OK button closes the page.
        if (TextUtils.isEmpty(code)) {
            request("/thing/properties/set", "ProvinceCode", String.valueOf(num));
        } else if (num != Integer.valueOf(code)) {
            CommonDialog dialog = new CommonDialog(mActivity);
            dialog.setTitleVis(View.GONE);
            dialog.setInputVis(View.GONE);
            dialog.setContentVis(View.VISIBLE);
            dialog.setCancelable(false);
            dialog.show();
            dialog.setCancelVis(View.GONE);
            dialog.setContent(getString(R.string.province_code));
            dialog.setOnClickListener(v -> {
                dialog.dismiss();
                mActivity.finish();
            });
        }
    }
}
