/*
 * Part of the outside network library whose executor package (anet.channel.executor) the first
 * commit holds only in part: PriorityTask retries a rejected task later through schedule(..).
 * Written from that caller, not from the library: one daemon thread runs each task after its delay.
 */
package anet.channel.executor;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class Scheduler {

    private static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "anet-scheduler");
            thread.setDaemon(true);
            return thread;
        }
    });

    /** Runs the task once after the delay. */
    public static ScheduledFuture<?> schedule(Runnable task, long delay, TimeUnit unit) {
        return TIMER.schedule(task, delay, unit);
    }
}
