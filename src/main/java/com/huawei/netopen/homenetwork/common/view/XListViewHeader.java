/*
 * A pull-to-refresh header for a list. Its inflated container is added with zero height inside a
 * bottom-gravity layout, and a caller reveals it by setting the visible height as the user drags.
 * setState moves between normal, ready, refreshing and done, swapping the arrow and spinner and
 * changing the hint text. The arrow rotates up on entering ready and back down when returning from
 * ready to normal. The state field remembers the last state, which both makes repeated calls
 * no-ops and decides which arrow animation runs.
 */
package com.huawei.netopen.homenetwork.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.huawei.wefttr.assistant.R;

/**
 * 下拉刷新头部视图
 */

public class XListViewHeader extends LinearLayout
{

    /**
     * 正常
     */
    public final static int STATE_NORMAL = 0;

    /**
     * 准备就绪
     */
    public final static int STATE_READY = 1;

    /**
     * 刷新中
     */
    public final static int STATE_REFRESHING = 2;

    /**
     * 完成
     */
    public final static int STATE_DONE = 3;

    /**
     * Length of each arrow rotation in milliseconds.
     */
    private static final int ROTATE_DURATION = 180;

    /**
     * Half a turn: the up animation goes from 0 to -180 degrees and the down animation goes back.
     */
    private static final float ROTATE_ANGLE = -180.0f;

    /**
     * Both animations pivot around the arrow's own centre.
     */
    private static final float PIVOT = 0.5f;

    private LinearLayout container;

    private ImageView arrowView;

    private ProgressBar progressBar;

    private TextView hintView;

    /**
     * Because the header starts in STATE_NORMAL, an initial setState(STATE_NORMAL) returns early
     * and leaves the layout's default hint text.
     */
    private int state = STATE_NORMAL;

    private Animation rotateUpAnimation;

    private Animation rotateDownAnimation;

    public XListViewHeader( Context context )
    {
        super( context );
        initView( context );
    }

    public XListViewHeader( Context context, AttributeSet attrs )
    {
        super( context, attrs );
        initView( context );
    }

    public int getVisibleHeight()
    {
        return container.getLayoutParams().height;
    }

    public void setState( int newState )
    {
        if ( newState == state )
        {
            return;
        }

        // Refreshing clears the arrow animation and hides the arrow behind the spinner; every
        // other state shows the arrow and hides the spinner.
        if ( newState == STATE_REFRESHING )
        {
            arrowView.clearAnimation();
            arrowView.setVisibility( View.INVISIBLE );
            progressBar.setVisibility( View.VISIBLE );
        }
        else
        {
            arrowView.setVisibility( View.VISIBLE );
            progressBar.setVisibility( View.INVISIBLE );
        }

        switch ( newState )
        {
            case STATE_NORMAL:
                // The arrow rotates back down only when leaving ready. Leaving refreshing just
                // clears its animation so it shows unrotated. Leaving done leaves it unchanged.
                if ( state == STATE_READY )
                {
                    arrowView.startAnimation( rotateDownAnimation );
                }
                if ( state == STATE_REFRESHING )
                {
                    arrowView.clearAnimation();
                }
                hintView.setText( R.string.pull_down_to_refresh );
                break;

            case STATE_READY:
                if ( state != STATE_READY )
                {
                    // Any running rotation is cleared before the up rotation starts from 0
                    // degrees.
                    arrowView.clearAnimation();
                    arrowView.startAnimation( rotateUpAnimation );
                    hintView.setText( R.string.release_to_refresh );
                }
                break;

            case STATE_REFRESHING:
                hintView.setText( R.string.xlistview_header_hint_loading );
                break;

            case STATE_DONE:
                // Done hides the arrow again after the block above made it visible, leaving only
                // the success text.
                arrowView.setVisibility( View.INVISIBLE );
                hintView.setText( R.string.xlistview_header_hint_refersh_success );
                break;
            // An unknown value changes no text but is still stored as the current state.
            default:
        }

        state = newState;
    }

    public void setVisibleHeight( int mHeight )
    {
        // Negative heights are clamped to 0, which fully collapses the header.
        if ( mHeight < 0 )
        {
            mHeight = 0;
        }
        LayoutParams lp = (LayoutParams) container
                .getLayoutParams();
        lp.height = mHeight;
        container.setLayoutParams( lp );
    }

    private void initView( Context context )
    {
        // The container starts at zero height, and bottom gravity keeps its content anchored to
        // the bottom edge as setVisibleHeight grows it.
        LayoutParams params = new LayoutParams( ViewGroup.LayoutParams.FILL_PARENT, 0 );

        container = (LinearLayout) LayoutInflater.from( context )
                .inflate( R.layout.xlistview_header, null );
        addView( container, params );
        setGravity( Gravity.BOTTOM );

        // These lookups search through this layout's children, which now include the inflated
        // container.
        arrowView = findViewById( R.id.xlistview_header_arrow );
        hintView = findViewById( R.id.xlistview_header_hint_textview );
        progressBar = findViewById( R.id.xlistview_header_progressbar );

        rotateUpAnimation = new RotateAnimation( 0.0f, ROTATE_ANGLE,
                Animation.RELATIVE_TO_SELF, PIVOT,
                Animation.RELATIVE_TO_SELF, PIVOT );
        rotateUpAnimation.setDuration( ROTATE_DURATION );
        // Fill-after keeps the arrow at its end angle once the animation finishes; the rotation
        // stays until clearAnimation or the opposite animation runs.
        rotateUpAnimation.setFillAfter( true );
        rotateDownAnimation = new RotateAnimation( ROTATE_ANGLE, 0.0f,
                Animation.RELATIVE_TO_SELF, PIVOT,
                Animation.RELATIVE_TO_SELF, PIVOT );
        rotateDownAnimation.setDuration( ROTATE_DURATION );
        rotateDownAnimation.setFillAfter( true );
    }
}
