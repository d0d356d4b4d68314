/*
 * Wraps a Retrofit interface for a media-management backend covering login, profiles, favourites,
 * watch history and parental controls. Each request method builds a body map or query string,
 * enqueues an asynchronous call to a URL made from RetrofitMediaClient's base URL plus a suffix,
 * and reports through a PSCloudApiCallback with exactly one onSdkResponse or onSdkError. Replies
 * with a body are either passed on as raw text through handleRawResponse or parsed with org.json
 * into ProfileModel and Media*Model objects. A reply without a body becomes an error carrying the
 * error-body text. One lazily created instance is shared; login keeps the username and access
 * token in app storage through UtilMethods, and ensureLoggedIn chains login, register and a second
 * login.
 */
package com.quavetia.networking.retrofit;

import android.text.TextUtils;

import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.ProfileModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

import retrofit2.Response;
import unnamed.DeviceIdProvider;
import okhttp3.ResponseBody;
import androidx.annotation.NonNull;

/**
 * Calls the media-management backend and parses its JSON replies into models.
 */
public class PSMediaManagementApiRepository {

    /**
     * volatile is what makes the double-checked locking in getInstance work: without it another
     * thread could see a non-null reference before the constructor's write to
     * apiMediaDataInterface is visible.
     */
    private static volatile PSMediaManagementApiRepository instance;
    /**
     * Every request in this class goes through this one interface, taken from RetrofitMediaClient
     * when the instance is first created and never replaced afterwards.
     */
    private final PSApiMediaDataInterface apiMediaDataInterface;

    /**
     * Private so getInstance is the only way to create an instance, which keeps a single shared
     * repository per process.
     */
    private PSMediaManagementApiRepository(PSApiMediaDataInterface apiMediaDataInterface) {
        this.apiMediaDataInterface = apiMediaDataInterface;
    }

    public static PSMediaManagementApiRepository getInstance() {
        // The first check skips the lock once the instance exists; the second, inside the lock,
        // stops two threads that both saw null from each building their own repository.
        if (instance == null) {
            synchronized (PSMediaManagementApiRepository.class) {
                if (instance == null) {
                    instance = new PSMediaManagementApiRepository(RetrofitMediaClient.getApiMediaDataInterface());
                }
            }
        }
        return instance;
    }

    /** Full media-management endpoint URL ([RetrofitMediaClient] base + suffix). */
    private String mediaEndpoint(String suffix) {
        // Plain concatenation with no separator added, so a base of "B/" and the suffix
        // "profiles/5/access" give "B/profiles/5/access"; suffixes in this class never start with
        // a slash and carry their own query strings.
        return RetrofitMediaClient.baseUrl() + suffix;
    }

    // ---- Auth / tokens ----

    public void callRegisterMediaMUser(String username, final PSCloudApiCallback callback) {
        // The body sent is a two-entry map of username and password; the reply text is handed to
        // the caller unparsed through handleRawResponse.
        Map<String, String> credentials = new HashMap<>();
        credentials.put("username", username);
        credentials.put("password", "YOUR_PASSWORD");
        // Retrofit calls onResponse for every HTTP status, so success versus failure is decided
        // inside handleRawResponse by whether a body is present, since Retrofit leaves body() null
        // for non-2xx replies.
        apiMediaDataInterface.registerMediaMUser(mediaEndpoint("register"), credentials).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, Response<ResponseBody> response) {
                handleRawResponse(response, callback);
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                // onFailure covers transport problems such as no connection or a timeout, where no
                // HTTP response exists to inspect.
                callback.onSdkError(t);
            }
        });
    }

    public void callLoginMediaMUser(String username, final PSCloudApiCallback callback) {
        // Switching accounts must not reuse the previous account's cloud session token;
        // always persist the new username first.
        String saved = UtilMethods.getUserId(MyApplication.getContext());
        // username must be non-null because equals is called on it. When it matches the stored
        // user id, the old token is kept until a successful login overwrites it.
        if (!username.equals(saved)) {
            UtilMethods.setAccessToken(MyApplication.getContext(), null);
        }
        // The username is stored before the request is sent, so it stays saved as the current user
        // even if this login then fails.
        UtilMethods.saveUserId(MyApplication.getContext(), username);

        Map<String, String> credentials = new HashMap<>();
        credentials.put("username", username);
        credentials.put("password", "YOUR_PASSWORD");
        apiMediaDataInterface.loginMediaMUser(mediaEndpoint("login"), credentials).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, Response<ResponseBody> response) {
                // Unlike the raw-text methods, login needs the body as JSON to extract the token,
                // so it handles the null-body case itself and then parses.
                ResponseBody body = response.body();
                if (body == null) {
                    deliverErrorBody(response, callback);
                    return;
                }
                try {
                    String json = body.string();
                    // An absent token and an empty token are treated the same below: both become
                    // an error, and nothing is written to storage.
                    String accessToken = new org.json.JSONObject(json).optString("access_token", null);
                    if (accessToken == null || accessToken.isEmpty()) {
                        callback.onSdkError(new Throwable("No access_token in media-management login response"));
                        return;
                    }
                    // The token is stored before the caller is told, so anything the callback
                    // starts already finds the new token in storage.
                    UtilMethods.setAccessToken(MyApplication.getContext(), accessToken);
                    callback.onSdkResponse(accessToken);
                } catch (Exception e) {
                    callback.onSdkError(e);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                callback.onSdkError(t);
            }
        });
    }

    /**
     * Logs in first; if that fails, registers and then retries the login. The caller gets a
     * single terminal response (the token) or error.
     */
    public void ensureLoggedIn(String username, final PSCloudApiCallback callback) {
        // Trace: login succeeds → the token goes to the caller; login fails for any reason,
        // network errors included → register; register succeeds → a second login whose outcome is
        // final; register fails → its error reaches the caller and the first login error is
        // dropped. A failing second login does not loop back to register.
        callLoginMediaMUser(username, new PSCloudApiCallback() {
            @Override
            public void onSdkResponse(Object data) {
                callback.onSdkResponse(data);
            }

            @Override
            public void onSdkError(Throwable throwable) {
                callRegisterMediaMUser(username, new PSCloudApiCallback() {
                    @Override
                    public void onSdkResponse(Object data) {
                        // The register reply text is ignored. The outer callback is passed
                        // straight in, so this second login reports directly to the caller without
                        // another fallback.
                        callLoginMediaMUser(username, callback);
                    }

                    @Override
                    public void onSdkError(Throwable throwable) {
                        callback.onSdkError(throwable);
                    }
                });
            }
        });
    }

    // ---- Profiles ----

    public void callGetAllProfiles(ConnectionInfoModel connectionInfoModel, final PSCloudApiCallback callback) {
        // The request carries no playlist filter; connectionInfoModel is only read once the reply
        // arrives, to filter the parsed profiles locally.
        apiMediaDataInterface.getAllProfiles(mediaEndpoint("profiles")).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, Response<ResponseBody> response) {
                ResponseBody body = response.body();
                if (body == null) {
                    deliverErrorBody(response, callback);
                    return;
                }
                try {
                    // getPlaylistId is read when the reply arrives, not when the request is sent.
                    // A body that is not a JSON object throws here and is reported as an error.
                    callback.onSdkResponse(parseAllProfiles(body.string(), connectionInfoModel.getPlaylistId()));
                } catch (Exception e) {
                    callback.onSdkError(e);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                callback.onSdkError(t);
            }
        });
    }

    /** Creates a profile; delivers the new cloud profile id, or an error if the reply has none. */
    public void callCreateProfile(ConnectionInfoModel connectionInfoModel, String profileName, String pin, String avatar, final PSCloudApiCallback callback) {
        // Null pin and avatar are sent as empty strings. parental_pin is always empty on creation,
        // and the device id from DeviceIdProvider is attached to every new profile.
        Map<String, String> bodyMap = new HashMap<>();
        bodyMap.put("playlist_id", connectionInfoModel.getPlaylistId());
        bodyMap.put("profile_name", profileName);
        bodyMap.put("pin", pin != null ? pin : "");
        bodyMap.put("profile_image", avatar != null ? avatar : "");
        bodyMap.put("parental_pin", "");
        bodyMap.put("deviceId", DeviceIdProvider.INSTANCE.getDeviceId());
        apiMediaDataInterface.createProfile(mediaEndpoint("profiles"), bodyMap).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, Response<ResponseBody> response) {
                ResponseBody body = response.body();
                if (body == null) {
                    deliverErrorBody(response, callback);
                    return;
                }
                try {
                    // extractCreatedProfileId looks in three places in turn. A reply with none of
                    // them becomes an error, so a caller only ever receives a non-null id on
                    // success.
                    String newProfileId = extractCreatedProfileId(body.string());
                    if (newProfileId == null) {
                        callback.onSdkError(new Throwable("No profile id in create-profile response"));
                        return;
                    }
                    callback.onSdkResponse(newProfileId);
                } catch (Exception e) {
                    callback.onSdkError(e);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                callback.onSdkError(t);
            }
        });
    }

    /** Accesses a profile with its pin; delivers the parsed profile, or null when the reply has none. */
    public void callAccessProfile(String profileId, String pin, final PSCloudApiCallback callback) {
        // Only the pin travels in the body; the profile id is concatenated into the URL path as it
        // is, with no encoding.
        Map<String, String> bodyMap = new HashMap<>();
        bodyMap.put("pin", pin != null ? pin : "");
        apiMediaDataInterface.accessProfile(mediaEndpoint("profiles/" + profileId + "/access"), bodyMap).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, Response<ResponseBody> response) {
                ResponseBody body = response.body();
                if (body == null) {
                    deliverErrorBody(response, callback);
                    return;
                }
                try {
                    // parseAccessProfile returns null when the reply has no "profile" object, and
                    // that null is delivered as a success, so callers must check it.
                    ProfileModel parsedProfile = parseAccessProfile(body.string());
                    callback.onSdkResponse(parsedProfile);
                } catch (Exception e) {
                    callback.onSdkError(e);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                callback.onSdkError(t);
            }
        });
    }

    public void callChangeProfilePin(String profileId, String pin, final PSCloudApiCallback callback) {
        // The only body field is new_pin; a null pin is sent as an empty string, and the reply
        // text is passed on unparsed.
        Map<String, String> bodyMap = new HashMap<>();
        bodyMap.put("new_pin", pin != null ? pin : "");
        apiMediaDataInterface.changeProfilePin(mediaEndpoint("profiles/" + profileId + "/change_pin"), bodyMap).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, Response<ResponseBody> response) {
                handleRawResponse(response, callback);
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                callback.onSdkError(t);
            }
        });
    }

    public void callChangeProfileParentalPin(String profileId, String parentalPin, final PSCloudApiCallback callback) {
        // Same shape as the pin change but under new_parental_pin, with its own path segment; null
        // becomes an empty string.
        Map<String, String> bodyMap = new HashMap<>();
        bodyMap.put("new_parental_pin", parentalPin != null ? parentalPin : "");
        apiMediaDataInterface.changeProfileParentalPin(mediaEndpoint("profiles/" + profileId + "/change_parental_pin"), bodyMap).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, Response<ResponseBody> response) {
                handleRawResponse(response, callback);
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                callback.onSdkError(t);
            }
        });
    }

    public void callEditProfile(String profileId, String profileName, String pin, String avatar, ProfileModel currentProfile, final PSCloudApiCallback callback) {
        // Object-valued map so that is_kids_profile is sent as a JSON boolean rather than text.
        // The kids flag and parental pin are copied from currentProfile, which must therefore be
        // non-null; certificate and age rating are always sent empty.
        Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("profile_name", profileName);
        bodyMap.put("profile_image", avatar != null ? avatar : "");
        bodyMap.put("pin", pin != null ? pin : "");
        bodyMap.put("is_kids_profile", currentProfile.isKidsProfile());
        bodyMap.put("selected_certificate", "");
        bodyMap.put("age_rating", "");
        bodyMap.put("parental_pin", currentProfile.getParentalPin() != null ? currentProfile.getParentalPin() : "");
        apiMediaDataInterface.editProfile(mediaEndpoint("profiles/" + profileId), bodyMap).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, Response<ResponseBody> response) {
                handleRawResponse(response, callback);
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                callback.onSdkError(t);
            }
        });
    }

    public void callDeleteProfile(String profileId, final PSCloudApiCallback callback) {
        // The profile id goes in a query parameter here instead of the path used by the other
        // profile calls; the reply text is passed on unparsed.
        apiMediaDataInterface.deleteProfile(mediaEndpoint("profiles/delete?profile_id=" + profileId)).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, Response<ResponseBody> response) {
                handleRawResponse(response, callback);
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                callback.onSdkError(t);
            }
        });
    }

    // ---- Favorites ----

    public void callFetchAllFavourites(String profileId, final PSCloudApiCallback callback) {
        // The reply is parsed as a top-level JSON array; a reply shaped as an object throws a
        // JSONException that reaches the caller as an error.
        apiMediaDataInterface.fetchAllFavourites(mediaEndpoint("favorites?profile_id=" + profileId)).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, Response<ResponseBody> response) {
                ResponseBody body = response.body();
                if (body == null) {
                    deliverErrorBody(response, callback);
                    return;
                }
                try {
                    callback.onSdkResponse(parseFavouriteList(body.string()));
                } catch (Exception e) {
                    callback.onSdkError(e);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                callback.onSdkError(t);
            }
        });
    }

    public void callAddFavourite(String profileId, String itemType, String streamId, String extensionOrNull, final PSCloudApiCallback callback) {
        // extensionOrNull is sent as content_url, with null becoming an empty string; the other
        // three values are put in as given.
        Map<String, String> bodyMap = new HashMap<>();
        bodyMap.put("profile_id", profileId);
        bodyMap.put("content_type", itemType);
        bodyMap.put("content_id", streamId);
        bodyMap.put("content_url", extensionOrNull != null ? extensionOrNull : "");
        apiMediaDataInterface.addFavourite(mediaEndpoint("favorites"), bodyMap).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, Response<ResponseBody> response) {
                ResponseBody body = response.body();
                if (body == null) {
                    deliverErrorBody(response, callback);
                    return;
                }
                try {
                    // Unlike the list fetch, the add reply is read as one JSON object and turned
                    // into a single favourite.
                    callback.onSdkResponse(parseFavourite(new JSONObject(body.string())));
                } catch (Exception e) {
                    callback.onSdkError(e);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                callback.onSdkError(t);
            }
        });
    }

    public void callAddBulkFavourites(List<MediaFavouriteModel> favorites, final PSCloudApiCallback callback) {
        // Each favourite becomes its own map with imdb and tmdb always empty. Episode and season
        // are copied as they are, so nulls stay null. An empty input list still sends a request,
        // with an empty favorites array.
        List<Map<String, Object>> favoritesList = new ArrayList<>();
        for (MediaFavouriteModel favourite : favorites) {
            Map<String, Object> item = new HashMap<>();
            item.put("content_type", favourite.getContentType());
            item.put("content_id", favourite.getContentId());
            item.put("content_url", favourite.getContentUrl() != null ? favourite.getContentUrl() : "");
            item.put("episode", favourite.getEpisode());
            item.put("season", favourite.getSeason());
            item.put("imdb", "");
            item.put("tmdb", "");
            item.put("profile_id", favourite.getProfileId());
            favoritesList.add(item);
        }
        Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("favorites", favoritesList);
        apiMediaDataInterface.addBulkFavourites(mediaEndpoint("add_bulk_favorites"), bodyMap).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ResponseBody body = response.body();
                if (body == null) {
                    deliverErrorBody(response, callback);
                    return;
                }
                try {
                    // The delivered list joins inserted and already-existing favourites with no
                    // marker between them, so callers cannot tell which entries were new.
                    callback.onSdkResponse(parseBulkFavouriteResponse(body.string()));
                } catch (Exception e) {
                    callback.onSdkError(e);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callback.onSdkError(t);
            }
        });
    }

    /** Deletes a favourite by its cloud id, passed as a query parameter. */
    public void callDeleteFavourite(String favoriteId, final PSCloudApiCallback callback) {
        apiMediaDataInterface.deleteFavourite(mediaEndpoint("favorites?favorite_id=" + favoriteId)).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The favourite id goes into a query parameter without encoding; the reply text is
                // passed on unparsed.
                handleRawResponse(response, callback);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callback.onSdkError(t);
            }
        });
    }

    public void callDeleteBulkFavourites(List<String> favoriteIds, final PSCloudApiCallback callback) {
        Map<String, Object> bodyMap = new HashMap<>();
        // All ids go in one request as a JSON array under favorite_ids; the reply text is passed
        // on unparsed.
        bodyMap.put("favorite_ids", favoriteIds);
        apiMediaDataInterface.deleteBulkFavourites(mediaEndpoint("delete_bulk_favorites"), bodyMap).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                handleRawResponse(response, callback);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callback.onSdkError(t);
            }
        });
    }

    // ---- History ----

    public void callFetchHistory(String profileId, final PSCloudApiCallback callback) {
        // The reply must be a top-level JSON array of history entries; anything else ends in
        // onSdkError.
        apiMediaDataInterface.fetchHistory(mediaEndpoint("history?profile_id=" + profileId)).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, Response<ResponseBody> response) {
                ResponseBody body = response.body();
                if (body == null) {
                    deliverErrorBody(response, callback);
                    return;
                }
                try {
                    callback.onSdkResponse(parseHistoryList(body.string()));
                } catch (Exception e) {
                    callback.onSdkError(e);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                callback.onSdkError(t);
            }
        });
    }

    public void callAddHistory(String profileId, String streamType, String streamId, String extensionOrNull, String skipTime, int progress, String seasonOrNull, String episodeNumOrNull, String watchLogoUrl, long lastWatchTimeMillis, final PSCloudApiCallback callback) {
        // Null strings become empty strings. progress stays a number in the body, and skipTime is
        // sent as text under the key skiptime.
        Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("profile_id", profileId);
        bodyMap.put("content_type", streamType);
        bodyMap.put("content_id", streamId != null ? streamId : "");
        bodyMap.put("skiptime", skipTime != null ? skipTime : "");
        bodyMap.put("content_url", extensionOrNull != null ? extensionOrNull : "");
        bodyMap.put("progress", progress);
        bodyMap.put("season", seasonOrNull != null ? seasonOrNull : "");
        bodyMap.put("episode", episodeNumOrNull != null ? episodeNumOrNull : "");
        // A non-positive time means "not given" and is replaced by the clock when the request is
        // built; for example, 0 becomes System.currentTimeMillis(), while 1500 is sent as 1500.
        bodyMap.put("lastwatch_time", lastWatchTimeMillis > 0 ? lastWatchTimeMillis : System.currentTimeMillis());
        bodyMap.put("content_image_url", watchLogoUrl != null ? watchLogoUrl : "");
        apiMediaDataInterface.addHistory(mediaEndpoint("history"), bodyMap).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, Response<ResponseBody> response) {
                ResponseBody body = response.body();
                if (body == null) {
                    deliverErrorBody(response, callback);
                    return;
                }
                try {
                    // The reply is read as one JSON object and parsed like a single entry of the
                    // history list.
                    callback.onSdkResponse(parseHistory(new JSONObject(body.string())));
                } catch (Exception e) {
                    callback.onSdkError(e);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                callback.onSdkError(t);
            }
        });
    }

    public void callDeleteHistory(String historyId, final PSCloudApiCallback callback) {
        // The history id is passed as a query parameter; the reply text is passed on unparsed.
        apiMediaDataInterface.deleteHistory(mediaEndpoint("history?history_id=" + historyId)).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, Response<ResponseBody> response) {
                handleRawResponse(response, callback);
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                callback.onSdkError(t);
            }
        });
    }

    // ---- Parental control ----

    public void callFetchParentalControl(String profileId, final PSCloudApiCallback callback) {
        // The reply must be a JSON array; each object in it becomes one parental-control model.
        apiMediaDataInterface.fetchParentalControl(mediaEndpoint("parental_control?profile_id=" + profileId)).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, Response<ResponseBody> response) {
                ResponseBody body = response.body();
                if (body == null) {
                    deliverErrorBody(response, callback);
                    return;
                }
                try {
                    callback.onSdkResponse(parseParentalControlList(body.string()));
                } catch (Exception e) {
                    callback.onSdkError(e);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                callback.onSdkError(t);
            }
        });
    }

    public void callAddParentalControl(String profileId, String streamType, String streamId, String extensionOrNull, String categoryId, String categoryName, boolean isLock, boolean isHide, final PSCloudApiCallback callback) {
        Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("profile_id", profileId);
        bodyMap.put("content_type", streamType);
        bodyMap.put("content_id", streamId != null ? streamId : "");
        bodyMap.put("content_url", extensionOrNull != null ? extensionOrNull : "");
        // Fallback chain: a given categoryId wins, else the streamId is used, else an empty
        // string; for example, categoryId null and streamId "42" send category_id "42".
        bodyMap.put("category_id", categoryId != null ? categoryId : streamId != null ? streamId : "");
        bodyMap.put("category_title", categoryName != null ? categoryName : "");
        // lock and hide are primitives here, so both are always sent, unlike the update call where
        // they may be left out.
        bodyMap.put("lock", isLock);
        bodyMap.put("hide", isHide);
        apiMediaDataInterface.addParentalControl(mediaEndpoint("parental_control"), bodyMap).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, Response<ResponseBody> response) {
                ResponseBody body = response.body();
                if (body == null) {
                    deliverErrorBody(response, callback);
                    return;
                }
                try {
                    callback.onSdkResponse(parseParentalControl(new JSONObject(body.string())));
                } catch (Exception e) {
                    callback.onSdkError(e);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                callback.onSdkError(t);
            }
        });
    }

    /** A null category title, lock or hide is left out of the request; null url or category id is sent empty. */
    public void callUpdateParentalControl(String controlId, String contentUrl, String categoryId, String categoryTitle, Boolean lock, Boolean hide, final PSCloudApiCallback callback) {
        Map<String, Object> bodyMap = new HashMap<>();
        // control_id is put in as given; content_url and category_id are always present in the
        // body, empty when null.
        bodyMap.put("control_id", controlId);
        bodyMap.put("content_url", contentUrl != null ? contentUrl : "");
        bodyMap.put("category_id", categoryId != null ? categoryId : "");
        if (categoryTitle != null) {
            bodyMap.put("category_title", categoryTitle);
        }
        if (lock != null) {
            bodyMap.put("lock", lock);
        }
        if (hide != null) {
            bodyMap.put("hide", hide);
        }
        apiMediaDataInterface.updateParentalControl(mediaEndpoint("parental_control/update"), bodyMap).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Only the raw reply text is delivered; no parental-control model is parsed for
                // updates.
                handleRawResponse(response, callback);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callback.onSdkError(t);
            }
        });
    }

    // ---- Response parsing ----

    /** Delivers the body text, or the error body as a Throwable; read failures are passed on as errors. */
    private void handleRawResponse(Response<ResponseBody> response, PSCloudApiCallback callback) {
        // body.string() reads and closes the OkHttp body, so it can be consumed only once; the
        // IOException it can throw becomes an error instead of escaping the Retrofit callback.
        try {
            ResponseBody body = response.body();
            if (body != null) {
                callback.onSdkResponse(body.string());
            } else {
                deliverErrorBody(response, callback);
            }
        } catch (IOException e) {
            callback.onSdkError(e);
        }
    }

    /**
     * Called when body() is null, which Retrofit does for non-2xx replies. The server's error text
     * becomes the Throwable message, and "Unknown error" is used when there is no error body at
     * all.
     */
    private void deliverErrorBody(Response<ResponseBody> response, PSCloudApiCallback callback) {
        try {
            ResponseBody errorBody = response.errorBody();
            callback.onSdkError(new Throwable(errorBody != null ? errorBody.string() : "Unknown error"));
        } catch (IOException e) {
            callback.onSdkError(e);
        }
    }

    // ---- JSON extraction ----

    private String extractCreatedProfileId(String body) throws Exception {
        // Lookup order: top-level "profileId", then "profile_id" inside a "profile" object, then
        // top-level "profile_id". For example, {"profile":{"profile_id":"7"}} yields "7", and null
        // is returned when none of them exists.
        JSONObject json = new JSONObject(body);
        String id = json.optString("profileId", null);
        if (id != null) {
            return id;
        }
        JSONObject profile = json.optJSONObject("profile");
        if (profile != null) {
            id = profile.optString("profile_id", null);
            if (id != null) {
                return id;
            }
        }
        return json.optString("profile_id", null);
    }

    private ProfileModel parseAccessProfile(String body) throws Exception {
        // optJSONObject gives null when "profile" is missing or not an object, which ends parsing
        // early with a null result instead of an exception.
        JSONObject profile = new JSONObject(body).optJSONObject("profile");
        if (profile == null) {
            return null;
        }
        ProfileModel profileModel = new ProfileModel();
        profileModel.setCloudProfileId(profile.optString("profile_id", null));
        profileModel.setProfileName(profile.optString("profile_name", null));
        // id and name use optString, but pin, image and parental pin go through nullableString, so
        // an empty pin arrives as null.
        profileModel.setPin(nullableString(profile, "pin"));
        profileModel.setProfileImage(nullableString(profile, "profile_image"));
        profileModel.setParentalPin(nullableString(profile, "parental_pin"));
        return profileModel;
    }

    /** Flattens the arrays under every top-level key, keeping only the profiles of the given playlist. */
    private List<ProfileModel> parseAllProfiles(String body, String playlistId) throws Exception {
        List<ProfileModel> profileList = new ArrayList<>();
        JSONObject root = new JSONObject(body);
        // Every top-level key is visited; values that are not arrays are skipped. Example:
        // {"a":[{"profile":{"playlist_id":"p1"}}],"b":"x"} with playlistId "p1" yields one
        // profile, and "b" is ignored.
        Iterator<String> phaseKeys = root.keys();
        while (phaseKeys.hasNext()) {
            JSONArray phaseProfiles = root.optJSONArray(phaseKeys.next());
            if (phaseProfiles == null) {
                continue;
            }
            for (int i = 0; i < phaseProfiles.length(); i++) {
                // Each array element must be an object that wraps the profile under a nested
                // "profile" key; any other element is skipped.
                JSONObject profile = phaseProfiles.optJSONObject(i) != null ? phaseProfiles.optJSONObject(i).optJSONObject("profile") : null;
                if (profile == null) {
                    continue;
                }
                // TextUtils.equals treats two nulls as equal, so a null playlistId keeps exactly
                // the profiles that have no playlist_id.
                if (!TextUtils.equals(profile.optString("playlist_id", null), playlistId)) {
                    continue;
                }
                ProfileModel profileModel = new ProfileModel();
                profileModel.setCloudProfileId(profile.optString("profile_id", null));
                profileModel.setProfileName(profile.optString("profile_name", null));
                profileModel.setPin(nullableString(profile, "pin"));
                profileModel.setProfileImage(nullableString(profile, "profile_image"));
                profileModel.setParentalPin(nullableString(profile, "parental_pin"));
                profileList.add(profileModel);
            }
        }
        return profileList;
    }

    private List<MediaFavouriteModel> parseFavouriteList(String body) throws Exception {
        List<MediaFavouriteModel> favouriteList = new ArrayList<>();
        // The whole reply must be an array; elements that are not objects are skipped rather than
        // failing the whole list.
        JSONArray array = new JSONArray(body);
        for (int i = 0; i < array.length(); i++) {
            JSONObject json = array.optJSONObject(i);
            if (json != null) {
                favouriteList.add(parseFavourite(json));
            }
        }
        return favouriteList;
    }

    private List<MediaFavouriteModel> parseBulkFavouriteResponse(String body) throws Exception {
        List<MediaFavouriteModel> result = new ArrayList<>();
        JSONObject root = new JSONObject(body);
        // Inserted entries come first, then duplicates. A missing array adds nothing, so a reply
        // with neither key yields an empty list.
        appendFavourites(root.optJSONArray("inserted"), result);
        appendFavourites(root.optJSONArray("duplicates"), result);
        return result;
    }

    /**
     * Appends to the caller's list in place. A null array is a no-op, which is how absent reply
     * keys are tolerated.
     */
    private void appendFavourites(JSONArray array, List<MediaFavouriteModel> out) {
        if (array == null) {
            return;
        }
        for (int i = 0; i < array.length(); i++) {
            JSONObject json = array.optJSONObject(i);
            if (json != null) {
                out.add(parseFavourite(json));
            }
        }
    }

    private MediaFavouriteModel parseFavourite(JSONObject json) {
        MediaFavouriteModel favourite = new MediaFavouriteModel();
        String cloudFavoriteId = nullableString(json, "favorite_id");
        // The cloud id prefers favorite_id and falls back to _id, so both reply shapes give an id;
        // it is null only if both are absent or empty.
        favourite.setCloudFavouriteId(cloudFavoriteId != null ? cloudFavoriteId : nullableString(json, "_id"));
        favourite.setContentId(nullableString(json, "content_id"));
        favourite.setContentType(nullableString(json, "content_type"));
        favourite.setContentUrl(nullableString(json, "content_url"));
        favourite.setEpisode(nullableString(json, "episode"));
        favourite.setSeason(nullableString(json, "season"));
        favourite.setProfileId(nullableString(json, "profile_id"));
        return favourite;
    }

    private List<MediaHistoryModel> parseHistoryList(String body) throws Exception {
        List<MediaHistoryModel> historyList = new ArrayList<>();
        // Same array-of-objects rule as the favourites list: non-object elements are skipped, and
        // a non-array body throws.
        JSONArray array = new JSONArray(body);
        for (int i = 0; i < array.length(); i++) {
            JSONObject json = array.optJSONObject(i);
            if (json != null) {
                historyList.add(parseHistory(json));
            }
        }
        return historyList;
    }

    private MediaHistoryModel parseHistory(JSONObject json) {
        MediaHistoryModel history = new MediaHistoryModel();
        String cloudHistoryId = nullableString(json, "history_id");
        // The id prefers history_id and falls back to _id, matching the favourite and control
        // parsers.
        history.setCloudHistoryId(cloudHistoryId != null ? cloudHistoryId : nullableString(json, "_id"));
        history.setContentId(nullableString(json, "content_id"));
        history.setContentType(nullableString(json, "content_type"));
        history.setContentUrl(nullableString(json, "content_url"));
        history.setEpisode(nullableString(json, "episode"));
        history.setSeason(nullableString(json, "season"));
        history.setProfileId(nullableString(json, "profile_id"));
        // A missing progress reads as 0 and a missing lastwatch_time as 0L, so callers see zeros
        // rather than nulls for these numeric fields.
        history.setProgress(json.optInt("progress", 0));
        history.setSkipTime(nullableString(json, "skiptime"));
        history.setContentImageUrl(nullableString(json, "content_image_url"));
        history.setLastWatchTime(json.optLong("lastwatch_time", 0L));
        return history;
    }

    private List<MediaParentalControlModel> parseParentalControlList(String body) throws Exception {
        List<MediaParentalControlModel> parentalControlList = new ArrayList<>();
        // A non-array reply throws and reaches the caller through onSdkError; non-object elements
        // are skipped.
        JSONArray array = new JSONArray(body);
        for (int i = 0; i < array.length(); i++) {
            JSONObject json = array.optJSONObject(i);
            if (json != null) {
                parentalControlList.add(parseParentalControl(json));
            }
        }
        return parentalControlList;
    }

    private MediaParentalControlModel parseParentalControl(JSONObject json) {
        MediaParentalControlModel parentalControl = new MediaParentalControlModel();
        String cloudControlId = nullableString(json, "control_id");
        // The id prefers control_id, then _id.
        parentalControl.setCloudControlId(cloudControlId != null ? cloudControlId : nullableString(json, "_id"));
        parentalControl.setCategoryId(nullableString(json, "category_id"));
        parentalControl.setCategoryTitle(nullableString(json, "category_title"));
        parentalControl.setContentId(nullableString(json, "content_id"));
        parentalControl.setContentType(nullableString(json, "content_type"));
        parentalControl.setContentUrl(nullableString(json, "content_url"));
        // An absent lock or hide defaults to false, so an entry with neither flag reads as
        // unlocked and visible.
        parentalControl.setLock(json.optBoolean("lock", false));
        parentalControl.setHide(json.optBoolean("hide", false));
        parentalControl.setProfileId(nullableString(json, "profile_id"));
        return parentalControl;
    }

    /** JSON null, missing and empty values all become Java null. */
    private String nullableString(JSONObject json, String key) {
        // isNull is checked first so that a JSON null is never read through optString at all.
        if (json.isNull(key)) {
            return null;
        }
        String value = json.optString(key, null);
        return TextUtils.isEmpty(value) ? null : value;
    }
}
