package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.netopen.homenetwork.common.utils.CountryCodes;
import com.huawei.netopen.homenetwork.common.utils.IpUtils;
import com.huawei.netopen.homenetwork.common.utils.LocaleUtils;

public final class UrlResolver {
    private static final String EMPTY_STRING = "";

    private static final String QUESTION_MARK = "?";

    private UrlResolver() {
    }

    public static String appendRtlParam(String url) {
        // Unlike buildUrl(), which returns a null or empty URL unchanged, this turns both into an
        // empty string.
        if (TextUtils.isEmpty(url)) {
            return EMPTY_STRING;
        }

        // In a right-to-left locale, "page.html" becomes "page.html?rtl=true" and "page.html?a=1"
        // becomes "page.html?a=1&rtl=true"; otherwise the URL is returned as is.
        String startSymbol = url.contains(QUESTION_MARK) ? "&" : "?";
        return url + (LocaleUtils.isRtlLanguage() ? (startSymbol + "rtl=true") : EMPTY_STRING);
    }

    private static String fileScheme(String url) {
        return url.startsWith("file") ? EMPTY_STRING : "file://";
    }

    private static String loginModeParam(String url) {
        String startSymbol = url.contains(QUESTION_MARK) ? "&" : "?";
        return startSymbol + "loginMode=" + NetworkCheckManager.getInstance().getLoginMode();
    }

    private static String rtlParam() {
        return LocaleUtils.isRtlLanguage() ? "&rtl=true" : EMPTY_STRING;
    }

    private static String familyNameParam(String pageId) {
        return ("HOME_REPORT_PLUGIN_NAME".equals(pageId) ? "&familyName=" + PreferenceStore.getStringIfLoggedIn("familyName") : EMPTY_STRING);
    }

    private static String ontMacParam(String pageId) {
        return ("HOME_REPORT_PLUGIN_NAME".equals(pageId) ||
                "segmentTestSpeedv2".equals(pageId) ||
                "PLUGIN_DEVICE_LOAD_REPORT".equals(pageId) ||
                "wifidisturbReport".equals(pageId)) ?
                ("&ontMac=" + PreferenceStore.getStringIfLoggedIn("mac")) : EMPTY_STRING;
    }

    private static String opticalParam(String pageId) {
        if ("ACCEPT_NAME".equals(pageId)) {
            StringBuilder paramBuilder = new StringBuilder();
            // Outside the China region, "&isAboard=1" comes before the optical flag, which is
            // always added for this page.
            if (!CountryCodes.isChinaRegion()) {
                paramBuilder.append("&isAboard=1");
            }
            paramBuilder.append("&isOptical=" + PreferenceStore.getBooleanFlag("supportOpticalSocketAcceptance"));
            return paramBuilder.toString();
        }

        return EMPTY_STRING;
    }

    private static String versionParam(String pageId, boolean hasNewImprovePlugin) {
        return TextUtils.equals(pageId, "ACCEPT_NAME") ? ("&appVersion=2&hasOptimizePlugin=" + hasNewImprovePlugin) : EMPTY_STRING;
    }

    private static String statMacParam(String pageId, Context context) {
        // The staMac value is looked up through DeviceAliasStore from the phone's own IP address.
        return "segmentTestSpeedv2".equals(pageId) ? ("&staMac=" + DeviceAliasStore.getInstance().getMacByIp(IpUtils.getIpAddress(context))) : EMPTY_STRING;
    }

    private static String ipParam(String pageId, Context context) {
        return ("WIFI_EVALUATION".equals(pageId) || "segmentTestSpeedv2".equals(pageId) || "ACCEPT_NAME".equals(pageId)) ? "&IP=" + IpUtils.getIpAddress(context) : EMPTY_STRING;
    }

    private static String segmentParam(String pageId) {
        // The feature flag is read on every call, whatever the page id.
        boolean newSegmentEventFlag = ConfigManager.getInstance().isSupported("SUPPORT_SEGMENT_SPEED_EVENT");;
        return "segmentTestSpeedv2".equals(pageId) ? ("&supportNewSegmentTest=" + (newSegmentEventFlag ? "1" : "0")) : EMPTY_STRING;
    }

    public static String buildUrl(Context context, String pageId, String url, boolean hasNewImprovePlugin) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }

        StringBuilder urlBuilder = new StringBuilder();
        // For page "ACCEPT_NAME" this yields ?loginMode=<mode>, an optional &rtl=true, &IP=<ip>,
        // an optional &isAboard=1, &isOptical=<flag>, then &appVersion=2&hasOptimizePlugin=<flag>.
        // A null pageId matches no page, leaving only the scheme, the URL, loginMode and rtl.
        urlBuilder.append(fileScheme(url)).append(url)
                .append(loginModeParam(url))
                .append(rtlParam())
                .append(ipParam(pageId, context))
                .append(opticalParam(pageId))
                .append(statMacParam(pageId, context))
                .append(familyNameParam(pageId))
                .append(ontMacParam(pageId))
                .append(segmentParam(pageId))
                .append(versionParam(pageId, hasNewImprovePlugin));

        return urlBuilder.toString();
    }
}
