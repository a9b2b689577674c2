/*
 * An ImageSpan that draws its drawable with the left edge at leftOffset and moves it vertically by
 * passing the base draw a smaller bottom edge. In layout, the span takes up the drawable's
 * intrinsic width.
 */
package app.reward;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.style.ImageSpan;

import app.util.Logger;

public class BackgroundImageSpan extends ImageSpan {
    public Drawable drawable;
    public int leftOffset;

    public BackgroundImageSpan(Drawable drawable, int leftOffset) {
        super(drawable);
        this.drawable = drawable;
        this.leftOffset = leftOffset;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, @NonNull Paint paint) {
        Rect bounds = new Rect();
        String textStr = text.subSequence(start, end).toString();
        paint.getTextBounds(textStr, 0, textStr.length(), bounds);
        int dw = getDrawable().getIntrinsicWidth();
        int dh = getDrawable().getIntrinsicHeight();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        Logger.debug("AdBackgroundSpan", "top:" + top + " fm.top:" + fm.top + " fm.descent:" + fm.descent + " fm.bottom:" + fm.bottom + " fm.ascent:" + fm.ascent + " dh:" + dh + " y:" + y);
        // Bounds use the drawable's intrinsic size, placed at leftOffset horizontally and at the
        // line's top.
        getDrawable().setBounds(leftOffset, top, leftOffset + dw, top + dh);
        int offset = 0;
        // There are two cases on the baseline y. If y is more than twice dh, offset is (y-2*dh)/2,
        // so y=60 and dh=20 give 10. Otherwise offset is y-dh, so y=30 and dh=20 also give 10.
        if (dh < y - dh) {
            offset = (y - dh * 2) / 2;
        } else {
            offset = y - dh;
        }
        if (x < leftOffset) {
            x = 0;
        }
        super.draw(canvas, text, start, end, x, top, y, bottom - offset, paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // fm is left untouched, so this span does not alter the line's font metrics.
        return Math.round(drawable.getIntrinsicWidth());
    }


}
