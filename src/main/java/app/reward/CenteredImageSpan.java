/*
 * Image span that draws its drawable from 1.5 times the line top down to the bottom, then paints
 * the covered text over it in a fixed color, roughly centered on the image.
 */
package app.reward;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.style.ImageSpan;

public class CenteredImageSpan extends ImageSpan {
    public Drawable drawable;
    public int color = 0;

    public CenteredImageSpan(Drawable d, int color) {
        super(d);
        this.drawable = d;
        this.color = color;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paintFont) {
        Rect swap = new Rect();
        String spanText = text.subSequence(start, end).toString();
        // The text bounds are measured with the incoming paint before its color is changed, so the
        // measured width depends only on font settings.
        paintFont.getTextBounds(spanText, 0, spanText.length(), swap);
        int strWidth = swap.width();
        int drawableWidth = getDrawable().getIntrinsicWidth();
        // Bounds are recomputed on every draw, before super.draw paints the drawable with them.
        getDrawable().setBounds(0, (int) ((double) top * 1.5D), drawableWidth, bottom);
        super.draw(canvas, text, start, end, x, top, y, bottom, paintFont);
        // The color is set on the paint that was passed in and is not restored afterwards.
        paintFont.setColor(this.color);
        Rect b = getDrawable().getBounds();
        int picWidth = b.width();
        // Text starts at picWidth / 2.2 minus half the text width: a 44 px image with 20 px of
        // text draws at x + 20 - 10 = x + 10.
        canvas.drawText(text, start, end, x + (float) picWidth / 2.2F - (float) strWidth / 2.0F, (float) y, paintFont);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Width comes only from the drawable and fm is left untouched, so the span does not change
        // line height, and text wider than the image is not accounted for.
        return Math.round(this.drawable.getIntrinsicWidth());
    }
}
