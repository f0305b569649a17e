package com.huawei.netopen.ifield.business.wificonveragesimulation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.netopen.homenetwork.AppTestBase;
import com.huawei.wefttr.assistant.R;

import org.junit.Test;

/** Job 37: a preset house simulated with the devices chosen, the result shown and saved as a solution. */
public class WifiSimulationTest extends AppTestBase {
    @Test
    public void presetHouseSimulatedAndSaved() {
        loginToCloud();
        chooseGateway();
        SimulationEntryActivity entry = open(SimulationEntryActivity.class);
        assertEquals("Wi-Fi coverage simulation", text(entry, R.id.iv_top_title));
        click(entry, R.id.wifi_signal_preset_entry);

        SelectSimulationDeviceActivity select = next(SelectSimulationDeviceActivity.class);
        waitFor("the device catalogue", () -> ((RecyclerView) view(select, R.id.ont_device_recyclerview)).getChildCount() > 0);
        click(select, R.id.save_select_device);
        assertEquals("Select at least one device", toast());
        View all = view(select, R.id.checkbox_all_selected);
        all.setPressed(true);
        all.performClick();
        click(select, R.id.save_select_device);

        PresetSimulationHouseActivity preset = next(PresetSimulationHouseActivity.class);
        RecyclerView houses = (RecyclerView) view(preset, R.id.lv_house);
        waitFor("the preset houses", () -> houses.getChildCount() > 0);
        houses.getChildAt(0).performClick();

        WiFiSimulationActivity simulation = next(WiFiSimulationActivity.class);
        click(simulation, R.id.btn_start_instant);
        assertEquals("Place at least one device first", toast());
        RecyclerView devices = (RecyclerView) view(simulation, R.id.rv_device_select);
        waitFor("the chosen devices", () -> devices.getChildCount() > 0);
        devices.getChildAt(0).performClick();
        click(simulation, R.id.btn_start_instant);
        waitFor("the result", () -> view(simulation, R.id.ll_simulation_result).getVisibility() == View.VISIBLE);
        assertTrue(text(simulation, R.id.simulation_result).contains("%"));

        click(simulation, R.id.iv_top_right);
        type(simulation, R.id.dialog_edit, "");
        click(simulation, R.id.positive_btn);
        assertEquals("Enter a value.", toast());
        type(simulation, R.id.dialog_edit, "Living room gateway");
        click(simulation, R.id.positive_btn);
        waitForToast("Solution saved");
        assertEquals(java.util.List.of("Living room gateway"), cloud.savedSimulations());
    }

    @Test
    public void drawnFloorPlanSimulated() {
        cloud.setFeature("supportUploadHouseModel", "true");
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
        type(house, R.id.custom_house_area, "901");
        click(house, R.id.positive_btn);
        assertEquals("The area is out of range", toast());
        type(house, R.id.custom_house_area, "80");
        click(house, R.id.positive_btn);

        WiFiSimulationActivity simulation = next(WiFiSimulationActivity.class);
        RecyclerView devices = (RecyclerView) view(simulation, R.id.rv_device_select);
        waitFor("the chosen devices", () -> devices.getChildCount() > 0);
        devices.getChildAt(0).performClick();
        click(simulation, R.id.btn_start_instant);
        waitFor("the result", () -> view(simulation, R.id.ll_simulation_result).getVisibility() == View.VISIBLE);
        assertTrue(text(simulation, R.id.simulation_result).contains("%"));
    }
}
