/*
 * Holds one selectable scenario in a list, with key, label and scenario type fixed at construction
 * and only the enabled flag mutable.
 */
package unnamed;

import com.huawei.netopen.mobile.sdk.service.controller.pojo.ScenarioType;

/**
 * 选择场景列表数据实体类
 *
 */
public class ScenarioEntry {

    private final String key;

    private final String label;

    private final ScenarioType scenarioType;

    /**
     * This is the only mutable state: setEnabled changes it after construction and isEnabled reads
     * it.
     */
    private boolean enabled;

    public ScenarioEntry(String key, String label, boolean enabled, ScenarioType scenarioType) {
        this.key = key;
        this.label = label;
        this.enabled = enabled;
        this.scenarioType = scenarioType;
    }

    public void setEnabled(boolean value) {
        enabled = value;
    }

    public ScenarioType getScenarioType() {
        return scenarioType;
    }

    public String getKey() {
        return key;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getLabel() {
        return label;
    }
}
