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

import unnamed.ApiResponse;

public interface PSApiMediaDataInterface {
    // ======================================================
    // MediaM User Authentication
    // ======================================================

    // Register MediaM user
    @POST
    Call<ApiResponse> registerMediaMUser(
            @Url String newUrl,
            @Body Map<String, String> params
    );

    // Login MediaM user
    @POST
    Call<ApiResponse> loginMediaMUser(
            @Url String newUrl,
            @Body Map<String, String> params
    );


    // ======================================================
    // MediaM User Profile Management
    // ======================================================

    // Get all user profiles
    @GET
    Call<ApiResponse> getAllProfiles(
            @Url String newUrl
    );

    // Create user profile
    @POST
    Call<ApiResponse> createProfile(
            @Url String newUrl,
            @Body Map<String, String> params
    );

    // Access user profile
    @POST
    Call<ApiResponse> accessProfile(
            @Url String newUrl,
            @Body Map<String, String> params
    );

    // Change user profile pin
    @PUT
    Call<ApiResponse> changeProfilePin(
            @Url String newUrl,
            @Body Map<String, String> params
    );

    // Change user profile parental pin
    @PUT
    Call<ApiResponse> changeProfileParentalPin(
            @Url String newUrl,
            @Body Map<String, String> params
    );

    // Edit user profile
    @PUT
    Call<ApiResponse> editProfile(
            @Url String newUrl,
            @Body Map<String, Object> params
    );

    // Delete user profile
    @DELETE
    Call<ApiResponse> deleteProfile(
            @Url String newUrl
    );



    // ======================================================
    // User Favorites
    // ======================================================

    // Add user favourite
    @POST
    Call<ApiResponse> addFavourite(
            @Url String newUrl,
            @Body Map<String, String> params
    );

    // Add bulk user favourites
    @POST
    Call<ApiResponse> addBulkFavourites(
            @Url String newUrl,
            @Body Map<String, Object> params
    );

    // Delete bulk user favourite
    @HTTP(method = "DELETE", hasBody = true)
    Call<ApiResponse> deleteBulkFavourites(
            @Url String newUrl,
            @Body Map<String, Object> params
    );

    // Delete user favourite
    @DELETE
    Call<ApiResponse> deleteFavourite(
            @Url String newUrl
    );

    // Fetch all user favourites
    @GET
    Call<ApiResponse> fetchAllFavourites(
            @Url String newUrl
    );


    // ======================================================
    // User History
    // ======================================================

    // Add history
    @POST
    Call<ApiResponse> addHistory(
            @Url String newUrl,
            @Body Map<String, Object> params
    );

    // Fetch history
    @GET
    Call<ApiResponse> fetchHistory(
            @Url String newUrl
    );

    // Delete user history
    @DELETE
    Call<ApiResponse> deleteHistory(
            @Url String newUrl
    );




    // ======================================================
    // Parental Control
    // ======================================================

    // Add parental control
    @POST
    Call<ApiResponse> addParentalControl(
            @Url String newUrl,
            @Body Map<String, Object> params
    );

    // Update parental control
    @PUT
    Call<ApiResponse> updateParentalControl(
            @Url String newUrl,
            @Body Map<String, Object> params
    );

    // Fetch parental control
    @GET
    Call<ApiResponse> fetchParentalControl(
            @Url String newUrl
    );
}
