/*
 * Holds an activation reply: error code, method, serial number and MAC, each with a plain getter
 * and setter and no checks.
 */
package com.huawei.sdc.bean;

public class ActivateRespBean {

  private String MAC;
  /**
   * Defaults to 0 when the reply leaves it unset.
   */
  private int errorcode;
  private String method;
  private String sn;

  public int getErrorcode() {
    return errorcode;
  }

  public String getMAC() {
    return MAC;
  }

  public String getMethod() {
    return method;
  }

  public String getSn() {
    return sn;
  }

  public void setErrorcode(int errorcode) {
    this.errorcode = errorcode;
  }

  public void setMAC(String MAC) {
    this.MAC = MAC;
  }

  public void setMethod(String method) {
    this.method = method;
  }

  public void setSn(String sn) {
    this.sn = sn;
  }
}
