package com.huawei.netopen.homenetwork.common.enums;

/**
 * activity from active
 *
 */
public enum ActiveSkipType {
    /**
     * Create family
     */
    SETFAMILY("setFamily"),
    /**
     * Bind active
     */
    BINDACTIVE("BindActive"),
    /**
     * REGISTER_ACTIVITY
     */
    REGISTER_ACTIVITY("RegisterActivity"),

    /**
     * FromBindPhone
     */
    FROM_BIND_PHONE("fromBindPhone"),

    /**
     * getOntGatewayPwd
     */
    GET_ONT_PWD("getOntGatewayPwd"),

    /**
     * get ont password by family storage
     */
    GET_ONT_PWD_BY_FAMILYSTORAGE("getOntPwdByFamilyStorage"),

    /**
     * to bind phone
     */
    TO_BIND_PHONE("toBindPhone");


    /**
     * This is the string form matched for each skip type, and it differs in case and spelling from
     * the constant names.
     */
    private final String value;

    ActiveSkipType(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }
}
