package com.huawei.netopen.homenetwork.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Build;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.homenetwork.common.activity.WeakHandler;
import com.huawei.netopen.homenetwork.common.view.CircleImageView;

import android.util.LruCache;

/**
 * Loads bitmaps from files or urls and keeps them in a memory cache.
 */
public final class BitmapLoader implements WeakHandler.MessageCallback {

    private static final int MSG_LOAD_IMAGE = 0;

    private static final BitmapLoader INSTANCE = new BitmapLoader();

    private static final int CACHE_BYTES_LIMIT = 32 * 1024 * 1024;

    private static final int DEFAULT_WIDTH = 480;

    private static final int DEFAULT_HEIGHT = 800;

    private final LruCache<String, Bitmap> memoryCache;

    private final int sampleScale;

    private final WeakHandler<WeakHandler.MessageCallback> handler = new WeakHandler<>(this);

    private BitmapLoader() {
        // The max heap size in bytes, capped at Integer.MAX_VALUE so the cast to int cannot overflow.
        int memoryClass = (int) Math.min(Runtime.getRuntime().maxMemory(), Integer.MAX_VALUE);
        // An eighth of the heap is allowed for cached bitmaps, measured by byte count.
        memoryCache = new BitmapLruCache(memoryClass / 8);
        // For example, a 128 MB heap gives a 16 MB cache and a factor of 2, while 256 MB or more
        // gives 1, so smaller heaps decode at lower resolution.
        sampleScale = Math.max(CACHE_BYTES_LIMIT / (memoryClass / 8), 1);
    }

    /**
     * Get single instance BitmapLoader
     */
    public static BitmapLoader getInstance() {
        return INSTANCE;
    }

    /**
     * Load bitmap with fixed size,if bitmap exists in cache,load it directly,otherwise scale the bitmap
     *
     * @param path file path
     */
    public Bitmap loadBitmap(String path) {
        return loadBitmap(path, DEFAULT_WIDTH, DEFAULT_HEIGHT);
    }

    /**
     * Scale bitmap for view size
     *
     * @param view   image view
     * @param bitmap bitmap to be scaled
     */
    public static Bitmap setScaledBitmap(ImageView view, Bitmap bitmap) {
        // Above API 19 the view does its own scaling, so the bitmap is used as is.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            view.setImageBitmap(bitmap);
            return bitmap;
        } else {
            float scale = calculateScale(bitmap.getWidth(), bitmap.getHeight(), view.getWidth(), view.getHeight());
            Matrix matrix = new Matrix();
            matrix.postScale(1 / scale, 1 / scale);
            Bitmap ret = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
            view.setImageBitmap(ret);
            return ret;
        }
    }

    /**
     * Returns the ratio of the larger side to its limit, which is at least 1; callers scale by its
     * inverse to shrink the bitmap. A square image or a zero limit gives 1.
     */
    private static float calculateScale(int w, int h, int reqWidth, int reqHeight) {
        float scale;
        if (h > w && h > reqHeight && reqHeight > 0) {
            scale = (float) h / (float) reqHeight;
        } else if (h < w && w > reqWidth && reqWidth > 0) {
            scale = (float) w / (float) reqWidth;
        } else {
            scale = 1;
        }
        return scale;
    }

    /**
     * scale bitmap to fixed size
     *
     * @param bitmap bitmap to be scaled
     * @param width  final width
     * @param height final height
     * @return scaled bitmap
     */
    private static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        float scaleWidth;
        float scaleHeight;
        float scale = calculateScale(bitmap.getWidth(), bitmap.getHeight(), width, height);
        scaleWidth = 1 / scale;
        scaleHeight = 1 / scale;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
    }

    private Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        int sampleRate = 1;
        // Integer division rounds the sample rate down; the decoder also treats inSampleSize as a
        // power of two.
        if (options.outHeight > options.outWidth && options.outHeight > reqHeight && reqHeight > 0) {
            sampleRate = options.outHeight / reqHeight;
        } else if (options.outHeight < options.outWidth && options.outWidth > reqWidth && reqWidth > 0) {
            sampleRate = options.outWidth / reqWidth;
        }
        options.inSampleSize = sampleRate * sampleScale;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * The size is part of the key, so one file loaded at different sizes is cached separately.
     */
    private static String buildCacheKey(String path, int width, int height) {
        return path + "_" + width + "_" + height;
    }

    /**
     * Load image from url into a circle image view, scaled to the view size
     *
     * @param view   image view
     * @param imgUrl image url
     */
    public void loadCircleImage(CircleImageView view, String imgUrl) {
        // The view size is read on a worker thread; before layout it is 0, which gives scale 1.
        ModuleFactory.getSDKService().getThreadUtils().execute(() -> {
            Bitmap bitmap = memoryCache.get(imgUrl);
            if (bitmap == null) {
                bitmap = UrlBitmapLoader.downloadBitmap(imgUrl);
                if (bitmap == null) {
                    return;
                }
                bitmap = scaleBitmap(bitmap, view.getWidth(), view.getHeight());
                // Cached under the bare url, unlike file bitmaps, which use the size-qualified
                // key.
                memoryCache.put(imgUrl, bitmap);
            }
            final Bitmap finBitmap = bitmap;
            // The view may only be touched on the main thread.
            view.post(() -> view.setImageBitmap(finBitmap));
        });
    }

    /**
     * Asynchronized load bitmap
     *
     * @param view   image view which will show the bitmap
     * @param path   bitmap path
     * @param width  final width
     * @param height final height
     */
    public void loadImageAsync(final ImageView view, final String path, final int width, final int height) {
        // Uses a weak handler, so the result is delivered on the handler's thread without holding
        // this loader strongly.
        ModuleFactory.getSDKService().getThreadUtils().execute(() -> {
            Bitmap b = loadBitmap(path, width, height);
            Message message = handler.obtainMessage();
            message.what = MSG_LOAD_IMAGE;
            LoadResult result = new LoadResult();
            result.setBitmap(b);
            result.setView(view);
            result.setPath(path);
            message.obj = result;
            handler.sendMessage(message);
        });
    }

    /**
     * Load bitmap with fixed size,if bitmap exists in cache,load it directly,
     * otherwise decode the bitmap from file,sample the bitmap and put it into cache
     *
     * @param path   file path
     * @param width  final width
     * @param height final height
     * @return loaded bitmap
     */
    public Bitmap loadBitmap(String path, int width, int height) {
        Bitmap bitmap;
        String key = buildCacheKey(path, width, height);
        bitmap = memoryCache.get(key);
        if (bitmap == null) {
            bitmap = decodeSampledBitmap(path, width, height);
            if (bitmap != null) {
                memoryCache.put(key, bitmap);
            }
        }
        return bitmap;
    }

    /**
     * Put bitmap into cache
     *
     * @param imgUrl cache key
     * @param bitmap Bitmap to be cached
     */
    public void putBitmap(String imgUrl, Bitmap bitmap) {
        memoryCache.put(imgUrl, bitmap);
    }

    /**
     * Get bitmap from cache
     *
     * @param imgUrl cache key
     * @return null if the key does not exist
     */
    public Bitmap getBitmap(String imgUrl) {
        return memoryCache.get(imgUrl);
    }

    /**
     * Clear bitmap cache
     */
    public void clearCache() {
        memoryCache.evictAll();
    }

    @Override
    public void onMessage(Message message) {
        if (message.what == MSG_LOAD_IMAGE) {
            LoadResult result = (LoadResult) message.obj;
            String tag = (String) result.getView().getTag();
            // The image is shown only if the view's tag still equals this path, so a recycled view
            // never shows a stale image.
            if (result.getPath().equals(tag)) {
                result.getView().setImageBitmap(result.getBitmap());
                result.getView().setVisibility(View.VISIBLE);
            }
        }
    }

    private static class BitmapLruCache extends LruCache<String, Bitmap> {

        BitmapLruCache(int maxSize) {
            super(maxSize);
        }

        @Override
        protected int sizeOf(String key, Bitmap bitmap) {
            // Sizes entries by byte count, so the cache limit is in bytes, not entries.
            return bitmap.getByteCount();
        }
    }

    private static class LoadResult {
        private String path;

        private ImageView view;

        private Bitmap bitmap;

        public String getPath() {
            return path;
        }

        public ImageView getView() {
            return view;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public void setView(ImageView view) {
            this.view = view;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }
}
