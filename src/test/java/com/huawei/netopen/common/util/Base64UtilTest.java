/*
 * Checks Base64Util's encoding of gateway JSON text and its on/off switch. setBase64Enable is
 * static state, so switchBackOn turns it back on after every test to keep later tests unaffected.
 */
package com.huawei.netopen.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class Base64UtilTest {
    @After
    public void switchBackOn() {
        Base64Util.setBase64Enable(true);
    }

    @Test
    public void gatewayParameterRoundTripsAsUtf8WithoutLineBreaks() {
        // The SSID holds é, which checks UTF-8 handling. It is also long enough that its encoded
        // form passes 76 characters, the line length at which MIME-style Base64 inserts line
        // breaks.
        String json = "{\"CmdType\":\"GET_WIFI\",\"SSID\":\"Café-5G-with-a-rather-long-name-past-76-chars.........\"}";
        String encoded = Base64Util.encode(json);

        assertEquals(-1, encoded.indexOf('\n'));
        assertEquals(json, Base64Util.decodeToString(encoded));
        // Text that is not valid Base64 decodes to null rather than throwing.
        assertNull(Base64Util.decodeToString("not base64 !"));
    }

    @Test
    public void switchedOffTextPassesThrough() {
        Base64Util.setBase64Enable(false);

        assertEquals("{\"a\":1}", Base64Util.encode("{\"a\":1}"));
        assertEquals("{\"a\":1}", Base64Util.decodeToString("{\"a\":1}"));
    }
}
