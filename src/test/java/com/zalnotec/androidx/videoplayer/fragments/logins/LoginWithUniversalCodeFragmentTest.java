/*
 * The universal-code form of CustomLoginActivity is exercised against the stub server. setUp puts
 * the app in the state after an accepted provider code: the served config with app_mode overridden
 * to "Universal", login marked completed, and an empty database. Codes go in through submit.
 * DEMO01 replaces the form in fragment_container with DnsCodeLoginFragment, whose username and
 * password log in to that provider. UNIVERSAL1 activates at once, and unknown codes keep the form
 * and toast the server's error. Tests that start screens capture the started intent, and results
 * are checked in the database and prefs.
 */
package com.zalnotec.androidx.videoplayer.fragments.logins;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.TestSupport;
import com.zalnotec.androidx.videoplayer.activities.ChooseProfileActivity;
import com.zalnotec.androidx.videoplayer.activities.CustomLoginActivity;
import com.zalnotec.androidx.videoplayer.activities.DashBoardActivity;
import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import stubs.StubServer;
import unnamed.AppHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The universal-code login of app mode "Universal", in CustomLoginActivity, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class LoginWithUniversalCodeFragmentTest {

    private StubServer server;
    private AppDatabase database;

    @Before
    public void setUp() throws Exception {
        // Started before the activity is built, since every code is sent to it.
        server = StubServer.start();
        // As after an accepted provider code whose config says app mode "Universal".
        JsonObject config = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/data/config.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        // Only app_mode changes; the rest of the config is as the stub serves it.
        config.addProperty("app_mode", "Universal");
        MyApplication.getInstance().getPrefManager().saveRemoteConfig(config.toString());
        // Marks the provider-code step as done, as the comment above describes.
        MyApplication.getInstance().getPrefManager().setLoginCompleted();
        database = TestSupport.freshDatabase();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void dnsCodeLeadsToTheProviderLoginWhichSavesTheConnection() throws Exception {
        CustomLoginActivity activity = open();
        submit(activity, "DEMO01");
        // The DNS login fragment arrives after the code lookup returns, so the test polls before
        // checking the fragment and its title.
        TestSupport.waitFor(() -> shown(activity) instanceof DnsCodeLoginFragment);
        assertTrue(shown(activity) instanceof DnsCodeLoginFragment);
        assertEquals("Log in to Stub TV", ((TextView) activity.findViewById(R.id.txt_dns_title)).getText().toString());

        ((EditText) activity.findViewById(R.id.edt_username)).setText("demo");
        ((EditText) activity.findViewById(R.id.edt_password)).setText("demo");
        activity.findViewById(R.id.btn_login).performClick();
        // A one-element array lets the lambda store the intent it found. getNextStartedActivity
        // removes the intent from the queue, so the first non-null result must be kept.
        Intent[] next = new Intent[1];
        TestSupport.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);

        assertNotNull(next[0]);
        assertEquals(FetchDataActivity.class.getName(), next[0].getComponent().getClassName());
        // The connection handed to FetchDataActivity must be the saved row: same uid as the
        // database entry and as the active uid in prefs.
        ConnectionInfoModel passed = next[0].getParcelableExtra("connectionInfoModel");
        List<ConnectionInfoModel> saved = database.getConnections();
        assertEquals(1, saved.size());
        // The saved domain is the stub server's local address, and the row is the default login
        // profile.
        assertEquals("http://127.0.0.1:8089", saved.get(0).getDomain_url());
        assertEquals("demo", saved.get(0).getUsername());
        assertTrue(saved.get(0).isIs_default_login_profile());
        assertEquals(saved.get(0).getUid(), passed.getUid());
        assertEquals(saved.get(0).getUid(), MyApplication.getInstance().getPrefManager().getActiveUid());
        // The account facts that the home screen's expiry and multi-screen read, as the playlist logins keep them.
        XstreamUserInfoModel account = database.getXstreamUserInfo(saved.get(0).getUid());
        // Expiry and max connections are stored as strings, exactly as the account answer gives
        // them.
        assertEquals("4102444800", account.getExpiry_date());
        assertEquals("1", account.getMax_connection());
    }

    @Test
    public void aDnsCodeLoginOffersTheConfigsProfilesInAccountInfo() throws Exception {
        logInAtDnsCode("demo");
        // The saved connection is polled for, because account info is built from it.
        TestSupport.waitFor(() -> database.getConnections().size() == 1);

        // req_tag 1 with the saved connection opens account info. For a DNS-code login, its logout
        // button reads switch_profile and opens ChooseProfileActivity.
        SettingsFragmentActivity accountInfo = Robolectric.buildActivity(SettingsFragmentActivity.class,
                new Intent(MyApplication.getContext(), SettingsFragmentActivity.class).putExtra("req_tag", 1)
                        .putExtra("connectionInfoModel", database.getConnections().get(0))).setup().get();
        TextView button = accountInfo.findViewById(R.id.tv_btn_logout);
        assertEquals(accountInfo.getString(R.string.switch_profile), button.getText().toString());
        button.performClick();
        assertEquals(ChooseProfileActivity.class.getName(), shadowOf(accountInfo).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLoadedPlaylistLoggedInAgainByItsDnsCodeOpensHomeAndStaysLoggedIn() throws Exception {
        // Leaves an already-fetched connection behind, then the session is cleared as a
        // home-screen logout would do.
        TestSupport.fetchedConnection();
        // Logged out from the home screen.
        AppHelper.clearSession(MyApplication.getContext());
        // Drops any intents queued by the setup above, so the wait below only sees what this login
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        CustomLoginActivity activity = logInAtDnsCode("demo");
        Intent[] next = new Intent[1];
        TestSupport.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);

        // With the playlist already loaded, the login goes straight to DashBoardActivity, not to
        // FetchDataActivity as in the first test.
        assertEquals(DashBoardActivity.class.getName(), next[0].getComponent().getClassName());
        // So the next start goes home again.
        assertTrue(MyApplication.getInstance().getPrefManager().isLoggedIn());
    }

    @Test
    public void unknownCodeShowsTheServersError() throws Exception {
        CustomLoginActivity activity = open();
        submit(activity, "ZZZ999");
        TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        // The toast shows the server's own error text, and the user stays on the universal form
        // with submit still shown.
        assertEquals("Invalid code", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(activity) instanceof LoginWithUniversalCodeFragment);
        assertTrue(activity.findViewById(R.id.btn_submit).isShown());
    }

    @Test
    public void backToTheCodeFormShowsNoStaleError() throws Exception {
        CustomLoginActivity activity = open();
        submit(activity, "NOSUCHCODE");
        TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Invalid code", ShadowToast.getTextOfLatestToast());
        submit(activity, "DEMO01");
        TestSupport.waitFor(() -> shown(activity) instanceof DnsCodeLoginFragment);
        // The toast count after a good DNS code; going back must not raise it.
        int toasts = ShadowToast.shownToastCount();

        // Back pops the DNS login fragment. Idling the main looper lets the pop and any posted
        // toast run before the asserts.
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(shown(activity) instanceof LoginWithUniversalCodeFragment);
        // An equal count shows the earlier "Invalid code" error was not shown again on return to
        // the form.
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void expiredAccountAtTheDnsCodeIsToldItIsNotActive() throws Exception {
        // User "expired" is an account the stub reports as no longer active. The toast then uses
        // the app's string, and no connection is saved.
        CustomLoginActivity activity = logInAtDnsCode("expired");
        TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals(activity.getString(R.string.str_error_account_no_longer_active), ShadowToast.getTextOfLatestToast());
        assertTrue(database.getConnections().isEmpty());
    }

    @Test
    public void universalCodeActivatesAndTellsTheDevicesLeft() throws Exception {
        CustomLoginActivity activity = open();
        submit(activity, "UNIVERSAL1");
        // Activation reports through an alert dialog, not a toast, so the test waits for the
        // dialog.
        TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(alert);
        // The message carries the number of devices left for this code, here one, and the user
        // ends up logged in.
        assertEquals("This code can be used on 1 more device.", shadowOf(alert).getMessage().toString());
        assertTrue(MyApplication.getInstance().getPrefManager().isLoggedIn());
    }

    /**
     * A new activity through setup each call, so each test starts on a freshly created form.
     */
    private static CustomLoginActivity open() {
        return Robolectric.buildActivity(CustomLoginActivity.class,
                new Intent(MyApplication.getContext(), CustomLoginActivity.class)).setup().get();
    }

    /**
     * Only types and clicks; callers poll for whatever result they expect.
     */
    private static void submit(CustomLoginActivity activity, String code) {
        ((EditText) activity.findViewById(R.id.edt_universal_code)).setText(code);
        activity.findViewById(R.id.btn_submit).performClick();
    }

    /** The login screen, the DNS code DEMO01, then its provider login with the given user name as user and password. */
    private static CustomLoginActivity logInAtDnsCode(String user) throws InterruptedException {
        CustomLoginActivity activity = open();
        submit(activity, "DEMO01");
        // edt_username and edt_password belong to the DNS fragment, so they exist only after it is
        // shown.
        TestSupport.waitFor(() -> shown(activity) instanceof DnsCodeLoginFragment);
        ((EditText) activity.findViewById(R.id.edt_username)).setText(user);
        ((EditText) activity.findViewById(R.id.edt_password)).setText(user);
        activity.findViewById(R.id.btn_login).performClick();
        // Returns right after the click; callers wait for the toast, the saved connection or the
        // started intent.
        return activity;
    }

    /**
     * The fragment currently in fragment_container, or null when none is attached.
     */
    private static Fragment shown(CustomLoginActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }
}
