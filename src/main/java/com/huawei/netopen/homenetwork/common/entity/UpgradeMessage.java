package com.huawei.netopen.homenetwork.common.entity;

import lombok.Getter;
import lombok.Setter;

/**
 * A maintenance (upgrade plan) message as the message center shows it.
 */
@Getter
@Setter
public class UpgradeMessage {
    private String planId;

    private String content;

    private String endTime;

    /**
     * Lombok generates isRead() and setRead() for this boolean.
     */
    private boolean read;
}
