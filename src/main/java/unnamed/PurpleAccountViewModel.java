/*
 * Each of the three account actions calls the cloud repository with a callback from deliverTo,
 * which posts either the server's answer or a PSCloudError wrapping the failure into that action's
 * own LiveData. The screen observes the read-only getters and tells success from failure by the
 * type of the posted object.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.quavetia.networking.retrofit.PSCloudApiCallback;
import com.quavetia.networking.retrofit.PSCloudApiRepository;
import com.quavetia.networking.retrofit.PSCloudError;

import java.util.HashMap;
import java.util.Map;

/**
 * The cloud account screen's calls: each result is the server's answer, or a PSCloudError.
 */
public class PurpleAccountViewModel extends ViewModel {

    /**
     * Typed as Object because answers and errors share one stream.
     */
    private final MutableLiveData<Object> changePasswordResult = new MutableLiveData<>();
    private final MutableLiveData<Object> logoutResult = new MutableLiveData<>();
    private final MutableLiveData<Object> deleteAccountResult = new MutableLiveData<>();

    public LiveData<Object> getChangePasswordResult() {
        return changePasswordResult;
    }

    public LiveData<Object> getLogoutResult() {
        return logoutResult;
    }

    public LiveData<Object> getDeleteAccountResult() {
        return deleteAccountResult;
    }

    public void changePassword(String currentPassword, String newPassword) {
        Map<String, String> params = new HashMap<>();
        params.put("old_password", currentPassword);
        params.put("new_password", newPassword);
        // confirm_password repeats newPassword, so the caller supplies no separate confirmation.
        params.put("confirm_password", newPassword);
        PSCloudApiRepository.getInstance().callChangePasswordCloudUser(params, deliverTo(changePasswordResult));
    }

    public void deleteAccount(String password) {
        PSCloudApiRepository.getInstance().callDeleteAccountCloudUser(password, deliverTo(deleteAccountResult));
    }

    /** Ends the account's login on this device (deviceId, packageName) on the server. */
    public void logout(String deviceId, String packageName) {
        PSCloudApiRepository.getInstance().callDeleteLoginDevice(deviceId, packageName, deliverTo(logoutResult));
    }

    /**
     * Uses postValue, so the callback may run on any thread; of two results posted close together
     * observers may see only the second.
     */
    static PSCloudApiCallback deliverTo(MutableLiveData<Object> result) {
        return new PSCloudApiCallback() {
            @Override
            public void onSdkResponse(Object data) {
                result.postValue(data);
            }

            @Override
            public void onSdkError(Throwable t) {
                result.postValue(new PSCloudError(t));
            }
        };
    }
}
