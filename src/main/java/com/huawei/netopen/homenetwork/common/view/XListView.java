/*
 * onTouchEvent turns vertical finger movement into header height at the top of the list or footer
 * bottom margin at the bottom. On release, releasePull either starts the refresh or load-more
 * callback or collapses the pulled view. refreshing and loading stay true until stopRefresh or
 * stopLoadMore is called, and meanwhile no new pull of that kind is accepted. Until init has added
 * the header, every touch goes straight to ListView.
 */
package com.huawei.netopen.homenetwork.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * ListView with pull-down-to-refresh (XListViewHeader) and, when enabled, pull-up-to-load-more
 * (XListViewFooter). A pull past PULL_THRESHOLD pixels starts the action on release; the owner
 * ends it with stopRefresh or stopLoadMore.
 */
public class XListView extends ListView {
    /**
     * Finger movement is divided by this, so the pulled view grows more slowly than the finger
     * moves: a 180-pixel drag adds 100 pixels.
     */
    private static final float DRAG_RATIO = 1.8f;

    private static final int PULL_THRESHOLD = 120;

    private XListViewHeader header;

    private XListViewFooter footer;

    private XListViewListener listener;

    private boolean pullLoadEnable;

    private boolean refreshing;

    private boolean loading;

    private float lastY = -1;

    public XListView(Context context) {
        super(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Adds the header and footer; must run before setAdapter.
     */
    public void init() {
        // Repeated calls, including the one made from setPullLoadEnable, add the header and footer
        // only once.
        if (header != null) {
            return;
        }
        header = new XListViewHeader(getContext());
        footer = new XListViewFooter(getContext());
        addHeaderView(header);
        addFooterView(footer);
        // The footer starts hidden and appears only after setPullLoadEnable(true).
        footer.hideContent();
    }

    public void setXListViewListener(XListViewListener listener) {
        this.listener = listener;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        init();
        if (enable) {
            footer.showContent();
            footer.setState(XListViewFooter.STATE_NORMAL);
        } else {
            footer.hideContent();
        }
    }

    public void stopRefresh() {
        refreshing = false;
        if (header != null) {
            header.setState(XListViewHeader.STATE_NORMAL);
            header.setVisibleHeight(0);
        }
    }

    public void stopLoadMore() {
        loading = false;
        if (footer != null) {
            footer.setState(XListViewFooter.STATE_NORMAL);
            footer.setBottomMargin(0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (header == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // lastY is -1 when no down event has been seen since the last release, so such a
                // first move counts as zero distance instead of a jump.
                float deltaY = (ev.getRawY() - (lastY < 0 ? ev.getRawY() : lastY)) / DRAG_RATIO;
                lastY = ev.getRawY();
                // The header reacts only when the first row is visible and the finger either pulls
                // down or shrinks a header that is already open; setSelection(0) keeps the list
                // pinned to the top while the header grows.
                if (!refreshing && getFirstVisiblePosition() == 0 && (header.getVisibleHeight() > 0 || deltaY > 0)) {
                    header.setVisibleHeight(Math.max(0, (int) (header.getVisibleHeight() + deltaY)));
                    header.setState(header.getVisibleHeight() > PULL_THRESHOLD
                        ? XListViewHeader.STATE_READY : XListViewHeader.STATE_NORMAL);
                    setSelection(0);
                } else if (pullLoadEnable && !loading && getLastVisiblePosition() == getCount() - 1
                    && (footer.getBottomMargin() > 0 || deltaY < 0)) {
                    // deltaY is negative when pulling up, so subtracting it enlarges the margin;
                    // the footer is only considered when the header branch did not take the move.
                    footer.setBottomMargin(Math.max(0, (int) (footer.getBottomMargin() - deltaY)));
                    footer.setState(footer.getBottomMargin() > PULL_THRESHOLD
                        ? XListViewFooter.STATE_READY : XListViewFooter.STATE_NORMAL);
                }
                break;
            // Any action other than down or move ends the drag and settles the header and footer.
            default:
                lastY = -1;
                releasePull();
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void releasePull() {
        // A header pulled past the threshold starts a refresh and stays open until stopRefresh; a
        // shorter pull snaps shut. While a refresh is running, the header is left alone.
        if (!refreshing && header.getVisibleHeight() > PULL_THRESHOLD) {
            refreshing = true;
            header.setState(XListViewHeader.STATE_REFRESHING);
            if (listener != null) {
                listener.onRefresh();
            }
        } else if (!refreshing) {
            header.setVisibleHeight(0);
        }
        // The footer is judged separately from the header by the same threshold rule, and stays at
        // its loading margin until stopLoadMore.
        if (pullLoadEnable && !loading && footer.getBottomMargin() > PULL_THRESHOLD) {
            loading = true;
            footer.setState(XListViewFooter.STATE_LOADING);
            if (listener != null) {
                listener.onLoadMore();
            }
        } else if (!loading) {
            footer.setBottomMargin(0);
        }
    }

    /**
     * Pull actions of the list.
     */
    public interface XListViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
