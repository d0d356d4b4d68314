/*
 * Lets the user add a playlist or pick a saved one inside a single activity. It shows either one
 * login fragment in the login container or the saved playlists list, and switchFragment is the
 * only place that changes which of the two is visible. The first screen comes from the auto-login
 * preference, the saved connections and whether the remote config lists servers. loginScreen and
 * fromLoginScreen together let back return from the playlists to the login form that opened them.
 * Opening a playlist starts FetchDataActivity and leaves this screen on the back stack.
 */
package com.zalnotec.androidx.videoplayer.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.fragments.logins.LoginPortal1StreamFragment;
import com.zalnotec.androidx.videoplayer.fragments.logins.LoginPortalFragment;
import com.zalnotec.androidx.videoplayer.fragments.logins.XstreamAutoLoginSingleProfileFragment;
import com.zalnotec.androidx.videoplayer.fragments.logins.XstreamLoginFragment;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Adding and choosing playlists: the Xtream form, the one-stream form, the provider's server list, the
 * default playlist, and the list of saved playlists, one of which is then loaded (FetchDataActivity).
 */
public class PlaylistLoginActivity extends AppCompatActivity {
    /**
     * Screen ids for switchFragment. Only SCREEN_PLAYLISTS shows the list, and any id not matched
     * there, this one included, shows the plain Xtream form.
     */
    public static final int SCREEN_XTREAM = 1;
    public static final int SCREEN_PLAYLISTS = 2;
    public static final int SCREEN_ONE_STREAM = 3;
    public static final int SCREEN_SERVER_LIST = 14;
    public static final int SCREEN_DEFAULT_PLAYLIST = 15;

    /**
     * May be null; hasServerList checks for that before reading the server list.
     */
    public RemoteConfigModel remoteConfig;
    /** Set by a login screen before it shows the playlists; back then returns to that screen. */
    public boolean fromLoginScreen;
    /**
     * The last login screen shown; back from the playlists returns to it when fromLoginScreen is
     * set.
     */
    private int loginScreen = SCREEN_XTREAM;
    private View loginContainer;
    private View emptyView;
    private ListView playlistList;
    /**
     * Kept in the same order as the list rows, so a clicked row's position indexes the matching
     * connection.
     */
    private List<ConnectionInfoModel> connections = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playlist_login);
        remoteConfig = MyApplication.getRemoteConfig();
        loginContainer = findViewById(R.id.playlist_login_container);
        emptyView = findViewById(R.id.txt_no_playlists);
        playlistList = findViewById(R.id.list_playlists);
        playlistList.setOnItemClickListener((parent, view, position, id) -> openPlaylist(connections.get(position)));
        // The Xtream tab shows the provider's server list instead of the empty form whenever the
        // remote config has servers.
        findViewById(R.id.tab_xtream).setOnClickListener(v -> switchFragment(hasServerList() ? SCREEN_SERVER_LIST : SCREEN_XTREAM));
        findViewById(R.id.tab_one_stream).setOnClickListener(v -> switchFragment(SCREEN_ONE_STREAM));
        findViewById(R.id.tab_playlists).setOnClickListener(v -> switchFragment(SCREEN_PLAYLISTS));
        // On recreation the fragment manager restores the login fragment, so the first screen is
        // picked only on a fresh start.
        if (savedInstanceState == null) {
            switchFragment(firstScreen());
        }
    }

    /** The default playlist when auto-login is on, else the saved playlists, else a login form. */
    private int firstScreen() {
        List<ConnectionInfoModel> saved = AppDatabase.getInstance(this).getConnections();
        // Auto-login alone is not enough: with it on but no playlist marked as default, the saved
        // playlists are shown instead.
        if (MyApplication.getInstance().getPrefManager().isAutoLogin() && findDefaultProfile(saved) != null) {
            return SCREEN_DEFAULT_PLAYLIST;
        }
        // A null result from the database is treated like an empty one, falling through to a login
        // form.
        if (saved != null && !saved.isEmpty()) {
            return SCREEN_PLAYLISTS;
        }
        return hasServerList() ? SCREEN_SERVER_LIST : SCREEN_XTREAM;
    }

    private boolean hasServerList() {
        return remoteConfig != null && remoteConfig.getDnsArray() != null && !remoteConfig.getDnsArray().isEmpty();
    }

    /** Shows one screen (SCREEN_*): a login fragment, or the saved playlists. */
    public void switchFragment(int screen) {
        // The login container and the list are shown in turn, never both. The empty message is
        // hidden here and shown again by showPlaylists only when there is nothing to list.
        boolean playlists = screen == SCREEN_PLAYLISTS;
        loginContainer.setVisibility(playlists ? View.GONE : View.VISIBLE);
        playlistList.setVisibility(playlists ? View.VISIBLE : View.GONE);
        emptyView.setVisibility(View.GONE);
        if (playlists) {
            showPlaylists();
            return;
        }
        // Showing any login screen clears fromLoginScreen, so back from the playlists returns to a
        // login screen only if that screen set the flag again.
        fromLoginScreen = false;
        loginScreen = screen;
        Fragment fragment;
        if (screen == SCREEN_ONE_STREAM) {
            fragment = LoginPortal1StreamFragment.newInstance(null, null);
        } else if (screen == SCREEN_SERVER_LIST) {
            fragment = new XstreamLoginFragment();
        } else if (screen == SCREEN_DEFAULT_PLAYLIST) {
            fragment = new XstreamAutoLoginSingleProfileFragment();
        } else {
            fragment = LoginPortalFragment.newInstance(null, null);
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.playlist_login_container, fragment).commit();
    }

    /** The Xtream form with a provider server's URL filled in. */
    public void showXtreamForm(String url) {
        // switchFragment first sets the views and records SCREEN_XTREAM as the login screen; the
        // second replace then swaps its blank form for one with the URL filled in.
        switchFragment(SCREEN_XTREAM);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.playlist_login_container, LoginPortalFragment.newInstance(url, null)).commit();
    }

    private void showPlaylists() {
        // The connections are reloaded each time, and the field is replaced so that row positions
        // match the new adapter.
        connections = AppDatabase.getInstance(this).getConnections();
        List<String> names = new ArrayList<>();
        for (ConnectionInfoModel connection : connections) {
            names.add(connection.getFriendly_name() + "  (" + connection.getDomain_url() + ")");
        }
        playlistList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        emptyView.setVisibility(names.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** Loads the playlist's content; opening the default playlist makes it log in by itself next time. */
    public void openPlaylist(ConnectionInfoModel connection) {
        // Only the playlist marked as default turns auto-login on; opening any other playlist
        // leaves the setting as it is.
        if (connection.isIs_default_login_profile()) {
            MyApplication.getInstance().getPrefManager().setAutoLogin(true);
        }
        startActivity(new Intent(this, FetchDataActivity.class).putExtra("connectionInfoModel", connection));
    }

    /** The playlist marked to log in at start, or null. */
    public static ConnectionInfoModel findDefaultProfile(List<ConnectionInfoModel> connections) {
        if (connections != null) {
            for (ConnectionInfoModel connection : connections) {
                // Returns the first marked playlist in the list's order, and null for a null or
                // empty list.
                if (connection.isIs_default_login_profile()) return connection;
            }
        }
        return null;
    }

    @Override
    public void onBackPressed() {
        // Back goes to the login screen only while the list is shown and a login screen opened it;
        // otherwise the activity handles back as usual.
        if (playlistList.getVisibility() == View.VISIBLE && fromLoginScreen) {
            switchFragment(loginScreen);
        } else {
            super.onBackPressed();
        }
    }
}
