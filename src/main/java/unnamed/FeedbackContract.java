package unnamed;

import com.huawei.netopen.mobile.sdk.service.system.pojo.FeedbackQueryType;
import com.huawei.netopen.mobile.sdk.service.system.pojo.FeedbackTimeOrder;
import com.huawei.netopen.mobile.sdk.service.user.pojo.UserFeedback;

import java.util.List;

/**
 * Work order list: the view shows pages of feedback, the presenter loads them.
 */
public interface FeedbackContract {
    interface View2 {
        void showFeedbacks(List<UserFeedback> userFeedbacks);

        /**
         * Called once per load, on success and on failure alike.
         */
        void onLoadFinished();
    }

    interface Presenter {
        /**
         * pageIndex is passed unchanged as the server's page number.
         */
        void queryFeedbacks(FeedbackQueryType queryType, int pageIndex, int pageSize, FeedbackTimeOrder timeOrder);
    }
}
