package unnamed;

import android.graphics.Path;

import com.huawei.netopen.ifield.business.wificonveragesimulation.base.SignalConstants;
import com.huawei.netopen.ifield.business.wificonveragesimulation.entity.housedata.Marker;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.Point;

import java.util.List;

/**
 * Helpers of the house view: house points to screen paths, marker selection and hit tests. House
 * units map to pixels as house / zoom + offset.
 */
public final class ViewUtils {

    private static final int PERCENT = 100;

    /**
     * House units per pixel times 100, as last set by the house view.
     */
    private static int zoomPercent = (int) (SignalConstants.DEFAULT_SCALE * PERCENT);

    private ViewUtils() {
    }

    /**
     * Percent, e.g. 150 for 1.5 house units per pixel. Read by findMarkerAt.
     */
    public static void setZoomPercent(int percent) {
        zoomPercent = percent;
    }

    public static Path buildPath(List<Point> points, float zoom, int offsetWidth, int offsetHeight) {
        Path path = new Path();
        for (int i = 0; i < points.size(); i++) {
            // Example: with zoom 2 and offset 30, house x 100 lands at 100 / 2 + 30 = 80 px.
            float x = points.get(i).getPointX() / zoom + offsetWidth;
            float y = points.get(i).getPointY() / zoom + offsetHeight;
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        // Closing joins the last point to the first, so the outline is a polygon.
        path.close();
        return path;
    }

    /**
     * Width and height in pixels of the box around the points.
     */
    public static int[] computeBounds(List<Point> points, float zoom, int offsetWidth, int offsetHeight) {
        // Starting at the extremes lets the first point set both the minimum and the maximum.
        float minX = Float.MAX_VALUE;
        float minY = Float.MAX_VALUE;
        float maxX = -Float.MAX_VALUE;
        float maxY = -Float.MAX_VALUE;
        for (Point point : points) {
            float x = point.getPointX() / zoom + offsetWidth;
            float y = point.getPointY() / zoom + offsetHeight;
            minX = Math.min(minX, x);
            maxX = Math.max(maxX, x);
            minY = Math.min(minY, y);
            maxY = Math.max(maxY, y);
        }
        // An empty list would leave the extremes untouched, hence the explicit {0, 0}. The offsets
        // cancel in the differences, and sizes are truncated, e.g. 12.9 px becomes 12.
        return points.isEmpty() ? new int[] {0, 0} : new int[] {(int) (maxX - minX), (int) (maxY - minY)};
    }

    /**
     * Marks only the given marker as selected; null clears the selection.
     */
    public static void updateSelection(List<Marker> markers, Marker selected) {
        for (Marker marker : markers) {
            // Compared by identity, so an equal but distinct Marker object is not selected.
            marker.setSelect(marker == selected);
        }
    }

    /**
     * The nearest marker whose icon covers the house point, or null.
     */
    public static Marker findMarkerAt(List<Marker> markers, Point housePoint) {
        Marker found = null;
        double best = Double.MAX_VALUE;
        for (Marker marker : markers) {
            // Half the icon size scaled by the zoom. Example: size 40 at zoomPercent 150 gives 40
            // / 2 * 1.5 = 30 house units.
            double radius = marker.getSize() / 2.0 * zoomPercent / PERCENT;
            double distance = Math.hypot(marker.getPoint().getPointX() - housePoint.getPointX(),
                    marker.getPoint().getPointY() - housePoint.getPointY());
            // A point on the edge counts as a hit. Where icons overlap, the closest centre wins,
            // and ties go to the earlier marker.
            if (distance <= radius && distance < best) {
                best = distance;
                found = marker;
            }
        }
        return found;
    }
}
