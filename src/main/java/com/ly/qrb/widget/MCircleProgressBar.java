/*
 * Circular progress view that paints, in order, a filled center circle, a track arc, a progress
 * arc and the progress value as text. Colors, stroke width, angles and flags come from XML
 * attributes, which are read before init builds the paints. onLayout then sizes the square drawing
 * area and the optional gradient. When animation is on, a ProgressRunnable posted on a shared
 * main-thread Handler turns the progress arc 2 degrees per tick until progress reaches 100, then
 * reports through LoadingCallBack. Callers feed progress through setProgress, and progress,
 * rotation and flags survive state saving in a Bundle.
 */
package com.ly.qrb.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import com.ly.qrb.R;

/**
 * 圆形加载框
 */
public class MCircleProgressBar extends View {
    /**
     * Full-scale value; progress is a percentage from 0 to 100.
     */
    public static final float MAX_PROGRESS = 100.0F;

    public int centerFillColor = Color.parseColor("#ffeeeaff");
    public int trackColor = Color.parseColor("#7df5f5f5");
    public int progressColor = Color.parseColor("#0dfb7d");
    /**
     * 0 means unset. readAttributes replaces it with progressColor, but the one-argument
     * constructor reads no attributes and leaves it at 0.
     */
    public int textColor;
    public int strokeWidth = 10;

    /**
     * Canvas arcs measure angles clockwise from the positive x axis, so -90 starts at the top of
     * the circle.
     */
    public int startAngle = -90;
    public int sweepAngle = 360;
    /**
     * Gradient colors for the progress arc. Null or empty keeps the solid progressColor.
     */
    public int[] colorScheme;

    public Paint centerFillPaint;
    public Paint progressPaint;
    public Paint trackPaint;
    public Paint textPaint;

    public RectF progressRect;
    public RectF backgroundRect;
    public RectF shaderRect;

    /**
     * Side of the square drawing area, the smaller of width and height. It is 0 until the first
     * changed layout.
     */
    public int diameter;
    /**
     * Stays true only when requested by attribute and sweepAngle is a multiple of 360.
     */
    public boolean needAnim = false;
    public boolean needShowText = true;
    public ProgressRunnable progressRunnable;
    private boolean animationStopped = false;
    /**
     * Degrees added to startAngle for the progress arc only, so the arc turns while the track
     * stays still. It grows by 2 each tick.
     */
    public int angleStep;
    public float currentProgress = 0.0F;
    public Context context;
    public LoadingCallBack loadingCallBack;
    /**
     * Static, so every instance shares it. removeCallbacks matches the runnable instance, so one
     * bar's calls don't remove another bar's posts.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Bundle keys for state saving; the save and restore methods use the same literals.
     */
    public static final String KEY_INSTANCE_STATE = "instance_state";
    public static final String KEY_CURRENT_PROGRESS = "state_current_progress";
    public static final String KEY_ANGLE_STEP = "state_angle_step";
    public static final String KEY_NEED_SHOW_TEXT = "state_need_show_text";
    public static final String KEY_NEED_ANIM = "state_need_anim";

    public MCircleProgressBar(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public MCircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Attributes must be read first, because init copies the colors and stroke width into the
        // paints.
        this.readAttributes(attrs);
        this.init();
    }

    /**
     * 初始化属性
     */
    private void init() {
        this.initCenterPaint();
        this.initTrackPaint();
        this.initProgressPaint();
        this.initTextPaint();
        this.initRects();
        this.initAnimation();
    }

    private void initAnimation() {
        // The runnable is created only when needAnim is true at construction time.
        if (this.needAnim) {
            this.progressRunnable = new ProgressRunnable();
        }
    }

    private void initTrackPaint() {
        this.trackPaint = new Paint();
        this.trackPaint.setAntiAlias(true);
        this.trackPaint.setStyle(Paint.Style.STROKE);
        this.trackPaint.setStrokeWidth(this.strokeWidth);
        this.trackPaint.setColor(this.trackColor);
    }

    /**
     * 初始化进度
     */
    private void initProgressPaint() {
        this.progressPaint = new Paint();
        this.progressPaint.setAntiAlias(true);
        this.progressPaint.setDither(true);
        this.progressPaint.setStyle(Paint.Style.STROKE);
        this.progressPaint.setStrokeCap(Paint.Cap.ROUND);
        this.progressPaint.setStrokeWidth(this.strokeWidth);
        this.progressPaint.setColor(this.progressColor);
    }

    private void initRects() {
        this.backgroundRect = new RectF();
        this.progressRect = new RectF();
        this.shaderRect = new RectF();
    }

    /**
     * The gradient runs diagonally from the top-left corner to diameter - strokeWidth/2 on both
     * axes; with diameter 200 and stroke 10 it ends at (195, 195). This runs from onLayout, so
     * colors passed to setColorScheme take effect at the next changed layout.
     */
    private void updateShader() {
        Shader shader = null;
        //渲染给定多个色彩为渐变色
        if (this.colorScheme != null && this.colorScheme.length != 0) {
            shader = new LinearGradient(0, 0, this.diameter - this.strokeWidth / 2,
                    this.diameter - this.strokeWidth / 2, colorScheme, null, Shader.TileMode.CLAMP);
        }
        if (shader != null) {
            this.setShader(shader);
        }
    }

    private void initTextPaint() {
        this.textPaint = new Paint();
        this.textPaint.setAntiAlias(true);
        this.textPaint.setColor(this.textColor);
    }

    private void initCenterPaint() {
        this.centerFillPaint = new Paint();
        this.centerFillPaint.setAntiAlias(true);
        this.centerFillPaint.setColor(this.centerFillColor);
    }

    private void startAnimation() {
        if (this.progressRunnable != null) {
            // Removing first keeps repeated measure passes from stacking parallel tick loops.
            mainHandler.removeCallbacks(this.progressRunnable);
        }
        if (this.needAnim) {
            mainHandler.post(this.progressRunnable);
        }
    }

    private void setShader(Shader shader) {
        this.progressPaint.setShader(shader);
        // The text shares the gradient only when it is shown and its color equals progressColor,
        // which is what readAttributes sets when no text color is given.
        if (this.textColor == this.progressColor && this.needShowText) {
            this.textPaint.setShader(shader);
        }
    }

    public float getCurrentProgress() {
        return this.currentProgress;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops pending ticks so the shared handler stops running them for a detached view.
        if (this.progressRunnable != null) {
            mainHandler.removeCallbacks(this.progressRunnable);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.drawCenter(canvas);
        this.drawTrack(canvas);
        this.drawProgress(canvas);
        this.drawText(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            // Example: a 200 by 150 view with stroke 10 gives diameter 150 and rects (5, 5, 145,
            // 145). Insetting by half the stroke keeps the stroke inside the square. Integer
            // division rounds odd strokes down, so stroke 9 gives an inset of 4.
            this.diameter = Math.min(this.getWidth(), this.getHeight());
            this.backgroundRect.set(this.strokeWidth / 2, this.strokeWidth / 2, this.diameter - this.strokeWidth / 2, this.diameter - this.strokeWidth / 2);
            this.progressRect.set(this.strokeWidth / 2, this.strokeWidth / 2, this.diameter - this.strokeWidth / 2, this.diameter - this.strokeWidth / 2);
            this.shaderRect.set(this.strokeWidth / 2, this.strokeWidth / 2, this.diameter - this.strokeWidth / 2, this.diameter - this.strokeWidth / 2);
            this.updateShader();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // A measure pass restarts the tick loop unless progress is full or the animation was stopped.
        if (this.currentProgress < MAX_PROGRESS && !this.animationStopped) {
            this.startAnimation();
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle instanceState = (Bundle) state;
            // needAnim is restored, but the runnable is only ever created in the constructor.
            this.currentProgress = instanceState.getFloat("state_current_progress");
            this.angleStep = instanceState.getInt("state_angle_step");
            this.needAnim = instanceState.getBoolean("state_need_anim");
            this.needShowText = instanceState.getBoolean("state_need_show_text");
            super.onRestoreInstanceState(instanceState.getParcelable("instance_state"));
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("instance_state", super.onSaveInstanceState());
        bundle.putFloat("state_current_progress", this.currentProgress);
        bundle.putInt("state_angle_step", this.angleStep);
        bundle.putBoolean("state_need_show_text", this.needShowText);
        bundle.putBoolean("state_need_anim", this.needAnim);
        return bundle;
    }

    /**
     * 使用多个颜色渲染
     */
    public void setColorScheme(int... colors) {
        // Only stored here; updateShader builds the gradient during layout.
        this.colorScheme = colors;
    }

    public void setLoadingCallBack(LoadingCallBack callBack) {
        this.loadingCallBack = callBack;
    }

    /**
     * 进度值设置
     */
    public void setProgress(float progress) {
        // Values above 100 are reduced by 100 once: 130 becomes 30 and 250 becomes 150. Negative
        // values are kept as they are.
        this.currentProgress = progress > 100.0F ? progress - 100.0F : progress;
        // With animation on, redraws come from the runnable's ticks instead.
        if (!this.needAnim) {
            this.invalidateSafely();
        }
    }

    /**
     * 进度条绘制
     */
    private void drawProgress(Canvas canvas) {
        // Example: progress 25 with sweepAngle 360 gives a 90 degree arc. The cast drops
        // fractions, so 25.3 gives 91.
        int progressAngle = (int) (this.currentProgress / 100.0F * this.sweepAngle);
        canvas.drawArc(this.progressRect, this.startAngle + this.angleStep, progressAngle, false,
                this.progressPaint);
    }

    /**
     * 中心区域绘制
     */
    private void drawCenter(Canvas canvas) {
        // The radius reaches the middle of the stroke, so the stroke's inner half covers the edge
        // of the fill.
        canvas.drawCircle(this.progressRect.centerX(), this.progressRect.centerY(),
                this.progressRect.height() / 2.0F, this.centerFillPaint);
    }

    /**
     * 停止动画，移除主线程中待执行的任务
     */
    public void stopAnimation() {
        // The flag also stops onMeasure from restarting the loop, and nothing in this class clears
        // it.
        this.animationStopped = true;
        if (this.progressRunnable != null) {
            mainHandler.removeCallbacks(this.progressRunnable);
        }
    }

    public void invalidateSafely() {
        // invalidate must run on the UI thread; calls from other threads post the request instead.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            this.invalidate();
        } else {
            this.postInvalidate();
        }
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray attributes = this.context.obtainStyledAttributes(attrs, R.styleable.MCircleProgressBar);
        // Indices are positions in the R.styleable.MCircleProgressBar array, so they must follow
        // that array's order.
        this.centerFillColor = attributes.getColor(7, this.centerFillColor);
        this.progressColor = attributes.getColor(1, this.progressColor);
        this.trackColor = attributes.getColor(0, this.trackColor);
        this.textColor = attributes.getColor(5, this.textColor);
        this.strokeWidth = attributes.getDimensionPixelSize(8, this.strokeWidth);
        this.startAngle = attributes.getInt(6, this.startAngle);
        this.sweepAngle = attributes.getInt(2, this.sweepAngle);
        this.needShowText = attributes.getBoolean(4, this.needShowText);
        this.needAnim = attributes.getBoolean(3, this.needAnim);
        // Rotation only suits full rings: sweepAngle 360 or 720 keeps it, while 270 turns it off.
        // A sweep of 0 also passes this test.
        this.needAnim = this.needAnim && this.sweepAngle % 360 == 0;
        if (this.textColor == 0) {
            this.textColor = this.progressColor;
        }
        attributes.recycle();
    }

    /**
     * 圆环背景绘制
     */
    private void drawTrack(Canvas canvas) {
        canvas.drawArc(this.backgroundRect, this.startAngle, this.sweepAngle, false, this.trackPaint);
    }

    /**
     * 绘制进度文本
     */
    private void drawText(Canvas canvas) {
        if (!this.needShowText) {
            return;
        }
        // String.valueOf on a float always shows a decimal, so progress 25 is drawn as "25.0".
        String text = String.valueOf(this.currentProgress);
        // Example: diameter 200 and stroke 10 give a text size of 72 pixels.
        int textSize = (int) ((this.diameter - this.strokeWidth * 2) / 2.5);
        this.textPaint.setTextSize(textSize);
        Paint.FontMetrics fontMetrics = this.textPaint.getFontMetrics();
        int sHeight = (int) Math.ceil(fontMetrics.descent - fontMetrics.top);
        float fontTotalHeight = sHeight;
        float textWidth = this.textPaint.measureText(text);
        // Centered horizontally by measured width. The baseline is placed so the box from top to
        // descent sits in the vertical middle, shifted down by textSize.
        canvas.drawText(text, (this.diameter - textWidth) / 2.0F, (this.diameter - fontTotalHeight) / 2.0F + textSize, this.textPaint);
    }

    /**
     * 推进旋转角度，进度满时停止并回调
     */
    private class ProgressRunnable implements Runnable {

        private ProgressRunnable() {
        }

        @Override
        public void run() {
            // At or above 100, progress is clamped, the arc steps once more, and the loop ends
            // with a call to loadingCallBack. Since currentProgress is then no longer below
            // MAX_PROGRESS, onMeasure won't restart the loop until setProgress lowers it.
            if (currentProgress >= 100.0F) {
                currentProgress = 100.0F;
                updateAngle();
                mainHandler.removeCallbacks(this);
                if (loadingCallBack != null) {
                    loadingCallBack.onComplete(MCircleProgressBar.this);
                }
            } else {
                updateAngle();
                // Otherwise the next tick comes 12 ms later, which works out to about 167 degrees
                // of rotation per second.
                mainHandler.postDelayed(this, 12L);
            }
        }

        private void updateAngle() {
            // Two increments per tick, so the arc turns 2 degrees each time. This runs on the main
            // thread, so plain invalidate is enough.
            ++angleStep;
            angleStep++;
            invalidate();
        }
    }

    /**
     * Receives the view whose progress completed.
     */
    public interface LoadingCallBack {
        void onComplete(View view);
    }
}
