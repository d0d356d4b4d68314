package unnamed;

import android.content.Context;

import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;

import java.util.Set;

/** Marks the kinds of content of a connection whose offer changed, so that the next start loads them anew. */
public final class MediaTypeUpdater {

    private MediaTypeUpdater() {
    }

    /** mediaTypes: "live", "live247", "movie", "series". */
    public static void updateMediaTypes(Context context, ConnectionInfoModel connection, Set<String> mediaTypes) {
        if (mediaTypes.contains("live")) connection.setLast_live_updated_time(0);
        if (mediaTypes.contains("live247")) connection.setLast_live_updated_time247(0);
        if (mediaTypes.contains("movie")) connection.setLast_vod_updated_time(0);
        if (mediaTypes.contains("series")) connection.setLast_series_updated_time(0);
        AppDatabase.getInstance(context).updateConnection(connection);
    }
}
