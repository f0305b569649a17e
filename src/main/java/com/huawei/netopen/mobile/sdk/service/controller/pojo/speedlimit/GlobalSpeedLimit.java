/*
 * Holds a global on/off flag with upload and download limits; Lombok names the flag getter
 * isGlobalLimit.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo.speedlimit;

import lombok.Data;

@Data
public class GlobalSpeedLimit {
  /**是否开启全局限速*/
  private boolean globalLimit;
  /**上传全局限速*/
  private int uploadLimit;
  /**下载全局限速*/
  private int downloadLimit;

}
