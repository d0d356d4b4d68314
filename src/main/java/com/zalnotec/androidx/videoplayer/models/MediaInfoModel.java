package com.zalnotec.androidx.videoplayer.models;

/**
 * What the provider's get_vod_info / get_series_info tells about one movie or series: its name,
 * poster and backdrop image URLs.
 */
public class MediaInfoModel {
    private String name;
    private String poster_image;
    private String back_image;

    public void setName(String name) {
        this.name = name;
    }

    public void setPoster_image(String poster_image) {
        this.poster_image = poster_image;
    }

    public String getBack_image() {
        return back_image;
    }

    public void setBack_image(String back_image) {
        this.back_image = back_image;
    }
}
