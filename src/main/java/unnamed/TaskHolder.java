package unnamed;

/**
 * Implementations expose their TaskHandle through getTask.
 */
public interface TaskHolder {
    TaskHandle getTask();
}
