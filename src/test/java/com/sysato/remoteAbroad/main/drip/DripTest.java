/*
 * Drives the drip pump's flower screens under Robolectric on a 360×800 dp screen. openFlowers
 * seeds the cloud's flowerModeArray, opens the drip device and keeps the frames sent on opening.
 * showFlowers then feeds a status reply and reads the flower grid, and it is called again after
 * each return from the editor so the grid shows the saved list. Each flower's daily millilitres
 * are its share of the status's 30 ml by arrow count, and the tests check that split, the JSON the
 * editor sends and the limit on total arrows.
 */
package com.sysato.remoteAbroad.main.drip;

import static com.sysato.remoteAbroad.AppRun.visible;
import static com.sysato.remoteAbroad.main.PumpRun.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.GridView;

import com.aliyun.iot.aep.sdk.apiclient.IoTCloud;
import com.sysato.remote.R;
import com.sysato.remoteAbroad.AppRun;
import com.sysato.remoteAbroad.common.CommonDialog;
import com.sysato.remoteAbroad.dialog.DayOrTimePickerDialog;
import com.sysato.remoteAbroad.main.DripActivity;
import com.sysato.remoteAbroad.main.set.FlowCalibrationActivity;
import com.sysato.remoteAbroad.view.RxDialogSure;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** The drip pump's flowers (FlowerpotFragment, AddEditFlowerActivity) and its calibration diagram. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class DripTest {
    private DripActivity page;
    private GridView flowers;

    /** The drip page with the flowers stored in the cloud and a daily amount of 30 ml. */
    private List<String> openFlowers(String stored) {
        // The stored JSON is posted before the device opens, so the page finds these flowers on
        // its first load.
        IoTCloud.post("iot0010drip", "flowerModeArray", stored);
        page = openDevice(DRIP);
        // Taken right after opening so the caller can check the query frames the page sends when
        // it opens.
        List<String> sent = sent();
        showFlowers();
        return sent;
    }

    private void showFlowers() {
        AppRun.deviceSends(status(30, 500, 400, 1, 0));
        later(20);
        flowers = page.findViewById(R.id.gv_flower);
        // Reading sent() here clears the frames the status reply set off, so later exact
        // comparisons of sent() see only what the next action sends.
        sent();
    }

    /**
     * Joins the name, daily dose and arrow count of the tile at i, for example "Rose 20.00ml 2".
     */
    private String flower(int i) {
        View tile = flowers.getChildAt(i);
        return text(tile, R.id.tv_flower_name) + " " + text(tile, R.id.tv_ml) + " " + text(tile, R.id.tv_num);
    }

    @Before
    public void setUp() {
        start();
    }

    @After
    public void tearDown() {
        end();
    }

    @Test
    public void flowersAreListedAddedEditedAndDeletedAndCalibrationStartsFromTheDiagram() {
        List<String> sent = openFlowers("[{\"name\":\"Rose\",\"arrows\":2},{\"name\":\"Fern\",\"arrows\":1}]");
        assertTrue(sent.toString(), sent.containsAll(Arrays.asList("aa5500010001000100", "/thing/properties/get")));
        // With 2 + 1 = 3 arrows, the 30 ml gives 10 ml per arrow: Rose gets 20 and Fern gets 10.
        assertEquals("Rose 20.00ml 2", flower(0));
        assertEquals("Fern 10.00ml 1", flower(1));
        // The third tile is the add tile, not a flower.
        assertEquals(3, flowers.getChildCount());

        // Add Mint with 3 of the arrows: half of the daily 30 ml.
        visible(flowers.getChildAt(2).findViewById(R.id.line_add)).performClick();
        AddEditFlowerActivity add = next();
        assertEquals(View.GONE, add.findViewById(R.id.rl_del).getVisibility());
        tap(add, R.id.rl_name);
        enter(shown(CommonDialog.class), "Mint");
        tap(add, R.id.rl_arrows);
        DayOrTimePickerDialog arrows = shown(DayOrTimePickerDialog.class);
        // Wheel index 2 picks 3 arrows, making 6 in all, so Mint gets 30 / 6 × 3 = 15 ml.
        turn(arrows, R.id.options1, 2);
        click(arrows, R.id.btnSubmit);
        assertEquals("15.00ml", text(add, R.id.tv_drip));
        tap(add, R.id.tv_right);
        assertEquals(Arrays.asList("set {\"flowerModeArray\":[{\"name\":\"Rose\",\"arrows\":2},{\"name\":\"Fern\",\"arrows\":1},"
                + "{\"name\":\"Mint\",\"arrows\":3}]}"), sent());
        assertTrue(add.isFinishing());
        // Returning to the page and sending a status again redraws the grid from the list just
        // saved.
        back();
        showFlowers();
        assertEquals("Mint 15.00ml 3", flower(2));

        // Rose is opened and deleted.
        visible(flowers.getChildAt(0).findViewById(R.id.line_drop)).performClick();
        AddEditFlowerActivity edit = next();
        assertEquals("Rose", text(edit, R.id.tv_name));
        assertEquals("2", text(edit, R.id.tv_arrows));
        tap(edit, R.id.rl_del);
        assertEquals(Arrays.asList("set {\"flowerModeArray\":[{\"name\":\"Fern\",\"arrows\":1},{\"name\":\"Mint\",\"arrows\":3}]}"), sent());
        assertEquals(edit.getString(R.string.remove_success), ShadowToast.getTextOfLatestToast());
        back();
        showFlowers();
        // Fern's 1 arrow plus Mint's 3 make 4 arrows, so each arrow is worth 30 / 4 = 7.5 ml.
        assertEquals("Fern 7.50ml 1", flower(0));

        // The calibration diagram leads to the flow calibration.
        tap(page, R.id.line_tab_set);
        tap(page, R.id.rl_flow);
        FlowerCalibrationDiagramActivity diagram = next();
        tap(diagram, R.id.tv_next);
        FlowCalibrationActivity calibration = next();
        assertTrue(sent().contains("aa550002000100040100"));
        calibration.finish();
        back();
    }

    @Test
    public void twelveArrowsAreTheMost() {
        openFlowers("[{\"name\":\"Rose\",\"arrows\":9},{\"name\":\"Fern\",\"arrows\":2}]");
        visible(flowers.getChildAt(2).findViewById(R.id.line_add)).performClick();
        AddEditFlowerActivity add = next();
        tap(add, R.id.rl_arrows);
        // 9 + 2 = 11 arrows leave room for only one more, so the wheel holds a single choice with
        // max index 0.
        assertEquals(0, ((android.widget.NumberPicker) shown(DayOrTimePickerDialog.class).findViewById(R.id.options1)).getMaxValue());
        add.finish();
        IoTCloud.post("iot0010drip", "flowerModeArray", "[{\"name\":\"Rose\",\"arrows\":10},{\"name\":\"Fern\",\"arrows\":2}]");
        back();
        showFlowers();
        visible(flowers.getChildAt(2).findViewById(R.id.line_add)).performClick();
        AppRun.idle();
        // At 10 + 2 = 12 arrows, the add tile shows a refusal dialog instead of opening the
        // editor.
        assertEquals(page.getString(R.string.flower_unable_content), text(shown(RxDialogSure.class), R.id.tv_content));
        assertNull(AppRun.nextStarted());
    }
}
