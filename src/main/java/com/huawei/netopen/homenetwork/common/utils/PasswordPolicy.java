/*
 * Keeps the app's password rules as static state and checks passwords against them.
 * loadPasswordPolicy fetches cloud features and, when an omSecurityStrategy entry is present,
 * parses it into strategyLevel and the minimum and maximum lengths. Otherwise, or when parsing
 * fails, the lengths fall back to 8 and 32. The tips sent to TipCallback and the rules built by
 * buildConfiguredRules both read that shared state, so validation follows whatever the latest load
 * set. validatePassword runs its checks in order and shows a toast for the first one that fails,
 * while matchesBasicPolicy applies only a two-of-four composite rule, with no length, ASCII or
 * forbidden-character rules.
 */
package com.huawei.netopen.homenetwork.common.utils;

import android.content.Context;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.FastJsonAdapter;
import com.huawei.netopen.common.util.JsonUtil;
import org.apache.commons.lang3.StringUtils;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.wefttr.assistant.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.AsciiRule;
import unnamed.CompositeRule;
import unnamed.ForbiddenCharRule;
import unnamed.LengthRule;
import com.huawei.netopen.common.util.Logger;
import unnamed.MinimumDigitRule;
import unnamed.MinimumLowercaseRule;
import unnamed.MinimumSpecialRule;
import unnamed.UppercaseRule;
import unnamed.PasswordRule;
import unnamed.PasswordValidator;

/**
 *
 * Object Description: The password policy of ui.<br>
 * <p>
 * 密码规则初始化类，在该类初始化密码规则
 *
 */
public final class PasswordPolicy {
    private static final String SECURITY_STRATEGY_KEY = "omSecurityStrategy";

    /**
     * Both length limits start at 0 and keep that value until a load path assigns them. A path
     * that does so is either getDefaultPwdTypeTip or loadJsonObject.
     */
    private static int maxPasswordLength;

    private static int minPasswordLength;

    /**
     * Starts as STRONG. It is changed only by loadJsonObject, and the default-tip path never
     * resets it.
     */
    private static String strategyLevel = "STRONG";

    /**
     * The required counts passed to the composite rule for each strategy level. countWeak is
     * declared but no shown code reads it.
     */
    private static final int countStrong = 4;

    private static final int countMedium = 3;

    private static final int countNormal = 2;

    private static final int countWeak = 1;

    /**
     * ! and ~
     */
    private static final int minPrintableChar = 33, maxPrintableChar = 126;

    private PasswordPolicy() {

    }

    /**
     * Each outcome of loadPasswordPolicy calls onTipsReady exactly once, whether the strategy is
     * blank, present or the fetch fails. It passes the formatted password tip and the
     * verification-code tip.
     */
    public interface TipCallback {
        void onTipsReady(String pwdTips, String verifyCodeTips);
    }

    static void parseSecurityStrategy(String jsonStr) {
        loadJsonObject(jsonStr);
    }

    /**
     * Besides building the tip, this resets the lengths to 8 and 32, so the rules built afterwards
     * use the defaults. strategyLevel is left unchanged.
     */
    private static String getDefaultPwdTypeTip(Context context) {
        maxPasswordLength = 32;
        minPasswordLength = 8;
        return String.format(Locale.ENGLISH, context.getString(R.string.register_default_pwd_type_tip), minPasswordLength, maxPasswordLength);
    }

    private static String getVerifyCodeTip(Context context) {
        return context.getString(R.string.register_verify_code_tip);
    }

    /**
     * Formats the same string resource as the default tip, but with whatever the current static
     * lengths are. After a successful parse these are the configured values.
     */
    private static String getConfiguredPwdTypeTip(Context context) {
        return String.format(Locale.ENGLISH, context.getString(R.string.register_default_pwd_type_tip), minPasswordLength, maxPasswordLength);
    }

    /**
     *
     * 当前为空的，直接返回false
     * 检查是否符合规则，基于PasswordValidator判断。
     * 规则：长度+ASCII可见字符+指定不可见字符+组合规则
     */
    public static boolean matchesConfiguredPolicy(char[] password) {
        if (PasswordCharUtils.isEmpty(password)) {
            return false;
        }
        // A new validator is built on every call, so it reflects the current strategyLevel and
        // lengths rather than a cached rule set.
        PasswordValidator validator = new PasswordValidator(buildConfiguredRules());
        return validator.validate(password)
                .isExclusive();
    }

    // 是否全部为ASCII可见字符（'!'到'~'）
    private static boolean allPrintableAscii(char[] password) {
        for (char character : password) {
            // Space (32) lies outside the range, so "pass word" fails here. Tabs and newlines also
            // fail, before the forbidden-character rule is ever reached.
            if (character < minPrintableChar || character > maxPrintableChar) {
                return false;
            }
        }
        return true;
    }

    /**
     * 检查密码是否符合规则，失败时弹出不同的toast。
     */
    public static boolean validatePassword(char[] inputPsw, Context context) {
        if (PasswordCharUtils.isEmpty(inputPsw)) {
            SingleToastUtils.showToast(context, R.string.pw_cannot_empty);
            return false;
        }
        // The printable check runs before the policy check so that invalid characters get their
        // own toast instead of the general length and type tip.
        if (!allPrintableAscii(inputPsw)) {
            SingleToastUtils.showToast(context, R.string.register_pwd_rule_zz);
            return false;
        }
        if (!matchesConfiguredPolicy(inputPsw)) {
            // The tip shows the lengths currently held in static state. If no load has run yet,
            // both are still 0.
            SingleToastUtils.showToast(context, getConfiguredPwdTypeTip(context));
            return false;
        }
        return true;
    }

    /**
     * 基于云特性，构建不同的密码规则
     * 根据云特性OFF、NORMAL、STRONG等校验不同的组合规则
     * 非法字符是"\t\r\n"
     */
    private static List<PasswordRule> buildConfiguredRules() {
        List<PasswordRule> rules = new ArrayList<>();
        rules.add(new LengthRule(minPasswordLength, maxPasswordLength));
        rules.add(new AsciiRule());
        rules.add(new ForbiddenCharRule(new char[] {'\t', '\r', '\n'}));
        // The composite rule is built before the level is checked, but for OFF it is discarded and
        // never added to the list.
        CompositeRule compositeRule = new CompositeRule();
        compositeRule.add(new MinimumDigitRule(1));
        compositeRule.add(new UppercaseRule(1));
        compositeRule.add(new MinimumSpecialRule(1));
        compositeRule.add(new MinimumLowercaseRule(1));
        // The level picks the required count. OFF adds no composite, NORMAL requires 2, STRONG
        // requires 4, and any other string, for example MEDIUM, falls to the else branch and
        // requires 3.
        if ("OFF".equals(strategyLevel)) {
            return rules;
        } else if ("NORMAL".equals(strategyLevel)) {
            compositeRule.setRequiredCount(countNormal);
            rules.add(compositeRule);
        } else if ("STRONG".equals(strategyLevel)) {
            compositeRule.setRequiredCount(countStrong);
            rules.add(compositeRule);
        } else {
            compositeRule.setRequiredCount(countMedium);
            rules.add(compositeRule);
        }
        return rules;
    }

    // ========================================
    // 裸组合规则(检查是否符合基本的密码规则：四种组合2项)
    // ========================================

    public static boolean matchesBasicPolicy(char[] password) {
        if (PasswordCharUtils.isEmpty(password)) {
            return false;
        }
        PasswordValidator validator = new PasswordValidator(buildBasicRules());
        return validator.validate(password)
                .isExclusive();
    }

    private static List<PasswordRule> buildBasicRules() {
        List<PasswordRule> rules = new ArrayList<>();
        CompositeRule compositeRule = new CompositeRule();
        compositeRule.add(new MinimumDigitRule(1));
        compositeRule.add(new UppercaseRule(1));
        compositeRule.add(new MinimumSpecialRule(1));
        compositeRule.add(new MinimumLowercaseRule(1));
        // Uses the NORMAL count of 2 no matter what strategyLevel is set to.
        compositeRule.setRequiredCount(countNormal);
        rules.add(compositeRule);
        return rules;
    }

    public static void loadPasswordPolicy(final Context context, final TipCallback callback) {
        CloudFeatureUtil.fetchCloudFeatures(new Callback<Map<String, String>>() {
            @Override
            public void handle(Map<String, String> parameterNames) {
                String strategy = parameterNames.get(SECURITY_STRATEGY_KEY);
                // A missing or blank strategy takes the default path. That path sets the lengths
                // to 8 and 32 but keeps the previous strategyLevel.
                if (StringUtils.isBlank(strategy)) {
                    callback.onTipsReady(getDefaultPwdTypeTip(context), getVerifyCodeTip(context));
                    return;
                }
                // The length limits and the strategy level are read from the strategy JSON.
                parseSecurityStrategy(parameterNames.get(SECURITY_STRATEGY_KEY));
                callback.onTipsReady(getConfiguredPwdTypeTip(context), getVerifyCodeTip(context));


            }

            @Override
            public void exception(ActionException e) {
                // A failed feature fetch is treated like a blank strategy: the default tip is sent
                // and the lengths are reset.
                callback.onTipsReady(getDefaultPwdTypeTip(context), getVerifyCodeTip(context));
            }
        });
    }

    /**
     * 解析密码策略
     * @param jsonStr
     */
    private static void loadJsonObject(String jsonStr) {
        try {
            JSONObject jsonObject = FastJsonAdapter.parseObject(jsonStr);
            // A strategy without a level keeps the STRONG rules.
            strategyLevel = JsonUtil.optString(jsonObject, "strategyLevel", "STRONG");
            maxPasswordLength = JsonUtil.getInt(jsonObject, "maxLength");
            minPasswordLength = JsonUtil.getInt(jsonObject, "minLength");
        } catch (JSONException e) {
            // Only JSONException is caught. Here both lengths fall back to the same defaults as
            // getDefaultPwdTypeTip.
            Logger.error("loadJsonObject", "JSONException");
            maxPasswordLength = 32;
            minPasswordLength = 8;
        }
    }

}
