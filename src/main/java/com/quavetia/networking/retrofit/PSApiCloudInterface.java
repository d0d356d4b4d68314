package com.quavetia.networking.retrofit;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

import unnamed.HttpRequest;
import unnamed.ApiResponse;

public interface PSApiCloudInterface {
    // ======================================================
    // Cloud User Authentication
    // ======================================================

    // Register cloud user
    @FormUrlEncoded
    @POST
    Call<ApiResponse> registerCloudUser(
            @Url String newUrl,
            @FieldMap Map<String, String> params
    );

    // Login cloud user
    @POST
    Call<ApiResponse> loginCloudUser(
            @Url String newUrl,
            @Body UserLoginRequestModel requestModel
    );

    // Forget cloud user password
    @FormUrlEncoded
    @POST
    Call<ApiResponse> forgetPasswordCloudUser(
            @Url String newUrl,
            @FieldMap Map<String, String> params
    );

    // Verify user login
    @FormUrlEncoded
    @POST
    Call<ApiResponse> verifyUserLogin(
            @Url String newUrl,
            @FieldMap Map<String, String> params
    );

    // Login cloud user via account
    @POST
    Call<ApiResponse> loginCloudUserViaAccount(
            @Url String newUrl,
            @Body UserLoginRequestModel requestModel
    );

    // Generate QR for cloud login
    @GET
    Call<ApiResponse> generateQr(
            @Url String newUrl
    );

    // Check cloud QR login status
    @GET
    Call<ApiResponse> checkQrStatus(
            @Url String newUrl
    );




    // ======================================================
    // User Logins History
    // ======================================================

    // Check device code
    @POST
    Call<ApiResponse> checkDeviceCode(
            @Url String newUrl,
            @Body HttpRequest body
    );

    // Get login user via device key
    @GET
    Call<ApiResponse> getLoginUserViaDeviceKey(
            @Url String newUrl
    );

    // Verify device code
    @POST
    Call<ApiResponse> verifyDeviceCode(
            @Url String newUrl,
            @Body HttpRequest body
    );

    // Get list of user login devices list
    @GET
    Call<ApiResponse> getLoginDevicesList(
            @Url String newUrl
    );

    // Delete user login device
    @FormUrlEncoded
    @POST
    Call<ApiResponse> deleteLoginDevice(
            @Url String newUrl,
            @FieldMap Map<String, String> params
    );

    // Delete user account
    @DELETE
    Call<ApiResponse> deleteAccountCloudUser(
            @Url String newUrl
    );

    // Change cloud user password
    @FormUrlEncoded
    @POST
    Call<ApiResponse> changePasswordCloudUser(
            @Url String newUrl,
            @FieldMap Map<String, String> params
    );



    // ======================================================
    // Cloud User Playlists
    // ======================================================

    // Add cloud user playlist
    @FormUrlEncoded
    @POST
    Call<ApiResponse> addPlaylistCloudUser(
            @Url String newUrl,
            @FieldMap Map<String, String> params
    );

    // Get cloud user playlists list
    @GET
    Call<ApiResponse> getPlaylistCloudUser(
            @Url String newUrl
    );

    // Delete cloud user playlist
    @DELETE
    Call<ApiResponse> deletePlaylistCloudUser(
            @Url String newUrl
    );

    // Get device code playlist
    @POST
    Call<ApiResponse> getDeviceCodePlaylist(
            @Url String newUrl,
            @Body HttpRequest body
    );
}
