/*
 * Shows the settings menu by placing a settings list fragment in a container below a fixed header.
 * onCreate binds the views and sets the header, then adds the fragment only if the launching
 * intent carries connection info. Key presses are offered to that fragment first, and reach the
 * default handling only when it does not consume them.
 */
package com.zalnotec.androidx.videoplayer.activities;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.leanback.widget.VerticalGridView;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.base.BaseActivity;
import com.zalnotec.androidx.videoplayer.fragments.SettingListFragmentNew;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.zalnotec.androidx.videoplayer.views.PageHeaderView;

import java.util.HashMap;

import unnamed.AnalyticsTracker;

public class SettingListActivity extends BaseActivity {

    public SettingListActivity activity;
    public VerticalGridView settingList;
    public PageHeaderView headerView;

    public HashMap<String, Integer> keyIndexMap;

    public ConnectionInfoModel connectionInfo;
    /**
     * Set by showSettingList; onKeyDown forwards keys to it only while it is a
     * SettingListFragmentNew.
     */
    public Fragment currentFragment;
    /** The rewarded ad that would unlock the share screen; none is loaded on this screen. */
    public RewardedAd rewardedAd;

    private void initViews() {
        settingList = findViewById(R.id.recycler_setting_list);
        headerView = findViewById(R.id.header_view);
    }

    private void setupFromIntent() {
        setupHeader();
        // The header is set before this check, so it shows even when the extra is missing and no
        // list is added.
        this.connectionInfo = getIntent().getParcelableExtra("connectionInfoModel");
        if (connectionInfo != null) {
            showSettingList();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_list);
        UtilMethods.applyActivitySettings(this);
        activity = this;
        initViews();
        setupFromIntent();
        AnalyticsTracker.getInstance().trackScreen("ACTIVITY ", "SettingList");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The checks short-circuit in order, so the cast runs only on a non-null
        // SettingListFragmentNew; returning true marks the key as consumed.
        if (currentFragment == null ||
                !(currentFragment instanceof SettingListFragmentNew) ||
                !((SettingListFragmentNew) currentFragment).handleKeyDown(keyCode, event)) {
            return super.onKeyDown(keyCode, event);
        } else {
            return true;
        }
    }

    public final void setupHeader() {
        headerView.titleText.setText(activity.getString(R.string.str_dashboard_settings));
        headerView.menuButton.setVisibility(View.GONE);
        headerView.favoriteButton.setVisibility(View.GONE);
        headerView.sortButton.setVisibility(View.GONE);
        headerView.refreshButton.setVisibility(View.GONE);
    }

    public final void showSettingList() {
        currentFragment = SettingListFragmentNew.newInstance();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace removes whatever the container held, and the tag is the fragment's class name,
        // so the fragment can be found again by that name.
        transaction.replace(R.id.fragment_container, currentFragment, currentFragment.getClass().getName());
        transaction.commit();
    }
}
