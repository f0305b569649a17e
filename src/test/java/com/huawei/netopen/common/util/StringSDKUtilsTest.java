/*
 * Checks that StringSDKUtils serializes an object to a string and back. An array of X.509
 * certificates comes back equal, while a serialized HashMap is refused, giving null on the way
 * back.
 */
package com.huawei.netopen.common.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StringSDKUtilsTest {
    /**
     * A PEM-encoded certificate, used only as data to serialize.
     */
    private static final String PEM = "-----BEGIN CERTIFICATE-----\n"
        + "MIIBczCCARmgAwIBAgIUeJQbPGu6wcQwEVbKOZdPnr+rCLswCgYIKoZIzj0EAwIw\n"
        + "DzENMAsGA1UEAwwEdGVzdDAeFw0yNjEyMTIxNjEyMjhaFw0zNjEyMDkxNjEyMjha\n"
        + "MA8xDTALBgNVBAMMBHRlc3QwWTATBgcqhkjOPQIBBggqhkjOPQMBBwNCAAQQSFGe\n"
        + "UMcozsBuRc1KN2inQo+fASZGYHx0zAYo/G54RilmM+nvG+DeOWCK9VjT9X9ZFWH2\n"
        + "xMtH9jRoZE5vr7Xzo1MwUTAdBgNVHQ4EFgQUB0PO6LHI3MuAbuH4Cv6H8uhnhXkw\n"
        + "HwYDVR0jBBgwFoAUB0PO6LHI3MuAbuH4Cv6H8uhnhXkwDwYDVR0TAQH/BAUwAwEB\n"
        + "/zAKBggqhkjOPQQDAgNIADBFAiBFUj8hhasLgzoEkbETu2j/OCPCRwAveOvhj7ci\n"
        + "NiEX4gIhANrSHuhwxUpMaUKupNfWewdTAVT2SCSu5hCWcpjpj+1K\n"
        + "-----END CERTIFICATE-----\n";

    @Test
    public void storedCertificateChainsComeBackButOtherObjectsAreRefused() throws Exception {
        Certificate cert = CertificateFactory.getInstance("X.509")
            .generateCertificate(new ByteArrayInputStream(PEM.getBytes(StandardCharsets.US_ASCII)));
        Certificate[] chain = {cert};

        // Serializes, then deserializes. The result is cast to Certificate[], so the restored
        // object must keep its array type.
        Object restored = StringSDKUtils.string2SerializeObject(StringSDKUtils.serializeObject2String(chain));
        assertArrayEquals(chain, (Certificate[]) restored);
        // The map serializes without error, but string2SerializeObject returns null for it, so
        // only some classes are accepted when reading back.
        assertNull(StringSDKUtils.string2SerializeObject(StringSDKUtils.serializeObject2String(new HashMap<>())));
    }
}
