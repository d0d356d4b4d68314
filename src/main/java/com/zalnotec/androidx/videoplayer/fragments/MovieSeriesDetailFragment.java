/*
 * Builds a detail screen from the two arguments newInstance stores: the title and poster show at
 * once, then one POST to the provider fills in the rest. For a movie, the reply's "info" object
 * goes to showInfo, and Play starts the movie player. For a series, the series model's own fields
 * fill showInfo first. The reply is then parsed by Gson into seriesInfo, and showSeasons builds
 * one tab per season. showEpisodes then reads the chosen season's episodes off the main thread,
 * marks them against the episode history and shows them in a grid. Network replies and background
 * results that arrive after the fragment is detached are dropped.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.SeriesInfoModel;
import com.zalnotec.androidx.videoplayer.models.SeriesModel;
import com.zalnotec.androidx.videoplayer.models.VodModel;
import com.zalnotec.androidx.videoplayer.models.WatchedEpisodeHistoryModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import unnamed.ApiCallback;
import unnamed.ApiRequest;
import unnamed.AppHelper;
import unnamed.BackgroundTask;
import unnamed.VodSeriesListAdapter;

/**
 * A movie's or series' detail, asked of the provider (player_api.php get_vod_info or
 * get_series_info): a movie's info and Play; a series' info, its seasons and the chosen season's
 * episodes, each of which plays when chosen.
 */
public class MovieSeriesDetailFragment extends Fragment {

    /** The poster of the series shown last: the picture of its episodes that have none. */
    public static String posterUrl;

    /**
     * Where requests go and whose episode history is read; it is set from the arguments in
     * onCreateView, so every later method needs the view to be made first.
     */
    private ConnectionInfoModel connection;
    /**
     * A VodModel, or else treated as a SeriesModel: onCreateView and showEpisodes cast to
     * SeriesModel whenever it is not a VodModel.
     */
    private BaseModel media;
    /**
     * Set only by a parsed get_series_info reply; showSeasons and showEpisodes read it, so no
     * season tab exists before it is set.
     */
    private SeriesInfoModel seriesInfo;
    /**
     * Null until the first showEpisodes result, then replaced by a new adapter each time a season
     * is shown.
     */
    public VodSeriesListAdapter episodeAdapter;
    private TextView infoText;
    private TextView plotText;
    private TextView castText;
    private TextView errorText;
    private ProgressBar progressBar;
    private ViewGroup seasonList;
    private RecyclerView episodeGrid;

    /**
     * The keys match those onCreateView reads back and those openDetail in MovieSeriesListFragment
     * puts on its Intent.
     */
    public static MovieSeriesDetailFragment newInstance(ConnectionInfoModel connection, BaseModel media) {
        MovieSeriesDetailFragment fragment = new MovieSeriesDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable("connectionInfoModel", connection);
        args.putParcelable("media_model", media);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_movie_series_detail, container, false);
        connection = requireArguments().getParcelable("connectionInfoModel");
        media = requireArguments().getParcelable("media_model");
        TextView titleText = view.findViewById(R.id.text_detail_title);
        ImageView posterImage = view.findViewById(R.id.iv_detail_poster);
        infoText = view.findViewById(R.id.text_detail_info);
        plotText = view.findViewById(R.id.text_detail_plot);
        castText = view.findViewById(R.id.text_detail_cast);
        errorText = view.findViewById(R.id.text_detail_error);
        progressBar = view.findViewById(R.id.progress_detail);
        seasonList = view.findViewById(R.id.ll_seasons);
        episodeGrid = view.findViewById(R.id.rv_episodes);
        View playButton = view.findViewById(R.id.btn_detail_play);

        // The poster URL; null or empty falls back to the cover_vod drawable below.
        String poster;
        if (media instanceof VodModel) {
            VodModel movie = (VodModel) media;
            titleText.setText(movie.getName());
            poster = movie.getStream_icon();
            // Play hands the whole movie to the player chosen for movies in the preferences, with
            // no extra options.
            playButton.setOnClickListener(v -> AppHelper.playMedia(requireContext(), connection, media,
                    MyApplication.getInstance().getPrefManager().getMoviePlayer(), null, false));
            // true picks the movie server of a code login, and also picks the "info" object
            // parsing in onResponse.
            request("get_vod_info", "vod_id", movie.getStream_id(), true);
        } else {
            SeriesModel series = (SeriesModel) media;
            titleText.setText(series.getName());
            poster = series.getStream_icon();
            // Written before the request is sent, so the episode adapter built later in
            // showEpisodes gets this series' poster and not that of a detail screen shown earlier.
            posterUrl = poster;
            playButton.setVisibility(View.GONE);
            // The series model already carries these fields, so they show at once; the
            // get_series_info reply only adds seasons and episodes, and its own info is never
            // shown.
            showInfo(series.getGenre(), series.getReleaseDate(), series.getEpisode_run_time(),
                    series.getPlot(), series.getCast(), series.getDirector());
            request("get_series_info", "series_id", series.getSeries_id(), false);
        }
        // An empty URL becomes null, so Glide goes straight to the cover_vod drawable instead of
        // trying an empty request.
        Glide.with(this).load(TextUtils.isEmpty(poster) ? null : poster)
                .apply(new RequestOptions().placeholder(R.drawable.cover_vod).error(R.drawable.cover_vod))
                .into(posterImage);
        return view;
    }

    /**
     * Joins the non-empty genre, release and duration with a middle dot, e.g. "Drama", "" and "1h
     * 50m" give "Drama · 1h 50m"; when all three are empty the line stays blank. An empty cast or
     * director shows as "-" in the cast string.
     */
    private void showInfo(String genre, String released, String duration, String plot, String cast, String director) {
        List<String> parts = new ArrayList<>();
        for (String part : new String[]{genre, released, duration}) {
            if (!TextUtils.isEmpty(part)) {
                parts.add(part);
            }
        }
        infoText.setText(TextUtils.join(" · ", parts));
        plotText.setText(plot);
        castText.setText(getString(R.string.movie_series_cast, TextUtils.isEmpty(cast) ? "-" : cast,
                TextUtils.isEmpty(director) ? "-" : director));
    }

    /** Asks player_api.php (the code login's movie or series server, else the connection's) for one action. */
    private void request(String action, String idName, String id, boolean movie) {
        // A code login takes the server, user name and password of its movie or series side from
        // FetchDataActivity; other logins use the connection's own credentials, with
        // player_api.php added to the cleaned domain.
        boolean codeLogin = FetchDataActivity.isCodeLogin(connection);
        String url = codeLogin ? FetchDataActivity.getCodeModeUrl(movie, connection)
                : UtilMethods.cleanUrl(connection.getDomain_url()) + "/player_api.php";
        String username = codeLogin ? FetchDataActivity.getCodeModeUsername(movie, connection) : connection.getUsername();
        String password = codeLogin ? FetchDataActivity.getCodeModePassword(movie, connection) : connection.getPassword();
        // Posts a multipart form. The callbacks can come after the fragment has left its activity,
        // so each one checks isAdded before it touches a view.
        new ApiRequest(requireContext(), ApiRequest.POST, url, null, new ApiCallback() {
            @Override
            public RequestBody getRequest() {
                // The form carries the credentials, the action, and the id under the name that
                // action expects (vod_id or series_id).
                return new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("username", username)
                        .addFormDataPart("password", password)
                        .addFormDataPart("action", action)
                        .addFormDataPart(idName, id)
                        .build();
            }

            @Override
            public void onResponse(String response) {
                // getString and the views need an attached fragment, so a late reply is ignored.
                if (!isAdded()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                try {
                    if (movie) {
                        // A movie reply without an "info" object throws JSONException and ends in
                        // the error text; missing fields inside it become empty strings through
                        // optString.
                        JSONObject info = new JSONObject(response).getJSONObject("info");
                        showInfo(info.optString("genre"), info.optString("releasedate"), info.optString("duration"),
                                info.optString("plot"), info.optString("cast"), info.optString("director"));
                    } else {
                        // Gson maps the whole reply; malformed JSON throws a JsonParseException
                        // and shows the same error text.
                        seriesInfo = new Gson().fromJson(response, SeriesInfoModel.class);
                        showSeasons();
                    }
                } catch (JSONException | JsonParseException e) {
                    showError(getString(R.string.movie_series_detail_error));
                }
            }

            @Override
            public void onError(String message, int error_code) {
                // A failed request hides the spinner and shows the same error as an unreadable
                // reply; the message and error code are not shown.
                if (isAdded()) {
                    progressBar.setVisibility(View.GONE);
                    showError(getString(R.string.movie_series_detail_error));
                }
            }
        }).execute();
    }

    private void showError(String message) {
        errorText.setText(message);
        errorText.setVisibility(View.VISIBLE);
    }

    /**
     * One tab per season, in the order the reply lists them, and the first season's episodes show
     * at once. With no seasons there are no tabs, only the no-episodes message.
     */
    private void showSeasons() {
        List<SeriesInfoModel.Seasons> seasons = seriesInfo.getSeasons();
        if (seasons.isEmpty()) {
            showError(getString(R.string.movie_series_no_episodes));
            return;
        }
        for (int i = 0; i < seasons.size(); i++) {
            TextView tab = (TextView) getLayoutInflater().inflate(R.layout.item_movie_series_tab, seasonList, false);
            tab.setText(seasons.get(i).getName());
            // A copy of i, because the lambda can only capture an effectively final value.
            int position = i;
            tab.setOnClickListener(v -> showEpisodes(position));
            seasonList.addView(tab);
        }
        showEpisodes(0);
    }

    /** The episodes of the season at this position, marked as watched from the episode history. */
    public void showEpisodes(int seasonPosition) {
        // Selects the tab at seasonPosition and clears every other one, so the tab highlight
        // follows the season shown.
        for (int i = 0; i < seasonList.getChildCount(); i++) {
            seasonList.getChildAt(i).setSelected(i == seasonPosition);
        }
        // Episodes are keyed by season number, not by position: the position picks the season, and
        // that season's number picks the list.
        List<SeriesInfoModel.Episodes> episodes = seriesInfo.getEpisodes(seriesInfo.getSeasons().get(seasonPosition).getSeason_number());
        // The database query of the episode history runs off the main thread.
        new BackgroundTask<Void, List<BaseModel>>() {
            @Override
            public List<BaseModel> doInBackground(Void... voids) {
                // Every episode watched on this connection, matched below by stream id.
                List<WatchedEpisodeHistoryModel> watched = AppDatabase.getInstance(MyApplication.getContext())
                        .episodeHistoryDao().getWatchedEpisodesByConnection(connection.getUid());
                List<BaseModel> list = new ArrayList<>();
                for (SeriesInfoModel.Episodes episode : episodes) {
                    // Each episode is stamped with this series' id before it is listed.
                    episode.setSeries_id(((SeriesModel) media).getSeries_id());
                    for (WatchedEpisodeHistoryModel seen : watched) {
                        // Once watched, an episode stays watched: the OR keeps a true from an
                        // earlier history entry or an earlier load of the same objects. For
                        // example, an episode id 12 against a history of 9, 12 and 30 ends true.
                        episode.setWatched(episode.isWatched() || episode.getId().equals(seen.getStream_id()));
                    }
                    list.add(episode);
                }
                return list;
            }

            @Override
            public void onPostExecute(List<BaseModel> list) {
                // The result is dropped if the fragment left while the database was being read.
                if (!isAdded()) {
                    return;
                }
                episodeGrid.setVisibility(View.VISIBLE);
                // Same column count as the category grids.
                episodeGrid.setLayoutManager(new GridLayoutManager(getContext(), MovieSeriesListFragment.SPAN_COUNT));
                // A click plays the episode with the series player from the preferences; the two
                // removal callbacks do nothing on this screen.
                episodeAdapter = new VodSeriesListAdapter(requireActivity(), list, new VodSeriesListAdapter.OnItemActionListener() {
                    @Override
                    public void onItemClick(RecyclerView.ViewHolder holder, BaseModel item, int position) {
                        AppHelper.playMedia(requireContext(), connection, item,
                                MyApplication.getInstance().getPrefManager().getSeriesPlayer(), null, false);
                    }

                    @Override
                    public void onItemRemoved(int position) {
                    }

                    @Override
                    public void onRecentItemRemoved(int position) {
                    }
                }, connection, null, true, posterUrl);
                episodeGrid.setAdapter(episodeAdapter);
            }
        }.execute();
    }
}
