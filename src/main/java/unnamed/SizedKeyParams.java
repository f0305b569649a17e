package unnamed;

public class SizedKeyParams extends KeyParams {
    private int keySize;

    public SizedKeyParams(byte[] iv, byte[] seed, int strength, int keySize) {
        super(iv, seed, strength);
        // keySize is stored as given, with no range check.
        this.keySize = keySize;
    }

    public int getKeySize() {
        return this.keySize;
    }
}
