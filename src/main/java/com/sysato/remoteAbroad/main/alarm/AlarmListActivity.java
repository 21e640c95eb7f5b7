/*
 * Lists the user's alert messages from the IoT message-center query, one page at a time, with
 * pull-to-refresh, load-more at the end of the list, an optional day range picked in
 * SelectTimeActivity, swipe-to-delete and tap-to-open. Every load goes through getUserMsgRecord.
 * It clears the shared alarmModelList, sends the query, fills the list on the main thread and
 * signals the handler. The handler gives the list to the adapter and switches between the list and
 * the empty text. pageNo, startTime and endTime hold the current page and filter. Refresh, filter
 * and clear all restart at page 1, while load-more moves forward one page.
 */
package com.sysato.remoteAbroad.main.alarm;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.sysato.remote.databinding.ActivityAlarmListBinding;
import com.sysato.remoteAbroad.adapter.AlarmListAdapter;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.model.AlarmModel;
import com.sysato.remoteAbroad.util.Utils;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

/**
 * Also the item-click listener of the swipe RecyclerView, so taps on rows arrive in onItemClick
 * with their adapter position.
 */
public class AlarmListActivity extends BaseActivity<ActivityAlarmListBinding> implements SwipeItemClickListener {

    /**
     * Reset to 1 on pull-to-refresh, on a new filter and on clearing the filter. Load-more asks for
     * the next page of pageSize records.
     */
    int pageNo = 1;
    int pageSize = 20;
    AlarmListAdapter mRefreshAdapter;
    private Context mContext;

    /**
     * Scratch buffer shared by every request. It is cleared when a query is sent, filled by that
     * query's response and read by the handler. Two overlapping requests clear and refill the same
     * list.
     */
    private List<AlarmModel> alarmModelList = new ArrayList<>();
    /**
     * Filter bounds as text, set in onActivityResult. Null means no bound, which callers pass to
     * getUserMsgRecord as 0.
     */
    String startTime;
    String endTime;

    /**
     * Runs on the main thread. Message 1 (a refresh) passes the page to AddHeaderItem. Message 2
     * (a load-more, or a response without a data key) passes it to AddFooterItem. Any other
     * message only updates the visibility toggle below.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                mRefreshAdapter.changeMoreStatus(2);
                mRefreshAdapter.AddHeaderItem(alarmModelList);
            } else if (msg.what == 2) {
                mRefreshAdapter.changeMoreStatus(2);
                mRefreshAdapter.AddFooterItem(alarmModelList);
            }
            // Visibility follows what the adapter now holds, not just the page that was loaded, so
            // an empty load-more page after a full first page still shows the list.
            if (mRefreshAdapter.getmDatas() != null && !mRefreshAdapter.getmDatas().isEmpty()) {
                binding.refresh.setVisibility(View.VISIBLE);
                binding.tvAlarm.setVisibility(View.GONE);
            } else {
                binding.refresh.setVisibility(View.GONE);
                binding.tvAlarm.setVisibility(View.VISIBLE);
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        initEvents();
    }

    @Override
    protected void initEvents() {
        binding.title.setTitle(getString(R.string.alerts));
        binding.refresh.setColorSchemeColors(Color.BLUE,
                Color.GREEN, Color.YELLOW, Color.RED);
        binding.refresh.setDistanceToTriggerSync(300);
        binding.refresh.setProgressViewEndTarget(true, 100);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        binding.recyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        binding.recyclerView.setSwipeItemClickListener(this);
        binding.tvFilter.setOnClickListener(this);
        initData();
    }

    @Override
    protected void initData() {
        super.initData();

        // Loads page 1 with no time bounds before the adapter exists. The response is handled on
        // the main thread only after initData has returned, so mRefreshAdapter is set by then.
        getUserMsgRecord(0, 0, 1, 20, true);
        //初始化
        mRefreshAdapter = new AlarmListAdapter(AlarmListActivity.this, null);
        binding.recyclerView.setAdapter(mRefreshAdapter);
        initListener();
    }

    /**
     * 监听
     */
    private void initListener() {
        //初始化下拉刷新
        initPullRefresh();
        //初始化上拉加载监听
        initLoadMoreListener();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_filter:
                // Request code 101 is the one matched in onActivityResult.
                startActivityForResult(new Intent(this, SelectTimeActivity.class), 101);
                break;
            // The clear icon has a listener only while a filter is active. Clearing drops both
            // bounds and reloads page 1 with no filter.
            case R.id.iv_clear:
                binding.ivClear.setVisibility(View.GONE);
                binding.ivClear.setOnClickListener(null);
                binding.tvFilter.setText(getString(R.string.all_alerts));
                pageNo = 1;
                startTime = null;
                endTime = null;
                getUserMsgRecord(0, 0, pageNo, pageSize, true);
                break;
        }
    }

    /**
     * 初始化下拉刷新
     */
    private void initPullRefresh() {
        binding.refresh.setOnRefreshListener(() -> {
            // The reload waits two seconds, keeps the current filter and restarts at page 1. The
            // spinner is hidden as soon as the request is sent, not when the answer arrives.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRefreshAdapter.changeMoreStatus(2);
                    pageNo = 1;
                    getUserMsgRecord(startTime != null ? Utils.dateToStamp(startTime) : 0, endTime != null ? Utils.dateToStamp(endTime) : 0, pageNo, pageSize, true);
                    binding.refresh.setRefreshing(false);
                }
            }, 2000);
        });
    }


    /**
     * Adds a single red Delete action on the right side of every row, whatever its view type.
     */
    private SwipeMenuCreator swipeMenuCreator = (leftMenu, rightMenu, viewType) -> {
        rightMenu.addMenuItem(new SwipeMenuItem(AlarmListActivity.this)
                .setBackground(R.color.red)
                .setWidth(150)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setText(getString(R.string.delete))
                .setTextColor(Color.WHITE)
                .setTextSize(17));
    };

    /**
     * 菜单点击监听。
     */
    SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            int position = menuBridge.getAdapterPosition(); // 这里不是menuBridge.getPosition()；
            // The row is removed from the adapter's data right after the delete request is sent,
            // without waiting for its answer. The progress dialog is dismissed after 3000 ms. When
            // the last row goes, the empty text replaces the list.
            if (mRefreshAdapter.getmDatas() != null) {
                showProgressDialog(AlarmListActivity.this, 0);
                logicDelete(mRefreshAdapter.getmDatas().get(position).getId());
                mRefreshAdapter.getmDatas().remove(position);
                mRefreshAdapter.notifyDataSetChanged();
                dismissDelayDialog(3000);
                if (mRefreshAdapter.getmDatas().isEmpty()) {
                    binding.refresh.setVisibility(View.GONE);
                    binding.tvAlarm.setVisibility(View.VISIBLE);
                }
            }
            menuBridge.closeMenu();
        }
    };

    /**
     * 初始化加载更多监听
     */
    private void initLoadMoreListener() {
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated on every scroll, so the idle check below sees the last row that was visible
            // when scrolling stopped.
            private int lastVisibleItem;

            //正在滑动
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }

            //滚动的状态
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //状态为不滚动并且为最后一位
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == mRefreshAdapter.getItemCount()) {
                    mRefreshAdapter.changeMoreStatus(1);
                    pageNo = pageNo + 1;
                    getUserMsgRecord(startTime != null ? Utils.dateToStamp(startTime) : 0, endTime != null ? Utils.dateToStamp(endTime) : 0, pageNo, pageSize, false);
                    mRefreshAdapter.changeMoreStatus(0);
                }
            }
        });
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // Needs a network connection. The row is marked read through the adapter first. Only
        // records whose extData gave a productKey open the detail screen; other rows are only
        // marked read.
        if (isNetworkConnected()) {
            mRefreshAdapter.isRead(position);
            if (mRefreshAdapter.getmDatas() != null && mRefreshAdapter.getmDatas().get(position).getProductKey() != null) {
                startActivity(new Intent(AlarmListActivity.this, AlarmDetailActivity.class).putExtra("model", (Serializable) mRefreshAdapter.getmDatas().get(position)));
            }
        } else {
            Utils.show(getString(R.string.no_network));
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_alarm_list;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If either extra is missing, only the clear icon appears and nothing is reloaded.
        if (resultCode == RESULT_OK && requestCode == 101) {
            binding.ivClear.setOnClickListener(this);
            binding.ivClear.setVisibility(View.VISIBLE);
            startTime = data.getStringExtra("startTime");
            endTime = data.getStringExtra("endTime");
            if (startTime != null && endTime != null) {
                if (startTime.equals(endTime)) {
                    // A single day shows one date; otherwise the label shows "start ~ end".
                    binding.tvFilter.setText(startTime);
                } else {
                    binding.tvFilter.setText(startTime + " ~ " + endTime);
                }
                // Turns plain days into whole-day bounds: start at 00:00:00 and end at 23:59:59.
                // The old rows are then cleared and page 1 is reloaded.
                startTime = startTime + " 00:00:00";
                endTime = endTime + " 23:59:59";
                pageNo = 1;
                if (mRefreshAdapter.getmDatas() != null) {
                    mRefreshAdapter.getmDatas().clear();
                }
                mRefreshAdapter.notifyDataSetChanged();
                getUserMsgRecord(Utils.dateToStamp(startTime), Utils.dateToStamp(endTime), pageNo, pageSize, true);
            }
        }
    }

    /**
     * Sends one message-center query. A bound of 0 leaves that key out, so 0 means no limit on
     * that side. The request uses fastjson's JSONObject, and the response is read with org.json.
     * The pageNo parameter shadows the field, so the callback reaches the field through
     * AlarmListActivity.this. isRefresh decides between handler message 1 and message 2.
     */
    final void getUserMsgRecord(long startCreateTime, long endCreateTime, int pageNo, int pageSize, boolean isRefresh) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        JSONObject requestDto = new JSONObject();
        try {
            if (0 != startCreateTime) {
                requestDto.put("startCreateTime", startCreateTime);
            }
            if (0 != endCreateTime) {
                requestDto.put("endCreateTime", endCreateTime);
            }
            requestDto.put("type", "MESSAGE");
            requestDto.put("pageNo", pageNo);
            requestDto.put("pageSize", pageSize);
            requestDto.put("sortType", 0);
            params.put("requestDTO", requestDto);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Cleared before sending, so each response starts from an empty buffer.
        alarmModelList.clear();
        IoTRequest request = new IoTRequestBuilder()
                .setPath("/message/center/record/query")
                .setScheme(Scheme.HTTPS)
                .setAuthType("iotAuth")
                .setApiVersion("1.0.6")
                .setParams(params)
                .build();
        // Failures send no handler message, so the list and the empty text stay as they were. A
        // failed load-more takes pageNo back, so the next scroll asks for the same page again.
        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                Utils.I("onFailure");
                // The check runs on the main thread. It steps back only if the field still equals
                // the failed page. For example, if page 3 fails, pageNo becomes 2, but a refresh
                // that has reset the field to 1 in the meantime is left alone.
                if (!isRefresh) {
                    handler.post(() -> {
                        if (AlarmListActivity.this.pageNo == pageNo) {
                            AlarmListActivity.this.pageNo = pageNo - 1;
                        }
                    });
                }
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                ThreadPool.MainThreadHandler mainThreadHandler = ThreadPool.MainThreadHandler.getInstance();
                mainThreadHandler.post(new Runnable() {
                    @Override
                    public void run() {

                        // Only code 200 is handled. Any other code, a null body, or a body that is
                        // not an org.json JSONObject ends silently with no handler message.
                        if (ioTResponse.getCode() == 200) {
                            Object object = ioTResponse.getData();
                            if (object == null) {
                                //记录为空
                                return;
                            }
                            if (!(object instanceof org.json.JSONObject)) {
                                return;
                            }
                            try {
                                org.json.JSONObject jsonEntity = (org.json.JSONObject) object;
                                if (jsonEntity.has("data")) {
                                    //记录不为空
                                    JSONArray data = jsonEntity.getJSONArray("data");
                                    // id, isRead, type, gmtCreate, body, title and iotId are
                                    // required. If one is missing, an exception is thrown and the
                                    // catch below only prints it. No handler message is sent, and
                                    // records parsed before it stay in the buffer until the next
                                    // query clears it.
                                    for (int i = 0; i < data.length(); i++) {
                                        org.json.JSONObject object1 = data.getJSONObject(i);
                                        AlarmModel alarmModel = new AlarmModel();
                                        alarmModel.setId(object1.getString("id"));
                                        alarmModel.setIsRead(object1.getInt("isRead"));
                                        alarmModel.setType(object1.getString("type"));
                                        alarmModel.setCreateTime(object1.getLong("gmtCreate"));
                                        alarmModel.setBody(object1.getString("body"));
                                        alarmModel.setTitle(object1.getString("title"));
                                        alarmModel.setIotId(object1.getString("iotId"));
                                        // extData is optional, but when present it must hold a
                                        // device with categoryId and productKey; nickName is
                                        // optional. Without extData, productKey stays unset and
                                        // onItemClick does not open details.
                                        if (object1.has("extData")) {
                                            org.json.JSONObject extData = object1.getJSONObject("extData");
                                            org.json.JSONObject device = extData.getJSONObject("device");
                                            alarmModel.setCategoryId(device.getInt("categoryId"));
                                            alarmModel.setProductKey(device.getString("productKey"));
                                            if (device.has("nickName")) {
                                                alarmModel.setNickName(device.getString("nickName"));
                                            }
                                        }
                                        alarmModelList.add(alarmModel);
                                    }
                                    if (isRefresh) {
                                        handler.sendEmptyMessage(1);
                                    } else {
                                        handler.sendEmptyMessage(2);
                                    }
                                } else {
                                    // A response with no data key is sent as message 2, an append
                                    // with an empty buffer.
                                    handler.sendEmptyMessage(2);
                                }
                            } catch (org.json.JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }
                });
            }
        });
    }

    /**
     * Sends a delete for one record by id. Neither the failure nor the response changes the list,
     * which the caller has already updated.
     */
    private void logicDelete(String id) {
        HashMap<String, Object> params = new HashMap<String, Object>();

        JSONObject requestDto = new JSONObject();

        try {
            requestDto.put("type", "MESSAGE");
            requestDto.put("id", id);
            params.put("requestDTO", requestDto);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        IoTRequest request = new IoTRequestBuilder()
                .setPath("/message/center/record/delete")
                .setScheme(Scheme.HTTPS)
                .setAuthType("iotAuth")
                .setApiVersion("1.0.1")
                .setParams(params)
                .build();
        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                if (ioTResponse.getCode() == 200) {
                }
            }
        });
    }

}
