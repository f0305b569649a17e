/*
 * Wraps one gateway scenario type, which Lombok's getter reads and a hand-written setter sets.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import lombok.Getter;

public class ScenarioConfig {

    @Getter
    private ScenarioType scenarioType;

    /**
     * @param scenarioType 场景类型ScenarioType
     */
    public void setScenarioType(ScenarioType scenarioType) {
        this.scenarioType = scenarioType;
    }
}
