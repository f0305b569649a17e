package unnamed;

import android.graphics.Point;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.ListPopupWindow;

import java.util.List;

/**
 * Shows a list of text options in a popup over a view.
 */
public final class PopupListUtil {

    private PopupListUtil() {
    }

    /**
     * The popup's top-left corner goes to the point, given in the anchor's coordinates. It closes
     * after an option is chosen.
     */
    public static ListPopupWindow showPopupList(View anchor, Point point, List<String> options,
            AdapterView.OnItemClickListener listener) {
        ListPopupWindow popupWindow = new ListPopupWindow(anchor.getContext());
        popupWindow.setAdapter(new ArrayAdapter<>(anchor.getContext(), android.R.layout.simple_list_item_1, options));
        popupWindow.setAnchorView(anchor);
        popupWindow.setHorizontalOffset(point.x);
        // The list opens below the anchor by default; subtracting the anchor's height makes
        // point.y count from the anchor's top edge. E.g. a 100 px anchor and y 40 give an offset
        // of -60.
        popupWindow.setVerticalOffset(point.y - anchor.getHeight());
        // Modal, so a touch outside closes the popup instead of reaching the views below.
        popupWindow.setModal(true);
        popupWindow.setOnItemClickListener((parent, view, position, id) -> {
            listener.onItemClick(parent, view, position, id);
            popupWindow.dismiss();
        });
        popupWindow.show();
        // Returned so the caller can dismiss it early.
        return popupWindow;
    }
}
