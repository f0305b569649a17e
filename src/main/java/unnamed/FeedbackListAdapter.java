/*
 * Fills each work order row from one UserFeedback. The user name is shown as is and the time is
 * formatted to the minute. The content goes through WorkOrderDetailActivity.contentText, and the
 * category is shown as its string resource. The phone icon sends the row's phone number to
 * whichever Consumer is set at the moment of the click, so the listener can be set or replaced
 * after rows are bound.
 */
package unnamed;

import android.content.Context;

import com.huawei.netopen.homenetwork.common.utils.DateUtils;
import com.huawei.netopen.homenetwork.home.adpater.GenericListAdapter;
import com.huawei.netopen.ifield.business.homepage.view.WorkOrderDetailActivity;
import com.huawei.netopen.mobile.sdk.service.user.pojo.UserFeedback;
import com.huawei.wefttr.assistant.R;

import java.util.List;
import java.util.function.Consumer;

/**
 * Work order rows: user, time, category and content, with a phone button that hands the user's
 * number to the listener.
 */
public class FeedbackListAdapter extends GenericListAdapter<UserFeedback> {

    /**
     * Minute precision: seconds are not shown.
     */
    private static final String TIME_PATTERN = "yyyy-MM-dd HH:mm";

    /**
     * Null until setOnPhoneClickListener is called; clicks on the phone icon do nothing until
     * then.
     */
    private Consumer<String> phoneClickListener;

    public FeedbackListAdapter(Context context, List<UserFeedback> items, int layoutId) {
        super(context, items, layoutId);
    }

    public void setOnPhoneClickListener(Consumer<String> phoneClickListener) {
        this.phoneClickListener = phoneClickListener;
    }

    @Override
    public void convert(ViewHolder viewHolder, UserFeedback item, int position) {
        viewHolder.setText(R.id.tv_username, item.getUserName());
        viewHolder.setText(R.id.tv_work_order_time, DateUtils.formatDate(item.getDateTime(), TIME_PATTERN));
        viewHolder.setText(R.id.tv_work_order_content,
                WorkOrderDetailActivity.contentText(item.getContent()));
        // A null category leaves the type view's text untouched.
        if (item.getFeedbackCategory() != null) {
            viewHolder.setTextResource(R.id.tv_work_order_type,
                    FeedbackCategoryFormatter.getStringResId(item.getFeedbackCategory()));
        }
        // The listener field is read when the click happens, not when the row is bound, so a later
        // setOnPhoneClickListener call also covers rows already on screen.
        viewHolder.getView(R.id.iv_work_order_phone).setOnClickListener(v -> {
            if (phoneClickListener != null) {
                phoneClickListener.accept(item.getPhone());
            }
        });
    }
}
