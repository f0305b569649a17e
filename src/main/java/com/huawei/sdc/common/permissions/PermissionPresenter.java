/*
 * Singleton that connects callers to PermissionHelp. It turns type codes into Android permission
 * names, stores the caller's PermissionCallback, and passes itself as the IPermissionResult, so
 * results arrive as plain accept or refused calls. It holds only one callback, so a new check
 * replaces the pending one. The Activity must pass its onRequestPermissionsResult here for the
 * answer to a system prompt to reach the callback.
 */
package com.huawei.sdc.common.permissions;

import android.Manifest;
import android.app.Activity;
import android.os.Build;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 权限处理类
 */
public final class PermissionPresenter implements IPermissionResult {
    private static final PermissionPresenter INSTANCE = new PermissionPresenter();

    /**
     * Replaced on every check, and called without a null check in accept and refused, so a check
     * must run before any result arrives.
     */
    private PermissionCallback mPermissionResult;

    /**
     * Type codes read by getTypePermissions; location and storage codes each expand to two
     * permissions.
     */
    public static final int PERMISSION_LOCATION_TYPE = 0;
    public static final int PERMISSION_CAMERA_TYPE = 1;
    public static final int PERMISSION_STORAGE_TYPE = 2;


    /**
     * 用于接收请求结果的回调接口
     */
    public interface PermissionCallback{
        void accept();
        void refused();
    }

    /**
     * 不需要实现的权限回调类
     */
    public static class CommonPermissionCallback implements PermissionCallback{

        @Override
        public void accept() {
        }

        @Override
        public void refused() {
        }
    }

    private PermissionPresenter(){
    }

    public static PermissionPresenter getInstance(){
        return INSTANCE;
    }

    @Override
    public void accept(int requestCode) {
        mPermissionResult.accept();
    }

    @Override
    public void refused(int requestCode) {
        mPermissionResult.refused();
    }

    /**
     * 转换需要检查的权限
     *
     * @param type 需要申请的权限的类型（位置，照相，存储，...）
     * @return 需要检测的权限
     */
    private String[] getTypePermissions(int[] type){
        List<String> permission = new ArrayList<>();
        for (int permissionType : type){
            if (permissionType == PERMISSION_LOCATION_TYPE){
                permission.addAll(Arrays.asList(Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION));
            } else if(permissionType == PERMISSION_CAMERA_TYPE){
                permission.add(Manifest.permission.CAMERA);
            } else if(permissionType == PERMISSION_STORAGE_TYPE){
                permission.addAll(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE));
            }
        }
        return permission.toArray(new String[0]);
    }

    public void checkLocationPermission(final Activity pActivity, int locationType, final PermissionCallback callBack){
        checkLocationPermission(pActivity, locationType, true, callBack);
    }

    public void checkLocationPermission(final Activity pActivity, int locationType, boolean checkDuration,
                                        final PermissionCallback callBack){
        mPermissionResult = callBack;
        // Below API 23 location is reported as accepted without any runtime check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionHelp.with(pActivity)
                    .requestPermissions(getTypePermissions(new int[]{locationType}))
                    .addCallBack(this)
                    .request(checkDuration);
        } else {
            callBack.accept();
        }
    }


    /**
     * Uses request(false), so it always prompts for the denied permissions and refreshes their
     * timestamps, with no check of the SDK version.
     */
    public void checkPermission(final Activity pActivity, final int[] types, final PermissionCallback callBack){
        mPermissionResult = callBack;
        PermissionHelp.with(pActivity)
                .requestPermissions(getTypePermissions(types))
                .addCallBack(this)
                .request(false);
    }

    /**
     * The Activity is the target here; the permissions argument is the array the system returned
     * with this request code.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,Activity pActivity){
        PermissionHelp.onRequestPermissionResult(pActivity, requestCode, permissions, this);
    }
}
