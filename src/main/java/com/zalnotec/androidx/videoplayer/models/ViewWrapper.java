package com.zalnotec.androidx.videoplayer.models;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A view holder for a view that binds itself, such as a list section built whole.
 */
public class ViewWrapper extends RecyclerView.ViewHolder {
    public ViewWrapper(View itemView) {
        super(itemView);
    }
}
