/*
 * Checks the activation state of a batch of devices, and also relays device names to a registered
 * listener. getDeviceStatus copies the input into the static result list and sets count to its
 * size. For each device it then points the shared SdcService at that device's IP and MAC and
 * starts an asynchronous activation query. Every reply, success or failure, updates its device and
 * calls handleCount, which decrements count and delivers the whole list once count reaches zero.
 * Because result and count are static, only one batch can be in flight; a new call replaces both.
 */
package com.huawei.sdc.utils;

import com.blankj.utilcode.util.GsonUtils;
import com.huawei.sdc.bean.RActivateStatusRespBean;
import com.huawei.sdc.common.network.ActionException;
import com.huawei.sdc.common.network.Callback;
import com.huawei.sdc.service.impl.SdcService;

import java.util.ArrayList;
import java.util.List;

public class SDCDiscUtils {
    /**
     * Holds the same DeviceStatus objects the caller passed in, so the caller's objects are
     * updated in place.
     */
    private static List<DeviceStatus> result;
    private static int count;
    public static SDCDiscSyncDeviceNameCallback syncDeviceNameCallback;

    /**
     * 给wefttr返回设备名称
     *
     * @param mac        设备mac
     * @param deviceName 设备名称
     */
    public static void doSyncDeviceNameCallback(String mac, String deviceName) {
        // With no listener registered, the name is logged as not sent and dropped.
        if (syncDeviceNameCallback == null) {
            MyLogUtils.processLog("sync device name not init ed");
            return;
        }
        syncDeviceNameCallback.handle(mac, deviceName);
        MyLogUtils.processLog("device name has returned to wefttr, " + mac + " " + deviceName);
    }

    /**
     * 获取设备激活状态
     */
    public static void getDeviceStatus(List<DeviceStatus> devices, SDCDiscCallback<List<DeviceStatus>> call) {
        // Called even for null input, so GsonUtils.toJson must handle null.
        MyLogUtils.processLog("start get device status, input: " + GsonUtils.toJson(devices));
        if (devices == null || devices.isEmpty()) {
            count = 0;
            MyLogUtils.processLog("input empty");
            // An empty or null input is answered at once with a new empty list, without any
            // request.
            call.handle(new ArrayList<>());
            return;
        }
        result = new ArrayList<>(devices);
        count = result.size();
        for (DeviceStatus device : result) {
            // Set right before each request is started, so the SdcService IP and MAC change for
            // every device in turn.
            setDeviceIpMac(device);
            getActivateStatus(device, call);
        }
    }

    private static void getActivateStatus(DeviceStatus device, SDCDiscCallback<List<DeviceStatus>> call) {
        SdcService.getInstance().getActivateStatus(new Callback<RActivateStatusRespBean>() {
            @Override
            public void exception(ActionException e) {
                MyLogUtils.processLog("getDeviceStatus--getActivateStatus, ip: " + device.getIp() + ", e:" + e.getMessage());
                setErrInfo(device, e);
                handleCount(call);
            }

            @Override
            public void handle(RActivateStatusRespBean response) {
                MyLogUtils.processLog("getDeviceStatus--getActivateStatus, ip: " + device.getIp() + ", response:" + GsonUtils.toJson(response));
                // Only status 1 marks the device activated; any other value leaves activated as it
                // was and leaves statusCode untouched.
                if (response.getStatus() == 1) {
                    device.setActivated(true);
                }
                handleCount(call);
            }
        });
    }

    private static void handleCount(SDCDiscCallback<List<DeviceStatus>> call) {
        count--;
        // Example with three devices: count goes 3, 2, 1, 0 and the callback fires on the third
        // reply, whatever order the replies arrive in and whether or not they fail.
        if (count <= 0) {
            MyLogUtils.processLog("end get device status, output: " + GsonUtils.toJson(result));
            call.handle(result);
        }
    }

    private static void setErrInfo(DeviceStatus device, ActionException e) {
        if (e.getRestResponse() == null || e.getRestResponse().getResponseStatus() == null) {
            // Without a response status the code falls back to the exception's error code; a TLS
            // failure carries its message there instead of a number.
            device.setStatusCode(CommonUtil.stringToInt(e.getErrorCode(), -1));
        } else {
            // When the device answered with a response status, its status code is kept instead of
            // the exception's error code, which is read with -1 as the fallback.
            device.setStatusCode(e.getRestResponse().getResponseStatus().getStatusCode());
        }
    }

    private static void setDeviceIpMac(DeviceStatus device) {
        SdcService.getInstance().setDeviceIp(device.getIp());
        SdcService.getInstance().setDeviceMac(device.getMac());
    }

    public static void setSyncDeviceNameCallback(SDCDiscSyncDeviceNameCallback callback) {
        SDCDiscUtils.syncDeviceNameCallback = callback;
    }

    public interface SDCDiscCallback<T> {
        void handle(T t);
    }

    public interface SDCDiscSyncDeviceNameCallback {
        void handle(String mac, String deviceName);
    }

    /**
     * Input and output record for one device: the caller fills ip and mac, and getDeviceStatus
     * fills activated or statusCode.
     */
    public static class DeviceStatus {
        private String ip;
        private String mac;
        private int statusCode;
        private boolean activated;
        private boolean cloudConfigured;

        public String getIp() {
            return ip;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public String getMac() {
            return mac;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public int getStatusCode() {
            return statusCode;
        }

        public void setStatusCode(int statusCode) {
            this.statusCode = statusCode;
        }

        public boolean isActivated() {
            return activated;
        }

        public void setActivated(boolean activated) {
            this.activated = activated;
        }

        public boolean isCloudConfigured() {
            return cloudConfigured;
        }

        public void setCloudConfigured(boolean cloudConfigured) {
            this.cloudConfigured = cloudConfigured;
        }
    }
}
