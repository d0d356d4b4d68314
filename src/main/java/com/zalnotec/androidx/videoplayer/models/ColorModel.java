/*
 * Collects nine colour values in plain int fields, each filled by its own setter; the class has no
 * getters or other logic, so the values leave the object only when the whole object is serialized.
 */
package com.zalnotec.androidx.videoplayer.models;

/**
 * The app's colours, sent as JSON (Gson, field names as keys) to the recording plugin so that it
 * draws its screens in the same colours.
 */
public class ColorModel {
    /**
     * Every field is a primitive int, so a colour whose setter is never called stays 0, and that 0
     * is still written out alongside the colours that were set.
     */
    private int unselected_btn_color;
    private int unselected_categoryList;
    private int selected_color;
    private int focused_selected_color;
    private int selected_categoryList;
    private int secondary_text_color;
    private int color_dialog_bg;
    private int tab_selected;
    private int focused_color;

    public void setUnselected_btn_color(int unselected_btn_color) {
        this.unselected_btn_color = unselected_btn_color;
    }

    public void setUnselected_categoryList(int unselected_categoryList) {
        this.unselected_categoryList = unselected_categoryList;
    }

    public void setSelected_color(int selected_color) {
        this.selected_color = selected_color;
    }

    public void setFocused_selected_color(int focused_selected_color) {
        this.focused_selected_color = focused_selected_color;
    }

    public void setSelected_categoryList(int selected_categoryList) {
        this.selected_categoryList = selected_categoryList;
    }

    public void setSecondary_text_color(int secondary_text_color) {
        this.secondary_text_color = secondary_text_color;
    }

    public void setColor_dialog_bg(int color_dialog_bg) {
        this.color_dialog_bg = color_dialog_bg;
    }

    public void setTab_selected(int tab_selected) {
        this.tab_selected = tab_selected;
    }

    public void setFocused_color(int focused_color) {
        this.focused_color = focused_color;
    }
}
