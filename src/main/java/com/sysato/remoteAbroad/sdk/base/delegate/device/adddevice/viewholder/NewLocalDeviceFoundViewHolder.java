/*
 * Feeds a ListView of found devices. Items are appended through addData, and each row shows the
 * device name, a button labelled add or bind by discovery type, and an icon chosen by product key.
 * Rows are recycled through a ViewHolder kept in the view's tag, so getView rewrites every field
 * and the listener of a reused row. Clicking binds a device found online on the local network
 * directly through a cloud API call; any other device is sent with its DeviceInfo to the router's
 * connect-config page. The bind reply is handled on the main thread, where it shows an error toast
 * or opens the bind-success screen.
 */
package com.sysato.remoteAbroad.sdk.base.delegate.device.adddevice.viewholder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.aliyun.alink.business.devicecenter.api.add.DeviceInfo;
import com.aliyun.alink.business.devicecenter.api.discovery.DiscoveryType;
import com.aliyun.iot.aep.component.router.Router;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.aliyun.iot.aep.sdk.threadpool.ThreadPool;
import com.sysato.remote.R;
import com.sysato.remoteAbroad.main.ui.BindSuccessActivity;
import com.sysato.remoteAbroad.model.ProductKey;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.FoundDeviceListItem;
import com.sysato.remoteAbroad.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Its own list is the single source for getCount, getItem and getView; the ListView re-reads it
 * after notifyDataSetChanged.
 */
public class NewLocalDeviceFoundViewHolder extends BaseAdapter {
    private LayoutInflater mInflater;//得到一个LayoutInfalter对象用来导入布局
    /* 上下文对象 */
    private Context mContext;

    /**
     * Starts empty and only grows, because nothing in this adapter removes or clears items.
     */
    private List<FoundDeviceListItem> list;

    public NewLocalDeviceFoundViewHolder(Context context) {
        mContext = context;//初始化
        mInflater = LayoutInflater.from(context);
        list = new ArrayList<>();
    }

    /**
     * Appends without removing duplicates, so a device passed twice shows twice. The argument must
     * be non-null, and notifyDataSetChanged makes the ListView call getCount and getView again.
     */
    public void addData(List<FoundDeviceListItem> deviceListItemList) {
        list.addAll(deviceListItemList);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();//返回数组的长度
    }

    @Override
    public Object getItem(int position) {
        // position must be in 0..getCount()-1, or List.get throws IndexOutOfBoundsException.
        return list.get(position);//返回每一项
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, which stay valid here only because addData appends at the end. With
        // three items, ids are 0, 1 and 2, and adding two more gives 3 and 4 without moving the
        // first three.
        return position;//返回每一项的id
    }

    /**
     * Caches the three child views of a row so that a recycled row skips findViewById.
     */
    static class ViewHolder {
        TextView tv_device_name;
        ImageView iv_device_icon;
        Button btn_device_connect;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // A null convertView means no row is free for reuse, so a new row is inflated and its
        // holder stored in the tag. Otherwise the holder is read back from that tag.
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = mInflater.inflate(R.layout.device_listview_item, null);//导入布局
            vh.btn_device_connect = convertView.findViewById(R.id.list_item_device_action);
            vh.iv_device_icon = convertView.findViewById(R.id.list_item_device_icon);
            vh.tv_device_name = convertView.findViewById(R.id.list_item_device_name);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        // Every field below is set on each call, including the default icon before the product-key
        // checks, because a reused row still carries the earlier item's text, icon and listener.
        final FoundDeviceListItem foundDeviceListItem = list.get(position);
        vh.tv_device_name.setText(foundDeviceListItem.deviceName);
        // CLOUD_ENROLLEE_DEVICE reads add and opens the config page, LOCAL_ONLINE_DEVICE reads
        // bind and calls bindWIFI, and any other type reads bind but opens the config page.
        if (foundDeviceListItem.discoveryType == DiscoveryType.CLOUD_ENROLLEE_DEVICE) {
            vh.btn_device_connect.setText(mContext.getResources().getText(R.string.add));
        } else {
            vh.btn_device_connect.setText(mContext.getResources().getText(R.string.bind));
        }
        // productKey must be non-null or equals throws. The first matching group wins; DDP1_PRO
        // and DDP4_PRO share the X1 Pro and F4 Pro icons, and a key matched by no group shows the
        // layout's default icon.
        vh.iv_device_icon.setBackgroundResource(R.drawable.icon_device_default);
        if ((foundDeviceListItem.productKey.equals(ProductKey.X1.key)) || (foundDeviceListItem.productKey.equals(ProductKey.CHINA_X1.key))) {
            vh.iv_device_icon.setBackgroundResource(R.drawable.x1_icon);

        } else if ((foundDeviceListItem.productKey.equals(ProductKey.CHINA_X1_PRO_MOULD.key))
                || (foundDeviceListItem.productKey.equals(ProductKey.X1_PRO_MOULD.key))
                || (foundDeviceListItem.productKey.equals(ProductKey.DDP1_PRO.key))) {
            vh.iv_device_icon.setBackgroundResource(R.drawable.x1_pro2);
        } else if ((foundDeviceListItem.productKey.equals(ProductKey.F4_PRO.key))
                || (foundDeviceListItem.productKey.equals(ProductKey.CHINA_F4_PRO.key))
                || (foundDeviceListItem.productKey.equals(ProductKey.DDP4_PRO.key))) {
            vh.iv_device_icon.setBackgroundResource(R.drawable.f4_pro);
        } else if ((foundDeviceListItem.productKey.equals(ProductKey.CALCIUM.key))
                || (foundDeviceListItem.productKey.equals(ProductKey.CHINA_CALCIUM.key))
                || (foundDeviceListItem.productKey.equals(ProductKey.ELF.key))
                || (foundDeviceListItem.productKey.equals(ProductKey.CHINA_ELF.key))) {
            vh.iv_device_icon.setBackgroundResource(R.drawable.icon_fx_stp);
        } else if ((foundDeviceListItem.productKey.equals(ProductKey.FIVE_PUMP.key))
                || (foundDeviceListItem.productKey.equals(ProductKey.CHINA_FIVE_PUMP.key))) {
            vh.iv_device_icon.setBackgroundResource(R.drawable.icon_t5);
        } else if ((foundDeviceListItem.productKey.equals(ProductKey.X2S.key))
                || (foundDeviceListItem.productKey.equals(ProductKey.CHINA_X2S.key))) {
            vh.iv_device_icon.setBackgroundResource(R.drawable.x2s);
        } else if ((foundDeviceListItem.productKey.equals(ProductKey.X4_PRO.key))
                || (foundDeviceListItem.productKey.equals(ProductKey.CHINA_X4_PRO.key))) {
            vh.iv_device_icon.setBackgroundResource(R.drawable.pic_add_device_x4_pro);
        } else if ((foundDeviceListItem.productKey.equals(ProductKey.X4_S.key))
                || (foundDeviceListItem.productKey.equals(ProductKey.CHINA_X4_S.key))) {
            // 不设置图标
        } else if ((foundDeviceListItem.productKey.equals(ProductKey.X5_S.key))
                || (foundDeviceListItem.productKey.equals(ProductKey.CHINA_X5_S.key))) {
            vh.iv_device_icon.setBackgroundResource(R.drawable.pic_add_device_x5_s);
        } else if ((foundDeviceListItem.productKey.equals(ProductKey.X5_PRO.key))
                || (foundDeviceListItem.productKey.equals(ProductKey.CHINA_X5_PRO.key))) {
            // 不设置图标
        }
        else if ((foundDeviceListItem.productKey.equals(ProductKey.DDP4.key)))
        {
            // Plain DDP4 gets its own picture, while DDP4_PRO already matched the F4 Pro group
            // above.
            vh.iv_device_icon.setBackgroundResource(R.drawable.home_pho_ddp4);
        }


        // Captured per call so the listener acts on this position's item; deviceInfo must be
        // non-null or the click throws.
        final DeviceInfo deviceInfo = foundDeviceListItem.deviceInfo;

        // setOnClickListener replaces the listener a recycled button held for an earlier item.
        vh.btn_device_connect.setOnClickListener(v -> {
            if (foundDeviceListItem.discoveryType == DiscoveryType.LOCAL_ONLINE_DEVICE) {

                bindWIFI(deviceInfo.productKey, deviceInfo.deviceName, deviceInfo.token);
            } else {

                String url = CODE;
                Bundle bundle = new Bundle();
                // Only awssVer is tested for null, because it is converted with toString; the
                // other values go in as they are.
                if (deviceInfo.awssVer != null) {
                    bundle.putString("awssVer", deviceInfo.awssVer.toString());
                }
                bundle.putString("productKey", deviceInfo.productKey);
                bundle.putString("deviceName", deviceInfo.deviceName);
                bundle.putString("regProductKey", deviceInfo.regProductKey);
                bundle.putString("regDeviceName", deviceInfo.regDeviceName);
                bundle.putString("token", deviceInfo.token);
                bundle.putString("devType", deviceInfo.devType);
                bundle.putString("addDeviceFrom", deviceInfo.addDeviceFrom);
                bundle.putString("linkType", deviceInfo.linkType);
                // The result returns under request code 1. The cast throws ClassCastException if
                // the button's context is not an Activity.
                Router.getInstance().toUrlForResult((Activity) v.getContext(), url, 1, bundle);

            }
        });
        return convertView;
    }


    // 绑定设备
    private void bindWIFI(String pk, String dn, String token) {
        // The product key, device name and discovery token identify the device to the enrollee
        // bind endpoint; the answer arrives asynchronously in the callback below.
        Map<String, Object> params = new HashMap<>();
        params.put("productKey", pk);
        params.put("deviceName", dn);
        params.put("token", token);

        IoTRequest ioTRequest = new IoTRequestBuilder()
                .setPath("/awss/enrollee/user/bind")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(params)
                .build();

        new IoTAPIClientFactory().getClient().send(ioTRequest, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                // A transport failure is only logged, and no message reaches the user.
                Utils.I("onFailure");

            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                // Posted to the main thread because the toast and startActivity touch the UI, and
                // the callback can run elsewhere.
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    // Any code other than 200 shows the server message and stops: the localized
                    // text when the language starts with zh, and the plain message otherwise.
                    if (ioTResponse.getCode() != 200) {
                        if (Utils.getCurrentLanguage(mContext).startsWith("zh")) {
                            Utils.show(ioTResponse.getLocalizedMsg());
                        } else {
                            Utils.show(ioTResponse.getMessage());
                        }
                        return;
                    }
                    // A 200 reply with null data ends silently, without the success screen.
                    if (ioTResponse.getData() == null) {
                        return;
                    }

                    // Starts BindSuccessActivity from the context passed to the constructor, not
                    // from the clicked view.
                    mContext.startActivity(new Intent(mContext, BindSuccessActivity.class));
                });

            }
        });
    }

    /**
     * Router URL of the connect-config page, used for devices that are not bound directly.
     */
    private static String CODE = "link://router/connectConfig";

}
