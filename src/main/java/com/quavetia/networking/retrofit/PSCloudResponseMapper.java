/*
 * Turns JSON response bodies into user, login-device, device-account and playlist models. Each
 * public parser builds a JSONObject from the raw string, picks out its "data" member as an object
 * or an array, and passes each object to a private per-item mapper. Add-playlist and get-playlists
 * share one playlist mapper, so both responses build identical models. The class holds no state,
 * so the parsers can be called in any order and from any thread.
 */
package com.quavetia.networking.retrofit;

import com.zalnotec.androidx.videoplayer.models.LoginDeviceAccountModel;
import com.zalnotec.androidx.videoplayer.models.LoginDeviceModel;
import com.zalnotec.androidx.videoplayer.models.PUserModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Maps raw cloud JSON response strings to typed models.
 * Fields are read with optString / optInt / optJSONObject, so missing or null
 * fields fall back to defaults; a body that is not valid JSON still throws.
 */
class PSCloudResponseMapper {

    public PSCloudResponseMapper() {}

    /**
     * Checking isNull first makes an explicit JSON null map to null exactly like a missing key;
     * any other value comes back as its string form, e.g. a numeric 42 becomes "42".
     */
    private static String optNullableString(JSONObject object, String key) {
        if (object.isNull(key)) return null;
        return object.optString(key, null);
    }

    /**
     * Reads "token" from data and the profile fields from data.user. A missing data or user object
     * is replaced by an empty one, so a body of {} still returns a model with a null token and
     * default fields.
     */
    public static PUserModel parsePUserModel(String rawJson) throws Exception {
        JSONObject root = new JSONObject(rawJson);
        JSONObject data = root.optJSONObject("data");
        if (data == null) data = new JSONObject();
        JSONObject user = data.optJSONObject("user");
        if (user == null) user = new JSONObject();

        PUserModel model = new PUserModel();
        model.setToken(optNullableString(data, "token"));
        // Unlike the other string fields, a missing user_id becomes "" rather than null.
        model.setUserId(user.optString("user_id", ""));
        model.setCustomerId(optNullableString(user, "customer_id"));
        // Integer fields fall back to 0 when missing or not numeric.
        model.setUserType(user.optInt("user_type", 0));
        model.setFirstName(optNullableString(user, "first_name"));
        model.setLastName(optNullableString(user, "last_name"));
        model.setEmail(optNullableString(user, "email"));
        model.setProfilePicture(optNullableString(user, "profile_picture"));
        model.setPhoneNo(optNullableString(user, "phone_no"));
        model.setCredits(user.optInt("credits", 0));
        model.setUnlimitedCredits(user.optInt("unlimited_credits", 0));
        // The flag is true only for exactly 1, so 0, 2 or a missing key all give false;
        // is_verified and is_multi_dns below follow the same rule.
        model.setUnlimitedCredit(user.optInt("is_unlimited_credit", 0) == 1);
        model.setCreditExpireDate(optNullableString(user, "credit_expire_date"));
        model.setTrialExpire(optNullableString(user, "trial_expire"));
        model.setLastLogin(optNullableString(user, "last_login"));
        model.setStatus(user.optInt("status", 0));
        model.setVerified(user.optInt("is_verified", 0) == 1);
        model.setMultiDns(user.optInt("is_multi_dns", 0) == 1);
        model.setAddedBy(optNullableString(user, "added_by"));
        model.setCreatedAt(optNullableString(user, "created_at"));
        model.setUpdatedAt(optNullableString(user, "updated_at"));
        model.setDeletedAt(optNullableString(user, "deleted_at"));
        return model;
    }

    /**
     * Parses an {@code add-playlist} success body. The {@code data} object is read
     * with {@link #parsePlaylist}, the same mapping used for get-playlists items.
     */
    public static CloudPlaylistModel parseAddPlaylistResponse(String rawJson) throws Exception {
        // A missing or non-object data member becomes an empty object, so the result is a playlist
        // with null strings and status 1 rather than an error.
        JSONObject root = new JSONObject(rawJson);
        JSONObject data = root.optJSONObject("data");
        if (data == null) {
            data = new JSONObject();
        }
        return parsePlaylist(data);
    }

    /**
     * Returns an empty list, never null, when data is missing or not an array. Entries that are
     * not objects are skipped: for data [{"id":3}, "x", null] the list holds one device with id 3.
     */
    public static List<LoginDeviceModel> parseLoginDeviceListResponse(String rawJson) throws Exception {
        JSONObject root = new JSONObject(rawJson);
        JSONArray data = root.optJSONArray("data");
        List<LoginDeviceModel> list = new ArrayList<>();
        if (data == null) return list;
        for (int i = 0; i < data.length(); i++) {
            JSONObject item = data.optJSONObject(i);
            if (item == null) continue;
            list.add(parseLoginDevice(item));
        }
        return list;
    }

    private static LoginDeviceModel parseLoginDevice(JSONObject item) {
        LoginDeviceModel model = new LoginDeviceModel();
        model.setId(item.optInt("id", 0));
        model.setDeviceKey(optNullableString(item, "device_key"));
        model.setDeviceName(optNullableString(item, "device_name"));
        model.setDeviceType(item.optInt("device_type", 0));
        model.setPlatform(item.optInt("platform", 0));
        model.setUserId(optNullableString(item, "user_id"));
        model.setPackageName(optNullableString(item, "package_name"));
        model.setLastLogin(optNullableString(item, "last_login"));
        model.setCreatedAt(optNullableString(item, "created_at"));
        return model;
    }

    /**
     * Follows the same empty-list and skip rules as the device list; only the per-item mapper
     * differs, since it also reads a nested user.
     */
    public static List<LoginDeviceAccountModel> parseLoginDeviceAccountListResponse(String rawJson) throws Exception {
        JSONObject root = new JSONObject(rawJson);
        JSONArray data = root.optJSONArray("data");
        List<LoginDeviceAccountModel> list = new ArrayList<>();
        if (data == null) return list;
        for (int i = 0; i < data.length(); i++) {
            JSONObject item = data.optJSONObject(i);
            if (item == null) continue;
            list.add(parseLoginDeviceAccount(item));
        }
        return list;
    }

    private static LoginDeviceAccountModel parseLoginDeviceAccount(JSONObject item) {
        LoginDeviceAccountModel model = new LoginDeviceAccountModel();
        model.setId(item.optInt("id", 0));
        model.setUserId(optNullableString(item, "user_id"));
        model.setDeviceKey(optNullableString(item, "device_key"));
        model.setPackageName(optNullableString(item, "package_name"));
        model.setDeviceName(optNullableString(item, "device_name"));
        model.setDeviceType(item.optInt("device_type", 0));
        model.setPlatform(item.optInt("platform", 0));
        model.setLastLogin(optNullableString(item, "last_login"));

        // When user is missing, null or not an object, first name, last name and email are never
        // set and keep whatever the model starts with.
        JSONObject user = item.isNull("user") ? null : item.optJSONObject("user");
        if (user != null) {
            model.setFirstName(optNullableString(user, "first_name"));
            model.setLastName(optNullableString(user, "last_name"));
            model.setEmail(optNullableString(user, "email"));
        }
        return model;
    }

    /**
     * Parses a {@code get-playlists} success body. Playlist items are in the {@code data}
     * array; a body without that array is rejected.
     */
    public static List<CloudPlaylistModel> parsePlaylistListResponse(String rawJson) throws Exception {
        // A missing array throws IllegalStateException, while "data": [] gives an empty list, so
        // callers can tell a malformed body from an account with no playlists.
        JSONObject root = new JSONObject(rawJson);
        JSONArray data = root.optJSONArray("data");
        if (data == null) {
            throw new IllegalStateException("get-playlists response has no data array");
        }
        List<CloudPlaylistModel> list = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            JSONObject item = data.optJSONObject(i);
            // Non-object entries are skipped, so the list can be shorter than data.
            if (item == null) continue;
            list.add(parsePlaylist(item));
        }
        return list;
    }

    private static CloudPlaylistModel parsePlaylist(JSONObject item) {
        CloudPlaylistModel model = new CloudPlaylistModel();
        // The id may arrive as a number or a string and is always stored as text, e.g. 17 becomes
        // "17"; only a missing or null id stays null.
        model.setId(item.isNull("id") ? null : String.valueOf(item.opt("id")));
        model.setCloudUserId(optNullableString(item, "user_id"));
        model.setPlaylistName(optNullableString(item, "playlist_name"));
        model.setType(optNullableString(item, "type"));
        model.setDns(optNullableString(item, "dns"));
        // dns_id is read as a nested object holding dns_url. If it is absent, null or a plain
        // value such as a number, the DNS URL stays unset, while the dns string above is still
        // read.
        if (!item.isNull("dns_id")) {
            JSONObject dns = item.optJSONObject("dns_id");
            if (dns != null) {
                model.setDnsUrl(optNullableString(dns, "dns_url"));
            }
        }
        model.setUsername(optNullableString(item, "username"));
        model.setPassword(optNullableString(item, "password"));
        model.setM3uUrl(optNullableString(item, "m3u_url"));
        // The JSON key is "epg", stored as the EPG URL.
        model.setEpgUrl(optNullableString(item, "epg"));
        model.setUserAgent(optNullableString(item, "user_agent"));
        // Status defaults to 1 here, whereas the user mapper's status defaults to 0.
        model.setStatus(item.optInt("status", 1));
        model.setResellerCode(optNullableString(item, "reseller_code"));
        return model;
    }
}
