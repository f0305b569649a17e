package com.huawei.netopen.common.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.util.Arrays;
import java.util.List;

/**
 * Deserialises only the stored certificate chains (certificate arrays); any other class is
 * refused, so stored data cannot make the app build arbitrary objects.
 */
public class SecureObjectInputStream extends ObjectInputStream {
    /**
     * These are JVM binary names. "[L...;" is an array of that class, and "[B" is the byte array
     * of encoded data that CertificateRep carries.
     */
    private static final List<String> ALLOWED_CLASSES = Arrays.asList("[Ljava.security.cert.Certificate;",
        "[Ljava.security.cert.X509Certificate;", "java.security.cert.Certificate$CertificateRep", "[B");

    public SecureObjectInputStream(InputStream in) throws IOException {
        super(in);
    }

    @Override
    protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
        // The name is checked before super loads anything, so a refused class is not loaded
        // through this stream.
        if (!ALLOWED_CLASSES.contains(desc.getName())) {
            throw new InvalidClassException(desc.getName(), "class not allowed");
        }
        return super.resolveClass(desc);
    }
}
