/*
 * Dagger assisted factory that builds a JsBridgeDelegateService for a chosen request type.
 */
package com.huawei.netopen.common.webviewbridge;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface JsBridgeDelegateServiceFactory {
    JsBridgeDelegateService create(JsBridgeDelegate.RequstType requstType);
}
