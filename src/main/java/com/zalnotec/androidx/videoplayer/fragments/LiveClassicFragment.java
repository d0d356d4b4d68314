/*
 * Shows one category of live, radio or 24/7 channels, plays the picked one and fills the EPG info
 * bar for the selected row. loadCategories reads the categories in the background and picks a
 * starting category. showCategory loads that category's channels, and showChannels filters them by
 * the search text. It then posts a ChannelListBuilder, which builds a new adapter and wires
 * ChannelRowListener for clicks and ChannelSelectionListener for focus. Focus changes start an
 * EpgInfoTask. Clicks lock the activity, go through checkAndPlay, and end in startPlayback, which
 * makes a fresh VLCPlayer. The activity's currentModel and its lock are the state shared between
 * the fragment, its nested classes and the activity, and the static accessors give the nested
 * classes access to the fragment's private views.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fof.android.vlcplayer.VLCPlayer;
import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.LiveTVActivity;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.database.WatchHistoryManager;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.EPGModelDescription;
import com.zalnotec.androidx.videoplayer.models.HistoryModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.zalnotec.androidx.videoplayer.views.LiveVerticalGridView;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TimeZone;

import unnamed.AppHelper;
import unnamed.BackgroundTask;
import unnamed.ChannelListAdapter;
import unnamed.DialogCallbacks;
import unnamed.DialogHelper;
import unnamed.FragmentLiveFullScreenBinding;
import unnamed.RequestNames;
import unnamed.SessionState;

/**
 * The live-TV screen in LiveTVActivity: one category's channels at a time (the arrows and the
 * left/right keys change the category, the activity's search field filters by name), the EPG info
 * bar of the selected channel (EpgInfoTask), and the player. A picked channel plays in
 * the player the settings choose; a channel of a locked category asks for the parental PIN first.
 * Its list is built by ChannelListBuilder and its rows answer through ChannelRowListener and
 * ChannelSelectionListener.
 */
public class LiveClassicFragment extends Fragment {

    /**
     * Set in onCreateView. The static nested classes reach the grid, player container and empty
     * view through this binding.
     */
    public FragmentLiveFullScreenBinding binding;
    /**
     * showCategory keeps this within 0 to categories.size() - 1, so the key and arrow handlers can
     * simply add or subtract one and rely on the wrap.
     */
    private int categoryIndex;
    /** The rows' keys: left and right change the category. */
    public final View.OnKeyListener itemListener = (view, keyCode, event) -> {
        // Only ACTION_DOWN is handled, so one press moves one category rather than two. Up, down
        // and all other keys return false and stay with the grid.
        if (event.getAction() == KeyEvent.ACTION_DOWN && (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)) {
            showCategory(categoryIndex + (keyCode == KeyEvent.KEYCODE_DPAD_LEFT ? -1 : 1));
            return true;
        }
        return false;
    };
    /**
     * The adapter position ChannelSelectionListener last reported as selected.
     */
    public int selectedPosition;

    /**
     * Set in onViewCreated. EpgInfoTask sets this shared instance's time zone each time, just
     * before it formats programme times.
     */
    private DateFormat dateFormat;
    private ChannelListAdapter channelAdapter;
    /** One channel of each category, standing for the category. */
    private List<LiveChannelModel> categories = new ArrayList<>();
    /** The 24/7 channels of the connection, when the screen shows them rather than live TV. */
    private List<LiveChannelWithEpgModel> channels247;
    /** All channels of the category shown, before the search filters them. */
    private List<LiveChannelWithEpgModel> categoryChannels = new ArrayList<>();
    /**
     * These views belong to the activity's layout, not the fragment's, which is why onViewCreated
     * finds them through the activity.
     */
    private EditText searchView;
    private View infoBar;
    private View contentView;
    private TextView emptyView;
    private TextView titleView;
    private TextView descView;
    private TextView timeView;
    private TextView nextTitleView;
    private TextView nextTimeView;
    private TextView next2TitleView;
    private TextView next2TimeView;
    private ProgressBar progressBar;
    /**
     * Null until the first startPlayback. A new instance replaces it on every playback, and
     * onDestroyView releases it.
     */
    private VLCPlayer player;
    /**
     * Flipped by clicks on the player view, through setFullScreen.
     */
    private boolean fullScreen;

    /**
     * The address a provider URL ends at after its redirects (http to https, a moved panel), so that the
     * login posts to and saves the real one. Runs the requests on the calling thread.
     */
    public static URL resolveUrl(URL url) throws IOException {
        // At most five requests are made. If all five answer with a redirect, the fifth target is
        // returned without being requested.
        URL current = url;
        for (int hop = 0; hop < 5; hop++) {
            HttpURLConnection connection = (HttpURLConnection) current.openConnection();
            // Redirects are followed by hand, so each Location header is read and a relative one
            // is resolved against the address that sent it.
            connection.setInstanceFollowRedirects(false);
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try {
                int code = connection.getResponseCode();
                String location = connection.getHeaderField("Location");
                // Any status outside 300–399, or a 3xx with no Location header, ends the chain at
                // the current address. For example, a 200, a 404 or a bare 304 all return current.
                if (code < 300 || code > 399 || location == null) {
                    return current;
                }
                current = new URL(current, location);
            } finally {
                // Runs on return and also when getResponseCode throws, so each hop's connection is
                // closed either way.
                connection.disconnect();
            }
        }
        return current;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = FragmentLiveFullScreenBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast means this fragment only works inside LiveTVActivity. Every helper that reads
        // currentModel or connectionInfoModel relies on this.
        LiveTVActivity activity = getActivity(this);
        dateFormat = AppHelper.getTimeFormat(activity);
        searchView = activity.findViewById(R.id.edit_live_search);
        infoBar = activity.findViewById(R.id.ll_epg_info);
        contentView = activity.findViewById(R.id.ll_epg_content);
        emptyView = activity.findViewById(R.id.text_epg_empty);
        titleView = activity.findViewById(R.id.text_epg_title);
        descView = activity.findViewById(R.id.text_epg_desc);
        timeView = activity.findViewById(R.id.text_epg_time);
        nextTitleView = activity.findViewById(R.id.text_epg_next_title);
        nextTimeView = activity.findViewById(R.id.text_epg_next_time);
        next2TitleView = activity.findViewById(R.id.text_epg_next2_title);
        next2TimeView = activity.findViewById(R.id.text_epg_next2_time);
        progressBar = activity.findViewById(R.id.progress_epg);
        // Filtering runs only when the keyboard's search action fires, not on each typed
        // character.
        searchView.setOnEditorActionListener((textView, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                showChannels();
                return true;
            }
            return false;
        });
        // The index passed here may be -1 or categories.size(); showCategory wraps it.
        binding.ivLeftCategory.setOnClickListener(v -> showCategory(categoryIndex - 1));
        binding.ivRightCategory.setOnClickListener(v -> showCategory(categoryIndex + 1));
        binding.playerView.setOnClickListener(v -> setFullScreen(!fullScreen));
        loadCategories();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops playback when the screen is hidden but keeps the instance, which is released in
        // onDestroyView.
        if (player != null) {
            player.stop();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (player != null) {
            player.release();
            // Nulled so that a later startPlayback does not release this player a second time.
            player = null;
        }
    }

    /**
     * Loads the categories, then shows the one of the channel to open at: the one the activity was
     * given, else the last watched live channel, else the first category.
     */
    private void loadCategories() {
        LiveTVActivity activity = getActivity(this);
        AppDatabase database = AppDatabase.getInstance(activity);
        long uid = activity.connectionInfoModel.getUid();
        // Only a mediaType of "radio_streams" queries radio categories. Every other type,
        // fullscreen included, queries "live".
        boolean radio = "radio_streams".equals(activity.mediaType);
        boolean tv247 = activity.is247();
        binding.channelProgressBar.setVisibility(View.VISIBLE);
        database.runInBackground(() -> {
            // For 24/7 the database category query is skipped, and the list is built below from
            // the 24/7 channels themselves.
            List<LiveChannelModel> loaded = tv247 ? new ArrayList<>() : database.getChannels(uid, true, radio ? "radio_streams" : "live");
            if (tv247) {
                channels247 = database.getChannels247(uid);
                // The first channel seen with each category name stands for that category, in
                // channels247 order. A null category name is added once.
                Set<String> names = new HashSet<>();
                for (LiveChannelWithEpgModel channel : channels247) {
                    if (names.add(channel.getLiveTVModel().getCategory_name())) {
                        loaded.add(channel.getLiveTVModel());
                    }
                }
            }
            // The last-watched lookup runs only when the activity has no channel and the mode is
            // plain live (not radio and not 24/7). It runs here because it needs the database.
            LiveChannelWithEpgModel lastWatched = activity.currentModel == null && !radio && !tv247 ? database.getLastWatchedChannel(uid) : null;
            activity.runOnUiThread(() -> {
                // Checked again on the UI thread, so a channel the activity set in the meantime is
                // kept.
                if (activity.currentModel == null) {
                    activity.currentModel = lastWatched;
                }
                categories = loaded;
                // The starting category comes from the current channel if there is one; otherwise
                // it comes from the group name the activity holds.
                String groupName = activity.currentModel != null ? LiveTVActivity.channelOf(activity.currentModel).getCategory_name()
                        : activity.currentlySelectedGroupName;
                int index = 0;
                // There is no break, so the last category with a matching name wins. With no match
                // the index stays 0, which is the first category.
                for (int i = 0; i < categories.size(); i++) {
                    if (categories.get(i).getCategory_name() != null && categories.get(i).getCategory_name().equals(groupName)) {
                        index = i;
                    }
                }
                // With no categories, the builder gets the still-empty categoryChannels list, so
                // the empty-channel view is shown and takes focus.
                if (categories.isEmpty()) {
                    binding.channelProgressBar.setVisibility(View.GONE);
                    binding.getRoot().post(new ChannelListBuilder(this, categoryChannels));
                } else {
                    showCategory(index);
                }
                // In "live_fullscreen" mode the opening channel plays at once in full screen. A
                // one-item list is passed, so position 0 is that channel.
                if ("live_fullscreen".equals(activity.mediaType) && activity.currentModel != null) {
                    setFullScreen(true);
                    BaseModel channel = activity.currentModel;
                    checkAndPlay(this, LiveTVActivity.channelOf(channel), () -> startPlayback(this,
                            Collections.singletonList(channel), LiveTVActivity.channelOf(channel), 0, RequestNames.CHANNEL_PLAY));
                }
            });
        });
    }

    /** Shows the channels of the category at the index, wrapping round at either end. */
    private void showCategory(int index) {
        // This guard also protects the modulo below from dividing by zero.
        if (categories.isEmpty()) {
            return;
        }
        // Wraps one step past either end. With 5 categories, -1 gives (-1+5)%5 = 4 and 5 gives
        // 10%5 = 0. An index below -size would stay negative.
        categoryIndex = (index + categories.size()) % categories.size();
        String name = categories.get(categoryIndex).getCategory_name();
        binding.textChannelCategoryName.setText(name);
        binding.channelProgressBar.setVisibility(View.VISIBLE);
        LiveTVActivity activity = getActivity(this);
        AppDatabase database = AppDatabase.getInstance(activity);
        long uid = activity.connectionInfoModel.getUid();
        database.runInBackground(() -> {
            // channels247 being non-null marks 24/7 mode. There the category is filtered in
            // memory; otherwise the database is queried by category name.
            List<LiveChannelWithEpgModel> channels = channels247 != null ? channelsOfCategory(name) : database.getChannelsByCategory(uid, name);
            activity.runOnUiThread(() -> {
                binding.channelProgressBar.setVisibility(View.GONE);
                categoryChannels = channels;
                // The category's first channel becomes current only when nothing is current yet,
                // so a channel picked earlier keeps its mark across category changes.
                if (activity.currentModel == null && !channels.isEmpty()) {
                    activity.currentModel = channels.get(0);
                }
                showChannels();
            });
        });
    }

    /** The 24/7 channels of the category, by number. */
    private List<LiveChannelWithEpgModel> channelsOfCategory(String name) {
        // Keeps the order of channels247. Objects.equals lets a null category name match channels
        // that also have no category.
        List<LiveChannelWithEpgModel> channels = new ArrayList<>();
        for (LiveChannelWithEpgModel channel : channels247) {
            if (Objects.equals(name, channel.getLiveTVModel().getCategory_name())) {
                channels.add(channel);
            }
        }
        return channels;
    }

    /** Lists the category's channels whose names hold the search text. */
    private void showChannels() {
        // Trimmed and lower-cased with Locale.ROOT, so "  BBC " matches "bbc one". An empty search
        // shows every channel of the category.
        String search = searchView.getText().toString().trim().toLowerCase(Locale.ROOT);
        List<BaseModel> shown = new ArrayList<>();
        for (LiveChannelWithEpgModel channel : categoryChannels) {
            String name = channel.getLiveTVModel().getName();
            // A channel with a null name appears only while the search is empty.
            if (search.isEmpty() || (name != null && name.toLowerCase(Locale.ROOT).contains(search))) {
                shown.add(channel);
            }
        }
        // Posted to the root view, so the list is rebuilt on the UI thread after the current event
        // finishes.
        binding.getRoot().post(new ChannelListBuilder(this, shown));
    }

    /** The player alone on the screen, or beside the channel list above the info bar. */
    private void setFullScreen(boolean full) {
        fullScreen = full;
        // Full screen hides the channel list, the info bar and the search field; the player view
        // itself stays visible.
        int visibility = full ? View.GONE : View.VISIBLE;
        binding.llChannel.setVisibility(visibility);
        infoBar.setVisibility(visibility);
        searchView.setVisibility(visibility);
    }

    /** The channel's stream address on the connection. */
    private static String streamUrl(LiveTVActivity activity, LiveChannelModel channel) {
        // A stream id containing "http" is used as a complete address. Otherwise the address is
        // built from the connection with the "live" type and "ts" extension.
        if (channel.getStream_id() != null && channel.getStream_id().contains("http")) {
            return channel.getStream_id();
        }
        return AppHelper.buildStreamUrl(activity, activity.connectionInfoModel, "live", channel.getStream_id(), "ts",
                channel.getLinkTS(), channel.getLinkM3u8());
    }

    /** Keeps the channel as the connection's last watched one (of its profile). */
    private static void saveHistory(Context context, long uid, LiveChannelModel channel) {
        HistoryModel history = new HistoryModel();
        history.setConnection_id(uid);
        history.setStream_id(channel.getStream_id());
        history.setStream_type(channel.getStream_type());
        // The time is stored as epoch milliseconds, in text form.
        history.setTimedate(String.valueOf(System.currentTimeMillis()));
        // The application context is used for the background save, so no activity is held by the
        // queued task.
        Context appContext = context.getApplicationContext();
        AppDatabase.getInstance(appContext).runInBackground(() -> WatchHistoryManager.getInstance(appContext).saveHistory(uid, history));
    }

    /**
     * Returns null once the fragment is detached, and throws if the host is some other activity.
     */
    public static LiveTVActivity getActivity(LiveClassicFragment fragment) {
        return (LiveTVActivity) fragment.getActivity();
    }

    public static DateFormat getDateFormat(LiveClassicFragment fragment) {
        return fragment.dateFormat;
    }

    public static TextView getEmptyView(LiveClassicFragment fragment) {
        return fragment.emptyView;
    }

    public static TextView getTitleView(LiveClassicFragment fragment) {
        return fragment.titleView;
    }

    public static TextView getDescView(LiveClassicFragment fragment) {
        return fragment.descView;
    }

    public static TextView getTimeView(LiveClassicFragment fragment) {
        return fragment.timeView;
    }

    public static TextView getNextTitleView(LiveClassicFragment fragment) {
        return fragment.nextTitleView;
    }

    public static TextView getNextTimeView(LiveClassicFragment fragment) {
        return fragment.nextTimeView;
    }

    public static TextView getNext2TitleView(LiveClassicFragment fragment) {
        return fragment.next2TitleView;
    }

    public static TextView getNext2TimeView(LiveClassicFragment fragment) {
        return fragment.next2TimeView;
    }

    public static View getContentView(LiveClassicFragment fragment) {
        return fragment.contentView;
    }

    public static View getEmptyChannelView(LiveClassicFragment fragment) {
        return fragment.binding.liveClassicNoChannel;
    }

    public static ProgressBar getProgressBar(LiveClassicFragment fragment) {
        return fragment.progressBar;
    }

    /** With no programme to show, the progress bar is emptied too. */
    public static void showNoEpg(LiveClassicFragment fragment) {
        // Only the progress value is reset; the maximum from the last programme stays.
        fragment.progressBar.setProgress(0);
    }

    public static LiveVerticalGridView getChannelGrid(LiveClassicFragment fragment) {
        return fragment.binding.rvFullscreenChannel;
    }

    public static ChannelListAdapter getChannelAdapter(LiveClassicFragment fragment) {
        return fragment.channelAdapter;
    }

    public static void setChannelAdapter(LiveClassicFragment fragment, ChannelListAdapter adapter) {
        fragment.channelAdapter = adapter;
    }

    public static EditText getSearchView(LiveClassicFragment fragment) {
        return fragment.searchView;
    }

    /** Fills the info bar with the channel's programmes, read in the background. */
    public static void setLiveTVInfoBar(LiveClassicFragment fragment, BaseModel channel) {
        // Each call starts a new task that reads the channel's programmes from the database off
        // the UI thread.
        new EpgInfoTask(fragment, channel).execute();
    }

    /**
     * Runs play at once for a channel of an unlocked category; for a locked one only after the
     * parental PIN was given, and a PIN not given lets the list start another channel.
     */
    public static void checkAndPlay(LiveClassicFragment fragment, LiveChannelModel channel, Runnable play) {
        if (!channel.isParental_control()) {
            play.run();
            return;
        }
        // PinCheck runs play only on confirm; cancelling just unlocks the activity.
        DialogHelper.showParentalControlDialog(getActivity(fragment), new PinCheck(getActivity(fragment), play));
    }

    /**
     * Plays the list's channel at the position in the app's player, makes it the activity's
     * current channel and keeps it as the last watched one.
     */
    public static void startPlayback(LiveClassicFragment fragment, List<BaseModel> channels, LiveChannelModel channel, int position, String requestName) {
        LiveTVActivity activity = getActivity(fragment);
        // currentModel is set before markCurrent, so the adapter marks the new channel.
        activity.currentModel = channels.get(position);
        markCurrent(fragment);
        String url = streamUrl(activity, channel);
        UtilMethods.log(requestName, url);
        // Each playback discards the old player and its view and builds a new VLCPlayer in the
        // emptied container.
        if (fragment.player != null) {
            fragment.player.release();
        }
        fragment.binding.playerView.removeAllViews();
        fragment.player = new VLCPlayer(activity);
        fragment.binding.playerView.addView(fragment.player);
        fragment.player.initPlayer(fragment.player, null, false);
        fragment.player.enableVolume();
        fragment.player.setLiveContent(true);
        Map<String, String> headers = new HashMap<>();
        RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();
        // The remote-config header is added only when both its key and its value are present.
        if (remoteConfig != null && remoteConfig.getOnlineHeaderKey() != null && remoteConfig.getOnlineHeaderValue() != null) {
            headers.put(remoteConfig.getOnlineHeaderKey(), remoteConfig.getOnlineHeaderValue());
        }
        // Put after the remote header, so a remote key of "User-Agent" is replaced by the
        // channel's trimmed value.
        if (!TextUtils.isEmpty(channel.getUser_agent())) {
            headers.put("User-Agent", channel.getUser_agent().trim());
        }
        // PlayerEvents unlocks the activity once the stream plays, stops or ends, which lets the
        // next click start a channel.
        fragment.player.setSource(Uri.parse(url), headers, new PlayerEvents(activity));
        // History is saved as soon as the source is set, whether or not the stream goes on to
        // play.
        saveHistory(activity, activity.connectionInfoModel.getUid(), channel);
    }

    /** Hands the list's channel at the position to the external player app of the package. */
    public static void startPackagePlayback(LiveClassicFragment fragment, List<BaseModel> channels, LiveChannelModel channel, int position, String packageName, boolean expand) {
        LiveTVActivity activity = getActivity(fragment);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(streamUrl(activity, channel)), "video/*");
        intent.setPackage(packageName);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, R.string.str_error_app_not_installed, Toast.LENGTH_LONG).show();
            return;
        }
        activity.currentModel = channels.get(position);
        markCurrent(fragment);
        saveHistory(activity, activity.connectionInfoModel.getUid(), channel);
    }

    /** Moves the list's mark to the activity's current channel. */
    private static void markCurrent(LiveClassicFragment fragment) {
        // The adapter is null until the first ChannelListBuilder run.
        if (fragment.channelAdapter != null) {
            fragment.channelAdapter.setCurrentModel(getActivity(fragment).currentModel);
        }
    }

    /** The answer to the parental PIN: given, the channel plays; not given, nothing does. */
    public static class PinCheck implements DialogCallbacks.ConfirmListener {
        private final LiveTVActivity activity;
        private final Runnable play;

        /**
         * play is the closure checkAndPlay was given; the activity is kept so a cancel can release
         * its lock.
         */
        PinCheck(LiveTVActivity activity, Runnable play) {
            this.activity = activity;
            this.play = play;
        }

        @Override
        public void onConfirm(Dialog dialog) {
            play.run();
        }

        @Override
        public void onCancel(Dialog dialog) {
            // Releases the lock onItemClicked took, so another channel can be clicked.
            activity.unlock();
        }
    }

    /** The player's reports: once the channel plays, or can't, another one may be started. */
    public static class PlayerEvents implements VLCPlayer.VlcEventChangeListener {
        private final LiveTVActivity activity;

        PlayerEvents(LiveTVActivity activity) {
            this.activity = activity;
        }

        @Override
        public void RunningTime(String timeString, long timeLong) {
        }

        @Override
        public void TotalTime(String timeString, long timeLong) {
        }

        @Override
        public void onExit() {
        }

        /**
         * Stopping, playing and reaching the end each release the click lock that onItemClicked
         * set.
         */
        @Override
        public void onStopped() {
            activity.unlock();
        }

        @Override
        public void onVOut() {
        }

        @Override
        public void onPlaying(Object... args) {
            activity.unlock();
        }

        @Override
        public void onEndReached() {
            activity.unlock();
        }

        @Override
        public void onStarted() {
        }

        @Override
        public void onSwitchPlayer() {
        }
    }

    /**
     * doInBackground loads the channel's programme list from the database. onPostExecute then
     * fills the current, next and following slots of the info bar on the UI thread, or shows the
     * loading or no-data text.
     */
    public static class EpgInfoTask extends BackgroundTask<Void, Void> {
        public final LiveClassicFragment fragment;

        public LiveChannelWithEpgModel channelWithEpg = null;
        public final BaseModel channel;

        public EpgInfoTask(final LiveClassicFragment fragment, final BaseModel channel) {
            this.fragment = fragment;
            this.channel = channel;
        }


        @Override
        public Void doInBackground(Void... voids) {
            // A model that already carries EPG has its own programme list overwritten. A plain
            // channel model gets a new wrapper used only to hold the list.
            if (LiveTVActivity.isLiveChannelWithEpg(this.channel)) {

                channelWithEpg = (LiveChannelWithEpgModel) this.channel;
                LiveChannelModel liveChannelModel = channelWithEpg.liveTVModel;
                // Both time bounds are passed as -1.
                channelWithEpg.setEpgDes_list(AppDatabase.getInstance(LiveClassicFragment.getActivity(fragment)).getEpgDescriptions(liveChannelModel.getEpg_channel_id(), -1L, -1L));
            }
            else {
                LiveChannelModel liveTVModel = (LiveChannelModel) this.channel;
                new StringBuilder().append("setLiveTVInfoBar: liveTVModel").append(liveTVModel.toString());
                channelWithEpg = new LiveChannelWithEpgModel();
                channelWithEpg.setEpgDes_list(AppDatabase.getInstance(LiveClassicFragment.getActivity(fragment)).getEpgDescriptions(liveTVModel.getEpg_channel_id(), -1L, -1L));
            }

            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);

            final DateFormat format = LiveClassicFragment.getDateFormat(fragment);
            // The zone comes from the preferences on every run, so a changed setting applies at
            // the next selection.
            format.setTimeZone(TimeZone.getTimeZone(MyApplication.getInstance().getPrefManager().getTimeZoneId()));

            // A null or empty programme list goes to the else branch, which shows the same empty
            // text as when every programme has ended.
            if (channelWithEpg != null && channelWithEpg.getEpgDes_list() != null
                    && channelWithEpg.getEpgDes_list().size() > 0) {
                LiveClassicFragment.getEmptyView(fragment).setVisibility(View.GONE);
                LiveClassicFragment.getContentView(fragment).setVisibility(View.VISIBLE);


                try {
                    // Sorted in place by start time. If sorting throws, the error is logged and
                    // the list is used in its current order.
                    Collections.sort(channelWithEpg.getEpgDes_list(), (s1, s2) -> compareStartTime(s1, s2));
                } catch (Exception e) {
                    e.printStackTrace();
                }


                int i = 0;
                boolean isRunningFound = false;

                // The next and following slots start empty, so a slot this channel has no programme for shows
                // nothing of the previously shown channel.
                LiveClassicFragment.getNextTitleView(fragment).setText("");
                LiveClassicFragment.getNextTimeView(fragment).setText("");
                LiveClassicFragment.getNext2TitleView(fragment).setText("");
                LiveClassicFragment.getNext2TimeView(fragment).setText("");

                // Fill the current, next and following programme slots with entries that have not ended yet
                int count = 0;
                // Walks the sorted list and takes the first three entries that have not ended. The
                // first fills the current slot with its progress, the second fills next, the third
                // fills following, and the loop then stops.
                for (i = 0; i < channelWithEpg.getEpgDes_list().size(); i++) {
                    EPGModelDescription epgDescription = channelWithEpg.getEpgDes_list().get(i);
                    // Only the end time is checked, so the first entry still to come counts as
                    // current even if it has not started yet.
                    if (epgDescription.getEnd_time() > System.currentTimeMillis()) {

                        if (count == 0) {
                            count++;
                            LiveClassicFragment.getTitleView(fragment).setText(epgDescription.getProgramme_title());
                            LiveClassicFragment.getDescView(fragment).setText(epgDescription.getProgramme_desc());
                            LiveClassicFragment.getTimeView(fragment).setText(format.format(epgDescription.getStart_time()) + " - " + format.format(epgDescription.getEnd_time()));
                            long start = epgDescription.getStart_time();
                            long duration = epgDescription.getEnd_time() - start;
                            long elapsed = System.currentTimeMillis() - start;
                            // For 20:00–21:00 viewed at 20:15, the max is 3,600,000 ms and the
                            // progress is 900,000 ms, so the bar is a quarter full.
                            LiveClassicFragment.getProgressBar(fragment).setMax((int) duration);
                            LiveClassicFragment.getProgressBar(fragment).setProgress((int) elapsed);
                        } else if (count == 1) {
                            count++;
                            LiveClassicFragment.getNextTitleView(fragment).setText(epgDescription.getProgramme_title());
                            LiveClassicFragment.getNextTimeView(fragment).setText(format.format(epgDescription.getStart_time()) + " - " + format.format(epgDescription.getEnd_time()));
                        } else if (count == 2) {
                            LiveClassicFragment.getNext2TitleView(fragment).setText(epgDescription.getProgramme_title());
                            LiveClassicFragment.getNext2TimeView(fragment).setText(format.format(epgDescription.getStart_time()) + " - " + format.format(epgDescription.getEnd_time()));
                            break;
                        }

                        // Set for any entry that has not ended, so a single such entry is enough
                        // to keep the content view.
                        isRunningFound = true;

                    }
                }

                // Every programme has already ended, so all slots are cleared and the empty text
                // replaces the content.
                if (!isRunningFound) {
                    LiveClassicFragment.getTitleView(fragment).setText("");
                    LiveClassicFragment.getDescView(fragment).setText("");
                    LiveClassicFragment.getTimeView(fragment).setText("");
                    LiveClassicFragment.getNextTitleView(fragment).setText("");
                    LiveClassicFragment.getNextTimeView(fragment).setText("");
                    LiveClassicFragment.getNext2TitleView(fragment).setText("");
                    LiveClassicFragment.getNext2TimeView(fragment).setText("");

                    // The shared loading flag chooses between the "loading" text and the "no data"
                    // text.
                    if (SessionState.isEpgLoading) {
                        LiveClassicFragment.getEmptyView(fragment).setText(LiveClassicFragment.getActivity(fragment).getResources().getString(R.string.str_error_epg_loading));
                    } else {
                        LiveClassicFragment.getEmptyView(fragment).setText(LiveClassicFragment.getActivity(fragment).getResources().getString(R.string.str_error_no_data_found));
                    }
                    LiveClassicFragment.getEmptyView(fragment).setVisibility(View.VISIBLE);
                    LiveClassicFragment.getContentView(fragment).setVisibility(View.GONE);
                    LiveClassicFragment.showNoEpg(fragment);
                }

            } else {
                if (SessionState.isEpgLoading) {
                    LiveClassicFragment.getEmptyView(fragment).setText(LiveClassicFragment.getActivity(fragment).getResources().getString(R.string.str_error_epg_loading));
                } else {
                    LiveClassicFragment.getEmptyView(fragment).setText(LiveClassicFragment.getActivity(fragment).getResources().getString(R.string.str_error_no_data_found));
                }
                LiveClassicFragment.getEmptyView(fragment).setVisibility(View.VISIBLE);
                LiveClassicFragment.getContentView(fragment).setVisibility(View.GONE);
                LiveClassicFragment.showNoEpg(fragment);
            }
        }

        // Entries without a start time (-1) are treated as equal to each other and placed after the rest
        public static int compareStartTime(EPGModelDescription s1, EPGModelDescription s2) {

            // Boolean.compare(true, false) is 1, so when only s1 lacks a start time it sorts after
            // s2. When both lack one, the result is 0.
            if (s1.getStart_time() == -1L || s2.getStart_time() == -1L) {
                return Boolean.compare(s1.getStart_time() == -1L, s2.getStart_time() == -1L);
            }
            return Long.compare(s1.getStart_time(), s2.getStart_time());
        }
    }

    /**
     * Posted to the UI thread with the channels to list. Each run builds a new adapter, restores
     * the selection and requests focus, and fills the info bar for the current channel.
     */
    public static class ChannelListBuilder implements Runnable {
        public final LiveClassicFragment fragment;

        public final List channelList;

        public ChannelListBuilder(final LiveClassicFragment fragment, final List channelList) {
            this.fragment = fragment;
            this.channelList = channelList;
        }


        @Override
        public void run() {
            // A one-element array, so ChannelSelectionListener can swap the highlighted row view
            // between calls. It is shared only within this build.
            final View[] previousSelectedView = {null};

            // A null or empty list hides the grid and gives focus to the empty-channel view.
            if (this.channelList != null && channelList.size() > 0) {
                LiveClassicFragment.getChannelGrid(fragment).setVisibility(View.VISIBLE);
                LiveClassicFragment.getEmptyChannelView(fragment).setVisibility(View.GONE);

                // The activity's currentModel is passed to the new adapter as the marked row, and
                // itemListener is passed so left and right change the category.
                LiveClassicFragment.setChannelAdapter(fragment, new ChannelListAdapter(LiveClassicFragment.getActivity(fragment), channelList, LiveClassicFragment.getActivity(fragment).currentModel, true, new ChannelRowListener(this), fragment.itemListener));
                // On a TV device the grid is a single-column leanback list with no looping;
                // elsewhere it gets a one-column GridLayoutManager.
                if (AppHelper.isTvDevice(LiveClassicFragment.getActivity(fragment))) {
                    LiveClassicFragment.getChannelGrid(fragment).setNumColumns(1);
                    LiveClassicFragment.getChannelGrid(fragment).setLoop(false);

                } else {
                    LiveClassicFragment.getChannelGrid(fragment).setLayoutManager(new GridLayoutManager(LiveClassicFragment.getActivity(fragment), 1));
                }

                LiveClassicFragment.getChannelGrid(fragment).setPreserveFocusAfterLayout(true);
                // The raw search text, untrimmed, is passed to the adapter.
                LiveClassicFragment.getChannelAdapter(fragment).setSearchText(LiveClassicFragment.getSearchView(fragment) != null ? LiveClassicFragment.getSearchView(fragment).getText().toString() : null);

                LiveClassicFragment.getChannelGrid(fragment).setAdapter(LiveClassicFragment.getChannelAdapter(fragment));

                // The activity locates its current channel in this list. -1 means it is not here,
                // and then the selection is left as it is.
                int pos = LiveClassicFragment.getActivity(fragment).indexOfChannel(channelList);
                if (pos != -1) {
                    LiveClassicFragment.getChannelGrid(fragment).setSelectedPosition(pos);
                    LiveClassicFragment.getChannelGrid(fragment).scrollToPosition(pos);
                }

                LiveClassicFragment.getChannelGrid(fragment).setOnChildViewHolderSelectedListener(new ChannelSelectionListener(this, previousSelectedView));
                LiveClassicFragment.getChannelGrid(fragment).requestFocus();
                // A model that carries EPG is unwrapped to its plain channel, so the task takes
                // its database-lookup branch for the current channel.
                LiveClassicFragment.setLiveTVInfoBar(fragment, LiveTVActivity.isLiveChannelWithEpg(LiveClassicFragment.getActivity(fragment).currentModel) ? ((LiveChannelWithEpgModel) LiveClassicFragment.getActivity(fragment).currentModel).getLiveTVModel() : (LiveChannelModel) LiveClassicFragment.getActivity(fragment).currentModel);

            } else {
                LiveClassicFragment.getChannelGrid(fragment).setVisibility(View.GONE);
                LiveClassicFragment.getEmptyChannelView(fragment).setVisibility(View.VISIBLE);
                LiveClassicFragment.getEmptyChannelView(fragment).requestFocus();
            }
        }
    }

    /**
     * Handles the adapter's row events for the list of the ChannelListBuilder that owns it. Only
     * clicks and external-player requests act.
     */
    public static class ChannelRowListener implements ChannelListAdapter.ItemEventListener {
        public final ChannelListBuilder owner;

        public ChannelRowListener(ChannelListBuilder owner) {
            this.owner = owner;
        }

        @Override
        public void onItemFocused(int position) {
        }

        @Override
        public void onItemUnfocused(int position) {
        }

        @Override
        public void onItemHovered(int position) {
        }

        @Override
        public void onItemPlayWithPackage(RecyclerView.ViewHolder holder, LiveChannelModel channel, int position, String player, boolean isExpand) {
            // External-player requests go through the PIN check but do not take the activity's
            // click lock.
            LiveClassicFragment.checkAndPlay(this.owner.fragment, channel, () -> {
                ChannelRowListener.this.playChannelWithPackage(ChannelRowListener.this.owner.channelList, channel, position, player, isExpand);
            });
        }

        @Override
        public void onItemClicked(RecyclerView.ViewHolder viewHolder, LiveChannelModel channel, int position) {
            // A click while unlocked takes the lock and plays. A click while locked only releases
            // the lock, so a second click during start-up clears it without starting anything.
            if (!LiveClassicFragment.getActivity(this.owner.fragment).isLocked()) {
                if (this.owner.channelList.isEmpty()) {
                    return;
                }

                LiveClassicFragment.getActivity(this.owner.fragment).lock();
                LiveClassicFragment.checkAndPlay(this.owner.fragment, channel, () -> {
                    ChannelRowListener.this.playChannelAt(ChannelRowListener.this.owner.channelList, channel, position);
                });
            } else {
                LiveClassicFragment.getActivity(this.owner.fragment).unlock();
            }

        }

        public final void playChannelAt(List<BaseModel> models, LiveChannelModel clip, int position) {
            LiveClassicFragment.startPlayback(this.owner.fragment, models, clip, position, RequestNames.CHANNEL_PLAY);
            // Refreshes the info bar for the channel that was just started.
            LiveClassicFragment.setLiveTVInfoBar(this.owner.fragment, models.get(position));
        }

        public final void playChannelWithPackage(List<BaseModel> models, LiveChannelModel clip, int position, String packageName, boolean expand) {
            LiveClassicFragment.startPackagePlayback(this.owner.fragment, models, clip, position, packageName, expand);
        }
    }

    /**
     * Keeps exactly one row view marked selected and refreshes the info bar for the focused row.
     */
    public static class ChannelSelectionListener extends OnChildViewHolderSelectedListener {

        public final ChannelListBuilder owner;

        public final View[] previousSelectedView;

        public ChannelSelectionListener(ChannelListBuilder owner, View[] previousSelectedView) {
            this.owner = owner;
            this.previousSelectedView = previousSelectedView;
        }

        @Override
        public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
            super.onChildViewHolderSelected(parent, child, position, subposition);

            try {
                // Clears the old row's selected state before marking the new one, so only one row
                // looks selected.
                if (this.previousSelectedView[0] != null) {
                    this.previousSelectedView[0].setSelected(false);
                }
                // The child is cast to the adapter's ChannelHolder; a holder with no container
                // view keeps the previous highlight reference.
                if (child != null && ((ChannelListAdapter.ChannelHolder) child).containerView != null) {
                    this.previousSelectedView[0] = ((ChannelListAdapter.ChannelHolder) child).containerView;
                    this.previousSelectedView[0].setSelected(true);
                }
                // position indexes this builder's list, so the info bar follows the focused row,
                // not the playing channel.
                if (!this.owner.channelList.isEmpty()) {
                    LiveClassicFragment.setLiveTVInfoBar(this.owner.fragment, (BaseModel) this.owner.channelList.get(position));
                }

                this.owner.fragment.selectedPosition = position;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
