package com.ly.qrb.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ContextThemeWrapper;

import com.ly.qrb.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The article page's reward ring (RewardTimerViewReset): it fills step by step while the article
 * is read and reports the full round once to the page (onComplete), which then claims the read
 * reward.
 */
@RunWith(RobolectricTestRunner.class)
public class ReadRewardTimerTest {

    @Test
    public void ringFillsOverItsStepsAndReportsTheRoundOnce() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        RewardTimerViewReset timer = new RewardTimerViewReset(context);
        final float[] shown = {0};
        final int[] rounds = {0};
        timer.setOnActionListener(new RewardTimerViewReset.OnActionListener() {
            @Override
            public void onProgressChanged(float progress) {
                shown[0] = progress;
            }

            @Override
            public void onComplete() {
                rounds[0]++;
            }
        });
        timer.enqueueSteps(new RewardTimerViewReset.RewardStep(50, 2, null),
                new RewardTimerViewReset.RewardStep(50, 2, null));
        long started = SystemClock.uptimeMillis();
        timer.start();

        // Robolectric's choreographer advances the clock frame by frame while the ring animates.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, rounds[0]);
        assertEquals(100f, shown[0], 0.01f);
        assertEquals(100f, timer.mCircleProgress.getCurrentProgress(), 0.01f);
        // Both steps took their time: two steps of 2 s each.
        assertTrue(SystemClock.uptimeMillis() - started >= 4000);
        // The steps are used up: the ring stops and reports nothing more.
        assertFalse(timer.isRunning());
        shadowOf(Looper.getMainLooper()).idleFor(4, TimeUnit.SECONDS);
        assertEquals(1, rounds[0]);
    }
}
