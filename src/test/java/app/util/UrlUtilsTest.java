/*
 * Checks that UrlUtils.handleUrl starts a view intent for a link only when an installed activity
 * resolves it, and returns whether it did. It also checks that the link is started from the
 * Application as a new task.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UrlUtilsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aLinkOpensOnlyWhenAnAppTakesIt() {
        assertFalse(UrlUtils.handleUrl("", app));
        // No activity handles the qrbtest scheme yet, so the call returns false and starts
        // nothing.
        assertFalse(UrlUtils.handleUrl("qrbtest://task/1", app));
        assertNull(shadowOf(app).getNextStartedActivity());

        ComponentName handler = new ComponentName("com.example.handler", "com.example.handler.Open");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("qrbtest");
        // The activity and a VIEW/DEFAULT filter for the qrbtest scheme are registered so that the
        // package manager resolves the link.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(handler);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(handler, filter);

        assertTrue(UrlUtils.handleUrl("qrbtest://task/1", app));
        Intent started = shadowOf(app).getNextStartedActivity();
        // The intent carries the link unchanged as its data.
        assertEquals("qrbtest://task/1", started.getDataString());
        // The link is started from an Application context, and Android requires
        // FLAG_ACTIVITY_NEW_TASK to start an activity from outside an Activity.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
