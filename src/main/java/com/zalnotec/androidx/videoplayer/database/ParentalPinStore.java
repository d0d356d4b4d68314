package com.zalnotec.androidx.videoplayer.database;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.quavetia.networking.retrofit.PSCloudApiCallback;
import com.quavetia.networking.retrofit.PSMediaManagementApiRepository;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.ProfileModel;

import unnamed.PrefManager;

/**
 * Static helper to get/set parental PIN for the current selected profile.
 * UI can call ParentalPinStore.getPin() / .setPin(context, connectionUid, pin) without passing prefs.
 * setPin updates the current profile's PIN and syncs the profile PIN to the cloud.
 */
public final class ParentalPinStore {

    public static final String TAG = "ParentalPinStore";

    /** Returns prefs from the running Android app (application context). */
    public static PrefManager getPrefs() {
        return MyApplication.getInstance().getPrefManager();
    }

    /**
     * Returns the parental PIN for the current context only:
     * - Profile selected and it has a PIN: that profile's PIN
     * - Otherwise: PIN from default area
     */
    public static String getPin() {
        PrefManager prefs = getPrefs();
        long profileId = prefs.getSelectedProfileId();
        // -1 means no profile is selected. An empty or null profile PIN also falls back to the
        // default PIN.
        if (profileId != -1) {
            String pin = prefs.getPinForProfile();
            if (!TextUtils.isEmpty(pin)) return pin;
        }
        return prefs.getDefaultPin();
    }

    /**
     * Sets parental PIN and saves in the background (does not block UI).
     * - Updates PrefManager immediately.
     * - Saves room + syncs cloud on a background thread.
     */
    public static void setPin(Context context, long connectionUid, String pin) {
        PrefManager prefs = getPrefs();
        long profileId = prefs.getSelectedProfileId();
        if (profileId != -1) {
            // Prefs change synchronously, so getPin returns the new PIN at once, before the
            // background save finishes.
            prefs.setPinForProfile(profileId, pin);
        } else {
            prefs.setDefaultPin(pin);
        }
        // The application context is used so the thread does not keep an Activity alive.
        Context appCtx = context.getApplicationContext();
        new Thread(() -> savePinInBackground(appCtx, connectionUid, pin)).start();
    }

    /** Background: save room + sync cloud. Runs on the thread started by setPin. */
    public static void savePinInBackground(Context context, long connectionUid, String pin) {
        savePin(context, connectionUid, pin);
    }

    /**
     * Resets parental PIN in the background (does not block UI),
     * so resetPin's DB work does not run on the main thread.
     */
    public static void resetPinInBackground(Context context, long connectionUid) {
        Context appCtx = context.getApplicationContext();
        new Thread(() -> resetPin(appCtx, connectionUid)).start();
    }

    /** Updates parental PIN on current profile. If no profile, saves default PIN in PrefManager. */
    public static void savePin(Context context, long connectionUid, String pin) {
        AppDatabase db = AppDatabase.getInstance(context);
        ConnectionInfoModel connection = db.connectionDao().findByUid(connectionUid);
        // The profile comes from the connection's active profile, not from the profile selected in
        // prefs, so the two can differ.
        Long activeProfileId = connection != null ? connection.getActiveProfileId() : null;
        ProfileModel profile = (activeProfileId != null) ? db.profileDao().getProfileById(activeProfileId) : null;

        if (profile == null) {
            // No active profile: save default PIN in PrefManager only
            getPrefs().setDefaultPin(pin);
            return;
        }

        // The database row is written first, then prefs, then the cloud. A cloud error does not
        // undo either local write.
        profile.setParentalPin(pin);
        db.profileDao().updateProfile(profile);
        getPrefs().setPinForProfile(profile.getId(), pin);

        String cloudProfileId = profile.getCloudProfileId();
        // Cloud sync needs both a cloud id and canSyncToCloud; otherwise the PIN is kept locally
        // only.
        if (cloudProfileId != null && FavouriteManager.canSyncToCloud(connection)) {
            PSMediaManagementApiRepository.getInstance().callChangeProfileParentalPin(cloudProfileId, pin, new PSCloudApiCallback() {
                @Override public void onSdkResponse(Object response) { }
                @Override public void onSdkError(Throwable error) {
                    String message = "change parental pin failed for cloudProfileId=" + cloudProfileId;
                    Log.e(TAG, message, error);
                }
            });
        }
    }

    /**
     * Reloads the stored PIN of the connection's active profile into prefs (clears it when there is no active profile).
     */
    public static void resetPin(Context context, long connectionUid) {
        resetPinFromConnection(context, connectionUid);
    }

    /** Sets the prefs PIN to the active profile's stored PIN, or to null with no profile when there is none. */
    public static void resetPinFromConnection(Context context, long connectionUid) {
        AppDatabase db = AppDatabase.getInstance(context);
        ConnectionInfoModel connection = db.connectionDao().findByUid(connectionUid);
        Long activeProfileId = connection != null ? connection.getActiveProfileId() : null;
        ProfileModel profile = (activeProfileId != null) ? db.profileDao().getProfileById(activeProfileId) : null;
        if (profile == null) {
            // An id of -1 with a null PIN marks that no profile applies.
            getPrefs().setPinForProfile(-1, null);
        } else {
            getPrefs().setPinForProfile(profile.getId(), profile.getParentalPin());
        }
    }

    /** Updates the PIN in PrefManager when the given profile is the selected one. */
    public static void updatePrefPin(ProfileModel profile) {
        // A null profile is ignored, and only the selected profile's PIN is mirrored into prefs.
        if (profile == null) return;
        if (profile.getId() == getPrefs().getSelectedProfileId()) {
            getPrefs().setPinForProfile(profile.getId(), profile.getParentalPin());
        }
    }
}
