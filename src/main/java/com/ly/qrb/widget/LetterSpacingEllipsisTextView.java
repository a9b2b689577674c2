/*
 * TextView that stores the text it was given and displays a processed copy with extra width on
 * alternate characters. Each setText or setSpacing call rebuilds the displayed text through
 * HalfWidthUtil.removeSpaces and ScaleXSpan. getText returns the stored text, not what is
 * displayed. When drawing, text laid out over more than two lines is cut near the end of the
 * second line, mapped back to a stored-text index by rawIndexOf, and set again with "..."
 * appended.
 */
package com.ly.qrb.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ScaleXSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import app.util.HalfWidthUtil;

/**
 * 字符间距TextView
 * 自定义字符间距，使文字在显示上更加规整
 */
public class LetterSpacingEllipsisTextView extends TextView {

    public float spacing = EllipsisDefaults.DEFAULT_SPACING;
    /**
     * Unprocessed text from the last setText; getText returns this.
     */
    public CharSequence text;

    public LetterSpacingEllipsisTextView(Context context) {
        super(context);
    }

    public LetterSpacingEllipsisTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LetterSpacingEllipsisTextView(Context context, AttributeSet attrs, int defStyleAttr) {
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
        // Copying character by character turns any spanned input into a plain string, dropping its
        // styles.
        for (int i = 0; i < this.text.length(); i++) {
            builder.append(this.text.charAt(i));
        }
        StringBuilder spacedBuilder = new StringBuilder(HalfWidthUtil.removeSpaces(builder.toString()));
        SpannableString finalText = new SpannableString(spacedBuilder.toString());
        if (spacedBuilder.toString().length() > 1) {
            // Scales the characters at indices 1, 3, 5 and so on by (spacing + 10) / 10. Spacing 2
            // gives 1.2, while the default 0 gives 1.0, which makes no visible change. "abcde"
            // gets spans on b and d.
            for (int i = 1; i < spacedBuilder.toString().length(); i += 2) {
                finalText.setSpan(new ScaleXSpan((spacing + 10) / 10), i, i + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }
        super.setText(finalText, BufferType.SPANNABLE);
    }

    /**
     * 超过两行时截断到第二行并追加省略号
     */
    @Override
    public void onDraw(Canvas canvas) {
        // Any exception, such as getLayout returning null before layout, is swallowed and the text
        // is drawn as it stands.
        try {
            CharSequence content = getText();
            Layout layout = getLayout();
            int lineCount = layout.getLineCount();
            if (lineCount < 2) {
                super.onDraw(canvas);
                return;
            }

            // Offset in the displayed text where the visible part of the second line ends.
            int charCountIn2Line = layout.getLineVisibleEnd(1);
            if (content.length() > charCountIn2Line && lineCount > 2) {
                CharSequence newText = new SpannableStringBuilder()
                        .append(content.subSequence(0, rawIndexOf(content, charCountIn2Line - 2))).append("...");
                setText(newText);
            }
        } catch (Exception e) {

        }
        super.onDraw(canvas);
    }

    /**
     * Maps a character count in the displayed (space-removed) text to an end index in the raw text.
     */
    private int rawIndexOf(CharSequence raw, int visibleCount) {
        // Tries each prefix length from 0 upward and returns the first whose processed length
        // reaches visibleCount. A count of 0 or less returns 0, and a count never reached returns
        // raw.length(). Each pass reprocesses the whole prefix, so the cost grows with the square
        // of the text length.
        for (int i = 0; i <= raw.length(); i++) {
            if (HalfWidthUtil.removeSpaces(raw.subSequence(0, i).toString()).length() >= visibleCount) {
                return i;
            }
        }
        return raw.length();
    }

    public class EllipsisDefaults {
        public static final float DEFAULT_SPACING = 0f;
    }
}
