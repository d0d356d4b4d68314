package com.zalnotec.androidx.videoplayer.fragments;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.zalnotec.androidx.videoplayer.activities.LiveTVActivity;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;

import java.util.List;

import unnamed.AppHelper;
import unnamed.ChannelListAdapter;

/**
 * Builds the channel list UI for the given channels. A null or empty list shows the empty view
 * instead.
 */
public class LiveClassicFragment$8 implements Runnable {
  public final LiveClassicFragment fragment;

  public final List channelList;

  public LiveClassicFragment$8(final LiveClassicFragment this$0, final List val$channelList) {
    this.fragment = this$0;
    this.channelList = val$channelList;
  }


  @Override
  public void run() {
    // Wrapped in an array so the selection listener can replace the highlighted view.
    final View[] previousSelectedView = {null};

    if (this.channelList != null && channelList.size() > 0) {
      LiveClassicFragment.getChannelGrid(fragment).setVisibility(View.VISIBLE);
      LiveClassicFragment.getEmptyChannelView(fragment).setVisibility(View.GONE);

      LiveClassicFragment.setChannelAdapter(fragment, new ChannelListAdapter(LiveClassicFragment.getActivity(fragment), channelList, LiveClassicFragment.getActivity(fragment).currentModel, true, new LiveClassicFragment$8$1(this), fragment.itemListener));
      // On TV devices the grid is a single column that does not wrap around. Other devices use a
      // one-column GridLayoutManager.
      if (AppHelper.isTvDevice(LiveClassicFragment.getActivity(fragment))) {
        LiveClassicFragment.getChannelGrid(fragment).setNumColumns(1);
        LiveClassicFragment.getChannelGrid(fragment).setLoop(false);

      } else {
        LiveClassicFragment.getChannelGrid(fragment).setLayoutManager(new GridLayoutManager(LiveClassicFragment.getActivity(fragment), 1));
      }

      LiveClassicFragment.getChannelGrid(fragment).setPreserveFocusAfterLayout(true);
      // The new adapter takes over the current search text, or null when there is no search view.
      LiveClassicFragment.getChannelAdapter(fragment).setSearchText(LiveClassicFragment.getSearchView(fragment) != null ? LiveClassicFragment.getSearchView(fragment).getText().toString() : null);

      LiveClassicFragment.getChannelGrid(fragment).setAdapter(LiveClassicFragment.getChannelAdapter(fragment));

      // Selects and scrolls to the current channel. -1 means it is not in this list, and the
      // default position is left as it is.
      int pos = LiveClassicFragment.getActivity(fragment).indexOfChannel(channelList);
      if (pos != -1) {
        LiveClassicFragment.getChannelGrid(fragment).setSelectedPosition(pos);
        LiveClassicFragment.getChannelGrid(fragment).scrollToPosition(pos);
      }

      LiveClassicFragment.getChannelGrid(fragment).setOnChildViewHolderSelectedListener(new LiveClassicFragment$8$1_(this, previousSelectedView));
      LiveClassicFragment.getChannelGrid(fragment).requestFocus();
      // The info bar shows the current channel, unwrapped to its LiveChannelModel when it carries
      // EPG.
      LiveClassicFragment.setLiveTVInfoBar(fragment, LiveTVActivity.isLiveChannelWithEpg(LiveClassicFragment.getActivity(fragment).currentModel) ? ((LiveChannelWithEpgModel) LiveClassicFragment.getActivity(fragment).currentModel).getLiveTVModel() : (LiveChannelModel) LiveClassicFragment.getActivity(fragment).currentModel);

    } else {
      LiveClassicFragment.getChannelGrid(fragment).setVisibility(View.GONE);
      LiveClassicFragment.getEmptyChannelView(fragment).setVisibility(View.VISIBLE);
      // Focus moves to the empty view so something in the fragment still holds focus when there
      // are no channels.
      LiveClassicFragment.getEmptyChannelView(fragment).requestFocus();
    }
  }
}
