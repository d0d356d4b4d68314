package com.zalnotec.androidx.videoplayer;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fof.android.vlcplayer.VLCPlayer;
import com.jhony.hd.mainplayer.purple.R;
import com.quavetia.networking.retrofit.PSCloudApiCallback;
import com.quavetia.networking.retrofit.PSCloudApiRepository;
import com.zalnotec.androidx.videoplayer.activities.CategoryListActivity;
import com.zalnotec.androidx.videoplayer.activities.CloudAuthActivity;
import com.zalnotec.androidx.videoplayer.activities.DashBoardActivity;
import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.database.FavouriteManager;
import com.zalnotec.androidx.videoplayer.database.ParentalControlManager;
import com.zalnotec.androidx.videoplayer.database.ProfileHiddenManager;
import com.zalnotec.androidx.videoplayer.database.WatchHistoryManager;
import com.zalnotec.androidx.videoplayer.fragments.LiveEPGFragment;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.EPGModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Helpers for tests that run the app's own code against the stub server. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Runs the main looper until done says so, or about ten seconds pass. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Gives the app the config that the stub server serves, as the splash screen stores it. */
    public static void useServedConfig() throws Exception {
        String json = new String(Files.readAllBytes(Paths.get("stubs/data/config.json")), StandardCharsets.UTF_8);
        MyApplication.getInstance().getPrefManager().saveRemoteConfig(json);
    }

    /**
     * Drops the database singleton and the managers that hold it, so this test's app gets a
     * database of its own.
     */
    public static AppDatabase freshDatabase() throws Exception {
        for (Class<?> type : new Class<?>[]{AppDatabase.class, FavouriteManager.class, WatchHistoryManager.class,
                ParentalControlManager.class, ProfileHiddenManager.class}) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        return AppDatabase.getInstance(MyApplication.getContext());
    }

    /** A playlist on the stub provider as the Xtream login saves it: user demo with this password. */
    public static ConnectionInfoModel savedConnection(String password) {
        AppDatabase database = AppDatabase.getInstance(MyApplication.getContext());
        ConnectionInfoModel connection = new ConnectionInfoModel();
        connection.setFriendly_name("Stub TV");
        connection.setDomain_url("http://127.0.0.1:8089");
        connection.setUsername("demo");
        connection.setPassword(password);
        connection.setType("portal");
        database.insertConnection(connection);
        return database.connectionDao().findByUid(database.connectionDao().getUid("Stub TV", "http://127.0.0.1:8089"));
    }

    /** The saved playlist with the stub's catalogue loaded by the fetch screen, as the home screen gets it. */
    public static ConnectionInfoModel fetchedConnection() throws InterruptedException {
        ConnectionInfoModel connection = savedConnection("demo");
        Intent intent = new Intent(MyApplication.getContext(), FetchDataActivity.class);
        intent.putExtra("connectionInfoModel", connection);
        FetchDataActivity fetch = Robolectric.buildActivity(FetchDataActivity.class, intent).setup().get();
        waitFor(() -> shadowOf(fetch).peekNextStartedActivity() != null);
        return AppDatabase.getInstance(MyApplication.getContext()).connectionDao().findByUid(connection.getUid());
    }

    /** The number of rows of a list, -1 before it has an adapter. */
    public static int rowCount(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** The text of the view with the id in the list's row at the position, null while the row isn't laid out. */
    public static String rowText(RecyclerView list, int position, int id) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    /** The source the player stand-in of a live screen (its player_view) was handed, null when none plays. */
    public static String playingSource(Activity activity) {
        FrameLayout playerView = activity.findViewById(R.id.player_view);
        if (playerView.getChildCount() == 0) {
            return null;
        }
        try {
            Field source = VLCPlayer.class.getDeclaredField("source");
            source.setAccessible(true);
            Object uri = source.get(playerView.getChildAt(0));
            return uri == null ? null : uri.toString();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The programme guide of Stub News One as the user reaches it: the home screen's EPG tile, News, the channel. */
    public static LiveEPGFragment newsOneGuide(ConnectionInfoModel connection) throws InterruptedException {
        return guide(connection, 0, "Stub News One");
    }

    /** The programme guide of the first channel of the category at this row, reached as newsOneGuide does. */
    public static LiveEPGFragment guide(ConnectionInfoModel connection, int category, String channel) throws InterruptedException {
        Intent intent = new Intent(MyApplication.getContext(), CategoryListActivity.class);
        intent.putExtra("connectionInfoModel", connection);
        intent.putExtra("media_type", "epg");
        CategoryListActivity epg = Robolectric.buildActivity(CategoryListActivity.class, intent).setup().get();
        RecyclerView grid = epg.findViewById(R.id.grid_live_category);
        waitFor(() -> rowText(grid, category, R.id.text_channel_name) != null);
        grid.findViewHolderForAdapterPosition(category).itemView.performClick();
        waitFor(() -> channel.equals(rowText(grid, 0, R.id.text_channel_name)));
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        epg.getSupportFragmentManager().executePendingTransactions();
        for (Fragment fragment : epg.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LiveEPGFragment) {
                return (LiveEPGFragment) fragment;
            }
        }
        throw new AssertionError("no programme guide");
    }

    /** The stored EPG programme of Stub News One with this title. */
    public static EPGModel newsOneProgramme(ConnectionInfoModel connection, String title) {
        for (EPGModel programme : AppDatabase.getInstance(MyApplication.getContext()).liveDao()
                .getLiveChannelById(connection.getUid(), "101").getEpg_list()) {
            if (title.equals(programme.getProgramme_title())) {
                return programme;
            }
        }
        throw new AssertionError("no " + title);
    }

    /** Chooses the programme in the guide and says yes to the reminder; returns its alarm once it is set. */
    public static ShadowAlarmManager.ScheduledAlarm remind(LiveEPGFragment guide, String title) throws InterruptedException {
        RecyclerView programmes = guide.requireView().findViewById(R.id.recycler_epg);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) MyApplication.getContext().getSystemService(Context.ALARM_SERVICE));
        List<ShadowAlarmManager.ScheduledAlarm> before = alarms.getScheduledAlarms();
        waitFor(() -> textView(programmes, title) != null);
        ((View) textView(programmes, title).getParent()).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> alarms.getScheduledAlarms().size() > before.size());
        List<ShadowAlarmManager.ScheduledAlarm> after = alarms.getScheduledAlarms();
        after.removeAll(before);
        return after.get(0);
    }

    /** The first TextView under root that shows the text, null when none does. */
    public static TextView textView(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = textView(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The connection, logged in past the intro, as the splash finds it after a login. */
    public static ConnectionInfoModel loggedIn(ConnectionInfoModel connection) {
        MyApplication.getInstance().getPrefManager().setActiveUid(connection.getUid());
        MyApplication.getInstance().getPrefManager().setLoggedIn(true, "test");
        MyApplication.getInstance().getPrefManager().setIntroCompleted(true);
        return connection;
    }

    /**
     * The cloud account's playlist, added to the account elsewhere, as this device keeps it once the account
     * is registered and signed in here, opened on the home screen; returned once its media user is logged in.
     */
    public static ConnectionInfoModel openedCloudPlaylist() throws Exception {
        cloudSignIn(CloudAuthActivity.REGISTER);
        Result added = new Result();
        PSCloudApiRepository.getInstance().callAddPlaylistCloudUser(0, Map.of("playlist_name", "Cloud TV",
                "dns_url", "http://127.0.0.1:8089", "username", "demo", "password", "demo"), added);
        added.await();
        return signedInCloudPlaylist();
    }

    /** The cloud account signed in (Settings › My Account) and its playlist opened on the home screen, once its media user is logged in. */
    public static ConnectionInfoModel signedInCloudPlaylist() throws Exception {
        cloudSignIn(CloudAuthActivity.LOGIN);
        AppDatabase database = AppDatabase.getInstance(MyApplication.getContext());
        ConnectionInfoModel connection = database.connectionDao().findByUid(database.connectionDao().getUid("Cloud TV", "http://127.0.0.1:8089"));
        Robolectric.buildActivity(DashBoardActivity.class, new Intent(MyApplication.getContext(), DashBoardActivity.class)
                .putExtra("connectionInfoModel", connection)).setup();
        waitFor(() -> UtilMethods.getAccessToken(MyApplication.getContext()) != null);
        return connection;
    }

    private static void cloudSignIn(int screen) throws InterruptedException {
        CloudAuthActivity auth = Robolectric.buildActivity(CloudAuthActivity.class, new Intent(MyApplication.getContext(),
                CloudAuthActivity.class).putExtra(CloudAuthActivity.EXTRA_SCREEN, screen)).setup().get();
        ((EditText) auth.findViewById(R.id.et_auth_email)).setText("viewer@example.com");
        ((EditText) auth.findViewById(R.id.et_auth_password)).setText("secret1");
        auth.findViewById(R.id.btn_auth_submit).performClick();
        waitFor(auth::isFinishing);
    }

    /** Keeps what a repository call delivers. */
    public static class Result implements PSCloudApiCallback {
        public volatile Object response;
        public volatile Throwable error;

        @Override
        public void onSdkResponse(Object response) {
            this.response = response;
        }

        @Override
        public void onSdkError(Throwable error) {
            this.error = error;
        }

        public boolean done() {
            return response != null || error != null;
        }

        public Result await() throws InterruptedException {
            waitFor(this::done);
            return this;
        }
    }
}
