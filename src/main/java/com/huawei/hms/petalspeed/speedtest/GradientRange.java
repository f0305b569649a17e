/*
 * Holds one feature name with an upper and a lower limit, filled by
 * EvaluationModelParser.parseGradientRange from the "f", "up" and "low" keys of a gradient pass or
 * stop entry.
 */
package com.huawei.hms.petalspeed.speedtest;

public class GradientRange {
    public double upperLimit;

    public double lowerLimit;

    public String featureName;

    public void setLowerLimit(double lowerLimit) {
        this.lowerLimit = lowerLimit;
    }

    public double getLowerLimit() {
        return lowerLimit;
    }

    public void setUpperLimit(double upperLimit) {
        this.upperLimit = upperLimit;
    }

    public double getUpperLimit() {
        return upperLimit;
    }

    public void setFeatureName(String featureName) {
        this.featureName = featureName;
    }

    public String getFeatureName() {
        return featureName;
    }

    @Override
    public String toString() {
        // The label printed here differs from the class name; log searches must use this label.
        return "SpeedTestGradientRange{"
                + "featureName='"
                + featureName
                + '\''
                + ", upperLimit="
                + upperLimit
                + ", lowerLimit="
                + lowerLimit
                + '}';
    }
}
