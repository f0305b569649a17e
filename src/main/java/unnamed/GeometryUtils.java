/*
 * Small static helpers for point distance, direction angle and dp-to-pixel conversion.
 */
package unnamed;

import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.Point;

public final class GeometryUtils {
    private static final float ROUNDING_BIAS = 0.5f;
    private static final int EXPONENT = 2;
    private static final int FULL_CIRCLE_DEGREES = 360;

    private GeometryUtils() {
    }

    public static int distance(final Point from, final Point to) {
        // Euclidean distance truncated toward zero, e.g. (0,0) to (1,1) gives √2 ≈ 1.41, returned
        // as 1.
        return (int) Math.sqrt(Math.pow(to.getPointX() - from.getPointX(), EXPONENT) + Math.pow(to.getPointY() - from.getPointY(), EXPONENT));
    }

    public static float angleDegrees(final Point from, final Point to) {
        final float degrees = (float) Math.toDegrees(Math.atan2(to.getPointY() - from.getPointY(), to.getPointX() - from.getPointX()));
        float normalized = degrees;
        // atan2 yields (−180, 180], so negatives gain 360 to land in [0, 360); e.g. dx = 0, dy =
        // −1 gives −90, returned as 270.
        if (degrees < 0.0f) {
            normalized = degrees + FULL_CIRCLE_DEGREES;
        }
        return normalized;
    }

    public static int dpToPx(final float dp) {
        // Adding 0.5 before the cast rounds positive results to nearest, e.g. 3 dp at density 1.5
        // is 4.5 + 0.5, giving 5.
        return (int) (dp * BaseApplication.getInstance().getResources().getDisplayMetrics().density + ROUNDING_BIAS);
    }
}
