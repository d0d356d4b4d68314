package com.zalnotec.androidx.videoplayer.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.intro.IntroActivity;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.models.plugins.PluginsModel;

import unnamed.ConfigSaver;
import unnamed.PrefManager;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The launcher: shows the splash screen while it fetches the remote config from the config URL
 * (a setting), decodes it (Base64, enc_level times), stores it (with the provider's values over it
 * once a provider code was accepted) and hands it to MyApplication. Then it runs the intro once, and
 * goes on to the home screen of the saved connection, or to the login.
 */
public class SplashActivity extends AppCompatActivity {

    private static final String TAG = "SplashActivity";

    public static final int PLAY_STORE_REQUEST_CODE = 1063;
    public static final int SPLASH_REQUEST_CODE = 1064;

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private TextView textStatus;
    private ProgressBar progressBar;

    /** Stores a config response as it came from the server, before it is decoded. */
    public static void saveResponse(String response, Context context) {
        MyApplication.getInstance().getPrefManager().saveConfigResponse(response);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        textStatus = findViewById(R.id.text_status);
        progressBar = findViewById(R.id.progress_splash);
        loadRemoteConfig(getString(R.string.config_url), getResources().getInteger(R.integer.config_enc_level));
    }

    private void loadRemoteConfig(String configUrl, int encLevel) {
        executor.execute(() -> {
            String response = null;
            try {
                response = download(configUrl);
            } catch (Exception e) {
                Log.e(TAG, "config download failed: " + configUrl, e);
            }
            String body = response;
            handler.post(() -> onConfigResponse(body, encLevel));
        });
    }

    private void onConfigResponse(String response, int encLevel) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        progressBar.setVisibility(ProgressBar.GONE);
        if (response == null || response.isEmpty()) {
            textStatus.setText(R.string.config_load_failed);
            return;
        }
        saveResponse(response, this);
        String config = response;
        RemoteConfigModel remoteConfig;
        try {
            // The response is Base64-encoded encLevel times
            for (int i = 0; i < encLevel; i++) {
                config = new String(Base64.decode(config, Base64.DEFAULT), StandardCharsets.UTF_8);
            }
            remoteConfig = new Gson().fromJson(config, RemoteConfigModel.class);
            if (remoteConfig == null) {
                textStatus.setText(R.string.config_load_failed);
                return;
            }
        } catch (Exception e) {
            Log.e(TAG, "config could not be decoded", e);
            textStatus.setText(R.string.config_load_failed);
            return;
        }
        PrefManager prefManager = MyApplication.getInstance().getPrefManager();
        if (prefManager.isLoginCompleted()) {
            // The provider's values, merged by the code login, stay over the served ones
            ConfigSaver.restore(remoteConfig, prefManager.getRemoteConfig());
            config = new Gson().toJson(remoteConfig);
        } else {
            savePlugins(remoteConfig.getPluginlist());
        }
        prefManager.saveRemoteConfig(config);
        textStatus.setText(R.string.config_loaded);
        if (!prefManager.isIntroCompleted()) {
            startActivityForResult(new Intent(this, IntroActivity.class)
                    .putExtra("startup_device_select", MyApplication.getRemoteConfig().isShow_device_type()),
                    SPLASH_REQUEST_CODE);
            return;
        }
        openNextScreen();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SPLASH_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                openNextScreen();
            } else {
                finish();
            }
        }
    }

    /**
     * The home screen when a logged-in connection is saved (through loading its content again when
     * the general settings ask for that at each start), otherwise the login for the app's mode.
     */
    private void openNextScreen() {
        PrefManager prefManager = MyApplication.getInstance().getPrefManager();
        ConnectionInfoModel connection = prefManager.isLoggedIn()
                ? AppDatabase.getInstance(this).connectionDao().findByUid(prefManager.getActiveUid()) : null;
        if (connection != null) {
            startActivity(new Intent(this, prefManager.isAutoUpdateEnabled() ? FetchDataActivity.class : DashBoardActivity.class)
                    .putExtra("connectionInfoModel", connection));
        } else {
            startActivity(new Intent(this, CustomLoginActivity.class));
        }
        finish();
    }

    /** Until a provider code is accepted, the plugin apps offered (in the intro) are the ones the config names. */
    private void savePlugins(String pluginList) {
        List<PluginsModel> plugins = TextUtils.isEmpty(pluginList) ? null
                : new Gson().fromJson(pluginList, new TypeToken<List<PluginsModel>>() {
                }.getType());
        AppDatabase.getInstance(this).pluginsDao().insertAllPlugins(plugins != null ? plugins : new ArrayList<>());
    }

    private static String download(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString(StandardCharsets.UTF_8.name());
        } finally {
            connection.disconnect();
        }
    }

    @Override
    protected void onDestroy() {
        executor.shutdownNow();
        super.onDestroy();
    }
}
