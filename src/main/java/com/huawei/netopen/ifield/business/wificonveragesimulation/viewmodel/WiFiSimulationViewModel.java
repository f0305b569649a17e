/*
 * Supplies house data, a simulation result and the ONT device list to the simulation screen, each
 * as a SingleEventLiveData filled by repository queries. startSimulation builds the start request.
 * With isFromEntry it sends the full house data plus an area parsed from houseId; otherwise it
 * sends only the house uid. Each non-null marker becomes a device entry, and the request goes to
 * WifiSimulationManager. Its callback posts into the same simulationResult that
 * loadSimulationResult fills, so one observer receives results from both paths.
 */
package com.huawei.netopen.ifield.business.wificonveragesimulation.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.huawei.netopen.homenetwork.common.base.BaseMvvmViewModel;
import com.huawei.netopen.ifield.business.wificonveragesimulation.base.SingleEventLiveData;
import com.huawei.netopen.ifield.business.wificonveragesimulation.base.WifiSimulationManager;
import com.huawei.netopen.ifield.business.wificonveragesimulation.entity.OntDeviceItem;
import com.huawei.netopen.ifield.business.wificonveragesimulation.entity.housedata.Marker;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.GridSize;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.HouseData;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.Point;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.SimulationDeviceInfo;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.SimulationResult;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.StartWiFiSimulationParamV2;

import java.util.ArrayList;
import java.util.List;

import lombok.NonNull;

import unnamed.MathUtils;
import unnamed.WiFiSimulationRepository;

public class WiFiSimulationViewModel extends BaseMvvmViewModel<WiFiSimulationRepository> {

    /**
     * All three are declared as MutableLiveData but created as SingleEventLiveData.
     */
    private final MutableLiveData<HouseData> houseData = new SingleEventLiveData<>();
    private final MutableLiveData<SimulationResult> simulationResult = new SingleEventLiveData<>();
    private final MutableLiveData<List<OntDeviceItem>> ontDevices = new SingleEventLiveData<>();

    public void loadHouseData(String houseUid, boolean isFromEntry) {
        model.queryHouseData(houseUid, houseData, isFromEntry);
    }

    public void loadSimulationResult(String taskId) {
        model.querySimulationResult(taskId, simulationResult);
    }

    public MutableLiveData<HouseData> getHouseData() {
        return houseData;
    }

    public MutableLiveData<List<OntDeviceItem>> getOntDevices() {
        return ontDevices;
    }

    public MutableLiveData<SimulationResult> getSimulationResult() {
        return simulationResult;
    }

    public void loadOntDevices() {
        model.queryOntDevices(ontDevices);
    }

    public void startSimulation(@NonNull HouseData houseData, String houseUid, @NonNull List<Marker> markers, String houseId, boolean isFromEntry) {
        StartWiFiSimulationParamV2 pram = new StartWiFiSimulationParamV2();
        // Chooses the house source: full HouseData with an area when isFromEntry is true, only the
        // uid otherwise, never both.
        if (isFromEntry) {
            pram.setHouseData(houseData);
            // The cast applies after the multiplication, so the fraction is kept: "12.7"
            // gives 1270.
            pram.setHouseArea((int) (MathUtils.parseFloat(houseId) * 100));
        } else {
            pram.setHouseUid(houseUid);
        }
        // The grid size is fixed; callers cannot choose it.
        pram.setGridSize(GridSize.GRID_SIZE_ZERO_FOUR);
        List<SimulationDeviceInfo> deviceInfoList = new ArrayList<>();
        // With an empty marker list the device list is never set on the request and keeps whatever
        // default it has.
        if (!markers.isEmpty()) {

            for (int i = 0; i < markers.size(); i++) {
                Marker marker = markers.get(i);
                // Null markers are skipped, so the request can list fewer devices than there are
                // markers.
                if (null != marker) {
                    Point point = marker.getPoint();
                    // Marker coordinates are divided by 1000, e.g. a point at 2500, 4000 is sent
                    // as 2.5F, 4.0F; the last argument is always 1.0F.
                    deviceInfoList.add(new SimulationDeviceInfo(marker.getRouterInfo().getDrawableName(),
                            point.getPointX() / 1000.0F, point.getPointY() / 1000.0F, 1.0F));
                }
            }
            pram.setDeviceInfoList(deviceInfoList);
        }
        // The callback wraps simulationResult, so the outcome of this run reaches the same
        // observers as loadSimulationResult.
        WifiSimulationManager.getInstance().startSimulation(pram, new WiFiSimulationRepository.SimulationResultCallback(simulationResult));
    }

    @Override
    public WiFiSimulationRepository createModel() {
        return new WiFiSimulationRepository();
    }
}
