/*
 * Runs repeating or one-shot timers with RxJava and delivers each event to a TickListener on the
 * Android main thread.
 */
package app.util;

import java.util.concurrent.TimeUnit;

import rx.Subscriber;

/**
 * 计时器
 */
public class CountdownTimer {

    /**
     * Each startTimer call replaces this field, so cancel stops only the most recent repeating
     * timer; scheduleOnce does not use it.
     */
    public Subscriber<Long> subscription;


    /**
     * interval emits 0, 1, 2 and so on, one value every periodMillis starting after the first
     * period, so onTick receives a tick count rather than seconds remaining.
     */
    public void startTimer(long periodMillis, final TickListener countdownTimer) {
        subscription = new Subscriber<Long>() {

            @Override
            public void onNext(Long aLong) {
                if (countdownTimer != null) {
                    countdownTimer.onTick(aLong);
                }
            }

            @Override
            public void onCompleted() {
                unsubscribe();
                if (countdownTimer != null) {
                    // -1 marks the end of the timer, since real ticks start at 0.
                    countdownTimer.onTick(-1);
                }
            }

            @Override
            public void onError(Throwable e) {
                unsubscribe();
                if (countdownTimer != null) {
                    countdownTimer.onTick(-1);
                }
            }
        };

        rx.Observable.interval(periodMillis, TimeUnit.MILLISECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(subscription);


    }

    public void cancel() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    public interface TickListener {
        void onTick(long seconds);
    }

    public void scheduleOnce(long totalTime, final TickListener countdownTimer) {
        // timer emits a single 0 after totalTime and then completes; this subscriber is not
        // stored, so cancel cannot stop it, and its errors are ignored.
        rx.Observable.timer(totalTime, TimeUnit.MILLISECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber<Long>() {
            @Override
            public void onCompleted() {
                unsubscribe();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Long res) {
                if (countdownTimer != null) {
                    countdownTimer.onTick(res);
                }
            }
        });
    }
}
