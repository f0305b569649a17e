/*
 * Checks that DPIService.getAllApOrSTANetQuality reports both bad input and internal failures
 * through its callback instead of throwing. The shared callback appends "handled" on a result, or
 * the error code on an exception, so codes records one entry per call in call order. The final
 * assertion expects every call to have reached the callback before it runs.
 */
package com.huawei.netopen.mobile.sdk.impl.service.dpi;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.dpi.pojo.TerminalNetEQ;
import com.huawei.netopen.mobile.sdk.service.dpi.pojo.TerminalNetParam;
import com.huawei.netopen.mobile.sdk.service.dpi.pojo.TerminalNetShowOption;
import com.huawei.netopen.mobile.sdk.wrapper.DpiWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DPIServiceTest {
    /**
     * One entry per callback invocation; a result would add "handled", which the expected list
     * does not contain.
     */
    private final List<String> codes = new ArrayList<>();

    private final Callback<List<TerminalNetEQ>> callback = new Callback<List<TerminalNetEQ>>() {
        @Override
        public void handle(List<TerminalNetEQ> result) {
            codes.add("handled");
        }

        @Override
        public void exception(ActionException exception) {
            codes.add(exception.getErrorCode());
        }
    };

    @Test
    public void badParametersAndFailuresInsideTheCallEndInTheCallback() {
        // a service the component has not filled in: the query fails inside the advised body
        DPIService service = new DPIService(new DpiWrapper());
        TerminalNetParam param = new TerminalNetParam();
        param.setTerminalNetShowOptions(List.of(TerminalNetShowOption.MAC));

        // An empty device MAC, and then a param without show options, are each expected to be
        // refused with "-5". Only the third call, with both set, gets past those checks, and it
        // fails later with "-7".
        service.getAllApOrSTANetQuality("", param, callback);
        service.getAllApOrSTANetQuality("AABBCCDDEEFF", new TerminalNetParam(), callback);
        service.getAllApOrSTANetQuality("AABBCCDDEEFF", param, callback);

        assertEquals(List.of("-5", "-5", "-7"), codes);
    }
}
