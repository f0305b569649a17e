package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * WAN名称数量及全部列表
 * 
 */
@Getter
@Setter
public class WanNameListInfo
{
    
    /**
     * WAN名称数量
     */
    @JSONField(name = "NUM")
    private int num;
    
    /**
     * WAN名称列表
     */
    @JSONField(name = "List")
    private List<String> nameLsit;
    
}
