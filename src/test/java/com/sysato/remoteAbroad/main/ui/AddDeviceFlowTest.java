/*
 * Drives the add-device flow end to end under Robolectric: it signs in, opens the home screen,
 * taps add, then steps through each screen by taking the next started intent and opening it.
 * Helpers set the phone's network state, pick a product by its key, type the Wi-Fi password and
 * step forward to provisioning, while lastRequest searches IoTCloud.received() for the bind call.
 * The home controller is kept in a field so finishAndListHome can pause and resume it after the
 * flow closes and read back its device list. The tests cover a 2.4 GHz add, the 5 GHz warning with
 * a disabled next button, provisioning without Wi-Fi, binding a device found on the local network,
 * and the menu's router URLs.
 */
package com.sysato.remoteAbroad.main.ui;

import static com.sysato.remoteAbroad.AppRun.visible;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.aliyun.alink.business.devicecenter.api.discovery.LocalDeviceMgr;
import com.aliyun.iot.aep.component.router.Router;
import com.aliyun.iot.aep.sdk.apiclient.IoTCloud;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.sysato.remote.R;
import com.sysato.remoteAbroad.AppRun;
import com.sysato.remoteAbroad.sdk.base.delegate.device.adddevice.NewAddDeviceActivity;
import com.sysato.remoteAbroad.view.Alarm5GDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.time.Duration;
import java.util.List;

/** Jobs 9-11: adding a device over Wi-Fi, binding one found on the local network, the SDK menu. */
@RunWith(RobolectricTestRunner.class)
public class AddDeviceFlowTest {
    /**
     * Set only by openAddDevice and read by finishAndListHome, so a test must open the add screen
     * through openAddDevice before it finishes the flow, or home is null.
     */
    private ActivityController<DeviceHomeActivity> home;

    /** The phone joins a Wi-Fi network (frequency in MHz) and the system reports it. */
    private static void onWifi(String ssid, int frequency) {
        Context app = RuntimeEnvironment.getApplication();
        // A connected TYPE_WIFI network makes connectivity checks see Wi-Fi; without it the Wi-Fi
        // screen behaves as on mobile data, as in the third test.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        // 2437 MHz is a 2.4 GHz channel and 5180 MHz a 5 GHz one; the 5 GHz warning test depends
        // on this value.
        shadowOf(info).setFrequency(frequency);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        // Sticky, so receivers registered after this call, such as a screen opened later, still
        // get the state change.
        app.sendStickyBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION));
    }

    /** Signed in, the home screen open, its add button tapped: the add-device screen. */
    private NewAddDeviceActivity openAddDevice() {
        AppRun.signedIn();
        // setup() takes the activity through create, start and resume, so its views are laid out
        // and clickable.
        home = Robolectric.buildActivity(DeviceHomeActivity.class).setup();
        // Lets posted work, such as the device list load, finish before the add button is clicked.
        AppRun.idle();
        visible(home.get().findViewById(R.id.iv_add_device)).performClick();
        return AppRun.open(AppRun.nextStarted());
    }

    /** From the product list to the Wi-Fi screen of that product. */
    private ConfirmWIFIActivity chooseProduct(NewAddDeviceActivity add, String key) {
        ListView products = add.findViewById(R.id.lv_product);
        for (int i = 0; i < products.getCount(); i++) {
            // Matches rows whose text ends with the key in brackets, e.g. "(X1)". The loop does
            // not stop at the first match, so every matching row is clicked.
            if (products.getItemAtPosition(i).toString().endsWith("(" + key + ")")) {
                visible(products).performItemClick(null, i, i);
            }
        }
        // The product click starts a steps screen, and its next button is what starts the Wi-Fi
        // screen.
        AddDeviceActivity steps = AppRun.open(AppRun.nextStarted());
        visible(steps.findViewById(R.id.tv_next)).performClick();
        return AppRun.open(AppRun.nextStarted());
    }

    /** Password typed, then next through the connection steps to the provisioning screen. */
    private BeingConnActivity connect(ConfirmWIFIActivity wifi, String password) {
        visible((EditText) wifi.findViewById(R.id.et_password)).setText(password);
        visible(wifi.findViewById(R.id.tv_next)).performClick();
        ConnDirectiveActivity directive = AppRun.open(AppRun.nextStarted());
        visible(directive.findViewById(R.id.tv_next)).performClick();
        return AppRun.open(AppRun.nextStarted());
    }

    /**
     * Returns the last request with that path, or null if none was sent; the no-Wi-Fi test relies
     * on the null.
     */
    private static IoTRequest lastRequest(String path) {
        IoTRequest found = null;
        for (IoTRequest request : IoTCloud.received()) {
            if (path.equals(request.getPath())) {
                found = request;
            }
        }
        return found;
    }

    /** Bind success: "start using" closes the whole flow, and home lists the device on its return. */
    private String finishAndListHome(List<Activity> flow) {
        // Provisioning has already started the success screen by this point, so it is the next
        // started intent.
        BindSuccessActivity success = AppRun.open(AppRun.nextStarted());
        visible(success.findViewById(R.id.tv_using)).performClick();
        // Each screen of the flow must be finishing, with its class name as the failure message.
        for (Activity screen : flow) {
            assertTrue(screen.getClass().getSimpleName(), screen.isFinishing());
        }
        assertTrue(success.isFinishing());
        // Pausing and resuming stands in for returning to home, which reloads the list; the idle
        // lets the reload land.
        home.pause().resume();
        AppRun.idle();
        return AppRun.homeList(home.get());
    }

    @Test
    public void addAnX1OverWifiThenItIsInTheHomeList() {
        onWifi("ReefNet", 2437);
        NewAddDeviceActivity add = openAddDevice();
        ConfirmWIFIActivity wifi = chooseProduct(add, "X1");
        // The SSID field is prefilled from the network set up by onWifi.
        assertEquals("ReefNet", ((EditText) wifi.findViewById(R.id.et_ssid)).getText().toString());

        visible((EditText) wifi.findViewById(R.id.et_password)).setText("coral123");
        visible(wifi.findViewById(R.id.tv_next)).performClick();
        ConnDirectiveActivity directive = AppRun.open(AppRun.nextStarted());
        assertEquals("X1", ((TextView) directive.findViewById(R.id.tv_name)).getText().toString());
        // The flashing help screen must receive the product key; it is finished so the directive
        // screen is on top again.
        visible(directive.findViewById(R.id.tv_flashing)).performClick();
        Intent lamp = AppRun.nextStarted();
        assertEquals("X1", lamp.getStringExtra("productKey"));
        AppRun.open(lamp).finish();

        visible(directive.findViewById(R.id.tv_next)).performClick();
        BeingConnActivity being = AppRun.open(AppRun.nextStarted());
        // The bind request is already sent by the time the provisioning screen is opened.
        IoTRequest bind = lastRequest("/awss/enrollee/user/bind");
        assertEquals("X1", bind.getParams().get("productKey"));
        assertTrue(bind.getParams().get("token").toString().length() > 0);

        String list = finishAndListHome(java.util.Arrays.asList(add, wifi, directive, being));
        String name = bind.getParams().get("deviceName").toString();
        // The new device is listed last as "DP_" plus the first four characters of its deviceName,
        // e.g. "LANX4PRO0011" gives "DP_LANX - Online".
        assertTrue(list, list.endsWith("DP_" + name.substring(0, 4) + " - Online\n"));
        // Eleven rows: the ten devices the signed-in account lists, plus the one just added.
        assertEquals(11, list.split("\n").length);
    }

    @Test
    public void nextStaysOffWithoutPasswordAndA5GHzNetworkIsWarnedOf() {
        onWifi("ReefNet-5G", 5180);
        ConfirmWIFIActivity wifi = chooseProduct(openAddDevice(), "X2S");
        // The warning appears after a delay, so the main looper clock is advanced 300 ms for it to
        // show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Alarm5GDialog warning = (Alarm5GDialog) ShadowDialog.getLatestDialog();
        assertTrue(warning.isShowing());
        visible(warning.findViewById(R.id.iv_close)).performClick();
        assertTrue(!warning.isShowing());

        View next = wifi.findViewById(R.id.tv_next);
        // With an empty password, next starts nothing.
        visible(next).performClick();
        assertNull(AppRun.nextStarted());
        EditText password = wifi.findViewById(R.id.et_password);
        visible(password).setText("x");
        // Typing and then clearing checks that the button turns off again once the text is
        // removed, not only before any input.
        visible(password).setText("");
        visible(next).performClick();
        assertNull(AppRun.nextStarted());
    }

    @Test
    public void provisioningWithoutAWifiNameFailsAndOffersARetry() {
        // The phone is on mobile data: no Wi-Fi name is filled in.
        Context app = RuntimeEnvironment.getApplication();
        // Mobile data only, so there is no Wi-Fi connection info and no SSID to fill in.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, true));
        ConfirmWIFIActivity wifi = chooseProduct(openAddDevice(), "X1");
        // Reaching the Wi-Fi screen off Wi-Fi shows the on_wifi toast.
        assertEquals(app.getString(R.string.on_wifi), ShadowToast.getTextOfLatestToast());

        BeingConnActivity being = connect(wifi, "coral123");
        TextView retry = being.findViewById(R.id.tv_retry);
        assertEquals(View.VISIBLE, retry.getVisibility());
        assertEquals(app.getString(R.string.failed), ((TextView) being.findViewById(R.id.tv_conn)).getText().toString());
        // The failure happens before any bind request is sent.
        assertNull(lastRequest("/awss/enrollee/user/bind"));

        visible(retry).performClick();
        // Retry hides its button while the attempt runs; after idling, the attempt fails again and
        // the button reappears.
        assertEquals(View.GONE, retry.getVisibility());
        AppRun.idle();
        assertEquals(View.VISIBLE, retry.getVisibility());
    }

    @Test
    public void bindADeviceFoundOnTheLocalNetwork() {
        // The add screen is opened and closed only to set up a signed-in home and its controller.
        NewAddDeviceActivity add = openAddDevice();
        add.finish();
        // A device comes online on the phone's network, then the user opens the add screen.
        LocalDeviceMgr.getInstance().addLocalDevice("X4_PRO", "LANX4PRO0011");
        visible(home.get().findViewById(R.id.iv_add_device)).performClick();
        add = AppRun.open(AppRun.nextStarted());
        ListView found = add.findViewById(R.id.lv_found);
        int row = -1;
        // Builds each row with a fresh view to read its name. The row index stays -1 if no row
        // matches, and the last match wins.
        for (int i = 0; i < found.getCount(); i++) {
            row = "LANX4PRO0011".equals(found.getAdapter().getView(i, null, found)
                    .<TextView>findViewById(R.id.list_item_device_name).getText().toString()) ? i : row;
        }
        // Uses the adapter position as the child index, which matches only while the list shows
        // from its first row.
        View cell = found.getChildAt(row);
        TextView action = cell.findViewById(R.id.list_item_device_action);
        assertEquals(add.getString(R.string.bind), action.getText().toString());
        visible(action).performClick();
        // Idling lets the bind request be sent.
        AppRun.idle();

        assertEquals("LANX4PRO0011", lastRequest("/awss/enrollee/user/bind").getParams().get("deviceName"));
        String list = finishAndListHome(java.util.Collections.singletonList(add));
        assertTrue(list, list.endsWith("DP_LANX - Online\n"));
    }

    @Test
    public void theHomeMenuHandsItsPagesToTheRouter() {
        AppRun.signedIn();
        DeviceHomeActivity screen = AppRun.open(DeviceHomeActivity.class);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ilop_main_menu).getVisibility());
        visible(screen.findViewById(R.id.ilop_main_menu_add_device_btn)).performClick();
        visible(screen.findViewById(R.id.ilop_main_menu_scan_btn)).performClick();
        List<String> urls = Router.getInstance().getRoutedUrls();
        // The router keeps every URL it was given, so only the last two are compared, in click
        // order.
        assertEquals(java.util.Arrays.asList("page/ilopadddevice", "page/scan"), urls.subList(urls.size() - 2, urls.size()));
    }
}
