package unnamed;

/**
 * The type Byte array utils.
 */
public final class ByteArrayUtils {
    /**
     * Copy of byte [ ].
     *
     * @param in the in
     * @return the byte [ ]
     */
    public static byte[] copyOf(byte[] in) {
        // Null input gives an empty array, never null.
        if (in == null) {
            return new byte[0];
        }

        return in.clone();
    }
}
