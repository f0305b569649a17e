/*
 * Picture picker that shows a grid of all device images, plus a popup list of image buckets to
 * filter it, with a synthetic "all images" bucket placed first. Picking happens in
 * ImageGridAdapter; either finish button copies the adapter's selected paths into
 * PicSelectionHolder's shared list, up to five in total, sets RESULT_OK and closes. selectedCount
 * is the number already held when the screen opened, and it drives both the remaining-slot toast
 * and the counter on the finish buttons. The grid adapter is given the handler so it can ask for
 * that toast.
 */
package com.huawei.netopen.homenetwork.setting;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.homenetwork.common.entity.ImageBucket;
import com.huawei.netopen.homenetwork.common.entity.ImageItem;
import com.huawei.netopen.homenetwork.common.utils.ImageBucketUtil;
import com.huawei.netopen.homenetwork.common.utils.PicSelectionHolder;
import com.huawei.netopen.homenetwork.common.utils.SingleToastUtils;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;
import com.huawei.wefttr.assistant.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import unnamed.BucketAdapter;
import unnamed.ImageGridAdapter;

/**
 * 图片列表界面
 */
public class PicListActivity extends UIActivity {
    /**
     * Cap on the shared list as a whole, counting pictures chosen before this screen opened.
     */
    private static final int MAX_SELECT_COUNT = 5;
    /**
     * Bound to the main looper so the adapter's message is handled on the UI thread; what 0 shows
     * the remaining slots, e.g. 2 already held gives 3.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                SingleToastUtils.showToast(PicListActivity.this,
                        String.format(Locale.ROOT,getString(R.string.feedback_more_photo), MAX_SELECT_COUNT - selectedCount));
            }
        }
    };
    /**
     * Index 0 is the synthetic all-images bucket and the rest come from ImageBucketUtil, so list
     * positions match bucket indexes.
     */
    private List<ImageBucket> buckets;
    private List<ImageItem> images;
    private BucketAdapter bucketAdapter;

    private ImageGridAdapter imageAdapter;
    private View bucketView;
    private PopupWindow bucketPopupWindow;
    /**
     * Fixed at open time; it is not updated as pictures are picked here.
     */
    private int selectedCount;
    private HwButton finishButton;
    private HwButton bottomFinishButton;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_grid_new;
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        // The combined list is built from a separate bucket query, and the buckets are fetched
        // again for the popup list.
        images = getPicSource();
        ImageBucket bucket = new ImageBucket();
        bucket.setBucketName(getString(R.string.all_images));
        bucket.setImageList(images);
        bucket.setCount(images.size());
        buckets = ImageBucketUtil.getImageBuckets(BaseApplication.getInstance());
        buckets.add(0, bucket);
        initView();
        TextView picListSelect = findViewById(R.id.btn_finish_new);
        picListSelect.setClickable(true);
        picListSelect.setOnClickListener(v -> bucketViewDisplay());
        // Read after initView, which is fine because the counter listener reads this field only
        // when it fires.
        selectedCount = PicSelectionHolder.getInstance().getSelectedPaths().size();
        finishButton = findViewById(R.id.btn_finish);
        finishButton.setOnClickListener(v -> {
            // The values are copied into a new list before the loop adds to the shared list.
            Collection<String> paths = imageAdapter.getSelectedPaths().values();
            for (String path : new ArrayList<>(paths)) {
                // Checked for each path, so once the shared list reaches five the rest are
                // dropped; e.g. with 3 held and 4 picked, only 2 are added, in the map's iteration
                // order.
                if (PicSelectionHolder.getInstance().getSelectedPaths().size() < MAX_SELECT_COUNT) {
                    PicSelectionHolder.getInstance().getSelectedPaths().add(path);
                }
            }
            setResult(Activity.RESULT_OK);
            finish();
        });
    }

    @Override
    protected void setupStatusBar(int color, boolean transparent, boolean isLightMode) {
        // The passed colour and transparency are ignored; the status bar always uses the white
        // background colour and is not transparent.
        super.setupStatusBar(R.color.bg_white, false, isLightMode);
    }

    private void initView() {
        View titleContainer = findViewById(R.id.rl_head_title_container);
        ((ImageView) titleContainer.findViewById(R.id.iv_top_left)).setOnClickListener(v -> finish());
        ((TextView) titleContainer.findViewById(R.id.iv_top_title)).setText(R.string.select_pic);

        GridView gridView = findViewById(R.id.photo_grid_view);
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        imageAdapter = new ImageGridAdapter(images, handler);
        gridView.setAdapter(imageAdapter);
        // The lambda's parameter shadows the field; e.g. with 2 held at open and 1 picked now, the
        // counter reads (1/3).
        imageAdapter.setListener(selectedCount -> {
            String text = getString(R.string.finish) + "(" + selectedCount + "/" + (MAX_SELECT_COUNT - PicListActivity.this.selectedCount) + ")";
            finishButton.setText(text);
            // Also updates the popup's own finish button when it exists.
            if (bottomFinishButton != null) {
                bottomFinishButton.setText(text);
            }
        });
        // A tap only redraws the grid; this listener does not change the selection itself.
        gridView.setOnItemClickListener((parent, view, position, id) -> imageAdapter.notifyDataSetChanged());
        initPopupWindow();
    }

    /**
     * The content view is inflated first because the popup is built around it.
     */
    private void initPopupWindow() {
        bucketDisplay();
        // The popup fills the screen and is focusable, so it takes touches and can be dismissed
        // from outside.
        bucketPopupWindow = new PopupWindow(bucketView, WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT, true);
        bucketPopupWindow.setFocusable(true);
        bucketPopupWindow.setOutsideTouchable(true);
        // Applies the focus and outside-touch settings to the popup.
        bucketPopupWindow.update();
        bucketPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        bucketPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * Joins the image lists of all buckets in bucket order to form the all-images bucket.
     */
    private static List<ImageItem> getPicSource() {
        List<ImageItem> imageItems = new ArrayList<>();
        List<ImageBucket> buckets = ImageBucketUtil.getImageBuckets(BaseApplication.getInstance());
        for (ImageBucket imageBucket : buckets) {
            imageItems.addAll(imageBucket.getImageList());
        }
        return imageItems;
    }

    private void bucketDisplay() {
        bucketView = LayoutInflater.from(this).inflate(R.layout.activity_image_bucket, null);
        bottomFinishButton = bucketView.findViewById(R.id.btn_finish);
        // Same copy-up-to-five-and-finish logic as the main finish button, so picking can finish
        // from inside the popup.
        bottomFinishButton.setOnClickListener(v -> {
            Collection<String> paths = imageAdapter.getSelectedPaths().values();
            for (String path : new ArrayList<>(paths)) {
                if (PicSelectionHolder.getInstance().getSelectedPaths().size() < MAX_SELECT_COUNT) {
                    PicSelectionHolder.getInstance().getSelectedPaths().add(path);
                }
            }
            setResult(Activity.RESULT_OK);
            finish();
        });
        TextView bottomFinish = bucketView.findViewById(R.id.btn_finish_new);
        bottomFinish.setClickable(true);
        // This label only closes the popup, leaving the grid unchanged.
        bottomFinish.setOnClickListener(view -> bucketPopupWindow.dismiss());
        bucketAdapter = new BucketAdapter(buckets);
        ListView bucketList = bucketView.findViewById(R.id.ListView_image_bucket);
        bucketList.setAdapter(bucketAdapter);
        // The all-images bucket starts highlighted, matching the grid's initial contents.
        bucketAdapter.setSelectedPosition(0);
        bucketList.setOnItemClickListener((parent, view, position, id) -> {
            // Swaps the grid to the chosen bucket's images, moves the highlight, then closes the
            // popup.
            imageAdapter.setItems(buckets.get(position).getImageList());
            imageAdapter.notifyDataSetChanged();
            bucketAdapter.setSelectedPosition(position);
            bucketAdapter.notifyDataSetChanged();
            bucketPopupWindow.dismiss();
        });
    }

    /**
     * Toggles the bucket popup, creating it first if it does not exist yet.
     */
    private void bucketViewDisplay() {
        if (bucketPopupWindow == null) {
            initPopupWindow();
        }
        if (!bucketPopupWindow.isShowing()) {
            View anchor = findViewById(R.id.btn_finish_new);
            // The condition holds only above API 24; there the popup drops below the anchor, and
            // otherwise it is placed at the anchor's screen position plus its height.
            if (Build.VERSION_CODES.N < Build.VERSION.SDK_INT) {
                bucketPopupWindow.showAsDropDown(anchor);
            } else {
                int[] location = new int[2];
                anchor.getLocationOnScreen(location);
                bucketPopupWindow.showAtLocation(anchor, 0, location[0],
                        location[1] + anchor.getHeight());
            }
        } else {
            bucketPopupWindow.dismiss();
        }
    }

}
