/*
 * RecyclerView that turns vertical drags into pull-to-refresh gestures on a RecyclerViewHeader it
 * creates when the adapter is set. Moves resize the header, and the next non-move event asks the
 * header whether to start loading, calling the OnRefreshListener if so. setAdapter must run before
 * setOnRefreshListener or finishRefresh, since both use that header.
 */
package com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class RefreshRecyclerView extends RecyclerView {
    /**
     * Scales finger movement: a 50 px drag changes the header height by 40 px.
     */
    private static final float DRAG_FACTOR = 0.8f;

    private static final int NO_POINTER = -1;

    private float lastY = -1;

    private boolean isDragging;

    private OnRefreshListener refreshListener;

    private RecyclerViewHeader header;

    public RefreshRecyclerView(Context context) {
        this(context, null);
    }

    public RefreshRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void finishRefresh() {
        header.finishRefresh();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_MOVE) {
            // The first move of a gesture only records the position and resets the header, so no
            // delta is applied yet.
            if (!isDragging) {
                lastY = event.getRawY();
                header.prepareRefresh();
                isDragging = true;
            } else {
                final float deltaY = event.getRawY() - lastY;
                lastY = event.getRawY();
                float dY = deltaY * DRAG_FACTOR;
                header.moveHead(dY);
                // The event is not passed to RecyclerView here, so the list does not scroll while
                // the header is open.
                if (header.getLayoutHeight() > 0) {
                    return false;
                }
            }
        } else {
            // Any action other than move, such as down, up or cancel, ends the drag and may start
            // a refresh.
            if (header.releaseToRefresh()) {
                if (refreshListener != null) {
                    refreshListener.onRefresh();
                }
            }
            isDragging = false;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Only a HeaderAdapter is accepted; any other adapter type throws ClassCastException.
        setAdapter((HeaderAdapter) adapter);
    }

    public void setAdapter(HeaderAdapter adapter) {
        header = new RecyclerViewHeader(getContext().getApplicationContext());
        adapter.setHeader(header);
        super.setAdapter(adapter);
    }

    public void setOnRefreshListener(String pageName, OnRefreshListener listener) {
        header.setPageName(pageName);
        refreshListener = listener;
    }

    public interface OnRefreshListener {
        void onRefresh();
    }
}
