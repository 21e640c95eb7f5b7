/*
 * Builds two lists. The first comes from the fixed PRODUCTS array, and tapping a row opens
 * AddDeviceActivity with that product's key. The second comes from the devices local discovery has
 * already found when the screen is created, each wrapped in a FoundDeviceListItem. The screen
 * registers itself with BaseActivity so the end of the add-device flow can close it.
 */
package com.sysato.remoteAbroad.sdk.base.delegate.device.adddevice;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.aliyun.alink.business.devicecenter.api.add.DeviceInfo;
import com.aliyun.alink.business.devicecenter.api.discovery.DiscoveryType;
import com.aliyun.alink.business.devicecenter.api.discovery.LocalDeviceMgr;
import com.sysato.remote.R;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.main.ui.AddDeviceActivity;
import com.sysato.remoteAbroad.model.ProductKey;
import com.sysato.remoteAbroad.sdk.base.delegate.device.adddevice.viewholder.NewLocalDeviceFoundViewHolder;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.FoundDeviceListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Add a device: pick a product to set up over Wi-Fi (AddDeviceActivity), or bind one of the devices
 * found on the local network.
 */
public class NewAddDeviceActivity extends AppCompatActivity {
    /** The products ConnDirectiveActivity has connection steps for. */
    private static final ProductKey[] PRODUCTS = {ProductKey.X1, ProductKey.X1_PRO_MOULD, ProductKey.DDP1_PRO,
            ProductKey.F4_PRO, ProductKey.DDP4, ProductKey.DDP4_PRO, ProductKey.CALCIUM, ProductKey.FIVE_PUMP,
            ProductKey.X2S, ProductKey.X4_PRO, ProductKey.X5_S, ProductKey.ELF, ProductKey.X1PRO_T};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_add_device);
        // BindSuccessActivity closes the whole add-device flow, this screen included.
        BaseActivity.addActivity(NewAddDeviceActivity.class.getSimpleName(), this);

        List<String> names = new ArrayList<>();
        for (ProductKey product : PRODUCTS) {
            // Several keys share a model name, so the key is appended: X1 gives "X1 PRO (X1)" and
            // DDP1_PRO gives "X1 PRO (DDP1_PRO)".
            names.add(ProductKey.getName(product.key) + " (" + product.key + ")");
        }
        ListView lvProduct = findViewById(R.id.lv_product);
        lvProduct.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        // Click positions index PRODUCTS directly, because names was built in the same order.
        lvProduct.setOnItemClickListener((parent, view, position, id) -> startActivity(
                new Intent(this, AddDeviceActivity.class).putExtra("productKey", PRODUCTS[position].key)));

        List<FoundDeviceListItem> found = new ArrayList<>();
        // A snapshot taken once in onCreate; nothing here refreshes it later.
        for (DeviceInfo device : LocalDeviceMgr.getInstance().getLocalDevices()) {
            FoundDeviceListItem item = new FoundDeviceListItem();
            item.deviceName = device.deviceName;
            item.productKey = device.productKey;
            // Every row gets LOCAL_ONLINE_DEVICE whatever the device is; this field decides
            // between binding and network setup.
            item.discoveryType = DiscoveryType.LOCAL_ONLINE_DEVICE;
            item.deviceInfo = device;
            found.add(item);
        }
        NewLocalDeviceFoundViewHolder adapter = new NewLocalDeviceFoundViewHolder(this);
        // The adapter is filled before it is attached to the list.
        adapter.addData(found);
        ((ListView) findViewById(R.id.lv_found)).setAdapter(adapter);
    }
}
