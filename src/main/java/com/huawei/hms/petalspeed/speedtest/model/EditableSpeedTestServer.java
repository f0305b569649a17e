/*
 * Mutable, parcelable description of a speed-test server. It holds identity, location, ping,
 * upload and download URLs with their own header maps, a validity window, and localized names.
 * getName and getOperator choose a label by joining the device locale's language, script and
 * country, mapping that through SWITCH_MULTI to a key of multiLanguageInfos, then falling back to
 * the "en" entry and finally the plain field. isValid requires more than SERVER_TIMEOUT seconds to
 * remain before refreshTime + validity. Parcelling must keep writeToParcel and the Parcel
 * constructor in the same field order.
 */
package com.huawei.hms.petalspeed.speedtest.model;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.huawei.hms.petalspeed.speedtest.SpeedTestServer;
import com.huawei.hms.petalspeed.speedtest.common.log.LogManager;
import com.huawei.hms.petalspeed.speedtest.common.utils.ContextHolder;
import com.huawei.hms.petalspeed.speedtest.common.utils.TimeUtil;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 测速服务器对象
 */
@SuppressLint("ParcelCreator")
public class EditableSpeedTestServer extends SpeedTestServer {
    /**
     * 服务器剩余有效时间的下限（秒）
     */
    public static final int SERVER_TIMEOUT = 5 * 60;

    /**
     * Maps a joined locale string to a multiLanguageInfos key. It is filled in the static block.
     * Any locale string not in it maps to null, and that server gets no localized label.
     */
    public static final Map<String, String> SWITCH_MULTI = new HashMap<String, String>();

    /**
     * 接收Parcel的Creator
     */
    public static final Parcelable.Creator<EditableSpeedTestServer> CREATOR = new Parcelable.Creator<EditableSpeedTestServer>() {
        // Delegates to the Parcel constructor, which reads fields in writeToParcel's order.
        @Override
        public EditableSpeedTestServer createFromParcel(Parcel in) {
            return new EditableSpeedTestServer(in);
        }

        @Override
        public EditableSpeedTestServer[] newArray(int size) {
            return new EditableSpeedTestServer[size];
        }
    };

    static {
        // "zhHansCN" covers zh-Hans-CN. "zhCN" covers a zh-CN locale with no script, where
        // getScript gives an empty string. Both resolve to the "cn" entry.
        SWITCH_MULTI.put("zhHansCN", "cn");
        SWITCH_MULTI.put("zhCN", "cn");
    }

    /**
     * 服务器ID
     */
    public String id;

    /**
     * 服务器类型
     */
    public int type;

    /**
     * 默认名称
     */
    public String name;

    /**
     * 默认运营商
     */
    public String operator;

    /**
     * 纬度
     */
    public String latitude;

    /**
     * 经度
     */
    public String longitude;

    /**
     * HTTP ping链接
     */
    public String httpPingUrl;

    /**
     * HTTP 上传链接
     */
    public String httpUlUrl;

    /**
     * HTTP 下载链接
     */
    public String httpDlUrl;

    /**
     * 刷新时间
     */
    public long refreshTime;

    /**
     * 所在城市
     */
    public String city;

    /**
     * 国家代码
     */
    public String countryCode;

    /**
     * 有效时间
     */
    public long validity;

    /**
     * 头信息，存储单一键值对
     */
    public HashMap<String, String> headers;

    /**
     * Ping 头信息，存储单一键值对
     */
    public HashMap<String, String> httpPingHeaders;

    /**
     * 上传 头信息，存储多种键值对
     */
    public HashMap<String, String> httpUlHeaders;

    /**
     * 下载 头信息，存储多种键值对
     */
    public HashMap<String, String> httpDlHeaders;

    /**
     * 与服务器的距离
     */
    public double distance;

    /**
     * 服务器中多语言的名称和运营商
     */
    public HashMap<String, LanguageInfo> multiLanguageInfos;

    /**
     * 是否是默认最优服务器
     */
    public int bestTestServerFlag;

    /**
     * 构造EditableSpeedTestServer
     */
    public EditableSpeedTestServer() {
    }

    /**
     * 构造EditableSpeedTestServer
     *
     * @param in Parcel
     */
    public EditableSpeedTestServer(Parcel in) {
        // Reads fields in the exact order writeToParcel writes them. multiLanguageInfos and
        // bestTestServerFlag are not parcelled, so they come back as 0 or null.
        id = in.readString();
        type = in.readInt();
        name = in.readString();
        operator = in.readString();
        latitude = in.readString();
        longitude = in.readString();
        httpPingUrl = in.readString();
        httpUlUrl = in.readString();
        httpDlUrl = in.readString();
        city = in.readString();
        countryCode = in.readString();
        validity = in.readLong();
        refreshTime = in.readLong();
        // Each map is read with HashMap's class loader and assigned unchecked to a String map. A
        // map written as null reads back as null.
        headers = in.readHashMap(HashMap.class.getClassLoader());
        httpPingHeaders = in.readHashMap(HashMap.class.getClassLoader());
        httpUlHeaders = in.readHashMap(HashMap.class.getClassLoader());
        httpDlHeaders = in.readHashMap(HashMap.class.getClassLoader());
        distance = in.readDouble();
    }

    /**
     * Looks for the "en" entry and returns its name, even if that name is null. The name field is
     * used only when no "en" key exists.
     */
    private String getDefaultName() {
        for (Map.Entry<String, LanguageInfo> item : getMultiLanguageInfos().entrySet()) {
            if ("en".equals(item.getKey())) {
                return item.getValue().getName();
            }
        }

        return name;
    }

    /**
     * Same as getDefaultName but for operator. The operator field is used only when no "en" key
     * exists.
     */
    private String getDefaultOperator() {
        for (Map.Entry<String, LanguageInfo> item : getMultiLanguageInfos().entrySet()) {
            if ("en".equals(item.getKey())) {
                return item.getValue().getOperator();
            }
        }

        return operator;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private String getMultiName() {
        // Takes the primary locale from the configuration of ContextHolder's context, so a
        // language change is seen on the next call.
        Resources sys = ContextHolder.getContext().getResources();
        Locale locale = sys.getConfiguration().locale;
        String language = locale.getLanguage();
        String script = locale.getScript();
        String country = locale.getCountry();
        // For example, zh-Hans-CN gives "zhHansCN", which maps to "cn". en-US gives "enUS", which
        // maps to null, so this returns "".
        String id = SWITCH_MULTI.get(language + script + country);
        // An empty result makes getName fall back to the "en" entry or the name field.
        if (TextUtils.isEmpty(id)) {
            return "";
        }

        for (Map.Entry<String, LanguageInfo> item : getMultiLanguageInfos().entrySet()) {
            // id is already non-null here. A matching entry with a null name returns null, which
            // getName treats as empty, the same as "".
            if (id != null && id.equals(item.getKey())) {
                return item.getValue().getName();
            }
        }

        return "";
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private String getMultiOperator() {
        Resources sys = ContextHolder.getContext().getResources();
        Locale locale = sys.getConfiguration().locale;
        String language = locale.getLanguage();
        String script = locale.getScript();
        String country = locale.getCountry();
        // Logs the locale parts on every call, so each getOperator call adds a log line.
        LogManager.i("EditableSpeedTestServer", "language = " + language + ",script=" + script + ",country = " + country);
        String id = SWITCH_MULTI.get(language + script + country);
        if (TextUtils.isEmpty(id)) {
            return "";
        }

        for (Map.Entry<String, LanguageInfo> item : getMultiLanguageInfos().entrySet()) {
            if (id != null && id.equals(item.getKey())) {
                return item.getValue().getOperator();
            }
        }

        return "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 获取最优服务器标记
     *
     * @return 服务器标记
     */
    public int getBestTestServerFlag() {
        return bestTestServerFlag;
    }

    @Override
    public String getCity() {
        return city;
    }

    @Override
    public String getCountryCode() {
        return countryCode;
    }

    @Override
    public double getDistance() {
        return distance;
    }

    /**
     * 获取头信息，存储单一键值对
     *
     * @return the headers
     */
    public HashMap<String, String> getHeaders() {
        return headers;
    }

    /**
     * 获取下载 头信息，存储多种键值对
     *
     * @return the httpDlHeaders
     */
    public HashMap<String, String> getHttpDlHeaders() {
        return httpDlHeaders;
    }

    /**
     * Gets http dl url.
     *
     * @return the http dl url
     */
    public String getHttpDlUrl() {
        return httpDlUrl;
    }

    /**
     * 获取Ping 头信息，存储单一键值对
     *
     * @return the httpPingHeaders
     */
    public HashMap<String, String> getHttpPingHeaders() {
        return httpPingHeaders;
    }

    /**
     * @return String http ping url
     */
    public String getHttpPingUrl() {
        return httpPingUrl;
    }

    /**
     * 获取上传 头信息，存储多种键值对
     *
     * @return the httpUlHeaders
     */
    public HashMap<String, String> getHttpUlHeaders() {
        return httpUlHeaders;
    }

    /**
     * Gets http ul url.
     *
     * @return the http ul url
     */
    public String getHttpUlUrl() {
        return httpUlUrl;
    }

    @Override
    public String getId() {
        return id;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    /**
     * 获取不同语言的名称和运营商
     *
     * @return the multiLanguageInfos
     */
    public HashMap<String, LanguageInfo> getMultiLanguageInfos() {
        // An unset map gives a new empty map, so the lookups above can iterate without null
        // checks. Entries put into that returned map are not kept.
        if (multiLanguageInfos == null) {
            return new HashMap<String, LanguageInfo>();
        }

        return multiLanguageInfos;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public String getName() {
        // Locale.getScript exists only from API 21, so older devices skip localization and return
        // the plain field.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return name;
        } else {
            // Order of choice: the locale-mapped entry, then the "en" entry, then the name field.
            // A null name in the "en" entry is returned as is.
            String multiName = getMultiName();
            if (TextUtils.isEmpty(multiName)) {
                return getDefaultName();
            } else {
                return multiName;
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public String getOperator() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return operator;
        } else {
            // Same order of choice as getName, applied to the operator.
            String multiOp = getMultiOperator();
            if (TextUtils.isEmpty(multiOp)) {
                return getDefaultOperator();
            } else {
                return multiOp;
            }
        }
    }

    /**
     * Gets refresh time.
     *
     * @return the refresh time
     */
    public long getRefreshTime() {
        return refreshTime;
    }

    @Override
    public int getType() {
        return type;
    }

    /**
     * Gets validity.
     *
     * @return the validity
     */
    public long getValidity() {
        return validity;
    }

    /**
     * Public boolean is valid.
     *
     * @return the boolean
     */
    public boolean isValid() {
        // refreshTime and validity are taken as seconds on the same clock as
        // getCurrentRealTimeSeconds. For example, refreshTime 1000, validity 3600 and now 4200
        // leave 400, which is more than 300, so the server is valid. At now 4300, 300 remain,
        // which is not more than 300, so it is invalid.
        long currentSeconds = TimeUtil.getCurrentRealTimeSeconds();
        return refreshTime + validity - currentSeconds > SERVER_TIMEOUT;
    }

    /**
     * 设置默认最优服务器标记
     *
     * @param bestServerFlag 标记
     */
    public void setBestTestServeFlag(int bestServerFlag) {
        this.bestTestServerFlag = bestServerFlag;
    }

    /**
     * 设置城市
     *
     * @param city 城市
     */
    public void setCity(String city) {
        this.city = city;
    }

    /**
     * 设置国家代码
     *
     * @param countryCode 国家代码
     */
    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * 设置距离
     *
     * @param doLatency 距离
     */
    public void setDistance(double doLatency) {
        this.distance = doLatency;
    }

    /**
     * 设置 头信息，存储单一键值对
     *
     * @param headers the headers
     */
    public void setHeaders(HashMap<String, String> headers) {
        this.headers = headers;
    }

    /**
     * 设置下载的 头信息，存储多种键值对
     *
     * @param httpDlHeaders the httpDlHeaders
     */
    public void setHttpDlHeaders(HashMap<String, String> httpDlHeaders) {
        this.httpDlHeaders = httpDlHeaders;
    }

    /**
     * Sets http dl url.
     *
     * @param httpDlUrl the http dl url
     */
    public void setHttpDlUrl(String httpDlUrl) {
        this.httpDlUrl = httpDlUrl;
    }

    /**
     * 设置Ping 头信息，存储单一键值对
     *
     * @param httpPingHeaders the httpPingHeaders
     */
    public void setHttpPingHeaders(HashMap<String, String> httpPingHeaders) {
        this.httpPingHeaders = httpPingHeaders;
    }

    /**
     * 设置Ping Url
     *
     * @param httpPingUrl the http ping Url
     */
    public void setHttpPingUrl(String httpPingUrl) {
        this.httpPingUrl = httpPingUrl;
    }

    /**
     * 设置上传 头信息，存储多种键值对
     *
     * @param httpUlHeaders the httpUlHeaders
     */
    public void setHttpUlHeaders(HashMap<String, String> httpUlHeaders) {
        this.httpUlHeaders = httpUlHeaders;
    }

    /**
     * Sets http ul url.
     *
     * @param httpUlUrl the http ul url
     */
    public void setHttpUlUrl(String httpUlUrl) {
        this.httpUlUrl = httpUlUrl;
    }

    /**
     * 设置服务器ID
     *
     * @param id id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * 设置位置纬度.
     *
     * @param latitude the latitude
     */
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    /**
     * 设置经度
     *
     * @param longitutde the longitude
     */
    public void setLongitude(String longitutde) {
        this.longitude = longitutde;
    }

    /**
     * 设置不同语言的名称和运营商
     *
     * @param multiLanguageInfos the multiLanguageInfos
     */
    public void setMultiLanguageInfos(HashMap<String, LanguageInfo> multiLanguageInfos) {
        // Passing null is allowed: getMultiLanguageInfos then returns an empty map and the names
        // fall back to the plain fields.
        this.multiLanguageInfos = multiLanguageInfos;
    }

    /**
     * 设置服务器名字
     *
     * @param name 服务器名字
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Sets operator.
     *
     * @param operator the operator
     */
    public void setOperator(String operator) {
        this.operator = operator;
    }

    /**
     * 设置刷新时间
     *
     * @param refreshTime the refresh time
     */
    public void setRefreshTime(long refreshTime) {
        this.refreshTime = refreshTime;
    }

    /**
     * 设置服务器类型
     *
     * @param type 类型
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Sets validity.
     *
     * @param validity the validity
     */
    public void setValidity(long validity) {
        this.validity = validity;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is what the Parcel constructor reads. A new field must go at the same
        // position in both places, or every later field is read wrongly.
        dest.writeString(id);
        dest.writeInt(type);
        dest.writeString(name);
        dest.writeString(operator);
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeString(httpPingUrl);
        dest.writeString(httpUlUrl);
        dest.writeString(httpDlUrl);
        dest.writeString(city);
        dest.writeString(countryCode);
        dest.writeLong(validity);
        dest.writeLong(refreshTime);
        // The four header maps are written one after another in the same order the constructor
        // reads them.
        dest.writeMap(headers);
        dest.writeMap(httpPingHeaders);
        dest.writeMap(httpUlHeaders);
        dest.writeMap(httpDlHeaders);
        // distance is the last value written and the last read.
        dest.writeDouble(distance);
    }

    /**
     * 多语言信息
     */
    public static class LanguageInfo {
        /**
         * Name for one language key. A null here makes getName skip this entry if it is the
         * locale-mapped one, but it is returned as is if this is the "en" entry.
         */
        public String name;

        /**
         * Operator for one language key. It is chosen by the same rules as name in getOperator.
         */
        public String operator;

        public String getName() {
            return name;
        }

        public String getOperator() {
            return operator;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }
    }
}
