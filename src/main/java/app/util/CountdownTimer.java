package app.util;

import java.util.concurrent.TimeUnit;

import m.Ra;

/**
 * 计时器
 */
public class CountdownTimer {

    /**
     * Holds only the latest startTimer subscription. A second startTimer replaces it, and cancel
     * then stops only the newer one.
     */
    public Ra<Long> subscription;


    public void startTimer(long periodMillis, final TickListener countdownTimer) {
        subscription = new Ra<Long>() {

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
                    // -1 signals completion, so listeners must tell it apart from normal tick
                    // values.
                    countdownTimer.onTick(-1);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };

        m.la.s(periodMillis, TimeUnit.MILLISECONDS)
                .a(m.a.b.a_2.b())
                .a(subscription);


    }

    public void cancel() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    public interface TickListener {
        void onTick(long seconds);
    }

    /**
     * This subscriber is not stored, so cancel() cannot stop it.
     */
    public void scheduleOnce(long totalTime, final TickListener countdownTimer) {
        m.la.g(totalTime, TimeUnit.MILLISECONDS)
                .a(m.a.b.a_2.b()).a(new Ra<Long>() {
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
