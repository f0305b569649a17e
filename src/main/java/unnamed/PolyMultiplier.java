/*
 * Evaluates a polynomial with binary-field coefficients at points formed as XOR combinations of a
 * fixed basis, then marks the positions whose evaluation is zero. multiplyTowers rewrites the
 * input with expandBasis, which falls back to the recursive splitTransform when p is above 4. It
 * then evaluates both halves through multiplyRecursive on a mapped basis and recombines them into
 * 256 outputs. multiplyRecursive repeats that split and recombination until one level remains.
 * markZeroEvaluations rebuilds the same 128 subset sums to map each evaluation back to an error
 * bit. Field arithmetic goes through GaloisField, and each call allocates its own scratch arrays.
 */
package unnamed;

/**
 * The type Polynomial multiplier.
 */
class PolyMultiplier {

    /**
     * Flips the error bits at the positions whose evaluation is zero.
     *
     * @param error the error bits
     * @param w     the evaluations
     * @param size  half the number of evaluations
     * @param logs  the position table
     */
    static void markZeroEvaluations(byte[] error, int[] w, int size, int[] logs) {
        // gammaSums receives all 128 XOR combinations of 128, 64, 32, 16, 8, 4 and 2, so size must
        // be at least 128.
        int[] powers = new int[7];
        int[] gammaSums = new int[size];
        fillPowers(powers, 8);
        buildSubsetXor(gammaSums, powers, 7);
        // The shift is arithmetic: a zero evaluation gives 0, which becomes 1 after the XOR and
        // flips the bit, while values from 1 to 32768 give -1 before the conversion. Both w[0] and
        // w[size] land on error[0].
        error[0] ^= IntUtils.toUnsigned(-w[0] >> 15) ^ 1;
        error[0] ^= IntUtils.toUnsigned(-w[size] >> 15) ^ 1;
        for (int i = 1; i < size; i++) {
            // Example: w[i] = 5 gives -5 >> 15 = -1, abs 1, XOR 1 = 0, so there is no flip. w[i] =
            // 0 gives 0 ^ 1 = 1 and flips error[255 - logs[gammaSums[i]]].
            error[255 - logs[gammaSums[i]]] ^= Math.abs(-w[i] >> 15) ^ 1;
            // The second half of w is indexed by the same subset sum with its low bit set,
            // gammaSums[i] ^ 1.
            error[255 - logs[gammaSums[i] ^ 1]] ^= Math.abs(-w[size + i] >> 15) ^ 1;
        }
    }

    /**
     * Writes degPlus - 1 descending powers of two; degPlus = 8 gives 128, 64, 32, 16, 8, 4, 2.
     */
    static void fillPowers(int[] powers, int degPlus) {
        for (int i = 0; i < degPlus - 1; i++) {
            powers[i] = 1 << (degPlus - 1 - i);
        }
    }

    /**
     * Fills 1 << deg entries so that poly[n] is the XOR of powers[i] over the set bits i of n.
     * With the powers above, poly[3] = 128 ^ 64 = 192.
     */
    static void buildSubsetXor(int[] poly, int[] powers, int deg) {
        poly[0] = 0;
        for (int i = 0; i < deg; i++) {
            for (int j = 0; j < (1 << i); j++) {
                poly[(1 << i) + j] = powers[i] ^ poly[j];
            }
        }
    }

    /**
     * Multiply towers.
     *
     * @param res  the res
     * @param poly the poly
     * @param deg  the deg
     * @param p    the p
     */
    static void multiplyTowers(int[] res, int[] poly, int deg, int p) {
        final int resSize = 1 << p;
        int[] a0;
        int[] a1;
        int[] ar;
        int[] err;
        int[] tempA;
        a0 = new int[resSize];
        a1 = new int[resSize];
        ar = new int[7];
        err = new int[128];
        tempA = new int[128];
        int[] powers = new int[7];
        int[] b = new int[128];
        fillPowers(powers, 8);
        buildSubsetXor(b, powers, 7);
        // Splits poly so that poly(x) = a0(x^2 + x) + x·a1(x^2 + x), each half holding 2^(p-1)
        // coefficients.
        expandBasis(a0, a1, poly, p, p);
        for (int qIdx = 0; qIdx < 7; qIdx++) {
            // Each basis element k becomes k·k ^ k, its image under x -> x^2 + x, which is where
            // a0 and a1 are evaluated.
            int k = powers[qIdx];
            ar[qIdx] = GaloisField.multiply(k, k) ^ k;
        }
        // The halves get degrees (deg + 1) / 2 and deg / 2, for example 4 and 3 when deg = 7. Each
        // call yields 128 values.
        multiplyRecursive(err, a0, (deg + 1) / 2,
                7, p - 1, ar, p, 8);
        multiplyRecursive(tempA, a1, deg / 2,
                7, p - 1, ar, p, 8);
        // The copy must come before the loop because the upper half is XORed in place. It ends as
        // tempA[i] ^ res[i], the value at the point with its low bit flipped, while the lower half
        // is err[i] ^ b[i]·tempA[i].
        System.arraycopy(tempA, 0, res, 128, 128);
        res[0] = err[0];
        res[128] ^= err[0];
        for (int i = 1; i < 128; i++) {
            res[i] = err[i] ^ GaloisField.multiply(b[i], tempA[i]);
            res[128 + i] ^= res[i];
        }
    }

    /**
     * Multiply recursive.
     *
     * @param res  the res
     * @param f    the f
     * @param deg  the deg
     * @param r    the r
     * @param p    the p
     * @param s    the s
     * @param k    the k
     * @param log2 the log 2
     */
    static void multiplyRecursive(int[] res, int[] f, int deg,
                                  int r, int p, int[] s, int k, int log2) {
        final int resSize = 1 << (k - 2);
        int[] fm;
        int[] fa;
        int[] a0;
        int[] a1;
        int[] err;
        int[] fj;
        int[] tempM;
        fm = new int[resSize];
        fa = new int[resSize];
        a0 = new int[log2 - 2];
        a1 = new int[log2 - 2];
        fj = new int[(1 << (log2 - 2))];
        err = new int[(1 << (log2 - 2))];
        tempM = new int[(1 << (log2 - 2))];
        int[] f1 = new int[log2 - k + 1];
        // Base case: the polynomial is f[0] + f[1]·x, so each output is f[0] XORed with s[j]·f[1]
        // over the set bits j of its index. f1 must hold r entries.
        if (p == 1) {
            for (int i = 0; i < r; i++) {
                f1[i] = GaloisField.multiply(s[i], f[1]);
            }
            res[0] = f[0];
            for (int j = 0; j < r; j++) {
                for (int i = 0; i < (1 << j); i++) {
                    res[(1 << j) + i] = res[i] ^ f1[j];
                }
            }
            return;
        }
        // Replaces f in the caller's array by f(s·x), with s = s[r-1]: coefficient i is multiplied
        // by s^i, held in sjj. This makes the last basis element 1 before splitting.
        if (s[r - 1] != 1) {
            int sjj = 1;
            for (int i = 1; i < (1 << p); i++) {
                sjj = GaloisField.multiply(sjj, s[r - 1]);
                f[i] = GaloisField.multiply(sjj, f[i]);
            }
        }
        expandBasis(fm, fa, f, p, k);
        // The other basis elements are divided by s[r-1] and mapped through x -> x^2 + x for the
        // recursive call; fj keeps all 2^(r-1) subset sums of the divided basis.
        for (int i = 0; i < r - 1; i++) {
            a0[i] = GaloisField.multiply(s[i], GaloisField.inverse(s[r - 1]));
            a1[i] = GaloisField.multiply(a0[i], a0[i]) ^ a0[i];
        }
        buildSubsetXor(fj, a0, (r - 1));
        multiplyRecursive(err, fm, (deg + 1) / 2,
                r - 1, p - 1, a1, k, log2);
        int local = 1 << ((r - 1) & 0xf);
        // When deg is at most 3, only fa[0] is used in place of a recursive evaluation of fa. The
        // & 0xf mask keeps each shift between 0 and 15.
        if ((deg <= 3)) {
            res[0] = err[0];
            res[(1 << ((r - 1) & 0xf))] = err[0] ^ fa[0];
            for (int i = 1; i < local; i++) {
                res[i] = err[i] ^ GaloisField.multiply(fj[i], fa[0]);
                res[(1 << ((r - 1) & 0xf)) + i] = res[i] ^ fa[0];
            }
        } else {
            // Otherwise fa is evaluated recursively and recombined as in multiplyTowers, with the
            // upper half equal to the lower half XOR tempM.
            multiplyRecursive(tempM, fa, deg / 2,
                    r - 1, p - 1, a1, k, log2);
            System.arraycopy(tempM, 0, res, 1 << ((r - 1) & 0xf), 1 << ((r - 1) & 0xf));
            res[0] = err[0];
            res[(1 << ((r - 1) & 0xf))] ^= err[0];
            for (int i = 1; i < local; i++) {
                res[i] = err[i] ^ GaloisField.multiply(fj[i], tempM[i]);
                res[(1 << ((r - 1) & 0xf)) + i] = res[(1 << ((r - 1) & 0xf)) + i] ^ res[i];
            }
        }
    }

    /**
     * Expand basis.
     *
     * @param a    the a
     * @param b    the b
     * @param f    the f
     * @param p    the p
     * @param log2 the log 2
     */
    static void expandBasis(int[] a, int[] b, int[] f, int p, int log2) {
        // Rewrites f, with 2^p coefficients, as f(x) = a(x^2 + x) + x·b(x^2 + x). Check for p = 2:
        // a0 + a1(x^2 + x) + b0·x + b1(x^3 + x^2) matches f when a[0] = f[0], b[1] = f[3], a[1] =
        // f[2] ^ f[3] and b[0] = f[1] ^ a[1].
        switch (p) {
            case 1:
                a[0] = f[0];
                b[0] = f[1];
                break;
            case 2:
                a[0] = f[0];
                a[1] = f[2] ^ f[3];
                b[0] = f[1] ^ a[1];
                b[1] = f[3];
                break;
            case 3:
                a[0] = f[0];
                a[2] = f[4] ^ f[6];
                a[3] = f[6] ^ f[7];
                b[1] = f[3] ^ f[5] ^ f[7];
                b[2] = f[5] ^ f[6];
                b[3] = f[7];
                // a[1] reads a[2] and b[1] assigned just above, so these lines cannot be
                // reordered; the same holds throughout case 4.
                a[1] = f[2] ^ a[2] ^ b[1];
                b[0] = f[1] ^ a[1];
                break;
            case 4:
                a[4] = f[8] ^ f[12];
                a[6] = f[12] ^ f[14];
                a[7] = f[14] ^ f[15];
                b[5] = f[11] ^ f[13];
                b[6] = f[13] ^ f[14];
                b[7] = f[15];
                a[5] = f[10] ^ f[12] ^ b[5];
                b[4] = f[9] ^ f[13] ^ a[5];
                a[0] = f[0];
                b[3] = f[7] ^ f[11] ^ f[15];
                a[3] = f[6] ^ f[10] ^ f[14] ^ b[3];
                a[2] = f[4] ^ a[4] ^ a[3] ^ b[3];
                b[1] = f[3] ^ f[5] ^ f[9] ^ f[13] ^ b[3];
                b[2] = f[3] ^ b[1] ^ a[3];
                a[1] = f[2] ^ a[2] ^ b[1];
                b[0] = f[1] ^ a[1];
                break;
            default:
                splitTransform(a, b, f, p, log2);
                break;
        }
    }

    /**
     * Split transform.
     *
     * @param a    the a
     * @param b    the b
     * @param f    the f
     * @param p    the p
     * @param log2 the log 2
     */
    static void splitTransform(int[] a, int[] b, int[] f, int p, int log2) {
        int[] vTemp;
        int[] uTemp;
        int[] a0;
        int[] a1;
        int[] b0;
        int[] b1;
        // len is a quarter of the 2^p input, while xLen sizes the scratch arrays by log2 rather
        // than p.
        int len = 1 << (p - 2);
        int xLen = 1 << (log2 - 2);
        vTemp = new int[xLen * 2];
        uTemp = new int[xLen * 2];
        a0 = new int[xLen];
        a1 = new int[xLen];
        b0 = new int[xLen];
        b1 = new int[xLen];
        IntUtils.copy(f, len * 3, vTemp, 0, len * 2);
        IntUtils.copy(f, len * 3, vTemp, len, len * 2);
        IntUtils.copy(f, 0, uTemp, 0, len * 4);
        // vTemp[i] is folded with the third quarter of f before it is added into uTemp, so the two
        // statements must keep this order.
        for (int i = 0; i < len; i++) {
            vTemp[i] ^= f[len * 2 + i];
            uTemp[len + i] ^= vTemp[i];
        }
        expandBasis(a0, b0, vTemp, p - 1, log2);
        expandBasis(a1, b1, uTemp, p - 1, log2);
        // a is assembled from the uTemp result first and the vTemp result after it, and b the same
        // way; each recursion used p - 1.
        IntUtils.copy(a1, 0, a, 0, len * 2);
        IntUtils.copy(a0, 0, a, len, len * 2);
        IntUtils.copy(b1, 0, b, 0, len * 2);
        IntUtils.copy(b0, 0, b, len, len * 2);
    }
}
