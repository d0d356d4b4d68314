package com.zalnotec.androidx.videoplayer.models;

/**
 * A row of a sectioned list that holds no data of its own, only the view type of the section it
 * stands for (ReminderSectionAdapter: 99 current, 100 today, 101 tomorrow, 102 future, 103 ended).
 */
public class BaseFakeModel {
    private final int viewType;

    public BaseFakeModel(int viewType) {
        this.viewType = viewType;
    }

    public int getViewType() {
        return viewType;
    }
}
