// Stand-in for the device's toasts where Robolectric's differs from Android: Android makes a toast with null
// text (the app sets the text afterwards, as SingleToastUtils does), Robolectric's ShadowToast.makeText throws on it.
package stubs.server;

import android.content.Context;
import android.widget.Toast;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * Shadow of Toast that takes null text as empty text, as the platform does.
 */
@Implements(Toast.class)
public class DeviceToast extends ShadowToast {
    @Implementation
    protected static Toast makeText(Context context, CharSequence text, int duration) {
        return ShadowToast.makeText(context, text == null ? "" : text, duration);
    }
}
