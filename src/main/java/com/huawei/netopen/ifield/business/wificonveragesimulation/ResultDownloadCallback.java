/*
 * Handles the outcome of downloading one finished simulation task's result and opens the
 * simulation screen through the entry activity. For items whose house type is the upload type, it
 * first queries the house model with the manual file type and passes its manual house data on. For
 * any other type, or if that second query fails, it passes an empty string instead. If the
 * download itself fails, it dismisses the loading screen, logs the error and shows a failure
 * toast.
 */
package com.huawei.netopen.ifield.business.wificonveragesimulation;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.homenetwork.common.utils.SingleToastUtils;
import com.huawei.netopen.ifield.business.wificonveragesimulation.entity.SimulationTaskResultRecyclerItem;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.HouseData;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.HouseType;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.QueryHouseModelParam;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.SimulationResult;
import com.huawei.wefttr.assistant.R;

import com.huawei.netopen.common.util.Logger;

class ResultDownloadCallback implements Callback<SimulationResult> {
    /**
     * The entry activity supplies both the screen to open and the context for the toast.
     */
    final SimulationEntryActivity activity;
    /**
     * Supplies the task's house type and house id.
     */
    final SimulationTaskResultRecyclerItem item;

    ResultDownloadCallback(SimulationEntryActivity activity, SimulationTaskResultRecyclerItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void handle(final SimulationResult simulationResult) {
        // The item's house type is a string, so it is compared with the enum's value rather than
        // with the enum itself.
        if (HouseType.UPLOAD.getValue().equals(item.getHouseType())) {
            // upload house type should download house file too
            QueryHouseModelParam param = new QueryHouseModelParam();
            param.setHouseId(item.getHouseUid());
            param.setHouseType(HouseType.UPLOAD);
            param.setFileType(QueryHouseModelParam.FileType.MANUAL);
            ModuleFactory.getMaintenanceSDKService().queryHouseModel(param, new Callback<HouseData>() {
                @Override
                public void handle(HouseData houseData) {
                    // The downloaded result is passed on with the server's manual house data as
                    // the custom model string.
                    activity.openSimulation(item, simulationResult, houseData.getManualHouseData());
                }

                @Override
                public void exception(ActionException e) {
                    Logger.error(SimulationEntryActivity.TAG, "failed to obtain custom house model:%s", e.toString());
                    // A failed model query does not stop the flow; the simulation still opens,
                    // with an empty model string.
                    activity.openSimulation(item, simulationResult, "");
                }
            });
        } else {
            activity.openSimulation(item, simulationResult, "");
        }

    }

    @Override
    public void exception(ActionException e) {
        // This is the only path here that hides the loading screen shown before the download
        // started.
        activity.dismissWaitingScreen();
        Logger.error(SimulationEntryActivity.TAG, "failed to downloadWiFiSimulationResult", e);
        SingleToastUtils.showToast(activity.getBaseContext(), activity.getString(R.string.download_solution_result_fail));
    }
}
