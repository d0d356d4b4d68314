package com.zalnotec.androidx.videoplayer.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;

import unnamed.BackgroundTask;

/**
 * The home screen's host: shows the connection (the "connectionInfoModel" extra, else the active
 * one) by name with the numbers of its live channels, movies and series in the database.
 */
public class DashBoardActivity extends AppCompatActivity {

    public ConnectionInfoModel connectionInfoModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        connectionInfoModel = getIntent().getParcelableExtra("connectionInfoModel");
        if (connectionInfoModel == null) {
            connectionInfoModel = AppDatabase.getInstance(this).connectionDao()
                    .findByUid(MyApplication.getInstance().getPrefManager().getActiveUid());
        }
        if (connectionInfoModel == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.text_dashboard_name)).setText(connectionInfoModel.getFriendly_name());
        long uid = connectionInfoModel.getUid();
        new BackgroundTask<Void, long[]>() {
            @Override
            public long[] doInBackground(Void... voids) {
                AppDatabase database = AppDatabase.getInstance(DashBoardActivity.this);
                return new long[]{database.liveDao().countLiveChannelsByConnection(uid),
                        database.live247Dao().countLive247ChannelsByConnection(uid),
                        database.vodDao().countVodsByConnection(uid), database.seriesDao().countSeries(uid)};
            }

            @Override
            public void onPostExecute(long[] counts) {
                ((TextView) findViewById(R.id.text_dashboard_live)).setText(getString(R.string.dashboard_live_count, counts[0], counts[1]));
                ((TextView) findViewById(R.id.text_dashboard_movies)).setText(getString(R.string.dashboard_movie_count, counts[2]));
                ((TextView) findViewById(R.id.text_dashboard_series)).setText(getString(R.string.dashboard_series_count, counts[3]));
            }
        }.execute();
    }
}
