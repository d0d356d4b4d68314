package com.zalnotec.androidx.videoplayer;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fof.android.vlcplayer.VLCPlayer;
import com.jhony.hd.mainplayer.purple.R;
import com.quavetia.networking.retrofit.PSCloudApiCallback;
import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.database.FavouriteManager;
import com.zalnotec.androidx.videoplayer.database.ParentalControlManager;
import com.zalnotec.androidx.videoplayer.database.ProfileHiddenManager;
import com.zalnotec.androidx.videoplayer.database.WatchHistoryManager;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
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
