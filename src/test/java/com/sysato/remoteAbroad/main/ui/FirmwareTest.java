/*
 * Robolectric UI tests that drive a device page from the signed-in home grid into firmware update
 * prompts, the update progress page, the serial-number copy page and the QR-code page. Tests set
 * the static DeviceHomeActivity.isCheck to choose whether the device page should raise an update
 * prompt. Most tests then tap a grid cell and follow each activity the app starts with
 * AppRun.nextStarted and AppRun.open. Cloud answers are steered with IoTCloud.upgradeStep and
 * device frames with AppRun.deviceSends, and AppRun.idle runs queued main-thread work before
 * assertions. The static flags DeviceHomeActivity.isCheck and BaseFragment.isFinish are shared
 * state that tests both set and read, so each test sets what it needs first.
 */
package com.sysato.remoteAbroad.main.ui;

import static com.sysato.remoteAbroad.AppRun.visible;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.aliyun.iot.aep.sdk.apiclient.IoTCloud;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.sysato.remote.R;
import com.sysato.remoteAbroad.AppRun;
import com.sysato.remoteAbroad.base.BaseFragment;
import com.sysato.remoteAbroad.common.CommonDialog;
import com.sysato.remoteAbroad.main.MainActivity;
import com.sysato.remoteAbroad.main.PumpRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

/** Jobs 15 and 16: firmware updates, the serial number and the device's QR code. */
@RunWith(RobolectricTestRunner.class)
public class FirmwareTest {

    /** Signed in, home open, the device with this name tapped: its page. */
    private static <T extends Activity> T openDevice(String name, boolean checkFirmware) {
        AppRun.signedIn();
        // The flag is set before the home screen opens so the device page finds it when it starts;
        // tests pass true only when they expect the update prompt, and false so that no dialog
        // gets in the way of later taps.
        DeviceHomeActivity.isCheck = checkFirmware;
        DeviceHomeActivity home = AppRun.open(DeviceHomeActivity.class);
        // The grid position is found by matching the home list text, one "name - Online" entry per
        // line, so the named device has to be listed online for the index to point at a real cell.
        int position = Arrays.asList(AppRun.homeList(home).split("\n")).indexOf(name + " - Online");
        GridView grid = home.findViewById(R.id.gv_device);
        // performItemClick needs a cell view; one is built from the adapter at the same position,
        // and the position is passed again as the row id.
        visible(grid).performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        return AppRun.open(AppRun.nextStarted());
    }

    /**
     * Unlike the tap helper in UserPagesTest, this one runs queued main-thread work between the
     * click and reading the next started activity.
     */
    private static <T extends Activity> T tap(Activity screen, int id) {
        visible(screen.findViewById(id)).performClick();
        AppRun.idle();
        return AppRun.open(AppRun.nextStarted());
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void aDevicePageOffersNewerFirmwareAndTheUpdateRunsToSuccess() {
        MainActivity x1 = openDevice("Reef X1", true);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // The prompt's text must name the offered version 1.0.6, which the progress page later
        // receives as its "version" extra.
        assertTrue(((TextView) prompt.findViewById(R.id.tv_content)).getText().toString().contains("1.0.6"));

        // Confirming the prompt finishes the device page and starts the progress page.
        visible(prompt.findViewById(R.id.line_ok)).performClick();
        AppRun.idle();
        assertTrue(x1.isFinishing());
        FirmwareUpdateActivity progress = AppRun.open(AppRun.nextStarted());
        assertEquals("1.0.6", progress.getIntent().getStringExtra("version"));
        assertEquals(View.VISIBLE, progress.findViewById(R.id.line_update_success).getVisibility());
        assertEquals(progress.getString(R.string.success), text(progress, R.id.tv_update));
        // On success the error-code label stays hidden; the failed case in the next test shows it
        // with the step code.
        assertEquals(View.GONE, progress.findViewById(R.id.tv_code).getVisibility());

        visible(progress.findViewById(R.id.tv_back)).performClick();
        // Back after a successful update sets the static BaseFragment.isFinish; after a failed one
        // the next test expects it to stay false.
        assertTrue(BaseFragment.isFinish);
        assertTrue(progress.isFinishing());
    }

    @Test
    public void theUpdatePageFromTheSettingsShowsAFailedUpgrade() {
        Activity calcium = openDevice("Calcium reactor", true);
        // The prompt is declined; the update is started from the settings instead.
        visible(ShadowDialog.getLatestDialog().findViewById(R.id.line_cancel)).performClick();
        // Declining the prompt clears the static isCheck flag.
        assertTrue(!DeviceHomeActivity.isCheck);
        Activity settings = tap(calcium, R.id.iv_right);
        // The settings row shows the current version 1.1.2, the same value the update content page
        // shows below.
        assertEquals("1.1.2", text(settings, R.id.tv_update));

        FirmwareUpdateContentActivity content = tap(settings, R.id.rl_update);
        assertEquals("Calcium reactor", text(content, R.id.tv_nick_name));
        assertEquals("SN:A4CF12B30006", text(content, R.id.tv_serial));
        assertEquals("1.1.2", text(content, R.id.tv_current_version));
        assertEquals("Smoother tube speed control.", text(content, R.id.tv_content));

        visible(content.findViewById(R.id.tv_start_update)).performClick();
        // The device reports that flashing failed; the progress page polls the cloud.
        IoTCloud.upgradeStep("iot0006calcium", -2);
        AppRun.idle();
        FirmwareUpdateActivity progress = AppRun.open(AppRun.nextStarted());
        assertEquals(View.VISIBLE, progress.findViewById(R.id.line_update_success).getVisibility());
        assertEquals(progress.getString(R.string.firmware_code) + "-2", text(progress, R.id.tv_code));
        assertEquals(progress.getString(R.string.firmware_update_failed), text(progress, R.id.tv_update));
        visible(progress.findViewById(R.id.tv_back)).performClick();
        // After a failure, back leaves isFinish false and finishes the content page that started
        // the update.
        assertTrue(!BaseFragment.isFinish);
        assertTrue(content.isFinishing());
    }

    @Test
    public void anUpdateOfferThatArrivesAfterTheUserLeftThePageIsDropped() {
        AppRun.signedIn();
        DeviceHomeActivity.isCheck = true;
        // openAndLeave opens the X1 page and leaves it while the firmware check is still pending.
        PumpRun.openAndLeave(PumpRun.X1);
        // No CommonDialog may be the latest dialog, so an offer that arrives after leaving
        // produces no prompt.
        assertFalse(ShadowDialog.getLatestDialog() instanceof CommonDialog);
    }

    @Test
    public void theSerialNumberIsShownAndCopied() {
        MainActivity x1 = openDevice("Reef X1", false);
        // The serial row sits on the settings tab, so the tab is opened first.
        visible(x1.findViewById(R.id.line_tab_set)).performClick();
        AppRun.idle();
        DeviceSerialNumberActivity serial = tap(x1, R.id.rl_serial);
        assertEquals("A4CF12B30001", text(serial, R.id.tv_serial_number));
        // Tapping the serial copies it to the system clipboard and shows a success toast.
        visible(serial.findViewById(R.id.tv_serial_number)).performClick();
        AppRun.idle();
        ClipboardManager clipboard = (ClipboardManager) serial.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("A4CF12B30001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(serial.getString(R.string.success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theQrCodeOfTheDeviceIsShownAndSavedAsAnImage() throws Exception {
        MainActivity x1 = openDevice("Reef X1", false);
        visible(x1.findViewById(R.id.line_tab_set)).performClick();
        AppRun.idle();
        // The version reply (1.0.5) carries the device's serial 12345 in body bytes 11-14.
        AppRun.deviceSends("aa55000f00500004" + "0000010005000000000000" + "00003039");
        View conn = x1.findViewById(R.id.line_conn);
        assertEquals(View.VISIBLE, conn.getVisibility());

        QRCodeActivity qr = tap(x1, R.id.line_conn);
        // The label carries the serial 12345 from the reply; the QR payload differs from it,
        // dropping the ".01" tail and adding a second line with the model name.
        assertEquals("1.1.4947612345.01", text(qr, R.id.tv_code));
        Bitmap image = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.iv_qr)).getDrawable()).getBitmap();
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        // The drawable's pixels are decoded with the zxing QRCodeReader, so the test proves the
        // image is a readable QR code with this exact payload, not merely that some bitmap was
        // set.
        String read = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)))).getText();
        assertEquals("1.1.4947612345\nX1 PRO", read);

        File saved = new File(Environment.getExternalStorageDirectory(), "QrCode.jpg");
        // Storage is marked mounted, the folder created and any old file deleted, so a non-empty
        // file afterwards can only come from this save.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        saved.getParentFile().mkdirs();
        saved.delete();
        visible(qr.findViewById(R.id.tv_save)).performClick();
        AppRun.idle();
        assertTrue(saved.length() > 0);
        assertEquals(qr.getString(R.string.save_album), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void savingBeforeTheQrCodeIsDrawnDoesNothing() {
        MainActivity x1 = openDevice("Reef X1", false);
        visible(x1.findViewById(R.id.line_tab_set)).performClick();
        AppRun.idle();
        // A device without a serial (ff ff ff ff): the page asks the code server, which does not answer here.
        AppRun.deviceSends("aa55000f00500004" + "0000010005000000000000" + "ffffffff");
        QRCodeActivity qr = tap(x1, R.id.line_conn);
        // With no answer from the code server nothing is drawn, so the image view has no drawable.
        assertNull(((ImageView) qr.findViewById(R.id.iv_qr)).getDrawable());

        visible(qr.findViewById(R.id.tv_save)).performClick();
        AppRun.idle();
        // Save with no image shows no toast at all, neither success nor an error.
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
