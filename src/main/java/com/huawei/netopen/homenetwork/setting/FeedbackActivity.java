/*
 * Concrete feedback screen. It binds the layout's views into the fields BaseFeedbackActivity
 * reads, filters and counts the description as it is typed, shows the selected pictures in a grid,
 * and routes clicks to submit, email edit, log toggle and close. Picture results return through
 * onActivityResult, which adds a captured photo path to PicSelectionHolder or refreshes the grid
 * after a pick. onCreateContent runs initView, initPage and bindListeners in that order, because
 * the later two use the views the first one looks up.
 */
package com.huawei.netopen.homenetwork.setting;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.netopen.homenetwork.common.utils.CommonUtil2;
import com.huawei.netopen.homenetwork.common.utils.HomeFileUtils;
import com.huawei.netopen.homenetwork.common.utils.LocaleUtils;
import com.huawei.netopen.homenetwork.common.utils.PicSelectionHolder;
import com.huawei.netopen.homenetwork.common.utils.NameUtils;
import com.huawei.netopen.homenetwork.setting.view.EditTextWithScrollView;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;
import com.huawei.wefttr.assistant.R;

import java.io.IOException;
import java.util.Locale;

import unnamed.PermissionManager;
import unnamed.FeedbackPictureAdapter;
import com.huawei.netopen.common.util.Logger;
import unnamed.PhotoUtils;

public class FeedbackActivity extends BaseFeedbackActivity {
    /**
     * Upper bound on description length, enforced by a LengthFilter and shown in the counter as
     * typed/512.
     */
    private static final int MAX_CONTENT_LENGTH = 512;
    
    /**
     * Accepts 1 to 512 characters with no line breaks and none of < > / ' | & #.
     */
    private static final String CONTENT_PATTERN = "^[^\\n\\r<>/'|&#]{1,512}$";
    private static final String TAG = FeedbackActivity.class.getName();
    private TextView charNumTextView;
    private LinearLayout emailLayout;
    private GridView imgGridView;
    private FeedbackPictureAdapter picAdapter;
    private ImageView logCheckbox;
    private ImageView backImageView;
    private TextView titleTextView;
    private HwButton submitButton;
    private boolean fromPluginUpgrade;

    private void initView() {
        backImageView = findViewById(R.id.iv_top_left);
        titleTextView = findViewById(R.id.iv_top_title);
        logCheckbox = findViewById(R.id.log_checkbox);
        submitButton = findViewById(R.id.btn_submit);
        contentEditText = findViewById(R.id.et_content);
        contentEditText.setMaxLines(512);
        charNumTextView = findViewById(R.id.tv_char_num);
        emailTextView = findViewById(R.id.email_address);
        emailLayout = findViewById(R.id.email_layout);
        imgGridView = findViewById(R.id.img_gridview);
    }

    /**
     * Checks each insertion, not the resulting text: a chunk that matches CONTENT_PATTERN is kept,
     * and any other is dropped whole, so pasting "a<b" inserts nothing. A deletion has an empty
     * source, which does not match {1,512}; returning "" for it still lets the deletion happen.
     */
    private InputFilter createContentFilter() {
        return (source, start, end, dest, dstart, dend) -> {
            if (String.valueOf(source).matches(CONTENT_PATTERN)) {
                return source;
            } else {
                return "";
            }
        };
    }

    private void initPage() {
        fromPluginUpgrade = getIntent().getBooleanExtra("FromPluginUpgrade", false);
        titleTextView.setText(getResources().getString(R.string.feedback_title));
        // Clears any screenshots and selection left over from earlier, so the grid starts empty
        // each time this screen is created.
        HomeFileUtils.clearScreenshots();
        PicSelectionHolder.getInstance().clear();
        if(LocaleUtils.isRtlLanguage()) {
            // Start-aligned for right-to-left languages, end-aligned otherwise; centred vertically in both.
            emailTextView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        } else {
            emailTextView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        }

        // A transparent selector means tapping a grid cell shows no highlight.
        imgGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        picAdapter = new FeedbackPictureAdapter(imgGridView, this);
        picAdapter.refresh();
        imgGridView.setAdapter(picAdapter);
    }

    private void bindListeners() {
        submitButton.setOnClickListener(this);
        emailLayout.setOnClickListener(this);
        backImageView.setOnClickListener(this);
        logCheckbox.setOnClickListener(this);
        // Filters apply in order: LengthFilter first trims an insertion to fit within 512, then
        // the pattern filter checks the trimmed chunk.
        contentEditText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(MAX_CONTENT_LENGTH), createContentFilter() });
        contentEditText.addTextChangedListener(new NameUtils.SimpleTextWatcher() {
            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                charNumTextView.setText(String.format(Locale.ENGLISH, "%d/%d", s.length(), MAX_CONTENT_LENGTH));
            }
        });
        imgGridView.setOnItemClickListener((parent, v, position, id) -> {
            // The cell just after the last selected picture opens the source dialog. With 2
            // pictures, position 2 opens the dialog, while 0 or 1 opens PhotoActivity with that
            // position as ID.
            if (position == PicSelectionHolder.getInstance().getSelectedPaths().size()) {
                showPictureSourceDialog();
            } else {
                Intent intent = new Intent(FeedbackActivity.this, PhotoActivity.class);
                intent.putExtra("ID", position);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so a cancelled camera capture adds nothing.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_TAKE_PHOTO:
            String imagePath = null;
            try {
                if (photoFile != null) {
                    // photoFile is null when storage was not mounted at launch, and the path then
                    // stays null.
                    imagePath = photoFile.getCanonicalPath();
                }

            } catch (IOException ioException) {
                Logger.error(TAG, "IOException");
            }
            if (imagePath != null) {
                imagePath = PhotoUtils.processCapturedPhoto(imagePath, FeedbackActivity.this);
            } else {
                // With no usable path an empty string is still added, so the selection grows by
                // one entry either way.
                imagePath = "";
            }
            PicSelectionHolder.getInstance().getSelectedPaths().add(imagePath);
            picAdapter.refresh();
            break;
            case REQUEST_CODE_PICK_PICTURE:
            // A pick adds no path here; only the grid is refreshed.
            picAdapter.refresh();
            break;
            default:
            break;
        }
    }

    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
            // A restricted trial stops the submit before any validation of the description.
            if(CommonUtil2.isTrialRestricted(this)) {
                return;
            }
            submitFeedback();
            break;
            case R.id.email_layout:
            showEmailDialog();
            break;
            case R.id.iv_top_left:
            finish();
            break;
            case R.id.log_checkbox:
            // The flag and the checkbox's selected state flip together, so the box always shows
            // what attachLogFile will read.
            isUploadLog = !isUploadLog;
            logCheckbox.setSelected(isUploadLog);
            break;

            default:
            break;
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @androidx.annotation.NonNull final String[] permissions,
            @androidx.annotation.NonNull final int[] grantResults) {
        PermissionManager.getInstance().handlePermissionsResult(requestCode, permissions, this);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        initView();
        initPage();
        bindListeners();
    }

    @Override
    protected void setupStatusBar(int color, boolean touchActivity, boolean darkFont) {
        // The passed colour and touch flag are ignored: the v3 gray background is used and
        // touchActivity is forced to true.
        super.setupStatusBar(R.color.activity_gray_bg_v3, true, darkFont);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }
}
