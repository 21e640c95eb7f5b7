/*
 * Runs in a set order. initEvents stores five default channel names and five empty channels in
 * MyApplication, then asks the cloud for the channelName property, then opens the plan tab. The
 * plan tab reads the names when its view is built. The property reply arrives later on the main
 * thread, overwrites the stored names and refreshes the plan tab's list if it is showing. The
 * settings tab is a SetFragment; the other three are a TabFragment told which layout to inflate.
 */
package com.sysato.remoteAbroad.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.aliyun.iot.aep.sdk.threadpool.ThreadPool;
import com.sysato.remote.R;
import com.sysato.remote.databinding.ActivityFiveMainBinding;
import com.sysato.remote.databinding.FivePlanFragmentBinding;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.main.five.FivePlanListActivity;
import com.sysato.remoteAbroad.main.set.SetFragment;
import com.sysato.remoteAbroad.model.F4ProGroupName;
import com.sysato.remoteAbroad.model.FiveChannel;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The five-channel pump page: bottle, plan, manual and settings tabs. It fills the channel names
 * (the channelName property, "index~#name" joined by "~>", else "Pump 1".."Pump 5") and the five
 * channels that FivePlanListActivity and SetFragment read from MyApplication. No device command
 * that reports a channel's cycle is known, so the channels start with an unset cycle.
 */
public class FiveMainActivity extends BaseActivity<ActivityFiveMainBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_five_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initEvents();
    }

    @Override
    protected void initEvents() {
        // The defaults go in before the request, so the plan tab opened at the end of this method
        // has five names even when the request fails or is slow.
        List<F4ProGroupName> names = new ArrayList<>();
        List<FiveChannel> channels = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            // Gives indexes 0..4, with the pump string followed by 1..5.
            names.add(name(i, getString(R.string.pump) + (i + 1)));
            channels.add(new FiveChannel());
        }
        MyApplication.getInstance().setChannelName(names);
        MyApplication.getInstance().setChannels(channels);
        getChannelName();
        binding.lineTabBottle.setOnClickListener(this);
        binding.lineTabPlan.setOnClickListener(this);
        binding.lineTabManual.setOnClickListener(this);
        binding.lineTabSet.setOnClickListener(this);
        // initEvents runs from onCreate on every creation, so the plan tab is opened each time.
        onClick(binding.lineTabPlan);
    }

    private static F4ProGroupName name(int index, String groupName) {
        F4ProGroupName name = new F4ProGroupName();
        name.setIndex(index);
        name.setGroupName(groupName);
        return name;
    }

    @Override
    public void onClick(View v) {
        // Tapping the current tab does nothing, which keeps its fragment and its list.
        if (v.isSelected()) return;
        binding.lineTabBottle.setSelected(v == binding.lineTabBottle);
        binding.lineTabPlan.setSelected(v == binding.lineTabPlan);
        binding.lineTabManual.setSelected(v == binding.lineTabManual);
        binding.lineTabSet.setSelected(v == binding.lineTabSet);
        // A SetFragment is made first, then swapped for a TabFragment on every tab but settings.
        Fragment fragment = SetFragment.newInstance();
        if (v != binding.lineTabSet) {
            Bundle args = new Bundle();
            // TabFragment and the name refresh both compare this argument with five_plan_fragment.
            args.putInt("layout", v == binding.lineTabBottle ? R.layout.five_bottle_fragment
                : v == binding.lineTabPlan ? R.layout.five_plan_fragment : R.layout.five_manual_fragment);
            fragment = new TabFragment();
            fragment.setArguments(args);
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.tab_content, fragment).commit();
    }

    /** Reads the channelName property into MyApplication's channel names. */
    private void getChannelName() {
        HashMap<String, Object> data = new HashMap<>();
        data.put("iotId", MyApplication.getInstance().getDeviceInfo().getIotId());
        IoTRequest request = new IoTRequestBuilder().setPath("/thing/properties/get").setScheme(Scheme.HTTPS)
            .setApiVersion("1.0.2").setAuthType("iotAuth").setParams(data).build();
        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                // A failed request only logs, and the defaults stay.
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                // Posted to the main thread because the reply updates views.
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    if (ioTResponse.getCode() != 200) {
                        // A non-200 code shows the localized message for a Chinese UI language,
                        // else the plain message, and keeps the defaults.
                        if (Utils.getCurrentLanguage(FiveMainActivity.this).startsWith("zh"))
                            Utils.show(ioTResponse.getLocalizedMsg());
                        else Utils.show(ioTResponse.getMessage());
                        return;
                    }
                    org.json.JSONObject json = ioTResponse.getData() instanceof org.json.JSONObject ? (org.json.JSONObject) ioTResponse.getData() : null;
                    org.json.JSONObject channelName = json != null ? json.optJSONObject("channelName") : null;
                    String value = channelName != null ? channelName.optString("value") : "";
                    // A missing or empty value keeps the default names.
                    if (TextUtils.isEmpty(value)) return;
                    List<F4ProGroupName> names = new ArrayList<>();
                    // Example: "0~#Tank~>1~#Reef" gives (0, Tank) and (1, Reef), and a piece
                    // without "~#" is skipped. The result replaces all five defaults, so it may
                    // hold fewer.
                    for (String s : value.split("~>")) {
                        String[] arr = s.split("~#");
                        if (arr.length > 1) names.add(name(Integer.parseInt(arr[0]), arr[1]));
                    }
                    MyApplication.getInstance().setChannelName(names);
                    Fragment tab = getSupportFragmentManager().findFragmentById(R.id.tab_content);
                    // Only a plan tab whose view exists is refreshed; otherwise the plan tab reads
                    // the new names when it is next built.
                    if (tab instanceof TabFragment && tab.getView() != null && tab.getArguments() != null
                        && tab.getArguments().getInt("layout") == R.layout.five_plan_fragment) {
                        @SuppressWarnings("unchecked")
                        ArrayAdapter<String> adapter = (ArrayAdapter<String>) ((ListView) tab.getView().findViewById(R.id.lv_channel)).getAdapter();
                        // Refilled in place, so row order follows the order in the property value.
                        adapter.clear();
                        for (F4ProGroupName name : names) adapter.add(name.getGroupName());
                    }
                });
            }
        });
    }

    /**
     * A tab with the layout given in the "layout" argument. The plan tab lists the channels and
     * opens FivePlanListActivity for the one tapped; the others only show their layout.
     */
    public static class TabFragment extends Fragment {
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // onClick always creates TabFragment with this argument.
            int layout = getArguments().getInt("layout");
            if (layout != R.layout.five_plan_fragment) return inflater.inflate(layout, container, false);
            FivePlanFragmentBinding binding = FivePlanFragmentBinding.inflate(inflater, container, false);
            binding.title.setTitle(getString(R.string.plan));
            List<String> names = new ArrayList<>();
            for (F4ProGroupName name : MyApplication.getInstance().getChannelName()) names.add(name.getGroupName());
            // The names are copied here; later changes come only through the refresh in
            // getChannelName.
            binding.lvChannel.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.list_popup_window_item, R.id.mode_name, names));
            // The tapped row's position also picks the channel from MyApplication's list, so row i
            // opens channel i, passed as an extra.
            binding.lvChannel.setOnItemClickListener((parent, view, position, id) -> startActivity(new Intent(getActivity(), FivePlanListActivity.class)
                .putExtra("index", position).putExtra("channel", MyApplication.getInstance().getChannels().get(position))));
            return binding.getRoot();
        }
    }
}
