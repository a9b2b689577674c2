/*
 * Span that measures and draws its text at a fixed size and centres it vertically within the line.
 */
package app.reward;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

/**
 * 改变文字字号的 Span
 *
 */

public class TextSizeSpan extends ReplacementSpan {
    public float textSize;

    public TextSizeSpan(float size) {
        this.textSize = size;
    }

    /**
     * Draws with a TextPaint built from the caller's paint, so the caller's paint keeps its own
     * size.
     */
    private TextPaint createTextPaint(Paint paint) {
        TextPaint textPaint = new TextPaint(paint);
        textPaint.setTextSize(textSize);
        return textPaint;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        CharSequence charSequence = text.subSequence(start, end);
        TextPaint textPaint = createTextPaint(paint);
        Paint.FontMetricsInt fm = textPaint.getFontMetricsInt();
        // transY is how far the glyph centre sits below the line centre. For example, y 40, ascent
        // -20 and descent 5 give 32, while top 0 and bottom 50 give 25, so the baseline moves up 7
        // to 33.
        int transY = (y + fm.descent + y + fm.ascent) / 2 - (bottom + top) / 2;
        canvas.drawText(charSequence.toString(), x, y - transY, textPaint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        CharSequence charSequence = text.subSequence(start, end);
        // Returns width only; fm is left untouched, so the line height comes from the surrounding
        // text.
        return (int) createTextPaint(paint).measureText(charSequence.toString());
    }
}
