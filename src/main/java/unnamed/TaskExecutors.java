/*
 * Holds one shared set of three executors behind static getters. The cached pool runs tasks on
 * pooled threads. The direct executor runs each task on the calling thread before execute returns.
 * The work executor runs tasks one at a time on a single thread, in submission order.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 任务执行器集合
 */
public final class TaskExecutors {
    /**
     * TaskExecutors实例
     */
    private static final TaskExecutors INSTANCE = new TaskExecutors();

    /**
     * 异步执行器
     */
    private final ExecutorService executorService = Executors.newCachedThreadPool();

    /**
     * 直接执行的Executor
     */
    private final Executor directExecutor = new DirectExecutor();

    /**
     * It has a single thread, so tasks never overlap and each starts after the previous one ends.
     */
    private final Executor workExecutor = Executors.newSingleThreadExecutor();


    private TaskExecutors() {
    }

    /**
     * 返回ExecutorService实例
     *
     * @return ExecutorService
     */
    static ExecutorService getExecutorService() {
        return INSTANCE.executorService;
    }

    /**
     * 返回直接执行器
     *
     * @return Executor
     */
    public static Executor getDirectExecutor() {
        return INSTANCE.directExecutor;
    }

    /**
     * 返回工作执行器
     *
     * @return Executor
     */
    public static Executor getWorkExecutor() {
        return INSTANCE.workExecutor;
    }

    /**
     * 直接执行器
     */
    static final class DirectExecutor implements Executor {
        /**
         * 执行器方法
         *
         * @param command 命令
         */
        @Override
        public final void execute(Runnable command) {
            // Any exception from the command reaches the caller of execute.
            command.run();
        }
    }
}
