/*
 * Decodes an image file into a Bitmap scaled down by a power of two until neither side exceeds
 * 1000 pixels, and holds one shared list of file paths with a current index. Loading makes a
 * bounds-only decode first, then opens the file a second time, reads it fully through readBytes
 * and decodes the bytes with the chosen sample size. The list and index are shared through
 * getInstance. clear sets the index back to 0 and empties whichever list is current in place, so
 * it also empties a list that was handed to setItems.
 */
package com.huawei.netopen.homenetwork.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import com.huawei.netopen.common.util.Logger;

/**
 * 保存要展示的bitmap对应文件的列表和索引
 *
 */
public final class BitmapFileList {
    private static final String TAG = "com.huawei.netopen.homenetwork.common.utils.l0";
    
    private static final int NO_VALUE = -1;
    
    private static final int MAX_DIMENSION = 1000;
    
    private static final double SCALE_BASE = 2.0D;
    
    /**
     * 从文件系统中读取bitmap时的缓冲区大小
     */
    private static final int BUFFER_SIZE = 1024;
    
    private static final BitmapFileList instance = new BitmapFileList();
    
    /**
     * 文件列表
     */
    private List<String> items = new ArrayList();
    
    /**
     * Position within items; setIndex stores any value without checking it against the list size.
     */
    private int index;
    
    private BitmapFileList() {
    }
    
    public static Bitmap loadBitmap(String path) {
        File file = new File(path);
        // Returns null without opening a stream when HomeFileUtils rejects the file.
        if (!HomeFileUtils.isFileValid(file, true)) {
            return null;
        }
        
        Bitmap bitmap = null;
        try (InputStream tempPIS = new BufferedInputStream(FileStreamUtils.openInputStream(file.getCanonicalPath()))) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // This pass fills only outWidth and outHeight, without pixel memory, and consumes the
            // stream, so the content pass must open a new one.
            BitmapFactory.decodeStream(tempPIS, null, options);
            // 找到使宽高都不超过上限的缩放倍率后解码，解码出错时继续尝试下一个倍率
            for (int i = 0; ; i++) {
                // Example: for 3000x2000, i=0 gives 3000 and i=1 gives 1500, both too wide, while
                // i=2 gives 750x500, so the sample size is 4. If the bounds decode failed, both
                // sides are -1, and -1 shifted stays -1, so i=0 is taken. A positive size shifted
                // by 31 is 0, so the loop always ends.
                if ((options.outWidth >> i <= MAX_DIMENSION) && (options.outHeight >> i <= MAX_DIMENSION)) {
                    // 第一次只decode bounds不decode content，第二次再decode content
                    try (InputStream pis = new BufferedInputStream(FileStreamUtils.openInputStream(file.getCanonicalPath()))) {
                        // 2 to the power i, matching the shift that passed the check above.
                        options.inSampleSize = (int) Math.pow(SCALE_BASE, i);
                        options.inJustDecodeBounds = false;
                        byte[] bytes = readBytes(pis);
                        if (bytes != null) {
                            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
                        }
                        else {
                            // Only reached when readBytes returned null; it decodes from the same
                            // stream instead.
                            bitmap = BitmapFactory.decodeStream(pis, null, options);
                        }
                        // May be null if BitmapFactory cannot decode the data; the loop never
                        // tries another sample size.
                        return bitmap;
                    }
                    catch (IOException e) {
                        Logger.error(TAG, "IOException:%s", e);
                        return bitmap;
                    }
                }
            }
        }
        catch (IOException e) {
            Logger.error(TAG, "IOException:%s", e);
            return bitmap;
        }
    }
    
    public static BitmapFileList getInstance() {
        return instance;
    }
    
    public List<String> getItems() {
        return items;
    }
    
    public int getIndex() {
        return index;
    }
    
    public void setItems(List<String> items) {
        this.items = items;
    }
    
    public void setIndex(int index) {
        this.index = index;
    }
    
    public void clear() {
        setIndex(0);
        getItems().clear();
    }
    
    /**
     * Reads the whole stream in 1024-byte chunks into memory and returns the bytes, or null if a
     * read fails, closing both streams in that case.
     */
    private static byte[] readBytes(InputStream is) {
        byte[] result = null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] bytes = new byte[BUFFER_SIZE];
        int len;
        try {
            while (true) {
                len = is.read(bytes);
                if (len == -1) {
                    break;
                }
                // Closing a ByteArrayOutputStream has no effect, so the write below still succeeds
                // on every pass.
                baos.close();
                baos.write(bytes, 0, len);
            }
            result = baos.toByteArray();
        }
        catch (IOException e) {
            Logger.error(TAG, "getBytes:", e);
            try {
                is.close();
                baos.close();
            }
            catch (IOException e1) {
                Logger.error(TAG, "getBytes:", e);
            }
        }
        return result;
    }
}
