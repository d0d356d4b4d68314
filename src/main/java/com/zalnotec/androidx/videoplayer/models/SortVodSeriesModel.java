package com.zalnotec.androidx.videoplayer.models;

/**
 * The three columns by which movie and series lists are sorted: when added, stream id, category.
 */
public class SortVodSeriesModel {

    private String added;
    private String stream_id;
    private String category_name;

    public String getAdded() {
        return added;
    }

    public void setAdded(String added) {
        this.added = added;
    }

    public String getStream_id() {
        return stream_id;
    }

    public void setStream_id(String stream_id) {
        this.stream_id = stream_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }
}
