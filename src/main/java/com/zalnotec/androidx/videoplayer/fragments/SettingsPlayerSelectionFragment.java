/*
 * Lets the user choose which player each content type uses: live TV, movies, series, EPG, prime
 * video, cloud time shift, catch-up and 24/7. Each row's text shows the display name of the player
 * stored in the app's preference manager. Tapping a row loads external players from the database
 * on a background task, then shows a popup listing the default player, two fixed options, each
 * external package name and a close entry. Picking an entry saves it for that row and updates its
 * text. Reset writes the default back to all eight. The hosting activity, cached in onCreate,
 * supplies connection and remote config data used by the later view-setup steps.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.ExternalPlayerModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.util.ArrayList;
import java.util.List;

import unnamed.BackgroundTask;
import unnamed.PopupListAdapter;
import unnamed.RequestNames;

/**
 * Acts as the click listener for every row and for both buttons, so all those clicks meet in one
 * onClick dispatch.
 */
public class SettingsPlayerSelectionFragment extends Fragment implements View.OnClickListener {

    public static final String FRAGMENT_TAG = "SettingsPlayerSelection";

    /**
     * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them back.
     */
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    /**
     * Assigned in onCreate by casting the host, so the fragment can only live in a
     * SettingsFragmentActivity; its binding, connectionInfoModel and remoteConfig fields are read
     * directly.
     */
    public SettingsFragmentActivity settingsActivity;

    public TextView liveTvText, movieText, epgText, backButton,
            resetButton, cloudTimeShiftText, catchUpText, primeVideoText, seriesText, tv247Text;
    public LinearLayout tv247Layout, catchUpLayout, cloudTimeShiftLayout, primeVideoLayout;
    public String mParam1;
    public String mParam2;

    /**
     * Holds the most recent popup so the next showPlayerPopup call can dismiss it first, keeping
     * at most one open from this fragment.
     */
    public PopupWindow popupWindow;
    /**
     * Copied from the hosting activity in updatePlayerLabels and later sent along when the cloud
     * time shift screen is opened.
     */
    public ConnectionInfoModel connectionInfo;

    /**
     * Packs both strings into the arguments bundle so they survive fragment recreation; onCreate
     * restores them into mParam1 and mParam2.
     */
    public static SettingsPlayerSelectionFragment newInstance(String param1, String param2) {
        SettingsPlayerSelectionFragment fragment = new SettingsPlayerSelectionFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Needs settingsActivity already set, which holds because onCreate runs before onCreateView
     * calls this.
     */
    private void bindViews(View view) {
        liveTvText = view.findViewById(R.id.ps_tv_live_tv);
        movieText = view.findViewById(R.id.ps_tv_movie);
        seriesText = view.findViewById(R.id.ps_tv_series);
        epgText = view.findViewById(R.id.ps_tv_epg);
        primeVideoText = view.findViewById(R.id.ps_tv_prime_video);
        resetButton = view.findViewById(R.id.tv_btn_reset);
        backButton = view.findViewById(R.id.tv_btn_back);
        cloudTimeShiftText = view.findViewById(R.id.ps_tv_cloudtimeshift);
        catchUpText = view.findViewById(R.id.ps_tv_catchup);
        tv247Text = view.findViewById(R.id.ps_tv__247);

        //layouts
        cloudTimeShiftLayout = view.findViewById(R.id.ll_tv_cloudtimeshift);
        primeVideoLayout = view.findViewById(R.id.ll_tv_prime_video);
        tv247Layout = view.findViewById(R.id.ll_tv_247);
        catchUpLayout = view.findViewById(R.id.ll_tv_catchup);


        liveTvText.setOnClickListener(this);
        movieText.setOnClickListener(this);
        seriesText.setOnClickListener(this);
        epgText.setOnClickListener(this);
        primeVideoText.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        cloudTimeShiftText.setOnClickListener(this);
        catchUpText.setOnClickListener(this);
        tv247Text.setOnClickListener(this);

        // This listener sits on a layout from the activity's own binding, not this fragment's
        // view. It reopens SettingsFragmentActivity with request tag 5 and the player selection
        // request name. connectionInfo is read at click time, by which point updatePlayerLabels
        // has filled it.
        settingsActivity.binding.cloudTimeShiftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(settingsActivity, SettingsFragmentActivity.class);
                intent.putExtra("req_tag", 5);
                intent.putExtra("req_name", RequestNames.PLAYER_SELECTION_REQUEST);
                intent.putExtra("isFromPlayerSelection", true);
                intent.putExtra("connectionInfoModel", connectionInfo);
                startActivity(intent);

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A host of any other type makes this cast throw a ClassCastException.
        settingsActivity = (SettingsFragmentActivity) getActivity();


        // Arguments are absent when the fragment is built without newInstance, and both params
        // then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_player_selection, container, false);

        // Must come first, because updatePlayerLabels and the visibility checks write to the
        // fields bound here.
        bindViews(view);

        updatePlayerLabels();

        updateCloudTimeShiftVisibility();

        // Visibility of the catch-up row is set either way from the app-wide remote config, so the
        // layout's default never decides it.
        if (UtilMethods.isCatchUpEnabled(MyApplication.getRemoteConfig())) {
            catchUpLayout.setVisibility(View.VISIBLE);
        } else {
            catchUpLayout.setVisibility(View.GONE);
        }

        return view;

    }

    /**
     * Converts each stored player value to a label with UtilMethods.getDisplayName. It also
     * refreshes connectionInfo from the activity, which the 24/7 check right after it uses.
     */
    private void updatePlayerLabels() {
        connectionInfo = settingsActivity.connectionInfoModel;
        liveTvText.setText(UtilMethods.getDisplayName(settingsActivity, MyApplication.getInstance().getPrefManager().getLiveTvPlayer()));
        movieText.setText(UtilMethods.getDisplayName(settingsActivity, MyApplication.getInstance().getPrefManager().getMoviePlayer()));
        seriesText.setText(UtilMethods.getDisplayName(settingsActivity, MyApplication.getInstance().getPrefManager().getSeriesPlayer()));
        epgText.setText(UtilMethods.getDisplayName(settingsActivity, MyApplication.getInstance().getPrefManager().getEpgPlayer()));
        primeVideoText.setText(UtilMethods.getDisplayName(settingsActivity, MyApplication.getInstance().getPrefManager().getPrimeVideoPlayer()));
        cloudTimeShiftText.setText(UtilMethods.getDisplayName(settingsActivity, MyApplication.getInstance().getPrefManager().getCloudTimeShiftPlayer()));
        catchUpText.setText(UtilMethods.getDisplayName(settingsActivity, MyApplication.getInstance().getPrefManager().getCatchUpPlayer()));
        tv247Text.setText(UtilMethods.getDisplayName(settingsActivity, MyApplication.getInstance().getPrefManager().get247Player()));
        if (FetchDataActivity.supports247(connectionInfo)) {
            tv247Layout.setVisibility(View.VISIBLE);
        } else {
            tv247Layout.setVisibility(View.GONE);
        }
    }

    /**
     * Writes the default into all eight stored player values. The use-selected flags set in
     * showPlayerPopup are left unchanged. Texts get the raw constant rather than a getDisplayName
     * result.
     */
    public final void resetPreferences() {
        MyApplication.getInstance().getPrefManager().setLiveTvPlayer(RequestNames.DEFAULT_PLAYER);
        MyApplication.getInstance().getPrefManager().setMoviePlayer(RequestNames.DEFAULT_PLAYER);
        MyApplication.getInstance().getPrefManager().setSeriesPlayer(RequestNames.DEFAULT_PLAYER);
        MyApplication.getInstance().getPrefManager().setEpgPlayer(RequestNames.DEFAULT_PLAYER);
        MyApplication.getInstance().getPrefManager().setPrimeVideoPlayer(RequestNames.DEFAULT_PLAYER);
        MyApplication.getInstance().getPrefManager().setCatchUpPlayer(RequestNames.DEFAULT_PLAYER);
        MyApplication.getInstance().getPrefManager().setCloudTimeShiftPlayer(RequestNames.DEFAULT_PLAYER);
        MyApplication.getInstance().getPrefManager().set247Player(RequestNames.DEFAULT_PLAYER);

        // Update UI texts
        liveTvText.setText(RequestNames.DEFAULT_PLAYER);
        movieText.setText(RequestNames.DEFAULT_PLAYER);
        seriesText.setText(RequestNames.DEFAULT_PLAYER);
        epgText.setText(RequestNames.DEFAULT_PLAYER);
        primeVideoText.setText(RequestNames.DEFAULT_PLAYER);
        catchUpText.setText(RequestNames.DEFAULT_PLAYER);
        cloudTimeShiftText.setText(RequestNames.DEFAULT_PLAYER);
        tv247Text.setText(RequestNames.DEFAULT_PLAYER);
    }

    /**
     * Only the back button, the reset button and the eight row texts reach this method, matched by
     * view id.
     */
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tv_btn_back) {
            settingsActivity.finish();
        } else if (viewId == R.id.tv_btn_reset) {
            resetPreferences();
        } else if (viewId == R.id.ps_tv_live_tv || viewId == R.id.ps_tv_movie || viewId == R.id.ps_tv_series ||
                viewId == R.id.ps_tv_epg || viewId == R.id.ps_tv_prime_video || viewId == R.id.ps_tv_cloudtimeshift || viewId == R.id.ps_tv_catchup || viewId == R.id.ps_tv__247) {
            // The clicked view is passed on so the popup knows which stored value to change and
            // which text to update.
            loadExternalPlayers(view);
        }

    }

    /**
     * The anonymous task keeps a reference to this fragment until it finishes, which is what the
     * lint suppression covers.
     */
    @SuppressLint("StaticFieldLeak")
    public final void loadExternalPlayers(final View anchorView) {
        new BackgroundTask<Void, Void>() {
            // Written on the worker thread in doInBackground and read in onPostExecute, so the
            // list moves from the query to the popup through this field.
            public List<ExternalPlayerModel> externalPlayers;

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                showPlayerPopup(anchorView, externalPlayers);
            }

            @Override
            public Void doInBackground(Void... voids) {
                // The database query runs off the main thread; the popup is built only after it
                // returns, in onPostExecute.
                externalPlayers = AppDatabase.getInstance(settingsActivity).getExternalPlayers();
                return null;
            }
        }.execute();
    }

    /**
     * A null list still gives a popup with just the three fixed entries and close.
     */
    public final void showPlayerPopup(final View anchorView, final List<ExternalPlayerModel> mExternalList) {
        // Closes a popup still open from an earlier tap before replacing the field with a new one.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }

        LayoutInflater inflater = (LayoutInflater)
                settingsActivity.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.layout_popup, null);

        RecyclerView recyclerView = popupView.findViewById(R.id.recycler_popup);
        recyclerView.setLayoutManager(new LinearLayoutManager(settingsActivity));

        // Width comes from a dimension resource and height wraps content for now; it is capped
        // below once placement is measured. Passing true makes the window focusable.
        popupWindow = new PopupWindow(popupView,
                (int) settingsActivity.getResources().getDimension(R.dimen.popup_dialog_width),
                ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // Creating a popup list
        final ArrayList<String> items = new ArrayList<>();

        // Entry order is fixed. With two external players the list has six items: default, two
        // fixed options, both package names, then close at position 5.
        items.add(RequestNames.DEFAULT_PLAYER);
        items.add(RequestNames.OPTION_TWO);
        items.add(RequestNames.OPTION_THREE);


        if (mExternalList != null) {
            for (int i = 0; i < mExternalList.size(); i++) {
                // Stores raw package names; only the row text goes through getDisplayName.
                items.add(mExternalList.get(i).getPlayer_package_name());
            }
        }

        // Close popup
        items.add(settingsActivity.getString(R.string.popup_close));

        PopupListAdapter adapter = new PopupListAdapter(settingsActivity, items, new PopupListAdapter.OnPopupItemClickListener() {
            @Override
            public void onItemClick(PopupListAdapter.PopupViewHolder holder, int position) {
                // Adapter positions match items one to one, because the adapter gets this same
                // list.
                final String item = items.get(position);
                if (anchorView instanceof TextView) {
                    // Close is recognised by comparing with the localized string, so choosing it
                    // saves nothing and leaves the text as it was.
                    if (!item.equals(settingsActivity.getString(R.string.popup_close))) {
                        // Rows are matched by object identity with the bound fields. Live TV and
                        // EPG both set the same use-selected flag. Prime video, cloud time shift
                        // and 24/7 set no flag.
                        if (anchorView == liveTvText) {
                            MyApplication.getInstance().getPrefManager().setLiveTvPlayer(item);
                            MyApplication.getInstance().getPrefManager().setUseSelectedPlayer(true);

                        } else if (anchorView == movieText) {
                            MyApplication.getInstance().getPrefManager().setMoviePlayer(item);
                            MyApplication.getInstance().getPrefManager().setMovieUseSelectedPlayer(true);

                        } else if (anchorView == seriesText) {
                            MyApplication.getInstance().getPrefManager().setSeriesPlayer(item);
                            MyApplication.getInstance().getPrefManager().setSeriesUseSelectedPlayer(true);

                        } else if (anchorView == epgText) {
                            MyApplication.getInstance().getPrefManager().setEpgPlayer(item);
                            MyApplication.getInstance().getPrefManager().setUseSelectedPlayer(true);

                        } else if (anchorView == primeVideoText) {
                            MyApplication.getInstance().getPrefManager().setPrimeVideoPlayer(item);

                        } else if (anchorView == cloudTimeShiftText) {
                            MyApplication.getInstance().getPrefManager().setCloudTimeShiftPlayer(item);

                        } else if (anchorView == catchUpText) {
                            MyApplication.getInstance().getPrefManager().setCatchUpPlayer(item);
                            MyApplication.getInstance().getPrefManager().setCatchUpUseSelectedPlayer(true);

                        } else if (anchorView == tv247Text) {
                            MyApplication.getInstance().getPrefManager().set247Player(item);
                        }
                    }

                    // Update text view
                    if (!item.equals(settingsActivity.getString(R.string.popup_close))) {
                        ((TextView) anchorView).setText(UtilMethods.getDisplayName(settingsActivity, item));
                    }
                }
                // Runs for every choice, close included, so any tap closes the popup.
                popupWindow.dismiss();
            }
        });

        recyclerView.setAdapter(adapter);

        // popupWindow was just assigned, so only a null anchorView stops the popup from showing.
        if (popupWindow != null && anchorView != null) {
            // Get the anchor view's position on the screen
            int[] location = new int[2];
            anchorView.getLocationOnScreen(location);

            // Calculate the available space below the anchor view (this could be negative)
            int screenHeight = settingsActivity.getResources().getDisplayMetrics().heightPixels;
            // Example: screen height 1920, anchor top at 1500 and height 100 leave 320 pixels
            // below and 1500 above. A popup measuring 600 fits in neither space below but has more
            // room above, so the above branch runs.
            int availableHeight = screenHeight - (location[1] + anchorView.getHeight());
            int availableSpaceAbove =  location[1];
            // Measure the popup view to get its height
            popupView.measure(View.MeasureSpec.makeMeasureSpec(popupWindow.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(screenHeight, View.MeasureSpec.AT_MOST));
            int popupHeight = popupView.getMeasuredHeight();

            // Goes above only when the popup overflows below and there is more room above;
            // otherwise it stays below, even if it must shrink.
            if (popupHeight > availableHeight && availableSpaceAbove > availableHeight) {
                // Does not fit below and there is more room above: show above, capped to the space above
                int maxHeight = Math.min(popupHeight, availableSpaceAbove);
                popupWindow.setHeight(maxHeight);
                // With the example numbers the height stays 600 and the offset is -(100 + 600) =
                // -700. That lifts the popup from the anchor's bottom edge so its bottom meets the
                // anchor's top.
                popupWindow.showAsDropDown(anchorView, 0, -(anchorView.getHeight() + maxHeight));
            } else {
                // Fits below, or there is more room below: show below, capped to the space below
                int maxHeight = Math.min(popupHeight, availableHeight);
                // A cap smaller than the measured height leaves the list to scroll inside the
                // shortened window.
                popupWindow.setHeight(maxHeight);
                popupWindow.showAsDropDown(anchorView, 0, 0);
            }
        }

    }

    /**
     * Only hides the row, when a remote config exists and says cloud time shift is off. A null
     * config leaves the layout's own visibility in place.
     */
    public final void updateCloudTimeShiftVisibility() {
        RemoteConfigModel remoteConfig = settingsActivity.remoteConfig;
        if (remoteConfig != null) {
            if (!remoteConfig.isCloudTimeShift()) {
                cloudTimeShiftLayout.setVisibility(View.GONE);
            }
        }
    }

}
