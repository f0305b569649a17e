/*
 * Mutable set of visible, enabled and selected flags for a view. The constructor sets all three,
 * and each setter changes one flag independently. Nothing ties the flags together, so a hidden
 * state may still be selected.
 */
package com.huawei.netopen.homenetwork.main.entity;

public class ViewState {
    private boolean visible;

    private boolean enabled;

    private boolean selected;

    public ViewState(boolean visible, boolean enabled, boolean selected) {
        this.visible = visible;
        this.enabled = enabled;
        this.selected = selected;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
