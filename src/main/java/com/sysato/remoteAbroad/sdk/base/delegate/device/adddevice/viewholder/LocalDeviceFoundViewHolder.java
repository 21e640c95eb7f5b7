/*
 * Binds one row of the found-device list: the device name, a button labelled add or bind by
 * discovery type, and an icon chosen by product key. Clicking the button takes one of two paths. A
 * device found online on the local network is bound directly through a cloud API call in bindWIFI.
 * Any other device has its DeviceInfo copied into a Bundle and is sent to the router's
 * connect-config page. The bind reply arrives in a callback and moves to the main thread before it
 * shows an error toast or opens the bind-success screen.
 */
package com.sysato.remoteAbroad.sdk.base.delegate.device.adddevice.viewholder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.sysato.remoteAbroad.sdk.base.delegate.adapter.BaseViewHolder;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.FoundDevice;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.FoundDeviceListItem;
import com.sysato.remoteAbroad.util.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the three row views, looked up once in the constructor, so each onBind only rewrites their
 * contents.
 */
public class LocalDeviceFoundViewHolder extends BaseViewHolder<FoundDevice> {
    private TextView tv_device_name;
    private ImageView iv_device_icon;
    private Button btn_device_connect;
    /**
     * Context of the item view, used for string resources, the language check and starting the
     * success screen.
     */
    private Context mContext;

    public LocalDeviceFoundViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        iv_device_icon = itemView.findViewById(R.id.list_item_device_icon);
        tv_device_name = itemView.findViewById(R.id.list_item_device_name);
        btn_device_connect = itemView.findViewById(R.id.list_item_device_action);


    }

    @Override
    public void onBind(FoundDevice data, int position) {
        super.onBind(data, position);
        // The cast requires every item given to this holder to be a FoundDeviceListItem; any other
        // FoundDevice subtype throws ClassCastException.
        final FoundDeviceListItem foundDeviceListItem = (FoundDeviceListItem) data;
        tv_device_name.setText(foundDeviceListItem.deviceName);
        // The label and the click action test different types. CLOUD_ENROLLEE_DEVICE reads add and
        // opens the config page, LOCAL_ONLINE_DEVICE reads bind and calls bindWIFI directly, and
        // any other type reads bind but opens the config page.
        if (foundDeviceListItem.discoveryType == DiscoveryType.CLOUD_ENROLLEE_DEVICE) {
            btn_device_connect.setText(mContext.getResources().getText(R.string.add));
        } else {
            btn_device_connect.setText(mContext.getResources().getText(R.string.bind));
        }
        // productKey must be non-null or equals throws. The first matching group wins, and a key
        // matched by no group shows the layout's default icon.
        iv_device_icon.setBackgroundResource(R.drawable.icon_device_default);
        if ((foundDeviceListItem.productKey.equals(ProductKey.X1.key))||(foundDeviceListItem.productKey.equals(ProductKey.CHINA_X1.key))) {
            iv_device_icon.setBackgroundResource(R.drawable.x1_icon);
        } else if ((foundDeviceListItem.productKey.equals(ProductKey.CHINA_X1_PRO_MOULD.key))
                ||(foundDeviceListItem.productKey.equals(ProductKey.X1_PRO_MOULD.key))){
            iv_device_icon.setBackgroundResource(R.drawable.x1_pro2);
        } else if((foundDeviceListItem.productKey.equals(ProductKey.F4_PRO.key))
                ||(foundDeviceListItem.productKey.equals(ProductKey.CHINA_F4_PRO.key))){
            iv_device_icon.setBackgroundResource(R.drawable.f4_pro);
        } else if((foundDeviceListItem.productKey.equals(ProductKey.CALCIUM.key))
                ||(foundDeviceListItem.productKey.equals(ProductKey.CHINA_CALCIUM.key))
                ||(foundDeviceListItem.productKey.equals(ProductKey.ELF.key))
                ||(foundDeviceListItem.productKey.equals(ProductKey.CHINA_ELF.key))){
            iv_device_icon.setBackgroundResource(R.drawable.icon_fx_stp);
        }else if((foundDeviceListItem.productKey.equals(ProductKey.FIVE_PUMP.key))
                ||(foundDeviceListItem.productKey.equals(ProductKey.CHINA_FIVE_PUMP.key))){
            iv_device_icon.setBackgroundResource(R.drawable.icon_t5);
        } else if((foundDeviceListItem.productKey.equals(ProductKey.X2S.key))
                ||(foundDeviceListItem.productKey.equals(ProductKey.CHINA_X2S.key))) {
            iv_device_icon.setBackgroundResource(R.drawable.x2s);
        } else if((foundDeviceListItem.productKey.equals(ProductKey.X4_PRO.key))
                ||(foundDeviceListItem.productKey.equals(ProductKey.CHINA_X4_PRO.key))) {
            iv_device_icon.setBackgroundResource(R.drawable.pic_add_device_x4_pro);
        } else if((foundDeviceListItem.productKey.equals(ProductKey.X4_S.key))
                ||(foundDeviceListItem.productKey.equals(ProductKey.CHINA_X4_S.key))) {
            // 不设置图标
        }else if((foundDeviceListItem.productKey.equals(ProductKey.X5_S.key))
                ||(foundDeviceListItem.productKey.equals(ProductKey.CHINA_X5_S.key))) {
            iv_device_icon.setBackgroundResource(R.drawable.pic_add_device_x5_s);
        }else if((foundDeviceListItem.productKey.equals(ProductKey.X5_PRO.key))
                ||(foundDeviceListItem.productKey.equals(ProductKey.CHINA_X5_PRO.key))) {
            // 不设置图标
        }

        // Captured at bind time so the listener acts on the item shown now; deviceInfo must be
        // non-null or the click throws.
        final DeviceInfo deviceInfo = foundDeviceListItem.deviceInfo;

        // Setting the listener on each bind replaces the one left by an earlier item, so a reused
        // row never acts on stale data.
        btn_device_connect.setOnClickListener(v -> {
            if (foundDeviceListItem.discoveryType == DiscoveryType.LOCAL_ONLINE_DEVICE) {

                bindWIFI(deviceInfo.productKey, deviceInfo.deviceName, deviceInfo.token);
            } else {

                String url = CODE;
                Bundle bundle = new Bundle();
                // Only awssVer is tested for null, because it is converted with toString. The
                // other values are put in as they are, and Bundle stores null strings without
                // error.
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
                // The result returns to the hosting Activity under request code 1. The cast throws
                // ClassCastException if the button's context is not an Activity.
                Router.getInstance().toUrlForResult((Activity) v.getContext(), url, 1, bundle);

            }
        });
    }

    // 绑定设备
    private void bindWIFI(String pk, String dn, String token) {
        // The product key, device name and discovery token identify the device to the enrollee
        // bind endpoint. The answer arrives later in the callback below, so this method returns
        // before the bind is done.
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
                // A transport failure is only logged, so the user sees no message and can press
                // the button again.
                Utils.I("onFailure");

            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                // The callback can run off the UI thread, so the toast and startActivity are
                // posted to the main thread.
                ThreadPool.MainThreadHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        // Any code other than 200 shows the server's message and stops. The
                        // localized text is used when the app language starts with zh, and the
                        // plain message otherwise.
                        if (ioTResponse.getCode() != 200) {
                            if (Utils.getCurrentLanguage(mContext).startsWith("zh")) {
                                Utils.show(ioTResponse.getLocalizedMsg());
                            } else {
                                Utils.show(ioTResponse.getMessage());
                            }
                            return;
                        }
                        // A 200 reply with null data ends silently and does not open the success
                        // screen.
                        if (ioTResponse.getData() == null) {
                            return;
                        }

                        // Opens BindSuccessActivity from the row's context on top of the current
                        // screen.
                        mContext.startActivity(new Intent(mContext, BindSuccessActivity.class));
                    }
                });

            }
        });
    }

    /**
     * Router URL of the connect-config page, used for devices that are not bound directly.
     */
    private static String CODE = "link://router/connectConfig";

}
