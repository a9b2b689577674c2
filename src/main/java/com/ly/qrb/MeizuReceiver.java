/*
 * Subclasses the agoo Meizu push receiver without changes, so all push handling is inherited.
 */
package com.ly.qrb;

import org.android.agoo.mezu.MeizuPushReceiver;

public class MeizuReceiver extends MeizuPushReceiver {
}
