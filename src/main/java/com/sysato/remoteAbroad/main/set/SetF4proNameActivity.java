/*
 * Shows the cached device's name and a list of its channel names, and opens SetNameActivity to
 * edit either one. Data is reloaded in onStart, so names saved in SetNameActivity appear when the
 * user comes back. Each channel row takes its text from the F4ProGroupName list cached in
 * MyApplication, matched by index against the zero-based row position. A tapped row passes that
 * position as f4Index together with its current name. The device-name row sends a device_name
 * extra instead, which makes SetNameActivity rename the device rather than a channel.
 */
package com.sysato.remoteAbroad.main.set;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sysato.remote.R;
import com.sysato.remote.databinding.ActivitySetF4proNameBinding;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.common.CommonAdapter;
import com.sysato.remoteAbroad.holder.ViewHolder;
import com.sysato.remoteAbroad.model.F4ProGroupName;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;

import java.util.ArrayList;
import java.util.List;

public class SetF4proNameActivity extends BaseActivity<ActivitySetF4proNameBinding> {

    private Context mContext;
    private String iotId;
    private DeviceInfoBean bean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        initEvents();
    }

    @Override
    protected void initEvents() {
        binding.title.setTitle(getString(R.string.name_setting));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_f4pro_name;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Loading here rather than in onCreate rebuilds the adapter and the device name each time
        // the screen returns to the front, which picks up edits made in SetNameActivity.
        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        // The bean is used at once, so device info must already be cached in MyApplication before
        // this screen opens.
        bean = MyApplication.getInstance().getDeviceInfo();
        iotId = bean.getIotId();
        // A null nickname falls back to the device name, while an empty nickname is shown as it
        // is.
        binding.tvDeviceName.setText(bean.getNickName() != null ? bean.getNickName():bean.getDeviceName());
        findViewById(R.id.rl_name).setOnClickListener(this);

        List<F4ProGroupName> groupNames = MyApplication.getInstance().getChannelName();
        // The entries only set the row count; setData ignores them and fills each row from
        // groupNames by position.
        List<String> aisles = new ArrayList<>();//管道名称
        aisles.add("");
        aisles.add("");
        aisles.add("");
        aisles.add("");
        // A fifth row appears only when exactly five names are cached; with four, six or none, the
        // list has four rows.
        if (groupNames!=null && groupNames.size() == 5) {
            aisles.add("");
        }
        binding.lvF4proAisle.setAdapter(new CommonAdapter<String>(mContext, aisles, R.layout.item_f4pro_name) {
            @Override
            public void setData(ViewHolder holder, Object item) {

                if (groupNames!=null && !groupNames.isEmpty()) {
                    // The first entry whose index equals the row position wins; otherwise the row
                    // reads pump+(position+1), e.g. row 0 gives pump1. An empty list falls back
                    // to the same default.
                    for (int i=0;i<groupNames.size();i++) {
                        if (groupNames.get(i).getIndex()==holder.getPosition()) {
                            holder.setText(R.id.tv_device_name, groupNames.get(i).getGroupName());
                            break;
                        }else {
                            holder.setText(R.id.tv_device_name, getString(R.string.pump)+(holder.getPosition()+1));
                        }
                    }
                }else {
                    holder.setText(R.id.tv_device_name, getString(R.string.pump)+(holder.getPosition()+1));
                }
                // Row 0 is labelled channel1 and row 3 is labelled channel4.
                holder.setText(R.id.tv_name, getString(R.string.channel) + (holder.getPosition() + 1));

            }
        });



        binding.lvF4proAisle.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(mContext, SetNameActivity.class);
            intent.putExtra("iotId", iotId);
            intent.putExtra("f4pro", true);
            // SetNameActivity uses this zero-based position for its channel title and as the index
            // it saves under.
            intent.putExtra("f4Index", position);
            // Same lookup as the row label, so an empty list also sends the default name.
            if (groupNames!=null && !groupNames.isEmpty()) {
                for (int i=0;i<groupNames.size();i++) {
                    if (groupNames.get(i).getIndex()==position) {
                        intent.putExtra("f4Name", groupNames.get(i).getGroupName());
                        break;
                    }else {
                        intent.putExtra("f4Name", getString(R.string.pump)+(position+1));
                    }
                }
            }else {
                intent.putExtra("f4Name", getString(R.string.pump)+(position+1));
            }
            startActivity(intent);
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // With the device_name extra, SetNameActivity uses that text as its title and saves
        // through setNickName instead of the channel-name path.
        if (v.getId() == R.id.rl_name) {// device name
            Intent intent = new Intent(mContext, SetNameActivity.class);
            intent.putExtra("iotId", iotId);
            intent.putExtra("f4pro", true);
            intent.putExtra("device_name",getString(R.string.device_name));
            intent.putExtra("f4Name", bean.getNickName() != null ? bean.getNickName():bean.getDeviceName());
            startActivity(intent);
        }
    }
}
