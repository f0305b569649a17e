/*
 * Checks RestUtil against a MobileSDKInitialCache set to host cloud-host and port 30110: its URL
 * building, its TLS properties, its error-code readers and its switch to a backup server. Requests
 * built with HttpJsonRequestBuilder take their https base URL from the cache, and GET parameters
 * go into the query while POST parameters do not. The backup host is stored through
 * BaseSharedPreferences on the same cache, and isReplaceHostIp and replaceServerIp read and clear
 * it there.
 */
package com.huawei.netopen.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;
import com.huawei.netopen.mobile.sdk.network.http.HttpJsonRequest;
import com.huawei.netopen.mobile.sdk.network.http.HttpMethod;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLContext;

import stubs.server.AndroidKeyStoreStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RestUtilTest {
    private final MobileSDKInitialCache cache = new MobileSDKInitialCache();

    private BaseSharedPreferences preferences;

    private RestUtil restUtil;

    @Before
    public void setUp() {
        AndroidKeyStoreStandIn.install();
        cache.setCtx(RuntimeEnvironment.getApplication());
        cache.setServer("cloud-host");
        cache.setPort(30110);
        // The preferences and RestUtil share one cache, so setBackupServerIp through the
        // preferences is seen by restUtil.
        preferences = new BaseSharedPreferences(new AesEncryptionAndDecryptionUtil(new KeyStoreUtil()), cache);
        restUtil = new RestUtil(preferences, cache);
    }

    @Test
    public void requestsGoToTheInitServerWithGetParametersInTheQuery() {
        JSONObject params = new JSONObject();
        // The space in "A B" comes out as + in the GET query, as form encoding writes it.
        params.put("sn", "A B");
        HttpJsonRequest.HttpJsonRequestBuilder getBuilder = new HttpJsonRequest.HttpJsonRequestBuilder(restUtil);
        getBuilder.path("rest/omapp/app-manager/v2/isNeedUpdate").parameters(params);
        HttpJsonRequest.HttpJsonRequestBuilder postBuilder = new HttpJsonRequest.HttpJsonRequestBuilder(restUtil);
        postBuilder.path("rest/omapp/omuser/v1/user/action/login").method(HttpMethod.POST).parameters(params);
        HttpJsonRequest get = getBuilder.build();
        HttpJsonRequest post = postBuilder.build();

        assertEquals("https://cloud-host:30110/rest/omapp/app-manager/v2/isNeedUpdate?sn=A+B", get.getBaseUrl());
        // The POST gets the same host and port, but its parameters are not added to the URL.
        assertEquals("https://cloud-host:30110/rest/omapp/omuser/v1/user/action/login", post.getBaseUrl());
    }

    @Test
    public void absoluteUrlsAndTrailingQueryMarksAreKept() {
        JSONObject params = new JSONObject();
        params.put("a", "1");

        // A URL that already starts with https is returned as given, without the cache's host or
        // port.
        assertEquals("https://other:8443/x", restUtil.postUrl("https://other:8443/x"));
        // A path ending in ? gets the parameters appended directly, with no second ?.
        assertEquals("https://cloud-host:30110/rest/AppOperation?a=1", restUtil.getUrl("rest/AppOperation?", params));
        // When a query is already present, the new parameter is added after &.
        assertEquals("https://cloud-host:30110/p?b=2&a=1", restUtil.getUrl("p?b=2", params));
        // A leading slash is not doubled, and an empty parameter object adds no ?.
        assertEquals("https://cloud-host:30110/p", restUtil.getUrl("/p", new JSONObject()));
    }

    @Test
    public void tlsSettingsNameSuitesTheSocketsSupport() throws Exception {
        // Builds an SSLContext with the configured protocol name. Passing null key managers, trust
        // managers and random source gives the platform defaults.
        SSLContext context = SSLContext.getInstance(restUtil.getProperty("sslProtocolsVersion"));
        context.init(null, null, null);
        List<String> supported = Arrays.asList(context.getSocketFactory().getSupportedCipherSuites());

        // Both properties are comma-separated lists with no spaces, since each piece after the
        // split must match a supported suite name exactly.
        assertTrue(supported.containsAll(Arrays.asList(restUtil.getProperty("cipherSuites").split(","))));
        assertTrue(supported.containsAll(Arrays.asList(restUtil.getProperty("nearCipherSuites").split(","))));
    }

    @Test
    public void errorCodeFallsBackToExceptionIdThenToUndefined() {
        // An object with no code falls back to -99999.
        assertEquals("-99999", RestUtil.getErrorCode(new JSONObject()));
        assertEquals("12", RestUtil.getErrorCode(JSONObject.parseObject("{\"error_code\":\"12\"}")));
        // The two-argument form returns null here rather than -99999.
        assertEquals(null, RestUtil.getErrorCode(new JSONObject(), null));
        assertEquals("HomeGatewayService.token.invalid",
            RestUtil.getExceptionInfo(JSONObject.parseObject("{\"exceptionId\":\"HomeGatewayService.token.invalid\"}")));
        // When errCode is present, it takes precedence over exceptionId.
        assertEquals("0", RestUtil.getExceptionInfo(JSONObject.parseObject("{\"errCode\":\"0\",\"exceptionId\":\"x\"}")));
    }

    @Test
    public void backupServerTakesOverTheHostOnlyWhenOneIsKnown() {
        // No backup host is known yet, so no replacement is offered.
        assertFalse(restUtil.isReplaceHostIp());
        cache.setBackupServerIp(preferences, "backup-host");
        assertTrue(restUtil.isReplaceHostIp());

        // Only the host part of the URL is replaced; the same text inside the query is left as it
        // is.
        String moved = restUtil.replaceHostIpFromUrl("https://cloud-host:30110/rest/a?b=cloud-host");
        assertEquals("https://backup-host:30110/rest/a?b=cloud-host", moved);
        // replaceServerIp makes the backup host the cache's server and then clears the backup, so
        // isReplaceHostIp is false again.
        restUtil.replaceServerIp(moved);
        assertEquals("backup-host", cache.getServer());
        assertFalse(restUtil.isReplaceHostIp());
    }
}
