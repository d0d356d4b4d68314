/*
 * Lets the user manage the external video players the app can hand playback to, inside a
 * SettingsFragmentActivity whose toolbar buttons and title it drives. It has two modes, switched
 * by showExternalPlayerList and openAddPlayerScreen and tracked in addMode. The list mode loads
 * saved players from AppDatabase, and a long press opens a popup to remove one. The add mode asks
 * the PackageManager which activities can view video, and a tap saves the chosen one. Each step
 * runs as a BackgroundTask whose post step redraws the shared views. So bindViews must run before
 * either mode starts.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.ExternalPlayerModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnalyticsTracker;
import unnamed.AppHelper;
import unnamed.BackgroundTask;
import unnamed.ExternalPlayerAdapter;
import unnamed.PopupListAdapter;
import unnamed.RequestNames;

/**
 * Both back paths use the same rule: the toolbar back button and handleBackPressed leave the add
 * screen for the list only when that screen was reached from the list.
 */
public class SettingAddExternalPlayerFragment extends Fragment implements View.OnClickListener {

    /**
     * Keys under which newInstance stores the two strings that onCreate reads back into param1 and
     * param2.
     */
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";

    public String param1;
    public String param2;
    public SettingsFragmentActivity settingsActivity;
    public VerticalGridView recyclerExternalPlayer;
    public TextView textNoPlayerFound;
    public ProgressBar progressBar;
    public LinearLayout noPlayerLayout;
    /**
     * True while the detected-players screen is showing; the back handling checks it to decide
     * between returning to the list and leaving.
     */
    public boolean addMode = false;
    /**
     * Last menu opened by showPlayerMenu, kept so a new long press can dismiss the one already
     * open.
     */
    public PopupWindow popupWindow;
    /**
     * Adapter of the saved list; the add screen builds its adapter as a local instead.
     */
    public ExternalPlayerAdapter playerAdapter;
    /**
     * Copied from the activity in showInitialState; while it is null neither screen is loaded and
     * the views keep their layout defaults.
     */
    public ConnectionInfoModel connectionInfo;
    // When set, the fragment opens straight on the add screen and closes the activity after a player is added
    public boolean finishOnClose = false;

    public SettingAddExternalPlayerFragment() {
    }

    public static SettingAddExternalPlayerFragment newInstance(String param1, String param2) {
        SettingAddExternalPlayerFragment fragment = new SettingAddExternalPlayerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cast throws ClassCastException if the host is any other activity, and bindViews
        // needs this field, so onCreate must run before onCreateView.
        settingsActivity = (SettingsFragmentActivity) getActivity();

        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_setting_add_external_player, container, false);
        // Views must be bound before showInitialState, because the task it starts touches them in
        // its pre step.
        bindViews(rootView);
        showInitialState();
        AnalyticsTracker.getInstance().trackScreen("FRAGMENT ", "SettingAddExternalPlayer");
        return rootView;
    }

    private void bindViews(View rootView) {
        recyclerExternalPlayer = rootView.findViewById(R.id.recycler_external_player);
        textNoPlayerFound = rootView.findViewById(R.id.text_no_player_found);
        progressBar = rootView.findViewById(R.id.progressBar);
        noPlayerLayout = rootView.findViewById(R.id.linear_no_external_player_added);
        // Only the empty-list placeholder uses the fragment-level onClick; tapping it opens the
        // add screen.
        noPlayerLayout.setOnClickListener(this);
        // These buttons belong to the activity's layout, so setting listeners here replaces
        // whatever the activity or an earlier fragment set on them.
        settingsActivity.binding.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAddPlayerScreen();
            }
        });

        settingsActivity.binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In the add screen reached from the list, back returns to the list; in the list,
                // or when the add screen was opened directly, it closes the activity.
                if (addMode && !finishOnClose) {
                    showExternalPlayerList();
                } else {
                    settingsActivity.finish();
                }
            }
        });
    }

    private void showInitialState() {
        connectionInfo = settingsActivity.connectionInfoModel;
        // Read from the activity each time the view is created, so a recreated view starts again
        // in the mode the activity asks for.
        finishOnClose = settingsActivity.openAddPlayerDirectly;
        if (connectionInfo != null) {
            if (finishOnClose) {
                openAddPlayerScreen();
            } else {
                showExternalPlayerList();
            }
        }
    }

    /**
     * Switches to list mode: it shows the add button, sets the list title and reloads saved
     * players from the database. So every return to the list reflects the latest inserts and
     * deletes.
     */
    public final void showExternalPlayerList() {
        addMode = false;
        settingsActivity.binding.btnAdd.setVisibility(View.VISIBLE);
        settingsActivity.binding.textTitle.setText(settingsActivity.getString(R.string.settings_external_player));
        new LoadSavedPlayersTask().execute(new Void[0]);
    }

    /**
     * Switches to add mode: it hides the add button, since it would reopen this same screen, and
     * starts detecting installed players.
     */
    public final void openAddPlayerScreen() {
        addMode = true;
        settingsActivity.binding.btnAdd.setVisibility(View.GONE);
        settingsActivity.binding.textTitle.setText(settingsActivity.getString(R.string.external_player_add_new_player));
        new DetectPlayersTask().execute(new Void[0]);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.linear_no_external_player_added) {
            openAddPlayerScreen();
        }
    }

    /**
     * An inner class so it can reach the fragment's views. The players field carries the detected
     * list from doInBackground to onPostExecute, since the return value is always null.
     */
    @SuppressLint("StaticFieldLeak")
    public class DetectPlayersTask extends BackgroundTask<Void, Void> {
        public List<ExternalPlayerModel> players;


        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Hides every content view so only the spinner is visible while the package query
            // runs.
            noPlayerLayout.setVisibility(View.GONE);
            textNoPlayerFound.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            progressBar.requestFocus();
            recyclerExternalPlayer.setVisibility(View.GONE);
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            progressBar.setVisibility(View.GONE);
            // players is created at the start of findInstalledPlayers, so this receives an empty
            // list when nothing matched, or the entries added before an exception.
            showAvailablePlayers(players);
        }

        @Override
        @RequiresApi(api = 26)
        public Void doInBackground(Void... voids) {
            try {
                findInstalledPlayers();
            } catch (Exception e) {
                // The exception is only logged; the post step still runs and shows whatever was
                // collected.
                UtilMethods.log("field1234_ee", String.valueOf(e));
            }
            return null;
        }

        @RequiresApi(api = 26)
        public final void findInstalledPlayers() {
            players = new ArrayList<>();
            PackageManager packageManager = settingsActivity.getPackageManager();
            //Open media file
            Intent mediaIntent = new Intent(Intent.ACTION_VIEW);
            // Asks which activities accept ACTION_VIEW of a file URI with any video type, which is
            // the set the system offers for playing a local video. MATCH_DEFAULT_ONLY keeps only
            // activities in the default category. An app with two matching activities yields two
            // entries, because nothing removes duplicate packages.
            mediaIntent.setDataAndType(Uri.parse("file://"), "video/*");
            List<ResolveInfo> list = packageManager.queryIntentActivities(mediaIntent, PackageManager.MATCH_DEFAULT_ONLY | PackageManager.GET_RESOLVED_FILTER);
            for (int i = 0; i < list.size(); i++) {
                ResolveInfo info = list.get(i);
                UtilMethods.log("field1234_", String.valueOf(info.activityInfo.packageName));
                ExternalPlayerModel model = new ExternalPlayerModel();
                // loadLabel returns the label the user sees for that activity, which becomes the
                // player name shown in the list.
                model.setPlayer_name(info.loadLabel(packageManager).toString());
                model.setPlayer_package_name(info.activityInfo.packageName);
                players.add(model);
            }
        }
    }

    /**
     * Renders the add screen. An empty list shows and focuses the not-found text, so a remote has
     * a target. Otherwise only a click does anything: it saves the player at that position, while
     * long press and focus changes are ignored.
     */
    public final void showAvailablePlayers(final List<ExternalPlayerModel> players) {
        if (players == null || players.size() <= 0) {
            noPlayerLayout.setVisibility(View.GONE);
            recyclerExternalPlayer.setVisibility(View.GONE);
            textNoPlayerFound.setVisibility(View.VISIBLE);
            textNoPlayerFound.requestFocus();
            return;
        }

        recyclerExternalPlayer.setVisibility(View.VISIBLE);
        textNoPlayerFound.setVisibility(View.GONE);
        noPlayerLayout.setVisibility(View.GONE);
        ExternalPlayerAdapter adapter = new ExternalPlayerAdapter(settingsActivity, players, new ExternalPlayerAdapter.OnItemActionListener() {
            @Override
            public void onItemLongClick(ExternalPlayerAdapter.ViewHolder viewHolder, int position) {
            }

            @Override
            public void onItemFocusChanged(ExternalPlayerAdapter.ViewHolder viewHolder, int position, boolean hasFocus) {
            }

            @Override
            public void onItemClick(ExternalPlayerAdapter.ViewHolder viewHolder, int position) {
                savePlayer(players.get(position));
            }
        });
        // On TV the VerticalGridView keeps its own layout manager with one column; elsewhere a
        // LinearLayoutManager replaces it, giving a plain vertical list on touch devices.
        if (AppHelper.isTvDevice(settingsActivity)) {
            recyclerExternalPlayer.setNumColumns(1);
        } else {
            recyclerExternalPlayer.setLayoutManager(new LinearLayoutManager(settingsActivity));
        }
        recyclerExternalPlayer.setAdapter(adapter);
    }

    /**
     * Returns true when back was consumed by leaving the add screen for the list, and false when
     * the caller should go on with its default back handling.
     */
    public boolean handleBackPressed() {
        if (addMode && !finishOnClose) {
            showExternalPlayerList();
            return true;
        }
        return false;
    }

    /**
     * Renders list mode. An empty list shows and focuses the placeholder, whose click opens the
     * add screen. In a filled list only a long press acts, opening the remove menu for that row.
     */
    public final void showSavedPlayers(final List<ExternalPlayerModel> players) {
        if (players == null || players.size() <= 0) {
            noPlayerLayout.setVisibility(View.VISIBLE);
            recyclerExternalPlayer.setVisibility(View.GONE);
            textNoPlayerFound.setVisibility(View.GONE);
            noPlayerLayout.requestFocus();
            return;
        }

        recyclerExternalPlayer.setVisibility(View.VISIBLE);
        textNoPlayerFound.setVisibility(View.GONE);
        noPlayerLayout.setVisibility(View.GONE);
        playerAdapter = new ExternalPlayerAdapter(settingsActivity, players, new ExternalPlayerAdapter.OnItemActionListener() {
            @Override
            public void onItemLongClick(ExternalPlayerAdapter.ViewHolder viewHolder, int position) {
                showPlayerMenu(viewHolder.itemView, players, position);
            }

            @Override
            public void onItemFocusChanged(ExternalPlayerAdapter.ViewHolder viewHolder, int position, boolean hasFocus) {
            }

            @Override
            public void onItemClick(ExternalPlayerAdapter.ViewHolder viewHolder, int position) {
            }
        });
        if (AppHelper.isTvDevice(settingsActivity)) {
            recyclerExternalPlayer.setNumColumns(1);
        } else {
            recyclerExternalPlayer.setLayoutManager(new LinearLayoutManager(settingsActivity));
        }
        recyclerExternalPlayer.setAdapter(playerAdapter);
    }

    @SuppressLint("StaticFieldLeak")
    public class LoadSavedPlayersTask extends BackgroundTask<Void, Void> {
        public List<ExternalPlayerModel> players;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
            progressBar.requestFocus();
            noPlayerLayout.setVisibility(View.GONE);
            recyclerExternalPlayer.setVisibility(View.GONE);
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            progressBar.setVisibility(View.GONE);
            showSavedPlayers(players);
        }

        @Override
        public Void doInBackground(Void... voids) {
            players = AppDatabase.getInstance(settingsActivity).getExternalPlayers();
            return null;
        }
    }

    @SuppressLint("StaticFieldLeak")
    public final void savePlayer(final ExternalPlayerModel model) {
        new BackgroundTask<Void, Void>() {

            @Override
            public Void doInBackground(Void... voids) {
                AppDatabase.getInstance(settingsActivity).insertExternalPlayer(model);
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (finishOnClose) {
                    settingsActivity.finish();
                } else {
                    showExternalPlayerList();
                }
            }
        }.execute();
    }

    /**
     * Builds a two-item popup below the long-pressed row. Any open popup is dismissed first, so at
     * most one menu exists. The popup view is inflated with no parent because a PopupWindow
     * supplies its own. Its width comes from a dimension resource and its height wraps the items.
     * The focusable flag lets key and remote input reach the list.
     */
    public final void showPlayerMenu(View anchorView, final List<ExternalPlayerModel> players, final int index) {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        LayoutInflater inflater = (LayoutInflater) settingsActivity.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.layout_popup, null);
        RecyclerView recyclerView = popupView.findViewById(R.id.recycler_popup);

        recyclerView.setLayoutManager(new LinearLayoutManager(settingsActivity));
        int popupWidth = (int) settingsActivity.getResources().getDimension(R.dimen.popup_dialog_width);
        int popupHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

        popupWindow = new PopupWindow(popupView, popupWidth, popupHeight, true);

        final ArrayList<String> items = new ArrayList<>();

        items.add(settingsActivity.getString(R.string.external_player_remove));
        items.add(settingsActivity.getString(R.string.popup_close));

        PopupListAdapter adapter = new PopupListAdapter(settingsActivity, items, new PopupListAdapter.OnPopupItemClickListener() {
            @Override
            public void onItemClick(PopupListAdapter.PopupViewHolder holder, int position) {
                // Matches on the label text rather than position; choosing Close, like any other
                // item, just dismisses the popup.
                if (items.get(position).equals(settingsActivity.getString(R.string.external_player_remove))) {
                    removePlayerAt(players, index);
                }
                popupWindow.dismiss();
            }
        });
        recyclerView.setAdapter(adapter);

        // popupWindow was just assigned, so in practice this only guards against a null anchor.
        if (popupWindow != null && anchorView != null) {
            popupWindow.showAsDropDown(anchorView, 0, 0);
        }
    }

    @SuppressLint("StaticFieldLeak")
    public final void removePlayerAt(final List<ExternalPlayerModel> players, final int index) {
        new BackgroundTask<Void, Void>() {

            @Override
            public Void doInBackground(Void... voids) {
                // index refers to the same list the long-pressed adapter was built from, so it
                // selects the row the user pressed.
                ExternalPlayerModel model = players.get(index);
                AppDatabase.getInstance(settingsActivity)
                        .deleteExternalPlayer(players.get(index));
                if (MyApplication.getInstance().getPrefManager().getLiveTvPlayer()
                        .equalsIgnoreCase(model.getPlayer_package_name())) {
                    MyApplication.getInstance().getPrefManager().setLiveTvPlayer(RequestNames.DEFAULT_PLAYER);
                }
                if (MyApplication.getInstance().getPrefManager().getMoviePlayer()
                        .equalsIgnoreCase(model.getPlayer_package_name())) {
                    MyApplication.getInstance().getPrefManager().setMoviePlayer(RequestNames.DEFAULT_PLAYER);
                }
                if (MyApplication.getInstance().getPrefManager().getSeriesPlayer()
                        .equalsIgnoreCase(model.getPlayer_package_name())) {
                    MyApplication.getInstance().getPrefManager().setSeriesPlayer(RequestNames.DEFAULT_PLAYER);
                }
                if (MyApplication.getInstance().getPrefManager().getCatchUpPlayer().equalsIgnoreCase(model.getPlayer_package_name())) {
                    MyApplication.getInstance().getPrefManager().setCatchUpPlayer(RequestNames.DEFAULT_PLAYER);
                }
                if (MyApplication.getInstance().getPrefManager().getRecordingPlayer().equalsIgnoreCase(model.getPlayer_package_name())) {
                    MyApplication.getInstance().getPrefManager().setRecordingPlayer(RequestNames.DEFAULT_PLAYER);
                }
                if (MyApplication.getInstance().getPrefManager().getEpgPlayer().equalsIgnoreCase(model.getPlayer_package_name())) {
                    MyApplication.getInstance().getPrefManager().setEpgPlayer(RequestNames.DEFAULT_PLAYER);
                }
                if (MyApplication.getInstance().getPrefManager().getMultiScreenPlayer().equalsIgnoreCase(model.getPlayer_package_name())) {
                    MyApplication.getInstance().getPrefManager().setMultiScreenPlayer(RequestNames.DEFAULT_PLAYER);
                }
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // Reloads from the database instead of editing the in-memory list, so the screen
                // shows exactly what remains stored.
                showExternalPlayerList();
            }
        }.execute();
    }
}
