package com.zalnotec.androidx.videoplayer.activities;

import android.os.Bundle;

import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModelforsc;

/**
 * Live TV full screen on a reminder's channel: the reminder (extra currentPlayingChannel) gives
 * way to the connection's live channel with that stream id, which plays as live TV plays it.
 */
public class RemainderTVActivity extends LiveTVActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (getIntent().getParcelableExtra("currentPlayingChannel") instanceof LiveChannelModelforsc) {
            LiveChannelModelforsc reminder = getIntent().getParcelableExtra("currentPlayingChannel");
            ConnectionInfoModel connection = getIntent().getParcelableExtra("connectionInfoModel");
            getIntent().putExtra("currentPlayingChannel",
                    AppDatabase.getInstance(this).liveDao().getLiveChannelById(connection.getUid(), reminder.getStream_id()));
        }
        super.onCreate(savedInstanceState);
    }
}
