/*
 * A Serializable bundle of settings: per-class ClassCfg entries, a TimeDurationCfg, a list of
 * TimePeriodCfg schedules and a UrlCfg. Nothing here checks for null, so each part may be absent.
 * Getters hand back the stored references, so a change made to a returned list shows up in this
 * object.
 */
package com.huawei.netopen.mobile.sdk.service.auto.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * 限制上网
 */
public class DefaultParam implements Serializable {
    private static final long serialVersionUID = -8223925787654044820L;

    private List<ClassCfg> classCfg;

    private TimeDurationCfg timeDurationCfg;

    private List<TimePeriodCfg> timePeriodCfg;

    private UrlCfg urlCfg;

    public List<ClassCfg> getClassCfg() {
        return classCfg;
    }

    public TimeDurationCfg getTimeDurationCfg() {
        return timeDurationCfg;
    }

    public List<TimePeriodCfg> getTimePeriodCfg() {
        return timePeriodCfg;
    }

    public UrlCfg getUrlCfg() {
        return urlCfg;
    }

    public void setClassCfg(List<ClassCfg> classCfg) {
        this.classCfg = classCfg;
    }

    public void setTimeDurationCfg(TimeDurationCfg timeDurationCfg) {
        this.timeDurationCfg = timeDurationCfg;
    }

    public void setTimePeriodCfg(List<TimePeriodCfg> timePeriodCfg) {
        this.timePeriodCfg = timePeriodCfg;
    }

    public void setUrlCfg(UrlCfg urlCfg) {
        this.urlCfg = urlCfg;
    }
}
