/*
 * Stand-in for the Meizu push channel receiver of Umeng push: not the vendor's code. No Meizu push
 * service exists here, so the receiver ignores what it receives; the app's MeizuReceiver extends it.
 */
package org.android.agoo.mezu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MeizuPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
