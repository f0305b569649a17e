/*
 * Static helpers for checking user input (IPv4 address, port, password strength, Excel file name),
 * parsing numbers, formatting, toast styling and video player error messages. It also has two
 * `TextWatcher` classes for `EditText` fields. `stringToInt` is the shared parser behind
 * `checkPort` and `TextRangeWatcher`, so its fallback to a default decides how those treat bad
 * text. The singleton returned by `getInstance` holds a `Context`, and `showLoginPage` reads it.
 * `setBaseContext` must run first, or `showLoginPage` only logs and returns.
 */
package com.huawei.sdc.utils;

import static com.huawei.sdc.utils.Constants.ACTIVE_NAME;
import static com.huawei.sdc.utils.Constants.ACTIVE_NAME_ZX;
import static com.huawei.sdc.utils.Constants.INT_0;
import static com.huawei.sdc.utils.Constants.INT_1;
import static com.huawei.sdc.utils.Constants.SPACE;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.huawei.sdc.R;
import com.huawei.sdc.activity.SDCConfig1Activity;
import com.huawei.sdc.activity.SDCConfig4CloudPlatformBatchActivity;
import com.huawei.sdc.activity.SDCLoginActivity;
import com.huawei.sdc.activity.SDCPwdLiveActivity;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 公共工具类
 */
public class CommonUtil {
    /**
     * 日志TAG
     */
    private static final String TAG = "CommonUtil";

    /**
     * 解析IP地址的正则表达式
     */
    private static final Pattern sPtIpv4 = Pattern.compile(
        "^((25[0-5]|2[0-4]\\d|1\\d{2}|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d{2}|[1-9]?\\d)$");

    /**
     * 127开头IP地址前缀
     */
    public static final String INVALID_IP_PRE = "127";

    /**
     * 端口最小值
     */
    private static final int MIN_PORT = 1;

    /**
     * 端口最大值
     */
    public static final int MAX_PORT = 65535;

    /**
     * 单例对象
     */
    private static final CommonUtil SINGLETON = new CommonUtil();

    /** P1小数点格式. */
    private static final DecimalFormat decimalFormatP1 = new DecimalFormat("##0.0");
    /**
     * HTTP请求成功返回码的下限
     */
    private static final int LOWER_BOUND_HTTP_SUCCESS_CODE = 200;
    /**
     * HTTP请求成功返回码的上限
     */
    private static final int UPPER_BOUND_HTTP_SUCCESS_CODE = 299;
    /** GMT时区格式. */
    private static final SimpleDateFormat formatGMT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss 'GMT'Z", Locale.ROOT);

    /**
     * 获取实例
     *
     * @return 返回实例
     */
    public static CommonUtil getInstance() {
        return SINGLETON;
    }

    /**
     * P1精度格式化数字
     *
     * @param value 内部的数字
     * @return 返回格式化数字
     */
    public static String formatFloatP1(float value) {
        // `##0.0` always prints one decimal and at least one integer digit, for example 3.14f
        // gives "3.1" and 12f gives "12.0".
        return decimalFormatP1.format(value);
    }

    /**
     * 校验IP地址.
     *
     * @param ipStr IP地址字符串
     * @return true 合法 false 不合法
     */
    public static boolean checkIpV4(String ipStr) {
        return !TextUtils.isEmpty(ipStr) && !ipStr.startsWith(INVALID_IP_PRE) && sPtIpv4.matcher(ipStr).matches();
    }

    /**
     * 判断端口合法性
     *
     * @param portStr 端口字符串
     * @return 合法返回true
     */
    public static boolean checkPort(String portStr) {
        // Empty or non-numeric text becomes 0, which then fails the lower bound. So "8080" is
        // accepted, while "abc", "0" and "70000" are rejected.
        int port = stringToInt(portStr, 0);
        return port >= MIN_PORT && port <= MAX_PORT;
    }

    /**
     * 判断弱口令
     *
     * @param psw 密码
     * @return 判断结果
     */
    public static boolean isMeetsRules(String psw) {
        if (psw == null || psw.isEmpty()) {
            return false;
        }

        // Length must be 8 to 20 characters inclusive.
        if (psw.length() < 8 || psw.length() > 20) {
            return false;
        }

        // Rejects a password equal to either activation user name or to either name reversed, for
        // example "nimdAipA", the reversal of "ApiAdmin".
        if (psw.equals(ACTIVE_NAME) || psw.equals(new StringBuilder(ACTIVE_NAME).reverse().toString()) || psw
            .equals(ACTIVE_NAME_ZX) || psw.equals(new StringBuilder(ACTIVE_NAME_ZX).reverse().toString())) {
            return false;
        }
        // Counts how many of four character classes appear at least once: lowercase, uppercase,
        // digit and any other character. For example, "abcdefgh" scores 1 and is rejected, while
        // "abcdefg1" scores 2 and is accepted.
        int ruleCount = 0;
        List<String> rules =
            Arrays.asList("[a-z]", "[A-Z]", "[0-9]", "[^a-zA-Z0-9]");
        for (int i = 0; i < rules.size(); i++) {
            Pattern pattern = Pattern.compile(rules.get(i));
            Matcher matcher = pattern.matcher(psw);
            if (matcher.find()) {
                ruleCount++;
            }
        }
        return ruleCount >= 2;

    }

    /**
     * String转换为int
     *
     * @param value String字符串
     * @param defaultVal 转换失败时的默认值
     * @return 转换后的数值
     */
    public static int stringToInt(String value, int defaultVal) {
        // Null or empty text returns the default without logging. Text `parseInt` refuses, such as
        // "12a", " 12" or a value beyond int range, is logged and also returns the default.
        if (TextUtils.isEmpty(value)) {
            return defaultVal;
        }
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            MyLogUtils.processLog("stringToInt with NumberFormatException: " + e.getMessage());
            return defaultVal;
        }
    }

    /**
     * 设置Toast属性
     */
    public static void initToast() {
        // Changes the library's shared default toast maker, so every later `ToastUtils` toast is
        // centered with a y offset of -250, uses the `bg_toast` background and has white text.
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, INT_0, -250);
        ToastUtils.getDefaultMaker().setBgResource(R.drawable.bg_toast);
        ToastUtils.getDefaultMaker().setTextColor(Color.parseColor("#FFFFFF"));
    }

    /**
     * 文件是否为表格
     *
     * @param filePath 文件路径
     * @return true表示为Excel表格
     */
    public static boolean isExcel(String filePath) {
        try {
            // The extension runs from the last dot, and the comparison ignores case, so
            // "report.XLSX" is accepted. A path with no dot makes `substring(-1)` throw, and a
            // null path throws too. Both are caught and logged, and the method returns false.
            String extension = filePath.substring(filePath.lastIndexOf("."));
            if (extension.equalsIgnoreCase(".xls") || extension.equalsIgnoreCase(".xlsx")) {
                return true;
            }
        } catch (Exception e) {
            MyLogUtils.processLog("isExcel exception: " + e.getMessage() + SPACE + filePath);
        }
        return false;
    }

    /**
     * show system login page.
     */
    public void showLoginPage() {
        // `getInstance()` is the same singleton, so this reads the context stored by
        // `setBaseContext`.
        if (getInstance().getBaseContext() == null) {
            MyLogUtils.processLog("showLoginPage getBaseContext() is null");
            return;
        }

        ActivityManager am = (ActivityManager) getInstance().getBaseContext().
            getSystemService(Context.ACTIVITY_SERVICE);
        // Reads the top activity of the most recent task. The login screen is started only when
        // that activity is none of the four listed ones. Otherwise it logs the conflicting class
        // name.
        ActivityManager.RunningTaskInfo rti = am.getRunningTasks(INT_1).get(INT_0);
        ComponentName cn = rti.topActivity;
        String clz = cn.getClassName();
        if (!TextUtils.isEmpty(clz) && !clz.equals(SDCPwdLiveActivity.class.getName())
            && !clz.equals(SDCConfig1Activity.class.getName()) && !clz.equals(SDCLoginActivity.class.getName())
                && !clz.equals(SDCConfig4CloudPlatformBatchActivity.class.getName())) {
            Intent intentLogin = new Intent();
            intentLogin.setClassName(getInstance().getBaseContext().getPackageName(), SDCLoginActivity.class.getName());
            getInstance().getBaseContext().startActivity(intentLogin);
        } else {
            MyLogUtils.processLog("Camera loginPage is conflict with: " + clz);
        }
    }

    /**
     * 判断是否合法的HTTP状态码
     *
     * @param responseCode 状态码
     * @return true/false
     */
    public static boolean isHTTPSuccessCode(int responseCode) {
        // Accepts any code from 200 to 299 inclusive, for example 204 but not 301.
        return responseCode >= LOWER_BOUND_HTTP_SUCCESS_CODE && responseCode <= UPPER_BOUND_HTTP_SUCCESS_CODE;
    }

    /**
     * 获取GMT时间.
     *
     * @return 返回GMT时间
     */
    public static String getGMTTime() {
        Date date = new Date();
        // `formatGMT` uses the device's default time zone, so the result is local time followed by
        // the literal "GMT" and the numeric offset, for example "GMT+0800".
        return formatGMT.format(date);
    }

    /**
     * 通过应用上下文，获取对应播放的提示字符串
     *
     * @param context   应用上下文
     * @param errorCode 错误码
     * @return 返回字符串
     */
    public static String getVideoPlayerErrMsg(Context context, int errorCode) {
        String errorMsg;
        if (context == null) {
            return "";
        }

        // The sign is ignored, so -3 and 3 both map to `player_err_3`. The value 0 and anything
        // above 9 fall to `player_err_0`.
        switch (Math.abs(errorCode)) {
            case 1:
                errorMsg = context.getString(R.string.player_err_1);
                break;
            case 2:
                errorMsg = context.getString(R.string.player_err_2);

                break;
            case 3:
                errorMsg = context.getString(R.string.player_err_3);

                break;
            case 4:
                errorMsg = context.getString(R.string.player_err_4);
                break;
            case 5:
                errorMsg = context.getString(R.string.player_err_5);
                break;
            case 6:
                errorMsg = context.getString(R.string.player_err_6);
                break;
            case 7:
                errorMsg = context.getString(R.string.player_err_7);
                break;
            case 8:
                errorMsg = context.getString(R.string.player_err_8);
                break;
            case 9:
                errorMsg = context.getString(R.string.player_err_9);
                break;
            default:
                errorMsg = context.getString(R.string.player_err_0);
        }
        return errorMsg;
    }

    /**
     * 判断是否中文环境.
     * @param context context
     * @return true code_zh
     */
    public static boolean isZh(Context context) {
        // Compares the language code with the literal "zh"; it does not use `Constants.ZH`.
        Locale locale = context.getResources().getConfiguration().locale;
        String language = locale.getLanguage();
        if (language.endsWith("zh")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 空实现的文本监听器
     */
    public static class CommonTextWatcher implements TextWatcher {

        /**
         * The bodies are empty, so subclasses override only the callbacks they need.
         */
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * 监听文本的范围
     */
    public static class TextRangeWatcher extends CommonTextWatcher {

        /**
         * EditText
         */
        private EditText editText;

        /**
         * 文本范围最大值
         */
        private int maxValue;

        /**
         * 回调函数
         */
        private TextChangedCallback callback;

        /**
         * 构造函数
         *
         * @param pEditText EditText
         * @param pMax      文本范围最大值
         * @param pCallback 回调函数
         */
        public TextRangeWatcher(EditText pEditText, int pMax, TextChangedCallback pCallback) {
            // The watcher keeps the field it edits, so the same `EditText` must be the one this
            // watcher is added to.
            editText = pEditText;
            maxValue = pMax;
            callback = pCallback;
        }

        /**
         * Parses the whole current text. Non-numeric or empty text counts as 0, so it passes the
         * check. Values up to and including `maxValue` are reported to the callback. Above the
         * maximum, one character at `start` is removed. For example, with max 255, typing "6"
         * after "25" gives "256" with start 2, so index 2 is dropped and "25" is restored.
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            int result = stringToInt(String.valueOf(s), INT_0);
            if (result <= maxValue) {
                if (callback != null) {
                    callback.handleData(s);
                }
                return;
            }

            // 超过最大值时去掉刚输入的字符
            CharSequence newStr;
            // When nothing follows `start`, the prefix is kept. Otherwise the single character at
            // `start` is cut out and the text on both sides is joined.
            if (s.length() == start) {
                newStr = s.subSequence(0, start);
            } else {
                newStr = "" + s.subSequence(0, start) + s.subSequence(start + 1, s.length());
            }
            // `setText` fires this watcher again on the shortened text, which then passes and
            // reaches the callback. `setSelection(start)` puts the cursor where the removed
            // character was.
            editText.setText(newStr);
            editText.setSelection(start);
        }
    }

    /**
     * 文本改变回调
     */
    public interface TextChangedCallback {
        /**
         * 处理数据
         *
         * @param pS CharSequence对象
         */
        void handleData(CharSequence pS);
    }

    /**
     * 上下文引用
     */
    private Context baseContext;

    /**
     * 获取上下文引用
     *
     * @return 返回上下文引用
     */
    public Context getBaseContext() {
        // Returns null until `setBaseContext` has been called on the singleton.
        return baseContext;
    }

    /**
     * 设置上下文引用
     *
     * @param pBaseContext 上下文引用
     */
    public void setBaseContext(Context pBaseContext) {
        // The stored context is what `showLoginPage` uses to get the activity service and start
        // the login activity.
        baseContext = pBaseContext;
    }
}
