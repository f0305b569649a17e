/*
 * Ignores both outcomes of a segment speed-test stop request: handle and exception have empty
 * bodies, so neither a result nor an ActionException reaches anyone.
 */
package com.huawei.netopen.homenetwork.plugin;

import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.StopSegmentSpeedTestResult;

class EmptyStopSpeedTestCallback implements Callback<StopSegmentSpeedTestResult> {
    final PluginWebViewActivity activity;

    EmptyStopSpeedTestCallback(PluginWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(StopSegmentSpeedTestResult result) {

    }

    @Override
    public void exception(ActionException e) {

    }
}
