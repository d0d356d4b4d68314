/*
 * Shows one form for either login or registration, chosen by the EXTRA_SCREEN extra, and checks
 * that email and password aren't empty. It then chains cloud calls: a registration is followed by
 * a login with the same email and password, and a login by saving them in the preferences and
 * fetching the playlists. The loading dialog shown at submit stays up through the chain, and only
 * the last step or an error hides it.
 */
package com.zalnotec.androidx.videoplayer.activities;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jhony.hd.mainplayer.purple.R;
import com.quavetia.networking.retrofit.PSCloudApiCallback;
import com.quavetia.networking.retrofit.PSCloudApiRepository;
import com.quavetia.networking.retrofit.UserLoginRequestModel;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import unnamed.DeviceIdProvider;
import unnamed.DialogHelper;
import unnamed.ErrorMessageUtils;
import unnamed.PrefManager;
import unnamed.ToastHelper;

/**
 * The cloud account's login (email and password) and registration (name, email and password, then
 * the login). A login saves the account on this device, remembers its email and password, brings its
 * playlists in among the saved ones, and closes the screen.
 */
public class CloudAuthActivity extends BaseActivity {

    public static final String EXTRA_SCREEN = "auth_screen";
    public static final int LOGIN = 1;
    /**
     * Only this value opens the registration form; any other value, or none, gives the login form.
     */
    public static final int REGISTER = 9;

    private final PSCloudApiRepository repository = PSCloudApiRepository.getInstance();
    private EditText nameText;
    private EditText emailText;
    private EditText passwordText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud_auth);
        boolean register = getIntent().getIntExtra(EXTRA_SCREEN, LOGIN) == REGISTER;
        nameText = findViewById(R.id.et_auth_name);
        emailText = findViewById(R.id.et_auth_email);
        passwordText = findViewById(R.id.et_auth_password);
        nameText.setVisibility(register ? View.VISIBLE : View.GONE);
        ((TextView) findViewById(R.id.txt_auth_title)).setText(register ? R.string.cloud_register : R.string.cloud_login);
        TextView submit = findViewById(R.id.btn_auth_submit);
        submit.setText(register ? R.string.cloud_register : R.string.cloud_login);
        submit.setOnClickListener(v -> submit(register));
    }

    private void submit(boolean register) {
        // The email is trimmed but the password is taken as typed, so spaces in it count.
        String email = emailText.getText().toString().trim();
        String password = passwordText.getText().toString();
        if (email.isEmpty()) {
            emailText.setError(getString(R.string.email_required));
            return;
        }
        if (password.isEmpty()) {
            passwordText.setError(getString(R.string.password_required));
            return;
        }
        DialogHelper.showLoading(this, getString(R.string.please_wait));
        if (!register) {
            login(email, password);
            return;
        }
        Map<String, String> params = new HashMap<>();
        // The name isn't checked, so it may be sent empty.
        params.put("first_name", nameText.getText().toString().trim());
        params.put("email", email);
        params.put("password", password);
        // confirm_password repeats password, as the form has a single password field.
        params.put("confirm_password", password);
        repository.callRegisterCloudUser(params, answer(data -> login(email, password)));
    }

    private void login(String email, String password) {
        // Sends the device id and the device model along with the credentials; the other arguments
        // are fixed values.
        UserLoginRequestModel request = new UserLoginRequestModel(email, password, DeviceIdProvider.INSTANCE.getDeviceId(),
                Build.MODEL, "2", null, getPackageName());
        repository.callLoginCloudUser(request, answer(user -> {
            PrefManager prefManager = MyApplication.getInstance().getPrefManager();
            // The email and password are saved before the playlists are fetched, so they stay
            // saved even if that fetch fails and the screen stays open.
            prefManager.setLoginUser(email);
            prefManager.setLoginPassword(password);
            repository.callGetPlaylistCloudUser(answer(playlists -> {
                DialogHelper.hideLoading();
                ToastHelper.showToast(this, getString(R.string.cloud_logged_in, email));
                finish();
            }));
        }));
    }

    /** Goes on with the answer; an error is shown and the form stays for another try. */
    private PSCloudApiCallback answer(Next next) {
        return new PSCloudApiCallback() {
            @Override
            public void onSdkResponse(Object data) {
                // Both outcomes are posted to the UI thread, since the steps that follow touch
                // views, show toasts and finish the activity.
                runOnUiThread(() -> next.with(data));
            }

            @Override
            public void onSdkError(Throwable t) {
                runOnUiThread(() -> {
                    DialogHelper.hideLoading();
                    ToastHelper.showToast(CloudAuthActivity.this,
                            ErrorMessageUtils.fromThrowable(t, getString(R.string.something_went_wrong_toast)));
                });
            }
        };
    }

    private interface Next {
        void with(Object data);
    }
}
