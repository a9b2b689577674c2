/*
 * Rewrites an ExpandTextView's text once, after a global layout, so that an icon sits at the end
 * of the text. When the text runs to two or more lines and the last line is ellipsized, the text
 * is cut short and given a trailing "...". A three-character placeholder is then appended and
 * covered with a BackgroundImageSpan built from the icon.
 */
package app.reward;

import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.ViewTreeObserver;

import com.ly.qrb.widget.ExpandTextView;

public class ExpandTextListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final String text;
    public final ExpandTextView textView;
    public final Drawable icon;
    public boolean pending;

    public ExpandTextListener(ExpandTextView textView, String text, Drawable icon) {
        this.textView = textView;
        this.text = text;
        this.icon = icon;
        pending = true;
    }

    @Override
    public void onGlobalLayout() {
        // setText below causes another layout pass, and the pending flag makes that callback and
        // any later one return at once, so the text is not cut twice.
        if (!pending) return;
        pending = false;
        Layout layout = textView.getLayout();
        if (layout != null) {
            int lines = layout.getLineCount();
            boolean flag = (lines >= 2);
            lines -= 1;
            flag &= (layout.getEllipsisCount(lines) != 0);
            String text = this.text;
            if (flag) {
                // 截去最后3个字符，为末尾的占位图标腾出位置
                int index = layout.getLineVisibleEnd(lines) - layout.getEllipsisCount(lines) - 3;
                // Example: if the last line's visible end is 40 and 5 characters are ellipsized,
                // index is 32, so a 60-character text becomes its first 32 characters plus "...".
                if (index < text.length()) text = text.substring(0, index) + "...";
            }
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(text).append("站位一");
            BackgroundImageSpan span = new BackgroundImageSpan(icon, com.blankj.utilcode.util.SizeUtils.dp2px(8.0F));
            builder.setSpan(span, builder.length() - 3, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(builder);
        }
    }
}
