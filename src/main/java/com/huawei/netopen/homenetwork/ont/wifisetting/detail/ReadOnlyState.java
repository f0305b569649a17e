/*
 * Base for the non-editing states: back closes the activity, and the password rule rejects all
 * input unless a subclass overrides it, as CreateState does.
 */
package com.huawei.netopen.homenetwork.ont.wifisetting.detail;

abstract class ReadOnlyState extends WifiDetailState {
    ReadOnlyState(WifiDetailActivity activity) {
        super(activity);
    }


    @Override
    boolean validatePassword(String password) {
        return false;
    }

    @Override
    void onBackPressed() {
        activity.finish();
    }
}
