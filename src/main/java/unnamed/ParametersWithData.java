/*
 * Pairs other cipher parameters with a private copy of a byte range, so later changes to the
 * caller's array do not reach it.
 */
package unnamed;

public class ParametersWithData
        implements org.bouncycastle.crypto.CipherParameters {

    private org.bouncycastle.crypto.CipherParameters parameters;
    private byte[] data;

    public ParametersWithData(org.bouncycastle.crypto.CipherParameters parameters, byte[] key) {
        // Copies the whole array; a null key throws at key.length.
        this(parameters, key, 0, key.length);
    }

    public ParametersWithData(org.bouncycastle.crypto.CipherParameters parameters, byte[] buf, int off, int len) {
        this.data = new byte[len];
        this.parameters = parameters;

        // Throws if off plus len runs past the end of buf, leaving the object unbuilt.
        System.arraycopy(buf, off, data, 0, len);
    }

    public org.bouncycastle.crypto.CipherParameters getParameters() {
        return parameters;
    }

    public byte[] getData() {
        return data;
    }
}
