/*
 * Declares three NAS operations keyed by device id, each answering through a callback rather than
 * a return value: a Boolean storage status, storage devices with their SSDs, and a raw JSON reply.
 */
package com.huawei.netopen.mobile.sdk.service.nas;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.Service;
import com.huawei.netopen.mobile.sdk.service.nas.pojo.StorageDeviceInfo;

import java.util.List;

public interface INasStorageService extends Service {

    void getDevStorageStatus(String deviceId, Callback<Boolean> callback);

    void getNasSsdStatus(final String deviceId, final Callback<List<StorageDeviceInfo>> callback);

    void notifyNasStunInfo(final String deviceId, final Callback<JSONObject> callback);
}
