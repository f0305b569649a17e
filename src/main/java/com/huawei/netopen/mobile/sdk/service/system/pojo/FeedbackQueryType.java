/*
 * Filter for feedback queries, in which each constant carries the string code that getValue
 * returns.
 */
package com.huawei.netopen.mobile.sdk.service.system.pojo;

public enum FeedbackQueryType
{
    /**
     * 所有反馈
     */
    ALL("-1"),
    /**
     * 未回复反馈
     */
    UNREPLIED("0"),
    /**
     * 已回复反馈
     */
    REPLIED("1"),
    /**
     * 未解决反馈
     */
    UNSOLVED("2"),
    /**
     * 已解决反馈
     */
    SOLVED("3");

    /**
     * The codes run from "-1" for ALL through "3" for SOLVED.
     */
    private final String value;

    FeedbackQueryType(final String value)
    {
        this.value = value;
    }

    public String getValue()
    {
        return value;
    }
}
