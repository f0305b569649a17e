/*
 * Adds no members; LinkedHashMap keeps keys in the order they were put.
 */
package com.huawei.sdc.common.pojo;

import java.util.LinkedHashMap;

/*
 * Description: 裁剪区域信息。未被读取，按设备返回的键值原样保存，写回配置时不丢失
 */
public class CropRect extends LinkedHashMap<String, Object> {
    private static final long serialVersionUID = 1L;
}
