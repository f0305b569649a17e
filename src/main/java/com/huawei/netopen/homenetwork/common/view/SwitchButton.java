/*
 * Draws an on/off switch directly on a canvas as a rounded track with a circular thumb at the left
 * end (off) or right end (on). onMeasure picks a default size of 46dp wide and 0.6 of that high.
 * onSizeChanged fits the track into the padded area and sets the thumb diameter to the track
 * height, and onDraw relies on those fields. A click notifies the listener with the new value and
 * then flips the state. setChecked and toggle change the state without notifying. The checked flag
 * survives save and restore through ButtonSavedState.
 */
package com.huawei.netopen.homenetwork.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import com.huawei.netopen.homenetwork.common.utils.CommonUtil2;
import com.huawei.wefttr.assistant.R;


/**
 * 开关控件
 *
 */
public class SwitchButton extends View implements View.OnClickListener
{
    /**
     * Default thumb colour when the attribute is absent; as an ARGB int, -1 is opaque white.
     */
    private static final int COLOR_UNSET = -1;
    private static final int WHITE = 16777215;
    /**
     * Target ratio of track height to track width, used both for the default measured height and
     * for fitting the track.
     */
    private static final float THUMB_WIDTH_RATIO = 0.6f;
    private static final float HALF_RATIO = 0.5f;
    private static final boolean DEFAULT_CLICKABLE = true;
    private static final float STROKE_WIDTH = 3.0f;
    private static final int DEFAULT_WIDTH_DP = 46;

    /**
     * The filled thumb is drawn this many pixels smaller in radius than the border circle around
     * it.
     */
    private static final int THUMB_INSET = 6;

    private final Paint trackPaint = new Paint( Paint.ANTI_ALIAS_FLAG );
    private final Paint thumbPaint = new Paint( Paint.ANTI_ALIAS_FLAG );
    private final Paint borderPaint = new Paint( Paint.ANTI_ALIAS_FLAG );

    /**
     * Track bounds in view pixels, computed in onSizeChanged; they stay 0 until a size with room
     * beyond the padding arrives.
     */
    private int trackLeft;
    private int trackTop;
    private int trackRight;
    private int trackBottom;
    /**
     * Equals the track height, so the thumb circle spans the track from top to bottom.
     */
    private int thumbSize;
    private int onColor;
    private int offColor;
    private int thumbColor;
    private boolean checked;
    private boolean clickable;

    public interface OnCheckedChangeListener
    {
        void onCheckedChanged( SwitchButton buttonView, boolean isChecked );
    }

    private OnCheckedChangeListener listener;

    public SwitchButton( Context context )
    {
        // Delegates to the attribute constructor with no attributes, so every colour and flag
        // comes from the defaults there.
        this( context, null );
        checked = false;
    }

    public SwitchButton( Context context, boolean checked )
    {
        this( context, null );
        this.checked = checked;
    }

    public SwitchButton( Context context, AttributeSet attrs )
    {
        super( context, attrs );

        // Attributes are read by styleable index: 0 checked, 1 on colour, 2 thumb colour, 3 off
        // colour, 4 clickable.
        TypedArray array = context.obtainStyledAttributes( attrs, R.styleable.SwitchButton );
        checked = array.getBoolean( 0, false );
        onColor = array.getColor( 1, context.getColor( R.color.theme_color_v3 ) );
        thumbColor = array.getColor( 2, COLOR_UNSET );
        clickable = array.getBoolean( 4, DEFAULT_CLICKABLE );
        offColor = array.getColor( 3, getResources().getColor( R.color.gray_btn_color_v3 ) );

        // The TypedArray must be recycled after the last read and is not touched afterwards.
        array.recycle();

        initPaints();
    }

    private void initPaints()
    {
        trackPaint.setStyle( Paint.Style.FILL );
        thumbPaint.setColor( thumbColor );
        thumbPaint.setStyle( Paint.Style.FILL );
        // The view registers itself as its own click listener, so onClick handles taps unless a
        // caller replaces the listener.
        setOnClickListener( this );
        borderPaint.setColor( WHITE );
        borderPaint.setStyle( Paint.Style.STROKE );
        borderPaint.setStrokeWidth( STROKE_WIDTH );
    }

    public boolean isChecked()
    {
        return checked;
    }

    public void toggle()
    {
        checked = !isChecked();
        invalidate();
    }

    @Override
    public void onClick( View v )
    {
        // A click does nothing when the clickable attribute is false or
        // CommonUtil2.isTrialRestricted returns true for this context.
        boolean isClick = clickable && !CommonUtil2.isTrialRestricted( getContext() );
        if ( isClick )
        {
            if ( listener != null )
            {
                // The listener gets the new value before the flip, so isChecked() called inside
                // the callback still returns the old value.
                listener.onCheckedChanged( this, !checked );
            }
            toggle();
        }
    }

    @Override
    protected void onDraw( Canvas canvas )
    {
        // The thumb sits at the right end when checked and at the left end otherwise; with a track
        // of 0..46 by 0..27, thumbSize 27 gives radius 13, a checked centre at (33, 14) and an
        // unchecked centre at (13, 13).
        int radius;
        int cx;
        int cy;
        if ( checked )
        {
            trackPaint.setColor( onColor );
            cx = trackRight - thumbSize / 2;
            cy = trackBottom - thumbSize / 2;
            radius = thumbSize / 2;


        }
        else
        {
            trackPaint.setColor( offColor );
            cx = trackLeft + thumbSize / 2;
            cy = trackTop + thumbSize / 2;
            radius = thumbSize / 2;
        }
        RectF rectF = new RectF();
        rectF.left = trackLeft;
        rectF.top = trackTop;
        rectF.right = trackRight;
        rectF.bottom = trackBottom;
        // The corner radius equals half the track height, so both ends of the track are fully
        // rounded.
        canvas.drawRoundRect( rectF, radius, radius, trackPaint );
        canvas.drawCircle( cx, cy, radius, borderPaint );
        canvas.drawCircle( cx, cy, radius - THUMB_INSET, thumbPaint );
    }

    @Override
    protected void onMeasure( int widthMeasureSpec, int heightMeasureSpec )
    {
        int width = MeasureSpec.getSize( widthMeasureSpec );
        int mode = MeasureSpec.getMode( widthMeasureSpec );
        if ( mode != MeasureSpec.EXACTLY )
        {
            // Without an exact width, the default is 46dp rounded to pixels: at density 3 this is
            // 46*3+0.5 = 138.5, truncated to 138, plus horizontal padding, and under AT_MOST it is
            // capped by the offered size.
            width = (int) ( DEFAULT_WIDTH_DP * getResources().getDisplayMetrics().density + 0.5f );
            width += getPaddingLeft() + getPaddingRight();
            if ( mode == MeasureSpec.AT_MOST )
            {
                width = Math.min( width, MeasureSpec.getSize( widthMeasureSpec ) );
            }
        }
        int height = MeasureSpec.getSize( heightMeasureSpec );
        mode = MeasureSpec.getMode( heightMeasureSpec );
        if ( mode != MeasureSpec.EXACTLY )
        {
            // Without an exact height it becomes 0.6 of the final width, which already includes
            // horizontal padding: 138 gives 82, plus vertical padding.
            height = (int) ( width * THUMB_WIDTH_RATIO );
            height += getPaddingTop() + getPaddingBottom();
            if ( mode == MeasureSpec.AT_MOST )
            {
                height = Math.min( height, MeasureSpec.getSize( heightMeasureSpec ) );
            }
        }
        setMeasuredDimension( width, height );
    }

    @Override
    public void onRestoreInstanceState( Parcelable state )
    {
        // Only a ButtonSavedState is restored; any other Parcelable is ignored, including its
        // superclass state.
        if ( state instanceof ButtonSavedState )
        {
            ButtonSavedState buttonSavedState = (ButtonSavedState) state;
            super.onRestoreInstanceState( buttonSavedState.getSuperState() );
            checked = buttonSavedState.isChecked();
            invalidate();
        }
    }

    @Override
    public Parcelable onSaveInstanceState()
    {
        Parcelable parcelable = super.onSaveInstanceState();
        ButtonSavedState buttonSavedState = new ButtonSavedState( parcelable );
        buttonSavedState.setChecked( checked );
        return buttonSavedState;
    }

    @Override
    protected void onSizeChanged( int width, int height, int oldw, int oldh )
    {
        super.onSizeChanged( width, height, oldw, oldh );

        // If padding leaves no positive area, the track fields keep their previous values.
        boolean isSizeEnough = width > getPaddingLeft() + getPaddingRight() && height > getPaddingBottom() + getPaddingTop();
        if ( isSizeEnough )
        {
            int widthCore = width - getPaddingLeft() - getPaddingRight();
            int heightCore = height - getPaddingTop() - getPaddingBottom();
            // When the area is taller than 0.6 of its width, the track uses the full width and is
            // centred vertically: widthCore 138 and heightCore 100 give (int)17.2/2 = 8, so the
            // track is 84 high. Otherwise it uses the full height and shrinks horizontally:
            // widthCore 138 and heightCore 60 give (int)22.8/2 = 11 on each side.
            if ( widthCore * THUMB_WIDTH_RATIO < heightCore )
            {
                trackLeft = getPaddingLeft();
                trackRight = width - getPaddingRight();
                int inset = (int) ( heightCore - widthCore * THUMB_WIDTH_RATIO ) / 2;
                trackTop = getPaddingTop() + inset;
                trackBottom = height - getPaddingBottom() - inset;
            }
            else
            {
                int inset = (int) ( widthCore * THUMB_WIDTH_RATIO - heightCore ) / 2;
                trackLeft = getPaddingLeft() + inset;
                trackRight = width - getPaddingRight() - inset;
                trackTop = getPaddingTop();
                trackBottom = height - getPaddingBottom();
            }
            thumbSize = trackBottom - trackTop;
        }
    }

    /**
     * Unlike a click, this does not call the listener.
     */
    public void setChecked( boolean isChecked )
    {
        this.checked = isChecked;
        invalidate();
    }

    public void setOnCheckedChangeListener( OnCheckedChangeListener onCheckedChangeListener )
    {
        this.listener = onCheckedChangeListener;
    }
}
