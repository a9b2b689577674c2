/*
 * Shows text clipped to a line limit, with a drawable painted over the final two characters.
 * setExpandableText measures candidate strings off-screen through buildLayout, at the width given
 * by setLayoutWidth. It then drops characters one at a time until the text plus a fixed suffix
 * fits within the limit. The limit comes from getMaxLines on API 16 and later, and on older
 * releases from maxLinesValue, which the setMaxLines override records. setTextWithPlaceholder
 * shows the text with a placeholder first and registers an ExpandTextListener to run on a later
 * global layout pass.
 */
package com.ly.qrb.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;

import app.reward.BackgroundImageSpan;
import app.reward.ExpandTextListener;

/**
 * TextView，超出最大行数时截断文字，并在末尾用图片显示标识
 */
public class ExpandTextView extends AppCompatTextView {
    public String text;
    /**
     * Width that buildLayout measures against. It stays 0 until setLayoutWidth is called, so it
     * must be set before setExpandableText for lines to be measured at the view's real width.
     */
    public int mLayoutWidth = 0;
    public int maxLinesValue = 2;

    public ExpandTextView(Context context) {
        super(context);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLayoutWidth(int width) {
        mLayoutWidth = width;
    }

    @Override
    public void setMaxLines(int maxLines) {
        maxLinesValue = maxLines;
        super.setMaxLines(maxLines);
    }

    /**
     * 添加View占位符，等待绘制完成后，使用图片替换View占位符
     */
    public void setTextWithPlaceholder(String text, Drawable drawable) {
        // The three-character placeholder reserves room at the end of the shown text. The listener
        // gets the original text without it, plus the drawable. Each call adds another listener.
        setText(text + "站位一");
        getViewTreeObserver().addOnGlobalLayoutListener(new ExpandTextListener(this, text, drawable));
    }

    /**
     * 设置文字内容，超出最大行数时截断，末尾两个字符用图片替换
     */
    public void setExpandableText(CharSequence text, Drawable drawable) {
        this.text = text.toString();
        boolean showMore = false;
        int maxLines;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            maxLines = getMaxLines();
        } else {
            maxLines = maxLinesValue;
        }
        String finalText;
        StringBuilder textBuilder = new StringBuilder(this.text);
        finalText = textBuilder.toString();
        // A limit of -1 skips measuring, keeps the text unchanged and leaves showMore false, so no
        // movement method is set.
        if (maxLines != -1) {
            Layout layout = buildLayout(finalText);
            int lineCount = layout.getLineCount();
            if (lineCount > maxLines) {
                // Cuts at the end of the last allowed line (with maxLines 2 the offset is
                // getLineEnd(1)), then trims. Adding the suffix can push the text onto an extra
                // line, so the loop below removes one character per pass and re-measures until the
                // text fits or runs out.
                String newMoreText = this.text.substring(0, layout.getLineEnd(maxLines - 1)).trim();
                String moreStr = "... 广告";
                Layout newLayout = buildLayout(newMoreText + moreStr);
                int count1 = newLayout.getLineCount();
                while (count1 > maxLines) {
                    int end = newMoreText.length() - 1;
                    if (end == -1) {
                        break;
                    }
                    newMoreText = newMoreText.substring(0, end);
                    newLayout = buildLayout(newMoreText + moreStr);
                    count1 = newLayout.getLineCount();
                }
                moreStr = newMoreText + moreStr;
                finalText = moreStr;
            } else {
                // Text that already fits gets a shorter suffix: two spaces and no ellipsis.
                String moreStr = "  广告";
                finalText = finalText + moreStr;
            }
            showMore = true;
        }
        SpannableStringBuilder ssb = new SpannableStringBuilder(finalText);
        // The span draws the drawable within these bounds, so the image appears at its intrinsic
        // size.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        BackgroundImageSpan span = new BackgroundImageSpan(drawable, 1);
        // Covers the final two characters, which are the two-character word that ends either
        // suffix; shorter text is covered whole, and empty text gets no span.
        if (ssb.length() > 0) {
            ssb.setSpan(span, Math.max(0, ssb.length() - 2), ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(ssb);
        if (showMore) {
            setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Builds the layout with this view's paint and horizontal padding, so line breaks match what
     * the view will draw. Before API 16 the line-spacing getters don't exist, so default spacing
     * (multiplier 1.0, extra 0) is used instead.
     */
    private Layout buildLayout(String text) {
        Layout newLayout;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            newLayout = new StaticLayout(text, getPaint(),
                    mLayoutWidth - getPaddingLeft() - getPaddingRight(),
                    Layout.Alignment.ALIGN_NORMAL, getLineSpacingMultiplier(),
                    getLineSpacingExtra(), false);
        } else {
            newLayout = new StaticLayout(text, getPaint(),
                    mLayoutWidth - getPaddingLeft() - getPaddingRight(),
                    Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        }
        return newLayout;
    }
}
