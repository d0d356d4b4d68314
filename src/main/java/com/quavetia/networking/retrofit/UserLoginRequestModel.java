/*
 * Immutable holder for login credentials and device details; all seven fields are strings, and
 * Gson writes each one under its @SerializedName key.
 */
package com.quavetia.networking.retrofit;

import com.google.gson.annotations.SerializedName;

public class UserLoginRequestModel {

    @SerializedName("email")
    private final String email;

    @SerializedName("password")
    private final String password;

    @SerializedName("device_key")
    private final String device_key;

    @SerializedName("device_name")
    private final String device_name;

    @SerializedName("device_type")
    private final String device_type;

    @SerializedName("platform_id")
    private final String platform_id;

    @SerializedName("package_name")
    private final String package_name;

    /**
     * Arguments are stored as given, with no checks; under Gson's default settings a null field is
     * left out of the output.
     */
    public UserLoginRequestModel(String email, String password, String device_key, String device_name, String device_type, String platform_id, String package_name) {
        this.email = email;
        this.password = password;
        this.device_key = device_key;
        this.device_name = device_name;
        this.device_type = device_type;
        this.platform_id = platform_id;
        this.package_name = package_name;
    }
}
