/*
 * Queries the maintenance SDK service for saved Wi-Fi simulation records one page at a time. The
 * result, or null on failure, is posted to the LiveData the caller passes in. Each call is one
 * independent request; the caller keeps track of the page number.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.homenetwork.common.base.BaseMvvmModel;
import com.huawei.netopen.ifield.business.wificonveragesimulation.base.SimulationKeys;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.QueryWiFiSimulationHistoryRecordParam;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.SimulationTaskResult;

import java.util.List;

/**
 * Loads the saved simulation solutions page by page.
 */
public class SimulationEntryRepository extends BaseMvvmModel {

    private static final String TAG = SimulationEntryRepository.class.getSimpleName();

    /**
     * Posts the page's solutions, or null when the query fails.
     */
    public void querySimulationTasks(MutableLiveData<List<SimulationTaskResult>> results, int page) {
        QueryWiFiSimulationHistoryRecordParam param = new QueryWiFiSimulationHistoryRecordParam();
        param.setLimit(SimulationKeys.DEFAULT_PAGE_SIZE);
        // Pages are zero-based: with a page size of 10, page 2 asks for records starting at offset
        // 20.
        param.setOffset(page * SimulationKeys.DEFAULT_PAGE_SIZE);
        ModuleFactory.getMaintenanceSDKService().queryWiFiSimulationHistoryRecord(param,
                new Callback<List<SimulationTaskResult>>() {
                    @Override
                    public void handle(List<SimulationTaskResult> result) {
                        // The SDK list is posted as is, so an empty page arrives as an empty list.
                        results.postValue(result);
                    }

                    @Override
                    public void exception(ActionException exception) {
                        Logger.error(TAG, "queryWiFiSimulationHistoryRecord failed", exception);
                        // Null rather than an empty list, so observers can tell a failed query
                        // from a page with no records.
                        results.postValue(null);
                    }
                });
    }
}
