/*
 * Checks that RequestUrlUtil.putParamToHeader takes token and clientId out of a URL's query and
 * URL-decodes them into a header map together with the given headers. The other query parameters
 * stay in the URL in their original order.
 */
package com.huawei.netopen.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.huawei.netopen.common.util.rest.RequestUrlParam;

import org.junit.Test;

import java.util.Collections;
import java.util.Map;

public class RequestUrlUtilTest {
    @Test
    public void credentialsMoveFromTheQueryToTheHeaders() {
        Map<String, String> headers = Collections.singletonMap("Accept", "json");
        RequestUrlParam param = RequestUrlUtil.putParamToHeader(
            "https://h:1/rest/x?sn=1&token=a%2Bb&page=2&clientId=c", headers);

        // sn and page keep their order once token and clientId are taken out.
        assertEquals("https://h:1/rest/x?sn=1&page=2", param.getUrl());
        // token=a%2Bb is URL-decoded, so %2B becomes +.
        assertEquals("a+b", param.getHeader().get("token"));
        assertEquals("c", param.getHeader().get("clientId"));
        assertEquals("json", param.getHeader().get("Accept"));
        // The caller's map gets no credentials; the headers come back in a separate map.
        assertFalse(headers.containsKey("token"));
    }

    @Test
    public void urlWithOnlyCredentialsOrNoQueryLosesTheQueryMark() {
        // A null header map is accepted. With no parameters left, the trailing ? is dropped.
        assertEquals("https://h/x", RequestUrlUtil.putParamToHeader("https://h/x?token=t", null).getUrl());
        assertEquals("https://h/x", RequestUrlUtil.putParamToHeader("https://h/x", null).getUrl());
    }
}
