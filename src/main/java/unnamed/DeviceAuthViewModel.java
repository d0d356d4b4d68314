/*
 * Runs the device authorization screen's cloud calls and posts each answer to its own LiveData,
 * which the screen observes through the getters. Listing and removing devices go straight to
 * PSCloudApiRepository with callbacks from PurpleAccountViewModel.deliverTo. The two login calls
 * run on a single-thread executor: keepingOwnLogin reads this device's saved user from AppDatabase
 * before the request, and when the answer comes the saved user is written back on that same
 * executor before the answer is posted. onCleared shuts the executor down.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.quavetia.networking.retrofit.PSCloudApiCallback;
import com.quavetia.networking.retrofit.PSCloudApiRepository;
import com.quavetia.networking.retrofit.PSCloudError;
import com.quavetia.networking.retrofit.UserLoginRequestModel;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.models.PUserModel;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

/**
 * The device authorization screen's calls: the account's login devices, removing one, and logging
 * the account in on another device. Each result is the server's answer, or a PSCloudError.
 */
public class DeviceAuthViewModel extends ViewModel {

    /**
     * Object lets one LiveData carry either the server's answer or a PSCloudError.
     */
    private final MutableLiveData<Object> devicesResult = new MutableLiveData<>();
    private final MutableLiveData<Object> deleteDeviceResult = new MutableLiveData<>();
    private final MutableLiveData<Object> addDeviceByEmailResult = new MutableLiveData<>();
    private final MutableLiveData<Object> addDeviceWithPasswordResult = new MutableLiveData<>();
    /**
     * One thread runs both the read before each login and the restore after it, so these steps run
     * in the order they were queued.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public LiveData<Object> getDevicesResult() {
        return devicesResult;
    }

    public LiveData<Object> getDeleteDeviceResult() {
        return deleteDeviceResult;
    }

    public LiveData<Object> getAddDeviceByEmailResult() {
        return addDeviceByEmailResult;
    }

    public LiveData<Object> getAddDeviceWithPasswordResult() {
        return addDeviceWithPasswordResult;
    }

    public void loadDevices(String userId) {
        PSCloudApiRepository.getInstance().callGetLoginDevices(userId,
                PurpleAccountViewModel.deliverTo(devicesResult));
    }

    public void deleteDevice(String deviceKey, String packageName) {
        PSCloudApiRepository.getInstance().callDeleteLoginDevice(deviceKey, packageName,
                PurpleAccountViewModel.deliverTo(deleteDeviceResult));
    }

    /** Logs the account in on the scanned device through its earlier login there (no password). */
    public void addDeviceByEmail(UserLoginRequestModel request) {
        // keepingOwnLogin runs inside the task, so the database read happens off the main thread
        // before the request is sent.
        executor.execute(() -> PSCloudApiRepository.getInstance().callLoginCloudUserViaAccount(request,
                keepingOwnLogin(addDeviceByEmailResult)));
    }

    public void addDeviceWithPassword(UserLoginRequestModel request) {
        executor.execute(() -> PSCloudApiRepository.getInstance().callLoginCloudUser(request,
                keepingOwnLogin(addDeviceWithPasswordResult)));
    }

    /**
     * A login saves the user it answers with, whose token is the new device's: this device's own
     * login is saved back before the result is delivered.
     */
    private PSCloudApiCallback keepingOwnLogin(MutableLiveData<Object> result) {
        AppDatabase database = AppDatabase.getInstance(MyApplication.getContext());
        PUserModel own = database.getLoggedInUser();
        return new PSCloudApiCallback() {
            @Override
            public void onSdkResponse(Object data) {
                // Restoring and posting in one task means observers get the answer only after this
                // device's own login is back in the database.
                Runnable restore = () -> {
                    if (own != null) {
                        database.saveUser(own);
                    }
                    result.postValue(data);
                };
                // After onCleared the executor rejects new tasks, so a plain thread still puts
                // this device's login back rather than leaving the new device's in place.
                try {
                    executor.execute(restore);
                } catch (RejectedExecutionException e) {
                    new Thread(restore).start();
                }
            }

            @Override
            public void onSdkError(Throwable t) {
                // An error posts a PSCloudError wrapping the throwable, with no database write.
                result.postValue(new PSCloudError(t));
            }
        };
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // shutdown lets queued restores finish but rejects new ones, which is why onSdkResponse
        // falls back to a new thread.
        executor.shutdown();
    }
}
