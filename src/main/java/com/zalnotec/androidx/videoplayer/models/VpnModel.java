package com.zalnotec.androidx.videoplayer.models;

/**
 * One VPN server of the list that the config's vpn_url serves: where it is, the URL of its OpenVPN
 * profile, and its own credentials when it has any.
 */
public class VpnModel {
    private String country_name;
    private String city_name;
    private String file;
    private String username;
    private String password;

    public String getCountry_name() {
        return country_name;
    }

    public void setCountry_name(String country_name) {
        this.country_name = country_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
