package unnamed;

/**
 * The outcome of an asynchronous operation: a result, an exception or cancellation. The first of
 * these to arrive wins; later ones are ignored.
 */
public class Task<TResult> {
    /**
     * Set once by whichever of the three setters runs first and never cleared; canceled implies
     * complete. A null result still completes the task.
     */
    private boolean complete;

    private boolean canceled;

    private TResult result;

    private Exception exception;

    synchronized void setResult(TResult result) {
        if (!complete) {
            this.result = result;
            complete = true;
        }
    }

    synchronized void setException(Exception exception) {
        if (!complete) {
            this.exception = exception;
            complete = true;
        }
    }

    synchronized void cancel() {
        if (!complete) {
            canceled = true;
            complete = true;
        }
    }
}
