package com.huawei.netopen.mobile.sdk.network.http;

import com.huawei.netopen.mobile.sdk.network.Request;

import unnamed.FactoryAnnotation;

@FactoryAnnotation
public interface RequestAdapterFactory {
    RequestAdapter create(Request request);
}
