/*
 * Offers settings buttons that refresh live, 24/7, movie and series data by opening
 * FetchDataActivity with the chosen media type and refresh flags. onCreate keeps the host
 * SettingsFragmentActivity. onCreateView then reads its connection, decides whether 24/7 content
 * is supported and binds the buttons, so onCreate must run first. Each click goes through onClick
 * either to openFetchActivity for one type or to refreshAll, which starts with live data and puts
 * the other types in the intent. The static is247Enabled flag is shared by all instances and is
 * overwritten each time a view is created.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.views.SplashSubBtnTextView;

import java.util.ArrayList;

import unnamed.BackgroundTask;
import unnamed.DataHelper;

public class SettingsRefreshDataFragment extends Fragment implements View.OnClickListener {
    
    /**
     * Argument key under which newInstance stores the request tag that onCreate reads back into
     * reqTag.
     */
    public static final String ARG_REQ_TAG = "req_tag";
    
    public static final String TAG = "SettingsRefreshDataFra";
    
    public static DataHelper dataHelper;
    
    /**
     * Set in onCreateView from the current connection before bindViews and refreshAll read it;
     * being static, the most recent view creation decides it for every instance.
     */
    public static boolean is247Enabled;
    
    /**
     * Host activity cast in onCreate; it supplies strings, resources, the connection and
     * startActivity for every button action.
     */
    public SettingsFragmentActivity activity;
    
    public SplashSubBtnTextView liveTvButton;
    
    public SplashSubBtnTextView movieButton;
    
    public SplashSubBtnTextView seriesButton;
    
    public SplashSubBtnTextView tvGuideButton;
    
    public SplashSubBtnTextView clearAllButton;
    
    public SplashSubBtnTextView liveTv247Button;
    
    public Dialog dialog;
    
    /**
     * Copied from the host activity in onCreateView and sent with each single-type refresh.
     */
    public ConnectionInfoModel connectionInfo;
    
    public String reqTag;
    
    public SettingsRefreshDataFragment() {
    }
    
    /**
     * Static accessor that the anonymous task in refreshAll uses to reach the host activity.
     */
    public static SettingsFragmentActivity getActivityOf(SettingsRefreshDataFragment settingsRefreshDataFragment) {
        return settingsRefreshDataFragment.activity;
    }
    
    /**
     * Puts the tag in the fragment's arguments, which the fragment manager keeps when it recreates
     * the fragment.
     */
    public static SettingsRefreshDataFragment newInstance(String param1) {
        SettingsRefreshDataFragment settingsRefreshDataFragment = new SettingsRefreshDataFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_REQ_TAG, param1);
        settingsRefreshDataFragment.setArguments(bundle);
        return settingsRefreshDataFragment;
    }
    
    /**
     * Looks up the six buttons, gives each its label and icon, and routes all clicks to onClick.
     * It shows the 24/7 button only when is247Enabled is true. It needs activity to be set, since
     * the strings and dimensions come from it.
     */
    private void bindViews(View view) {
        liveTv247Button = view.findViewById(com.jhony.hd.mainplayer.purple.R.id.text_clearlivetv247);
        liveTvButton = view.findViewById(com.jhony.hd.mainplayer.purple.R.id.text_clearlivetv);
        movieButton = view.findViewById(com.jhony.hd.mainplayer.purple.R.id.text_clearmovie);
        seriesButton = view.findViewById(com.jhony.hd.mainplayer.purple.R.id.text_clearseries);
        tvGuideButton = view.findViewById(com.jhony.hd.mainplayer.purple.R.id.text_cleartvguide);
        clearAllButton = view.findViewById(com.jhony.hd.mainplayer.purple.R.id.text_clearall);
        // The icon size is the splash_sub_btn_size dimension in pixels, cast to int so any
        // fraction is dropped; for example, 40.5 becomes 40.
        clearAllButton.setTextAndIcon(activity.getString(com.jhony.hd.mainplayer.purple.R.string.refresh_all), 17, com.jhony.hd.mainplayer.purple.R.drawable.ic_refresh_white_svg, (int) activity.getResources().getDimension(com.jhony.hd.mainplayer.purple.R.dimen.splash_sub_btn_size));
        tvGuideButton.setTextAndIcon(activity.getString(com.jhony.hd.mainplayer.purple.R.string.refresh_epg), 17, com.jhony.hd.mainplayer.purple.R.drawable.new_ic_epg, (int) activity.getResources().getDimension(com.jhony.hd.mainplayer.purple.R.dimen.splash_sub_btn_size));
        seriesButton.setTextAndIcon(activity.getString(com.jhony.hd.mainplayer.purple.R.string.refresh_show), 17, com.jhony.hd.mainplayer.purple.R.drawable.new_ic_series, (int) activity.getResources().getDimension(com.jhony.hd.mainplayer.purple.R.dimen.splash_sub_btn_size));
        movieButton.setTextAndIcon(activity.getString(com.jhony.hd.mainplayer.purple.R.string.refresh_movie), 17, com.jhony.hd.mainplayer.purple.R.drawable.new_ic_movies, (int) activity.getResources().getDimension(com.jhony.hd.mainplayer.purple.R.dimen.splash_sub_btn_size));
        liveTvButton.setTextAndIcon(activity.getString(com.jhony.hd.mainplayer.purple.R.string.refresh_live_data), 17, com.jhony.hd.mainplayer.purple.R.drawable.new_ic_tv, (int) activity.getResources().getDimension(com.jhony.hd.mainplayer.purple.R.dimen.splash_sub_btn_size));
        liveTv247Button.setTextAndIcon(activity.getString(com.jhony.hd.mainplayer.purple.R.string.refresh_live_data247), 17, com.jhony.hd.mainplayer.purple.R.drawable.ic_247_video_white_24dp, (int) activity.getResources().getDimension(com.jhony.hd.mainplayer.purple.R.dimen.splash_sub_btn_size));
        liveTvButton.setOnClickListener(this);
        movieButton.setOnClickListener(this);
        seriesButton.setOnClickListener(this);
        tvGuideButton.setOnClickListener(this);
        clearAllButton.setOnClickListener(this);
        liveTv247Button.setOnClickListener(this);
        // GONE rather than INVISIBLE, so the hidden button leaves no gap in the layout.
        if (is247Enabled) {
            liveTv247Button.setVisibility(View.VISIBLE);
        } else {
            liveTv247Button.setVisibility(View.GONE);
        }
    }
    
    /**
     * Opens FetchDataActivity for one media type. The extras mark the launch as a refresh started
     * from settings and, unlike refreshAll, carry no pending list.
     */
    private void openFetchActivity(String mediaType) {
        Intent intent = new Intent(activity, FetchDataActivity.class);
        intent.putExtra("connectionInfoModel", connectionInfo);
        intent.putExtra("fromMain", true);
        intent.putExtra("media_type", mediaType);
        intent.putExtra("isfromsetting", true);
        intent.putExtra("isrefresh", true);
        activity.startActivity(intent);
    }
    
    // Starts with live data; the remaining media types are passed along to be refreshed afterwards.
    @SuppressLint("StaticFieldLeak")
    public final void refreshAll() {
        // doInBackground does no work and returns null, so onPostExecute carries the whole action.
        new BackgroundTask<Void, Void>() {
            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                // Types still to refresh after live, in this order: movie, series, then 24_7 only
                // when supported. With 24/7 off, for example, the list is [movie, series].
                ArrayList<String> arrayList = new ArrayList<>();
                arrayList.add("movie");
                arrayList.add("series");
                if (is247Enabled) {
                    arrayList.add("24_7");
                }
                Intent intent = new Intent(SettingsRefreshDataFragment.getActivityOf(SettingsRefreshDataFragment.this), FetchDataActivity.class);
                // Reads the connection straight from the host activity rather than from the
                // connectionInfo field; after onCreateView the two are the same object.
                intent.putExtra("connectionInfoModel", SettingsRefreshDataFragment.getActivityOf(SettingsRefreshDataFragment.this).connectionInfoModel);
                intent.putExtra("isfromsetting", true);
                intent.putExtra("fromMain", true);
                intent.putExtra("media_type", "live");
                intent.putExtra("isrefresh", true);
                intent.putStringArrayListExtra("pending_refresh_all_media_types", arrayList);
                SettingsRefreshDataFragment.getActivityOf(SettingsRefreshDataFragment.this).startActivity(intent);
            }

            @Override
            @SuppressLint("StaticFieldLeak")
            public Void doInBackground(Void... voidArr) {
                return null;
            }
        }.execute(new Void[0]);
    }
    
    private void setupEmpty() {
    }
    
    @Override
    public void onClick(View view) {
        // Each button id maps to a media type; clicks from any other view are ignored.
        switch (view.getId()) {
            case com.jhony.hd.mainplayer.purple.R.id.text_clearall:
                refreshAll();
                return;
            case com.jhony.hd.mainplayer.purple.R.id.text_clearlivetv:
                openFetchActivity("live");
                return;
            case com.jhony.hd.mainplayer.purple.R.id.text_clearlivetv247:
                openFetchActivity("24_7");
                return;
            case com.jhony.hd.mainplayer.purple.R.id.text_clearmovie:
                openFetchActivity("movie");
                return;
            case com.jhony.hd.mainplayer.purple.R.id.text_clearseries:
                openFetchActivity("series");
                return;
            case com.jhony.hd.mainplayer.purple.R.id.text_cleartvguide:
                openFetchActivity("live");
                return;
            default:
                return;
        }
    }
    
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Throws ClassCastException if the host is not a SettingsFragmentActivity; this must run
        // before onCreateView, which reads activity.
        this.activity = (SettingsFragmentActivity) getActivity();
        // Arguments are absent when the no-argument constructor is used without newInstance, which
        // leaves reqTag null.
        if (getArguments() != null) {
            this.reqTag = getArguments().getString(ARG_REQ_TAG);
        }
    }
    
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(com.jhony.hd.mainplayer.purple.R.layout.fragment_refresh_data, viewGroup, false);
        this.connectionInfo = this.activity.connectionInfoModel;
        // Must come before bindViews, which uses this flag to show or hide the 24/7 button.
        is247Enabled = FetchDataActivity.supports247(this.connectionInfo);
        bindViews(inflate);
        setupEmpty();
        return inflate;
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Failures while dismissing are printed and swallowed so destruction still completes.
        try {
            if (this.dialog != null) {
                this.dialog.dismiss();
                this.dialog.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
