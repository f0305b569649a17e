/*
 * Stateless chart helpers. They average a list of samples, stroke or fill smooth Bézier curves
 * through consecutive CurvePoints on a Canvas, build six evenly spaced axis ticks scaled by 1024
 * or 1024², and convert sp to pixels. The curve methods read only the x and y of each neighbouring
 * pair of points.
 */
package com.huawei.netopen.homenetwork.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.huawei.netopen.homenetwork.common.utils.CommonUtil2;
import com.huawei.netopen.homenetwork.common.view.mppatch.AxisRounding;

import java.util.List;

public final class ChartDrawUtils {
    private static final int KILO = 1024;

    private static final int MEGA = KILO * KILO;

    private static final int COMPLEX_UNIT_SP = 2;

    private ChartDrawUtils() {

    }

    /**
     * Sums every element but divides by the caller's len, not by the list size. For example, [2,
     * 4, 6] with len 3 gives 4. A null or empty list returns 0.
     */
    public static float average(List<Float> deviceStateList, int len) {
        float ret = 0;
        if (null == deviceStateList || deviceStateList.isEmpty()) {
            return ret;
        }
        for (float value : deviceStateList) {
            ret += value;
        }
        // Returning 0 here avoids a division by zero when len is 0.
        if (0 == len) {
            return 0;
        }
        return ret / len;
    }

    /**
     * 画贝塞尔几曲线
     */
    public static void drawSmoothCurve(Canvas canvas,
                                       List<CurvePoint> mPointList, Paint paint) {
        Path mPath = new Path();
        // With fewer than two points the loop never runs and nothing is drawn.
        for (int i = 0; i < mPointList.size() - 1; i++) {
            CurvePoint pStart = mPointList.get(i);
            CurvePoint pEnd = mPointList.get(i + 1);
            CurvePoint pControl1 = new CurvePoint();
            CurvePoint pControl2 = new CurvePoint();
            // Both control points sit at the horizontal midpoint, the first at the start's y and
            // the second at the end's y. Each segment therefore leaves and reaches its points
            // flat, so adjacent segments join without a kink.
            pControl1.setX((pStart.getX() + pEnd.getX()) / 2);
            pControl1.setY(pStart.getY());
            pControl2.setX((pStart.getX() + pEnd.getX()) / 2);
            pControl2.setY(pEnd.getY());
            mPath.moveTo(pStart.getX(), pStart.getY());
            mPath.cubicTo(pControl1.getX(), pControl1.getY(), pControl2.getX(),
                    pControl2.getY(), pEnd.getX(), pEnd.getY());
            canvas.drawPath(mPath, paint);
        }
    }

    /**
     * 画贝塞尔几曲线, 填充区域
     */
    public static void drawSmoothArea(Canvas canvas,
                                      List<CurvePoint> mPointList, Paint paint, float height) {
        Path mPath = new Path();
        for (int i = 0; i < mPointList.size() - 1; i++) {
            CurvePoint pStart = mPointList.get(i);
            CurvePoint pEnd = mPointList.get(i + 1);
            CurvePoint pControl1 = new CurvePoint();
            CurvePoint pControl2 = new CurvePoint();
            pControl1.setX((pStart.getX() + pEnd.getX()) / 2);
            pControl1.setY(pStart.getY());
            pControl2.setX((pStart.getX() + pEnd.getX()) / 2);
            pControl2.setY(pEnd.getY());
            mPath.moveTo(pStart.getX(), pStart.getY());
            mPath.cubicTo(pControl1.getX(), pControl1.getY(), pControl2.getX(),
                    pControl2.getY(), pEnd.getX(), pEnd.getY());
            // Each segment is closed down to the baseline y = height and back to the start's x.
            // The filled subpaths together cover the area under the curve.
            mPath.lineTo(pEnd.getX(), height);
            mPath.lineTo(pStart.getX(), height);
        }
        // The filled area is drawn once, after all segments are added to the path.
        canvas.drawPath(mPath, paint);
        mPath.close();
    }

    /**
     * 曲线上的点
     */
    public static class CurvePoint {
        private float x;

        private float y;

        CurvePoint() {
        }

        public float getX() {
            return x;
        }

        public float getY() {
            return y;
        }

        public void setX(float x) {
            this.x = x;
        }

        public void setY(float y) {
            this.y = y;
        }
    }

    /**
     * 根据最大值生成六个等间距的刻度
     *
     * @param overallObserver 最大值
     * @param axisXs          刻度列表
     */
    public static void fillAxisTicks(float overallObserver, List<Float> axisXs,
                                     List<Float> axisYs, List<Float> netDataList) {
        // Picks the unit from the maximum: above 1048576 uses MEGA, above 1024 uses KILO,
        // otherwise 1. For example, 3000 selects 1024.
        float aggregator = 1;
        if (overallObserver > MEGA) {
            aggregator = MEGA;
        } else if (overallObserver > KILO) {
            aggregator = KILO;
        }

        // Dividing the rounded maximum by 5 makes six ticks, 0 through 5 steps, reach it. If
        // ceilToNiceValue returned 5, the step would be 1 and the ticks 0, 1024 … 5120.
        float average = (float) AxisRounding.ceilToNiceValue(overallObserver
                / aggregator) / (float) 5;

        float adjust = CommonUtil2.roundToTwoDecimals(average);
        // Ticks are appended, so axisXs holds exactly six ticks only if it starts empty.
        for (int i = 0; i < 6; i++) {
            axisXs.add(i * adjust * aggregator);
        }

        for (int i = 0; i < axisYs.size() && i < netDataList.size(); i++) {
            axisYs.set(i, axisYs.get(i));
            netDataList.set(i, netDataList.get(i));
        }
    }

    public static int spToPx(Context context, int sp) {
        DisplayMetrics displayMetrics = context.getResources()
                .getDisplayMetrics();
        // COMPLEX_UNIT_SP here equals TypedValue.COMPLEX_UNIT_SP (2). The pixel result is
        // truncated toward zero by the int cast.
        return (int) TypedValue.applyDimension(COMPLEX_UNIT_SP, sp,
                displayMetrics);
    }
}
