/*
 * Base list item; its view type and holder both come from its factory.
 */
package com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx;

public class ViewTypeItem implements Comparable<ViewTypeItem> {
    private final MultiTypeAdapter.ViewHolderFactory factory;

    public ViewTypeItem(MultiTypeAdapter.ViewHolderFactory factory) {
        this.factory = factory;
    }

    public int getType() {
        return factory.getViewType();
    }

    public MultiTypeAdapter.ViewHolderFactory getFactory() {
        return factory;
    }

    /**
     * Reversed subtraction sorts higher types first: for types 5 and 3, the result is 3 - 5 = -2.
     */
    @Override
    public int compareTo(ViewTypeItem o) {
        return o.getType() - this.getType();
    }
}
