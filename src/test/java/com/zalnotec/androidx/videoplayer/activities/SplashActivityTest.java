/*
 * Checks under Robolectric that the launcher intent resolves to SplashActivity, and that starting
 * it either loads a remote config from a local StubServer or reports failure when no server runs.
 * Both tests start the activity through launchFromLauncher. They then poll with
 * TestSupport.waitFor, because the result arrives after setup returns. They read the outcome from
 * the static MyApplication config and from the splash's status text view.
 */
package com.zalnotec.androidx.videoplayer.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.TestSupport;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void launcherLoadsTheServedRemoteConfig() throws Exception {
        // The server is started before launch so the splash's request can reach it. The finally
        // block stops it even when an assertion fails, so later tests do not inherit a running
        // server.
        StubServer server = StubServer.start();
        try {
            Activity splash = launchFromLauncher();
            TestSupport.waitFor(() -> MyApplication.getRemoteConfig() != null);

            RemoteConfigModel config = MyApplication.getRemoteConfig();
            assertNotNull(config);
            assertEquals("Playlist", config.getApp_mode());
            assertEquals(2, config.getEnc_level());
            assertEquals("http://127.0.0.1:8089/cloud/", config.getPurple_cloud_base_url());
            // The response is kept as it came, still encoded.
            String raw = MyApplication.getInstance().getPrefManager().getConfigResponse();
            assertNotNull(raw);
            // Only the first character is checked: a saved text starting with '{' would be plain
            // JSON, while the parsed model above is already decoded.
            assertNotEquals('{', raw.charAt(0));
            assertEquals(splash.getString(R.string.config_loaded),
                    ((TextView) splash.findViewById(R.id.text_status)).getText().toString());
        } finally {
            server.stop();
        }
    }

    @Test
    public void noServerLeavesTheConfigUnsetAndSaysSo() throws Exception {
        // No StubServer is started here, so the load cannot succeed. The wait ends once any status
        // text appears, and that text must be the failure message.
        Activity splash = launchFromLauncher();
        TextView status = splash.findViewById(R.id.text_status);
        TestSupport.waitFor(() -> status.getText().length() > 0);

        assertEquals(splash.getString(R.string.config_load_failed), status.getText().toString());
        assertNull(MyApplication.getRemoteConfig());
    }

    private static Activity launchFromLauncher() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Resolving the package's own launch intent shows that the manifest makes SplashActivity
        // the launcher entry, rather than merely building the class by name.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull(intent);
        String name = intent.resolveActivity(context.getPackageManager()).getClassName();
        assertEquals(SplashActivity.class.getName(), name);
        // setup() runs create, start and resume, with the same launcher intent a real launch would
        // deliver.
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }
}
