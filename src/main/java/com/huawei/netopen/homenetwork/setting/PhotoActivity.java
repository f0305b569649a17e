/*
 * Full-screen pager that previews pictures and lets the user drop some before confirming.
 * onCreateContent loads paths either from the app's "image" folder (feedback mode) or from
 * PicSelectionHolder, decodes each one to a Bitmap, builds one ImageView per bitmap, and hands
 * those views to PhotoPagerAdapter. picPaths, bitmaps and pageViews are parallel lists indexed by
 * currentIndex, which the page listener keeps in step with the visible page. A deletion only
 * records the file name, and files are removed and the shared selection rewritten when enter is
 * pressed; cancel leaves the shared selection untouched.
 */
package com.huawei.netopen.homenetwork.setting;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.utils.HomeFileUtils;
import com.huawei.netopen.homenetwork.common.utils.PicSelectionHolder;
import com.huawei.wefttr.assistant.R;

import java.util.ArrayList;
import java.util.List;

public class PhotoActivity extends UIActivity {
    /**
     * Same order as bitmaps and pageViews; a delete removes the same index from all three.
     */
    private final List<String> picPaths = new ArrayList<>();
    /**
     * Bare file names (no directory, no extension) of pictures dropped here; their files are
     * deleted only on confirm.
     */
    private final List<String> deletedNames = new ArrayList<>();
    /**
     * Written back to the holder on confirm; it starts from the folder size or the holder's count
     * and drops by one per delete.
     */
    private int totalCount;
    private List<View> pageViews;
    private PhotoPagerAdapter pagerAdapter;
    private ViewPager viewPager;
    /**
     * Index of the shown page, used to pick which entry of the parallel lists a delete removes.
     */
    private int currentIndex;
    private List<Bitmap> bitmaps = new ArrayList<>();
    private static final int dimBackgroundColor = 0x70000000;
    private static final int blackColor = 0xFF000000;

    /**
     * Appends one full-size ImageView on a black background per bitmap, so view index i shows
     * bitmap i.
     */
    private void imageDisplay() {
        if (pageViews == null) {
            pageViews = new ArrayList<>();
        }
        for (Bitmap bitmap : bitmaps) {
            ImageView view = new ImageView(this);
            view.setBackgroundColor(blackColor);
            view.setImageBitmap(bitmap);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            pageViews.add(view);
        }
    }

    private void initView() {
        findViewById(R.id.photo_btn_cancel).setOnClickListener(v -> finish());
        findViewById(R.id.photo_bt_del).setOnClickListener(v -> {
            // Deleting the last remaining picture ends the preview at once, clearing the whole
            // shared selection and the screenshot folder instead of waiting for confirm.
            if (pageViews.size() == 1) {
                PicSelectionHolder.getInstance().getSelectedPaths().clear();
                PicSelectionHolder.getInstance().setTotalCount(0);
                HomeFileUtils.clearScreenshots();
                finish();
            } else {
                // Takes the text between the last slash and the last dot, e.g. "/pics/shot_1.JPEG"
                // gives "shot_1".
                String name = picPaths.get(currentIndex)
                        .substring(picPaths.get(currentIndex).lastIndexOf("/") + 1, picPaths.get(currentIndex).lastIndexOf("."));
                bitmaps.remove(currentIndex);
                picPaths.remove(currentIndex);
                deletedNames.add(name);
                totalCount--;
                // Detaching every page and then notifying the adapter makes the pager rebuild its
                // pages from the shortened list.
                viewPager.removeAllViews();
                pageViews.remove(currentIndex);
                // pageViews is already the adapter's list, but setViews is still needed to refresh
                // the cached count.
                pagerAdapter.setViews(pageViews);
                pagerAdapter.notifyDataSetChanged();
            }
        });

        findViewById(R.id.photo_bt_enter).setOnClickListener(v -> {
            // The holder takes this activity's own list of remaining paths and the reduced count.
            PicSelectionHolder.getInstance().setSelectedPaths(picPaths);
            PicSelectionHolder.getInstance().setTotalCount(totalCount);
            for (String name : deletedNames) {
                // Each path is rebuilt as screenshot folder + name + ".JPEG", so only files
                // matching that folder and extension are removed.
                HomeFileUtils.deleteFile(HomeFileUtils.getScreenshotPath() + name + ".JPEG");
            }
            finish();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the bitmap references when the screen is destroyed so the decoded images can be
        // reclaimed.
        if (bitmaps != null) {
            bitmaps.clear();
            bitmaps = null;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo;
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        ((RelativeLayout) findViewById(R.id.photo_relativeLayout)).setBackgroundColor(dimBackgroundColor);
        Intent intent = getIntent();
        int originPos = intent.getIntExtra("PIC_TYPE", 0);
        // Feedback mode lists every file in the "image" folder under the app save path and counts
        // them; otherwise the count comes from the holder and may differ from the number of paths.
        if (originPos == QuestionDetailActivity.PIC_TYPE_FEEDBACK) {
            ArrayList<String> picturesPath =
                    (ArrayList<String>) HomeFileUtils.listFilePaths(HomeFileUtils.getAppSavePath() + "image");
            picPaths.addAll(picturesPath);
            for (String path : picturesPath) {
                bitmaps.add(PicSelectionHolder.decodeBitmap(path));
            }
            totalCount = picturesPath.size();
        } else {
            for (int i = 0; i < PicSelectionHolder.getInstance().getSelectedPaths().size(); i++) {
                bitmaps.add(PicSelectionHolder.decodeBitmap(PicSelectionHolder.getInstance().getSelectedPaths().get(i)));
            }
            picPaths.addAll(PicSelectionHolder.getInstance().getSelectedPaths());
            totalCount = PicSelectionHolder.getInstance().getTotalCount();
        }

        initView();
        imageDisplay();

        viewPager = findViewById(R.id.viewpager);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
            }
        });
        pagerAdapter = new PhotoPagerAdapter(pageViews);
        pagerAdapter.setOnPhotoClickListener(this::finish);
        viewPager.setAdapter(pagerAdapter);
        // The "ID" extra picks the starting page, defaulting to the first.
        viewPager.setCurrentItem(intent.getIntExtra("ID", 0));
    }

    /**
     * Serves the prepared views as pages; the count is cached, so setViews must be called whenever
     * the list changes.
     */
    private static class PhotoPagerAdapter extends PagerAdapter {
        private int count;
        private OnPhotoClickListener listener;
        private List<View> views;

        PhotoPagerAdapter(List<View> views) {
            this.views = views;
            this.count = views == null ? 0 : views.size();
        }

        void setOnPhotoClickListener(OnPhotoClickListener listener) {
            this.listener = listener;
        }

        void setViews(List<View> views) {
            this.views = views;
            this.count = views == null ? 0 : views.size();
        }


        @Override
        public void destroyItem(@NonNull ViewGroup container, int position,
                @NonNull Object object) {
            // Positions are reduced modulo the cached count before indexing the view list.
            container.removeView(views.get(position % count));
        }


        @Override
        @NonNull
        public Object instantiateItem(@NonNull ViewGroup container,
                int position) {
            View view = views.get(position % count);
            // The page object is the view itself, and tapping any page calls the click listener,
            // which here closes the screen.
            container.addView(view, 0);
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onPhotoClick();
                }
            });
            return view;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Matches because instantiateItem returns the view itself as the page key.
            return view.equals(object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Reporting every page as gone forces all pages to be re-created on
            // notifyDataSetChanged, so pictures after a deleted one shift into place.
            return POSITION_NONE;
        }


        @Override
        public int getCount() {
            return count;
        }

        public interface OnPhotoClickListener {
            void onPhotoClick();
        }
    }
}
