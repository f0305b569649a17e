/*
 * Holds a key exchange reply: error code, method, the device's public key and a random value, both
 * as strings, plus the serial number and MAC identifying the device.
 */
package com.huawei.sdc.bean;

public class ExchangeKeyRespBean {

  private String MAC;
  private int errorcode;
  private String method;
  /**
   * Kept as the received string; nothing here decodes it, so callers must parse it before use.
   */
  private String public_key;
  /**
   * Also a raw string, returned unchanged by getRandom.
   */
  private String random;
  private String sn;

  public int getErrorcode() {
    return errorcode;
  }

  public String getMethod() {
    return method;
  }

  public String getPublic_key() {
    return public_key;
  }

  public String getRandom() {
    return random;
  }

  public String getSn() {
    return sn;
  }

  public String getMAC() {
    return MAC;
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

  public void setPublic_key(String public_key) {
    this.public_key = public_key;
  }

  public void setRandom(String random) {
    this.random = random;
  }

  public void setSn(String sn) {
    this.sn = sn;
  }
}
