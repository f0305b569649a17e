/*
 * Decides whether a gateway supports the features described by expressions such as "wifi==on and
 * band==5g", and keeps one gateway's feature map cached between calls. The callback form of
 * hasGatewayFeatures first pulls the feature names out of every expression with parseFeatures. If
 * the cache already holds each name for the same gateway, it answers from the cache; otherwise it
 * asks IDeviceFeatureService for the list, merges or replaces the cache, and then evaluates.
 * Evaluation goes through the synchronous overloads: each expression is split on and/or, each
 * piece is tested by match against the cached features, and the pieces are combined left to right.
 */
package com.huawei.netopen.common.util;

import androidx.annotation.VisibleForTesting;

import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.ServiceRepository;
import com.huawei.netopen.mobile.sdk.service.devicefeature.IDeviceFeatureService;
import com.huawei.netopen.mobile.sdk.service.devicefeature.pojo.DeviceFeature;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.NonNull;
import lombok.RequiredArgsConstructor;
import lombok.Setter;

import org.apache.commons.lang3.StringUtils;

import unnamed.FailedInQuiet;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 设备特性Util
 */
@Singleton
@RequiredArgsConstructor(onConstructor_ = @Inject)
public class DeviceFeatureUtil {
    static final String TAG = DeviceFeatureUtil.class.getSimpleName();

    /**
     * Separates a feature name from its required value inside one piece of an expression.
     */
    private static final String DOUBLE_EQUAL = "==";

    private static final String OPERATOR_REGEX = "(?<![A-Za-z_])(?:and|or)(?![A-Za-z_])";

    /**
     * Lombok's NonNull makes the injected constructor throw NullPointerException when given a null
     * repository.
     */
    @NonNull
    private final ServiceRepository serviceRepository;

    /**
     * Id of the gateway whose features are held in gatewayFeatures. It starts empty, and a blank
     * gatewayId is rejected, so the first call always goes to the service.
     */
    @Getter
    @Setter(value = AccessLevel.PROTECTED, onMethod_ = @VisibleForTesting)
    String deviceId = "";

    /**
     * The cache check compares required names with this map's keys, while match compares pieces
     * with each DeviceFeature's own name.
     */
    @Getter
    @Setter(value = AccessLevel.PROTECTED, onMethod_ = @VisibleForTesting)
    Map<String, DeviceFeature> gatewayFeatures;

    /**
     * @param gatewayId   网关ID
     * @param featureExps 特性表达式列表,每项可用and/or连接多个子表达式,匹配形式为featureName==featureValue
     * @param callback    The callback with the match result
     */
    @FailedInQuiet
    public void hasGatewayFeatures(String gatewayId, List<String> featureExps, Callback<Boolean> callback) {
        Logger.info(TAG, "hasGatewayFeatures required featureExps: %s", featureExps);
        // A blank gateway id is reported through the callback rather than thrown. An absent or
        // empty expression list succeeds with true without touching the cache or the service.
        if (StringUtils.isBlank(gatewayId)) {
            callback.exception(new ActionException(ErrorCode.ERROR_INVALID_PARAMETER));
            return;
        }
        if (null == featureExps || featureExps.isEmpty()) {
            Logger.info(TAG, "hasGatewayFeatures featureExps is null");
            callback.handle(true);
            return;
        }
        // Holds names only: ["wifi==on or band"] gives [wifi, band]. This list is used both to
        // test the cache and as the request sent to the service.
        List<String> requiredFeatures = parseFeatures(featureExps);
        if (deviceId.equals(gatewayId) && null != gatewayFeatures) {
            List<String> downloadedFeatures = new ArrayList<>();
            downloadedFeatures.addAll(gatewayFeatures.keySet());
            List<String> tmpFeatures = new ArrayList<>();
            tmpFeatures.addAll(requiredFeatures);
            // removeAll leaves the required names that are not cached keys. Any leftover forces a
            // fetch of the whole required list, not just the missing names.
            tmpFeatures.removeAll(downloadedFeatures);
            if (tmpFeatures.isEmpty()) {
                Logger.info(TAG, "hasGatewayFeatures featureList has all cached");
                callback.handle(hasGatewayFeatures(featureExps));
                return;
            } else {
                Logger.info(TAG, "hasGatewayFeatures featureList has not all cached");
            }
        }
        serviceRepository.getService(IDeviceFeatureService.class)
                .getFeatureList(gatewayId, requiredFeatures, new Callback<Map<String, DeviceFeature>>() {
                    @Override
                    public void exception(ActionException e) {
                        Logger.error(TAG, "getFeatureList from cloud exception", e);
                        callback.exception(e);
                    }

                    @Override
                    public void handle(Map<String, DeviceFeature> deviceFeature) {
                        Logger.info(TAG, "getFeatureList from cloud succeed");
                        // For the same gateway, fetched entries are merged over the cache; for
                        // another gateway, the cache is replaced, so only one gateway is held at a
                        // time.
                        if (gatewayId.equals(deviceId)) {
                            gatewayFeatures.putAll(deviceFeature);
                        } else {
                            deviceId = gatewayId;
                            gatewayFeatures = deviceFeature;
                        }
                        // Evaluates the original full expressions, not just the fetched names.
                        boolean result = hasGatewayFeatures(featureExps);
                        Logger.info(TAG, "DeviceFeatureService getFeatureList handle ret: %s", String.valueOf(result));
                        callback.handle(result);
                    }
                });
    }

    public boolean hasGatewayFeatures(List<String> requiredFeatureExps) {
        Logger.info(TAG, "hasGatewayFeatures requiredFeatureExps: %s", requiredFeatureExps.toString());
        boolean res = true;
        for (String featureExp : requiredFeatureExps) {
            // &= does not short-circuit, so every expression is evaluated; an empty list yields
            // true.
            res &= hasGatewayFeatures(featureExp);
        }
        return res;
    }

    public boolean hasGatewayFeatures(String requiredFeatureExp) {
        // This check comes before the blank test, so with no cache even a blank expression is
        // false.
        if (null == gatewayFeatures || gatewayFeatures.isEmpty()) {
            Logger.info(TAG, "hasGatewayFeatures gatewayFeatures is null");
            return false;
        }
        if (StringUtils.isBlank(requiredFeatureExp)) {
            Logger.info(TAG, "hasGatewayFeatures requiredFeatureExp is null");
            return true;
        }
        // "and" and "or" are matched only when not joined to a letter or underscore, so a feature
        // name containing either sequence is not split; operators are evaluated strictly left to
        // right with no precedence.
        Matcher matcher = Pattern.compile(OPERATOR_REGEX).matcher(requiredFeatureExp);
        List<String> operators = new ArrayList<>();
        while (matcher.find()) {
            operators.add(matcher.group());
        }
        if (operators.isEmpty()) {
            return match(requiredFeatureExp);
        } else {
            String[] featureExpArray = requiredFeatureExp.split(OPERATOR_REGEX);
            // split drops trailing empty pieces, so "wifi and" gives one operator but only one
            // piece, and the expression is rejected as false.
            if (operators.size() != featureExpArray.length - 1) {
                return false;
            }
            return isHasFeature(operators, featureExpArray);
        }
    }

    // 逻辑运算符
    private boolean isHasFeature(List<String> operators, String[] featureExpArray) {
        // The result is seeded from the first piece on the first pass and then folded with each
        // next piece. Operators [or, and] over pieces A, B, C give (A or B) and C, so A=false,
        // B=true, C=false yields false.
        boolean isAnd = false;
        for (int i = 0; i < operators.size(); i++) {
            if (i == 0) {
                isAnd = match(featureExpArray[i]);
            }
            // Anything other than "and" is treated as or; the regex yields only these two words.
            if (operators.get(i).equals("and")) {
                isAnd &= match(featureExpArray[i + 1]);
            } else { // or类型处理
                isAnd |= match(featureExpArray[i + 1]);
            }
        }
        return isAnd;
    }

    // 匹配特性和特性值
    private boolean match(String requiredFeatureExp) {
        // Scans the cached entries and returns true at the first match; a piece that matches none
        // is false.
        for (Map.Entry<String, DeviceFeature> entry : gatewayFeatures.entrySet()) {
            // The contains test only filters; the trimmed comparisons below decide.
            if (requiredFeatureExp.contains(entry.getValue().getFeatureName())) {
                if (requiredFeatureExp.contains(DOUBLE_EQUAL)) {
                    // " wifi == on " splits to " wifi " and " on ", which trim to name wifi and
                    // value on. A value mismatch moves on to the next entry.
                    String[] abilityArray = requiredFeatureExp.split(DOUBLE_EQUAL);
                    if (abilityArray.length >= 2 && abilityArray[0].trim().equals(entry.getValue().getFeatureName())
                            && abilityArray[1].trim().equals(entry.getValue().getFeatureValue())) {
                        return true;
                    }
                } else if (requiredFeatureExp.trim().equals(entry.getValue().getFeatureName())) {
                    // A bare name returns that entry's hasFeature result at once, ending the scan
                    // even when the result is false.
                    return entry.getValue().hasFeature();
                }
            }
        }
        return false;
    }

    private List<String> parseFeatures(List<String> featureExps) {
        Logger.info(TAG, "parseFeatures featureExps %s", featureExps.toString());
        List<String> featureList = new ArrayList<>();

        for (String featureExp : featureExps) {
            // This uses the same operator split as evaluation, so the names requested line up
            // with the names later matched.
            String[] params = featureExp.split(OPERATOR_REGEX);

            for (String param : params) {
                if (param.contains(DOUBLE_EQUAL)) {
                    // Keeps the text before the first ==, trimmed; duplicates across expressions
                    // are kept.
                    featureList.add(param.split("==")[0].trim());
                } else {
                    featureList.add(param.trim());
                }
            }
        }
        return featureList;
    }
}
