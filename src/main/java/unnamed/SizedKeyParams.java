/*
 * Extends the IES parameters with a key size that the constructor stores unchanged and getKeySize
 * returns.
 */
package unnamed;

public class SizedKeyParams extends org.bouncycastle.crypto.params.IESParameters {
    private int keySize;

    public SizedKeyParams(byte[] iv, byte[] seed, int strength, int keySize) {
        super(iv, seed, strength);
        this.keySize = keySize;
    }

    public int getKeySize() {
        return this.keySize;
    }
}
