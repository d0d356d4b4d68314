package com.zalnotec.androidx.videoplayer.models;

/** A home-screen theme a sub-profile can take: its name and the drawable name of its thumbnail. */
public class ThemeModel {
    private String theme_name;
    private String theme_thumb;

    public String getTheme_name() {
        return theme_name;
    }

    public void setTheme_name(String theme_name) {
        this.theme_name = theme_name;
    }

    public String getTheme_thumb() {
        return theme_thumb;
    }

    public void setTheme_thumb(String theme_thumb) {
        this.theme_thumb = theme_thumb;
    }
}
