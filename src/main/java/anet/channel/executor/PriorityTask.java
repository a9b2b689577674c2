/*
 * Wraps a Runnable with a priority and submit time and acts as a handle that can be scheduled.
 * When run() is called it does not execute the task itself. Instead it submits the task to the
 * high- or low-priority executor, chosen by priority, and keeps the returned Future so cancel can
 * be forwarded. A rejected submission bumps the priority and reschedules this wrapper through
 * Scheduler with a growing delay. compareTo orders lower priority values first and, among equals,
 * later submissions first.
 */
package anet.channel.executor;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class PriorityTask implements Comparable, Runnable, Future {

    public Runnable task = null;

    public int priority = 0;

    public long submitTime = System.currentTimeMillis();

    public volatile boolean cancelled = false;

    public volatile Future<?> future = null;

    public PriorityTask(Runnable task, int priority) {
        this.task = task;
        // Negative priorities are clamped to 0, so every priority is 0 or more.
        this.priority = priority < 0 ? 0 : priority;
        submitTime = System.currentTimeMillis();
    }

    public int comparePriority(PriorityTask t) {
        if (priority != t.priority) {
            // Example: priority 2 against 5 gives -3, so the priority-2 task sorts first in an
            // ascending queue.
            return priority - t.priority;
        } else {
            // Example: this submitted at 2000 and t at 1000 gives -1000, so the later task sorts
            // ahead.
            return (int) (t.submitTime - submitTime);  //later submit has higher priority
        }
    }

    @Override
    public int compareTo(Object o) {
        return comparePriority((PriorityTask) o);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // The flag is set before forwarding, so a task not yet dispatched is skipped when run() is
        // later called.
        cancelled = true;
        if (future != null) {
            return future.cancel(mayInterruptIfRunning);
        } else {
            // Before dispatch there is no Future to cancel, so cancelling only sets the flag and
            // reports success.
            return true;
        }
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public boolean isDone() {
        return false;
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        throw new RuntimeException("NOT SUPPORT!");
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        throw new RuntimeException("NOT SUPPORT!");
    }

    @Override
    public void run() {
        try {
            if (cancelled) {
                return;
            }
            // Priorities 0 to 6 go to the high-priority executor and 7 and above go to the
            // low-priority one.
            if (priority <= 6) {
                future = ExecutorProvider.getHighPriorityExecutor().submit(task);
            } else {
                future = ExecutorProvider.getLowPriorityExecutor().submit(task);
            }
        } catch (RejectedExecutionException ex) {
            // rejected: lower the priority and retry later
            priority++;
            // Example: priority 3 is rejected, becomes 4, and is retried after (4+1)*500 = 2500
            // ms. Repeated rejections push the priority past 6, which moves the task to the
            // low-priority executor.
            Scheduler.schedule(this, (priority + 1) * 500, TimeUnit.MILLISECONDS);
        }
    }
}
