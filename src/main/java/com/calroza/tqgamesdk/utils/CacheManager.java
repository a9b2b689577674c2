package com.calroza.tqgamesdk.utils;

import com.calroza.tqgamesdk.TQGameSDK;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

/**
 * A small text cache on disk: one file per key in the named folder of the app's cache directory
 * (the context the SDK was set up with). Past maxCount entries or maxSize bytes, the oldest
 * entries are dropped. One instance per folder name; the limits of its first getInstance hold.
 */
public class CacheManager {

    public static final long DEFAULT_MAX_SIZE = 5 * 1024 * 1024L;
    public static final int DEFAULT_MAX_COUNT = 10;

    private static final Map<String, CacheManager> instances = new HashMap<>();

    public final File dir;
    public final long maxSize;
    public final int maxCount;

    private CacheManager(File dir, long maxSize, int maxCount) {
        this.dir = dir;
        this.maxSize = maxSize;
        this.maxCount = maxCount;
    }

    public static CacheManager getInstance(String name) {
        return getInstance(name, DEFAULT_MAX_SIZE, DEFAULT_MAX_COUNT);
    }

    public static synchronized CacheManager getInstance(String name, long maxSize, int maxCount) {
        CacheManager manager = instances.get(name);
        if (manager == null) {
            File dir = new File(TQGameSDK.INSTANCE.getContext().getCacheDir(), name);
            manager = new CacheManager(dir, maxSize, maxCount);
            instances.put(name, manager);
        }
        return manager;
    }

    public String getString(String key) {
        return getString(key, null);
    }

    public synchronized String getString(String key, String defaultValue) {
        File file = new File(dir, key);
        if (!file.isFile()) {
            return defaultValue;
        }
        try (InputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            for (int n; read < bytes.length && (n = in.read(bytes, read, bytes.length - read)) > 0; ) {
                read += n;
            }
            return new String(bytes, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return defaultValue;
        }
    }

    public synchronized void putString(String key, String value) {
        if (!dir.isDirectory() && !dir.mkdirs()) {
            LevelLogUtils.error("CacheManager", "no cache folder " + dir);
            return;
        }
        File file = new File(dir, key);
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(String.valueOf(value).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            LevelLogUtils.error("CacheManager", "put " + key + ": " + e);
            return;
        }
        trim(file);
    }

    private void trim(File kept) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        long size = 0;
        for (File file : files) {
            size += file.length();
        }
        int count = files.length;
        for (File file : files) {
            if (count <= maxCount && size <= maxSize) {
                break;
            }
            long length = file.length();
            if (!file.equals(kept) && file.delete()) {
                count--;
                size -= length;
            }
        }
    }
}
