/*
 * Builds a GetFeedbackParam from the query type, page number, page size and time order, and asks
 * the SDK for that page. On success the view gets the list and then onLoadFinished. On failure the
 * error is logged and only onLoadFinished is called, so the view can end its loading state in one
 * place. Each call is independent: nothing is cached or tracked between pages here.
 */
package unnamed;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.system.pojo.FeedbackQueryType;
import com.huawei.netopen.mobile.sdk.service.system.pojo.FeedbackTimeOrder;
import com.huawei.netopen.mobile.sdk.service.system.pojo.GetFeedbackParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.UserFeedback;

import java.util.List;

/**
 * Loads one page of user feedback from the cloud; the view always hears when loading ends.
 */
public class FeedbackPresenter implements FeedbackContract.Presenter {
    private static final String TAG = FeedbackPresenter.class.getSimpleName();

    /**
     * Set once in the constructor and called from both callbacks without a null check, so a
     * non-null view is required.
     */
    private final FeedbackContract.View2 view;

    public FeedbackPresenter(FeedbackContract.View2 view) {
        this.view = view;
    }

    @Override
    public void queryFeedbacks(FeedbackQueryType queryType, int pageIndex, int pageSize, FeedbackTimeOrder timeOrder) {
        GetFeedbackParam param = new GetFeedbackParam();
        param.setQueryType(queryType);
        param.setPageNo(pageIndex);
        param.setPageSize(pageSize);
        param.setTimeOrder(timeOrder);
        // Only the list callback is answered by the SDK; the result callback is not used.
        ModuleFactory.getSDKService().getUserFeedbacks(param, null, new Callback<List<UserFeedback>>() {
            @Override
            public void handle(List<UserFeedback> result) {
                // The result is passed on unchanged, even when it is null or empty; the view
                // decides what an empty page means.
                view.showFeedbacks(result);
                // Comes after showFeedbacks, so the list is already updated when the view ends
                // loading.
                view.onLoadFinished();
            }

            @Override
            public void exception(ActionException exception) {
                Logger.error(TAG, "getUserFeedbacks failed", exception);
                view.onLoadFinished();
            }
        });
    }
}
