/*
 * Holds the evaluation of one test run for one frequency band: a score, per-point results,
 * poor-signal points, suggestions, per-item results keyed by name, and a test date. The JSON
 * constructor reads a camelCase response and fills the lists through private helpers, some of
 * which append to fields created just before they run. The same data can be written back as
 * camelCase JSON by toJSONObject, as hyphen-keyed cloud JSON by toCloudJSONObject, or sent through
 * a Parcel, where writeToParcel and CREATOR must agree on field order. getTestDate and setTestDate
 * copy the Date, so callers never hold the stored instance through them.
 */
package com.huawei.netopen.mobile.sdk.service.diagnosis.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.Util;
import com.huawei.netopen.mobile.sdk.ICloudJSONObject;
import com.huawei.netopen.mobile.sdk.IJSONObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 体检评估结果信息
 */
public class SingleFrequencyBandEvaluationResult implements Parcelable, IJSONObject, ICloudJSONObject {
    /**
     * Log tag for the parse helpers, which log and carry on when a JSONException occurs.
     */
    private static final String TAG = SingleFrequencyBandEvaluationResult.class.getSimpleName();
    
    /**
     * 主键ID
     */
    private Long id;
    
    /**
     * 上网体验评分
     */
    private int evaluationScore;
    
    /**
     * 单点测试结果
     */
    private List<SinglePointTestResult> singlePointTestResultList;
    
    /**
     * 用户签约带宽
     */
    private int contractedBandwidth;
    
    /**
     * 合格率
     */
    private double qualifiedRate;
    
    /**
     * 信号差的点
     */
    private List<SingleTestPosition> poorSignalPointList;
    
    /**
     * 建议信道
     */
    private int recommendedChannel;
    
    /**
     * 建议列表
     */
    private List<WiFiTestSuggestion> suggestionList;
    
    /**
     * 测试日期
     */
    private Date testDate;
    
    /**
     * Keyed by item name; the two JSON writers shape it differently: an object keyed by name in
     * toJSONObject, and an array whose entries carry the key as a name field in toCloudJSONObject.
     */
    private Map<String, TestItemResult> testItemResult;
    
    /**
     * 转换评估结果项map对象
     *
     * @param jsonObj json对象
     * @return Map<String,TestItemResult>
     */
    private Map<String, TestItemResult> getStringTestItemResult(JSONObject jsonObj) {
        // Returns an empty map when the key is missing, and whatever entries were added before a
        // JSONException, which is logged rather than rethrown.
        Map<String, TestItemResult> ret = new HashMap<String, TestItemResult>();
        
        try {
            JSONObject resultMap = jsonObj.getJSONObject("testItemResult");
            
            if (resultMap != null) {
                for (Object strKeyObj : resultMap.keySet()) {
                    String strKey = String.valueOf(strKeyObj);
                    JSONObject resultObj = resultMap.getJSONObject(strKey);
                    
                    // Keys whose value is null are dropped rather than stored as null entries.
                    if (resultObj != null) {
                        ret.put(strKey, new TestItemResult(resultObj));
                    }
                }
                
            }
        } catch (JSONException e) {
            Logger.error(TAG, "getStringTestItemResult error");
        }
        
        return ret;
    }
    
    /**
     * 将JSONObject转换为优化建议列表
     *
     * @param jsonObj json对象
     * @return List<WiFiTestSuggestion>
     */
    private List<WiFiTestSuggestion> getWiFiTestSuggestions(JSONObject jsonObj) {
        // A missing suggestionList yields an empty list; on a JSONException the suggestions parsed
        // so far are kept and the error is only logged.
        List<WiFiTestSuggestion> wiFiTestSuggestions = new ArrayList<WiFiTestSuggestion>();
        
        try {
            JSONArray wiFiTestSuggestionArray = jsonObj.getJSONArray("suggestionList");
            if (wiFiTestSuggestionArray != null) {
                for (int i = 0; i < wiFiTestSuggestionArray.size(); i++) {
                    JSONObject wiFiTestSuggestionObj = wiFiTestSuggestionArray.getJSONObject(i);
                    if (wiFiTestSuggestionObj != null) {
                        WiFiTestSuggestion wiFiTestSuggestion = new WiFiTestSuggestion();
                        // getIntValue gives 0 when suggestionCode is absent, so a suggestion
                        // without a code is still added, with code 0.
                        wiFiTestSuggestion.setSuggestionCode(wiFiTestSuggestionObj.getIntValue("suggestionCode"));
                        wiFiTestSuggestion.setSuggestionHTML(JsonUtil.optString(wiFiTestSuggestionObj,
                                "suggestionHTML"));
                        wiFiTestSuggestions.add(wiFiTestSuggestion);
                    }
                }
            }
        } catch (JSONException e) {
            Logger.error(TAG, "getWiFiTestSuggestions error");
        }
        
        return wiFiTestSuggestions;
    }
    
    /** {@inheritDoc} */
    @Override
    public int describeContents() {
        return 0;
    }
    
    /**
     * 体检评估结果信息
     *
     * @param jsonObject 体检评估结果响应
     */
    public SingleFrequencyBandEvaluationResult(JSONObject jsonObject) {
        // getLongValue yields 0 for a missing id, so an object built here never has a null id;
        // only the no-arg constructor or setId can leave it null.
        this.id = jsonObject.getLongValue("id");
        this.evaluationScore = jsonObject.getIntValue("evaluationScore");
        // Each list is created before its parse helper runs because the helpers append to the
        // field rather than return a new list; swapping the two lines would throw
        // NullPointerException.
        this.singlePointTestResultList = new ArrayList<SinglePointTestResult>();
        // This helper does not catch JSONException, so an error here propagates out of the
        // constructor, unlike the poor-signal and suggestion parsing.
        this.parseSinglePointTestResultList(jsonObject);
        this.contractedBandwidth = jsonObject.getIntValue("contractedBandwidth");
        // Missing numeric keys read as 0 here and in the getIntValue calls, so a score of 0 cannot
        // be told apart from an absent one.
        this.qualifiedRate = jsonObject.getDoubleValue("qualifiedRate");
        this.poorSignalPointList = new ArrayList<SingleTestPosition>();
        this.parsePoorSignalPointList(jsonObject);
        this.recommendedChannel = jsonObject.getIntValue("recommendedChannel");
        // testDate may be null if the string is missing or cannot be parsed; toCloudJSONObject
        // then leaves out the test-date key.
        testDate = Util.getTime(JsonUtil.optString(jsonObject, "testDate"));
        // Unlike the two lists above, the map and the suggestions come from helpers that return
        // fresh collections, so no field needs creating first.
        this.testItemResult = getStringTestItemResult(jsonObject);
        this.suggestionList = getWiFiTestSuggestions(jsonObject);
    }
    
    /**
     * get方法
     *
     * @return 用户签约带宽
     */
    public int getContractedBandwidth() {
        return this.contractedBandwidth;
    }
    
    public int getEvaluationScore() {
        return this.evaluationScore;
    }
    
    public Long getId() {
        return this.id;
    }
    
    /**
     * Returns the stored list itself, so changes a caller makes to it show up in later JSON and
     * Parcel output.
     */
    public List<SingleTestPosition> getPoorSignalPointList() {
        return this.poorSignalPointList;
    }
    
    public double getQualifiedRate() {
        return this.qualifiedRate;
    }
    
    public int getRecommendedChannel() {
        return this.recommendedChannel;
    }
    
    public List<SinglePointTestResult> getSinglePointTestResultList() {
        return this.singlePointTestResultList;
    }
    
    public List<WiFiTestSuggestion> getSuggestionList() {
        return this.suggestionList;
    }
    
    /**
     * get方法
     * 
     * @return Date
     */
    public Date getTestDate() {
        // Hands out a copy, so a caller changing the returned Date cannot alter the stored test
        // date; null stays null.
        return testDate == null ? null : (Date) testDate.clone();
    }
    
    public Map<String, TestItemResult> getTestItemResult() {
        return this.testItemResult;
    }
    
    /**
     * 解析坏点信息
     *
     * @param jsonObj json对象
     */
    private void parsePoorSignalPointList(JSONObject jsonObj) {
        // A missing poorSignalPointList leaves the list empty; null array elements are skipped,
        // and a JSONException stops the loop with the points already added kept.
        try {
            JSONArray poorSignalPointsJSONObj = jsonObj.getJSONArray("poorSignalPointList");
            if (poorSignalPointsJSONObj != null) {
                int pointsLen = poorSignalPointsJSONObj.size();
                for (int i = 0; i < pointsLen; i++) {
                    JSONObject pointObj = poorSignalPointsJSONObj.getJSONObject(i);
                    if (pointObj != null) {
                        SingleTestPosition singleTestPosition = new SingleTestPosition(pointObj);
                        this.poorSignalPointList.add(singleTestPosition);
                    }
                }
            }
        } catch (JSONException e) {
            Logger.error(TAG, "parsePoorSignalPointList error");
        }
    }
    
    /**
     * 解析各点信息
     *
     * @param jsonObj json对象
     */
    private void parseSinglePointTestResultList(JSONObject jsonObj) {
        // Null elements are skipped; each non-null element becomes one SinglePointTestResult, kept
        // in array order.
        JSONArray wiFiProblemSharesJSONObj = jsonObj.getJSONArray("singlePointTestResultList");
        if (wiFiProblemSharesJSONObj != null) {
            int wiFiProblemSharesLen = wiFiProblemSharesJSONObj.size();
            for (int i = 0; i < wiFiProblemSharesLen; i++) {
                JSONObject wiFiProblemShareJSONObj = wiFiProblemSharesJSONObj.getJSONObject(i);
                if (wiFiProblemShareJSONObj != null) {
                    SinglePointTestResult wiFiProblemShare = new SinglePointTestResult(wiFiProblemShareJSONObj);
                    this.singlePointTestResultList.add(wiFiProblemShare);
                }
            }
        }
    }
    
    public void setContractedBandwidth(int contractedBandwidth) {
        this.contractedBandwidth = contractedBandwidth;
    }
    
    public void setEvaluationScore(int evaluationScore) {
        this.evaluationScore = evaluationScore;
    }
    
    public void setId(Long id) {
        this.id = id;
    }
    
    public void setPoorSignalPointList(List<SingleTestPosition> poorSignalPointList) {
        this.poorSignalPointList = poorSignalPointList;
    }
    
    public void setQualifiedRate(double qualifiedRate) {
        this.qualifiedRate = qualifiedRate;
    }
    
    public void setRecommendedChannel(int recommendedChannel) {
        this.recommendedChannel = recommendedChannel;
    }
    
    public void setSinglePointTestResultList(List<SinglePointTestResult> singlePointTestResultList) {
        this.singlePointTestResultList = singlePointTestResultList;
    }
    
    public void setSuggestionList(List<WiFiTestSuggestion> suggestionList) {
        this.suggestionList = suggestionList;
    }
    
    /**
     * set方法
     * 
     * @param date 测试日期
     */
    public void setTestDate(Date date) {
        // A null date is ignored, so passing null keeps any date already stored instead of
        // clearing it; a non-null date is copied, so the caller's later changes do not reach this
        // object.
        if(date != null){
           this.testDate = (Date) date.clone(); 
        }
    }
    
    public void setTestItemResult(Map<String, TestItemResult> testItemResult) {
        this.testItemResult = testItemResult;
    }
    
    /**
     * 把本对象转化为大字段的JSONObject字符串
     *
     * @return 大字段JSONObject字符串
     */
    @Override
    public JSONObject toCloudJSONObject() {
        // Uses hyphenated keys, unlike toJSONObject's camelCase, and requires every list to be
        // non-null, since only the map and testDate are null-checked.
        JSONObject jsonObject = new JSONObject();
        // id goes in as the boxed value, so an object whose id was never set writes a null id
        // here.
        jsonObject.put("id", this.id);
        jsonObject.put("evaluation-score", this.evaluationScore);
        
        JSONArray singlePointTestResultArray = new JSONArray();
        for (SinglePointTestResult singlePointTestResult : this.singlePointTestResultList) {
            singlePointTestResultArray.add(singlePointTestResult.toCloudJSONObject());
        }
        jsonObject.put("single-point-test-results", singlePointTestResultArray);
        
        jsonObject.put("contracted-band-width", this.contractedBandwidth);
        jsonObject.put("qualified-rate", this.qualifiedRate);
        
        JSONArray poorSignalPoints = new JSONArray();
        for (SingleTestPosition singleTestPosition : this.poorSignalPointList) {
            poorSignalPoints.add(singleTestPosition.toCloudJSONObject());
        }
        jsonObject.put("poor-signal-points", poorSignalPoints);
        
        jsonObject.put("recommended-channel", this.recommendedChannel);
        
        JSONArray suggestionListJsonArray = new JSONArray();
        for (WiFiTestSuggestion wiFiTestSuggestion : this.suggestionList) {
            suggestionListJsonArray.add(wiFiTestSuggestion.toCloudJSONObject());
        }
        jsonObject.put("suggestion-list", suggestionListJsonArray);
        
        JSONArray testItemResultsJsonArray = new JSONArray();
        if (this.testItemResult != null) {
            // Null values are skipped; each remaining value becomes its own cloud object with the
            // map key added under name, so a map {a: x, b: null} yields a one-element array.
            for (Map.Entry<String, TestItemResult> entryKV : testItemResult.entrySet()) {
                if (entryKV.getValue() == null) {
                    continue;
                }
                JSONObject itemResult = entryKV.getValue().toCloudJSONObject();
                itemResult.put("name", entryKV.getKey());
                testItemResultsJsonArray.add(itemResult);
            }
        }
        jsonObject.put("test-item-results", testItemResultsJsonArray);
        
        if (testDate != null) {
            // Stored as whole seconds: getTime gives milliseconds and integer division drops the
            // remainder, so 1234567 ms becomes 1234.
            jsonObject.put("test-date", testDate.getTime() / 1000);
        }
        
        return jsonObject;
    }
    
    /** {@inheritDoc} */
    @Override
    public JSONObject toJSONObject() {
        // The lists must be set before calling, because each is iterated without a null check; the
        // no-arg constructor leaves them null.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", this.id);
        jsonObject.put("evaluationScore", this.evaluationScore);
        
        JSONArray singlePointTestResultArray = new JSONArray();
        for (SinglePointTestResult singlePointTestResult : this.singlePointTestResultList) {
            singlePointTestResultArray.add(singlePointTestResult.toJSONObject());
        }
        jsonObject.put("singlePointTestResultList", singlePointTestResultArray);
        
        jsonObject.put("contractedBandwidth", this.contractedBandwidth);
        jsonObject.put("qualifiedRate", this.qualifiedRate);
        
        JSONArray poorSignalPoints = new JSONArray();
        for (SingleTestPosition singleTestPosition : this.poorSignalPointList) {
            poorSignalPoints.add(singleTestPosition.toJSONObject());
        }
        jsonObject.put("poorSignalPointList", poorSignalPoints);
        
        jsonObject.put("recommendedChannel", this.recommendedChannel);
        
        JSONArray suggestionListJsonArray = new JSONArray();
        for (WiFiTestSuggestion wiFiTestSuggestion : this.suggestionList) {
            suggestionListJsonArray.add(wiFiTestSuggestion.toJSONObject());
        }
        jsonObject.put("suggestionList", suggestionListJsonArray);
        
        // Built as a JSON object keyed by item name, the same shape getStringTestItemResult reads
        // under testItemResult in the constructor.
        JSONObject testItemResultsJsonArray = new JSONObject();
        if (this.testItemResult != null) {
            for (Map.Entry<String, TestItemResult> entryKV : testItemResult.entrySet()) {
                if (entryKV.getValue() == null) {
                    continue;
                }
                testItemResultsJsonArray.put(entryKV.getKey(), entryKV.getValue().toJSONObject());
            }
        }
        jsonObject.put("testItemResult", testItemResultsJsonArray);
        
        // Unlike toCloudJSONObject, this key is written even when testDate is null, holding
        // whatever Util.getTime returns for it.
        jsonObject.put("testDate", Util.getTime(this.testDate));
        return jsonObject;
    }
    
    /** {@inheritDoc} */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue keeps a null id; objects built by the no-arg constructor have no id until
        // setId is called.
        dest.writeValue(this.id);
        dest.writeInt(this.evaluationScore);
        // writeList stores each element with Parcel's per-value encoding, and CREATOR reads it
        // back with readArrayList using the element class's loader.
        dest.writeList(this.singlePointTestResultList);
        dest.writeInt(this.contractedBandwidth);
        dest.writeDouble(this.qualifiedRate);
        dest.writeList(this.poorSignalPointList);
        dest.writeInt(this.recommendedChannel);
        dest.writeList(this.suggestionList);
        // The date and the map go through writeValue, which records their type so readValue can
        // rebuild them, the map coming back as a HashMap; both may be null.
        dest.writeValue(this.testDate);
        dest.writeValue(this.testItemResult);
    }
    
    public static final Parcelable.Creator<SingleFrequencyBandEvaluationResult> CREATOR =
            new Parcelable.Creator<SingleFrequencyBandEvaluationResult>() {
                @Override
                public SingleFrequencyBandEvaluationResult createFromParcel(Parcel in) {
                    
                    // Fields are restored through the setters in exactly writeToParcel's order;
                    // setTestDate copies the date, and the date stays null when the parcel held
                    // null.
                    SingleFrequencyBandEvaluationResult result = new SingleFrequencyBandEvaluationResult();
                    result.setId((Long) in.readValue(Long.class.getClassLoader()));
                    result.setEvaluationScore(in.readInt());
                    result.setSinglePointTestResultList(in.readArrayList(SinglePointTestResult.class.getClassLoader()));
                    result.setContractedBandwidth(in.readInt());
                    result.setQualifiedRate(in.readDouble());
                    result.setPoorSignalPointList(in.readArrayList(SingleTestPosition.class.getClassLoader()));
                    result.setRecommendedChannel(in.readInt());
                    result.setSuggestionList(in.readArrayList(WiFiTestSuggestion.class.getClassLoader()));
                    result.setTestDate((Date) in.readValue(Date.class.getClassLoader()));
                    // The unchecked cast relies on readValue returning a HashMap for a map that
                    // writeValue wrote.
                    result.setTestItemResult((HashMap<String, TestItemResult>) in.readValue(TestItemResult.class
                            .getClassLoader()));
                    
                    return result;
                }
                
                @Override
                public SingleFrequencyBandEvaluationResult[] newArray(int size) {
                    return new SingleFrequencyBandEvaluationResult[size];
                }
            };
    
    /**
     * Leaves every object field at its default of null, including the lists, map, id and date; set
     * the lists before calling either JSON writer.
     */
    public SingleFrequencyBandEvaluationResult() {
    }
}
