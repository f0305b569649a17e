package com.huawei.netopen.mobile.sdk.service.message;

/**
 * 消息服务接口
 */
public interface IMessageService extends IBaseMessageService {
}
