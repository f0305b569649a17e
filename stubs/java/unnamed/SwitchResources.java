// Stand-in for the resource ids of the UIKit switch library (hwswitch), which no registry serves.
package unnamed;

import com.huawei.sdc.R;

/**
 * The switch's resources: its default style is the platform switch style, its dimensions are in
 * res/values/dimens_sdc.xml.
 */
public final class SwitchResources {
    private SwitchResources() {
    }

    public static final class attr {
        public static final int hwSwitchStyle = android.R.attr.switchStyle;
    }

    public static final class dimen {
        public static final int hwswitch_focus_status_vertical = R.dimen.hwswitch_focus_status_vertical;
        public static final int hwswitch_focus_status_stroke_width = R.dimen.hwswitch_focus_status_stroke_width;
        public static final int hwswitch_focus_status_horizontal = R.dimen.hwswitch_focus_status_horizontal;
        public static final int hwswitch_min_width = R.dimen.hwswitch_min_width;
    }
}
