/*
 * A footer for a list with pull-up loading. It inflates a layout whose content area holds a
 * progress bar and a hint text. setState switches the content between hint messages and the
 * spinner. showLoading and showHint toggle the two views directly. hideContent and showContent
 * collapse the content to zero height or restore it to wrap its children. The bottom margin getter
 * and setter let a caller move the content by changing its margin.
 */
package com.huawei.netopen.homenetwork.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.wefttr.assistant.R;

/**
 * 上拉加载视图
 */

public class XListViewFooter extends LinearLayout
{

    /**
     * 正常
     */
    public final static int STATE_NORMAL = 0;

    /**
     * 准备加载
     */
    public final static int STATE_READY = 1;

    /**
     * 加载中
     */
    public final static int STATE_LOADING = 2;

    /**
     * 加载完成
     */
    public final static int STATE_NO_MORE = 3;

    /**
     * 无效
     */
    public final static int STATE_NONE = 4;

    /**
     * These views are looked up once in initView, which both constructors call, so every public
     * method can rely on them being set.
     */
    private View contentView;

    private View progressBar;

    private TextView hintView;

    public XListViewFooter( Context context )
    {
        super( context );
        initView( context );
    }

    public XListViewFooter( Context context, AttributeSet attrs )
    {
        super( context, attrs );
        initView( context );
    }

    public void hideHint()
    {
        hintView.setVisibility( View.GONE );
    }

    public void hideContent()
    {
        // The cast requires contentView's layout params to be LinearLayout.LayoutParams. A height
        // of 0 keeps the view in the layout while taking no space, and showContent undoes it.
        LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
        lp.height = 0;
        contentView.setLayoutParams( lp );
    }

    public void showLoading()
    {
        hintView.setVisibility( View.GONE );
        progressBar.setVisibility( View.VISIBLE );
    }

    public void showHint()
    {
        hintView.setVisibility( View.VISIBLE );
        progressBar.setVisibility( View.GONE );
    }

    public void showContent()
    {
        LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
        lp.height = LayoutParams.WRAP_CONTENT;
        contentView.setLayoutParams( lp );
    }

    public int getBottomMargin()
    {
        LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
        return lp.bottomMargin;
    }

    public void setBottomMargin( int height )
    {
        // Negative values are ignored and leave the current margin in place instead of being
        // clamped.
        if ( height < 0 )
        {
            return;
        }
        LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
        lp.bottomMargin = height;
        contentView.setLayoutParams( lp );
    }

    public void setState( int state )
    {
        // Both views are hidden first, so each case only turns on what that state needs.
        hintView.setVisibility( View.INVISIBLE );
        progressBar.setVisibility( View.INVISIBLE );
        hintView.setVisibility( View.INVISIBLE );

        switch ( state )
        {
            // STATE_NONE and any unknown value fall through to default and show the normal hint;
            // for example, setState(4) shows the same text as setState(0).
            case STATE_NORMAL:
            default:
                hintView.setVisibility( View.VISIBLE );
                hintView.setText( R.string.xlistview_footer_hint_normal );
                break;

            case STATE_READY:
                hintView.setVisibility( View.VISIBLE );
                hintView.setText( R.string.xlistview_footer_hint_ready );
                break;

            case STATE_LOADING:
                // While loading, only the spinner is shown and the hint stays invisible.
                progressBar.setVisibility( View.VISIBLE );
                break;
            case STATE_NO_MORE:
                // GONE, unlike the INVISIBLE set above, also removes the spinner's space so the
                // no-more-data text takes its place.
                progressBar.setVisibility( View.GONE );
                hintView.setVisibility( View.VISIBLE );
                hintView.setText( R.string.MJRefreshAutoFooterNoMoreDataText );
                break;
        }
    }

    private void initView( Context context )
    {
        // Inflating with a null root discards the layout root's params, so full-width, wrap-height
        // params are set explicitly after adding; FILL_PARENT is the older name for MATCH_PARENT.
        LinearLayout moreView = (LinearLayout) LayoutInflater.from( context )
                .inflate( R.layout.xlistview_footer, null );
        addView( moreView );

        LayoutParams layoutParams = new LayoutParams( ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT );
        moreView.setLayoutParams( layoutParams );

        contentView = moreView.findViewById( R.id.xlistview_footer_content );
        progressBar = moreView.findViewById( R.id.xlistview_footer_progressbar );
        hintView = moreView.findViewById( R.id.xlistview_footer_hint_textview );
    }
}
