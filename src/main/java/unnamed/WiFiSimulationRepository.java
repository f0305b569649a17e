/*
 * Loads what the simulation screen shows into LiveData objects the caller owns, so the screen
 * observes results instead of receiving return values. The house model comes from the maintenance
 * SDK service, the saved result from WifiSimulationManager, and the device list from
 * DeviceListUtils at once. Every result is posted with postValue, which may be called from any
 * thread, such as an SDK callback thread.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.homenetwork.common.base.BaseMvvmModel;
import com.huawei.netopen.ifield.business.wificonveragesimulation.base.SimulationCallback;
import com.huawei.netopen.ifield.business.wificonveragesimulation.base.WifiSimulationManager;
import com.huawei.netopen.ifield.business.wificonveragesimulation.entity.OntDeviceItem;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.HouseData;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.HouseType;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.QueryHouseModelParam;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.SimulationResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Data of the simulation screen: the house model, a saved result and the chosen devices. A failed
 * query posts null.
 */
public class WiFiSimulationRepository extends BaseMvvmModel {

    private static final String TAG = WiFiSimulationRepository.class.getSimpleName();

    /**
     * A custom house is one the user drew and uploaded; any other is a preset house.
     */
    public void queryHouseData(String houseUid, MutableLiveData<HouseData> houseData, boolean isCustom) {
        QueryHouseModelParam param = new QueryHouseModelParam();
        param.setHouseId(houseUid);
        // For example, isCustom true asks for the UPLOAD house with this ID, and false asks for
        // the PRESET one.
        param.setHouseType(isCustom ? HouseType.UPLOAD : HouseType.PRESET);
        ModuleFactory.getMaintenanceSDKService().queryHouseModel(param, new Callback<HouseData>() {
            @Override
            public void handle(HouseData result) {
                houseData.postValue(result);
            }

            @Override
            public void exception(ActionException exception) {
                Logger.error(TAG, "queryHouseModel failed", exception);
                // Observers must read null as a failed query; no error code reaches them.
                houseData.postValue(null);
            }
        });
    }

    public void querySimulationResult(String taskId, MutableLiveData<SimulationResult> simulationResult) {
        WifiSimulationManager.getInstance().downloadResult(taskId, new SimulationResultCallback(simulationResult));
    }

    /**
     * The devices chosen on the device screen, ONTs first.
     */
    public void queryOntDevices(MutableLiveData<List<OntDeviceItem>> ontDevices) {
        // Copying into a new list keeps addAll from changing the list DeviceListUtils returned;
        // the result holds the ONTs in their order, then the APs.
        List<OntDeviceItem> devices = new ArrayList<>(DeviceListUtils.getSelectedOntDevices());
        devices.addAll(DeviceListUtils.getSelectedApDevices());
        ontDevices.postValue(devices);
    }

    /**
     * Posts the downloaded result, or null on an error.
     */
    public static class SimulationResultCallback implements SimulationCallback {
        /**
         * The class is static, so the callback holds no reference to the repository, only to the
         * LiveData it posts into.
         */
        private final MutableLiveData<SimulationResult> simulationResult;

        public SimulationResultCallback(MutableLiveData<SimulationResult> simulationResult) {
            this.simulationResult = simulationResult;
        }

        @Override
        public void onResult(SimulationResult result) {
            simulationResult.postValue(result);
        }

        @Override
        public void onError(String errorCode) {
            // Only the error code is logged; observers again receive null.
            Logger.error(TAG, "simulation failed, error code %s", errorCode);
            simulationResult.postValue(null);
        }
    }
}
