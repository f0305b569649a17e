package com.huawei.netopen.common.sdk.common;

import com.huawei.netopen.common.sdk.common.impl.CommonSDKService;

/**
 * implementation of {@link ISDKService}
 */
public class SDKService extends CommonSDKService implements ISDKService {

}
