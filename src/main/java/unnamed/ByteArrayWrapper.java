/*
 * Wraps a byte array as Bouncy Castle derivation parameters, storing and returning that same array
 * reference.
 */
package unnamed;

public class ByteArrayWrapper implements org.bouncycastle.crypto.DerivationParameters {

    byte[] bytes;

    public ByteArrayWrapper(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] getBytes() {
        return bytes;
    }

}
