/*
 * Lists the channel's programmes that have not yet ended and lets the user set a reminder for one
 * that has not started. newInstance packs the connection and channel into arguments, which
 * onCreateView reads back before it filters and sorts the guide and fills the list. A tapped row
 * goes to askReminder, then, once the user confirms, to setReminder, which stores the reminder off
 * the main thread and passes the stored uid to scheduleAlarm. The time format made in onCreateView
 * is shared by the rows and the reminder question, so it must exist before either runs.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.EPGModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModelforsc;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
import com.zalnotec.androidx.videoplayer.services.MyIntentService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.TimeZone;

import unnamed.AppHelper;
import unnamed.BackgroundTask;
import unnamed.DialogHelper;

/**
 * The programme guide of one channel. Choosing a programme that has not started sets a reminder:
 * it is stored and an alarm at the programme's start reaches MyIntentService, which shows the
 * reminder dialog.
 */
public class LiveEPGFragment extends Fragment {
    public ConnectionInfoModel connectionInfo;
    public LiveChannelWithEpgModel channel;
    /**
     * Set only in onCreateView; askReminder and the adapter read it, so neither may be used before
     * the view is created.
     */
    public SimpleDateFormat timeFormat;

    /**
     * The argument keys must match the ones onCreateView reads back.
     */
    public static LiveEPGFragment newInstance(ConnectionInfoModel connectionInfo, LiveChannelWithEpgModel channel) {
        LiveEPGFragment fragment = new LiveEPGFragment();
        Bundle args = new Bundle();
        args.putParcelable("connectionInfoModel", connectionInfo);
        args.putParcelable("channel", channel);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The end of a scheduled recording: the programme's end rounded up to a whole minute, as the
     * recording dialog and the schedule count in minutes.
     */
    public static long adjustEndTime(long endTime) {
        // Adding one minute less a millisecond before the integer division rounds up, e.g. 125000
        // gives 184999 / 60000 = 3, so 180000, while an exact 120000 gives 179999 / 60000 = 2 and
        // stays 120000.
        return (endTime + 59999) / 60000 * 60000;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_epg, container, false);
        connectionInfo = requireArguments().getParcelable("connectionInfoModel");
        channel = requireArguments().getParcelable("channel");
        timeFormat = AppHelper.getTimeFormat(requireContext());
        // Times are shown in the zone chosen in the preferences rather than the device's default
        // zone.
        timeFormat.setTimeZone(TimeZone.getTimeZone(MyApplication.getInstance().getPrefManager().getTimeZoneId()));
        ((TextView) view.findViewById(R.id.txt_epg_channel_name)).setText(channel.getLiveTVModel().getName());

        // Programmes that have ended are left out; the rest in the order they are on.
        List<EPGModel> programmes = new ArrayList<>();
        // A channel with no guide list yields an empty list, which shows the empty text below.
        if (channel.getEpg_list() != null) {
            for (EPGModel programme : channel.getEpg_list()) {
                // The comparison is strict, so a programme ending at this very millisecond is
                // dropped.
                if (programme.getEnd_time() > System.currentTimeMillis()) {
                    programmes.add(programme);
                }
            }
        }
        // Filtering comes first so only the kept programmes are sorted, and List.sort is stable,
        // so programmes with equal starts keep their guide order.
        programmes.sort(Comparator.comparingLong(EPGModel::getStart_time));
        view.findViewById(R.id.txt_epg_empty).setVisibility(programmes.isEmpty() ? View.VISIBLE : View.GONE);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_epg);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(new ProgrammeAdapter(programmes));
        return view;
    }

    /** Asks to set a reminder for a programme that is still to come; others have nothing to remind of. */
    public void askReminder(EPGModel programme) {
        // Checked at tap time, so a listed programme that has since begun, or starts exactly now,
        // does nothing and shows no dialog.
        if (programme.getStart_time() <= System.currentTimeMillis()) {
            return;
        }
        String question = getString(R.string.epg_set_reminder, programme.getProgramme_title(), timeFormat.format(programme.getStart_time()));
        // The reminder is only stored once the user confirms.
        DialogHelper.showConfirmDialog(requireContext(), question, dialog -> setReminder(programme));
    }

    @SuppressLint("StaticFieldLeak")
    public void setReminder(EPGModel programme) {
        LiveChannelModel live = channel.getLiveTVModel();
        // Copies the channel's name, stream and links and the programme's text and times into one
        // record, so the reminder can be shown without the guide; it starts as pending.
        final LiveChannelModelforsc reminder = new LiveChannelModelforsc();
        reminder.setConnection_id(connectionInfo.getUid());
        reminder.setName(live.getName());
        reminder.setStream_id(live.getStream_id());
        reminder.setStream_icon(live.getStream_icon());
        reminder.setLinkTS(live.getLinkTS());
        reminder.setLinkM3u8(live.getLinkM3u8());
        reminder.setProgramme_title(programme.getProgramme_title());
        reminder.setProgramme_desc(programme.getProgramme_desc());
        reminder.setStart_time(programme.getStart_time());
        reminder.setEnd_time(programme.getEnd_time());
        reminder.setStatus("pending");
        // The application context is taken now because the callback may run after the fragment is
        // detached, when requireContext would throw.
        final Context context = requireContext().getApplicationContext();
        new BackgroundTask<Void, Long>() {
            @Override
            public Long doInBackground(Void... voids) {
                // The value returned by insertReminder is used as the reminder's uid.
                return AppDatabase.getInstance(context).scheduleDao().insertReminder(reminder);
            }

            @Override
            public void onPostExecute(Long uid) {
                // The alarm waits for the insert, since the uid is both its request code and its
                // extra.
                scheduleAlarm(context, uid, reminder.getStart_time());
                Toast.makeText(context, R.string.epg_reminder_set, Toast.LENGTH_SHORT).show();
            }
        }.execute();
    }

    /**
     * Sets the alarm of the reminder with this uid. The reminder list cancels it with the same
     * request code, intent and flags, so these must stay as they are there.
     */
    public static void scheduleAlarm(Context context, long uid, long startTime) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent alarmIntent = new Intent(context, MyIntentService.class);
        // The uid extra tells the receiving service which stored reminder the alarm belongs to.
        alarmIntent.putExtra("uid", uid);
        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // From Android 12 a PendingIntent must state its mutability, or creating it throws.
            pendingIntent = PendingIntent.getBroadcast(context, (int) uid, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        } else {
            pendingIntent = PendingIntent.getBroadcast(context, (int) uid, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        // canScheduleExactAlarms exists only from Android 12; before that exact alarms need no
        // grant.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || alarmManager.canScheduleExactAlarms()) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, startTime, pendingIntent);
        } else {
            // Without the exact-alarm grant an inexact alarm is used, which the system may deliver
            // after the start time.
            alarmManager.set(AlarmManager.RTC_WAKEUP, startTime, pendingIntent);
        }
    }

    /** One row a programme: its times and title. */
    public class ProgrammeAdapter extends RecyclerView.Adapter<ProgrammeAdapter.ProgrammeHolder> {
        /**
         * The adapter holds the list passed in rather than a copy of it; any change to it needs a
         * notify call.
         */
        public final List<EPGModel> programmes;

        public ProgrammeAdapter(List<EPGModel> programmes) {
            this.programmes = programmes;
        }

        @NonNull
        @Override
        public ProgrammeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ProgrammeHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_epg_programme, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ProgrammeHolder holder, int position) {
            EPGModel programme = programmes.get(position);
            // Shows start and end in the shared format, e.g. "20:00 - 21:30" for a 24-hour format.
            holder.time.setText(String.format("%s - %s", timeFormat.format(programme.getStart_time()), timeFormat.format(programme.getEnd_time())));
            holder.title.setText(programme.getProgramme_title());
            // Set on every bind because recycled holders show other programmes.
            holder.itemView.setOnClickListener(v -> askReminder(programme));
        }

        @Override
        public int getItemCount() {
            return programmes.size();
        }

        /**
         * Caches the two text views so the lookups happen once per inflated row, not on every
         * bind.
         */
        public class ProgrammeHolder extends RecyclerView.ViewHolder {
            public final TextView time;
            public final TextView title;

            public ProgrammeHolder(View itemView) {
                super(itemView);
                time = itemView.findViewById(R.id.txt_epg_programme_time);
                title = itemView.findViewById(R.id.txt_epg_programme_title);
            }
        }
    }
}
