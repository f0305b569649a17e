// Stand-in for the RTSP video player (com.huawei.esite.videoplayer), which no registry serves.
package com.huawei.esite.videoplayer;

import android.view.Surface;

/**
 * A plain player: it keeps the surface and source it is given and decodes nothing, so the
 * preview stays empty. init and play report success (0); init reports a wrong password (-1) for a
 * source that carries none (rtsp://user:@host/...), which no camera lets in.
 */
public class FfmpegPlayer {
    private final VideoListener listener;

    private Surface surface;

    private String source;

    private FfmpegPlayer(VideoListener listener) {
        this.listener = listener;
    }

    public static FfmpegPlayer getInstance(VideoListener listener) {
        return new FfmpegPlayer(listener);
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int init() {
        return source == null || source.matches("rtsp://[^:/@]*:@.*") ? -1 : 0;
    }

    public int play() {
        listener.started();
        return 0;
    }

    public void destroy() {
        surface = null;
        source = null;
    }
}
