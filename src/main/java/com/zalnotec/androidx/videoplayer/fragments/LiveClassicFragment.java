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

import com.fof.android.vlcplayer.VLCPlayer;
import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.LiveTVActivity;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.database.WatchHistoryManager;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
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

import unnamed.AppHelper;
import unnamed.ChannelListAdapter;
import unnamed.DialogCallbacks;
import unnamed.DialogHelper;
import unnamed.FragmentLiveFullScreenBinding;
import unnamed.RequestNames;

/**
 * The live-TV screen in LiveTVActivity: one category's channels at a time (the arrows and the
 * left/right keys change the category, the activity's search field filters by name), the EPG info
 * bar of the selected channel (LiveClassicFragment$12), and the player. A picked channel plays in
 * the player the settings choose; a channel of a locked category asks for the parental PIN first.
 * Its list is built by LiveClassicFragment$8 and its rows answer through $8$1 and $8$1_.
 */
public class LiveClassicFragment extends Fragment {

    public FragmentLiveFullScreenBinding binding;
    private int categoryIndex;
    /** The rows' keys: left and right change the category. */
    public final View.OnKeyListener itemListener = (view, keyCode, event) -> {
        if (event.getAction() == KeyEvent.ACTION_DOWN && (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)) {
            showCategory(categoryIndex + (keyCode == KeyEvent.KEYCODE_DPAD_LEFT ? -1 : 1));
            return true;
        }
        return false;
    };
    public int selectedPosition;

    private DateFormat dateFormat;
    private ChannelListAdapter channelAdapter;
    /** One channel of each category, standing for the category. */
    private List<LiveChannelModel> categories = new ArrayList<>();
    /** The 24/7 channels of the connection, when the screen shows them rather than live TV. */
    private List<LiveChannelWithEpgModel> channels247;
    /** All channels of the category shown, before the search filters them. */
    private List<LiveChannelWithEpgModel> categoryChannels = new ArrayList<>();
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
    private VLCPlayer player;
    private boolean fullScreen;

    /**
     * The address a provider URL ends at after its redirects (http to https, a moved panel), so that the
     * login posts to and saves the real one. Runs the requests on the calling thread.
     */
    public static URL resolveUrl(URL url) throws IOException {
        URL current = url;
        for (int hop = 0; hop < 5; hop++) {
            HttpURLConnection connection = (HttpURLConnection) current.openConnection();
            connection.setInstanceFollowRedirects(false);
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try {
                int code = connection.getResponseCode();
                String location = connection.getHeaderField("Location");
                if (code < 300 || code > 399 || location == null) {
                    return current;
                }
                current = new URL(current, location);
            } finally {
                connection.disconnect();
            }
        }
        return current;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLiveFullScreenBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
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
        searchView.setOnEditorActionListener((textView, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                showChannels();
                return true;
            }
            return false;
        });
        binding.ivLeftCategory.setOnClickListener(v -> showCategory(categoryIndex - 1));
        binding.ivRightCategory.setOnClickListener(v -> showCategory(categoryIndex + 1));
        binding.playerView.setOnClickListener(v -> setFullScreen(!fullScreen));
        loadCategories();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (player != null) {
            player.stop();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (player != null) {
            player.release();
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
        boolean radio = "radio_streams".equals(activity.mediaType);
        boolean tv247 = activity.is247();
        binding.channelProgressBar.setVisibility(View.VISIBLE);
        database.runInBackground(() -> {
            List<LiveChannelModel> loaded = tv247 ? new ArrayList<>() : database.getChannels(uid, true, radio ? "radio_streams" : "live");
            if (tv247) {
                channels247 = database.getChannels247(uid);
                Set<String> names = new HashSet<>();
                for (LiveChannelWithEpgModel channel : channels247) {
                    if (names.add(channel.getLiveTVModel().getCategory_name())) {
                        loaded.add(channel.getLiveTVModel());
                    }
                }
            }
            LiveChannelWithEpgModel lastWatched = activity.currentModel == null && !radio && !tv247 ? database.getLastWatchedChannel(uid) : null;
            activity.runOnUiThread(() -> {
                if (activity.currentModel == null) {
                    activity.currentModel = lastWatched;
                }
                categories = loaded;
                String groupName = activity.currentModel != null ? LiveTVActivity.channelOf(activity.currentModel).getCategory_name()
                        : activity.currentlySelectedGroupName;
                int index = 0;
                for (int i = 0; i < categories.size(); i++) {
                    if (categories.get(i).getCategory_name() != null && categories.get(i).getCategory_name().equals(groupName)) {
                        index = i;
                    }
                }
                if (categories.isEmpty()) {
                    binding.channelProgressBar.setVisibility(View.GONE);
                    binding.getRoot().post(new LiveClassicFragment$8(this, categoryChannels));
                } else {
                    showCategory(index);
                }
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
        if (categories.isEmpty()) {
            return;
        }
        categoryIndex = (index + categories.size()) % categories.size();
        String name = categories.get(categoryIndex).getCategory_name();
        binding.textChannelCategoryName.setText(name);
        binding.channelProgressBar.setVisibility(View.VISIBLE);
        LiveTVActivity activity = getActivity(this);
        AppDatabase database = AppDatabase.getInstance(activity);
        long uid = activity.connectionInfoModel.getUid();
        database.runInBackground(() -> {
            List<LiveChannelWithEpgModel> channels = channels247 != null ? channelsOfCategory(name) : database.getChannelsByCategory(uid, name);
            activity.runOnUiThread(() -> {
                binding.channelProgressBar.setVisibility(View.GONE);
                categoryChannels = channels;
                if (activity.currentModel == null && !channels.isEmpty()) {
                    activity.currentModel = channels.get(0);
                }
                showChannels();
            });
        });
    }

    /** The 24/7 channels of the category, by number. */
    private List<LiveChannelWithEpgModel> channelsOfCategory(String name) {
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
        String search = searchView.getText().toString().trim().toLowerCase(Locale.ROOT);
        List<BaseModel> shown = new ArrayList<>();
        for (LiveChannelWithEpgModel channel : categoryChannels) {
            String name = channel.getLiveTVModel().getName();
            if (search.isEmpty() || (name != null && name.toLowerCase(Locale.ROOT).contains(search))) {
                shown.add(channel);
            }
        }
        binding.getRoot().post(new LiveClassicFragment$8(this, shown));
    }

    /** The player alone on the screen, or beside the channel list above the info bar. */
    private void setFullScreen(boolean full) {
        fullScreen = full;
        int visibility = full ? View.GONE : View.VISIBLE;
        binding.llChannel.setVisibility(visibility);
        infoBar.setVisibility(visibility);
        searchView.setVisibility(visibility);
    }

    /** The channel's stream address on the connection. */
    private static String streamUrl(LiveTVActivity activity, LiveChannelModel channel) {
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
        history.setTimedate(String.valueOf(System.currentTimeMillis()));
        Context appContext = context.getApplicationContext();
        AppDatabase.getInstance(appContext).runInBackground(() -> WatchHistoryManager.getInstance(appContext).saveHistory(uid, history));
    }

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
        new LiveClassicFragment$12(fragment, channel).execute();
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
        DialogHelper.showParentalControlDialog(getActivity(fragment), new PinCheck(getActivity(fragment), play));
    }

    /**
     * Plays the list's channel at the position in the app's player, makes it the activity's
     * current channel and keeps it as the last watched one.
     */
    public static void startPlayback(LiveClassicFragment fragment, List<BaseModel> channels, LiveChannelModel channel, int position, String requestName) {
        LiveTVActivity activity = getActivity(fragment);
        activity.currentModel = channels.get(position);
        markCurrent(fragment);
        String url = streamUrl(activity, channel);
        UtilMethods.log(requestName, url);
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
        if (remoteConfig != null && remoteConfig.getOnlineHeaderKey() != null && remoteConfig.getOnlineHeaderValue() != null) {
            headers.put(remoteConfig.getOnlineHeaderKey(), remoteConfig.getOnlineHeaderValue());
        }
        if (!TextUtils.isEmpty(channel.getUser_agent())) {
            headers.put("User-Agent", channel.getUser_agent().trim());
        }
        fragment.player.setSource(Uri.parse(url), headers, new PlayerEvents(activity));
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
        if (fragment.channelAdapter != null) {
            fragment.channelAdapter.setCurrentModel(getActivity(fragment).currentModel);
        }
    }

    /** The answer to the parental PIN: given, the channel plays; not given, nothing does. */
    public static class PinCheck implements DialogCallbacks.ConfirmListener {
        private final LiveTVActivity activity;
        private final Runnable play;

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
}
