/*
 * Checks EncryptMode.createEncryptMode, which maps a gateway's string code to a constant. It
 * covers three known codes, a round trip through getIndex for every constant, and null for an
 * unmapped code, an empty string and null.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class EncryptModeTest {
    @Test
    public void gatewayCodesMapBothWays() {
        assertEquals(EncryptMode.OPEN, EncryptMode.createEncryptMode("1"));
        assertEquals(EncryptMode.MIXD_WPA2_WPA_PSK, EncryptMode.createEncryptMode("5"));
        assertEquals(EncryptMode.MIXED_WPA_SAE3, EncryptMode.createEncryptMode("10"));
        // If two constants shared an index, or one had an index the factory cannot map back, this
        // loop would fail.
        for (EncryptMode mode : EncryptMode.values()) {
            assertEquals(mode, EncryptMode.createEncryptMode(mode.getIndex()));
        }
    }

    @Test
    public void unknownOrMissingCodeGivesNull() {
        assertNull(EncryptMode.createEncryptMode("7"));
        assertNull(EncryptMode.createEncryptMode(""));
        assertNull(EncryptMode.createEncryptMode(null));
    }
}
