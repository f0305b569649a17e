/*
 * Groups the images in the device's external MediaStore into buckets keyed by the formatted date
 * each was added, then returns those buckets sorted by name, highest first. queryImageBuckets
 * walks the cursor once, formats each DATE_ADDED with the pattern from the PIC_DATE_FORMAT
 * property and appends the image path to that date's bucket. getImageBuckets flattens the map into
 * a list and sorts it. One row whose date fails to parse discards every bucket built so far.
 */
package com.huawei.netopen.homenetwork.common.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.huawei.netopen.homenetwork.common.entity.ImageBucket;
import com.huawei.netopen.homenetwork.common.entity.ImageItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.huawei.netopen.common.util.Logger;

public final class ImageBucketUtil {
    private static final String className = "com.huawei.netopen.homenetwork.common.utils.t";
    
    private ImageBucketUtil() {
    }
    
    private static Map<String, ImageBucket> queryImageBuckets(Context context) {
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.PICASA_ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.TITLE, MediaStore.Images.Media.SIZE, MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.MediaColumns.DATE_ADDED,};
        // Sorting newest first means images are appended to each bucket's list in descending add
        // order.
        Cursor cursor = context.getContentResolver()
            .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC");
        Map<String, ImageBucket> tempImageBuckets = new HashMap<>();
        // A null cursor yields an empty map rather than an exception.
        if (cursor == null) {
            Logger.error(className, "cursor is null");
            return tempImageBuckets;
        }
        if (cursor.moveToFirst()) {
            // Column indices are looked up once, before the loop, and reused for every row.
            int imagePathIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            int preTimeIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_ADDED);
            do {
                
                String imagePath = cursor.getString(imagePathIndex);
                String date = cursor.getString(preTimeIndex);
                String time = null;
                try {
                    // DATE_ADDED holds seconds, so it is multiplied by 1000 for Date's
                    // milliseconds; the pattern is read again for each row.
                    time = new SimpleDateFormat(PropertyUtil.readProperty(context, "PIC_DATE_FORMAT"), Locale.ENGLISH)
                        .format(new Date(Long.parseLong(date) * 1000));
                } catch (NumberFormatException e) {
                    // 日期无法解析时关闭cursor，返回空集合
                    cursor.close();
                    return new HashMap<>();
                }
                // Images whose timestamps format to the same text share one bucket, so the pattern
                // sets the grouping, for example per day or per month.
                ImageBucket imageBucket = tempImageBuckets.get(time);
                if (imageBucket == null) {
                    imageBucket = new ImageBucket();
                    tempImageBuckets.put(time, imageBucket);
                    imageBucket.setImageList(new ArrayList<ImageItem>());
                    imageBucket.setBucketName(time);
                }
                // The count is kept beside the list and grows by one for each image appended to
                // it.
                imageBucket.setCount(imageBucket.getCount() + 1);
                ImageItem imageItem = new ImageItem();
                imageItem.setImagePath(imagePath);
                imageBucket.getImageList().add(imageItem);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return tempImageBuckets;
    }
    
    public static List<ImageBucket> getImageBuckets(Context context) {
        Map<String, ImageBucket> tempImageBuckets = queryImageBuckets(context);
        
        List<ImageBucket> imageBuckets = new ArrayList<>();
        for (Map.Entry<String, ImageBucket> entry : tempImageBuckets.entrySet()) {
            imageBuckets.add(entry.getValue());
        }
        
        // Names are compared as text in descending, case-insensitive order; this matches time
        // order only when the pattern puts larger date fields first.
        Collections.sort(imageBuckets, (bucket1, bucket2) -> bucket2.getBucketName().compareToIgnoreCase(bucket1.getBucketName()));
        return imageBuckets;
    }
}
