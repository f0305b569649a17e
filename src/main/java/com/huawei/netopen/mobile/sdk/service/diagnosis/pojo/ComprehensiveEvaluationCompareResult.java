/*
 * Pairs two comprehensive evaluation results, first and second, so they can be passed together in
 * an Android parcel. Each result is written whole by writeValue and read back by readValue in the
 * same order, first then second. The class holds the pair but performs no comparison itself.
 */
package com.huawei.netopen.mobile.sdk.service.diagnosis.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * ComprehensiveEvaluationCompareResult
 */
public class ComprehensiveEvaluationCompareResult implements Parcelable {

    /** first **/

    private ComprehensiveEvaluationResult first;
    /** second **/
    private ComprehensiveEvaluationResult second;

    /**
     * getFirst 获取first
     *
     * @return first
     */
    public ComprehensiveEvaluationResult getFirst() {
        return first;
    }

    /**
     * getSecond 获取second
     *
     * @return second
     */
    public ComprehensiveEvaluationResult getSecond() {
        return second;
    }

    /**
     * setFirst 设置first
     *
     * @param first ComprehensiveEvaluationResult
     */
    public void setFirst(ComprehensiveEvaluationResult first) {
        this.first = first;
    }

    /**
     * setSecond 设置second
     *
     * @param second ComprehensiveEvaluationResult
     */
    public void setSecond(ComprehensiveEvaluationResult second) {
        this.second = second;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue records the value's kind before its content, so a null result is kept and a
        // ComprehensiveEvaluationResult is written through its own writeToParcel.
        dest.writeValue(this.first);
        dest.writeValue(this.second);
    }

    public static final Creator<ComprehensiveEvaluationCompareResult> CREATOR =
            new Creator<ComprehensiveEvaluationCompareResult>() {
                @Override
                public ComprehensiveEvaluationCompareResult createFromParcel(Parcel source) {
                    ComprehensiveEvaluationCompareResult compareResult = new ComprehensiveEvaluationCompareResult();
                    // readValue needs the result class's loader to find its CREATOR, and the two
                    // reads must stay in the order of the writes.
                    compareResult.setFirst(
                            (ComprehensiveEvaluationResult) source.readValue(ComprehensiveEvaluationResult.class.getClassLoader()));
                    compareResult.setSecond(
                            (ComprehensiveEvaluationResult) source.readValue(ComprehensiveEvaluationResult.class.getClassLoader()));
                    return compareResult;
                }

                @Override
                public ComprehensiveEvaluationCompareResult[] newArray(int size) {
                    return new ComprehensiveEvaluationCompareResult[size];
                }
            };
}
