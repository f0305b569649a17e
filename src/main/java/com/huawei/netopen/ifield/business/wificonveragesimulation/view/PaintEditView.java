/*
 * Renders and edits a floor plan made of axis-aligned room rectangles drawn on a grid, with zoom,
 * touch editing, popup menus, undo/redo history and export to simulation house data. onTouchEvent
 * maps each screen touch to canvas coordinates through the current scale. handleTouchDown then
 * picks a gesture mode, dragItem applies moves, and handleTouchUpEvent snaps the rectangle,
 * records history and may open a menu. Each change stores a deep-copied snapshot through
 * pushHistory; redo() reverts the newest snapshot onto redoStack and undo() reapplies it.
 * setImageViewTag and setITextChangeListener must run before any recorded or scale change, because
 * those paths dereference the buttons and the listener.
 */
package com.huawei.netopen.ifield.business.wificonveragesimulation.view;

import static com.huawei.netopen.ifield.business.wificonveragesimulation.entity.customdata.RectLineLocationType.DOWN;
import static com.huawei.netopen.ifield.business.wificonveragesimulation.entity.customdata.RectLineLocationType.LEFT;
import static com.huawei.netopen.ifield.business.wificonveragesimulation.entity.customdata.RectLineLocationType.RIGHT;
import static com.huawei.netopen.ifield.business.wificonveragesimulation.entity.customdata.RectLineLocationType.UP;
import static com.huawei.netopen.ifield.business.wificonveragesimulation.entity.customdata.RectOperationType.ADD;
import static com.huawei.netopen.ifield.business.wificonveragesimulation.entity.customdata.RectOperationType.CHANGE;
import static com.huawei.netopen.ifield.business.wificonveragesimulation.entity.customdata.RectOperationType.CHANGE_TYPE;
import static com.huawei.netopen.ifield.business.wificonveragesimulation.entity.customdata.RectOperationType.DELETE;
import static com.huawei.netopen.ifield.business.wificonveragesimulation.entity.customdata.RectOperationType.SCALE;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.ListPopupWindow;

import com.huawei.netopen.homenetwork.common.utils.DialogHelper;
import com.huawei.netopen.homenetwork.common.utils.LocaleUtils;
import com.huawei.netopen.ifield.business.wificonveragesimulation.CustomHouseActivity;
import com.huawei.netopen.ifield.business.wificonveragesimulation.entity.customdata.RectLineLocationType;
import com.huawei.netopen.ifield.business.wificonveragesimulation.entity.customdata.RectLineModel;
import com.huawei.netopen.ifield.business.wificonveragesimulation.entity.customdata.RectLineType;
import com.huawei.netopen.ifield.business.wificonveragesimulation.entity.customdata.RectModel;
import com.huawei.netopen.ifield.business.wificonveragesimulation.entity.customdata.RectOperationType;
import com.huawei.netopen.ifield.business.wificonveragesimulation.entity.customdata.SplitPointModel;
import com.huawei.netopen.ifield.business.wificonveragesimulation.entity.customdata.EditRectLineType;
import com.huawei.netopen.ifield.business.wificonveragesimulation.entity.customdata.SimulationRect;
import com.huawei.netopen.ifield.business.wificonveragesimulation.entity.customdata.EditRectOperation;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.HouseData;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.StructureData;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.StructureType;
import com.huawei.wefttr.assistant.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import lombok.NonNull;

import unnamed.GeometryUtils;
import unnamed.MathUtils;
import unnamed.PopupListUtil;
import unnamed.IconLoader;
import com.huawei.netopen.common.util.Logger;

/** WiFi遮蔽模拟绘制view */
public class PaintEditView extends View {
    /**
     * Cap on undoStack entries. pushHistory drops the oldest record once ten are held, so clearAll
     * on 15 rectangles keeps only the last 10 DELETE records.
     */
    private static final int MAX_HISTORY_SIZE = 10;

    /**
     * Number of grid lines drawn per axis in drawGrid, for each of the two spacings.
     */
    private static final int GRID_COUNT = 140;

    /**
     * Upper clamp for zoomIn: any product scaleX * factor at or above 1.5 becomes exactly 1.5.
     */
    private static final float MAX_SCALE_FACTOR = 1.5f;

    /**
     * Lower clamp for zoomOut: any product at or below 0.5 becomes exactly 0.5.
     */
    private static final float MIN_SCALE_FACTOR = 0.5f;

    /** 文字尺寸-小 */
    private static final int TEXT_SIZE_SMALL = 30;

    /** 文字尺寸-大 */
    private static final int TEXT_SIZE_LARGE = 40;

    public static final float MAX_SCALE = 1.1f;

    /**
     * Half the wall thickness in addWallPoints, so walls are 2 * 10 = 20 units wide. It is also
     * the multiplier applied to every exported coordinate in finishHouseData.
     */
    public static final int SPLIT_UNIT = 10;

    public static final float MIN_SCALE = 0.9f;

    /**
     * Half-length of each grid line: every line runs from -7200 to 7200 along its own axis.
     */
    private static final int GRID_EXTENT = 7200;

    /**
     * Spacing of the light grid lines. Dark lines use a fixed spacing of 100, so every second
     * light line lies under a dark one.
     */
    private static final int GRID_STEP = 50;

    /**
     * 当前矩形对象
     */
    private SimulationRect currentItem;

    /**
     * Receives the inverse-scale text from notifyScaleChanged and the area-info request from the
     * item menu. It must be set before either path runs.
     */
    private CustomHouseActivity.PaintTextChangeListener textChangeListener;

    /** 快照模式下不显示网格 */
    private boolean screenshotMode;

    /** 图形中方块的总数 */
    private int imageCount;

    /** 触摸到的用于缩放的矩形边 */
    private RectLineLocationType touchScaleRectLineType = null;

    /**
     * Split point of the selection grabbed on ACTION_DOWN, or null. When non-null, the gesture
     * runs in MODE_SPLIT_LINE and takes priority over edge resizing.
     */
    private RectLineLocationType splitRectLineType = null;

    /**
     * Segment of the selection hit on the last release. It is passed to SimulationRect.draw and
     * decides which line menu opens.
     */
    private EditRectLineType touchEditRectLine = null;

    /**
     * Current gesture state, one of the MODE_ constants. handleTouchUpEvent always returns it to
     * MODE_IDLE.
     */
    private int editMode;

    /**
     * Menu for the selected rectangle (info, copy, delete). isPopupHidden checks it before a new
     * item menu or a segment tap is accepted.
     */
    private ListPopupWindow itemPopupWindow;

    /**
     * Menu for a tapped segment of the selected rectangle.
     */
    private ListPopupWindow rectLinePopupWindow;

    /** 记录撤销的操作 */
    private final List<EditRectOperation> undoStack = new LinkedList<>();

    /** 记录重做的操作 */
    private final List<EditRectOperation> redoStack = new LinkedList<>();

    /**
     * All rectangles, keyed by ids handed out from imageCount. Insertion order is the drawing
     * order in onDraw and the scan order for hit tests and export.
     */
    private final LinkedHashMap<Integer, SimulationRect> rectMap = new LinkedHashMap<>();

    /**
     * Deep copy of the selection taken before a gesture or line edit, plus any neighbours
     * applySplit touches. It is pushed to undoStack when the change completes.
     */
    private EditRectOperation preMoveRectData;

    /**
     * Enabled only while undoStack holds entries; set through setImageViewTag.
     */
    private ImageView undoButton;

    /**
     * Enabled only while redoStack holds entries.
     */
    private ImageView redoButton;

    /**
     * Last touch position in canvas coordinates. In drag mode it advances with each accepted step;
     * in the other modes it stays at the down point.
     */
    private float lastTouchX;

    private float lastTouchY;

    /**
     * Canvas scale applied around the visible centre in onDraw. zoomIn, zoomOut and resetScale
     * keep it equal to scaleY.
     */
    private float scaleX;

    private float scaleY;

    /**
     * Centre of the visible area, computed in onDraw and reused by onTouchEvent to invert the
     * scale. Touch mapping therefore uses the values of the last draw.
     */
    private int centerX;

    private int centerY;

    /** 设置手势抬起后的操作，跳出当前手势的监听 */
    private boolean scalingMode;

    /**
     * Scratch point reused to truncate a touch position to integers before the containment test in
     * isInsideItem.
     */
    private final Point tmpPoint = new Point(0, 0);

    private final Paint fillPaint = new Paint();

    private final Paint linePaint = new Paint();

    /**
     * Visible area, refreshed in every onDraw; drawSplitTip keeps the tip inside it.
     */
    private final Rect visibleRect = new Rect();

    private final Paint textPaint = new Paint();

    /**
     * Left edge of the bounding box of all rectangles as of the last onDraw, truncated to int.
     */
    private int bitmapLeft;

    private int bitmapTop;

    /**
     * Direction passed to snapToOthers on release. It is set by the edge grabbed in
     * handleTouchDown or by the last drag step.
     */
    private RectLineLocationType lastRectLineType = UP;

    /**
     * Width of the rectangles' bounding box from the last updateBitmapBounds.
     */
    private int imageWidth;

    private int imageHeight;

    /**
     * Anchor of the split tip. It comes from the screen point of the line menu and is clamped in
     * drawSplitTip.
     */
    private float dragTipX;

    private float dragTipY;

    /**
     * When set, the next onDraw draws the drag tip once and clears the flag; any touch clears it
     * as well.
     */
    private boolean needDragTip = false;

    /** 是否需要显示拆分提示语 */
    private boolean needSplitTip = false;

    /** 拆分提示语是否待显示 */
    private boolean splitTipPending = false;

    /**
     * Set in MODE_DRAG_ITEM once any non-zero step occurs. It decides whether the release records
     * history and whether the item menu opens.
     */
    private boolean itemMoved;

    /**
     * Event time of the last ACTION_DOWN, compared with the release in tryStartEditing.
     */
    private long touchDownTime;

    /**
     * Longest gap in milliseconds between down and release for a release on a segment to count as
     * a tap that opens the line menu.
     */
    private static final long TAP_TIMEOUT = 250;

    /**
     * No gesture owns the selected rectangle.
     */
    private static final int MODE_IDLE = 0;

    /**
     * The whole selected rectangle follows the finger.
     */
    private static final int MODE_DRAG_ITEM = 1;

    /**
     * A segment was tapped; the CHANGE snapshot waits for a line menu choice.
     */
    private static final int MODE_EDIT_RECT_LINE = 2;

    /**
     * A split point of the selection follows the finger.
     */
    private static final int MODE_SPLIT_LINE = 3;

    /**
     * One edge of the selection follows the finger.
     */
    private static final int MODE_SCALE_RECT_LINE = 4;

    /**
     * Modes in which a release snaps the rectangle and records preMoveRectData.
     * MODE_EDIT_RECT_LINE is left out so that its snapshot survives until the line menu is used.
     */
    private static final List<Integer> ACTIVE_MODES =
            new ArrayList<>(Arrays.asList(MODE_DRAG_ITEM, MODE_SPLIT_LINE, MODE_SCALE_RECT_LINE));

    /**
     * Unscaled factor. It is the reset value, and it supplies the (scale - 1) offset term in touch
     * mapping.
     */
    private static final float DEFAULT_SCALE = 1.0f;

    private static final String TAG = PaintEditView.class.getSimpleName();

    /**
     * All three constructors end in initPaints, so paints and edit state are set whichever
     * constructor inflates the view.
     */
    public PaintEditView(Context context) {
        super(context);
        initPaints();
    }

    /**
     * Draws the two-line drag hint above getFirstPoint. The background is the second line's width
     * plus 50 units of padding on each side, and it is drawn 210 units above the point. Example: a
     * 300-unit text line gives a 400 by 200 background.
     */
    private void drawDragTip(Canvas canvas) {
        String second = getContext().getString(R.string.simulation_drag_tip_2);
        Rect rect = new Rect();
        textPaint.getTextBounds(second, 0, second.length(), rect);
        int width = (50 + rect.width()) + 50;
        Point p = getFirstPoint();

        // 书写提示语
        Bitmap bitmap = IconLoader.loadIcon(getContext(), R.drawable.bg_simulation_tip, width, 200);
        canvas.drawBitmap(bitmap, p.x, p.y - 210, fillPaint);
        canvas.drawText(getContext().getString(R.string.simulation_drag_tip_1), p.x + 50, p.y - 140, textPaint);
        canvas.drawText(second, p.x + 50, p.y - 90, textPaint);
        // Clearing the flag here limits the hint to a single draw pass per setNeedDragTip(true).
        needDragTip = false;
    }

    private void drawSplitTip(Canvas canvas) {
        int width = 450;
        int height = 150;
        // Keeps the tip in view: x is limited so that x + 340 stays at or left of the right edge,
        // and y so that the 150-unit-tall tip does not rise above the top edge. Example: right
        // edge 1000 and x 800 move x to 660.
        if (dragTipX + 340 > visibleRect.right) {
            dragTipX = visibleRect.right - 340;
        }
        if (dragTipY - height < visibleRect.top) {
            dragTipY = visibleRect.top + height;
        }

        Bitmap bitmap = IconLoader.loadIcon(getContext(), R.drawable.bg_simulation_tip, width, height);
        // The background is drawn 110 left of and 180 above the anchor, and the text 70 left and
        // 100 above, so the text sits inside the background.
        canvas.drawBitmap(bitmap, (0 + dragTipX) - 110, (0 + dragTipY) - 180, fillPaint);
        canvas.drawText(getContext().getString(R.string.simulation_split_tip), (0 + dragTipX) - 70, (0 + dragTipY)
                - 100, textPaint);
        // Only needSplitTip is cleared, so the tip reappears only after setNeedSplitTip(true) is
        // called again.
        needSplitTip = false;
    }

    /**
     * Returns the split point of the selection under (x, y). Without a selection it logs an error
     * and returns null; the two lookups below handle null the same way.
     */
    private RectLineLocationType getSplitRectLineType(float x, float y) {
        if (currentItem == null) {
            Logger.error(TAG, "getSplitRectLineType currentItem is null");
            return null;
        }
        return currentItem.touchSplitPoint(x, y);
    }

    private EditRectLineType getTouchEditRectLine(float x, float y) {
        if (currentItem == null) {
            Logger.error(TAG, "getTouchEditRectLineType currentItem is null");
            return null;
        }
        return currentItem.findSegmentAt(x, y);
    }

    private RectLineLocationType getTouchScaleRectLineType(float x, float y) {
        if (currentItem == null) {
            Logger.error(TAG, "getTouchScaleRectLineType currentItem is null");
            return null;
        }
        return currentItem.hitLineAt(x, y);
    }

    /**
     * Get the area size
     */
    public float getTotalAreaSize() {
        // Estimates the area covered by the union of all rectangles. It samples their bounding box
        // on a 10-unit lattice and scales the box area by the share of samples that fall inside
        // any rectangle, so overlaps count once.
        float minX = 0.0f;
        float maxX = 0.0f;
        float minY = 0.0f;
        float maxY = 0.0f;
        boolean minSet = false;
        for (Map.Entry<Integer, SimulationRect> entry : rectMap.entrySet()) {
            SimulationRect item = entry.getValue();
            if (item == null) {
                continue;
            }
            RectF r = item.getRect();
            // The first non-null rect seeds the minimum.
            minX = minSet ? Math.min(r.left, minX) : r.left;
            maxX = Math.max(r.right, maxX);
            minY = minSet ? Math.min(r.top, minY) : r.top;
            minSet = true;
            maxY = Math.max(r.bottom, maxY);
        }
        // This is the box area, not a width. Example: two 100x100 squares at x 0 and x 200 give a
        // 300 by 100 box, which is 30000.
        float width = (maxX - minX) * (maxY - minY);
        int allPoint = 0;
        int inAreaPoint = 0;
        // RectF.contains excludes the right and bottom edges, so each 100-unit square holds 10 by
        // 10 samples. In the example, 200 of 300 samples hit, and the result is 30000 * 200 / 300
        // = 20000.
        for (float x = minX; x < maxX; x += 10) {
            for (float y = minY; y < maxY; y += 10) {
                allPoint++;
                // The break counts a sample once even when it lies inside several overlapping
                // rectangles.
                for (Map.Entry<Integer, SimulationRect> entry : rectMap.entrySet()) {
                    SimulationRect item = entry.getValue();
                    if (item != null && item.getRect().contains(x, y)) {
                        inAreaPoint++;
                        break;
                    }
                }
            }
        }
        // With no rectangles the box is 0 by 0, no samples exist, and 0 is returned.
        if (allPoint == 0) {
            return width;
        }
        return width * inAreaPoint / allPoint;
    }

    /**
     * @param x 触摸点的x坐标
     * @param y 触摸点的y坐标
     */
    private boolean selectItemAt(float x, float y) {
        // 多个方框有交叉时选中面积较小的方框
        Map<Integer, SimulationRect> maxRectMap = new HashMap<>();
        // The first pass collects every rectangle that contains the point. The last hit in rectMap
        // order is the default pick.
        SimulationRect maxRect = null;
        int index = 0;
        for (Map.Entry<Integer, SimulationRect> entry : rectMap.entrySet()) {
            if (!isInsideItem(entry.getValue(), x, y)) {
                continue;
            }
            maxRectMap.put(entry.getKey(), entry.getValue());
            maxRect = entry.getValue();
            index = entry.getKey();
        }
        // The second pass compares each ordered pair of hits; whenever the first one's area
        // exceeds the second's, the second becomes the pick. For two overlapping hits of 100x100
        // and 50x50, this picks the 50x50 one. Equal areas keep the default.
        for (Map.Entry<Integer, SimulationRect> e1 : maxRectMap.entrySet()) {
            RectF r1 = e1.getValue().getRect();
            for (Map.Entry<Integer, SimulationRect> e2 : maxRectMap.entrySet()) {
                if (e1.getValue().equals(e2.getValue())) {
                    continue;
                }
                RectF r2 = e2.getValue().getRect();
                float s1 = (r1.bottom - r1.top) * (r1.right - r1.left);
                float s2 = (r2.bottom - r2.top) * (r2.right - r2.left);
                if (s1 > s2) {
                    maxRect = e2.getValue();
                    index = e2.getKey();
                }
            }
        }
        // A hit selects that rectangle and starts MODE_DRAG_ITEM through selectItem.
        if (null != maxRect) {
            selectItem(x, y, index, maxRect);
            return true;
        }
        return false;
    }

    /**
     * 立即消失弹窗
     */
    private void dismissPopups() {
        // isPopupHidden also covers a menu that was never created.
        if (!isPopupHidden()) {
            itemPopupWindow.dismiss();
        }
        if (rectLinePopupWindow != null && rectLinePopupWindow.isShowing()) {
            rectLinePopupWindow.dismiss();
        }
    }

    /**
     * Also resets the gesture mode, the scale and both history stacks, so every constructor starts
     * from a fresh editing state.
     */
    private void initPaints() {
        editMode = MODE_IDLE;
        scaleX = DEFAULT_SCALE;
        scaleY = DEFAULT_SCALE;
        fillPaint.setColor(Color.parseColor("#DDD5D5D5"));
        linePaint.setColor(Color.parseColor("#D5D5D5"));
        linePaint.setStrokeWidth(2.0f);
        undoStack.clear();
        redoStack.clear();
        // Text size is 30 by default and 40 under a Chinese locale.
        textPaint.setTextSize(TEXT_SIZE_SMALL);
        if (LocaleUtils.isChineseLocale()) {
            textPaint.setTextSize(TEXT_SIZE_LARGE);
        }
        textPaint.setColor(Color.parseColor("#FFFFFF"));
    }

    /**
     * True when the item menu was never created or is not showing.
     */
    private boolean isPopupHidden() {
        return itemPopupWindow == null || !itemPopupWindow.isShowing();
    }

    /**
     * Computes the integer bounding box of all rectangles. It runs at the end of onDraw, so
     * getBitmapLeft/Top and getImageWidth/Height reflect the last draw.
     */
    private void updateBitmapBounds() {
        Point maxPoint = new Point(Integer.MIN_VALUE, Integer.MIN_VALUE);
        Point minPoint = new Point(Integer.MAX_VALUE, Integer.MAX_VALUE);
        for (Map.Entry<Integer, SimulationRect> e : rectMap.entrySet()) {
            RectF r = e.getValue().getRect();
            maxPoint.y = Math.max((int) r.bottom, maxPoint.y);
            maxPoint.x = Math.max((int) r.right, maxPoint.x);
            minPoint.y = Math.min((int) r.top, minPoint.y);
            minPoint.x = Math.min((int) r.left, minPoint.x);
        }
        imageHeight = maxPoint.y - minPoint.y;
        imageWidth = maxPoint.x - minPoint.x;
        bitmapTop = minPoint.y;
        bitmapLeft = minPoint.x;
    }

    /**
     * @param currentPoint 新增的矩形左顶点的坐标
     * @param rectModel 待绘制的方框对象
     * @param isPaste 是否为复制生成的方框
     */
    public void addRect(Point currentPoint, RectModel rectModel, boolean isPaste) {
        // 取消之前选中矩形框的选中状态
        if (null != currentItem) {
            // Clears the old selection so that only the new rectangle is drawn as selected.
            currentItem.setInitialized(false);
        }
        currentItem = new SimulationRect(currentPoint, getContext(), rectModel, isPaste);
        // Pre-increment: with imageCount 0 the first key is 1. rectMap.put replaces an entry with
        // the same key, so setImageCount must not drop the counter below keys already in use.
        rectMap.put(++imageCount, currentItem);
        // 将操作记录到撤销列表中
        pushHistory(createHistoryRecord(ADD, imageCount, currentItem));
        // The new rectangle stays selected, and its ADD record can be reverted by redo().
        invalidate();
    }

    /**
     * 设置复制按钮后放置图形的位置
     */
    public Point getAddRectPoint() {
        // 没有图形
        if (rectMap.isEmpty()) {
            // With no rectangles, the new one goes to the default first point.
            return getFirstPoint();
        }
        // This local visible area is separate from the field of the same name.
        Rect visibleRect = new Rect();
        getLocalVisibleRect(visibleRect);
        // Float.MIN_VALUE is the smallest positive float, so only bottoms above zero and below the
        // visible bottom qualify. Likewise, only lefts to the right of the visible left qualify.
        float addRectBottomMax = Float.MIN_VALUE;
        float addRectLeftMin = Float.MAX_VALUE;
        for (Map.Entry<Integer, SimulationRect> entry : rectMap.entrySet()) {
            RectF r = entry.getValue().getRectModel().getRect();
            // 可见区域内图形的bottom最大值
            if (r.bottom > addRectBottomMax && r.bottom < visibleRect.bottom) {
                addRectBottomMax = Math.max(r.bottom, addRectBottomMax);
            }
            // 可见区域内图形的left最小值
            if (r.left < addRectLeftMin && r.left > visibleRect.left) {
                addRectLeftMin = Math.min(r.left, addRectLeftMin);
            }
        }
        // If no left qualified, min(visible left, Float.MAX_VALUE) is simply the visible left. If
        // no bottom qualified, the result is the visible bottom minus 400. Example: a visible
        // bottom of 2000 with no rectangle in view gives 1600.
        float left = Float.compare(addRectLeftMin, Float.MAX_VALUE) == 0
                ? Math.min(visibleRect.left, addRectLeftMin)
                : addRectLeftMin;
        float bottom = Float.compare(addRectBottomMax, Float.MIN_VALUE) == 0
                ? Math.max(visibleRect.bottom - 400, addRectBottomMax)
                : addRectBottomMax;
        Point point = new Point();
        // BigDecimal.intValue truncates toward zero, so 150.7 becomes 150.
        point.set(new BigDecimal(left).intValue(), new BigDecimal(bottom).intValue());
        return point;
    }

    public int getBitmapLeft() {
        return bitmapLeft;
    }

    public int getBitmapTop() {
        return bitmapTop;
    }

    public SimulationRect getCurrentItem() {
        return currentItem;
    }

    @NonNull
    public Point getFirstPoint() {
        // Starts from the visible left/top plus half the display size, then moves 200 left, and
        // 150 dp plus 200 up. Example: visible origin (0, 0) on a 1080 by 2340 display gives x 340
        // and y 1170 - dp(150) - 200.
        Rect visibleRect = new Rect();
        getLocalVisibleRect(visibleRect);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int oldX = (0 + visibleRect.left) + (displayMetrics.widthPixels >> 1);
        int oldY = (0 + visibleRect.top) + (displayMetrics.heightPixels >> 1);
        int x = oldX - 200;
        int y = (oldY - GeometryUtils.dpToPx(150.0f)) - 200;
        return new Point(x, y);
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public EditRectOperation getPreMoveRectData() {
        return preMoveRectData;
    }

    public LinkedHashMap<Integer, SimulationRect> getRectMap() {
        return rectMap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The visible area is read on every draw because the view can be larger than its viewport.
        // Its centre is the pivot for the scale.
        getLocalVisibleRect(visibleRect);
        centerX = (0 + visibleRect.left) + ((visibleRect.right - visibleRect.left) / 2);
        centerY = (0 + visibleRect.top) + ((visibleRect.bottom - visibleRect.top) / 2);
        // Everything drawn after this is in scaled canvas coordinates around (centerX, centerY).
        canvas.scale(scaleX, scaleY, centerX, centerY);

        // 在快照模式下不显示网格
        if (!screenshotMode) {
            drawGrid(canvas);
        }
        // All unselected masks are drawn before any unselected outline, so no fill covers a
        // neighbour's lines. The selected rectangle is drawn last, on top of both.
        for (Map.Entry<Integer, SimulationRect> e : rectMap.entrySet()) {
            SimulationRect item = e.getValue();
            if (item == null || currentItem != null && currentItem.equals(item)) {
                continue;
            }
            item.drawMask(canvas);
        }
        for (Map.Entry<Integer, SimulationRect> e : rectMap.entrySet()) {
            SimulationRect item = e.getValue();
            if (item == null || currentItem != null && currentItem.equals(item)) {
                continue;
            }
            item.drawLines(canvas);
        }
        // The last touch point and the tapped segment go to the selection so it can draw its edit
        // feedback.
        if (currentItem != null) {
            currentItem.draw(canvas, touchEditRectLine, lastTouchX, lastTouchY);
        }
        if (needDragTip) {
            drawDragTip(canvas);
        }
        // The split tip needs both the flag from setNeedSplitTip and an anchor from markSplitTip.
        if (needSplitTip && splitTipPending) {
            drawSplitTip(canvas);
        }
        // Bounds are refreshed after drawing, so the bounds getters report the state of the most
        // recent draw.
        updateBitmapBounds();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Every event returns false while scalingMode is set, so no rectangle is touched during
        // scaling.
        boolean result = false;
        needDragTip = false;
        if (scalingMode) {
            return result;
        }
        boolean superResult = super.onTouchEvent(ev);
        // Raw view coordinates, rounded to two decimals. They position the menus, while the mapped
        // values drive editing.
        float rawX = MathUtils.roundFloatTo2(ev.getX());
        float rawY = MathUtils.roundFloatTo2(ev.getY());
        // Inverts canvas.scale(s, s, cx, cy): canvas = (raw + cx * (s - 1)) / s, because the
        // layout width terms cancel. Example: s = 1.5, cx = 200 and raw 500 give (500 + 100) / 1.5
        // = 400, and 400 draws back at 200 + 1.5 * 200 = 500.
        ViewGroup.LayoutParams lp = getLayoutParams();
        // 将触摸点换算到缩放后的画布坐标
        float x = (centerX / (lp.width / scaleX)) * ((lp.width / scaleX) * (scaleX - DEFAULT_SCALE));
        float adjX = MathUtils.roundFloatTo2(divideByScaleX(rawX + x, scaleX));
        float y = (centerY / (lp.height / scaleY)) * ((lp.height / scaleY) * (scaleY - DEFAULT_SCALE));
        float adjY = MathUtils.roundFloatTo2(divideByScaleY(rawY + y, scaleY));
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                touchDownTime = ev.getEventTime();
                // handleTouchDown picks a mode. When it reports no hit and the mode stays idle,
                // cancelCurrentEdit clears the selection.
                result = handleTouchDown(superResult, adjX, adjY);

                // 关闭已编辑的初始状态
                cancelCurrentEdit(result);
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves of 5 canvas units or less from the last touch are ignored and reported
                // unhandled. Larger moves close any menu and go to dragItem.
                if (Math.abs(adjX - lastTouchX) > 5 || Math.abs(adjY - lastTouchY) > 5) {
                    // 手指滑动画面是关闭弹窗
                    dismissPopups();
                    dragItem(adjX, adjY);
                    result = true;
                } else {
                    return result;
                }
                break;
            // Cancel is handled like a release. tryStartEditing first decides whether the release
            // was a tap on a segment, then handleTouchUpEvent ends the gesture.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // 点击分割线后会显示弹窗
                tryStartEditing(ev, adjX, adjY);
                handleTouchUpEvent(rawX, rawY, adjX, adjY);
                break;
            default:
                return superResult;
        }
        return result;
    }

    /**
     * Sets the selection without changing editMode or the rectangle's initialized flag.
     */
    public void setCurrentItem(SimulationRect currentItem) {
        this.currentItem = currentItem;
    }

    public void setITextChangeListener(CustomHouseActivity.PaintTextChangeListener paintTextChangeListener) {
        this.textChangeListener = paintTextChangeListener;
    }

    /**
     * The next id handed out by addRect is this value plus one.
     */
    public void setImageCount(int imageCount) {
        this.imageCount = imageCount;
    }

    /**
     * Stores the undo and redo buttons and syncs their enabled state. pushHistory, undo and redo
     * dereference them, so this must run before any recorded change.
     */
    public void setImageViewTag(ImageView undoTag, ImageView redoTag) {
        this.undoButton = undoTag;
        this.redoButton = redoTag;
        undoTag.setEnabled(!undoStack.isEmpty());
        redoTag.setEnabled(!redoStack.isEmpty());
    }

    public void setNeedDragTip(boolean needDragTip) {
        this.needDragTip = needDragTip;
    }

    public void setNeedSplitTip(boolean needSplitTip) {
        this.needSplitTip = needSplitTip;
    }

    public void setScaling(boolean scaling) {
        this.scalingMode = scaling;
    }

    public void setScreenshot(boolean screenshot) {
        this.screenshotMode = screenshot;
    }

    /**
     * The current scale is recorded before resetting to 1, so the reset itself can be reverted.
     */
    public void resetScale() {
        pushHistory(new EditRectOperation(RectOperationType.SCALE, scaleX, scaleY));
        scaleX = scaleY = 1.0f;
        notifyScaleChanged();
        invalidate();
    }

    /**
     * Without a selection, only a toast is shown.
     */
    public void deleteCurrentItem() {
        if (currentItem == null) {
            Toast.makeText(getContext(), getContext().getString(R.string.simulation_unselect_rect_tip),
                    Toast.LENGTH_SHORT).show();
            return;
        }
        // The entry is found by equals, recorded as a DELETE snapshot and removed. The break stops
        // iteration right after the removal, which the map's iterator would otherwise reject on
        // the next step.
        for (Map.Entry<Integer, SimulationRect> entry : rectMap.entrySet()) {
            SimulationRect item = entry.getValue();
            if (currentItem.equals(item)) {
                pushHistory(createHistoryRecord(DELETE, entry.getKey(), item));
                rectMap.remove(entry.getKey());
                break;
            }
        }
        currentItem = null;
        invalidate();
    }

    /**
     * Reapplies the newest record in redoStack and moves a matching record back to undoStack; each
     * branch mirrors redo(). The get call throws when redoStack is empty, so callers depend on the
     * redo button being disabled then.
     */
    public void undo() {
        currentItem = null;
        EditRectOperation undoItem = redoStack.get(redoStack.size() - 1);
        // ADD: the stored copies are put back under their ids.
        if (ADD.equals(undoItem.getOperationType())) {
            undoStack.add(undoItem);
            for (Map.Entry<Integer, SimulationRect> entry : undoItem.getRectsById().entrySet()) {
                rectMap.put(entry.getKey(), entry.getValue());
            }
        } else if (DELETE.equals(undoItem.getOperationType())) {
            // DELETE: rectangles whose ids are in the record are removed through the iterator,
            // because removing from the map directly during iteration would throw.
            Iterator<Map.Entry<Integer, SimulationRect>> it = rectMap.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<Integer, SimulationRect> rect = it.next();
                for (Map.Entry<Integer, SimulationRect> entry : undoItem.getRectsById().entrySet()) {
                    if (entry.getKey().equals(rect.getKey())) {
                        undoStack.add(undoItem);
                        it.remove();
                    }
                }
            }
        } else if (CHANGE.equals(undoItem.getOperationType())) {
            // CHANGE: the live state of each affected rectangle is copied into one new CHANGE
            // record for the other stack, and the rectangle is then replaced by the stored copy.
            EditRectOperation changeRecord = null;
            for (Map.Entry<Integer, SimulationRect> rectModel : rectMap.entrySet()) {
                for (Map.Entry<Integer, SimulationRect> entry : undoItem.getRectsById().entrySet()) {
                    if (entry.getKey().equals(rectModel.getKey())) {
                        if (changeRecord == null) {
                            changeRecord = createHistoryRecord(CHANGE, rectModel.getKey(), rectModel.getValue());
                            undoStack.add(changeRecord);
                        } else {
                            changeRecord.getRectsById().put(rectModel.getKey(), copyRectItem(rectModel.getValue()));
                        }
                        rectMap.put(rectModel.getKey(), entry.getValue());
                    }
                }
            }
        } else if (SCALE.equals(undoItem.getOperationType())) {
            // SCALE: the current scale is recorded, then scaleX is restored from the start value
            // and scaleY from the end value.
            undoStack.add(new EditRectOperation(SCALE, scaleX, scaleY));
            scaleX = undoItem.getStartValue();
            scaleY = undoItem.getEndValue();
            notifyScaleChanged();
        } else if (CHANGE_TYPE.equals(undoItem.getOperationType())) {
            // CHANGE_TYPE: only the rectangle name is swapped back; geometry stays as it is.
            for (Map.Entry<Integer, SimulationRect> rectModel : rectMap.entrySet()) {
                for (Map.Entry<Integer, SimulationRect> entry : undoItem.getRectsById().entrySet()) {
                    if (entry.getKey().equals(rectModel.getKey())) {
                        undoStack.add(createHistoryRecord(CHANGE_TYPE, rectModel.getKey(), rectModel.getValue()));
                        rectModel.getValue().getRectModel().setRectName(entry.getValue().getRectModel().getRectName());
                    }
                }
            }
        }

        // 已处理
        redoStack.remove(undoItem);
        // With the record processed and removed, both buttons are resynced to the stack sizes.
        undoButton.setEnabled(!undoStack.isEmpty());
        redoButton.setEnabled(!redoStack.isEmpty());
        invalidate();
    }

    /**
     * Reverts the newest record in undoStack, which is the one pushHistory appended last. An ADD
     * removes the added rectangle, a DELETE restores the removed one, CHANGE and CHANGE_TYPE
     * restore their snapshots, and SCALE restores the old scale. A record that undo() can reapply
     * goes to redoStack; an empty undoStack makes the get call throw.
     */
    public void redo() {
        currentItem = null;
        EditRectOperation redoItem = undoStack.get(undoStack.size() - 1);
        if (ADD.equals(redoItem.getOperationType())) {
            Iterator<Map.Entry<Integer, SimulationRect>> it = rectMap.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<Integer, SimulationRect> rect = it.next();
                for (Map.Entry<Integer, SimulationRect> entry : redoItem.getRectsById().entrySet()) {
                    if (entry.getKey().equals(rect.getKey())) {
                        redoStack.add(redoItem);
                        it.remove();
                    }
                }
            }
        } else if (DELETE.equals(redoItem.getOperationType())) {
            // A DELETE record holds the removed rectangle, so reverting puts it back under its
            // original id.
            redoStack.add(redoItem);
            for (Map.Entry<Integer, SimulationRect> entry : redoItem.getRectsById().entrySet()) {
                rectMap.put(entry.getKey(), entry.getValue());
            }
        } else if (CHANGE.equals(redoItem.getOperationType())) {
            // The live rectangle is snapshotted before it is overwritten, so undo() can return to
            // it.
            EditRectOperation changeRecord = null;
            for (Map.Entry<Integer, SimulationRect> rectModel : rectMap.entrySet()) {
                for (Map.Entry<Integer, SimulationRect> entry : redoItem.getRectsById().entrySet()) {
                    if (entry.getKey().equals(rectModel.getKey())) {
                        if (changeRecord == null) {
                            changeRecord = createHistoryRecord(CHANGE, rectModel.getKey(), rectModel.getValue());
                            redoStack.add(changeRecord);
                        } else {
                            changeRecord.getRectsById().put(rectModel.getKey(), copyRectItem(rectModel.getValue()));
                        }
                        rectMap.put(rectModel.getKey(), entry.getValue());
                    }
                }
            }
        } else if (SCALE.equals(redoItem.getOperationType())) {
            redoStack.add(new EditRectOperation(SCALE, scaleX, scaleY));
            scaleX = redoItem.getStartValue();
            scaleY = redoItem.getEndValue();
            notifyScaleChanged();
        } else if (CHANGE_TYPE.equals(redoItem.getOperationType())) {
            for (Map.Entry<Integer, SimulationRect> rectModel : rectMap.entrySet()) {
                for (Map.Entry<Integer, SimulationRect> entry : redoItem.getRectsById().entrySet()) {
                    if (entry.getKey().equals(rectModel.getKey())) {
                        redoStack.add(createHistoryRecord(CHANGE_TYPE, rectModel.getKey(), rectModel.getValue()));
                        rectModel.getValue().getRectModel().setRectName(entry.getValue().getRectModel().getRectName());
                    }
                }
            }
        }

        // 已处理
        undoStack.remove(redoItem);
        undoButton.setEnabled(!undoStack.isEmpty());
        redoButton.setEnabled(!redoStack.isEmpty());
        invalidate();
    }

    /**
     * Does nothing without a selection. What (x, y) means depends on editMode.
     */
    private void dragItem(float x, float y) {
        if (currentItem == null) {
            return;
        }
        if (editMode == MODE_DRAG_ITEM) {
            // Drag mode works with deltas from the last accepted touch.
            float dx = x - lastTouchX;
            float dy = y - lastTouchY;
            // Any non-zero step marks the gesture as a move, even if the bounds check below
            // rejects it.
            if (Float.compare(dx, 0.0f) != 0 || Float.compare(dy, 0.0f) != 0) {
                itemMoved = true;
            }
            // A step that would push an edge past the view's left/top, or beyond
            // getWidth/getHeight, is dropped whole. lastTouchX/Y are not advanced, so the next
            // move measures from the last accepted point.
            if (currentItem.getRect().left + dx < 0 || currentItem.getRect().top + dy < 0) {
                return;
            }
            if (currentItem.getRect().right + dx > getWidth() || currentItem.getRect().bottom + dy > getHeight()) {
                return;
            }

            final RectLineLocationType dragDirection;
            // Compares the signed deltas. Example: dx 3, dy -8 gives RIGHT because 3 > -8; dx -6,
            // dy 2 gives DOWN. The result is the direction snapToOthers uses on release.
            if (dx > dy) {
                dragDirection = dx > 0.0f ? RIGHT : LEFT;
            } else {
                dragDirection = dy > 0.0f ? DOWN : UP;
            }
            lastRectLineType = dragDirection;
            currentItem.translate(dx, dy);
            invalidate();
            lastTouchX = x;
            lastTouchY = y;
        } else if (editMode == MODE_SCALE_RECT_LINE) {
            // Edge resizing and split-point moves take absolute positions; resizeEdge also
            // receives the view size as its limit.
            currentItem.resizeEdge(touchScaleRectLineType, x, y, new Point(getWidth(), getHeight()));
            invalidate();
        } else if (editMode == MODE_SPLIT_LINE) {
            currentItem.moveSplitPoint(splitRectLineType, x, y);
            invalidate();
        }
    }

    /**
     * Draws a light line every 50 units and a dark line every 100 units, 140 of each per axis, all
     * starting at 0. The light set reaches 6950 and the dark set 13900, and each line spans -7200
     * to 7200.
     */
    private void drawGrid(Canvas canvas) {
        for (int i = 0; i < GRID_COUNT; i++) {
            // 绘制淡色线
            canvas.drawLine((GRID_STEP * i), -GRID_EXTENT, (GRID_STEP * i), GRID_EXTENT, fillPaint);

            // 绘制深色线
            canvas.drawLine((100 * i), -GRID_EXTENT, (100 * i), GRID_EXTENT, linePaint);
        }

        for (int j = 0; j < GRID_COUNT; j++) {
            // 绘制淡色线
            canvas.drawLine(-GRID_EXTENT, (GRID_STEP * j), GRID_EXTENT, (GRID_STEP * j), fillPaint);

            // 绘制深色线
            canvas.drawLine(-GRID_EXTENT, (100 * j), GRID_EXTENT, (100 * j), linePaint);
        }
    }

    /**
     * Returns the value unchanged for a scale of exactly 1 and divides by the scale otherwise;
     * divideByScaleX behaves the same.
     */
    private float divideByScaleY(float value, float scale) {
        return Float.compare(scale, 1.0f) == 0 ? value : (value / scale);
    }

    private float divideByScaleX(float value, float scale) {
        return Float.compare(scale, 1.0f) == 0 ? value : (value / scale);
    }

    /**
     * A release counts as a segment tap only when it hits a segment of the selection, comes within
     * 250 ms of the down, and no item menu is showing. In that case a CHANGE snapshot is taken and
     * MODE_EDIT_RECT_LINE is set for handleTouchUpEvent.
     */
    private void tryStartEditing(MotionEvent ev, float x, float y) {
        touchEditRectLine = getTouchEditRectLine(x, y);
        if (null != touchEditRectLine && (0 + ev.getEventTime() - touchDownTime) <= TAP_TIMEOUT && isPopupHidden()) {
            // The loop only finds the selection's key for the snapshot.
            for (Map.Entry<Integer, SimulationRect> rect : rectMap.entrySet()) {
                if (currentItem == null || !currentItem.equals(rect.getValue())) {
                    continue;
                }
                preMoveRectData = createHistoryRecord(CHANGE, rect.getKey(), rect.getValue());
                editMode = MODE_EDIT_RECT_LINE;
                lastTouchX = x;
                lastTouchY = y;
            }
        }
    }

    /**
     * Exports the plan. Each rectangle line yields one wall per pair of consecutive split points,
     * walls pass through addStructure for overlap merging, and each rectangle adds one ROOM entry
     * after its walls.
     */
    public HouseData buildHouseData() {
        HouseData data = new HouseData();
        List<StructureData> structureDataList = new ArrayList<>();
        data.setStructureDataList(structureDataList);
        // An empty plan returns data with an empty structure list and no bounds.
        if (rectMap.isEmpty()) {
            return data;
        }
        // The bounds are taken over wall endpoints only, as truncated ints, and the maxima start
        // at 0.
        int minY = Integer.MAX_VALUE;
        int minX = Integer.MAX_VALUE;
        int maxY = 0;
        int maxX = 0;
        for (Map.Entry<Integer, SimulationRect> entry : rectMap.entrySet()) {
            SimulationRect rect = entry.getValue();
            RectModel rectModel = rect.getRectModel();
            for (RectLineModel rectLineModel : rectModel.getRectLine()) {
                List<SplitPointModel> list = rectLineModel.getSplitPointModelList(rect.getRect());
                // n split points give n - 1 walls. A wall whose starting split point is disabled
                // is exported as DOOR, otherwise as BEARINGWALL.
                for (int i = 0; i < list.size() - 1; i++) {
                    StructureData wall = new StructureData();
                    wall.setType(StructureType.BEARINGWALL);
                    if (!list.get(i).isEnable()) {
                        wall.setType(StructureType.DOOR);
                    }
                    List<com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.Point> pointList =
                            new ArrayList<>();
                    // Example: split points (100, 50) and (300, 50) on an UP line give x1 100 and
                    // x2 300, and the bounds grow to cover both.
                    int x1 = (int) list.get(i).getPointX();
                    minX = Math.min(x1, minX);
                    maxX = Math.max(x1, maxX);
                    int y1 = (int) list.get(i).getPointY();
                    minY = Math.min(y1, minY);
                    maxY = Math.max(y1, maxY);
                    int x2 = (int) list.get(i + 1).getPointX();
                    minX = Math.min(x2, minX);
                    maxX = Math.max(x2, maxX);
                    int y2 = (int) list.get(i + 1).getPointY();
                    minY = Math.min(y2, minY);
                    maxY = Math.max(y2, maxY);
                    addWallPoints(rectLineModel, pointList, x1, y1, x2, y2);

                    wall.setPoints(pointList);
                    // Every wall carries its rectangle's id and name.
                    wall.setId(String.valueOf(entry.getKey()));
                    wall.setRoomName(rectModel.getRectName());
                    addStructure(structureDataList, wall);
                }
            }
            // The room entry is appended directly and bypasses wall merging.
            structureDataList.add(createRoomData(rect));
        }
        // Centre of the bounds; minX 100 and maxX 500 give 300.
        int centerX = (minX + maxX) >> 1;
        int centerY = (minY + maxY) >> 1;
        finishHouseData(data, structureDataList, minX, minY, maxX, maxY, centerX, centerY);
        return data;
    }

    /**
     * Moves all rectangles and their split points right by -minDx when minDx is negative, and down
     * by -minDy when minDy is negative. Example: minDx -30 adds 30 to every x.
     */
    private void shiftNegativeBounds(float minDx, float minDy) {
        if (Float.compare(minDx, 0.0f) < 0) {
            for (Map.Entry<Integer, SimulationRect> e : rectMap.entrySet()) {
                SimulationRect item = e.getValue();
                if (item == null) {
                    continue;
                }
                RectF rect = item.getRect();
                rect.left -= minDx;
                rect.right -= minDx;
                for (RectLineModel it : item.getRectModel().getRectLine()) {
                    for (SplitPointModel split : it.getSplitLineRectList()) {
                        split.setPointX(split.getPointX() - minDx);
                    }
                }
                // The shifted RectF is written back to the model so the rectangle and its model
                // agree.
                item.getRectModel().setRect(rect);
            }
        }
        if (Float.compare(minDy, 0.0f) < 0) {
            for (Map.Entry<Integer, SimulationRect> e : rectMap.entrySet()) {
                SimulationRect item = e.getValue();
                if (item == null) {
                    continue;
                }
                RectF rect = item.getRect();
                rect.top -= minDy;
                rect.bottom -= minDy;
                for (RectLineModel it : item.getRectModel().getRectLine()) {
                    for (SplitPointModel split : it.getSplitLineRectList()) {
                        split.setPointY(split.getPointY() - minDy);
                    }
                }
                item.getRectModel().setRect(rect);
            }
        }
    }

    /**
     * Reports the inverse of scaleX, rounded to two decimals, as text: scale 1.25 gives "0.8" and
     * scale 1.0 gives "1".
     */
    private void notifyScaleChanged() {
        // 逆向缩放
        float scaleRatio = MathUtils.roundFloatTo2(1 / scaleX);
        textChangeListener.onAreaTextChanged(Float.compare(scaleRatio, DEFAULT_SCALE) == 0
                ? "1"
                : String.valueOf(scaleRatio));
    }

    public PaintEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    /**
     * Adds a wall unless an existing bearing wall on the same line already covers it; a partly
     * covered wall is trimmed and re-added recursively. A horizontal wall (points[1].x -
     * points[0].x > 20) is checked against bearing walls whose first y lies within 5. A vertical
     * wall (points[0].y - points[1].y > 20) is checked against those whose first x lies within 5.
     * Anything else is appended as it is.
     */
    private void addStructure(List<StructureData> strutureDataList, StructureData wall) {
        // Example: an UP wall from x1 100 to x2 300 has points[0].x 90 and points[1].x 310, a
        // difference of 220.
        if (wall.getPoints().get(1).getPointX() - wall.getPoints().get(0).getPointX() > 20) {
            for (StructureData structure : strutureDataList) {
                if (!StructureType.BEARINGWALL.equals(structure.getType())) {
                    continue;
                }
                // y坐标差异超过5时跳过
                if (Math.abs(structure.getPoints().get(0).getPointY() - wall.getPoints().get(0).getPointY()) > 5) {
                    continue;
                }
                // True means the wall was dropped or already re-added in trimmed form, so the
                // search ends.
                boolean merged = mergeHorizontalWall(strutureDataList, wall, structure);
                if (merged) {
                    return;
                }
            }
        } else if (wall.getPoints().get(0).getPointY() - wall.getPoints().get(1).getPointY() > 20) {
            for (StructureData structure : strutureDataList) {
                if (!StructureType.BEARINGWALL.equals(structure.getType())) {
                    continue;
                }
                // x坐标差异超过5时跳过
                if (Math.abs(structure.getPoints().get(0).getPointX() - wall.getPoints().get(0).getPointX()) > 5) {
                    continue;
                }
                boolean merged = mergeVerticalWall(strutureDataList, wall, structure);
                if (merged) {
                    return;
                }
            }
        }
        strutureDataList.add(wall);
    }

    /**
     * Trims a horizontal wall against one existing wall, using the corner order from
     * addWallPoints: points 0 and 3 are the start side, 1 and 2 the end side. If covered, the wall
     * is dropped. If its start lies inside, the start moves to the existing end; if its end lies
     * inside, the end moves to the existing start. A spanning wall is split into a left piece and
     * a right piece. Example: existing 0..100 and new 50..150 give 100..150, which is re-added.
     */
    private boolean mergeHorizontalWall(List<StructureData> strutureDataList, StructureData wall,
            StructureData structureItem) {
        if (wall.getPoints().get(0).getPointX() >= structureItem.getPoints().get(0).getPointX()
                && wall.getPoints().get(1).getPointX() <= structureItem.getPoints().get(1).getPointX()) {
            // 重叠
            return true;
        } else if (wall.getPoints().get(0).getPointX() >= structureItem.getPoints().get(0).getPointX()
                && wall.getPoints().get(0).getPointX() < structureItem.getPoints().get(1).getPointX()) {
            wall.getPoints().get(0).setPointX(structureItem.getPoints().get(1).getPointX());
            wall.getPoints().get(3).setPointX(structureItem.getPoints().get(1).getPointX());
            addStructure(strutureDataList, wall);
            return true;
        } else if (wall.getPoints().get(1).getPointX() > structureItem.getPoints().get(0).getPointX()
                && wall.getPoints().get(1).getPointX() <= structureItem.getPoints().get(1).getPointX()) {
            wall.getPoints().get(1).setPointX(structureItem.getPoints().get(0).getPointX());
            wall.getPoints().get(2).setPointX(structureItem.getPoints().get(0).getPointX());
            addStructure(strutureDataList, wall);
            return true;
        } else if (wall.getPoints().get(0).getPointX() < structureItem.getPoints().get(0).getPointX()
                && wall.getPoints().get(1).getPointX() > structureItem.getPoints().get(1).getPointX()) {
            StructureData copy = copyStructure(wall);
            wall.getPoints().get(1).setPointX(structureItem.getPoints().get(0).getPointX());
            wall.getPoints().get(2).setPointX(structureItem.getPoints().get(0).getPointX());
            copy.getPoints().get(0).setPointX(structureItem.getPoints().get(1).getPointX());
            copy.getPoints().get(3).setPointX(structureItem.getPoints().get(1).getPointX());
            addStructure(strutureDataList, wall);
            addStructure(strutureDataList, copy);
            return true;
        }
        // No overlap, so the caller moves on to the next wall.
        return false;
    }

    public PaintEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * Room outline as corners top-left, top-right, bottom-left and bottom-right, truncated to int.
     */
    @NonNull
    private StructureData createRoomData(SimulationRect item) {
        StructureData room = new StructureData();
        room.setType(StructureType.ROOM);
        room.setRoomName(item.getRectModel().getRectName());
        List<com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.Point> roomPointList = new ArrayList<>();
        RectF r = item.getRect();
        roomPointList.add(new com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.Point((int) r.left,
                (int) r.top));
        roomPointList.add(new com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.Point((int) r.right,
                (int) r.top));
        roomPointList.add(new com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.Point((int) r.left,
                (int) r.bottom));
        roomPointList.add(new com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.Point((int) r.right,
                (int) r.bottom));
        room.setPoints(roomPointList);
        return room;
    }

    /**
     * Copies name, type and the first four points into new Point objects, so the two pieces of a
     * split wall can be trimmed independently. No id is set on the copy.
     */
    private StructureData copyStructure(StructureData wall) {
        StructureData copy = new StructureData();
        copy.setRoomName(wall.getRoomName());
        copy.setType(wall.getType());
        List<com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.Point> pointList1 = new ArrayList<>();
        pointList1.add(new com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.Point(
                wall.getPoints().get(0).getPointX(), wall.getPoints().get(0).getPointY()));
        pointList1.add(new com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.Point(
                wall.getPoints().get(1).getPointX(), wall.getPoints().get(1).getPointY()));
        pointList1.add(new com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.Point(
                wall.getPoints().get(2).getPointX(), wall.getPoints().get(2).getPointY()));
        pointList1.add(new com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.Point(
                wall.getPoints().get(3).getPointX(), wall.getPoints().get(3).getPointY()));
        copy.setPoints(pointList1);
        return copy;
    }

    /**
     * Vertical counterpart. For walls that reach here, addWallPoints put the larger-y end first
     * (points 0 and 3) and the smaller-y end second (points 1 and 2). If covered, the wall is
     * dropped. If its small-y end lies inside, that end moves to the existing large-y end; if its
     * large-y end lies inside, it moves to the existing small-y end. A spanning wall is split into
     * two pieces. Example: existing 0..100 and new 50..150 give 100..150.
     */
    private boolean mergeVerticalWall(List<StructureData> strutureDataList, StructureData wall,
            StructureData structureItem) {
        if (wall.getPoints().get(0).getPointY() <= structureItem.getPoints().get(0).getPointY()
                && wall.getPoints().get(1).getPointY() >= structureItem.getPoints().get(1).getPointY()) {
            return true; // 重叠
        } else if (wall.getPoints().get(1).getPointY() >= structureItem.getPoints().get(1).getPointY()
                && wall.getPoints().get(1).getPointY() < structureItem.getPoints().get(0).getPointY()) {
            wall.getPoints().get(1).setPointY(structureItem.getPoints().get(0).getPointY());
            wall.getPoints().get(2).setPointY(structureItem.getPoints().get(0).getPointY());
            addStructure(strutureDataList, wall);
            return true;
        } else if (wall.getPoints().get(0).getPointY() > structureItem.getPoints().get(1).getPointY()
                && wall.getPoints().get(0).getPointY() <= structureItem.getPoints().get(0).getPointY()) {
            wall.getPoints().get(0).setPointY(structureItem.getPoints().get(1).getPointY());
            wall.getPoints().get(3).setPointY(structureItem.getPoints().get(1).getPointY());
            addStructure(strutureDataList, wall);
            return true;
        } else if (wall.getPoints().get(0).getPointY() > structureItem.getPoints().get(0).getPointY()
                && wall.getPoints().get(1).getPointY() < structureItem.getPoints().get(1).getPointY()) {
            StructureData copy = copyStructure(wall);
            wall.getPoints().get(0).setPointY(structureItem.getPoints().get(1).getPointY());
            wall.getPoints().get(3).setPointY(structureItem.getPoints().get(1).getPointY());
            copy.getPoints().get(1).setPointY(structureItem.getPoints().get(0).getPointY());
            copy.getPoints().get(2).setPointY(structureItem.getPoints().get(0).getPointY());
            addStructure(strutureDataList, wall);
            addStructure(strutureDataList, copy);
            return true;
        }
        return false;
    }

    /**
     * Recentres every point on the bounds centre and multiplies it by 10. The min and max points
     * get a 60-unit margin before scaling. Example: with centre 300, point x 100 becomes -2000,
     * and minX 100 gives (100 - 60 - 300) * 10 = -2600.
     */
    private void finishHouseData(HouseData data, List<StructureData> strutureDataList, int minX, int minY, int maxX,
            int maxY, int centerX, int centerY) {
        for (StructureData structureData : strutureDataList) {
            for (com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.Point point : structureData.getPoints()) {
                point.setPointX((point.getPointX() - centerX) * SPLIT_UNIT);
                point.setPointY((point.getPointY() - centerY) * SPLIT_UNIT);
            }
        }
        data.setMinPoint(new com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.Point(
                (minX - 60 - centerX) * SPLIT_UNIT, (minY - 60 - centerY) * SPLIT_UNIT));
        data.setMaxPoint(new com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.Point(
                (maxX + 60 - centerX) * SPLIT_UNIT, (maxY + 60 - centerY) * SPLIT_UNIT));
    }

    /**
     * Builds the wall quadrilateral 10 units to each side of a segment. LEFT/RIGHT segments list
     * (x2-10, y2), (x1-10, y1), (x1+10, y1), (x2+10, y2). UP/DOWN segments also extend 10 past
     * both ends: (x1-10, y1-10), (x2+10, y2-10), (x2+10, y2+10), (x1-10, y1+10). The merge methods
     * depend on this order, and any other location adds no points.
     */
    private void addWallPoints(RectLineModel rectLineModel,
            List<com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.Point> pointList1, int x1, int y1, int x2,
            int y2) {
        switch (rectLineModel.getRectLineLocationType()) {
            case LEFT:
            case RIGHT:
                pointList1.add(new com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.Point(x2 - SPLIT_UNIT,
                        y2));
                pointList1.add(new com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.Point(x1 - SPLIT_UNIT,
                        y1));
                pointList1.add(new com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.Point(x1 + SPLIT_UNIT,
                        y1));
                pointList1.add(new com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.Point(x2 + SPLIT_UNIT,
                        y2));
                break;
            case UP:
            case DOWN:
                pointList1.add(new com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.Point(x1 - SPLIT_UNIT,
                        y1 - SPLIT_UNIT));
                pointList1.add(new com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.Point(x2 + SPLIT_UNIT,
                        y2 - SPLIT_UNIT));
                pointList1.add(new com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.Point(x2 + SPLIT_UNIT,
                        y2 + SPLIT_UNIT));
                pointList1.add(new com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.Point(x1 - SPLIT_UNIT,
                        y1 + SPLIT_UNIT));
                break;
            default:
                break;
        }
    }

    /**
     * Deselects only when handleTouchDown handled nothing and no mode started, which means a down
     * on empty canvas.
     */
    private void cancelCurrentEdit(boolean result) {
        if (currentItem == null) {
            return;
        }
        if (result || editMode != MODE_IDLE) {
            return;
        }
        currentItem.setInitialized(false);
        currentItem = null;
        preMoveRectData = null;
        invalidate();
    }

    /**
     * Ignored while the item menu is already showing. Option 0 requests area info, option 1 copies
     * the selection, and option 2 asks for confirmation before deleting.
     */
    private void showItemMenu(Point point) {
        if (!isPopupHidden()) {
            return;
        }
        ArrayList<String> options =
                new ArrayList<>(Arrays.asList(getContext().getString(R.string.simulation_area_info),
                        getContext().getString(R.string.simulation_copy_area),
                        getContext().getString(R.string.simulation_delete_area)));
        itemPopupWindow = PopupListUtil.showPopupList(this, point, options, (parent, anchor, position, id) -> {
            switch (position) {
                case 0:
                    textChangeListener.onRectInfoRequested();
                    break;
                case 1:
                    // The copy takes the selection's name, line list and RectF, uses a solid line
                    // type, and is placed at the selection's top-left. addRect records it as ADD
                    // and selects it.
                    RectModel rectModel = new RectModel();
                    rectModel.setRectName(currentItem.getRectModel().getRectName());
                    rectModel.setRectLineType(RectLineType.SOLID);
                    rectModel.setRect(currentItem.getRect());
                    rectModel.setRectLine(currentItem.getRectModel().getRectLine());
                    addRect(new Point((int) currentItem.getRect().left, (int) currentItem.getRect().top), rectModel,
                            true);
                    break;
                case 2:
                    // The deletion itself runs from the dialog listener after confirmation.
                    DialogHelper.showYesCancelDialogWithSpacing(getContext(),
                            getContext().getString(R.string.delete), getContext().getString(R.string.delete),
                            getContext().getString(R.string.simulation_delete_area_tip),
                            new PaintEditDialogListener(this));
                    break;
                default:
                    break;
            }
            invalidate();
        });
    }

    /**
     * For the selection, checks a split point first, then an edge, then its interior; each hit
     * records a CHANGE snapshot and sets the mode. Failing all three, any rectangle under the
     * point is selected; otherwise the view's own result is returned.
     */
    private boolean handleTouchDown(boolean result, float x, float y) {
        touchScaleRectLineType = getTouchScaleRectLineType(x, y);
        splitRectLineType = getSplitRectLineType(x, y);
        touchEditRectLine = null;
        // The comparison is by reference, so only the entry holding the current selection is
        // examined.
        for (Map.Entry<Integer, SimulationRect> rect : rectMap.entrySet()) {
            if (currentItem == null || currentItem != rect.getValue()) {
                continue;
            }
            if (splitRectLineType != null) {
                preMoveRectData = createHistoryRecord(CHANGE, rect.getKey(), rect.getValue());
                editMode = MODE_SPLIT_LINE;
                lastTouchX = x;
                lastTouchY = y;
                return true;
            }
            // 分割线被选中时不考虑框拖拽
            if (touchScaleRectLineType != null) {
                preMoveRectData = createHistoryRecord(CHANGE, rect.getKey(), rect.getValue());
                editMode = MODE_SCALE_RECT_LINE;
                lastTouchX = x;
                lastTouchY = y;
                // The grabbed edge becomes the snap direction on release.
                lastRectLineType = touchScaleRectLineType;
                return true;
            }
            if (isInsideItem(rect.getValue(), x, y)) {
                selectItem(x, y, rect.getKey(), rect.getValue());
                return true;
            }
        }
        if (selectItemAt(x, y)) {
            return true;
        }
        return result;
    }

    /**
     * Multiplies the scale by factor and clamps it at 0.5, comparing BigDecimals built from the
     * decimal string forms. Example: 0.55 * 0.9 = 0.495 is clamped to 0.5. The old scale is
     * recorded before the change.
     */
    public void zoomOut(float factor) {
        float scale = (scaleX * factor);
        BigDecimal b1 = new BigDecimal(String.valueOf(scale));
        BigDecimal b2 = new BigDecimal(String.valueOf(MIN_SCALE_FACTOR));
        if (b1.compareTo(b2) <= 0) {
            scale = MIN_SCALE_FACTOR;
        }
        pushHistory(new EditRectOperation(SCALE, scaleX, scaleY));
        // Both axes get the same value, rounded to two decimals.
        scaleY = scaleX = MathUtils.roundFloatTo2(scale);
        notifyScaleChanged();
        invalidate();
    }

    /**
     * Moves the selection to value, takes a CHANGE snapshot under key, and starts MODE_DRAG_ITEM
     * from (x, y).
     */
    private void selectItem(float x, float y, int key, SimulationRect value) {
        if (currentItem != null) {
            currentItem.setInitialized(false);
        }
        currentItem = value;
        value.setInitialized(true);
        preMoveRectData = createHistoryRecord(CHANGE, key, value);
        editMode = MODE_DRAG_ITEM;
        lastTouchX = x;
        lastTouchY = y;
    }

    /**
     * Applies selectSegment to the tapped segment. Each other rectangle's pre-change copy is then
     * added to preMoveRectData before it snaps its matching edge to the selection, so a single
     * history step restores them all.
     */
    private void applySplit(float x, float y, EditRectLineType rectLineType) {
        currentItem.selectSegment(x, y, rectLineType.getRectLineLocationType(), rectLineType.isSolidLine());
        for (Map.Entry<Integer, SimulationRect> other : rectMap.entrySet()) {
            if (!currentItem.equals(other.getValue())) {
                preMoveRectData.getRectsById().put(other.getKey(), copyRectItem(other.getValue()));
                other.getValue().snapEdgeTo(rectLineType.getRectLineLocationType(), currentItem,
                        rectLineType.isSolidLine());
            }
        }
        // The second pass snaps every rectangle, including the selection, on the opposite side.
        // All of them are already in the snapshot by then.
        for (Map.Entry<Integer, SimulationRect> other : rectMap.entrySet()) {
            other.getValue().snapEdgeTo(oppositeLocation(rectLineType.getRectLineLocationType()), currentItem,
                    rectLineType.isSolidLine());
        }
    }

    /**
     * Stores the menu's screen point as the tip anchor, but only while the tip is enabled.
     */
    private void markSplitTip(Point point) {
        if (needSplitTip) {
            dragTipX = point.x;
            dragTipY = point.y;
            splitTipPending = true;
        }
    }

    /**
     * @param point 弹窗显示位置
     */
    private void showRectLineMenu(Point point, float groundX, float groundY, EditRectLineType rectLineType) {
        // A second line menu does not open over one that is already showing.
        if (rectLinePopupWindow != null && rectLinePopupWindow.isShowing()) {
            return;
        }
        // Solid segments offer delete or split; other segments offer restore or split. In both
        // menus the first option runs applySplit and the second adds a split point; then the
        // snapshot from tryStartEditing is pushed.
        if (rectLineType.isSolidLine()) {
            ArrayList<String> options = new ArrayList<>(
                    Arrays.asList(getContext().getString(R.string.simulation_delete_rect_line),
                            getContext().getString(R.string.simulation_split_rect_line)));
            rectLinePopupWindow = PopupListUtil.showPopupList(this, point, options,
                    (parent, anchor, position, id) -> {
                if (position == 0) {
                    applySplit(groundX, groundY, rectLineType);
                } else if (position == 1) {
                    markSplitTip(point);
                    currentItem.addSplitPointAt(groundX, groundY, rectLineType.getRectLineLocationType());
                }
                // pushHistory ignores null, so a choice made without a pending snapshot records
                // nothing.
                pushHistory(preMoveRectData);
                invalidate();
            });
        } else {
            ArrayList<String> options = new ArrayList<>(
                    Arrays.asList(getContext().getString(R.string.simulation_restore_wall),
                            getContext().getString(R.string.simulation_split_rect_line)));
            rectLinePopupWindow = PopupListUtil.showPopupList(this, point, options,
                    (parent, anchor, position, id) -> {
                if (position == 0) {
                    applySplit(groundX, groundY, rectLineType);
                } else if (position == 1) {
                    markSplitTip(point);
                    currentItem.addSplitPoint(groundX, groundY, rectLineType.getRectLineLocationType(), false);
                }
                pushHistory(preMoveRectData);
                invalidate();
            });
        }
    }

    /**
     * Maps each side to its opposite; any other value is returned unchanged.
     */
    private RectLineLocationType oppositeLocation(RectLineLocationType locationType) {
        switch (locationType) {
            case DOWN:
                return UP;
            case UP:
                return DOWN;
            case LEFT:
                return RIGHT;
            case RIGHT:
                return LEFT;
            default:
                return locationType;
        }
    }

    /**
     * @param currentX 手指触摸点的原始x坐标
     * @param currentY 手指触摸点的原始y坐标
     * @param mapX 按缩放换算后的触摸点x坐标
     * @param mapY 按缩放换算后的触摸点y坐标
     */
    private void handleTouchUpEvent(float currentX, float currentY, float mapX, float mapY) {
        // A release with no selection only resets the mode.
        if (currentItem == null) {
            editMode = MODE_IDLE;
            return;
        } else if (editMode == MODE_EDIT_RECT_LINE) {
            // The line menu appears at the raw touch point, while the edit itself uses canvas
            // coordinates.
            showRectLineMenu(new Point((int) currentX, (int) currentY), mapX, mapY, touchEditRectLine);
        } else if (touchScaleRectLineType == null && splitRectLineType == null && !itemMoved) {
            // A release with no edge, no split point and no move opens the item menu.
            touchEditRectLine = null;
            showItemMenu(new Point((int) currentX, (int) currentY));
        } else {
            touchEditRectLine = null;
        }
        // A drag release snaps in drag style and records history only if the rectangle moved, so a
        // plain tap adds no entry.
        if (editMode == MODE_DRAG_ITEM) {
            currentItem.snapToOthers(rectMap, lastRectLineType, true);
            if (itemMoved) {
                // 只有移动图形后，添加撤销记录
                pushHistory(preMoveRectData);
            }
            preMoveRectData = null;
        } else if (ACTIVE_MODES.contains(editMode)) {
            // Edge and split-point gestures always record their snapshot, even when nothing
            // changed.
            currentItem.snapToOthers(rectMap, lastRectLineType, false);
            pushHistory(preMoveRectData);
            preMoveRectData = null;
        }
        // Flags and mode are cleared last, so the next ACTION_DOWN starts fresh.
        itemMoved = false;
        currentItem.reset();
        editMode = MODE_IDLE;
        invalidate();
    }

    /**
     * Truncates to int before the test, so 99.9 is tested as 99.
     */
    private boolean isInsideItem(SimulationRect currentItem, float x, float y) {
        if (currentItem == null) {
            Logger.error(TAG, "detectInItemContent currentItem is null");
            return false;
        }
        tmpPoint.set((int) x, (int) y);
        return currentItem.getRect().contains(tmpPoint.x, tmpPoint.y);
    }

    /**
     * Each rectangle gets its own DELETE record before the map is cleared; only the last 10
     * records survive the history cap.
     */
    public void clearAll() {
        for (Map.Entry<Integer, SimulationRect> rect : rectMap.entrySet()) {
            SimulationRect value = rect.getValue();
            if (value == null) {
                continue;
            }
            pushHistory(createHistoryRecord(DELETE, rect.getKey(), value));
        }
        currentItem = null;
        rectMap.clear();
        invalidate();
    }

    /**
     * Multiplies the scale by factor and clamps it at 1.5. Example: 1.4 * 1.1 = 1.54 becomes 1.5.
     * The old scale is recorded first.
     */
    public void zoomIn(float factor) {
        float scale = (scaleX * factor);
        BigDecimal b1 = new BigDecimal(String.valueOf(scale));
        BigDecimal b2 = new BigDecimal(String.valueOf(MAX_SCALE_FACTOR));
        if (b1.compareTo(b2) >= 0) {
            scale = MAX_SCALE_FACTOR;
        }
        pushHistory(new EditRectOperation(SCALE, scaleX, scaleY));
        scaleX = scaleY = MathUtils.roundFloatTo2(scale);
        notifyScaleChanged();
        invalidate();
    }

    /**
     * Ignores null. At 10 entries it drops the oldest before appending, and every new record
     * empties redoStack and disables redo.
     */
    public void pushHistory(EditRectOperation rectOperChange) {
        if (null == rectOperChange) {
            return;
        }
        if (undoStack.size() >= MAX_HISTORY_SIZE) {
            undoStack.remove(0);
        }
        undoStack.add(rectOperChange);
        redoStack.clear();
        // 新增操作后可撤销，不可重做
        undoButton.setEnabled(!undoStack.isEmpty());
        redoButton.setEnabled(false);
    }

    /**
     * The snapshot is a deep copy, so later edits to the live rectangle leave the record
     * unchanged.
     */
    public EditRectOperation createHistoryRecord(RectOperationType rectOperationType, int index, SimulationRect value) {
        return new EditRectOperation(rectOperationType, index, copyRectItem(value));
    }

    @NonNull
    private SimulationRect copyRectItem(SimulationRect value) {
        RectModel rectModel = new RectModel();
        rectModel.setRectName(value.getRectModel().getRectName());
        // The bounds, line models and split points are all new objects, so editing the live
        // rectangle cannot reach the copy through them.
        rectModel.setRect(new RectF(value.getRect().left, value.getRect().top, value.getRect().right,
                value.getRect().bottom));
        List<RectLineModel> line = new ArrayList<>();
        for (RectLineModel it : value.getRectModel().getRectLine()) {
            RectLineModel modelLine = new RectLineModel(it.getRectLineType(), it.getRectLineLocationType());
            List<SplitPointModel> splitPoints = new ArrayList<>();
            for (SplitPointModel split : it.getSplitLineRectList()) {
                splitPoints.add(new SplitPointModel(split.getPointX(), split.getPointY(), split.isTouch(), split.isEnable()));
            }
            modelLine.setRectLineType(it.getRectLineType());
            modelLine.setSplitLineRectList(splitPoints);
            modelLine.setStartSplitEnable(it.isStartSplitEnable());
            modelLine.setEndSplitEnable(it.isEndSplitEnable());
            line.add(modelLine);
        }
        rectModel.setRectLine(line);
        rectModel.setRectLineType(value.getRectModel().getRectLineType());
        return new SimulationRect(getContext(), rectModel);
    }

    /**
     * Rescales all rectangles about the centre of their bounding box by dividing coordinates by
     * sqrt(newAreaSize / area), rounded to two decimals. It then passes the smallest x and y seen
     * to shiftNegativeBounds. Example: ratio 2 and centre x 200 give dx = 100 - 200 = -100, so a
     * left of 100 becomes 50 + 100 = 150, half as far from the centre.
     */
    public void rescaleAll(float newAreaSize, float area) {
        float minX = 0.0f;
        float minY = 0.0f;
        float maxX = 0.0f;
        float maxY = 0.0f;
        boolean minSet = false;
        for (Map.Entry<Integer, SimulationRect> e : rectMap.entrySet()) {
            SimulationRect item = e.getValue();
            if (item == null) {
                continue;
            }
            RectF r = item.getRect();
            // The first non-null rect seeds the minimum.
            minX = minSet ? Math.min(minX, r.left) : r.left;
            minY = minSet ? Math.min(minY, r.top) : r.top;
            minSet = true;
            maxX = Math.max(maxX, r.right);
            maxY = Math.max(maxY, r.bottom);
        }
        // Example: newAreaSize 400 and area 100 give a ratio of 2, so every coordinate distance
        // from the centre is halved.
        float scaleRatio = MathUtils.roundDoubleTo2(Math.sqrt(newAreaSize / area));
        float centerX = (maxX + minX) / 2;
        float centerY = (maxY + minY) / 2;
        // Subtracting these offsets keeps the bounding-box centre in place after the division.
        float dx = MathUtils.roundFloatTo2(divideByScaleX(centerX, scaleRatio)) - centerX;
        float dy = MathUtils.roundFloatTo2(divideByScaleY(centerY, scaleRatio)) - centerY;
        for (Map.Entry<Integer, SimulationRect> e : rectMap.entrySet()) {
            SimulationRect item = e.getValue();
            if (item == null) {
                continue;
            }
            RectF rect = item.getRect();
            rect.left = MathUtils.roundFloatTo2(divideByScaleX(rect.left, scaleRatio)) - dx;
            // minX continues from the pre-scale bounds, so shiftNegativeBounds receives the
            // smaller of the old and new minimum.
            minX = Math.min(minX, rect.left);
            rect.right = MathUtils.roundFloatTo2(divideByScaleX(rect.right, scaleRatio)) - dx;
            rect.top = MathUtils.roundFloatTo2(divideByScaleY(rect.top, scaleRatio)) - dy;
            minY = Math.min(minY, rect.top);
            rect.bottom = MathUtils.roundFloatTo2(divideByScaleY(rect.bottom, scaleRatio)) - dy;
            // Split points follow their rectangle so that walls stay on its edges.
            for (RectLineModel it : item.getRectModel().getRectLine()) {
                for (SplitPointModel split : it.getSplitLineRectList()) {
                    adjustSplitPoint(scaleRatio, rect, it, split, dx, dy);
                }
            }
            item.getRectModel().setRect(rect);
        }
        shiftNegativeBounds(minX, minY);
    }

    /**
     * For top and bottom lines, the split x is divided and shifted like the edges (without
     * rounding), and y is pinned to the new edge. Left and right lines do the same with y and pin
     * x.
     */
    private void adjustSplitPoint(float scaleRatio, RectF rect, RectLineModel it, SplitPointModel split, float dx,
            float dy) {
        switch (it.getRectLineLocationType()) {
            case UP:
                split.setPointX(divideByScaleX(split.getPointX(), scaleRatio) - dx);
                split.setPointY(rect.top);
                break;
            case DOWN:
                split.setPointX(divideByScaleX(split.getPointX(), scaleRatio) - dx);
                split.setPointY(rect.bottom);
                break;
            case LEFT:
                split.setPointY(divideByScaleY(split.getPointY(), scaleRatio) - dy);
                split.setPointX(rect.left);
                break;
            case RIGHT:
                split.setPointY(divideByScaleY(split.getPointY(), scaleRatio) - dy);
                split.setPointX(rect.right);
                break;
            default:
                break;
        }
    }
}
