/*
 * Alarm receiver for a programme reminder. It looks up the reminder by the "uid" extra, quietly
 * stops if the row is gone, and otherwise builds a reminder notification from the programme title
 * and channel name. It then opens the dialog screen with that notification, the reminder and its
 * connection.
 */
package com.zalnotec.androidx.videoplayer.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.zalnotec.androidx.videoplayer.activities.DialogMessageActivity;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModelforsc;
import com.zalnotec.androidx.videoplayer.models.ModelNotifications;

/**
 * Receives the alarm of a reminder (extra "uid") at its programme's start and shows the reminder
 * dialog with the channel and programme. A reminder deleted meanwhile shows nothing.
 */
public class MyIntentService extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra reads as -1, and that id is then looked up like any other.
        long uid = intent.getLongExtra("uid", -1);
        AppDatabase database = AppDatabase.getInstance(context);
        LiveChannelModelforsc reminder = database.scheduleDao().getReminder(uid);
        // Covers reminders deleted after their alarm was set, so a cancelled reminder raises no
        // dialog.
        if (reminder == null) {
            return;
        }
        ModelNotifications notification = new ModelNotifications();
        notification.setIsreminder(true);
        notification.setTitle(reminder.getProgramme_title());
        notification.setMsg(reminder.getName());
        Gson gson = new Gson();
        Intent dialogIntent = new Intent(context, DialogMessageActivity.class);
        // A receiver has no activity task of its own, so Android requires this flag to start an
        // activity from its context.
        dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The connection is fetched by the reminder's connection id, so the dialog can act on the
        // account the channel belongs to.
        dialogIntent.putExtra("connectionInfoModel", database.connectionDao().findByUid(reminder.getConnection_id()));
        dialogIntent.putExtra("uid", uid);
        // Notification and reminder go as Gson JSON strings, which the dialog has to parse back
        // into the same model types.
        dialogIntent.putExtra("noti", gson.toJson(notification));
        dialogIntent.putExtra("liveChannelModelforscstr", gson.toJson(reminder));
        context.startActivity(dialogIntent);
    }
}
