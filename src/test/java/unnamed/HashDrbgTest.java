/*
 * Compares HashDrbg with Bouncy Castle's HMacSP800DRBG. Both get HMac-SHA256, strength 256, a
 * counting source with the same seed and the same two byte arrays. Each then generates 70 bytes
 * twice, once plain and once with additional input {4} and prediction resistance requested, and
 * the outputs must match. A strength of 256 over HMac-SHA1 is expected to be refused.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertThrows;

import org.bouncycastle.crypto.digests.SHA1Digest;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.macs.HMac;
import org.bouncycastle.crypto.prng.EntropySource;
import org.bouncycastle.crypto.prng.drbg.HMacSP800DRBG;
import org.junit.Test;

public class HashDrbgTest {
    /** Hands out 32 bytes counting up from the seed, so two sources with one seed agree. */
    private static EntropySource counting(int seed) {
        return new EntropySource() {
            private int next = seed;

            @Override
            public boolean isPredictionResistant() {
                return false;
            }

            @Override
            public byte[] getEntropy() {
                byte[] entropy = new byte[32];
                for (int i = 0; i < entropy.length; i++) {
                    // next keeps counting across calls and the cast keeps the low 8 bits. So seed
                    // 5 gives bytes 5..36 on the first request and 37..68 on the next, and a count
                    // of 300 becomes 44.
                    entropy[i] = (byte) next++;
                }
                return entropy;
            }

            @Override
            public int entropySize() {
                // Reported in bits: 256 bits is the 32 bytes that getEntropy returns.
                return 256;
            }
        };
    }

    @Test
    public void outputMatchesBouncyCastleHmacDrbg() {
        // The same seed material in the same argument places as the reference.
        byte[] first = {9, 8, 7};
        byte[] second = {1, 2};
        HashDrbg drbg = new HashDrbg(new HMac(new SHA256Digest()), 256, counting(5), first, second);
        HMacSP800DRBG reference = new HMacSP800DRBG(new HMac(new SHA256Digest()), 256, counting(5), first, second);

        byte[] expected = new byte[70];
        byte[] actual = new byte[70];
        // Both generators get identical calls in the same order, because each generate changes
        // that generator's state; the true flag on the second pair asks for prediction resistance,
        // which makes each one reseed from its own source.
        reference.generate(expected, null, false);
        drbg.generate(actual, null, false);
        assertArrayEquals(expected, actual);
        reference.generate(expected, new byte[] {4}, true);
        drbg.generate(actual, new byte[] {4}, true);
        assertArrayEquals(expected, actual);
    }

    @Test
    public void rejectsStrengthAboveWhatTheDigestGives() {
        // SHA-1 gives only 160 bits of output, below the 256 bits requested.
        assertThrows(IllegalArgumentException.class,
                () -> new HashDrbg(new HMac(new SHA1Digest()), 256, counting(0), new byte[0], new byte[0]));
    }
}
