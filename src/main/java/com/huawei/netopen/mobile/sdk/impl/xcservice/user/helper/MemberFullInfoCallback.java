/*
 * Adapts a member-list callback. It takes the full member records, widens them to a plain
 * MemberInfo list, stores that list in the user cache and then hands the same list to the wrapped
 * callback; errors bypass the cache and go straight through.
 */
package com.huawei.netopen.mobile.sdk.impl.xcservice.user.helper;

import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.UserSDKCache;
import com.huawei.netopen.mobile.sdk.service.user.pojo.MemberFullInfo;
import com.huawei.netopen.mobile.sdk.service.user.pojo.MemberInfo;

import java.util.ArrayList;
import java.util.List;

import lombok.NonNull;

/**
 * Caches the received member list and forwards it to the wrapped callback.
 */
public class MemberFullInfoCallback implements Callback<List<MemberFullInfo>> {

    private final Callback<List<MemberInfo>> callback;

    private final UserSDKCache userSDKCache;

    public MemberFullInfoCallback(@NonNull final Callback<List<MemberInfo>> callback,
            @NonNull final UserSDKCache userSDKCache) {
        this.callback = callback;
        this.userSDKCache = userSDKCache;
    }


    @Override
    public void exception(ActionException e) {
        callback.exception(e);
    }

    @Override
    public void handle(@NonNull List<MemberFullInfo> value) {
        // Copying into a new ArrayList lets the List<MemberFullInfo> be used as a
        // List<MemberInfo>. The cache is set before the caller gets the same copy.
        List<MemberInfo> list = new ArrayList<>(value);
        userSDKCache.setMemberList(list);
        callback.handle(list);
    }
}
