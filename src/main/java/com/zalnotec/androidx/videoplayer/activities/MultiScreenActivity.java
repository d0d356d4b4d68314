/*
 * Builds a multi-tile live TV screen: a FlowLayout holds focusable frames, each hosting a
 * MultiScreenFragment found by the frame's view id, and the user fills a tile with a channel
 * through category and channel fragments shown in an overlay container. onCreate binds views, then
 * initData reads the connection from the intent and, by connection type, shows a max-connection or
 * playlist notice before applyLayoutType builds 2, 3, 4 or 6 tiles. The static selectedContainerId
 * and the activeContainerIds list record which tile the picker fills and which tiles hold a
 * channel. currentFragment marks the open overlay and steers back presses and key filtering. A
 * tile's video view can be moved into fullScreenLayout and back, with isPlayingOnBigScreen
 * tracking that state.
 */
package com.zalnotec.androidx.videoplayer.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;

import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.base.BaseActivity;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.fragments.CatchupChannelFragment;
import com.zalnotec.androidx.videoplayer.fragments.LiveCategoryFragment;
import com.zalnotec.androidx.videoplayer.fragments.MultiScreenFragment;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.EPGModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
import com.zalnotec.androidx.videoplayer.models.XstreamUserInfoModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.zalnotec.androidx.videoplayer.views.FlowLayout;
import com.zalnotec.androidx.videoplayer.views.WDate;
import com.zalnotec.androidx.videoplayer.views.WDigitalClock;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Random;
import java.util.TimeZone;

import unnamed.PopupListAdapter;
import unnamed.DialogHelper;
import unnamed.AppHelper;
import unnamed.DialogCallbacks;
import unnamed.ActivityTracker;
import unnamed.BackgroundTask;
import unnamed.AnalyticsTracker;

public class MultiScreenActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = "MultiScreenActivity";
    /**
     * Id of the tile the channel picker is filling, or -1 when none is chosen. Being static, its
     * value is shared by every instance of this activity, including one started from the exit
     * dialog's restart.
     */
    public static int selectedContainerId = -1;
    /**
     * Id of the tile that last took focus or was chosen. It is static like selectedContainerId and
     * is written by clicks, focus changes and openLiveCategory.
     */
    public static int focusedContainerId = -1;
    /**
     * The single long-press menu. showPopupMenu dismisses any earlier one before building a new
     * one, and item clicks dismiss it through this field.
     */
    public PopupWindow popupWindow;
    public FragmentManager fragmentManager;
    /**
     * Frame that was last clicked. On back from the big screen, focus returns to it.
     */
    public View clickedView;
    public LinearLayout epgDetailsLayout;
    public FrameLayout fullScreenLayout, parentFullScreenLayout, extraFragmentContainer;
    public RelativeLayout infoLayout;
    public Fragment currentFragment;
    /**
     * Ids of tiles that currently hold a channel. Membership decides what a tile click does and
     * which popup items appear. A stop removes the id again.
     */
    public ArrayList<Integer> activeContainerIds = new ArrayList<>();
    public ConnectionInfoModel connectionInfo;
    /**
     * True while a tile's video view sits in fullScreenLayout. Back presses check it before
     * falling through to the exit dialog.
     */
    public boolean isPlayingOnBigScreen;
    /**
     * Source of frame ids. It is pre-incremented, so the first frame gets id 1 and a four-screen
     * layout gives ids 1 to 4. That keeps every id apart from the -1 "no tile" value.
     */
    public int screenCounter = 0;
    public SimpleDateFormat timeFormat;
    /**
     * Tile frame whose first child was last moved to the big screen. returnFromBigScreen puts the
     * view back into it.
     */
    public View videoContainerView;
    public WDate liveDate;
    public WDigitalClock liveClock;
    public TextView titleText, channelNameText, channelNumText, noEpgText;
    public TextView currentEpgTime, currentEpgName, currentEpgDescription;
    public TextView nextEpgTime, nextEpgName, secondNextEpgTime, secondNextEpgName;
    public ProgressBar epgProgress;
    public ImageView channelLogo;
    public FlowLayout flowLayout;
    /**
     * Set in onCreate before bindViews and initData run. The static getSelf helper returns it for
     * use inside listeners.
     */
    public MultiScreenActivity thisActivity;
    /**
     * One listener shared by the category and channel fragments. Picking a group swaps the overlay
     * to the channel list for that group, and picking a channel closes the overlay and loads the
     * channel into the tile chosen in openLiveCategory.
     */
    public DialogCallbacks.ChannelSelectionListener categoryListener = new DialogCallbacks.ChannelSelectionListener() {
        @Override
        public void onGroupSelected(String selectedGroupName) {
            // currentFragment is set before the replace, so a later back press sees a
            // CatchupChannelFragment and returns to the category list for the same tile.
            FragmentTransaction fragmentTransaction = getHostFragmentManager(MultiScreenActivity.this).beginTransaction();
            setCurrentFragment(MultiScreenActivity.this, CatchupChannelFragment.newInstance(connectionInfo, selectedGroupName, categoryListener));
            fragmentTransaction.replace(R.id.extra_fragment_container, getCurrentFragment(MultiScreenActivity.this), getCurrentFragment(MultiScreenActivity.this).getClass().getName());
            fragmentTransaction.commit();
        }

        @Override
        public void onChannelSelected(LiveChannelWithEpgModel channelModel) {
            // Hiding the overlay also clears currentFragment, so back presses and key handling
            // return to tile mode before the tile is reloaded.
            closeExtraFragment(MultiScreenActivity.this);
            // Marks the tile chosen in openLiveCategory as holding a channel, once, so that a stop
            // after a change empties it. That entry decides the popup items and what a click on the
            // tile does.
            if (!getActiveContainerIds(MultiScreenActivity.this).contains(selectedContainerId))
                getActiveContainerIds(MultiScreenActivity.this).add(selectedContainerId);
            // Only a real tile id gets a new fragment. The replace puts a fresh
            // MultiScreenFragment carrying the chosen channel over whatever the tile held.
            if (selectedContainerId != -1) {
                addScreenFragment(MultiScreenActivity.this, selectedContainerId, channelModel);
            }
        }
    };

    /**
     * connectionInfo must be read before showMultiInstructionDialog, because that method branches
     * on its type. If the extra is missing, connectionInfo stays null and no tiles are built.
     */
    private void initData() {
        timeFormat = AppHelper.getTimeFormat(thisActivity);
        // EPG start and end times in updateChannelInfo are shown in the time zone stored in
        // preferences, not the device zone.
        timeFormat.setTimeZone(TimeZone.getTimeZone(MyApplication.getInstance().getPrefManager().getTimeZoneId()));
        fragmentManager = this.getSupportFragmentManager();
        connectionInfo = getIntent().getParcelableExtra("connectionInfoModel");
        showMultiInstructionDialog();
    }

    /**
     * Runs before initData in onCreate, since tiles built later are added to flowLayout and the
     * overlays are shown through these fields.
     */
    private void bindViews() {
        flowLayout = findViewById(R.id.flowLayout);
        extraFragmentContainer = findViewById(R.id.extra_fragment_container);
        fullScreenLayout = findViewById(R.id.full_screen_layout);
        parentFullScreenLayout = findViewById(R.id.parent_full_screen_layout);
        infoLayout = findViewById(R.id.rl_info);
        liveDate = findViewById(R.id.live_date);
        liveClock = findViewById(R.id.live_clock);
        channelNameText = findViewById(R.id.live_classic_channel_name);
        channelNumText = findViewById(R.id.live_full_channel_no);
        channelLogo = findViewById(R.id.live_full_channel_logo);
        epgDetailsLayout = findViewById(R.id.ll_epg_details);
        currentEpgTime = findViewById(R.id.live_classic_current_epg_time);
        currentEpgName = findViewById(R.id.live_classic_current_epg_name);
        currentEpgDescription = findViewById(R.id.live_classic_current_epg_description);
        epgProgress = findViewById(R.id.live_classic_epg_progress);
        nextEpgTime = findViewById(R.id.live_classic_next_epg_time);
        nextEpgName = findViewById(R.id.live_classic_next_epg_name);
        secondNextEpgTime = findViewById(R.id.live_classic_sec_next_epg_time);
        secondNextEpgName = findViewById(R.id.live_classic_sec_next_epg_name);
        noEpgText = findViewById(R.id.live_classic_no_epg);
        // Only the big-screen area and the info panel route clicks to this activity's onClick.
        // Tile frames get their own listeners in createScreenFrame.
        fullScreenLayout.setOnClickListener(this);
        infoLayout.setOnClickListener(this);
    }

    /**
     * Each call adds one frame whose id is the new counter value. For example, the third call
     * makes a frame with id 3 and commits an empty fragment into it.
     */
    public final void addScreenView() {
        ++screenCounter;
        View screenFrame = createScreenFrame(screenCounter);
        flowLayout.addView(screenFrame, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Maps the layout type to a tile count: two screens gives 2, three or its alt gives 3, four or
     * its alt gives 4, and six gives 6. Any other value gives 0 tiles. The type comes from the
     * layout dialog when preferences enable it, otherwise from the stored multi-screen layout
     * preference.
     */
    public final void applyLayoutType() {
        if (MyApplication.getInstance().getPrefManager().isLayoutDialogEnabled()) {
            DialogHelper.showLayoutDialog(thisActivity, new DialogCallbacks.LayoutSelectionListener() {
                @Override
                public void onLayoutSelected(int layoutType) {
                    UtilMethods.log("multi1231_layoutType", String.valueOf(layoutType));

                    int screenCount = 0;
                    if (layoutType == FlowLayout.LAYOUT_TWO_SCREENS) {
                        screenCount = 2;
                    } else if (layoutType == FlowLayout.LAYOUT_FOUR_SCREENS || layoutType == FlowLayout.LAYOUT_FOUR_SCREENS_ALT) {
                        screenCount = 4;
                    } else if (layoutType == FlowLayout.LAYOUT_THREE_SCREENS || layoutType == FlowLayout.LAYOUT_THREE_SCREENS_ALT) {
                        screenCount = 3;
                    } else if (layoutType == FlowLayout.LAYOUT_SIX_SCREENS) {
                        screenCount = 6;
                    }
                    UtilMethods.log("multi1231_screenCount", String.valueOf(screenCount));
                    AnalyticsTracker.logMessage("MULTISCREEN SCREEN COUNT:" + screenCount, getSelf(MultiScreenActivity.this));

                    // Each pass adds a frame and commits its empty fragment. The type is set on
                    // the FlowLayout only after all frames exist.
                    for (int i = 0; i < screenCount; i++) {
                        addScreenViewFor(MultiScreenActivity.this);
                    }
                    getFlowLayout(MultiScreenActivity.this).setCurrentLayoutType(layoutType);
                }
            });
        } else {
            // No dialog path: the stored type is applied at once with the same count mapping as
            // the dialog branch.
            int layoutType = MyApplication.getInstance().getPrefManager().getMultiScreenLayoutType();
            int screenCount = 0;
            if (layoutType == FlowLayout.LAYOUT_TWO_SCREENS) {
                screenCount = 2;
            } else if (layoutType == FlowLayout.LAYOUT_FOUR_SCREENS || layoutType == FlowLayout.LAYOUT_FOUR_SCREENS_ALT) {
                screenCount = 4;
            } else if (layoutType == FlowLayout.LAYOUT_THREE_SCREENS || layoutType == FlowLayout.LAYOUT_THREE_SCREENS_ALT) {
                screenCount = 3;
            } else if (layoutType == FlowLayout.LAYOUT_SIX_SCREENS) {
                screenCount = 6;
            }
            UtilMethods.log("multi1231_screenCount", String.valueOf(screenCount));
            AnalyticsTracker.logMessage("MULTISCREEN SCREEN COUNT:" + screenCount, thisActivity);

            for (int i = 0; i < screenCount; i++) {
                addScreenView();
            }
            flowLayout.setCurrentLayoutType(layoutType);
        }
    }

    /**
     * doInBackground looks up the stored user info record, and onPostExecute then chooses between
     * a max-connection notice and building tiles directly.
     */
    @SuppressLint("StaticFieldLeak")
    public final void checkMaxConnections() {
        new BackgroundTask<Void, Void>() {
            XstreamUserInfoModel xstreamUserInfoModel;

            @Override
            public Void doInBackground(Void... voids) {
                // Profiles with a parent use the parent's record. For example, a parent id of 7
                // reads record 7, while a parent id of 0 reads the connection's own uid.
                long uid = connectionInfo.getParent_profile_id() > 0 ? connectionInfo.getParent_profile_id() : connectionInfo.getUid();
                xstreamUserInfoModel = AppDatabase.getInstance(getSelf(MultiScreenActivity.this)).getXstreamUserInfo(uid);
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // Tiles are built from the confirm callback, or at once when no record or no max
                // value is found.
                if (xstreamUserInfoModel != null && xstreamUserInfoModel.getMax_connection() != null) {
                    // The max connection value fills both placeholders of the message. Tiles are
                    // built only when the user confirms.
                    DialogHelper.showMessageDialog(getSelf(MultiScreenActivity.this), getSelf(MultiScreenActivity.this).getString(R.string.multiscreen_popup_msg, xstreamUserInfoModel.getMax_connection(), xstreamUserInfoModel.getMax_connection()), new DialogCallbacks.MessageListener() {
                        @Override
                        public void onConfirm() {
                            applyLayoutTypeFor(MultiScreenActivity.this);
                        }
                    });
                } else {
                    applyLayoutTypeFor(MultiScreenActivity.this);
                }
            }
        }.execute();

    }

    /**
     * Makes the given tile both selected and focused and moves its video to the big screen. If
     * that tile holds a MultiScreenFragment, it shows the channel's info panel for 5000 ms.
     */
    public final void onVideoAdded(int view_id) {
        UtilMethods.log("multu123__", "videoAddedViewId");
        selectedContainerId = view_id;
        focusedContainerId = view_id;


        videoContainerView = findViewById(view_id);
        UtilMethods.log("multu123__", String.valueOf(videoContainerView));
        playOnBigScreen();
        // The fragment is still found by the tile id even though its view now sits in
        // fullScreenLayout.
        Fragment fragment = fragmentManager.findFragmentById(selectedContainerId);
        UtilMethods.log("multi1234_ff", String.valueOf(fragment));
        if (fragment instanceof MultiScreenFragment) {
            MultiScreenFragment multiScreenFragment = (MultiScreenFragment) fragment;
            LiveChannelWithEpgModel channelWithEpgModel = multiScreenFragment.liveChannelModel;
            updateChannelInfo(channelWithEpgModel);
            infoLayout.setVisibility(View.VISIBLE);
            infoLayout.requestFocus();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    infoLayout.setVisibility(View.GONE);
                }
            }, 5000);
        }
    }

    /**
     * Moves the first child of the recorded tile frame into fullScreenLayout. It returns early
     * when no tile is recorded. fullScreenLayout is cleared first so it never holds more than one
     * video view.
     */
    public final void playOnBigScreen() {
        if (videoContainerView == null) {
            return;
        }
        if (fullScreenLayout != null) {
            fullScreenLayout.removeAllViews();
        }
        // The child must be removed from the tile before it is added to fullScreenLayout, because
        // Android refuses to add a view that still has a parent.
        View videoSurfVIew = ((ViewGroup) videoContainerView).getChildAt(0);
        (((ViewGroup) videoContainerView)).removeAllViews();

        parentFullScreenLayout.setVisibility(View.VISIBLE);

        if (videoSurfVIew != null) {
            fullScreenLayout.addView(videoSurfVIew);
        }
        isPlayingOnBigScreen = true;

        Fragment fragment = fragmentManager.findFragmentById(selectedContainerId);
        UtilMethods.log("multi1234_ff", String.valueOf(fragment));
        UtilMethods.log("multi1234_playOnBigScreen", "playOnBigScreen");

        if (fragment instanceof MultiScreenFragment) {
            MultiScreenFragment multiScreenFragment = (MultiScreenFragment) fragment;
            // Lets the fragment adjust itself for full screen once its view has moved.
            multiScreenFragment.onFullScreen();
        }
    }

    /**
     * Reverses playOnBigScreen by moving fullScreenLayout's first child back into the recorded
     * tile, then hides the big-screen area and the info panel.
     */
    public final void returnFromBigScreen() {
        if (videoContainerView == null) {
            return;
        }
        View videoSurfView = fullScreenLayout.getChildAt(0);
        fullScreenLayout.removeAllViews();
        ((ViewGroup) videoContainerView).addView(videoSurfView);
        parentFullScreenLayout.setVisibility(View.GONE);
        isPlayingOnBigScreen = false;

        Fragment fragment = fragmentManager.findFragmentById(selectedContainerId);
        UtilMethods.log("multi1234_ff", String.valueOf(fragment));
        infoLayout.setVisibility(View.GONE);
        if (fragment instanceof MultiScreenFragment) {
            ((MultiScreenFragment) fragment).onExitFullScreen();
        }
    }

    /**
     * Fills the info panel from the channel and its EPG list. A null model leaves whatever the
     * panel showed before. The int cast drops any fraction from the channel number. Glide shows
     * the TV icon while loading and when the logo fails.
     */
    private void updateChannelInfo(LiveChannelWithEpgModel channelWithEpgModel) {
        if (channelWithEpgModel != null) {
            LiveChannelModel channelModel = channelWithEpgModel.getLiveTVModel();
            channelNameText.setText(channelModel.getName());
            channelNameText.setSelected(true);
            channelNumText.setText(String.valueOf((int) channelModel.getNum()));
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.ic_smart_tv_svg);
            options.error(R.drawable.ic_smart_tv_svg);
            com.bumptech.glide.Glide.with(thisActivity)
                    .load(channelModel.getStream_icon())
                    .apply(options)
                    .into(channelLogo);

            // The first three entries whose end time is after now fill the current, next and
            // second-next slots in list order. For example, at 10:30 with entries ending at 10:00,
            // 11:00, 12:00 and 13:00, the 11:00 entry becomes current, 12:00 next and 13:00 second
            // next.
            if (channelWithEpgModel.getEpg_list() != null && channelWithEpgModel.getEpg_list().size() > 0) {
                noEpgText.setVisibility(View.GONE);
                epgDetailsLayout.setVisibility(View.VISIBLE);
                // The next slots are cleared up front, so a channel with fewer than three upcoming
                // entries does not keep the previous channel's text.
                nextEpgName.setText("");
                nextEpgTime.setText("");
                secondNextEpgName.setText("");
                secondNextEpgTime.setText("");
                boolean programmeFound = false;
                int tempIdx = 0;
                for (int i = 0; i < channelWithEpgModel.getEpg_list().size(); i++) {
                    EPGModel epgModel = channelWithEpgModel.getEpg_list().get(i);
                    if (epgModel.getEnd_time() > System.currentTimeMillis()) {
                        switch (tempIdx) {
                            case 0:
                                programmeFound = true;
                                ++tempIdx;
                                currentEpgName.setText(epgModel.getProgramme_title());
                                currentEpgDescription.setText(epgModel.getProgramme_desc());
                                String tempTime = String.format("%s - %s",
                                        timeFormat.format(epgModel.getStart_time()),
                                        timeFormat.format(epgModel.getEnd_time()));
                                currentEpgTime.setText(tempTime);

                                // Progress is elapsed time over duration in milliseconds. A
                                // programme from 10:00 to 11:00 viewed at 10:15 gives max
                                // 3,600,000 and progress 900,000, a quarter of the bar.
                                long startTime = epgModel.getStart_time();
                                long endTime = epgModel.getEnd_time();
                                long durationTime = endTime - startTime;
                                long elapsedTime = System.currentTimeMillis() - startTime;
                                epgProgress.setMax((int) durationTime);
                                epgProgress.setProgress((int) elapsedTime);
                                break;
                            case 1:
                                programmeFound = true;
                                ++tempIdx;
                                nextEpgName.setText(epgModel.getProgramme_title());
                                tempTime = String.format("%s - %s",
                                        timeFormat.format(epgModel.getStart_time()),
                                        timeFormat.format(epgModel.getEnd_time()));
                                nextEpgTime.setText(tempTime);
                                break;
                            case 2:
                                programmeFound = true;
                                ++tempIdx;
                                secondNextEpgName.setText(epgModel.getProgramme_title());
                                tempTime = String.format("%s - %s",
                                        timeFormat.format(epgModel.getStart_time()),
                                        timeFormat.format(epgModel.getEnd_time()));
                                secondNextEpgTime.setText(tempTime);
                                break;
                        }
                    }
                    // Stops as soon as all three slots are filled, so the rest of the list is not
                    // scanned.
                    if (tempIdx == 3)
                        break;
                }

                // Every entry has already ended, so all slots are blanked and the no-EPG text
                // replaces the details.
                if (!programmeFound) {
                    currentEpgName.setText("");
                    currentEpgDescription.setText("");
                    currentEpgTime.setText("");
                    nextEpgName.setText("");
                    nextEpgTime.setText("");
                    secondNextEpgName.setText("");
                    secondNextEpgTime.setText("");
                    noEpgText.setVisibility(View.VISIBLE);
                    epgDetailsLayout.setVisibility(View.GONE);
                }

            } else {
                noEpgText.setVisibility(View.VISIBLE);
                epgDetailsLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Records the tile in both statics, shows the overlay and loads the category list.
     * currentFragment is set so back presses and onKeyDown treat the overlay as open.
     */
    public void openLiveCategory(int containerId) {
        selectedContainerId = containerId;
        focusedContainerId = containerId;
        extraFragmentContainer.setVisibility(View.VISIBLE);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        currentFragment = LiveCategoryFragment.newInstance(connectionInfo, "multi_screen", categoryListener, false);
        fragmentTransaction.replace(R.id.extra_fragment_container, currentFragment, currentFragment.getClass().getName());
        fragmentTransaction.commit();
    }

    /**
     * Hides the overlay container and clears currentFragment, which returns back presses and key
     * handling to the tile and big-screen checks.
     */
    public final void hideExtraFragment() {
        extraFragmentContainer.setVisibility(View.GONE);
        extraFragmentContainer.removeAllViews();
        currentFragment = null;
    }

    /**
     * Exit finishes this activity. Restart starts a new copy with the same connection extra and
     * finishes this one, so the new copy runs the notice and layout flow again.
     */
    public final void showExitDialog() {
        DialogHelper.showExitDialog(thisActivity, new DialogCallbacks.ExitListener() {
            @Override
            public void onExit() {
                finish();
            }

            @Override
            public void onRestart() {
                Intent intent = new Intent(getSelf(MultiScreenActivity.this), MultiScreenActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Checks run from the innermost layer out. The channel list goes back to categories for the
     * same tile, categories close the overlay, the info panel hides, and the big screen hands
     * focus to the clicked tile before moving the video back. Only then does the exit dialog
     * appear.
     */
    @Override
    public void onBackPressedCompat() {
        if (currentFragment instanceof CatchupChannelFragment) {
            openLiveCategory(selectedContainerId);
        }
        else if (currentFragment instanceof LiveCategoryFragment) {
            hideExtraFragment();
        }
        else if (infoLayout.getVisibility() == View.VISIBLE) {
            infoLayout.setVisibility(View.GONE);
            fullScreenLayout.requestFocus();
        }
        else if (isPlayingOnBigScreen) {
            if (clickedView != null) {
                clickedView.requestFocus();
            }
            returnFromBigScreen();
        }
        else {
            showExitDialog();
        }
    }

    /**
     * A click on the big screen shows the info panel for 5000 ms. A click on the panel hides it at
     * once and gives focus back to the big screen.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.full_screen_layout) {
            infoLayout.setVisibility(View.VISIBLE);
            infoLayout.requestFocus();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    infoLayout.setVisibility(View.GONE);
                }
            }, 5000);
        } else if (id == R.id.rl_info) {
            infoLayout.setVisibility(View.GONE);
            fullScreenLayout.requestFocus();
        }
    }

    /**
     * thisActivity is set before bindViews and initData, because dialogs and helpers started from
     * initData read it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_screen);
        thisActivity = this;
        UtilMethods.applyActivitySettings(thisActivity);
        bindViews();
        initData();

        AnalyticsTracker.getInstance().trackScreen("ACTIVITY ", "Multi-Screen");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        UtilMethods.log("click123_", String.valueOf(currentFragment));
        // While the category overlay is shown, only the center key is passed on
        if (currentFragment instanceof LiveCategoryFragment) {
            if (keyCode != KeyEvent.KEYCODE_DPAD_CENTER) {
                // Keys are swallowed only while the fragment's overlayView is visible. With it
                // hidden, every key falls through to the default handling.
                if (((LiveCategoryFragment) currentFragment).overlayView.getVisibility() == View.VISIBLE) {
                    UtilMethods.log("click123_", "onKeyDown");
                    return true;
                }
            }

        }


        return super.onKeyDown(keyCode, event);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The tracker attach here pairs with the detach in onStop.
     */
    @Override
    public void onStart() {
        super.onStart();
        ActivityTracker.getInstance().attach(this);
        AnalyticsTracker.getInstance().startTracking();
    }

    @Override
    public void onStop() {
        super.onStop();
        ActivityTracker.getInstance().detach();
        AnalyticsTracker.getInstance().stopTracking("Multiscreen", "EXO");
    }

    /**
     * Builds a focusable frame whose id is containerId. A click records the frame and runs the
     * tile-click logic, a long press opens the popup, and focus changes reach the tile's fragment.
     * The empty fragment is committed before the frame is returned. The commit runs later, by
     * which time addScreenView has added the frame to flowLayout.
     */
    public final View createScreenFrame(final int containerId) {
        final FrameLayout frame = new FrameLayout(this);
        frame.setBackgroundResource(R.drawable.bg_multi_player);
        frame.setFocusable(true);
        frame.setFocusableInTouchMode(true);
        frame.setId(containerId);
        frame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setClickedView(MultiScreenActivity.this, frame);
                handleScreenClick(MultiScreenActivity.this, containerId);
            }
        });
        frame.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showPopupFromActivity(MultiScreenActivity.this, v, containerId);
                // Returning true consumes the long press, so the click listener does not also run.
                return true;
            }
        });
        frame.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Fragment fragment = getHostFragmentManager(MultiScreenActivity.this).findFragmentById(containerId);
                // Focus changes are forwarded only when the tile holds a MultiScreenFragment, and
                // only gaining focus updates focusedContainerId.
                if (fragment instanceof MultiScreenFragment) {
                    if (hasFocus) {
                        focusedContainerId = containerId;
                        ((MultiScreenFragment) fragment).onScreenFocused();
                    } else {
                        ((MultiScreenFragment) fragment).onScreenUnfocused();
                    }
                }
            }
        });
        addScreenFragment(this, containerId, null);
        return frame;
    }

    /**
     * These static helpers forward to instance members, so the anonymous listeners above and below
     * can reach the activity through one call.
     */
    public static void addScreenViewFor(MultiScreenActivity activity) {
        activity.addScreenView();
    }

    public static void applyLayoutTypeFor(MultiScreenActivity activity) {
        activity.applyLayoutType();
    }

    public static void closeExtraFragment(MultiScreenActivity activity) {
        activity.hideExtraFragment();
    }

    public static void handleScreenClick(MultiScreenActivity activity, int containerId) {
        activity.handleFlowFragmentClick(containerId);
    }

    public static MultiScreenActivity getSelf(MultiScreenActivity activity) {
        return activity.thisActivity;
    }

    public static void setCurrentFragment(MultiScreenActivity activity, Fragment fragment) {
        activity.currentFragment = fragment;
    }

    public static Fragment addScreenFragment(MultiScreenActivity activity, int containerId, LiveChannelWithEpgModel channelModel) {
        return activity.createScreenFragment(containerId, channelModel);
    }

    public static RelativeLayout getInfoLayout(MultiScreenActivity activity) {
        return activity.infoLayout;
    }

    public static FragmentManager getHostFragmentManager(MultiScreenActivity activity) {
        return activity.fragmentManager;
    }

    public static FlowLayout getFlowLayout(MultiScreenActivity activity) {
        return activity.flowLayout;
    }

    public static PopupWindow getPopupWindow(MultiScreenActivity activity) {
        return activity.popupWindow;
    }

    public static void setClickedView(MultiScreenActivity activity, View clickedView) {
        activity.clickedView = clickedView;
    }

    public static Fragment getCurrentFragment(MultiScreenActivity activity) {
        return activity.currentFragment;
    }

    public static void showPopupFromActivity(MultiScreenActivity activity, View view, int container_id) {
        activity.showPopup(view, container_id);
    }

    public static ArrayList getActiveContainerIds(MultiScreenActivity activity) {
        return activity.activeContainerIds;
    }

    /**
     * Each call builds a new MultiScreenFragment and replaces whatever the tile held. A null
     * channel gives an empty tile. commitAllowingStateLoss lets the commit go through even after
     * state is saved, at the cost of the change not surviving a restore.
     */
    public final Fragment createScreenFragment(int containerId, LiveChannelWithEpgModel channelModel) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // A random integer from 2 to 10 inclusive, passed unchanged to the fragment.
        int index = new Random().nextInt(9) + 2;
        MultiScreenFragment fragment = MultiScreenFragment.newInstance(containerId, channelModel, new MultiScreenFragment.OnScreenClickListener() {
            @Override
            public void onFragmentClick(int container_id) {
                handleScreenClick(MultiScreenActivity.this, container_id);
            }

            @Override
            public void onFragmentLongClick(View v, int container_id) {
                showPopupFromActivity(MultiScreenActivity.this, v, container_id);
            }
        }, index);
        fragmentTransaction.replace(containerId, fragment, "");
        fragmentTransaction.commitAllowingStateLoss();
        return fragment;
    }


    /**
     * On a tile holding a channel, the first click focuses it and a click on an already focused
     * tile opens StandaloneActivity with that channel and the connection. A tile without a channel
     * opens the category picker instead.
     */
    public final void handleFlowFragmentClick(int containerId) {
        if (activeContainerIds.contains(containerId)) {
            MultiScreenActivity.focusedContainerId = containerId;
            // The cast relies on every frame getting a MultiScreenFragment from createScreenFrame.
            MultiScreenFragment multiScreenFragment = (MultiScreenFragment) fragmentManager.findFragmentById(containerId);
            if (!multiScreenFragment.isScreenFocused()) {
                findViewById(containerId).requestFocus();
                multiScreenFragment.onScreenFocused();
            } else {
                thisActivity.startActivity(new Intent(thisActivity, StandaloneActivity.class)
                        .putExtra("liveChannelWithEpgModel", multiScreenFragment.getLiveChannelWithEpgModel())
                        .putExtra("connectionInfoModel", thisActivity.connectionInfo));
            }
        } else {
            openLiveCategory(containerId);
        }
    }

    public final void showPopup(View v, int containerId) {
        showPopupMenu(v, containerId);
    }

    /**
     * A tile holding a channel gets full screen, change, stop and aspect-ratio items plus close.
     * Other tiles get add plus close. Clicks are matched by comparing the label text with string
     * resources, so the first branch whose label equals the item wins.
     */
    public final void showPopupMenu(final View v, final int container_id) {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        LayoutInflater layoutInflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.layout_popup, null);
        RecyclerView popupRecyclerView = popupView.findViewById(R.id.recycler_popup);
        popupRecyclerView.setLayoutManager(new LinearLayoutManager(thisActivity));
        popupWindow = new PopupWindow(popupView, ((int) thisActivity.getResources().getDimension(R.dimen.popup_dialog_width)), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        final ArrayList<String> items = new ArrayList<>();
        if (activeContainerIds.contains(container_id)) {
            items.add(thisActivity.getString(R.string.multi_do_full_screen));
            items.add(thisActivity.getString(R.string.multi_change_media));
            items.add(thisActivity.getString(R.string.multi_stop_media));
            items.add(thisActivity.getString(R.string.change_aspect_ratio));
        } else {
            items.add(thisActivity.getString(R.string.multi_add_media));
        }
        items.add(thisActivity.getString(R.string.popup_close));

        PopupListAdapter adapter = new PopupListAdapter(thisActivity, items, new PopupListAdapter.OnPopupItemClickListener() {
            @Override
            public void onItemClick(PopupListAdapter.PopupViewHolder itemViewHolder, int pos) {
                String itemName = items.get(pos);
                // Add and change both open the picker for this tile. Choosing a channel then
                // replaces the tile's fragment, and the id is added to activeContainerIds only if
                // absent.
                if (itemName.equals(getSelf(MultiScreenActivity.this).getString(R.string.multi_add_media))) {
                    openLiveCategory(container_id);
                } else if (itemName.equals(getSelf(MultiScreenActivity.this).getString(R.string.multi_change_media))) {
                    openLiveCategory(container_id);
                } else if (itemName.equals(getSelf(MultiScreenActivity.this).getString(R.string.change_aspect_ratio))) {
                    //change aspect ratio
                    Fragment fragment = getHostFragmentManager(MultiScreenActivity.this).findFragmentById(container_id);
                    if (fragment != null) {
                        MultiScreenFragment multiScreenFragment = (MultiScreenFragment) fragment;
                        multiScreenFragment.changeAspectRatio();
                    }

                } else if (itemName.equals(getSelf(MultiScreenActivity.this).getString(R.string.multi_stop_media))) {
                    // The Integer cast makes this remove the id by value rather than by index. An
                    // empty fragment then replaces the playing one.
                    getActiveContainerIds(MultiScreenActivity.this).remove((Integer) container_id);
                    addScreenFragment(MultiScreenActivity.this, container_id, null);
                } else if (itemName.equals(getSelf(MultiScreenActivity.this).getString(R.string.multi_do_full_screen))) {
                    Fragment fragment = getHostFragmentManager(MultiScreenActivity.this).findFragmentById(container_id);
                    getSelf(MultiScreenActivity.this).startActivity(new Intent(getSelf(MultiScreenActivity.this), StandaloneActivity.class)
                            .putExtra("liveChannelWithEpgModel", ((MultiScreenFragment) fragment).getLiveChannelWithEpgModel())
                            .putExtra("connectionInfoModel", getSelf(MultiScreenActivity.this).connectionInfo));
                }
                // Runs after every item, including close, which has no branch of its own.
                getPopupWindow(MultiScreenActivity.this).dismiss();
            }
        });
        popupRecyclerView.setAdapter(adapter);
        if (popupWindow != null && v != null) {
            // Shows the menu 100 pixels to the right of the tile and lifted by half the tile's
            // height.
            popupWindow.showAsDropDown(v, 100, -(v.getHeight() / 2));
        }
    }

    /**
     * Portal and onestream connections go through the max-connection check, and playlists show a
     * notice whose confirm builds the tiles. Any other type, or a null connection, builds no
     * tiles.
     */
    public final void showMultiInstructionDialog() {

        if (connectionInfo != null) {
            if (connectionInfo.getType().equalsIgnoreCase("portal") || connectionInfo.getType().equalsIgnoreCase("onestream")) {
                // Portal items and max connections
                checkMaxConnections();
            } else if (connectionInfo.getType().equalsIgnoreCase("playlist")) {
                DialogHelper.showMessageDialog(thisActivity,"Please make sure your playlist supports multiple request at a time.", () -> {
                    applyLayoutType();
                });
                // Playlist msg
            }
        }
    }

}
