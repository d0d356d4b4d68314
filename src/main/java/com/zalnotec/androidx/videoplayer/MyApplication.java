package com.zalnotec.androidx.videoplayer;

import android.app.Application;
import android.content.Context;

import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;

import unnamed.PrefManager;

/**
 * The app's Application: holds the preferences and, through them, the current remote config.
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    private PrefManager prefManager;
    private Object dataobject;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        prefManager = new PrefManager(this);
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    /** The remote config that the splash screen (or a login) loaded last, or null. */
    public static RemoteConfigModel getRemoteConfig() {
        return instance.prefManager.getRemoteConfig();
    }

    public PrefManager getPrefManager() {
        return prefManager;
    }

    /** An object that one screen hands to the next; null clears it. */
    public void setDataobject(Object dataobject) {
        this.dataobject = dataobject;
    }
}
