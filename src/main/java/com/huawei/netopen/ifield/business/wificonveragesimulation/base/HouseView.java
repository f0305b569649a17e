package com.huawei.netopen.ifield.business.wificonveragesimulation.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.netopen.ifield.business.wificonveragesimulation.WiFiSimulationActivity;
import com.huawei.netopen.ifield.business.wificonveragesimulation.entity.OntDeviceItem;
import com.huawei.netopen.ifield.business.wificonveragesimulation.entity.housedata.Marker;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.HouseData;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.Point;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.SimulationData;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.SimulationResult;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.StructureData;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.StructureType;
import com.huawei.wefttr.assistant.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import unnamed.AppConfig;
import unnamed.IconLoader;
import unnamed.SignalColors;
import unnamed.ViewUtils;
import com.huawei.netopen.common.util.Logger;
import unnamed.GeometryUtils;

public class HouseView extends View {
    /**
     * computeWindowCorners compares the angle of the window's longer side against this value to
     * choose which way each corner is inset.
     */
    private static final int ANGLE_THRESHOLD = 270;
    /**
     * Blur radius handed to ScriptIntrinsicBlur; the intrinsic accepts values above 0 up to 25, so
     * this is already the strongest blur.
     */
    private static final int BLUR_RADIUS = 25;
    /**
     * Minimum allowed distance between two markers when no wall lies between them; closer pairs
     * are flagged by hasMarkConflicts.
     */
    private static final int FAR_MARK_DISTANCE = 7000;
    /**
     * Offset in screen pixels for a marker dropped onto an occupied spot; addMarker multiplies it
     * by zoom to get house units, e.g. 25 * 8 = 200.
     */
    private static final int MARKER_OFFSET_PX = 25;
    /**
     * Size factor for the selected marker, e.g. a 60 px icon is drawn at 90 px.
     */
    private static final float MARK_SCALE = 1.5F;
    private static final int MARK_STROKE_WIDTH = 2;
    private static final float PADDING_DP = 6.0F;
    /**
     * Radius in pixels of the red circle drawn around a flagged marker.
     */
    private static final int MARK_CIRCLE_RADIUS = 40;
    private static final int MARK_MIN_PAIR = 2;
    private static final int MARK_LIMIT = 3;
    /**
     * Cap on the zoom percentage reported to ViewUtils, i.e. a zoom of 16 house units per pixel.
     */
    private static final int MAX_ZOOM_PERCENT = 400 * 4;
    /**
     * Distance in house units within which a simulation cell's top or bottom edge is snapped onto
     * the nearest wall sample of its column.
     */
    private static final int NEAR_EDGE_DISTANCE = 500;
    /**
     * Distance in house units within which a simulation cell's left or right edge is snapped onto
     * the nearest wall sample of its row.
     */
    private static final int NEAR_WALL_DISTANCE = 800;
    /**
     * Minimum allowed marker distance when a wall lies between the two markers; smaller than
     * FAR_MARK_DISTANCE, so walls let devices sit closer together.
     */
    private static final int NEAR_MARK_DISTANCE = 2000;
    /**
     * Upper bound for room name text size; drawRoomName shrinks the text below this for narrow
     * rooms.
     */
    private static final int ROOM_TEXT_MAX_SIZE = 32;
    private static final String TAG = HouseView.class.getSimpleName();
    /**
     * Tolerance in house units for the inside test in drawSimulation: a cell centre up to this far
     * left of a row's leftmost wall sample still counts as inside.
     */
    private static final int WALL_GAP_LIMIT = 60;
    /**
     * House units each window corner is pulled inwards from the wall opening, so the white pane
     * sits inside the gray hole.
     */
    private static final int WINDOW_INSET = 120;

    /**
     * Turns zoom into a percentage, e.g. zoom 9.92 becomes 992.
     */
    private static final int ZOOM_SCALE_BASE = 100;

    private final Context context;

    private final Paint markPaint;

    /**
     * Markers in insertion order; drawn in this order so later ones appear on top. The list is
     * returned directly by getMarkers, so callers share it.
     */
    private final List<Marker> markers;

    /**
     * Padding of 6 dp in pixels, used to shrink the drawable area in onMeasure and to widen the
     * white frame around the house.
     */
    private final int padding;

    private final GestureDetector gestureDetector;

    private final Paint textPaint;

    /**
     * Blurred capture of the frame area with colored cells, set by captureBlurredBackground and
     * drawn at the frame's top-left corner on each later pass; it stays set after clearMarkers.
     */
    private Bitmap blurBitmap;

    /**
     * When true, doors are skipped entirely in drawStructures, neither icon nor polygon is drawn.
     */
    private boolean custom;

    private StateListener<Marker> deleteMarkerListener;

    private HouseData houseData;

    /**
     * For each house row (y minus the minimum y), the smallest relative x of any wall sample;
     * Integer.MAX_VALUE means the row has no sample. rightBounds holds the largest x of the same
     * row.
     */
    private int[] leftBounds;

    private int[] rightBounds;

    /**
     * For each house column (x minus the minimum x), the smallest relative y of any wall sample;
     * Integer.MAX_VALUE means none. bottomBounds holds the largest y of the same column.
     */
    private int[] topBounds;

    private int[] bottomBounds;

    private boolean editMode = false;

    /**
     * Screen size and top-left of the house frame, rewritten by every drawHouseFrame call;
     * captureBlurredBackground crops to this rectangle and does nothing while the height is still
     * 0.
     */
    private int imageHeight;

    private int imageWidth;

    private int bitmapTop;

    private int bitmapLeft;

    /**
     * Enables the red circles drawMarkers paints around markers that hasMarkConflicts flagged.
     */
    private boolean markTooClose;

    /**
     * Cached result of the last checkTooCloseDevice call; it is not recomputed when markers move.
     */
    private boolean tooCloseDevice;

    /**
     * Shared paint whose color, style and stroke width are changed by each drawing step.
     */
    private Paint paint;

    /**
     * Marker currently picked for dragging; set by addMarker and onDown, cleared by setEdit,
     * setEditWithRequestLayout and removeMarker.
     */
    private Marker selectedMarker;

    /**
     * Set by setSimulation so the next onDraw draws only the frame and the colored cells, which is
     * what the blur capture records.
     */
    private boolean simulationPending;

    private SimulationResult simulationResult;

    /**
     * Side of a simulation cell in result coordinates; drawSimulation multiplies it by 1000 to get
     * house units.
     */
    private float simulationRadius;

    /**
     * Screen position of house coordinate 0, derived in onMeasure; every house-to-screen
     * conversion adds these after dividing by zoom.
     */
    private int offsetHeight;

    private int offsetWidth;

    private int viewWidth;

    private int viewHeight;

    /**
     * House units per screen pixel, the larger of the horizontal and vertical ratios from
     * updateZoom, so the whole house fits.
     */
    private float zoom;

    public HouseView(Context context) {
        this(context, null);
    }

    /**
     * Called after every measure so the zoom follows the new view size; skipped until house data
     * exists.
     */
    private void refreshScale() {

        if (houseData != null) {
            updateZoom(houseData.getMaxPoint(), houseData.getMinPoint());
        }

    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
    }

    public int getBitmapLeft() {
        return bitmapLeft;
    }

    public int getBitmapTop() {
        return bitmapTop;
    }

    public HouseData getHouseData() {
        return houseData;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public List<Marker> getMarkers() {
        return markers;
    }

    public int getOffsetHeight() {
        return offsetHeight;
    }

    public int getOffsetWidth() {
        return offsetWidth;
    }

    public float getZoom() {
        return zoom;
    }

    /**
     * Draws nothing until house data and its structure list exist; the frame is drawn first
     * because it also records the image rectangle the blur capture crops to.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (houseData == null) {
            return;
        }
        if (houseData.getStructureDataList() == null) {
            return;
        }

        drawHouseFrame(canvas);
        // Pending pass: only the frame and colored cells are drawn, then the flag is cleared and a
        // redraw requested for the full picture. If the result is missing or empty the flag stays
        // set, so every pass draws only the frame until a result with data is set.
        if (simulationPending) {
            if (simulationResult != null && !simulationResult.getDataList().isEmpty()) {
                drawSimulation(canvas, this.simulationResult, false);
                simulationPending = false;
                invalidate();
            }

            return;
        }

        // The blurred colored capture goes down before the white masking cells, structures and
        // markers.
        if (blurBitmap != null) {
            canvas.drawBitmap(blurBitmap, getBitmapLeft(), getBitmapTop(), paint);
            canvas.save();
        }

        // Second simulation pass with the wall check on: cells judged inside are skipped so the
        // blur shows through, the rest are painted white.
        if (simulationResult != null && !simulationResult.getDataList().isEmpty()) {
            drawSimulation(canvas, this.simulationResult, true);
        }

        drawStructures(canvas);
        drawMarkers(canvas);

    }

    /**
     * Works out the drawable area and where house coordinate 0 lands, then recomputes the zoom for
     * that area.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int measuredSpecWidth = MeasureSpec.getMode(widthMeasureSpec);
        int measuredSpecHeight = MeasureSpec.getMode(heightMeasureSpec);
        int _paddingLeft = getPaddingLeft();
        int _paddingTop = getPaddingTop();
        int _paddingRight = getPaddingRight();
        int _paddingBottom = getPaddingBottom();

        // An UNSPECIFIED spec carries no usable size, so the screen size is used instead.
        if (measuredSpecWidth == MeasureSpec.UNSPECIFIED) {
            viewWidth = getResources().getDisplayMetrics().widthPixels;
        } else {
            viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        }

        if (measuredSpecHeight == MeasureSpec.UNSPECIFIED) {
            viewHeight = getResources().getDisplayMetrics().heightPixels;
        } else {
            viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        }

        // Example: width 1080, no view padding, padding 18 px gives viewWidth 1080 - 72 = 1008 and
        // offsetWidth 504 + 36 = 540, so house x 0 sits in the middle of the usable width.
        viewWidth = viewWidth - _paddingLeft - _paddingRight - 4 * padding;
        viewHeight = viewHeight - _paddingTop - _paddingBottom - 3 * padding;

        offsetWidth = (viewWidth >> 1) + _paddingLeft + 2 * padding;
        // The height offset gets a further 30 px so the house sits slightly lower than the exact
        // middle.
        offsetHeight = (viewHeight >> 1) + _paddingTop + padding + 30;

        refreshScale();
    }

    /**
     * Every touch is passed to the gesture detector, which drives marker selection and dragging.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // performClick is called on each press so accessibility click handling still runs while
        // the detector consumes the touch.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            performClick();
        }
        return this.gestureDetector.onTouchEvent(event);

    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public void setCustom(boolean custom) {
        this.custom = custom;
    }

    public void setDeleteMarkerClickListener(StateListener<Marker> onItemClickListener) {
        this.deleteMarkerListener = onItemClickListener;
    }

    /**
     * Leaves or enters edit mode with no marker selected and redraws so the enlarged icon goes
     * back to normal size.
     */
    public void setEdit(boolean editMode) {
        this.editMode = editMode;
        selectedMarker = null;
        ViewUtils.updateSelection(this.markers, null);
        invalidate();
    }

    /**
     * Same as setEdit but requests a layout instead of a redraw, which runs onMeasure and so
     * recomputes offsets and zoom.
     */
    public void setEditWithRequestLayout(boolean editMode) {
        this.editMode = editMode;
        selectedMarker = null;
        ViewUtils.updateSelection(this.markers, null);
        requestLayout();
    }

    /**
     * A null argument is ignored and the previous house is kept. The wall grid must be rebuilt
     * before any simulation draw, since drawSimulation indexes the boundary arrays by house
     * coordinates.
     */
    public void setHouseData(HouseData houseData) {
        if (houseData == null) {
            return;
        }

        this.houseData = houseData;
        initWallGrid(houseData);

        updateZoom(houseData.getMaxPoint(), houseData.getMinPoint());

        invalidate();
    }

    public void setMarkTooCloseDevice(boolean markTooClose) {
        this.markTooClose = markTooClose;
    }

    /**
     * Stores the result, clears marker selection and marks a pending simulation pass.
     */
    public void setSimulation(SimulationResult simulationResult, float simulationRadius) {
        ViewUtils.updateSelection(this.markers, null);
        this.simulationResult = simulationResult;
        this.simulationRadius = simulationRadius;
        this.simulationPending = true;
        invalidate();
        // The capture triggers a draw of the view into the drawing cache; with the pending flag
        // set, that draw holds only the frame and the colored cells, which are then blurred.
        // Nothing is captured until a frame has been drawn, because the image height is still 0.
        captureBlurredBackground();
    }

    public HouseView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Draws every structure as a filled polygon in type order from the list, so later structures
     * cover earlier ones; rooms only contribute their name text.
     */
    private void drawStructures(Canvas canvas) {
        for (StructureData structureData : houseData.getStructureDataList()) {
            switch (structureData.getType()) {
                case NONBEARINGWALL:
                    this.paint.setStrokeWidth(10F);
                    this.paint.setColor(Color.parseColor("#8f6953"));
                    this.paint.setStyle(Paint.Style.FILL);
                    this.drawPolygon(canvas, structureData.getPoints());
                    break;
                case BEARINGWALL:
                    this.paint.setStrokeWidth(100F);
                    this.paint.setColor(Color.parseColor("#563f32"));
                    this.paint.setStyle(Paint.Style.FILL);
                    this.drawPolygon(canvas, structureData.getPoints());
                    break;
                // A window is drawn as a gray opening plus a white pane inset by WINDOW_INSET on
                // each corner.
                case WINDOW:
                    //窗洞
                    this.paint.setStrokeWidth(100F);
                    this.paint.setColor(Color.parseColor("#BBBBBB"));
                    this.paint.setStyle(Paint.Style.FILL);
                    this.drawPolygon(canvas, structureData.getPoints());

                    //窗户
                    this.paint.setColor(Color.parseColor("#FFFFFF"));
                    this.paint.setStyle(Paint.Style.FILL);
                    this.drawPolygon(canvas, this.computeWindowCorners(structureData));
                    break;
                case DOOR:
                    // Custom doors skip both the icon and the door polygon.
                    if (custom) { // 自定义门不用绘图标
                        break;
                    }
                    // The icon size comes from the first two corners converted to pixels: the y
                    // difference goes to the doorWidth parameter and the x difference to
                    // doorHeight. Example: corners (1000,2000) and (1800,2000) at zoom 8 give
                    // doorWidth 0 and doorHeight 100.
                    if (structureData.getDirection() != null) {
                        this.drawDoor(canvas, structureData,
                                (int) ((structureData.getPoints().get(1).getPointY() - structureData.getPoints()
                                        .get(0)
                                        .getPointY()) / zoom),
                                (int) ((structureData.getPoints().get(1).getPointX() - structureData.getPoints()
                                        .get(0)
                                        .getPointX()) / zoom));
                    }
                    this.paint.setStrokeWidth(10F);
                    this.paint.setColor(Color.parseColor("#e3c9b9"));
                    this.paint.setStyle(Paint.Style.FILL);
                    this.drawPolygon(canvas, structureData.getPoints());
                    break;
                case ROOM:
                    if (structureData.getRoomName() != null) {
                        drawRoomName(canvas, structureData);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Snaps the left edge of a simulation cell (first argument, absolute house x) onto the
     * rightmost wall sample of a row when its relative x (third argument) is within
     * NEAR_WALL_DISTANCE of it; the second argument is the row index. Unlike the other clamps this
     * one applies regardless of sign.
     */
    private int clampToRightWall(int py, int index, int pxInt) {
        int leftPx = py;

        int leftDistance = Math.abs((pxInt - rightBounds[index]));
        if (leftDistance < HouseView.NEAR_WALL_DISTANCE) {
            leftPx = rightBounds[index] + this.houseData.getMinPoint().getPointX();
        }

        return leftPx;
    }

    /**
     * Builds the blurred background for the second simulation pass: grabs the current drawing
     * cache, crops it to the house frame rectangle, blurs it and keeps the result in blurBitmap.
     */
    private void captureBlurredBackground() {
        if (getImageHeight() == 0) {
            return;
        }
        // The drawing cache is enabled only for the copy and disabled right after;
        // Bitmap.createBitmap copies it so the bitmap survives the cache being dropped.
        this.setDrawingCacheEnabled(true);
        Bitmap bgBitmap = Bitmap.createBitmap(this.getDrawingCache());
        bgBitmap = WiFiSimulationActivity.cropBitmap(bgBitmap, getImageHeight(), getImageWidth(), getBitmapTop(),
                getBitmapLeft());
        this.setDrawingCacheEnabled(false);

        // RenderScript needs input and output allocations of the same type; the blurred output is
        // copied back into the cropped bitmap and the context destroyed.
        RenderScript rs = RenderScript.create(getContext());
        Allocation input = Allocation.createFromBitmap(rs, bgBitmap);
        Allocation output = Allocation.createTyped(rs, input.getType());
        ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        script.setRadius(HouseView.BLUR_RADIUS); //0<x<=25
        script.setInput(input);
        script.forEach(output);
        output.copyTo(bgBitmap);
        rs.destroy();
        blurBitmap = bgBitmap;
    }

    /**
     * Only paint is created here; textPaint and markPaint are final and created in the constructor
     * before this runs, so the call order there matters.
     */
    private void initPaints() {
        this.paint = new Paint();
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setStrokeWidth(10F);

        this.textPaint.setStyle(Paint.Style.FILL);
        this.textPaint.setTextSize(ROOM_TEXT_MAX_SIZE);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.textPaint.setColor(context.getColor(R.color.simulation_entry_name_black));

        this.markPaint.setStyle(Paint.Style.STROKE);
        this.markPaint.setColor(context.getColor(R.color.red));
        this.markPaint.setStrokeWidth(MARK_STROKE_WIDTH);
    }

    public boolean isCustom() {
        return custom;
    }

    public HouseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Snaps a positive top edge of a simulation cell (first argument, absolute house y) to the
     * bottom wall sample of a column when its relative y (second argument) lies within
     * NEAR_EDGE_DISTANCE of it; the third argument indexes the column.
     */
    private int clampToBottomWall(int py, int index, int pxInt) {
        int bottomPy = py;

        if (bottomPy > 0) {
            int bottomDistance = Math.abs((index - bottomBounds[pxInt]));
            if (bottomDistance < HouseView.NEAR_EDGE_DISTANCE) {
                bottomPy = bottomBounds[pxInt] + this.houseData.getMinPoint().getPointY();
            }
        }

        return bottomPy;
    }

    /**
     * All other constructors end here. Paints and the marker list are created before initPaints,
     * which configures textPaint and markPaint.
     */
    public HouseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        this.context = context;
        this.textPaint = new Paint();
        this.markPaint = new Paint();
        this.markers = new LinkedList<>();
        this.padding = GeometryUtils.dpToPx(PADDING_DP);

        this.simulationPending = false;
        blurBitmap = null;

        this.initPaints();
        this.gestureDetector = new GestureDetector(context, new GestureListener());
    }

    /**
     * Paints the white rounded background around the whole house and records its screen rectangle
     * for the blur crop.
     */
    private void drawHouseFrame(Canvas canvas) {
        paint.setColor(getResources().getColor(R.color.white));
        paint.setStyle(Paint.Style.FILL);

        android.graphics.Point maxPoint = toScreenPoint(houseData.getMaxPoint());
        android.graphics.Point minPoint = toScreenPoint(houseData.getMinPoint());

        RectF boundRectF = new RectF(minPoint.x - this.padding, minPoint.y - this.padding, maxPoint.x + this.padding,
                maxPoint.y + this.padding);

        // The recorded rectangle excludes the padding, so the blur crop covers only the house
        // area.
        this.imageHeight = maxPoint.y - minPoint.y;
        this.imageWidth = maxPoint.x - minPoint.x;
        this.bitmapTop = minPoint.y;
        this.bitmapLeft = minPoint.x;

        canvas.drawRoundRect(boundRectF, 30, 30, paint);
    }

    /**
     * Draws each marker icon centred on its house point converted to screen pixels.
     */
    private void drawMarkers(Canvas canvas) {
        for (Marker marker : markers) {
            android.graphics.Point point = this.toScreenPoint(marker.getPoint());
            int markerSize = marker.getSize();
            // A selected marker is drawn 1.5 times larger; its point stays the centre.
            if (marker.isSelect()) {
                markerSize = (int) (markerSize * HouseView.MARK_SCALE);
            }
            Bitmap markerImage = loadMarkerIcon(marker, markerSize);

            canvas.drawBitmap(markerImage, point.x - markerSize / 2F,
                    point.y - markerSize / 2F, paint);
            // A fresh icon bitmap is loaded for every marker on every pass and recycled right
            // after drawing.
            markerImage.recycle();

            // The flag is cleared once the circle is drawn, so it shows on one pass only unless
            // hasMarkConflicts runs again.
            if (markTooClose && marker.isNeedMark()) {
                canvas.drawCircle(point.x, point.y, HouseView.MARK_CIRCLE_RADIUS, this.markPaint);
                marker.setNeedMark(false);
            }

            canvas.save();
        }
    }

    /**
     * Places the room name in the centre of the room's bounding box, found as the min and max over
     * all its points, then converted to screen pixels.
     */
    private void drawRoomName(Canvas canvas, StructureData structureData) {

        int leftPx = structureData.getPoints().get(0).getPointX();
        int topPy = structureData.getPoints().get(0).getPointY();
        int rightPx = structureData.getPoints().get(0).getPointX();
        int bottomPy = structureData.getPoints().get(0).getPointY();
        for (Point point : structureData.getPoints()) {

            int px = point.getPointX();
            int py = point.getPointY();

            leftPx = Math.min(leftPx, px);
            rightPx = Math.max(rightPx, px);
            topPy = Math.min(topPy, py);
            bottomPy = Math.max(bottomPy, py);

        }

        Rect r = new Rect((int) (leftPx / zoom + offsetWidth), (int) (topPy / zoom + offsetHeight),
                (int) (rightPx / zoom + offsetWidth), (int) (bottomPy / zoom + offsetHeight));

        // Text size is the box width divided by name length plus one, capped at 32; e.g. a 200 px
        // wide room named Kitchen gets 200 / 8 = 25.
        textPaint.setTextSize(Math.min(HouseView.ROOM_TEXT_MAX_SIZE,
                (r.right - r.left) / (structureData.getRoomName().length() + 1)));

        canvas.drawText(structureData.getRoomName(), r.centerX(), r.centerY(), this.textPaint);

        canvas.save();

    }

    /**
     * Resets the conflict flags on all markers so no red circles are drawn until the next check.
     */
    public void clearMarkNeeds() {
        for (Marker marker : markers) {
            marker.setNeedMark(false);
        }
    }

    /**
     * Chooses the door icon and the corner it is anchored to from the door direction; up and down
     * doors use doorHeight as the square icon side, left and right doors use doorWidth. For
     * DOWN_LEFT the icon sits above corner 0, ending at its y.
     */
    private void drawDoor(Canvas canvas, StructureData structureData, int doorWidth, int doorHeight) {

        switch (structureData.getDirection()) {
            case DOWN_LEFT:
                drawIcon(canvas, doorHeight, R.drawable.ic_door_right_down,
                        structureData.getPoints().get(0).getPointX() / zoom + offsetWidth,
                        structureData.getPoints().get(0).getPointY() / zoom + offsetHeight - doorHeight);
                break;
            case DOWN_RIGHT:
                drawIcon(canvas, doorHeight, R.drawable.ic_door_left_down,
                        (structureData.getPoints().get(3).getPointX() / zoom + offsetWidth),
                        (structureData.getPoints().get(3).getPointY() / zoom + offsetHeight - doorHeight));
                break;
            case UP_LEFT:
                drawIcon(canvas, doorHeight, R.drawable.ic_door_right_up,
                        structureData.getPoints().get(0).getPointX() / zoom + offsetWidth,
                        structureData.getPoints().get(2).getPointY() / zoom + offsetHeight);
                break;
            case UP_RIGHT:
                drawIcon(canvas, doorHeight, R.drawable.ic_door_left_up,
                        structureData.getPoints().get(0).getPointX() / zoom + offsetWidth,
                        structureData.getPoints().get(2).getPointY() / zoom + offsetHeight);
                break;

            case RIGHT_DOWN:
                drawIcon(canvas, doorWidth, R.drawable.ic_door_right_up,
                        structureData.getPoints().get(1).getPointX() / zoom + offsetWidth,
                        structureData.getPoints().get(1).getPointY() / zoom + offsetHeight - doorWidth);
                break;
            case RIGHT_UP:
                drawIcon(canvas, doorWidth, R.drawable.ic_door_right_down,
                        structureData.getPoints().get(1).getPointX() / zoom + offsetWidth,
                        structureData.getPoints().get(1).getPointY() / zoom + offsetHeight - doorWidth);
                break;
            case LEFT_DOWN:
                drawIcon(canvas, doorWidth, R.drawable.ic_door_left_up,
                        (structureData.getPoints().get(2).getPointX() / zoom + offsetWidth - doorWidth),
                        (structureData.getPoints().get(0).getPointY() / zoom + offsetHeight));
                break;
            case LEFT_UP:
                drawIcon(canvas, doorWidth, R.drawable.ic_door_left_down,
                        (structureData.getPoints().get(1).getPointX() / zoom + offsetWidth - doorWidth),
                        (structureData.getPoints().get(1).getPointY() / zoom + offsetHeight - doorWidth));
                break;
            default:
                break;
        }
    }

    /**
     * Snaps a negative bottom edge of a simulation cell (first argument, absolute house y) to the
     * top wall sample of a column when its relative y (second argument) lies within
     * NEAR_EDGE_DISTANCE; the third argument indexes the column.
     */
    private int clampToTopWall(int px, int index, int pxInt) {
        int topPy = px;

        if (topPy < 0) {
            int topDistance = Math.abs((index - topBounds[pxInt]));
            if (topDistance < HouseView.NEAR_EDGE_DISTANCE) {
                topPy = topBounds[pxInt] + this.houseData.getMinPoint().getPointY();
            }
        }

        return topPy;
    }

    /**
     * Same conversion as toScreenPoint but returns the SDK Point type, which the segment
     * intersection test takes.
     */
    @NonNull
    private Point toViewPoint(Point housePoint) {
        int px = (int) (housePoint.getPointX() / zoom + offsetWidth);
        int py = (int) (housePoint.getPointY() / zoom + offsetHeight);

        return new Point(px, py);
    }

    /**
     * Removes all markers and the simulation result; blurBitmap is kept, so a captured background
     * still draws.
     */
    public void clearMarkers() {
        this.markers.clear();
        this.simulationResult = null;
        invalidate();
    }

    /**
     * Records every sample of one edge in the boundary arrays, so each row keeps its leftmost and
     * rightmost wall x and each column its topmost and lowest wall y. Both ends must lie within
     * the house bounds, otherwise the relative index falls outside the arrays.
     */
    private void rasterizeWall(final Point start, final Point end) {
        final int[] leftBoundLocal = this.leftBounds;
        final int[] rightBoundLocal = this.rightBounds;
        final int[] topBoundLocal = this.topBounds;
        final int[] bottomBoundLocal = this.bottomBounds;

        // A vertical edge is walked row by row from the lower y to the higher one; x stays
        // constant, so the inner check always takes the first branch. Example: (100,0) to (100,50)
        // touches rows 0 to 50 at x 100.
        if (start.getPointX() == end.getPointX()) {
            boolean reversed = start.getPointY() > end.getPointY();

            for (int py = reversed ? end.getPointY() : start.getPointY();
                 reversed ? py <= start.getPointY() : py <= end.getPointY(); ++py) {
                int px;
                if (start.getPointX() == end.getPointX()) {
                    px = start.getPointX();
                } else {
                    px = start.getPointX() + (py - start.getPointY()) * (end.getPointX() - start.getPointX())
                            / (end.getPointY() - start.getPointY());
                }

                int pxInt = px - this.houseData.getMinPoint().getPointX();
                int pyInt = py - this.houseData.getMinPoint().getPointY();
                leftBoundLocal[pyInt] = Math.min(leftBoundLocal[pyInt], pxInt);
                rightBoundLocal[pyInt] = Math.max(rightBoundLocal[pyInt], pxInt);
                topBoundLocal[pxInt] = Math.min(topBoundLocal[pxInt], pyInt);
                bottomBoundLocal[pxInt] = Math.max(bottomBoundLocal[pxInt], pyInt);
            }
        } else {
            // Any other edge is walked column by column from the lower x to the higher one.
            boolean reversed = start.getPointX() > end.getPointX();

            for (int pxx = reversed ? end.getPointX() : start.getPointX();
                 reversed ? pxx <= start.getPointX() : pxx <= end.getPointX(); ++pxx) {
                int pyx;
                if (start.getPointY() == end.getPointY()) {
                    pyx = start.getPointY();
                } else {
                    // Integer interpolation truncates; e.g. from (0,0) to (10,5), x 3 gives y 3 *
                    // 5 / 10 = 1.
                    pyx = start.getPointY() + (pxx - start.getPointX()) * (end.getPointY() - start.getPointY())
                            / (end.getPointX() - start.getPointX());
                }

                int pxxInt = pxx - this.houseData.getMinPoint().getPointX();
                int pyxInt = pyx - this.houseData.getMinPoint().getPointY();
                leftBoundLocal[pyxInt] = Math.min(leftBoundLocal[pyxInt], pxxInt);
                rightBoundLocal[pyxInt] = Math.max(rightBoundLocal[pyxInt], pxxInt);
                topBoundLocal[pxxInt] = Math.min(topBoundLocal[pxxInt], pyxInt);
                bottomBoundLocal[pxxInt] = Math.max(bottomBoundLocal[pxxInt], pyxInt);
            }
        }
    }

    /**
     * Renders the drawable into a square bitmap of the given side and draws it with its top-left
     * at left/top; a side of 0 or less draws nothing, so doors whose corners run the other way get
     * no icon.
     */
    private void drawIcon(Canvas canvas, int doorHeight, int drawableRes, float left, float top) {
        if (doorHeight <= 0) {
            return;
        }
        Drawable drawable = getResources().getDrawable(drawableRes);
        Bitmap bmp = Bitmap.createBitmap(doorHeight, doorHeight, Bitmap.Config.ARGB_8888);

        Canvas canvas_temp = new Canvas(bmp);
        drawable.setBounds(0, 0, canvas_temp.getWidth(), canvas_temp.getHeight());
        drawable.draw(canvas_temp);
        canvas.drawBitmap(bmp, left, top, new Paint());
    }

    /**
     * Computes the white pane of a window by moving each of the four corners WINDOW_INSET house
     * units inwards. Needs at least four points.
     */
    @NonNull
    private List<Point> computeWindowCorners(StructureData structureData) {
        Point point0 = structureData.getPoints().get(0);
        Point point1 = structureData.getPoints().get(1);
        Point point2 = structureData.getPoints().get(2);
        Point point3 = structureData.getPoints().get(3);

        // 墙的长宽
        int[] wallWidthAndHeight = ViewUtils.computeBounds(structureData.getPoints(), zoom, offsetWidth, offsetHeight);

        // The angle is taken along the longer side of the wall's screen bounds: corners 1 to 2
        // when width is at least height, otherwise corners 0 to 1.
        float angle = wallWidthAndHeight[0] >= wallWidthAndHeight[1] ? GeometryUtils.angleDegrees(point2, point1)
                : GeometryUtils.angleDegrees(point1, point0);


        // 窗的点
        List<Point> windows = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            windows.add(new Point());
        }
        // 往里缩, 所以重新调整坐标
        windows.get(0).setPointX(point0.getPointX() + WINDOW_INSET); //  w
        // At 270 degrees or more the corner offsets are 0 (+,+), 1 (+,-), 2 (-,-), 3 (-,+); below
        // it they are 0 (+,-), 1 (-,-), 2 (-,+), 3 (+,+). Corner 0's x and corner 3's y move the
        // same way in both cases and are set outside the branch.
        if (angle >= ANGLE_THRESHOLD) {
            windows.get(0).setPointY(point0.getPointY() + WINDOW_INSET);

            windows.get(1).setPointX(point1.getPointX() + WINDOW_INSET); // w
            windows.get(1).setPointY(point1.getPointY() - WINDOW_INSET); //h

            windows.get(2).setPointX(point2.getPointX() - WINDOW_INSET); //w
            windows.get(2).setPointY(point2.getPointY() - WINDOW_INSET); //h

            windows.get(3).setPointX(point3.getPointX() - WINDOW_INSET); //w
        } else {
            windows.get(0).setPointY(point0.getPointY() - WINDOW_INSET);

            windows.get(1).setPointX(point1.getPointX() - WINDOW_INSET);//w
            windows.get(1).setPointY(point1.getPointY() - WINDOW_INSET);//h

            windows.get(2).setPointX(point2.getPointX() - WINDOW_INSET);//w
            windows.get(2).setPointY(point2.getPointY() + WINDOW_INSET);//h

            windows.get(3).setPointX(point3.getPointX() + WINDOW_INSET);//w
        }
        windows.get(3).setPointY(point3.getPointY() + WINDOW_INSET);//h
        return windows;
    }

    /**
     * Draws one square per result point whose value reaches the minimum; isNeedCheck false colors
     * cells inside the walls and marks them interior, isNeedCheck true paints white over cells the
     * wall test keeps and snaps their edges towards walls.
     */
    private void drawSimulation(Canvas canvas, SimulationResult simulationResult, boolean isNeedCheck) {
        for (SimulationData data : simulationResult.getDataList()) {
            if (data.getG2P4Value() < simulationResult.getG2P4MinValue()) {
                continue;
            }

            double px = data.getXCoordinate();
            double py = data.getYCoordinate();

            // Result coordinates are scaled by 1000 into house units. Example: x 2.5 and radius
            // 0.5 give centre 2500, half side 250, left 2250, right 2750.
            double tempX = px * 1000;
            double tempY = py * 1000;

            int left = (int) (tempX - simulationRadius * 1000 / 2);
            int top = (int) (tempY - simulationRadius * 1000 / 2);
            int right = (int) (tempX + simulationRadius * 1000 / 2);
            int bottom = (int) (tempY + simulationRadius * 1000 / 2);
            // A cell whose left or top edge lies beyond the max point minus half a side is
            // dropped.
            if (left > houseData.getMaxPoint().getPointX() - simulationRadius * 1000 / 2
                    || top > houseData.getMaxPoint().getPointY() - simulationRadius * 1000 / 2) {
                continue;
            }
            // A left or top edge closer than half a side to the minimum is pulled out to the
            // minimum itself, so edge cells reach the house border.
            if (left < houseData.getMinPoint().getPointX() + simulationRadius * 1000 / 2) {
                left = houseData.getMinPoint().getPointX();
            }
            if (top < houseData.getMinPoint().getPointY() + simulationRadius * 1000 / 2) {
                top = houseData.getMinPoint().getPointY();
            }

            // A cell whose right or bottom edge lies before the min point plus half a side is
            // dropped; otherwise right and bottom edges near the max are stretched to it.
            if (right < houseData.getMinPoint().getPointX() + simulationRadius * 1000 / 2
                    || bottom < houseData.getMinPoint().getPointY() + simulationRadius * 1000 / 2) {
                continue;
            }

            if (right > houseData.getMaxPoint().getPointX() - simulationRadius * 1000 / 2) {
                right = houseData.getMaxPoint().getPointX();
            }
            if (bottom > houseData.getMaxPoint().getPointY() - simulationRadius * 1000 / 2) {
                bottom = houseData.getMaxPoint().getPointY();
            }

            // Relative positions index the boundary arrays: x values into the column arrays and y
            // values into the row arrays.
            int pxInt = (int) (tempX - houseData.getMinPoint().getPointX());
            int pyInt = (int) (tempY - houseData.getMinPoint().getPointY());
            int topInt = top - houseData.getMinPoint().getPointY();
            int bottomInt = bottom - houseData.getMinPoint().getPointY();
            int leftInt = left - houseData.getMinPoint().getPointX();
            int rightInt = right - houseData.getMinPoint().getPointX();

            if (isNeedCheck) {
                // Counts the centre as inside when it is left of the row's rightmost sample, less
                // than WALL_GAP_LIMIT left of (or anywhere right of) the row's leftmost sample,
                // and strictly between the column's top and bottom samples. Example: leftBounds
                // 1000, centre 1020 gives -20 < 60. Such cells are marked interior and left
                // unpainted so the blur shows.
                if (leftBounds[pyInt] - pxInt < HouseView.WALL_GAP_LIMIT && pxInt < rightBounds[pyInt]
                        && pyInt > topBounds[pxInt] && pyInt < bottomBounds[pxInt]) {
                    data.setExterior(false);
                    continue;
                }

                // Each edge is snapped using the array entry at its own row or column, then cells
                // that collapse to zero or negative size are dropped.
                right = clampToLeftWall(right, bottomInt, rightInt);
                left = clampToRightWall(left, topInt, leftInt);
                bottom = clampToTopWall(bottom, bottomInt, rightInt);
                top = clampToBottomWall(top, topInt, leftInt);
                if (left >= right) {
                    continue;
                }
                if (top >= bottom) {
                    continue;
                }
            } else {
                // Centres outside the grid are skipped before any array access.
                if (pxInt < 0 || pyInt < 0 || pxInt > topBounds.length - 1 || pyInt > leftBounds.length - 1) {
                    continue;
                }
                // A cell is kept only if it overlaps the row's span between its leftmost and
                // rightmost samples and the column's span between its top and bottom samples.
                if (rightInt <= leftBounds[pyInt] || leftInt >= rightBounds[pyInt]) {
                    continue;
                }
                if (bottomInt <= topBounds[pxInt] || topInt >= bottomBounds[pxInt]) {
                    continue;
                }
                data.setExterior(false);
            }

            // 渲染颜色
            Point ptRightBottom = new Point(right, bottom);
            Point ptLeftTop = new Point(left, top);

            drawSimulationCell(canvas, isNeedCheck, data, ptRightBottom, ptLeftTop);
        }

        // Restores full opacity on the shared paint for the drawing that follows.
        paint.setAlpha(255);
    }

    /**
     * Snaps a negative right edge of a simulation cell (first argument, absolute house x) onto the
     * leftmost wall sample of a row when its relative x (third argument) lies within
     * NEAR_WALL_DISTANCE; the second argument is the row index.
     */
    private int clampToLeftWall(int py, int index, int pxInt) {
        int rightPx = py;

        if (rightPx < 0) {
            int rightDistance = Math.abs((pxInt - leftBounds[index]));
            if (rightDistance < HouseView.NEAR_WALL_DISTANCE) {
                rightPx = leftBounds[index] + this.houseData.getMinPoint().getPointX();
            }
        }

        return rightPx;
    }

    /**
     * Converts both corners to screen pixels and fills the rectangle between them.
     */
    private void drawSimulationCell(Canvas canvas, boolean isNeedCheck, SimulationData data, Point ptRightBottom,
            Point ptLeftTop) {
        android.graphics.Point rightBottomPoint = this.toScreenPoint(ptRightBottom);
        double value = data.getG2P4Value();
        paint.setStyle(Paint.Style.FILL);
        // The checking pass paints white; the first pass uses the signal color of the cell's
        // value.
        paint.setColor(isNeedCheck ? getResources().getColor(R.color.white) : colorForValue(value));

        android.graphics.Point leftTopPoint = this.toScreenPoint(ptLeftTop);
        canvas.drawRect(leftTopPoint.x, leftTopPoint.y, rightBottomPoint.x, rightBottomPoint.y, this.paint);
        canvas.save();
    }

    /**
     * Maps a value to a color using the range of the current result, so simulationResult must be
     * set.
     */
    private int colorForValue(double value) {
        return SignalColors.signalColor(value, simulationResult.getG2P4MaxValue(), simulationResult.getG2P4MinValue());
    }

    /**
     * Runs the conflict check and keeps its answer for hasTooCloseDevice.
     */
    public void checkTooCloseDevice() {
        tooCloseDevice = hasMarkConflicts();
    }

    /**
     * Returns the answer stored by the last checkTooCloseDevice call.
     */
    public boolean hasTooCloseDevice() {
        return tooCloseDevice;
    }

    /**
     * Compares every ordered pair of distinct markers and flags a marker when another one is
     * nearer than the allowed distance, which is smaller when a wall lies between them. Returns
     * true if any marker is flagged; flags are only added here, never cleared.
     */
    public boolean hasMarkConflicts() {
        for (Marker marker : markers) {
            for (Marker item : markers) {
                if (marker.equals(item)) {
                    continue;
                }

                Point a = marker.getPoint();
                Point b = item.getPoint();

                // Example: two markers 5000 apart with no wall between are flagged (5000 < 7000);
                // with a wall between they are not (5000 is not below 2000).
                boolean intersects = isLineBlocked(a, b, this.houseData.getStructureDataList());
                boolean alreadyFlagged = marker.isNeedMark();
                marker.setNeedMark(alreadyFlagged || GeometryUtils.distance(a, b) < (intersects ?
                        HouseView.NEAR_MARK_DISTANCE :
                        HouseView.FAR_MARK_DISTANCE));
            }
        }

        // Redraws so drawMarkers can paint the red circles for newly flagged markers.
        invalidate();
        for (Marker marker : markers) {
            if (marker.isNeedMark()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Tests the segment between two house points against the first edge, corners 0 to 1, of each
     * wall structure, in screen coordinates; returns true at the first crossing.
     */
    private boolean isLineBlocked(Point a, Point b, List<StructureData> structureList) {
        for (StructureData structure : structureList) {
            // Doors, windows and rooms do not block; only bearing and non-bearing walls are
            // tested.
            if (!(StructureType.BEARINGWALL.equals(structure.getType()) || StructureType.NONBEARINGWALL.equals(structure.getType()))) {
                continue;
            }

            boolean crossLine = AppConfig.segmentsIntersect(this.toViewPoint(a), this.toViewPoint(b),
                    this.toViewPoint(structure.getPoints().get(0)), this.toViewPoint(structure.getPoints().get(1)));

            if (crossLine) {
                Logger.info(HouseView.TAG, "cross line");
                return true;
            }
        }
        return false;
    }

    /**
     * Loads the marker's icon at the given square size; icon id 0 falls back to the default ONT
     * icon.
     */
    private Bitmap loadMarkerIcon(Marker marker, int markerSize) {
        int icon = marker.getIcon();
        if (icon != 0) {
            return IconLoader.loadIcon(context, icon, markerSize, markerSize);
        } else {
            return IconLoader.loadIcon(context, R.drawable.default_icon_ont, markerSize, markerSize);
        }
    }

    /**
     * Builds a closed path from the house points in screen coordinates and fills or strokes it
     * with the current paint settings.
     */
    private void drawPolygon(Canvas canvas, List<Point> structureData) {
        Path polyPath = this.buildPath(structureData);
        canvas.drawPath(polyPath, this.paint);
        canvas.save();
    }

    @NonNull
    private Path buildPath(List<Point> structureData) {
        return ViewUtils.buildPath(structureData, zoom, offsetWidth, offsetHeight);
    }

    /**
     * Picks the larger of the horizontal and vertical house-per-pixel ratios so the whole house
     * fits both ways, and reports it as a capped percentage.
     */
    private void updateZoom(Point maxPoint, Point minPoint) {
        // Before the first measure the view size is 0, so a fixed zoom of 8 avoids dividing by
        // zero.
        if (viewWidth == 0 || viewHeight == 0) {
            zoom = 8.0F;
        } else {

            float zoomH = (maxPoint.getPointX() - minPoint.getPointX()) * 1.0F / viewWidth;
            float zoomV = (maxPoint.getPointY() - minPoint.getPointY()) * 1.0F / viewHeight;
            // Example: house ranges 10000 by 8000 in a 1008 by 1500 area give 9.92 and 5.33, so
            // zoom is 9.92 and the percentage 992.
            zoom = Math.max(zoomH, zoomV);

            // 算一个100%的值
            int zoomNumber = (int) (zoom * ZOOM_SCALE_BASE);
            if (zoomNumber > MAX_ZOOM_PERCENT) {
                zoomNumber = MAX_ZOOM_PERCENT;
            }

            ViewUtils.setZoomPercent(zoomNumber);

        }
    }

    /* 转换的像素座标点 转化为网格映射的座标点*/
    public Point toHousePoint(android.graphics.Point pt) {
        // Inverse of toScreenPoint: subtracts the offset and multiplies by zoom, then clamps each
        // axis into the house bounds. Example: zoom 8, offsetWidth 540, touch x 600 gives house x
        // 480.
        int px = (int) ((pt.x - offsetWidth) * zoom);
        if (px < houseData.getMinPoint().getPointX()) {
            px = houseData.getMinPoint().getPointX();
        } else if (px > houseData.getMaxPoint().getPointX()) {
            px = houseData.getMaxPoint().getPointX();
        }
        int py = (int) ((pt.y - offsetHeight) * zoom);
        if (py < houseData.getMinPoint().getPointY()) {
            py = houseData.getMinPoint().getPointY();
        } else if (py > houseData.getMaxPoint().getPointY()) {
            py = houseData.getMaxPoint().getPointY();
        }

        return new Point(px, py);
    }

    /* 获取像素创建的点 */
    public android.graphics.Point toScreenPoint(Point point) {
        // Divides by zoom and adds the offsets; the int cast truncates towards zero.
        int pxInt = (int) (point.getPointX() / zoom + offsetWidth);
        int pyInt = (int) (point.getPointY() / zoom + offsetHeight);
        return new android.graphics.Point(pxInt, pyInt);
    }

    /**
     * Adds a marker at a house point and selects it. With house data set, points outside the house
     * are ignored and a point that matches an existing marker is shifted by MARKER_OFFSET_PX
     * pixels worth of house units and placed again recursively.
     */
    public void addMarker(Point xy, OntDeviceItem deviceItem, int ont) {
        if (this.houseData != null) {
            if (isOutsideHouse(xy.getPointX(), xy.getPointY())) {
                return;
            }

            for (Marker item : markers) {
                boolean insideHouse = false;
                // A point exactly at the corner of maximum x and minimum y never counts as
                // occupied, so markers may stack there.
                if (xy.getPointX() != this.houseData.getMaxPoint().getPointX() ||
                        xy.getPointY() != this.houseData.getMinPoint().getPointY()) {
                    insideHouse = item.getPoint().getPointX() == xy.getPointX() &&
                            item.getPoint().getPointY() == xy.getPointY();
                }

                if (insideHouse) {
                    // 与已有标记重叠时偏移后重新放置
                    int markOffsetPx = (int) (HouseView.MARKER_OFFSET_PX * zoom);
                    addMarker(new Point(Math.min(xy.getPointX() + markOffsetPx, this.houseData.getMaxPoint().getPointX()),
                            Math.max(xy.getPointY() + markOffsetPx, this.houseData.getMinPoint().getPointY())), deviceItem, ont);

                    return;
                }
            }
        }
        // Without house data no bounds or overlap checks run and the marker is added as given.
        selectedMarker = new Marker(xy, deviceItem, ont);
        markers.add(selectedMarker);
        ViewUtils.updateSelection(this.markers, selectedMarker);

        invalidate();
    }

    /**
     * Bounds test against the house min and max points, inclusive on both ends.
     */
    private boolean isOutsideHouse(float px, float py) {
        return px > houseData.getMaxPoint().getPointX() || px < houseData.getMinPoint().getPointX()
                || py > houseData.getMaxPoint().getPointY() || py < houseData.getMinPoint().getPointY();
    }

    /**
     * Removing a marker always clears the selection, even when it was a different marker.
     */
    public void removeMarker(Marker marker) {
        markers.remove(marker);
        selectedMarker = null;
        invalidate();
    }

    /**
     * Sizes the boundary arrays to the house extent plus one per axis, fills them with sentinels
     * and rasterizes the four edges of every door, wall and window.
     */
    private void initWallGrid(HouseData houseData) {
        int maxPx = houseData.getMaxPoint().getPointX() - houseData.getMinPoint().getPointX() + 1;
        int maxPy = houseData.getMaxPoint().getPointY() - houseData.getMinPoint().getPointY() + 1;
        leftBounds = new int[maxPy];
        rightBounds = new int[maxPy];
        topBounds = new int[maxPx];
        bottomBounds = new int[maxPx];
        // MAX_VALUE and MIN_VALUE make the first sample always win the min and max comparisons.
        Arrays.fill(leftBounds, Integer.MAX_VALUE);
        Arrays.fill(rightBounds, Integer.MIN_VALUE);
        Arrays.fill(topBounds, Integer.MAX_VALUE);
        Arrays.fill(bottomBounds, Integer.MIN_VALUE);

        for (int i = 0; i < houseData.getStructureDataList().size(); i++) {
            StructureData structureData = houseData.getStructureDataList().get(i);
            StructureType structureType = structureData.getType();
            // Rooms and any other types are not part of the wall grid.
            if (!StructureType.DOOR.equals(structureType) && !StructureType.BEARINGWALL.equals(structureType)
                    && !StructureType.NONBEARINGWALL.equals(structureType) && !StructureType.WINDOW.equals(structureType)) {
                continue;
            }

            List<Point> points = structureData.getPoints();
            // Each structure is treated as a quadrilateral, edges 0-1, 1-2, 2-3 and 3-0; at least
            // four points are needed.
            rasterizeWall(points.get(0), points.get(1));
            rasterizeWall(points.get(1), points.get(2));
            rasterizeWall(points.get(2), points.get(3));
            rasterizeWall(points.get(3), points.get(0));
        }

    }

    /**
     * Turns gestures into marker selection and dragging; it reads and writes the enclosing view's
     * editMode, selectedMarker and markers.
     */
    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * Converts the touch without clamping, unlike toHousePoint, so points past the house edge
         * are reported as outside.
         */
        private boolean isPointOutside(android.graphics.Point relPoint) {
            float posWidth = (relPoint.x - offsetWidth) * zoom;
            float posHeight = (relPoint.y - offsetHeight) * zoom;

            return isOutsideHouse(posWidth, posHeight);
        }

        /**
         * In edit mode a press selects the marker under the finger, or none; true is always
         * returned so the detector keeps delivering the rest of the gesture.
         */
        @Override
        public boolean onDown(MotionEvent event) {

            int moveWidth = (int) event.getX();
            int moveHeight = (int) event.getY();

            if (editMode) {

                android.graphics.Point touchPoint = new android.graphics.Point(moveWidth, moveHeight);
                Point housePoint = toHousePoint(touchPoint);
                selectedMarker = ViewUtils.findMarkerAt(markers, housePoint);
                ViewUtils.updateSelection(markers, selectedMarker);
                invalidate();
            }

            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);
            Logger.debug(HouseView.TAG, "onLongPress");
            invalidate();

        }

        /**
         * In edit mode with a selected marker the marker follows the finger, clamped into the
         * house.
         */
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

            if (editMode && selectedMarker != null) {
                int endPointY = (int) e2.getY();
                int endPointX = (int) e2.getX();

                android.graphics.Point p = new android.graphics.Point(endPointX, endPointY);

                // When the finger is outside the house the listener gets onChanged for the marker,
                // and onReset follows in the same call whenever a listener is set.
                if (isPointOutside(p) && deleteMarkerListener != null) {
                    deleteMarkerListener.onChanged(selectedMarker);
                }

                selectedMarker.setPoint(toHousePoint(p));
                if (deleteMarkerListener != null) {
                    deleteMarkerListener.onReset();
                }

                invalidate();
                return false;
            }
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return true;
        }
    }

}
