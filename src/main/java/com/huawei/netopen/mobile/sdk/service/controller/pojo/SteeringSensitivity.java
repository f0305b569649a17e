/*
 * Holds a steering sensitivity level that defaults to LOW, with an enum mapping each level to an
 * integer from 0 to 2.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

public class SteeringSensitivity {
    private Sensitivity sensitivity = Sensitivity.LOW;

    public Sensitivity getSensitivity() {
        return sensitivity;
    }

    public void setSensitivity(Sensitivity sensitivity) {
        this.sensitivity = sensitivity;
    }

    public enum Sensitivity {
        LOW(0), MEDIUM(1), HIGH(2);

        private int value;

        private Sensitivity(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Unknown numbers fall back to LOW instead of null, so 5 or -1 both give LOW, the same as
         * the field's default.
         */
        public static Sensitivity createSensitivityByValue(int value) {
            for (Sensitivity sensitivity : Sensitivity.values()) {
                if (sensitivity.getValue() == value) {
                    return sensitivity;
                }
            }

            return LOW;
        }
    }
}
