/*
 * Measures and clears the internal and external cache folders. getCacheSize sums file lengths
 * recursively through sizeOf and formats the total with formatSize; clearCache empties both
 * folders through deleteContents, keeping the folders themselves.
 */
package app.util;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/** Size and clearing of the app's cache folders (internal and external). */
public class MemoryHelper {

    private static final MemoryHelper INSTANCE = new MemoryHelper();

    public static MemoryHelper getInstance() {
        return INSTANCE;
    }

    /** The cached bytes as text: "0.0Byte" when empty, else in KB, MB, GB or TB to 2 places. */
    public String getCacheSize(Context context) {
        // getExternalCacheDir may be null without external storage; sizeOf counts that as 0.
        long size = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        return formatSize(size);
    }

    public void clearCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    /**
     * Example: 1536 bytes gives 1.5 KB, which prints "1.50KB"; 500 bytes stays under 1 KB and
     * prints as the double "500.0Byte".
     */
    static String formatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return size + "Byte";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = kiloByte;
        int unit = 0;
        // The unit stops at TB, so larger totals keep growing in TB, such as "2048.00TB".
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Going through Double.toString and BigDecimal rounds the decimal form half up instead of
        // the binary value.
        return new BigDecimal(Double.toString(value)).setScale(2, RoundingMode.HALF_UP).toPlainString() + units[unit];
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null on an I/O error, which is then counted as 0 bytes.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        if (dir == null) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        // Subfolders are emptied before delete, because File.delete fails on a folder that still
        // has entries.
        for (File child : children) {
            if (child.isDirectory()) {
                deleteContents(child);
            }
            child.delete();
        }
    }
}
