package com.sysato.remoteAbroad.device;

import android.content.Context;
import android.content.Intent;

import com.aliyun.iot.aep.component.scan.IScanPlugin;
import com.sysato.remoteAbroad.main.ui.AddDeviceActivity;
import com.sysato.remoteAbroad.model.ProductKey;

/**
 * Scan plug-in: a device QR code (identifier, then the model name on the last line, as
 * QRCodeActivity draws it) opens the add-device flow for that product.
 */
public class BoneMobileScanPlugin implements IScanPlugin {

    @Override
    public boolean executePlugin(Context context, String code) {
        String[] lines = code.split("\n");
        String model = lines[lines.length - 1].trim();
        for (ProductKey product : ProductKey.values()) {
            if (ProductKey.getName(product.key).equals(model)) {
                context.startActivity(new Intent(context, AddDeviceActivity.class)
                        .putExtra("productKey", product.key)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return true;
            }
        }
        return false;
    }
}
