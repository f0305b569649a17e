/*
 * Lets a producer finish a Task, which consumers get through getTask, by setting a result or an
 * exception. Each source creates its task once.
 */
package unnamed;

public class TaskCompletionSource<TResult> {
    private final Task<TResult> task = new Task<>();

    public TaskCompletionSource() {
    }

    public TaskCompletionSource(CancellationToken token) {
        // When the token fires, this callback cancels the same task that getTask returns.
        token.register(new Runnable() {
            @Override
            public void run() {
                TaskCompletionSource.this.task.cancel();
            }
        });
    }

    public Task<TResult> getTask() {
        return this.task;
    }

    public void setException(Exception exc) {
        this.task.setException(exc);
    }

    public void setResult(TResult tresult) {
        this.task.setResult(tresult);
    }
}
