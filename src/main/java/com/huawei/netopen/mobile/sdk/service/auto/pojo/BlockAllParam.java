/*
 * A Serializable holder for the block-all remaining time, kept as a string exactly as supplied.
 */
package com.huawei.netopen.mobile.sdk.service.auto.pojo;

import java.io.Serializable;

/**
 * 禁止上网
 */
public class BlockAllParam implements Serializable {
    private static final long serialVersionUID = 5272812694570709496L;

    private String remainTime;

    public String getRemainTime() {
        return remainTime;
    }

    public void setRemainTime(String remainTime) {
        this.remainTime = remainTime;
    }
}
