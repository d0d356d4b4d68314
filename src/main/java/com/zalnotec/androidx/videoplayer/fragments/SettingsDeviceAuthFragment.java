/*
 * Shows the logged-in user's authorized devices, lets the user add a device by scanning a QR code
 * and lets them remove one after confirming. onCreateView binds the views, subscribes to the view
 * model's four result streams, then reads the user from the local database on a background task.
 * That user's id drives viewModel.loadDevices, whose answer reaches onDevicesLoaded and is
 * deduplicated by updateDeviceList into the shared devices list the adapter draws. Delete and add
 * requests show a loading dialog and are answered in onDeviceDeleted and onDeviceAdded. A
 * successful add reloads everything through loadUser.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.journeyapps.barcodescanner.ScanContract;
import com.journeyapps.barcodescanner.ScanIntentResult;
import com.journeyapps.barcodescanner.ScanOptions;
import com.jhony.hd.mainplayer.purple.R;
import com.quavetia.networking.retrofit.PSCloudError;
import com.quavetia.networking.retrofit.UserLoginRequestModel;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.models.LoginDeviceModel;
import com.zalnotec.androidx.videoplayer.models.PUserModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.BackgroundTask;
import unnamed.DeviceAuthAdapter;
import unnamed.DeviceAuthViewModel;
import unnamed.DeviceIdProvider;
import unnamed.DialogCallbacks;
import unnamed.DialogHelper;
import unnamed.ErrorMessageUtils;
import unnamed.PrefManager;

public class SettingsDeviceAuthFragment extends BaseSettingFragment {

    /**
     * Used only as the second number of the logged-devices counter text; no check here stops an
     * add beyond it.
     */
    public static final int MAX_DEVICES = 5;

    public static final String ARG_REQ_TAG = "req_tag";

    public RecyclerView recyclerDevices;
    public TextView textNoDevices;
    public ProgressBar progressBar;
    public TextView btnAddDevice;
    public TextView loggedDevicesCount;
    /**
     * Count of unique non-empty device keys from the last fetch, including this device's key. It
     * can exceed devices.size() when this device's key came back under another package and so is
     * not listed.
     */
    public int totalDeviceCount;

    public SettingsFragmentActivity hostActivity;
    public DeviceAuthViewModel viewModel;
    public DeviceAuthAdapter deviceAdapter;

    public PUserModel currentUser;
    /**
     * The adapter is given this same list instance in bindViews, so it is always cleared and
     * refilled in place, never reassigned.
     */
    public final List<LoginDeviceModel> devices = new ArrayList<>();
    /**
     * Set when a delete is confirmed and cleared by onDeviceDeleted; a delete result that arrives
     * while it is null is ignored.
     */
    public LoginDeviceModel pendingDeleteDevice;
    /**
     * Both launchers are registered as field initializers so they exist before the fragment is
     * created, as the Activity Result API requires.
     */
    public final ActivityResultLauncher<ScanOptions> qrScanLauncher =
            registerForActivityResult(new ScanContract(), this::onQrScanResult);
    public final ActivityResultLauncher<String> cameraPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                    this::onCameraPermissionResult);

    public SettingsDeviceAuthFragment() {
        // Required empty constructor
    }

    public static SettingsDeviceAuthFragment newInstance(String requestTag) {
        SettingsDeviceAuthFragment fragment = new SettingsDeviceAuthFragment();
        Bundle args = new Bundle();
        args.putString(ARG_REQ_TAG, requestTag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws ClassCastException if the fragment is hosted by any other activity type.
        hostActivity = (SettingsFragmentActivity) getActivity();
        viewModel = new ViewModelProvider(this).get(DeviceAuthViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_device_auth, container, false);
        bindViews(view);
        observeViewModel();
        loadUser();
        return view;
    }

    private void bindViews(View v) {
        recyclerDevices = v.findViewById(R.id.recycler_device_auth);
        textNoDevices = v.findViewById(R.id.text_no_devices);
        progressBar = v.findViewById(R.id.progress_device_auth);
        btnAddDevice = v.findViewById(R.id.tv_btn_add_device);
        loggedDevicesCount = v.findViewById(R.id.text_logged_devices_count);
        recyclerDevices.setLayoutManager(new LinearLayoutManager(hostActivity));
        // The adapter gets the shared list, this device's id and confirmDeleteDevice as its delete
        // callback.
        deviceAdapter = new DeviceAuthAdapter(
                hostActivity, devices, DeviceIdProvider.INSTANCE.getDeviceId(), this::confirmDeleteDevice);
        recyclerDevices.setAdapter(deviceAdapter);
        btnAddDevice.setOnClickListener(this::onAddDeviceClick);
    }

    /**
     * The position argument is not used. Deleting this device gets a stronger warning because a
     * successful delete then logs the user out in onDeviceDeleted.
     */
    public final void confirmDeleteDevice(int position, LoginDeviceModel model) {
        String message = isCurrentDevice(model)
                ? hostActivity.getString(R.string.delete_current_device_warning)
                : hostActivity.getString(R.string.delete_device_msg);
        DialogHelper.showConfirmDialog(hostActivity, message, new DialogCallbacks.ConfirmDialogListener() {
            @Override
            public void onConfirm(Dialog dialog) {
                DialogHelper.showLoading(hostActivity,
                        getString(R.string.please_wait));
                // Stored before the request so onDeviceDeleted can match the answer to the row to
                // remove.
                pendingDeleteDevice = model;
                viewModel.deleteDevice(model.getDeviceKey(), null);
            }

            @Override
            public void onCancel(Dialog dialog) {
                // nothing to do
            }
        });
    }

    public final void checkCameraPermissionAndScan() {
        if (ContextCompat.checkSelfPermission(hostActivity,
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            launchQrScanner();
        } else {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA);
        }
    }

    public final void onCameraPermissionResult(Boolean granted) {
        if (granted) {
            launchQrScanner();
        } else {
            Toast.makeText(hostActivity,
                    R.string.camera_permission_required_for_qr_scan,
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The database read runs off the main thread. With no logged-in user the list is emptied and
     * the counter shows zero; otherwise the progress bar stays visible until onDevicesLoaded hides
     * it.
     */
    public final void loadUser() {
        progressBar.setVisibility(View.VISIBLE);
        textNoDevices.setVisibility(View.GONE);
        new BackgroundTask<Void, PUserModel>() {
            @Override
            public PUserModel doInBackground(Void... voids) {
                return AppDatabase.getInstance(hostActivity)
                        .getLoggedInUser();
            }

            @Override
            public void onPostExecute(PUserModel user) {
                super.onPostExecute(user);
                currentUser = user;
                if (user == null) {
                    progressBar.setVisibility(View.GONE);
                    updateDeviceList(new ArrayList<>());
                    return;
                }
                viewModel.loadDevices(
                        user.getUserId());
            }
        }.execute();
    }

    /**
     * Drops empty keys and keeps the first record per key, then puts this device first. Example:
     * A, B, A, K from another package, K from this app gives three keys and total 3. K's first
     * record is dropped from the map, and the list becomes K (this app), A, B.
     */
    public final void updateDeviceList(List<LoginDeviceModel> fetchedDevices) {
        String currentDeviceKey = DeviceIdProvider.INSTANCE.getDeviceId();
        Map<String, LoginDeviceModel> uniqueDevices = new LinkedHashMap<>();
        LoginDeviceModel currentDevice = null;
        for (LoginDeviceModel device : fetchedDevices) {
            String key = device.getDeviceKey();
            if (TextUtils.isEmpty(key)) {
                continue;
            }
            if (!uniqueDevices.containsKey(key)) {
                uniqueDevices.put(key, device);
            }
            if (currentDevice == null && key.equals(currentDeviceKey)
                    && hostActivity.getPackageName()
                    .equals(device.getPackageName())) {
                currentDevice = device;
            }
        }
        totalDeviceCount = uniqueDevices.size();
        // Removing this key avoids listing the device twice. It is added back at the front only if
        // a record with this app's package was found.
        uniqueDevices.remove(currentDeviceKey);
        devices.clear();
        if (currentDevice != null) {
            devices.add(currentDevice);
        }
        devices.addAll(uniqueDevices.values());
        deviceAdapter.notifyDataSetChanged();
        updateEmptyState();
    }

    /**
     * Null contents means the scan produced no result, so nothing happens. "ABC1, Kitchen, tv"
     * yields key ABC1, name Kitchen and type tv. "ABC1" alone has an empty name and shows the
     * not-recognized toast.
     */
    public final void onQrScanResult(ScanIntentResult result) {
        String value = result.getContents();
        if (value == null) {
            return;
        }
        // Scanned content: device key, device name and an optional third value, comma-separated
        String[] parts = value.split(",\\s*");
        String deviceKey = parts.length > 0 ? parts[0].trim() : "";
        String deviceName = parts.length > 1 ? parts[1].trim() : "";
        String deviceType = parts.length > 2 ? parts[2].trim() : null;
        if (TextUtils.isEmpty(deviceKey) || TextUtils.isEmpty(deviceName)) {
            Toast.makeText(hostActivity,
                    R.string.qr_code_not_recognized,
                    Toast.LENGTH_SHORT).show();
            return;
        }
        // Duplicates are checked only against the displayed list, not against every fetched key.
        for (LoginDeviceModel existing : devices) {
            if (deviceKey.equals(existing.getDeviceKey())) {
                Toast.makeText(hostActivity,
                        R.string.device_already_exists,
                        Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // The stored login email is preferred, with the database user's email as the fallback.
        PrefManager prefManager = MyApplication.getInstance().getPrefManager();
        String emailId = prefManager.getLoginUser();
        if (TextUtils.isEmpty(emailId) && currentUser != null) {
            emailId = currentUser.getEmail();
        }
        if (TextUtils.isEmpty(emailId)) {
            Toast.makeText(hostActivity,
                    R.string.something_went_wrong_toast, Toast.LENGTH_SHORT).show();
            return;
        }
        String password = prefManager.getLoginPassword();
        // A missing stored password sends a null password and chooses the email-based add request;
        // otherwise the password request is used.
        boolean noPassword = TextUtils.isEmpty(password);
        UserLoginRequestModel requestModel = new UserLoginRequestModel(
                emailId,
                noPassword ? null : password,
                deviceKey,
                deviceName,
                "2",
                null,
                deviceType
        );
        DialogHelper.showLoading(hostActivity,
                getString(R.string.please_wait));
        if (noPassword) {
            viewModel.addDeviceByEmail(requestModel);
        } else {
            viewModel.addDeviceWithPassword(requestModel);
        }
    }

    /**
     * Until loadUser has finished, currentUser is null, so an early tap only shows the error
     * toast.
     */
    public final void onAddDeviceClick(View view) {
        if (currentUser == null || TextUtils.isEmpty(currentUser.getEmail())) {
            Toast.makeText(hostActivity, R.string.something_went_wrong_toast,
                    Toast.LENGTH_SHORT).show();
            return;
        }
        checkCameraPermissionAndScan();
    }

    /**
     * Hides both the progress bar and any loading dialog before handling the result. An error
     * empties the list. Any other non-list value changes nothing else. The cast assumes the list
     * holds LoginDeviceModel items.
     */
    public final void onDevicesLoaded(Object data) {
        progressBar.setVisibility(View.GONE);
        DialogHelper.hideLoading();
        if (data instanceof PSCloudError) {
            showError((PSCloudError) data);
            updateDeviceList(new ArrayList<>());
        } else if (data instanceof List) {
            updateDeviceList((List<LoginDeviceModel>) data);
        }
    }

    /**
     * Compares device keys only; the package name is not checked.
     */
    public final boolean isCurrentDevice(LoginDeviceModel device) {
        return DeviceIdProvider.INSTANCE.getDeviceId().equals(device.getDeviceKey());
    }

    /**
     * The counter uses totalDeviceCount, not the number of rows shown.
     */
    public final void updateEmptyState() {
        boolean isEmpty = devices.isEmpty();
        textNoDevices.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        recyclerDevices.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        loggedDevicesCount.setText(getString(R.string.logged_devices_dynamic,
                totalDeviceCount, MAX_DEVICES));
    }

    /**
     * A String result is the success answer. Its parsed message serves both as the toast text and
     * as the flag that the delete worked.
     */
    public final void onDeviceDeleted(Object data) {
        LoginDeviceModel pending = pendingDeleteDevice;
        if (pending == null) {
            return;
        }
        pendingDeleteDevice = null;
        String deviceKey = null;
        // Data that is neither a String nor an error leaves deviceKey null, so only the generic
        // toast appears and no row is removed.
        if (data instanceof String) {
            deviceKey = ErrorMessageUtils.parseMessage((String) data);
        }
        if (data instanceof PSCloudError) {
            showError((PSCloudError) data);
        } else {
            Toast.makeText(hostActivity,
                    deviceKey != null
                            ? deviceKey
                            : getString(R.string.something_went_wrong_toast),
                    Toast.LENGTH_SHORT).show();
        }
        // After deleting this device the user is logged out, and the loading dialog is left for
        // that path to handle.
        if (deviceKey != null && isCurrentDevice(pending)) {
            performLogout(hostActivity, false);
            return;
        }
        DialogHelper.hideLoading();
        if (deviceKey != null) {
            // Found with indexOf, so removal depends on LoginDeviceModel equality; the count still
            // drops even if no row matched, clamped at zero.
            int index = devices.indexOf(pending);
            if (index >= 0) {
                deviceAdapter.removeItemAt(index);
            }
            totalDeviceCount = Math.max(0, totalDeviceCount - 1);
            updateEmptyState();
        }
    }

    /**
     * Both add streams arrive here. A null value returns early without hiding the loading dialog.
     * On success the full list is fetched again.
     */
    public final void onDeviceAdded(Object data) {
        if (data == null) {
            return;
        }
        DialogHelper.hideLoading();
        if (data instanceof PSCloudError) {
            Toast.makeText(hostActivity,
                    ErrorMessageUtils.fromThrowable(((PSCloudError) data).getThrowable(),
                            getString(R.string.something_went_wrong_toast)),
                    Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(hostActivity,
                    R.string.device_added_successfully,
                    Toast.LENGTH_SHORT).show();
            loadUser();
        }
    }

    public final void showError(PSCloudError error) {
        Toast.makeText(hostActivity,
                ErrorMessageUtils.fromThrowable(error.getThrowable(),
                        getString(R.string.something_went_wrong_toast)),
                Toast.LENGTH_SHORT).show();
    }

    /**
     * Limits scanning to QR codes, turns off the beep and lets the scanner follow device rotation.
     */
    public final void launchQrScanner() {
        ScanOptions options = new ScanOptions();
        options.setDesiredBarcodeFormats("QR_CODE");
        options.setPrompt(getString(R.string.scan_qr));
        options.setBeepEnabled(false);
        options.setOrientationLocked(false);
        qrScanLauncher.launch(options);
    }

    /**
     * Observers are tied to the view lifecycle, so they stop when the view is destroyed.
     */
    public final void observeViewModel() {
        viewModel.getDevicesResult().observe(getViewLifecycleOwner(),
                this::onDevicesLoaded);
        viewModel.getDeleteDeviceResult().observe(getViewLifecycleOwner(),
                this::onDeviceDeleted);
        viewModel.getAddDeviceByEmailResult().observe(getViewLifecycleOwner(),
                this::onDeviceAdded);
        viewModel.getAddDeviceWithPasswordResult().observe(getViewLifecycleOwner(),
                this::onDeviceAdded);
    }

}
