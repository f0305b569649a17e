package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The type Scroll event detector.
 */
public class ScrollEventDetector {
    /**
     * The constant SCALE_LEVEL_LOW.
     */
    public static final int SCALE_LEVEL_LOW = 0;

    /**
     * The constant SCALE_LEVEL_DEFAULT.
     */
    public static final int SCALE_LEVEL_DEFAULT = 1;

    /**
     * The constant SCALE_LEVEL_HIGH.
     */
    public static final int SCALE_LEVEL_HIGH = 2;

    /**
     * Multipliers picked by setScaleLevel. Low and default are both 1.0, so only the high level
     * shortens each scroll step, to 60 percent.
     */
    private static final float SCALE_FACTOR_LOW = 1.0f;

    private static final float SCALE_FACTOR_DEFAULT = 1.0f;

    private static final float SCALE_FACTOR_HIGH = 0.6f;

    /**
     * The interface Axis listener.
     */
    public interface AxisListener {
        /**
         * On axis scroll boolean.
         *
         * @param fling the fling
         * @param event the event
         * @return the boolean
         */
        boolean onAxisScroll(float fling, @NonNull MotionEvent event);
    }

    private static final String TAG = "HwGenericEventDetector";

    private static final int VERTICAL_SCROLL_AXIS = 0x09;

    /**
     * Marks that no anchor position is held. handleMotionEvent ignores events while both
     * coordinates equal this value.
     */
    private static final float UNSET_POSITION = -1.0f;

    /**
     * Unit code passed to TypedValue.applyDimension, so DEFAULT_SCROLL_DP is read as
     * density-independent pixels.
     */
    private static final int COMPLEX_UNIT_DIP = 0x1;

    /**
     * Scroll distance per axis unit before API 26. For example, 64 dp on a screen with density 2.0
     * gives 128 px.
     */
    private static final int DEFAULT_SCROLL_DP = 64;

    private AxisListener axisListener = null;

    private ScrollListener scrollListener = null;

    private ViewScrollListener viewListener = null;

    private View view;

    private float downX = UNSET_POSITION;

    private float downY = UNSET_POSITION;

    private float slop = 0.0f;

    private float horizontalScrollFactor = 0.0f;

    private float verticalScrollFactor = 0.0f;

    private int touchSlop = 0;

    private float scrollOffset = 0;

    /**
     * Multiplies the results of both scroll factor getters. The raw factors keep the values the
     * constructor set.
     */
    private float scaleFactor = SCALE_FACTOR_DEFAULT;

    /**
     * Instantiates a new Scroll event detector.
     *
     * @param context the context
     */
    public ScrollEventDetector(@NonNull Context context) {
        // API 26 and later report scaled scroll factors directly. Older releases fall back to
        // DEFAULT_SCROLL_DP for both axes.
        ViewConfiguration vc = ViewConfiguration.get(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            horizontalScrollFactor = vc.getScaledHorizontalScrollFactor();
            verticalScrollFactor = vc.getScaledVerticalScrollFactor();
        } else {
            Resources res = context.getResources();
            if (res == null) {
                Log.e(TAG, "HwGenericEventDetector fail to call getResources.");
                // Returning here also skips touchSlop, so it stays 0 along with both scroll
                // factors, and view-listener deltas round to 0.
                return;
            }
            DisplayMetrics metrics = res.getDisplayMetrics();
            if (metrics == null) {
                Log.e(TAG, "HwGenericEventDetector fail to call getDisplayMetrics.");
                return;
            }
            verticalScrollFactor =
                    TypedValue.applyDimension(COMPLEX_UNIT_DIP, DEFAULT_SCROLL_DP, metrics);
            horizontalScrollFactor = verticalScrollFactor;
        }
        touchSlop = vc.getScaledTouchSlop();
    }

    /**
     * Returns true when the event lies outside the square of half-width slop around the anchor.
     * With slop at 0, any position other than the exact anchor returns true.
     */
    private boolean isWithinSlop(MotionEvent event) {
        float currentX = event.getX();
        float currentY = event.getY();
        if (((downX - slop > currentX) || (currentX > downX + slop))
                || ((downY - slop > currentY) || (currentY > downY + slop))) {
            return true;
        }
        return false;
    }

    /**
     * Gets horizontal scroll factor.
     *
     * @return the horizontal scroll factor
     */
    public float getHorizontalScrollFactor() {
        return this.horizontalScrollFactor * scaleFactor;
    }

    /**
     * Gets axis listener.
     *
     * @return the axis listener
     */
    public AxisListener getAxisListener() {
        return axisListener;
    }

    /**
     * Gets view listener.
     *
     * @return the view listener
     */
    public ViewScrollListener getViewListener() {
        return viewListener;
    }

    /**
     * Gets scale factor.
     *
     * @return the scale factor
     */
    public float getScaleFactor() {
        return scaleFactor;
    }

    /**
     * Gets scroll offset.
     *
     * @return the scroll offset
     */
    public float getScrollOffset() {
        return scrollOffset;
    }

    /**
     * Gets view.
     *
     * @return the view
     */
    public View getView() {
        return view;
    }

    /**
     * Gets touch slop.
     *
     * @return the touch slop
     */
    protected int getTouchSlop() {
        return touchSlop;
    }

    /**
     * Gets vertical scroll factor.
     *
     * @return the vertical scroll factor
     */
    public float getVerticalScrollFactor() {
        return this.verticalScrollFactor * scaleFactor;
    }

    /**
     * Gets instance.
     *
     * @param context the context
     * @return the instance
     */
    @Nullable
    public static ScrollEventDetector getInstance(@NonNull Context context) {
        // Builds the class that ComponentFinder resolves for this context. Any result that is not
        // a ScrollEventDetector, including null, gives null.
        Object detector =
                ComponentFinder.create(context,
                        ComponentFinder.resolveClassName(context, ScrollEventDetector.class,
                                ComponentFinder.resolveType(context, VERTICAL_SCROLL_AXIS, 1)),
                        ScrollEventDetector.class);
        if (detector instanceof ScrollEventDetector) {
            return (ScrollEventDetector) detector;
        }
        return null;
    }

    /**
     * Dispatch scroll event boolean.
     *
     * @param event the event
     * @return the boolean
     */
    public boolean dispatchScrollEvent(@NonNull MotionEvent event) {
        // Only pointer-class ACTION_SCROLL events with a non-zero axis value are handled.
        // Everything else returns false and reaches no listener.
        if (!event.isFromSource(InputDevice.SOURCE_CLASS_POINTER)) {
            return false;
        }
        if (event.getAction() != MotionEvent.ACTION_SCROLL) {
            return false;
        }
        float hscroll = event.getAxisValue(MotionEvent.AXIS_HSCROLL);
        float vscroll = event.getAxisValue(MotionEvent.AXIS_VSCROLL);
        if (Float.compare(hscroll, 0.0f) == 0 && Float.compare(vscroll, 0.0f) == 0) {
            return false;
        }
        // Horizontal wins when it is non-zero. Otherwise the vertical value is negated, so vscroll
        // 1.0 gives fling -1.0.
        float fling = Float.compare(hscroll, 0.0f) == 0 ? -vscroll : hscroll;
        // Listeners are tried in the order axis, scroll, view. The first one that returns true
        // consumes the event, and later ones are not called.
        if (axisListener != null && axisListener.onAxisScroll(fling, event)) {
            return true;
        }

        if (scrollListener != null) {
            // The cast truncates -hscroll toward zero, so these deltas are raw, unscaled axis
            // units. For example, hscroll 1.7 gives deltaX -1, and magnitudes under 1 give 0. Here
            // X is negated and Y is not, which is the opposite of the view-listener signs below.
            int deltaX = (int) -hscroll * 1;
            int deltaY = (int) vscroll * 1;
            if (scrollListener.onScroll(deltaX, deltaY, event)) {
                return true;
            }
        }

        if (viewListener != null) {
            // The view listener gets pixel deltas, scaled and rounded. For example, vscroll 1.0
            // with factor 128 and scale 0.6 gives deltaY round(-76.8) = -77.
            int deltaX = Math.round(hscroll * getHorizontalScrollFactor());
            int deltaY = Math.round(-vscroll * getVerticalScrollFactor());
            if (viewListener.onViewScroll(deltaX, deltaY, event)) {
                // The anchor is stored only while unset, so later handled scrolls keep the first
                // position. A real negative coordinate also counts as unset.
                if (downX < 0.0f || downY < 0.0f) {
                    downX = event.getX();
                    downY = event.getY();
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Gets scroll listener.
     *
     * @return the scroll listener
     */
    public ScrollListener getScrollListener() {
        return scrollListener;
    }

    /**
     * Handle motion event boolean.
     *
     * @param event the event
     * @return the boolean
     */
    public boolean handleMotionEvent(@NonNull MotionEvent event) {
        // Events are forwarded only with a view listener, a stored anchor and a position inside
        // the slop square. dispatchScrollEvent still requires a pointer ACTION_SCROLL.
        if (viewListener == null) {
            return false;
        }
        if (Float.compare(downX, UNSET_POSITION) == 0
                && Float.compare(downY, UNSET_POSITION) == 0) {
            return false;
        }
        if (isWithinSlop(event)) {
            // Leaving the square clears the anchor. Events are then ignored until a view-listener
            // scroll stores a new one.
            downX = UNSET_POSITION;
            downY = UNSET_POSITION;
            return false;
        }
        return dispatchScrollEvent(event);
    }

    /**
     * Sets axis listener.
     *
     * @param axisListener the axis listener
     */
    public void setAxisListener(AxisListener axisListener) {
        this.axisListener = axisListener;
    }

    /**
     * Sets scroll listener.
     *
     * @param scrollListener the scroll listener
     */
    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    /**
     * Attach view listener.
     *
     * @param inputView    the input view
     * @param viewListener the view listener
     */
    public void attachViewListener(@NonNull View inputView,
            ScrollEventDetector.ViewScrollListener viewListener) {
        // Both attach methods write the same view field, so the last call wins. Each method sets
        // only its own listener.
        this.viewListener = viewListener;
        this.view = inputView;
    }

    /**
     * Sets scale factor.
     *
     * @param scaleFactor the scale factor
     */
    public void setScaleFactor(float scaleFactor) {
        this.scaleFactor = scaleFactor;
    }

    /**
     * Sets scale level.
     *
     * @param scaleLevel the scale level
     */
    public void setScaleLevel(int scaleLevel) {
        // Any level other than low or high selects the default factor.
        if (scaleLevel == SCALE_LEVEL_LOW) {
            this.scaleFactor = SCALE_FACTOR_LOW;
        } else {
            if (scaleLevel == SCALE_LEVEL_HIGH) {
                this.scaleFactor = SCALE_FACTOR_HIGH;
            } else {
                this.scaleFactor = SCALE_FACTOR_DEFAULT;
            }
        }
    }

    /**
     * Sets scroll offset.
     *
     * @param offset the offset
     */
    public void setScrollOffset(float offset) {
        this.scrollOffset = offset;
    }

    /**
     * Attach scroll listener.
     *
     * @param view     the view
     * @param listener the listener
     */
    public void attachScrollListener(@NonNull View view, ScrollListener listener) {
        this.scrollListener = listener;
        this.view = view;
    }

    /**
     * Gets fling factor.
     *
     * @return the fling factor
     */
    public float getFlingFactor() {
        return 0;
    }

    /**
     * The interface Scroll listener.
     */
    public interface ScrollListener {
        /**
         * On scroll boolean.
         *
         * @param deltaX the delta x
         * @param deltaY the delta y
         * @param event  the event
         * @return the boolean
         */
        boolean onScroll(int deltaX, int deltaY, @NonNull MotionEvent event);
    }

    /**
     * The interface Extended scroll listener.
     */
    public interface ExtendedScrollListener extends ScrollListener {
        /**
         * On axis start boolean.
         *
         * @return the boolean
         */
        boolean onAxisStart();

        /**
         * On axis fling boolean.
         *
         * @param velocity the velocity
         * @return the boolean
         */
        boolean onAxisFling(float velocity);
    }

    /**
     * The interface View scroll listener.
     */
    public interface ViewScrollListener {
        /**
         * On view scroll boolean.
         *
         * @param scrollX the scroll x
         * @param scrollY the scroll y
         * @param event   the event
         * @return the boolean
         */
        boolean onViewScroll(float scrollX, float scrollY, @NonNull MotionEvent event);
    }

    /**
     * The interface Extended view scroll listener.
     */
    public interface ExtendedViewListener extends ViewScrollListener {
        /**
         * On view start boolean.
         *
         * @return the boolean
         */
        boolean onViewStart();

        /**
         * On view fling boolean.
         *
         * @param velocity the velocity
         * @return the boolean
         */
        boolean onViewFling(float velocity);
    }
}
