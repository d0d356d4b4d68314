package com.quavetia.networking.retrofit;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.Url;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public interface PSApiCloudInterface {
    // ======================================================
    // Cloud User Authentication
    // ======================================================

    // Register cloud user
    @FormUrlEncoded
    @POST
    Call<ResponseBody> registerCloudUser(
            @Url String newUrl,
            @FieldMap Map<String, String> params
    );

    // Login cloud user
    @POST
    Call<ResponseBody> loginCloudUser(
            @Url String newUrl,
            @Body UserLoginRequestModel requestModel
    );

    // Forget cloud user password
    @FormUrlEncoded
    @POST
    Call<ResponseBody> forgetPasswordCloudUser(
            @Url String newUrl,
            @FieldMap Map<String, String> params
    );

    // Verify user login
    @FormUrlEncoded
    @POST
    Call<ResponseBody> verifyUserLogin(
            @Url String newUrl,
            @FieldMap Map<String, String> params
    );

    // Login cloud user via account
    @POST
    Call<ResponseBody> loginCloudUserViaAccount(
            @Url String newUrl,
            @Body UserLoginRequestModel requestModel
    );

    // Generate QR for cloud login
    @GET
    Call<ResponseBody> generateQr(
            @Url String newUrl
    );

    // Check cloud QR login status
    @GET
    Call<ResponseBody> checkQrStatus(
            @Url String newUrl
    );




    // ======================================================
    // User Logins History
    // ======================================================

    // Check device code
    @POST
    Call<ResponseBody> checkDeviceCode(
            @Url String newUrl,
            @Body RequestBody body
    );

    // Get login user via device key
    @GET
    Call<ResponseBody> getLoginUserViaDeviceKey(
            @Url String newUrl
    );

    // Verify device code
    @POST
    Call<ResponseBody> verifyDeviceCode(
            @Url String newUrl,
            @Body RequestBody body
    );

    // Get list of user login devices list
    @GET
    Call<ResponseBody> getLoginDevicesList(
            @Url String newUrl
    );

    // Delete user login device
    @FormUrlEncoded
    @POST
    Call<ResponseBody> deleteLoginDevice(
            @Url String newUrl,
            @FieldMap Map<String, String> params
    );

    // Delete user account
    @FormUrlEncoded
    @HTTP(method = "DELETE", hasBody = true)
    Call<ResponseBody> deleteAccountCloudUser(
            @Url String newUrl,
            @Field("password") String password
    );

    // Change cloud user password
    @FormUrlEncoded
    @POST
    Call<ResponseBody> changePasswordCloudUser(
            @Url String newUrl,
            @FieldMap Map<String, String> params
    );



    // ======================================================
    // Cloud User Playlists
    // ======================================================

    // Add cloud user playlist
    @FormUrlEncoded
    @POST
    Call<ResponseBody> addPlaylistCloudUser(
            @Url String newUrl,
            @FieldMap Map<String, String> params
    );

    // Get cloud user playlists list
    @GET
    Call<ResponseBody> getPlaylistCloudUser(
            @Url String newUrl
    );

    // Delete cloud user playlist
    @DELETE
    Call<ResponseBody> deletePlaylistCloudUser(
            @Url String newUrl
    );

    // Get device code playlist
    @POST
    Call<ResponseBody> getDeviceCodePlaylist(
            @Url String newUrl,
            @Body RequestBody body
    );
}
