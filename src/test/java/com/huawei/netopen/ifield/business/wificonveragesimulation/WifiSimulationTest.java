/*
 * Exercises the Wi-Fi coverage simulation: the screen flow from the tools tab through device
 * choice, a preset or drawn house, device placement, running and saving. It also checks how a
 * drawn plan is encoded for the server, how a result's CSV is parsed and how the saved-solution
 * list pages. UI tests reach each screen through the base class's next, so every step depends on
 * the previous screen having started the following one. Helpers seed solutions straight through
 * the SDK service, find and tap text anywhere in a window, and turn plan millimetres into touch
 * drags.
 */
package com.huawei.netopen.ifield.business.wificonveragesimulation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.homenetwork.AppTestBase;
import com.huawei.netopen.homenetwork.common.utils.Callbacks;
import com.huawei.netopen.homenetwork.home.HomeActivity;
import com.huawei.netopen.ifield.business.wificonveragesimulation.base.HouseView;
import com.huawei.netopen.mobile.sdk.impl.service.wifisimulation.WiFiSimulationHelper;
import com.huawei.netopen.mobile.sdk.impl.service.wifisimulation.WiFiSimulationServiceWrapper;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.GridSize;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.HouseData;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.SaveWiFiSimulationTaskInfoResult;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.SimulationDeviceInfo;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.SimulationResult;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.SimulationTaskInfo;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.Point;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.StartWiFiSimulationParamV2;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.StartWiFiSimulationResult;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.StructureData;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.StructureType;
import com.huawei.wefttr.assistant.R;

import org.junit.Test;
import unnamed.AppConfig;
import unnamed.PreferenceStore;
import org.robolectric.annotation.Config;

/** A preset house simulated with the devices chosen, the result shown and saved as a solution. */
public class WifiSimulationTest extends AppTestBase {
    /**
     * From the Tools tab's row: one gateway dragged into a corner of the 120 m2 house leaves its far side weak; an
     * access point dragged into the other half raises the coverage; the saved solution reads back its area and counts.
     * The Tools tab's rows need a phone's height (Robolectric's default screen is 470dp high).
     */
    @Test
    @Config(qualifiers = "h800dp")
    public void presetHouseSimulatedAndSaved() {
        Intent homeScreen = loginToCloud();
        // A gateway is chosen before the tools tab opens.
        chooseGateway();
        HomeActivity home = open(HomeActivity.class, homeScreen);
        click(home, R.id.rb_tools);
        ViewGroup row = (ViewGroup) view(home, R.id.ll_wifi_simulation);
        assertEquals("Wi-Fi coverage simulation", ((TextView) row.getChildAt(0)).getText().toString());
        waitFor("the row shown", () -> row.isShown() && row.getHeight() > 0);
        row.performClick();
        SimulationEntryActivity entry = next(SimulationEntryActivity.class);
        // The draw-a-plan entry is present, but this test takes the preset entry beside it.
        assertEquals(View.VISIBLE, view(entry, R.id.wifi_signal_cover_entry).getVisibility()); // "Draw a floor plan"
        click(entry, R.id.wifi_signal_preset_entry);

        SelectSimulationDeviceActivity select = next(SelectSimulationDeviceActivity.class);
        waitFor("the device catalogue", () -> ((RecyclerView) view(select, R.id.ont_device_recyclerview)).getChildCount() > 0);
        // Saving with nothing selected is refused with a toast.
        click(select, R.id.save_select_device);
        assertEquals("Select at least one device", toast());
        View all = view(select, R.id.checkbox_all_selected);
        // The select-all box is marked pressed, as a real tap leaves it, before the click is sent.
        all.setPressed(true);
        all.performClick();
        click(select, R.id.save_select_device);

        PresetSimulationHouseActivity preset = next(PresetSimulationHouseActivity.class);
        ((TabLayout) view(preset, R.id.tab_layout)).getTabAt(1).select(); // "3 rooms"
        // tapText searches the shown window for this exact text and clicks its nearest clickable
        // ancestor, here the 120 m² house in the "3 rooms" tab.
        tapText(preset, "Area: 120 m²");

        WiFiSimulationActivity simulation = next(WiFiSimulationActivity.class);
        click(simulation, R.id.btn_start_instant);
        // Starting with no device placed on the plan only shows a toast.
        assertEquals("Place at least one device first", toast());
        RecyclerView devices = (RecyclerView) view(simulation, R.id.rv_device_select);
        // More than one child means both the gateway and the access point chosen earlier are
        // listed.
        waitFor("the chosen devices", () -> devices.getChildCount() > 1);
        HouseView plan = (HouseView) view(simulation, R.id.house_view);
        devices.getChildAt(0).performClick(); // the gateway, placed at the plan's centre
        // Drag points are plan millimetres: the gateway, placed at the origin, moves 5.5 m and 4.5
        // m into a corner, which leaves the far side below 90 %.
        drag(plan, 0, 0, -5500, -4500);
        click(simulation, R.id.btn_start_instant);
        waitFor("the result", () -> view(simulation, R.id.ll_simulation_result).getVisibility() == View.VISIBLE);
        // coverage keeps only the digits of the shown result, so "73%" gives 73.
        int oneDevice = coverage(text(simulation, R.id.simulation_result));
        assertTrue(oneDevice + "%", oneDevice < 90);

        devices.getChildAt(1).performClick(); // the access point
        // The access point, also placed at the origin, goes 4 m along x into the other half of the
        // house.
        drag(plan, 0, 0, 4000, 0);
        click(simulation, R.id.btn_start_instant);
        // The old result stays visible while the new run is pending, so the wait is for the number
        // to change rather than for the block to appear.
        waitFor("the new result", () -> coverage(text(simulation, R.id.simulation_result)) != oneDevice);
        assertTrue(coverage(text(simulation, R.id.simulation_result)) > oneDevice);

        assertEquals(java.util.List.of("Save", "Save screenshot"), java.util.List.of(view(simulation, R.id.iv_top_right)
            .getContentDescription().toString(), view(simulation, R.id.iv_top_sub_right).getContentDescription().toString()));
        click(simulation, R.id.iv_top_right);
        // An empty name is refused with a toast before anything is sent.
        type(simulation, R.id.dialog_edit, "");
        click(simulation, R.id.positive_btn);
        assertEquals("Enter a value.", toast());
        type(simulation, R.id.dialog_edit, "Living room gateway");
        click(simulation, R.id.positive_btn);
        waitForToast("Solution saved");
        assertEquals(java.util.List.of("Living room gateway"), cloud.savedSimulations());
        // Saving returns to the entry screen, whose list now holds the solution with its area and
        // its counts of gateways and access points.
        SimulationEntryActivity list = next(SimulationEntryActivity.class);
        waitFor("the saved solution", () -> "Living room gateway".equals(text(list, R.id.house_name)));
        assertEquals(java.util.List.of("120", "1", "1"), java.util.List.of(text(list, R.id.tv_item_house_area),
            text(list, R.id.house_ont_num), text(list, R.id.house_ap_num)));
    }

    /** A drawn plan goes to the server with each bearing wall marked as wall material (7), not door (19). */
    @Test
    public void drawnWallSentAsWall() {
        StructureData wall = new StructureData();
        wall.setType(StructureType.BEARINGWALL);
        // A 4000 mm by 200 mm rectangle given as four corner points.
        wall.setPoints(java.util.List.of(new Point(0, 0), new Point(4000, 0), new Point(4000, 200), new Point(0, 200)));
        wall.setRoomName("Outer wall");
        HouseData house = new HouseData();
        house.setStructureDataList(java.util.List.of(wall));
        StartWiFiSimulationParamV2 param = new StartWiFiSimulationParamV2();
        param.setHouseData(house);
        param.setGridSize(GridSize.GRID_SIZE_ZERO_FOUR);
        // The packet carries the plan as Base64 text under houseModelData; the MIME decoder also
        // accepts line breaks inside the encoded value.
        String model = new String(java.util.Base64.getMimeDecoder().decode(new WiFiSimulationServiceWrapper()
            .createStartWiFiSimulationV2Packet(param).getString("houseModelData")), java.nio.charset.StandardCharsets.UTF_8);
        // \R splits on any line break; row 0 is the first line, so row 1 is the wall's own line.
        assertEquals("1,bearingWall,0,0,0,200,4000,0,4000,200,3000,0,0,0,,7,1,Outer wall", model.split("\\R")[1]);
    }

    /**
     * The result's strongest signal per band is the strongest value simulated (all of them below 0 dBm); the result,
     * Serializable, is written and read back with its data.
     */
    @Test
    public void strongestSignalOfTheResult() throws Exception {
        // A header line and two points; per band the maximum and minimum are taken over the
        // points' values.
        SimulationResult result = new WiFiSimulationHelper().parseSimulationResult(
            "x_coordinate,y_coordinate,z_coordinate,2.4G,5G,exterior\n0.0,0.0,1.0,-30.0,-40.0,false\n1.0,0.0,1.0,-60.0,-70.0,false\n");
        // 2.4G gives -30 and -60 from its two points, 5G gives -40 and -70.
        assertEquals(java.util.List.of(-30f, -60f, -40f, -70f), java.util.List.of(result.getG2P4MaxValue(),
            result.getG2P4MinValue(), result.getG5MaxValue(), result.getG5MinValue()));
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        new java.io.ObjectOutputStream(bytes).writeObject(result);
        // The read-back object is compared by equals, so its data, not its identity, must match.
        assertEquals(result, new java.io.ObjectInputStream(new java.io.ByteArrayInputStream(bytes.toByteArray())).readObject());
    }

    /**
     * Twelve saved solutions: the list shows the first ten; at its end the footer loads the other two in their
     * place, and at its end again the footer finds no more and goes, each row shown once.
     */
    @Test
    public void footerLoadsTheNextSolutionsThenGoes() {
        loginToCloud();
        // Saved from 12 down to 1; the last check shows the list putting Solution 12 at the end,
        // with Solution 1 at the top.
        for (int i = 12; i >= 1; i--) {
            saveSolution("Solution " + i);
        }
        SimulationEntryActivity entry = open(SimulationEntryActivity.class);
        RecyclerView list = (RecyclerView) view(entry, R.id.my_house_solution);
        // Ten rows with no footer yet; the footer is added only at the list's end, at position 10.
        waitFor("the first page", () -> list.getAdapter().getItemCount() == 10);
        tapFooter(list, 10);
        // Once the next page has loaded, the footer is gone again, so the count is the twelve
        // solutions alone.
        waitFor("the next page", () -> list.getAdapter().getItemCount() == 12);
        tapFooter(list, 12);
        waitForToast("No more data");
        // Scrolling to the end again must not bring the footer back: the last child is position 11
        // and holds Solution 12.
        list.scrollBy(0, 100_000);
        idle(200);
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals(11, list.getChildAdapterPosition(list.getChildAt(list.getChildCount() - 1)));
        assertEquals("Solution 12", ((TextView) list.getChildAt(list.getChildCount() - 1).findViewById(R.id.house_name)).getText().toString());
    }

    /** With a drawn plan's draft above the ten solutions shown, the footer's page starts at the eleventh solution. */
    @Test
    public void footerPageAfterADraftSkipsNoSolution() {
        loginToCloud();
        for (int i = 12; i >= 1; i--) {
            saveSolution("Solution " + i);
        }
        // These two stored values make the entry screen show a drawn plan's draft as an extra row
        // above the solutions.
        PreferenceStore.saveString(AppConfig.getKeyPrefix() + "CUSTOM_HOUSE_AREA", "80");
        PreferenceStore.saveString(AppConfig.getKeyPrefix() + "CUSTOM_HOUSE_NAME", "Flat 3B");
        SimulationEntryActivity entry = open(SimulationEntryActivity.class);
        RecyclerView list = (RecyclerView) view(entry, R.id.my_house_solution);
        waitFor("the draft and the first page", () -> list.getAdapter().getItemCount() == 11);
        tapFooter(list, 11);
        waitFor("the next page", () -> list.getAdapter().getItemCount() > 11);
        // A page offset that counted the draft as a solution would skip or repeat a row and give
        // another count.
        assertEquals(13, list.getAdapter().getItemCount()); // the draft and twelve solutions
        list.scrollBy(0, 100_000);
        idle(200);
        // Draft at 0 and Solutions 1 to 10 at 1 to 10, so position 11 must be Solution 11.
        assertEquals("Solution 11", ((TextView) list.findViewHolderForAdapterPosition(11).itemView.findViewById(R.id.house_name))
            .getText().toString());
    }

    /** Scrolls to the list's end, which adds the footer at this position, and taps it. */
    private void tapFooter(RecyclerView list, int position) {
        // Two scroll-and-idle rounds: the footer is added when the end is reached, and the second
        // round reaches the new end before the lookup.
        list.scrollBy(0, 100_000);
        idle(200);
        list.scrollBy(0, 100_000);
        idle(200);
        RecyclerView.ViewHolder footer = list.findViewHolderForAdapterPosition(position);
        // ITEM_TYPE_SECOND is the footer's view type, so this fails if an ordinary row sits at the
        // position.
        assertEquals(com.huawei.netopen.ifield.business.wificonveragesimulation.base.SimulationKeys.ITEM_TYPE_SECOND, footer.getItemViewType());
        footer.itemView.performClick();
        idle(200);
    }

    /** A preset house run with the gateway and saved under this name, as the simulation screen saves it. */
    private void saveSolution(String name) {
        // Runs a simulation through the SDK service as the simulation screen does, then saves its
        // task under the name, waiting for each callback in turn.
        StartWiFiSimulationParamV2 run = new StartWiFiSimulationParamV2();
        run.setHouseUid("house-2r1h");
        run.setGridSize(GridSize.GRID_SIZE_ZERO_FOUR);
        run.setDeviceInfoList(java.util.List.of(new SimulationDeviceInfo("ONT-STAND-IN", 0, 0, 1)));
        // One-element arrays let the callbacks, which can only capture effectively final locals,
        // hand back their values.
        String[] taskId = new String[1];
        ModuleFactory.getMaintenanceSDKService().startWiFiSimulationV2(run, new Callbacks.HandlerCallback<>() {
            @Override
            public void handle(StartWiFiSimulationResult result) {
                taskId[0] = result.getTaskId();
            }
        });
        // The save below needs the task id that the run returns, so the run must finish first.
        waitFor("the run", () -> taskId[0] != null);
        SimulationTaskInfo task = new SimulationTaskInfo();
        task.setTaskId(taskId[0]);
        task.setName(name);
        boolean[] saved = new boolean[1];
        ModuleFactory.getMaintenanceSDKService().saveWiFiSimulationTaskInfo(task, new Callbacks.HandlerCallback<>() {
            @Override
            public void handle(SaveWiFiSimulationTaskInfoResult result) {
                saved[0] = result.isSuccess();
            }
        });
        waitFor("the solution saved", () -> saved[0]);
    }

    private static int coverage(String result) {
        // Every non-digit is removed, so the text may contain no digits but the percentage's.
        return Integer.parseInt(result.replaceAll("\\D", ""));
    }

    /** A tap on the shown text (its nearest clickable view). */
    private void tapText(Activity screen, String text) {
        View shown = shownText(windowShowing(screen, text), text);
        // Walks up the parents until a clickable view is found, since the matching TextView itself
        // may not take clicks.
        while (!shown.isClickable()) {
            shown = (View) shown.getParent();
        }
        shown.performClick();
        idle(200);
    }

    /**
     * Depth-first search in child order for a shown TextView with exactly this text; it returns
     * the first match, or null.
     */
    private static View shownText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shownText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A finger drags the device at one point of the plan (mm) to another. */
    private void drag(HouseView plan, int fromX, int fromY, int toX, int toY) {
        // toScreenPoint turns plan millimetres into the view's pixel coordinates, so the drag is
        // given in the plan's own units.
        android.graphics.Point from = plan.toScreenPoint(new Point(fromX, fromY));
        android.graphics.Point to = plan.toScreenPoint(new Point(toX, toY));
        // All events share the down time t, as one gesture needs.
        long t = SystemClock.uptimeMillis();
        plan.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from.x, from.y, 0));
        // Ten moves 20 ms apart, linearly between the points; at i = 10 the finger is on the
        // target, and the up follows at t + 220.
        for (int i = 1; i <= 10; i++) {
            plan.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE,
                from.x + (to.x - from.x) * i / 10f, from.y + (to.y - from.y) * i / 10f, 0));
        }
        plan.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, to.x, to.y, 0));
        idle(200);
    }

    /**
     * The drawn-plan path: a new plan is named and its area checked (901 refused, 80 accepted),
     * then one device is placed and run.
     */
    @Test
    public void drawnFloorPlanSimulated() {
        loginToCloud();
        chooseGateway();
        SimulationEntryActivity entry = open(SimulationEntryActivity.class);
        click(entry, R.id.wifi_signal_cover_entry);
        SelectSimulationDeviceActivity select = next(SelectSimulationDeviceActivity.class);
        waitFor("the device catalogue", () -> ((RecyclerView) view(select, R.id.ont_device_recyclerview)).getChildCount() > 0);
        View all = view(select, R.id.checkbox_all_selected);
        all.setPressed(true);
        all.performClick();
        click(select, R.id.save_select_device);

        CustomHouseActivity house = next(CustomHouseActivity.class); // a new plan starts with one area drawn
        click(house, R.id.iv_top_right);
        click(house, R.id.positive_btn);
        assertEquals("Enter a floor plan name", toast());
        type(house, R.id.custom_house_name, "Flat 3B");
        // 901 is out of range, while 80 below is accepted.
        type(house, R.id.custom_house_area, "901");
        click(house, R.id.positive_btn);
        assertEquals("The area is out of range", toast());
        type(house, R.id.custom_house_area, "80");
        click(house, R.id.positive_btn);

        WiFiSimulationActivity simulation = next(WiFiSimulationActivity.class);
        RecyclerView devices = (RecyclerView) view(simulation, R.id.rv_device_select);
        waitFor("the chosen devices", () -> devices.getChildCount() > 0);
        // Places the first chosen device on the plan, as the start needs.
        devices.getChildAt(0).performClick();
        click(simulation, R.id.btn_start_instant);
        waitFor("the result", () -> view(simulation, R.id.ll_simulation_result).getVisibility() == View.VISIBLE);
        assertTrue(text(simulation, R.id.simulation_result).contains("%"));
    }
}
