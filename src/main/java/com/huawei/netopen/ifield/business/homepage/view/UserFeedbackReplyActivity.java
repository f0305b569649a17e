/*
 * Form for replying to one feedback item, identified by the "feedback_id" extra. The input drives
 * a live character counter through CharCounterWatcher, and confirm runs applyExitAnimation, which
 * rejects blank text and sends the reply through the SDK's replyFeedback. On success the screen
 * sets RESULT_OK and closes; on failure it logs, shows a toast and stays open with the text kept.
 */
package com.huawei.netopen.ifield.business.homepage.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.huawei.netopen.common.sdk.ModuleFactory;
import org.apache.commons.lang3.StringUtils;
import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.utils.LocaleUtils;
import com.huawei.netopen.homenetwork.common.utils.SingleToastUtils;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.system.maintenancepojo.ReplyFeedbackParam;
import com.huawei.netopen.mobile.sdk.service.system.maintenancepojo.ReplyFeedbackResult;
import com.huawei.wefttr.assistant.R;

import java.util.Locale;

import com.huawei.netopen.common.util.Logger;

/**
 * 派发工单提交评论界面
 */

public class UserFeedbackReplyActivity extends UIActivity {
    
    private static final String TAG = UserFeedbackReplyActivity.class.getSimpleName();
    
    /**
     * Only used in the counter text; the submit check tests for blank text, not length.
     */
    private static final int MAX_REPLY_LENGTH = 512;
    
    private EditText replyInput;
    
    private String feedbackId;
    
    @Override
    protected void setupStatusBar(int statusBarColorResId, boolean shouldFillStatusBar,
        boolean shouldChangeTextColorToBlack) {
        super.setupStatusBar(R.color.activity_gray_bg_v3, shouldFillStatusBar, shouldChangeTextColorToBlack);
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Also dismisses the waiting screen when the page is destroyed while a request is still
        // running.
        dismissWaitingScreen();
    }
    
    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        findViewById(R.id.iv_top_left).setOnClickListener((v) -> finish());
        ((TextView) findViewById(R.id.iv_top_title)).setText(R.string.reply);
        feedbackId = getIntent().getStringExtra("feedback_id");
        replyInput = findViewById(R.id.edit_reply);
        TextView charCounter = findViewById(R.id.tv_char_counter);
        // In right-to-left languages the counter reads maximum first, so its start text is written
        // here as "512/0".
        if (LocaleUtils.isRtlLanguage()) {
            charCounter.setText("512/0");
        }
        replyInput.addTextChangedListener(new CharCounterWatcher(charCounter));
        
        findViewById(R.id.feedback_tv_cancel).setOnClickListener(v -> finish());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> applyExitAnimation());
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_feedback_reply;
    }
    
    private void applyExitAnimation() {
        String replyTxt = replyInput.getText().toString();
        // Whitespace-only text is rejected, but accepted text is sent untrimmed, spaces included.
        if (StringUtils.isBlank(replyTxt)) {
            SingleToastUtils.showToast(this, getString(R.string.reply_content_not_null));
            return;
        }
        
        // Both callbacks dismiss this before showing their toast.
        showLoadingScreen();
        
        ReplyFeedbackParam replyParam = new ReplyFeedbackParam();
        replyParam.setFeedbackId(feedbackId);
        replyParam.setProcessContent(replyTxt);
        ModuleFactory.getSDKService().replyFeedback(replyParam, new Callback<ReplyFeedbackResult>() {
            @Override
            public void handle(ReplyFeedbackResult replyFeedbackResult) {
                dismissWaitingScreen();
                
                SingleToastUtils.showToast(UserFeedbackReplyActivity.this, R.string.reply_succeed);
                // Signals success to a caller that started this screen for a result.
                setResult(RESULT_OK);
                finish();
            }
            
            @Override
            public void exception(ActionException e) {
                Logger.error(TAG, "replyFeedback=%s", e.toString());
                dismissWaitingScreen();
                
                SingleToastUtils.showToast(UserFeedbackReplyActivity.this, R.string.reply_fail);
            }
        });
    }
    
    /**
     * Static, so it keeps no reference to the activity, only to the counter view it updates.
     */
    private static class CharCounterWatcher implements TextWatcher {
        private final TextView counterView;
        
        CharCounterWatcher(TextView counterView) {
            this.counterView = counterView;
        }
        
        @Override
        public void afterTextChanged(Editable editable) {
            if (LocaleUtils.isRtlLanguage()) {
                // Writes the count on the reading-start side: 20 characters shows "20/512" left to
                // right and "512/20" right to left, with English digits in both cases.
                counterView.setText(String.format(Locale.ENGLISH, "%d/%d", MAX_REPLY_LENGTH, editable.length()));
            } else {
                counterView.setText(String.format(Locale.ENGLISH, "%d/%d", editable.length(), MAX_REPLY_LENGTH));
            }
        }
        
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // unused
        }
        
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // unused
        }
    }
}
