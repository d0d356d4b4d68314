package com.zalnotec.androidx.videoplayer.activities;

import android.content.Intent;
import android.os.Bundle;

import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.base.BaseActivity;
import com.zalnotec.androidx.videoplayer.fragments.LiveCategoryFragment;
import com.zalnotec.androidx.videoplayer.fragments.LiveEPGFragment;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;

import unnamed.DialogCallbacks;
import unnamed.RequestNames;

/**
 * The EPG and catch-up lists (media_type "epg" or "catch_up", with connectionInfoModel):
 * LiveCategoryFragment lists the live categories, then a category's channels with the programme on
 * now (for catch-up those with an archive), and a picked channel opens in live TV, or for the EPG
 * in its programme guide (LiveEPGFragment), where reminders are set.
 */
public class CategoryListActivity extends BaseActivity implements DialogCallbacks.ChannelSelectionListener {

    public ConnectionInfoModel connectionInfoModel;
    public String mediaType;
    /** The channel opened last, selected when its category shows again. */
    public BaseModel currentModel;
    private LiveCategoryFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_list);
        connectionInfoModel = getIntent().getParcelableExtra("connectionInfoModel");
        mediaType = getIntent().getStringExtra("media_type");
        if (connectionInfoModel == null) {
            finish();
            return;
        }
        fragment = LiveCategoryFragment.newInstance(connectionInfoModel, mediaType, this, "catch_up".equals(mediaType));
        getSupportFragmentManager().beginTransaction().replace(R.id.category_fragment_container, fragment).commit();
    }

    @Override
    public void onGroupSelected(String selectedGroupName) {
        fragment.showChannels(selectedGroupName);
    }

    @Override
    public void onChannelSelected(LiveChannelWithEpgModel channelModel) {
        currentModel = channelModel;
        if ("epg".equals(mediaType)) {
            getSupportFragmentManager().beginTransaction().hide(fragment)
                    .add(R.id.category_fragment_container, LiveEPGFragment.newInstance(connectionInfoModel, channelModel))
                    .addToBackStack(null).commit();
            return;
        }
        // A live channel: the flag that the home screen's 24/7 tile set would list the 24/7 channels instead.
        RequestNames.is247 = false;
        Intent intent = new Intent(this, LiveTVActivity.class);
        intent.putExtra("connectionInfoModel", connectionInfoModel);
        intent.putExtra("media_type", "live");
        intent.putExtra("currentPlayingChannel", channelModel);
        intent.putExtra("currentlySelectedGroupName", channelModel.getLiveTVModel().getCategory_name());
        startActivity(intent);
    }

    /** Back leaves a programme guide for the channels, and a category's channels for the categories first. */
    @Override
    public void onBackPressedCompat() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0 || !fragment.goBack()) {
            super.onBackPressedCompat();
        }
    }
}
