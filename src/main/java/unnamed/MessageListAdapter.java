/*
 * Backs a list with one row per upgrade message. It reuses a recycled row when one is offered and
 * inflates a new one otherwise, then fills in the message text and its end time.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.huawei.netopen.homenetwork.common.entity.UpgradeMessage;
import com.huawei.wefttr.assistant.R;

import java.util.List;

/**
 * Rows of the message center: the message text and the end time of its plan.
 */
public class MessageListAdapter extends BaseAdapter {
    private final Context context;

    private final List<UpgradeMessage> messages;

    public MessageListAdapter(Context context, List<UpgradeMessage> messages) {
        this.context = context;
        // Keeps the caller's list itself rather than a copy, so the rows follow that list's
        // contents.
        this.messages = messages;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public UpgradeMessage getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an id follows the row's place, not the message in it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
            : LayoutInflater.from(context).inflate(R.layout.item_message, parent, false);
        // The views are found again on every call, since a reused row carries no cached
        // references.
        UpgradeMessage message = messages.get(position);
        ((TextView) view.findViewById(R.id.tv_msg_content)).setText(message.getContent());
        ((TextView) view.findViewById(R.id.tv_msg_time)).setText(message.getEndTime());
        return view;
    }
}
