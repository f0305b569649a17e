/*
 * Drives the gesture-login setup end to end. openGestureSetting turns the cloud feature on, logs
 * in, flips the gesture switch on the account screen and passes the password screen to reach the
 * setting screen. draw then feeds one synthetic finger stroke through the 3x3 lock grid, which
 * holds cells 0 to 8. The first test draws one pattern twice, checks what the cloud stored, and
 * then logs in with that pattern. The second test checks that a short, a point-skipping and a
 * mismatched pattern each show their hint and leave nothing stored.
 */
package com.huawei.netopen.homenetwork.login.gesturelogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.huawei.netopen.homenetwork.AppTestBase;
import com.huawei.netopen.homenetwork.home.HomeActivity;
import com.huawei.netopen.homenetwork.login.LoginActivityV3;
import com.huawei.netopen.homenetwork.ont.systemsetting.AccountSafeActivity;
import com.huawei.wefttr.assistant.R;

import org.junit.Test;

/**
 * Gesture login: the gesture set from account and security (password, then the pattern drawn twice) logs
 * in on the login screen.
 */
public class GestureSettingActivityTest extends AppTestBase {
    @Test
    public void gestureSetInAccountSafeLogsIn() {
        GestureSettingActivity setting = openGestureSetting();
        // The first accepted stroke only moves the screen to its confirm step, so nothing is
        // stored yet.
        draw(setting, 0, 4, 8, 5);
        assertEquals(app.getString(R.string.gesture_set_again_tip), text(setting, R.id.tv_setting_hint));
        draw(setting, 0, 4, 8, 5);
        // Saving finishes asynchronously, so the test polls the hint instead of asserting it at
        // once.
        waitFor("gesture saved", () -> app.getString(R.string.gesture_psd_set_success).equals(text(setting, R.id.tv_setting_hint)));
        assertEquals(View.VISIBLE, view(setting, R.id.btn_finish).getVisibility());
        // The stored string is the drawn cells each plus one: 0,4,8,5 gives 1596. It is kept under
        // the account that loginToCloud used.
        assertEquals("1596", cloud.gesture("installer"));

        LoginActivityV3 login = open(LoginActivityV3.class);
        assertEquals(app.getString(R.string.account_pwd_login_type), text(login, R.id.tv_login_type));
        draw(login, 0, 4, 8, 5);
        // Each getNextStartedActivity call removes one intent from the queue, so the loop drops
        // any other started screens until HomeActivity's intent appears.
        waitFor("the home screen started", () -> {
            Intent intent = shadowOf(app).getNextStartedActivity();
            return intent != null && HomeActivity.class.getName().equals(intent.getComponent().getClassName());
        });
    }

    @Test
    public void tooShortSkippingOrDifferingPatternsAreNotSaved() {
        GestureSettingActivity setting = openGestureSetting();
        // Three cells are one short of the four the hint asks for.
        draw(setting, 0, 1, 2);
        assertEquals(app.getString(R.string.gesture_pwd_length_tip, "4"), text(setting, R.id.tv_setting_hint));
        // The straight line from cell 0 to cell 8 crosses cell 4 without it being part of the
        // stroke, which gives the point-jump hint.
        draw(setting, 0, 8, 5, 2);
        assertEquals(app.getString(R.string.gesture_login_set_failed_point_jump), text(setting, R.id.tv_setting_hint));
        idle(1600);
        draw(setting, 0, 4, 8, 5);
        // This stroke differs from the one before only in its last cell (7 instead of 5), so the
        // confirm step fails.
        draw(setting, 0, 4, 8, 7);
        assertEquals(app.getString(R.string.gesture_set_no_match_tip), text(setting, R.id.tv_setting_hint));
        assertNull(cloud.gesture("installer"));
    }

    /** Logged in, the cloud feature on: account and security, the gesture switch, the password. */
    private GestureSettingActivity openGestureSetting() {
        cloud.setFeature("supportGestureLogin", "true");
        loginToCloud();
        AccountSafeActivity safe = open(AccountSafeActivity.class);
        View gestureSwitch = view(safe, R.id.switch_gesture_setting);
        // The view is marked pressed around the click, so any listener that checks isPressed
        // treats the click as a finger press.
        gestureSwitch.setPressed(true);
        gestureSwitch.performClick();
        gestureSwitch.setPressed(false);
        GesturePsdInputActivity input = next(GesturePsdInputActivity.class);
        type(input, R.id.et_modify_pw_old_pw, "installer-pass");
        click(input, R.id.btn_confirm);
        return next(GestureSettingActivity.class);
    }

    /** A finger stroke over the grid's points (0-8, row by row). */
    private void draw(Activity screen, int... cells) {
        // The loop sends cells.length + 1 events, 50 ms apart and at each cell's centre in grid
        // coordinates. For 0,4,8,5 it sends DOWN@0, MOVE@4, MOVE@8, MOVE@5 and UP@5, because
        // Math.min repeats the last cell for the UP.
        GestureLockLayout grid = (GestureLockLayout) view(screen, R.id.l_gesture_view);
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i <= cells.length; i++) {
            View cell = grid.getChildAt(cells[Math.min(i, cells.length - 1)]);
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == cells.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            grid.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 50L, action,
                cell.getLeft() + cell.getWidth() / 2f, cell.getTop() + cell.getHeight() / 2f, 0));
        }
        // Runs the work the stroke posted, so callers can read the hint right after draw returns.
        idle(600);
    }
}
