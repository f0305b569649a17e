package com.huawei.netopen.common.util;

import com.alibaba.fastjson.JSONObject;

/**
 * IMetadata
 * 
 */
public interface IMetadata
{
    /**
     * 获取元数据
     */
    JSONObject getMetadata();
}
