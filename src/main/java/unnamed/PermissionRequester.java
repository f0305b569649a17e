/*
 * request checks which of the given permissions are still denied and either reports success at
 * once or asks the system for only those. handlePermissionsResult checks the grant state again
 * itself instead of reading the grant results, then reports accept or refused, or asks once more.
 * The static pendingAgainNotice carries the againNotice choice from request to the static handler,
 * so all instances share it and only the latest request's setting applies.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions: with(activity).permissions(...).listener(...).request(againNotice).
 * Permissions already granted are not asked again. The activity hands the system's answer to
 * handlePermissionsResult (or onPermissionsResult) from its onRequestPermissionsResult.
 */
public final class PermissionRequester {
    /**
     * Results with any other request code are ignored, so it must not clash with other codes the
     * same activity uses.
     */
    public static final int REQUEST_CODE = 0x5052;

    /**
     * Static because the result handler is static and has no instance; it is cleared before the
     * single repeat, so the second answer is final.
     */
    private static boolean pendingAgainNotice;

    private final Activity activity;

    /**
     * Defaults to empty, so request without permissions(...) reports success right away.
     */
    private String[] permissions = new String[0];

    private PermissionResultListener listener;

    private PermissionRequester(Activity activity) {
        this.activity = activity;
    }

    public static PermissionRequester with(Activity activity) {
        return new PermissionRequester(activity);
    }

    public PermissionRequester permissions(String[] permissions) {
        // Cloned, so later changes to the caller's array do not affect the request.
        this.permissions = permissions.clone();
        return this;
    }

    public PermissionRequester listener(PermissionResultListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * With againNotice, a refusal that the system still lets the app explain is asked once more.
     */
    public void request(boolean againNotice) {
        String[] denied = denied(activity, permissions);
        if (denied.length == 0) {
            // Called synchronously, before request returns; the listener must already be set.
            listener.accept(REQUEST_CODE);
            return;
        }
        pendingAgainNotice = againNotice;
        ActivityCompat.requestPermissions(activity, denied, REQUEST_CODE);
    }

    public static void handlePermissionsResult(Activity activity, int requestCode, String[] permissions,
        PermissionResultListener listener) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        // A cancelled request answers with no permissions and no results: nothing was granted.
        if (permissions.length == 0) {
            listener.refused(requestCode);
            return;
        }
        String[] denied = denied(activity, permissions);
        if (denied.length == 0) {
            listener.accept(requestCode);
            return;
        }
        // Only the first denied permission decides whether to ask again. If the system will not
        // show a rationale for it, the refusal is final.
        if (pendingAgainNotice && ActivityCompat.shouldShowRequestPermissionRationale(activity, denied[0])) {
            pendingAgainNotice = false;
            ActivityCompat.requestPermissions(activity, denied, REQUEST_CODE);
            return;
        }
        listener.refused(requestCode);
    }

    public static void onPermissionsResult(Activity activity, int requestCode, String[] permissions,
        PermissionResultListener listener) {
        handlePermissionsResult(activity, requestCode, permissions, listener);
    }

    /**
     * Keeps the input order. For example, given CAMERA and RECORD_AUDIO with only CAMERA granted,
     * the result is just RECORD_AUDIO; an empty array means all are granted.
     */
    private static String[] denied(Activity activity, String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied.toArray(new String[0]);
    }
}
