/*
 * Opens the general settings screen for a saved connection, drives each tab page, and checks the
 * stored choice through PrefManager or through the code that reads it: the boot receiver, the
 * splash screen, and another screen's background. tab moves the ViewPager and takes the page's
 * view from the activity's pager adapter, and pick clicks a choice in a page's list. Only one test
 * needs the stub server, so the server is started there and tearDown stops it only if it was set.
 */
package com.zalnotec.androidx.videoplayer.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.BootReceiver;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.StubServer;
import unnamed.PrefManager;

import static com.zalnotec.androidx.videoplayer.TestSupport.freshDatabase;
import static com.zalnotec.androidx.videoplayer.TestSupport.savedConnection;
import static com.zalnotec.androidx.videoplayer.TestSupport.useServedConfig;
import static com.zalnotec.androidx.videoplayer.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The general settings as the settings grid opens them, each tab's choice read back by the code
 * that uses it: the start (boot, auto update), the TV guide, the screens' background, catch-up,
 * P2P, playback and the multi-screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingGeneralActivityTest {

    private PrefManager prefs;
    private ConnectionInfoModel connection;
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        freshDatabase();
        useServedConfig();
        prefs = MyApplication.getInstance().getPrefManager();
        // The saved connection is passed to every settings screen this class opens.
        connection = savedConnection("demo");
    }

    @After
    public void tearDown() {
        if (server != null) server.stop();
    }

    @Test
    public void eachTabStoresItsSetting() {
        // With no active network the P2P tab is left out, so seven tabs are listed.
        assertEquals(Arrays.asList("Auto Start", "Auto Updates", "TV Guide", "App Background", "Catch Up",
                "Playback", "Other"), tabTitles(open()));
        ConnectivityManager connectivity = (ConnectivityManager) MyApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Once the shadow reports a connected Wi-Fi network, a newly opened screen lists eight
        // tabs, with P2P Stream at index 5.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        SettingGeneralActivity general = open();
        assertEquals(Arrays.asList("Auto Start", "Auto Updates", "TV Guide", "App Background", "Catch Up", "P2P Stream",
                "Playback", "Other"), tabTitles(general));

        // The indices below follow that eight-tab order, so Playback is at 6 and Other at 7.
        tab(general, 0).findViewById(R.id.sw_setting_choice).performClick();
        assertTrue(prefs.isBootOptionEnabled());
        pick(tab(general, 2), "Asia/Tokyo");
        assertEquals("Asia/Tokyo", prefs.getTimeZoneId());
        // The choice "+2 h" is stored as the whole number 2.
        pick(tab(general, 4), "+2 h");
        assertEquals(2, prefs.getCatchUpTimeShift());
        tab(general, 5).findViewById(R.id.sw_setting_choice).performClick();
        assertTrue(prefs.isP2pEnabled());
        // These switches start on, so one click turns them off.
        tab(general, 6).findViewById(R.id.sw_setting_choice).performClick();
        assertFalse(prefs.isResumePlayback());
        tab(general, 7).findViewById(R.id.sw_setting_choice).performClick();
        assertFalse(prefs.isLayoutDialogEnabled());
    }

    @Test
    public void autoStartStartsTheAppWhenTheDeviceHasStarted() {
        new BootReceiver().onReceive(MyApplication.getContext(), new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Before the switch is enabled, the boot broadcast starts nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        tab(open(), 0).findViewById(R.id.sw_setting_choice).performClick();
        // After auto start is enabled in tab 0, the same broadcast starts the splash.
        new BootReceiver().onReceive(MyApplication.getContext(), new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(SplashActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void autoUpdateLoadsTheContentAgainAtStart() throws Exception {
        server = StubServer.start();
        tab(open(), 1).findViewById(R.id.sw_setting_choice).performClick();
        assertTrue(prefs.isAutoUpdateEnabled());
        prefs.setIntroCompleted(true);
        prefs.setLoggedIn(true, "test");
        // Marks the intro as done, the user as logged in and the connection as active, so the
        // splash skips the intro and the logins.
        prefs.setActiveUid(connection.getUid());
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // peek leaves the intent queued, so getNextStartedActivity below still returns it.
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // With auto update on, the splash loads the content again for the active connection
        // instead of going home.
        assertEquals(FetchDataActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(connection.getUid(), ((ConnectionInfoModel) next.getParcelableExtra("connectionInfoModel")).getUid());
    }

    @Test
    public void backgroundChosenAsksToRestartAndTheScreensTakeIt() {
        SettingGeneralActivity general = open();
        pick(tab(general, 3), "Black");
        // Going back after a background change asks for a restart; confirming starts the splash
        // and finishes this screen.
        general.getOnBackPressedDispatcher().onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SplashActivity.class.getName(), shadowOf(general).getNextStartedActivity().getComponent().getClassName());
        assertTrue(general.isFinishing());

        SettingListActivity settings = Robolectric.buildActivity(SettingListActivity.class,
                new Intent(MyApplication.getContext(), SettingListActivity.class).putExtra("connectionInfoModel", connection)).setup().get();
        View screen = ((ViewGroup) settings.findViewById(android.R.id.content)).getChildAt(0);
        // A screen opened afterwards paints its content root in the chosen colour, opaque black
        // 0xFF000000.
        assertEquals(0xFF000000, ((ColorDrawable) screen.getBackground()).getColor());
    }

    private SettingGeneralActivity open() {
        Intent intent = new Intent(MyApplication.getContext(), SettingGeneralActivity.class).putExtra("connectionInfoModel", connection);
        return Robolectric.buildActivity(SettingGeneralActivity.class, intent).setup().get();
    }

    private static List<String> tabTitles(SettingGeneralActivity general) {
        List<String> titles = new ArrayList<>();
        TabLayout tabLayout = general.findViewById(R.id.tabLayout);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            // Tab titles come from each tab's custom view, not from the tab's own text.
            titles.add(((TextView) tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab_text)).getText().toString());
        }
        return titles;
    }

    /** The page of the tab, shown as a click on the tab shows it. */
    private static View tab(SettingGeneralActivity general, int position) {
        ViewPager pager = general.findViewById(R.id.viewPager);
        // Switches pages without smooth scrolling, then idles so the page's fragment is created
        // and has a view.
        pager.setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
        // requireView fails if the fragment at this position has no view yet.
        return general.pagerAdapter.getItem(position).requireView();
    }

    private static void pick(View page, String choice) {
        ListView list = page.findViewById(R.id.list_setting_choice);
        for (int i = 0; i < list.getCount(); i++) {
            // Every item equal to the choice is clicked; when the choice is missing nothing is
            // clicked, and the miss shows only in the assertion that follows.
            if (list.getItemAtPosition(i).equals(choice)) list.performItemClick(null, i, i);
        }
    }
}
