package unnamed;

/**
 * The type Lattice rounding.
 */
class LatticeRounding {
    /**
     * Splits into high (rPlus + 4095) >> 13 and low rPlus - high * 8192. The low part lies in
     * [-4095, 4096]: 4097 gives 1 and -4095.
     */
    public static int[] splitPower2(int rPlus) {
        int[] toReturn = new int[2];
        toReturn[0] = rPlus + 4096 - 1;
        toReturn[0] = toReturn[0] >> 13;

        toReturn[1] = rPlus - (toReturn[0] << 13);

        return toReturn;
    }

    public static int[] decompose(int a, int alpha) {
        int[] toReturn = new int[2];

        // Only these two alpha values are accepted; any other throws. The top index wraps to 0
        // without branching, through the mask or the xor.
        int a1 = (a + 127) >> 7;
        if (alpha == 261888) {
            a1 = (a1 * 1025 + 2097152) >> 22;
            a1 &= 15;
        } else if (alpha == 95232) {
            a1 = (a1 * 11275 + 8388608) >> 24;
            a1 ^= ((43 - a1) >> 31) & a1;
        } else {
            throw new RuntimeException("Wrong Gamma2!");
        }

        int a0 = a - a1 * 2 * alpha;
        // Subtracts 8380417 without branching when a0 exceeds 4190208.
        a0 -= ((4190208 - a0) >> 31)
                & 8380417;
        toReturn[0] = a0;
        toReturn[1] = a1;
        return toReturn;
    }

    /**
     * Round high bits int.
     *
     * @param a     the a
     * @param hBit  the h bit
     * @param alpha the alpha
     * @return the int
     */
    public static int roundHighBits(int a, int hBit, int alpha) {
        int[] arr = decompose(a, alpha);
        int a1 = arr[1];
        int a0 = arr[0];

        // A zero hBit keeps a1. Otherwise a1 steps one toward a0's sign, wrapping within 0..15 or
        // 0..43.
        if (hBit == 0) {
            return a1;
        }
        if (alpha == 261888) {
            a1 = a0 > 0 ? (a1 + 1) : (a1 - 1);
            a1 &= 15;
        } else if (alpha == 95232) {
            if (a0 > 0) {
                a1 = (a1 == 43) ? 0 : (a1 + 1);
            } else {
                a1 = (a1 == 0) ? 43 : (a1 - 1);
            }
        } else {
            throw new RuntimeException("Wrong Gamma2!");
        }
        return a1;
    }

    /**
     * Check bound int.
     *
     * @param a   the a
     * @param hBit the h bit
     * @param bp  the bp
     * @return the int
     */
    public static int checkBound(int a, int hBit, LatticeParameters bp) {
        int gamma1 = bp.getGamma1();
        // Returns 1 for a in (gamma1, 8380417 - gamma1], except exactly the upper end with hBit 0.
        if (a > gamma1 && a <= 8380417 - gamma1) {
            if (a != 8380417 - gamma1 || hBit != 0) {
                return 1;
            }
        }
        return 0;
    }
}
