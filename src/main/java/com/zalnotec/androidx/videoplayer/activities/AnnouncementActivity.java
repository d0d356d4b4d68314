/*
 * Reads the one stored notification as JSON from the preferences and shows its title and message,
 * or a no-announcement text when nothing parses. A tap on it hands the same JSON and the incoming
 * connection to DialogMessageActivity.
 */
package com.zalnotec.androidx.videoplayer.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.ModelNotifications;

/**
 * The announcements: the stored one, which the home screen's ticker also shows. Choosing it shows
 * it whole (with its image) in the message dialog.
 */
public class AnnouncementActivity extends AppCompatActivity {
    public ConnectionInfoModel connectionInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_announcement);
        connectionInfo = getIntent().getParcelableExtra("connectionInfoModel");
        String json = MyApplication.getInstance().getPrefManager().getNotificationsJson();
        // Gson returns null for a null JSON string, which leads to the empty state below.
        ModelNotifications notification = new Gson().fromJson(json, ModelNotifications.class);
        View announcement = findViewById(R.id.ll_announcement);
        if (notification == null) {
            announcement.setVisibility(View.GONE);
            findViewById(R.id.txt_no_announcement).setVisibility(View.VISIBLE);
            // Returning here leaves the hidden announcement without a click listener.
            return;
        }
        ((TextView) findViewById(R.id.txt_announcement_title)).setText(notification.getTitle());
        ((TextView) findViewById(R.id.txt_announcement_msg)).setText(notification.getMsg());
        announcement.setOnClickListener(v -> {
            Intent intent = new Intent(this, DialogMessageActivity.class);
            intent.putExtra("connectionInfoModel", connectionInfo);
            // The raw JSON is passed on rather than the parsed model, so the dialog receives
            // exactly the text that was stored.
            intent.putExtra("noti", json);
            startActivity(intent);
        });
    }
}
