package app.device;

/**
 * The device id of the Shumei anti-fraud service. Its SDK is not part of this build, so no id is
 * ever issued and requests carry an empty one.
 */
public class ShumeiHelper {

    public static String getDeviceId() {
        return "";
    }
}
