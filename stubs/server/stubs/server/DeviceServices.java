// Stand-in for the device's binding to the app's own services, which Robolectric's context lacks (it connects a
// bind to no service at all): binding to a service the app's manifest declares creates that service and hands
// the connection the binder the service returns, as the device does.
package stubs.server;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

/**
 * Shadow of the platform's context whose bindService starts the app's declared service and connects to it.
 */
@Implements(className = ShadowContextImpl.CLASS_NAME, isInAndroidSdk = false)
public class DeviceServices extends ShadowContextImpl {
    @Override
    @Implementation
    protected boolean bindService(Intent intent, ServiceConnection connection, int flags) {
        Application app = RuntimeEnvironment.getApplication();
        ResolveInfo declared = app.getPackageManager().resolveService(intent, 0);
        if (declared != null && app.getPackageName().equals(declared.serviceInfo.packageName)) {
            try {
                // Each bind creates a new service instance here, unlike Android, which reuses the
                // one running instance of a service.
                Service service = Robolectric.setupService(Class.forName(declared.serviceInfo.name).asSubclass(Service.class));
                shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                    new ComponentName(app, declared.serviceInfo.name), service.onBind(intent));
            } catch (ClassNotFoundException e) {
                return false;
            }
        }
        return super.bindService(intent, connection, flags);
    }
}
