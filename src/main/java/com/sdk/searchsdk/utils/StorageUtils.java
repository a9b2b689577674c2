package com.sdk.searchsdk.utils;

import android.content.Context;

import java.io.File;

/**
 * The SDK's folders under the app's external files directory (its internal one when there is
 * none); the folder is made when missing.
 */
public class StorageUtils {

    public static String getFolderPath(Context context, String folder) {
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        File dir = folder == null || folder.isEmpty() ? root : new File(root, folder);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
