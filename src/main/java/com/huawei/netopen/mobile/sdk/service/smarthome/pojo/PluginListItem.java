/*
 * Describes one entry in a list of third-party application plugins: names, catalog type, install,
 * free, plugin and update status, download details and an icon. The icon exists in two forms: a
 * Bitmap that only a parcel carries, and Base64 text in pluginImg that getmImageView decodes on
 * each call. The class is both Serializable and Parcelable, and the CREATOR reads seventeen parcel
 * values in the order writeToParcel writes them. Some accessors share fields under other names:
 * setState and setInstallState both write installState, and setmTextView writes pluginName.
 */
package com.huawei.netopen.mobile.sdk.service.smarthome.pojo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.netopen.common.util.Base64Util;
import com.huawei.netopen.common.util.Logger;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;

/**
 * 第三方应用插件列表
 */
public class PluginListItem implements Serializable,Parcelable
{
    
    /**
     * Each setter call consumes the next parcel value, so this list mirrors writeToParcel line by
     * line. Booleans arrive as ints, with any nonzero value meaning true. setIsInstalled and
     * setInstallState fill two distinct fields, installStatus and installState, from two separate
     * slots.
     */
    public static final Creator<PluginListItem> CREATOR = new Creator<PluginListItem>() {
        
        @Override
        public PluginListItem createFromParcel(final Parcel in) {
            PluginListItem returnobj = new PluginListItem();
            returnobj.setCataLogType(in.readString());
            // The icon is read as a nullable parcelable, so an item without a bitmap comes back without one.
            returnobj.setAppIcon(in.readParcelable(Bitmap.class.getClassLoader()));
            returnobj.setAppName(in.readString());
            returnobj.setPluginImg(in.readString());
            returnobj.setPluginName(in.readString());
            returnobj.setSymbolicName(in.readString());
            returnobj.setNeedUpdate(in.readInt() == 0 ? false : true);
            returnobj.setNewVersion(in.readString());
            returnobj.setIsInstalled(in.readInt());
            returnobj.setInstallState(in.readInt());
            returnobj.setIsFree(in.readInt());
            returnobj.setIsPlugin(in.readInt());
            returnobj.setPluginType(in.readString());
            returnobj.setNativeType(in.readString());
            returnobj.setDownloadURL(in.readString());
            returnobj.setNativePluginDownloadFlag(in.readInt() != 0);
            returnobj.setOntPluginState(in.readString());
            return returnobj;
        }
        
        @Override
        public PluginListItem[] newArray(final int size) {
            return new PluginListItem[size];
        }
        
    };
    /**
     * Log tag using the fully qualified class name.
     */
    private static final String TAG = PluginListItem.class.getName();
    
    /**
     * Kept fixed so instances serialized earlier stay readable while the field layout is
     * compatible.
     */
    private static final long serialVersionUID = 5805574648076667828L;

    private String cataLogType;
    
    /**
     * A Bitmap is not Serializable: Java serialization leaves the icon out (pluginImg still carries the image),
     * while a parcel carries it.
     */
    private transient Bitmap appIcon;
    
    private String appName;
    
    private String pluginName;
    
    private String symbolicName;
    
    private boolean needUpdate;
    
    private String newVersion;
    
    /**
     * installStatus, read by getIsInstalled, and installState, read by getState, are separate
     * fields, each with its own slot in the parcel.
     */
    private int installStatus;

    private int installState;

    private int freeStatus;

    private int pluginStatus;

    private String pluginType;
    
    private String nativeType;
    
    private String downloadURL;
    
    private boolean nativePluginDownloadFlag;
    
    private String ontPluginState;
    
    /**
     * Base64 text of the plugin image; getmImageView decodes it on every call, and unlike appIcon
     * it is kept by Java serialization.
     */
    private String pluginImg;
    
    public Bitmap getAppIcon()
    {
        return appIcon;
    }
    
    public String getAppName()
    {
        return appName;
    }
    
    public String getCataLogType()
    {
        return cataLogType;
    }

    public String getDownloadURL()
    {
        return downloadURL;
    }

    /**
     * Reads freeStatus, the field setIsFree writes.
     */
    public int getIsFree()
    {
        return freeStatus;
    }

    public int getIsInstalled()
    {
        return installStatus;
    }

    public int getIsPlugin()
    {
        return pluginStatus;
    }

    public String getNativeType()
    {
        return nativeType;
    }

    public String getNewVersion()
    {
        return newVersion;
    }

    public String getOntPluginState()
    {
        return ontPluginState;
    }

    public String getPluginName()
    {
        return pluginName;
    }

    public String getPluginType()
    {
        return pluginType;
    }

    /**
     * Reads installState, the same field that setInstallState and setState write.
     */
    public int getState()
    {
        return installState;
    }

    public String getSymbolicName()
    {
        return symbolicName;
    }
    
    /* 根据Base64编码的图片数据获取bitmap */
    @SuppressWarnings("resource")
    public Bitmap getmImageView()
    {
        // Stays null and is returned as null when the bytes are not a decodable image, because
        // BitmapFactory.decodeStream returns null in that case.
        Bitmap bitmap = null;
        try
        {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A sample size of 2 halves both width and height, so a 200x100 image becomes a 100x50
            // bitmap with a quarter of the pixels. With RGB_565 each of those pixels takes 2 bytes
            // instead of ARGB_8888's 4, and alpha is dropped.
            options.inSampleSize = 2; /*縮小两倍*/
            /*使用RGB_565减少内存占用*/
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            /*图片不会占有内存的空间*/
            options.inPurgeable = true;
            options.inInputShareable = true;
            InputStream is = new ByteArrayInputStream(Base64Util.decode(pluginImg));
            bitmap = BitmapFactory.decodeStream(is, null, options);
            // The stream is closed after decoding. An IOException is only logged, and a bitmap
            // already decoded is still returned.
            is.close();
        }
        catch (IOException e)
        {
            Logger.error(TAG, "getImageView error");
        }
        return bitmap;
    }
    
    public boolean isNativePluginDownloadFlag()
    {
        return nativePluginDownloadFlag;
    }
    
    public boolean isNeedUpdate()
    {
        return needUpdate;
    }
    
    public void setAppIcon(final Bitmap appIcon)
    {
        this.appIcon = appIcon;
    }
    
    public void setAppName(final String appName)
    {
        this.appName = appName;
    }
    
    public void setCataLogType(final String cataLogType)
    {
        this.cataLogType = cataLogType;
    }
    
    public void setDownloadURL(final String downloadURL)
    {
        this.downloadURL = downloadURL;
    }

    public void setInstallState(final int installState)
    {
        this.installState = installState;
    }

    public void setIsFree(final int freeStatus)
    {
        this.freeStatus = freeStatus;
    }

    public void setIsInstalled(final int installStatus)
    {
        this.installStatus = installStatus;
    }

    public void setIsPlugin(final int pluginStatus)
    {
        this.pluginStatus = pluginStatus;
    }

    public void setNativePluginDownloadFlag(final boolean nativePluginDownloadFlag)
    {
        this.nativePluginDownloadFlag = nativePluginDownloadFlag;
    }

    public void setNativeType(final String nativeType)
    {
        this.nativeType = nativeType;
    }
    
    public void setNeedUpdate(final boolean needUpdate)
    {
        this.needUpdate = needUpdate;
    }
    
    /**
     * Sets the update flag and the offered version in one call; the single-argument setNeedUpdate
     * leaves newVersion unchanged.
     */
    public void setNeedUpdate(final boolean needUpdate, final String newVersion)
    {
        this.needUpdate = needUpdate;
        this.newVersion = newVersion;
    }

    public void setNewVersion(final String newVersion)
    {
        this.newVersion = newVersion;
    }
    
    public void setOntPluginState(final String ontPluginState)
    {
        this.ontPluginState = ontPluginState;
    }
    
    public void setPluginImg(final String pluginImg)
    {
        this.pluginImg = pluginImg;
    }
    
    public void setPluginName(final String pluginName)
    {
        this.pluginName = pluginName;
    }
    
    public void setPluginType(final String pluginType)
    {
        this.pluginType = pluginType;
    }

    /**
     * Same effect as setInstallState; both write installState.
     */
    public void setState(final int installState)
    {
        this.installState = installState;
    }

    public void setSymbolicName(final String symbolicName)
    {
        this.symbolicName = symbolicName;
    }
    
    /**
     * Same effect as setPluginName; both write pluginName.
     */
    public void setmTextView(final String pluginName)
    {
        this.pluginName = pluginName;
    }
    
    @Override
    public String toString()
    {
        return "";
    }
    
    /** 
     * {@inheritDoc}
     */
    @Override
    public int describeContents() {
        return 0;
    }
    
    /** 
     * {@inheritDoc}
     */
    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        // These seventeen writes in this order are the contract with the CREATOR. needUpdate and
        // nativePluginDownloadFlag go out as int 1 or 0.
        out.writeString(cataLogType);
        // appIcon may be null, e.g. for an item that carries only the Base64 image text.
        out.writeParcelable(appIcon, flags);
        out.writeString(appName);
        out.writeString(pluginImg);
        out.writeString(pluginName);
        out.writeString(symbolicName);
        out.writeInt(needUpdate ? 1 : 0);
        out.writeString(newVersion);
        out.writeInt(installStatus);
        out.writeInt(installState);
        out.writeInt(freeStatus);
        out.writeInt(pluginStatus);
        out.writeString(pluginType);
        out.writeString(nativeType);
        out.writeString(downloadURL);
        out.writeInt(nativePluginDownloadFlag ? 1 : 0);
        out.writeString(ontPluginState);
    }
}
