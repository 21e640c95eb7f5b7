/*
 * Tests DeviceUpdate against the IoTCloud and LoginBusiness classes used in these tests. Each test
 * resets the cloud and signs in, then creates a DeviceUpdate with a handler that copies every
 * message into got. settle() runs before each check, so cloud work and handler messages finish
 * before the message count, what and obj are checked. One test goes from an offered version to the
 * upgrade report, and the other shows that current firmware gets no message.
 */
package com.sysato.remoteAbroad.model;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.aliyun.iot.aep.sdk.apiclient.IoTCloud;
import com.aliyun.iot.aep.sdk.login.LoginBusiness;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DeviceUpdateTest {
    private final List<Message> got = new ArrayList<>();
    /**
     * Each message is copied because the looper recycles the original after dispatch.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), msg -> got.add(Message.obtain(msg)));

    @Before
    public void signIn() {
        // Resetting the cloud keeps requests from earlier tests out of this one.
        IoTCloud.reset();
        LoginBusiness.signIn("user@example.com", "secret");
    }

    private void settle() {
        // The cloud work settles first, so the messages it posts are queued before the main looper
        // is drained.
        IoTCloud.awaitIdle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void offersANewerVersionOnceAndReportsTheStartedUpgrade() {
        // The seeded X1 runs 1.0.5 and the cloud offers 1.0.6.
        DeviceUpdate update = new DeviceUpdate("iot0001x1", handler);
        update.getDeviceVersion();
        settle();
        assertEquals(1, got.size());
        // what 1 means a newer version is offered, with the version as obj.
        assertEquals(1, got.get(0).what);
        assertEquals("1.0.6", got.get(0).obj);

        update.update();
        settle();
        // what 2 reports that the upgrade started.
        assertEquals(2, got.get(1).what);

        // Now current: no prompt.
        update.getDeviceVersion();
        settle();
        // The count stays at 2: checking again after the upgrade posts nothing.
        assertEquals(2, got.size());
    }

    @Test
    public void aDeviceOnItsLatestFirmwareGetsNoPrompt() {
        new DeviceUpdate("iot0002f4pro", handler).getDeviceVersion();
        settle();
        // A device already on its latest version gets no message at all.
        assertTrue(got.isEmpty());
    }
}
