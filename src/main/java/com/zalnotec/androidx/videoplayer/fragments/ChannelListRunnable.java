/*
 * Applies a freshly loaded channel list to a LiveCategoryFragment's views and is run as a
 * Runnable, so the work happens wherever it is posted. With a non-empty list it shows the grid and
 * stores the list on the fragment. It then either pushes the list into the existing ChannelAdapter
 * and restores a matching selection, or builds the adapter, sets the grid layout and selects a
 * position. It then installs a listener that records the focused position. A null or empty list
 * hides the content instead: a playlist category goes to the fragment's empty-playlist handler,
 * and any other category shows the empty view.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.view.View;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotec.androidx.videoplayer.activities.CategoryListActivity;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.util.List;

import unnamed.AppHelper;
import unnamed.ChannelAdapter;

public class ChannelListRunnable implements Runnable {
    public final LiveCategoryFragment owner;
    /**
     * Raw list of channel models; null and empty lists take the same branches in run.
     */
    public final List channelList;

    public ChannelListRunnable(LiveCategoryFragment owner, List list) {
        this.owner = owner;
        this.channelList = list;
    }

    @Override
    public void run() {
        // The null check comes first, so size() is never called on a null list.
        if (this.channelList != null && this.channelList.size() > 0) {
            StringBuilder sb = new StringBuilder();
            sb.append("setRecycler: channel_list is not empty:");
            sb.append(this.channelList.size());
            LiveCategoryFragment.getBinding(this.owner).headerLayout.setVisibility(View.VISIBLE);
            // For a "seasons" category the header is hidden right after being shown. The list is
            // also stored as the season list and passed with the host's current model to
            // showSeasons, and the grid setup below still runs.
            if (LiveCategoryFragment.getCategoryType(this.owner).equals("seasons")) {
                LiveCategoryFragment.getBinding(this.owner).headerLayout.setVisibility(View.GONE);
                LiveCategoryFragment.setSeasonList(this.owner, this.channelList);
                LiveCategoryFragment.showSeasons(this.owner, this.channelList, ((CategoryListActivity) LiveCategoryFragment.getHostActivity(this.owner)).currentModel);
            }
            LiveCategoryFragment.getBinding(this.owner).contentLayout.setVisibility(View.VISIBLE);
            LiveCategoryFragment.getChannelGrid(this.owner).setVisibility(View.VISIBLE);
            LiveCategoryFragment.getEmptyView(this.owner).setVisibility(View.GONE);
            this.owner.loadingView.setVisibility(View.GONE);
            // The list is stored before the adapter branch because callbacks created by an earlier
            // run read the owner's list, so they see the new items at once.
            LiveCategoryFragment.setChannelList(this.owner, this.channelList);
            if (LiveCategoryFragment.getChannelAdapter(this.owner) != null) {
                LiveCategoryFragment.getChannelAdapter(this.owner).updateList(this.channelList);
                // The result is checked against the new list's size, so a stale index such as 5 in
                // a list of 3 is handled like no match.
                int index = LiveCategoryFragment.findSelectedIndex(this.owner, this.channelList);
                // When there is no match, the stored position is reset to -1.
                if (!this.channelList.isEmpty() && index < this.channelList.size() && index != -1) {
                    // Setting the selection and then scrolling brings the matched channel into
                    // view as well as selecting it.
                    LiveCategoryFragment.getChannelGrid(this.owner).setSelectedPosition(index);
                    LiveCategoryFragment.getChannelGrid(this.owner).scrollToPosition(index);
                } else {
                    LiveCategoryFragment.setCurrentPosition(this.owner, -1);
                }
            } else {
                // Both callbacks read the owner's list, which a later run replaces along with the
                // adapter's.
                LiveCategoryFragment.setChannelAdapter(this.owner, new ChannelAdapter(LiveCategoryFragment.getHostActivity(this.owner), this.channelList, false, new ChannelAdapter.OnItemListener() {
                    @Override
                    public void onBind(ChannelAdapter.ViewHolder holder, int position) {
                        // The position indexes the owner's current list rather than the list
                        // captured by this run.
                        LiveCategoryFragment.onBindChannel(ChannelListRunnable.this.owner, LiveCategoryFragment.getChannelList(ChannelListRunnable.this.owner), position, holder);
                    }

                    @Override
                    public void onItemClick(ChannelAdapter.ViewHolder holder, int position, View view) {
                        // The view and position are stored even when the list is empty; in that
                        // case no channel is opened.
                        LiveCategoryFragment.setClickedView(ChannelListRunnable.this.owner, view);
                        LiveCategoryFragment.setCurrentPosition(ChannelListRunnable.this.owner, position);
                        List list = LiveCategoryFragment.getChannelList(ChannelListRunnable.this.owner);
                        if (list != null && !list.isEmpty()) {
                            LiveCategoryFragment.openChannel(ChannelListRunnable.this.owner, (BaseModel) list.get(position));
                        }
                    }
                }, LiveCategoryFragment.getHostActivity(this.owner) instanceof CategoryListActivity ? ((CategoryListActivity) LiveCategoryFragment.getHostActivity(this.owner)).currentModel : null));
                // A TV device gets the leanback grid with two columns and no looping; other
                // devices get a two-column GridLayoutManager, so both show two channels per row.
                if (AppHelper.isTvDevice(LiveCategoryFragment.getHostActivity(this.owner))) {
                    LiveCategoryFragment.getChannelGrid(this.owner).setNumColumns(2);
                    LiveCategoryFragment.getChannelGrid(this.owner).setLoop(false);
                } else {
                    LiveCategoryFragment.getChannelGrid(this.owner).setLayoutManager(new GridLayoutManager(LiveCategoryFragment.getHostActivity(this.owner), 2));
                }
                LiveCategoryFragment.getChannelGrid(this.owner).setAdapter(LiveCategoryFragment.getChannelAdapter(this.owner));
                // When the adapter is first built, a stored position other than -1 is reselected,
                // and otherwise the first item is selected.
                if (LiveCategoryFragment.getCurrentPosition(this.owner) != -1) {
                    LiveCategoryFragment.getChannelGrid(this.owner).setSelectedPosition(LiveCategoryFragment.getCurrentPosition(this.owner));
                    LiveCategoryFragment.getChannelGrid(this.owner).scrollToPosition(LiveCategoryFragment.getCurrentPosition(this.owner));
                } else {
                    LiveCategoryFragment.getChannelGrid(this.owner).setSelectedPosition(0);
                }
            }
            // The listener is set again on each non-empty run, replacing the one from the previous
            // run.
            LiveCategoryFragment.getChannelGrid(this.owner).setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                @Override
                public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                    super.onChildViewHolderSelected(parent, child, position, subposition);
                    UtilMethods.log("adaad123_position", String.valueOf(position));
                    UtilMethods.log("adaad123_media_type", String.valueOf(LiveCategoryFragment.getMediaType(ChannelListRunnable.this.owner)));
                    // In multi-screen mode the first item takes focus
                    if (LiveCategoryFragment.getScreenType(ChannelListRunnable.this.owner).equals("multi_screen") && position == 0) {
                        UtilMethods.log("adaad123_position", "iffff");
                        ((ChannelAdapter.ViewHolder) child).itemView.requestFocus();
                    }
                    // The focused position is recorded for every selection, including position 0
                    // in multi-screen mode after its focus request.
                    LiveCategoryFragment.setFocusedPosition(ChannelListRunnable.this.owner, position);
                }
            });
        } else if (LiveCategoryFragment.getSelectedCategory(this.owner).getType().equals("playlist")) {
            // For an empty playlist category every view, the empty view included, is hidden, and
            // what to show is left to handleEmptyPlaylist.
            LiveCategoryFragment.getBinding(this.owner).headerLayout.setVisibility(View.GONE);
            LiveCategoryFragment.getBinding(this.owner).contentLayout.setVisibility(View.GONE);
            LiveCategoryFragment.getChannelGrid(this.owner).setVisibility(View.GONE);
            LiveCategoryFragment.getEmptyView(this.owner).setVisibility(View.GONE);
            this.owner.loadingView.setVisibility(View.GONE);
            LiveCategoryFragment.handleEmptyPlaylist(this.owner);
        } else {
            // For any other category the grid and layouts are hidden and only the empty view is
            // shown.
            LiveCategoryFragment.getChannelGrid(this.owner).setVisibility(View.GONE);
            LiveCategoryFragment.getBinding(this.owner).headerLayout.setVisibility(View.GONE);
            LiveCategoryFragment.getBinding(this.owner).contentLayout.setVisibility(View.GONE);
            LiveCategoryFragment.getEmptyView(this.owner).setVisibility(View.VISIBLE);
        }
    }
}
