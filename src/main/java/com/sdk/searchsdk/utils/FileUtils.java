/*
 * Writes a byte buffer to a file on a background thread, either appending with an optional newline
 * or overwriting. writeFileToSDCard only starts a thread running FileRunnable and returns at once,
 * so callers never see write errors. FileRunnable resolves the path through
 * StorageUtils.getFolderPath and runs all writes one at a time under one static lock.
 */
package com.sdk.searchsdk.utils;

import android.content.Context;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public class FileUtils {
    /**
     * 保存数据到文件中
     * @param context 上下文
     * @param buffer 需要保存的数据
     * @param folder 保存的文件夹
     * @param fileName 保存的文件名称
     * @param append 是或否数据追加
     * @param autoLine 是否自动换行
     */
    @Keep
    public synchronized static void writeFileToSDCard(Context context,@NonNull byte[] buffer, @Nullable String folder,@Nullable String fileName, boolean append, boolean autoLine) {
        // The synchronized modifier here only covers starting the thread. The writes themselves
        // are kept one at a time by FileRunnable.LOCK, in no fixed order.
        new Thread(new FileRunnable(context,buffer,folder,fileName,append,autoLine)).start();
    }

    @Keep
    public static class FileRunnable implements Runnable {
        /**
         * A single lock shared by every FileRunnable, so no two writes ever overlap, even when
         * they target different files.
         */
        private static final Object LOCK = new Object();
        public byte[] buffer;
        public String folder;
        public String fileName;
        public boolean append;
        public boolean autoLine;
        public Context mContext;

        public FileRunnable(Context context, @NonNull byte[] buffer, @Nullable String folder,@Nullable String filename, boolean append, boolean autoLine) {
            this.mContext = context;
            this.buffer = buffer;
            this.folder = folder;
            this.fileName = filename;
            this.append = append;
            this.autoLine = autoLine;
        }

        @Override
        public void run() {
          synchronized (LOCK) {
            File file;
            // A null or empty fileName falls back to lock.temp in the chosen folder.
            if (TextUtils.isEmpty(fileName)){
                file = new File(StorageUtils.getFolderPath(mContext,folder) + File.separator + "lock.temp");
            }else {
                file = new File(StorageUtils.getFolderPath(mContext,folder) + File.separator + fileName);
            }
            RandomAccessFile aFile = null;
            FileOutputStream fileOutputStream = null;
            try {
                // Append mode seeks to the current length, so for a 10-byte file the buffer is
                // written from offset 10. The "rw" mode creates the file if it is missing.
                if (append) {
                    aFile = new RandomAccessFile(file, "rw");
                    aFile.seek(file.length());
                    aFile.write(buffer);

                    // The newline goes after the buffer only in append mode; autoLine has no
                    // effect when overwriting.
                    if (autoLine) {
                        aFile.write("\n".getBytes());
                    }
                } else {
                    // Overwrite mode truncates any existing file before writing.
                    fileOutputStream = new FileOutputStream(file);
                    fileOutputStream.write(buffer);
                    fileOutputStream.flush();
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    // Only one of the two streams is opened per run, so at most one close call
                    // here does anything.
                    if (aFile != null) {
                        aFile.close();
                    }
                    if (fileOutputStream != null) {
                        fileOutputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
          }
        }
    }

}
