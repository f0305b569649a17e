package com.huawei.netopen.mobile.sdk.service.user.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.common.util.StringSDKUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import javax.inject.Inject;

/**
 * The type User feedback.
 *
 */
public class UserFeedback implements Parcelable {
    private static final String TAG = UserFeedback.class.getSimpleName();

    /**
     * PicUrlList.用户上传图片的下载链接列表.
     */
    private List<String> picUrlList;

    /**
     * Content.
     */
    private String content;

    /**
     * DateTime.
     */
    private Date dateTime;

    /**
     * Detail.
     */
    private String detail;

    /**
     * Email.
     */
    private String email;

    /**
     * Feedback category.
     */
    private UserFeedbackCategory feedbackCategory;

    /**
     * FeedbackID.
     */
    private String feedbackId;

    /**
     * Phone.
     */
    private String phone;

    /**
     * Reply.
     */
    private UserFeedbackReply reply;

    /**
     * Status.
     */
    private UserFeedbackStatus status;

    /**
     * UserName.
     */
    private String userName;

    public @Inject UserFeedback() {
    }

    /**
     * Adds one download URL to picUrlList for each non-blank entry in pictureURLs. picUrlList must
     * already be set before this is called. A JSON error is logged and the entries added so far
     * are kept.
     */
    private void loadPicUrl(final JSONObject result, final RestUtil restUtil) {

        try {
            JSONArray pictureArray = result.getJSONArray("pictureURLs");
            if (pictureArray != null) {
                for (int i = 0; i < pictureArray.size(); i++) {
                    // StringUtils.isEmpty is used here to skip empty entries.
                    if (!StringUtils.isEmpty(pictureArray.getString(i))) {

                        JSONObject jsonObject = new JSONObject();
                        // Each raw picture path is passed as the "url" parameter of the feedback
                        // picture download request.
                        jsonObject.put("url", pictureArray.getString(i));
                        picUrlList.add(
                                restUtil.getUrl("rest/app/1.0/feedback/feedbackPictureDownload", jsonObject));
                    }
                }
            }
        } catch (JSONException e) {
            Logger.error(TAG, "construct UserFeedback failed");
        }
    }

    /**
     * Gets content.
     *
     * @return the content
     */
    public String getContent() {
        return content;
    }

    /**
     * Gets date time.
     *
     * @return the date time
     */
    public Date getDateTime() {
        // Returns a copy of the date, so callers cannot change the stored value.
        return dateTime == null ? null : new Date(dateTime.getTime());
    }

    /**
     * Gets detail.
     *
     * @return the detail
     */
    public String getDetail() {
        return detail;
    }

    /**
     * Gets email.
     *
     * @return the email
     */
    public String getEmail() {
        return email;
    }

    /**
     * Gets feedback category.
     *
     * @return the feedback category
     */
    public UserFeedbackCategory getFeedbackCategory() {
        return feedbackCategory;
    }

    /**
     * Gets feedback id.
     *
     * @return the feedback id
     */
    public String getFeedbackId() {
        return feedbackId;
    }

    /**
     * Gets phone.
     *
     * @return the phone
     */
    public String getPhone() {
        return phone;
    }

    /**
     * Gets pic url list.
     *
     * @return the pic url list
     */
    public List<String> getPicUrlList() {
        return picUrlList;
    }

    /**
     * Gets reply.
     *
     * @return the reply
     */
    public UserFeedbackReply getReply() {
        return reply;
    }

    /**
     * Gets status.
     *
     * @return the status
     */
    public UserFeedbackStatus getStatus() {
        return status;
    }

    /**
     * Gets user name.
     *
     * @return the user name
     */
    public String getUserName() {
        return userName;
    }

    /**
     * Sets content.
     *
     * @param content the content
     */
    public void setContent(final String content) {
        this.content = content;
    }

    /**
     * Sets date time.
     *
     * @param dateTime the date time
     */
    public void setDateTime(final Date dateTime) {
        // A null date is ignored, so the earlier value stays in place.
        if (dateTime != null) {
            this.dateTime = new Date(dateTime.getTime());
        }
    }

    /**
     * Sets detail.
     *
     * @param detail the detail
     */
    public void setDetail(final String detail) {
        this.detail = detail;
    }

    /**
     * Sets email.
     *
     * @param email the email
     */
    public void setEmail(final String email) {
        this.email = email;
    }

    /**
     * Sets feedback category.
     *
     * @param feedbackCategory the feedback category
     */
    public void setFeedbackCategory(final UserFeedbackCategory feedbackCategory) {
        this.feedbackCategory = feedbackCategory;
    }

    /**
     * Sets feedback id.
     *
     * @param feedbackId the feedback id
     */
    public void setFeedbackId(final String feedbackId) {
        this.feedbackId = feedbackId;
    }

    /**
     * Sets phone.
     *
     * @param phone the phone
     */
    public void setPhone(final String phone) {
        this.phone = phone;
    }

    /**
     * Sets picUrlList.
     *
     * @param picPath picUrlList
     */
    public void setPicUrlList(final List<String> picPath) {
        this.picUrlList = picPath;
    }

    /**
     * Sets reply.
     *
     * @param reply the reply
     */
    public void setReply(final UserFeedbackReply reply) {
        this.reply = reply;
    }

    /**
     * Sets status.
     *
     * @param status the status
     */
    public void setStatus(final UserFeedbackStatus status) {
        this.status = status;
    }

    /**
     * Sets user name.
     *
     * @param userName the user name
     */
    public void setUserName(final String userName) {
        this.userName = userName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(this.feedbackId);
        dest.writeString(this.userName);
        dest.writeString(this.phone);
        dest.writeString(this.email);
        dest.writeString(this.content);
        dest.writeString(this.detail);
        // A null category or status is written as "". On read, "" matches no enum name, so the
        // field comes back null.
        dest.writeString(this.feedbackCategory == null ? "" : this.feedbackCategory.name());
        // dateTime may be null here. The JSON constructor always sets it, while the no-argument
        // constructor leaves it null.
        dest.writeSerializable(this.dateTime);
        dest.writeString(this.status == null ? "" : this.status.name());
        // Order is feedbackId, userName, phone, email, content, detail, category, time, status,
        // reply. The Parcel constructor reads the fields back in exactly this order.
        dest.writeParcelable(this.reply, flags);
    }

    /**
     * picUrlList is not in the parcel, so it comes back null after a round trip.
     */
    protected UserFeedback(final Parcel in) {
        this.feedbackId = in.readString();
        this.userName = in.readString();
        this.phone = in.readString();
        this.email = in.readString();
        this.content = in.readString();
        this.detail = in.readString();
        // Enums are matched by name() here. The JSON constructor matches by getValue(). The two
        // forms must not be mixed.
        String feedbackCategory = in.readString();
        for (UserFeedbackCategory category : UserFeedbackCategory.values()) {
            if (category.name().equals(feedbackCategory)) {
                this.feedbackCategory = category;
                break;
            }
        }
        this.dateTime = (Date) in.readSerializable();
        String status = in.readString();
        for (UserFeedbackStatus userFeedbackStatus : UserFeedbackStatus.values()) {
            if (userFeedbackStatus.name().equals(status)) {
                this.status = userFeedbackStatus;
                break;
            }
        }
        this.reply = in.readParcelable(UserFeedbackReply.class.getClassLoader());
    }

    public UserFeedback(JSONObject result, RestUtil restUtil) {
        this.reply = new UserFeedbackReply();
        // A missing or null userPhone becomes "", so phone is never null.
        this.phone =
                StringSDKUtils.isNull(JsonUtil.optString(result, "userPhone")) ? ""
                        : JsonUtil.optString(result, "userPhone");
        // A missing feedbackTime gives 0, which is the epoch, not null.
        this.dateTime = new Date(result.getLongValue("feedbackTime"));
        this.userName = JsonUtil.optString(result, "feedbackAccount");
        this.content = JsonUtil.optString(result, "content");
        this.feedbackId = JsonUtil.optString(result, "feedbackID");
        this.email =
                StringSDKUtils.isNull(JsonUtil.optString(result, "email")) ? ""
                        : JsonUtil.optString(result, "email");
        // An unknown status code leaves status null. For example, "1" maps to PENDING_COMMENT.
        for (UserFeedbackStatus status : UserFeedbackStatus.values()) {
            if (status.getValue().equals(JsonUtil.optString(result, "status"))) {
                this.status = status;
                break;
            }
        }
        for (UserFeedbackCategory category : UserFeedbackCategory.values()) {
            if (category.getValue().equals(JsonUtil.optString(result, "type"))) {
                this.feedbackCategory = category;
                break;
            }
        }

        // The list must exist before loadPicUrl adds to it.
        this.picUrlList = new ArrayList<>();
        loadPicUrl(result, restUtil);
        // A missing processTime gives the epoch, so a feedback with no reply still has a reply
        // time.
        this.reply.setDateTime(new Date(result.getLongValue("processTime")));
        this.reply.setUserName(JsonUtil.optString(result, "processAccount"));
        this.reply.setPhoneNum(
                StringSDKUtils.isNull(JsonUtil.optString(result, "omUserPhone")) ? ""
                        : JsonUtil.optString(result, "omUserPhone"));
        this.reply.setContent(JsonUtil.optString(result, "processContent"));
    }

    public static final Parcelable.Creator<UserFeedback> CREATOR =
            new Parcelable.Creator<UserFeedback>() {
                @Override
                public UserFeedback createFromParcel(final Parcel source) {

                    return new UserFeedback(source);
                }

                @Override
                public UserFeedback[] newArray(final int size) {

                    return new UserFeedback[size];
                }
            };
}
