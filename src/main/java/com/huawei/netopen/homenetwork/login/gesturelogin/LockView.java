/*
 * Contract for one grid point's view: four display states, methods to set them, and the backing
 * View.
 */
package com.huawei.netopen.homenetwork.login.gesturelogin;

import android.view.View;

public interface LockView {

    int STATE_NORMAL = 0;
    int STATE_ACTIVE = 1;
    int STATE_SELECTED = 2;
    int STATE_ERROR = 3;

    void reset();

    void showError();

    void showSelected();

    void showActive();

    View getView();
}
