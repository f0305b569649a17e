/*
 * Checks two ways of running an IOConsumer over a stream. forEachIo must stop at the first failure
 * and rethrow that very exception. forEachThrowing must visit every element, then throw an
 * IOExceptionList with one IOIndexedException per failing element. rejectOdd records each value in
 * seen before it throws for odd ones, so seen shows how far each run got.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import org.apache.commons.io.IOExceptionList;
import org.apache.commons.io.IOIndexedException;
import org.apache.commons.io.function.IOConsumer;
import org.junit.Test;

public class StreamUtilsTest {
    /**
     * One shared instance, so assertSame can prove the rethrown exception is the consumer's own
     * and not a wrapper.
     */
    private static final IOException FAILURE = new IOException("odd");

    /**
     * JUnit 4 makes a new test object for each test method, so each test starts with an empty
     * list.
     */
    private final List<Integer> seen = new ArrayList<>();

    private final IOConsumer<Integer> rejectOdd = value -> {
        seen.add(value);
        if (value % 2 != 0) {
            throw FAILURE;
        }
    };

    @Test
    public void forEachIoStopsAtTheFirstFailureWithItsIOException() {
        try {
            StreamUtils.forEachIo(Stream.of(2, 3, 4), rejectOdd);
            fail();
        } catch (IOException e) {
            assertSame(FAILURE, e);
        }
        assertEquals(List.of(2, 3), seen);
    }

    @Test
    public void forEachThrowingRunsAllAndListsFailuresByIndex() {
        try {
            StreamUtils.forEachThrowing(Stream.of(1, 2, 3), rejectOdd);
            fail();
        } catch (IOExceptionList e) {
            assertEquals(List.of(1, 2, 3), seen);
            assertEquals(2, e.getCauseList().size());
            // Trace for 1, 2, 3: value 1 fails at index 0 and value 3 fails at index 2, so the
            // second cause carries index 2.
            assertEquals(2, ((IOIndexedException) e.getCause(1)).getIndex());
        }
    }
}
