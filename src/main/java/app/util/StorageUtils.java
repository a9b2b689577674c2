/*
 * Chooses directories for cache and app files. It prefers external storage when that storage is
 * mounted and the write-storage permission is held, and otherwise falls back to the internal cache
 * directory. getCacheDirectory, getImageCacheDirectory and getStorageSubdirectory all resolve
 * through these checks. writeBytesToFile saves a byte array into a given directory, replacing any
 * file of the same name.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class StorageUtils {

    public static final String WRITE_STORAGE_PERMISSION     = "android.permission.WRITE_EXTERNAL_STORAGE";
    public static final String IMAGE_CACHE_DIR_NAME = "uil-images";
    public static final String TAG                     = "StorageUtils";


    /**
     * 获取缓存目录的路径
     */
    public static File getCacheDirectory( Context context ) {
        return getCacheDirectoryWithStorage( context, true );
    }

    /**
     * Uses the internal cache only when external storage is both not mounted and removable. Every
     * other case returns the external path, with no permission check of the kind
     * getCacheDirectoryWithStorage makes.
     */
    public static String getCachePath( Context context ) {
        if( !"mounted".equals( Environment.getExternalStorageState() ) && Environment.isExternalStorageRemovable() ) {
            File file = context.getCacheDir();
            return file.getPath();
        } else {
            return getExternalCachePath( context );
        }
    }

    public static String getExternalCachePath( Context context ) {
        StringBuilder builder = new StringBuilder();
        try {
            // The platform's external cache directory wins when it exists. Otherwise the
            // /Android/data/<package>/cache/ path under external storage is built as text without
            // creating it, and the catch builds the same path if the lookup throws.
            File cacheDir = context.getExternalCacheDir();
            if( cacheDir != null && cacheDir.exists() ) {
                return cacheDir.getPath();
            }
            builder.append( Environment.getExternalStorageDirectory().getPath() );
            builder.append( "/Android/data/" );
            builder.append( context.getPackageName() );
            builder.append( "/cache/" );
            builder.append( File.separator );
            builder.toString();
            return builder.toString();
        } catch( Exception e ) {
            builder.append( Environment.getExternalStorageDirectory().getPath() );
            builder.append( "/Android/data/" );
            builder.append( context.getPackageName() );
            builder.append( "/cache/" );
            builder.append( File.separator );
            builder.toString();
            return builder.toString();
        }
    }

    /**
     * 返回图片的缓存路径
     */
    public static File getImageCacheDirectory( Context context ) {
        File cacheDir = getCacheDirectory( context );
        File imageDir = new File( cacheDir, IMAGE_CACHE_DIR_NAME );
        // If the uil-images subfolder is missing and cannot be created, images go straight into
        // the cache directory itself.
        if( !imageDir.exists() && !imageDir.mkdir() ) {
            imageDir = cacheDir;
        }
        return imageDir;
    }

    public static boolean hasStoragePermission( Context context ) {
        // checkCallingOrSelfPermission also passes when this app itself holds the permission, not
        // only an IPC caller.
        return context.checkCallingOrSelfPermission( WRITE_STORAGE_PERMISSION ) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns application cache directory. Cache directory will be on SD card <i>("/Android/data/[app_package_name]/cache")</i>
     * if card is mounted and app has appropriate permission. Else - Android defines cache directory on device's file system.
     *
     * @param context  Application context
     * @param preferExternal Whether prefer external location for cache
     *
     * @return Cache {@link File directory}.
     */
    public static File getCacheDirectoryWithStorage( Context context, boolean preferExternal ) {
        // Three tiers: the external path when it is preferred, mounted and permitted; then
        // Context.getCacheDir; and last a fixed /data/data/<package>/cache/ path.
        File   appCacheDir = null;
        String externalStorageState;
        try {
            // A NullPointerException from the state call leaves an empty state, which never equals
            // MEDIA_MOUNTED, so external storage is skipped.
            externalStorageState = Environment.getExternalStorageState();
        } catch( NullPointerException e ) {
            externalStorageState = "";
        }
        if( preferExternal && Environment.MEDIA_MOUNTED.equals( externalStorageState ) && hasStoragePermission( context ) ) {
            appCacheDir = new File( getExternalCachePath( context ) );
        }
        if( appCacheDir == null ) {
            appCacheDir = context.getCacheDir();
        }
        if( appCacheDir == null ) {
            String cacheDirPath = "/data/data/" + context.getPackageName() + "/cache/";
            Log.d( TAG, "Can't define system cache directory! " + cacheDirPath + " will be used." );
            appCacheDir = new File( cacheDirPath );
        }
        return appCacheDir;
    }


    /**
     * 获取文件存取路径
     * 获取应用程序外部目录(sd卡)
     */
    public static File getStorageSubdirectory( Context context, String dir ) {
        // dir is resolved against the external storage root. When that is unavailable or mkdirs
        // fails, the internal cache directory is returned in place of the requested folder.
        File dirFile = null;
        if( Environment.MEDIA_MOUNTED.equals( Environment.getExternalStorageState() ) && hasStoragePermission( context ) ) {
            dirFile = new File( Environment.getExternalStorageDirectory(), dir );
        }

        if( dirFile == null || !dirFile.exists() ) {
            if( dirFile == null || !dirFile.mkdirs() ) {
                dirFile = context.getCacheDir();
            }
        }

        return dirFile;
    }

    /**
     * 将二进制数据写入硬盘
     */
    public static File writeBytesToFile( byte[] data, String dir, String filename ) {
        File               fileFullName = null;
        FileOutputStream   outputStream = null;
        BufferedOutputStream bufferedOutputStream = null;
        try {
            // Missing directories are created; if that fails, the exception comes from
            // FileOutputStream below and is handled by the catch.
            File fd = new File( dir );
            if( !fd.exists() ) {
                fd.mkdirs();
            }
            fileFullName = new File( dir, filename );

            // An existing file is deleted first so the new data fully replaces it.
            if( fileFullName.exists() ) {
                fileFullName.delete();
            }
            outputStream = new FileOutputStream( fileFullName );
            bufferedOutputStream = new BufferedOutputStream( outputStream );
            bufferedOutputStream.write( data );
            bufferedOutputStream.flush();
        } catch( Exception e ) {
            e.printStackTrace();
            // On failure the partly written file is removed, so no truncated file is left behind.
            if( fileFullName != null ) {
                fileFullName.delete();
            }
            fileFullName = null;
        } finally {
            // 关闭流
            if( bufferedOutputStream != null ) {
                try {
                    bufferedOutputStream.close();
                } catch( IOException e ) {
                    e.printStackTrace();
                }
            }
            // Closing the buffered stream above already closes this one; a second close on a
            // FileOutputStream has no effect.
            if( outputStream != null ) {
                try {
                    outputStream.close();
                } catch( IOException e ) {
                    e.printStackTrace();
                }
            }
        }
        // Null if opening or writing the file failed.
        return fileFullName;
    }
}
