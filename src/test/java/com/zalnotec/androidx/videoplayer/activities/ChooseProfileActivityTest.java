/*
 * Covers a playlist's profiles. setUp starts the stub server, serves the config, resets the
 * database and logs in through the playlist login screen, then keeps the single saved connection.
 * The chooser is opened as the settings' switch-profile button opens it. Profiles are added
 * through the add screen with an avatar and an optional PIN. Choosing a profile may ask for its
 * PIN; it then opens the home screen and stores the profile's id as the connection's active
 * profile. Favourites and category locks follow the active profile, and for a playlist synced to
 * the media server, profiles and their data are created there and come back on a second device.
 */
package com.zalnotec.androidx.videoplayer.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

import com.jhony.hd.mainplayer.purple.R;
import com.quavetia.networking.retrofit.PSMediaManagementApiRepository;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.TestSupport;
import com.zalnotec.androidx.videoplayer.TestSupport.Result;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.database.FavouriteManager;
import com.zalnotec.androidx.videoplayer.database.ParentalControlManager;
import com.zalnotec.androidx.videoplayer.fragments.SettingListFragmentNew;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.ProfileParentalControlModel;
import com.zalnotec.androidx.videoplayer.models.ProfileModel;
import com.zalnotec.androidx.videoplayer.models.SettingModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubs.StubServer;

import static com.zalnotec.androidx.videoplayer.TestSupport.freshDatabase;
import static com.zalnotec.androidx.videoplayer.TestSupport.useServedConfig;
import static com.zalnotec.androidx.videoplayer.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Profiles of a playlist, from the settings. */
@RunWith(RobolectricTestRunner.class)
public class ChooseProfileActivityTest {

    /**
     * Started in setUp and stopped in tearDown.
     */
    private StubServer server;
    /**
     * Reassigned by the second-device test after the database file is deleted; lockOf and the
     * assertions read this field, so they use the new database.
     */
    private AppDatabase database;
    /**
     * Replaced by the cloud tests before the chooser opens; startChooser reads it when it builds
     * the settings intent, so it must be set first.
     */
    private ConnectionInfoModel connection;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        useServedConfig();
        database = freshDatabase();
        // The login runs through the real screen, and the connection row is stored asynchronously,
        // hence the wait for exactly one row.
        PlaylistLoginActivityTest.login(PlaylistLoginActivityTest.open(), "Stub TV", "demo", "demo");
        waitFor(() -> database.getConnections().size() == 1);
        connection = database.getConnections().get(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aProfileWithAvatarAndPinIsListedChosenAndKeepsItsFavourite() throws Exception {
        ActivityController<ChooseProfileActivity> chooser = startChooser();
        addProfile(chooser.get(), "Kids", "1234");
        addProfile(chooser.get(), "Adults", null);

        // The test expects the profiles in the order they were added, so index 0 is Kids.
        ProfileModel kids = database.profileDao().getProfilesForConnection(connection.getUid()).get(0);
        assertEquals("Kids", kids.getProfileName());
        assertEquals("1234", kids.getPin());
        // addProfile picks the first avatar of the first category; its stored image name ends with
        // avatar_red.
        assertTrue(kids.getProfileImage().endsWith("avatar_red"));
        // A playlist that is not synced to the media server gets no cloud profile id.
        assertNull(kids.getCloudProfileId());

        // Pausing and resuming makes the chooser reload its grid, so both new profiles are listed.
        chooser.pause().resume();
        VerticalGridView grid = chooser.get().findViewById(R.id.vgv_profiles);
        waitFor(() -> grid.getAdapter().getItemCount() == 2);
        // A wrong PIN leaves the PIN dialog open and puts the wrong-PIN message on the field as
        // its error.
        choose(chooser.get(), 0, "0000");
        Dialog pinDialog = ShadowDialog.getLatestDialog();
        assertTrue(pinDialog.isShowing());
        assertEquals(chooser.get().getString(R.string.wrong_profile_pin), ((EditText) pinDialog.findViewById(R.id.et_pin)).getError());
        ((EditText) pinDialog.findViewById(R.id.et_pin)).setText("1234");
        pinDialog.findViewById(R.id.btn_ok).performClick();
        waitFor(() -> shadowOf(chooser.get()).peekNextStartedActivity() != null);
        assertEquals(DashBoardActivity.class.getName(), shadowOf(chooser.get()).getNextStartedActivity().getComponent().getClassName());
        // Choosing a profile stores its id on the connection row as the active profile.
        assertEquals(Long.valueOf(kids.getId()), database.connectionDao().findByUid(connection.getUid()).getActiveProfileId());
        // A plain Activity is used as the caller of openSettings, so the settings intent can be
        // read from its shadow.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        UtilMethods.openSettings(MyApplication.getRemoteConfig(), home, database.connectionDao().findByUid(connection.getUid()));
        SettingListActivity settings = Robolectric.buildActivity(SettingListActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        waitFor(() -> settings.findViewById(R.id.setting_grid).getVisibility() == View.VISIBLE);
        // The settings list's first entry is expected to carry constant 29 and to show the active
        // profile's name.
        SettingModel first = (SettingModel) SettingListFragmentNew.getSettingModels((SettingListFragmentNew) settings.currentFragment).get(0);
        assertEquals(29, first.getSettingconst());
        assertEquals("Kids", first.getSettingname());

        // The favourite is set while Kids is the active profile.
        FavouriteManager.getInstance(chooser.get()).setFavourite(connection.getUid(), "vod", "101", true);
        // Switching to Adults, which has no PIN, shows a count of 0; switching back to Kids with
        // its PIN shows 1 again, so favourites are kept per profile.
        chooseAgain(1, null);
        assertEquals(0, database.profileFavouriteDao().countFavourite(connection.getUid(), "vod", "101"));
        chooseAgain(0, "1234");
        assertEquals(1, database.profileFavouriteDao().countFavourite(connection.getUid(), "vod", "101"));
    }

    @Test
    public void aProfileOfAPlaylistSyncedToTheMediaServerIsCreatedThere() throws Exception {
        // The connection becomes a playlist synced to the media server before the chooser opens,
        // so the new profile is also created on the server.
        connection = TestSupport.openedCloudPlaylist();

        addProfile(startChooser().get(), "Kids", null);

        ProfileModel kids = database.profileDao().getProfilesForConnection(connection.getUid()).get(0);
        Result cloud = new Result();
        // The repository reports through the Result callback; await blocks until the answer
        // arrives.
        PSMediaManagementApiRepository.getInstance().callGetAllProfiles(connection, cloud);
        List<?> cloudProfiles = (List<?>) cloud.await().response;
        assertEquals(1, cloudProfiles.size());
        // The local row and the server's profile share the same cloud profile id.
        assertEquals(kids.getCloudProfileId(), ((ProfileModel) cloudProfiles.get(0)).getCloudProfileId());
        assertEquals("Kids", ((ProfileModel) cloudProfiles.get(0)).getProfileName());
    }

    @Test
    public void aProfileMadeOnAnotherDeviceIsListedAskedForItsPinAndBringsItsFavouriteAndLock() throws Exception {
        connection = TestSupport.openedCloudPlaylist();
        addProfile(startChooser().get(), "Kids", "1234");
        // Choosing Kids makes it active, so the favourite and lock below attach to it.
        chooseAgain(0, "1234");
        long firstUid = connection.getUid();
        FavouriteManager.getInstance(MyApplication.getContext()).setFavourite(firstUid, "vod", "101", true);
        ParentalControlManager.getInstance(MyApplication.getContext()).setCategoryLocked(firstUid, "vod", "10", true);
        // The wait lasts until the favourite and the lock both have cloud ids, so both have
        // reached the server before the local data is wiped.
        waitFor(() -> database.profileFavouriteDao().getCloudFavouriteId(firstUid, "vod", "101") != null
                && lockOf(firstUid) != null && lockOf(firstUid).getCloudControlId() != null);

        // A second device: its own id and fresh app data, signed in to the same cloud account.
        Context context = MyApplication.getContext();
        // A new ANDROID_ID makes the app see a different device.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "second-device");
        context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).edit().clear().commit();
        // The database is closed before its file is deleted; with the cleared prefs, no local copy
        // of the profile, favourite or lock remains.
        database.close();
        context.deleteDatabase("videoplayer.db");
        database = freshDatabase();
        useServedConfig();
        // Signing in to the same account gives a new connection with its own uid, so the checks
        // below use uid and not firstUid.
        connection = TestSupport.signedInCloudPlaylist();
        long uid = connection.getUid();

        ChooseProfileActivity chooser = startChooser().get();
        VerticalGridView grid = chooser.findViewById(R.id.vgv_profiles);
        // The only profile listed is the one fetched from the server.
        waitFor(() -> grid.getAdapter().getItemCount() == 1);
        assertEquals(1, grid.getAdapter().getItemCount());
        choose(chooser, 0, "0000");
        Dialog pinDialog = ShadowDialog.getLatestDialog();
        assertTrue(pinDialog.isShowing());
        assertEquals(chooser.getString(R.string.wrong_profile_pin), ((EditText) pinDialog.findViewById(R.id.et_pin)).getError());
        ((EditText) pinDialog.findViewById(R.id.et_pin)).setText("1234");
        pinDialog.findViewById(R.id.btn_ok).performClick();
        // After the right PIN, the profile's favourite and lock are fetched for the new uid, which
        // happens asynchronously.
        waitFor(() -> database.profileFavouriteDao().countFavourite(uid, "vod", "101") == 1 && lockOf(uid) != null);
        ProfileModel kids = database.profileDao().getProfilesForConnection(uid).get(0);
        assertEquals("Kids", kids.getProfileName());
        assertEquals(Long.valueOf(kids.getId()), database.connectionDao().findByUid(uid).getActiveProfileId());
        assertEquals(1, database.profileFavouriteDao().countFavourite(uid, "vod", "101"));
        assertTrue(lockOf(uid).isLocked());
    }

    /** The active profile's lock row of movie category 10. */
    private ProfileParentalControlModel lockOf(long uid) {
        // Looks up the lock under the connection's current active profile id, so it finds the row
        // only for the profile that is active.
        return database.parentalControlDao().findControl(uid, database.connectionDao().findByUid(uid).getActiveProfileId(), "vod", "10");
    }

    /** The chooser as Account Info's "Switch Profile" opens it. */
    private ActivityController<ChooseProfileActivity> startChooser() {
        // req_tag 1 with the connection opens the settings page whose button is expected to read
        // "Switch Profile".
        SettingsFragmentActivity settings = Robolectric.buildActivity(SettingsFragmentActivity.class,
                new Intent(MyApplication.getContext(), SettingsFragmentActivity.class)
                        .putExtra("req_tag", 1).putExtra("connectionInfoModel", connection)).setup().get();
        TextView button = settings.findViewById(R.id.tv_btn_logout);
        assertEquals(settings.getString(R.string.switch_profile), button.getText().toString());
        button.performClick();
        // The chooser is built from the intent the button started and is set up to the resumed
        // state.
        return Robolectric.buildActivity(ChooseProfileActivity.class, shadowOf(settings).getNextStartedActivity()).setup();
    }

    /** Adds a profile from the chooser with the first avatar and, when given, a PIN (a short one first, refused). */
    private void addProfile(ChooseProfileActivity chooser, String name, String pin) throws Exception {
        // The add screen is reached through the chooser's add button, and its intent is taken from
        // the chooser's shadow.
        chooser.findViewById(R.id.btn_add_profile).performClick();
        AddProfileActivity add = Robolectric.buildActivity(AddProfileActivity.class,
                shadowOf(chooser).getNextStartedActivity()).setup().get();
        ((EditText) add.findViewById(R.id.et_name)).setText(name);
        add.findViewById(R.id.btn_avatar).performClick();
        VerticalGridView categories = ShadowDialog.getLatestDialog().findViewById(R.id.vgv_avatar_categories);
        // Avatar categories load into the dialog asynchronously; the first avatar of the first
        // category is clicked once it appears.
        waitFor(() -> categories.getChildCount() > 0);
        ((ViewGroup) categories.getChildAt(0).findViewById(R.id.ll_avatar_items)).getChildAt(0).performClick();
        if (pin != null) {
            ((CheckBox) add.findViewById(R.id.checkboxPin)).setChecked(true);
            Dialog pinDialog = ShadowDialog.getLatestDialog();
            EditText pinText = pinDialog.findViewById(R.id.et_pin);
            // A two-digit PIN is refused: the dialog stays open with the passcode hint as the
            // error, and only the given PIN closes it.
            pinText.setText("12");
            pinDialog.findViewById(R.id.btn_ok).performClick();
            assertTrue(pinDialog.isShowing());
            assertEquals(add.getString(R.string.passcode_hint), pinText.getError());
            pinText.setText(pin);
            pinDialog.findViewById(R.id.btn_ok).performClick();
            assertFalse(pinDialog.isShowing());
        }
        // Saving finishes the add screen asynchronously, hence the wait for isFinishing.
        add.findViewById(R.id.btn_save).performClick();
        waitFor(add::isFinishing);
        assertTrue(add.isFinishing());
    }

    private void choose(ChooseProfileActivity chooser, int position, String pin) throws Exception {
        VerticalGridView grid = chooser.findViewById(R.id.vgv_profiles);
        // The wait lasts until a child is laid out at the position, so its view holder exists
        // before the click.
        waitFor(() -> grid.getChildCount() > position);
        RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(position);
        holder.itemView.performClick();
        // A null pin is for a profile without one, so no PIN dialog is filled in.
        if (pin != null) {
            Dialog pinDialog = ShadowDialog.getLatestDialog();
            ((EditText) pinDialog.findViewById(R.id.et_pin)).setText(pin);
            pinDialog.findViewById(R.id.btn_ok).performClick();
        }
    }

    /**
     * Opens a fresh chooser each time and takes the started activity, which confirms the choice
     * went through and empties the shadow's queue.
     */
    private void chooseAgain(int position, String pin) throws Exception {
        ChooseProfileActivity chooser = startChooser().get();
        choose(chooser, position, pin);
        waitFor(() -> shadowOf(chooser).peekNextStartedActivity() != null);
        assertNotNull(shadowOf(chooser).getNextStartedActivity());
    }
}
