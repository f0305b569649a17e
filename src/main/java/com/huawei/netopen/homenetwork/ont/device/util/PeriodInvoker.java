/*
 * Runs one-shot and repeating callbacks on a main-looper Handler and ties them to a Lifecycle it
 * registers with at construction. schedule records a task, posts it only while the owner is
 * RESUMED and returns its id. Each message carries the task id as what and the task as obj, and
 * handleTaskMessage reposts a task by the delay that execute returns. onPause drops pending
 * messages but keeps the task list, onResume reposts every task with its initial delay, and
 * onDestroy or cancel remove tasks and call onFinished.
 */
package com.huawei.netopen.homenetwork.ont.device.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.ArrayList;
import java.util.List;

import com.huawei.netopen.common.util.Logger;

/**
 * 名称: PeriodInvoker.java <br> 描述: 周期任务执行器 <br>
 */
@Deprecated
public class PeriodInvoker implements LifecycleObserver {
    private static final String TAG = PeriodInvoker.class.getSimpleName();
    private static final int NO_ID = -1;
    /**
     * Holds live tasks, added by schedule and removed only on completion, cancel or destroy.
     * Pausing keeps them here so onResume can repost them.
     */
    private final List<DelayedTask> tasks;
    private final Lifecycle lifecycle;
    /**
     * Bound to the main looper, so task callbacks run on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            handleTaskMessage(msg);
        }
    };
    /**
     * A per-instance counter, so ids are unique only within one invoker. Ids double as message
     * what codes, which lets removeMessages target a single task.
     */
    private int nextId;
    private final String name;
    
    public PeriodInvoker(String name, Lifecycle lifecycle) {
        this.name = name;
        this.lifecycle = lifecycle;
        lifecycle.addObserver(this);
        
        this.tasks = new ArrayList<>();
    }
    
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Walks backwards so that removing by index does not skip the next task.
        for (int i = this.tasks.size() - 1; i >= 0; i--) {
            DelayedTask task = this.tasks.get(i);
            this.handler.removeMessages(task.id);
            
            tasks.remove(i);
            task.onFinished();
        }
    }
    
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        // Only pending messages are dropped; tasks stay listed so onResume can restart them.
        for (DelayedTask task : this.tasks) {
            this.handler.removeMessages(task.id);
        }
    }
    
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        for (DelayedTask task : this.tasks) {
            // Repeating tasks restart with their initial delay, not their period. Calling
            // removeMessages first keeps a task from being queued twice.
            Message msg = Message.obtain(this.handler, task.id, task);
            this.handler.removeMessages(task.id);
            this.handler.sendMessageDelayed(msg, task.delay);
        }
    }
    
    public int scheduleOnce(TaskCallback callback, int period) {
        // The second argument is used as the delay, so scheduleOnce(cb, 500) runs cb once about
        // 500 ms later.
        return this.schedule(callback, period, 0);
    }
    
    public int schedule(TaskCallback callback, int delay, int period) {
        final DelayedTask task;
        
        // A period of zero or less makes a one-shot task.
        if (period <= 0) {
            task = new DelayedTask(delay, callback);
        } else {
            task = new RepeatingTask(delay, callback, period);
        }
        
        this.tasks.add(task);
        
        // When the owner is not RESUMED, the task waits in the list until onResume posts it.
        if (lifecycle.getCurrentState() == Lifecycle.State.RESUMED) {
            Message msg = Message.obtain(this.handler, task.id, task);
            this.handler.sendMessageDelayed(msg, task.delay);
        }
        
        return task.id;
    }
    
    private void handleTaskMessage(Message msg) {
        final DelayedTask task = (DelayedTask) msg.obj;
        
        // execute returns the next delay. One-shot tasks and cancelled repeating tasks return -1,
        // which ends the task here, and other repeating tasks return their period. If the owner is
        // no longer RESUMED, the task is not reposted but stays listed for onResume.
        int delay = task.execute();
        if (delay >= 0 && !task.cancelled) {
            if (lifecycle.getCurrentState() == Lifecycle.State.RESUMED) {
                Message nextMsg = Message.obtain(handler, msg.what, task);
                this.handler.sendMessageDelayed(nextMsg, delay);
            }
        } else {
            this.tasks.remove(task);
            task.onFinished();
        }
    }
    
    public void cancel(int id) {
        for (int i = 0; i < this.tasks.size(); i++) {
            DelayedTask task = this.tasks.get(i);
            if (task.id == id) {
                // Unknown ids are ignored. When cancel is called from inside the running callback,
                // the flag alone is enough, because execute and handleTaskMessage check it after
                // the callback returns.
                task.cancelled = true;
                
                // 如果任务不在执行中，则将任务终止，否则会在任务执行完成再决策
                if (!task.running) {
                    this.handler.removeMessages(task.id);
                    
                    tasks.remove(i);
                    task.onFinished();
                }
                
                break;
            }
        }
    }
    
    public interface TaskCallback {
        void onTaskRun(int taskId, int runCount);
    }
    /**
     * The base one-shot task. Its id comes from the outer nextId, and running is true only while
     * the callback runs, which is what cancel reads.
     */
    private class DelayedTask {
        int id;
        int delay;
        TaskCallback callback;
        boolean cancelled;
        boolean running;
        
        DelayedTask(int delay, TaskCallback callback) {
            this.id = nextId++;
            this.delay = delay;
            this.callback = callback;
        }
        
        protected int execute() {
            Logger.info(TAG, "%s 's %s delay task is running.", name, this.id);
            
            running = true;
            // One-shot callbacks always receive a run count of 1.
            callback.onTaskRun(this.id, 1);
            running = false;
            
            return NO_ID;
        }
        
        protected void onFinished() {
            Logger.info(TAG, "%s 's %s task finished.", name, this.id);
        }
    }
    private class RepeatingTask extends DelayedTask {
        int period;
        int runCount;
        
        RepeatingTask(int delay, TaskCallback callback, int period) {
            super(delay, callback);
            this.period = period;
            // Counts from 1; the post-increment below passes 1, 2, 3 to successive callbacks.
            this.runCount = 1;
        }
        
        @Override
        protected int execute() {
            Logger.debug(TAG, "%s 's %s period %s task is running %s.", name, this.id, this.period, this.runCount);
            
            running = true;
            callback.onTaskRun(this.id, this.runCount++);
            running = false;
            
            // Checking cancelled after the callback lets a cancel made during the callback end the
            // task.
            return cancelled ? NO_ID : this.period;
        }
    }
}
