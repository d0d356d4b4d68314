package com.zalnotec.androidx.videoplayer.fragments;

import android.view.View;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotec.androidx.videoplayer.models.BaseModel;

import unnamed.ChannelListAdapter;

public class LiveClassicFragment$8$1_ extends OnChildViewHolderSelectedListener {

  public final LiveClassicFragment$8 owner;

  /**
   * A one-element array shared with the creating Runnable. It holds the last highlighted row
   * container so its highlight can be cleared when the selection moves.
   */
  public final View[] previousSelectedView;

  public LiveClassicFragment$8$1_(LiveClassicFragment$8 owner, View[] previousSelectedView) {
    this.owner = owner;
    this.previousSelectedView = previousSelectedView;
  }

  @Override
  public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
    super.onChildViewHolderSelected(parent, child, position, subposition);

    try {
      if (this.previousSelectedView[0] != null) {
        this.previousSelectedView[0].setSelected(false);
      }
      // Any exception in this block, including a failed holder cast, is only logged, and
      // selectedPosition then keeps its old value.
      if (child != null && ((ChannelListAdapter.ChannelHolder) child).containerView != null) {
        this.previousSelectedView[0] = ((ChannelListAdapter.ChannelHolder) child).containerView;
        this.previousSelectedView[0].setSelected(true);
      }
      if (!this.owner.channelList.isEmpty()) {
        LiveClassicFragment.setLiveTVInfoBar(this.owner.fragment, (BaseModel) this.owner.channelList.get(position));
      }

      this.owner.fragment.selectedPosition = position;
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
