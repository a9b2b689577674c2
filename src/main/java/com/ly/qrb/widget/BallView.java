/*
 * Draws a fixed 40-pixel circle and moves it only by translation. setStartPosition places it at
 * once, while setEndPosition just records the target, so startAnimator must come after both. The
 * update listener reads the public startPosition and endPosition fields on every frame, so
 * changing them mid-flight bends the path. A BallRemoveListener built on this view is attached to
 * the animator.
 */
package com.ly.qrb.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;

import app.reward.BallRemoveListener;

/**
 * A coin that flies from a start point to an end point (window coordinates) along a curve that
 * rises first, then removes itself from its parent (BallRemoveListener).
 */
public class BallView extends View {

    private static final int SIZE = 40;

    public Point startPosition = new Point();
    public Point endPosition = new Point();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BallView(Context context) {
        super(context);
        paint.setColor(0xFFFFC000);
        setLayoutParams(new ViewGroup.LayoutParams(SIZE, SIZE));
    }

    public void setStartPosition(Point startPosition) {
        this.startPosition = startPosition;
        setTranslationX(startPosition.x);
        setTranslationY(startPosition.y);
    }

    public void setEndPosition(Point endPosition) {
        this.endPosition = endPosition;
    }

    public void startAnimator() {
        // Quadratic curve whose control point lies above both ends.
        final float controlX = (startPosition.x + endPosition.x) / 2f;
        // Smaller y is higher on screen. For example, a start of (100,600) and an end of (500,300)
        // give a control point of (300,100), 200 pixels above the higher end.
        final float controlY = Math.min(startPosition.y, endPosition.y) - 200;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(800);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float t = (Float) animation.getAnimatedValue();
                float u = 1 - t;
                // Quadratic Bézier: t=0 gives the start and t=1 the end. With the example above,
                // t=0.5 gives x = 25+150+125 = 300 and y = 150+50+75 = 275.
                setTranslationX(u * u * startPosition.x + 2 * u * t * controlX + t * t * endPosition.x);
                setTranslationY(u * u * startPosition.y + 2 * u * t * controlY + t * t * endPosition.y);
            }
        });
        animator.addListener(new BallRemoveListener(this));
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's specs and is always 40×40, matching the layout params set in the
        // constructor.
        setMeasuredDimension(SIZE, SIZE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawCircle(SIZE / 2f, SIZE / 2f, SIZE / 2f, paint);
    }
}
