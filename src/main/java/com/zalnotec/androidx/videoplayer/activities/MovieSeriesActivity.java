/*
 * Runs one of two paths, chosen by whether a media model came in the intent. On the grid path,
 * loadCategories reads the categories from the database off the main thread. Its result fills the
 * parallel categoryIds and categoryNames lists, which showCategories turns into one tab per entry.
 * openCategory then swaps the grid fragment for the chosen position. Search and sort never hold a
 * grid of their own: they act on whatever fragment getListFragment finds in the grid container at
 * that moment, and do nothing before the first category is open.
 */
package com.zalnotec.androidx.videoplayer.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.base.BaseActivity;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.fragments.MovieSeriesDetailFragment;
import com.zalnotec.androidx.videoplayer.fragments.MovieSeriesListFragment;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.SeriesModel;
import com.zalnotec.androidx.videoplayer.models.VodModel;
import com.zalnotec.androidx.videoplayer.views.PageHeaderView;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import unnamed.BackgroundTask;
import unnamed.PopupListAdapter;
import unnamed.PrefManager;

/**
 * Movies or series ("media_type" "movie" or "series") of a connection ("connectionInfoModel"): the
 * active profile's favourites and the provider's categories, and the chosen one's grid
 * (MovieSeriesListFragment) in the stored sort order, which the header's sort button changes; the
 * header's search narrows a category's grid to the names that hold the text. Started with a
 * "media_model" (as MovieSeriesDetailActivity), it shows that item's detail instead.
 */
public class MovieSeriesActivity extends BaseActivity {

    /**
     * The connection whose content is listed; on both paths it is read straight from the intent
     * extra.
     */
    public ConnectionInfoModel connectionInfo;
    /**
     * Read only on the grid path; on the detail path it stays null, like the header, progress bar
     * and category lists.
     */
    public String mediaType;
    /** ParentalControlHelper.UNLOCKED once the parental PIN was given on this screen, else null. */
    public String parentalControlState;
    /**
     * The page header; its search bar and sort button drive the grid through getListFragment.
     */
    public PageHeaderView headerView;
    /** The category ids of the list, MovieSeriesListFragment.FAVOURITES first, and their names. */
    public ArrayList<String> categoryIds = new ArrayList<>();
    /**
     * Kept parallel to categoryIds: both are appended together and only in onPostExecute, so one
     * position names the same category in each.
     */
    public ArrayList<String> categoryNames = new ArrayList<>();
    /**
     * Shown until the category query returns, then hidden in onPostExecute.
     */
    private ProgressBar progressBar;
    /**
     * The sort menu last opened, kept so that opening a new one first dismisses the old one.
     */
    private PopupWindow popupWindow;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        connectionInfo = getIntent().getParcelableExtra("connectionInfoModel");
        BaseModel media = getIntent().getParcelableExtra("media_model");
        // With a media model the screen is only the detail fragment, and returning here keeps the
        // grid setup below from running against the detail layout.
        if (media != null) {
            setContentView(R.layout.activity_movie_series_detail);
            // On recreation the fragment manager restores the detail fragment itself, so adding it
            // again would stack a second copy.
            if (savedInstanceState == null) {
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fl_movie_series_detail, MovieSeriesDetailFragment.newInstance(connectionInfo, media))
                        .commitNow();
            }
            return;
        }
        setContentView(R.layout.activity_movie_series);
        mediaType = getIntent().getStringExtra("media_type");
        headerView = findViewById(R.id.header_view);
        progressBar = findViewById(R.id.progress_movie_series);
        headerView.titleText.setText(isMovie() ? R.string.movie_series_movies : R.string.movie_series_series);
        headerView.backLayout.setVisibility(View.VISIBLE);
        headerView.backButton.setOnClickListener(v -> finish());
        // These header buttons have no use on this screen; only back, sort and search stay.
        for (View button : new View[]{headerView.filterButton, headerView.favoriteButton, headerView.refreshButton,
                headerView.castButton, headerView.profileButton, headerView.infoButton, headerView.moreButton,
                headerView.menuButton}) {
            button.setVisibility(View.GONE);
        }
        headerView.sortButton.setOnClickListener(this::showSortMenu);
        // Search shows the header tabs that hold the search bar and focuses it; the text then goes
        // through the search listener below.
        headerView.searchButton.setOnClickListener(v -> {
            headerView.headerTabs.setVisibility(View.VISIBLE);
            headerView.searchBar.requestFocus();
        });
        // Each change of the text filters the grid open at that moment; with no grid open yet the
        // text is ignored.
        headerView.searchBar.setSearchListener(text -> {
            if (getListFragment() != null) {
                getListFragment().filter(text.toString());
            }
        });
        loadCategories();
    }

    public boolean isMovie() {
        return "movie".equals(mediaType);
    }

    /** The provider's categories that aren't hidden, locked ones included, in the provider's order. */
    private void loadCategories() {
        long uid = connectionInfo.getUid();
        // The database is read on a background thread, and the tabs are built on the main thread
        // in onPostExecute.
        new BackgroundTask<Void, List<BaseModel>>() {
            @Override
            public List<BaseModel> doInBackground(Void... voids) {
                AppDatabase database = AppDatabase.getInstance(MovieSeriesActivity.this);
                List<BaseModel> list = new ArrayList<>();
                if (isMovie()) {
                    // Two queries that differ only in their last flag are merged and then sorted,
                    // so the result keeps one combined order.
                    list.addAll(database.vodDao().getGroupedVodsByArchiveAndParental(uid, false, false));
                    list.addAll(database.vodDao().getGroupedVodsByArchiveAndParental(uid, false, true));
                    // Sorting by default_category_index interleaves the two results back into the
                    // provider's order; for example, indexes 3 and 1 from the first query and 2
                    // from the second end up as 1, 2, 3.
                    list.sort(Comparator.comparingInt(item -> ((VodModel) item).getDefault_category_index()));
                } else {
                    list.addAll(database.seriesDao().getGroupedCategoriesByParentalArchive(uid, false, false));
                    // Same merge as for movies, but this DAO takes its two flags in the other
                    // order.
                    list.addAll(database.seriesDao().getGroupedCategoriesByParentalArchive(uid, true, false));
                    list.sort(Comparator.comparingInt(item -> ((SeriesModel) item).getDefault_category_index()));
                }
                return list;
            }

            @Override
            public void onPostExecute(List<BaseModel> list) {
                progressBar.setVisibility(View.GONE);
                // Favourites go in at position 0 ahead of the provider categories, which is why
                // showCategories opens position 1 by default.
                categoryIds.add(MovieSeriesListFragment.FAVOURITES);
                categoryNames.add(getString(R.string.movie_series_favourites));
                for (BaseModel category : list) {
                    String id = category instanceof VodModel ? ((VodModel) category).getCategory_id()
                            : ((SeriesModel) category).getCategory_id();
                    // The grouped rows can repeat a category id; only the first one, the lowest
                    // index after the sort, is kept, and its name goes in at the same position.
                    if (!categoryIds.contains(id)) {
                        categoryIds.add(id);
                        categoryNames.add(category instanceof VodModel ? ((VodModel) category).getCategory_name()
                                : ((SeriesModel) category).getCategory_name());
                    }
                }
                // These lists are only appended to and never cleared, so they stay right only
                // because loadCategories runs once, from onCreate.
                showCategories();
            }
        }.execute();
    }

    /** Lists the categories and opens the first provider category, or the favourites when there is none. */
    private void showCategories() {
        ViewGroup categoryList = findViewById(R.id.ll_categories);
        for (int i = 0; i < categoryNames.size(); i++) {
            TextView tab = (TextView) getLayoutInflater().inflate(R.layout.item_movie_series_tab, categoryList, false);
            tab.setText(categoryNames.get(i));
            // The loop index is copied into a local so that each click listener captures its own
            // position.
            int position = i;
            tab.setOnClickListener(v -> openCategory(position));
            categoryList.addView(tab);
        }
        // For example, ids [favourites, "12", "7"] open position 1, category "12"; with no
        // provider category the size is 1, so the favourites open.
        openCategory(categoryIds.size() > 1 ? 1 : 0);
    }

    /** Shows the grid of the category at this position of the list. */
    public void openCategory(int position) {
        ViewGroup categoryList = findViewById(R.id.ll_categories);
        // Relies on the container's child i being the tab for position i, as showCategories adds
        // the tabs in list order.
        for (int i = 0; i < categoryList.getChildCount(); i++) {
            categoryList.getChildAt(i).setSelected(i == position);
        }
        headerView.titleText.setText(getString(isMovie() ? R.string.movie_series_movies : R.string.movie_series_series)
                + " · " + categoryNames.get(position));
        // The commit runs at once, so getListFragment returns the new grid right after this call.
        // Allowing state loss keeps a tab click after the state is saved from throwing.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_movie_series_list, MovieSeriesListFragment.newInstance(categoryIds.get(position)))
                .commitNowAllowingStateLoss();
    }

    /** The grid shown now, null before a category is open. */
    public MovieSeriesListFragment getListFragment() {
        return (MovieSeriesListFragment) getSupportFragmentManager().findFragmentById(R.id.fl_movie_series_list);
    }

    /** The four orders of VodSeriesListAdapter.sortItems; the choice is stored for movies or series. */
    private void showSortMenu(View anchor) {
        // Dismissing the open menu first keeps two sort popups from stacking when the sort button
        // is tapped again.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        View popupView = LayoutInflater.from(this).inflate(R.layout.layout_popup, null);
        RecyclerView recyclerView = popupView.findViewById(R.id.recycler_popup);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The last argument makes the popup focusable, so it takes key and remote focus and closes
        // on an outside touch.
        popupWindow = new PopupWindow(popupView, (int) getResources().getDimension(R.dimen.popup_dialog_width),
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ArrayList<String> orders = new ArrayList<>();
        for (int order : new int[]{R.string.movie_series_sort_number, R.string.movie_series_sort_newest,
                R.string.movie_series_sort_a_z, R.string.movie_series_sort_z_a}) {
            orders.add(getString(order));
        }
        // Row positions 0 to 3 are stored as sort modes 1 to 4; for example, the A-Z row (position
        // 2) stores mode 3.
        recyclerView.setAdapter(new PopupListAdapter(this, orders, (holder, position) -> {
            PrefManager prefs = MyApplication.getInstance().getPrefManager();
            if (isMovie()) {
                prefs.setVodSortMode(position + 1);
            } else {
                prefs.setSeriesSortMode(position + 1);
            }
            // The open grid is sorted again right after the mode is stored; with no grid open,
            // only the stored mode changes.
            if (getListFragment() != null) {
                getListFragment().sortItems();
            }
            popupWindow.dismiss();
        }));
        popupWindow.showAsDropDown(anchor);
    }
}
