package unnamed;

/**
 * Implementations expose their Task through getTask.
 */
public interface TaskHolder {
    Task<?> getTask();
}
