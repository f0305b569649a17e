/*
 * Mutable record of one fault entry with Lombok getters and setters for all fifteen fields; the
 * acked and cleared flags are held as ints rather than booleans, and the Utc times as longs.
 */
package com.huawei.netopen.mobile.sdk.service.accessinsight.pojo;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class VipCustomerFault {
    private long clearUtc;
    private int acked;
    private String alarmName;
    private String meName;
    private long ackUtc;
    private int cleared;
    private String moi;
    private String customersDescription;
    private String additionalInformation;
    private String probableCause;
    private long occurUtc;
    private String ackUser;
    private int csn;
    private String customers;
    private String repairAction;
}
