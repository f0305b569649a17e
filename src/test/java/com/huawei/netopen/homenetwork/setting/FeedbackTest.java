/*
 * Drives the feedback screen end to end under Robolectric, using the app and the cloud object
 * inherited from AppTestBase. The first test writes a picture into the cache dir and exposes it
 * through the Phone content provider, which is registered under the MediaStore authority. The
 * screen picks that picture through PicListActivity, and the test reads the record, the email, the
 * picture upload and the log lines back from the cloud. The second test submits many times in a
 * row, and the third expects blank text and a malformed email to be refused with toasts and
 * nothing uploaded. Phone.pictures is static shared state that a test sets before the store is
 * queried.
 */
package com.huawei.netopen.homenetwork.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.homenetwork.AppTestBase;
import com.huawei.wefttr.assistant.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Feedback with a description, an email, the app log and a picture from the phone's pictures.
 */
public class FeedbackTest extends AppTestBase {
    /**
     * Login comes first so the submit can upload. The picture file and Phone.pictures are in place
     * before the provider is set up, so the picker finds the file when it queries the store.
     */
    @Test
    public void feedbackWithPictureAndLogIsUploaded() throws Exception {
        loginToCloud();
        File picture = new File(app.getCacheDir(), "DCIM/router.png");
        picture.getParentFile().mkdirs();
        // A blank 64x48 RGB image is enough to give a non-empty PNG file, and the upload check at
        // the end only needs a positive byte count.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", picture);
        Phone.pictures = new String[] {picture.getPath()};
        // Registers Phone under MediaStore.AUTHORITY so that image queries against the store reach
        // query below.
        Robolectric.setupContentProvider(Phone.class, MediaStore.AUTHORITY);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);

        FeedbackActivity feedback = open(FeedbackActivity.class, new Intent().putExtra("FromPluginUpgrade", false));
        type(feedback, R.id.et_content, "The gateway drops Wi-Fi every evening");
        // The email is entered in a dialog: clicking the row opens it, positive_btn confirms it,
        // and the confirmed address then shows in email_address.
        click(feedback, R.id.email_layout);
        type(feedback, R.id.edit_email_txt, "installer@example.com");
        click(feedback, R.id.positive_btn);
        assertEquals("installer@example.com", text(feedback, R.id.email_address));
        click(feedback, R.id.log_checkbox);
        // Item 0 of the picture grid opens the source list, and item 1 of that list, once
        // confirmed, leads on to PicListActivity.
        GridView grid = (GridView) view(feedback, R.id.img_gridview);
        grid.performItemClick(null, 0, 0);
        ListView sources = (ListView) view(feedback, R.id.lv_select_items);
        sources.performItemClick(null, 1, 1);
        click(feedback, R.id.positive_btn);

        PicListActivity pictures = next(PicListActivity.class);
        GridView photos = (GridView) view(pictures, R.id.photo_grid_view);
        // The checkbox is reached through the adapter's view for position 0, which is the only
        // picture in Phone.pictures.
        photos.getAdapter().getView(0, null, photos).findViewById(R.id.img_checkbox).performClick();
        click(pictures, R.id.btn_finish);
        // The picker's result is handed back by hand with -1, the value of Activity.RESULT_OK,
        // after which the grid is expected to hold 2 items.
        shadowOf(feedback).receiveResult(pictures.getIntent(), -1, null);
        assertEquals(2, grid.getAdapter().getCount());

        click(feedback, R.id.btn_submit);
        waitForToast("The feedback has been uploaded.");
        assertTrue(feedback.isFinishing());
        // Only one feedback has been sent in this test, so the first id is this one.
        String id = cloud.feedbackIds().iterator().next();
        JSONObject record = cloud.feedback(id);
        assertEquals("The gateway drops Wi-Fi every evening", record.getString("feedbackContent"));
        assertEquals("installer@example.com", record.getString("emailAddr"));
        Map<String, byte[]> uploads = cloud.feedbackUploads(id);
        assertTrue(uploads.get("picture").length > 0);
        assertFalse(cloud.feedbackLogLines("event=FeedbackActivity").isEmpty()); // the app's log, as it logged the screen
    }

    /**
     * times is one more than the processor count, and at least 3; for example, 8 processors give 9
     * submissions. Each round waits for its own upload before opening the next screen, so the id
     * count grows by exactly one per round.
     */
    @Test
    public void feedbackCanBeSentMoreTimesThanTheSdkHasPoolThreads() {
        loginToCloud();
        int times = Math.max(2, Runtime.getRuntime().availableProcessors()) + 1;
        for (int i = 1; i <= times; i++) {
            FeedbackActivity feedback = open(FeedbackActivity.class, new Intent().putExtra("FromPluginUpgrade", false));
            type(feedback, R.id.et_content, "Report number " + i);
            click(feedback, R.id.btn_submit);
            // sent copies i into an effectively final local, because the lambda cannot capture the
            // changing loop variable.
            int sent = i;
            waitFor("feedback " + i + " uploaded", () -> cloud.feedbackIds().size() == sent && feedback.isFinishing());
        }
    }

    /**
     * Runs without login. A description of spaces only counts as empty, and a refused email leaves
     * the address field at "" with nothing reaching the cloud.
     */
    @Test
    public void emptyDescriptionAndMalformedEmailAreRefused() {
        FeedbackActivity feedback = open(FeedbackActivity.class, new Intent().putExtra("FromPluginUpgrade", false));
        type(feedback, R.id.et_content, "   ");
        click(feedback, R.id.btn_submit);
        waitForToast("Describe the problem.");
        click(feedback, R.id.email_layout);
        type(feedback, R.id.edit_email_txt, "installer@");
        click(feedback, R.id.positive_btn);
        waitForToast("Enter a valid email address.");
        assertEquals("", text(feedback, R.id.email_address));
        assertTrue(cloud.feedbackIds().isEmpty());
    }

    /** The phone's picture store (MediaStore images) with the pictures a test puts on the phone. */
    public static class Phone extends ContentProvider {
        /**
         * Static so the test can set it before Robolectric creates the provider; while it is
         * empty, query returns a cursor with no rows.
         */
        static String[] pictures = {};

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The columns come from the caller's projection, and row.add(column, value) ignores
            // any column the projection lacks.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String path : pictures) {
                MatrixCursor.RowBuilder row = cursor.newRow();
                row.add(MediaStore.Images.Media.DATA, path);
                // DATE_ADDED is in seconds, so the file's modification time in milliseconds is
                // divided by 1000; for example, 5500 ms becomes "5".
                row.add(MediaStore.MediaColumns.DATE_ADDED, String.valueOf(new File(path).lastModified() / 1000));
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI reports image/png, matching the one kind of file the test writes.
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The store is read-only here: insert returns null, and delete and update report 0
            // rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
