/*
 * Shows a tabbed screen of live channels, 24/7 channels, movies and series for one connection,
 * taken from a text search, the favourites or the watch history as chosen by the "media_type"
 * extra. Startup reads the extras and calls configureHeader, which sets up the header and either
 * waits for typed text or starts a SearchTask at once. SearchTask loads the items from AppDatabase
 * and sorts them into per-type lists held on the activity. Its onPostExecute then calls
 * setupPagerTabs and setupTabs to rebuild the adapter and the tab views. currentPage tracks the
 * shown page so key presses can go to its fragment.
 */
package com.zalnotec.androidx.videoplayer.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.base.BaseActivity;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.fragments.UniversalSearchHistoryLiveFragment;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannel247WithEpgModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
import com.zalnotec.androidx.videoplayer.models.SeriesModel;
import com.zalnotec.androidx.videoplayer.models.VodModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.zalnotec.androidx.videoplayer.views.PageHeaderView;
import com.zalnotec.androidx.videoplayer.views.SearchEditTextView;
import com.microsoft.appcenter.analytics.Analytics;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnalyticsTracker;
import unnamed.BackgroundTask;
import unnamed.SearchPagerAdapter;
import unnamed.SharedState;

public class UniversalSearchHistoryLiveActivity extends BaseActivity {

    public static final String TAG = "UniversalSearchHistoryLiveActivity";

    public PageHeaderView headerView;
    public TextView noDataText;
    public ProgressBar progressBar;
    public LinearLayout dataLayout;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public SearchPagerAdapter pagerAdapter;
    /**
     * Index of the page now shown; set by the page-change listener and reset to 0 whenever a new
     * adapter is installed.
     */
    public int currentPage = 0;
    /**
     * Last text taken from the search bar after the one-second delay.
     */
    public String searchQuery = "";
    /**
     * Per-type result lists, each replaced by a new list on every search run that returns results;
     * vodList and seriesList stay null until the first such run.
     */
    public ArrayList<BaseModel> liveChannels = new ArrayList<>();
    public ArrayList<VodModel> vodList;
    public ArrayList<SeriesModel> seriesList;
    public ArrayList<BaseModel> liveChannel247List = new ArrayList<>();
    public ArrayList<BaseModel> unknownList = new ArrayList<>();
    /**
     * Type key of the last non-empty group found by setupPagerTabs, or "" when none.
     */
    public String currentType = "";
    // Content type keys of the tabs, in the same order as tabTitles
    public ArrayList<String> tabTypes = new ArrayList<>();
    /**
     * Tab captions, kept index for index with tabTypes.
     */
    public ArrayList<String> tabTitles;
    /**
     * One of "universal_search", "universal_favourite" or "universal_history"; any other value
     * gives an empty title and no results.
     */
    public String mediaType;


    public ConnectionInfoModel connectionInfo;
    public UniversalSearchHistoryLiveActivity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_universal_search_history_live);
        activity = this;
        AnalyticsTracker.getInstance().trackScreen("ACTIVITY ", "Search");
        UtilMethods.applyActivitySettings(this);
        initViews();
        // Must follow initViews, because configureHeader and SearchTask use the views it looks up.
        readIntentExtras();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        // Keys go first to the fragment on the current page; only if it does not handle them (or
        // no page exists) does the default handling run.
        if (pagerAdapter != null && pagerAdapter.getCount() > 0) {
            if (pagerAdapter.getItem(currentPage) instanceof UniversalSearchHistoryLiveFragment) {
                handled = ((UniversalSearchHistoryLiveFragment) pagerAdapter.getItem(currentPage)).handleKeyEvent(keyCode, event);
            }
        }
        if (!handled) {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    private void initViews() {

        headerView = findViewById(R.id.header_view);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        progressBar = findViewById(R.id.progressBar);
        noDataText = findViewById(R.id.text_no_data_found);
        dataLayout = findViewById(R.id.ll_data);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int i) {
                currentPage = i;

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


    }

    private void readIntentExtras() {
        connectionInfo = getIntent().getParcelableExtra("connectionInfoModel");
        mediaType = getIntent().getStringExtra("media_type");

        // Without both extras the header is never configured and no search starts, so the screen
        // stays empty.
        if (connectionInfo != null && mediaType != null) {
            configureHeader();
        }


    }


    public void startSearch(String query) {
        new SearchTask(query).execute();
    }


    // Loads search results, favourites or history and splits them by content type
    public class SearchTask extends BackgroundTask<Void, Void> {

        public List<BaseModel> searchResults;
        public String query;

        public SearchTask(String query) {
            this.query = query;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
            noDataText.setVisibility(View.GONE);
        }

        @Override
        public void onPostExecute(Void avoid) {
            super.onPostExecute(avoid);
            progressBar.setVisibility(View.GONE);

            if (searchResults == null) {

                tabLayout.setVisibility(View.GONE);
                viewPager.setVisibility(View.GONE);
            } else {
                tabLayout.setVisibility(View.VISIBLE);
                viewPager.setVisibility(View.VISIBLE);
                if (tabTitles != null)
                    tabTitles.clear();


                setupPagerTabs(viewPager, liveChannels, vodList, seriesList, unknownList, liveChannel247List);
                setupTabs();
            }
        }

        @Override
        public Void doInBackground(Void... voids) {
            // A new task starts with a null list, so this clear matters only if the same task
            // object loads a second time.
            if (searchResults != null && !searchResults.isEmpty())
                searchResults.clear();

            // In search mode an empty query leaves searchResults null, so onPostExecute hides the
            // tabs instead of showing an empty result.
            switch (mediaType) {
                case "universal_search":
                    if (!TextUtils.isEmpty(query)) {
                        searchResults = AppDatabase.getInstance(activity).search(connectionInfo.getUid(),query);
                    }
                    break;
                case "universal_favourite":
                    searchResults = AppDatabase.getInstance(activity).getFavourites(connectionInfo.getUid());
                    break;
                case "universal_history":
                    searchResults = AppDatabase.getInstance(activity).getHistory(connectionInfo.getUid());
                    break;
            }

            // The first matching instanceof check decides where an item goes; items of any other
            // type are not kept in any list.
            if (searchResults != null) {
                liveChannels = new ArrayList<>();
                vodList = new ArrayList<>();
                seriesList = new ArrayList<>();
                liveChannel247List = new ArrayList<>();
                for (int i = 0; i < searchResults.size(); i++) {

                    BaseModel baseModel = searchResults.get(i);

                    if (baseModel instanceof LiveChannelWithEpgModel)
                        liveChannels.add((LiveChannelWithEpgModel) baseModel);
                    else if (baseModel instanceof LiveChannelModel)
                        liveChannels.add((LiveChannelModel) baseModel);
                    else if (baseModel instanceof LiveChannel247WithEpgModel)
                        liveChannel247List.add((LiveChannel247WithEpgModel) baseModel);
                    else if (baseModel instanceof VodModel)
                        vodList.add((VodModel) baseModel);
                    else if (baseModel instanceof SeriesModel)
                        seriesList.add((SeriesModel) baseModel);

                }
            }
            return null;
        }


    }

    public void configureHeader() {
        String headerTitle = "";
        // Reset to -1 each time the header is configured, before any results load.
        SharedState.selectedIndex = -1;
        switch (mediaType) {
            case "universal_search":
                Analytics.trackEvent("Universal Search");
                // Search mode swaps the title row for the search bar and hides the tabs until a
                // query has returned.
                headerView.headerContainer.setVisibility(View.GONE);
                headerView.headerTabs.setVisibility(View.VISIBLE);
                headerView.searchBar.requestFocus();
                tabLayout.setVisibility(View.GONE);
                viewPager.setVisibility(View.GONE);
                headerTitle = activity.getString(R.string.str_search);
                headerView.backButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AnalyticsTracker.getInstance().trackClick(UniversalSearchHistoryLiveActivity.this, "Back");
                        finish();
                    }
                });

                headerView.searchBar.setSearchListener(new SearchEditTextView.SearchListener() {
                    @Override
                    public void onSearchTextChanged(final CharSequence charSequence) {
                        // Each text change schedules its own run one second later, carrying the
                        // text as it was at that change.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {


                                searchQuery = charSequence.toString();

                                // Clearing the text starts a fresh search screen with the same
                                // connection and closes this one, dropping the shown results.
                                if (charSequence.toString().equals("")) {
                                    Intent intent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                                    intent.putExtra("connectionInfoModel", connectionInfo);
                                    intent.putExtra("media_type", "universal_search");
                                    startActivity(intent);
                                    finish();
                                } else {
                                    startSearch(charSequence.toString());


                                }

                            }
                        }, 1000);

                    }
                });


                break;
            case "universal_favourite":
                headerTitle = activity.getString(R.string.str_favourites);
                break;
            case "universal_history":
                headerTitle = activity.getString(R.string.str_dashboard_recents);
                break;
        }

        // Favourites, history and any unrecognised type show the plain title row with the action
        // buttons hidden, and load at once with an empty query, which the database calls for these
        // modes do not use.
        if (!mediaType.equals("universal_search")) {
            Analytics.trackEvent("Universal Favourite");
            headerView.headerContainer.setVisibility(View.VISIBLE);
            headerView.headerTabs.setVisibility(View.GONE);
            headerView.sortButton.setVisibility(View.GONE);
            headerView.filterButton.setVisibility(View.GONE);
            headerView.castButton.setVisibility(View.GONE);
            headerView.moreButton.setVisibility(View.GONE);
            headerView.infoButton.setVisibility(View.GONE);

            new SearchTask("").execute();
        }

        // Runs for every mode, so an unrecognised mediaType ends with an empty title.
        headerView.titleText.setText(headerTitle);
    }


    public final void setupPagerTabs(ViewPager viewPager, ArrayList<BaseModel> liveChannels, ArrayList<VodModel> vodList, ArrayList<SeriesModel> seriesList, ArrayList<BaseModel> unknownList, ArrayList<BaseModel> liveChannelList247) {

        if (tabTitles != null) {
            tabTitles.clear();
        }

        // tabTitles is replaced rather than reused, and tabTypes is emptied, so tabs from an
        // earlier search never carry over.
        currentType = "";
        tabTitles = new ArrayList<>();

        if (tabTypes != null && !tabTypes.isEmpty())
            tabTypes.clear();

        if (tabTypes == null) {
            tabTypes = new ArrayList<>();
        }

        // Groups are checked in a fixed order: live, 24/7, movie, series. currentType ends as the
        // last non-empty one, for example "movie" when only live channels and movies are present.
        if (liveChannels != null && liveChannels.size() > 0) {
            currentType = "live";
            tabTypes.add("live");
        }

        if (liveChannelList247 != null && liveChannelList247.size() > 0) {
            currentType = "24_7";
            tabTypes.add("24_7");
        }
        if (vodList != null && vodList.size() > 0) {
            currentType = "movie";
            tabTypes.add("movie");
        }
        if (seriesList != null && seriesList.size() > 0) {
            currentType = "series";
            tabTypes.add("series");
        }

        // Titles are added in the same order the types were added, which keeps the two lists
        // aligned by index.
        if (tabTypes.contains("live")) {
            tabTitles.add(activity.getString(R.string.str_dashboard_live_tv));
        }

        if (tabTypes.contains("24_7")) {
            tabTitles.add(activity.getString(R.string.str_dashboard_247_channel));
        }

        if (tabTypes.contains("movie")) {
            tabTitles.add(activity.getString(R.string.str_dashboard_movie));
        }

        if (tabTypes.contains("series")) {
            tabTitles.add(activity.getString(R.string.str_dashboard_series));
        }

        // Outside search mode an extra clear tab is always added, with its localized caption used
        // as its type key. For history holding 2 live channels and 3 movies, tabTypes becomes
        // [live, movie, clear caption] and the titles become [Live TV, Movie, clear caption]. This
        // extra tab means favourites and history never reach the no-data branch.
        if (!mediaType.equals("universal_search")) {
            tabTitles.add(getString(R.string.history_clear));
            tabTypes.add(getString(R.string.history_clear));
        }


        // Turns off the ViewPager's own saved state, so a restored page index cannot point past
        // the new tab set.
        viewPager.setSaveEnabled(false);
        if (tabTitles.size() > 0) {
            tabLayout.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.VISIBLE);
            noDataText.setVisibility(View.GONE);
            if (pagerAdapter == null) {

                // Both branches build a new adapter, so every search replaces the fragments with
                // ones made from the current tabTypes and mediaType.
                pagerAdapter = new SearchPagerAdapter(getSupportFragmentManager(), tabTitles.size(), tabTypes, this, tabTitles, mediaType);
                viewPager.setAdapter(pagerAdapter);
            } else {
                pagerAdapter = new SearchPagerAdapter(getSupportFragmentManager(), tabTitles.size(), tabTypes, this, tabTitles, mediaType);
                viewPager.setAdapter(pagerAdapter);
            }
            // A new adapter shows its first page without calling onPageSelected.
            currentPage = 0;
        } else {
            // Reached only in search mode when the query matched nothing in the four kept types.
            tabLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);
        }
    }


    private void setupTabs() {

        if (tabTitles != null && tabLayout != null) {
            // setupWithViewPager creates the tabs from the adapter, then each one gets a custom
            // view. getTabAt(i) assumes there are as many tabs as titles, which holds because the
            // adapter was built with tabTitles.size() as its count.
            tabLayout.setupWithViewPager(viewPager);
            for (int i = 0; i < tabTitles.size(); i++) {

                View v = LayoutInflater.from(activity).inflate(R.layout.layout_search_tab, null);
                TextView txt = v.findViewById(R.id.tab_text);
                txt.setText(tabTitles.get(i));
                tabLayout.getTabAt(i).setCustomView(v);
            }
        }
    }

    @Override
    public void onBackPressedCompat() {
        // Back while an item has focus only moves focus up to the search bar. Any other case
        // clears the shared data object on MyApplication and leaves the screen.
        if (activity.getCurrentFocus() != null) {

            if (activity.getCurrentFocus().getId() == R.id.frame_vod || activity.getCurrentFocus().getId() == R.id.ll_live_channel_item) {
                headerView.searchBar.requestFocus();
                return;
            } else if (activity.getCurrentFocus().getId() == R.id.et_search) {
                MyApplication.getInstance().setDataobject(null);
                super.onBackPressedCompat();
                return;
            }
        }
        MyApplication.getInstance().setDataobject(null);
        super.onBackPressedCompat();
    }
}
