// Stand-in for the HiAnalytics SDK's instance registry, which no registry serves. No instance is ever registered.
package com.huawei.hianalytics.process;

/**
 * Analytics instances by tag.
 */
public final class HiAnalyticsManager {
    private HiAnalyticsManager() {
    }

    public static HiAnalyticsInstance getInstanceByTag(String tag) {
        return null;
    }
}
