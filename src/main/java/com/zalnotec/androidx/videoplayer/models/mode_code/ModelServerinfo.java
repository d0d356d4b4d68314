package com.zalnotec.androidx.videoplayer.models.mode_code;

import com.google.gson.annotations.SerializedName;

/**
 * The account a code login returns, kept as JSON in ConnectionInfoModel.codelogindata and read
 * back with Gson: the user's account and the server of each section (live TV, movies, shows).
 */
public class ModelServerinfo {
    @SerializedName("user_info")
    private UserInfo userInfo;

    @SerializedName("server_info")
    private ServerInfo serverInfo;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public ServerInfo getServerInfo() {
        return serverInfo;
    }

    /** The code login's account: user name, status and expiry (epoch seconds, as text). */
    public static class UserInfo {
        private String username;
        private String status;
        @SerializedName("exp_date")
        private String expDate;

        public String getUsername() {
            return username;
        }

        public String getStatus() {
            return status;
        }

        public String getExpDate() {
            return expDate;
        }
    }
}
