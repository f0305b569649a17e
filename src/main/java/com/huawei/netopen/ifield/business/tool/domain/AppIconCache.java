/*
 * Loads an app's icon as a bitmap, keeping a PNG copy in a "cache" folder under the plugin
 * manager's disk directory, with the file named after the icon name. getLocalBitmap only reads
 * that file. fetchBitmap uses the file when it exists. Otherwise it asks the maintenance service
 * for the image, Base64-decodes the first result, writes it to the same path and reads it back
 * from disk for the callback. If the service returns no icon, the save fails or the request
 * throws, the callback is never called.
 */
package com.huawei.netopen.ifield.business.tool.domain;

import android.graphics.Bitmap;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.common.util.Base64Util;
import com.huawei.netopen.common.util.BitmapUtil;
import com.huawei.netopen.homenetwork.common.utils.Callbacks;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.service.app.pojo.AppIcon;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import unnamed.FileSaver;
import com.huawei.netopen.common.util.Logger;

public class AppIconCache {
    private static final String TAG = "d";

    /**
     * Evaluated once when the class is initialised, so every instance shares the directory
     * returned by the plugin manager at that moment.
     */
    private static final String CACHE_DIR = ModuleFactory.getSDKService().getPluginManager().getDiskDir() + File.separator + "cache";

    private String appId;

    private String iconName;

    public AppIconCache(String appId, String iconName) {
        this.appId = appId;
        this.iconName = iconName;
    }

    private String getLocalPath() {
        // For example, iconName "abc" gives CACHE_DIR/abc.png; two apps with the same icon name
        // share one cached file.
        return CACHE_DIR + File.separator + iconName + ".png";
    }

    public Bitmap getLocalBitmap() {
        return BitmapUtil.getLocalBitmap(getLocalPath());
    }

    public void fetchBitmap(Consumer<Bitmap> callback) {
        String localPath = getLocalPath();
        File file = new File(localPath);
        // On a cache hit the callback runs synchronously before fetchBitmap returns; on a miss it
        // runs later, from the service callback.
        if (file.exists()) {
            callback.accept(BitmapUtil.getLocalBitmap(localPath));
            return;
        }
        // The service takes a list of ids, but only one id is sent and only the first returned
        // icon is used.
        List<String> appIdList = new ArrayList(Collections.singletonList(appId));
        ModuleFactory.getMaintenanceSDKService().getAppImage(appIdList, new Callbacks.HandlerCallback<List<AppIcon>>() {
            @Override
            public void handle(List<AppIcon> appIconList) {
                AppIcon appIcon;
                // Returning here means the caller's callback is never invoked for this request.
                if (appIconList == null || appIconList.isEmpty()) {
                    Logger.error(TAG, "getAppImage error,appIcon is null");
                    return;
                } else {
                    appIcon = appIconList.get(0);
                }
                byte[] imageByte = Base64Util.decode(appIcon.getImageString());

                // The name and parent of the target file recombine to localPath, so the bitmap
                // read back afterwards is the one just saved; the callback fires only when the
                // save reports success.
                if (new FileSaver().saveFile(imageByte, file.getName(), file.getParent())) {
                    callback.accept(BitmapUtil.getLocalBitmap(localPath));
                }
            }

            @Override
            public void exception(ActionException e) {
                // Failures are only logged; the callback receives nothing.
                Logger.error(TAG, "getBitmapLocalPath error:%s", e.toString());
            }
        });
    }
}
