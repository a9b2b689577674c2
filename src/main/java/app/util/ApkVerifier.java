/*
 * Checks a downloaded APK against the running app before it is used. isSamePackageArchive compares
 * package names, verifySignature compares signing certificates, and isFileAvailable confirms the
 * file is still on disk. verifySignature deletes the APK whenever it returns a failure code, so a
 * caller that gets a nonzero result must not look for the file afterwards.
 */
package app.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;
import android.widget.Toast;

import java.io.File;

/**
 * apk包签名验证
 */
public class ApkVerifier {

    public static final boolean CHECK_ENABLED = true;
    public static final int RESULT_OK = 0;
    public static final int RESULT_SIGNATURE_FAILED = 3;// 签名验证失败
    public static final int RESULT_SIGNATURE_MISMATCH = 4;// 签名不一致

    /**
     * apk包名是否与当前应用一致
     */
    public static boolean isSamePackageArchive(Context context, String apkPath) {

        PackageManager pm = context.getPackageManager();

        PackageInfo pkgInfo = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
        if (pkgInfo != null) {
            final String mulscreenPkgName = context.getPackageName();
            return TextUtils.equals(mulscreenPkgName, pkgInfo.packageName);
        }
        return false;
    }

    /**
     * Returns RESULT_SIGNATURE_FAILED when no signatures can be read from the APK,
     * RESULT_SIGNATURE_MISMATCH when they differ from the installed app's, and RESULT_OK
     * otherwise.
     */
    public static int verifySignature(Context context, String apkPath) {
        Signature[] apkSignatures = SignatureUtils.getApkSignatures(apkPath);

        // Debuggable builds skip the comparison below, so any APK with readable signatures passes
        // on them.
        final boolean debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;

        if (apkSignatures == null) {
            Logger.warn("TAG", "签名失败" + apkPath);
            File file = new File(apkPath);
            file.delete();
            return RESULT_SIGNATURE_FAILED;
        }

        if (!debuggable) {
            Signature[] sysSignatures = null;
            try {
                sysSignatures = context.getPackageManager().getPackageInfo(context.getPackageName(),
                        PackageManager.GET_SIGNATURES).signatures;
            } catch (PackageManager.NameNotFoundException e) {
                // If looking up the app's own package fails, sysSignatures stays null and is still
                // passed to signaturesEqual.
                e.printStackTrace();
            }
            if (!SignatureUtils.signaturesEqual(sysSignatures, apkSignatures)) {
                Logger.warn("TAG", "签名不一致" + apkPath);
                File file = new File(apkPath);
                file.delete();
                return RESULT_SIGNATURE_MISMATCH;
            }
        }
        return RESULT_OK;
    }

    public static boolean isFileAvailable(String filePath, Context context) {
        // Without a context no toast can be shown.
        if (context == null) {
            return false;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            // Returns false after the toast; a file that exists returns true with no further
            // checks.
            Toast.makeText(context, "安装包已被恶意软件删除", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }


}
