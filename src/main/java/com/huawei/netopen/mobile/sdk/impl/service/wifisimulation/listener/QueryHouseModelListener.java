/*
 * Receives the string response of a house-model query and turns it into a HouseData for the
 * caller's callback. For the MANUAL file type the raw text is stored as manual house data, unless
 * it starts with the structure CSV header, in which case the callback gets an exception instead.
 * Any other file type is handed to WiFiSimulationHelper.parseHouseData. Errors are logged and
 * passed straight to the callback.
 */
package com.huawei.netopen.mobile.sdk.impl.service.wifisimulation.listener;

import androidx.annotation.NonNull;

import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.impl.service.wifisimulation.WiFiSimulationHelper;
import com.huawei.netopen.mobile.sdk.network.http.Response;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.HouseData;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.QueryHouseModelParam;

/**
 * QueryHouseModelListener
 *
 */
public class QueryHouseModelListener implements Response.Listener<String> {

    private static final String TAG = QueryHouseModelListener.class.getCanonicalName();

    /**
     * The first ten columns of the header that WiFiSimulationServiceWrapper writes at the top of
     * its structure CSV.
     */
    private static final String STRUCTURE_DATA_PREFIX = "id,type,x1,y1,x2,y2,x3,y3,x4,y4";

    private final Callback<HouseData> callback;

    private final QueryHouseModelParam.FileType fileType;

    private final WiFiSimulationHelper helper;

    public QueryHouseModelListener(@NonNull Callback<HouseData> callback,
            @NonNull QueryHouseModelParam.FileType fileType, @NonNull WiFiSimulationHelper helper) {
        this.callback = callback;
        this.fileType = fileType;
        this.helper = helper;
    }

    @Override
    public void onError(ActionException e) {
        Logger.error(TAG, "failed to queryHouseModel", e);
        callback.exception(e);
    }

    @Override
    public void onSuccess(String data) {
        if (QueryHouseModelParam.FileType.MANUAL.equals(fileType)) {
            // A MANUAL query answered with structure CSV is reported through callback.exception
            // with code 999 and never reaches callback.handle.
            if (data.startsWith(STRUCTURE_DATA_PREFIX)) {
                ActionException e = new ActionException("999");
                callback.exception(e);
                return;
            }

            HouseData houseData = new HouseData();
            houseData.setManualHouseData(data);
            callback.handle(houseData);
        } else {
            callback.handle(helper.parseHouseData(data));
        }
    }

}
