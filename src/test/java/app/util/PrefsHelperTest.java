/*
 * Checks that PrefsHelper.putValue and getValue give each value back with the type it was stored
 * with, and that a missing key gives the default passed in. It also checks that clearLoginState
 * removes only the LOGIN_SUCCESS flag and keeps every other key.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefsHelperTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void valuesKeepTheirTypeAndMissingKeysGiveTheDefault() {
        PrefsHelper.putValue(context, "count", 3);
        PrefsHelper.putValue(context, "flag", true);
        PrefsHelper.putValue(context, "name", "a");
        PrefsHelper.putValue(context, "scale", 1.5f);
        PrefsHelper.putValue(context, "time", 7L);

        assertEquals(3, PrefsHelper.getValue(context, "count", 0));
        assertEquals(true, PrefsHelper.getValue(context, "flag", false));
        assertEquals("a", PrefsHelper.getValue(context, "name", ""));
        assertEquals(1.5f, PrefsHelper.getValue(context, "scale", 0f));
        assertEquals(7L, PrefsHelper.getValue(context, "time", 0L));
        // No value was stored under "missing", so the default 9 comes back.
        assertEquals(9, PrefsHelper.getValue(context, "missing", 9));
        // A double default is not among the types stored above, and it gives null even for a key
        // that exists.
        assertNull(PrefsHelper.getValue(context, "count", 2.0d));
    }

    @Test
    public void clearLoginStateRemovesOnlyTheLoginFlag() {
        PrefsHelper.putValue(context, "LOGIN_SUCCESS", true);
        PrefsHelper.putValue(context, "name", "kept");

        PrefsHelper.clearLoginState(context);

        // The flag is gone, so the default false is returned.
        assertEquals(false, PrefsHelper.getValue(context, "LOGIN_SUCCESS", false));
        assertEquals("kept", PrefsHelper.getValue(context, "name", ""));
    }
}
