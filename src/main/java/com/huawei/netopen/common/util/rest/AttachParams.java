/*
 * String constants for query parameter names and their values. QUERY_TYPE and QUERY_TYPE_CLOUD
 * differ only in the case of their first letter, and online status is encoded as "1" or "0".
 */
package com.huawei.netopen.common.util.rest;

/**
 * Parameter names and values attached to queries.
 */
public final class AttachParams {
    public static final String QUERY_TYPE = "QueryType";

    public static final String QUERY_TYPE_EXAP = "EXAP";

    public static final String QUERY_TYPE_STA = "STA";

    public static final String QUERY_TYPE_ONT = "ONT";

    public static final String QUERY_TYPE_CLOUD = "queryType";

    public static final String QUERY_TYPE_ALL = "ALL";

    public static final String ONLINE = "1";

    public static final String OFFLINE = "0";

    /**
     * The private constructor keeps the class a holder of constants only.
     */
    private AttachParams() {}
}
