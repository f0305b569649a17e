/*
 * Base screen for sending user feedback. It collects a description, an optional email and optional
 * screenshots and logs, zips the attachments and passes them to the SDK feedback service. Picking
 * a picture goes through a choice dialog, then a permission request, then either the camera or a
 * picture list activity; subclasses handle the results through the two request codes. Selected
 * paths live in the shared PicSelectionHolder. On submit, a dedicated worker thread builds the
 * FeedbackInfo, zips files into the app save path and sends it, and the callback reports the
 * outcome, deletes the temporary zips and stops the worker's Looper. Subclasses must assign
 * contentEditText and emailTextView before submit or the email dialog is used.
 */
package com.huawei.netopen.homenetwork.setting;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.common.sdk.entry.ShowDialogParameter;
import org.apache.commons.lang3.StringUtils;
import com.huawei.netopen.homenetwork.common.activity.SecureBaseActivity;
import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.homenetwork.common.utils.Callbacks;
import com.huawei.netopen.homenetwork.common.utils.DialogHelper;
import com.huawei.netopen.homenetwork.common.utils.ErrorCodeUtils;
import com.huawei.netopen.homenetwork.common.utils.HomeFileUtils;
import com.huawei.netopen.homenetwork.common.utils.DateUtils;
import com.huawei.netopen.homenetwork.common.utils.FileZipUtils;
import com.huawei.netopen.homenetwork.common.utils.InputMethodUtils;
import com.huawei.netopen.homenetwork.common.utils.NameUtils;
import com.huawei.netopen.homenetwork.common.utils.SingleToastUtils;
import com.huawei.netopen.homenetwork.common.utils.PicSelectionHolder;
import com.huawei.netopen.homenetwork.common.view.CommonDialog;
import com.huawei.netopen.homenetwork.common.view.CustomDialog;
import com.huawei.netopen.homenetwork.setting.view.EditTextWithScrollView;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.system.pojo.FeedbackInfo;
import com.huawei.netopen.mobile.sdk.service.system.pojo.FeedbackResult;
import com.huawei.wefttr.assistant.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.PermissionManager;
import com.huawei.netopen.common.util.Logger;
import unnamed.PhotoUtils;

public abstract class BaseFeedbackActivity extends SecureBaseActivity implements View.OnClickListener {
    /**
     * Request code passed to startActivityForResult; subclasses compare it in onActivityResult to
     * tell a picked picture from a captured photo.
     */
    protected static final int REQUEST_CODE_PICK_PICTURE = 100;
    
    protected static final int REQUEST_CODE_TAKE_PHOTO = 3;
    
    /**
     * Positions of the two entries in the picture source dialog; they must match the order of the
     * string array built in showPictureSourceDialog.
     */
    private static final int ITEM_TAKE_PICTURE = 0;
    
    private static final int ITEM_SELECT_PHOTO = 1;

    private static final String TAG = BaseFeedbackActivity.class.getName();
    
    private static final int KB_SIZE = 1024;
    
    /**
     * Toggled by the subclass; when true, attachLogFile zips the log and crash folders into the
     * upload.
     */
    protected boolean isUploadLog;

    protected TextView emailTextView;

    protected String feedbackType;

    protected EditTextWithScrollView contentEditText;
    
    /**
     * Target file for the camera app, set just before the camera is launched and read back when
     * the capture result arrives; null when external storage is not mounted.
     */
    protected File photoFile;
    
    /**
     * Paths of the zips built for the current upload, which deleteTempFiles removes once the
     * service answers; written on the upload worker thread.
     */
    private String logZipPath;
    
    private String picZipPath;

    /**
     * Runs the chosen action only after the needed permissions are granted: index 0 launches the
     * camera, index 1 opens the picture list, and any other index does nothing.
     */
    private void onPictureSourceSelected(final int index) {
        switch (index) {
            case ITEM_TAKE_PICTURE:
                PermissionManager.getInstance().requestCameraAndStorage(this, new PermissionManager.EmptyPermissionListener() {
                    @Override
                    public void accept() {
                        // A target file is created only when external storage is mounted;
                        // otherwise null is passed to the camera intent builder.
                        photoFile = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ? PhotoUtils.createPhotoFile(BaseFeedbackActivity.this) : null;
                        try {
                            startActivityForResult(PhotoUtils.getCameraIntent(photoFile, BaseFeedbackActivity.this), REQUEST_CODE_TAKE_PHOTO);
                        } catch (ActivityNotFoundException anf) {
                            // With no camera app to handle the intent the failure is only logged
                            // and nothing is shown to the user.
                            Logger.error(TAG, "ActivityNotFoundException ", anf);
                        }

                    }
                });
                break;
            case ITEM_SELECT_PHOTO:
                PermissionManager.getInstance().requestStorage(this, new PermissionManager.EmptyPermissionListener() {
                    @Override
                    public void accept() {
                        Intent picListIntent = new Intent(BaseFeedbackActivity.this, PicListActivity.class);
                        startActivityForResult(picListIntent, REQUEST_CODE_PICK_PICTURE);
                    }
                });
                break;
            default:
                break;
        }

    }

    /**
     * Maps each selected entry to its full screenshot path, keeping the order; an empty selection
     * gives an empty list, which makes uploadFeedback skip the picture zip.
     */
    private static List<String> getScreenshotPaths() {
        List<String> imagePaths = new ArrayList<>();
        for (String s : PicSelectionHolder.getInstance().getSelectedPaths()) {
            imagePaths.add(HomeFileUtils.getScreenshotFullPath(s));
        }
        return imagePaths;
    }

    /**
     * Deletes whichever zips were built. A null path (nothing zipped) is skipped, and a failed
     * delete is logged but not retried; the fields keep their values afterwards.
     */
    protected void deleteTempFiles() {
        if (logZipPath != null && !new File(logZipPath).delete()) {
            Logger.warn(TAG, "delete log file failed");
        }

        if (picZipPath != null && !new File(picZipPath).delete()) {
            Logger.warn(TAG, "delete pic file failed");
        }
    }

    protected void showPictureSourceDialog() {
        ShowDialogParameter param = new ShowDialogParameter();
        param.setTitle(getString(R.string.select_pic));
        param.setStrYes(getString(R.string.confirm));
        param.setStrNo(getString(R.string.cancel));
        // ITEM_TAKE_PICTURE is passed as the initial choice, so the camera entry starts out
        // selected.
        DialogHelper.showChoiceDialogWithParameter(this, param, ITEM_TAKE_PICTURE,
                new String[] { getString(R.string.take_picture), getString(R.string.select_from_photo) }, new CommonDialog.DialogChoiceListener() {
                    @Override
                    public void onItemSelected(int selectedItem) {
                        onPictureSourceSelected(selectedItem);
                    }

                    @Override
                    public void cancel() {
                        // do nothing
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Screenshots and the shared selection are cleared when the screen is destroyed, so a
        // later feedback screen starts with no pictures.
        HomeFileUtils.clearScreenshots();
        PicSelectionHolder.getInstance().clear();
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @androidx.annotation.NonNull final String[] permissions,
            @androidx.annotation.NonNull final int[] grantResults) {
        // Forwards the results to PermissionManager so it can resolve the requests made in
        // onPictureSourceSelected.
        PermissionManager.getInstance().handlePermissionsResult(requestCode, permissions, this);
    }

    /**
     * Edits the email in a dialog prefilled from emailTextView; the value is copied back to
     * emailTextView only when the dialog callback runs with a valid address.
     */
    protected void showEmailDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.input_feedback_dialog, null);
        final EditText emailEdt = view.findViewById(R.id.edit_email_txt);
        emailEdt.setText(emailTextView.getText().toString());
        ImageView ivCancel = view.findViewById(R.id.iv_cancel);
        bindClearButton(emailEdt, ivCancel);
        InputMethodUtils.focusAndShowKeyboard(emailEdt);
        DialogHelper.showViewDialog(BaseFeedbackActivity.this, view, R.string.email, new Callbacks.HandlerCallback<CustomDialog>() {
            @Override
            public void handle(CustomDialog data) {
                final String emailStr = emailEdt.getText().toString();
                // A blank entry just closes the dialog and leaves emailTextView unchanged, so
                // confirming a blank box does not clear an email that was already set.
                if (StringUtils.isBlank(emailStr) && data != null && data.isShowing()) {
                    data.dismiss();
                    return;
                }
                String pattern = "^[A-Za-z0-9_\\.-]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$";
                if (!emailStr.matches(pattern)) {
                    SingleToastUtils.showToast(BaseFeedbackActivity.this, R.string.enter_the_correct_email);
                    return;
                }
                emailTextView.setText(emailStr);
                if (data != null && data.isShowing()) {
                    data.dismiss();
                }
            }
        });
    }

    protected void submitFeedback() {
        // The trimmed description must not be blank. The trimmed email is passed on as is and may
        // be empty.
        String description = contentEditText.getText().toString().trim();
        if (StringUtils.isBlank(description)) {
            SingleToastUtils.showToast(getApplicationContext(), R.string.feedback_problem_desc_empty);
            return;
        }
        uploadFeedback(description, emailTextView.getText().toString().trim());
    }

    /**
     * Shows the clear button only while the box has text. A click empties the box, and the watcher
     * then hides the button.
     */
    private void bindClearButton(EditText inputBox, final ImageView button) {
        inputBox.addTextChangedListener(new NameUtils.SimpleTextWatcher() {
            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                button.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }
        });
        button.setOnClickListener( $ -> inputBox.setText(""));
    }

    /**
     * Only when isUploadLog is set, zips the log and crash folders into feedbacklog_<time>.zip.
     * The URL is attached only if at least one folder exists and zipping succeeds, but logZipPath
     * is set either way, so deleteTempFiles still tries to remove the file.
     */
    private void attachLogFile(final FeedbackInfo feedbackInfo, final String currentTime) {
        if (isUploadLog) {
            logZipPath = HomeFileUtils.getAppSavePath() + "feedbacklog_" + currentTime + ".zip";
            List<String> zipFilePathList = new ArrayList<>();
            zipFilePathList.add(HomeFileUtils.getAppSavePath() + "log");
            zipFilePathList.add(HomeFileUtils.getAppSavePath() + "crash");
            if (HomeFileUtils.anyFileExists(zipFilePathList) && FileZipUtils.zipFiles(zipFilePathList, logZipPath)) {
                feedbackInfo.setLogFileUrl(logZipPath);
            }
        }
    }

    private void uploadFeedback(final String feedback, final String email) {
        showLoadingScreen();
        // Zipping and upload run off the UI thread, on a thread of their own: a pool thread would
        // keep its quit Looper, and Looper.prepare throws on it. Looper.prepare lets code on this
        // worker, such as toasts raised from the callback, use a Looper; Looper.loop keeps the
        // thread serving it after the send is queued, until the feedback callback quits it.
        new Thread(() -> {
            Looper.prepare();
            FeedbackInfo feedbackInfo = new FeedbackInfo();
            feedbackInfo.setDescription(feedback);
            feedbackInfo.setEmail(email);
            // One timestamp names both zips of this upload, so the log and picture archives of one
            // submission share a suffix.
            String currentTime = DateUtils.getCompactTimestamp();
            List<String> imagePaths = getScreenshotPaths();
            if (!imagePaths.isEmpty()) {
                picZipPath = HomeFileUtils.getAppSavePath() + "feedbackpic_" + currentTime + ".zip";
                // The zip result is not checked: the screenshot URL is attached regardless, and
                // the file's existence and size are logged, in KB as bytes divided by 1024 (51200
                // bytes logs 50.0).
                FileZipUtils.zipBitmaps(imagePaths, picZipPath);
                File file = new File(picZipPath);
                Logger.info(TAG, "isExist:%s, size:%s KB", file.exists(), ((float)file.length()) / 1024);
                feedbackInfo.setScreenshotFileUrl(picZipPath);
            }
            attachLogFile(feedbackInfo, currentTime);
            // sendFeedback must run on this worker after Looper.prepare, because it captures
            // Looper.myLooper() so it can stop the loop later.
            sendFeedback(feedbackInfo);
            Looper.loop();
        }).start();
    }

    private void sendFeedback(final FeedbackInfo feedbackInfo) {
        // The worker's Looper, captured so the callback can end Looper.loop in uploadFeedback and
        // let the thread finish.
        final Looper workerLooper = Looper.myLooper();
        ModuleFactory.getSDKService().feedback(BaseApplication.getInstance().getToken(), feedbackInfo, new Callback<FeedbackResult>() {

            @Override
            public void handle(final FeedbackResult result) {
                Logger.error(TAG, "feedbackResult.isLogSuccess:%b", result.isLogSuccess());
                Logger.error(TAG, "feedbackResult.isScreenshotSuccess:%b", result.isScreenshotSuccess());

                // A part counts as failed only if it reports no success and also gives a reason;
                // an unsuccessful log part with a null reason is not treated as an error.
                boolean isError = (!result.isLogSuccess() && result.getLogFailedReason() != null)
                        || (!result.isScreenshotSuccess() && result.getScreenshotFailedReason() != null);
                if (isError) {
                    Logger.error(TAG, "isLogSuccess:%b,-->LogFailedReason:%s;isScreenshotSuccess:%b,-->ScreenshotFailedReason:%s",
                            result.isLogSuccess(), result.getLogFailedReason(), result.isScreenshotSuccess(),
                            result.getScreenshotFailedReason());
                    // A log failure reason equal to the string "144" gets its own message; every
                    // other failure shows the generic upload-failed text.
                    if ("144".equals(result.getLogFailedReason())) {
                        SingleToastUtils.showToast(BaseFeedbackActivity.this, R.string.error_144);
                    } else {
                        SingleToastUtils.showToast(BaseFeedbackActivity.this, R.string.feedback_upload_fail);
                    }
                    dismissWaitingScreen();
                } else {
                    SingleToastUtils.showToast(BaseFeedbackActivity.this, R.string.upload_successful);
                    dismissWaitingScreen();
                    // Only a successful upload closes the screen; after a failure the user stays
                    // on the page with the entered text.
                    finish();
                }
                deleteTempFiles();
                if (workerLooper != null) {
                    // quitSafely lets messages that are already due be handled before the loop
                    // ends.
                    workerLooper.quitSafely();
                }
            }

            @Override
            public void exception(ActionException exception) {

                Logger.error(TAG, "feedbackResult exception ErrorCode = %s,  ErrorMessage:= %s",
                        exception.getErrorCode(), exception.getErrorMessage());
                // The error code is mapped to a user-facing message. The temporary zips are then
                // deleted and the worker stopped, as on the result path.
                SingleToastUtils.showToast(BaseFeedbackActivity.this, ErrorCodeUtils.getErrorMessageByCode(exception.getErrorCode()));
                dismissWaitingScreen();
                deleteTempFiles();
                if (workerLooper != null) {
                    workerLooper.quitSafely();
                }
            }
        });
    }

}
