/*
 * Forwards item events from an ItemAdapter to a DashboardFourteenFragment: a click selects the
 * item at that position from the fragment's current item list, focus changes pass straight
 * through, and bind events are ignored.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import unnamed.ItemAdapter;

public class ItemEventListener implements ItemAdapter.OnItemEventListener {

    public final DashboardFourteenFragment fragment;

    public ItemEventListener(final DashboardFourteenFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onItemClick(final ItemAdapter.ViewHolder holder, final int position) {
        fragment.selectItem(fragment.getItemList(), position);
    }

    @Override
    public void onItemFocusChanged(final ItemAdapter.ViewHolder holder, final int position, final boolean isFocused) {
        fragment.onItemFocusChanged(holder, position, isFocused);
    }

    @Override
    public void onItemBind(final ItemAdapter.ViewHolder holder, final int position) {

    }
}
