package unnamed;

public class TaskCompletionSource<TResult> {
    private final com.huawei.hmf.tasks.a.i<TResult> task = new com.huawei.hmf.tasks.a.i<>();

    public TaskCompletionSource() {
    }

    public TaskCompletionSource(CancellationToken token) {
        // A null token throws NullPointerException here.
        token.register(new Runnable() {
            @Override
            public void run() {
                TaskCompletionSource.this.task.f();
            }
        });
    }

    /**
     * Always returns the same task instance, created with this source.
     */
    public Task<TResult> getTask() {
        return this.task;
    }

    public void setException(Exception exc) {
        this.task.a(exc);
    }

    public void setResult(TResult tresult) {
        this.task.a(tresult);
    }
}
