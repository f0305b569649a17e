/*
 * A ScrollView with a pull-to-refresh header. Content lives in a vertical container whose first
 * child is the header, hidden above the top by a negative top padding equal to its measured
 * height. When the view is scrolled to the top, dragging down reveals the header at one third of
 * the finger distance. The state moves from NORMAL to DOWN_PULL, then to RELEASE_TO_REFRESH once
 * the header is fully out. Releasing in that state pins the header, switches to REFRESHING and
 * calls the listener. onRefreshComplete returns to NORMAL and records the time. Pulling is active
 * only after setOnRefreshListener.
 */
package com.huawei.netopen.homenetwork.homenetwork;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx.RefreshTimeStore;
import com.huawei.wefttr.assistant.R;

/**
 * 下拉刷新排列视图
 */
public class RefreshScrollView extends ScrollView {

    private static final float ARROW_PIVOT_Y = 0.5f; // 箭头的旋转点位置
    private static final float ARROW_PIVOT = 0.5f; // 箭头的旋转点位置
    private static final int ANIMATION_DURATION_MS = 250; // 刷新头部动画的时长

    private static final int FLIP_ANGLE = -180; // 当需要翻转时沿着画布中心旋转的角度

    private static final int NO_VALUE = -1; // 用于最早按下的Y坐标的值

    /**
     * 手指滑动距离与头部下拉距离的比例
     */
    private static final int RELEASE_DISTANCE_RATIO = 3;

    private enum HeaderState {
        HEADER_NORMAL,
        // 正常状态
        HEADER_DOWN_PULL_REFRESH,
        // 下拉过程，下拉高度小于头部高度，提示并开始角度翻转
        HEADER_RELEASE_TO_REFRESH,
        // 释放过程，下拉高度没有小于头部高度，提示并结束角度翻转
        HEADER_REFRESHING
        // 正在刷新，从头部消失直到刷新结束才回归正常状态
    }

    /**
     * Null until setOnRefreshListener creates it.
     */
    private RefreshTimeStore refreshTimeHelper;

    private int headerHeight; // 头部视图高度
    private int pullStartY; // 触屏按下时Y磁方向的坐标

    private HeaderState state; // 当前头部状态

    private LinearLayout header; // 下拉头部视图
    private LinearLayout container; // 子视图容器
    private ImageView arrowView; // 下拉头部的箭头视图
    private ProgressBar progressBar; // 转圈进度視圖
    private TextView hintText; // 下拉头部视图的提示文本视图
    private TextView timeText; // 下拉头部视图的时间文本视图
    private LinearLayout updateTimeLayout;

    private RotateAnimation flipUpAnimation; // 角度上翻动画
    private RotateAnimation flipDownAnimation; // 角度下翻动画

    private OnRefreshListener listener; // 刷新监听器
    private boolean refreshEnabled; // 是否启用下拉刷新
    private boolean isPulling; // 是否滑动
    private boolean consumeTouch; // 是否正在消耗Touch事件（当正在消耗Touch事件时，子视图不接收事件消息）
    private boolean flipped; // 是否沿画布中心翻转（当没有翻转的时候执行翻转命令）

    public RefreshScrollView(Context context) {
        super(context);
        initView(context);
    }

    public RefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * 初始化一些数据
     */
    @SuppressLint("InflateParams")
    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflated without a parent, so the header has no layout params yet and measureHeader
        // supplies defaults.
        header = (LinearLayout) inflater.inflate(R.layout.refresh_scrollview_header, null);
        container = new LinearLayout(context);
        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        container.setLayoutParams(containerParams);
        container.setOrientation(LinearLayout.VERTICAL);

        arrowView = header.findViewById(R.id.refresh_arrow);
        progressBar = header.findViewById(R.id.refresh_progress);
        hintText = header.findViewById(R.id.refresh_text);
        timeText = header.findViewById(R.id.refresh_time);
        updateTimeLayout = header.findViewById(R.id.ll_update_time);

        measureHeader(header);
        headerHeight = header.getMeasuredHeight();
        // E.g. a measured height of 60 gives padding -60, which moves the header fully above the
        // container's top.
        header.setPadding(0, -1 * headerHeight, 0, 0);
        header.invalidate();

        container.addView(header);
        // The container is the ScrollView's only direct child; callers add content through
        // addContentView.
        super.addView(container);

        // 初始化上拉动画
        flipUpAnimation = new RotateAnimation(
                0,
                FLIP_ANGLE,
                Animation.RELATIVE_TO_SELF,
                ARROW_PIVOT,
                Animation.RELATIVE_TO_SELF,
                ARROW_PIVOT_Y);
        flipUpAnimation.setInterpolator(new LinearInterpolator());
        flipUpAnimation.setDuration(ANIMATION_DURATION_MS);
        // fillAfter keeps the arrow turned once the animation ends; flipDownAnimation turns it
        // back.
        flipUpAnimation.setFillAfter(true);

        // 初始化下拉动画
        flipDownAnimation = new RotateAnimation(
                FLIP_ANGLE,
                0,
                Animation.RELATIVE_TO_SELF,
                ARROW_PIVOT,
                Animation.RELATIVE_TO_SELF,
                ARROW_PIVOT_Y);
        flipDownAnimation.setInterpolator(new LinearInterpolator());
        flipDownAnimation.setDuration(ANIMATION_DURATION_MS);
        flipDownAnimation.setFillAfter(true);

        state = HeaderState.HEADER_NORMAL;
        refreshEnabled = false;
        consumeTouch = false;
    }

    /**
     * 计算头部视图的高度
     * 
     * @param child 头部视图
     */
    private void measureHeader(View child) {
        ViewGroup.LayoutParams p = child.getLayoutParams();
        if (p == null) {
            p = new ViewGroup.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT);
        }

        // A parent spec of 0 means unspecified with size 0, so the width is left unconstrained
        // unless the params give an exact width.
        int width = ViewGroup.getChildMeasureSpec(0, 0, p.width);

        int lpHeight = p.height;

        int height;
        // A positive height is taken exactly; WRAP_CONTENT and MATCH_PARENT are negative, so they
        // fall through and the header gets its natural height.
        if (lpHeight > 0) {
            height = MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY);
        } else {
            height = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }

        child.measure(width, height);
    }

    /**
     * 准备刷新，将头部设置为不显示进度，显示箭头，显示刷新时间，显示“松开刷新”，同时开始动画
     */
    private void showReadyToRefresh() {
        arrowView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        hintText.setVisibility(View.VISIBLE);
        timeText.setVisibility(View.VISIBLE);
        arrowView.clearAnimation();
        // Clearing first makes the flip restart from 0° on every entry into the ready state.
        arrowView.startAnimation(flipUpAnimation);
        hintText.setText(R.string.pull_to_refresh_header_hint_ready);
    }

    /**
     * 执行刷新监听器，监听内容实现回调函数
     */
    private void notifyRefreshListener() {
        if (listener != null) {
            listener.onRefresh();
        }
    }

    /**
     * 设置刷新监听器，同时启用刷新功能
     * 
     * @param viewId 列表视图名称，用于记录刷新时间
     * @param listener 刷新监听器
     */
    public void setOnRefreshListener(String viewId, OnRefreshListener listener) {
        this.listener = listener;
        refreshEnabled = true;
        refreshTimeHelper = new RefreshTimeStore(getContext(), viewId);
        // The time row stays hidden until a refresh time has been stored for this viewId.
        if (refreshTimeHelper.isNeverUpdated()) {
            updateTimeLayout.setVisibility(View.GONE);
        } else {
            updateTimeLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 向子视图容器中添加视图
     * 
     * @param child 需要添加的子视图
     */
    public void addContentView(View child) {
        // Views are appended after the header, so the header always stays first.
        container.addView(child);
    }

    /**
     * 下拉过程结束，根据上下文情况做出相应操作：
     * 如果之前是下拉状态，则恢复正常状态
     * 如果之前是松开刷新状态，则执行刷新监听器，设置为正在刷新状态
     * 释放当前状态，不再下拉，同时重置翻转标志
     */
    private void finishPull() {
        // A release during a refresh changes no state; only the gesture flags are reset.
        if (state != HeaderState.HEADER_REFRESHING) {
            if (state == HeaderState.HEADER_DOWN_PULL_REFRESH) {
                setHeaderState(HeaderState.HEADER_NORMAL);
            }

            // This test reads the state again after the previous branch, but NORMAL cannot match
            // it, so only one branch acts per release.
            if (state == HeaderState.HEADER_RELEASE_TO_REFRESH) {
                setHeaderState(HeaderState.HEADER_REFRESHING);
                notifyRefreshListener();
            }
        }

        isPulling = false;
        flipped = false;
    }

    /**
     * 释放刷新状态下继续滑动：下拉距离小于头部高度时切换为下拉刷新状态，回到起点时恢复正常状态。同时根据限定的头部可视高度设置头部的边距
     * 
     * @param curY 当前坐标
     */
    private void updateReleasePull(int curY) {
        // Uses integer division, e.g. headerHeight 60, pullStartY 100 and curY 250 give 150/3 = 50
        // < 60, so the state drops back to DOWN_PULL with padding -10.
        if ((curY - pullStartY) / RELEASE_DISTANCE_RATIO < headerHeight && curY > pullStartY) {
            setHeaderState(HeaderState.HEADER_DOWN_PULL_REFRESH);
        } else if (curY <= pullStartY) {
            setHeaderState(HeaderState.HEADER_NORMAL);
        }
        // This runs after setHeaderState and overrides the padding it set. Past the header height
        // the padding turns positive, e.g. curY 400 gives 40, which leaves a gap above the header.
        header.setPadding(
                0,
                (curY - pullStartY) / RELEASE_DISTANCE_RATIO - headerHeight,
                0,
                0);
    }

    /**
     * 下拉过程中，若高度足够，标记翻转并切换为释放刷新状态，回到起点时恢复正常状态；根据限定的头部可视高度设置头部的边距
     * 
     * @param curY 坐标
     */
    private void updateDownPull(int curY) {
        // E.g. headerHeight 60 and pullStartY 100: curY 280 gives 60 ≥ 60, so the state becomes
        // RELEASE. flipped is set first so that a later drop back to DOWN_PULL plays the reverse
        // flip.
        if ((curY - pullStartY) / RELEASE_DISTANCE_RATIO >= headerHeight) {
            flipped = true;
            setHeaderState(HeaderState.HEADER_RELEASE_TO_REFRESH);
        } else if (curY <= pullStartY) {
            setHeaderState(HeaderState.HEADER_NORMAL);
        }
        header.setPadding(
                0,
                -1 * headerHeight + (curY - pullStartY) / RELEASE_DISTANCE_RATIO,
                0,
                0);
    }

    /**
     * 设置头部状态
     * 
     * @param state 状态
     */
    private void setHeaderState(HeaderState state) {
        // Sets padding only for NORMAL and REFRESHING. For the two pull states, the caller sets
        // the padding after this returns.
        this.state = state;
        switch (state) {
            case HEADER_NORMAL:
                // 正常状态，箭头和提示显示下拉刷新，隐藏进度条，设置箭头向下，禁用动画，显示时间文本
                header.setPadding(0, -1 * headerHeight, 0, 0);
                progressBar.setVisibility(View.GONE);
                arrowView.clearAnimation();
                arrowView.setImageResource(R.drawable.message_arrow);
                hintText.setVisibility(View.VISIBLE);
                hintText.setText(R.string.pull_down_to_refresh);
                timeText.setVisibility(View.VISIBLE);
                break;
            case HEADER_REFRESHING:
                // 正在刷新状态，箭头和提示文本显示正在刷新，禁用动画，隐藏箭头，显示进度条，隐藏文本，显示时间文本
                header.setPadding(0, 0, 0, 0);
                progressBar.setVisibility(View.VISIBLE);
                arrowView.clearAnimation();
                // The arrow is made visible again only when the state enters DOWN_PULL; NORMAL
                // leaves its visibility unchanged.
                arrowView.setVisibility(View.GONE);
                hintText.setVisibility(View.GONE);
                hintText.setText(R.string.xlistview_header_hint_loading);
                timeText.setVisibility(View.VISIBLE);
                break;
            case HEADER_DOWN_PULL_REFRESH:
                // 下拉刷新状态，显示箭头，显示提示文本，隐藏进度条，显示时间文本；若之前已翻转，则恢复箭头角度
                progressBar.setVisibility(View.GONE);
                hintText.setVisibility(View.VISIBLE);
                timeText.setVisibility(View.VISIBLE);
                arrowView.clearAnimation();
                arrowView.setVisibility(View.VISIBLE);
                if (flipped) {
                    flipped = false;
                    arrowView.clearAnimation();
                    arrowView.startAnimation(flipDownAnimation); // 恢复角度
                }
                hintText.setText(R.string.pull_down_to_refresh);
                break;
            case HEADER_RELEASE_TO_REFRESH:
                // 释放刷新状态：开始显示动画
                showReadyToRefresh();
                break;
            default:
                break;
        }
    }

    /**
     * 处理拖拉过程中各个状态的切换
     * 
     * @param curY 当前滑动到的Y坐标
     */
    private void handlePullMove(int curY) {
        // The checks have no else, so one move can change the state and then be handled by the
        // next check with the same curY. E.g. RELEASE dropping to DOWN_PULL is followed by
        // updateDownPull. The NORMAL→DOWN_PULL step comes last and sets no padding and does not
        // consume the event, so the header starts moving on the next move.
        if (state == HeaderState.HEADER_RELEASE_TO_REFRESH) {
            consumeTouch = true;
            updateReleasePull(curY);
        }

        if (state == HeaderState.HEADER_DOWN_PULL_REFRESH) {
            consumeTouch = true;
            updateDownPull(curY);
        }

        if (state == HeaderState.HEADER_NORMAL && curY > pullStartY) {
            setHeaderState(HeaderState.HEADER_DOWN_PULL_REFRESH);
        }
    }

    /**
     * 通知刷新完成，记录刷新时间并更新上次刷新时间文本
     */
    public void onRefreshComplete() {
        // Returning here also skips storing the refresh time.
        if (state == HeaderState.HEADER_NORMAL) {
            return; // 之前的状态已经是正常状态
        }

        // 状态切换为正常状态，头部图标恢复默认状态，隐藏加载進度視圖
        setHeaderState(HeaderState.HEADER_NORMAL);
        invalidate();
        // Returns the content to the top so the collapsed header and the first content line up
        // again.
        scrollTo(0, 0);

        // 记录刷新时间
        refreshTimeHelper.markUpdated();
        timeText.setText(refreshTimeHelper.getLastUpdateText());
        updateTimeLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 覆写触屏事件处理方法，切换相应的状态
     * 
     * @param event 触屏事件
     * @return 拖拉过程中消耗事件时返回true，否则返回父类的处理结果
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!refreshEnabled) {
            return super.onTouchEvent(event);
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // 触屏按下，如果当前ScrollView滑动的高度为0，标识为拖拉状态，并记录按下时的Y值
                if (getScrollY() == 0 && !isPulling) {
                    isPulling = true;
                    pullStartY = (int) event.getY();
                }
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                int curY = (int) event.getY();
                // A drag that started lower in the content becomes a pull once the scroll reaches
                // the top, with the current Y as the origin, so only further movement reveals the
                // header.
                if (!isPulling && getScrollY() == 0) {
                    isPulling = true;
                    pullStartY = curY;
                }

                if (state != HeaderState.HEADER_REFRESHING && isPulling) {
                    handlePullMove(curY);
                    // Returning true skips the ScrollView's own handling, so the content does not
                    // scroll while the header is being dragged. The flag is cleared so that each
                    // move decides again.
                    if (consumeTouch) {
                        consumeTouch = false;
                        return true;
                    }
                }
                break;
            }

            // A cancelled gesture puts the header back to normal without starting a refresh.
            case MotionEvent.ACTION_CANCEL: {
                if (state != HeaderState.HEADER_REFRESHING) {
                    setHeaderState(HeaderState.HEADER_NORMAL);
                }
                isPulling = false;
                flipped = false;
                break;
            }

            case MotionEvent.ACTION_UP: {
                finishPull(); // 释放触屏
                break;
            }

            default:
                break;
        }

        // Every path that did not consume the event still lets the ScrollView scroll normally.
        return super.onTouchEvent(event);
    }

    @Override
    protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
        // Returning 0 stops the ScrollView from scrolling on its own to bring a focused or resized
        // child's rectangle on screen.
        return 0;
    }

    /**
     * 刷新监听器
     */
    public interface OnRefreshListener {
        void onRefresh();
    }
}
