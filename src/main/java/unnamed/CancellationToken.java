package unnamed;

/**
 * Tells registered actions that the work they belong to was cancelled.
 */
public interface CancellationToken {
    void register(Runnable action);
}
