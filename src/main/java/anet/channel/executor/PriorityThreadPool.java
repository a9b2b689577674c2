/*
 * A fixed-size ThreadPoolExecutor that takes tasks from a PriorityBlockingQueue. The submit
 * methods wrap each task in a PriorityFutureTask so that queued elements are Comparable. The order
 * then comes from the wrapped Runnable or Callable, such as a PriorityTask. Runnables passed
 * straight to execute() skip newTaskFor and are queued as they are, so they must be Comparable
 * themselves.
 */
package anet.channel.executor;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

@SuppressWarnings("unchecked")
public class PriorityThreadPool extends ThreadPoolExecutor {

    public PriorityThreadPool(int poolSize, ThreadFactory factory) {
        //fixed-size pool: core and maximum size are equal
        super(poolSize, poolSize, 60L, TimeUnit.SECONDS, new PriorityBlockingQueue(), factory);
    }

    @Override
    public <T> RunnableFuture<T> newTaskFor(Runnable runnable, T value) {
        return new PriorityFutureTask(runnable, value);
    }

    @Override
    public <T> RunnableFuture<T> newTaskFor(Callable<T> callable) {
        return new PriorityFutureTask(callable);
    }



    /**
     * Queue element that orders itself by the task it wraps, so the future layer does not hide the
     * task's ordering.
     */
    class PriorityFutureTask<V> extends FutureTask<V> implements Comparable {

        /**
         * Keeps the original Runnable or Callable, which FutureTask does not expose, so that it
         * can be compared.
         */
        public Object task;

        public PriorityFutureTask(Callable<V> callable) {
            super(callable);
            task = callable;
        }

        @Override
        public int compareTo(Object o) {
            return comparePriority((PriorityFutureTask<V>) o);
        }

        public PriorityFutureTask(Runnable runnable, V result) {
            super(runnable, result);
            task = runnable;
        }

        public int comparePriority(PriorityFutureTask<V> o) {
            if (this == o) {
                return 0;
            }
            if(o == null) {
                // A null argument sorts after this task.
                return -1;
            }

            // Delegates only when both wrapped tasks are the same class and Comparable; tasks of
            // different classes compare equal (0). PriorityBlockingQueue gives no ordering among
            // equal elements.
            if(task != null && o.task != null && task.getClass().equals(o.task.getClass())
                    && task instanceof Comparable) {
                return ((Comparable)task).compareTo(o.task);
            } else {
                return 0;
            }
        }
    }
}
