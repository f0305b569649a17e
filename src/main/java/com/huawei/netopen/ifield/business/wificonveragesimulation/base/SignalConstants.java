/*
 * Holds static numeric constants; MAX_COLOR_VALUE, 255, is the largest 8-bit color channel value.
 */
package com.huawei.netopen.ifield.business.wificonveragesimulation.base;

public class SignalConstants {

    public static final int DEFAULT_DIVISIONS = 8;

    public static final float DEFAULT_SCALE = 10;

    public static final int MAX_COLOR_VALUE = 255;
}
