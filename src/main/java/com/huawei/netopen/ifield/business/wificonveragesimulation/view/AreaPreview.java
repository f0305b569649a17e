/*
 * Draws a small square outline whose four edges are each stroked solid or dashed, previewing how a
 * rectangle's sides are typed. applyRectModel copies each line's location and type into lineTypes
 * and requests a redraw, and onDraw then picks a paint per edge from that map. Every constructor
 * builds the same two paints, one opaque solid and one translucent dashed, before any drawing
 * happens. The square spans from margin to previewSize on both axes. The top and bottom edges run
 * tickLength past each side.
 */
package com.huawei.netopen.ifield.business.wificonveragesimulation.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.huawei.netopen.ifield.business.wificonveragesimulation.entity.customdata.RectLineLocationType;
import com.huawei.netopen.ifield.business.wificonveragesimulation.entity.customdata.RectLineModel;
import com.huawei.netopen.ifield.business.wificonveragesimulation.entity.customdata.RectLineType;
import com.huawei.netopen.ifield.business.wificonveragesimulation.entity.customdata.RectModel;
import com.huawei.wefttr.assistant.R;

import java.util.HashMap;
import java.util.Map;

import unnamed.GeometryUtils;

public class AreaPreview extends View {

    /**
     * margin, tickLength and strokeWidth are raw pixels, unlike previewSize, which is converted
     * from dp.
     */
    private final static int margin = 30;
    private final static int tickLength = 5;
    private final static int strokeWidth = 10;
    private final static int dashAlpha = 80;
    /**
     * The far corner of the square, 150 dp in pixels. With margin 30, each edge is previewSize -
     * 30 pixels long.
     */
    private final static int previewSize = GeometryUtils.dpToPx(150.0F);
    private final Paint solidPaint = new Paint();
    private final Paint dashedPaint = new Paint();
    private final Path topPath = new Path();
    private final Path bottomPath = new Path();
    private final Path leftPath = new Path();
    private final Path rightPath = new Path();

    /**
     * Keyed by edge location. An edge with no entry, or any type other than SOLID, is drawn
     * dashed.
     */
    public Map<RectLineLocationType, RectLineType> lineTypes = new HashMap<>(4);

    public AreaPreview(Context context) {
        super(context);
        solidPaint.setColor(getContext().getColor(R.color.preview_line));
        solidPaint.setAntiAlias(true);
        solidPaint.setStyle(Paint.Style.STROKE);
        solidPaint.setStrokeWidth(strokeWidth);

        dashedPaint.setColor(getContext().getColor(R.color.preview_line));
        dashedPaint.setAlpha(dashAlpha);
        dashedPaint.setAntiAlias(true);
        dashedPaint.setStrokeWidth(strokeWidth);
        dashedPaint.setStyle(Paint.Style.STROKE);
        // The dash pattern is 50 pixels drawn and 25 skipped, starting 1 pixel into the pattern.
        dashedPaint.setPathEffect(new DashPathEffect(new float[]{50, 25}, 1));
    }

    /**
     * Entries are overwritten per location and the map is never cleared, so a location missing
     * from this model keeps the type an earlier call stored.
     */
    public void applyRectModel(RectModel rectModel) {
        for (RectLineModel lineModel : rectModel.getRectLine()) {
            lineTypes.put(lineModel.getRectLineLocationType(), lineModel.getRectLineType());
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The top edge starts tickLength left of the square and ends tickLength past it, here from
        // x = 25 to previewSize + 5 at y = 30.
        topPath.moveTo(margin - tickLength, margin);
        topPath.lineTo(previewSize + tickLength, margin);

        // equals is called on the constant, so a missing (null) entry falls through to the dashed
        // paint.
        canvas.drawPath(topPath, RectLineType.SOLID.equals(lineTypes.get(RectLineLocationType.UP)) ? solidPaint : dashedPaint);

        // The vertical edges stop exactly at margin and previewSize, with no overhang.
        leftPath.moveTo(margin, margin);
        leftPath.lineTo(margin, previewSize);

        canvas.drawPath(leftPath, RectLineType.SOLID.equals(lineTypes.get(RectLineLocationType.LEFT)) ? solidPaint : dashedPaint);

        // Same span as the top edge, at y = previewSize.
        bottomPath.moveTo(margin - tickLength, previewSize);
        bottomPath.lineTo(previewSize + tickLength, previewSize);

        canvas.drawPath(bottomPath, RectLineType.SOLID.equals(lineTypes.get(RectLineLocationType.DOWN)) ? solidPaint : dashedPaint);

        rightPath.moveTo(previewSize, margin);
        rightPath.lineTo(previewSize, previewSize);

        canvas.drawPath(rightPath, RectLineType.SOLID.equals(lineTypes.get(RectLineLocationType.RIGHT)) ? solidPaint : dashedPaint);

    }

    /**
     * This constructor and the other two below repeat the paint setup of the first one, so any
     * change to a paint must be made in all four.
     */
    public AreaPreview(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        solidPaint.setColor(getContext().getColor(R.color.preview_line));
        solidPaint.setAntiAlias(true);
        solidPaint.setStyle(Paint.Style.STROKE);
        solidPaint.setStrokeWidth(strokeWidth);

        dashedPaint.setColor(getContext().getColor(R.color.preview_line));
        dashedPaint.setAlpha(dashAlpha);
        dashedPaint.setAntiAlias(true);
        dashedPaint.setStrokeWidth(strokeWidth);
        dashedPaint.setStyle(Paint.Style.STROKE);
        dashedPaint.setPathEffect(new DashPathEffect(new float[]{50, 25}, 1));
    }

    public AreaPreview(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        solidPaint.setColor(getContext().getColor(R.color.preview_line));
        solidPaint.setAntiAlias(true);
        solidPaint.setStyle(Paint.Style.STROKE);
        solidPaint.setStrokeWidth(strokeWidth);

        dashedPaint.setColor(getContext().getColor(R.color.preview_line));
        dashedPaint.setAlpha(dashAlpha);
        dashedPaint.setAntiAlias(true);
        dashedPaint.setStrokeWidth(strokeWidth);
        dashedPaint.setStyle(Paint.Style.STROKE);
        dashedPaint.setPathEffect(new DashPathEffect(new float[]{50, 25}, 1));
    }

    public AreaPreview(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        solidPaint.setColor(getContext().getColor(R.color.preview_line));
        solidPaint.setAntiAlias(true);
        solidPaint.setStyle(Paint.Style.STROKE);
        solidPaint.setStrokeWidth(strokeWidth);

        dashedPaint.setColor(getContext().getColor(R.color.preview_line));
        dashedPaint.setAlpha(dashAlpha);
        dashedPaint.setAntiAlias(true);
        dashedPaint.setStrokeWidth(strokeWidth);
        dashedPaint.setStyle(Paint.Style.STROKE);
        dashedPaint.setPathEffect(new DashPathEffect(new float[]{50, 25}, 1));
    }
}
