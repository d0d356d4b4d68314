package com.zalnotec.androidx.videoplayer.models;

/**
 * A notification or programme reminder as the app stores it in JSON (Gson, field names as keys):
 * shown by the home screens' ticker and by the message dialog.
 */
public class ModelNotifications {
    private boolean isreminder;
    private String title;
    private String msg;
    private String isvideo = "false";
    private String vdo_url = "";
    private String isimage = "false";
    private String imgUrl;

    public boolean isIsreminder() {
        return isreminder;
    }

    public void setIsreminder(boolean isreminder) {
        this.isreminder = isreminder;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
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
