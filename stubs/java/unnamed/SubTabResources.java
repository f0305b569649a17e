// Stand-in for the resource ids of the UIKit sub-tab library (hwsubtab), which no registry serves.
package unnamed;

import com.huawei.sdc.R;

/**
 * The sub-tab resources, kept in res/values/*_sdc.xml.
 */
public final class SubTabResources {
    private SubTabResources() {
    }

    public static final class dimen {
        public static final int hwsubtab_padding_start = R.dimen.hwsubtab_padding_start;
        public static final int hwsubtab_padding_start_pad = R.dimen.hwsubtab_padding_start_pad;
        public static final int hwsubtab_padding_default = R.dimen.hwsubtab_padding_default;
        public static final int hwsubtab_item_padding_larger = R.dimen.hwsubtab_item_padding_larger;
        public static final int emui_text_size_headline6_medium = R.dimen.emui_text_size_headline6_medium;
        public static final int emui_text_size_headline7_medium = R.dimen.emui_text_size_headline7_medium;
    }

    public static final class string {
        public static final int new_message = R.string.new_message;
    }
}
