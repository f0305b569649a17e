/*
 * Sets up the SDK the way the app's startup does: it registers a MaintenanceSDKService with
 * ModuleManager, then gives the SDK's initial cache the application context. It then checks that
 * ModuleFactory's two getters return one shared service and cache, and that a find call on that
 * service reports its failure through the callback's exception path.
 */
package com.huawei.netopen.common.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;

import com.huawei.netopen.common.sdk.maintenacne.MaintenanceSDKService;
import com.huawei.netopen.common.support.ModuleManager;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.gateway.pojo.GatewayDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ModuleFactoryTest {
    @Test
    public void sdkRegisteredLikeTheAppReachesServicesThroughTheComponent() {
        // as BaseApplication.attachBaseContext and onCreate do
        ModuleManager.getInstance().addModule(new MaintenanceSDKService());
        // The context goes into the cache reached through getSDKService. The assertions below show
        // that getMaintenanceSDKService returns that same service and cache.
        ModuleFactory.getSDKService().getMobileSDKInitialCache().setCtx(RuntimeEnvironment.getApplication());

        assertSame(ModuleFactory.getSDKService(), ModuleFactory.getMaintenanceSDKService());
        assertSame(ModuleFactory.getSDKService().getMobileSDKInitialCache(),
                ModuleFactory.getMaintenanceSDKService().getMobileSDKInitialCache());

        // Records what the callback receives: the marker "handled" for a result, or the error code
        // for an exception.
        List<String> codes = new ArrayList<>();
        ModuleFactory.getMaintenanceSDKService().find(Map.of(), new Callback<GatewayDevice>() {
            @Override
            public void handle(GatewayDevice result) {
                codes.add("handled");
            }

            @Override
            public void exception(ActionException exception) {
                codes.add(exception.getErrorCode());
            }
        });
        // The list is checked right after find returns, with no looper idling or waiting. So find
        // with an empty map reports error code "-5" synchronously, on this thread.
        assertEquals(List.of("-5"), codes);
    }
}
