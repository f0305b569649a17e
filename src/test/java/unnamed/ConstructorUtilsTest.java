/*
 * Checks ConstructorUtils against Sample's (String, int...) constructor. newInstance matches the
 * varargs constructor whether the trailing ints come spread, absent or already packed as an int[].
 * NoSuchMethodException is expected when no constructor fits.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class ConstructorUtilsTest {
    public static class Sample {
        final String name;
        final int[] values;

        public Sample(String name, int... values) {
            this.name = name;
            this.values = values;
        }
    }

    @Test
    public void packsTrailingArgumentsForVarargsConstructor() throws Exception {
        // "a", 1, 2 packs into {1, 2}; "b" alone gets an empty array rather than null; an int[] in
        // last place is used as the array itself.
        Sample spread = ConstructorUtils.newInstance(Sample.class, "a", 1, 2);
        Sample none = ConstructorUtils.newInstance(Sample.class, "b");
        Sample packed = ConstructorUtils.newInstance(Sample.class, "c", new int[] {3});

        assertEquals("a", spread.name);
        assertArrayEquals(new int[] {1, 2}, spread.values);
        assertArrayEquals(new int[0], none.values);
        assertArrayEquals(new int[] {3}, packed.values);
    }

    @Test
    public void noMatchingConstructorThrows() {
        // A lone Integer cannot match the leading String parameter, so even the packing lookup
        // finds nothing.
        assertThrows(NoSuchMethodException.class, () -> ConstructorUtils.newInstance(Sample.class, 1));
        // The accessible variant needs the exact signature and does no packing.
        assertThrows(NoSuchMethodException.class,
                () -> ConstructorUtils.newAccessibleInstance(Sample.class, "a", 1, 2));
    }
}
