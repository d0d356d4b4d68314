package com.quavetia.networking.retrofit;

import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;

import retrofit2.converter.gson.GsonConverterFactory;
import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Separate client for the media management backend, which is not the cloud
 * {@link RetrofitClient} targets. The base URL comes from the remote config.
 * Authentication: the stored access_token. Without one, a token is fetched on demand
 * (login, with a register fallback). On an unauthorized reply, PurpleMediaAuthenticator
 * re-acquires the token once and retries.
 */
public class RetrofitMediaClient {

    private static volatile PSApiMediaDataInterface apiMediaDataInterface;
    /** Retrofit needs a base URL; with none in the config every call fails before it is sent. */
    private static final String NO_SERVER_BASE_URL = "http://localhost/";

    private RetrofitMediaClient() {}

    /**
     * The base URL is captured when the client is first built. Login and register pass a full URL
     * from baseUrl() at call time, so they follow later config changes.
     */
    public static PSApiMediaDataInterface getApiMediaDataInterface() {
        if (apiMediaDataInterface == null) {
            synchronized (RetrofitMediaClient.class) {
                if (apiMediaDataInterface == null) {
                    PSApiMediaDataInterface api = buildRetrofit().create(PSApiMediaDataInterface.class);
                    if (baseUrl().isEmpty()) {
                        // Not kept: a config loaded later may name the server.
                        return api;
                    }
                    apiMediaDataInterface = api;
                }
            }
        }
        return apiMediaDataInterface;
    }

    public static String baseUrl() {
        RemoteConfigModel config = MyApplication.getRemoteConfig();
        String url = config != null ? config.getPurple_mediamanagement_base_url() : null;
        if (url == null || url.trim().isEmpty()) {
            return "";
        }
        return url.endsWith("/") ? url : url + "/";
    }

    private static Retrofit buildRetrofit() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(RetrofitMediaClient::attachPurpleMediaToken)
                .addInterceptor(loggingInterceptor)
                .authenticator(new PurpleMediaAuthenticator())
                .build();

        return new Retrofit.Builder()
                .baseUrl(baseUrl().isEmpty() ? NO_SERVER_BASE_URL : baseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * Adds the stored access_token if present; otherwise fetches one on demand.
     * If that fails, the request goes out unauthenticated and an unauthorized reply
     * is handled by PurpleMediaAuthenticator.
     */
    private static Response attachPurpleMediaToken(Interceptor.Chain chain) throws IOException {
        Request originalRequest = chain.request();
        if (baseUrl().isEmpty()) {
            throw new IOException("The remote config names no media-management server");
        }
        String token = UtilMethods.getAccessToken(MyApplication.getContext());
        // fetchToken makes blocking login, and possibly register, calls on this request's thread
        // before the request itself is sent.
        if ((token == null || token.isEmpty()) && !PurpleMediaAuthenticator.isAuthEndpoint(originalRequest)) {
            // No token yet. Never for the login/register calls themselves: those go out
            // bare, since fetching a token for them would call them again.
            token = PurpleMediaAuthenticator.fetchToken();
        }
        // Sent without a token. A 401 reply then goes to PurpleMediaAuthenticator.
        if (token == null || token.isEmpty()) {
            return chain.proceed(originalRequest);
        }
        Request withAuth = originalRequest.newBuilder()
                .header("Authorization", "Bearer " + token)
                .build();
        return chain.proceed(withAuth);
    }
}
