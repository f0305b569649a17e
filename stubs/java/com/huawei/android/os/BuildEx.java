// Stand-in for the EMUI BuildEx class, which no registry serves. It describes a device without EMUI.
package com.huawei.android.os;

/**
 * EMUI build information.
 */
public class BuildEx {
    /**
     * EMUI SDK level; 0 when the device runs no EMUI.
     */
    public static class VERSION {
        public static final int EMUI_SDK_INT = 0;
    }
}
