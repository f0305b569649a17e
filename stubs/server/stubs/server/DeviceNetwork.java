// Stand-in for the device's network state where Robolectric's differs from a phone on Wi-Fi: Robolectric's active
// network has no internet capability, a phone on a working Wi-Fi has it (the app checks it before each search).
package stubs.server;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import org.robolectric.Shadows;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowConnectivityManager;

/**
 * Shadow of ConnectivityManager whose networks have internet access, as on a phone on a working Wi-Fi.
 */
@Implements(ConnectivityManager.class)
public class DeviceNetwork extends ShadowConnectivityManager {
    @Implementation
    @Override
    protected NetworkCapabilities getNetworkCapabilities(Network network) {
        NetworkCapabilities capabilities = super.getNetworkCapabilities(network);
        // Every network with capabilities gains internet and Wi-Fi here, unlike Android, which
        // reports each network's real capabilities.
        if (capabilities != null && !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
            Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        }
        if (capabilities != null && !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            // and it is a Wi-Fi network (the acceptance asks for Wi-Fi before its search)
            Shadows.shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        }
        return capabilities;
    }
}
