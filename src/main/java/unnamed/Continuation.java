/*
 * Maps a finished Task to a new result; the mapping may throw.
 */
package unnamed;

public interface Continuation<TResult, TContinuationResult> {
    TContinuationResult then(Task<TResult> task) throws Exception;
}
