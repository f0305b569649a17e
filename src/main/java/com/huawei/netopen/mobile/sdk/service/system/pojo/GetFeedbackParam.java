/*
 * Paging, filter and time-order parameters for a feedback query; Lombok generates each getter and
 * setter.
 */
package com.huawei.netopen.mobile.sdk.service.system.pojo;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class GetFeedbackParam
{
    private int pageNo;

    private int pageSize;

    private FeedbackQueryType queryType;

    private FeedbackTimeOrder timeOrder;
}
