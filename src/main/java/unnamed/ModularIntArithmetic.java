/*
 * Arithmetic modulo PRIME on values held as five 32-bit words, with index 0 least significant; a
 * few routines work on ten-word double-width values instead. Products and squares are formed
 * double-width by IntArrayUtils and folded back to five words by reduce, which hands its last
 * carry to normalize. Additions, doubling and normalize pull an overshooting result back by adding
 * SIGN_BIT_MIN once. Callers supply every output array, and the class keeps no mutable state.
 */
package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

import org.bouncycastle.util.Pack;

public class ModularIntArithmetic {
  /**
   * Equals 2^32 - 1, the low 32 bits, so a masked word reads as unsigned.
   */
  private static final long WORD_MASK = Long.MAX_VALUE >>> 31;
  private static final int ALL_ONES = -1;
  private static final int ALL_ONES_2 = -1;
  /**
   * Read as an unsigned word this is 2^31 + 1, the amount by which PRIME falls short of 2^160, so
   * adding it across five words and discarding the carry out amounts to subtracting PRIME.
   */
  private static final int SIGN_BIT_MIN = -2147483647;
  /**
   * PRIME's top word is all ones, so any result whose word 4 differs is already below PRIME; the
   * range checks call greaterOrEqual only when word 4 is all ones.
   */
  static final int[] PRIME = {Integer.MAX_VALUE, ALL_ONES, ALL_ONES, ALL_ONES, ALL_ONES_2};
  private static final int[] REDUCTION_WIDE = {1, 0x40000001, 0, 0, 0,
      ALL_ONES_2 << 1, ALL_ONES_2 << 1, ALL_ONES, ALL_ONES, ALL_ONES};
  private static final int[] REDUCTION_CONST = {ALL_ONES, -1073741826, ALL_ONES_2,
      ALL_ONES, ALL_ONES, 1, 1};

  /**
   * 全为零时返回-1，否则返回0
   */
  public static int zeroMask(int[] z) {
    int bits = 0;
    for (int index = 0; index < 5; index++) {
      bits |= z[index];
    }
    // Yields -1 only when all five words are zero. bits >>> 1 clears the sign bit and bits & 1
    // restores a lone low bit, so any nonzero bits give a positive number; minus 1 stays
    // non-negative and the shift gives 0. Zero gives -1 >> 31 = -1.
    return (bits >>> 1 | bits & 1) - 1 >> 31;
  }

  public static void normalize(int overFlow, int[] c) {
    if ((overFlow != 0 && IntArrayUtils.multiplyWordsAdd(SIGN_BIT_MIN, overFlow, c, 0) != 0) ||
        ((c[4] == ALL_ONES_2) && (IntArrayUtils.greaterOrEqual(c, PRIME)))) {
      FieldPowerUtils.addWordTo(5, SIGN_BIT_MIN, c);
    }
  }

  public static void randomize(SecureRandom secureRandom, int[] temp) {
    byte[] temp2 = new byte[5 << 2];
    do {
      secureRandom.nextBytes(temp2);
      Pack.b(temp2, 0, temp, 0, 5);
    } while (FieldPowerUtils.lessThan(5, temp, PRIME) == 0);
  }

  public static void squareRepeated(int[] first, int second, int[] third) {
    int[] result = IntArrayUtils.createWide();
    IntArrayUtils.square(first, result);
    // Performs max(second, 1) squarings: one happens before the loop and one more on each pass
    // until second reaches 0. With second = 3, first is squared and reduced, then third is squared
    // and reduced twice.
    for (; ; ) {
      reduce(result, third);
      if (--second <= 0) {
        break;
      }
      IntArrayUtils.square(third, result);
    }
  }

  public static void addInto(int[] x, int[] z) {
    if (FieldPowerUtils.addInto(5, x, z) != 0
        || ((z[4] == ALL_ONES_2) && IntArrayUtils.greaterOrEqual(z, PRIME))) {
      FieldPowerUtils.addWordTo(5, SIGN_BIT_MIN, z);
    }
  }

  public static void add(int[] x, int[] y, int[] z) {
    if (IntArrayUtils.add(x, y, z) != 0
        || ((z[4] == ALL_ONES_2) && IntArrayUtils.greaterOrEqual(z, PRIME))) {
      FieldPowerUtils.addWordTo(5, SIGN_BIT_MIN, z);
    }
  }

  public static int[] fromBigInteger(BigInteger value) {
    int[] bigInt = IntArrayUtils.fromBigInteger(value);
    if (bigInt[4] == ALL_ONES_2 && IntArrayUtils.greaterOrEqual(bigInt, PRIME)) {
      IntArrayUtils.subtractFrom(PRIME, bigInt);
    }
    return bigInt;
  }

  public static void randomNonZero(SecureRandom random, int[] temp) {
    do {
      randomize(random, temp);
    } while (zeroMask(temp) != 0);
  }

  /**
   * halve
   *
   * @param x int[]
   * @param z int[]
   */
  public static void halve(int[] x, int[] z) {
    // An even value halves by a plain right shift. An odd one has PRIME added first, which makes
    // the sum even because PRIME is odd, and the carry from that addition is shifted back in as
    // the new top bit.
    if ((x[0] & 1) == 0) {
      FieldPowerUtils.shiftRight(5, x, 0, z);
    } else {
      FieldPowerUtils.shiftRightWithCarry(5, z, IntArrayUtils.add(x, PRIME, z));
    }
  }

  /**
   * multiply
   *
   * @param x int[]
   * @param y int[]
   * @param z int[]
   */

  public static void multiply(int[] x, int[] y, int[] z) {
    if (FieldPowerUtils.add(10, x, y, z) != 0
        || ((z[9] == ALL_ONES) && FieldPowerUtils.greaterOrEqual(10, z, REDUCTION_WIDE))) {
      int c = FieldPowerUtils.addTo(REDUCTION_CONST.length, REDUCTION_CONST, z);
      if (c != 0) {
        FieldPowerUtils.propagateCarry(10, z, REDUCTION_CONST.length);
      }
    }
  }

  /**
   * @param x int[]
   * @param z int[]
   */

  public static void negate(int[] x, int[] z) {
    ModMath.transform(PRIME, x, z);
  }

  /**
   * multiplyFull 乘法运算(规约)
   *
   * @param x int[]
   * @param y int[]
   * @param z int[]
   */

  public static void multiplyFull(int[] x, int[] y, int[] z) {
    int[] c = IntArrayUtils.createWide();
    IntArrayUtils.multiply(x, y, c);
    reduce(c, z);
  }

  /**
   * negate negate(x)
   *
   * @param x int[]
   * @param z int[]
   */

  public static void negateChecked(int[] x, int[] z) {
    // Zero maps to zero (PRIME minus PRIME) rather than to PRIME, keeping the output below PRIME.
    if (zeroMask(x) != 0) {
      IntArrayUtils.subtract(PRIME, PRIME, z);
    } else {
      IntArrayUtils.subtract(PRIME, x, z);
    }
  }

  /**
   * subtract
   *
   * @param x int[]
   * @param y int[]
   * @param z int[]
   */

  public static void subtract(int[] x, int[] y, int[] z) {
    if (IntArrayUtils.multiplyAddTo(x, y, z) != 0
        || ((z[9] == ALL_ONES) && FieldPowerUtils.greaterOrEqual(10, z, REDUCTION_WIDE))) {
      int d = FieldPowerUtils.addTo(REDUCTION_CONST.length, REDUCTION_CONST, z);
      if (d != 0) {
        FieldPowerUtils.propagateCarry(10, z, REDUCTION_CONST.length);
      }
    }
  }

  /**
   * 规约(模p)
   *
   * @param z int[]
   * @param x int[]
   */

  public static void reduce(int[] z, int[] x) {
    long z5 = z[5] & WORD_MASK;
    long z6 = z[6] & WORD_MASK;
    long z7 = z[7] & WORD_MASK;
    long z8 = z[8] & WORD_MASK;
    long z9 = z[9] & WORD_MASK;

    long cc = 0L;

    /*
     * 高5个字乘以(2^31 + 1)后加到低5个字
     */
    cc += (z[0] & WORD_MASK) + z5 + (z5 << 31);
    // cc is a running unsigned sum, and its upper 32 bits carry into the next word. With a high
    // word of 2^32 - 1 one step's sum nears 2^63 + 2^32, so the unsigned >>> shift, not >>, keeps
    // the carry right.
    x[0] = (int) cc;
    cc >>>= 32;
    cc += (z[1] & WORD_MASK) + z6 + (z6 << 31);
    x[1] = (int) cc;
    cc >>>= 32;
    cc += (z[2] & WORD_MASK) + z7 + (z7 << 31);
    x[2] = (int) cc;
    cc >>>= 32;
    cc += (z[3] & WORD_MASK) + z8 + (z8 << 31);
    x[3] = (int) cc;
    cc >>>= 32;
    cc += (z[4] & WORD_MASK) + z9 + (z9 << 31);
    x[4] = (int) cc;
    cc >>>= 32;

    // The small carry out of word 4 is folded back by normalize, which also pulls a result at or
    // above PRIME back below it.
    normalize((int) cc, x);
  }

  /**
   * @param x   int[]
   * @param y   int[]
   * @param var int[]
   */
  public static void addModP(int[] x, int[] y, int[] var) {
    if (IntArrayUtils.subtract(x, y, var) != 0) {
      FieldPowerUtils.subtractWordFrom(5, SIGN_BIT_MIN, var);
    }
  }

  /**
   * @param x   int[]
   * @param var int[]
   */
  public static void square(int[] x, int[] var) {
    int[] t = IntArrayUtils.createWide();
    IntArrayUtils.square(x, t);
    reduce(t, var);
  }

  /**
   * @param x   int[]
   * @param y   int[]
   * @param var int[]
   */
  public static void subtractWide(int[] x, int[] y, int[] var) {
    int c = FieldPowerUtils.subtract(10, x, y, var);
    if (c != 0) {
      c = FieldPowerUtils.subtractFrom(REDUCTION_CONST.length, REDUCTION_CONST, var);
      if (c != 0) {
        FieldPowerUtils.propagateBorrow(10, var, REDUCTION_CONST.length);
      }
    }
  }

  /**
   * @param c   int[]
   * @param var int[]
   */
  public static void doubleValue(int[] c, int[] var) {
    if (FieldPowerUtils.shiftLeft(5, c, 0, var) != 0
        || ((var[4] == ALL_ONES_2) && IntArrayUtils.greaterOrEqual(var, PRIME))) {
      FieldPowerUtils.addWordTo(5, SIGN_BIT_MIN, var);
    }
  }
}
