// Stand-in for the video player's listener (com.huawei.esite.videoplayer), which no registry serves.
package com.huawei.esite.videoplayer;

/**
 * Told when playback has started.
 */
public interface VideoListener {
    void started();
}
