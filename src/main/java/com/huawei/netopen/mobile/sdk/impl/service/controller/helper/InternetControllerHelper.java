/*
 * Builds the request packet that sets a PPPoE dial-up account on the gateway. The header comes
 * from CmdWrapper's static ONT header, and the token is read from the injected shared preferences
 * under "local_token". The command fields are then stored as Base64-encoded JSON text under
 * "Parameter".
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller.helper;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.Base64Util;
import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.SecurityUtils;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.PPPoEAccount;
import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper;

import lombok.AllArgsConstructor;
import lombok.NonNull;

import javax.inject.Inject;

/**
 * PPPoE account packet helper
 */
@AllArgsConstructor(onConstructor = @__({@Inject}))
public class InternetControllerHelper {
    private static final String TAG = InternetControllerHelper.class.getName();

    @NonNull
    private final BaseSharedPreferences baseSharedPreferences;

    /**
     * createSetPPPoEAccountPacket
     *
     * @param pppoeAccount PPPoEAccount
     * @param password     password
     * @return JSONObject
     */
    public JSONObject createSetPPPoEAccountPacket(PPPoEAccount pppoeAccount, String password) {
        // Unlike the other helpers, the header here is not tied to a device id, so no CmdWrapper
        // instance is needed.
        JSONObject createSetPPPoEAccountPacket = CmdWrapper.jsonHeadOnt();
        JSONObject parameter = new JSONObject();
        parameter.put("Token", baseSharedPreferences.getString("local_token"));
        parameter.put("SequenceId", SecurityUtils.getSequenceId());
        parameter.put("CmdType", "SET_PPPOE_ACCOUNT");
        parameter.put("WANName", pppoeAccount.getWanName());
        parameter.put("Account", pppoeAccount.getAccount());
        // The password is taken from the separate argument, not from pppoeAccount.
        parameter.put("Password", password);
        // getDialMode() must not return null; this method catches no exception, so a null dial
        // mode makes the call fail here.
        parameter.put("DialMode", pppoeAccount.getDialMode().getName());
        parameter.put("IdleTime", pppoeAccount.getIdleTime());
        createSetPPPoEAccountPacket.put("Parameter", Base64Util.encode(parameter.toString()));
        return createSetPPPoEAccountPacket;
    }
}
