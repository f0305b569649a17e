/*
 * Drives a picture grid from the paths in PicSelectionHolder's shared selection, read anew on
 * every call rather than stored here. While fewer than MAX_PICTURES are selected, one extra cell
 * at the end shows the add icon, and getItem returns null for it. Callers change the selection in
 * the holder and then call refresh so the grid redraws. Drawing a picture cell also writes its
 * JPEG copy when that copy is not there yet.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.huawei.netopen.homenetwork.common.utils.HomeFileUtils;
import com.huawei.netopen.homenetwork.common.utils.PicSelectionHolder;
import com.huawei.wefttr.assistant.R;

import java.io.File;
import java.util.List;

/**
 * Feedback form pictures: one thumbnail per chosen picture and, while fewer than MAX_PICTURES are
 * chosen, a last "add" cell.
 */
public class FeedbackPictureAdapter extends BaseAdapter {
    private static final int MAX_PICTURES = 5;

    private final GridView gridView;

    private final Context context;

    public FeedbackPictureAdapter(GridView gridView, Context context) {
        this.gridView = gridView;
        this.context = context;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    private List<String> pictures() {
        return PicSelectionHolder.getInstance().getSelectedPaths();
    }

    @Override
    public int getCount() {
        int count = pictures().size();
        // Example: with 3 chosen there are 4 cells, the last being the add cell; with 5 chosen
        // there are 5 cells and no add cell.
        return count < MAX_PICTURES ? count + 1 : count;
    }

    @Override
    public Object getItem(int position) {
        return position < pictures().size() ? pictures().get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        // Cells are square at the grid's column width. Before the grid has measured its columns
        // (width 0), they fall back to wrap_content.
        int side = gridView.getColumnWidth() > 0 ? gridView.getColumnWidth() : AbsListView.LayoutParams.WRAP_CONTENT;
        imageView.setLayoutParams(new AbsListView.LayoutParams(side, side));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Positions below the selection's size are pictures; the one position equal to the size is
        // the add cell.
        if (position < pictures().size()) {
            Bitmap bitmap = PicSelectionHolder.decodeBitmap(pictures().get(position));
            imageView.setImageBitmap(bitmap);
            // The upload zips the screenshot copy of each chosen picture (HomeFileUtils.getScreenshotFullPath).
            if (bitmap != null && !new File(HomeFileUtils.getScreenshotFullPath(pictures().get(position))).exists()) {
                // Later redraws find the screenshot file and skip this write. A picture that fails
                // to decode (null bitmap) is never written.
                HomeFileUtils.saveBitmapAsJpeg(bitmap, pictures().get(position));
            }
        } else {
            imageView.setImageResource(R.drawable.ic_add_picture);
        }
        return imageView;
    }
}
