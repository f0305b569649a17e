package unnamed;

import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.Point;

import java.util.Collection;

/**
 * Small helpers of the simulation screens: the signed-in user's key prefix, empty checks and a
 * segment crossing test.
 */
public final class AppConfig {

    private static final String USER_ID_KEY = "userId";

    private AppConfig() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * The id the login stored, so each account keeps its own simulation drafts.
     */
    public static String getUserId() {
        return PreferenceStore.getString(USER_ID_KEY);
    }

    public static String getKeyPrefix() {
        return getUserId();
    }

    /**
     * Whether segment a1-a2 and segment b1-b2 share a point; touching ends and collinear overlaps count.
     */
    public static boolean segmentsIntersect(Point a1, Point a2, Point b1, Point b2) {
        // d1 and d2 give which side of line b1-b2 a1 and a2 lie on; d3 and d4 do the same for b
        // against a.
        long d1 = cross(b1, b2, a1);
        long d2 = cross(b1, b2, a2);
        long d3 = cross(a1, a2, b1);
        long d4 = cross(a1, a2, b2);
        // Proper crossing: each segment's ends lie strictly on opposite sides of the other's line.
        if (((d1 > 0 && d2 < 0) || (d1 < 0 && d2 > 0)) && ((d3 > 0 && d4 < 0) || (d3 < 0 && d4 > 0))) {
            return true;
        }
        // A zero cross product puts the point on the other line; the bounding box test then checks
        // it lies within that segment, which covers touching ends and collinear overlap.
        return (d1 == 0 && onSegment(b1, b2, a1)) || (d2 == 0 && onSegment(b1, b2, a2))
                || (d3 == 0 && onSegment(a1, a2, b1)) || (d4 == 0 && onSegment(a1, a2, b2));
    }

    private static long cross(Point from, Point to, Point p) {
        // Products are computed in long; e.g. from (0,0) to (2,0) with p at (1,1) gives 2,
        // positive for a point on the left.
        return (long) (to.getPointX() - from.getPointX()) * (p.getPointY() - from.getPointY())
                - (long) (to.getPointY() - from.getPointY()) * (p.getPointX() - from.getPointX());
    }

    private static boolean onSegment(Point from, Point to, Point p) {
        return Math.min(from.getPointX(), to.getPointX()) <= p.getPointX()
                && p.getPointX() <= Math.max(from.getPointX(), to.getPointX())
                && Math.min(from.getPointY(), to.getPointY()) <= p.getPointY()
                && p.getPointY() <= Math.max(from.getPointY(), to.getPointY());
    }
}
