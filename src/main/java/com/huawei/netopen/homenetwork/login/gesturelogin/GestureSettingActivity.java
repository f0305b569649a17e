/*
 * Runs the screen where a user draws a new gesture password twice and then saves it.
 * GestureLockLayout reports each stroke through an OnLockResetListener. A stroke that is too
 * short, or a first drawing, gets a hint and a delayed reset; a first drawing that passes over an
 * undrawn grid point is rejected. A matching second drawing is turned into a digit string and
 * sent, with the intent's proof, to the maintenance service. Every delayed reset is posted on the
 * app-wide handler with this activity as token, so onDestroy can remove just those posts.
 */
package com.huawei.netopen.homenetwork.login.gesturelogin;

import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.homenetwork.common.activity.SecureBaseActivity;
import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.homenetwork.common.utils.ErrorCodeUtils;
import com.huawei.netopen.homenetwork.common.utils.SingleToastUtils;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.BaseResult;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.system.gesturepojo.GestureStatusData;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;
import com.huawei.wefttr.assistant.R;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.huawei.netopen.common.util.Logger;
import unnamed.PreferenceStore;

public class GestureSettingActivity extends SecureBaseActivity {
    /**
     * Minimum number of points used when the intent carries no MIN_LENGTH extra.
     */
    protected static final int DEFAULT_MIN_LENGTH = 4;
    /**
     * Keys of intent extras; the proof is passed unchanged to the service, and the minimum length
     * configures the grid and its hint.
     */
    protected static final String PROOF_KEY = "PROOF_STR";
    protected static final String PASSWORD_KEY = "PASSWORD_STR";
    protected static final String MIN_LENGTH_KEY = "MIN_LENGTH";

    // Straight lines through three grid points; the middle entry is the point crossed between the two ends
    private static final int[][] GRID_LINES = {
            {1, 2, 3}, {4, 5, 6}, {7, 8, 9},
            {1, 4, 7}, {2, 5, 8}, {3, 6, 9},
            {1, 5, 9}, {3, 5, 7}
    };

    /**
     * The handler is shared across the app, so everything this screen posts uses the activity as
     * token and onDestroy can cancel only its own work.
     */
    private final Handler handler = BaseApplication.getInstance().getHandler();
    private GestureLockLayout gestureLockLayout;
    private TextView hintText;
    private ImageView successIcon;
    private HwButton finishButton;

    /**
     * Proof taken from the launching intent; it is null if the extra is absent, and savePassword
     * sends it with the new password.
     */
    private String proof;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        initViews();
        bindListeners();

        proof = getIntent().getStringExtra(PROOF_KEY);

        // Swipe-back is turned off only when the base activity supplies a swipe-back layout; the
        // null check covers the case where it does not.
        if (getSwipeBackLayout() != null) {
            getSwipeBackLayout().setEnableGesture(false);
        }
    }

    @Override
    protected void setupStatusBar(int statusBarColorRid, boolean showStatusBar, boolean exitFullScreen) {
        // The caller's color is ignored, so this screen always uses the gray gateway background
        // for its status bar.
        super.setupStatusBar(R.color.bg_gray_gateway, showStatusBar, exitFullScreen);
    }

    private void initViews() {
        ImageView backIcon = findViewById(R.id.iv_top_left);
        ((TextView) findViewById(R.id.iv_top_title)).setText(R.string.gesture_setting_title);
        successIcon = findViewById(R.id.iv_success);
        finishButton = findViewById(R.id.btn_finish);

        backIcon.setOnClickListener(v -> finish());

        gestureLockLayout = findViewById(R.id.l_gesture_view);
        hintText = findViewById(R.id.tv_setting_hint);
        // The minimum stroke length comes from the intent and falls back to 4 points;
        // onLengthError shows the same value to the user.
        gestureLockLayout.setMinCount(getIntent().getIntExtra(MIN_LENGTH_KEY, DEFAULT_MIN_LENGTH));
        // Each grid point is drawn by a new HwLockView created through this factory lambda.
        gestureLockLayout.setLockView(() -> new HwLockView(this));
        gestureLockLayout.setMode(0);
    }

    private void bindListeners() {
        gestureLockLayout.setOnLockResetListener(new GestureLockLayout.OnLockResetListener() {
            @Override
            public void onLengthError(int count, int minCount) {
                // The tip shows the minimum read from the intent, for example "4" when no extra
                // was given, and the point views are reset after 500 ms.
                hintText.setTextColor(getResources().getColor(R.color.viewfinder_laser));
                hintText.setText(String.format(getString(R.string.gesture_pwd_length_tip),
                        String.valueOf(getIntent().getIntExtra(MIN_LENGTH_KEY, DEFAULT_MIN_LENGTH))));
                resetLockViewDelayed(500);
            }

            @Override
            public void onFirstPasswordFinished(List<Integer> passwordList) {
                // Only the first drawing is checked for jumped points; the second drawing only has
                // to equal the first, which the layout reports through isPasswordEquals.
                if (containsSkippedPoint(passwordList)) {
                    hintText.setTextColor(getResources().getColor(R.color.viewfinder_laser));
                    hintText.setText(R.string.gesture_login_set_failed_point_jump);
                    // A rejected first drawing gets resetGesturePassword after 1.5 s. An accepted
                    // one only gets resetLockView after 500 ms, and the hint asks for the pattern
                    // again.
                    handler.postAtTime(() -> gestureLockLayout.resetGesturePassword(),
                            GestureSettingActivity.this, SystemClock.uptimeMillis() + 1500L);
                } else {
                    hintText.setTextColor(getResources().getColor(R.color.result_view));
                    hintText.setText(R.string.gesture_set_again_tip);
                    resetLockViewDelayed(500);
                }
            }

            @Override
            public void onSetPasswordFinished(boolean isPasswordEquals, List<Integer> passwordList) {
                if (isPasswordEquals) {
                    // Matching drawings go straight to savePassword; the grid stops taking touches
                    // only in its success callback.
                    savePassword(passwordList);
                } else {
                    hintText.setTextColor(getResources().getColor(R.color.viewfinder_laser));
                    hintText.setText(R.string.gesture_set_no_match_tip);
                    // On a mismatch, both resetLockView and resetGesturePassword are posted for
                    // the same 1.5 s mark.
                    resetLockViewDelayed(1500);
                    handler.postAtTime(() -> gestureLockLayout.resetGesturePassword(),
                            GestureSettingActivity.this, SystemClock.uptimeMillis() + 1500L);
                }
            }
        });

        finishButton.setOnClickListener(v -> finish());
    }

    private void resetLockViewDelayed(int delayMillis) {
        // postAtTime takes an absolute uptime, so the delay is added to uptimeMillis; the activity
        // token ties the post to the cleanup in onDestroy.
        handler.postAtTime(() -> gestureLockLayout.resetLockView(),
                GestureSettingActivity.this, SystemClock.uptimeMillis() + delayMillis);
    }

    // True when a stroke passes over a grid point that was not drawn before it
    private boolean containsSkippedPoint(List<Integer> passwordList) {
        // The set holds points already passed; the end of each segment is added only when it
        // becomes the start of the next segment.
        Set<Integer> passwordSet = new HashSet<>();

        for (int i = 0; i < passwordList.size() - 1; i++) {
            // Layout indices are 0-based; adding 1 maps them onto the 1–9 numbering used by
            // GRID_LINES.
            int current = passwordList.get(i) + 1;
            int next = passwordList.get(i + 1) + 1;
            int middle = middlePoint(current, next);

            passwordSet.add(current);

            // Example: indices [0, 2] give segment 1→3 with middle 2, which is not yet drawn, so
            // the result is true. Indices [1, 0, 2] give 2→1, then 1→3 with 2 already in the set,
            // so the result is false. Lists of fewer than two points return false.
            if (middle != -1 && !passwordSet.contains(middle)) {
                return true;
            }
        }

        return false;
    }

    private void savePassword(List<Integer> passwordList) {
        StringBuilder password = new StringBuilder();
        // Each 0-based index becomes a digit from 1 to 9, so [0, 4, 8, 5] is sent as "1596".
        for (int index : passwordList) {
            password.append(index + 1);
        }

        GestureStatusData gestureStatusData = new GestureStatusData();
        gestureStatusData.setEnabled(true);
        gestureStatusData.setPassword(password.toString());
        gestureStatusData.setProof(proof);
        // The new status is marked enabled and carries the password and the proof received at
        // launch.
        ModuleFactory.getMaintenanceSDKService().setGestureStatus(gestureStatusData, new Callback<BaseResult>() {
            @Override
            public void handle(BaseResult baseResult) {
                // Both outcomes dismiss the waiting screen before updating the hint.
                dismissWaitingScreen();
                hintText.setTextColor(getResources().getColor(R.color.result_view));
                hintText.setText(R.string.gesture_psd_set_success);
                successIcon.setVisibility(View.VISIBLE);
                finishButton.setVisibility(View.VISIBLE);
                // After success the grid stops taking touches, the finish button becomes the way
                // out, and "supportGestureStatus" is recorded as true in preferences.
                gestureLockLayout.setTouchable(false);
                PreferenceStore.saveBoolean("supportGestureStatus", true);
            }

            @Override
            public void exception(ActionException e) {
                dismissWaitingScreen();
                // The service error code is turned into a user message. After 1.5 s the entry is
                // reset, and the hint returns to the first-drawing prompt.
                SingleToastUtils.showToast(GestureSettingActivity.this, ErrorCodeUtils.getErrorMessageByCode(e.getErrorCode()));
                Logger.error(UIActivity.TAG, "setGestureStatus exception: %s", e.toString());
                handler.postAtTime(() -> gestureLockLayout.resetGesturePassword(),
                        GestureSettingActivity.this, SystemClock.uptimeMillis() + 1500L);
                hintText.setTextColor(getResources().getColor(R.color.result_view));
                hintText.setText(R.string.gesture_setting_first_tip);
            }
        });
    }

    /**
     * Returns the point crossed by a straight segment between two 1–9 grid points, in either
     * direction, or -1 when the pair is not the two ends of a line in GRID_LINES. For example, (7,
     * 3) matches {3, 5, 7} and gives 5, while (1, 2) gives -1.
     */
    private int middlePoint(int a, int b) {
        for (int[] line : GRID_LINES) {
            if ((line[0] == a && line[2] == b) ||
                    (line[2] == a && line[0] == b)) {
                return line[1];
            }
        }

        return -1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_gesture;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Callbacks are removed so no delayed reset runs against views of a destroyed activity;
        // the handler is shared across the app, so only the messages posted by this activity are removed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(this);
        }
    }
}
