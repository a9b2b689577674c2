package app.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BytesFileSaver {

    /**
     * Writes the bytes to a file of that name in the app's external cache folder (the internal one
     * when there is no external storage), replacing an older file, and returns it.
     */
    public static File save(Context context, String fileName, byte[] bytes) throws IOException {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        File file = new File(dir, fileName);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }
}
