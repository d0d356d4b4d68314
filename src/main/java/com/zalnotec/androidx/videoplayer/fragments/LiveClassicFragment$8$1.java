package com.zalnotec.androidx.videoplayer.fragments;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;

import java.util.List;

import unnamed.ChannelListAdapter;
import unnamed.RequestNames;

/**
 * Handles taps and external-player requests on channel rows. Focus and hover events are ignored.
 */
public class LiveClassicFragment$8$1 implements ChannelListAdapter.ItemEventListener {
  public final LiveClassicFragment$8 owner;

  public LiveClassicFragment$8$1(LiveClassicFragment$8 owner) {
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
    // Playback starts only from inside the checkAndPlay callback.
    LiveClassicFragment.checkAndPlay(this.owner.fragment, channel, () -> {
      LiveClassicFragment$8$1.this.playChannelWithPackage(LiveClassicFragment$8$1.this.owner.channelList, channel, position, player, isExpand);
    });
  }

  @Override
  public void onItemClicked(RecyclerView.ViewHolder viewHolder, LiveChannelModel channel, int position) {
    // A click while unlocked locks and starts playback. A click while locked only unlocks and
    // plays nothing.
    if (!LiveClassicFragment.getActivity(this.owner.fragment).isLocked()) {
      if (this.owner.channelList.isEmpty()) {
        return;
      }

      LiveClassicFragment.getActivity(this.owner.fragment).lock();
      LiveClassicFragment.checkAndPlay(this.owner.fragment, channel, () -> {
        LiveClassicFragment$8$1.this.playChannelAt(LiveClassicFragment$8$1.this.owner.channelList, channel, position);
      });
    } else {
      LiveClassicFragment.getActivity(this.owner.fragment).unlock();
    }

  }

  public final void playChannelAt(List<BaseModel> models, LiveChannelModel clip, int position) {
    LiveClassicFragment.startPlayback(this.owner.fragment, models, clip, position, RequestNames.CHANNEL_PLAY);
    // The info bar reads models.get(position), so position must index the same list that is passed
    // in.
    LiveClassicFragment.setLiveTVInfoBar(this.owner.fragment, models.get(position));
  }

  public final void playChannelWithPackage(List<BaseModel> models, LiveChannelModel clip, int position, String packageName, boolean expand) {
    LiveClassicFragment.startPackagePlayback(this.owner.fragment, models, clip, position, packageName, expand);
  }
}
