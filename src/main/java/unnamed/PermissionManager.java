/*
 * Singleton that checks and requests Android runtime permissions in groups (location, camera,
 * storage), showing an explanation dialog before the first request of each group. The grouped
 * request methods call accept at once when the permissions are already granted. Otherwise they
 * check a preference flag, set it and show the dialog the first time, then call
 * requestPermissionTypes or requestPermissionTypeChecked. Those store the callback in
 * pendingCallback and pass the permission names to PermissionRequester with this object as
 * listener. The host activity must forward its permission results through handlePermissionsResult
 * or onPermissionsResult so that accept(int) or refused(int) reach the stored callback.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.huawei.netopen.homenetwork.common.utils.DialogHelper;
import com.huawei.netopen.homenetwork.common.utils.SettingsUtil;
import com.huawei.netopen.homenetwork.common.view.CommonDialog;
import com.huawei.sdc.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PermissionManager implements PermissionResultListener {
    /**
     * 位置权限
     */
    public static final int LOCATION_TYPE = 0;

    /**
     * 相机权限
     */
    public static final int CAMERA_TYPE = 1;

    /**
     * 存储权限
     */
    public static final int STORAGE_TYPE = 2;

    /**
     * These keys record that a group's explanation dialog was already shown; each is set to true
     * before its dialog appears, so a dismissed dialog is still not shown again.
     */
    public static final String KEY_NON_FIRST_STORAGE = "NON_FIRST_APPLY_FOR_STORAGE_PERMISSION";

    public static final String KEY_NON_FIRST_LOCATION = "NON_FIRST_APPLY_FOR_LOCATION_PERMISSION";

    public static final String KEY_NON_FIRST_CAMERA_AND_STORAGE = "NON_FIRST_APPLY_FOR_CAMERA_AND_STORAGE_PERMISSION";

    /**
     * requestAfterNotice uses this key for both the camera-plus-location and the camera-only
     * request, so one dialog covers both.
     */
    public static final String KEY_NON_FIRST_CAMERA_AND_LOCATION = "NON_FIRST_APPLY_FOR_CAMERA_AND_LOCATION_PERMISSION";

    public static final String KEY_NON_FIRST_CAMERA = "NON_FIRST_APPLY_FOR_CAMERA_PERMISSION";

    /**
     * Eagerly created single instance; all callers share it and its pendingCallback.
     */
    private static final PermissionManager INSTANCE = new PermissionManager();

    /**
     * Callback of the most recent request; a newer request replaces it, so only the latest caller
     * receives the result from accept(int) or refused(int).
     */
    private PermissionCallback pendingCallback;

    private PermissionManager() {
    }

    public static PermissionManager getInstance() {
        return INSTANCE;
    }

    /**
     * 判断系统版本，获得位置权限
     */
    public void requestLocation(Activity activity, PermissionCallback callback) {
        // Both coarse and fine location must already be granted to skip the request.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            callback.accept();
            return;
        }
        // Later calls request directly; the first call sets the flag and requests only after the
        // user confirms the dialog.
        if (PreferenceStore.getBooleanFlag(KEY_NON_FIRST_LOCATION)) {
            // againNotice is false here, unlike requestPermissionType, which passes true; the
            // value is handed on to PermissionRequester.request.
            requestPermissionTypeChecked(activity, LOCATION_TYPE, false, callback);
        } else {
            PreferenceStore.saveBoolean(KEY_NON_FIRST_LOCATION, true);
            DialogHelper.showDialogNow(activity, activity.getString(R.string.notice),
                    activity.getString(com.huawei.wefttr.assistant.R.string.apply_for_location_permission),
                    activity.getString(com.huawei.wefttr.assistant.R.string.agree),
                    new CommonDialog.ButtonListener() {
                        @Override
                        public void confirm() {
                            requestPermissionTypeChecked(activity, LOCATION_TYPE, false, callback);
                        }
                    });
        }
    }

    /**
     * 判断系统版本，获得相机和位置权限
     */
    public void requestCameraAndLocation(Activity activity, PermissionCallback callback) {
        // On Android O and later, camera and both location permissions are needed; on earlier
        // versions only the camera is checked and requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                callback.accept();
            } else {
                requestAfterNotice(activity, new int[]{PermissionManager.LOCATION_TYPE, PermissionManager.CAMERA_TYPE}, callback);
            }
        } else if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            callback.accept();
        } else {
            requestAfterNotice(activity, new int[]{PermissionManager.CAMERA_TYPE}, callback);
        }
    }

    private void requestAfterNotice(Activity activity, int[] requestType, PermissionCallback callback) {
        // Same first-time dialog pattern as requestLocation, keyed on
        // KEY_NON_FIRST_CAMERA_AND_LOCATION whatever requestType holds.
        if (PreferenceStore.getBooleanFlag(KEY_NON_FIRST_CAMERA_AND_LOCATION)) {
            requestPermissionTypes(activity, requestType, callback);
        } else {
            PreferenceStore.saveBoolean(KEY_NON_FIRST_CAMERA_AND_LOCATION, true);
            DialogHelper.showDialogNow(activity, activity.getString(R.string.notice),
                    activity.getString(com.huawei.wefttr.assistant.R.string.apply_for_location_camera_permission),
                    activity.getString(com.huawei.wefttr.assistant.R.string.agree),
                    new CommonDialog.ButtonListener() {
                        @Override
                        public void confirm() {
                            requestPermissionTypes(activity, requestType, callback);
                        }
                    });
        }
    }

    /**
     * 获得相机权限
     */
    public void requestCamera(Activity activity, PermissionCallback callback) {
        // Checks CAMERA only; when it is granted the callback runs immediately and no dialog or
        // request follows.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            callback.accept();
            return;
        }
        if (PreferenceStore.getBooleanFlag(KEY_NON_FIRST_CAMERA)) {
            requestPermissionTypes(activity, new int[]{CAMERA_TYPE}, callback);
        } else {
            PreferenceStore.saveBoolean(KEY_NON_FIRST_CAMERA, true);
            DialogHelper.showDialogNow(activity, activity.getString(R.string.notice),
                    activity.getString(com.huawei.wefttr.assistant.R.string.apply_for_camera_permission),
                    activity.getString(com.huawei.wefttr.assistant.R.string.agree),
                    new CommonDialog.ButtonListener() {
                        @Override
                        public void confirm() {
                            requestPermissionTypes(activity, new int[]{CAMERA_TYPE}, callback);
                        }
                    });
        }
    }

    /**
     * 获得存储权限
     */
    public void requestStorage(Activity activity, PermissionCallback callback) {
        // Skips the request only when READ_EXTERNAL_STORAGE is granted; the permissions actually
        // requested come from toPermissionNames and vary with SDK level.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            callback.accept();
            return;
        }
        if (PreferenceStore.getBooleanFlag(KEY_NON_FIRST_STORAGE)) {
            requestPermissionTypes(activity, new int[]{STORAGE_TYPE}, callback);
        } else {
            PreferenceStore.saveBoolean(KEY_NON_FIRST_STORAGE, true);
            DialogHelper.showDialogNow(activity, activity.getString(R.string.notice),
                    activity.getString(com.huawei.wefttr.assistant.R.string.apply_for_storage_permission),
                    activity.getString(com.huawei.wefttr.assistant.R.string.agree),
                    new CommonDialog.ButtonListener() {
                        @Override
                        public void confirm() {
                            requestPermissionTypes(activity, new int[]{STORAGE_TYPE}, callback);
                        }
                    });
        }
    }

    /**
     * Takes an EmptyPermissionListener, whose accept and refused do nothing unless overridden;
     * storage is listed before camera in the request.
     */
    public void requestCameraAndStorage(Activity activity, EmptyPermissionListener callback) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            callback.accept();
            return;
        }
        if (PreferenceStore.getBooleanFlag(KEY_NON_FIRST_CAMERA_AND_STORAGE)) {
            requestPermissionTypes(activity, new int[]{STORAGE_TYPE, CAMERA_TYPE}, callback);
        } else {
            PreferenceStore.saveBoolean(KEY_NON_FIRST_CAMERA_AND_STORAGE, true);
            DialogHelper.showDialogNow(activity, activity.getString(R.string.notice),
                    activity.getString(com.huawei.wefttr.assistant.R.string.apply_for_storage_camera_permission),
                    activity.getString(com.huawei.wefttr.assistant.R.string.agree),
                    new CommonDialog.ButtonListener() {
                        @Override
                        public void confirm() {
                            requestPermissionTypes(activity, new int[]{STORAGE_TYPE, CAMERA_TYPE}, callback);
                        }
                    });
        }
    }

    /**
     * No-op PermissionCallback that callers can subclass to override only the outcome they need.
     */
    public static class EmptyPermissionListener implements PermissionCallback {
        @Override
        public void accept() {
            // No implementation required.
        }

        @Override
        public void refused() {
            // No implementation required.
        }
    }

    /**
     * Receives the outcome of a request: accept when the permissions are granted or already held,
     * refused when the listener reports refusal.
     */
    public interface PermissionCallback {
        void accept();

        void refused();
    }

    /**
     * Called by PermissionRequester through the listener; the int argument is ignored and the
     * stored pendingCallback is notified.
     */
    @Override
    public void accept(int i) {
        pendingCallback.accept();
    }

    @Override
    public void refused(int i) {
        pendingCallback.refused();
    }

    /**
     * Single-type request that passes true as againNotice and skips both the granted check and the
     * first-time dialog.
     */
    public void requestPermissionType(Activity activity, int permissionType, PermissionCallback callback) {
        this.requestPermissionTypeChecked(activity, permissionType, true, callback);
    }

    /**
     * 判断系统版本，校验权限
     */
    public void requestPermissionTypeChecked(Activity activity, int permissionType, boolean againNotice, PermissionCallback callback) {
        // Stored before the SDK check so results routed through this listener reach this caller.
        pendingCallback = callback;

        // Below API 23 the permission is granted at install time, so no request is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // One type becomes its permission names, e.g. LOCATION_TYPE yields coarse and fine
            // location.
            PermissionRequester.with(activity).permissions(toPermissionNames(new int[]{permissionType})).listener(this).request(againNotice);
        } else {
            // Below M the callback is accepted at once, without PermissionRequester.
            callback.accept();
        }
    }

    /**
     * Unlike requestPermissionTypeChecked, there is no SDK version check here, and againNotice is
     * always false.
     */
    public void requestPermissionTypes(Activity activity, int[] permissionTypes, PermissionCallback callback) {
        pendingCallback = callback;
        PermissionRequester.with(activity).permissions(toPermissionNames(permissionTypes)).listener(this).request(false);
    }

    /**
     * Expands type codes into manifest permission names in order, e.g. {LOCATION_TYPE,
     * CAMERA_TYPE} gives ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION, CAMERA. Unknown codes add
     * nothing, repeated codes add repeated names, and an empty array gives an empty result.
     */
    private String[] toPermissionNames(int[] permissionTypes) {
        List<String> permissions = new ArrayList<>();
        for (int permissionType : permissionTypes) {
            if (permissionType == LOCATION_TYPE) {
                permissions.addAll(Arrays.asList(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION));
            } else if (permissionType == CAMERA_TYPE) {
                permissions.add(Manifest.permission.CAMERA);
            } else if (permissionType == STORAGE_TYPE) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // Android 13及以上版本申请读取用户媒体图片和视频的权限
                    permissions.addAll(Arrays.asList(
                            Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.READ_MEDIA_VIDEO));
                } else {
                    // Android 13以下版本申请读写权限
                    permissions.addAll(Arrays.asList(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE));
                }
            }
        }
        return permissions.toArray(new String[0]);
    }

    /**
     * The activity forwards its permission results here; passing this as listener routes them to
     * accept(int) or refused(int) and so to pendingCallback.
     */
    public void handlePermissionsResult(int requestCode, @androidx.annotation.NonNull String[] permissions, Activity activity) {
        PermissionRequester.handlePermissionsResult(activity, requestCode, permissions, this);
    }

    /**
     * Same routing as handlePermissionsResult, but through
     * PermissionRequester.onPermissionsResult.
     */
    public void onPermissionsResult(int requestCode, @androidx.annotation.NonNull String[] permissions, Activity activity) {
        PermissionRequester.onPermissionsResult(activity, requestCode, permissions, this);
    }

    /**
     * 未开启时提示用户前往系统设置页
     */
    public void requestSpecialPermission(Activity activity) {
        // Acts only on Android P and later, and only when SettingsUtil.isEnabled reports false;
        // confirming the dialog calls SettingsUtil.openSettings with 49.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (!SettingsUtil.isEnabled(activity)) {
                DialogHelper.showOpenGpsDialog(activity, new CommonDialog.ButtonListener() {
                    @Override
                    public void confirm() {
                        SettingsUtil.openSettings(activity, 49);
                    }
                });
            }
        }
    }

}
