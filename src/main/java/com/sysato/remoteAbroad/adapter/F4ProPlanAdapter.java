/*
 * Shows one expandable row per group in a RecyclerView, naming each row from the SetGroup entries
 * whose index and groupIndex match it. Only one row is open at a time. An open row whose
 * groupIndex matches the current SubPlan shows that group's sub-plans, sorted by start time, in an
 * inner ListView. Each bind after notifyChanged first rebuilds startEnd, the per-row time windows
 * that are passed to the add and edit activities, and recomputes planNum, the plan total checked
 * against a limit of 24. A long press deletes a sub-plan by sending a property-set request to the
 * IoT cloud and removing the entry locally.
 */
package com.sysato.remoteAbroad.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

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
import com.sysato.remote.databinding.ItemPlanBinding;
import com.sysato.remoteAbroad.common.CommonAdapter;
import com.sysato.remoteAbroad.common.CommonDialog;
import com.sysato.remoteAbroad.main.plan.AddQuickActivity;
import com.sysato.remoteAbroad.main.plan.AddSingleActivity;
import com.sysato.remoteAbroad.model.GroupInfo;
import com.sysato.remoteAbroad.model.SetGroup;
import com.sysato.remoteAbroad.model.StartEndTime;
import com.sysato.remoteAbroad.model.SubPlan;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.util.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class F4ProPlanAdapter extends RecyclerView.Adapter<F4ProPlanAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Position of the open row, or -1 when every row is closed; each bind compares it with the row
     * position.
     */
    private int currentItem = -1;
    /**
     * Sub-plans of a single group; only the row whose groupIndex equals getGroupIndex() lists
     * them.
     */
    private SubPlan subPlans;
    /**
     * Maps a groupIndex to the sub-plan list last shown for it, so the click handlers can find the
     * tapped entry by position.
     */
    private Map<Integer, List<SubPlan.SubPlanData>> mapSub = new HashMap<>();
    private LayoutInflater mInflater;
    private List<GroupInfo> groups;
    /**
     * One entry per group, in the same order as groups, so it can be read by adapter position; it
     * is filled only while isLoading is true.
     */
    private List<StartEndTime> startEnd;
    private CommonDialog commDialog;
    /**
     * Plan total over all groups, set by each bind; the add actions compare it with 24.
     */
    private int planNum;
    private List<SetGroup> groupName;
    /**
     * One flag per group, sized in addList and indexed by viewTag.
     */
    private boolean[] showControl;
    /**
     * Position of the row whose expand icon was last tapped; the add and edit handlers use it to
     * index showControl.
     */
    private int viewTag;
    private PlanItemListener planItem;
    /**
     * True until the first bind after construction or notifyChanged, so startEnd is filled only
     * once per refresh.
     */
    private boolean isLoading = true;

    public F4ProPlanAdapter(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        startEnd = new ArrayList<>();
    }

    /**
     * Null lists become empty ones. showControl and startEnd are resized to match, but the list is
     * not refreshed here; getItemCount returns 0 until this has been called.
     */
    public void addList(List<GroupInfo> groups, List<SetGroup> groupName) {
        if (groups == null) {
            groups = new ArrayList<>();
        }
        if (groupName == null) {
            groupName = new ArrayList<>();
        }
        this.groups = groups;
        this.groupName = groupName;
        showControl = new boolean[groups.size()];
        startEnd = new ArrayList<>();
    }

    /**
     * A null argument becomes an empty SubPlan; the new value shows on the next bind.
     */
    public void setSubPlan(SubPlan subPlans) {
        if (subPlans == null) {
            subPlans = new SubPlan();
        }
        this.subPlans = subPlans;
    }

    public void clearPlanNum() {
        planNum = 0;
    }

    /**
     * Clearing startEnd and setting isLoading makes the next bind rebuild the windows from the
     * current groups, so entries for removed or reordered groups do not remain.
     */
    public void notifyChanged() {
        isLoading = true;
        startEnd.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = mInflater.inflate(R.layout.item_plan, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {

        // When several subs match, the last one's name wins; the binding is given the GroupInfo
        // only when some SetGroup shares its index.
        final GroupInfo info = groups.get(i);

        if (groupName.size() > 0) {
            for (SetGroup setGroup : groupName) {
                if (info.getIndex() == setGroup.getIndex()) {
                    List<SetGroup.SetGroupSub> subs = setGroup.getSubs();
                    for (SetGroup.SetGroupSub sub : subs) {
                        if (sub.getGroupIndex() == info.getGroupIndex()) {
                            viewHolder.binding.tvGroupName.setText(sub.getGroupName());
                        }
                    }
                    // Every bind adds to the total here; the loop below then sets it to the sum
                    // over all groups.
                    this.planNum += info.getPlanNum();
                    viewHolder.binding.setInfo(info);
                }
            }
        } else {
            // With no names loaded, every row shows a fixed label and an empty GroupInfo.
            viewHolder.binding.tvGroupName.setText("Unnamed");
            this.planNum += info.getPlanNum();
            viewHolder.binding.setInfo(new GroupInfo());
        }

        // For groups holding 5, 8 and 3 plans this sets planNum to 16, whatever the running sum
        // above reached; startEnd gets one item per group on the first pass only.
        int total = 0;
        for (int j = 0; j < groups.size(); j++) {
            StartEndTime item = new StartEndTime();
            total += groups.get(j).getPlanNum();
            item.setIndex(groups.get(j).getIndex());
            item.setGroupIndex(groups.get(j).getGroupIndex());
            item.setStartTime(groups.get(j).getStartTime());
            item.setEndTime(groups.get(j).getEndTime());
            if (isLoading) {
                startEnd.add(item);
            }
        }
        isLoading = false;
        planNum = total;

        // The open row shows its list and footer and hides the divider; every other row does the
        // reverse.
        if (currentItem == i) {
            viewHolder.binding.lvItemPlan.setVisibility(View.VISIBLE);
            viewHolder.binding.lineFooter.setVisibility(View.VISIBLE);
            viewHolder.binding.line.setVisibility(View.GONE);
            viewHolder.binding.ivExpand.setSelected(true);
        } else {
            viewHolder.binding.lvItemPlan.setVisibility(View.GONE);
            viewHolder.binding.lineFooter.setVisibility(View.GONE);
            viewHolder.binding.line.setVisibility(View.VISIBLE);
            viewHolder.binding.ivExpand.setSelected(false);
        }

        // Each view stores its row position so the handlers below can read it back from the view
        // they receive.
        viewHolder.binding.ivExpand.setTag(i);
        viewHolder.binding.lvItemPlan.setTag(i);
        viewHolder.binding.lineAPlan.setTag(i);
        viewHolder.binding.lineQuick.setTag(i);

        // Tapping the open row's icon closes it; tapping another row opens that row and closes the
        // previous one.
        viewHolder.binding.ivExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int tag = (int) view.getTag();
                if (tag == currentItem) {
                    currentItem = -1;
                    viewHolder.binding.ivExpand.setSelected(false);
                } else {
                    currentItem = tag;
                    viewHolder.binding.ivExpand.setSelected(true);
                }
                // Every row is rebound, which also resets planNum to the total; this row's views
                // are then set directly as well.
                notifyDataSetChanged();

                clearPlanNum();
                viewTag = (int) view.getTag();
                if (currentItem != viewTag) {
                    showControl[viewTag] = false;
                    viewHolder.binding.lvItemPlan.setVisibility(View.GONE);
                    viewHolder.binding.lineFooter.setVisibility(View.GONE);
                    viewHolder.binding.line.setVisibility(View.VISIBLE);
                    if (planItem != null) {
                        // The listener gets -1 when the row closes, or the row's groupIndex when
                        // it opens.
                        planItem.item(-1);
                    }
                } else {
                    showControl[viewTag] = true;
                    viewHolder.binding.lvItemPlan.setVisibility(View.VISIBLE);
                    viewHolder.binding.lineFooter.setVisibility(View.VISIBLE);
                    viewHolder.binding.line.setVisibility(View.GONE);
                    if (planItem != null && startEnd.size() > 0) {
                        planItem.item(startEnd.get(i).getGroupIndex());
                    }
                }
            }
        });

        // startEnd must already hold an entry for position i, which the loop above ensures after a
        // refresh. The sort is done in place on the same list stored in mapSub, so positions in
        // the ListView and in the map agree.
        if (subPlans != null && subPlans.getGroupIndex() == startEnd.get(i).getGroupIndex()) {
            mapSub.put(startEnd.get(i).getGroupIndex(), subPlans.getList());

            Collections.sort(subPlans.getList(), new Comparator<SubPlan.SubPlanData>() {
                @Override
                public int compare(SubPlan.SubPlanData o1, SubPlan.SubPlanData o2) {
                    // Times compare as strings, so "07:00" sorts before "12:30" because '0' is
                    // less than '1'.
                    return o1.getStartTime().compareTo(o2.getStartTime());
                }
            });

            CommonAdapter<SubPlan.SubPlanData> adapter = new CommonAdapter<SubPlan.SubPlanData>(mContext, subPlans.getList(), R.layout.item_plan_list) {
                @Override
                public void setData(com.sysato.remoteAbroad.holder.ViewHolder holder, Object obj) {
                    ImageView iv_shadow = holder.getView(R.id.iv_shadow);
                    SubPlan.SubPlanData data = (SubPlan.SubPlanData) obj;

                    // Only the first entry, the earliest after sorting, shows the shadow.
                    if (holder.getPosition() == 0) {
                        iv_shadow.setVisibility(View.VISIBLE);
                    } else {
                        iv_shadow.setVisibility(View.INVISIBLE);
                    }

                    holder.setText(R.id.tv_time, data.getStartTime());
                    holder.setText(R.id.tv_ml, data.getTitration() + "ml");
                }
            };
            viewHolder.binding.lvItemPlan.setAdapter(adapter);
            viewHolder.binding.lvItemPlan.setSelection(i);

            // Tapping an entry opens the single-plan editor with the row's time window, the
            // entry's sub index and the entry itself, then closes the row.
            viewHolder.binding.lvItemPlan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                    List<SubPlan.SubPlanData> subPlanData = null;
                    for (Map.Entry<Integer, List<SubPlan.SubPlanData>> entry : mapSub.entrySet()) {
                        if (startEnd.get(i).getGroupIndex() == entry.getKey()) {
                            subPlanData = entry.getValue();
                        }
                    }
                    if (subPlanData != null) {
                        mContext.startActivity(new Intent(mContext, AddSingleActivity.class)
                                .putExtra("startEnd", (Serializable) startEnd.get(i))
                                .putExtra("planIndex", subPlanData.get(position).getSubIndex())
                                .putExtra("planSub", (Serializable) subPlanData.get(position)));
                        showControl[viewTag] = false;

                        viewHolder.binding.lvItemPlan.setVisibility(View.GONE);
                        viewHolder.binding.lineFooter.setVisibility(View.GONE);
                        viewHolder.binding.line.setVisibility(View.VISIBLE);
                    }
                }
            });

            // Returning true consumes the long press, so the item-click handler does not also run.
            viewHolder.binding.lvItemPlan.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setMessage(mContext.getResources().getString(R.string.delete) + "?");
                    builder.setPositiveButton(mContext.getResources().getString(R.string.sure), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            List<SubPlan.SubPlanData> subPlanData = null;
                            for (Map.Entry<Integer, List<SubPlan.SubPlanData>> entry : mapSub.entrySet()) {
                                if (startEnd.get(i).getGroupIndex() == entry.getKey()) {
                                    subPlanData = entry.getValue();
                                }
                            }
                            if (subPlanData != null) {
                                // The device request is sent, and the entry is removed locally
                                // before any response arrives; notifyChanged then rebuilds
                                // startEnd and rebinds every row.
                                delSubPlan(startEnd.get(i), subPlanData.get(position).getSubIndex());
                                subPlanData.remove(position);

                                notifyChanged();
                            }
                        }

                    }).create().show();
                    return true;
                }
            });
        }

        // At 24 or more plans, planNum() shows the limit dialog and the open row is toggled. Below
        // 24, the single-plan editor opens with this row's time window.
        viewHolder.binding.lineAPlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!planNum()) {
                    int tag = (int) view.getTag();
                    if (tag == currentItem) {
                        currentItem = -1;
                    } else {
                        currentItem = tag;
                    }
                }

                if (planNum()) {
                    if (startEnd.size() > 0) {
                        mContext.startActivity(new Intent(mContext, AddSingleActivity.class)
                                .putExtra("startEnd", (Serializable) startEnd.get(i)));
                    }
                }

                showControl[viewTag] = true;
                viewHolder.binding.lvItemPlan.setVisibility(View.GONE);
                viewHolder.binding.lineFooter.setVisibility(View.GONE);
                viewHolder.binding.line.setVisibility(View.VISIBLE);
            }
        });

        // Toggling uses <= 24 here, not the < 24 used by planNum(). The quick editor opens if this
        // group already has plans or the total is under 24; at 24 or more, planNum() also shows
        // the limit dialog.
        viewHolder.binding.lineQuick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (planNum <= 24) {
                    int tag = (int) view.getTag();
                    if (tag == currentItem) {
                        currentItem = -1;
                    } else {
                        currentItem = tag;
                    }
                }

                if (info.getPlanNum() != 0 || planNum()) {
                    if (startEnd.size() > 0) {
                        mContext.startActivity(new Intent(mContext, AddQuickActivity.class)
                                .putExtra("startEnd", (Serializable) startEnd.get(i))
                                .putExtra("planNum", planNum - info.getPlanNum()));
                    }
                }

                showControl[viewTag] = false;
                viewHolder.binding.lvItemPlan.setVisibility(View.GONE);
                viewHolder.binding.lineFooter.setVisibility(View.GONE);
                viewHolder.binding.line.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (groups == null) { return 0; }
        return groups.size();
    }

    /**
     * Returns true below 24, so 23 passes and 24 fails. Otherwise it shows a single-button limit
     * dialog, created on first use and reused after, and returns false.
     */
    private boolean planNum() {
        if (planNum < 24) {
            return true;
        } else {
            if (commDialog == null) {
                commDialog = new CommonDialog(mContext);
            }
            commDialog.setTitle(mContext.getResources().getString(R.string.uable_a_plan));
            commDialog.setInputVis(View.GONE);
            commDialog.setContentVis(View.VISIBLE);
            commDialog.setContent(mContext.getResources().getString(R.string.plans_is_24));
            commDialog.setCancelVis(View.GONE);
            commDialog.show();
            commDialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    commDialog.dismiss();
                }
            });
        }
        return false;
    }

    public void setPlanItem(PlanItemListener planItem) {
        this.planItem = planItem;
    }

    /**
     * Both the listener callback and the success message run only when a listener is set.
     */
    public void delSubSuccess() {
        if (planItem != null) {
            planItem.removeSub();
            Utils.show(mContext.getResources().getString(R.string.remove_success));
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemPlanBinding binding;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The row layout is bound once here; onBindViewHolder reuses the binding.
            binding = DataBindingUtil.bind(itemView);
        }
    }

    private void delSubPlan(StartEndTime startEnd, final int planIndex) {
        if (startEnd != null) {
            HashMap<String, Object> itemObj = new HashMap<>();
            JSONObject attribute = new JSONObject();
            try {
                // The payload packs the group index, groupIndex and sub index as three bytes.
                // Casting to byte keeps the low 8 bits, so 300 becomes 44. The bytes are turned
                // into hex and wrapped by Utils.sendData.
                attribute.put("PumpSerialNumber", Utils.sendData("01", "11", 3, Utils.bytesToHexFun2(new byte[] {(byte) startEnd.getIndex(), (byte) startEnd.getGroupIndex(), (byte) planIndex})));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The request targets the device currently held by MyApplication.
            itemObj.put("iotId", MyApplication.getInstance().getDeviceInfo().getIotId());
            itemObj.put("items", attribute);

            IoTRequest request;
            request = new IoTRequestBuilder().setPath("/thing/properties/set")
                    .setScheme(Scheme.HTTPS)
                    .setApiVersion("1.0.2")
                    .setAuthType("iotAuth")
                    .setParams(itemObj).build();

            new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
                @Override
                public void onFailure(IoTRequest request, Exception e) {
                    // A failed request is only logged, and the locally removed entry stays
                    // removed.
                    Utils.I("onFailure");
                }

                @Override
                public void onResponse(IoTRequest request, final IoTResponse response) {
                    // The result is posted to the main thread before any message is shown. A
                    // non-200 code shows the localized message for Chinese locales and the plain
                    // message otherwise; success shows nothing here.
                    ThreadPool.MainThreadHandler.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            if (response.getCode() != 200) {
                                if (Utils.getCurrentLanguage(mContext).startsWith("zh")) {
                                    Utils.show(response.getLocalizedMsg());
                                } else {
                                    Utils.show(response.getMessage());
                                }
                            }
                        }
                    });
                }
            });
        }
    }

    public interface PlanItemListener {
        /**
         * Called with a groupIndex when a row opens, or -1 when it closes.
         */
        void item(int item);
        /**
         * Called by delSubSuccess after a sub-plan has been removed.
         */
        void removeSub();
    }
}
