/*
 * Declares an assisted-injection factory through which Dagger builds a CustomSslSocketFactory from
 * a caller-supplied socket factory and RestUtil.
 */
package com.huawei.netopen.mobile.sdk.network;

import com.huawei.netopen.common.util.RestUtil;

import javax.net.ssl.SSLSocketFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface CustomSslSocketMetaFactory {

    CustomSslSocketFactory create(SSLSocketFactory sslSocketFactory, RestUtil restUtil);

}
