package unnamed;

/**
 * A SP 800-90A HMAC DRBG.
 */
public class HashDrbg
        implements org.bouncycastle.crypto.prng.drbg.SP80090DRBG {
    private static final long RESEED_INTERVAL = 0x800000000000L; // 2 ** 47
    /**
     * 2^18 bits, i.e. at most 32768 bytes of output per call.
     */
    private static final int MAX_BITS_PER_REQUEST = 1 << 18;

    private org.bouncycastle.crypto.prng.EntropySource entropySource;
    private org.bouncycastle.crypto.Mac digest;
    private byte[] key;
    private byte[] value;
    private long reseedCounter;
    private int securityStrength;

    /**
     * Construct a SP800-90A HMAC DRBG.
     *
     * @param digest          source MAC to use for DRBG function.
     * @param securityStrength security strength required (in bits)
     * @param entropySource   source of entropy to use
     * @param personalization seed material appended last
     * @param nonce           seed material appended after the entropy
     */
    public HashDrbg(org.bouncycastle.crypto.Mac digest, int securityStrength, org.bouncycastle.crypto.prng.EntropySource entropySource, byte[] personalization, byte[] nonce) {
        // Rejects a strength the MAC cannot support, per DrbgUtil.getMaxSecurityStrength.
        if (securityStrength > DrbgUtil.getMaxSecurityStrength(digest)) {
            throw new IllegalArgumentException("Requested security strength is not supported by the derivation function");
        }

        // entropySize() is in bits, compared directly with the strength in bits.
        if (entropySource.entropySize() < securityStrength) {
            throw new IllegalArgumentException("Not enough entropy for security strength required");
        }

        this.securityStrength = securityStrength;
        this.entropySource = entropySource;
        this.digest = digest;

        byte[] entropy = this.getEntropy();
        // Seed order is entropy, then nonce, then personalization.
        byte[] seedMaterial = org.bouncycastle.util.Arrays.concatenate(entropy, nonce, personalization);

        this.key = new byte[digest.getMacSize()];
        this.value = new byte[this.key.length];

        // V starts as all 0x01 bytes, sized to the MAC output like the key.
        org.bouncycastle.util.Arrays.fill(this.value, (byte)1);

        this.reseedState(seedMaterial);

        // Counts generate calls since the last seeding; reseed resets it to 1.
        this.reseedCounter = 1;
    }

    private void updateState(byte[] ad, byte b) {
        // K = HMAC(K, V || b || ad), then V = HMAC(K, V) with the new K.
        digest.init(new org.bouncycastle.crypto.params.KeyParameter(key));
        digest.update(value, 0, value.length);
        digest.update(b);
        if (ad != null) {
            digest.update(ad, 0, ad.length);
        }
        digest.doFinal(key, 0);

        digest.init(new org.bouncycastle.crypto.params.KeyParameter(key));
        digest.update(value, 0, value.length);
        digest.doFinal(value, 0);
    }

    private byte[] getEntropy() {
        byte[] entropy = entropySource.getEntropy();
        // Rounds bits up to bytes, e.g. strength 112 needs 14 bytes and 128 needs 16.
        if (entropy.length < ((securityStrength + 7) / 8)) {
            throw new IllegalStateException("Insufficient entropy provided by entropy source");
        }
        return entropy;
    }

    private void reseedState(byte[] entropyString) {
        updateState(entropyString, (byte)0x00);

        // A null input gets only the 0x00 round; non-null input gets a second round with 0x01.
        if (entropyString != null) {
            updateState(entropyString, (byte)0x01);
        }
    }

    /**
     * Populate a passed in array with random data.
     *
     * @param output     output array for generated bits.
     * @param additional additional input to be added to the DRBG in this step.
     * @param predictionResistant true if a reseed should be forced, false otherwise.
     *
     * @return number of bits generated, -1 if a reseed required.
     */
    @Override
    public int generate(byte[] output, byte[] additional, boolean predictionResistant) {
        int numberOfBits = output.length * 8;

        if (numberOfBits > MAX_BITS_PER_REQUEST) {
            throw new IllegalArgumentException("Number of bits per request limited to " + MAX_BITS_PER_REQUEST);
        }

        // Output is left untouched; the caller must reseed before generating again.
        if (reseedCounter > RESEED_INTERVAL) {
            return -1;
        }

        if (predictionResistant) {
            reseed(additional);
            // Already mixed in by reseed, so it must not be applied again below.
            additional = null;
        }

        if (additional != null) {
            this.reseedState(additional);
        }

        byte[] rv = new byte[output.length];

        // Full MAC blocks, e.g. a 32-byte MAC and 70-byte output give m = 2 plus a 6-byte tail.
        int m = output.length / value.length;

        digest.init(new org.bouncycastle.crypto.params.KeyParameter(key));

        for (int i = 0; i < m; i++) {
            digest.update(value, 0, value.length);

            digest.doFinal(value, 0);

            System.arraycopy(value, 0, rv, i * value.length, value.length);
        }

        if ((value.length * m) < rv.length) {
            digest.update(value, 0, value.length);

            digest.doFinal(value, 0);

            int bytesToCopy = rv.length - (m * value.length);
            System.arraycopy(value, 0, rv, m * value.length, bytesToCopy);
        }

        // Runs even when additional is null, then with only the 0x00 round.
        this.reseedState(additional);

        reseedCounter++;

        // output is written only here, after all blocks are produced.
        System.arraycopy(rv, 0, output, 0, output.length);

        return numberOfBits;
    }

    /**
     * Add random data to the current seed value.
     *
     * @param additional additional input to be added to the DRBG in this step.
     */
    @Override
    public void reseed(byte[] additional) {
        reseedState(org.bouncycastle.util.Arrays.concatenate(getEntropy(), additional));

        reseedCounter = 1;
    }

    /**
     * Return the block size of this DRBG.
     * 
     * @return the block size in bits.
     */
    @Override
    public int getBlockSize() {
        // MAC output size in bits, e.g. a 32-byte MAC gives 256.
        return this.value.length * 8;
    }

}
