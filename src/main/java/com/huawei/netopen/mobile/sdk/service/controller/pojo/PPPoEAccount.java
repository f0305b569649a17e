/*
 * Holds PPPoE dial settings for one WAN (its name, broadband account and password, dial mode and
 * an idle time interval) and makes them Parcelable. Strings and the int go through writeString and
 * writeInt. dialMode goes through writeValue and comes back through readValue with DialMode's
 * class loader, followed by a cast. Both directions use the same field order.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class PPPoEAccount implements Parcelable
{
  private String wanName;//wan名称
  
  private String account;//宽带账号
  
  private String password;//宽带密码
  
  private DialMode dialMode;//拨号模式
  
  /**
   * This is a plain int, so it defaults to 0 when never set.
   */
  private int idleTime;//时间间隔
  
  @Override
  public int describeContents()
  {
    return 0;
  }
  
  @Override
  public void writeToParcel(Parcel dest, int flags)
  {
    dest.writeString(this.wanName);
    dest.writeString(this.account);
    dest.writeString(this.password);
    // writeValue tags the value with its kind before the data, so a null dial mode can be written
    // and comes back as null.
    dest.writeValue(this.dialMode);
    dest.writeInt(this.idleTime);
  }
  
  public PPPoEAccount()
  {
  }
  
  public static final Parcelable.Creator<PPPoEAccount> CREATOR = new Parcelable.Creator<PPPoEAccount>()
  {
    @Override
    public PPPoEAccount createFromParcel(Parcel source)
    {
      PPPoEAccount p = new PPPoEAccount();
      p.setWanName(source.readString());
      p.setAccount(source.readString());
      p.setPassword(source.readString());
      // The class loader lets readValue rebuild the DialMode value before the cast. This read sits
      // fourth, exactly where writeToParcel wrote it.
      p.setDialMode((DialMode) source.readValue(DialMode.class.getClassLoader()));
      // Read last because it was written last. Moving it would make readInt consume bytes that
      // belong to another field.
      p.setIdleTime(source.readInt());
      return p;
    }
    
    @Override
    public PPPoEAccount[] newArray(int size)
    {
      return new PPPoEAccount[size];
    }
  };
  
  public String getAccount()
  {
    return account;
  }
  
  public DialMode getDialMode()
  {
    return dialMode;
  }
  
  public int getIdleTime()
  {
    return idleTime;
  }
  
  public String getPassword()
  {
    return password;
  }
  
  public String getWanName()
  {
    return wanName;
  }
  
  public void setAccount(String account)
  {
    this.account = account;
  }
  
  public void setDialMode(DialMode dialMode)
  {
    this.dialMode = dialMode;
  }
  
  public void setIdleTime(int idleTime)
  {
    this.idleTime = idleTime;
  }
  
  public void setPassword(String password)
  {
    this.password = password;
  }
  
  public void setWanName(String wanName)
  {
    this.wanName = wanName;
  }
  
}
