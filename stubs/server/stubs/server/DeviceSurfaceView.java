// Stand-in for the device's SurfaceView surface where Robolectric's differs from Android: on a device a
// SurfaceView's holder hands out its Surface (valid while the view is shown), Robolectric's holder returns null.
package stubs.server;

import android.graphics.PixelFormat;
import android.media.ImageReader;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * Shadow of SurfaceView whose holder gives a Surface, as the platform's does; callbacks hear of it when
 * the view is attached to its window.
 */
@Implements(SurfaceView.class)
public class DeviceSurfaceView extends ShadowSurfaceView {
    private final DeviceSurfaceHolder holder = new DeviceSurfaceHolder();

    @Override
    @Implementation
    protected SurfaceHolder getHolder() {
        return holder;
    }

    @Override
    @Implementation
    protected void onAttachedToWindow() {
        // Only surfaceCreated is called here, unlike Android, which follows it with surfaceChanged
        // giving format and size.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
    }

    /** The holder with the view's one Surface (an image reader's: valid in both graphics modes, a texture's is not in NATIVE). */
    public static class DeviceSurfaceHolder extends FakeSurfaceHolder {
        private final Surface surface = ImageReader.newInstance(1280, 720, PixelFormat.RGBA_8888, 2).getSurface();

        @Override
        public Surface getSurface() {
            return surface;
        }
    }
}
