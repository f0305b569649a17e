/*
 * Static logging facade: it writes to android.util.Log while debug mode is on and to an optional
 * ISdkRecorder, masking sensitive values before either sink sees them. Logging methods walk the
 * call stack to build a tag from the first non-Logger frame, as simple class name plus line
 * number, and fall back to the passed tag only when that fails. Every message text then goes
 * through filter(). filter() masks values that follow listed keys in key=value, key:value and
 * XML-tag form, turns a set of punctuation into '_', and masks IPv4-like and twelve-hex-digit
 * runs. The keys and their compiled patterns are built once in the static initializer, and toDebug
 * and sdkRecorder are shared static state changed only through the setters.
 */
package com.huawei.netopen.common.util;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lombok.AccessLevel;
import lombok.NoArgsConstructor;

/**
 * 日志工具类
 * <p>该类对android.util.Log中的部分接口做了简单封装。该工具类支持通过setToDebug(true)打开日志，setToDebug(false)关闭日志。
 * 当作为第三方SDK时，可实现ISdkRecorder接口，以记录运行过程中的日志和异常信息，该日志和异常信息会根据ISdkRecorder
 * 实现类的配置情况进行记录。
 * 默认不开启debug模式
 */
@NoArgsConstructor(access = AccessLevel.PRIVATE)
public final class Logger {

    private static final String INFO_REGX = "(\\d{1,3}\\.){3}\\d{1,3}|([A-Fa-f0-9]{2}){5}[A-Fa-f0-9]{2}";

    /**
     * Fully qualified class name. It is compared with each frame's class name to skip Logger's own
     * frames, and it is the tag of the message logged when the stack is too short.
     */
    private static final String TAG = Logger.class.getName();

    /**
     * Android frames are VMStack.getThreadStackTrace, Thread.getStackTrace,
     * getCallerStackTraceElement, the public Logger method, and then the caller at index 4. Logger
     * frames from that index on, such as a wrapper method, are skipped to reach the caller.
     */
    private static final int STACK_INDEX = 4;

    /**
     * Key names whose values filter() masks. Both the contains() pre-check and the patterns are
     * case-sensitive, so each spelling that should be masked has to be listed separately.
     */
    private static final Set<String> FILTER_SET = new HashSet<>();

    /**
     * Templates in which filterstr is replaced by each key. The first matches the key at a word
     * start, any trailing word characters, an optional double quote and = or :, then the value up
     * to the next comma or ampersand; password=abc,x=1 becomes ******,x=1. The second matches an
     * opening tag ending in the key plus its text, so <ssid>home</ssid> becomes ******</ssid>.
     */
    private static final String[] FILTER_REGEX_LIST = {
            "(\\bfilterstr\\w*\\b[\"]?[=:])'?([^,&]*)?'?", "(<[^</]*filterstr>)([^<]*)"
    };

    /**
     * Maps each key to its two compiled patterns, in FILTER_REGEX_LIST order. FILTER_SET is still
     * empty when this initializer runs, so the capacity hint is zero and the map grows as the
     * static block fills it.
     */
    private static final Map<String, List<Pattern>> FILTER_PATTERN_MAP = new HashMap<>(FILTER_SET.size());

    /**
     * Optional second sink. While it is null, only android.util.Log is written, and only in debug
     * mode.
     */
    private static ISdkRecorder sdkRecorder;

    /**
     * Gates every android.util.Log call and the whole of each debug method. Recorder output at
     * info, warn and error levels does not depend on it.
     */
    private static boolean toDebug = false;

    static {

        // Every key has to be added before the loop at the end of this block, because patterns are
        // compiled only for keys present when that loop runs.
        FILTER_SET.add("ont");
        FILTER_SET.add("ssid");
        FILTER_SET.add("SSID");
        FILTER_SET.add("bssId");
        FILTER_SET.add("ssidName");
        FILTER_SET.add("wanIPAddr");
        FILTER_SET.add("lanIPAddr");

        FILTER_SET.add("srcName");

        FILTER_SET.add("appSecret");
        FILTER_SET.add("client_id");
        FILTER_SET.add("clientId");
        FILTER_SET.add("client_secret");
        FILTER_SET.add("pword");
        FILTER_SET.add("certPassword");

        FILTER_SET.add("token");
        FILTER_SET.add("phone");
        FILTER_SET.add("phoneMac");
        FILTER_SET.add("phoneNum");
        FILTER_SET.add("account");
        FILTER_SET.add("price");

        FILTER_SET.add("Password");
        FILTER_SET.add("Username");

        FILTER_SET.add("UserName");

        FILTER_SET.add("oldpassword");
        FILTER_SET.add("newpasswordkey");
        FILTER_SET.add("renewpasswordkey");

        FILTER_SET.add("oldPassword");
        FILTER_SET.add("newPassword");
        FILTER_SET.add("reNewPassword");

        FILTER_SET.add("psw");
        FILTER_SET.add("repsw");
        FILTER_SET.add("pwd");
        FILTER_SET.add("Pwd");
        FILTER_SET.add("pWd");
        FILTER_SET.add("pwD");
        FILTER_SET.add("repwd");

        FILTER_SET.add("email");

        FILTER_SET.add("address");
        FILTER_SET.add("contacts");

        FILTER_SET.add("user");

        FILTER_SET.add("password");
        FILTER_SET.add("telIMEI");
        FILTER_SET.add("Account");
        FILTER_SET.add("username");
        FILTER_SET.add("nickname");
        FILTER_SET.add("nickName");
        FILTER_SET.add("photoNum");
        FILTER_SET.add("name");

        FILTER_SET.add("ip");
        FILTER_SET.add("IP");

        FILTER_SET.add("familyID");

        FILTER_SET.add("deviceId");
        FILTER_SET.add("deviceID");

        FILTER_SET.add("Name");

        FILTER_SET.add("bindingParam");
        FILTER_SET.add("returnToken");
        FILTER_SET.add("returnClientId");
        FILTER_SET.add("User-Name");
        FILTER_SET.add("userPassword");
        FILTER_SET.add("sessionID");
        FILTER_SET.add("securityCode");
        FILTER_SET.add("verifyCode");
        FILTER_SET.add("receivePhone");

        FILTER_SET.add("MAC");
        FILTER_SET.add("mac");
        FILTER_SET.add("return_Parameter");
        FILTER_SET.add("Parameter");
        FILTER_SET.add("parameter");
        FILTER_SET.add("familyName");
        FILTER_SET.add("appIDs");
        FILTER_SET.add("appID");
        FILTER_SET.add("DeviceMAC");
        FILTER_SET.add("emailAddr");
        FILTER_SET.add("questionKey");
        FILTER_SET.add("answer");

        FILTER_SET.add("oldMAC");
        FILTER_SET.add("newMAC");
        FILTER_SET.add("attachMAC");
        FILTER_SET.add("familyAccount");
        FILTER_SET.add("tyAccount");
        FILTER_SET.add("woAccount");
        FILTER_SET.add("deviceMatchIdentity");
        FILTER_SET.add("MACAttachList");

        FILTER_SET.add("IMEI");
        FILTER_SET.add("curPassword");
        FILTER_SET.add("PassWD");
        FILTER_SET.add("registerAccount");
        FILTER_SET.add("accountID");
        FILTER_SET.add("USER");
        FILTER_SET.add("bindParam");
        FILTER_SET.add("access_token");
        FILTER_SET.add("rtsp");
        FILTER_SET.add("gatewayAdminPassword");
        FILTER_SET.add("gatewayEncryptPassword");
        FILTER_SET.add("defaultPassword");

        FILTER_SET.add("PASSWORD");
        FILTER_SET.add("decryptPwd");
        FILTER_SET.add("PWD");
        FILTER_SET.add("PwD");
        FILTER_SET.add("pwdEncrypt");
        FILTER_SET.add("decodePwd");
        FILTER_SET.add("pass");
        FILTER_SET.add("PASS");
        FILTER_SET.add("Pass");
        FILTER_SET.add("PassWord");
        FILTER_SET.add("Pwd");
        FILTER_SET.add("passwd");
        FILTER_SET.add("Passwd");
        FILTER_SET.add("PassWd");
        FILTER_SET.add("PASSWD");
        FILTER_SET.add("pswd");
        FILTER_SET.add("Pswd");
        FILTER_SET.add("PsWd");
        FILTER_SET.add("PSWD");
        FILTER_SET.add("mima");
        FILTER_SET.add("Mima");
        FILTER_SET.add("MiMa");
        FILTER_SET.add("MIMA");
        FILTER_SET.add("key");
        FILTER_SET.add("Key");
        FILTER_SET.add("KEY");
        FILTER_SET.add("sharekey");
        FILTER_SET.add("Sharekey");
        FILTER_SET.add("ShareKey");
        FILTER_SET.add("SHAREKEY");
        FILTER_SET.add("checkpwd");
        FILTER_SET.add("Checkpwd");
        FILTER_SET.add("CheckPwd");
        FILTER_SET.add("CHECKPWD");
        FILTER_SET.add("crypto");
        FILTER_SET.add("Crypto");
        FILTER_SET.add("CrypTo");

        FILTER_SET.add("cardno");
        FILTER_SET.add("Cardno");
        FILTER_SET.add("CardNo");
        FILTER_SET.add("CARDNO");
        FILTER_SET.add("pinnumber");
        FILTER_SET.add("Pinnumber");
        FILTER_SET.add("PinNumber");
        FILTER_SET.add("PINNUMBER");
        FILTER_SET.add("sessionid");
        FILTER_SET.add("Sessionid");
        FILTER_SET.add("SessionId");
        FILTER_SET.add("SESSIONID");
        FILTER_SET.add("Token");
        FILTER_SET.add("TOKEN");

        FILTER_SET.add("Phone");
        FILTER_SET.add("PHONE");
        FILTER_SET.add("Email");
        FILTER_SET.add("EMAIL");
        FILTER_SET.add("fullname");
        FILTER_SET.add("Fullname");
        FILTER_SET.add("FullName");
        FILTER_SET.add("FULLNAME");
        FILTER_SET.add("Address");
        FILTER_SET.add("ADDRESS");
        FILTER_SET.add("secret");
        FILTER_SET.add("Secret");
        FILTER_SET.add("SECRET");

        FILTER_SET.add("e-mail");
        FILTER_SET.add("E-Mail");
        FILTER_SET.add("E-MAIL");

        FILTER_SET.add("cookie");
        FILTER_SET.add("Cookie");
        FILTER_SET.add("COOKIE");

        FILTER_SET.add("gatewayMac");

        FILTER_SET.add("content");
        FILTER_SET.add("sex");
        FILTER_SET.add("renewPasswordkey");
        FILTER_SET.add("feedbackContent");
        FILTER_SET.add("userPhone");
        FILTER_SET.add("userAccount");

        FILTER_SET.add("sn");
        FILTER_SET.add("LOID");
        FILTER_SET.add("CheckCode");
        FILTER_SET.add("ONTkey");
        FILTER_SET.add("PPPoEAccount");
        FILTER_SET.add("pppoe");
        FILTER_SET.add("pppoeID");

        // The outer loop runs over templates and the inner one over keys, so each key's list holds
        // its key/value pattern first and its XML-tag pattern second. Keys are inserted literally;
        // the only regex metacharacter among them is '-', which is literal outside a character
        // class.
        for (String regex : FILTER_REGEX_LIST) {
            for (String filterKey : FILTER_SET) {
                Pattern pattern = Pattern.compile(regex.replace("filterstr", filterKey));
                // The first template creates each key's list and the second appends to it. Calling
                // put() on an existing key just stores the same list again.
                List<Pattern> list = FILTER_PATTERN_MAP.get(filterKey);
                if (list == null) {
                    list = new ArrayList<Pattern>();
                }
                list.add(pattern);
                FILTER_PATTERN_MAP.put(filterKey, list);
            }
        }
    }

    /**
     * 输出debug级别的日志，相当于Log.d()
     * <p>
     * 仅在debug模式下输出；ISdkRecorder开启debug级别时，同时交由其记录。
     * </p>
     *
     * @param msg debug信息
     */
    public static void debug(String tag, String msg) {
        // Returns before the stack walk and filtering, so with debug mode off nothing is logged or
        // sent to the recorder, whatever the recorder's debug setting.
        if (!toDebug) {
            return;
        }
        String realTag = tag;
        // Null only when the trace has fewer than five frames, the one case where the passed tag
        // survives.
        StackTraceElement stackTraceElement = getCallerStackTraceElement();
        if (stackTraceElement != null) {
            // 用调用方类名和行号生成的tag代替传入的tag
            realTag = generateTag(stackTraceElement);
        }

        Log.d(realTag, filter(msg));

        // filter() runs a second time for the recorder; it gives the same text as for Log.d
        // because it depends only on its input and the fixed key tables.
        if ((sdkRecorder != null) && sdkRecorder.isDebugEnabled()) {
            sdkRecorder.debug(realTag, filter(msg));
        }
    }

    /**
     * 输出error级别的日志，相当于Log.e()
     * <p>
     * ISdkRecorder开启error级别时，同时交由其记录
     * </p>
     *
     * @param msg 错误信息
     */
    public static void error(String tag, String msg) {

        String realTag = tag;
        // Unlike the debug overloads, error has no early return, so the stack walk runs even when
        // neither sink will write.
        StackTraceElement stackTraceElement = getCallerStackTraceElement();
        if (stackTraceElement != null) {
            // 用调用方类名和行号生成的tag代替传入的tag
            realTag = generateTag(stackTraceElement);
        }

        if (toDebug) {
            Log.e(realTag, filter(msg));
        }

        // Log output and recorder output are decided independently: with debug mode off, an error
        // still reaches a recorder whose error level is enabled.
        if ((sdkRecorder != null) && sdkRecorder.isErrorEnabled()) {
            sdkRecorder.error(realTag, filter(msg));
        }
    }

    /**
     * 过滤日志
     *
     * @param originalStr 日志内容
     * @return 过滤后的内容
     */
    private static String filter(String originalStr) {

        // Null passes through unchanged. The Throwable overloads then concatenate it as the text
        // null before the colon.
        if (originalStr == null) {
            return null;
        }

        // These characters become '_' after keys are masked, so keys are matched against the
        // original text. For example, "a/b" becomes "a_b".
        String replaceStr = originalStr;
        for (String mapKey : FILTER_SET) {
            // Case-sensitive substring pre-check that skips regex work for absent keys. It is
            // looser than the patterns: name is contained in username=x, but \bname needs a word
            // start there, so only the user and username patterns match.
            if (!replaceStr.contains(mapKey)) {
                continue;
            }
            List<Pattern> patterns = FILTER_PATTERN_MAP.get(mapKey);
            if (patterns != null) {
                // Each pattern runs on text already rewritten by earlier keys, and keys are
                // visited in HashSet iteration order.
                for (Pattern pattern : patterns) {
                    replaceStr = filterStr(replaceStr, pattern);
                }
            }
        }

        return replaceStr.replaceAll("[@#$%^&()\\-_+|\\\\><~`/]", "_").replaceAll(INFO_REGX, "**********");
    }

    /**
     * 将匹配到的内容替换为******
     *
     * @param content 字符串
     * @param pattern 正则式
     * @return 过滤后
     */
    private static String filterStr(String content, Pattern pattern) {
        // The replacement text has no $ or backslash, so appendReplacement inserts ******
        // literally in place of each whole match, key and separator included.
        Matcher matcher = pattern.matcher(content);
        StringBuffer stringBuffer = new StringBuffer();
        while (matcher.find()) {
            matcher.appendReplacement(stringBuffer, "******");
        }

        // Adds the text after the last match, or the whole input when nothing matched.
        matcher.appendTail(stringBuffer);
        return stringBuffer.toString();
    }

    private static String generateTag(StackTraceElement stackTraceElement) {
        String tag = stackTraceElement.getClassName();
        int substringBeginIndex = tag.lastIndexOf('.') + 1;
        if ((substringBeginIndex > 0) && (substringBeginIndex < tag.length())) {
            tag = tag.substring(substringBeginIndex);
        }
        // StackTraceElement reports a negative number when the line is unknown, and it is printed
        // as is, as in Foo[-1].
        int lineNumber = stackTraceElement.getLineNumber();

        // Locale.ENGLISH keeps the digits ASCII whatever the device locale.
        return String.format(Locale.ENGLISH, "%s[%d]", tag, lineNumber);
    }

    private static StackTraceElement getCallerStackTraceElement() {
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        // With fewer than five frames there is no frame at STACK_INDEX, so each logging method
        // keeps its passed tag. The message goes through error(), which runs this lookup again on
        // that call's deeper stack.
        if (stackTraceElements.length < 5) {
            error(TAG, "The stack trace elements is less than five.");
            return null;
        }
        int index = STACK_INDEX;
        // Stopping before the last index keeps the access in bounds; if every frame from index 4
        // on belongs to Logger, the last frame is returned. For verbose() called from Foo, index 4
        // is Logger.verbose and the loop stops at Foo's frame at index 5.
        while ((index < stackTraceElements.length - 1) && TAG.equals(stackTraceElements[index].getClassName())) {
            index++;
        }
        return stackTraceElements[index];
    }

    /**
     * 获取SDKRecorder,用于记录运行日志
     *
     * @return {@link ISdkRecorder}对象
     */
    public static ISdkRecorder getSdkRecorder() {
        // Null until setSdkRecorder is called with a recorder.
        return sdkRecorder;
    }

    /**
     * 输出info级别的日志，相当于Log.i()
     * <p>
     * ISdkRecorder开启info级别时，同时交由其记录
     * </p>
     *
     * @param msg 信息
     */
    public static void info(String tag, String msg) {

        String realTag = tag;
        // The stack walk always runs here, and with debug mode off the message still reaches the
        // recorder if its info level is enabled.
        StackTraceElement stackTraceElement = getCallerStackTraceElement();
        if (stackTraceElement != null) {
            // 用调用方类名和行号生成的tag代替传入的tag
            realTag = generateTag(stackTraceElement);
        }

        if (toDebug) {
            Log.i(realTag, filter(msg));
        }

        if ((sdkRecorder != null) && sdkRecorder.isInfoEnabled()) {
            sdkRecorder.info(realTag, filter(msg));
        }
    }

    /**
     * @return 可否打印日志
     */
    public static boolean isDebug() {
        // False until setToDebug(true) is called.
        return toDebug;
    }

    /**
     * 设置ISdkRecorder<br>
     * 注：请在SDK初始化时调用
     *
     * @param recorder ISDKRecorder接口的实现，各平台可根据自己平台的规则进行记录
     */
    public static void setSdkRecorder(ISdkRecorder recorder) {
        // Replaces any earlier recorder; passing null turns recorder output off at every level.
        sdkRecorder = recorder;
    }

    /**
     * 设置是否开启debug模式
     *
     * @param isPrintSdkRecorderLog 是否开启debug模式
     */
    public static void setToDebug(boolean isPrintSdkRecorderLog) {
        // Takes effect on the next logging call. It gates all Log output and every debug overload,
        // but not the recorder's info, warn or error output.
        toDebug = isPrintSdkRecorderLog;
    }

    /**
     * 输出warn级别的日志，相当于Log.w()
     * <p>
     * ISdkRecorder开启warn级别时，同时交由其记录
     * </p>
     *
     * @param msg 信息
     */
    public static void warn(String tag, String msg) {

        String realTag = tag;
        // Same flow as info(tag, msg), with the recorder's warn level as the gate.
        StackTraceElement stackTraceElement = getCallerStackTraceElement();
        if (stackTraceElement != null) {
            // 用调用方类名和行号生成的tag代替传入的tag
            realTag = generateTag(stackTraceElement);
        }

        if (toDebug) {
            Log.w(realTag, filter(msg));
        }

        if ((sdkRecorder != null) && sdkRecorder.isWarnEnabled()) {
            sdkRecorder.warn(realTag, filter(msg));
        }
    }

    /**
     * 输出debug级别的日志，相当于Log.d()
     * <p>
     * 仅在debug模式下输出；设置了ISdkRecorder时，同时交由其记录。
     * </p>
     *
     * @param msgFmt debug信息格式字符串
     * @param args   就位信息列表
     */
    public static void debug(String tag, String msgFmt, Object... args) {
        // Returns before formatting, so with debug mode off the format string and args are never
        // evaluated.
        if (!toDebug) {
            return;
        }

        String realTag = tag;
        StackTraceElement stackTraceElement = getCallerStackTraceElement();
        if (stackTraceElement != null) {
            // 用调用方类名和行号生成的tag代替传入的tag
            realTag = generateTag(stackTraceElement);
        }

        // String.format throws an IllegalFormatException when the specifiers don't fit args, and
        // it does so before Log.d writes anything.
        Log.d(realTag, filter(String.format(Locale.ENGLISH, msgFmt, args)));

        // Unlike debug(tag, msg), this forwards to any set recorder without asking
        // isDebugEnabled(); the message is formatted and filtered again for it.
        if ((sdkRecorder != null)) {
            sdkRecorder.debug(realTag, filter(String.format(Locale.ENGLISH, msgFmt, args)));
        }
    }

    /**
     * 输出error级别的日志，相当于Log.e()
     * <p>
     * 设置了ISdkRecorder时，同时交由其记录
     * </p>
     *
     * @param msgFmt 错误信息格式字符串
     * @param args   就位信息列表
     */
    public static void error(String tag, String msgFmt, Object... args) {

        String realTag = tag;
        StackTraceElement stackTraceElement = getCallerStackTraceElement();
        if (stackTraceElement != null) {
            // 用调用方类名和行号生成的tag代替传入的tag
            realTag = generateTag(stackTraceElement);
        }

        // Formatting happens inside each branch, so with debug mode off and no recorder the format
        // string is never evaluated.
        if (toDebug) {
            Log.e(realTag, filter(String.format(Locale.ENGLISH, msgFmt, args)));
        }

        // Any set recorder receives the error, whatever its error level setting.
        if (sdkRecorder != null) {
            sdkRecorder.error(realTag, filter(String.format(Locale.ENGLISH, msgFmt, args)));
        }
    }

    /**
     * 输出info级别的日志，相当于Log.i()
     * <p>
     * 设置了ISdkRecorder时，同时交由其记录
     * </p>
     *
     * @param msgFmt 信息格式字符串
     * @param args   就位信息列表
     */
    public static void info(String tag, String msgFmt, Object... args) {

        String realTag = tag;
        StackTraceElement stackTraceElement = getCallerStackTraceElement();
        if (stackTraceElement != null) {
            // 用调用方类名和行号生成的tag代替传入的tag
            realTag = generateTag(stackTraceElement);
        }

        if (toDebug) {
            Log.i(realTag, filter(String.format(Locale.ENGLISH, msgFmt, args)));
        }

        // No isInfoEnabled() check here, unlike info(tag, msg).
        if (sdkRecorder != null) {
            sdkRecorder.info(realTag, filter(String.format(Locale.ENGLISH, msgFmt, args)));
        }
    }

    /**
     * 输出warn级别的日志，相当于Log.w()
     * <p>
     * 设置了ISdkRecorder时，同时交由其记录
     * </p>
     *
     * @param msgFmt 信息格式字符串
     * @param args   就位信息列表
     */
    public static void warn(String tag, String msgFmt, Object... args) {

        String realTag = tag;
        StackTraceElement stackTraceElement = getCallerStackTraceElement();
        if (stackTraceElement != null) {
            // 用调用方类名和行号生成的tag代替传入的tag
            realTag = generateTag(stackTraceElement);
        }

        if (toDebug) {
            Log.w(realTag, filter(String.format(Locale.ENGLISH, msgFmt, args)));
        }

        // As in the other formatted overloads, the recorder's warn level is not consulted.
        if (sdkRecorder != null) {
            sdkRecorder.warn(realTag, filter(String.format(Locale.ENGLISH, msgFmt, args)));
        }
    }

    /**
     * 输出debug级别的日志，依赖于toDebug<br>
     * 仅在debug模式下输出；ISdkRecorder开启debug级别时，同时交由其记录
     *
     * @param msg debug信息
     * @param t   待输出的异常
     */
    public static void debug(String tag, String msg, Throwable t) {
        if (!toDebug) {
            return;
        }

        String realTag = tag;
        StackTraceElement stackTraceElement = getCallerStackTraceElement();
        if (stackTraceElement != null) {
            // 用调用方类名和行号生成的tag代替传入的tag
            realTag = generateTag(stackTraceElement);
        }

        // The text is the filtered message, a colon, then SafeText's rendering of t; only msg goes
        // through filter(). A Throwable as third argument binds to this overload rather than to
        // the varargs one, because Java tries fixed-arity methods first.
        Log.d(realTag, filter(msg) + ":" + SafeText.safeExceptionLog(t));

        if ((sdkRecorder != null) && sdkRecorder.isDebugEnabled()) {
            sdkRecorder.debug(realTag, filter(msg) + ":" + SafeText.safeExceptionLog(t));
        }
    }

    /**
     * 输出error级别的日志，相当于Log.e()
     * <p>
     * ISdkRecorder开启error级别时，同时交由其记录
     * </p>
     *
     * @param msg 错误信息
     * @param t   待输出的异常
     */
    public static void error(String tag, String msg, Throwable t) {

        String realTag = tag;
        StackTraceElement stackTraceElement = getCallerStackTraceElement();
        if (stackTraceElement != null) {
            // 用调用方类名和行号生成的tag代替传入的tag
            realTag = generateTag(stackTraceElement);
        }

        if (toDebug) {
            Log.e(realTag, filter(msg) + ":" + SafeText.safeExceptionLog(t));
        }

        // Checks isErrorEnabled() like error(tag, msg), unlike the formatted error overload.
        if ((sdkRecorder != null) && sdkRecorder.isErrorEnabled()) {
            sdkRecorder.error(realTag, filter(msg) + ":" + SafeText.safeExceptionLog(t));
        }
    }

    /**
     * 输出info级别的日志，相当于Log.i()
     * <p>
     * ISdkRecorder开启info级别时，同时交由其记录
     * </p>
     *
     * @param msg 信息
     * @param t   待输出异常
     */
    public static void info(String tag, String msg, Throwable t) {

        String realTag = tag;
        StackTraceElement stackTraceElement = getCallerStackTraceElement();
        if (stackTraceElement != null) {
            // 用调用方类名和行号生成的tag代替传入的tag
            realTag = generateTag(stackTraceElement);
        }

        if (toDebug) {
            Log.i(realTag, filter(msg) + ":" + SafeText.safeExceptionLog(t));
        }

        // The recorder gets the same concatenated text as Log.i, built a second time.
        if ((sdkRecorder != null) && sdkRecorder.isInfoEnabled()) {
            sdkRecorder.info(realTag, filter(msg) + ":" + SafeText.safeExceptionLog(t));
        }
    }

    /**
     * 输出warn级别的日志，相当于Log.w()
     * <p>
     * ISdkRecorder开启warn级别时，同时交由其记录
     * </p>
     *
     * @param msg 信息
     * @param t   待输出异常
     */
    public static void warn(String tag, String msg, Throwable t) {

        String realTag = tag;
        StackTraceElement stackTraceElement = getCallerStackTraceElement();
        if (stackTraceElement != null) {
            // 用调用方类名和行号生成的tag代替传入的tag
            realTag = generateTag(stackTraceElement);
        }

        if (toDebug) {
            Log.w(realTag, filter(msg) + ":" + SafeText.safeExceptionLog(t));
        }

        if ((sdkRecorder != null) && sdkRecorder.isWarnEnabled()) {
            sdkRecorder.warn(realTag, filter(msg) + ":" + SafeText.safeExceptionLog(t));
        }
    }

    /**
     * 输出warn级别的日志，相当于Log.w()
     * <p>
     * 设置了ISdkRecorder时，同时交由其记录
     * </p>
     *
     * @param e 待输出异常
     */
    public static void warn(String tag, Throwable e) {

        String realTag = tag;
        StackTraceElement stackTraceElement = getCallerStackTraceElement();
        if (stackTraceElement != null) {
            // 用调用方类名和行号生成的tag代替传入的tag
            realTag = generateTag(stackTraceElement);
        }

        // The exception text is not passed through filter(), and the recorder gets it without an
        // isWarnEnabled() check.
        if (toDebug) {
            Log.w(realTag, SafeText.safeExceptionLog(e));
        }

        if (sdkRecorder != null) {
            sdkRecorder.warn(realTag, SafeText.safeExceptionLog(e));
        }
    }

    /**
     * Verbose messages go out at debug level.
     */
    public static void verbose(String tag, String msgFmt, Object... args) {
        debug(tag, msgFmt, args);
    }

    /**
     * Like the other one-line wrappers here, this only delegates, and recorder gating follows the
     * target overload. The extra Logger frame does not change the tag.
     */
    public static void debugFormat(String tag, String msgFmt, Object... args) {
        debug(tag, msgFmt, args);
    }

    /**
     * Reaches the recorder even when its info level is off, since info(tag, msgFmt, args) doesn't
     * consult it. A plain message with no args is still run through String.format, so a literal %
     * in it must be written as %%.
     */
    public static void infoFormat(String tag, String msgFmt, Object... args) {
        info(tag, msgFmt, args);
    }

    /**
     * Goes through error(tag, msg, t), so the recorder needs isErrorEnabled() and t is appended
     * after a colon.
     */
    public static void errorWithCause(String tag, String msg, Throwable t) {
        error(tag, msg, t);
    }

    /**
     * Nothing is logged unless debug mode is on, and the recorder then also needs
     * isDebugEnabled().
     */
    public static void logDebug(String tag, String msg) {
        debug(tag, msg);
    }

    /**
     * Passes the message as is, so unlike infoFormat a % in it needs no escaping.
     */
    public static void logInfo(String tag, String msg) {
        info(tag, msg);
    }
}
