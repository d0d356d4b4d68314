package com.zalnotec.androidx.videoplayer.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.fragments.logins.CodeLoginFragment;
import com.zalnotec.androidx.videoplayer.fragments.logins.LoginWithUniversalCodeFragment;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;

/**
 * The login host. Until a provider code has been accepted it shows the provider-code login; after
 * that (CodeLoginFragment restarts this activity) the login for the config's app mode: the universal
 * code in R.id.fragment_container, or the playlist login in PlaylistLoginActivity.
 */
public class CustomLoginActivity extends AppCompatActivity {

    /** Whether a remote-config flag given as a string ("true"/"1") is on. */
    public static boolean isEnabled(String value) {
        return value != null && (value.equalsIgnoreCase("true") || value.equals("1"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_login);
        if (savedInstanceState != null) {
            return;
        }
        RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();
        Fragment fragment;
        if (!MyApplication.getInstance().getPrefManager().isLoginCompleted()) {
            fragment = CodeLoginFragment.newInstance("", "");
        } else if (remoteConfig != null && "Universal".equalsIgnoreCase(remoteConfig.getApp_mode())) {
            fragment = LoginWithUniversalCodeFragment.newInstance("", "");
        } else {
            startActivity(new Intent(this, PlaylistLoginActivity.class));
            finish();
            return;
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }
}
