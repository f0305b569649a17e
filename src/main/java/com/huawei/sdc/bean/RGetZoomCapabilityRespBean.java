/*
 * Holds the lens capability reply as two nested levels: a list of IspAbility, one per lens, each
 * with its own list of PtzInfo flags. Both nested types are inner, not static, classes, so every
 * instance of them belongs to an enclosing reply object.
 */
package com.huawei.sdc.bean;

import java.util.List;

/**
 * ISP capability reply: per lens its uuid and whether manual zoom, manual focus and one-push
 * focus are supported (1 = supported).
 */
public class RGetZoomCapabilityRespBean {
    /**
     * Null until setIspAbility is called, so a reader has to check it before iterating.
     */
    private List<IspAbility> ispAbility;

    public List<IspAbility> getIspAbility() {
        return ispAbility;
    }

    public void setIspAbility(List<IspAbility> ispAbility) {
        this.ispAbility = ispAbility;
    }

    public class IspAbility {
        private String UUID;
        private List<PtzInfo> ptzInfos;

        public String getUUID() {
            return UUID;
        }

        public void setUUID(String UUID) {
            this.UUID = UUID;
        }

        public List<PtzInfo> getPtzInfos() {
            return ptzInfos;
        }

        public void setPtzInfos(List<PtzInfo> ptzInfos) {
            this.ptzInfos = ptzInfos;
        }
    }

    /**
     * The flags are ints, not booleans, so a check compares with 1 rather than testing for
     * non-zero.
     */
    public class PtzInfo {
        private int manualZoom;
        private int manualFocus;
        private int onePushFocus;

        public int getManualZoom() {
            return manualZoom;
        }

        public void setManualZoom(int manualZoom) {
            this.manualZoom = manualZoom;
        }

        public int getManualFocus() {
            return manualFocus;
        }

        public void setManualFocus(int manualFocus) {
            this.manualFocus = manualFocus;
        }

        public int getOnePushFocus() {
            return onePushFocus;
        }

        public void setOnePushFocus(int onePushFocus) {
            this.onePushFocus = onePushFocus;
        }
    }
}
