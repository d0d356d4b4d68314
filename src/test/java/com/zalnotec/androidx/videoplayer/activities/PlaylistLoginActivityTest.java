/*
 * Exercises the playlist login screen against a stub server. It covers Xtream and one-stream
 * logins that save a connection with its account info, refused accounts that leave nothing saved,
 * and a saved default profile with a server refresh and a logout. open builds the screen, login
 * fills and submits the form, and the tests then poll, because the answers arrive asynchronously.
 * The database handle from setUp is queried directly to check what the screen stored.
 */
package com.zalnotec.androidx.videoplayer.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.TestSupport;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.XstreamUserInfoModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubs.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlaylistLoginActivityTest {

    /**
     * The stub server's address, typed as the portal URL and expected back as the saved domain.
     */
    private static final String SERVER = "http://127.0.0.1:8089";

    private StubServer server;
    private AppDatabase database;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        TestSupport.useServedConfig();
        // Kept so the tests can read back the stored connections and account info.
        database = TestSupport.freshDatabase();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void xtreamLoginSavesThePlaylistAndListsIt() throws Exception {
        PlaylistLoginActivity activity = open();
        login(activity, "Living room", "demo", "demo");
        ListView playlists = activity.findViewById(R.id.list_playlists);
        // Saving finishes asynchronously; the list is shown only after that.
        TestSupport.waitFor(() -> playlists.getVisibility() == View.VISIBLE);

        List<ConnectionInfoModel> saved = database.getConnections();
        // A single successful login saves exactly one connection.
        assertEquals(1, saved.size());
        ConnectionInfoModel connection = saved.get(0);
        assertEquals("portal", connection.getType());
        assertEquals(SERVER, connection.getDomain_url());
        assertEquals("demo", connection.getUsername());
        assertEquals(4102444800L, connection.getExpire_date());
        // Account info is stored apart from the connection and looked up by its uid.
        XstreamUserInfoModel userInfo = database.getXstreamUserInfo(connection.getUid());
        assertNotNull(userInfo);
        assertEquals("Active", userInfo.getAccount_status());
        assertEquals("1", userInfo.getMax_connection());
        assertEquals("UTC", userInfo.getTimezone());

        assertEquals(1, playlists.getAdapter().getCount());
        // The row's text begins with the friendly name typed into the form.
        assertTrue(playlists.getAdapter().getItem(0).toString().startsWith("Living room"));
        playlists.performItemClick(null, 0, 0);
        // The item click starts FetchDataActivity; the intent is taken straight away with no
        // polling.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(FetchDataActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(connection.getUid(), ((ConnectionInfoModel) started.getParcelableExtra("connectionInfoModel")).getUid());
    }

    @Test
    public void wrongOrExpiredXtreamAccountIsRefused() throws Exception {
        PlaylistLoginActivity activity = open();
        // A wrong password and an expired account must both show the same message.
        for (String[] account : new String[][]{{"demo", "wrong"}, {"expired", "expired"}}) {
            // Reset so the wait below sees only this attempt's toast and not the one from the
            // previous pass.
            ShadowToast.reset();
            login(activity, "Refused", account[0], account[1]);
            TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(activity.getString(R.string.str_error_account_no_longer_active), ShadowToast.getTextOfLatestToast());
        }
        // Neither refused attempt saved a connection, and the playlist list stays hidden.
        assertTrue(database.getConnections().isEmpty());
        assertEquals(View.GONE, activity.findViewById(R.id.list_playlists).getVisibility());
    }

    @Test
    public void oneStreamLoginSavesThePlaylistAndAnExpiredOneIsRefused() throws Exception {
        PlaylistLoginActivity activity = open();
        activity.findViewById(R.id.tab_one_stream).performClick();
        // Idles so the tab switch is applied before the form is filled.
        shadowOf(Looper.getMainLooper()).idle();

        login(activity, "Expired one", "expired", "expired");
        TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.str_error_account_no_longer_active), ShadowToast.getTextOfLatestToast());
        assertTrue(database.getConnections().isEmpty());

        // The refused attempt's toast is still the latest, so this login is awaited through the
        // list's visibility and not through a toast.
        login(activity, "Kitchen", "demo", "demo");
        ListView playlists = activity.findViewById(R.id.list_playlists);
        TestSupport.waitFor(() -> playlists.getVisibility() == View.VISIBLE);
        List<ConnectionInfoModel> saved = database.getConnections();
        assertEquals(1, saved.size());
        ConnectionInfoModel connection = saved.get(0);
        assertEquals("onestream", connection.getType());
        assertTrue(connection.isOneStream());
        // A one-stream connection keeps a non-empty token.
        assertFalse(connection.getOneStreamToken().isEmpty());
        assertEquals(4102444800L, connection.getExpire_date());
        // Account info is saved for one-stream too, with its status recorded as "N/A".
        assertEquals("N/A", database.getXstreamUserInfo(connection.getUid()).getAccount_status());
    }

    @Test
    public void defaultPlaylistRefreshesTheServerListAndLogsOutAfterConfirming() throws Exception {
        ConnectionInfoModel saved = new ConnectionInfoModel();
        saved.setFriendly_name("Default one");
        saved.setDomain_url(SERVER);
        saved.setType("portal");
        saved.setIs_default_login_profile(true);
        // A default profile, with auto-login and logged-in flags set before the screen opens,
        // makes the screen show the profile card.
        database.insertConnection(saved);
        MyApplication.getInstance().getPrefManager().setAutoLogin(true);
        MyApplication.getInstance().getPrefManager().setLoggedIn(true, "test");
        PlaylistLoginActivity activity = open();
        assertEquals("Default one", ((TextView) activity.findViewById(R.id.txt_profile_name)).getText().toString());

        activity.findViewById(R.id.btnRefreshDns).performClick();
        // The refresh ends asynchronously; polling continues until the config holds a server
        // array.
        TestSupport.waitFor(() -> MyApplication.getRemoteConfig().getDnsArray() != null);
        assertEquals(2, MyApplication.getRemoteConfig().getDnsArray().size());
        // The refreshed servers show up in the screen's server list.
        assertEquals(2, ((ListView) activity.findViewById(R.id.list_dns)).getAdapter().getCount());

        activity.findViewById(R.id.btn_profile_logout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles so the work posted by the confirmation runs before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(MyApplication.getInstance().getPrefManager().isLoggedIn());
        assertFalse(MyApplication.getInstance().getPrefManager().isAutoLogin());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_default_profile).getVisibility());
        // Logging out clears both flags and hides the profile card, but the server list stays.
        assertEquals(2, ((ListView) activity.findViewById(R.id.list_dns)).getAdapter().getCount());
    }

    /**
     * Builds the screen from an explicit intent, runs it through setup, and idles the looper so
     * posted start-up work has run.
     */
    static PlaylistLoginActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlaylistLoginActivity.class);
        PlaylistLoginActivity activity = Robolectric.buildActivity(PlaylistLoginActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Fills all four fields, always with SERVER as the URL, and clicks login without waiting;
     * callers poll for the outcome.
     */
    static void login(PlaylistLoginActivity activity, String name, String username, String password) {
        ((EditText) activity.findViewById(R.id.et_xstream_name)).setText(name);
        ((EditText) activity.findViewById(R.id.et_xstream_username)).setText(username);
        ((EditText) activity.findViewById(R.id.et_xstream_password)).setText(password);
        ((EditText) activity.findViewById(R.id.et_xstream_url)).setText(SERVER);
        activity.findViewById(R.id.btn_xstream_login).performClick();
    }
}
