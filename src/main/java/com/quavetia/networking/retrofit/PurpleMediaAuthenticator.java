package com.quavetia.networking.retrofit;

import android.content.Context;

import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;

import okhttp3.Authenticator;
import androidx.annotation.NonNull;
import okhttp3.Request;
import okhttp3.ResponseBody;
import okhttp3.Response;
import okhttp3.Route;

/**
 * Refreshes the media backend Bearer token when a request comes back unauthorized.
 * The token is acquired with a synchronous Call.execute() (login, with a register
 * fallback) and the original request is retried with it.
 *
 * /login and /register are themselves auth endpoints: an unauthorized reply from them is
 * passed through untouched, otherwise this authenticator would recurse. It also gives up
 * once the response already has a prior response, so a request is retried only once.
 */
class PurpleMediaAuthenticator implements Authenticator {

    public PurpleMediaAuthenticator() {}

    @Override
    public Request authenticate(Route route, @NonNull Response response) throws IOException {
        // The count is 1 for the first unauthorized reply. It reaches 2 once a retry has already
        // failed, so each request is retried at most once. Returning null hands the unauthorized
        // response back to the caller.
        if (responseCount(response) >= 2) {
            return null;
        }
        if (isAuthEndpoint(response.request())) {
            return null;
        }
        String token = fetchToken();
        if (token == null) {
            return null;
        }
        return response.request().newBuilder()
                .header("Authorization", "Bearer " + token)
                .build();
    }

    /**
     * Matching is by path suffix. "/api/login" and "/v2/register" both match, but "/user-login"
     * does not.
     */
    public static boolean isAuthEndpoint(Request request) {
        String path = request.url().encodedPath();
        return path.endsWith("/login") || path.endsWith("/register");
    }

    /** Returns a usable token, registering the device user when login fails. */
    public static synchronized String fetchToken() {
        Context context = MyApplication.getContext();
        String username = UtilMethods.getUserId(context);
        if (username == null || username.isEmpty()) {
            return null;
        }
        String token = login(username);
        if (token != null) {
            return token;
        }
        // After a successful register, login is tried once more. If register fails, the result is
        // null.
        if (register(username)) {
            return login(username);
        }
        return null;
    }

    private static String login(String username) {
        Call<ResponseBody> call = RetrofitMediaClient.getApiMediaDataInterface()
                .loginMediaMUser(RetrofitMediaClient.baseUrl() + "login", loginParams(username));
        try {
            // Retrofit returns a null body for non-2xx replies, so a rejected login yields null.
            // Parse and network errors also yield null.
            ResponseBody body = call.execute().body();
            if (body == null) {
                return null;
            }
            String token = new JSONObject(body.string()).optString("access_token", null);
            if (token != null) {
                UtilMethods.setAccessToken(MyApplication.getContext(), token);
            }
            return token;
        } catch (Exception e) {
            return null;
        }
    }

    private static boolean register(String username) {
        Call<ResponseBody> call = RetrofitMediaClient.getApiMediaDataInterface()
                .registerMediaMUser(RetrofitMediaClient.baseUrl() + "register", loginParams(username));
        try {
            return call.execute().isSuccessful();
        } catch (IOException e) {
            return false;
        }
    }

    private static Map<String, String> loginParams(String username) {
        Map<String, String> params = new HashMap<>();
        params.put("username", username);
        params.put("password", "YOUR_PASSWORD");
        return params;
    }

    /**
     * For example, original reply → retry → second unauthorized reply gives a count of 2.
     */
    private int responseCount(Response response) {
        int count = 1;
        while ((response = response.priorResponse()) != null) {
            count++;
        }
        return count;
    }
}
