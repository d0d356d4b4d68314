package com.zalnotec.androidx.videoplayer.models;

/**
 * A notification or programme reminder as the app stores it in JSON (Gson, field names as keys):
 * shown by the home screens' ticker and by the message dialog.
 */
public class ModelNotifications {
    private boolean isreminder;
    private String title;
    private String msg;
    private String isvideo;
    private String vdo_url;
    private String isimage;
    private String imgUrl;

    public boolean isIsreminder() {
        return isreminder;
    }

    public String getTitle() {
        return title;
    }

    public String getMsg() {
        return msg;
    }

    public String getIsvideo() {
        return isvideo;
    }

    public String getVdo_url() {
        return vdo_url;
    }

    public String getIsimage() {
        return isimage;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
