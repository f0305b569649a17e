package com.huawei.netopen.homenetwork.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures chosen for a feedback, shared by the feedback form, the picture picker and the
 * preview screen.
 */
public final class PicSelectionHolder {
    /**
     * Longest side, in pixels, of a decoded preview.
     */
    private static final int MAX_PREVIEW_SIDE = 1024;

    /**
     * One instance per process, so the selection survives between screens until clear is called.
     */
    private static final PicSelectionHolder INSTANCE = new PicSelectionHolder();

    private List<String> selectedPaths = new ArrayList<>();

    private int totalCount;

    private PicSelectionHolder() {
    }

    public static PicSelectionHolder getInstance() {
        return INSTANCE;
    }

    /**
     * Returns the live list, so changes made by callers change the shared selection.
     */
    public List<String> getSelectedPaths() {
        return selectedPaths;
    }

    public void setSelectedPaths(List<String> selectedPaths) {
        // Null becomes an empty list, so clear and callers never meet null; any other list is
        // stored as given.
        this.selectedPaths = selectedPaths == null ? new ArrayList<>() : selectedPaths;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void clear() {
        selectedPaths.clear();
        // totalCount is kept separately from the list size, so both must be reset together.
        totalCount = 0;
    }

    /**
     * Decodes the picture scaled down by powers of two to at most MAX_PREVIEW_SIDE; null when the
     * file cannot be decoded.
     */
    public static Bitmap decodeBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // This bounds-only pass fills outWidth and outHeight without allocating pixels.
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // The sample size doubles until the longer side fits: 4000x3000 gives 4, for about
        // 1000x750.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_PREVIEW_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }
}
