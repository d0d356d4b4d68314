/*
 * Hosts the general settings screen as a row of tabs, each backed by a settings fragment in a
 * pager. onCreate binds the views and then reads the connection info from the launching intent.
 * Only when that info is present are the header configured and the fragments and tabs built, in
 * that order. Tab labels and pages are added in pairs, so the label list and the adapter stay
 * aligned. Leaving the screen goes through a restart check: when restartPending is set, the user
 * is asked to confirm a relaunch from the splash screen instead of the screen simply closing.
 */
package com.zalnotec.androidx.videoplayer.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.base.BaseActivity;
import com.zalnotec.androidx.videoplayer.fragments.GeneralSettingPlaybackSettingFragment;
import com.zalnotec.androidx.videoplayer.fragments.GeneralSetting_AppBgFragment;
import com.zalnotec.androidx.videoplayer.fragments.GeneralSetting_AutoUpdatesFragment;
import com.zalnotec.androidx.videoplayer.fragments.GeneralSetting_AutostartFragment;
import com.zalnotec.androidx.videoplayer.fragments.GeneralSetting_CatchupSettingFragment;
import com.zalnotec.androidx.videoplayer.fragments.GeneralSetting_EPGFragment;
import com.zalnotec.androidx.videoplayer.fragments.GeneralSetting_OtherFragment;
import com.zalnotec.androidx.videoplayer.fragments.GeneralSetting_P2PFragment;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.zalnotec.androidx.videoplayer.views.PageHeaderView;

import java.util.ArrayList;

import unnamed.AnalyticsTracker;
import unnamed.DialogCallbacks;
import unnamed.DialogHelper;
import unnamed.TabPagerAdapter;

public class SettingGeneralActivity extends BaseActivity {

    // Static final constant
    public static final String TAG = "SettingGeneralActivity";

    /**
     * Points to this instance once onCreate assigns it; getActivity and the dialog callbacks read
     * it, so it is null before onCreate runs.
     */
    public SettingGeneralActivity activity;
    public PageHeaderView headerView;



    //check whether to finish the activity or not
    public boolean restartPending = false;
    public String title;



    public ConnectionInfoModel connectionInfo;


    //Strings
    public String emptyText = "";



    //TabLayout & View pager
    public TabLayout tabLayout;
    /**
     * Pages come from pagerAdapter, which is attached in setupFragments.
     */
    public ViewPager viewPager;
    public TabPagerAdapter pagerAdapter;


    //Arraylist
    public ArrayList<String> tabTitles;
    public ProgressBar progressBar;
    public TextView noDataText;
    public LinearLayout dataLayout;


    /**
     * Returns the stored activity field of the given instance rather than the argument itself;
     * after onCreate both are the same object.
     */
    public static SettingGeneralActivity getActivity(SettingGeneralActivity settingActivity) {
        return settingActivity.activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_universal_search_history_live);
        activity = this;
        UtilMethods.applyActivitySettings(activity);
        AnalyticsTracker.getInstance().trackScreen("ACTIVITY ", "SettingGeneral");
        initViews();
        // Runs after initViews because setupHeader and the tab setup use the views bound there.
        readConnectionInfo();
    }

    private void readConnectionInfo() {
        // Null when the extra is missing, and then neither the header nor any tabs are set up.
        this.connectionInfo = getIntent().getParcelableExtra("connectionInfoModel");
        if (this.connectionInfo != null) {
            setupHeader();
        }
    }


    private void initViews() {
        headerView = findViewById(R.id.header_view);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        this.progressBar = findViewById(R.id.progressBar);
        this.noDataText = findViewById(R.id.text_no_data_found);
        this.dataLayout = findViewById(R.id.ll_data);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    @Override
    public void onBackPressedCompat() {
        if (restartPending) {
            // Cleared before the dialog is shown, so that cancelling, which calls this method
            // again, takes the else branch to the default back handling instead of reopening the
            // dialog.
            restartPending = false;
            DialogHelper.showConfirmDialog(activity, getString(R.string.restart_instruction), new DialogCallbacks.ConfirmDialogListener() {
                @Override
                public void onConfirm(Dialog dialog) {
                    // Confirming relaunches from SplashActivity and closes this screen.
                    startActivity(new Intent(getActivity(SettingGeneralActivity.this), SplashActivity.class));
                    getActivity(SettingGeneralActivity.this).finish();
                }

                @Override
                public void onCancel(Dialog dialog) {
                    onBackPressedCompat();
                }
            });
        }
        else {
            super.onBackPressedCompat();
        }
    }







    public void setupHeader() {
        headerView.backLayout.setVisibility(View.VISIBLE);
        headerView.searchButton.setVisibility(View.GONE);
        headerView.sortButton.setVisibility(View.GONE);
        headerView.menuButton.setVisibility(View.GONE);
        headerView.favoriteButton.setVisibility(View.GONE);
        headerView.filterButton.setVisibility(View.GONE);
        headerView.profileButton.setVisibility(View.GONE);
        headerView.refreshButton.setVisibility(View.INVISIBLE);
        headerView.titleText.setText("General Setting");
        headerView.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClicked(v);
            }
        });
        // Fragments must be built first, because setupTabs needs the adapter attached to the pager
        // and the title list filled.
        setupFragments();
        setupTabs();
    }

    public final void setupTabs() {
        if (tabTitles != null) {
            if (tabLayout != null) {
                // setupWithViewPager creates one tab per adapter page, and the loop then gives
                // each tab an inflated label view. getTabAt(i) relies on tabTitles having exactly
                // as many entries as the adapter has pages.
                tabLayout.setupWithViewPager(viewPager);
                for (int i = 0; i < tabTitles.size(); i++) {
                    View selectTab = LayoutInflater.from(activity).inflate(R.layout.layout_search_tab, null);
                    TextView tabLabel = selectTab.findViewById(R.id.tab_text);
                    tabLabel.setText(tabTitles.get(i));
                    tabLayout.getTabAt(i).setCustomView(selectTab);
                }
            }
        }
    }

    public final void setupFragments() {
        this.pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        tabTitles = new ArrayList<>();
        tabTitles.add(getString(R.string.auto_start));
        // The adapter gets empty titles because setupTabs gives every tab a custom view showing
        // the matching tabTitles entry.
        this.pagerAdapter.addFragment(new GeneralSetting_AutostartFragment().newInstance(), "");
        tabTitles.add(getString(R.string.auto_updates));
        this.pagerAdapter.addFragment(new GeneralSetting_AutoUpdatesFragment().newInstance(), "");
        tabTitles.add(getString(R.string.tv_guide));
        this.pagerAdapter.addFragment(new GeneralSetting_EPGFragment().newInstance(), "");
        tabTitles.add(getString(R.string.app_background));
        this.pagerAdapter.addFragment(new GeneralSetting_AppBgFragment().newInstance(), "");
        // Optional tabs sit between app background and playback. With both flags off there are six
        // tabs; with catch-up and P2P both enabled there are eight, and catch-up comes before P2P.
        if (UtilMethods.isCatchUpEnabled(MyApplication.getRemoteConfig())) {
            tabTitles.add(getString(R.string.catchup_setting));
            this.pagerAdapter.addFragment(new GeneralSetting_CatchupSettingFragment().newInstance(), "");
        }
        // The null check runs first, so a missing flag skips the tab; the comparison ignores case,
        // so "TRUE" also enables it.
        if (MyApplication.getRemoteConfig().getIsp2penabled() != null && MyApplication.getRemoteConfig().getIsp2penabled().equalsIgnoreCase("true") && !UtilMethods.isP2pBlocked()) {
            tabTitles.add(getString(R.string.p2p_stream));
            this.pagerAdapter.addFragment(new GeneralSetting_P2PFragment().newInstance(), "");
        }
        tabTitles.add(getString(R.string.playback_setting));
        this.pagerAdapter.addFragment(new GeneralSettingPlaybackSettingFragment().newInstance(), "");
        tabTitles.add(getString(R.string.other_setting));
        this.pagerAdapter.addFragment(new GeneralSetting_OtherFragment().newInstance(), "");

        if (!tabTitles.isEmpty()) {
            tabLayout.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.VISIBLE);
            noDataText.setVisibility(View.GONE);
            // The adapter is attached only after all fragments are added, and notifyDataSetChanged
            // makes the pager read the final page count.
            viewPager.setAdapter(pagerAdapter);
            pagerAdapter.notifyDataSetChanged();
        } else {
            tabLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Works like the back key, except that cancelling the restart dialog closes the screen
     * directly rather than going through the default back handling.
     */
    public final void onBackClicked(View view) {
        if (restartPending) {
            restartPending = false;
            DialogHelper.showConfirmDialog(activity, getString(R.string.restart_instruction), new DialogCallbacks.ConfirmDialogListener() {
                @Override
                public void onConfirm(Dialog dialog) {
                    startActivity(new Intent(getActivity(SettingGeneralActivity.this), SplashActivity.class));
                    getActivity(SettingGeneralActivity.this).finish();
                }

                @Override
                public void onCancel(Dialog dialog) {
                    getActivity(SettingGeneralActivity.this).finish();
                }
            });
        } else {
            activity.finish();
        }
    }
}
