package app.util;

import android.content.pm.Signature;

import java.io.IOException;
import java.io.InputStream;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * APK signatures for ApkVerifier: the signing certificates of an archive, read from its signed
 * JAR entries, and the comparison of two signature sets.
 */
public class SignatureUtils {

    /**
     * The certificates that sign the archive's AndroidManifest.xml, or null when the file can't be
     * read or that entry is missing or unsigned.
     */
    public static Signature[] getApkSignatures(String apkPath) {
        JarFile jarFile = null;
        try {
            jarFile = new JarFile(apkPath);
            JarEntry entry = jarFile.getJarEntry("AndroidManifest.xml");
            if (entry == null) {
                return null;
            }
            // The certificates of an entry are known only after the entry has been read through.
            InputStream in = jarFile.getInputStream(entry);
            byte[] buffer = new byte[8192];
            while (in.read(buffer) != -1) {
                // read to the end
            }
            in.close();
            Certificate[] certificates = entry.getCertificates();
            if (certificates == null || certificates.length == 0) {
                return null;
            }
            Signature[] signatures = new Signature[certificates.length];
            for (int i = 0; i < certificates.length; i++) {
                signatures[i] = new Signature(certificates[i].getEncoded());
            }
            return signatures;
        } catch (IOException | SecurityException | CertificateEncodingException e) {
            return null;
        } finally {
            if (jarFile != null) {
                try {
                    jarFile.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /** True when both are non-null and hold the same signatures, in any order. */
    public static boolean signaturesEqual(Signature[] first, Signature[] second) {
        if (first == null || second == null) {
            return false;
        }
        return new HashSet<>(Arrays.asList(first)).equals(new HashSet<>(Arrays.asList(second)));
    }
}
