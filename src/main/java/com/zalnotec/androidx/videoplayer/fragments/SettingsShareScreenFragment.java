/*
 * Shows a settings screen with a back button, which finishes the host activity, and a button that
 * asks the system for screen-capture permission. The permission request is started with
 * REQUEST_SHARE_SCREEN. onActivityResult matches that code and, when the user grants permission,
 * restyles the button and shows a toast. onCreate must run before any click, since both actions
 * use the stored activity.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;

public class SettingsShareScreenFragment extends Fragment implements View.OnClickListener {
    
    public static final String ARG_PARAM1 = "param1";
    
    public static final String ARG_PARAM2 = "param2";
    
    public static final String TAG = "SettingsShareScreenFr";
    
    /**
     * Request code that ties the screen-capture prompt started in onClick to its answer in
     * onActivityResult.
     */
    public final int REQUEST_SHARE_SCREEN;
    
    public SettingsFragmentActivity activity;
    
    public TextView backButton;
    
    public TextView shareButton;
    
    public TextView versionText;
    
    public String param1;
    
    public String param2;
    
    public SettingsShareScreenFragment() {
        this.REQUEST_SHARE_SCREEN = 1103;
    }
    
    /**
     * Stores both strings in the arguments, which onCreate reads back into param1 and param2.
     */
    public static SettingsShareScreenFragment newInstance(String param1, String param2) {
        SettingsShareScreenFragment settingsShareScreenFragment = new SettingsShareScreenFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_PARAM1, param1);
        bundle.putString(ARG_PARAM2, param2);
        settingsShareScreenFragment.setArguments(bundle);
        return settingsShareScreenFragment;
    }
    
    /**
     * Finds the three views and routes clicks from the back and share buttons to onClick;
     * versionText gets no listener.
     */
    private void bindViews(View view) {
        backButton = view.findViewById(R.id.tv_btn_back);
        shareButton = view.findViewById(R.id.tv_btn_share_screen);
        versionText = view.findViewById(R.id.text_current_version);
        backButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
    }
    
    private void setupViews() {
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Other request codes go to the superclass; a share-screen result never does.
        if (requestCode == REQUEST_SHARE_SCREEN) {
            // Any other result is dropped without feedback.
            if (resultCode == Activity.RESULT_OK) {
                // If loading the drawable or updating the button throws, the user sees the generic
                // unknown-error toast instead.
                try {
                    this.shareButton.setBackground(this.activity.getResources().getDrawable(R.drawable.bg_btnconnected));
                    this.shareButton.setText("Shared");
                    Toast.makeText(this.activity, "Shared Successfully", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    Toast.makeText(this.activity, this.activity.getString(R.string.str_error_unknown), Toast.LENGTH_LONG).show();
                }
                return;
            }
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }
    
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_btn_back) {
            closeScreen();
        } else if (view.getId() == R.id.tv_btn_share_screen) {
            // The system asks the user to let the screen be captured; the answer comes back as REQUEST_SHARE_SCREEN.
            MediaProjectionManager projectionManager = (MediaProjectionManager) activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
            // Started from the fragment rather than the activity, so the answer is delivered to
            // this fragment's onActivityResult.
            startActivityForResult(projectionManager.createScreenCaptureIntent(), REQUEST_SHARE_SCREEN);
        }
    }
    
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Throws ClassCastException if the host is not a SettingsFragmentActivity; onClick,
        // onActivityResult and closeScreen all use the result.
        this.activity = (SettingsFragmentActivity) getActivity();
        if (getArguments() != null) {
            this.param1 = getArguments().getString(ARG_PARAM1);
            this.param2 = getArguments().getString(ARG_PARAM2);
        }
    }
    
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_settings_share_screen, viewGroup, false);
        bindViews(inflate);
        setupViews();
        return inflate;
    }
    
    /**
     * Finishes the whole host activity, not just this fragment.
     */
    public final void closeScreen() {
        this.activity.finish();
    }
}
