/*
 * Drives the plan screen of the current device: container volume with a wave animation, daily
 * addition, remaining volume and days left, the plan cycle, and a swipeable list of plan groups.
 * Each onStart clears the group caches and, 500 ms later, sends a status command through the
 * "PumpSerialNumber" property and reads the device properties through GroupNameCallback. Device
 * replies come back in originalData, which dispatches on header bytes 5 and 7 to rebuild the
 * groups, fill a group's sub-plans or trigger a reload. Group names live in the "groupName"
 * property as a delimited string kept in groupValue and parsed into groupList; deleting a group
 * rewrites that string through editGroup and removeGroup. The index from the status reply goes
 * with every later per-group command.
 */
package com.sysato.remoteAbroad.main.plan;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.aliyun.iot.aep.sdk.threadpool.ThreadPool;
import com.sysato.remote.R;
import com.sysato.remote.databinding.FragmentPlanBinding;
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
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public class PlanFragment extends BaseFragment implements View.OnClickListener, SwipeItemClickListener {

    private FragmentPlanBinding binding;
    /**
     * Created anew on each initEvents call; started in onResume, or at once when already resumed,
     * and cancelled in onPause or before being replaced.
     */
    private WaveHelper mWaveHelper;
    private Context mContext;
    private CommonDialog mDialog;
    private int mBorderColor = Color.parseColor("#44FFFFFF");
    /**
     * Null until the first status reply, then rebuilt from each one; its positions are the adapter
     * positions used by row clicks and swipe deletes.
     */
    private List<GroupInfo> groups;

    /**
     * Set from body byte 2 of the status reply; every command aimed at a group or the container
     * carries it, and groupList entries are filtered by it.
     */
    private int index;
    private DeviceInfoBean bean;
    private int manualSwitch;
    private int programSwitch;
    /**
     * Unsigned byte 29 of the status reply, 0 to 255; the value 254 selects the weekly display and
     * marks the weekly row in the cycle dialog.
     */
    private int cycle_time;
    /**
     * Raw byte 30 of the status reply, read bit by bit for the weekly display and passed on to
     * WeeklyPlanActivity.
     */
    private int week;
    private PlanAdapter mAdapter;
    private CommonListDialog<CommonListModel> listDialog;
    /**
     * Group numbers in the order of the status reply's records; cleared in onStart, shrunk by
     * position in the swipe delete, and used to find a free number for a new group.
     */
    private List<Integer> groupIndex = new ArrayList<>();
    /**
     * The candidate group numbers 0 to 5, filled in onCreate; a new group takes the lowest one not
     * in groupIndex.
     */
    private List<Integer> groupFlag;

    //组名
    List<SetGroup> groupList = new ArrayList<>();
    /**
     * Raw "groupName" property string; "" until GroupNameCallback stores one, rebuilt by
     * editGroup, and handed to AddGroupActivity only when it holds at least one "~<".
     */
    String groupValue = "";

    //点击选中当前子计划
    private int groupItem = -1;

    public static PlanFragment newInstance() {
        return new PlanFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // Six entries, matching the six-group limit checked before a group is added.
        groupFlag = new ArrayList<>(6);
        groupFlag.add(0);
        groupFlag.add(1);
        groupFlag.add(2);
        groupFlag.add(3);
        groupFlag.add(4);
        groupFlag.add(5);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_plan, container, false);

        // 创建菜单
        SwipeMenuCreator mSwipeMenuCreator = (leftMenu, rightMenu, viewType) -> {
            // Every row gets one red delete item 180 wide on its right side; its clicks go to
            // mMenuItemClickListener.
            SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity())
                .setBackground(R.color.red)
                .setWidth(180)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setText(getString(R.string.delete))
                .setTextColor(Color.WHITE)
                .setTextSize(17);
            rightMenu.addMenuItem(deleteItem);
        };
        // 布局管理器。
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        // 菜单创建器。
        binding.recyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        // 菜单点击监听。
        binding.recyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        // Clicks on the row itself go to onItemClick, which opens the group for editing.
        binding.recyclerView.setSwipeItemClickListener(this);

        mAdapter = new PlanAdapter(getActivity());
        binding.recyclerView.setAdapter(mAdapter);

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Both caches are emptied before the reload that initEvents starts, since the status reply
        // and GroupNameCallback only append to them. onStart is also called directly to reload
        // after a group or sub-plan is removed.
        groupList.clear();
        groupIndex.clear();
        initEvents();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onStart runs before onResume, so initEvents has already created the helper here.
        mWaveHelper.start();
    }

    private void initEvents() {
        showProgressDialog(getActivity(), 0);

        // A reload through a direct onStart call replaces the running helper, so the old one is
        // cancelled and the new one started at once.
        if (mWaveHelper != null) {
            mWaveHelper.cancel();
        }
        mWaveHelper = new WaveHelper(binding.wave);
        if (isResumed()) mWaveHelper.start();
        binding.wave.setWaveColor(getResources().getColor(R.color.color_cdefff), getResources().getColor(R.color.color_b5e8ff));
        binding.wave.setWaterLevelRatio(0.4f);
        binding.wave.setBorder(0, mBorderColor);

        binding.rlCycle.setOnClickListener(this);
        binding.wave.setOnClickListener(this);
        binding.title.ivRight.setOnClickListener(this);
        binding.title.ivRight.setVisibility(View.VISIBLE);
        initData();
    }

    private void initData() {
        // The device comes from the application object and must be set before this screen starts;
        // its iotId addresses every request below.
        bean = MyApplication.getInstance().getDeviceInfo();
        dismissDelayDialog(3000);
        // The nickname is shown when set, otherwise the device name.
        binding.title.setTitle((bean.getNickName() != null) ? bean.getNickName() : bean.getDeviceName());

        //注册监听
        registerListener();
        // Both requests go out together 500 ms later; the status reply arrives in originalData and
        // the property read in GroupNameCallback, in whichever order they return.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getInstanceInfo(Utils.sendData("01", "01", 1, "00"));
                getGroupName();
            }
        }, 500);

        mAdapter.setPlanItem(new PlanAdapter.PlanItemListener() {
            @Override
            public void item(int index) {
                // -1 means no group, so nothing is requested. Otherwise the group is kept in
                // groupItem and its sub-plans are requested; the answer arrives as the 0x51/0x0a
                // reply.
                if (index != -1) {
                    groupItem = index;
                    showProgressDialog(getActivity(), 0);
                    getGroupPlan(index);
                }
            }

            @Override
            public void removeSub() {
                // Removing a sub-plan reloads the whole screen through onStart.
                onStart();
            }
        });
        // After a reload, the sub-plans of the group selected before are requested again so the
        // adapter receives them along with the new data.
        if (groupItem != -1)
            getGroupPlan(groupItem);
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.rl_cycle:
                // Created once and reused; its data and item listener are replaced on each click.
                if (listDialog == null) {
                    listDialog = new CommonListDialog<CommonListModel>(getActivity()) {
                        @Override
                        public void getData(ViewHolder holder, Object item) {
                            holder.setText(R.id.tv_content, ((CommonListModel) item).str);
                        }
                    };
                }
                List<CommonListModel> list = new ArrayList<>();
                // The third argument is true for exactly one row: by days unless cycle_time is
                // 254, weekly when it is.
                list.add(new CommonListModel(1, getString(R.string.by_days), cycle_time != 254));
                list.add(new CommonListModel(2, getString(R.string.weekly), cycle_time == 254));
                listDialog.setData(list);
                listDialog.show();
                // The picked position becomes "mode"; index and the raw week byte go along to
                // WeeklyPlanActivity.
                listDialog.setOnItem((position) -> {
                    startActivity(new Intent(getActivity(), WeeklyPlanActivity.class)
                        .putExtra("index", index)
                        .putExtra("week", week)
                        .putExtra("mode", position));
                });
                break;
            case R.id.wave:
                // A new input dialog each time, prefilled with the shown total; it replaces any
                // dialog held in mDialog.
                mDialog = new CommonDialog(mContext);
                mDialog.setTitle(getString(R.string.container_volume));
                mDialog.isNum(true);
                mDialog.setInputContent(binding.tvTotal.getText().toString());
                mDialog.setOnInputClickListener();
                mDialog.setInputListener((data) -> {
                    // Zero or negative input keeps the dialog open with a message; for example "0"
                    // is rejected and "500" is sent.
                    if (Float.parseFloat(data) <= 0) {
                        Utils.show(getString(R.string.value));
                        return;
                    }
                    showProgressDialog(getActivity(), 0);
                    // The command carries index and then the volume from Utils.longToBytes4; its
                    // 0x51/0x05 reply triggers a fresh status read that shows the new total.
                    String content = Utils.sendData("01", "05", 5, Utils.bytesToHexFun2(new byte[]{(byte) index}));
                    content += Utils.longToBytes4(Float.parseFloat(data));
                    getInstanceInfo(content);
                    mDialog.dismiss();
                });
                mDialog.setOnCancelListener((View.OnClickListener) v1 -> mDialog.dismiss());
                mDialog.show();
                break;
            case R.id.iv_right:
                // Before the first status reply there is no group list, so the add button does
                // nothing.
                if (groups == null) return;
                // Six groups is the limit; an existing mDialog, if any, is reconfigured into a
                // message-only dialog.
                if (groups.size() >= 6) {
                    if (mDialog == null)
                        mDialog = new CommonDialog(mContext);
                    mDialog.setTitle(getString(R.string.uable_create_group));
                    mDialog.setContent(getString(R.string.is_6_most));
                    mDialog.setInputVis(View.GONE);
                    mDialog.setContentVis(View.VISIBLE);
                    mDialog.setCancelVis(View.GONE);
                    mDialog.setOnClickListener((v1) -> mDialog.dismiss());
                    mDialog.show();
                    break;
                }
                //排除已设置的计划序号
                Collection c2 = new ArrayList(groupFlag);
                //将已存在的组序号放到list中
                Collection c1 = new ArrayList(groupIndex);
                // removeAll leaves the candidates not yet in use. Example: groupIndex [0, 1, 3]
                // leaves [2, 4, 5], so the new group takes 2.
                c2.removeAll(c1);
                ArrayList<Integer> flags = (ArrayList<Integer>) c2;
                int flag = flags.get(0);
                intent = new Intent(getActivity(), AddGroupActivity.class);
                intent.putExtra("isEdit", false)
                    .putExtra("index", index)
                    .putExtra("groupIndex", flag)
                    .putExtra("groupValue", groupValue.contains("~<") ? groupValue : null);
                startActivity(intent);
                break;
        }
    }

    /**
     * 单击事件，对应编辑分组
     *
     * @param view
     * @param adapterPosition 哪个Item被点击。
     */
    @Override
    public void onItemClick(View view, int adapterPosition) {
        String name = "";
        // Looks up the display name by groupIndex among this pump's entries of groupList. The last
        // match wins, and the name stays empty when nothing matches.
        for (SetGroup item : groupList) {
            for (SetGroup.SetGroupSub sub : item.getSubs()) {
                if (item.getIndex() == index && groups.get(adapterPosition).getGroupIndex() == sub.getGroupIndex()) {
                    name = sub.getGroupName();
                }
            }
        }
        // AddGroupActivity gets the group number, its name, its time span as "start~end" such as
        // "08:05~09:30", and the raw groupValue.
        startActivity(new Intent(getActivity(), AddGroupActivity.class)
            .putExtra("isEdit", true)
            .putExtra("index", index)
            .putExtra("groupIndex", groups.get(adapterPosition).getGroupIndex())
            .putExtra("groupName", name)
            .putExtra("groupTime", groups != null ? (groups.get(adapterPosition).getStartTime() + "~" + groups.get(adapterPosition).getEndTime()) : "")
            .putExtra("groupValue", groupValue.contains("~<") ? groupValue : null));
        mAdapter.clearPlanNum();
    }

    /**
     * 侧滑菜单点击
     */
    SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
            showProgressDialog(mActivity, 0);
            // editGroup runs first because its result, the groupName string without this group, is
            // what removeGroup writes to the property; the following command then deletes the
            // group on the device, and its 0x51/0x0d reply reloads the screen.
            removeGroup(editGroup(groups.get(adapterPosition).getGroupIndex()));
            getInstanceInfo(Utils.sendData("01", "0d", 2,
                Utils.bytesToHexFun2(new byte[]{(byte) index}),
                Utils.bytesToHexFun2(new byte[]{(byte) (groups.get(adapterPosition).getGroupIndex())})));
            // remove(int) removes by position, keeping groupIndex aligned with groups; the size
            // check skips it when the list is empty.
            if (groupIndex.size() > 0)
                groupIndex.remove(adapterPosition);
            groups.remove(adapterPosition);
            // The local list is trimmed and the empty-state text toggled at once, before the
            // reload that the device reply brings.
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
    protected void originalData(OriginalData originalData) {

        // Each reply is told apart by header bytes 5 and 7, and the branch comments name them;
        // this first branch is the status reply.
        if (originalData.getHeadBytes()[5] == (byte) 0x51 && originalData.getHeadBytes()[7] == (byte) 0x01) {
            byte[] bytes = originalData.getBodyBytes();
            dismissProgressDialog();
            Utils.errorCode(bytes[0]);
            // A signed byte; it is also stored in MyApplication so other screens read the same
            // value.
            index = bytes[2];
            MyApplication.getInstance().setIndex(index);
            programSwitch = bytes[3];
            manualSwitch = bytes[4];

            // Bytes 13-16, 17-20 and 21-24 give the daily addition, total and remaining volume,
            // each decoded by Utils.getUnsigned32, formatted by Utils.keep2 and parsed back to
            // float.
            float dailyAdd = Float.parseFloat(Utils.keep2(Utils.getUnsigned32(bytes[13], bytes[14], bytes[15], bytes[16])));
            binding.tvDailyAdd.setText(dailyAdd + "ml");
            binding.tvTotal.setText((Float.parseFloat(Utils.keep2(Utils.getUnsigned32(bytes[17], bytes[18], bytes[19], bytes[20]))) + ""));
            float remain = Float.parseFloat(Utils.keep2(Utils.getUnsigned32(bytes[21], bytes[22], bytes[23], bytes[24])));
            binding.tvRemain.setText(remain + "ml");
            // Skipped when dailyAdd is 0 or less, leaving the previous text. Example: remain 250
            // and dailyAdd 100 give 2 days in color_FFA200; 300 and 100 give 3 in color_00AFFF.
            if (dailyAdd > 0) {
                int dayLeft = (int) (remain / dailyAdd);
                binding.tvDayLeft.setText(String.valueOf(dayLeft));
                if (dayLeft > 2) binding.tvDayLeft.setTextColor(mContext.getResources().getColor(R.color.color_00AFFF));
                else binding.tvDayLeft.setTextColor(mContext.getResources().getColor(R.color.color_FFA200));
            }

            /** 计划周期相关*/
            //计划周期，254:周模式
            cycle_time = (bytes[29] & 0xFF);
            //对应设备中一周的周日、周六…周一
            week = (int) bytes[30];
            // cycle_time was masked to 0..255, so the raw byte for 254 matches here instead of
            // reading as -2.
            if (cycle_time == 254) {
                binding.tvCycleTime.setText(getString(R.string.cycle_time) + "  " + getString(R.string.weekly));
                String[] weekDay = mContext.getResources().getStringArray(R.array.week);
                // The binary form of week is reversed, low bit first, so position i lines up with
                // entry i of R.array.week; for example week 5 gives "101" and selects entries 0
                // and 2.
                String value = Utils.reverseOutPut(Integer.toBinaryString(week));//倒序排列后的结果
                String[] days = value.split(",");
                String str = "";
                // Each "1" in the reversed bit string marks the weekday at the same position in
                // R.array.week. The trailing "、" is cut off afterwards; no day set gives "".
                for (int i = 0; i < days.length; i++) {
                    if (String.valueOf(days[i]).equals("1"))
                        str += weekDay[i] + "、";
                }
                binding.tvWeek.setText(str.substring(0, Math.max(0, str.length() - 1)));
            } else {
                // The singular label is used for a cycle of 1, the plural otherwise.
                String days = cycle_time > 1 ? getString(R.string._days) : getString(R.string.day);
                binding.tvCycleTime.setText(getString(R.string.cycle_time) + "  " + getString(R.string.ever) + " " + cycle_time + " " + days);
                if (cycle_time == 1) {
                    binding.tvWeek.setText(getString(R.string.today_run_plans));
                } else {
                    //计算当前距离下次执行计划的天数
                    int d = Integer.parseInt(Utils.timeDifference((bytes[31] + 2000) + "-" + bytes[32] + "-" + bytes[33]));
                    // Example: cycle 3 and d 7 give e 1, so the plan runs in 3 - 1 = 2 days; d 6
                    // gives e 0 and the today text. The Chinese text puts the number first.
                    int e = d % cycle_time;
                    if (e == 0)
                        binding.tvWeek.setText(getString(R.string.today_run_plans));
                    else {
                        if (Utils.getCurrentLanguage(getActivity()).startsWith("zh"))
                            binding.tvWeek.setText((cycle_time - e) + getString(R.string._days) + getString(R.string.execute_after));
                        else binding.tvWeek.setText(getString(R.string.execute_after) + " " + (cycle_time - e) + " " + getString(R.string._days));
                    }
                }
            }

            /** 添加分组信息计划 **/
            groups = new ArrayList<>();
            //j游标，用来更新字节数组的下标
            int j = 34;
            // bytes[34] is the record count; each record takes 10 bytes from byte 35: start hour,
            // start minute, end hour, end minute, plan number, a 4-byte amount and the group
            // number, so record i spans 35+10i to 44+10i.
            for (int i = 0; i < bytes[34]; i++) {
                GroupInfo info = new GroupInfo();
                info.setIndex(index);
                j++;
                // Java evaluates operands left to right, so each ++j reads the next byte in turn
                // and the bytes[j] after it in the same ternary reads that byte again. Values
                // under 10 get a leading zero, so 8 and 5 give "08:05".
                info.setStartTime((bytes[j] < 10 ? ("0" + bytes[j]) : bytes[j])
                    + ":" + (bytes[++j] < 10 ? ("0" + bytes[j]) : bytes[j]));
                info.setEndTime((bytes[++j] < 10 ? ("0" + bytes[j]) : bytes[j])
                    + ":" + (bytes[++j] < 10 ? ("0" + bytes[j]) : bytes[j]));
                info.setPlanNum(bytes[++j]);
                info.setAddAmount(Float.parseFloat(Utils.keep2(Utils.getUnsigned32(bytes[++j], bytes[++j], bytes[++j], bytes[++j]))));
                info.setGroupIndex(bytes[++j]);
                // groupIndex is appended here, so it matches groups only because onStart cleared
                // it before this reply.
                groupIndex.add(info.getGroupIndex());
                groups.add(info);
            }
            // The adapter gets groupList as it stands; GroupNameCallback fills it separately, so
            // names may still be missing when the status reply comes first.
            mAdapter.addList(groups, groupList);
            mAdapter.notifyChanged();
            mAdapter.clearPlanNum();

            if (groups.size() <= 0) {
                binding.tvNoPlan.setVisibility(View.VISIBLE);
                binding.recyclerView.setVisibility(View.GONE);
            } else {
                binding.tvNoPlan.setVisibility(View.GONE);
                binding.recyclerView.setVisibility(View.VISIBLE);
            }

            //同步时间标记
            if (DeviceHomeActivity.isTimeSync)
                setArgsOrSync(Utils.sendData("00", "02", 0), bean.getIotId());
        } else if (originalData.getHeadBytes()[5] == (byte) 0x51 && originalData.getHeadBytes()[7] == (byte) 0x0a) {//子计划信息
            byte[] bytes = originalData.getBodyBytes();
            Utils.errorCode(bytes[0]);
            /** 子计划信息 **/
            List<SubPlan.SubPlanData> listData = new ArrayList<>();
            SubPlan subPlan = new SubPlan();
            // The sub-plan list is tagged with groupItem, the group last clicked, not with a value
            // from the reply.
            subPlan.setGroupIndex(groupItem);
            //j游标，用来更新字节数组的下标
            int j = 4;
            // bytes[4] is the record count; each record takes 7 bytes from byte 5: sub index,
            // hour, minute and a 4-byte titration, so record i spans 5+7i to 11+7i.
            for (int i = 0; i < bytes[4]; i++) {
                SubPlan.SubPlanData subPlanData = new SubPlan.SubPlanData();
                subPlanData.setSubIndex(bytes[++j]);
                subPlanData.setStartTime((bytes[++j] < 10 ? ("0" + bytes[j]) : bytes[j]) + ":" + (bytes[++j] < 10 ? ("0" + bytes[j]) : bytes[j]));
                subPlanData.setTitration(Float.parseFloat(Utils.keep2(Utils.getUnsigned32(bytes[++j], bytes[++j],
                    bytes[++j], bytes[++j]))));

                listData.add(subPlanData);
            }
            subPlan.setList(listData);
            mAdapter.setSubPlan(subPlan);
            mAdapter.notifyChanged();
            mAdapter.clearPlanNum();
        } else if (originalData.getHeadBytes()[5] == (byte) 0x51 && originalData.getHeadBytes()[7] == (byte) 0x0d) {//分组变更反馈
            // A group change reloads the screen, reading status and group names again.
            onStart();
        } else if (originalData.getHeadBytes()[5] == (byte) 0x51 && originalData.getHeadBytes()[7] == (byte) 0x05) {//容量反馈
            // After a volume change the status is read again so the new total is shown.
            getInstanceInfo(Utils.sendData("01", "01", 1, "00"));
        } else if (originalData.getHeadBytes()[5] == (byte) 0x51 && originalData.getHeadBytes()[7] == (byte) 0x11) {//删除子计划
            mAdapter.delSubSuccess();
        } else if (originalData.getHeadBytes()[5] == (byte) 0x50 && originalData.getHeadBytes()[7] == (byte) 0x01) {//设备主动请求同步
        } else if (originalData.getHeadBytes()[5] == (byte) 0x50 && originalData.getHeadBytes()[7] == (byte) 0x02) {//设备主动上报时间
            byte[] bytes = originalData.getBodyBytes();

            // Builds "yyyy-MM-dd HH:mm:ss" from body bytes 2-7, adding 2000 to the year byte and
            // padding values under 10 with a zero.
            String time = (bytes[2] + 2000) + "-" + (bytes[3] < 10 ? ("0" + bytes[3]) : bytes[3]) + "-" + (bytes[4] < 10 ? ("0" + bytes[4]) : bytes[4]) + " " +
                (bytes[5] < 10 ? ("0" + bytes[5]) : bytes[5]) + ":" + (bytes[6] < 10 ? ("0" + bytes[6]) : bytes[6]) + ":" + (bytes[7] < 10 ? ("0" + bytes[7]) : bytes[7]);
            // The dialog appears only when device time and phone time differ by more than 10000 in
            // the units Utils.dateToStamp returns.
            if (Math.abs(Utils.dateToStamp(Utils.getCurrentTime("yyyy-MM-dd HH:mm:ss")) - Utils.dateToStamp(time)) > 10000) {
                CommonDialog dialog = new CommonDialog(getActivity());
                dialog.setTitle(getString(R.string.time_error));
                dialog.setInputVis(View.GONE);
                dialog.setContentVis(View.VISIBLE);
                dialog.setContent(getString(R.string.time_inconsistent));
                dialog.setOkText(getString(R.string.time_sync));
                dialog.show();
                dialog.setOnCancelListener((View.OnClickListener) view -> {
                    // Clearing the static flag stops the status branch from sending its command on
                    // later replies.
                    DeviceHomeActivity.isTimeSync = false;
                    dialog.dismiss();
                });
                dialog.setOnClickListener(view -> {
                    // The command carries the current phone time as converted by
                    // Utils.getDateToHex.
                    String content = Utils.sendData("00", "01", 6);
                    content += Utils.getDateToHex(Utils.getCurrentTime("yyyy.MM.dd HH:mm:ss"));
                    setArgsOrSync(content, bean.getIotId());
                    dialog.dismiss();
                });
            }
        }
    }

    /**
     * 下发设备指令
     *
     * @param value value
     */
    private void getInstanceInfo(String value) {
        // Sends one raw command string as the PumpSerialNumber property. A failure or a non-200
        // code closes the progress dialog and shows the message, for a non-200 code the localized
        // one for Chinese. Device replies are handled in originalData.
        HashMap<String, Object> data = new HashMap<>();
        JSONObject item = new JSONObject();
        try {
            item.put("PumpSerialNumber", value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        data.put("iotId", bean.getIotId());
        data.put("items", item);
        IoTRequest ioTRequest = new IoTRequestBuilder()
            .setPath("/thing/properties/set").setScheme(Scheme.HTTPS)
            .setApiVersion("1.0.2").setAuthType("iotAuth")
            .setParams(data)
            .build();
        // On code 200 nothing runs here; whatever the device answers is handled in originalData.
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
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    if (ioTResponse.getCode() != 200) {
                        dismissProgressDialog();
                        if (Utils.getCurrentLanguage(mContext).startsWith("zh"))
                            Utils.show(ioTResponse.getLocalizedMsg());
                        else Utils.show(ioTResponse.getMessage());
                    }
                });
            }
        });
    }


    /**
     * Reads the device properties with no item filter; GroupNameCallback takes "groupName" and
     * "ProvinceCode" from the reply and appends to groupList, which onStart has cleared.
     */
    private void getGroupName() {
        HashMap<String, Object> data = new HashMap<>();
        data.put("iotId", bean.getIotId());
        IoTRequest ioTRequest = new IoTRequestBuilder()
            .setPath("/thing/properties/get").setScheme(Scheme.HTTPS)
            .setApiVersion("1.0.2").setAuthType("iotAuth")
            .setParams(data)
            .build();
        //请求
        new IoTAPIClientFactory().getClient().send(ioTRequest, new GroupNameCallback(PlanFragment.this));
    }

    /**
     * Package-private so GroupNameCallback can write a ProvinceCode when none is stored; the
     * number is sent as a string, failures are only logged and a non-200 code only shows a
     * message.
     */
    final void provinceCode(int value) {
        HashMap<String, Object> data = new HashMap<>();
        JSONObject item = new JSONObject();
        try {
            item.put("ProvinceCode", String.valueOf(value));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        data.put("items", item);
        data.put("iotId", bean.getIotId());
        IoTRequest ioTRequest = new IoTRequestBuilder()
            .setPath("/thing/properties/set").setScheme(Scheme.HTTPS)
            .setApiVersion("1.0.2").setAuthType("iotAuth")
            .setParams(data)
            .build();
        new IoTAPIClientFactory().getClient().send(ioTRequest, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    if (ioTResponse.getCode() != 200) {
                        if (Utils.getCurrentLanguage(mContext).startsWith("zh"))
                            Utils.show(ioTResponse.getLocalizedMsg());
                        else Utils.show(ioTResponse.getMessage());
                    }
                });
            }
        });
    }

    /**
     * Writes the whole "groupName" string, replacing the stored one, so an empty string clears all
     * names; a 200 code shows the removal message.
     */
    private void removeGroup(String groupName) {
        HashMap<String, Object> data = new HashMap<>();
        JSONObject item = new JSONObject();
        try {
            item.put("groupName", groupName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        data.put("iotId", bean.getIotId());
        data.put("items", item);
        IoTRequest ioTRequest = new IoTRequestBuilder()
            .setPath("/thing/properties/set").setScheme(Scheme.HTTPS)
            .setApiVersion("1.0.2").setAuthType("iotAuth")
            .setParams(data)
            .build();
        new IoTAPIClientFactory().getClient().send(ioTRequest, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    if (ioTResponse.getCode() != 200) {
                        if (Utils.getCurrentLanguage(mContext).startsWith("zh"))
                            Utils.show(ioTResponse.getLocalizedMsg());
                        else Utils.show(ioTResponse.getMessage());
                    } else
                        Utils.show(getString(R.string.remove_success));
                });
            }
        });
    }

    /**
     * Removes the subs of the current index that carry the given group number from groupList, then
     * writes all groups back in the ">~", "~<", "~*", "~#" format that GroupNameCallback parses,
     * storing the result in groupValue and returning it.
     */
    private String editGroup(int groupIndex) {
        StringBuffer buffer = new StringBuffer();
        //删除组内的子项数据
        for (SetGroup group : groupList) {
            for (int i = 0; i < group.getSubs().size(); i++) {
                if (group.getIndex() == index && group.getSubs().get(i).getGroupIndex() == groupIndex) {
                    //按照索引值删除对应的子项数据
                    group.getSubs().remove(i);
                }
            }
        }
        // An empty groupList returns "" and leaves groupValue as it was.
        if (groupList.size() > 0) {
            //拼接所有组
            for (SetGroup item : groupList) {
                // Example: group 0 with subs (1,"A") and (2,"B"), after removing 2, becomes
                // "0~<1~#A>~", and the trailing ">~" is then cut to "0~<1~#A". A group left with
                // no subs becomes "0~<", which GroupNameCallback skips on the next read.
                buffer.append(item.getIndex() + "~<");
                for (int i = 0; i < item.getSubs().size(); i++) {
                    SetGroup.SetGroupSub sub = item.getSubs().get(i);
                    buffer.append(sub.getGroupIndex() + "~#");
                    // Only the last sub of a group goes without the "~*" separator.
                    if (i == item.getSubs().size() - 1)
                        buffer.append(sub.getGroupName());
                    else
                        buffer.append(sub.getGroupName() + "~*");
                }
                buffer.append(">~");
            }
            groupValue = buffer.length() > 2 ? buffer.substring(0, buffer.length() - 2) : "";

            return groupValue;
        } else
            return "";
    }

    /**
     * Asks the device for one group's sub-plans, sending index and the group number; the answer
     * arrives as the 0x51/0x0a reply in originalData, and failures are only logged.
     */
    private void getGroupPlan(int groupIndex) {
        dismissDelayDialog(3000);
        HashMap<String, Object> data = new HashMap<>();
        JSONObject item = new JSONObject();
        try {
            item.put("PumpSerialNumber", Utils.sendData("01", "0a", 2,
                Utils.bytesToHexFun2(new byte[]{(byte) index}),
                Utils.bytesToHexFun2(new byte[]{(byte) (groupIndex)})));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        data.put("iotId", bean.getIotId());
        data.put("items", item);
        IoTRequest ioTRequest = new IoTRequestBuilder()
            .setPath("/thing/properties/set").setScheme(Scheme.HTTPS)
            .setApiVersion("1.0.2").setAuthType("iotAuth")
            .setParams(data)
            .build();
        new IoTAPIClientFactory().getClient().send(ioTRequest, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    if (ioTResponse.getCode() != 200) {
                        if (Utils.getCurrentLanguage(mContext).startsWith("zh"))
                            Utils.show(ioTResponse.getLocalizedMsg());
                        else Utils.show(ioTResponse.getMessage());
                    }
                });
            }
        });
    }

    /**
     * Writes an empty "groupName" property, which GroupNameCallback reads as no groups.
     */
    private void setGroup() {
        HashMap<String, Object> data = new HashMap<>();
        JSONObject item = new JSONObject();
        try {
            item.put("groupName", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        data.put("iotId", bean.getIotId());
        data.put("items", item);
        IoTRequest ioTRequest = new IoTRequestBuilder()
            .setPath("/thing/properties/set").setScheme(Scheme.HTTPS)
            .setApiVersion("1.0.2").setAuthType("iotAuth")
            .setParams(data)
            .build();
        new IoTAPIClientFactory().getClient().send(ioTRequest, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    if (ioTResponse.getCode() != 200) {
                        if (Utils.getCurrentLanguage(mContext).startsWith("zh"))
                            Utils.show(ioTResponse.getLocalizedMsg());
                        else Utils.show(ioTResponse.getMessage());
                    }
                });
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the start in onResume; onResume always follows the onStart that created the
        // helper.
        mWaveHelper.cancel();
    }
}
