/*
 * FragmentActivity base that plays the same slide transitions as UIActivity. Each of the six start
 * overrides applies the slide-in pair after calling super, and finish applies the slide-out pair.
 * It has no repeat-launch check, language handling or status bar setup.
 */
package com.huawei.netopen.homenetwork.common.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.huawei.wefttr.assistant.R;

/**
 * Basic Activity with Animation
 *
 */
@SuppressLint("Registered")
public class UIFragmentActivity extends FragmentActivity {

    private void applyEnterAnimation() {
        // Applied right after the start call, so it affects the transition just requested.
        super.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    private void applyExitAnimation() {
        super.overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    @Override
    public void finish() {
        super.finish();
        applyExitAnimation();
    }

    @Override
    public void startActivities(Intent[] intents) {
        super.startActivities(intents);
        applyEnterAnimation();
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        applyEnterAnimation();
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        applyEnterAnimation();
    }

    @Override
    public void startActivities(Intent[] intents, Bundle options) {
        super.startActivities(intents, options);
        applyEnterAnimation();
    }

    @Override
    public void startActivity(Intent intent, Bundle options) {
        super.startActivity(intent, options);
        applyEnterAnimation();
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
        applyEnterAnimation();
    }

}
