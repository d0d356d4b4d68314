/*
 * Stand-in for the VLC player module (com.fof.android.vlcplayer), an outside library that no registry
 * serves. Not the app's own code: a View that takes a source URI with its HTTP headers and reports the
 * player's state to a VlcEventChangeListener. It decodes and draws nothing.
 */
package com.fof.android.vlcplayer;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

public class VLCPlayer extends FrameLayout {

    /** Player events, as the module reports them to its host. */
    public interface VlcEventChangeListener {
        void onPlaying(Object... args);

        void onStopped();

        void onStarted();

        void onSwitchPlayer();

        void RunningTime(String runningTime, long inMillis);

        void TotalTime(String totalTime, long inMillis);

        void onEndReached();

        void onExit();

        void onVOut();
    }

    /** The native player's state that the host reads. */
    public static class MediaPlayer {
        private int volume;

        public int getVolume() {
            return volume;
        }
    }

    private static final String[] ASPECT_RATIOS = {"best fit", "fill", "16:9", "4:3", "center"};

    public MediaPlayer mMediaPlayer;
    private VlcEventChangeListener listener;
    private Uri source;
    private Map<String, String> headers = new HashMap<>();
    private boolean liveContent;
    private boolean playing;
    private int aspectRatio;

    public VLCPlayer(Context context) {
        super(context);
    }

    public VLCPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Makes a new (muted) native player for this view; the controls view and the flag are unused here. */
    public void initPlayer(VLCPlayer player, View controls, boolean showControls) {
        release();
        mMediaPlayer = new MediaPlayer();
    }

    public void setLiveContent(boolean liveContent) {
        this.liveContent = liveContent;
    }

    public void enableVolume() {
        if (mMediaPlayer != null) {
            mMediaPlayer.volume = 100;
        }
    }

    /** Opens the source with the given request headers and reports that it started and plays. */
    public void setSource(Uri source, Map<String, String> headers, VlcEventChangeListener listener) {
        this.source = source;
        this.headers = headers == null ? new HashMap<>() : new HashMap<>(headers);
        this.listener = listener;
        playing = source != null && mMediaPlayer != null;
        if (playing && listener != null) {
            listener.onStarted();
            listener.onPlaying(source.toString(), liveContent);
        }
    }

    /** Switches to the next aspect ratio. */
    public void autochnageaspectratio() {
        aspectRatio = (aspectRatio + 1) % ASPECT_RATIOS.length;
    }

    public void stop() {
        if (playing) {
            playing = false;
            if (listener != null) {
                listener.onStopped();
            }
        }
    }

    /** Stops and frees the native player. */
    public void release() {
        stop();
        mMediaPlayer = null;
        listener = null;
    }
}
