package unnamed;

import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.Point;

public final class GeometryUtils {
    private static final float ROUNDING_BIAS = 0.5f;
    private static final int EXPONENT = 2;
    private static final int FULL_CIRCLE_DEGREES = 360;

    private GeometryUtils() {
    }

    public static int distance(final Point point, final Point point2) {
        // The cast truncates: (0,0) to (1,1) gives 1, not 1.41.
        return (int) Math.sqrt(Math.pow(point2.getPointX() - point.getPointX(), EXPONENT) + Math.pow(point2.getPointY() - point.getPointY(), EXPONENT));
    }

    public static float angleDegrees(final Point point, final Point point2) {
        // Negative angles are moved into 0 to 360, e.g. −90 becomes 270.
        final float n = (float) Math.toDegrees(Math.atan2(point2.getPointY() - point.getPointY(), point2.getPointX() - point.getPointX()));
        float n2 = n;
        if (n < 0.0f) {
            n2 = n + FULL_CIRCLE_DEGREES;
        }
        return n2;
    }

    public static int dpToPx(final float n) {
        // Adding 0.5 rounds positive values: 10 dp at density 2.75 gives 27.5, so 28.
        return (int) (n * BaseApplication.getInstance().getResources().getDisplayMetrics().density + ROUNDING_BIAS);
    }
}
