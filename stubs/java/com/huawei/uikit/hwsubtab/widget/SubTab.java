// Stand-in for the UIKit sub-tab item (hwsubtab), which no registry serves.
package com.huawei.uikit.hwsubtab.widget;

/**
 * One tab of a sub-tab widget.
 */
public class SubTab {
    private final CharSequence text;

    public SubTab(CharSequence text) {
        this.text = text;
    }

    public CharSequence getText() {
        return text;
    }
}
