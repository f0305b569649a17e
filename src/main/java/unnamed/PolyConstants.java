/*
 * Holds package-wide integer constants for polynomial degree, block and chunk sizes and a modulus.
 */
package unnamed;

/**
 * Constants for Polynomials.
 */
class PolyConstants {
    static final int DEGREE = 1024;

    static final int BLOCK_SIZE = 16;

    static final int MODULUS = 12289;

    static final int SPLIT_MODULUS = 1792;

    static final int CHUNK_SIZE = 256;

    static final int TINY_BLOCK = 32;
}
