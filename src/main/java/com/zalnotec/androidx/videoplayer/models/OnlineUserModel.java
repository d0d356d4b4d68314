package com.zalnotec.androidx.videoplayer.models;

/**
 * The online account the app is signed in to, to which new playlists are also sent
 * (RemoteConfigModel.onlineAddXstreamList); PrefManager keeps it as JSON.
 */
public class OnlineUserModel {

    private String userId;

    public String getUserId() {
        return userId;
    }
}
