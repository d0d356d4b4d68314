/*
 * Drives whole start-up journeys through real activities under Robolectric while a stub server
 * answers the app's network calls. Each step builds the activity that the previous one asked for
 * and idles the main looper. launch builds the launcher activity, awaitNext polls until an
 * activity has started another, next takes an intent that is already queued, and start turns an
 * intent into a built activity. firstStartToTheCodeLogin hands the intro's result back to the
 * splash so the splash can move on to the code login. walkIntro fills pluginsOffered while it
 * answers the intro slides.
 */
package com.zalnotec.androidx.videoplayer.activities;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.TestSupport;
import com.zalnotec.androidx.videoplayer.activities.intro.IntroActivity;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.fragments.introslider.CustomSlideForAppPermission;
import com.zalnotec.androidx.videoplayer.fragments.introslider.CustomSlideForDevicetype;
import com.zalnotec.androidx.videoplayer.fragments.introslider.CustomSlideForFiniashall;
import com.zalnotec.androidx.videoplayer.fragments.introslider.CustomSlideForLaunguage;
import com.zalnotec.androidx.videoplayer.fragments.introslider.CustomSlideForPlugins;
import com.zalnotec.androidx.videoplayer.fragments.logins.LoginWithUniversalCodeFragment;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A new user's first start from the launcher, against the stub server: splash, intro, provider
 * code, Xtream playlist, loading the content, home screen; then a second start goes straight home.
 * Also a Universal-mode provider code, and a restart after a provider code.
 */
@RunWith(RobolectricTestRunner.class)
public class NewUserJourneyTest {

    /**
     * Started in setUp and stopped in tearDown, so each test has its own server.
     */
    private StubServer server;
    /**
     * Plugin names read off the plugins slide, in row order; JUnit builds a new instance for each
     * test, so the list starts empty every time.
     */
    private final List<String> pluginsOffered = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        // Each test starts from an emptied database, and the journeys count on that to be treated
        // as a first start.
        TestSupport.freshDatabase();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void fromTheLauncherToTheHomeScreenAndStraightHomeNextTime() throws Exception {
        // Walks the splash and intro to the code login; this is also where pluginsOffered is
        // filled.
        Activity login = firstStartToTheCodeLogin();
        // The intro offered the plugin apps that the served config names.
        assertEquals(Arrays.asList("Stub Recorder", "Stub Cast"), pluginsOffered);

        // enterCode returns the intent that restarts the custom login, start builds it, and next
        // takes the intent that screen queued while it was set up, with no waiting; that intent is
        // built in turn.
        Activity playlistLogin = start(next(start(enterCode(login, "demo2026"))));
        assertEquals(PlaylistLoginActivity.class, playlistLogin.getClass());
        Activity home = addPlaylistAndOpenHome(playlistLogin);
        // The friendly name typed in addPlaylistAndOpenHome is shown on the home screen as the
        // account name.
        assertEquals("Living room", ((TextView) home.findViewById(R.id.tv_account_name)).getText().toString());

        // The next start skips the intro and the logins.
        Intent secondStart = awaitNext(launch());
        assertEquals(DashBoardActivity.class.getName(), secondStart.getComponent().getClassName());
        // The connection saved during the first journey arrives as the parcelable extra.
        ConnectionInfoModel connection = secondStart.getParcelableExtra("connectionInfoModel");
        assertEquals("Living room", connection.getFriendly_name());
        // The VOD rows counted here were stored for that connection by the content load in the
        // first journey.
        assertEquals(3, AppDatabase.getInstance(home).vodDao().countVodsByConnection(connection.getUid()));
    }

    @Test
    public void aUniversalModeCodeLeadsThroughTheUniversalCodeToAPlaylistAndHome() throws Exception {
        // A different code makes the restarted custom login show the universal-code fragment in
        // its container.
        Activity universalLogin = start(enterCode(firstStartToTheCodeLogin(), "univ2026"));
        Fragment shown = ((CustomLoginActivity) universalLogin).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(shown instanceof LoginWithUniversalCodeFragment);

        // Reset so the wait below sees only the dialog raised by this submit.
        ShadowAlertDialog.reset();
        ((EditText) universalLogin.findViewById(R.id.edt_universal_code)).setText("UNIVERSAL1");
        universalLogin.findViewById(R.id.btn_submit).performClick();
        // The submit's answer arrives asynchronously, so the test polls until the dialog exists
        // before confirming it.
        TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the dialog leads on to the playlist login.
        Activity playlistLogin = start(awaitNext(universalLogin));
        assertEquals(PlaylistLoginActivity.class, playlistLogin.getClass());
        assertEquals(DashBoardActivity.class, addPlaylistAndOpenHome(playlistLogin).getClass());
    }

    @Test
    public void aRestartKeepsTheProvidersNameAndServers() throws Exception {
        Activity playlistLogin = start(next(start(enterCode(firstStartToTheCodeLogin(), "demo2026"))));
        // The toast awaited below marks the end of the refresh that stores the provider's servers
        // and name.
        playlistLogin.findViewById(R.id.btnRefreshDns).performClick();
        TestSupport.waitFor(() -> "DNS Refreshed Successfully".equals(ShadowToast.getTextOfLatestToast()));

        // Started again, the app opens on the provider's server list.
        Activity again = start(next(start(awaitNext(launch()))));
        assertEquals(PlaylistLoginActivity.class, again.getClass());
        // The refreshed list of two servers, the provider name and the licence key all survive the
        // restart.
        assertEquals(2, ((ListView) again.findViewById(R.id.list_dns)).getCount());
        RemoteConfigModel config = MyApplication.getRemoteConfig();
        assertEquals("Stub TV", config.getAbout_name());
        assertEquals("STUB-LICENCE-2026", config.getSub_licence_key());
    }

    /** A first start: the splash screen, then the intro walked through, then the provider-code login. */
    private Activity firstStartToTheCodeLogin() throws Exception {
        Activity splash = launch();
        Intent introRequest = awaitNext(splash);
        IntroActivity intro = (IntroActivity) start(introRequest);
        walkIntro(intro);
        // The splash and intro were built separately, so the intro's result code is handed to the
        // splash by hand, together with the original request intent; the splash starts the code
        // login only after this.
        shadowOf(splash).receiveResult(introRequest, shadowOf(intro).getResultCode(), null);
        return start(next(splash));
    }

    /** Submits a provider code; the login then restarts CustomLoginActivity (its intent is returned). */
    private static Intent enterCode(Activity login, String code) throws InterruptedException {
        ((EditText) login.findViewById(R.id.et_activation_code)).setText(code);
        // The click only starts the login, so awaitNext polls for the intent it starts.
        login.findViewById(R.id.btn_login).performClick();
        return awaitNext(login);
    }

    /**
     * Fills the Xtream form with the stub server's address and account, waits for the single saved
     * playlist, opens it, and then follows the fetch screen on to the home screen.
     */
    private static Activity addPlaylistAndOpenHome(Activity playlistLogin) throws Exception {
        ((EditText) playlistLogin.findViewById(R.id.et_xstream_name)).setText("Living room");
        ((EditText) playlistLogin.findViewById(R.id.et_xstream_username)).setText("demo");
        ((EditText) playlistLogin.findViewById(R.id.et_xstream_password)).setText("demo");
        ((EditText) playlistLogin.findViewById(R.id.et_xstream_url)).setText("http://127.0.0.1:8089");
        playlistLogin.findViewById(R.id.btn_xstream_login).performClick();
        ListView playlists = playlistLogin.findViewById(R.id.list_playlists);
        // The login finishes asynchronously; the list is clicked only once it is shown with
        // exactly one entry.
        TestSupport.waitFor(() -> playlists.getVisibility() == View.VISIBLE && playlists.getCount() == 1);
        // A null view and position 0 are enough for the item listener to open the playlist.
        playlists.performItemClick(null, 0, 0);

        Activity fetch = start(next(playlistLogin));
        // The home screen is whatever the fetch screen starts once loading is done, so it is
        // waited for.
        Activity home = start(awaitNext(fetch));
        assertEquals(DashBoardActivity.class, home.getClass());
        return home;
    }

    private static Activity launch() throws Exception {
        Context context = MyApplication.getContext();
        // Uses the activity the manifest marks as the launcher, just as a tap on the app icon
        // would.
        return start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws Exception {
        // The class to build is loaded from the intent's component, so every intent passed here
        // must name its component explicitly; the cast is unchecked because Class.forName returns
        // Class<?>.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Runs the work that the activity posted to the main thread during setup, so any intent it
        // starts at once is already queued.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Intent next(Activity activity) {
        // Returns null when nothing has been started, and removes the intent it returns, so each
        // started intent is taken only once.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static Intent awaitNext(Activity activity) throws InterruptedException {
        Intent[] started = new Intent[1];
        // The lambda can capture only an effectively final variable, so a one-slot array keeps the
        // intent; storing and testing happen in one step, so an intent taken by a poll is never
        // lost.
        TestSupport.waitFor(() -> (started[0] = next(activity)) != null);
        return started[0];
    }


    /** Answers each slide the served config shows, as a phone user would; keeps the plugin apps offered. */
    private void walkIntro(IntroActivity intro) {
        // Each pass handles the current slide, until the intro finishes itself after the finishing
        // slide.
        while (!intro.isFinishing()) {
            // Looks the slide up by the tag "f" followed by the current page index.
            Fragment slide = intro.getSupportFragmentManager().findFragmentByTag("f" + intro.getViewPager().getCurrentItem());
            View view = slide.requireView();
            if (slide instanceof CustomSlideForDevicetype) {
                click(view.findViewById(R.id.btn_device_mobile));
                click(view.findViewById(R.id.btn_continue));
            } else if (slide instanceof CustomSlideForAppPermission) {
                click(view.findViewById(R.id.btn_permission_later));
            } else if (slide instanceof CustomSlideForPlugins) {
                // Reads every row's name so that the first test can compare it with the served
                // config.
                ViewGroup plugins = view.findViewById(R.id.ll_plugins);
                for (int i = 0; i < plugins.getChildCount(); i++) {
                    pluginsOffered.add(((TextView) plugins.getChildAt(i).findViewById(R.id.text_plugin_name)).getText().toString());
                }
                click(view.findViewById(R.id.btn_continue));
                // After the slide's own continue button, the intro's next button must also be
                // pressed to leave this slide.
                click(intro.findViewById(R.id.intro_next));
            } else if (slide instanceof CustomSlideForLaunguage) {
                click(((ViewGroup) view.findViewById(R.id.ll_languages)).getChildAt(0));
                click(view.findViewById(R.id.btn_continue));
            } else {
                // Any other slide must be the finishing one; an unexpected slide fails here
                // instead of looping forever without a click.
                assertTrue(slide instanceof CustomSlideForFiniashall);
                click(view.findViewById(R.id.btn_finish_start));
            }
        }
    }

    private static void click(View view) {
        view.performClick();
        // Idling lets the page change finish before the loop reads the current item again.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
