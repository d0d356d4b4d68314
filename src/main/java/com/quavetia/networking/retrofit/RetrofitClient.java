/*
 * Builds one shared Retrofit service for a fixed base URL. Every request it sends carries the
 * logged-in user's Bearer token and a fixed User-Agent, both added before logging.
 * getApiCloudInterface creates the service lazily on first call, and later callers reuse it
 * together with its single OkHttpClient.
 */
package com.quavetia.networking.retrofit;

import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.models.PUserModel;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;

import retrofit2.converter.gson.GsonConverterFactory;
import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RetrofitClient {

    /**
     * volatile so the double-checked lock below publishes a fully built service to other threads.
     */
    private static volatile PSApiCloudInterface apiCloudInterface;
    private static final String BASE_URL = "https://api.cloud-service.example/";

    private RetrofitClient() {}

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * building a client.
     */
    public static PSApiCloudInterface getApiCloudInterface() {
        if (apiCloudInterface == null) {
            synchronized (RetrofitClient.class) {
                if (apiCloudInterface == null) {
                    apiCloudInterface = buildRetrofit().create(PSApiCloudInterface.class);
                }
            }
        }
        return apiCloudInterface;
    }

    private static Retrofit buildRetrofit() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        // Interceptors run in the order added, so the logger sees the request after both headers
        // are set; BASIC level logs only request and response lines, not headers.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(RetrofitClient::attachPurpleUserToken)
                .addInterceptor(RetrofitClient::attachUserAgent)
                .addInterceptor(loggingInterceptor)
                .build();

        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * Looks up the logged-in user's stored token at request time and adds it as
     * Authorization: Bearer &lt;token&gt; when present; otherwise the request goes out unchanged.
     */
    private static Response attachPurpleUserToken(Interceptor.Chain chain) throws IOException {
        Request originalRequest = chain.request();
        // The user is looked up on every request rather than cached, so a token stored after the
        // client was built is still used without rebuilding it.
        PUserModel user = AppDatabase.getInstance(MyApplication.getContext()).getLoggedInUser();
        String token = (user != null) ? user.getToken() : null;
        if (token == null || token.isEmpty()) {
            return chain.proceed(originalRequest);
        }
        // header() replaces any Authorization header the caller already set instead of adding a
        // second one.
        Request withAuth = originalRequest.newBuilder()
                .header("Authorization", "Bearer " + token)
                .build();
        return chain.proceed(withAuth);
    }

    private static Response attachUserAgent(Interceptor.Chain chain) throws IOException {
        // Replaces any User-Agent already on the request.
        Request withUa = chain.request().newBuilder()
                .header("User-Agent", "videoplayer/13.0")
                .build();
        return chain.proceed(withUa);
    }
}
