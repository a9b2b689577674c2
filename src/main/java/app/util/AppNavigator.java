package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ly.qrb.view.activity.sharetask.AdListActivity;

/**
 * Opens the direct-ads offer list (AdListActivity) for jump channel 9/11 of the pop-ups, banners,
 * come-into bar and task centre; the callers check the login first, as the login page does for
 * its TYPE 17.
 */
public class AppNavigator {

    public final Context context;

    private AppNavigator(Context context) {
        this.context = context;
    }

    public static AppNavigator getInstance(Context context) {
        return new AppNavigator(context);
    }

    public static AppNavigator from(Activity activity) {
        return new AppNavigator(activity);
    }

    public void navigate() {
        Intent intent = new Intent(context, AdListActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
