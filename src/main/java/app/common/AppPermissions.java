/*
 * Holds the custom permission name strings used for push message delivery, kept as constants in a
 * nested holder class.
 */
package app.common;

public final class AppPermissions {
    public static final class PushPermissions {
        public static final String C2D_MESSAGE_PERMISSION = "com.ly.qrb.permission.C2D_MESSAGE";
        public static final String MESSAGE_PERMISSION = "com.ly.qrb.push.permission.MESSAGE";
        public static final String MIPUSH_RECEIVE_PERMISSION = "com.ly.qrb.permission.MIPUSH_RECEIVE";
    }
}
