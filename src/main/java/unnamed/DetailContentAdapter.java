/*
 * Binds DetailContent rows into item_detail_content views for a list widget. getView reuses or
 * inflates a row, writes the title and the value, and colours the value by the item's abnormal
 * flag. The list is kept as passed, not copied, so the owner's later changes to it are what the
 * adapter reads.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.huawei.netopen.homenetwork.ontmanage.model.DetailContent;
import com.huawei.wefttr.assistant.R;

import java.util.List;

/**
 * List adapter showing each DetailContent as a label and a value; the value wraps to at most
 * maxLines lines.
 */
public class DetailContentAdapter extends BaseAdapter {
    private final Context context;

    private final List<DetailContent> contents;

    private final int maxLines;

    public DetailContentAdapter(Context context, List<DetailContent> contents) {
        // Integer.MAX_VALUE as the line limit means the value is never cut short.
        this(context, contents, Integer.MAX_VALUE);
    }

    public DetailContentAdapter(Context context, List<DetailContent> contents, int maxLines) {
        this.context = context;
        this.contents = contents;
        this.maxLines = maxLines;
    }

    @Override
    public int getCount() {
        return contents.size();
    }

    @Override
    public DetailContent getItem(int position) {
        return contents.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when items before it are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
            : LayoutInflater.from(context).inflate(R.layout.item_detail_content, parent, false);
        DetailContent content = getItem(position);
        ((TextView) view.findViewById(R.id.tv_detail_title)).setText(content.getTitle());
        TextView valueView = view.findViewById(R.id.tv_detail_content);
        valueView.setMaxLines(maxLines);
        valueView.setText(content.getContent());
        // The colour is set on every bind, not just on inflate, because a recycled row would
        // otherwise keep the colour of the item it showed before.
        valueView.setTextColor(context.getColor(content.isAbnormal() ? R.color.optical_abnormal : R.color.optical_normal));
        return view;
    }
}
