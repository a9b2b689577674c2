/*
 * onDraw reads everything it draws from public fields. In the downloading state it draws a grey
 * track with an orange fill clipped to currentValue percent; in any other state it draws a plain
 * orange pill when no background is set. currentText is drawn centred in white because the
 * TextView's own text colour is transparent. setProgress clamps the value and restarts a 300 ms
 * animator whose ProgressAnimUpdateListener is built on this button, and the static accessors read
 * and write one button's values and dot arrays. setState starts or stops six looping dot
 * animators, and state, progress and text survive a state save through SavedState.
 */
package com.ly.qrb.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;

import app.reward.AltColorArrayUpdater;
import app.reward.ColorArrayUpdater;
import app.reward.ProgressAnimUpdateListener;
import app.reward.SavedStateCreator;

/**
 * The download button of the try-play dialog: a rounded button whose fill grows with the download
 * progress, with its text drawn on top. While downloading, three dots can bounce after the text
 * (setShowBallAnim). States: 0 normal, 1 downloading, 3 downloaded (install or open).
 */
public class DownloadProgressButton extends AppCompatTextView {

    public static final int STATE_NORMAL = 0;
    public static final int STATE_DOWNLOADING = 1;
    /**
     * onDraw only checks for STATE_DOWNLOADING, so STATE_NORMAL and STATE_FINISH draw alike.
     */
    public static final int STATE_FINISH = 3;

    private static final int BALL_COUNT = 3;

    public int state = STATE_NORMAL;
    public float progress;
    /**
     * setProgress sets targetValue, but onDraw clips to currentValue. In this file currentValue
     * changes only through showFinished, onRestoreInstanceState and the static setter.
     */
    public float targetValue;
    public float currentValue;
    public CharSequence currentText = "";
    public boolean showBallAnim = true;
    /** Vertical offset of each dot, in dot radii. */
    public float[] colorValues = new float[BALL_COUNT];
    /** Alpha of each dot, 0 to 1. */
    public float[] altColorValues = new float[BALL_COUNT];

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private ValueAnimator progressAnimator;
    /**
     * Two animators per dot: the bounce at index i*2 and the fade at i*2+1. The field is null
     * while the dots are stopped.
     */
    private ValueAnimator[] ballAnimators;

    public DownloadProgressButton(Context context) {
        this(context, null);
    }

    public DownloadProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Only currentText is drawn, so later text changes must go through setCurrentText; setText
        // alone leaves onDraw unchanged.
        currentText = getText();
        // The button draws its own text over its fill.
        setTextColor(Color.TRANSPARENT);
    }

    public static float[] getColorValues(DownloadProgressButton button) {
        return button.colorValues;
    }

    public static float[] getAltColorValues(DownloadProgressButton button) {
        return button.altColorValues;
    }

    public static float getTargetValue(DownloadProgressButton button) {
        return button.targetValue;
    }

    public static float getCurrentValue(DownloadProgressButton button) {
        return button.currentValue;
    }

    public static void setCurrentValue(DownloadProgressButton button, float value) {
        button.currentValue = value;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        // A repeated state returns early, so it neither restarts the dots nor redraws.
        if (this.state == state) {
            return;
        }
        this.state = state;
        // Any other state, or downloading with the dots turned off, stops the dots and puts them
        // back at rest.
        if (state == STATE_DOWNLOADING && showBallAnim) {
            startBallAnim();
        } else {
            stopBallAnim();
        }
        invalidate();
    }

    /** Moves the fill to progress (0 to 100), animated. */
    public void setProgress(float progress) {
        // Clamped to 0..100: for example, 130 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        targetValue = this.progress;
        if (progressAnimator != null) {
            // The old animator is cancelled first, so two listeners never drive the same button at
            // once.
            progressAnimator.cancel();
        }
        progressAnimator = ValueAnimator.ofFloat(0, 1);
        progressAnimator.setDuration(300);
        progressAnimator.addUpdateListener(new ProgressAnimUpdateListener(this));
        progressAnimator.start();
    }

    public float getProgress() {
        return progress;
    }

    public void setProgressText(String text, float percent) {
        // The percent is truncated: ("Downloading ", 42.7f) gives "Downloading 42%".
        setCurrentText(text + (int) percent + "%");
    }

    public void setCurrentText(CharSequence text) {
        // null becomes "", so onDraw and onSaveInstanceState can always call toString.
        currentText = text == null ? "" : text;
        setText(currentText);
        invalidate();
    }

    public CharSequence getCurrentText() {
        return currentText;
    }

    /** The download is done: the fill is full and the dots stop. */
    public void showFinished() {
        // setState runs first and stops the dots. The fill values below are set even when the
        // state was already STATE_FINISH.
        setState(STATE_FINISH);
        progress = 100;
        targetValue = 100;
        currentValue = 100;
        invalidate();
    }

    public void setShowBallAnim(boolean showBallAnim) {
        this.showBallAnim = showBallAnim;
        if (!showBallAnim) {
            stopBallAnim();
        }
    }

    private void startBallAnim() {
        // Any earlier set is dropped, so the array only ever holds the six new animators.
        stopBallAnim();
        ballAnimators = new ValueAnimator[BALL_COUNT * 2];
        for (int i = 0; i < BALL_COUNT; i++) {
            // onDraw multiplies the 0, -1, 0 offset by twice the dot radius, so a dot rises at
            // most two radii.
            ValueAnimator bounce = ValueAnimator.ofFloat(0f, -1f, 0f);
            bounce.setDuration(600);
            // Delays of 0, 120 and 240 ms make the three dots move one after another.
            bounce.setStartDelay(120L * i);
            bounce.setRepeatCount(ValueAnimator.INFINITE);
            bounce.addUpdateListener(new ColorArrayUpdater(this, i));
            ValueAnimator fade = ValueAnimator.ofFloat(1f, 0.3f, 1f);
            fade.setDuration(600);
            fade.setStartDelay(120L * i);
            fade.setRepeatCount(ValueAnimator.INFINITE);
            fade.addUpdateListener(new AltColorArrayUpdater(this, i));
            ballAnimators[i * 2] = bounce;
            ballAnimators[i * 2 + 1] = fade;
            bounce.start();
            fade.start();
        }
    }

    private void stopBallAnim() {
        if (ballAnimators != null) {
            for (ValueAnimator animator : ballAnimators) {
                animator.cancel();
            }
            ballAnimators = null;
        }
        for (int i = 0; i < BALL_COUNT; i++) {
            // Rest values are no offset and full alpha.
            colorValues[i] = 0f;
            altColorValues[i] = 1f;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling on detach keeps the animators from updating a view that is off screen.
        stopBallAnim();
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Half the height as the corner radius makes both ends fully round.
        float radius = getHeight() / 2f;
        bounds.set(0, 0, getWidth(), getHeight());
        if (state == STATE_DOWNLOADING) {
            // Grey track, orange fill up to the current value.
            backgroundPaint.setColor(0xFFDDDDDD);
            canvas.drawRoundRect(bounds, radius, radius, backgroundPaint);
            canvas.save();
            // For example, a width of 300 and a currentValue of 40 draw orange over the first 120
            // px of the same rounded shape, so the left end stays round.
            canvas.clipRect(0, 0, getWidth() * currentValue / 100f, getHeight());
            backgroundPaint.setColor(0xFFFF6400);
            canvas.drawRoundRect(bounds, radius, radius, backgroundPaint);
            canvas.restore();
        } else if (getBackground() == null) {
            backgroundPaint.setColor(0xFFFF6400);
            canvas.drawRoundRect(bounds, radius, radius, backgroundPaint);
        }
        textPaint.setTextSize(getTextSize());
        textPaint.setColor(Color.WHITE);
        String text = currentText.toString();
        // Centres the glyphs vertically: with a height of 100, an ascent of -30 and a descent of
        // 8, the baseline is 50 + 11 = 61.
        float baseline = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(text, getWidth() / 2f, baseline, textPaint);
        if (state == STATE_DOWNLOADING && showBallAnim) {
            float dot = getTextSize() / 8f;
            // The dot radius is an eighth of the text size, so a size of 40 gives a radius of 5.
            // The first dot sits 10 px past the text's right edge, and the dots are 15 px apart.
            float x = getWidth() / 2f + textPaint.measureText(text) / 2f + dot * 2;
            for (int i = 0; i < BALL_COUNT; i++) {
                textPaint.setAlpha((int) (255 * altColorValues[i]));
                canvas.drawCircle(x + i * dot * 3, getHeight() / 2f + colorValues[i] * dot * 2, dot, textPaint);
            }
            // The paint is shared, so full alpha is restored for later drawing.
            textPaint.setAlpha(255);
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        SavedState saved = new SavedState(super.onSaveInstanceState());
        saved.state = state;
        saved.progress = progress;
        saved.currentText = currentText.toString();
        return saved;
    }

    @Override
    public void onRestoreInstanceState(Parcelable parcelable) {
        if (!(parcelable instanceof SavedState)) {
            super.onRestoreInstanceState(parcelable);
            return;
        }
        SavedState saved = (SavedState) parcelable;
        super.onRestoreInstanceState(saved.getSuperState());
        state = saved.state;
        progress = saved.progress;
        // Setting all three values shows the fill at once without animating. state is assigned
        // directly, not through setState, so the dots are not restarted.
        currentValue = saved.progress;
        targetValue = saved.progress;
        setCurrentText(saved.currentText);
    }

    public static class SavedState extends View.BaseSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();

        public int state;
        public float progress;
        public String currentText;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        /**
         * Must read in the same order that writeToParcel writes.
         */
        public SavedState(Parcel in) {
            super(in);
            state = in.readInt();
            progress = in.readFloat();
            currentText = in.readString();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(state);
            out.writeFloat(progress);
            out.writeString(currentText);
        }
    }
}
