/*
 * Pairs one encoding type code with the resolutions it supports; each ResolutionCapability carries
 * its own bit-rate and frame-rate options, and the list is held by reference.
 */
package com.huawei.sdc.common.pojo;

import java.util.List;

/*
 * Description:编码模式能力信息
 */
public class EncodeModeCapability {
    // 码流分辨率
    private List<ResolutionCapability> resolution;

    // 编码类型
    private int type;

    public List<ResolutionCapability> getResolution() {
        return resolution;
    }

    public int getType() {
        return type;
    }

    public void setResolution(List<ResolutionCapability> resolution) {
        this.resolution = resolution;
    }

    public void setType(int type) {
        this.type = type;
    }
}
