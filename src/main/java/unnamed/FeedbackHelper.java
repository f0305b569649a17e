package unnamed;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.system.pojo.GetFeedbackDetailParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.UserFeedback;
import com.huawei.netopen.mobile.sdk.service.user.pojo.UserFeedbackCategory;

/**
 * Reads one feedback item from the server and turns its fields into display text.
 */
public final class FeedbackHelper {
    private static final String NULL_TEXT = "null";

    private FeedbackHelper() {
    }

    public static void getFeedbackDetail(String feedbackId, Callback<UserFeedback> callback) {
        GetFeedbackDetailParam param = new GetFeedbackDetailParam();
        param.setFeedbackId(feedbackId);
        // The callback goes to the SDK unchanged and gets either the detail or the error.
        ModuleFactory.getSDKService().getFeedbackDetail(param, callback);
    }

    /**
     * "" for an unknown category.
     */
    public static String getCategoryText(UserFeedbackCategory category) {
        if (category == null) {
            return "";
        }
        // The category must be one FeedbackCategoryFormatter has a string resource for.
        return BaseApplication.getInstance().getString(FeedbackCategoryFormatter.getStringResId(category));
    }

    /**
     * The server may send no content or the text "null"; both show as "".
     */
    public static String getContentText(String content) {
        // The match ignores case, so "NULL" also gives "". Empty or blank content is returned
        // unchanged.
        return content == null || NULL_TEXT.equalsIgnoreCase(content) ? "" : content;
    }
}
