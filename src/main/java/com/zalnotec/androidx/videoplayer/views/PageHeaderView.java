/*
 * Page header of the list screens, inflated from view_page_header into this vertical layout. The
 * constructor looks up each child once and keeps it in a public final field. Screens set up the
 * title, buttons and search field directly through those fields, so the layout must keep these
 * ids.
 */
package com.zalnotec.androidx.videoplayer.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jhony.hd.mainplayer.purple.R;

/**
 * The header of the list screens: a title, a back button and the action buttons, which each screen
 * shows, hides and wires itself; the tabs row holds the search field.
 */
public class PageHeaderView extends LinearLayout {

    /**
     * Public final fields set once in the constructor. A layout that lacks an id leaves that field
     * null, since findViewById returns null for missing ids.
     */
    public final View headerContainer;
    public final View backLayout;
    public final View backButton;
    public final TextView titleText;
    public final View appPluginLayout;
    public final View searchButton;
    public final View sortButton;
    public final View filterButton;
    public final View favoriteButton;
    public final View refreshButton;
    public final View castButton;
    public final View profileButton;
    public final View infoButton;
    public final View moreButton;
    public final View menuButton;
    /**
     * The tabs row that holds the search field.
     */
    public final View headerTabs;
    /**
     * findViewById casts to the field's type, so et_search in the layout has to be a
     * SearchEditTextView or construction fails with a ClassCastException.
     */
    public final SearchEditTextView searchBar;

    public PageHeaderView(Context context) {
        this(context, null);
    }

    public PageHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Vertical orientation stacks whatever the inflated layout adds under this view.
        setOrientation(VERTICAL);
        // With attachToRoot true, the layout's views become children of this view, which is why
        // the lookups below search this view.
        LayoutInflater.from(context).inflate(R.layout.view_page_header, this, true);
        headerContainer = findViewById(R.id.header_container);
        backLayout = findViewById(R.id.ll_header_back);
        backButton = findViewById(R.id.btn_header_back);
        titleText = findViewById(R.id.tv_header_title);
        appPluginLayout = findViewById(R.id.ll_header_app_plugin);
        searchButton = findViewById(R.id.btn_header_search);
        sortButton = findViewById(R.id.btn_header_sort);
        filterButton = findViewById(R.id.btn_header_filter);
        favoriteButton = findViewById(R.id.btn_header_favorite);
        refreshButton = findViewById(R.id.btn_header_refresh);
        castButton = findViewById(R.id.btn_header_cast);
        profileButton = findViewById(R.id.btn_header_profile);
        infoButton = findViewById(R.id.btn_header_info);
        moreButton = findViewById(R.id.btn_header_more);
        menuButton = findViewById(R.id.btn_header_menu);
        headerTabs = findViewById(R.id.ll_header_tabs);
        searchBar = findViewById(R.id.et_search);
    }
}
