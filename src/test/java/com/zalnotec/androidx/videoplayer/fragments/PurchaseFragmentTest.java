/*
 * Checks the premium plans screen, opened as settings entry 26, while the billing library has no
 * store to reach. After a second of looper time the screen must still show its loading view with
 * the content hidden, and the billing processor must report that it is not connected. Pressing
 * lifetime, yearly and restore must end in a generic error toast, leave the activity open, report
 * no owned products or subscriptions, and leave the remote config unsubscribed.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.os.Looper;
import android.view.View;

import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.TestSupport;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.zalnotec.androidx.videoplayer.fragments.SettingsPurpleAccountFragmentTest.openSetting;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The premium plans (settings entry 26) on the billing library, with no store on this machine. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseFragmentTest {

    /**
     * The config is served and the database is renewed before the screen opens, because the screen
     * reads both as it starts; this test starts no server.
     */
    @Before
    public void setUp() throws Exception {
        TestSupport.useServedConfig();
        TestSupport.freshDatabase();
    }

    @Test
    public void withNoStoreThePurchaseAnswersUnpaidAndNothingUnlocks() throws Exception {
        SettingsFragmentActivity screen = openSetting(26, "Remove ads").get();
        // The plans fragment is taken from the settings container so the test can query its
        // billing processor directly.
        PurchaseFragment purchase = (PurchaseFragment) screen.getSupportFragmentManager().findFragmentById(R.id.settings_container);
        // One second of main-looper time lets any delayed billing connection callbacks run before
        // the loading and content visibility is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.loading).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.content).getVisibility());
        assertFalse(purchase.getBillingProcessor().isConnected());

        // All three buttons are pressed one after another, and only the latest toast is checked
        // afterwards, so the last reply to arrive must carry the error text.
        screen.findViewById(R.id.lifetime_buy).performClick();
        screen.findViewById(R.id.yearly_buy).performClick();
        screen.findViewById(R.id.restore).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // Empty owned lists together with the unsubscribed remote config flag show that the failed
        // purchases unlocked nothing.
        assertTrue(purchase.getBillingProcessor().listOwnedProducts().isEmpty());
        assertTrue(purchase.getBillingProcessor().listOwnedSubscriptions().isEmpty());
        assertFalse(MyApplication.getRemoteConfig().isIs_subscribed());
    }
}
