/*
 * Plain holder pairing a function string with a long timestamp; the no-argument constructor leaves
 * them null and 0 until the setters run, while the two-argument one sets both.
 */
package com.huawei.netopen.common.sdk.entry;

/**
 * 已使用功能实体类
 */
public class CashedFunctionEntity {
    private String function;
    private long timeStamp;

    public String getFunction() {
        return function;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setFunction(String function) {
        this.function = function;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public CashedFunctionEntity(){

    }

    public CashedFunctionEntity(String function,long timeStamp){
        this.function=function;
        this.timeStamp=timeStamp;
    }
}
