/*
 * Wraps the cloud account HTTP endpoints behind one lazily created shared instance. Each public
 * call builds its URL from the remote-config base plus a path, enqueues an asynchronous Retrofit
 * call, and answers through a PSCloudApiCallback with onSdkResponse or onSdkError. Responses are
 * either passed on as raw text or parsed by PSCloudResponseMapper. Login results that yield a user
 * are saved to AppDatabase, and fetched playlists are merged into the locally stored connections.
 * All database work goes through one single-thread executor, and results from that work are posted
 * back to the main looper through a shared Handler.
 */
package com.quavetia.networking.retrofit;

import android.os.Handler;
import android.os.Looper;

import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.PUserModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit2.Call;
import retrofit2.Callback;

import unnamed.AppHelper;
import unnamed.PrefManager;
import retrofit2.Response;
import okhttp3.ResponseBody;
import androidx.annotation.NonNull;

public class PSCloudApiRepository {

    /**
     * Marked volatile so the double-checked locking in getInstance cannot hand another thread a
     * reference to a partly constructed repository.
     */
    private static volatile PSCloudApiRepository instance;

    private final PSApiCloudInterface apiCloudInterface;
    /**
     * Tasks queued here run one after another in submission order. A merge's read-then-write of
     * connections therefore cannot interleave with a save or delete submitted through this
     * repository.
     */
    private final ExecutorService dbExecutor = Executors.newSingleThreadExecutor();
    /**
     * Bound to the main looper. Results produced on dbExecutor are posted here so that the caller
     * receives them on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private PSCloudApiRepository(PSApiCloudInterface apiCloudInterface) {
        this.apiCloudInterface = apiCloudInterface;
    }

    /**
     * The first call creates the instance with the interface from RetrofitClient. Every later call
     * returns that same object, so the API interface is fixed at first use.
     */
    public static PSCloudApiRepository getInstance() {
        if (instance == null) {
            synchronized (PSCloudApiRepository.class) {
                if (instance == null) {
                    instance = new PSCloudApiRepository(
                            RetrofitClient.getApiCloudInterface()
                    );
                }
            }
        }
        return instance;
    }

    // ─── Internal helpers ───────────────────────────────────────────────────

    public static String cloudApiBase() {
        // The base is read from remote config on every request, so a config change applies to the
        // next call. Missing config or a blank base (only spaces counts as blank) yields "", and
        // endpoints then become bare paths such as "login". A base ending in ".../v1" becomes
        // ".../v1/", so "register" gives ".../v1/register".
        RemoteConfigModel config = MyApplication.getRemoteConfig();
        String base = config != null ? config.getPurple_cloud_base_url() : null;
        if (base == null || base.trim().isEmpty()) {
            return "";
        }
        return base.endsWith("/") ? base : base + "/";
    }

    /**
     * The path may carry its own query string, as the delete-playlist and device-list calls do.
     */
    private String cloudEndpoint(String path) {
        return cloudApiBase() + path;
    }

    /**
     * The error body text becomes the message of a new Throwable, and "Unknown error" is used when
     * there is none. If reading the error body fails, the IOException itself is reported instead.
     */
    private void deliverErrorBody(Response<ResponseBody> response, PSCloudApiCallback callback) {
        try {
            ResponseBody errorBody = response.errorBody();
            callback.onSdkError(new Throwable(errorBody != null ? errorBody.string() : "Unknown error"));
        } catch (IOException e) {
            callback.onSdkError(e);
        }
    }

    /**
     * Passes the body text through unparsed. When body() yields null, the error body is reported
     * instead.
     */
    private void handleRawResponse(Response<ResponseBody> response, PSCloudApiCallback callback) {
        try {
            ResponseBody body = response.body();
            if (body != null) {
                // Retrofit leaves body() null for non-2xx responses, so those responses fall
                // through to the error-body branch. string() reads the whole body and can be
                // called only once.
                callback.onSdkResponse(body.string());
            } else {
                deliverErrorBody(response, callback);
            }
        } catch (IOException e) {
            callback.onSdkError(e);
        }
    }

    /**
     * Parsing happens here, but the user is saved on dbExecutor before the callback is posted.
     * onSdkResponse therefore fires only after the save has run. A parse failure of any Exception
     * type goes straight to onSdkError and nothing is saved.
     */
    private void handleLoginResponse(Response<ResponseBody> response, PSCloudApiCallback callback) {
        ResponseBody body = response.body();
        if (body == null) {
            deliverErrorBody(response, callback);
            return;
        }
        try {
            PUserModel user = PSCloudResponseMapper.parsePUserModel(body.string());
            dbExecutor.execute(() -> {
                AppDatabase.getInstance(MyApplication.getContext()).saveUser(user);
                mainHandler.post(() -> callback.onSdkResponse(user));
            });
        } catch (Exception e) {
            callback.onSdkError(e);
        }
    }

    /**
     * The connections are read off the main thread and the whole list is posted back as a
     * successful response.
     */
    private void deliverLocalPlaylists(PSCloudApiCallback callback) {
        dbExecutor.execute(() -> {
            List<ConnectionInfoModel> local = AppDatabase.getInstance(MyApplication.getContext()).getConnections();
            mainHandler.post(() -> callback.onSdkResponse(local));
        });
    }

    /**
     * Only "4" and "2" get their own types. "1", "5", null and any unknown code all map to
     * "portal"; null is handled because the literal is the receiver of equals.
     */
    private String mapCloudTypeToConnectionType(String cloudType) {
        if ("1".equals(cloudType)) {
            return "portal";
        }
        if ("4".equals(cloudType)) {
            return "onestream";
        }
        if ("2".equals(cloudType)) {
            return "playlist";
        }
        if ("5".equals(cloudType)) {
            return "portal";
        }
        return "portal";
    }

    /**
     * "4" maps to ONESTREAM, "2" to M3U and "5" to LOGIN_WITH_CODE; "1", null and anything else
     * map to XSTREAM. For example, type "5" gives connection type "portal" but login type
     * LOGIN_WITH_CODE.
     */
    private String mapCloudTypeToLoginType(String cloudType) {
        if ("4".equals(cloudType)) {
            return "ONESTREAM";
        }
        if ("2".equals(cloudType)) {
            return "M3U";
        }
        if ("5".equals(cloudType)) {
            return "LOGIN_WITH_CODE";
        }
        return "XSTREAM";
    }

    // Matches cloud playlists to local connections by playlist id, then by name,
    // updating matches and inserting the rest.
    private void mergeCloudPlaylists(List<CloudPlaylistModel> cloudPlaylists) {
        AppDatabase db = AppDatabase.getInstance(MyApplication.getContext());
        // The local list is a snapshot taken once, before the loop. Rows inserted during this pass
        // are not in it. Two cloud entries with the same unmatched id therefore each insert a
        // separate row.
        List<ConnectionInfoModel> local = db.getConnections();

        for (CloudPlaylistModel cloud : cloudPlaylists) {
            ConnectionInfoModel match = null;

            // The id match comes first. A cloud entry with a null id goes straight to the name
            // match.
            if (cloud.getId() != null) {
                for (ConnectionInfoModel conn : local) {
                    if (cloud.getId().equals(conn.getPlaylistId())) {
                        match = conn;
                        break;
                    }
                }
            }

            // The name fallback compares against the friendly name. A connection created on the
            // device without a playlist id but with the same name is adopted, and then receives
            // the cloud id below.
            if (match == null && cloud.getPlaylistName() != null) {
                for (ConnectionInfoModel conn : local) {
                    if (cloud.getPlaylistName().equals(conn.getFriendly_name())) {
                        match = conn;
                        break;
                    }
                }
            }

            // An entry that matches nothing gets a fresh connection object, which is inserted
            // rather than updated further down.
            ConnectionInfoModel target = match != null ? match : new ConnectionInfoModel();

            // Every field below is overwritten from the cloud entry, null values included. A
            // matched local row therefore takes the cloud's data over its own.
            target.setFriendly_name(cloud.getPlaylistName());
            target.setType(mapCloudTypeToConnectionType(cloud.getType()));
            target.setDomain_url(cloud.resolveDomainUrl());
            target.setUsername(cloud.getUsername());
            target.setPassword(cloud.getPassword());
            target.setEpg_url(cloud.getEpgUrl());
            target.setUser_agent(cloud.getUserAgent());
            target.setPlaylistId(cloud.getId());
            target.setCloudUserId(cloud.getCloudUserId());
            // The account's profile data of its playlists goes to the media server, under the account's media user.
            target.setMultiProfile(AppHelper.isSubProfileEnabled(MyApplication.getRemoteConfig()));
            target.setMediaUserId(cloud.getCloudUserId());
            target.setResellerCode(cloud.getResellerCode());
            target.setUserPlaylistType(cloud.getType());
            target.setLoginType(mapCloudTypeToLoginType(cloud.getType()));
            // For code-based logins, the reseller code fills the app code only when the target has
            // an empty app code and the reseller code is non-empty. An existing app code is kept.
            if ("LOGIN_WITH_CODE".equals(target.getLoginType())
                    && target.getAppCode().isEmpty()
                    && cloud.getResellerCode() != null
                    && !cloud.getResellerCode().isEmpty()) {
                target.setAppCode(cloud.getResellerCode());
            }
            // Marks the row as cloud-backed. Together with the playlist id and cloud user id, this
            // is what makes the row a candidate for pruning later.
            target.setLocal(false);
            target.setPlaylistStatus(cloud.getStatus());

            if (match != null) {
                db.updateConnection(target);
            } else {
                // Only newly inserted rows are flagged as the main profile. Updated rows keep
                // whatever flag they had.
                target.setIs_main_profile(true);
                db.insertConnection(target);
            }
        }

        // The same pre-merge snapshot is passed in. Rows inserted in this pass are never checked
        // for deletion, while matched rows carry ids that are in the cloud set and so are kept.
        pruneDeletedCloudPlaylists(db, local, cloudPlaylists);
    }

    // Removes local cloud-backed connections that no longer exist in the cloud list.
    private void pruneDeletedCloudPlaylists(AppDatabase db,
                                            List<ConnectionInfoModel> local,
                                            List<CloudPlaylistModel> cloudPlaylists) {
        // Collects the non-null cloud ids. Entries without an id cannot protect any local row from
        // deletion.
        Set<String> cloudIds = new HashSet<>();
        for (CloudPlaylistModel cloud : cloudPlaylists) {
            if (cloud.getId() != null) {
                cloudIds.add(cloud.getId());
            }
        }

        PrefManager pref = MyApplication.getInstance().getPrefManager();
        for (ConnectionInfoModel conn : local) {
            String playlistId = conn.getPlaylistId();
            String cid = conn.getCloudUserId();
            // A row is a deletion candidate only if it has a non-empty playlist id, a non-empty
            // cloud user id and no device active code.
            if (playlistId == null || playlistId.isEmpty()) {
                continue;
            }
            if (cid == null || cid.isEmpty()) {
                continue;
            }
            if (conn.hasDeviceActiveCode()) {
                continue;
            }
            // Example: cloud ids {a, b} and a local row with playlist id c and a cloud user id.
            // The row is not skipped here, so it is deleted.
            if (cloudIds.contains(playlistId)) {
                continue;
            }

            db.deleteConnection(conn.getUid());
            // If the deleted row was the active one, the active uid is reset to 0 so that the
            // preference no longer points at a removed row.
            if (pref.getActiveUid() == conn.getUid()) {
                pref.setActiveUid(0L);
            }
        }
    }

    /**
     * Deletes on dbExecutor, then posts Boolean.TRUE. This is the only result the delete-playlist
     * flow ever reports.
     */
    private void deleteLocalConnectionAndNotify(long uid, PSCloudApiCallback callback) {
        dbExecutor.execute(() -> {
            AppDatabase.getInstance(MyApplication.getContext()).deleteConnection(uid);
            mainHandler.post(() -> callback.onSdkResponse(Boolean.TRUE));
        });
    }

    // ─── API calls ───────────────────────────────────────────────────────────

    public void callRegisterCloudUser(Map<String, String> addRegisterUserParams,
                                      PSCloudApiCallback callback) {
        // The registration form map is posted as given. The reply is delivered as raw text with no
        // parsing or storage.
        Call<ResponseBody> call = apiCloudInterface.registerCloudUser(
                cloudEndpoint("register"),
                addRegisterUserParams
        );
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                handleRawResponse(response, callback);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callback.onSdkError(t);
            }
        });
    }

    public void callLoginCloudUser(UserLoginRequestModel userLoginRequestModel,
                                   PSCloudApiCallback callback) {
        // The login reply is parsed into a user and saved before the callback fires, through
        // handleLoginResponse.
        Call<ResponseBody> call = apiCloudInterface.loginCloudUser(
                cloudEndpoint("login"),
                userLoginRequestModel
        );
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                handleLoginResponse(response, callback);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callback.onSdkError(t);
            }
        });
    }

    public void callLoginCloudUserViaAccount(UserLoginRequestModel userLoginRequestModel,
                                             PSCloudApiCallback callback) {
        // Account login shares handleLoginResponse with plain login, so both store the returned
        // user the same way.
        Call<ResponseBody> call = apiCloudInterface.loginCloudUserViaAccount(
                cloudEndpoint("login-via-account"),
                userLoginRequestModel
        );
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                handleLoginResponse(response, callback);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callback.onSdkError(t);
            }
        });
    }

    public void callForgetPasswordCloudUser(Map<String, String> queryParams,
                                            PSCloudApiCallback callback) {
        // The reply text is passed on unparsed, and a null body is reported through the error
        // body.
        Call<ResponseBody> call = apiCloudInterface.forgetPasswordCloudUser(
                cloudEndpoint("forgot-password"),
                queryParams
        );
        call.enqueue(new Callback<ResponseBody>() {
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

    public void callChangePasswordCloudUser(Map<String, String> param,
                                            PSCloudApiCallback callback) {
        // Same raw handling as forgot-password. A non-2xx status reaches the caller as onSdkError
        // carrying the error body text.
        Call<ResponseBody> call = apiCloudInterface.changePasswordCloudUser(
                cloudEndpoint("change-password"),
                param
        );
        call.enqueue(new Callback<ResponseBody>() {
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

    public void callDeleteAccountCloudUser(String password, PSCloudApiCallback callback) {
        // Only the password is sent. The reply is passed through raw, and no local data is touched
        // here.
        Call<ResponseBody> call = apiCloudInterface.deleteAccountCloudUser(
                cloudEndpoint("delete-account"),
                password
        );
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                handleRawResponse(response, callback);
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                callback.onSdkError(t);
            }
        });
    }

    public void callGetPlaylistCloudUser(PSCloudApiCallback callback) {
        Call<ResponseBody> call = apiCloudInterface.getPlaylistCloudUser(
                cloudEndpoint("get-playlists")
        );
        // Every failure path leads to onSdkResponse with the local connections: no body, a parse
        // exception, and a network failure. This call never reports a request or parse failure
        // through onSdkError.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ResponseBody body = response.body();
                if (body == null) {
                    deliverLocalPlaylists(callback);
                    return;
                }
                try {
                    List<CloudPlaylistModel> cloudList = PSCloudResponseMapper.parsePlaylistListResponse(body.string());
                    // Merging and pruning run first, and then the connections are re-read. The
                    // list delivered to the caller reflects the inserts, updates and deletions
                    // made in this pass.
                    dbExecutor.execute(() -> {
                        mergeCloudPlaylists(cloudList);
                        List<ConnectionInfoModel> local = AppDatabase.getInstance(MyApplication.getContext()).getConnections();
                        mainHandler.post(() -> callback.onSdkResponse(local));
                    });
                } catch (Exception e) {
                    deliverLocalPlaylists(callback);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                deliverLocalPlaylists(callback);
            }
        });
    }

    /**
     * uid identifies the existing local connection that receives the cloud identity returned by
     * the server.
     */
    public void callAddPlaylistCloudUser(long uid, Map<String, String> addPlaylistParams,
                                         PSCloudApiCallback callback) {
        Call<ResponseBody> call = apiCloudInterface.addPlaylistCloudUser(
                cloudEndpoint("add-playlists"),
                addPlaylistParams
        );
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ResponseBody body = response.body();
                if (body == null) {
                    deliverErrorBody(response, callback);
                    return;
                }
                try {
                    // The parsed playlist's id, cloud user id, reseller code, type and status are
                    // written onto row uid on dbExecutor. The playlist object is posted to the
                    // caller only after that write.
                    CloudPlaylistModel playlist = PSCloudResponseMapper.parseAddPlaylistResponse(body.string());
                    dbExecutor.execute(() -> {
                        AppDatabase.getInstance(MyApplication.getContext()).updateCloudPlaylist(
                                uid,
                                playlist.getId(),
                                playlist.getCloudUserId(),
                                playlist.getResellerCode(),
                                playlist.getType(),
                                playlist.getStatus()
                        );
                        mainHandler.post(() -> callback.onSdkResponse(playlist));
                    });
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

    public void callDeletePlaylistCloudUser(long uid, String playlistId,
                                            PSCloudApiCallback callback) {
        // A connection with no playlist id was never stored in the cloud. It is deleted locally
        // and no request is sent.
        if (playlistId == null || playlistId.isEmpty()) {
            deleteLocalConnectionAndNotify(uid, callback);
            return;
        }

        // The playlist id travels as a query parameter appended to the endpoint path.
        String url = cloudEndpoint("delete-playlist?playlist_id=" + playlistId);
        Call<ResponseBody> call = apiCloudInterface.deletePlaylistCloudUser(url);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                // The local row is deleted whatever the server replies, error status included. The
                // caller always receives TRUE.
                deleteLocalConnectionAndNotify(uid, callback);
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                deleteLocalConnectionAndNotify(uid, callback);
            }
        });
    }

    public void callGetLoginUserViaDeviceKey(String deviceKey, String packageName,
                                             PSCloudApiCallback callback) {
        // device_key is always appended and package_name only when it is non-null. For example,
        // this gives "get-login-device-list?device_key=K&package_name=P".
        StringBuilder url = new StringBuilder(cloudEndpoint("get-login-device-list"));
        url.append("?device_key=").append(deviceKey);
        if (packageName != null) {
            url.append("&package_name=").append(packageName);
        }

        Call<ResponseBody> call = apiCloudInterface.getLoginUserViaDeviceKey(url.toString());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ResponseBody body = response.body();
                if (body == null) {
                    deliverErrorBody(response, callback);
                    return;
                }
                try {
                    // The account list is parsed and delivered directly. Nothing is written to the
                    // database on this path.
                    callback.onSdkResponse(
                            PSCloudResponseMapper.parseLoginDeviceAccountListResponse(body.string()));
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

    public void callVerifyUserLogin(String deviceKey, String email,
                                    String packageName, PSCloudApiCallback callback) {
        // device_key is always put, even when it is null. email and package_name are added only
        // when they are present.
        Map<String, String> params = new HashMap<>();
        params.put("device_key", deviceKey);
        if (email != null) {
            params.put("email", email);
        }
        if (packageName != null) {
            params.put("package_name", packageName);
        }

        Call<ResponseBody> call = apiCloudInterface.verifyUserLogin(
                cloudEndpoint("verify-user-login"), params);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                handleVerifyUserLoginResponse(response, callback);
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                callback.onSdkError(t);
            }
        });
    }

    // Stores the user only when the response carries a token; the raw body is delivered either way.
    private void handleVerifyUserLoginResponse(Response<ResponseBody> response,
                                                PSCloudApiCallback callback) {
        ResponseBody body = response.body();
        if (body == null) {
            deliverErrorBody(response, callback);
            return;
        }
        try {
            String rawBody = body.string();
            PUserModel user = PSCloudResponseMapper.parsePUserModel(rawBody);
            // With a token, delivery waits until the user is saved. Without one, the raw body is
            // delivered immediately and nothing is stored. rawBody is kept because the body stream
            // can be read only once.
            if (user.getToken() != null && !user.getToken().isEmpty()) {
                dbExecutor.execute(() -> {
                    AppDatabase.getInstance(MyApplication.getContext()).saveUser(user);
                    mainHandler.post(() -> callback.onSdkResponse(rawBody));
                });
                return;
            }
            callback.onSdkResponse(rawBody);
        } catch (Exception e) {
            callback.onSdkError(e);
        }
    }

    public void callGetLoginDevices(String userId, PSCloudApiCallback callback) {
        // The user id is appended as the query. The caller receives the parsed device list instead
        // of raw text.
        String url = cloudEndpoint("get-login-device") + "?user_id=" + userId;
        Call<ResponseBody> call = apiCloudInterface.getLoginDevicesList(url);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ResponseBody body = response.body();
                if (body == null) {
                    deliverErrorBody(response, callback);
                    return;
                }
                try {
                    callback.onSdkResponse(PSCloudResponseMapper.parseLoginDeviceListResponse(body.string()));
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

    public void callDeleteLoginDevice(String deviceKey, String packageName,
                                      PSCloudApiCallback callback) {
        // Same optional-parameter rule as verify-user-login, with device_key always present. The
        // reply is passed through raw.
        Map<String, String> params = new HashMap<>();
        params.put("device_key", deviceKey);
        if (packageName != null) {
            params.put("package_name", packageName);
        }

        Call<ResponseBody> call = apiCloudInterface.deleteLoginDevice(
                cloudEndpoint("delete-login-device"), params);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                handleRawResponse(response, callback);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callback.onSdkError(t);
            }
        });
    }
}
