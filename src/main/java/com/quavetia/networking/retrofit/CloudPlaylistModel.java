/*
 * Plain data holder for one cloud playlist, filled and read only through its getters and setters.
 * @Keep stops code shrinking from removing or renaming the members, so tools that match fields by
 * name still find them. resolveDomainUrl is the only logic: it picks the base address the playlist
 * should use from type, dns, dnsUrl and m3uUrl.
 */
package com.quavetia.networking.retrofit;

import androidx.annotation.Keep;

@Keep
public class CloudPlaylistModel {
    /**
     * Every string field is null until its setter runs.
     */
    private String id,playlistName,cloudUserId,epgUrl,password,resellerCode,userAgent,dns,dnsUrl,m3uUrl,username,type;
    /**
     * Starts at 1, so an object whose status is never set still reports 1.
     */
    private int status = 1;

    public String getCloudUserId() {
        return cloudUserId;
    }

    public String getDns() {
        return dns;
    }

    public String getDnsUrl() {
        return dnsUrl;
    }

    public String getEpgUrl() {
        return epgUrl;
    }

    public String getId() {
        return id;
    }

    public String getM3uUrl() {
        return m3uUrl;
    }

    public String getPassword() {
        return password;
    }

    public String getPlaylistName() {
        return playlistName;
    }

    public String getResellerCode() {
        return resellerCode;
    }

    public int getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public String getUsername() {
        return username;
    }

    /**
     * Checks in a fixed order: type "2" returns m3uUrl even if that is null or empty. Otherwise
     * dns wins when it is non-empty, then dnsUrl. If neither is usable the result is the empty
     * string, never null. Example: with type "1", dns "" and dnsUrl "abc", the first two checks
     * fail and "abc" is returned.
     */
    public String resolveDomainUrl() {
        if ("2".equals(type)) return m3uUrl;
        if (dns != null && !dns.isEmpty()) return dns;
        if (dnsUrl != null && !dnsUrl.isEmpty()) return dnsUrl;
        return "";
    }


    public void setCloudUserId(String cloudUserId) {
        this.cloudUserId = cloudUserId;
    }

    public void setDns(String dns) {
        this.dns = dns;
    }

    public void setDnsUrl(String dnsUrl) {
        this.dnsUrl = dnsUrl;
    }

    public void setEpgUrl(String epgUrl) {
        this.epgUrl = epgUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setM3uUrl(String m3uUrl) {
        this.m3uUrl = m3uUrl;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPlaylistName(String playlistName) {
        this.playlistName = playlistName;
    }

    public void setResellerCode(String resellerCode) {
        this.resellerCode = resellerCode;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
