/*
 * Sends three NAS commands to a device through the transmission URL and turns each reply into a
 * callback result. The three request methods follow the same steps: check the device ID, build a
 * JSON command with the injected CmdWrapper, wrap it in a POST Request tagged with the device ID,
 * attach a success listener that maps the reply, and pass it to sendRequest. The only state used
 * is the command builder and the base-class cache that supplies the URL, so calls are independent
 * and need no order.
 */
package com.huawei.netopen.mobile.sdk.impl.service.nas;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.CommonUtil;
import com.huawei.netopen.common.util.FastJsonAdapter;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.impl.service.controller.ControllerDelegateService;
import com.huawei.netopen.mobile.sdk.network.Request;
import com.huawei.netopen.mobile.sdk.network.SuccessListener;
import com.huawei.netopen.mobile.sdk.service.nas.INasStorageService;
import com.huawei.netopen.mobile.sdk.service.nas.pojo.StorageDeviceInfo;
import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper;

import java.util.List;

import lombok.NonNull;
import lombok.RequiredArgsConstructor;

import unnamed.Checked;
import unnamed.ExceptionHandledAnnotation;
import javax.inject.Inject;

@RequiredArgsConstructor(onConstructor_ = @Inject)
public class NasStorageService extends ControllerDelegateService implements INasStorageService {

    private static final String TAG = NasStorageService.class.getName();

    /**
     * Response key whose int value reports storage presence; read only in getDevStorageStatus.
     */
    private static final String KEY_STORAGE_STATUS = "Result";

    /**
     * Only this exact value of Result means a storage device is attached; any other number maps to
     * false.
     */
    private static final int HAS_STORAGE_DEVICE_FLAG = 1;

    @NonNull
    private final CmdWrapper cmdWrapper;

    @Override
    public String getName() {
        return TAG;
    }

    @Override
    public String getDescription() {
        return "Nas Storage Service";
    }

    /**
     * Queries whether the device has a storage device attached.
     *
     * @param deviceId device ID
     * @param callback receives true if a storage device is present
     */
    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void getDevStorageStatus(final String deviceId, final Callback<Boolean> callback) {
        // An empty device ID fails fast with code "-5" and returns, so no command or request is
        // built.
        if (CommonUtil.isParamsEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        JSONObject jsonObject = cmdWrapper.getCommand("GET_DEVICE_STORAGE_STATUS", deviceId);

        Request<Boolean> request = new Request<>(this, Request.Method.POST, getMobileSDKInitialCache()
                .getTransmissionUrl(), jsonObject, callback).addDeviceId(deviceId);
        // Maps the reply to a boolean: {"Result":1} yields true, while {"Result":0} or
        // {"Result":2} yields false.
        request.setResponseListener((SuccessListener) returnObj -> {
            int status = returnObj.getIntValue(KEY_STORAGE_STATUS);
            callback.handle(status == HAS_STORAGE_DEVICE_FLAG);
        });
        // The listener is attached before sending, so the reply goes through the mapping above.
        sendRequest(request);
    }

    /**
     * 获取NAS SSD信息
     *
     * @param deviceId 设备ID
     * @param callback 回调接口
     */
    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void getNasSsdStatus(String deviceId, Callback<List<StorageDeviceInfo>> callback) {
        if (CommonUtil.isParamsEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        JSONObject jsonObject = cmdWrapper.getCommand("GET_NAS_SSD_STATUS", deviceId);

        Request<List<StorageDeviceInfo>> request = new Request<>(this, Request.Method.POST, getMobileSDKInitialCache()
                .getTransmissionUrl(), jsonObject, callback).addDeviceId(deviceId);
        request.setResponseListener((SuccessListener) returnObj -> {
            // The List field is read as a JSON string and then parsed into StorageDeviceInfo
            // objects before reaching the callback.
            String jsonList = JsonUtil.optString(returnObj, "List");
            List<StorageDeviceInfo> list = FastJsonAdapter.parseArray(jsonList, StorageDeviceInfo.class);
            callback.handle(list);
        });
        sendRequest(request);
    }

    /**
     * 通知Nas端获取stun端口信息
     *
     * @param deviceId 设备ID
     * @param callback 回调接口
     */
    @ExceptionHandledAnnotation
    @Checked
    @Override
    public void notifyNasStunInfo(String deviceId, Callback<JSONObject> callback) {
        if (CommonUtil.isParamsEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        // Unlike the other two methods, this packet is built by getNasStunInfoPacket instead of
        // getCommand.
        JSONObject jsonObject = cmdWrapper.getNasStunInfoPacket("NOTIFY_STUN_INFO", deviceId);

        Request<JSONObject> request = new Request<>(this, Request.Method.POST, getMobileSDKInitialCache()
                .getTransmissionUrl(), jsonObject, callback).addDeviceId(deviceId);
        // The raw response object goes to the callback unchanged, with no field extraction.
        request.setResponseListener((SuccessListener) callback::handle);
        sendRequest(request);
    }
}
