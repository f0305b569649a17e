/*
 * Resolves an account name to its account id using a member list, then sends a set-comment request
 * for that id through the gateway delegate, passing the original result callback on. A list error,
 * or an account with no usable match, ends the flow with an exception on that callback, and no
 * request is sent.
 */
package com.huawei.netopen.mobile.sdk.impl.xcservice.user.helper;

import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.impl.xcservice.user.UserGatewayDelegate;
import com.huawei.netopen.mobile.sdk.service.user.pojo.MemberFullInfo;
import com.huawei.netopen.mobile.sdk.service.user.pojo.MemberInfo;
import com.huawei.netopen.mobile.sdk.service.user.pojo.SetUserCommentResult;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Looks up the account id of the given account in the member list and sets its comment.
 */
public class QueryUserInfoListCallback implements Callback<List<MemberFullInfo>> {
    private final Callback<SetUserCommentResult> callback;

    private final String account;

    private final String comment;

    private final String deviceId;

    private final UserGatewayDelegate userGatewayDelegate;

    public QueryUserInfoListCallback(final String deviceId, final String account,
            final Callback<SetUserCommentResult> callback, final String comment,
            final UserGatewayDelegate userGatewayDelegate) {
        this.account = account;
        this.callback = callback;
        this.comment = comment;
        this.deviceId = deviceId;
        this.userGatewayDelegate = userGatewayDelegate;
    }

    @Override
    public void exception(ActionException e) {
        callback.exception(e);
    }

    @Override
    public void handle(List<MemberFullInfo> value) {
        String accountId = "";
        // Scans in list order and keeps the first member whose user account equals the given one;
        // later duplicates are ignored.
        for (MemberInfo user : value) {
            if (account.equals(user.getUserAccount())) {
                accountId = user.getAccountId();
                break;
            }
        }
        // Covers both no match and a match whose account id is null or empty; either way the
        // caller gets an ActionException with code 082.
        if (StringUtils.isEmpty(accountId)) {
            callback.exception(new ActionException("082"));
            return;
        }
        // A null comment is sent as an empty string.
        String commentToSend = StringUtils.isNotEmpty(comment) ? comment : "";
        this.userGatewayDelegate.sendSetUserCommentRequest(this.deviceId, accountId, commentToSend, callback);
    }
}
