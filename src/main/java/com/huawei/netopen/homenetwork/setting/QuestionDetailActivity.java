/*
 * Shows one feedback ticket passed in the intent: its category, description, any reply with its
 * time, its resolved state and attached pictures. On open it empties the local "image" folder,
 * renders the intent's copy, then starts two requests: FeedbackHelper fetches fresh details, and
 * the maintenance service downloads a zip of pictures, which is unzipped with a 20 MB cap and
 * listed into the grid through a delayed handler message. dataLoaded pairs these requests so that
 * whichever finishes second dismisses the loading screen. Tapping a picture opens PhotoActivity in
 * feedback mode at that position.
 */
package com.huawei.netopen.homenetwork.setting;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.utils.CommonUtil2;
import com.huawei.netopen.homenetwork.common.utils.DateUtils;
import com.huawei.netopen.homenetwork.common.utils.ErrorCodeUtils;
import com.huawei.netopen.homenetwork.common.utils.FileZipUtils;
import com.huawei.netopen.homenetwork.common.utils.HomeFileUtils;
import com.huawei.netopen.homenetwork.common.utils.SingleToastUtils;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.system.pojo.DownloadFeedbackPicturesParam;
import com.huawei.netopen.mobile.sdk.service.system.pojo.DownloadFeedbackPicturesResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.UserFeedback;
import com.huawei.netopen.mobile.sdk.service.user.pojo.UserFeedbackReply;
import com.huawei.netopen.mobile.sdk.service.user.pojo.UserFeedbackStatus;
import com.huawei.wefttr.assistant.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.FeedbackHelper;
import unnamed.FeedbackImageAdapter;
import com.huawei.netopen.common.util.Logger;

/**
 * 问题详情页面
 */
public class QuestionDetailActivity extends UIActivity {

    public static final String EXTRA_FEEDBACK_ENTITY = "feedbackEntity";
    /**
     * PhotoActivity compares its "PIC_TYPE" extra with this value to list the "image" folder
     * instead of the shared selection.
     */
    public static final int PIC_TYPE_FEEDBACK = 2;
    /**
     * A reply whose content equals this text, ignoring case, is treated as no reply.
     */
    private static final String NULL_TEXT = "null";
    private static final int MSG_DOWNLOAD_FINISHED = 1;
    private static final String ZIP_FILE_NAME = "feedback_image_temp.zip";
    private static final String TAG = QuestionDetailActivity.class.getName();
    /**
     * Folder the zip was unpacked into, taken from the download path and read by the handler when
     * listing pictures.
     */
    private static String picDirectory;
    private UserFeedback feedback;
    private TextView categoryView;
    private TextView contentView;
    private TextView replyContentView;
    private TextView replyTimeView;
    private GridView imageGrid;
    private TextView resolvedButton;
    private LinearLayout resolvedLayout;
    private LinearLayout replyLayout;
    private List<String> imagePaths;
    private FeedbackImageAdapter imageAdapter;
    /**
     * False until the first of the detail request or picture listing completes; the second one
     * then dismisses the loading screen.
     */
    private boolean dataLoaded;
    /**
     * Set in onDestroy so a late download does not post the finish message.
     */
    private boolean activityFinishing;

    private void initAdapter() {
        imagePaths = new ArrayList<>();
        imageAdapter = new FeedbackImageAdapter(this, imagePaths);
        imageGrid.setAdapter(imageAdapter);
    }

    private void initView() {
        ImageView back = findViewById(R.id.iv_top_left);
        back.setOnClickListener(v -> finish());
        TextView title = findViewById(R.id.iv_top_title);
        title.setText(R.string.feedback_ticket_details);

        categoryView = findViewById(R.id.tv_type);
        contentView = findViewById(R.id.tv_description);
        replyTimeView = findViewById(R.id.txt_reply_date_time);
        resolvedButton = findViewById(R.id.btn_resolved);
        imageGrid = findViewById(R.id.image_gridview);
        replyContentView = findViewById(R.id.reply_content);
        replyLayout = findViewById(R.id.reply_layout);
        resolvedLayout = findViewById(R.id.layout_resolved);
        resolvedButton.setOnClickListener(v -> {
            if (feedback != null) {
                // The click only runs the trial-restriction check, and only once a ticket is
                // present.
                CommonUtil2.isTrialRestricted(this);
            }
        });
        feedback = getIntent().getParcelableExtra(EXTRA_FEEDBACK_ENTITY);
        // Without a ticket extra the method stops here, so no adapter is made and no requests
        // start.
        if (feedback == null) {
            return;
        }
        imageGrid.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(QuestionDetailActivity.this, PhotoActivity.class);
            intent.putExtra("PIC_TYPE", PIC_TYPE_FEEDBACK);
            intent.putExtra("ID", position);
            startActivity(intent);
        });
        String imagePath = HomeFileUtils.getAppSavePath() + "image";
        // PhotoActivity's feedback mode lists this same folder, so it is emptied before loading to
        // avoid showing pictures from an earlier ticket.
        HomeFileUtils.deleteRecursively(new File(imagePath));
        initAdapter();
        // Renders the intent copy at once so the page has content while the fresh details load.
        refreshView();
        loadFeedbackDetail();
        loadFeedbackPictures();
    }

    private void loadFeedbackDetail() {
        showLoadingScreen();
        FeedbackHelper.getFeedbackDetail(feedback.getFeedbackId(), new Callback<UserFeedback>() {
            @Override
            public void handle(UserFeedback feedbackData) {
                // Example: if the details arrive first they only set the flag, and the later
                // picture message dismisses the loading screen.
                if (dataLoaded) {
                    dismissWaitingScreen();
                } else {
                    dataLoaded = true;
                }
                feedback = feedbackData;
                refreshView();
            }

            @Override
            public void exception(ActionException e) {
                // A failure still counts toward the pair so the loading screen can close; the
                // intent copy stays on screen.
                if (dataLoaded) {
                    dismissWaitingScreen();
                } else {
                    dataLoaded = true;
                }
                SingleToastUtils.showToast(QuestionDetailActivity.this,
                        ErrorCodeUtils.getErrorMessageByCode(e.getErrorCode()));
                Logger.error(TAG, "feedbackDetail exception", e);
            }
        });
    }

    private void loadFeedbackPictures() {
        showLoadingScreen();
        DownloadFeedbackPicturesParam param = new DownloadFeedbackPicturesParam();
        param.setFeedbackId(feedback.getFeedbackId());
        ModuleFactory.getMaintenanceSDKService()
                .downloadFeedbackPictures(param, new Callback<DownloadFeedbackPicturesResult>() {
                    @Override
                    public void handle(DownloadFeedbackPicturesResult result) {
                        String path = result.getLocalPath();
                        // With no local path, or one without the expected zip name, there is
                        // nothing to unpack, so the loading screen is closed without touching
                        // dataLoaded.
                        if (TextUtils.isEmpty(path) || !path.contains(ZIP_FILE_NAME)) {
                            dismissWaitingScreen();
                            return;
                        }
                        // Keeps everything before the zip name, e.g.
                        // "/a/b/feedback_image_temp.zip" gives "/a/b/".
                        picDirectory = path.substring(0, path.indexOf(ZIP_FILE_NAME));
                        showLoadingScreen();
                        // 20 * 1024 * 1024 = 20,971,520 bytes, the size cap passed to the unzip.
                        int maxSize = 20 * 1024 * 1024;
                        FileZipUtils.unzipFolder(path, picDirectory, maxSize);
                        // Deleting the zip after unpacking means the later listing of the folder
                        // finds only the extracted files.
                        HomeFileUtils.deleteFile(path);
                        if (!activityFinishing) {
                            // Listing is deferred by 500 ms through the handler and skipped once
                            // the activity is destroyed.
                            downloadHandler.sendEmptyMessageDelayed(MSG_DOWNLOAD_FINISHED, 500);
                        }
                    }

                    @Override
                    public void exception(ActionException e) {
                        dismissWaitingScreen();
                        Logger.error(TAG, "loadPicZip exception", e);
                    }
                });
    }

    @SuppressLint("HandlerLeak")
    private final Handler downloadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_DOWNLOAD_FINISHED) {
                if (dataLoaded) {
                    dismissWaitingScreen();
                } else {
                    dataLoaded = true;
                }
                Logger.info("DownloadTask", "isFinishActivity : %b", activityFinishing);
                // The list is refilled in place because the adapter holds this same list object.
                imagePaths.clear();
                imagePaths.addAll(HomeFileUtils.listFilePaths(picDirectory));
                refreshView();
                imageAdapter.notifyDataSetChanged();
                Logger.debug("DownloadTask", "finish: ");
            }
        }
    };

    private void refreshView() {
        // The picture grid is hidden while there are no paths.
        imageGrid.setVisibility(imagePaths == null || imagePaths.isEmpty() ? View.GONE : View.VISIBLE);
        categoryView.setText(FeedbackHelper.getCategoryText(feedback.getFeedbackCategory()));
        String txt = FeedbackHelper.getContentText(feedback.getContent());
        contentView.setText(txt);
        UserFeedbackReply reply = feedback.getReply();
        if (reply == null || TextUtils.isEmpty(reply.getContent()) || NULL_TEXT.equalsIgnoreCase(reply.getContent())) {
            replyLayout.setVisibility(View.GONE);
        } else {
            replyLayout.setVisibility(View.VISIBLE);
            replyTimeView.setText(DateUtils.formatDate("yyyy-MM-dd HH:mm", reply.getDateTime()));
            replyContentView.setText(reply.getContent());
        }
        // RESOLVED hides the resolved row and disables the button; PENDING_REPLY only hides the
        // row; any other status makes the button clickable and leaves the row's visibility
        // unchanged.
        if (feedback.getStatus() == UserFeedbackStatus.RESOLVED) {
            resolvedLayout.setVisibility(View.GONE);
            resolvedButton.setClickable(false);
        } else if (feedback.getStatus() == UserFeedbackStatus.PENDING_REPLY) {
            resolvedLayout.setVisibility(View.GONE);
        } else {
            resolvedButton.setClickable(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Read by the download callback to decide whether to post the delayed listing message.
        activityFinishing = true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question_detail;
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        initView();
    }
}
