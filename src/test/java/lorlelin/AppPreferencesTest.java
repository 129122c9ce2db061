/*
 * Checks that AppPreferences persists its values: a new instance sees what the singleton wrote,
 * and clearSession clears the login flag but keeps the start count.
 */
package lorlelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppPreferencesTest {

    @Test
    public void valuesAreReadBackByANewInstance() {
        // Resets the singleton so getInstance builds a fresh one here.
        AppPreferences.instance = null;
        AppPreferences prefs = AppPreferences.getInstance();
        assertFalse(prefs.isPrivacyAgreed());
        prefs.setPrivacyAgreed(true);
        prefs.setLoggedIn(true);
        prefs.incrementStartCount();
        prefs.incrementStartCount();

        AppPreferences again = new AppPreferences();
        assertTrue(again.isPrivacyAgreed());
        assertTrue(again.isLoggedIn());
        assertEquals(2, again.getStartCount());

        again.clearSession();
        assertFalse(new AppPreferences().isLoggedIn());
        assertEquals(1, new AppPreferences().getStartCount());
    }
}
