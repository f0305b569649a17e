package com.huawei.netopen.mobile.sdk.service.controller.pojo;

/**
 * 网关EAI信息（EAIInfo）
 */
public class EaiInfo {
}
