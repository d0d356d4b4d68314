/*
 * Room entity holding one provider account snapshot per connection, keyed by connection_id. Every
 * column is named explicitly, and every value, even ports, counts and timestamps, is stored as
 * text exactly as received. The fields are package-private with getters and setters, and nothing
 * here parses or checks them.
 */
package com.zalnotec.androidx.videoplayer.models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The account and server facts a provider reported at login (Xtream user_info/server_info, "N/A" for
 * one-stream), one row per saved connection: connection_id is the ConnectionInfoModel uid.
 */
@Entity(tableName = "XstreamUserInfoModel")
public class XstreamUserInfoModel {

    @PrimaryKey
    long connection_id;

    /**
     * These fields have no access modifier, so classes in this package can read and write them
     * directly, bypassing the setters.
     */
    @ColumnInfo(name = "user_name")
    String user_name;

    @ColumnInfo(name = "account_status")
    String account_status;

    /**
     * Stored unparsed; its format is whatever the login answer held.
     */
    @ColumnInfo(name = "expiry_date")
    String expiry_date;

    @ColumnInfo(name = "is_trial")
    String is_trial;

    /**
     * active_connection and max_connection are text, not numbers; comparing them requires parsing,
     * which fails on a non-numeric value such as "N/A".
     */
    @ColumnInfo(name = "active_connection")
    String active_connection;

    @ColumnInfo(name = "created_at")
    String created_at;

    @ColumnInfo(name = "max_connection")
    String max_connection;

    @ColumnInfo(name = "timezone")
    String timezone;

    @ColumnInfo(name = "url")
    String url;

    /**
     * The three port columns are separate strings, and none is checked to be numeric or non-empty.
     */
    @ColumnInfo(name = "port")
    String port;

    @ColumnInfo(name = "https_port")
    String https_port;

    @ColumnInfo(name = "server_protocol")
    String server_protocol;

    @ColumnInfo(name = "rtmp_port")
    String rtmp_port;

    /**
     * timestamp_now and time_now are two separate text columns, stored as sent and never checked
     * against each other.
     */
    @ColumnInfo(name = "timestamp_now")
    String timestamp_now;

    @ColumnInfo(name = "time_now")
    String time_now;

    /**
     * The getters return the stored strings unchanged; any of them may be null for a row whose
     * value was never set.
     */
    public long getConnection_id() {
        return connection_id;
    }

    public void setConnection_id(long connection_id) {
        this.connection_id = connection_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getAccount_status() {
        return account_status;
    }

    public void setAccount_status(String account_status) {
        this.account_status = account_status;
    }

    public String getExpiry_date() {
        return expiry_date;
    }

    public void setExpiry_date(String expiry_date) {
        this.expiry_date = expiry_date;
    }

    public String getIs_trial() {
        return is_trial;
    }

    public void setIs_trial(String is_trial) {
        this.is_trial = is_trial;
    }

    public String getActive_connection() {
        return active_connection;
    }

    public void setActive_connection(String active_connection) {
        this.active_connection = active_connection;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getMax_connection() {
        return max_connection;
    }

    public void setMax_connection(String max_connection) {
        this.max_connection = max_connection;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getHttps_port() {
        return https_port;
    }

    public void setHttps_port(String https_port) {
        this.https_port = https_port;
    }

    public String getServer_protocol() {
        return server_protocol;
    }

    public void setServer_protocol(String server_protocol) {
        this.server_protocol = server_protocol;
    }

    public String getRtmp_port() {
        return rtmp_port;
    }

    public void setRtmp_port(String rtmp_port) {
        this.rtmp_port = rtmp_port;
    }

    public String getTimestamp_now() {
        return timestamp_now;
    }

    public void setTimestamp_now(String timestamp_now) {
        this.timestamp_now = timestamp_now;
    }

    public String getTime_now() {
        return time_now;
    }

    public void setTime_now(String time_now) {
        this.time_now = time_now;
    }
}
