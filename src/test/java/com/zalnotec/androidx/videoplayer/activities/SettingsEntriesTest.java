/*
 * Opens individual settings entries through SettingsFragmentActivityTest.open, acts on their
 * views, and then checks the effect where the app reads it: the parental PIN store, prefs, the
 * database, locales, the cache directory, started intents, toasts and a later screen. setUp gives
 * every test a fresh database and the served config and keeps the app's PrefManager in prefs.
 * Tests that need network data start a StubServer, and tearDown stops it whenever one was started.
 * installGame registers a launchable package for the app-lock test.
 */
package com.zalnotec.androidx.videoplayer.activities;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.database.ParentalPinStore;
import com.zalnotec.androidx.videoplayer.fragments.DashboardMastermindFragment;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.plugins.PluginsModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Collections;

import stubs.StubServer;
import unnamed.AppConstants;
import unnamed.AppHelper;
import unnamed.PrefManager;
import unnamed.RequestNames;

import static com.zalnotec.androidx.videoplayer.TestSupport.fetchedConnection;
import static com.zalnotec.androidx.videoplayer.TestSupport.freshDatabase;
import static com.zalnotec.androidx.videoplayer.TestSupport.rowCount;
import static com.zalnotec.androidx.videoplayer.TestSupport.savedConnection;
import static com.zalnotec.androidx.videoplayer.TestSupport.useServedConfig;
import static com.zalnotec.androidx.videoplayer.TestSupport.waitFor;
import static com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivityTest.open;
import static com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivityTest.row;
import static com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings entries for parental control, time format, cache, language, web pages, support,
 * plugins, speed test, app lock, theme and privacy, opened with the intent the settings grid and
 * the home screens send, and what each stores read back where the app uses it.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsEntriesTest {

    /**
     * The database is the one freshDatabase returns; tests write rows into it before opening a
     * screen and read it afterwards.
     */
    private AppDatabase database;
    private PrefManager prefs;
    /**
     * This stays null unless a test starts the server, which is why tearDown checks it before
     * stopping.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        database = freshDatabase();
        useServedConfig();
        prefs = MyApplication.getInstance().getPrefManager();
    }

    @After
    public void tearDown() {
        if (server != null) server.stop();
    }

    @Test
    public void parentalControlSetsThePinRefusesMistakesAndLocksACategory() throws Exception {
        // The server must be running before fetchedConnection, so that the connection's categories
        // and channels exist to be locked.
        server = StubServer.start();
        ConnectionInfoModel connection = fetchedConnection();
        SettingsFragmentActivity settings = open(3, "Parental Control", connection);
        EditText currentPin = settings.findViewById(R.id.et_current_pin);
        EditText newPin = settings.findViewById(R.id.et_new_pin);

        // Before any PIN exists, locking categories is refused with the set-pin-first message.
        settings.findViewById(R.id.tv_btn_lock_categories).performClick();
        assertEquals(settings.getString(R.string.parental_set_pin_first), text(settings, R.id.text_parental_message));
        // An empty new PIN is refused, and the store stays null.
        settings.findViewById(R.id.tv_btn_save_pin).performClick();
        assertEquals(settings.getString(R.string.parental_empty_pin), text(settings, R.id.text_parental_message));
        assertNull(ParentalPinStore.getPin());

        // The first PIN is saved without a current PIN. After that, the current-PIN field is shown
        // and every later change requires it.
        newPin.setText("1234");
        settings.findViewById(R.id.tv_btn_save_pin).performClick();
        assertEquals("1234", ParentalPinStore.getPin());
        assertEquals(View.VISIBLE, currentPin.getVisibility());
        // A wrong current PIN refuses the change and leaves the first PIN stored.
        currentPin.setText("0000");
        newPin.setText("5678");
        settings.findViewById(R.id.tv_btn_save_pin).performClick();
        assertEquals(settings.getString(R.string.parental_wrong_pin), text(settings, R.id.text_parental_message));
        assertEquals("1234", ParentalPinStore.getPin());

        // The lock-categories action reads the current-PIN field, so the correct PIN has to be
        // entered before the click.
        currentPin.setText("1234");
        settings.findViewById(R.id.tv_btn_lock_categories).performClick();
        ListView categories = settings.findViewById(R.id.list_categories);
        waitFor(() -> categories.getCount() > 0);
        // Category labels are the live TV string, a colon and a space, then the category name; the
        // loop finds the index of the News entry.
        int news = -1;
        for (int i = 0; i < categories.getCount(); i++) {
            if (categories.getItemAtPosition(i).equals(settings.getString(R.string.player_live_tv) + ": News")) news = i;
        }
        categories.performItemClick(null, news, news);
        // Locking is written asynchronously, so the test polls until the connection's first live
        // channel is flagged.
        waitFor(() -> database.getChannels(connection.getUid(), false, "live").get(0).isParental_control());

        // A newly opened live TV screen reads the flag back: with two channels listed, the first
        // row shows the lock icon.
        LiveTVActivity live = Robolectric.buildActivity(LiveTVActivity.class, new Intent(MyApplication.getContext(), LiveTVActivity.class)
                .putExtra("connectionInfoModel", connection).putExtra("media_type", "live")).setup().get();
        RecyclerView newsChannels = live.findViewById(R.id.rvFullscreenChannel);
        waitFor(() -> rowCount(newsChannels) == 2);
        assertEquals(View.VISIBLE, row(newsChannels, 0).findViewById(R.id.image_channel_lock).getVisibility());
    }

    @Test
    public void timeFormatChosenIsTheClockOfTheAppsTimes() {
        SettingsFragmentActivity settings = open(7, "Time Format", null);
        View toggle = settings.findViewById(R.id.sw_setting_choice);
        // Starting from 12-hour makes the first click switch to 24-hour, which
        // AppHelper.getTimeFormat turns into HH:mm; the second click switches back to hh:mm a.
        prefs.setTimeFormat24Hour(false);
        toggle.performClick();
        assertEquals("HH:mm", AppHelper.getTimeFormat(settings).toPattern());
        toggle.performClick();
        assertEquals("hh:mm a", AppHelper.getTimeFormat(settings).toPattern());
    }

    @Test
    public void clearCacheDeletesTheCachedFilesOnceConfirmed() throws Exception {
        // A file created in the cache directory shows whether clearing the cache actually deletes
        // files.
        File cached = new File(MyApplication.getContext().getCacheDir(), "poster.jpg");
        assertTrue(cached.createNewFile());
        // Opening entry 8 shows its confirmation dialog at once, and only the positive button
        // starts the clearing.
        SettingsFragmentActivity settings = open(8, "Clear Cache", null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the confirmation posted before the file, the toast
        // and the finishing are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(cached.exists());
        assertEquals(settings.getString(R.string.clear_catch_clear_catch_success), ShadowToast.getTextOfLatestToast());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void languageChosenBecomesTheAppsLanguage() {
        SettingsFragmentActivity settings = open(9, "Language", null);
        LinearLayout languages = settings.findViewById(R.id.ll_languages);
        // Language rows are tagged with their language code. Choosing one and pressing continue
        // sets the application locales through AppCompatDelegate, marks the language as set and
        // closes the screen.
        languages.findViewWithTag("de").performClick();
        settings.findViewById(R.id.btn_continue).performClick();
        assertEquals("de", AppCompatDelegate.getApplicationLocales().toLanguageTags());
        assertTrue(prefs.isLanguageSet());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void privacyPolicyLiveChatAndUpdateOpenTheirPages() {
        // Each page entry starts a viewing intent whose data is the address from the served
        // config; the privacy screen then finishes.
        SettingsFragmentActivity privacy = open(10, "Privacy Policy", null);
        assertEquals("https://example.com/privacy", shadowOf(privacy).getNextStartedActivity().getDataString());
        assertTrue(privacy.isFinishing());
        SettingsFragmentActivity chat = open(18, "Live Chat", null);
        assertEquals("https://example.com/chat", shadowOf(chat).getNextStartedActivity().getDataString());
        SettingsFragmentActivity update = open(13, "Check Update", null);
        // The update entry opens the store page for the app's own package, using the market
        // scheme.
        assertEquals("market://details?id=com.jhony.hd.mainplayer.purple", shadowOf(update).getNextStartedActivity().getDataString());
    }

    @Test
    public void supportShowsTheConfigsFourContacts() {
        // The four support fields are filled from the served config, not from resources.
        SettingsFragmentActivity settings = open(11, "Support", null);
        assertEquals("support@example.com", text(settings, R.id.text_support_email));
        assertEquals("+1 555 0100", text(settings, R.id.text_support_whatsapp));
        assertEquals("stub.support", text(settings, R.id.text_support_skype));
        assertEquals("@stubsupport", text(settings, R.id.text_support_telegram));
    }

    @Test
    public void appPluginsOffersTheProvidersPluginsFromTheStore() {
        // The plugin is stored with status true before the screen opens, so the screen can list it
        // when it builds its view.
        PluginsModel plugin = new PluginsModel();
        plugin.setName("Recorder");
        plugin.setPkg_name("org.stub.recorder");
        plugin.setPlaystore_url("https://play.google.com/store/apps/details?id=org.stub.recorder");
        plugin.setStatus(true);
        database.insertPlugins(Collections.singletonList(plugin));

        SettingsFragmentActivity settings = open(12, RequestNames.RECORDING_PLUGIN, null);
        assertEquals("Recorder", text(settings, R.id.text_plugin_name));
        settings.findViewById(R.id.btn_plugin_action).performClick();
        // The started intent uses the market scheme with the plugin's package name, not the stored
        // web address as given.
        assertEquals("market://details?id=org.stub.recorder", shadowOf(settings).getNextStartedActivity().getDataString());
    }

    @Test
    public void speedTestTimesADownloadFromTheConnectionsServer() throws Exception {
        // The connection's domain points where StubServer listens. No server is running yet, so
        // the first run must fail.
        ConnectionInfoModel connection = new ConnectionInfoModel();
        connection.setDomain_url("http://127.0.0.1:8089");
        connection.setUsername("demo");
        connection.setPassword("demo");
        SettingsFragmentActivity settings = open(14, "Speed Test", connection);
        TextView result = settings.findViewById(R.id.text_speed_result);

        settings.findViewById(R.id.tv_btn_start).performClick();
        // The start button is disabled while a test runs, so its re-enabling marks the end of that
        // run.
        waitFor(() -> settings.findViewById(R.id.tv_btn_start).isEnabled());
        assertEquals(settings.getString(R.string.speed_test_failed), result.getText().toString());

        // With the server started, the same button measures a download, and the result text
        // reports a rate in Mbit/s.
        server = StubServer.start();
        settings.findViewById(R.id.tv_btn_start).performClick();
        waitFor(() -> settings.findViewById(R.id.tv_btn_start).isEnabled());
        assertTrue(result.getText().toString(), result.getText().toString().contains("Mbit/s"));
    }

    @Test
    public void appListLocksAnAppBehindTheParentalPin() throws Exception {
        // installGame must run before the screen opens, so that the launcher query already finds
        // the game.
        installGame();
        SettingsFragmentActivity apps = open(22, RequestNames.APP_LIST, null);
        ListView list = apps.findViewById(R.id.list_apps);
        assertEquals("Stub Game", list.getItemAtPosition(0));
        // A long press locks the app: its package is added to the locked set and it leaves this
        // list, which becomes empty.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        assertTrue(prefs.getLockedApps().contains("org.stub.game"));
        assertEquals(0, list.getCount());

        // The locked-app list, like parental control, refuses to work until a PIN has been set.
        SettingsFragmentActivity noPin = open(23, RequestNames.LOCK_APP_LIST, null);
        assertEquals(apps.getString(R.string.parental_set_pin_first), text(noPin, R.id.text_app_message));
        // The PIN is written straight to the store, and a new screen is opened so that it reads
        // the PIN when it is created.
        ParentalPinStore.setPin(apps, 0, "1234");
        SettingsFragmentActivity locked = open(23, RequestNames.LOCK_APP_LIST, null);
        ListView lockedList = locked.findViewById(R.id.list_apps);
        ((EditText) locked.findViewById(R.id.et_app_pin)).setText("0000");
        locked.findViewById(R.id.tv_btn_open).performClick();
        assertEquals(apps.getString(R.string.parental_wrong_pin), text(locked, R.id.text_app_message));
        assertEquals(0, lockedList.getCount());
        ((EditText) locked.findViewById(R.id.et_app_pin)).setText("1234");
        locked.findViewById(R.id.tv_btn_open).performClick();
        assertEquals("Stub Game", lockedList.getItemAtPosition(0));
        lockedList.performItemClick(null, 0, 0);
        assertEquals("org.stub.game", shadowOf(locked).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void themeChosenIsTheHomeScreensLayoutOnReturn() {
        // The home screen is created and then stopped, so that restart and resume later make it
        // re-read the layout pref.
        ActivityController<DashBoardActivity> home = Robolectric.buildActivity(DashBoardActivity.class, new Intent(MyApplication.getContext(),
                DashBoardActivity.class).putExtra("connectionInfoModel", savedConnection("demo"))).setup().pause().stop();
        SettingsFragmentActivity settings = open(24, "Themes", null);
        ((ListView) settings.findViewById(R.id.list_setting_choice)).performItemClick(null, 1, 1);
        assertEquals(AppConstants.THEME_NAMES[1], prefs.getDashboardLayout());
        // On return, the home screen shows the Mastermind dashboard fragment chosen by the stored
        // layout.
        home.restart().resume();
        assertTrue(DashBoardActivityTest.dashboardOf(home.get()) instanceof DashboardMastermindFragment);
    }

    @Test
    public void privacyConsentSaysNoneIsRequiredHere() {
        // Entry 27 does no work on this build: it shows a not-required toast and finishes.
        SettingsFragmentActivity settings = open(27, "Privacy Consent", null);
        assertEquals(settings.getString(R.string.privacy_consent_not_required), ShadowToast.getTextOfLatestToast());
        assertTrue(settings.isFinishing());
    }

    /** A game on the device that the launcher shows. */
    private static void installGame() throws Exception {
        // Registers a package with a label, a main activity and a MAIN/LAUNCHER filter, so that
        // queries for launchable apps return it and the list shows its label.
        PackageManager packageManager = MyApplication.getContext().getPackageManager();
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = "org.stub.game";
        packageInfo.applicationInfo = new ApplicationInfo();
        packageInfo.applicationInfo.packageName = "org.stub.game";
        packageInfo.applicationInfo.nonLocalizedLabel = "Stub Game";
        shadowOf(packageManager).installPackage(packageInfo);
        ComponentName game = new ComponentName("org.stub.game", "org.stub.game.MainActivity");
        shadowOf(packageManager).addActivityIfNotPresent(game);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(packageManager).addIntentFilterForActivity(game, filter);
    }
}
