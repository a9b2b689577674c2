package app.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.Utils;

/**
 * 剪切板
 */
public final class ClipboardUtils {


    public ClipboardUtils() {
        // Always throws, so the class is used only through its static methods.
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Copy the text to clipboard.
     *
     * @param text The text.
     */
    public static void copyText(CharSequence text) {
        ClipboardManager cm = (ClipboardManager) Utils.getApp().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /**
     * Return the text of clipboard.
     *
     * @return the text of clipboard
     */
    public static CharSequence getText() {
        ClipboardManager cm = (ClipboardManager) Utils.getApp().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = cm.getPrimaryClip();
        if (clip != null && clip.getItemCount() > 0) {
            // Only the first item is read. coerceToText also turns URI and intent items into text.
            return clip.getItemAt(0).coerceToText(Utils.getApp());
        }
        // Null when the clipboard is empty.
        return null;
    }


    /**
     * Return Uri of clipboard.
     *
     * @return Uri of clipboard
     */
    public static Uri getUri() {
        ClipboardManager cm = (ClipboardManager) Utils.getApp().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = cm.getPrimaryClip();
        if (clip != null && clip.getItemCount() > 0) {
            // Null when the clipboard is empty or the first item holds no URI.
            return clip.getItemAt(0).getUri();
        }
        return null;
    }

    /**
     * Copy the Uri to clipboard.
     *
     * @param uri The Uri of copy.
     */
    public static void copyUri(Uri uri) {
        ClipboardManager cm = (ClipboardManager) Utils.getApp().getSystemService(Context.CLIPBOARD_SERVICE);
        // newUri uses the content resolver to look up the URI's MIME type.
        cm.setPrimaryClip(ClipData.newUri(Utils.getApp().getContentResolver(), "uri", uri));
    }


    /**
     * Copy the intent to clipboard.
     *
     * @param intent The intent.
     */
    public static void copyIntent(Intent intent) {
        ClipboardManager cm = (ClipboardManager) Utils.getApp().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newIntent("intent", intent));
    }

    /**
     * Return the intent of clipboard.
     *
     * @return the intent of clipboard
     */
    public static Intent getIntent() {
        ClipboardManager cm = (ClipboardManager) Utils.getApp().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = cm.getPrimaryClip();
        if (clip != null && clip.getItemCount() > 0) {
            // Null when the first item holds no intent.
            return clip.getItemAt(0).getIntent();
        }
        return null;
    }
}
