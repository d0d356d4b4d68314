/*
 * Shows one category of movies or series, read from the database for the activity's connection off
 * the main thread. The host must be MovieSeriesActivity: loadItems casts the activity and reads
 * its connection, its movie-or-series mode and its search text. A provider's category gets a
 * VodSeriesListAdapter kept in adapter, and filter and sortItems reach it there. The favourites
 * adapters are not kept, so those two calls do nothing on that tab. A click goes through
 * openSeriesList, which may ask for the parental PIN, then to openDetail. openDetail opens
 * MovieSeriesDetailActivity, or plays the item straight away when the connection lacks
 * credentials.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.MovieSeriesActivity;
import com.zalnotec.androidx.videoplayer.activities.MovieSeriesDetailActivity;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.SeriesModel;
import com.zalnotec.androidx.videoplayer.models.VodModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.AppHelper;
import unnamed.BackgroundTask;
import unnamed.DialogCallbacks;
import unnamed.DialogHelper;
import unnamed.FavoriteUpdateEvent;
import unnamed.ParentalControlHelper;
import unnamed.VodSeriesAdapter;
import unnamed.VodSeriesListAdapter;
import unnamed.VodSeriesListAdapter2;

/**
 * The grid of one category of MovieSeriesActivity (argument "category_id", or FAVOURITES), a
 * provider's category sorted as the stored sort choice says. A card opens the item's detail screen
 * (openSeriesList).
 */
public class MovieSeriesListFragment extends Fragment {

    /**
     * Columns of the grid; MovieSeriesDetailFragment uses the same count for its episode grid.
     */
    public static final int SPAN_COUNT = 5;
    /** The category id of the active profile's favourites. */
    public static final String FAVOURITES = "favourites";
    /**
     * Argument key of the category id; the value FAVOURITES in place of an id picks the
     * favourites.
     */
    private static final String ARG_CATEGORY_ID = "category_id";

    /**
     * Set only for a provider's category. It stays null on the favourites tab and before the first
     * load finishes, which filter and sortItems check for.
     */
    public VodSeriesListAdapter adapter;
    private RecyclerView grid;
    private TextView noDataText;

    public static MovieSeriesListFragment newInstance(String categoryId) {
        MovieSeriesListFragment fragment = new MovieSeriesListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CATEGORY_ID, categoryId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_movie_series_list, container, false);
        grid = view.findViewById(R.id.rv_movie_series);
        noDataText = view.findViewById(R.id.text_no_data_found);
        // The layout manager is set before loadItems, so the grid can take an adapter whenever the
        // load finishes.
        grid.setLayoutManager(new GridLayoutManager(getContext(), SPAN_COUNT));
        loadItems();
        return view;
    }

    /**
     * Loads the category: a provider's one in a VodSeriesListAdapter, sorted and searched; the
     * favourites of movies in a VodSeriesListAdapter2, of series in a VodSeriesAdapter, which drop an
     * item that stops being a favourite (the movies' adapter leaves telling the home screen to this
     * list).
     */
    private void loadItems() {
        // A host other than MovieSeriesActivity throws ClassCastException here.
        MovieSeriesActivity activity = (MovieSeriesActivity) requireActivity();
        long uid = activity.connectionInfo.getUid();
        String categoryId = requireArguments().getString(ARG_CATEGORY_ID);
        // FAVOURITES.equals also accepts a missing argument, which then loads a category with a
        // null id.
        boolean favourites = FAVOURITES.equals(categoryId);
        new BackgroundTask<Void, List<BaseModel>>() {
            @Override
            public List<BaseModel> doInBackground(Void... voids) {
                AppDatabase database = AppDatabase.getInstance(activity);
                if (activity.isMovie()) {
                    // The DAO lists are copied into a List<BaseModel>, so movies and series share
                    // one return type.
                    return new ArrayList<>(favourites ? database.vodDao().getFavouriteVodsByConnection(uid)
                            : database.vodDao().getVodsByConnectionAndCategoryOrdered(uid, categoryId));
                }
                return new ArrayList<>(favourites ? database.seriesDao().getFavouriteSeriesForConnection(uid)
                        : database.seriesDao().getSeriesByCategory(uid, categoryId));
            }

            @Override
            public void onPostExecute(List<BaseModel> items) {
                if (!isAdded()) {
                    return;
                }
                // The no-data text is set again on each load, including the reloads after a
                // favourite is dropped.
                noDataText.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
                if (!favourites) {
                    adapter = new VodSeriesListAdapter(activity, items, new VodSeriesListAdapter.OnItemActionListener() {
                        @Override
                        public void onItemClick(RecyclerView.ViewHolder holder, BaseModel item, int position) {
                            openSeriesList(activity, activity.connectionInfo, items, position, playerOf(item));
                        }

                        @Override
                        public void onItemRemoved(int position) {
                        }

                        @Override
                        public void onRecentItemRemoved(int position) {
                        }
                    }, activity.connectionInfo, null, false, null);
                    // The current search text applies at once, so switching to another category
                    // keeps the search.
                    adapter.filter(activity.headerView.searchBar.getText().toString());
                    grid.setAdapter(adapter);
                } else if (activity.isMovie()) {
                    // The movie favourites adapter gets the items twice: as its base list, and
                    // cast to VodModel through submitList.
                    List<VodModel> movies = new ArrayList<>();
                    for (BaseModel item : items) {
                        movies.add((VodModel) item);
                    }
                    VodSeriesListAdapter2 movieAdapter = new VodSeriesListAdapter2(activity, items, new VodSeriesListAdapter2.OnVodItemListener() {
                        @Override
                        public void onItemClick(RecyclerView.ViewHolder holder, BaseModel item, int position) {
                            openSeriesList(activity, activity.connectionInfo, items, position, playerOf(item));
                        }

                        @Override
                        public void onFavouriteChanged(int position) {
                            // A dropped movie favourite is posted as a FavoriteUpdateEvent for
                            // other screens, then this list reloads from the database.
                            EventBus.getDefault().post(new FavoriteUpdateEvent());
                            loadItems();
                        }
                    }, activity.connectionInfo, null);
                    movieAdapter.submitList(movies);
                    grid.setAdapter(movieAdapter);
                } else {
                    // Series favourites only reload when one is dropped; no event is posted.
                    grid.setAdapter(new VodSeriesAdapter(activity, items, new VodSeriesAdapter.OnVodItemListener() {
                        @Override
                        public void onItemClick(RecyclerView.ViewHolder holder, BaseModel item, int position) {
                            openSeriesList(activity, activity.connectionInfo, items, position, playerOf(item));
                        }

                        @Override
                        public void onHistoryItemRemoved(int position) {
                        }

                        @Override
                        public void onFavouriteRemoved(int position) {
                            loadItems();
                        }
                    }, activity.connectionInfo));
                }
            }
        }.execute();
    }

    /** The player chosen for movies; series and episodes open their detail first. */
    public static String playerOf(BaseModel item) {
        // Any item that is not a VodModel gets "", so a series played directly by openDetail
        // reaches playMedia with an empty player package.
        return item instanceof VodModel ? MyApplication.getInstance().getPrefManager().getMoviePlayer() : "";
    }

    /** Shows only the items of a provider's category whose names hold the text (all for none). */
    public void filter(String text) {
        // Does nothing on the favourites tab or before the first load, when adapter is null.
        if (adapter != null) {
            adapter.filter(text);
        }
    }

    /** Shows the grid again in the order now stored. */
    public void sortItems() {
        if (adapter != null) {
            // Hands the adapter's own items back to its sortItems, then redraws every card.
            adapter.sortItems(adapter.items);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Opens the detail screen of the item at this position, asking for the parental PIN first when
     * the item is locked. A connection without user name and password has no detail to ask the
     * provider for: the item plays with the given player at once.
     */
    public void openSeriesList(Context context, ConnectionInfoModel connection, List<BaseModel> items, int position,
                               String playerPackage) {
        BaseModel item = items.get(position);
        // Only VodModel and SeriesModel carry the lock flag; any other item counts as unlocked.
        boolean locked = item instanceof VodModel ? ((VodModel) item).isParental_control()
                : item instanceof SeriesModel && ((SeriesModel) item).isParental_control();
        // The unlock state is kept on MovieSeriesActivity; from any other context it is null, and
        // ParentalControlHelper decides with that null state.
        String state = context instanceof MovieSeriesActivity ? ((MovieSeriesActivity) context).parentalControlState : null;
        if (ParentalControlHelper.isLocked(locked, state)) {
            DialogHelper.showParentalControlDialog(context, new DialogCallbacks.ConfirmListener() {
                @Override
                public void onConfirm(Dialog dialog) {
                    // Stores UNLOCKED on the activity, and later isLocked checks receive this as
                    // the state.
                    if (context instanceof MovieSeriesActivity) {
                        ((MovieSeriesActivity) context).parentalControlState = ParentalControlHelper.UNLOCKED;
                    }
                    openDetail(context, connection, item, position, playerPackage);
                }

                @Override
                public void onCancel(Dialog dialog) {
                }
            });
        } else {
            openDetail(context, connection, item, position, playerPackage);
        }
    }

    private static void openDetail(Context context, ConnectionInfoModel connection, BaseModel item, int position,
                                   String playerPackage) {
        // Either field being empty is enough to skip the detail screen.
        if (TextUtils.isEmpty(connection.getUsername()) || TextUtils.isEmpty(connection.getPassword())) {
            AppHelper.playMedia(context, connection, item, playerPackage, null, false);
            return;
        }
        // Uses the same keys that MovieSeriesDetailFragment.newInstance stores, plus the list
        // position as adapterpos.
        Intent intent = new Intent(context, MovieSeriesDetailActivity.class);
        intent.putExtra("connectionInfoModel", connection);
        intent.putExtra("media_model", item);
        intent.putExtra("adapterpos", position);
        context.startActivity(intent);
    }
}
