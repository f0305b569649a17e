/*
 * Reports whether mirror-mode setting is supported and which mirror modes are available.
 */
package com.huawei.sdc.common.pojo;

import java.util.List;

/*
 * Description:支持的镜像模式
 */
public class MirrorModeCapability {

    // 是否支持镜像模式设置
    private boolean support;

    /**
     * Int codes of the supported mirror modes; the list is kept even when support is false.
     */
    private List<Integer> type;

    public List<Integer> getType() {
        return type;
    }

    public boolean isSupport() {
        return support;
    }

    public void setSupport(boolean support) {
        this.support = support;
    }

    public void setType(List<Integer> type) {
        this.type = type;
    }
}
