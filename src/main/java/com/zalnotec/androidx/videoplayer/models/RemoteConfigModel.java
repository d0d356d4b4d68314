/*
 * Flat holder for the parsed remote config. Gson sets the private fields by reflection, and apart
 * from setDnsArray the class offers only getters, so after parsing every value stays as read
 * except the DNS list. Text settings, switches typed as either String or boolean, one long and two
 * lists sit side by side. No defaults or checks are applied, so a key missing from the JSON leaves
 * its field null, false or 0.
 */
package com.zalnotec.androidx.videoplayer.models;

import java.util.ArrayList;

/**
 * The app's remote config, read with Gson from the JSON that the config URL serves (after enc_level
 * Base64 decodes). Field names are the JSON keys.
 */
public class RemoteConfigModel {
    /**
     * Read as a long; a missing key leaves 0.
     */
    private long enc_level;
    private String about_name;
    private String app_api_endpoint;
    private String app_logo;
    private String app_mobile_icon;
    private String app_mode;
    private String app_tv_banner;
    private String back_image;
    private String chat_url;
    /**
     * Several switches here (clear_catch, cloud_recent_fav, isp2penabled, multi_profile,
     * multi_profile_auto_login, theme_change_allow) are typed as String, so callers must compare
     * their text, and an absent key gives null rather than false.
     */
    private String clear_catch;
    private String cloud_recent_fav;
    private String cloud_recent_fav_url;
    private String isp2penabled;
    private String legal_msg;
    private String main_config_url;
    private String multi_profile;
    private String multi_profile_auto_login;
    private String onlineAddXstreamList;
    private String onlineHeaderKey;
    private String onlineHeaderValue;
    private String package_name;
    private String pluginlist;
    /**
     * Base URLs are kept exactly as sent, with no scheme or trailing-slash normalisation, so
     * joining paths onto them depends on the configured text.
     */
    private String purple_cloud_base_url;
    private String purple_mediamanagement_base_url;
    private String splash_image;
    private String sub_licence_key;
    private String support_email;
    private String support_skype;
    private String support_telegram;
    private String support_whatsapp;
    private String theme_change_allow;
    /**
     * The VPN user name and password arrive as plain text in the config and are returned
     * unchanged.
     */
    private String vpn_password;
    private String vpn_url;
    private String vpn_user_name;
    private String web_privacy_policy;
    private String universal_code_url;
    /**
     * For these boolean switches Gson leaves any absent key false, so that feature reads as off;
     * for example, isShow_device_type() returns false when show_device_type is not sent.
     */
    private boolean dashbord_ticker;
    private boolean remind_me;
    private boolean sub_in_app_status;
    private boolean is_subscribed;
    private boolean is_vpn_on;
    private boolean is_catchup_on;
    private boolean private_menu;
    private boolean showAppList;
    private boolean showSettings;
    private boolean showWIFI;
    private boolean show_language_selection;
    private boolean startup_plugin_install;
    private boolean app_img;
    private boolean app_external_plugin;
    private boolean is_remote_support;
    private boolean cloudTimeShift;
    private boolean show_device_type;
    /**
     * Gson builds both lists from JSON arrays, and an absent key leaves the list null; unlike
     * SeriesInfoModel's getters, these getters return null rather than an empty list.
     */
    private ArrayList<DnsModel> dnsArray;
    private ArrayList<PremiumModel> premiumModelArrayList;

    public long getEnc_level() {
        return enc_level;
    }

    public String getAbout_name() {
        return about_name;
    }

    public String getApp_api_endpoint() {
        return app_api_endpoint;
    }

    public String getApp_logo() {
        return app_logo;
    }

    public String getApp_mobile_icon() {
        return app_mobile_icon;
    }

    public String getApp_mode() {
        return app_mode;
    }

    public String getApp_tv_banner() {
        return app_tv_banner;
    }

    public String getBack_image() {
        return back_image;
    }

    public String getChat_url() {
        return chat_url;
    }

    public String getClear_catch() {
        return clear_catch;
    }

    public String getCloud_recent_fav() {
        return cloud_recent_fav;
    }

    public String getCloud_recent_fav_url() {
        return cloud_recent_fav_url;
    }

    public String getIsp2penabled() {
        return isp2penabled;
    }

    public String getLegal_msg() {
        return legal_msg;
    }

    /** Base URL of the universal-code server (activation codes, DNS codes, QR sessions). */
    public String getUniversal_code_url() {
        return universal_code_url;
    }

    public String getMain_config_url() {
        return main_config_url;
    }

    public String getMulti_profile() {
        return multi_profile;
    }

    public String getMulti_profile_auto_login() {
        return multi_profile_auto_login;
    }

    public String getOnlineAddXstreamList() {
        return onlineAddXstreamList;
    }

    /**
     * onlineHeaderKey and onlineHeaderValue are separate strings with no pairing enforced, so
     * either may be null without the other.
     */
    public String getOnlineHeaderKey() {
        return onlineHeaderKey;
    }

    public String getOnlineHeaderValue() {
        return onlineHeaderValue;
    }

    public String getPackage_name() {
        return package_name;
    }

    public String getPluginlist() {
        return pluginlist;
    }

    public String getPurple_cloud_base_url() {
        return purple_cloud_base_url;
    }

    public String getPurple_mediamanagement_base_url() {
        return purple_mediamanagement_base_url;
    }

    public String getSplash_image() {
        return splash_image;
    }

    public String getSub_licence_key() {
        return sub_licence_key;
    }

    public String getSupport_email() {
        return support_email;
    }

    public String getSupport_skype() {
        return support_skype;
    }

    public String getSupport_telegram() {
        return support_telegram;
    }

    public String getSupport_whatsapp() {
        return support_whatsapp;
    }

    public String getTheme_change_allow() {
        return theme_change_allow;
    }

    public String getVpn_password() {
        return vpn_password;
    }

    public String getVpn_url() {
        return vpn_url;
    }

    public String getVpn_user_name() {
        return vpn_user_name;
    }

    public String getWeb_privacy_policy() {
        return web_privacy_policy;
    }

    /**
     * Some boolean switches have get-prefixed getters and others is-prefixed ones; parsing is
     * unaffected, because Gson writes the fields, not through these methods.
     */
    public boolean getDashbord_ticker() {
        return dashbord_ticker;
    }

    public boolean getRemind_me() {
        return remind_me;
    }

    public boolean getSub_in_app_status() {
        return sub_in_app_status;
    }

    public boolean isIs_subscribed() {
        return is_subscribed;
    }

    public boolean isIs_vpn_on() {
        return is_vpn_on;
    }

    public boolean isIs_catchup_on() {
        return is_catchup_on;
    }

    public boolean isPrivate_menu() {
        return private_menu;
    }

    public boolean isShowAppList() {
        return showAppList;
    }

    public boolean isShowSettings() {
        return showSettings;
    }

    public boolean isShowWIFI() {
        return showWIFI;
    }

    public boolean isShow_language_selection() {
        return show_language_selection;
    }

    public boolean isStartup_plugin_install() {
        return startup_plugin_install;
    }

    public boolean isApp_img() {
        return app_img;
    }

    public boolean isApp_external_plugin() {
        return app_external_plugin;
    }

    public boolean isIs_remote_support() {
        return is_remote_support;
    }

    public boolean isCloudTimeShift() {
        return cloudTimeShift;
    }

    public boolean isShow_device_type() {
        return show_device_type;
    }

    /**
     * Returns the live list, so a caller's edits change the config object itself; may be null.
     */
    public ArrayList<DnsModel> getDnsArray() {
        return dnsArray;
    }

    /**
     * This is the only setter, so the DNS list is the single setting that can be replaced after
     * parsing.
     */
    public void setDnsArray(ArrayList<DnsModel> dnsArray) {
        this.dnsArray = dnsArray;
    }

    /** The premium plans the purchase screen offers, each with its store product id. */
    public ArrayList<PremiumModel> getPremiumModelArrayList() {
        // May be null when the JSON has no premiumModelArrayList key; the list itself is returned,
        // not a copy.
        return premiumModelArrayList;
    }
}
