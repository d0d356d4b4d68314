package com.zalnotec.androidx.videoplayer;

import android.os.Looper;

import com.quavetia.networking.retrofit.PSCloudApiCallback;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.database.FavouriteManager;
import com.zalnotec.androidx.videoplayer.database.ParentalControlManager;
import com.zalnotec.androidx.videoplayer.database.ProfileHiddenManager;
import com.zalnotec.androidx.videoplayer.database.WatchHistoryManager;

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
