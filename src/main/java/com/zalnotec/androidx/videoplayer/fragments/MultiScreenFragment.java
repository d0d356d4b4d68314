/*
 * Each screen gets its channel, container id and listener through newInstance, set straight on
 * fields. A player is built in onStart and released in onStop, so a stopped screen holds no
 * player, and each start opens the stream again. The volume is 1 when the screen is focused or
 * full screen and 0 otherwise. The host switches those two flags through the focus and full-screen
 * methods, and each of them applies the volume again. Clicks and long presses go to the listener
 * with the container id, so the host knows which screen was touched.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.PlayerView;

import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.activities.MultiScreenActivity;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;

import unnamed.AppHelper;

/**
 * One screen of multi-screen: plays its channel with ExoPlayer while it is started, or, with no
 * channel, invites to add one. Only the focused screen, or the one on the big screen, is heard.
 */
public class MultiScreenFragment extends Fragment {

    /** Tells the host of clicks and long presses on a screen, by the screen's container id. */
    public interface OnScreenClickListener {
        void onFragmentClick(int containerId);

        void onFragmentLongClick(View view, int containerId);
    }

    /**
     * The cycle order for changeAspectRatio; the index starts at 0, so the first press moves to
     * FILL.
     */
    private static final int[] RESIZE_MODES = {AspectRatioFrameLayout.RESIZE_MODE_FIT,
            AspectRatioFrameLayout.RESIZE_MODE_FILL, AspectRatioFrameLayout.RESIZE_MODE_ZOOM};

    public LiveChannelWithEpgModel liveChannelModel;
    private int containerId;
    private OnScreenClickListener listener;
    private PlayerView playerView;
    /**
     * Exists only between onStart and onStop, and only when a channel is set.
     */
    private ExoPlayer player;
    /**
     * Both flags feed updateVolume, and either one alone makes the screen audible.
     */
    private boolean screenFocused;
    private boolean fullScreen;
    private int resizeModeIndex;

    /** index is the host's pick for the screen; the screen does not use it. */
    public static MultiScreenFragment newInstance(int containerId, LiveChannelWithEpgModel channel,
                                                  OnScreenClickListener listener, int index) {
        MultiScreenFragment fragment = new MultiScreenFragment();
        // Set straight on the fields; none of these values goes into the arguments.
        fragment.containerId = containerId;
        fragment.liveChannelModel = channel;
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_multi_screen, container, false);
        playerView = view.findViewById(R.id.multi_player_view);
        TextView label = view.findViewById(R.id.txt_multi_label);
        if (liveChannelModel != null) {
            // Without a channel the label keeps its layout text.
            label.setText(liveChannelModel.getLiveTVModel().getName());
        }
        view.setOnClickListener(v -> listener.onFragmentClick(containerId));
        view.setOnLongClickListener(v -> {
            listener.onFragmentLongClick(v, containerId);
            // Returning true consumes the long press, so no click follows it.
            return true;
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (liveChannelModel != null) {
            LiveChannelModel channel = liveChannelModel.getLiveTVModel();
            // A stream id that already contains "http" is played as it is. Otherwise a live "ts"
            // URL is built from the host activity's connection, with the channel's own TS and m3u8
            // links passed along; the host must be MultiScreenActivity.
            String url = channel.getStream_id().contains("http") ? channel.getStream_id()
                    : AppHelper.buildStreamUrl(requireContext(), ((MultiScreenActivity) requireActivity()).connectionInfo,
                    "live", channel.getStream_id(), "ts", channel.getLinkTS(), channel.getLinkM3u8());
            player = new ExoPlayer.Builder(requireContext()).build();
            player.setMediaItem(MediaItem.fromUri(url));
            player.setPlayWhenReady(true);
            // prepare starts loading, and with playWhenReady set, playback begins once enough is
            // buffered.
            player.prepare();
            playerView.setPlayer(player);
            // A new player starts at full volume, so the focus and full-screen state is applied at
            // once.
            updateVolume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (player != null) {
            // The view lets go of the player before it is released. The field is then nulled, so
            // updateVolume skips it until onStart builds a new player.
            playerView.setPlayer(null);
            player.release();
            player = null;
        }
    }

    public LiveChannelWithEpgModel getLiveChannelWithEpgModel() {
        return liveChannelModel;
    }

    private void updateVolume() {
        if (player != null) {
            player.setVolume(screenFocused || fullScreen ? 1f : 0f);
        }
    }

    public void onFullScreen() {
        fullScreen = true;
        updateVolume();
    }

    public void onExitFullScreen() {
        fullScreen = false;
        updateVolume();
    }

    public void onScreenFocused() {
        screenFocused = true;
        // getView is null before onCreateView or after the view is destroyed; the flag is still
        // stored and the volume is still applied.
        if (getView() != null) {
            getView().setSelected(true);
        }
        updateVolume();
    }

    public void onScreenUnfocused() {
        screenFocused = false;
        if (getView() != null) {
            getView().setSelected(false);
        }
        updateVolume();
    }

    public boolean isScreenFocused() {
        return screenFocused;
    }

    /** Shows the picture fitted, stretched or zoomed, one after the other. */
    public void changeAspectRatio() {
        // Wraps after the last mode: 0 → 1 → 2 → 0, that is fit, fill, zoom, then fit again.
        resizeModeIndex = (resizeModeIndex + 1) % RESIZE_MODES.length;
        playerView.setResizeMode(RESIZE_MODES[resizeModeIndex]);
    }
}
