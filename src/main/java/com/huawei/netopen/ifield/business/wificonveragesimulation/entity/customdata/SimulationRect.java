/*
 * Models one editable room rectangle on an Android Canvas. It holds a working RectF, passed to a
 * RectModel after moves and resizes, plus one line per edge whose split points cut that edge into
 * segments that can each be enabled or disabled. Touch code first picks a target (hitLineAt for an
 * edge, touchSplitPoint for a split point, findSegmentAt or selectSegment for a segment) and then
 * changes it with resizeEdge, translate, moveSplitPoint, snapToOthers or snapEdgeTo, moving split
 * points along with their edges. Drags save the old bounds in lastRect before moving, and
 * clampToMinSize restores sides from that snapshot, so it must run after the snapshot is taken.
 * The draw method renders an edit view when initialized is set and a plain view otherwise; one
 * rectangle's snapLineEdges reads the segment range another rectangle stored in selectSegment.
 */
package com.huawei.netopen.ifield.business.wificonveragesimulation.entity.customdata;

import static com.huawei.netopen.ifield.business.wificonveragesimulation.entity.customdata.RectLineLocationType.DOWN;
import static com.huawei.netopen.ifield.business.wificonveragesimulation.entity.customdata.RectLineLocationType.LEFT;
import static com.huawei.netopen.ifield.business.wificonveragesimulation.entity.customdata.RectLineLocationType.RIGHT;
import static com.huawei.netopen.ifield.business.wificonveragesimulation.entity.customdata.RectLineLocationType.UP;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.netopen.homenetwork.common.utils.SingleToastUtils;
import com.huawei.wefttr.assistant.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.MathUtils;

/**
 * Each method that moves or resizes passes bounds to rectModel.setRect at its end, because
 * getLineHitRect reads the edge positions from rectModel.getRect() rather than from bounds.
 */
public class SimulationRect {
    /**
     * Side length of a fresh square built by the non-copy branch of initRect, giving a 400 by 400
     * rectangle at the given point.
     */
    public static final int DEFAULT_SIZE = 400;

    /**
     * Only used divided by 3: a copied rectangle and its split points are offset by 150 / 3 = 50
     * on both axes.
     */
    public static final int DEFAULT_HEIGHT = 150;

    /**
     * Shared stroke width of the four line paints; half of it, 5, equals END_INSET.
     */
    private static final int STROKE_WIDTH = 10;

    /**
     * Names longer than this are drawn on two lines by drawLabels(false): the first 10 characters,
     * then the rest.
     */
    private static final int MAX_NAME_LINE_LENGTH = 10;

    /**
     * Half-width of the touch band around an edge or segment: a hit at 29 px across the line
     * counts, one at 30 px does not for the strict distance checks.
     */
    private static final int LINE_HIT_TOLERANCE = 30;

    /**
     * An edge snaps to another rectangle's edge when their distance is strictly under 30 px.
     */
    private static final int SNAP_DISTANCE = 30;

    /**
     * Slack used by snapLineEdges when it compares the other rectangle's segment ends with this
     * edge's split points.
     */
    private static final int SNAP_MARGIN_SMALL = 10;

    /**
     * Split point icons and their touch squares are 40 by 40, centred on the point.
     */
    private static final int SPLIT_POINT_HALF_SIZE = 20;

    private static final int SPLIT_SNAP_DISTANCE = 10;

    /**
     * Minimum width and height of the rectangle, and minimum distance of a split point from both
     * ends of its edge.
     */
    private static final int MIN_RECT_SIZE = 50;

    /**
     * Minimum gap between two split points on one edge, and the per-point length used by the
     * capacity check in addSplitPoint.
     */
    private static final int MIN_SPLIT_SPACING = 50;

    /**
     * Passed to RectLineModel.getScaleRect to place each edge handle icon.
     */
    private static final int EDGE_HIT_MARGIN = 30;

    /**
     * addSplitPoint refuses a fifth split point on an edge and shows a toast instead.
     */
    private static final int MAX_SPLIT_POINTS = 4;

    /**
     * A segment list of exactly this size holds a single segment, so the line type is recomputed
     * from the start flag alone.
     */
    private static final int MIN_SPLIT_COUNT = 2;

    private static final int ACCENT_HIT_SIZE = 20;

    /**
     * The width label baseline sits this far plus the text size below the top edge.
     */
    private static final int LABEL_MARGIN = 30;

    /**
     * Upper limit for every text size computed in drawLabels.
     */
    private static final int MAX_TEXT_SIZE = 35;

    /**
     * The height label is drawn along a vertical path this far plus the text size right of the
     * left edge.
     */
    private static final int TEXT_OFFSET = 10;

    /**
     * Doubles the width budget for a two-line name, and halves the font height when centring a
     * one-line name.
     */
    private static final int LABEL_SPLIT_FACTOR = 2;

    /**
     * The first segment of an edge starts 5 px early and the last ends 5 px late; with a 10 px
     * stroke this fills the corner where two edges meet.
     */
    private static final float END_INSET = 5.0f;

    /**
     * Pixel lengths are divided by 100 before labelling, so a 400 px width is shown from the value
     * 4.
     */
    private static final int LENGTH_UNIT_DIVISOR = 100;

    /**
     * Extra character slots added to a label's length when fitting its text size, leaving room
     * around it.
     */
    private static final int LABEL_PADDING_CHARS = 4;

    /**
     * Draws the edge chosen by hitLineAt and the segment under the finger in drawSegment.
     */
    private final Paint selectedPaint = new Paint();

    /**
     * Draws enabled segments in the non-edit view through drawLines.
     */
    private final Paint linePaint = new Paint();

    /**
     * Dashed stroke, 20 px on and 10 px off, for segments whose starting point is disabled in the
     * edit view.
     */
    private final Paint dashPaint = new Paint();

    /**
     * Solid stroke for segments whose starting point is enabled in the edit view.
     */
    private final Paint accentPaint = new Paint();

    private final Paint textPaint = new Paint();

    /**
     * Fill behind the rectangle in the edit view.
     */
    private final Paint highlightPaint = new Paint();

    /**
     * Fill behind the rectangle in the non-edit view and in drawMask.
     */
    private final Paint maskPaint = new Paint();

    /**
     * Snapshot of bounds taken by translate and resizeEdge before they move anything;
     * clampToMinSize copies sides back from it.
     */
    private final RectF lastRect = new RectF();

    private RectModel rectModel;

    /**
     * Set by hitLineAt and cleared by reset; a non-null value makes drawHandles redraw that edge
     * with selectedPaint.
     */
    private RectLineLocationType selectedLocation = null;

    /**
     * Working rectangle, created by initRect or by the model constructor; getRect hands out this
     * same object, so a caller changing it moves the rectangle.
     */
    private RectF bounds;

    // 拖动空间边缘时的拖动位图
    private Bitmap leftBitmap;

    /**
     * resizeEdge swaps an edge's bitmap for its selected icon while it is dragged, and reset
     * restores the plain icons; top and bottom share one drawable, left and right another.
     */
    private Bitmap rightBitmap;

    private Bitmap upBitmap;

    private Bitmap downBitmap;

    // 拖动分割点时的拖动位图
    private Bitmap unselectedSplitBitmap;

    /**
     * Drawn for split points whose touch flag was set by touchSplitPoint.
     */
    private Bitmap selectedSplitBitmap;

    /**
     * Supplies resources, strings and the toast shown when an edge is full.
     */
    private Context context;

    /**
     * Range of the last segment picked by selectSegment, read by another rectangle's
     * snapLineEdges. For a left or right edge only segmentMinX is set, to the finger x, and
     * segmentMaxX keeps its old value; for a top or bottom edge only segmentMinY is set, to the
     * finger y.
     */
    private float segmentMinX;

    private float segmentMaxX;

    private float segmentMinY;

    private float segmentMaxY;

    /**
     * When true, draw renders the edit view with handles; initRect sets it, while the model
     * constructor leaves it false.
     */
    private boolean initialized = false;

    /**
     * initResources must run first because it assigns context and rectModel, which initRect reads.
     * The canTouch flag reaches initRect as its move flag, so true makes an offset copy of the
     * given model and false builds a new 400 px square.
     */
    public SimulationRect(Point point, Context context, RectModel rectModel, boolean canTouch) {
        initResources(context, rectModel);
        initRect(point, canTouch, rectModel);
    }

    /**
     * Switches draw between the edit view and the plain view.
     */
    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    public float getSegmentMinX() {
        return segmentMinX;
    }

    public float getSegmentMaxY() {
        return segmentMaxY;
    }

    public float getSegmentMinY() {
        return segmentMinY;
    }

    public RectF getRect() {
        return bounds;
    }

    public RectModel getRectModel() {
        return rectModel;
    }

    // 重置时将边缘位图和分割点恢复为未选中状态
    public void reset() {
        // Clearing the selection stops drawHandles from highlighting an edge; the four edge icons
        // are decoded again from their unselected drawables.
        selectedLocation = null;
        upBitmap = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.ic_up_down);
        downBitmap = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.ic_up_down);
        rightBitmap = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.ic_left_right);
        leftBitmap = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.ic_left_right);
        // With every touch flag cleared, moveSplitPoint moves nothing until touchSplitPoint marks
        // a point again.
        for (RectLineModel lineModel : rectModel.getRectLine()) {
            for (SplitPointModel pointModel : lineModel.getSplitLineRectList()) {
                pointModel.setTouch(false);
            }
        }
    }

    /**
     * The two snaps run in order, so the second can override the first. Example: left 105, other
     * left 100, other right 120: the first check sets left to 120, then |120 - 100| = 20 < 30 sets
     * it to 100, so aligning with the same side wins. With moveWhole the right edge follows and
     * the width is kept; without it the rectangle is resized.
     */
    private void alignLeftEdge(float width, SimulationRect simulationRect, boolean moveWhole) {
        bounds.left = Math.abs(bounds.left - simulationRect.bounds.right) < SNAP_DISTANCE ? simulationRect.bounds
                .right : bounds.left;
        bounds.left = Math.abs(bounds.left - simulationRect.bounds.left) < SNAP_DISTANCE ? simulationRect.bounds
                .left : bounds.left;
        if (moveWhole) {
            bounds.right = bounds.left + width;
        }
    }

    /**
     * Mirror of alignLeftEdge for the right edge: snap to the other's left, then to the other's
     * right; with moveWhole the left edge follows so the width is kept.
     */
    private void alignRightEdge(float width, SimulationRect simulationRect, boolean moveWhole) {
        bounds.right = Math.abs(bounds.right - simulationRect.bounds.left) < SNAP_DISTANCE ? simulationRect.bounds
                .left : bounds.right;
        bounds.right = Math.abs(bounds.right - simulationRect.bounds.right) < SNAP_DISTANCE ? simulationRect.bounds
                .right : bounds.right;
        if (moveWhole) {
            bounds.left = bounds.right - width;
        }
    }

    // 移动空间同时需要移动分割点
    private void translateSplitPoints(float dx, float dy) {
        // Each point is shifted by dx and dy and then has its across-edge coordinate forced onto
        // its edge, for example a bottom point's y set to bounds.bottom. Called with 0 and 0 it
        // only re-pins points after the edges have moved. Lines that are not DOWN, UP or LEFT are
        // treated as the right edge.
        for (RectLineModel rectLineModel : rectModel.getRectLine()) {
            for (SplitPointModel splitLineRect : rectLineModel.getSplitLineRectList()) {
                splitLineRect.setPointX(splitLineRect.getPointX() + dx);
                splitLineRect.setPointY(splitLineRect.getPointY() + dy);
                if (DOWN.equals(rectLineModel.getRectLineLocationType())) {
                    splitLineRect.setPointY(bounds.bottom);
                } else if (UP.equals(rectLineModel.getRectLineLocationType())) {
                    splitLineRect.setPointY(bounds.top);
                } else if (LEFT.equals(rectLineModel.getRectLineLocationType())) {
                    splitLineRect.setPointX(bounds.left);
                } else {
                    splitLineRect.setPointX(bounds.right);
                }
            }
        }
    }

    /**
     * Replaces the model without touching bounds; the model's rect and line list are used as they
     * are until the next mutating call.
     */
    public void setRectModel(RectModel rectModel) {
        this.rectModel = rectModel;
    }

    /**
     * Moves all four sides by dx and dy, moves the split points by the same amount, then runs
     * clampToMinSize for each side, which may put individual sides back to lastRect. fkRect keeps
     * the unclamped bounds, so the second translateSplitPoints moves the points by whatever
     * clamping changed. Example: dx 10 with nothing reverted gives a second shift of 0 and 0,
     * which only re-pins the points.
     */
    public void translate(float dx, float dy) {
        lastRect.set(bounds);
        bounds.left += dx; // 左
        bounds.right += dx; // 右
        bounds.top += dy; // 上
        bounds.bottom += dy; // 下
        RectF fkRect = new RectF(bounds);
        translateSplitPoints(fkRect.left - lastRect.left, fkRect.top - lastRect.top);
        clampToMinSize(UP);
        clampToMinSize(DOWN);
        clampToMinSize(LEFT);
        clampToMinSize(RIGHT);
        translateSplitPoints(bounds.left - fkRect.left, bounds.top - fkRect.top);
        rectModel.setRect(bounds);

    }

    public float getSegmentMaxX() {
        return segmentMaxX;
    }

    /**
     * Decodes every icon, stores context and model, and configures the paints once; drawLabels
     * later overwrites the text size.
     */
    private void initResources(Context context, RectModel rectModel) {
        this.context = context;
        upBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_up_down);
        downBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_up_down);
        rightBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_left_right);
        leftBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_left_right);
        unselectedSplitBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_split_unselected);
        selectedSplitBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_split_selected);
        this.rectModel = rectModel;
        linePaint.setColor(context.getColor(R.color.simulation_line_unselected));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(STROKE_WIDTH);
        selectedPaint.setColor(context.getColor(R.color.line_selected));
        selectedPaint.setStyle(Paint.Style.STROKE);
        selectedPaint.setAntiAlias(true);
        selectedPaint.setStrokeWidth(STROKE_WIDTH);
        dashPaint.setColor(Color.parseColor("#006EF5"));
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setAntiAlias(true);
        dashPaint.setStrokeWidth(STROKE_WIDTH);
        // Dash pattern of 20 px drawn and 10 px gap, with a phase of 1.
        float[] intervals = new float[]{20.0f, 10.0f};
        DashPathEffect dashPathEffect = new DashPathEffect(intervals, 1.0f);
        dashPaint.setPathEffect(dashPathEffect);
        accentPaint.setColor(Color.parseColor("#006EF5"));
        accentPaint.setStyle(Paint.Style.STROKE);
        accentPaint.setAntiAlias(true);
        accentPaint.setStrokeWidth(STROKE_WIDTH);
        highlightPaint.setColor(Color.parseColor("#1A006FF5"));
        highlightPaint.setStyle(Paint.Style.FILL);
        maskPaint.setColor(Color.parseColor("#33FFFFFF"));
        maskPaint.setStyle(Paint.Style.FILL);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(MAX_TEXT_SIZE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * True when either end of the span top..bottom lies inside the other rectangle's vertical
     * span, bounds included, or when the span covers it. Touching spans count, for example bottom
     * 200 against another top 200. snapToOthers uses it so that only rectangles sharing vertical
     * extent snap their left and right edges.
     */
    private boolean overlapsVertically(float top, float bottom, SimulationRect simulationRect) {
        RectF otherRect = simulationRect.getRect();
        return (top >= otherRect.top && top <= otherRect.bottom) || (bottom >= otherRect.top && bottom <= otherRect
                .bottom) || (top <= otherRect.top && bottom >= otherRect.bottom);
    }

    //通过手指点击的方式选中线框
    public RectLineLocationType hitLineAt(float x, float y) {
        for (RectLineModel lineModel : rectModel.getRectLine()) {
            RectF hitRect = getLineHitRect(lineModel);
            if (hitRect != null && hitRect.contains(x, y)) {
                selectedLocation = lineModel.getRectLineLocationType();
                return lineModel.getRectLineLocationType();
            }
        }
        return null;
    }

    //添加分割点，可以通过吸附的方式进行添加，也可以通过手指移动的方式进行添加
    public void addSplitPoint(float x, float y, RectLineLocationType type, boolean canClose) {
        for (RectLineModel lineModel : rectModel.getRectLine()) {
            if (lineModel.getRectLineLocationType().equals(type)) {
                // 分割点已达上限时提示无法继续添加
                if (lineModel.getSplitLineRectList().size() >= MAX_SPLIT_POINTS) {
                    SingleToastUtils.showToast(context, context.getString(R.string
                            .simulation_cannot_add_more_split_point_tip));
                    return;
                }
                // A top or bottom point needs x strictly inside the edge, and the capacity check
                // (n - 1) * 50 < width must hold for the current count n; with 3 points on a 400
                // px edge, 100 < 400 passes. clampX keeps the point at least 50 px from both ends,
                // and y is set onto the edge.
                if (DOWN.equals(type) || UP.equals(type)) {
                    if (x < bounds.right && x > bounds.left && (lineModel.getSplitLineRectList().size() - 1) * MIN_SPLIT_SPACING < bounds.right - bounds.left) {
                        List<SplitPointModel> splitLineRectList = lineModel.getSplitLineRectList();
                        // The third constructor argument is the touch flag, set false, and the
                        // fourth, canClose, becomes the point's enable flag, matching the argument
                        // order used in copySplitPoints.
                        splitLineRectList.add(new SplitPointModel(clampX(x), DOWN.equals(type) ? bounds.bottom : bounds.top, false, canClose));
                        lineModel.setSplitLineRectList(splitLineRectList);
                        // Stops after one point is added; if the position failed the checks, the
                        // loop goes on without adding anything.
                        break;
                    }
                } else if (LEFT.equals(type) || RIGHT.equals(type)) {
                    // Same checks as for a horizontal edge but along y: strictly inside
                    // top..bottom, capacity against the height, y clamped by clampY and x set onto
                    // the edge.
                    if (y > bounds.top && y < bounds.bottom && (lineModel.getSplitLineRectList().size() - 1) * MIN_SPLIT_SPACING < bounds.bottom - bounds.top) {
                        List<SplitPointModel> splitLineRectList = lineModel.getSplitLineRectList();
                        splitLineRectList.add(new SplitPointModel(LEFT.equals(type) ? bounds.left : bounds.right, clampY(y), false, canClose));
                        lineModel.setSplitLineRectList(splitLineRectList);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Layers in order: the selected edge line, then the four edge handle icons, then the split
     * point icons on top. An edge whose getScaleRect returns null gets no handle icon.
     */
    private void drawHandles(Canvas canvas) {
        if (selectedLocation != null) {
            if (DOWN.equals(selectedLocation)) {
                canvas.drawLine(bounds.left, bounds.bottom, bounds.right, bounds.bottom, selectedPaint);
            } else if (UP.equals(selectedLocation)) {
                canvas.drawLine(bounds.left, bounds.top, bounds.right, bounds.top, selectedPaint);
            } else if (LEFT.equals(selectedLocation)) {
                canvas.drawLine(bounds.left, bounds.top, bounds.left, bounds.bottom, selectedPaint);
            } else {
                canvas.drawLine(bounds.right, bounds.top, bounds.right, bounds.bottom, selectedPaint);
            }
        }
        for (RectLineModel lineModel : rectModel.getRectLine()) {
            RectF rect = lineModel.getScaleRect(bounds, EDGE_HIT_MARGIN);
            if (rect == null) {
                continue;
            }
            if (DOWN.equals(lineModel.getRectLineLocationType())) {
                canvas.drawBitmap(downBitmap, null, rect, null);
            } else if (UP.equals(lineModel.getRectLineLocationType())) {
                canvas.drawBitmap(upBitmap, null, rect, null);
            } else if (LEFT.equals(lineModel.getRectLineLocationType())) {
                canvas.drawBitmap(leftBitmap, null, rect, null);
            } else {
                canvas.drawBitmap(rightBitmap, null, rect, null);
            }
        }
        for (RectLineModel rectLineModel : rectModel.getRectLine()) {
            for (SplitPointModel splitLineRect : rectLineModel.getSplitLineRectList()) {
                Bitmap b = splitLineRect.isTouch() ? selectedSplitBitmap : unselectedSplitBitmap;
                canvas.drawBitmap(b, null, new RectF(splitLineRect.getPointX() - SPLIT_POINT_HALF_SIZE,
                        splitLineRect.getPointY() - SPLIT_POINT_HALF_SIZE,
                        splitLineRect.getPointX() + SPLIT_POINT_HALF_SIZE,
                        splitLineRect.getPointY() + SPLIT_POINT_HALF_SIZE), null);
            }
        }
    }

    /**
     * Builds a rectangle from an existing model, using a copy of its rect and its line list as
     * they are; initialized stays false, so draw shows the plain view.
     */
    public SimulationRect(Context context, RectModel rectModel) {
        initResources(context, rectModel);
        bounds = new RectF(rectModel.getRect());
    }

    /**
     * Mirror of alignLeftEdge for the top edge: snap to the other's bottom, then to its top; with
     * moveWhole the bottom follows so the height is kept.
     */
    private void alignTopEdge(float height, SimulationRect simulationRect, boolean moveWhole) {
        bounds.top = Math.abs(bounds.top - simulationRect.bounds.bottom) < SNAP_DISTANCE ? simulationRect.bounds
                .bottom : bounds.top;
        bounds.top = Math.abs(bounds.top - simulationRect.bounds.top) < SNAP_DISTANCE ? simulationRect.bounds.top :
                bounds.top;
        if (moveWhole) {
            bounds.bottom = bounds.top + height;
        }
    }

    /**
     * Keeps y at least 50 px from both the top and the bottom. Example: top 100, bottom 500, y 120
     * gives 150; y 470 gives 450. If the height is under 100 the top rule is checked first and
     * wins.
     */
    private float clampY(float y) {
        if ((y - bounds.top) < MIN_RECT_SIZE) {
            return bounds.top + MIN_RECT_SIZE;
        } else if ((bounds.bottom - y) < MIN_RECT_SIZE) {
            return bounds.bottom - MIN_RECT_SIZE;
        } else {
            return y;
        }
    }

    /**
     * An empty list counts as all enabled.
     */
    private boolean allEnabled(List<SplitPointModel> list) {
        for (SplitPointModel splitPointModel : list) {
            if (!splitPointModel.isEnable()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Plain view: only models of type SOLID draw lines, and only segments whose starting point is
     * enabled are drawn. A top or bottom segment is drawn at the y of its starting point, and the
     * ends of the edge are extended by END_INSET. Afterwards only the name is labelled.
     */
    public void drawLines(Canvas canvas) {
        if (!RectLineType.SOLID.equals(rectModel.getRectLineType())) {
            return;
        }
        for (RectLineModel lineModel : rectModel.getRectLine()) {
            List<SplitPointModel> splitPointModelList = lineModel.getSplitPointModelList(bounds);
            for (int i = 0; i < splitPointModelList.size() - 1; i++) {
                if (splitPointModelList.get(i).isEnable()) {
                    if (DOWN.equals(lineModel.getRectLineLocationType()) || UP.equals(lineModel
                            .getRectLineLocationType())) {
                        canvas.drawLine(splitPointModelList.get(i).getPointX() - (i == 0 ? END_INSET : 0), splitPointModelList
                                .get(i).getPointY(), splitPointModelList.get(i + 1).getPointX() + (i + 1 == splitPointModelList
                                .size() - 1 ? END_INSET : 0), splitPointModelList.get(i).getPointY(), linePaint);
                    } else {
                        canvas.drawLine(splitPointModelList.get(i).getPointX(), splitPointModelList.get(i).getPointY() - (i == 0 ? END_INSET : 0), splitPointModelList
                                .get(i).getPointX(), splitPointModelList.get(i + 1).getPointY() + (i + 1 == splitPointModelList
                                .size() - 1 ? END_INSET : 0), linePaint);
                    }
                }
            }
        }
        drawLabels(canvas, false);
    }

    /**
     * Copy branch: the new bounds sit 50 px right and below point and keep the size of
     * pastRectModel's rect, and each line is rebuilt with its type, location, start and end flags
     * and offset copies of its split points. New-square branch: a 400 px square with four fresh
     * lines whose order decides hitLineAt priority.
     */
    public void initRect(Point point, boolean move, RectModel pastRectModel) {
        List<RectLineModel> rectLineModels = new ArrayList<>();
        if (move) {
            // 复制的空间相对原空间偏移
            bounds = new RectF(point.x + DEFAULT_HEIGHT / 3, point.y + DEFAULT_HEIGHT / 3,
                    point.x + DEFAULT_HEIGHT / 3 + pastRectModel.getRect().right - pastRectModel.getRect().left,
                    point.y + DEFAULT_HEIGHT / 3 + pastRectModel.getRect().bottom - pastRectModel.getRect().top);
            for (RectLineModel rectLineModel : pastRectModel.getRectLine()) {
                RectLineModel lineModel = new RectLineModel(rectLineModel.getRectLineType(), rectLineModel
                        .getRectLineLocationType());
                lineModel.setStartSplitEnable(rectLineModel.isStartSplitEnable());
                lineModel.setEndSplitEnable(rectLineModel.isEndSplitEnable());
                lineModel.setSplitLineRectList(copySplitPoints(rectLineModel.getSplitLineRectList()));
                rectLineModels.add(lineModel);
            }
        } else {
            bounds = new RectF(point.x, point.y, point.x + DEFAULT_SIZE, point.y + DEFAULT_SIZE);
            rectLineModels.add(new RectLineModel(rectModel.getRectLineType(), UP));
            rectLineModels.add(new RectLineModel(rectModel.getRectLineType(), DOWN));
            rectLineModels.add(new RectLineModel(rectModel.getRectLineType(), LEFT));
            rectLineModels.add(new RectLineModel(rectModel.getRectLineType(), RIGHT));
        }
        initialized = true;
        // The constructor passes the same model as rectModel and pastRectModel, so all copying
        // above must finish before setRectLine replaces its line list.
        rectModel.setRect(bounds);
        rectModel.setRectLine(rectLineModels);
    }

    /**
     * 找到当前触摸点，在哪条边上然后返回这个线框所对应的枚举
     * 通过判断当前触摸点（x，y）在某个空间的哪条边上，以当前位置是否在分割点之间，同时满足，表示要在同一条线上，才是代表
     * 在某条边上
     */
    @Nullable
    public EditRectLineType findSegmentAt(float x, float y) {
        if (!RectLineType.SOLID.equals(rectModel.getRectLineType())) {
            return null;
        }
        // The result reports the enable flag of the hit segment's starting point as solidLine,
        // plus the edge; the first segment band containing the point wins, and a miss returns
        // null.
        EditRectLineType rectLineType = new EditRectLineType();
        for (RectLineModel lineModel : rectModel.getRectLine()) {
            List<SplitPointModel> splitPointModelList = lineModel.getSplitPointModelList(bounds);
            // 判断是不是选中到了某条边上面
            for (int i = 0; i < splitPointModelList.size() - 1; i++) {
                RectF rect = getSegmentHitRect(lineModel, splitPointModelList, i);
                if (rect.contains(x, y)) {
                    rectLineType.setSolidLine(splitPointModelList.get(i).isEnable());
                    rectLineType.setRectLineLocationType(lineModel.getRectLineLocationType());
                    return rectLineType;
                }
            }
        }
        return null;
    }

    /**
     * Builds new point objects, so the copy's points are not shared with the source, each moved by
     * 50 on both axes to match the bounds offset in initRect; touch and enable flags are kept.
     */
    private List<SplitPointModel> copySplitPoints(List<SplitPointModel> splitLineRectList) {
        List<SplitPointModel> list = new ArrayList<>();
        for (SplitPointModel splitLineRect : splitLineRectList) {
            list.add(new SplitPointModel(splitLineRect.getPointX() + DEFAULT_HEIGHT / 3f, splitLineRect.getPointY() +
                    DEFAULT_HEIGHT / 3f, splitLineRect.isTouch(), splitLineRect.isEnable()));
        }
        return list;
    }

    /**
     * width and height are taken once before the loop, so with moveWhole every snap keeps the size
     * from the start of the call. Each later comparison uses bounds as changed by earlier
     * rectangles in map order. location must not be null, as the switch would throw.
     */
    public void snapToOthers(LinkedHashMap<Integer, SimulationRect> objectRects, @NonNull RectLineLocationType location,
                             boolean moveWhole) {
        float width = bounds.right - bounds.left;
        float height = bounds.bottom - bounds.top;
        for (Map.Entry<Integer, SimulationRect> entry : objectRects.entrySet()) {
            SimulationRect simulationRect = entry.getValue();
            if (this.equals(simulationRect)) {
                continue;
            }
            // Dragging UP or DOWN falls to the default case here and snaps both left and right;
            // likewise LEFT or RIGHT snaps both top and bottom in the second switch.
            if (overlapsVertically(bounds.top, bounds.bottom, simulationRect)) {
                switch (location) {
                    case LEFT:
                        alignLeftEdge(width, simulationRect, moveWhole);
                        break;
                    case RIGHT:
                        alignRightEdge(width, simulationRect, moveWhole);
                        break;
                    default:
                        alignLeftEdge(width, simulationRect, moveWhole);
                        alignRightEdge(width, simulationRect, moveWhole);
                        break;
                }
            }
            if (overlapsHorizontally(bounds.left, bounds.right, simulationRect)) {
                switch (location) {
                    case UP:
                        alignTopEdge(height, simulationRect, moveWhole);
                        break;
                    case DOWN:
                        alignBottomEdge(height, simulationRect, moveWhole);
                        break;
                    default:
                        alignTopEdge(height, simulationRect, moveWhole);
                        alignBottomEdge(height, simulationRect, moveWhole);
                        break;
                }
            }
        }
        // Re-pins every split point onto the snapped edges without shifting it along them.
        translateSplitPoints(0, 0);
        rectModel.setRect(bounds);
    }

    /**
     * Mirror of alignLeftEdge for the bottom edge: snap to the other's top, then to its bottom;
     * with moveWhole the top follows so the height is kept.
     */
    private void alignBottomEdge(float height, SimulationRect simulationRect, boolean moveWhole) {
        bounds.bottom = Math.abs(bounds.bottom - simulationRect.bounds.top) < SNAP_DISTANCE ? simulationRect.bounds
                .top : bounds.bottom;
        bounds.bottom = Math.abs(bounds.bottom - simulationRect.bounds.bottom) < SNAP_DISTANCE ? simulationRect
                .bounds.bottom : bounds.bottom;
        if (moveWhole) {
            bounds.top = bounds.bottom - height;
        }
    }

    /**
     * Horizontal counterpart of overlapsVertically, bounds included; it lets top and bottom edges
     * snap only between rectangles that share horizontal extent.
     */
    private boolean overlapsHorizontally(float left, float right, SimulationRect simulationRect) {
        RectF otherRect = simulationRect.getRect();
        return (left >= otherRect.left && left <= otherRect.right) || (right >= otherRect.left && right <=
                otherRect.right) || (left <= otherRect.left && right >= otherRect.right);
    }

    /**
     * Moves only the first touched point on the matching edge, and only along that edge: x for top
     * and bottom, y for left and right. If collidesWithSplit rejects the new spot, the point goes
     * back to where it started.
     */
    public void moveSplitPoint(RectLineLocationType type, float x, float y) {
        for (RectLineModel lineModel : rectModel.getRectLine()) {
            if (!lineModel.getRectLineLocationType().equals(type)) {
                continue;
            }
            for (SplitPointModel splitLineRect : lineModel.getSplitLineRectList()) {
                if (splitLineRect.isTouch()) {
                    float startX = splitLineRect.getPointX();
                    float startY = splitLineRect.getPointY();
                    if (DOWN.equals(lineModel.getRectLineLocationType()) || UP
                            .equals(lineModel.getRectLineLocationType())) {
                        splitLineRect.setPointX(x);
                    } else {
                        splitLineRect.setPointY(y);
                    }
                    if (collidesWithSplit(type, splitLineRect, startX, startY)) {
                        splitLineRect.setPointX(startX);
                        splitLineRect.setPointY(startY);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Rejects a spot closer than 50 px to either end of the edge, then checks spacing against each
     * untouched point on the same edge. Example: a 400 px top edge from x 0 rejects x 30 and x
     * 380.
     */
    private boolean collidesWithSplit(RectLineLocationType type, SplitPointModel splitLineRect, float startX,
                                      float startY) {
        for (RectLineModel lineModel : rectModel.getRectLine()) {
            if (!lineModel.getRectLineLocationType().equals(type)) {
                continue;
            }
            if (DOWN.equals(lineModel.getRectLineLocationType()) || UP.equals(lineModel.getRectLineLocationType())) {
                if ((splitLineRect.getPointX() - bounds.left) < MIN_RECT_SIZE || (bounds.right - splitLineRect.getPointX()) < MIN_RECT_SIZE) {
                    return true;
                }
            } else {
                if ((splitLineRect.getPointY() - bounds.top) < MIN_RECT_SIZE || (bounds.bottom - splitLineRect.getPointY()) < MIN_RECT_SIZE) {
                    return true;
                }
            }
            for (SplitPointModel model : lineModel.getSplitLineRectList()) {
                if (model.isTouch()) {
                    continue;
                }
                if (isTooClose(splitLineRect, startX, startY, lineModel, model)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean isTooClose(SplitPointModel splitLineRect, float startX, float startY, RectLineModel lineModel,
                               SplitPointModel model) {
        // The side of the neighbour is fixed by the starting position, so a point cannot jump past
        // it: start 300, neighbour 200, new 240 gives 40 < 50 and new 150 gives -50 < 50, so both
        // are too close.
        if (DOWN.equals(lineModel.getRectLineLocationType()) || UP.equals(lineModel.getRectLineLocationType())) {
            if (startX > model.getPointX()) {
                return (splitLineRect.getPointX() - model.getPointX()) < MIN_SPLIT_SPACING;
            } else {
                return (model.getPointX() - splitLineRect.getPointX()) < MIN_SPLIT_SPACING;
            }
        } else {
            if (startY > model.getPointY()) {
                return (splitLineRect.getPointY() - model.getPointY()) < MIN_SPLIT_SPACING;
            } else {
                return (model.getPointY() - splitLineRect.getPointY()) < MIN_SPLIT_SPACING;
            }
        }
    }

    //四条边的拖动事件
    public void resizeEdge(RectLineLocationType type, float x, float y, Point screen) {
        // Finger positions outside 0..screen.x by 0..screen.y are ignored without any change.
        if (x < 0 || y < 0 || x > screen.x || y > screen.y) {
            return;
        }
        lastRect.set(bounds);
        switch (type) {
            case LEFT:
                leftBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_left_right_selected);
                bounds.left = x;
                break;
            case RIGHT:
                rightBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_left_right_selected);
                bounds.right = x;
                break;
            case UP:
                bounds.top = y;
                upBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_up_down_selected);
                break;
            case DOWN:
                downBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_up_down_selected);
                bounds.bottom = y;
                break;
            default:
                break;
        }
        // The dragged side may be put back to lastRect here, so the shifts below use the actual
        // movement, not the finger position.
        clampToMinSize(type);
        // Only the dragged edge's own split points move with it. Example: bottom going from 500 to
        // 560 raises each bottom point's y by 60, and a reverted drag gives a shift of 0.
        for (RectLineModel lineModel : rectModel.getRectLine()) {
            if (!type.equals(lineModel.getRectLineLocationType())) {
                continue;
            }
            for (SplitPointModel splitLineRect : lineModel.getSplitLineRectList()) {
                if (DOWN.equals(type)) {
                    splitLineRect.setPointY(splitLineRect.getPointY() + bounds.bottom - lastRect.bottom);
                } else if (UP.equals(type)) {
                    splitLineRect.setPointY(splitLineRect.getPointY() + bounds.top - lastRect.top);
                } else if (LEFT.equals(type)) {
                    splitLineRect.setPointX(splitLineRect.getPointX() + bounds.left - lastRect.left);
                } else {
                    splitLineRect.setPointX(splitLineRect.getPointX() + bounds.right - lastRect.right);
                }
            }
        }
        rectModel.setRect(bounds);
    }

    /**
     * First, a width or height under 50 restores both sides of that axis from lastRect. Then every
     * split point on lines other than type is measured against the moved edge, and that edge is
     * reverted when a point is closer than 50 px. Example: dragging DOWN to 510 with a left edge
     * point at y 480 gives 30 < 50, so the bottom returns to lastRect.bottom. The dragged edge's
     * own line is skipped because its points move with it.
     */
    private void clampToMinSize(RectLineLocationType type) {
        if (bounds.width() < MIN_RECT_SIZE) {
            bounds.left = lastRect.left;
            bounds.right = lastRect.right;
        }
        if (bounds.height() < MIN_RECT_SIZE) {
            bounds.top = lastRect.top;
            bounds.bottom = lastRect.bottom;
        }
        for (RectLineModel lineModel : rectModel.getRectLine()) {
            if (lineModel.getRectLineLocationType().equals(type)) {
                continue;
            }
            for (SplitPointModel splitLineRect : lineModel.getSplitLineRectList()) {
                if (DOWN.equals(type) && (bounds.bottom - splitLineRect.getPointY()) < MIN_RECT_SIZE) {
                    bounds.bottom = lastRect.bottom;
                } else if (UP.equals(type) && (splitLineRect.getPointY() - bounds.top) < MIN_RECT_SIZE) {
                    bounds.top = lastRect.top;
                } else if (LEFT.equals(type) && (splitLineRect.getPointX() - bounds.left) < MIN_RECT_SIZE) {
                    bounds.left = lastRect.left;
                } else if (RIGHT.equals(type) && (bounds.right - splitLineRect.getPointX()) < MIN_RECT_SIZE) {
                    bounds.right = lastRect.right;
                }
            }
        }
    }

    /**
     * Points added this way start enabled.
     */
    public void addSplitPointAt(float x, float y, RectLineLocationType type) {
        addSplitPoint(x, y, type, true);
    }

    /**
     * Horizontal counterpart of clampY: keeps x at least 50 px from both the left and the right;
     * left 0, right 400, x 20 gives 50.
     */
    private float clampX(float x) {
        if ((x - bounds.left) < MIN_RECT_SIZE) {
            return bounds.left + MIN_RECT_SIZE;
        } else if ((bounds.right - x) < MIN_RECT_SIZE) {
            return bounds.right - MIN_RECT_SIZE;
        } else {
            return x;
        }
    }

    /**
     * On the matching edge, finds the segment that contains the finger strictly along the edge and
     * within 30 px across it, and records its range for snapLineEdges. A hit on the first segment
     * sets the line's start flag and stops; a later hit sets the enable flag of that segment's
     * starting point. The flag written is the inverse of startSplitRect.
     */
    public void selectSegment(float x, float y, RectLineLocationType location, boolean startSplitRect) {
        if (!RectLineType.SOLID.equals(rectModel.getRectLineType())) {
            return;
        }
        for (RectLineModel lineModel : rectModel.getRectLine()) {
            if (!lineModel.getRectLineLocationType().equals(location)) {
                continue;
            }
            List<SplitPointModel> splitPointModelList = lineModel.getSplitPointModelList(bounds);
            boolean canBuildRect = !startSplitRect;
            for (int i = 0; i < splitPointModelList.size() - 1; i++) {
                if (!DOWN.equals(location) && !UP.equals(location)) {
                    if (y > splitPointModelList.get(i).getPointY() && y < splitPointModelList.get(i + 1).getPointY() && Math.abs(splitPointModelList.get(i).getPointX() - x) < LINE_HIT_TOLERANCE) {
                        segmentMinY = splitPointModelList.get(i).getPointY();
                        segmentMaxY = splitPointModelList.get(i + 1).getPointY();
                        segmentMinX = x;
                        if (i == 0) {
                            lineModel.setStartSplitEnable(canBuildRect);
                            break;
                        } else {
                            splitPointModelList.get(i).setEnable(canBuildRect);
                        }
                    }
                } else {
                    if (x > splitPointModelList.get(i).getPointX() && x < splitPointModelList.get(i + 1).getPointX() && Math.abs(splitPointModelList.get(i).getPointY() - y) < LINE_HIT_TOLERANCE) {
                        segmentMinX = splitPointModelList.get(i).getPointX();
                        segmentMaxX = splitPointModelList.get(i + 1).getPointX();
                        segmentMinY = y;
                        if (i == 0) {
                            lineModel.setStartSplitEnable(canBuildRect);
                            break;
                        } else {
                            splitPointModelList.get(i).setEnable(canBuildRect);
                        }
                    }
                }
            }
            // When the edge is a single segment or every point is enabled, the line type follows
            // the start flag: SOLID if set, otherwise NO_LINE.
            if (splitPointModelList.size() == MIN_SPLIT_COUNT || allEnabled(splitPointModelList)) {
                lineModel.setRectLineType(lineModel.isStartSplitEnable() ? RectLineType.SOLID : RectLineType
                        .NO_LINE);
            }
        }
    }

    //在已经选中线框的基础上，去判断其它空间是否有符合吸附的线框
    public void snapEdgeTo(RectLineLocationType location, SimulationRect simulationRect, boolean startSplitRect) {
        // Does nothing unless this model is of type SOLID; otherwise it snaps each line at
        // location against the other rectangle's last selected segment.
        if (!RectLineType.SOLID.equals(rectModel.getRectLineType())) {
            return;
        }
        for (RectLineModel lineModel : rectModel.getRectLine()) {
            if (!lineModel.getRectLineLocationType().equals(location)) {
                continue;
            }
            snapLineEdges(location, simulationRect, startSplitRect, lineModel);
        }
    }

    // 只要判断选中空间的线框与其它空间的分割点的距离即可判断是否进行吸附
    private void snapLineEdges(RectLineLocationType location, SimulationRect simulationRect, boolean startSplitRect,
                               RectLineModel lineModel) {
        // The other rectangle's segment range from selectSegment is laid over this edge. If it
        // starts at or before point i and runs more than 10 px past it, segment i is toggled; if
        // it starts inside segment i, a split point is added there. If its end then lies within 10
        // px of the next point the walk stops; if it ends before that point a second split point
        // is added and the walk stops; otherwise the next segment is toggled too.
        List<SplitPointModel> splitPointModelList = lineModel.getSplitPointModelList(bounds);   // 被选中空间的分割点之间的集合
        boolean canBuildRect = !startSplitRect;
        for (int i = 0; i < splitPointModelList.size() - 1; i++) {
            float startX = simulationRect.getSegmentMinX();
            float endX = simulationRect.getSegmentMaxX();
            float startY = simulationRect.getSegmentMinY();
            float endY = simulationRect.getSegmentMaxY();
            if (DOWN.equals(location) || UP.equals(location)) {
                // Only applies when the other segment's recorded y is within 30 px of this edge's
                // line.
                if (Math.abs(splitPointModelList.get(i).getPointY() - startY) < LINE_HIT_TOLERANCE) {
                    if (startX <= splitPointModelList.get(i).getPointX() && endX > splitPointModelList.get(i).getPointX() + SNAP_MARGIN_SMALL) {
                        if (i == 0) {
                            lineModel.setStartSplitEnable(canBuildRect);
                        } else {
                            splitPointModelList.get(i).setEnable(canBuildRect);
                        }
                    } else if (startX > splitPointModelList.get(i).getPointX() - SNAP_MARGIN_SMALL && startX < splitPointModelList.get(i + 1).getPointX()) {
                        // The point added at the range start gets enable !startSplitRect and the
                        // one at the range end gets startSplitRect, so the two new points carry
                        // opposite flags. Example: ends at 0 and 400 and a range of 100..250 add
                        // points at 100 and 250.
                        addSplitPoint(startX, splitPointModelList.get(i).getPointY(), location, !startSplitRect);
                    } else {
                        continue;
                    }
                    if (Math.abs(endX - splitPointModelList.get(i + 1).getPointX()) < SNAP_MARGIN_SMALL) {
                        break;
                    } else if (endX < splitPointModelList.get(i + 1).getPointX()) {
                        addSplitPoint(endX, splitPointModelList.get(i).getPointY(), location, !canBuildRect);
                        break;
                    }
                }
            } else {
                // Vertical counterpart: the other segment's recorded x must be within 30 px of
                // this edge, and the range is compared along y.
                if (Math.abs(splitPointModelList.get(i).getPointX() - startX) < LINE_HIT_TOLERANCE) {
                    if (startY <= splitPointModelList.get(i).getPointY() && endY > splitPointModelList.get(i).getPointY() + SNAP_MARGIN_SMALL) {
                        if (i == 0) {
                            lineModel.setStartSplitEnable(canBuildRect);
                        } else {
                            splitPointModelList.get(i).setEnable(canBuildRect);
                        }
                    } else if (startY > splitPointModelList.get(i).getPointY() - SNAP_MARGIN_SMALL && startY < splitPointModelList.get(i + 1).getPointY()) {
                        addSplitPoint(splitPointModelList.get(i).getPointX(), startY, location, !startSplitRect);
                    } else {
                        continue;
                    }
                    if (Math.abs(endY - splitPointModelList.get(i + 1).getPointY()) < SNAP_MARGIN_SMALL) {
                        break;
                    } else if (endY < splitPointModelList.get(i + 1).getPointY()) {
                        addSplitPoint(splitPointModelList.get(i).getPointX(), endY, location, !canBuildRect);
                        break;
                    }
                }
            }
        }
        // Recomputes the line type the same way as selectSegment once snapping is done.
        if (splitPointModelList.size() == MIN_SPLIT_COUNT || allEnabled(splitPointModelList)) {
            lineModel.setRectLineType(lineModel.isStartSplitEnable() ? RectLineType.SOLID : RectLineType.NO_LINE);
        }
    }

    public void drawMask(Canvas canvas) {
        canvas.drawRoundRect(bounds, 0, 0, maskPaint);
    }

    @Nullable
    private RectF getLineHitRect(RectLineModel lineModel) {
        RectF rectF = null;
        switch (lineModel.getRectLineLocationType()) {
            case LEFT:
                rectF = new RectF(rectModel.getRect().left - LINE_HIT_TOLERANCE, rectModel.getRect()
                        .top, rectModel.getRect().left + LINE_HIT_TOLERANCE, rectModel.getRect().bottom);
                break;
            case RIGHT:
                rectF = new RectF(rectModel.getRect().right - LINE_HIT_TOLERANCE, rectModel.getRect()
                        .top, rectModel.getRect().right + LINE_HIT_TOLERANCE, rectModel.getRect().bottom);
                break;
            case UP:
                rectF = new RectF(rectModel.getRect().left, rectModel.getRect().top - LINE_HIT_TOLERANCE, rectModel
                        .getRect().right, rectModel.getRect().top + LINE_HIT_TOLERANCE);
                break;
            case DOWN:
                rectF = new RectF(rectModel.getRect().left, rectModel.getRect().bottom - LINE_HIT_TOLERANCE, rectModel
                        .getRect().right, rectModel.getRect().bottom + LINE_HIT_TOLERANCE);
                break;
            default:
                break;
        }
        return rectF;
    }

    @NonNull
    private RectF getSegmentHitRect(RectLineModel lineModel, List<SplitPointModel> splits, int index) {
        if (DOWN.equals(lineModel.getRectLineLocationType()) || UP.equals(lineModel.getRectLineLocationType())) {
            return new RectF(splits.get(index).getPointX(), splits.get(index).getPointY() - LINE_HIT_TOLERANCE, splits
                    .get(index + 1).getPointX(), splits.get(index).getPointY() + LINE_HIT_TOLERANCE);
        } else {
            return new RectF(splits.get(index).getPointX() - LINE_HIT_TOLERANCE, splits.get(index).getPointY(), splits
                    .get(index).getPointX() + LINE_HIT_TOLERANCE, splits.get(index + 1).getPointY());
        }
    }

    /**
     * Every split point on every edge is either marked touched or cleared, so a miss clears all of
     * them and returns null. If touch squares overlap, several points can be marked, and the edge
     * of the last one hit is returned.
     */
    public RectLineLocationType touchSplitPoint(float x, float y) {
        RectLineLocationType locationType = null;
        //判断点击的是哪个分割点
        for (RectLineModel lineModel : rectModel.getRectLine()) {
            for (SplitPointModel splitPoint : lineModel.getSplitLineRectList()) {
                RectF hitRect = new RectF(splitPoint.getPointX() - SPLIT_POINT_HALF_SIZE,
                        splitPoint.getPointY() - SPLIT_POINT_HALF_SIZE, splitPoint.getPointX() + SPLIT_POINT_HALF_SIZE,
                        splitPoint.getPointY() + SPLIT_POINT_HALF_SIZE);
                if (hitRect.contains(x, y)) {
                    splitPoint.setTouch(true);
                    locationType = lineModel.getRectLineLocationType();
                } else {
                    splitPoint.setTouch(false);
                }
            }
        }
        return locationType;
    }

    /**
     * Edit view: highlight fill, each segment styled by drawSegment, then handles. Plain view:
     * mask fill and drawLines. Both then draw the full labels.
     */
    public void draw(Canvas canvas, EditRectLineType type, float x, float y) {
        if (initialized) {
            canvas.drawRoundRect(bounds, 0, 0, highlightPaint);
            for (RectLineModel lineModel : rectModel.getRectLine()) {
                List<SplitPointModel> splitPointModelList = lineModel.getSplitPointModelList(bounds);
                for (int i = 0; i < splitPointModelList.size() - 1; i++) {
                    drawSegment(canvas, type, x, y, lineModel, splitPointModelList, i);
                }
            }
            drawHandles(canvas);
        } else {
            canvas.drawRoundRect(bounds, 0, 0, maskPaint);
            drawLines(canvas);
        }
        drawLabels(canvas, true);
    }

    // 按+号添加分割点之后，对其间的实线和虚线进行绘制
    private void drawSegment(Canvas canvas, EditRectLineType type, float x, float y, RectLineModel
            rectLineModel, List<SplitPointModel> spitPointModels, int i) {
        // A disabled starting point gives a dashed segment and an enabled one a solid accent
        // stroke. The segment is drawn with selectedPaint instead only when type names this edge
        // and the finger lies strictly inside the segment along the edge; the across-edge
        // coordinate is not tested here.
        boolean solid = !spitPointModels.get(i).isEnable();
        boolean draw = false;
        Path path = new Path();
        if (DOWN.equals(rectLineModel.getRectLineLocationType()) || UP.equals(rectLineModel
                .getRectLineLocationType())) {
            draw = x > spitPointModels.get(i).getPointX() && x < spitPointModels.get(i + 1).getPointX();
            path.moveTo(spitPointModels.get(i).getPointX() - (i == 0 ? END_INSET : 0), spitPointModels.get(i)
                    .getPointY());
            path.lineTo(spitPointModels.get(i + 1).getPointX() + (i + 1 == spitPointModels.size() - 1 ? END_INSET : 0)
                    , spitPointModels.get(i).getPointY());
        } else {
            draw = y > spitPointModels
                    .get(i).getPointY() && y < spitPointModels.get(i + 1).getPointY();
            path.moveTo(spitPointModels.get(i).getPointX(), spitPointModels.get(i).getPointY() - (i == 0 ?
                    END_INSET : 0));
            path.lineTo(spitPointModels.get(i).getPointX(), spitPointModels.get(i + 1).getPointY() + (i + 1 ==
                    spitPointModels.size() - 1 ? END_INSET : 0));
        }
        if (type != null && type.getRectLineLocationType().equals(rectLineModel
                .getRectLineLocationType()) && draw) {
            canvas.drawPath(path, selectedPaint);
        } else {
            canvas.drawPath(path, solid ? dashPaint : accentPaint);
        }
    }

    // 绘制空间的长、宽和名称；addLabels 为 false 时只绘制空间名称
    public void drawLabels(Canvas canvas, boolean addLabels) {
        if (addLabels) {
            // The width is divided by 100 and passed through the MathUtils rounding and trimming
            // helpers before the unit string is appended; the height label is built the same way.
            String x = MathUtils.trimTrailingZeros(String.valueOf(MathUtils.roundFloatTo2((bounds.right - bounds.left) / LENGTH_UNIT_DIVISOR))) + context.getString(R.string.simulation_length_unit);
            String y = MathUtils.trimTrailingZeros(String.valueOf(MathUtils.roundFloatTo2((bounds.bottom - bounds.top) / LENGTH_UNIT_DIVISOR))) + context.getString
                    (R.string.simulation_length_unit);
            // The text size is the smallest of 35, the width over the width label's length, the
            // height over the height label's length plus 4, and the width over the name's length
            // plus 4, each minus 1. Example, width and height 400, labels of 5 characters and a
            // 7-character name: 79, about 43.4 and about 35.4, so 35.
            float textSize = Math.min(MAX_TEXT_SIZE, (bounds.right - bounds.left) / x.length() - 1);// 计算出每个字的宽度
            textSize = Math.min(textSize, (bounds.bottom - bounds.top) / (y.length() + LABEL_PADDING_CHARS) - 1);
            textSize = Math.min(textSize, (bounds.right - bounds.left) / (rectModel.getRectName().length() +
                    LABEL_PADDING_CHARS) - 1);
            textPaint.setTextSize(textSize);
            // The width label is centred horizontally, one margin plus one text height below the
            // top edge.
            float height = bounds.top + LABEL_MARGIN + textSize;
            canvas.drawText(x, bounds.centerX(), height, textPaint);
            // The height label runs down a vertical path from top to bottom just inside the left
            // edge, so it is drawn rotated along that side.
            Path hPath = new Path();
            hPath.moveTo(bounds.left + TEXT_OFFSET + textSize, bounds.top);
            hPath.lineTo(bounds.left + TEXT_OFFSET + textSize, bounds.bottom);
            canvas.drawTextOnPath(y, hPath, 0, 0, textPaint);
            canvas.drawText(rectModel.getRectName(), bounds.centerX(), bounds.centerY(), textPaint);
        } else {
            // A long name is sized from twice the width over its length, so each half fits one
            // line; the second line sits one text size below the centre. Example: a 14-character
            // name at width 400 gives 800 / 14 - 1, about 56, capped at 35.
            if (rectModel.getRectName().length() > MAX_NAME_LINE_LENGTH) {
                float textSize = Math.min(MAX_TEXT_SIZE, (bounds.right - bounds.left) * LABEL_SPLIT_FACTOR / rectModel
                        .getRectName().length() - 1);
                textPaint.setTextSize(textSize);
                canvas.drawText(rectModel.getRectName().substring(0, MAX_NAME_LINE_LENGTH),
                        bounds.centerX(), bounds.centerY(), textPaint);
                canvas.drawText(rectModel.getRectName().substring(MAX_NAME_LINE_LENGTH),
                        bounds.centerX(), bounds.centerY() + textSize, textPaint);
            } else {
                // A short name is sized from width over length minus 1, and an empty name divides
                // by zero to infinity, which leaves 35. The baseline is centerY + (bottom - top) /
                // 2 - bottom from the font metrics, which centres the glyphs vertically.
                textPaint.setTextSize(Math.min(MAX_TEXT_SIZE, (bounds.right - bounds.left) / rectModel.getRectName()
                        .length() - 1));
                Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
                canvas.drawText(rectModel.getRectName(), bounds.centerX(), bounds.centerY() + (fontMetrics.bottom -
                        fontMetrics.top) / LABEL_SPLIT_FACTOR - fontMetrics.bottom, textPaint);
            }
        }
    }
}
