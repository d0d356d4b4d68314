/*
 * Shows one connection's live categories and, once one is picked, that category's channels. Both
 * lists are read from AppDatabase on a background thread and handed to ChannelListRunnable on the
 * UI thread. categoryType and groupName record which list shows, so a recreated view reopens it.
 * categoryPosition records the last category picked, so goBack reselects it. Static accessors
 * expose the binding, adapter, lists and positions to code outside the class. With catchUpOnly
 * set, only channels whose tv_archive is 1 count, and picks go to the listener.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.activities.CategoryListActivity;
import com.zalnotec.androidx.videoplayer.activities.LiveTVActivity;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
import com.zalnotec.androidx.videoplayer.views.LiveVerticalGridView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.ChannelAdapter;
import unnamed.DialogCallbacks;
import unnamed.FragmentLiveCategoryBinding;

/**
 * A grid of the connection's live categories, and on request one category's channels with the
 * programme on now (ChannelListRunnable fills it). A picked category or channel goes to the
 * listener: CategoryListActivity (EPG and catch-up lists) then shows the category's channels here,
 * multi-screen opens its own channel list. With catchUpOnly only channels with an archive count.
 */
public class LiveCategoryFragment extends Fragment {

    /**
     * Bundle keys written by newInstance and read back in onCreateView.
     */
    private static final String ARG_CONNECTION = "connectionInfoModel";
    private static final String ARG_SCREEN_TYPE = "screen_type";
    private static final String ARG_CATCH_UP_ONLY = "catch_up_only";

    /** The whole fragment; while it shows, the host keeps the remote's keys inside it. */
    public View overlayView;
    /**
     * load makes this visible while a query runs and hides it when the result arrives.
     */
    public View loadingView;

    /**
     * This is null after onDestroyView, and load's UI callback checks it so that a result arriving
     * late is dropped.
     */
    private FragmentLiveCategoryBinding binding;
    private ConnectionInfoModel connectionInfoModel;
    private String screenType;
    private boolean catchUpOnly;
    /**
     * This isn't stored in the arguments, so a fragment recreated without newInstance can only get
     * it from its host activity in onCreateView.
     */
    private DialogCallbacks.ChannelSelectionListener listener;
    /**
     * Every load clears this, and it stays null until setChannelAdapter gives the new grid its
     * adapter.
     */
    private ChannelAdapter channelAdapter;
    /** "categories", or "channels" of the category groupName. */
    private String categoryType = "categories";
    private String groupName;
    private List seasonList;
    private List channelList;
    /**
     * currentPosition is the row to select in the list being shown, and -1 means none.
     * categoryPosition is the category row picked last, and focusedPosition is set from outside.
     */
    private int currentPosition = -1;
    private int categoryPosition = -1;
    private int focusedPosition = -1;
    private View clickedView;

    /**
     * The connection, screen type and catch-up flag go into the arguments, while the listener is
     * set on the field directly.
     */
    public static LiveCategoryFragment newInstance(ConnectionInfoModel connectionInfoModel, String screenType,
                                                   DialogCallbacks.ChannelSelectionListener listener, boolean catchUpOnly) {
        LiveCategoryFragment fragment = new LiveCategoryFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable(ARG_CONNECTION, connectionInfoModel);
        arguments.putString(ARG_SCREEN_TYPE, screenType);
        arguments.putBoolean(ARG_CATCH_UP_ONLY, catchUpOnly);
        fragment.setArguments(arguments);
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireArguments throws if the fragment has no arguments bundle.
        connectionInfoModel = requireArguments().getParcelable(ARG_CONNECTION);
        screenType = requireArguments().getString(ARG_SCREEN_TYPE);
        catchUpOnly = requireArguments().getBoolean(ARG_CATCH_UP_ONLY);
        if (listener == null && getActivity() instanceof DialogCallbacks.ChannelSelectionListener) {
            listener = (DialogCallbacks.ChannelSelectionListener) getActivity();
        }
        binding = FragmentLiveCategoryBinding.inflate(inflater, container);
        overlayView = binding.getRoot();
        loadingView = binding.progressLiveCategory;
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // categoryType and groupName outlive the view, so a recreated view reopens the list that
        // showed before.
        if (categoryType.equals("channels")) {
            showChannels(groupName);
        } else {
            showCategories();
        }
    }

    /** Lists the categories, the one opened last selected. */
    public void showCategories() {
        categoryType = "categories";
        // This restores the category picked last as the row to select. Before any pick it is -1.
        currentPosition = categoryPosition;
        // catch_up and epg get their own titles, and any other screen type gets an empty title.
        binding.textLiveCategoryTitle.setText("catch_up".equals(screenType) ? getString(R.string.live_category_catch_up)
                : "epg".equals(screenType) ? getString(R.string.live_category_epg) : "");
        binding.textLiveCategoryEmpty.setText(R.string.live_no_categories);
        // With catchUpOnly the list comes from catchUpCategories. Otherwise it is the database's
        // live getChannels result with the flag true.
        load(database -> catchUpOnly ? catchUpCategories(database) : database.getChannels(connectionInfoModel.getUid(), true, "live"));
    }

    /** Lists the channels of the category, the host's current channel selected. */
    public void showChannels(String categoryName) {
        categoryType = "channels";
        // This is kept so onViewCreated can reopen this category.
        groupName = categoryName;
        binding.textLiveCategoryTitle.setText(categoryName);
        binding.textLiveCategoryEmpty.setText(R.string.live_no_channels);
        load(database -> {
            List<LiveChannelWithEpgModel> channels = new ArrayList<>();
            for (LiveChannelWithEpgModel channel : database.getChannelsByCategory(connectionInfoModel.getUid(), categoryName)) {
                // With catchUpOnly, a channel stays only when tv_archive is exactly 1. A value of
                // 0 drops it.
                if (!catchUpOnly || channel.getLiveTVModel().getTv_archive() == 1) {
                    channels.add(channel);
                }
            }
            // This is set on the background thread before the list is posted to the UI thread. It
            // is -1 when the host's current channel isn't in this category.
            currentPosition = findSelectedIndex(this, channels);
            return channels;
        });
    }

    /** Back from a category's channels to the categories; false when the categories show. */
    public boolean goBack() {
        // Only the channels list has a list above it to go back to.
        if (!categoryType.equals("channels")) {
            return false;
        }
        showCategories();
        return true;
    }

    /** Reads a list in the background, then has ChannelListRunnable show it in a new grid. */
    private void load(Query query) {
        // The old adapter belongs to the old list, so it is dropped until the new grid sets one.
        channelAdapter = null;
        loadingView.setVisibility(View.VISIBLE);
        // The activity and database are taken on the UI thread before the background work starts.
        // requireActivity throws if the fragment is no longer attached.
        FragmentActivity activity = requireActivity();
        AppDatabase database = AppDatabase.getInstance(activity);
        database.runInBackground(() -> {
            List list = query.run(database);
            activity.runOnUiThread(() -> {
                // When the view was destroyed while the query ran, the result is dropped.
                if (binding != null) {
                    loadingView.setVisibility(View.GONE);
                    // This is already on the UI thread, so the runnable is called directly.
                    new ChannelListRunnable(this, list).run();
                }
            });
        });
    }

    /** One channel with an archive of each category that has one. */
    private List<LiveChannelModel> catchUpCategories(AppDatabase database) {
        // A LinkedHashMap keeps categories in the order their first archived channel arrives, and
        // the key check keeps only that first channel. For example, archived A1, B1, A2 gives A1,
        // B1.
        Map<String, LiveChannelModel> categories = new LinkedHashMap<>();
        for (LiveChannelModel channel : database.getChannels(connectionInfoModel.getUid(), false, "live")) {
            if (channel.getTv_archive() == 1 && !categories.containsKey(channel.getCategory_name())) {
                categories.put(channel.getCategory_name(), channel);
            }
        }
        return new ArrayList<>(categories.values());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding lets a pending load see that the view is gone.
        binding = null;
    }

    /**
     * This is a database read that load runs on the background thread. Its raw List holds either
     * categories or channels.
     */
    private interface Query {
        List run(AppDatabase database);
    }

    /**
     * Static accessors give code outside the class access to the fragment's private state.
     */
    public static FragmentLiveCategoryBinding getBinding(LiveCategoryFragment fragment) {
        return fragment.binding;
    }

    public static String getCategoryType(LiveCategoryFragment fragment) {
        return fragment.categoryType;
    }

    public static String getScreenType(LiveCategoryFragment fragment) {
        return fragment.screenType;
    }

    public static String getMediaType(LiveCategoryFragment fragment) {
        // This is catch_up when catchUpOnly is set, and live otherwise.
        return fragment.catchUpOnly ? "catch_up" : "live";
    }

    /** The connection whose categories show; an M3U playlist's is of type "playlist". */
    public static ConnectionInfoModel getSelectedCategory(LiveCategoryFragment fragment) {
        return fragment.connectionInfoModel;
    }

    public static FragmentActivity getHostActivity(LiveCategoryFragment fragment) {
        return fragment.getActivity();
    }

    public static LiveVerticalGridView getChannelGrid(LiveCategoryFragment fragment) {
        // These accessors read binding, so they are valid only between onCreateView and
        // onDestroyView.
        return fragment.binding.gridLiveCategory;
    }

    public static TextView getEmptyView(LiveCategoryFragment fragment) {
        return fragment.binding.textLiveCategoryEmpty;
    }

    public static ChannelAdapter getChannelAdapter(LiveCategoryFragment fragment) {
        // This is null between a load and the next setChannelAdapter.
        return fragment.channelAdapter;
    }

    public static void setChannelAdapter(LiveCategoryFragment fragment, ChannelAdapter adapter) {
        fragment.channelAdapter = adapter;
    }

    public static int getCurrentPosition(LiveCategoryFragment fragment) {
        return fragment.currentPosition;
    }

    public static void setCurrentPosition(LiveCategoryFragment fragment, int position) {
        fragment.currentPosition = position;
    }

    public static void setFocusedPosition(LiveCategoryFragment fragment, int position) {
        fragment.focusedPosition = position;
    }

    public static void setClickedView(LiveCategoryFragment fragment, View view) {
        fragment.clickedView = view;
    }

    public static void setSeasonList(LiveCategoryFragment fragment, List seasons) {
        fragment.seasonList = seasons;
    }

    public static List getChannelList(LiveCategoryFragment fragment) {
        return fragment.channelList;
    }

    public static void setChannelList(LiveCategoryFragment fragment, List list) {
        fragment.channelList = list;
    }

    /** A series' seasons list opens at the season of the current model. */
    public static void showSeasons(LiveCategoryFragment fragment, List seasons, BaseModel currentModel) {
        // indexOf matches by equals. A model that isn't in seasons gives -1, the value that means
        // no row is selected.
        fragment.currentPosition = seasons.indexOf(currentModel);
    }

    /** The place of the host's current channel in the list, -1 when it isn't there. */
    public static int findSelectedIndex(LiveCategoryFragment fragment, List list) {
        // Only a CategoryListActivity host supplies a current model. With any other host it is
        // null, and ChannelAdapter.isSameChannel decides what matches.
        BaseModel currentModel = fragment.getActivity() instanceof CategoryListActivity ? ((CategoryListActivity) fragment.getActivity()).currentModel : null;
        // The first match wins. For example, a current channel at rows 2 and 5 gives 2.
        for (int i = 0; i < list.size(); i++) {
            if (ChannelAdapter.isSameChannel((BaseModel) list.get(i), currentModel)) {
                return i;
            }
        }
        return -1;
    }

    /** A category's row shows the category: its name, and the lock of a locked one. */
    public static void onBindChannel(LiveCategoryFragment fragment, List list, int position, ChannelAdapter.ViewHolder holder) {
        // Only category rows are changed here: the row shows the category name instead of the
        // channel's, and the EPG line is hidden.
        if (fragment.categoryType.equals("categories")) {
            holder.nameText.setText(LiveTVActivity.channelOf((BaseModel) list.get(position)).getCategory_name());
            holder.epgText.setVisibility(View.GONE);
        }
    }

    /** A picked category or channel goes to the listener. */
    public static void openChannel(LiveCategoryFragment fragment, BaseModel item) {
        // Without a listener, a pick does nothing.
        if (fragment.listener == null) {
            return;
        }
        if (fragment.categoryType.equals("categories")) {
            // The picked row is remembered so that showCategories selects it after goBack.
            fragment.categoryPosition = fragment.currentPosition;
            // channelOf reduces the picked item to its channel model, and its category name names
            // the group.
            fragment.listener.onGroupSelected(LiveTVActivity.channelOf(item).getCategory_name());
        } else {
            // The channels list is built by showChannels, so each of its items is a
            // LiveChannelWithEpgModel.
            fragment.listener.onChannelSelected((LiveChannelWithEpgModel) item);
        }
    }

    /** An M3U playlist without channels is told to be refreshed. */
    public static void handleEmptyPlaylist(LiveCategoryFragment fragment) {
        // This replaces the empty-list text set by showCategories or showChannels.
        fragment.binding.textLiveCategoryEmpty.setText(R.string.live_empty_playlist);
        fragment.binding.textLiveCategoryEmpty.setVisibility(View.VISIBLE);
    }
}
