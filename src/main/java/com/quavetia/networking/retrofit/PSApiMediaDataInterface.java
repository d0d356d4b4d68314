package com.quavetia.networking.retrofit;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Url;

import okhttp3.ResponseBody;

public interface PSApiMediaDataInterface {
    // ======================================================
    // MediaM User Authentication
    // ======================================================

    // Register MediaM user
    @POST
    Call<ResponseBody> registerMediaMUser(
            @Url String newUrl,
            @Body Map<String, String> params
    );

    // Login MediaM user
    @POST
    Call<ResponseBody> loginMediaMUser(
            @Url String newUrl,
            @Body Map<String, String> params
    );


    // ======================================================
    // MediaM User Profile Management
    // ======================================================

    // Get all user profiles
    @GET
    Call<ResponseBody> getAllProfiles(
            @Url String newUrl
    );

    // Create user profile
    @POST
    Call<ResponseBody> createProfile(
            @Url String newUrl,
            @Body Map<String, String> params
    );

    // Access user profile
    @POST
    Call<ResponseBody> accessProfile(
            @Url String newUrl,
            @Body Map<String, String> params
    );

    // Change user profile pin
    @PUT
    Call<ResponseBody> changeProfilePin(
            @Url String newUrl,
            @Body Map<String, String> params
    );

    // Change user profile parental pin
    @PUT
    Call<ResponseBody> changeProfileParentalPin(
            @Url String newUrl,
            @Body Map<String, String> params
    );

    // Edit user profile
    @PUT
    Call<ResponseBody> editProfile(
            @Url String newUrl,
            @Body Map<String, Object> params
    );

    // Delete user profile
    @DELETE
    Call<ResponseBody> deleteProfile(
            @Url String newUrl
    );



    // ======================================================
    // User Favorites
    // ======================================================

    // Add user favourite
    @POST
    Call<ResponseBody> addFavourite(
            @Url String newUrl,
            @Body Map<String, String> params
    );

    // Add bulk user favourites
    @POST
    Call<ResponseBody> addBulkFavourites(
            @Url String newUrl,
            @Body Map<String, Object> params
    );

    // Delete bulk user favourite
    @HTTP(method = "DELETE", hasBody = true)
    Call<ResponseBody> deleteBulkFavourites(
            @Url String newUrl,
            @Body Map<String, Object> params
    );

    // Delete user favourite
    @DELETE
    Call<ResponseBody> deleteFavourite(
            @Url String newUrl
    );

    // Fetch all user favourites
    @GET
    Call<ResponseBody> fetchAllFavourites(
            @Url String newUrl
    );


    // ======================================================
    // User History
    // ======================================================

    // Add history
    @POST
    Call<ResponseBody> addHistory(
            @Url String newUrl,
            @Body Map<String, Object> params
    );

    // Fetch history
    @GET
    Call<ResponseBody> fetchHistory(
            @Url String newUrl
    );

    // Delete user history
    @DELETE
    Call<ResponseBody> deleteHistory(
            @Url String newUrl
    );




    // ======================================================
    // Parental Control
    // ======================================================

    // Add parental control
    @POST
    Call<ResponseBody> addParentalControl(
            @Url String newUrl,
            @Body Map<String, Object> params
    );

    // Update parental control
    @PUT
    Call<ResponseBody> updateParentalControl(
            @Url String newUrl,
            @Body Map<String, Object> params
    );

    // Fetch parental control
    @GET
    Call<ResponseBody> fetchParentalControl(
            @Url String newUrl
    );
}
