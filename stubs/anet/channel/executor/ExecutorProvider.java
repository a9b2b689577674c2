/*
 * Part of the outside network library whose executor package (anet.channel.executor) the first
 * commit holds only in part: PriorityTask hands its work to the two executors named here. Written
 * from that caller, not from the library: both are fixed pools of the package's own
 * PriorityThreadPool, so queued work runs in priority order; their threads are daemons.
 */
package anet.channel.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class ExecutorProvider {

    private static final ExecutorService HIGH_PRIORITY = new PriorityThreadPool(2, factory("high"));
    private static final ExecutorService LOW_PRIORITY = new PriorityThreadPool(2, factory("low"));

    /** The pool for priorities 0 to 6. */
    public static ExecutorService getHighPriorityExecutor() {
        return HIGH_PRIORITY;
    }

    /** The pool for priorities above 6. */
    public static ExecutorService getLowPriorityExecutor() {
        return LOW_PRIORITY;
    }

    private static ThreadFactory factory(final String name) {
        final AtomicInteger count = new AtomicInteger();
        return new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable, "anet-" + name + "-" + count.incrementAndGet());
                thread.setDaemon(true);
                return thread;
            }
        };
    }
}
