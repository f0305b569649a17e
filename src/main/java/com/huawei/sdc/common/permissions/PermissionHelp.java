/*
 * Collects a target Activity or Fragment, a permission array, a request code and a callback, then
 * request() reports success, reports refusal or asks the system for the denied permissions. The
 * time a permission was last prompted is stored in SharedPrefUtils under the permission's name;
 * with checkDuration set, a permission is asked again only once 48 hours have passed. The static
 * onRequestPermissionResult handles the system's answer: if everything is granted it calls accept,
 * otherwise it shows a dialog for permissions the system will no longer explain, and confirming
 * that dialog calls refused.
 */
package com.huawei.sdc.common.permissions;

import android.Manifest;
import android.app.Activity;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.huawei.sdc.R;
import com.huawei.sdc.common.view.AppCommonDialog;
import com.huawei.sdc.utils.DialogUtil;
import com.huawei.sdc.utils.SharedPrefUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * 权限帮助类
 */
public final class PermissionHelp {
    /**
     * 存储用户不再检查的权限的有效时间为2天
     */
    private static final long PERMISSION_DIALOG_DURATION = 1000 * 60 * 60 * 48;

    /**
     * 需要进行检测的权限数组
     */
    private String[] mRequestPermissions;

    /**
     * 标识权限申请的请求码
     */
    private int mRequestCode;

    /**
     * Optional on the request() path, where it is null-checked before use.
     */
    private IPermissionResult mCallBack;

    /**
     * Must be an Activity or a Fragment, because PermissionUtils.getActivityContext casts it to
     * one of the two.
     */
    private final Object mTarget;

    private void executeSuccess() {
        if (mCallBack != null) {
            mCallBack.accept(mRequestCode);
        }
    }

    /**
     * Both location permissions map to one label, and the Set drops the repeat, so a fine and
     * coarse pair shows one name. Permissions without a case, such as WRITE_EXTERNAL_STORAGE, add
     * nothing.
     */
    private static Set<String> getPermissionString(Activity activity, List<String> permissions) {
        Set<String> permissionStrings = new HashSet<>();
        for (String permission : permissions) {
            switch (permission) {
                case Manifest.permission.ACCESS_FINE_LOCATION:
                case Manifest.permission.ACCESS_COARSE_LOCATION:
                    permissionStrings.add(activity.getString(R.string.permission_location));
                    break;
                case Manifest.permission.CAMERA:
                    permissionStrings.add(activity.getString(R.string.permission_camera));
                    break;
                case Manifest.permission.READ_EXTERNAL_STORAGE:
                    permissionStrings.add(activity.getString(R.string.permission_storage));
                    break;
                default:
                    break;
            }
        }
        return permissionStrings;
    }

    /**
     * callBack is used without a null check. If every denied permission can still show a
     * rationale, no callback fires at all.
     */
    public static void onRequestPermissionResult(Object target, int requestCode, String[] permissions,
        IPermissionResult callBack) {
        List<String> notAcceptPermission = PermissionUtils.getDeniedPermissions(target, permissions);
        if (notAcceptPermission.isEmpty()) {
            callBack.accept(requestCode);
        } else {
            final List<String> permissionList = new ArrayList<>();
            for (String permission : notAcceptPermission) {
                // A false result for a denied permission means the system will not explain it
                // again, as happens after the user chose not to be asked again.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(PermissionUtils.getActivityContext(target), permission)) {
                    permissionList.add(permission);
                }
            }
            if (!permissionList.isEmpty()) {
                showPermissionDialog(target, requestCode, permissionList, callBack);
            }
        }
    }

    private static void showPermissionDialog(Object target, final int code, final List<String> permissionState,
        final IPermissionResult callBack) {
        Activity activityContext = PermissionUtils.getActivityContext(target);
        // The labels come from a HashSet, so they can appear in any order.
        final List<String> noPermissionList = new ArrayList<>(getPermissionString(activityContext, permissionState));
        // When none of the permissions has a label, for example only WRITE_EXTERNAL_STORAGE was
        // denied, the method returns without calling refused.
        if (noPermissionList.isEmpty()) {
            return;
        }
        // List.toString gives "[a, b]", and the substring strips the brackets, leaving "a, b" for
        // the format placeholder.
        final String tipStr = String.format(Locale.ENGLISH,activityContext.getString(R.string.no_permission_tip),
            noPermissionList.toString().substring(1, noPermissionList.toString().length() - 1));
        final String ok = activityContext.getString(R.string.tip_knowit);
        DialogUtil.showDialogWithoutNegative(PermissionUtils.getActivityContext(target), null, tipStr, ok,
            new AppCommonDialog.OnClickResultCallback() {
                @Override
                public void confirm() {
                    callBack.refused(code);
                }

                // Cancelling the dialog reports nothing to the callback.
                @Override
                public void cancel() {
                }
            });
    }

    /**
     * 构造方法
     *
     * @param target activity或fragment
     */
    private PermissionHelp(Object target) {
        mTarget = target;
    }

    /**
     * 设置权限请求码
     *
     */
    public PermissionHelp requestCode(int requestCode) {
        this.mRequestCode = requestCode;
        return this;
    }

    public PermissionHelp addCallBack(IPermissionResult pRississionResult) {
        this.mCallBack = pRississionResult;
        return this;
    }

    /**
     * 设置权限
     */
    public PermissionHelp requestPermissions(String[] requestPermissions) {
        if (requestPermissions != null) {
            // Cloning means later writes to the caller's array do not change this request.
            this.mRequestPermissions = requestPermissions.clone();
        } else {
            this.mRequestPermissions = null;
        }
        return this;
    }

    /**
     * Returns the permissions last prompted more than 48 hours ago and stamps each of them with
     * the current time. A permission prompted 50 hours ago is returned and re-stamped; one
     * prompted 10 hours ago is skipped and keeps its old time.
     */
    private List<String> checkDuration(List<String> permissionList) {
        List<String> glanceList = new ArrayList<>();
        for (String permission : permissionList) {
            if (System.currentTimeMillis() - SharedPrefUtils.getInstance().getLong(permission) >
                    PERMISSION_DIALOG_DURATION) {
                SharedPrefUtils.getInstance().setLong(permission, System.currentTimeMillis());
                glanceList.add(permission);
            }
        }
        return glanceList;
    }

    /**
     * Stamps every permission with the current time, so a later request(true) within 48 hours
     * skips them.
     */
    private void refreshPermission(List<String> permissionList) {
        for (String permission : permissionList) {
            SharedPrefUtils.getInstance().setLong(permission, System.currentTimeMillis());
        }
    }

    /**
     * 初始化对象，fragment用做参数的构造方法
     *
     * @param pFragment fragment
     */
    public static PermissionHelp with(Fragment pFragment) {
        return new PermissionHelp(pFragment);
    }

    public static PermissionHelp with(Activity activity) {
        return new PermissionHelp(activity);
    }

    public void request(boolean checkDuration) {
        List<String> unAccept = PermissionUtils.getDeniedPermissions(mTarget, mRequestPermissions);
        if (unAccept.isEmpty()) {
            executeSuccess();
        } else {
            // With checkDuration, the system prompt is skipped and refused is reported only when
            // every denied permission was prompted within the last 48 hours.
            if (checkDuration) {
                List<String> glanceList = checkDuration(unAccept);
                if (glanceList.isEmpty()) {
                    if (mCallBack != null) {
                        mCallBack.refused(mRequestCode);
                    }
                } else {
                    // The whole denied list is requested, including permissions whose 48-hour
                    // window has not yet passed.
                    ActivityCompat.requestPermissions(PermissionUtils.getActivityContext(mTarget), unAccept.toArray(new String[0]), mRequestCode);
                }
            } else {
                refreshPermission(unAccept);
                ActivityCompat.requestPermissions(PermissionUtils.getActivityContext(mTarget), unAccept.toArray(new String[0]), mRequestCode);
            }
        }
    }
}
