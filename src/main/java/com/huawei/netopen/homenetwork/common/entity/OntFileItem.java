/*
 * Describes one file or folder entry and carries it between Android components as a Parcelable.
 * The entry holds ids, paths, names, times and an optional raw image byte array. writeToParcel
 * writes the fields in a fixed order, and CREATOR.createFromParcel fills a new item by reading
 * them back in the same order, so both lists must change together. The image bytes are copied on
 * the way in through setBitmap and on the way out through getBitmap, so the stored array is not
 * one a caller holds.
 */
package com.huawei.netopen.homenetwork.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public class OntFileItem implements Parcelable {
    public static final Parcelable.Creator<OntFileItem> CREATOR = new Parcelable.Creator<OntFileItem>() {
        // Builds the item with the implicit no-argument constructor and assigns private fields
        // directly, which the anonymous class may do because it is nested in OntFileItem.
        @Override
        public OntFileItem createFromParcel(Parcel source) {
            OntFileItem item = new OntFileItem();
            item.id = source.readString();
            item.imgId = source.readInt();
            item.info = source.readString();
            item.createTime = source.readString();
            item.folderId = source.readString();
            item.fileId = source.readString();
            item.parentFolderId = source.readString();
            item.filePath = source.readString();
            item.folderPath = source.readString();
            item.fileName = source.readString();
            item.folderName = source.readString();
            item.fileSize = source.readString();
            item.newestTime = source.readString();
            item.edition = source.readLong();
            item.select = source.readString();
            item.imgUrl = source.readString();
            // The image is stored as a length prefix followed by the array, and a count of zero or
            // less means no image. Example: a 3-byte image yields count 3, a new byte[3] is
            // allocated, and readByteArray fills it, since that call expects a destination whose
            // length matches the length it recorded.
            int count = source.readInt();
            if (count > 0) {
                item.bitmap = new byte[count];
                source.readByteArray(item.bitmap);
            } else {
                // An image written as an empty array comes back as null, not as an empty array.
                item.bitmap = null;
            }
            return item;
        }

        @Override
        public OntFileItem[] newArray(int size) {
            return new OntFileItem[size];
        }
    };

    private String id;

    private int imgId;

    private String info;

    private String createTime;

    private String folderId;

    private String fileId;

    private String parentFolderId;

    private String filePath;

    private String folderPath;

    private String fileName;

    private String folderName;

    private String fileSize;

    private String newestTime;

    private String select;

    /**
     * The only long field; it is written with writeLong and read with readLong at the same
     * position in the sequence.
     */
    private long edition;

    private String imgUrl;

    private byte[] bitmap;

    /**
     * Returns the same CREATOR instance held in the static field.
     */
    public static Parcelable.Creator<OntFileItem> getCreator() {
        return CREATOR;
    }

    public byte[] getBitmap() {
        // Hands out a copy so callers cannot modify the stored bytes; null stays null.
        return bitmap != null ? bitmap.clone() : null;
    }

    public String getCreatetime() {
        return createTime;
    }

    public long getEdition() {
        return edition;
    }

    public String getFileId() {
        return fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileSize() {
        return fileSize;
    }

    public String getFolderId() {
        return folderId;
    }

    public String getFolderName() {
        return folderName;
    }

    public String getFolderPath() {
        return folderPath;
    }

    public String getId() {
        return id;
    }

    public int getImgId() {
        return imgId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getInfo() {
        return info;
    }

    public String getNewestTime() {
        return newestTime;
    }

    public String getParentFolderId() {
        return parentFolderId;
    }

    public String getSelect() {
        return select;
    }

    public void setBitmap(byte[] bitmap) {
        // The argument must not be null, because clone is called on it directly; the copy keeps
        // later changes to the caller's array out of this item.
        this.bitmap = bitmap.clone();
    }

    public void setCreatetime(String createtime) {
        this.createTime = createtime;
    }

    public void setEdition(long edition) {
        this.edition = edition;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public void setFolderId(String folderId) {
        this.folderId = folderId;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public void setFolderPath(String folderPath) {
        this.folderPath = folderPath;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setNewestTime(String newestTime) {
        this.newestTime = newestTime;
    }

    public void setParentFolderId(String parentFolderId) {
        this.parentFolderId = parentFolderId;
    }

    public void setSelect(String select) {
        this.select = select;
    }

    @Override
    public String toString() {
        // Includes the full image bytes through Arrays.toString, which prints null when there is
        // no image, so the string grows with the image size.
        return "OntFileItem [id=" + id + ", imgId=" + imgId + ", info=" + info + ", createtime=" + createTime
                + ", folderId=" + folderId + ", fileId=" + fileId + ", parentFolderId=" + parentFolderId
                + ", filepath=" + filePath + ", folderpath=" + folderPath + ", fileName=" + fileName + ", folderName="
                + folderName + ", fileSize=" + fileSize + ", newesttime=" + newestTime + ", edition=" + edition
                + ", select=" + select + ", imgUrl=" + imgUrl + ", bitmap=" + Arrays.toString(bitmap) + "]";
    }

    @Override
    public int describeContents() {
        // Zero means the parcelled form contains no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(imgId);
        dest.writeString(info);
        dest.writeString(createTime);
        dest.writeString(folderId);
        dest.writeString(fileId);
        dest.writeString(parentFolderId);
        dest.writeString(filePath);
        dest.writeString(folderPath);
        dest.writeString(fileName);
        dest.writeString(folderName);
        dest.writeString(fileSize);
        dest.writeString(newestTime);
        dest.writeLong(edition);
        dest.writeString(select);
        dest.writeString(imgUrl);

        // A null image is written as length 0 with no array after it, which matches the count
        // check in createFromParcel; an empty array takes the same path.
        int bitmapLength = bitmap == null ? 0 : bitmap.length;
        dest.writeInt(bitmapLength);
        if (bitmapLength > 0) {
            dest.writeByteArray(bitmap);
        }
    }
}
