package com.zalnotec.androidx.videoplayer.fragments;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.zalnotec.androidx.videoplayer.activities.SplashActivity;

import unnamed.LogoutHelper;

/**
 * Base of the settings screens that can end the cloud-account session on this device.
 */
public class BaseSettingFragment extends Fragment {

    /**
     * Logs out: the session ends and, unless keepPlaylist, the playlists that came from the cloud
     * account are removed; the app starts again from its launcher screen, which routes to the login.
     */
    public void performLogout(Activity activity, boolean keepPlaylist) {
        LogoutHelper.logout(activity, keepPlaylist);
        activity.startActivity(new Intent(activity, SplashActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        activity.finishAffinity();
    }
}
