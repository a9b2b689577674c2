/*
 * Fixed build constants: the application id, a release build type, debug and the feature flag both
 * off, and the numeric and display version.
 */
package app.common;

public final class BuildInfo {
    public static final String APPLICATION_ID = "com.ly.qrb";
    public static final String BUILD_TYPE = "release";
    public final static boolean DEBUG = false;

    public static final String FLAVOR = "";
    public static final boolean FLAG_ENABLED = false;
    public static final int VERSION_CODE = 329;
    public static final String VERSION_NAME = "3.2.9";
}
