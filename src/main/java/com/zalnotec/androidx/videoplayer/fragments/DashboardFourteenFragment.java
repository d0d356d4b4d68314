/*
 * Builds dashboard layout 14: a header with logo, account, expiry, config-driven icons and ticker,
 * above a single row of ten menu entries. onCreate takes the connection from DashBoardActivity's
 * static field and the remote config from MyApplication, and onCreateView needs both. Three
 * background tasks fill in later data: the two posters, whether any radio channels exist, and the
 * stored expiry. The poster strings are written by one task and read by showPoster. Menu clicks
 * and the static openMenu turn each entry's constant into the screen to start, and header clicks
 * go through onClick.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.HorizontalGridView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.AnnouncementActivity;
import com.zalnotec.androidx.videoplayer.activities.CategoryListActivity;
import com.zalnotec.androidx.videoplayer.activities.DashBoardActivity;
import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity;
import com.zalnotec.androidx.videoplayer.activities.LiveTVActivity;
import com.zalnotec.androidx.videoplayer.activities.MultiScreenActivity;
import com.zalnotec.androidx.videoplayer.activities.RemainderListActivity;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.activities.UniversalSearchHistoryLiveActivity;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.MenuModel;
import com.zalnotec.androidx.videoplayer.models.ModelNotifications;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.models.SeriesModel;
import com.zalnotec.androidx.videoplayer.models.VodModel;
import com.zalnotec.androidx.videoplayer.models.XstreamUserInfoModel;
import com.zalnotec.androidx.videoplayer.models.mode_code.ModelServerinfo;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.zalnotec.androidx.videoplayer.views.MarqueeView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppHelper;
import unnamed.BackgroundTask;
import unnamed.ConfigChecker;
import unnamed.DialogCallbacks;
import unnamed.DialogHelper;
import unnamed.ItemAdapter;
import unnamed.RequestNames;
import unnamed.SessionState;

/**
 * Dashboard layout 14: the header of every layout above one row of menu entries. The focused
 * entry shows its poster across the screen (the newest movie's or series' poster for those
 * entries, the default picture for the others); a click opens the entry's screen.
 */
public class DashboardFourteenFragment extends Fragment implements View.OnClickListener {
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";

    /**
     * Set in onCreate by casting the host, so the host must be a DashBoardActivity or the cast
     * throws.
     */
    public DashBoardActivity activity;
    public ConnectionInfoModel connectionInfo;
    public RemoteConfigModel remoteConfig;
    public final List<MenuModel> itemList = new ArrayList<>();
    public ImageView posterView;
    public View posterContainer;
    public TextView expireDateText;
    /**
     * Null until loadPosters finishes, and stays null when there are no movies. showPoster then
     * falls back to the default picture. seriesPoster works the same way for series.
     */
    public String moviePoster;
    public String seriesPoster;

    /**
     * Both strings go into the arguments bundle; the fragment's state in onCreate comes from
     * DashBoardActivity and MyApplication instead.
     */
    public static DashboardFourteenFragment newInstance(String param1, String param2) {
        DashboardFourteenFragment fragment = new DashboardFourteenFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (DashBoardActivity) getActivity();
        // The static connection must be set before this fragment is created. loadPosters calls
        // getUid on it, and the header uses it too.
        connectionInfo = DashBoardActivity.connectionInfo;
        remoteConfig = MyApplication.getRemoteConfig();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fourteen_dashboard, container, false);
        posterView = view.findViewById(R.id.iv_backgroundmanager);
        // With MATRIX the view does no scaling of its own; the drawn size depends only on the
        // image matrix.
        posterView.setScaleType(ImageView.ScaleType.MATRIX);
        posterContainer = view.findViewById(R.id.fl_mainlayout);
        // INVISIBLE hides this view but keeps its space in the layout, unlike GONE.
        view.findViewById(R.id.llvod).setVisibility(View.INVISIBLE);
        bindHeader(view);
        // List order is display order, while the constant is what openMenu switches on. So
        // Favourites shows sixth but carries constant 9, and Settings shows last with constant 10.
        addItem(R.string.str_search, R.drawable.ic_search_svg, 1);
        addItem(R.string.str_dashboard_live_tv, R.drawable.new_ic_tv, 2);
        addItem(R.string.str_dashboard_epg, R.drawable.new_ic_epg, 3);
        addItem(R.string.str_dashboard_movie, R.drawable.new_ic_movies, 4);
        addItem(R.string.str_dashboard_series, R.drawable.new_ic_series, 5);
        addItem(R.string.str_dashboard_favourites, R.drawable.new_ic_favourites, 9);
        addItem(R.string.str_dashboard_recents, R.drawable.new_ic_history, 8);
        addItem(R.string.str_dashboard_catch_up, R.drawable.new_ic_catch_up, 11);
        addItem(R.string.str_dashboard_multi_screen, R.drawable.new_ic_multi_screen, 13);
        addItem(R.string.str_dashboard_settings, R.drawable.new_ic_settings, 10);
        HorizontalGridView menu = view.findViewById(R.id.recycler_connections);
        // On TV the leanback grid is set to one row; elsewhere a horizontal GridLayoutManager with
        // one span gives the same single row.
        if (AppHelper.isTvDevice(activity)) {
            menu.setNumRows(1);
        } else {
            menu.setLayoutManager(new GridLayoutManager(activity, 1, RecyclerView.HORIZONTAL, false));
        }
        menu.setAdapter(new ItemAdapter(activity, itemList, new ItemEventListener(this)));
        // This must run after itemList is filled, because its onPostExecute reads itemList.get(0).
        loadPosters();
        return view;
    }

    /**
     * getString needs the fragment attached, which holds during onCreateView.
     */
    private void addItem(int name, int icon, int constant) {
        MenuModel item = new MenuModel();
        item.setMenuName(getString(name));
        item.setMenuIcon(icon);
        item.setMenuConstant(constant);
        itemList.add(item);
    }

    public List<MenuModel> getItemList() {
        return itemList;
    }

    public ImageView getPosterView() {
        return posterView;
    }

    public View getPosterContainer() {
        return posterContainer;
    }

    /** Reads the newest movie's and series' posters, then shows the first entry's poster. */
    private void loadPosters() {
        // The uid is read on the calling thread and captured for the background work.
        long uid = connectionInfo.getUid();
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                List<VodModel> movies = AppDatabase.getInstance(activity).getMoviesSecondary(uid, "All");
                List<SeriesModel> series = AppDatabase.getInstance(activity).getSeriesSecondary(uid, "All");
                // Only element 0 of each list is used; an empty list leaves the poster null.
                moviePoster = movies.isEmpty() ? null : movies.get(0).getStream_icon();
                seriesPoster = series.isEmpty() ? null : series.get(0).getStream_icon();
                return null;
            }

            @Override
            public void onPostExecute(Void unused) {
                // Entry 0 is Search (constant 1), which matches neither 4 nor 5. So the first
                // picture shown is always the default drawable, whatever the posters are.
                showPoster(itemList.get(0));
            }
        }.execute();
    }

    /** Shows the entry's poster, the default picture when it has none; PosterLoadListener fits it. */
    private void showPoster(MenuModel item) {
        // Constant 4 takes moviePoster, 5 takes seriesPoster, and any other constant gets null.
        // The Object cast lets the ternary hold a drawable id (Integer) and a URL (String) for
        // load(Object).
        String url = item.getMenuConstant() == 4 ? moviePoster : item.getMenuConstant() == 5 ? seriesPoster : null;
        // The load can start from a callback after the activity is gone, and Glide refuses a
        // destroyed activity.
        if (!activity.isDestroyed()) {
            Glide.with(activity).load(TextUtils.isEmpty(url) ? (Object) R.drawable.testimgvod : url)
                    .listener(new PosterLoadListener(this)).into(posterView);
        }
    }

    /**
     * Only a focus gain changes the poster; losing focus keeps the current one.
     */
    public void onItemFocusChanged(ItemAdapter.ViewHolder holder, int position, boolean isFocused) {
        if (isFocused) {
            showPoster(itemList.get(position));
        }
    }

    /** Opens the screen of the entry at the position. */
    public void selectItem(List<MenuModel> items, int position) {
        // The position indexes the list passed in, not itemList.
        openMenu(activity, items.get(position).getMenuConstant());
    }

    /** Opens the screen of a menu constant for the home screen's connection; the l19 home's pages open theirs here too. */
    public static void openMenu(Activity activity, int constant) {
        // The connection is always DashBoardActivity's static one, whichever activity is passed.
        ConnectionInfoModel connectionInfo = DashBoardActivity.connectionInfo;
        RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();
        // Only constants 1 to 5, 8 to 11 and 13 open a screen; any other constant does nothing.
        switch (constant) {
            case 1:
                openUniversal(activity, "universal_search");
                break;
            case 2:
                UtilMethods.openStreams(activity, connectionInfo, "live");
                break;
            case 3:
                openCategoryList(activity, "epg");
                break;
            case 4:
                UtilMethods.openStreams(activity, connectionInfo, "movie");
                break;
            case 5:
                UtilMethods.openStreams(activity, connectionInfo, "series");
                break;
            case 8:
                openUniversal(activity, "universal_history");
                break;
            case 9:
                openUniversal(activity, "universal_favourite");
                break;
            case 10:
                UtilMethods.openSettings(remoteConfig, activity, connectionInfo);
                break;
            case 11:
                // Catch-up opens only when the remote config allows it; otherwise a long toast
                // shows.
                if (UtilMethods.isCatchUpEnabled(remoteConfig)) {
                    openCategoryList(activity, "catch_up");
                } else {
                    Toast.makeText(activity, R.string.no_permission, Toast.LENGTH_LONG).show();
                }
                break;
            case 13:
                activity.startActivity(new Intent(activity, MultiScreenActivity.class).putExtra("connectionInfoModel", connectionInfo));
                break;
            default:
                break;
        }
    }

    /**
     * The media_type string tells UniversalSearchHistoryLiveActivity which list to show: search,
     * history or favourites.
     */
    private static void openUniversal(Activity activity, String mediaType) {
        activity.startActivity(new Intent(activity, UniversalSearchHistoryLiveActivity.class)
                .putExtra("connectionInfoModel", DashBoardActivity.connectionInfo).putExtra("media_type", mediaType));
    }

    private static void openCategoryList(Activity activity, String mediaType) {
        activity.startActivity(new Intent(activity, CategoryListActivity.class)
                .putExtra("connectionInfoModel", DashBoardActivity.connectionInfo).putExtra("media_type", mediaType));
    }

    /**
     * Opens the settings activity at one request, sent as req_name with its req_tag.
     */
    private void openSetting(String name, int tag) {
        startActivity(new Intent(activity, SettingsFragmentActivity.class).putExtra("connectionInfoModel", connectionInfo)
                .putExtra("req_name", name).putExtra("req_tag", tag));
    }

    /** Logo, account, expiry, the icons the config turns on and the announcement ticker. */
    private void bindHeader(View view) {
        AppHelper.loadImage(activity, "app_logo", view.findViewById(R.id.app_logo), R.drawable.logo_wide);
        AppHelper.setAccountName(view.findViewById(R.id.tv_account_name), connectionInfo);
        expireDateText = view.findViewById(R.id.tv_expire_date);
        // Every header icon, hidden ones included, gets this fragment as its click listener;
        // visibility is set afterwards.
        int[] icons = {R.id.ivNotification, R.id.iv_reminder_list, R.id.iv_radio, R.id.iv_search, R.id.iv_app_list,
                R.id.iv_lock_app_list, R.id.iv_refresh, R.id.iv_setting, R.id.iv_wifi, R.id.iv_switch_account, R.id.iv_logout};
        for (int icon : icons) {
            view.findViewById(icon).setOnClickListener(this);
        }
        view.findViewById(R.id.ivNotification).setVisibility(AppHelper.isTvDevice(activity) ? View.GONE : View.VISIBLE);
        // With no config, logout shows and switch-account hides. With a config, logout shows only
        // in Xstream mode when switching accounts is off. In every case exactly one of the two
        // icons is visible.
        boolean logout = true;
        if (remoteConfig != null) {
            view.findViewById(R.id.iv_reminder_list).setVisibility(remoteConfig.getRemind_me() ? View.VISIBLE : View.GONE);
            view.findViewById(R.id.iv_wifi).setVisibility(remoteConfig.isShowWIFI() ? View.VISIBLE : View.GONE);
            view.findViewById(R.id.iv_setting).setVisibility(remoteConfig.isShowSettings() ? View.VISIBLE : View.GONE);
            view.findViewById(R.id.iv_app_list).setVisibility(remoteConfig.isShowAppList() ? View.VISIBLE : View.GONE);
            view.findViewById(R.id.iv_lock_app_list).setVisibility(remoteConfig.isPrivate_menu() ? View.VISIBLE : View.GONE);
            logout = UtilMethods.isXstreamMode(remoteConfig) && !ConfigChecker.isSwitchAccountEnabled(remoteConfig, connectionInfo);
        }
        view.findViewById(R.id.iv_logout).setVisibility(logout ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.iv_switch_account).setVisibility(logout ? View.GONE : View.VISIBLE);
        bindExpiry();
        // Gson gives null for a null or empty JSON string, and then the ticker stays hidden.
        ModelNotifications notifications = new Gson().fromJson(MyApplication.getInstance().getPrefManager().getNotificationsJson(), ModelNotifications.class);
        if (notifications != null && remoteConfig != null && remoteConfig.getDashbord_ticker()) {
            view.findViewById(R.id.rl_tickerinfo).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.txt_tickertitle)).setText(notifications.getTitle());
            MarqueeView ticker = view.findViewById(R.id.txttickertext);
            ticker.setText(notifications.getMsg());
            ticker.startScroll();
        }
        // The radio icon is only ever made visible here, once at least one radio channel is
        // stored; it is never hidden.
        new BackgroundTask<Void, Boolean>() {
            @Override
            public Boolean doInBackground(Void... voids) {
                return !AppDatabase.getInstance(activity).getRadioChannels().isEmpty();
            }

            @Override
            public void onPostExecute(Boolean hasRadio) {
                if (hasRadio) {
                    view.findViewById(R.id.iv_radio).setVisibility(View.VISIBLE);
                }
            }
        }.execute();
    }

    /** The expiry of a code login from its login data, of a playlist from its stored user info. */
    private void bindExpiry() {
        // A code login's expiry is a number of seconds kept in its login JSON; times 1000 it
        // becomes milliseconds, so "1000" turns into 1000000. Any failure, such as bad JSON,
        // missing user info or a non-number, shows "N/A".
        if (FetchDataActivity.isCodeLogin(connectionInfo)) {
            try {
                ModelServerinfo serverInfo = new Gson().fromJson(connectionInfo.getCodelogindata(), ModelServerinfo.class);
                expireDateText.setText(UtilMethods.formatDate(Long.parseLong(serverInfo.getUserInfo().getExpDate()) * 1000, "dd MMM yyyy"));
            } catch (Exception e) {
                expireDateText.setText("N/A");
            }
            // The return keeps code logins from also reading stored user info.
            return;
        }
        new BackgroundTask<Void, XstreamUserInfoModel>() {
            @Override
            public XstreamUserInfoModel doInBackground(Void... voids) {
                return AppDatabase.getInstance(activity).getXstreamUserInfo(connectionInfo.getUid());
            }

            @Override
            public void onPostExecute(XstreamUserInfoModel userInfo) {
                try {
                    // No stored row, or an empty expiry, shows the unlimited text. Only a
                    // non-numeric expiry is caught here and shown as "N/A".
                    expireDateText.setText(userInfo == null || TextUtils.isEmpty(userInfo.getExpiry_date()) ? getString(R.string.str_unlimited)
                            : UtilMethods.formatDate(Long.parseLong(userInfo.getExpiry_date()) * 1000, "dd MMM yyyy"));
                } catch (NumberFormatException e) {
                    expireDateText.setText("N/A");
                }
            }
        }.execute();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_search) {
            openUniversal(activity, "universal_search");
        } else if (id == R.id.ivNotification) {
            startActivity(new Intent(activity, AnnouncementActivity.class).putExtra("connectionInfoModel", connectionInfo));
        } else if (id == R.id.iv_reminder_list) {
            startActivity(new Intent(activity, RemainderListActivity.class).putExtra("connectionInfoModel", connectionInfo)
                    .putExtra("media_type", "catch_up"));
        } else if (id == R.id.iv_radio) {
            startActivity(new Intent(activity, LiveTVActivity.class).putExtra("connectionInfoModel", connectionInfo)
                    .putExtra("media_type", "radio_streams"));
        } else if (id == R.id.iv_app_list) {
            openSetting(RequestNames.APP_LIST, 22);
        } else if (id == R.id.iv_lock_app_list) {
            openSetting(RequestNames.LOCK_APP_LIST, 23);
        } else if (id == R.id.iv_refresh) {
            openSetting(RequestNames.REFRESH, 17);
        } else if (id == R.id.iv_wifi) {
            startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
        } else if (id == R.id.iv_switch_account) {
            // The session flag is cleared before the account switch starts.
            SessionState.isLoggedIn = false;
            AppHelper.switchAccount(activity, connectionInfo, remoteConfig);
        } else if (id == R.id.iv_logout || id == R.id.iv_setting) {
            // Logout and system settings share one confirm dialog and differ only in the message
            // and the confirm action. logout is effectively final, so the listener can read it.
            boolean logout = id == R.id.iv_logout;
            DialogHelper.showConfirmDialog(activity, getString(logout ? R.string.str_logout_warning : R.string.str_system_setting_warning),
                    new DialogCallbacks.ConfirmDialogListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                            dialog.dismiss();
                            if (logout) {
                                SessionState.isLoggedIn = false;
                                AppHelper.logout(activity, connectionInfo, remoteConfig);
                            } else if (UtilMethods.isPackageInstalled(activity, "com.android.tv.settings")) {
                                startActivity(new Intent().setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        .setComponent(new ComponentName("com.android.tv.settings", "com.android.tv.settings.MainSettings")));
                            } else {
                                startActivity(new Intent(Settings.ACTION_SETTINGS));
                            }
                        }

                        @Override
                        public void onCancel(Dialog dialog) {
                            dialog.dismiss();
                        }
                    });
        }
    }
}
