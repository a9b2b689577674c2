/*
 * Puts plain text on the clipboard with no label, then shows a long toast telling the user where
 * to paste it.
 */
package app.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * 文字复制
 */
public class ClipboardCopier {
    public static void copyToClipboard(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText(null, text));
        ToastUtils.showLongText(context,"文案已复制到剪贴板，长按上方输入框粘贴");
    }
}
