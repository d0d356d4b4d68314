package com.zalnotec.androidx.videoplayer.models;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A view holder for a view that binds itself, such as a list section built whole; a view made
 * without layout parameters takes the list's width.
 */
public class ViewWrapper extends RecyclerView.ViewHolder {
    public ViewWrapper(View itemView) {
        super(itemView);
        if (itemView.getLayoutParams() == null) {
            itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
