/*
 * Backs a grid where each cell shows a thumbnail and a checkbox, and clicking either one toggles
 * that item's selection. getView recycles cells through a ViewHolder kept as the view tag, starts
 * an asynchronous thumbnail load and wires both click listeners to toggleItem. toggleItem flips
 * the ImageItem's own selected flag, keeps selectedCount and selectedPaths in step, and then
 * reports to the listener.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.huawei.netopen.homenetwork.common.entity.ImageItem;
import com.huawei.netopen.homenetwork.common.utils.BitmapLoader;
import com.huawei.netopen.homenetwork.common.utils.BitmapFileList;
import com.huawei.wefttr.assistant.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A grid of image thumbnails with checkboxes. Selection is capped by this adapter's count plus the
 * items held by BitmapFileList.
 */
public class ImageGridAdapter extends BaseAdapter {

    /**
     * getCount treats null as empty. The other accessors index the list directly, so they need it
     * non-null.
     */
    private List<ImageItem> items;

    private final Handler handler;

    /**
     * Counts selections made through this adapter. It is never recounted from the items or from
     * selectedPaths.
     */
    private int selectedCount;

    private SelectionListener listener;

    /**
     * Each key and value is the same image path, so the map works as a set of selected paths and a
     * repeated path keeps one entry.
     */
    private Map<String, String> selectedPaths = new HashMap<>();

    public ImageGridAdapter(List<ImageItem> items, Handler handler) {
        this.items = items;
        this.handler = handler;
    }

    /**
     * Swaps the list without calling notifyDataSetChanged and without resetting selectedCount or
     * selectedPaths.
     */
    public void setItems(List<ImageItem> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return (this.items == null) ? 0 : this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A new cell inflates the layout and caches its two image views in a holder tag. A
        // recycled cell reuses that holder.
        if (null == convertView) {
            holder = new ViewHolder();
            convertView = View.inflate(parent.getContext(), R.layout.item_image_grid,
                    null);
            holder.thumbnail = (ImageView) convertView.findViewById(com.huawei.sdc.R.id.image);
            holder.checkBox = (ImageView) convertView.findViewById(R.id.img_checkbox);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final ImageItem item = this.items.get(position);
        ViewGroup.LayoutParams layoutParams = holder.thumbnail.getLayoutParams();
        // The thumbnail is tagged with this item's path and hidden before loadImageAsync is asked
        // for an image at the view's layout width and height.
        holder.thumbnail.setTag(item.getImagePath());
        holder.thumbnail.setVisibility(View.INVISIBLE);
        BitmapLoader.getInstance().loadImageAsync(holder.thumbnail, item.getImagePath(),
                layoutParams.width, layoutParams.height);
        // The checkbox state comes from the item, so a recycled cell shows the current selection.
        // Both listeners are replaced on every bind so that clicks reach the item now shown.
        holder.checkBox.setSelected(item.isSelected());
        holder.checkBox.setOnClickListener(view -> toggleItem(holder.checkBox, item, position));

        holder.thumbnail.setOnClickListener(view -> toggleItem(holder.checkBox, item, position));

        return convertView;
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    private void toggleItem(ImageView checkBox, ImageItem item, int position) {
        String path = this.items.get(position).getImagePath();
        // A new selection is refused once BitmapFileList's items plus selectedCount reach 5. For
        // example 3 + 2 = 5 blocks another pick, while a selected item can still be cleared. A
        // refusal sends message 0 to the handler.
        if ((BitmapFileList.getInstance().getItems().size() + selectedCount >= 5)
                && (!item.isSelected())) {
            if ((BitmapFileList.getInstance().getItems().size() + selectedCount >= 5)) {
                Message.obtain(handler, 0).sendToTarget();
            }
            return;
        }
        // Selecting raises selectedCount and stores the path. Clearing lowers the count and
        // removes the path.
        item.setSelected(!item.isSelected());
        if (item.isSelected()) {
            checkBox.setSelected(true);
            selectedCount++;
            getSelectedPaths().put(path, path);
        } else {
            checkBox.setSelected(false);
            selectedCount--;
            getSelectedPaths().remove(path);
        }
        // The listener gets the count held by this adapter, not the total that includes
        // BitmapFileList's items.
        if (null != this.listener) {
            this.listener.onSelectionChanged(selectedCount);
        }
    }

    /**
     * Returns the live map, not a copy.
     */
    public Map<String, String> getSelectedPaths() {
        return selectedPaths;
    }

    /**
     * Replaces the map but leaves selectedCount as it was.
     */
    public void setSelectedPaths(Map<String, String> selectedPaths) {
        this.selectedPaths = selectedPaths;
    }

    /**
     * Caches the two image views of one recycled cell.
     */
    private static class ViewHolder {
        ImageView thumbnail;

        ImageView checkBox;
    }

    /**
     * Receives only the adapter's own selection count after each toggle.
     */
    public interface SelectionListener {
        void onSelectionChanged(int count);
    }
}
