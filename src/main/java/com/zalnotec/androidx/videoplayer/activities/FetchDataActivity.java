/*
 * Builds an ordered list of step names in onCreate, then a single background thread works through
 * them. Each step downloads JSON over HTTP, turns it into model objects and hands them to the
 * database, while the main thread only draws one status line per step through post. The api method
 * lets a request through only after a one-time account check per server and user. liveDownload
 * keeps the live categories and streams, so the live, EPG and 24/7 steps download them once. A
 * failure ends the loop and leaves the failed step's index on screen for Retry to start from;
 * success reloads the saved connection and finishes.
 */
package com.zalnotec.androidx.videoplayer.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateFormat;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.database.ParentalControlManager;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.EPGModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel247;
import com.zalnotec.androidx.videoplayer.models.SeriesModel;
import com.zalnotec.androidx.videoplayer.models.VodModel;
import com.zalnotec.androidx.videoplayer.models.mode_code.ModelServerinfo;
import com.zalnotec.androidx.videoplayer.models.mode_code.ServerInfo;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import unnamed.SessionState;

/**
 * Loads a connection's content from its provider's Xtream-codes API (player_api.php) into the
 * database, one step after another with a status line each: live channels, their short EPG, the
 * 24/7 channels (the live channels of categories whose name holds "24/7"), movies and series. A
 * step downloads and reads everything before it replaces the connection's rows, so a failed step
 * saves nothing; Retry resumes from it. At the end the connection becomes the active one and the
 * dashboard opens, or a refresh returns RESULT_OK.
 * Extras: connectionInfoModel; media_type ("live", "24_7", "movie", "series"; none loads all) and
 * pending_refresh_all_media_types, the types to refresh after it; isrefresh / isfromsetting
 * (return instead of opening the dashboard); isjumptodashboard (back to the open dashboard).
 */
public class FetchDataActivity extends AppCompatActivity {

    /**
     * Tag for the failure log in runSteps; also passed to setLoggedIn in onAllDone.
     */
    private static final String TAG = "FetchDataActivity";

    /** A live category whose name holds this is a 24/7 one. */
    public static final String CATEGORY_247_MARK = "24/7";

    /** Programmes asked of get_short_epg per channel: the current one and the next. */
    private static final int EPG_LIMIT = 4;

    /**
     * One client shared by all instances and steps; reading a large stream list may take up to 60
     * seconds before the step fails with a server error.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();

    /**
     * A single worker thread, so steps run one at a time and in list order.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Main-thread handler that post uses to touch views from the worker.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();
    /**
     * Step keys in run order, fixed in onCreate from "live", "epg", "24_7", "movie" and "series".
     */
    private final List<String> steps = new ArrayList<>();
    /**
     * One TextView per step reached so far, index-matched with steps; its size tells Retry where
     * the last run stopped.
     */
    private final List<TextView> stepLines = new ArrayList<>();
    /** Providers whose account answered as active in this run. */
    private final Set<String> checkedAccounts = new HashSet<>();
    /** The live categories and streams, downloaded once for the live, EPG and 24/7 steps. */
    private JsonArray[] liveDownload;

    /**
     * Replaced in onCreate by the database row when the caller's uid is 0, and in onAllDone by the
     * freshly saved row.
     */
    private ConnectionInfoModel connectionInfoModel;
    /**
     * True for either isrefresh or isfromsetting; decides between returning RESULT_OK and opening
     * the dashboard.
     */
    private boolean isRefresh;
    private boolean jumpToDashboard;
    private ProgressBar progressBar;
    private LinearLayout stepsLayout;
    private TextView errorText;
    private Button retryButton;

    /** A code-login connection: its sections' servers are in codelogindata. */
    public static boolean isCodeLogin(ConnectionInfoModel connection) {
        // parseBoolean accepts "true" in any letter case and gives false for null or any other
        // text, so a connection without the flag counts as a playlist login.
        return connection != null && Boolean.parseBoolean(connection.getIscodemode());
    }

    /** Whether the connection has 24/7 channels: their last load found some. */
    public static boolean supports247(ConnectionInfoModel connection) {
        // A 24/7 load that found nothing stores -1 (see runStep), which keeps this false; 0 means
        // no 24/7 load has run.
        return connection != null && connection.getLast_live_updated_time247() > 0;
    }

    /** The player_api.php URL of a code login's movie (true) or series (false) server. */
    public static String getCodeModeUrl(boolean movie, ConnectionInfoModel connection) {
        return UtilMethods.cleanUrl(codeModeSection(movie ? "movie" : "series", connection).getM3url()) + "/player_api.php";
    }

    /** The user name of a code login's movie (true) or series (false) server; a playlist's own otherwise. */
    public static String getCodeModeUsername(boolean movie, ConnectionInfoModel connection) {
        return isCodeLogin(connection) ? codeModeSection(movie ? "movie" : "series", connection).getUsername() : connection.getUsername();
    }

    /**
     * Like getCodeModeUsername, but for the password: the section's getPassowrd for a code login,
     * the connection's own password otherwise.
     */
    public static String getCodeModePassword(boolean movie, ConnectionInfoModel connection) {
        return isCodeLogin(connection) ? codeModeSection(movie ? "movie" : "series", connection).getPassowrd() : connection.getPassword();
    }

    /** The code login's server for a media type (movie, series, else live TV), or null. */
    private static ServerInfo.Section codeModeSection(String mediaType, ConnectionInfoModel connection) {
        // The codelogindata JSON is parsed again on every call; nothing is cached. A null result
        // or missing server info gives null.
        ModelServerinfo info = new Gson().fromJson(connection.getCodelogindata(), ModelServerinfo.class);
        ServerInfo server = info == null ? null : info.getServerInfo();
        if (server == null) return null;
        // Any type other than "movie" and "series", such as "live", "24_7" or "epg", maps to the
        // live TV section.
        return "movie".equals(mediaType) ? server.getMovie() : "series".equals(mediaType) ? server.getShow() : server.getLivetv();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fetch_data);
        progressBar = findViewById(R.id.progress_fetch);
        stepsLayout = findViewById(R.id.ll_fetch_steps);
        errorText = findViewById(R.id.text_fetch_error);
        retryButton = findViewById(R.id.btn_fetch_retry);
        Intent intent = getIntent();
        connectionInfoModel = intent.getParcelableExtra("connectionInfoModel");
        isRefresh = intent.getBooleanExtra("isrefresh", false) || intent.getBooleanExtra("isfromsetting", false);
        jumpToDashboard = intent.getBooleanExtra("isjumptodashboard", false);
        // Without a connection there is nothing to load, so the screen closes at once.
        if (connectionInfoModel == null) {
            finish();
            return;
        }
        if (connectionInfoModel.getUid() == 0) {
            // A connection just inserted by a login still has uid 0 in the caller's copy.
            connectionInfoModel = AppDatabase.getInstance(this).connectionDao().findByUid(AppDatabase.getInstance(this)
                    .connectionDao().getUid(connectionInfoModel.getFriendly_name(), connectionInfoModel.getDomain_url()));
            // The lookup by friendly name and domain URL may find no row; then the screen closes
            // as well.
            if (connectionInfoModel == null) {
                finish();
                return;
            }
        }
        ((TextView) findViewById(R.id.text_fetch_title)).setText(getString(R.string.fetch_title, connectionInfoModel.getFriendly_name()));
        // Types to load, in order: all four when no media_type is given, otherwise the requested
        // one followed by any pending ones.
        List<String> types = new ArrayList<>();
        String mediaType = intent.getStringExtra("media_type");
        if (mediaType == null) {
            types.add("live");
            types.add("24_7");
            types.add("movie");
            types.add("series");
        } else {
            types.add(mediaType);
            List<String> pending = intent.getStringArrayListExtra("pending_refresh_all_media_types");
            if (pending != null) types.addAll(pending);
        }
        // Example: media_type "live" with pending ["movie"] yields steps live, epg, movie; for a
        // code login whose movie section is inactive or not Xtream, only live and epg remain. The
        // EPG step always follows live directly, since it reads the same download.
        for (String type : types) {
            if (isCodeLogin(connectionInfoModel) && source(type) == null) continue;
            steps.add(type);
            if (type.equals("live")) steps.add("epg");
        }
        retryButton.setOnClickListener(v -> runSteps(stepLines.size() - 1));
        runSteps(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        executor.shutdownNow();
    }

    /** Runs the steps from the given one on the background thread. */
    private void runSteps(int from) {
        // Hides the previous failure's message and button while the run is in progress.
        progressBar.setVisibility(View.VISIBLE);
        errorText.setVisibility(View.GONE);
        retryButton.setVisibility(View.GONE);
        executor.execute(() -> {
            for (int i = from; i < steps.size(); i++) {
                String step = steps.get(i);
                // A final copy of the loop counter for the lambdas posted to the main thread.
                int index = i;
                // The loading line is posted before the step starts, so the user sees which step
                // is running while it blocks the worker.
                post(() -> showStep(index, getString(R.string.fetch_step_loading, stepName(step))));
                try {
                    // count is the number of rows handed to the database, shown in the done line.
                    int count = runStep(step);
                    // Called after every successful step with the connection's uid, before the
                    // step's done line is shown.
                    ParentalControlManager.getInstance(this).refreshControls(connectionInfoModel.getUid());
                    post(() -> showStep(index, getString(R.string.fetch_step_done, stepName(step), count)));
                } catch (FetchException e) {
                    Log.e(TAG, "step " + step + " failed", e);
                    // The loop returns here, so later steps wait for Retry and onAllDone is not
                    // reached.
                    post(() -> onStepFailed(index, e.getMessage()));
                    return;
                }
            }
            // Reached only when every step from the given index to the end succeeded.
            post(this::onAllDone);
        });
    }

    private void post(Runnable action) {
        handler.post(() -> {
            // Results posted after finish or destruction are dropped instead of touching the views
            // of a closing activity.
            if (!isFinishing() && !isDestroyed()) action.run();
        });
    }

    private void showStep(int index, String text) {
        // Steps are shown in order, so index is at most the current size and a line is appended
        // when a step is first reached; on Retry the existing line is reused.
        if (index >= stepLines.size()) {
            TextView line = new TextView(this);
            line.setTextColor(getResources().getColor(R.color.splash_text));
            stepsLayout.addView(line);
            stepLines.add(line);
        }
        stepLines.get(index).setText(text);
    }

    private void onStepFailed(int index, String message) {
        // Overwrites the step's loading line with the failed text; the message shown below comes
        // from the FetchException.
        showStep(index, getString(R.string.fetch_step_failed, stepName(steps.get(index))));
        progressBar.setVisibility(View.GONE);
        errorText.setText(message);
        errorText.setVisibility(View.VISIBLE);
        retryButton.setVisibility(View.VISIBLE);
        // Focus moves to Retry so it can be pressed right away.
        retryButton.requestFocus();
    }

    private void onAllDone() {
        AppDatabase database = AppDatabase.getInstance(this);
        // Reread so the returned or forwarded connection carries the update times the steps just
        // stored; if the row is gone the in-memory copy is kept.
        ConnectionInfoModel saved = database.connectionDao().findByUid(connectionInfoModel.getUid());
        if (saved != null) connectionInfoModel = saved;
        // The loaded connection becomes the active one for both a refresh and a first load.
        MyApplication.getInstance().getPrefManager().setActiveUid(connectionInfoModel.getUid());
        if (isRefresh) {
            setResult(RESULT_OK);
            finish();
            return;
        }
        // Only a first load marks the user logged in; a refresh leaves that setting alone.
        MyApplication.getInstance().getPrefManager().setLoggedIn(true, TAG);
        Intent intent = new Intent(this, DashBoardActivity.class);
        intent.putExtra("connectionInfoModel", connectionInfoModel);
        // Jumping back clears the activities above an existing dashboard; otherwise the dashboard
        // starts in a new task that replaces the whole back stack.
        intent.addFlags(jumpToDashboard ? Intent.FLAG_ACTIVITY_CLEAR_TOP
                : Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Any key other than the four named cases, in practice "series", gets the series label.
     */
    private String stepName(String step) {
        switch (step) {
            case "live":
                return getString(R.string.fetch_step_live);
            case "epg":
                return getString(R.string.fetch_step_epg);
            case "24_7":
                return getString(R.string.fetch_step_247);
            case "movie":
                return getString(R.string.fetch_step_movie);
            default:
                return getString(R.string.fetch_step_series);
        }
    }

    /** Loads and saves one step's content; returns how many rows it stored. */
    private int runStep(String step) throws FetchException {
        AppDatabase database = AppDatabase.getInstance(this);
        long uid = connectionInfoModel.getUid();
        // One timestamp per step, so the stored update time and the saved date agree.
        long now = System.currentTimeMillis();
        switch (step) {
            case "live": {
                List<LiveChannelModel> channels = liveChannels(LiveChannelModel.class, false);
                // Everything is downloaded and parsed before this call, so a download or parse
                // failure leaves the stored channels untouched.
                database.liveDao().replaceLiveChannelsForConnection(channels, uid);
                database.connectionDao().updateLiveTime(now, uid);
                return channels.size();
            }
            case "24_7": {
                List<LiveChannelModel247> channels = liveChannels(LiveChannelModel247.class, true);
                database.live247Dao().replaceLive247ChannelsForConnection(channels, uid);
                // An empty result stores -1 rather than now, which makes supports247 report no
                // 24/7 channels for this connection.
                database.connectionDao().updateLastLiveUpdated(channels.isEmpty() ? -1 : now, uid);
                return channels.size();
            }
            case "epg": {
                // Flag raised for the length of the EPG step; the finally clears it even when the
                // step fails.
                SessionState.isEpgLoading = true;
                try {
                    // One request per distinct EPG id, so this step can take far longer than the
                    // others.
                    List<EPGModel> programmes = programmes();
                    database.epgDao().replaceEpgForConnection(programmes, uid);
                    return programmes.size();
                } finally {
                    SessionState.isEpgLoading = false;
                }
            }
            case "movie": {
                List<VodModel> movies = new ArrayList<>();
                Map<String, String> names = new HashMap<>();
                Map<String, Integer> order = new HashMap<>();
                // For a code login this is the movie section; onCreate has already left the step
                // out when that section is unusable.
                Source source = source(step);
                // Category names and order are read first, since item looks each stream's category
                // up in them.
                readCategories(array(api(source, "get_vod_categories")), names, order);
                for (JsonElement element : array(api(source, "get_vod_streams"))) {
                    JsonObject item = item(element, names, order);
                    // Ratings may come as text or numbers and are rounded to whole numbers: "7.6"
                    // becomes 8, and absent or unreadable values become 0.
                    item.addProperty("rating", Math.round(number(item, "rating")));
                    item.addProperty("rating_5based", Math.round(number(item, "rating_5based")));
                    movies.add(parse(item, VodModel.class));
                }
                database.vodDao().replaceVodsForConnection(movies, uid);
                database.connectionDao().updateVodTime(now, uid);
                // Saves the load date as day, short month name and four-digit year.
                MyApplication.getInstance().getPrefManager().setMovieUpdateDate(String.valueOf(DateFormat.format("dd-MMM-yyyy", now)));
                return movies.size();
            }
            default: {
                List<SeriesModel> series = new ArrayList<>();
                Map<String, String> names = new HashMap<>();
                Map<String, Integer> order = new HashMap<>();
                Source source = source(step);
                readCategories(array(api(source, "get_series_categories")), names, order);
                for (JsonElement element : array(api(source, "get_series"))) {
                    JsonObject item = item(element, names, order);
                    item.addProperty("rating", Math.round(number(item, "rating")));
                    item.addProperty("rating_5based", Math.round(number(item, "rating_5based")));
                    // Copies cover into stream_icon; an absent cover gives stream_icon a JSON null
                    // value.
                    item.add("stream_icon", item.get("cover"));
                    // backdrop_path arrives as an array and only its first entry is kept; an empty
                    // or non-array value leaves the property removed.
                    JsonElement backdrop = item.remove("backdrop_path");
                    if (backdrop != null && backdrop.isJsonArray() && backdrop.getAsJsonArray().size() > 0) {
                        item.add("backdrop_path", backdrop.getAsJsonArray().get(0));
                    }
                    series.add(parse(item, SeriesModel.class));
                }
                // Called only after every series has parsed, as in the other steps.
                database.seriesDao().insertSeriesForConnection(series, uid);
                database.connectionDao().updateSeriesTime(now, uid);
                MyApplication.getInstance().getPrefManager().setSeriesUpdateDate(String.valueOf(DateFormat.format("dd-MMM-yyyy", now)));
                return series.size();
            }
        }
    }

    /**
     * The live channels (type LiveChannelModel or LiveChannelModel247) of the 24/7 categories or
     * of the others, with their category names and stream links filled in.
     */
    private <T> List<T> liveChannels(Class<T> type, boolean of247) throws FetchException {
        Source source = source("live");
        // Shared download: live[0] is the category list and live[1] the stream list.
        JsonArray[] live = liveDownload(source);
        Map<String, String> names = new HashMap<>();
        Map<String, Integer> order = new HashMap<>();
        readCategories(live[0], names, order);
        List<T> channels = new ArrayList<>();
        for (JsonElement element : live[1]) {
            JsonObject item = item(element, names, order);
            String category = text(item, "category_name");
            // A channel is kept only when its category test matches of247: a category named "Sport
            // 24/7" goes to the 24/7 list, a stream with no known category name to the plain list.
            // Uppercasing leaves "24/7" unchanged, so this is a plain substring test.
            if ((category != null && category.toUpperCase(Locale.ROOT).contains(CATEGORY_247_MARK)) != of247) continue;
            // Example: stream_id 42 gives base + "/live/" + user + "/" + pass + "/42", stored with
            // ".ts" and ".m3u8" appended.
            String link = source.base + "/live/" + source.username + "/" + source.password + "/" + text(item, "stream_id");
            item.addProperty("linkTS", link + ".ts");
            item.addProperty("linkM3u8", link + ".m3u8");
            channels.add(parse(item, type));
        }
        return channels;
    }

    /** The next few programmes of each live channel with an EPG id (one request per EPG id). */
    private List<EPGModel> programmes() throws FetchException {
        Source source = source("live");
        Set<String> epgIds = new HashSet<>();
        List<EPGModel> programmes = new ArrayList<>();
        for (JsonElement element : liveDownload(source)[1]) {
            JsonObject channel = element.getAsJsonObject();
            String epgId = text(channel, "epg_channel_id");
            // Channels without an EPG id are skipped, and epgIds.add returns false for an id
            // already fetched, so five channels sharing one id cost one request, made with the
            // first such channel's stream_id.
            if (epgId == null || epgId.isEmpty() || !epgIds.add(epgId)) continue;
            JsonElement answer = api(source, "get_short_epg", "stream_id", text(channel, "stream_id"), "limit", String.valueOf(EPG_LIMIT));
            // A non-object answer fails the whole EPG step; a missing epg_listings array fails it
            // too, through array.
            if (!answer.isJsonObject()) throw new FetchException(getString(R.string.fetch_error_data));
            for (JsonElement listing : array(answer.getAsJsonObject().get("epg_listings"))) {
                JsonObject programme = listing.getAsJsonObject();
                EPGModel model = new EPGModel();
                model.setConnection_id(connectionInfoModel.getUid());
                model.setEpg_channel_id(epgId);
                // Titles and descriptions are Base64-decoded into UTF-8 text.
                model.setProgramme_title(base64(text(programme, "title")));
                model.setProgramme_desc(base64(text(programme, "description")));
                // Timestamps are in seconds and the model stores milliseconds: 1000 becomes
                // 1000000.
                model.setStart_time((long) number(programme, "start_timestamp") * 1000);
                model.setEnd_time((long) number(programme, "stop_timestamp") * 1000);
                programmes.add(model);
            }
        }
        return programmes;
    }

    private JsonArray[] liveDownload(Source source) throws FetchException {
        // Downloaded on first use and never cleared, so a Retry of the EPG or 24/7 step reuses it;
        // if either request fails the field stays null and both are fetched again next time.
        if (liveDownload == null) {
            JsonArray categories = array(api(source, "get_live_categories"));
            liveDownload = new JsonArray[]{categories, array(api(source, "get_live_streams"))};
        }
        return liveDownload;
    }

    private static void readCategories(JsonArray categories, Map<String, String> names, Map<String, Integer> order) {
        for (JsonElement element : categories) {
            JsonObject category = element.getAsJsonObject();
            names.put(text(category, "category_id"), text(category, "category_name"));
            // order records each id's position in the list: ids A, B, C get 0, 1, 2, while a
            // repeated A after A, B gets the size at that point, 2.
            order.put(text(category, "category_id"), order.size());
        }
    }

    /** A stream of the list with the connection, its category's name and its place added. */
    private JsonObject item(JsonElement element, Map<String, String> names, Map<String, Integer> order) throws FetchException {
        if (!element.isJsonObject()) throw new FetchException(getString(R.string.fetch_error_data));
        JsonObject item = element.getAsJsonObject();
        String category = text(item, "category_id");
        // Each stream is tagged with the connection uid so its row belongs to this connection.
        item.addProperty("connection_id", connectionInfoModel.getUid());
        item.addProperty("category_name", names.get(category));
        Integer index = order.get(category);
        // Streams whose category is not in the list sort after all known ones: with categories
        // 0..2 they get index 3.
        item.addProperty("default_category_index", index == null ? order.size() : index);
        return item;
    }

    private <T> T parse(JsonObject item, Class<T> type) throws FetchException {
        try {
            return gson.fromJson(item, type);
        } catch (JsonParseException | NumberFormatException e) {
            // Gson's failures on a badly typed field become the generic data error for the step.
            throw new FetchException(getString(R.string.fetch_error_data));
        }
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        // Only primitives are read, a number coming back as its text; objects, arrays, JSON null
        // or a missing key give null.
        return value == null || value.isJsonNull() || !value.isJsonPrimitive() ? null : value.getAsString();
    }

    /** A number sent as number or text; 0 when absent or unreadable. */
    private static double number(JsonObject object, String key) {
        try {
            String value = text(object, key);
            // An empty string counts as 0 like a missing key; "4.5" parses to 4.5.
            return value == null || value.isEmpty() ? 0 : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String base64(String text) {
        if (text == null) return null;
        try {
            return new String(Base64.decode(text, Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            // Text that is not valid Base64 is kept as sent.
            return text;
        }
    }

    private JsonArray array(JsonElement element) throws FetchException {
        // An answer that is missing or not an array, such as an error object, fails the step with
        // the data error.
        if (element == null || !element.isJsonArray()) throw new FetchException(getString(R.string.fetch_error_data));
        return element.getAsJsonArray();
    }

    /** The provider's server for a media type: the connection's, or the code login's section (null if inactive). */
    private Source source(String mediaType) {
        // Playlist logins use the connection's own server for every media type.
        if (!isCodeLogin(connectionInfoModel)) {
            return new Source(connectionInfoModel.getDomain_url(), connectionInfoModel.getUsername(), connectionInfoModel.getPassword());
        }
        ServerInfo.Section section = codeModeSection(mediaType, connectionInfoModel);
        // A code-login section is used only when its status is on and its type is Xtream in any
        // letter case; anything else yields null and onCreate leaves that type's step out.
        if (section == null || !section.getStatus() || !"Xtream".equalsIgnoreCase(section.getType())) return null;
        return new Source(section.getM3url(), section.getUsername(), section.getPassowrd());
    }

    /** Asks player_api.php for an action, after checking once that the account is active. */
    private JsonElement api(Source source, String action, String... params) throws FetchException {
        // The key joins server and user with a newline; the check below runs once per key for this
        // activity.
        String account = source.base + "\n" + source.username;
        if (!checkedAccounts.contains(account)) {
            // The first request carries no action; its user_info must report auth "1" and status
            // Active, in any case, before any action is asked.
            JsonElement answer = get(source);
            JsonElement user = answer.isJsonObject() ? answer.getAsJsonObject().get("user_info") : null;
            if (user == null || !user.isJsonObject() || !"1".equals(text(user.getAsJsonObject(), "auth"))) {
                throw new FetchException(getString(R.string.fetch_error_login));
            }
            String status = text(user.getAsJsonObject(), "status");
            // The status text as sent, null included, goes into the message.
            if (!"Active".equalsIgnoreCase(status)) throw new FetchException(getString(R.string.fetch_error_inactive, status));
            checkedAccounts.add(account);
        }
        // Puts the action first, then the caller's pairs: the EPG request becomes action,
        // get_short_epg, stream_id, the id, limit, 4.
        String[] query = new String[params.length + 2];
        query[0] = "action";
        query[1] = action;
        System.arraycopy(params, 0, query, 2, params.length);
        return get(source, query);
    }

    /** GETs player_api.php with the credentials and the name/value pairs given. */
    private JsonElement get(Source source, String... params) throws FetchException {
        HttpUrl base = HttpUrl.parse(source.base + "/player_api.php");
        if (base == null) throw new FetchException(getString(R.string.fetch_error_server, source.base));
        HttpUrl.Builder url = base.newBuilder()
                .addQueryParameter("username", source.username)
                .addQueryParameter("password", source.password);
        // Reads params as name/value pairs; a trailing name without a value is ignored.
        for (int i = 0; i + 1 < params.length; i += 2) {
            url.addQueryParameter(params[i], params[i + 1]);
        }
        // try-with-resources closes the response on every path, exceptions included.
        try (Response response = CLIENT.newCall(new Request.Builder().url(url.build()).build()).execute()) {
            // 401 and 403 are reported as a login failure, other unsuccessful codes as a server
            // error naming the code.
            if (response.code() == 401 || response.code() == 403) throw new FetchException(getString(R.string.fetch_error_login));
            if (!response.isSuccessful()) throw new FetchException(getString(R.string.fetch_error_server, "HTTP " + response.code()));
            // The body is read whole into a string before parsing.
            return JsonParser.parseString(response.body() == null ? "" : response.body().string());
        } catch (IOException e) {
            // Network errors, timeouts included, become a server error carrying the exception's
            // message.
            throw new FetchException(getString(R.string.fetch_error_server, e.getMessage()));
        } catch (JsonParseException e) {
            throw new FetchException(getString(R.string.fetch_error_data));
        }
    }

    /** A provider's player_api.php base and credentials. */
    private static final class Source {
        final String base;
        final String username;
        final String password;

        Source(String url, String username, String password) {
            // The base is passed through UtilMethods.cleanUrl once, and every request appends
            // /player_api.php to it.
            this.base = UtilMethods.cleanUrl(url);
            this.username = username;
            this.password = password;
        }
    }

    /** A step that failed, with the message for the user. */
    private static final class FetchException extends Exception {
        /**
         * The message is what onStepFailed shows under the steps.
         */
        FetchException(String message) {
            super(message);
        }
    }
}
