/*
 * Computes the feature values for one evaluation from raw samples and window values. The
 * constructor stores its inputs and then runs loadEvaluationData, which turns each name in
 * featureNames into a number and stores it by position for getFeatureValue. That number is taken
 * from the EvaluationState cache when the name is already there, or else computed by
 * computeFeatureValue and cached. The feature name encodes what to compute: a log-normalized
 * sample, a relative difference of two samples, a statistic over a slice of window values, or a
 * peak-hour flag.
 */
package com.huawei.hms.petalspeed.speedtest;

import com.huawei.hms.petalspeed.speedtest.common.log.LogManager;
import com.huawei.hms.petalspeed.speedtest.common.utils.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpeedFeatureRecord {
    /**
     * Returned when a name has an accepted shape but points outside the recorded samples or names
     * an unknown statistic.
     */
    public static final double MISSING_VALUE = -1;

    public static final String TAG = "EvaluationRecord";

    public final List<String> featureNames;

    public final List<Float> sampleValues;

    public final List<Float> windowValues;

    public final double lowerBound;

    public final double upperBound;

    public Map<Integer, Double> featureValues = new HashMap<>();

    public List<Integer> peakHours;

    /**
     * Fields are assigned before loadEvaluationData runs because feature computation reads the
     * samples, the bounds and the peak hours.
     */
    public SpeedFeatureRecord(
            List<String> featureNames,
            List<Float> sampleValues,
            List<Float> windowValues,
            double lowerBound,
            double upperBound,
            List<Integer> peakHours) {
        this.featureNames = featureNames;
        this.sampleValues = sampleValues;
        this.windowValues = windowValues;
        this.upperBound = upperBound;
        this.lowerBound = lowerBound;
        this.peakHours = peakHours;
        loadEvaluationData();
    }

    /**
     * The index is the feature's position in featureNames; an index that was never loaded gives a
     * null that fails when unboxed to double.
     */
    public double getFeatureValue(int index) {
        return featureValues.get(index);
    }

    /**
     * Works on an array copy of sampleValues. Any name shape other than three parts, six parts or
     * "is_peak" throws IllegalStateException, and an accepted shape whose positions or statistic
     * do not match the data falls through to MISSING_VALUE.
     */
    public double computeFeatureValue(String featureName) {
        int recordSize = sampleValues.size();
        Float[] evalRecord = new Float[recordSize];
        sampleValues.toArray(evalRecord);
        // Accepted names have three parts, such as "dl_x_5" or "dif_0.5_2", or six parts for
        // window statistics; the "is_peak" name has two parts and is accepted separately.
        String[] featureArray = featureName.split(EvaluationModelConstants.UNDERSCORE);
        if ((featureArray.length == 3 || featureArray.length == 6)) {
            if (featureArray.length == 3) {
                if ((EvaluationModelConstants.DOWNLOAD.equals(featureArray[0]) || EvaluationModelConstants.UPLOAD.equals(
                        featureArray[0]))) {
                    // For example "dl_x_5" reads the sample at position 5 and returns its
                    // log-normalized value when at least six samples exist.
                    int num = StringUtil.stringToInteger(featureArray[2], -1);
                    if (recordSize > num) {
                        return logNormalize(evalRecord[num]);
                    }
                } else if (EvaluationModelConstants.DIF.equals(featureArray[0])) {
                    float per = StringUtil.stringToFloat(featureArray[1], -1);
                    int index = StringUtil.stringToInteger(featureArray[2], -1);
                    if (index <= 0 || per <= 0) {
                        throw new IllegalStateException("featureName string format error: " + featureName);
                    }
                    // Both sample positions are derived from the 1-based index and the fraction in the name.
                    int previousPoint = (index - 1) * 10;
                    int currentPoint = previousPoint + (int) (per * 20.0F);

                    if (previousPoint >= 0
                            && currentPoint >= 0
                            && previousPoint < sampleValues.size()
                            && currentPoint < sampleValues.size()) {
                        return relativeDiff(evalRecord[currentPoint], evalRecord[previousPoint]);
                    }
                }
            }
        } else if (!EvaluationModelConstants.IS_PEAK.equals(featureName)) {
            throw new IllegalStateException("featureName string format error: " + featureName);
        }

        // Parts 3 and 5 give the end position and the window length: "a_b_c_9_mean_3" gives index
        // 6, so the window values at positions 7, 8 and 9 are collected. A length larger than end
        // + 1 returns 0 before anything is read.
        if (featureArray.length == 6) {
            int index =
                    StringUtil.stringToInteger(featureArray[3], 0)
                            - StringUtil.stringToInteger(featureArray[5], 0);
            if (index < -1) {
                return 0;
            }
            List<Float> list = new ArrayList<>();
            for (int search = index + 1; search
                    < StringUtil.stringToInteger(featureArray[3], 0) + 1; search++) {
                list.add(windowValues.get(search));
            }
            if (featureArray[4].equals(EvaluationModelConstants.MEAN)) {
                return computeMean(list);
            }
            if (featureArray[4].equals(EvaluationModelConstants.MEDIAN)) {
                return computeMedian(list);
            }
            if (featureArray[4].equals(EvaluationModelConstants.STD)) {
                return computeStdDev(list);
            }
            if (featureArray[4].equals(EvaluationModelConstants.MAX)) {
                return computeMax(list);
            }
            if (featureArray[4].equals(EvaluationModelConstants.MIN)) {
                return computeMin(list);
            }
        }
        if (EvaluationModelConstants.IS_PEAK.equals(featureName)) {
            // A current hour found in peakHours yields 0.0 and any other hour yields 1.0.
            return isPeakHour() ? 0.0 : 1.0;
        }
        return MISSING_VALUE;
    }

    /**
     * Does nothing when featureNames is null or empty, leaving featureValues empty. A cached entry
     * is used as it is, without recomputing it from this record's own samples.
     */
    private void loadEvaluationData() {
        Map<String, Double> evalCache = EvaluationState.getInstance().getCache();
        if (featureNames != null && featureNames.size() > 0) {
            for (int index = 0; index < featureNames.size(); index++) {
                final String curFeatureName = featureNames.get(index);
                double featureValue;
                if (evalCache.containsKey(curFeatureName)) {
                    featureValue = evalCache.get(curFeatureName);
                } else {
                    featureValue = computeFeatureValue(curFeatureName);
                    evalCache.put(curFeatureName, featureValue);
                }
                LogManager.d(TAG, "loadEvaluationData featureName :" + curFeatureName);
                LogManager.d(TAG, "loadEvaluationData featureValue :" + featureValue);
                featureValues.put(index, featureValue);
            }
        }
    }

    private double normalize(double mValue) {
        return SpeedUtil.divideWithScale((mValue - lowerBound), (upperBound - lowerBound), 4);
    }

    /**
     * Takes ln(1 + v) and then scales it as (x - lowerBound) / (upperBound - lowerBound) at scale
     * 4: with bounds 0 and 2, a value of e - 1 gives ln(e) = 1 and then 0.5.
     */
    private double logNormalize(double mValue) {
        return normalize(Math.log(1 + mValue));
    }

    /**
     * Change relative to the newer value: numerator 120 and denominator 100 give 20 / 120, about
     * 0.1667.
     */
    private double relativeDiff(double numerator, double denominator) {
        return SpeedUtil.divideWithScale(
                (numerator - denominator), numerator, 4);
    }

    /**
     * An empty slice returns 0.0 without normalizing; otherwise the average is log-normalized.
     */
    private double computeMean(List<Float> mList) {
        if (mList.size() == 0) {
            return 0.0;
        }
        float sum = 0;
        for (Float num : mList) {
            sum += num;
        }
        return logNormalize(SpeedUtil.divideWithScale(sum, mList.size(), 4));
    }

    /**
     * Sorts the slice in place and averages the two middle values for an even count: [1, 4, 2, 8]
     * sorts to [1, 2, 4, 8] and gives 3.
     */
    private double computeMedian(List<Float> mList) {
        int count = mList.size();
        float median;
        Collections.sort(mList);
        if (count % 2 == 0) {
            median = (mList.get(count / 2) + mList.get(count / 2 - 1)) / 2f;
        } else {
            median = mList.get((count - 1) / 2);
        }
        return logNormalize(median);
    }

    /**
     * Uses the sample form, with n - 1 as the divisor, before log-normalizing.
     */
    private double computeStdDev(List<Float> mList) {
        double sum = 0;
        for (Float num : mList) {
            sum += num;
        }
        double ave = sum / mList.size();
        double squareSum = 0;
        for (int i = 0; i < mList.size(); i++) {
            squareSum += (mList.get(i) - ave) * (mList.get(i) - ave);
        }
        return logNormalize(Math.sqrt(squareSum / (mList.size() - 1)));
    }

    private double computeMax(List<Float> mList) {
        Collections.sort(mList);
        return logNormalize(mList.get(mList.size() - 1));
    }

    private double computeMin(List<Float> mList) {
        Collections.sort(mList);
        return logNormalize(mList.get(0));
    }

    /**
     * Reads the hour of day in the default time zone, 0 to 23, and checks it against peakHours.
     */
    private boolean isPeakHour() {
        Date currentDate = new Date();
        int currentHour = currentDate.getHours();
        return peakHours.contains(currentHour);
    }
}
