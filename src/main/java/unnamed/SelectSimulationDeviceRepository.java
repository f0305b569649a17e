/*
 * Makes one query to the maintenance SDK service for the Wi-Fi simulation device models, capped by
 * a fixed limit. On reply it turns each model into an OntDeviceItem with name, type, score as text
 * and an ONT flag. Each item goes into the full list and into exactly one of the ONT or AP lists,
 * chosen by its category. The lists are delivered with postValue, so the SDK callback need not run
 * on the main thread.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.homenetwork.common.base.BaseMvvmModel;
import com.huawei.netopen.ifield.business.wificonveragesimulation.base.SimulationKeys;
import com.huawei.netopen.ifield.business.wificonveragesimulation.entity.OntDeviceItem;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.DeviceCategory;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.QueryWiFiSimulationDevicesParam;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.WiFiSimulationDeviceData;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the device models the simulation offers and splits them into ONTs and APs.
 */
public class SelectSimulationDeviceRepository extends BaseMvvmModel {

    private static final String TAG = SelectSimulationDeviceRepository.class.getSimpleName();

    /**
     * Posts the ONTs to ontDevices, the APs to apDevices and both to allDevices; all three lists
     * are empty when the query fails.
     */
    public void queryDevices(MutableLiveData<List<OntDeviceItem>> ontDevices,
            MutableLiveData<List<OntDeviceItem>> apDevices, MutableLiveData<List<OntDeviceItem>> allDevices) {
        // A single request with a limit and no offset, so only the first batch of models is ever
        // loaded.
        QueryWiFiSimulationDevicesParam param = new QueryWiFiSimulationDevicesParam();
        param.setLimit(SimulationKeys.DEFAULT_LIMIT);
        ModuleFactory.getMaintenanceSDKService().queryWiFiSimulationDevices(param,
                new Callback<List<WiFiSimulationDeviceData>>() {
                    @Override
                    public void handle(List<WiFiSimulationDeviceData> result) {
                        List<OntDeviceItem> all = new ArrayList<>();
                        List<OntDeviceItem> onts = new ArrayList<>();
                        List<OntDeviceItem> aps = new ArrayList<>();
                        for (WiFiSimulationDeviceData data : result) {
                            OntDeviceItem item = new OntDeviceItem();
                            item.setDeviceName(data.getDeviceName());
                            // The device type is stored as the drawable name;
                            // SimulationDeviceAdapter later passes it with the ONT flag to pick
                            // the row icon.
                            item.setDrawableName(data.getDeviceType());
                            // The score is kept as text, so a score of 85 becomes "85".
                            item.setScore(String.valueOf(data.getScore()));
                            // Any category other than ONT, including none, marks the item as an
                            // AP.
                            item.setOnt(DeviceCategory.ONT == data.getCategory());
                            all.add(item);
                            (item.isOnt() ? onts : aps).add(item);
                        }
                        // The three lists are posted as separate values, so an observer of one
                        // list cannot assume the other two are already updated.
                        allDevices.postValue(all);
                        ontDevices.postValue(onts);
                        apDevices.postValue(aps);
                    }

                    @Override
                    public void exception(ActionException exception) {
                        Logger.error(TAG, "queryWiFiSimulationDevices failed", exception);
                        // Fresh empty lists let observers finish their loading state on failure as
                        // they would for a reply with no models.
                        allDevices.postValue(new ArrayList<>());
                        ontDevices.postValue(new ArrayList<>());
                        apDevices.postValue(new ArrayList<>());
                    }
                });
    }
}
