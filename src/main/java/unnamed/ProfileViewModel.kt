/*
 * Writes a profile to the local database on the IO dispatcher, then mirrors it to the server when
 * cloud profiles apply. addProfile and updateProfile share one order: local write, saveDefault,
 * then either an immediate post to saveResult or a cloud call whose callback writes the same
 * profile object again and posts it. updateProfile posts nothing when the id is not found.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavetia.networking.retrofit.PSCloudApiCallback
import com.quavetia.networking.retrofit.PSMediaManagementApiRepository
import com.zalnotec.androidx.videoplayer.database.AppDatabase
import com.zalnotec.androidx.videoplayer.database.FavouriteManager
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel
import com.zalnotec.androidx.videoplayer.models.ProfileModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Saves the profiles of a playlist in the database and, where the config turns cloud profiles on
 * (a media-management server and a playlist synced to it), on that server too. saveResult gets
 * the saved profile; a cloud call that fails leaves the profile saved on this device.
 */
class ProfileViewModel(application: Application) : AndroidViewModel(application) {

    private val database = AppDatabase.getInstance(application)

    /**
     * Posted from background threads with postValue, so observers get it on the main thread and
     * may see only the latest of several posts made close together.
     */
    val saveResult = MutableLiveData<ProfileModel>()

    fun addProfile(connection: ConnectionInfoModel, name: String, pin: String?, avatarUrl: String?, isDefault: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            val profile = ProfileModel()
            profile.connectionUid = connection.uid
            profile.profileName = name
            profile.pin = pin
            profile.profileImage = avatarUrl
            profile.createdAt = System.currentTimeMillis()
            // The id returned by the insert is set on the profile before saveDefault, which needs
            // it to mark this row as the default.
            profile.id = database.profileDao().insertProfile(profile)
            saveDefault(profile, isDefault)
            if (!isCloudProfiles(connection)) {
                saveResult.postValue(profile)
                return@launch
            }
            // The server's answer becomes cloudProfileId; if the call fails the profile keeps no
            // cloud id, and updateProfile then leaves the server out for it.
            PSMediaManagementApiRepository.getInstance().callCreateProfile(connection, name, pin, avatarUrl,
                cloudCallback(profile) { profile.cloudProfileId = it as String })
        }
    }

    fun updateProfile(connection: ConnectionInfoModel, profileId: Long, name: String, pin: String?, avatarUrl: String?,
                      isDefault: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            val profile = database.profileDao().getProfileById(profileId) ?: return@launch
            profile.profileName = name
            profile.pin = pin
            profile.profileImage = avatarUrl
            database.profileDao().updateProfile(profile)
            saveDefault(profile, isDefault)
            val cloudId = profile.cloudProfileId
            // A profile never created on the server has no cloud id and stays local even when
            // cloud profiles are on.
            if (cloudId == null || !isCloudProfiles(connection)) {
                saveResult.postValue(profile)
                return@launch
            }
            PSMediaManagementApiRepository.getInstance().callEditProfile(cloudId, name, pin, avatarUrl, profile,
                cloudCallback(profile) {})
        }
    }

    private fun saveDefault(profile: ProfileModel, isDefault: Boolean) {
        if (isDefault) {
            // Example: making profile 7 the default clears the flag on every profile of its
            // connection, then sets it on 7; unticking the current default only clears, leaving
            // the connection with none.
            database.profileDao().clearDefaultProfile(profile.connectionUid)
            database.profileDao().setDefaultProfile(profile.id)
        } else if (profile.isDefault) {
            database.profileDao().clearDefaultProfile(profile.connectionUid)
        }
        // Keeps the in-memory flag in step with the dao calls, because the cloud callback writes
        // the whole profile again and would otherwise store the old flag.
        profile.isDefault = isDefault
    }

    private fun isCloudProfiles(connection: ConnectionInfoModel) =
        CloudSync.isEnabled() && FavouriteManager.canSyncToCloud(connection)

    /** Applies the server's answer to the profile, stores it and reports the profile as saved. */
    private fun cloudCallback(profile: ProfileModel, apply: (Any) -> Unit) = object : PSCloudApiCallback {
        override fun onSdkResponse(response: Any) {
            // The write runs on the IO dispatcher inside viewModelScope, so it is cancelled if the
            // ViewModel is cleared first.
            viewModelScope.launch(Dispatchers.IO) {
                apply(response)
                database.profileDao().updateProfile(profile)
                saveResult.postValue(profile)
            }
        }

        // No database write on failure: the profile as saved locally is reported as the result.
        override fun onSdkError(error: Throwable) {
            saveResult.postValue(profile)
        }
    }
}
