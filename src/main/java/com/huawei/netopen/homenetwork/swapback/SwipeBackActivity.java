package com.huawei.netopen.homenetwork.swapback;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/**
 * Activity that the user can close by dragging it from its left edge to the right.
 */
public class SwipeBackActivity extends FragmentActivity {
    private SwipeBackLayout swipeBackLayout;

    private boolean swipeBackEnabled = true;

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // onPostCreate runs after onCreate has set the content view, so the decor view already has
        // the child to move.
        swipeBackLayout = new SwipeBackLayout(this);
        // attachToActivity reads the flag back through isSwipeBackEnabled, so a value set earlier
        // takes effect.
        swipeBackLayout.attachToActivity(this);
    }

    /**
     * Null until onPostCreate has run.
     */
    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }

    /**
     * Called before onPostCreate, so the flag is kept here and handed to the layout once it exists.
     */
    public void setSwipeBackEnabled(boolean enabled) {
        swipeBackEnabled = enabled;
        if (swipeBackLayout != null) {
            swipeBackLayout.setEnableGesture(enabled);
        }
    }

    boolean isSwipeBackEnabled() {
        return swipeBackEnabled;
    }
}
