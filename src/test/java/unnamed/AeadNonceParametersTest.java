/*
 * Round-trips AeadNonceParameters through ASN.1: roundTrip encodes them, reparses the bytes as an
 * ASN1Sequence and rebuilds them with fromObject. Each test then checks that the nonce and the tag
 * length survive both directions.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.bouncycastle.asn1.ASN1Sequence;
import org.junit.Test;

public class AeadNonceParametersTest {
    private static final byte[] NONCE = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12};

    private static AeadNonceParameters roundTrip(AeadNonceParameters params) throws Exception {
        return AeadNonceParameters.fromObject(ASN1Sequence.getInstance(params.getEncoded()));
    }

    @Test
    public void encodesAndParsesNonceAndTagLength() throws Exception {
        AeadNonceParameters parsed = roundTrip(new AeadNonceParameters(NONCE, 16));

        assertArrayEquals(NONCE, parsed.getNonce());
        assertEquals(16, parsed.getTagLength());
    }

    @Test
    public void defaultTagLengthIsLeftOutAndReadBack() throws Exception {
        AeadNonceParameters params = new AeadNonceParameters(NONCE, 12);

        // With a tag length of 12 the encoding holds a single element and parsing fills 12 back
        // in, whereas 16 is written out and read back as given.
        assertEquals(1, ASN1Sequence.getInstance(params.getEncoded()).size());
        assertEquals(12, roundTrip(params).getTagLength());
    }
}
