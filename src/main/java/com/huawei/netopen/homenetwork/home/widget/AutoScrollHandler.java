/*
 * The timer behind AutoScrollBanner. Each MSG_SCROLL_NEXT message moves the banner one page
 * forward and posts the next message 2000 ms later, so a single scheduled message keeps the loop
 * running until stopScroll removes it. The banner is reached through a WeakReference, so queued
 * messages do not keep it alive, and the loop ends once it is gone.
 */
package com.huawei.netopen.homenetwork.home.widget;

import android.os.Handler;
import android.os.Message;

import androidx.viewpager.widget.ViewPager;

import java.lang.ref.WeakReference;

public class AutoScrollHandler extends Handler {

    private static final int SCROLL_INTERVAL_MS = 2000;

    /**
     * 滚动到下一页的消息
     */
    private static final int MSG_SCROLL_NEXT = 1;

    private final WeakReference<AutoScrollBanner> bannerRef;

    public AutoScrollHandler(final AutoScrollBanner banner) {
        this.bannerRef = new WeakReference<>(banner);
    }

    public void scheduleScroll() {
        // Removing first means repeated calls restart the two-second delay instead of starting
        // extra parallel loops.
        removeMessages(MSG_SCROLL_NEXT);
        sendEmptyMessageDelayed(MSG_SCROLL_NEXT, SCROLL_INTERVAL_MS);
    }

    public void stopScroll() {
        removeMessages(MSG_SCROLL_NEXT);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        if (msg.what == MSG_SCROLL_NEXT && null != bannerRef && null != bannerRef.get()) {
            ViewPager banner = bannerRef.get();
            banner.setCurrentItem(banner.getCurrentItem() + 1);
            // The step is only re-posted after a successful move, so a collected banner ends the
            // loop.
            sendEmptyMessageDelayed(MSG_SCROLL_NEXT, SCROLL_INTERVAL_MS);
        }
    }
}
