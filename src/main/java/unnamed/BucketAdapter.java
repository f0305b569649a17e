/*
 * Feeds a list view with one row per album in the given list, held by reference: the album's name,
 * its picture count in parentheses, and a tick on the row whose position equals selectedPosition.
 * setSelectedPosition does not refresh the list by itself.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.huawei.netopen.homenetwork.common.entity.ImageBucket;
import com.huawei.wefttr.assistant.R;

import java.util.List;
import java.util.Locale;

/**
 * Photo albums of the picture picker, with the number of pictures in each; the album shown now is
 * marked.
 */
public class BucketAdapter extends BaseAdapter {
    private final List<ImageBucket> buckets;

    /**
     * Starts at 0, so the first album is ticked until another position is set.
     */
    private int selectedPosition;

    public BucketAdapter(List<ImageBucket> buckets) {
        this.buckets = buckets;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getCount() {
        return buckets.size();
    }

    @Override
    public ImageBucket getItem(int position) {
        return buckets.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused when one is given; every field below is set on each call, so
        // nothing from the album the row showed before is left.
        View view = convertView != null ? convertView
            : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_bucket, parent, false);
        ImageBucket bucket = buckets.get(position);
        ((TextView) view.findViewById(R.id.tv_bucket_name)).setText(bucket.getBucketName());
        ((TextView) view.findViewById(R.id.tv_bucket_count)).setText(String.format(Locale.ENGLISH, "(%d)", bucket.getCount()));
        // INVISIBLE rather than GONE keeps the tick's space, so marked and unmarked rows line up
        // the same.
        view.findViewById(R.id.iv_bucket_selected).setVisibility(position == selectedPosition ? View.VISIBLE : View.INVISIBLE);
        return view;
    }
}
