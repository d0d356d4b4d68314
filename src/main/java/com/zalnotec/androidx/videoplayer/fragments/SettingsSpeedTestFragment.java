/*
 * Measures download speed by fetching the connection's live stream list from its player API and
 * timing the download. runTest builds the request URL from the connection's domain, username and
 * password, disables the start button and runs the download on a BackgroundTask. onPostExecute
 * enables the button again and shows either a failure text or the rate in megabits per second,
 * with the size and the time.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import unnamed.BackgroundTask;

/**
 * Times a download of the connection's live channel list from its server and shows the rate.
 */
public class SettingsSpeedTestFragment extends Fragment {

    public TextView resultText;
    public View startButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_speed_test, container, false);
        resultText = view.findViewById(R.id.text_speed_result);
        startButton = view.findViewById(R.id.tv_btn_start);
        startButton.setOnClickListener(v -> runTest());
        view.findViewById(R.id.tv_btn_back).setOnClickListener(v -> requireActivity().finish());
        return view;
    }

    public void runTest() {
        ConnectionInfoModel connection = ((SettingsFragmentActivity) requireActivity()).connectionInfoModel;
        // The request asks the API for the full live stream list, and the size of that response is
        // what gets timed.
        String url = UtilMethods.buildLoginUrl(UtilMethods.cleanUrl(connection.getDomain_url()) + "/player_api.php",
                connection.getUsername(), connection.getPassword()) + "&action=get_live_streams";
        // Stays disabled until onPostExecute, so a second test cannot start while one runs.
        startButton.setEnabled(false);
        resultText.setText(R.string.speed_test_running);
        new BackgroundTask<Void, long[]>() {
            @Override
            public long[] doInBackground(Void... voids) {
                // The clock starts before the connection opens, so connect time and server
                // response time count toward the measurement.
                long start = SystemClock.elapsedRealtime();
                long bytes = 0;
                try {
                    HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
                    try (InputStream in = http.getInputStream()) {
                        byte[] buffer = new byte[8192];
                        // Only the byte count is kept; the content is discarded.
                        for (int read; (read = in.read(buffer)) != -1; ) bytes += read;
                    } finally {
                        http.disconnect();
                    }
                } catch (IOException | IllegalArgumentException e) {
                    // A malformed URL or any network error becomes null, which onPostExecute shows
                    // as a failure.
                    return null;
                }
                // Elapsed time is at least 1 ms, so the rate calculation never divides by zero.
                return new long[]{bytes, Math.max(1, SystemClock.elapsedRealtime() - start)};
            }

            @Override
            public void onPostExecute(long[] result) {
                if (!isAdded()) return;
                startButton.setEnabled(true);
                if (result == null) {
                    resultText.setText(R.string.speed_test_failed);
                } else {
                    // Bytes times 8, divided by 1000, gives kilobits, and kilobits per millisecond
                    // equals megabits per second; e.g. 2,500,000 bytes in 4000 ms gives 20,000 /
                    // 4000 = 5.0.
                    double megabitsPerSecond = result[0] * 8 / 1000.0 / result[1];
                    // The size is shown in whole KiB by integer division; e.g. 2,500,000 / 1024 =
                    // 2441.
                    resultText.setText(getString(R.string.speed_test_result, megabitsPerSecond, result[0] / 1024, result[1]));
                }
            }
        }.execute();
    }
}
