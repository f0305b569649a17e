package unnamed;

import com.huawei.netopen.mobile.sdk.service.user.pojo.UserFeedbackCategory;
import com.huawei.wefttr.assistant.R;

import java.util.HashMap;
import java.util.Map;

public final class FeedbackCategoryFormatter {
  /**
   * Types map
   */
  private static final Map<UserFeedbackCategory, Integer> TYPE_STRING_IDS = new HashMap<>();

  static {
    // Every category that can be passed to getStringResId needs an entry here.
    TYPE_STRING_IDS.put(UserFeedbackCategory.DEVICE, R.string.feedback_type_dev_problem);
    TYPE_STRING_IDS.put(UserFeedbackCategory.NETWORK, R.string.feedback_type_net_problem);
    TYPE_STRING_IDS.put(UserFeedbackCategory.UE, R.string.feedback_type_ue_problem);
    TYPE_STRING_IDS.put(UserFeedbackCategory.OTHERS, R.string.feedback_type_others);
  }

  private FeedbackCategoryFormatter() {

  }

  /**
   * Present string for type adding by id
   *
   * @param type UserFeedbackCategory
   * @return int of type string res id
   */
  public static int getStringResId(UserFeedbackCategory type) {
    // A category missing from the map, or null, gives a null Integer, and unboxing it throws
    // NullPointerException.
    return TYPE_STRING_IDS.get(type);
  }
}
