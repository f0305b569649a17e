/*
 * A ListView with a pull-down refresh header and a load-more footer, each hidden by a negative top
 * padding equal to its measured height. onTouchEvent records the press position. handleTouchMove
 * pulls the header in and moves between STATE_NORMAL and STATE_READY, and handleRelease starts a
 * refresh or load-more through OnRefreshListener. Scroll callbacks record whether the last row is
 * on screen; onScrollStateChanged and upward drags use this to start loading more when load-more
 * is enabled. Drags are ignored while isRefreshing or isLoadingMore is set, and onRefreshComplete
 * is what clears both, so it must follow each onRefresh or onLoadMore.
 */
package com.huawei.netopen.homenetwork.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.huawei.wefttr.assistant.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

import com.huawei.netopen.common.util.Logger;

/**
 * ListView 刷新列表，带下拉刷新和自动加载更多
 *
 */
public class RefreshListView extends ListView implements AbsListView.OnScrollListener {
    /**
     * STATE_READY means the header is fully revealed and releasing will refresh;
     * STATE_LOADING_MORE means releasing will call onLoadMore.
     */
    public static final int STATE_NORMAL = 0;
    public static final int STATE_READY = 1;
    public static final int STATE_REFRESHING = 2;
    public static final int STATE_LOADING_MORE = 3;
    private static final String TAG = RefreshListView.class.getName();
    private static final int INVALID_POSITION = -1;
    /**
     * The arrow turns 0 to -180 when entering READY and -180 to -360 when returning to NORMAL, so
     * it always rotates the same way and ends upright.
     */
    private static final float ROTATE_START_DEGREES = -180.0f;
    private static final float ROTATE_END_DEGREES = -360.0f;
    private static final float PIVOT_FACTOR = 0.5f;

    private ImageView arrowImageView;

    /**
     * Set by onScroll; the header follows a drag only while this is 0, meaning the list is at the
     * top.
     */
    private int firstVisibleItem;

    private View footerView;

    /**
     * Measured heights, used as negative top padding to hide the footer and header.
     */
    private int footerHeight;

    private int headerHeight;

    /**
     * True while the footer is shown for a load; it blocks a second load-more trigger and drag
     * handling.
     */
    private boolean isLoadingMore;

    private boolean isRefreshing;

    private Animation reverseFlipAnimation;

    private Animation flipAnimation;

    /**
     * Set by onScroll when the last adapter position, which includes the footer row, is on screen.
     */
    private boolean lastItemVisible;

    private TextView lastUpdateTextView;

    private boolean loadMoreEnabled;

    private boolean pullDownEnabled = true;

    private ProgressBar progressBar;

    private int state;

    private TextView tipsTextView;

    private OnRefreshListener onRefreshListener;

    /**
     * -1 means no press is recorded; reset after every ACTION_UP.
     */
    private int touchStartY = INVALID_POSITION;

    private View headerView;

    /**
     * ListView实例化时调用此方法。
     *
     * @param context
     *            Context
     * @param attrs
     *            AttributeSet
     */
    public RefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        state = STATE_NORMAL;

        // ListView holds one scroll listener, so a later setOnScrollListener call from outside
        // replaces this one and stops the last-row tracking.
        setOnScrollListener(this);

        // 初始化下拉布局
        initHeader();
        // 初始化加载更多布局
        initFooter();
    }

    /**
     * 隐藏底部视图。
     * @return void
     */
    private void hideFooter() {
        // Negative padding equal to the footer's height pushes its content out of view while it
        // stays attached to the list.
        footerView.setPaddingRelative(0, -footerHeight, 0, 0);
        isLoadingMore = false;
    }

    /**
     * 初始化动画，主要是箭头翻转的动画。
     * @return void
     */
    private void initAnimations() {
        flipAnimation = new RotateAnimation(0.0f, ROTATE_START_DEGREES, Animation.RELATIVE_TO_SELF, PIVOT_FACTOR,
                Animation.RELATIVE_TO_SELF, PIVOT_FACTOR);
        flipAnimation.setDuration(500L);
        flipAnimation.setFillAfter(true);

        reverseFlipAnimation = new RotateAnimation(ROTATE_START_DEGREES, ROTATE_END_DEGREES,
                Animation.RELATIVE_TO_SELF, PIVOT_FACTOR, Animation.RELATIVE_TO_SELF, PIVOT_FACTOR);
        reverseFlipAnimation.setDuration(500L);
        reverseFlipAnimation.setFillAfter(true);
    }

    /**
     * 初始化“加载更多”脚布局。
     * @return void
     */
    private void initFooter() {
        footerView = View.inflate(getContext(), R.layout.listview_footer, null);
        // measure(0, 0) passes UNSPECIFIED specs, which gives the layout's natural height before
        // the list has laid it out.
        footerView.measure(0, 0);
        footerHeight = footerView.getMeasuredHeight();
        footerView.setPaddingRelative(0, -footerHeight, 0, 0);
        addFooterView(footerView);
        if (!loadMoreEnabled) {
            hideFooter();
        }
    }

    /**
     * 初始化“下拉刷新”头布局。
     * @return void
     */
    private void initHeader() {
        headerView = View.inflate(getContext(), R.layout.pull_to_refresh_header, null);
        arrowImageView = headerView.findViewById(R.id.pull_to_refresh_header_arrow);
        progressBar = headerView.findViewById(R.id.pull_to_refresh_header_progressbar);
        tipsTextView = headerView.findViewById(R.id.pull_to_refresh_header_hint_textview);
        lastUpdateTextView = headerView.findViewById(R.id.pull_to_refresh_header_time);
        // Shows the creation time until the first onRefreshComplete replaces it.
        lastUpdateTextView.setText(getLastUpdateTime());

        headerView.measure(0, 0);
        headerHeight = headerView.getMeasuredHeight();
        headerView.setPaddingRelative(0, -headerHeight, 0, 0);
        addHeaderView(headerView);

        initAnimations();
    }

    /**
     * 返回现在的日期。
     *
     * @return String
     */
    private String getLastUpdateTime() {
        // A fixed English locale keeps the digits and format the same on every device.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
                .format(Long.valueOf(System.currentTimeMillis()));
    }

    /**
     * 更新头布局刷新状态。
     *
     * @return   void
     */
    private void updateHeaderState() {
        // STATE_LOADING_MORE falls through to default and leaves the header unchanged.
        switch (state) {
            case STATE_NORMAL:
                tipsTextView.setText(R.string.pull_down_to_refresh);
                arrowImageView.startAnimation(reverseFlipAnimation);
                break;
            case STATE_REFRESHING:
                arrowImageView.clearAnimation();
                arrowImageView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                tipsTextView.setText(R.string.xlistview_header_hint_loading);
                // Stays true until onRefreshComplete, and while it is set handleTouchMove ignores
                // pulls.
                isRefreshing = true;
                break;
            case STATE_READY:
                tipsTextView.setText(R.string.pull_to_refresh_header_hint_ready);
                arrowImageView.startAnimation(flipAnimation);
                break;
            default:
                break;
        }
    }

    /**
     * 显示底部加载更多视图。
     * @return   void
     */
    public void showFooter() {
        footerView.setPaddingRelative(0, 0, 0, 0);
        isLoadingMore = true;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        this.firstVisibleItem = firstVisibleItem;
        // totalItemCount counts header and footer rows, so this is true when the footer row is
        // visible.
        if (getLastVisiblePosition() == totalItemCount - 1) {
            lastItemVisible = true;
        } else {
            lastItemVisible = false;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (!loadMoreEnabled) {
            return;
        }
        // Fires when scrolling settles or flings with the last row showing. isLoadingMore blocks
        // repeats until hideFooter clears it.
        if ((scrollState == OnScrollListener.SCROLL_STATE_IDLE || scrollState == OnScrollListener.SCROLL_STATE_FLING)
                && lastItemVisible && !isLoadingMore) {
            Logger.info(TAG, "load more");
            footerView.setPaddingRelative(0, 0, 0, 0);
            // Selecting getCount() scrolls to the end so the footer just revealed is in view.
            setSelection(getCount());
            if (onRefreshListener != null) {
                isLoadingMore = true;
                onRefreshListener.onLoadMore();
            }
        }
    }

    @SuppressLint("NewApi")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchStartY = (int) event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // handleTouchMove forwards the event to super itself before returning true, so
                // returning here avoids handling it twice.
                if (handleTouchMove(event)) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                handleRelease();
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 处理ACTION_MOVE事件。
     *
     * @param event
     *            MotionEvent
     * @return boolean
     */
    private boolean handleTouchMove(MotionEvent event) {
        // 移动时的Y坐标
        int moveY = (int) event.getY();
        // 第一次按下时的Y坐标
        if (touchStartY == INVALID_POSITION) {
            // Without a recorded ACTION_DOWN, the first move becomes the start point and measures
            // distance 0.
            touchStartY = moveY;
        }
        // Halving the finger travel moves the header at half speed: a 200 px drag reveals 100 px.
        int distance = (moveY - touchStartY) / 2;
        // Zero movement, and moves during a refresh or load, get normal list scrolling and are
        // reported as consumed.
        if (distance == 0) {
            super.onTouchEvent(event);
            return true;
        }

        if (isLoadingMore || isRefreshing) {
            super.onTouchEvent(event);
            return true;
        }

        // 只有下拉时才有paddingTop
        if (distance > 0) {
            // paddingTop runs upward from -headerHeight (hidden); reaching above 0 means the
            // header is fully shown. With header 120: distance 150 gives 30, which moves to READY;
            // dragging back to distance 100 gives -20, which returns to NORMAL.
            int paddingTop = -headerHeight + distance;
            if (this.firstVisibleItem == 0 && -headerHeight < paddingTop) {
                // pullDownEnabled gates only the move to READY; the header padding still follows
                // the drag.
                if (paddingTop > 0 && state == STATE_NORMAL && pullDownEnabled) {
                    state = STATE_READY;
                    updateHeaderState();
                } else if (paddingTop < 0 && state == STATE_READY) {
                    Logger.error(TAG, "pull down ...");
                    state = STATE_NORMAL;
                    updateHeaderState();
                }
                headerView.setPaddingRelative(0, paddingTop, 0, 0);
                super.onTouchEvent(event);
                return true;
            }
        } else if (loadMoreEnabled && lastItemVisible) {
            onRefreshComplete();
            showFooter();
            state = STATE_LOADING_MORE;
        }

        // false makes onTouchEvent pass the event to the list's own handling.
        return false;
    }

    /**
     * 处理ACTION_UP事件。
     * @return void
     */
    private void handleRelease() {
        if (state == STATE_READY) {
            Logger.info(TAG, "load....");
            // Zero padding keeps the header fully visible while the refresh runs.
            headerView.setPaddingRelative(0, 0, 0, 0);
            state = STATE_REFRESHING;
            updateHeaderState();

            if (onRefreshListener != null) {
                isRefreshing = true;
                onRefreshListener.onRefresh();
            }
        } else if (state == STATE_NORMAL) {
            headerView.setPaddingRelative(0, -headerHeight, 0, 0);
        } else if (state == STATE_LOADING_MORE) {
            // onRefreshComplete resets the state and hides the footer, then showFooter shows it
            // again with isLoadingMore set before onLoadMore is called.
            onRefreshComplete();
            showFooter();
            if (onRefreshListener != null) {
                onRefreshListener.onLoadMore();
            }
        }
        touchStartY = INVALID_POSITION;
    }

    /**
     * 当前 ListView 是否可以下拉刷新，默认为 true。
     *
     * @param enable
     *            boolean
     * @return void
     */
    public void setEnablePullDownRefresh(boolean enable) {
        this.pullDownEnabled = enable;
        if (!enable) {
            // A GONE header takes no space. Drags can still change its padding, but the state
            // never reaches READY.
            headerView.setVisibility(View.GONE);
        } else {
            headerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置刷新数据监听器。
     *
     * @param onRefreshListener
     *            OnRefreshListener
     * @return void
     */
    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    /**
     * 刷新完成。
     *
     * @return void
     */
    public void onRefreshComplete() {
        // Ends either operation: hides the header by one extra pixel, restores the arrow and hint,
        // sets STATE_NORMAL and clears isRefreshing, and hideFooter clears isLoadingMore.
        headerView.setPaddingRelative(0, -headerHeight - 1, 0, 0);
        arrowImageView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        tipsTextView.setText(R.string.pull_down_to_refresh);
        lastUpdateTextView.setText(getLastUpdateTime());
        state = STATE_NORMAL;
        isRefreshing = false;
        hideFooter();
    }

    /**
     * 刷新，加载数据接口。
     */
    public interface OnRefreshListener {
        /**
         * 下拉刷新数据。
         *
         * @return void
         */
        void onRefresh();

        /**
         * 自动加载分页数据。
         *
         * @return void
         */
        void onLoadMore();
    }
}
