package com.zalnotec.androidx.videoplayer.activities;

import android.app.Activity;
import android.content.Context;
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
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A new user's first start from the launcher, against the stub server: splash, intro, provider
 * code, Xtream playlist, loading the content, home screen; then a second start goes straight home.
 */
@RunWith(RobolectricTestRunner.class)
public class NewUserJourneyTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        TestSupport.freshDatabase();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void fromTheLauncherToTheHomeScreenAndStraightHomeNextTime() throws Exception {
        Activity splash = launch();
        Intent introRequest = awaitNext(splash);
        IntroActivity intro = (IntroActivity) start(introRequest);
        walkIntro(intro);
        shadowOf(splash).receiveResult(introRequest, shadowOf(intro).getResultCode(), null);

        Activity login = start(next(splash));
        ((EditText) login.findViewById(R.id.et_activation_code)).setText("demo2026");
        login.findViewById(R.id.btn_login).performClick();
        Activity playlistLogin = start(next(start(awaitNext(login))));
        assertEquals(PlaylistLoginActivity.class, playlistLogin.getClass());

        ((EditText) playlistLogin.findViewById(R.id.et_xstream_name)).setText("Living room");
        ((EditText) playlistLogin.findViewById(R.id.et_xstream_username)).setText("demo");
        ((EditText) playlistLogin.findViewById(R.id.et_xstream_password)).setText("demo");
        ((EditText) playlistLogin.findViewById(R.id.et_xstream_url)).setText("http://127.0.0.1:8089");
        playlistLogin.findViewById(R.id.btn_xstream_login).performClick();
        ListView playlists = playlistLogin.findViewById(R.id.list_playlists);
        TestSupport.waitFor(() -> playlists.getVisibility() == View.VISIBLE && playlists.getCount() == 1);
        playlists.performItemClick(null, 0, 0);

        Activity fetch = start(next(playlistLogin));
        Activity home = start(awaitNext(fetch));
        assertEquals(DashBoardActivity.class, home.getClass());
        TextView movies = home.findViewById(R.id.text_dashboard_movies);
        TestSupport.waitFor(() -> movies.getText().length() > 0);
        assertEquals(home.getString(R.string.dashboard_movie_count, 3), movies.getText().toString());

        // The next start skips the intro and the logins.
        Intent secondStart = awaitNext(launch());
        assertEquals(DashBoardActivity.class.getName(), secondStart.getComponent().getClassName());
        ConnectionInfoModel connection = secondStart.getParcelableExtra("connectionInfoModel");
        assertEquals("Living room", connection.getFriendly_name());
        assertEquals(3, AppDatabase.getInstance(home).vodDao().countVodsByConnection(connection.getUid()));
    }

    private static Activity launch() throws Exception {
        Context context = MyApplication.getContext();
        return start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static Intent awaitNext(Activity activity) throws InterruptedException {
        Intent[] started = new Intent[1];
        TestSupport.waitFor(() -> (started[0] = next(activity)) != null);
        return started[0];
    }


    /** Answers each slide the served config shows, as a phone user would. */
    private static void walkIntro(IntroActivity intro) {
        while (!intro.isFinishing()) {
            Fragment slide = intro.getSupportFragmentManager().findFragmentByTag("f" + intro.getViewPager().getCurrentItem());
            View view = slide.requireView();
            if (slide instanceof CustomSlideForDevicetype) {
                click(view.findViewById(R.id.btn_device_mobile));
                click(view.findViewById(R.id.btn_continue));
            } else if (slide instanceof CustomSlideForAppPermission) {
                click(view.findViewById(R.id.btn_permission_later));
            } else if (slide instanceof CustomSlideForLaunguage) {
                click(((ViewGroup) view.findViewById(R.id.ll_languages)).getChildAt(0));
                click(view.findViewById(R.id.btn_continue));
            } else {
                assertTrue(slide instanceof CustomSlideForFiniashall);
                click(view.findViewById(R.id.btn_finish_start));
            }
        }
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
