/*
 * Checks that an anonymous subclass of TypeReference captures its full generic type argument. Two
 * references to the same type must be equal and hash alike, and one to a different type must not
 * be equal.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.List;

import org.junit.Test;

public class TypeReferenceTest {
    @Test
    public void capturesTheTypeArgumentOfTheSubclass() {
        // Each { } is a separate anonymous class, so equality must come from the captured type,
        // not the class.
        TypeReference<List<String>> list = new TypeReference<List<String>>() { };
        TypeReference<List<String>> sameList = new TypeReference<List<String>>() { };

        assertEquals("java.util.List<java.lang.String>", list.getType().getTypeName());
        assertEquals(list, sameList);
        assertEquals(list.hashCode(), sameList.hashCode());
        assertNotEquals(list, new TypeReference<Integer>() { });
    }
}
