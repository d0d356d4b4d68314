/*
 * Each test runs a provider code through CustomLoginActivity against a stub server started fresh
 * in setUp, with the served config and an empty database. submitCode types the code, optionally
 * taps the remember toggle, then taps login. Because the login finishes asynchronously, every test
 * polls the prefs or the latest toast before asserting. An accepted code is checked through what
 * it leaves behind (prefs, licence, plugins, design images, app mode, and the next screen); a
 * refused code is checked through its toast and prefs left untouched.
 */
package com.zalnotec.androidx.videoplayer.fragments.logins;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.TestSupport;
import com.zalnotec.androidx.videoplayer.activities.CustomLoginActivity;
import com.zalnotec.androidx.videoplayer.activities.PlaylistLoginActivity;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.models.plugins.PluginsModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubs.StubServer;
import unnamed.PrefManager;

import static com.zalnotec.androidx.videoplayer.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The provider-code login in CustomLoginActivity, against the stub's /code/ endpoint. */
@RunWith(RobolectricTestRunner.class)
public class CodeLoginFragmentTest {

    /**
     * One server per test: setUp starts it and tearDown stops it, even when a test fails.
     */
    private StubServer server;
    private AppDatabase db;
    private PrefManager prefs;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        TestSupport.useServedConfig();
        // Kept so the tests can read what the login stored, such as plugins and design image
        // bytes.
        db = TestSupport.freshDatabase();
        prefs = MyApplication.getInstance().getPrefManager();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Builds a new activity through setup each time. The remember toggle is tapped before login so
     * it is in place when the code is sent; the activity is returned so its started intents and
     * views can be inspected.
     */
    private Activity submitCode(String code, boolean remember) {
        Activity login = Robolectric.buildActivity(CustomLoginActivity.class,
                new Intent(MyApplication.getContext(), CustomLoginActivity.class)).setup().get();
        ((EditText) login.findViewById(R.id.et_activation_code)).setText(code);
        if (remember) {
            login.findViewById(R.id.sf_linear).performClick();
        }
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    @Test
    public void activeCodeLoadsPluginsBrandingAndLicenceThenOpensThePlaylistLogin() throws Exception {
        Activity login = submitCode("demo2026", true);
        // Login completion is set last by the flow, so once it is true every stored value below
        // can be read.
        waitFor(prefs::isLoginCompleted);

        assertTrue(prefs.isLoggedIn());
        assertEquals("demo2026", prefs.getSavedActivationCode());
        assertEquals("STUB-LICENCE-2026", prefs.getLicenceKey());
        List<PluginsModel> plugins = db.pluginsDao().getAllPlugins();
        assertEquals(1, plugins.size());
        assertEquals("com.example.stubplugin", plugins.get(0).getPkg_name());
        // Each of the five design image types must have stored bytes; the type is passed as the
        // failure message to show which one is missing.
        for (String type : new String[]{"app_logo", "app_mobile_icon", "app_tv_banner", "app_splash", "app_back_image"}) {
            assertNotNull(type, db.getAppDesignBytes(type));
        }
        // App mode "Playlist" from the served config decides where the restarted login screen
        // sends the user next.
        assertEquals("Playlist", MyApplication.getRemoteConfig().getApp_mode());

        // The login restarts CustomLoginActivity, which now hands over to the playlist login.
        Intent restart = shadowOf(login).getNextStartedActivity();
        assertEquals(CustomLoginActivity.class.getName(), restart.getComponent().getClassName());
        // Building a second CustomLoginActivity from the restart intent replays the relaunch,
        // which now starts PlaylistLoginActivity instead of showing the code form.
        Activity next = Robolectric.buildActivity(CustomLoginActivity.class, restart).setup().get();
        assertEquals(PlaylistLoginActivity.class.getName(),
                shadowOf(next).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void codeWithBrandingOnButNoImageUrlsStillCompletesTheLogin() throws Exception {
        // This code's branding is on but has no image URLs; the test checks only that the login
        // still completes.
        submitCode("noimages2026", false);
        waitFor(prefs::isLoginCompleted);

        assertTrue(prefs.isLoginCompleted());
    }

    @Test
    public void expiredCodeIsRefusedAndNothingIsLoggedIn() throws Exception {
        // Remember is tapped here too, yet the saved code below stays "", so a refused code is
        // never stored.
        Activity login = submitCode("old2020", true);
        waitFor(() -> "This provider code has expired".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("This provider code has expired", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs.isLoggedIn());
        assertEquals("", prefs.getSavedActivationCode());
        assertFalse(prefs.isLoginCompleted());
        // The login button is visible again, so the user can retry.
        assertEquals(View.VISIBLE, login.findViewById(R.id.btn_login).getVisibility());
    }

    @Test
    public void unknownCodeIsReportedAsInvalid() throws Exception {
        submitCode("nosuchcode", false);
        // Waits for any toast, then checks the exact text, which differs from the expired-code
        // message.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("Invalid Code or Expired", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs.isLoggedIn());
    }
}
