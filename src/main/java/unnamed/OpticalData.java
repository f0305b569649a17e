/*
 * Plain holder with no logic. The counts are set apart from the lists, so nothing here keeps
 * normalCount and abnormalCount equal to the list sizes, and whoever fills it must set both. Both
 * lists start empty rather than null, but their setters accept any value, null included.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Result of one link quality collection: the gateway's optical info and the APs split into normal
 * and abnormal lists, with the totals shown on the two tabs.
 */
public class OpticalData {
    private OpticalInfo ontInfo;

    /**
     * Set independently of ontInfo; nothing here derives it from the readings.
     */
    private boolean ontAbnormal;

    private int ponCount;

    private int normalCount;

    private int abnormalCount;

    /**
     * Reading this before setNormalList gives an empty list, not null. The getter returns the live
     * list, so callers' changes show here.
     */
    private List<ApQualityItem> normalList = new ArrayList<>();

    private List<ApQualityItem> abnormalList = new ArrayList<>();

    public OpticalInfo getOntInfo() {
        return ontInfo;
    }

    public void setOntInfo(OpticalInfo ontInfo) {
        this.ontInfo = ontInfo;
    }

    public boolean isOntAbnormal() {
        return ontAbnormal;
    }

    public void setOntAbnormal(boolean ontAbnormal) {
        this.ontAbnormal = ontAbnormal;
    }

    public int getPonCount() {
        return ponCount;
    }

    public void setPonCount(int ponCount) {
        this.ponCount = ponCount;
    }

    public int getNormalCount() {
        return normalCount;
    }

    public void setNormalCount(int normalCount) {
        this.normalCount = normalCount;
    }

    public int getAbnormalCount() {
        return abnormalCount;
    }

    public void setAbnormalCount(int abnormalCount) {
        this.abnormalCount = abnormalCount;
    }

    public List<ApQualityItem> getNormalList() {
        return normalList;
    }

    public void setNormalList(List<ApQualityItem> normalList) {
        this.normalList = normalList;
    }

    public List<ApQualityItem> getAbnormalList() {
        return abnormalList;
    }

    public void setAbnormalList(List<ApQualityItem> abnormalList) {
        this.abnormalList = abnormalList;
    }
}
