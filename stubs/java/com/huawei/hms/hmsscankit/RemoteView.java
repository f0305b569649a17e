// Stand-in for the scan kit's camera scanning view (com.huawei.hms.hmsscankit.RemoteView), which no registry serves.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.huawei.hms.ml.scan.HmsScan;

/**
 * A plain view standing where the camera preview goes. It opens no camera, so it reports no
 * result; the light switch only keeps its state.
 */
public class RemoteView extends FrameLayout {
    private OnResultCallback onResultCallback;

    private boolean lightOn;

    private RemoteView(Activity activity) {
        super(activity);
    }

    public void setOnResultCallback(OnResultCallback onResultCallback) {
        this.onResultCallback = onResultCallback;
    }

    public void switchLight() {
        lightOn = !lightOn;
    }

    public boolean getLightStatus() {
        return lightOn;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        onResultCallback = null;
    }

    /**
     * Told the codes found in a frame.
     */
    public interface OnResultCallback {
        void onResult(HmsScan[] result);
    }

    /**
     * Builds the view for an activity.
     */
    public static class Builder {
        private Activity activity;

        public Builder setContext(Activity activity) {
            this.activity = activity;
            return this;
        }

        /**
         * Ignored; the scan kit scans only inside the box.
         */
        public Builder setBoundingBox(Rect rect) {
            return this;
        }

        /**
         * Ignored; the scan kit decodes only these formats.
         */
        public Builder setFormat(int format, int... formats) {
            return this;
        }

        public RemoteView build() {
            return new RemoteView(activity);
        }
    }
}
