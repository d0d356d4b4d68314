package com.zalnotec.androidx.videoplayer.activities;

import android.os.Bundle;

import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.base.BaseActivity;
import com.zalnotec.androidx.videoplayer.fragments.LiveClassicFragment;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;

import java.util.List;

import unnamed.RequestNames;

/**
 * Live TV, 24/7 and radio: LiveClassicFragment shows a category's channels with search and the EPG
 * info bar, and plays the one picked. Extras: connectionInfoModel; media_type "live", "24_7",
 * "radio_streams" or "live_fullscreen" (the home preview's channel, played full screen at once);
 * currentPlayingChannel and currentlySelectedGroupName, the channel and category to open at.
 */
public class LiveTVActivity extends BaseActivity {

    public ConnectionInfoModel connectionInfoModel;
    public String mediaType;
    /** The channel playing or to open at: a LiveChannelWithEpgModel or a LiveChannelModel, or null. */
    public BaseModel currentModel;
    public String currentlySelectedGroupName;
    /** Set while a picked channel is being started, so that another click doesn't start one too. */
    private boolean locked;

    public static boolean isLiveChannelWithEpg(BaseModel model) {
        return model instanceof LiveChannelWithEpgModel;
    }

    /** The channel of a list item, with or without its EPG. */
    public static LiveChannelModel channelOf(BaseModel model) {
        return isLiveChannelWithEpg(model) ? ((LiveChannelWithEpgModel) model).getLiveTVModel() : (LiveChannelModel) model;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_tv);
        connectionInfoModel = getIntent().getParcelableExtra("connectionInfoModel");
        if (connectionInfoModel == null) {
            finish();
            return;
        }
        mediaType = getIntent().getStringExtra("media_type");
        if ("live".equals(mediaType) && RequestNames.is247) {
            // A home screen's 24/7 tile opens "live" with RequestNames.is247 set: it holds for this screen alone.
            RequestNames.is247 = false;
            mediaType = "24_7";
            getIntent().putExtra("media_type", mediaType);
        }
        currentModel = getIntent().getParcelableExtra("currentPlayingChannel");
        currentlySelectedGroupName = getIntent().getStringExtra("currentlySelectedGroupName");
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.live_fragment_container, new LiveClassicFragment()).commit();
        }
    }

    /** Whether the screen lists the 24/7 channels rather than live TV. */
    public boolean is247() {
        return "24_7".equals(mediaType);
    }

    /** The place of the current channel in the list (by stream id), -1 when it isn't there. */
    public int indexOfChannel(List list) {
        if (currentModel == null) {
            return -1;
        }
        String streamId = channelOf(currentModel).getStream_id();
        for (int i = 0; i < list.size(); i++) {
            if (streamId != null && streamId.equals(channelOf((BaseModel) list.get(i)).getStream_id())) {
                return i;
            }
        }
        return -1;
    }

    public boolean isLocked() {
        return locked;
    }

    public void lock() {
        locked = true;
    }

    public void unlock() {
        locked = false;
    }
}
