/*
 * TextView that stores the text it receives and displays a copy run through
 * HalfWidthUtil.removeSpaces, with characters at odd indices widened by a ScaleXSpan factor of
 * (spacing + 10) / 10. Both setText and setSpacing rebuild the display. getText returns the stored
 * text, not the displayed one. It does the same processing as the ellipsis variant but never
 * truncates, and it sets its text as a NORMAL buffer.
 */
package com.ly.qrb.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ScaleXSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import app.util.HalfWidthUtil;

/**
 * 字符间距TextView
 * 自定义字符间距，使文字在显示上更加规整
 */
public class LetterSpacingTextView extends TextView {

    public float spacing = SpacingDefaults.DEFAULT_SPACING;
    public CharSequence text;

    public LetterSpacingTextView(Context context) {
        super(context);
    }

    public LetterSpacingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LetterSpacingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public float getSpacing() {
        return spacing;
    }

    public void setSpacing(float spacing) {
        this.spacing = spacing;
        applySpacing();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        this.text = text;
        applySpacing();
    }

    @Override
    public CharSequence getText() {
        return text;
    }

    /**
     * 显示文字间距处理
     */
    private void applySpacing() {
        if (this.text == null) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < this.text.length(); i++) {
            builder.append(this.text.charAt(i));
        }
        StringBuilder spacedBuilder = new StringBuilder(HalfWidthUtil.removeSpaces(builder.toString()));
        SpannableString finalText = new SpannableString(spacedBuilder.toString());
        if (spacedBuilder.toString().length() > 1) {
            // With spacing 5 the factor is 1.5, applied to characters 1, 3, 5 and so on. Text of a
            // single character gets no span.
            for (int i = 1; i < spacedBuilder.toString().length(); i += 2) {
                finalText.setSpan(new ScaleXSpan((spacing + 10) / 10), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        super.setText(finalText, BufferType.NORMAL);
    }

    public class SpacingDefaults {
        public static final float DEFAULT_SPACING = 0f;
    }
}
