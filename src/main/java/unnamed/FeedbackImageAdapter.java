/*
 * Supplies one ImageView per path in the given list, decoding the picture from its local file each
 * time a cell is drawn. The list passed to the constructor is kept as given, so changes to it show
 * once the adapter is notified. A recycled view is reused only when it is an ImageView.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.huawei.netopen.homenetwork.common.utils.PicSelectionHolder;

import java.util.List;

/**
 * Pictures attached to a feedback item, read from their local files.
 */
public class FeedbackImageAdapter extends BaseAdapter {
    private final Context context;

    private final List<String> imagePaths;

    public FeedbackImageAdapter(Context context, List<String> imagePaths) {
        this.context = context;
        this.imagePaths = imagePaths;
    }

    @Override
    public int getCount() {
        return imagePaths.size();
    }

    @Override
    public Object getItem(int position) {
        return imagePaths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Any other kind of convertView is ignored and a new ImageView is built with the adapter's
        // context.
        ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        imageView.setAdjustViewBounds(true);
        // The bitmap is decoded again on every getView call; nothing is cached between draws.
        imageView.setImageBitmap(PicSelectionHolder.decodeBitmap(imagePaths.get(position)));
        return imageView;
    }
}
