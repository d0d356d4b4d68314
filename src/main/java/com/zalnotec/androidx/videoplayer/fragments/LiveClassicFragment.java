package com.zalnotec.androidx.videoplayer.fragments;

import androidx.fragment.app.Fragment;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The live-TV screen in LiveTVActivity. For now it holds only the address resolution that the playlist
 * logins use; the screen itself comes with the live-TV issue.
 */
public class LiveClassicFragment extends Fragment {

    /**
     * The address a provider URL ends at after its redirects (http to https, a moved panel), so that the
     * login posts to and saves the real one. Runs the requests on the calling thread.
     */
    public static URL resolveUrl(URL url) throws IOException {
        URL current = url;
        for (int hop = 0; hop < 5; hop++) {
            HttpURLConnection connection = (HttpURLConnection) current.openConnection();
            connection.setInstanceFollowRedirects(false);
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try {
                int code = connection.getResponseCode();
                String location = connection.getHeaderField("Location");
                if (code < 300 || code > 399 || location == null) {
                    return current;
                }
                current = new URL(current, location);
            } finally {
                connection.disconnect();
            }
        }
        return current;
    }
}
