/*
 * Holds the relative REST paths used to query and configure the camera device, and builds a simple
 * loading dialog. The paths are plain constants with no host; several end in '=' so the caller
 * appends a value, and several fix ChannelId to 101. The class keeps no state: the private
 * constructor and getInstance only hand out one shared empty instance, and createLoadingDialog is
 * static and needs no instance.
 */
package com.huawei.sdc.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.sdc.R;

public class RestUtil {
    private static final RestUtil SINGLETON = new RestUtil();

    public static final String CAPABILITY_URL = "/SDCAPI/V2.0/IspIaas/Capability";
    public static final String ZOOM_VALUE_URL = "/SDCAPI/V1.0/IspIaas/Af/Status?ChannelId=101";
    public static final String PTZ_CAPABILITY_URL = "/SDCAPI/V1.0/PtzIaas/Capability";
    public static final String PTZ_CONTROL_URL = "/SDCAPI/V1.0/Ptz/PTZCtrl?ChannelId=101";
    /**
     * Ends in UUID= so the caller appends the identifier, as in CAMERA_DEGREE_URL + uuid;
     * CLOUD_CONFIG_28181_URL and SDK_REGISTER_STATUS_URL likewise need their query value appended.
     */
    public static final String CAMERA_DEGREE_URL = "/SDCAPI/V1.0/Ptz/CameraDegree?UUID=";
    public static final String ACTIVATE_STATUS_URL = "/SDCAPI/V1.0/AuthIaas/ActivaionStatus";
    public static final String CHANNEL_QUERY_URL = "/SDCAPI/V1.0/CnsPaas/ChnQury";
    public static final String PLATFORM_ONLINE_STATUS_URL = "/SDCAPI/V1.0/Gbt28181/Status";
    public static final String DEVICE_CAPABILITY_URL = "/SDCAPI/V1.0/MiscIaas/Capability";
    public static final String REBOOT_SDC_URL = "/SDCAPI/V1.0/System/Reboot";
    public static final String CLOUD_CONFIG_28181_URL = "/SDCAPI/V1.0/Gbt28181/PlatformParam?ServerType=";
    public static final String SET_DEVICE_NAME_URL = "/SDCAPI/V1.0/System/DeviceName";
    public static final String VIDEO_CAPABILITY_URL = "/SDCAPI/V1.0/VideoIaas/Channels/Capability?ChannelId=101";
    public static final String DEVICE_BASIC_INFO_URL = "/SDCAPI/V1.0/MiscIaas/System?ChannelId=101";
    public static final String OSD_CAPABILITY_URL = "/SDCAPI/V1.0/OsdIaas/Capability";
    public static final String OSD_CONFIG_URL = "/SDCAPI/V1.0/OsdIaas/Channels/Osd?ChannelId=101";
    public static final String CLOUD_SERVICE_URL = "/SDCAPI/V1.0/JVSDK/EnableStatus";
    public static final String HW_SDK_CONFIG_URL = "/SDCAPI/V1.0/Sdk/Configuration?InterfaceIndex=0";
    public static final String VIDEO_CONFIG_URL = "/SDCAPI/V1.0/VideoIaas/ChannelsCfg?ChannelId=101";
    public static final String SDK_REGISTER_STATUS_URL = "/SDCAPI/V1.0/Sdk/RegisterStatus?accessType=";

    private RestUtil() {
    }

    public static Dialog createLoadingDialog(Context context, String msg) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with a null parent, so the layout file's root layout params are dropped; this
        // is why explicit MATCH_PARENT params are passed to setContentView below.
        View v = inflater.inflate(R.layout.dialog_progress_no_deal, null);
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);
        TextView tipTextView = (TextView) v.findViewById(R.id.tipTextView);
        tipTextView.setText(msg);
        Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);
        // Cancelable lets the back key dismiss it. The dialog is returned unshown, so the caller
        // must call show() and later dismiss().
        loadingDialog.setCancelable(true);
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        return loadingDialog;
    }

    public static RestUtil getInstance() {
        return SINGLETON;
    }
}
