// Stand-in for the UIKit sub-tab scroll container (hwsubtab), which no registry serves.
package com.huawei.uikit.hwsubtab.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * A plain horizontal scroll view holding the tabs, with the start paddings the tab strip uses and
 * a client that pads the container and the items.
 */
public class HwSubTabViewContainer extends HorizontalScrollView {
    private int startOriginPadding;

    private int startScrollPadding;

    private ChildPaddingClient childPaddingClient;

    public HwSubTabViewContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HwSubTabViewContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initChildPaddingClient();
    }

    protected void initChildPaddingClient() {
        setChildPaddingClient(new ChildPaddingClient());
    }

    public void setChildPaddingClient(ChildPaddingClient childPaddingClient) {
        this.childPaddingClient = childPaddingClient;
    }

    public int getStartOriginPadding() {
        return startOriginPadding;
    }

    public void setStartOriginPadding(int startOriginPadding) {
        this.startOriginPadding = startOriginPadding;
    }

    public int getStartScrollPadding() {
        return startScrollPadding;
    }

    public void setStartScrollPadding(int startScrollPadding) {
        this.startScrollPadding = startScrollPadding;
    }

    /**
     * The stand-in puts no margin between items.
     */
    public int getSubTabItemMargin() {
        return 0;
    }

    /**
     * Pads the tab strip and its items.
     */
    public class ChildPaddingClient {
        public void setContainerPadding(View view) {
            view.setPadding(getStartOriginPadding(), 0, getStartOriginPadding(), 0);
        }

        public void setItemPadding(View view, boolean isLastView) {
        }
    }
}
