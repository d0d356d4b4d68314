/*
 * Shows a single popup over an activity with no layout of its own, choosing between a plain
 * notification and a programme reminder from the launching intent. onCreate calls readIntentData,
 * which parses the extras with Gson and builds the dialog. Buttons, back presses and onStop
 * dismiss the dialog and finish the activity. On the reminder path, each choice stores a status
 * for the reminder row keyed by uid on a background task, then resets uid to -1 so later choices
 * skip the write. Record now passes the programme to scheduleProgramme, which either starts
 * recording at once or saves a future schedule entry.
 */
package com.zalnotec.androidx.videoplayer.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.fragments.LiveEPGFragment;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModelforsc;
import com.zalnotec.androidx.videoplayer.models.ModelNotifications;
import com.zalnotec.androidx.videoplayer.models.RecordingScheduleModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import unnamed.ActivityConfigurer;
import unnamed.AnalyticsTracker;
import unnamed.AppHelper;
import unnamed.BackgroundTask;
import unnamed.DialogHelper;

public class DialogMessageActivity extends AppCompatActivity {
    public static final String TAG = "DialogMessageActivity";
    /**
     * Server connection from the intent, used to build stream URLs and to own scheduled
     * recordings; when it is null, record now only shows an error toast.
     */
    public ConnectionInfoModel connectionInfo;
    /**
     * Set in showReminderDialog to the app's date format in the preferred time zone, and used for
     * the programme's start and end times.
     */
    public SimpleDateFormat dateFormat;
    /**
     * The dialog this activity shows; it stays null until readIntentData builds one, so back
     * handling and onStop check it before dismissing.
     */
    public Dialog dialog;
    public LiveChannelModelforsc liveChannelModelforsc;
    public ModelNotifications modelNotifications;
    public Context ctx;
    /**
     * Row id of the reminder in AppDatabase, or -1 when there is none; it is reset to -1 after a
     * status is stored.
     */
    public long uid = -1;
    public VideoView videoView;
    /**
     * Set by scheduleProgramme when the programme has already started, so the record-now click
     * leaves the activity open while the recording dialog is up.
     */
    public boolean recordingNow;

    /**
     * The dispatcher callback from onCreate routes here, and back simply closes the activity.
     */
    public void onBackPressedCompat() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tied to this activity's lifecycle and enabled from the start, so it handles back presses
        // while the activity is shown.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onBackPressedCompat();
            }
        });

        ActivityConfigurer.setLanguage(this);
        // Builds and shows the dialog at once; the activity never sets a content view of its own.
        readIntentData();
        AnalyticsTracker.getInstance().trackEvent("ACTIVITY ", "DialogMessageActivity");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // The dialog is dismissed before finishing so its window is not left attached to a
        // finished activity.
        if (KeyEvent.KEYCODE_BACK == keyEvent.getKeyCode()) {
            if (dialog != null) {
                dialog.dismiss();

            }
            finish();
            return true;
        }
        // Keys other than back get the default handling.
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the screen ends it for good: the dialog is dismissed and the activity finished,
        // so the popup is not shown again when the user returns.
        if (dialog != null) {
            dialog.dismiss();

        }
        finish();
    }

    public final void readIntentData() {
        Intent intent = getIntent();
        // A missing uid extra yields -1, the same value that means no reminder row.
        connectionInfo = intent.getParcelableExtra("connectionInfoModel");
        uid = intent.getLongExtra("uid", -1);
        Gson gson = new Gson();
        // If an extra string is missing, Gson returns null for it; with no notification model, no
        // dialog is built and the activity shows nothing until it stops.
        modelNotifications = gson.fromJson(intent.getStringExtra("noti"), ModelNotifications.class);
        liveChannelModelforsc =  gson.fromJson(intent.getStringExtra("liveChannelModelforscstr"), LiveChannelModelforsc.class);

        if (modelNotifications != null) {
            // A false reminder flag means a plain notification; a true flag also needs the channel
            // extra, otherwise nothing is shown.
            if (!modelNotifications.isIsreminder()) {
                showNotificationDialog();
            } else {
                if (liveChannelModelforsc != null) {
                    // Any exception while building the reminder is swallowed, leaving no dialog.
                    try {
                        showReminderDialog(liveChannelModelforsc);
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

    /**
     * Fills the reminder layout from the programme and wires three cards, for record now, open
     * show and dismiss. Each card, and the dialog's own back press, stores a status of recordnow,
     * watched or dismissed for uid before acting.
     */
    public final void showReminderDialog(final LiveChannelModelforsc reminder) {
        dateFormat = AppHelper.getDateFormat(this);
        // Times are shown in the time zone stored in preferences rather than the device's zone.
        this.dateFormat.setTimeZone(TimeZone.getTimeZone(MyApplication.getInstance().getPrefManager().getTimeZoneId()));
        this.dialog = new Dialog(this, R.style.Theme_D1NoTitleDim) {
            @SuppressLint("StaticFieldLeak")
            @Override
            public void onBackPressed() {
                // Pressing back on the dialog counts as dismissing the reminder.
                if (uid != -1) {
                    // Store the reminder's outcome off the main thread
                    new BackgroundTask<Void, Void>() {
                        @Override
                        public Void doInBackground(Void... voidArr) {
                            AppDatabase.getInstance(DialogMessageActivity.this).updateStatus(uid, "dismissed");
                            uid = -1;
                            return null;
                        }
                    }.execute();
                }
                super.onBackPressed();
                // The activity closes as well, since it exists only to host this dialog.
                finish();
            }
        };
        // Window features must be requested before setContentView, or Android throws.
        this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (this.dialog.getWindow() != null) {
            this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        this.dialog.setContentView(R.layout.dialog_remainder);
        // Cancelable, so the super.onBackPressed call in the override closes the dialog.
        this.dialog.setCancelable(true);
        TextView titleText = this.dialog.findViewById(R.id.txtTitle);
        TextView channelName = dialog.findViewById(R.id.live_classic_channel_name);
        TextView programmeTitle = dialog.findViewById(R.id.live_classic_current_epg_name);
        TextView programmeTime = dialog.findViewById(R.id.live_classic_current_epg_time);
        TextView remainingTime = dialog.findViewById(R.id.live_remaining_programme_time);
        TextView description = dialog.findViewById(R.id.live_classic_current_epg_description);
        ((ProgressBar) dialog.findViewById(R.id.live_classic_epg_progress)).setVisibility(View.GONE);
        ImageView imageView = dialog.findViewById(R.id.live_full_channel_logo);
        programmeTime.setText(String.format("%s - %s", dateFormat.format(reminder.getStart_time()), dateFormat.format(reminder.getEnd_time())));
        // Minutes between now and the programme's end, with any minus sign removed. If the end is
        // 90 minutes ahead, now minus end gives -90, shown as "90 min ". An end 5 minutes past
        // also shows "5 min ".
        remainingTime.setText(String.format("%d min ", TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis() - reminder.getEnd_time())).replace("-", ""));
        if (!TextUtils.isEmpty(reminder.getProgramme_desc())) {
            description.setVisibility(View.VISIBLE);
            String programme_desc = reminder.getProgramme_desc();
            description.setSelected(true);
            description.setMaxLines(1);
            description.setText(programme_desc);
        } else {
            description.setVisibility(View.GONE);
        }
        titleText.setText(String.format("%s Reminds You", getResources().getString(R.string.app_name)));
        channelName.setText(reminder.getName());
        programmeTitle.setText(reminder.getProgramme_title());
        RequestOptions coverOptions = new RequestOptions();
        coverOptions.placeholder(R.drawable.ic_smart_tv_svg);
        coverOptions.error(R.drawable.ic_smart_tv_svg);
        // Glide shows the TV icon while the channel icon loads and when that load fails.
        Glide.with(this).load(reminder.getStream_icon()).apply(coverOptions).into(imageView);
        final CardView openShowCard = this.dialog.findViewById(R.id.cv_openshow);
        // Initial focus goes to the open-show card.
        openShowCard.requestFocus();


        CardView dismissCard = this.dialog.findViewById(R.id.cv_dismiss);
        ((CardView) dialog.findViewById(R.id.cv_recordnow)).setOnClickListener(new View.OnClickListener() {
            @SuppressLint("StaticFieldLeak")
            @Override
            public void onClick(View view) {
                // The status write runs in the background, so it may finish before or after the
                // scheduling below.
                if (uid != -1) {
                    new BackgroundTask<Void, Void>() {
                        @Override
                        public Void doInBackground(Void... voidArr) {
                            AppDatabase.getInstance(DialogMessageActivity.this).updateStatus(uid, "recordnow");
                            uid = -1;
                            return null;
                        }
                    }.execute();
                }
                // Without connection details no stream URL or schedule can be built, so the user
                // sees an error toast instead.
                if (connectionInfo != null) {
                    scheduleProgramme(reminder, connectionInfo);
                }else {
                    Toast.makeText(DialogMessageActivity.this, "Something Went Wrong", Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
                // A programme on now is recorded through the start-recording dialog, which closes
                // this screen when it closes.
                if (!recordingNow) {
                    finish();
                }

            }
        });
        openShowCard.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("StaticFieldLeak")
            @Override
            public void onClick(View view) {

                if (uid != -1) {
                    new BackgroundTask<Void, Void>() {
                        @Override
                        public Void doInBackground(Void... voidArr) {
                            AppDatabase.getInstance(DialogMessageActivity.this).updateStatus(uid, "watched");
                            uid = -1;
                            return null;
                        }
                    }.execute();
                }
                // Opens the channel full screen in RemainderTVActivity, passing the reminder model
                // as the playing channel and "all" as the group.
                Intent intent = new Intent(DialogMessageActivity.this, RemainderTVActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                   intent.putExtra("currentlySelectedGroupName", "all");
                intent.putExtra("media_type", "live_fullscreen");
                intent.putExtra("currentPlayingChannel", reminder);
                startActivity(intent);
                dialog.dismiss();
                finish();
            }
        });
        dismissCard.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("StaticFieldLeak")
            @Override
            public void onClick(View view) {
                if (uid != -1) {
                    new BackgroundTask<Void, Void>() {
                        @Override
                        public Void doInBackground(Void... voidArr) {
                            AppDatabase.getInstance(DialogMessageActivity.this).updateStatus(uid, "dismissed");
                            uid = -1;
                            return null;
                        }
                    }.execute();
                }
                dialog.dismiss();
                finish();

            }
        });
        // Stretches the dialog to full width and centres it vertically and horizontally.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        // The attributes are copied first so the theme's other window settings are kept.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);
        this.dialog.show();
    }

    /**
     * Starts or schedules a recording of the reminded programme. A programme that has started goes
     * to DialogHelper.scheduleRecording with its remaining minutes. Otherwise a
     * RecordingScheduleModel is built and handed to AppHelper.saveRecordingSchedule.
     */
    public final void scheduleProgramme(LiveChannelModelforsc actualProgramme, ConnectionInfoModel connectionInfo) {
        String buildStreamUrl;
        // A stream id that already contains "http" is used as the URL. Otherwise AppHelper builds
        // a live ts URL from the connection field, passing along the model's ts and m3u8 links.
        if (actualProgramme != null && actualProgramme.getStream_id().contains("http"))
            buildStreamUrl = actualProgramme.getStream_id();
        else
            buildStreamUrl = AppHelper.buildStreamUrl(DialogMessageActivity.this, this.connectionInfo, "live", actualProgramme.getStream_id(), "ts", actualProgramme.getLinkTS(), actualProgramme.getLinkM3u8());

        long startTime = actualProgramme.getStart_time(), endTime = actualProgramme.getEnd_time();
        // Example: a programme running 20:00 to 21:00 and picked at 20:15 is recorded now, with
        // startTime moved to 20:15.
        boolean shouldRecordOnTheSpot = startTime < System.currentTimeMillis();
        if (shouldRecordOnTheSpot) { startTime = System.currentTimeMillis(); }

        // A programme that has already started is recorded right away, otherwise it is added to the schedule
        if (shouldRecordOnTheSpot) {
            // Continuing the example, the gap is 2,700,000 ms, saved as strings under fixed keys
            // and passed on as a duration of 45. Integer division drops any partial minute, so
            // 45.9 minutes also gives 45.
            long durationInMilli = endTime - startTime;
            UtilMethods.saveString("schedule123_startTime",""+startTime);
            UtilMethods.saveString("schedule123_endTime",""+endTime);
            UtilMethods.saveString("schedule123_durationInMilli",""+durationInMilli);
            int duration = (int) (durationInMilli / 60000);
            // Set before the recording dialog opens, so the click handler, which checks it after
            // this returns, does not finish the activity.
            recordingNow = true;
            DialogHelper.scheduleRecording(this, AppHelper.formatName(actualProgramme.getProgramme_title().trim()), buildStreamUrl, duration, connectionInfo, DialogHelper.recordingMode);
        } else {
            // The timestamp pattern gives a 12-digit string from the start time.
            String currentDateandTime = String.format("%s", createTimestampFormat().format(startTime));
            // Each run of characters other than letters, digits, & and . becomes a single
            // underscore, so "News at 9!" becomes "News_at_9_". Another underscore, the timestamp
            // and .mp4 are then appended.
            String RecordingName = actualProgramme.getProgramme_title().trim().replaceAll("[^a-zA-Z0-9&.]+", "_") + "_" + currentDateandTime + ".mp4";
            RecordingScheduleModel recordingScheduleModel = new RecordingScheduleModel();

            recordingScheduleModel.setConnection_id(this.connectionInfo.getUid());
            recordingScheduleModel.setShowName(RecordingName);
            recordingScheduleModel.setChannelName(actualProgramme.getName());
            recordingScheduleModel.setStartTime(startTime);
            // The end time passes through LiveEPGFragment.adjustEndTime, while the start keeps the
            // programme's start.
            recordingScheduleModel.setEndTime(LiveEPGFragment.adjustEndTime(endTime));
            recordingScheduleModel.setUrl(buildStreamUrl);
            recordingScheduleModel.setRecordpath(MyApplication.getInstance().getPrefManager().getRecordingPath());
            recordingScheduleModel.setPkgname(MyApplication.getContext().getPackageName());
            // The entry starts with the pending-recording status string from resources.
            recordingScheduleModel.setStatus(getString(R.string.recording_panding));

            // Storing the entry is left to AppHelper, along with the current recording mode.
            AppHelper.saveRecordingSchedule(DialogMessageActivity.this, recordingScheduleModel, this.connectionInfo, DialogHelper.recordingMode);
            Toast.makeText(DialogMessageActivity.this, "Add to schedule recording successfully.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * A new instance is made on each call, because SimpleDateFormat is not thread-safe. It uses
     * the device's default time zone, unlike the reminder's display format.
     */
    public static SimpleDateFormat createTimestampFormat() {
        return new SimpleDateFormat("ddMMyyyyHHmm", Locale.US);
    }

    /**
     * Shows a title, a message, an optional image and an optional auto-playing video from
     * modelNotifications, and the update card closes both the dialog and the activity.
     */
    public final void showNotificationDialog() {
        this.dialog = new Dialog(this, R.style.Theme_D1NoTitleDim) {
            @Override
            public void onBackPressed() {
                // Back closes the dialog and the activity; unlike the reminder, nothing is written
                // to the database.
                super.onBackPressed();
                finish();
            }
        };
        this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.dialog.setContentView(R.layout.dialog_notification);
        this.dialog.setCancelable(true);
        TextView titleText = this.dialog.findViewById(R.id.txtTitle);
        TextView messageText = this.dialog.findViewById(R.id.txtDes);
        final VideoView videoView = this.dialog.findViewById(R.id.dialog_vdoplayer);
        titleText.setText(this.modelNotifications.getTitle());
        messageText.setText(this.modelNotifications.getMsg());
        ImageView imageView = this.dialog.findViewById(R.id.img_dialog);
        // Video plays only when isvideo is the string "true" and vdo_url is not empty.
        if (!this.modelNotifications.getIsvideo().equals("true") || (this.modelNotifications.getVdo_url().equals(""))) {
            videoView.setVisibility(View.GONE);
        } else {
            videoView.setVisibility(View.VISIBLE);
            videoView.setVideoPath(this.modelNotifications.getVdo_url());
            videoView.start();
        }
        // The image flag is also compared as a string, and only "true" shows it.
        if (this.modelNotifications.getIsimage().equals("true")) {

            Glide.with(this).load(this.modelNotifications.getImgUrl()).into(imageView);
            imageView.setVisibility(View.VISIBLE);

        } else {
            imageView.setVisibility(View.GONE);
        }
        ((CardView) this.dialog.findViewById(R.id.cardUpdate)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Playback is stopped before dismissing so the video does not keep running.
                if (videoView.isPlaying()) {
                    videoView.stopPlayback();
                }
                dialog.dismiss();
                finish();
            }
        });
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(this.dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        this.dialog.getWindow().setAttributes(layoutParams);
        this.dialog.show();
    }
}
