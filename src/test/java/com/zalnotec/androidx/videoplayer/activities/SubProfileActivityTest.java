/*
 * Walks the sub-profile flow end to end. The settings activity, given a request tag and a saved
 * playlist, starts SubProfileActivity. There two sub-profiles are created, one is edited, a
 * duplicate name is refused, and opening a sub-profile runs FetchDataActivity into a dashboard.
 * The save helper fills and submits the add or edit form and waits until the form closes. Results
 * are checked directly in the database that freshDatabase returns, and the stub server runs only
 * around the final fetch.
 */
package com.zalnotec.androidx.videoplayer.activities;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.leanback.widget.VerticalGridView;
import androidx.viewpager.widget.ViewPager;

import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.fragments.DashboardFourFragment;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubs.StubServer;
import unnamed.AppConstants;
import unnamed.AppConstants;

import static com.zalnotec.androidx.videoplayer.TestSupport.freshDatabase;
import static com.zalnotec.androidx.videoplayer.TestSupport.savedConnection;
import static com.zalnotec.androidx.videoplayer.TestSupport.useServedConfig;
import static com.zalnotec.androidx.videoplayer.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sub-profiles of a playlist, from the settings entry (tag 25). */
@RunWith(RobolectricTestRunner.class)
public class SubProfileActivityTest {

    /**
     * Kept from freshDatabase so sub-profile rows can be queried directly.
     */
    private AppDatabase database;
    /**
     * The parent connection; sub-profiles are listed by its uid.
     */
    private ConnectionInfoModel playlist;

    @Before
    public void setUp() throws Exception {
        useServedConfig();
        database = freshDatabase();
        playlist = savedConnection("demo");
    }

    @Test
    public void aSubProfileIsAddedAndEditedAndOpensInItsTheme() throws Exception {
        SettingsFragmentActivity settings = Robolectric.buildActivity(SettingsFragmentActivity.class,
                new Intent(MyApplication.getContext(), SettingsFragmentActivity.class)
                        .putExtra("req_tag", 25).putExtra("connectionInfoModel", playlist)).setup().get();
        // Robolectric does not launch started activities on its own, so the intent the settings
        // screen started is taken and used to build SubProfileActivity.
        SubProfileActivity screen = Robolectric.buildActivity(SubProfileActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();

        // Each add click opens the form that save fills. Both saves ask for the default flag, but
        // only Teens, the later one, keeps it, as the asserts below show.
        screen.findViewById(R.id.btn_add_sub_profile).performClick();
        save(screen, "Kids", 1, true);
        screen.findViewById(R.id.btn_add_sub_profile).performClick();
        save(screen, "Teens", 2, true);
        List<ConnectionInfoModel> subProfiles = database.getSubProfiles(playlist.getUid());
        assertEquals(2, subProfiles.size());
        ConnectionInfoModel kids = subProfiles.get(0);
        // The friendly name wraps the sub-profile name in the parent's name, with a trailing
        // space. Theme page 1 stores THEME_NAMES[1], and the username is taken from the parent.
        assertEquals("Stub TV ( Kids ) ", kids.getFriendly_name());
        assertEquals(AppConstants.THEME_NAMES[1], kids.getSub_profile_ic_name());
        assertFalse(kids.isIs_default_sub_login_profile());
        assertTrue(subProfiles.get(1).isIs_default_sub_login_profile());
        assertEquals("demo", kids.getUsername());

        VerticalGridView grid = screen.findViewById(R.id.vgv_sub_profiles);
        // Rows are bound asynchronously, so the grid is polled until both children exist before
        // view holder 0 is used.
        waitFor(() -> grid.getChildCount() == 2);
        // A long press on the first row opens the edit form, prefilled with Kids.
        grid.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        waitFor(() -> screen.findViewById(R.id.et_user_profile_name) != null);
        EditText name = screen.findViewById(R.id.et_user_profile_name);
        assertEquals("Kids", name.getText().toString());
        name.setText("Teens");
        // Renaming Kids to the existing name Teens is refused with an error on the field, and the
        // form stays open, so save can then reuse it.
        screen.findViewById(R.id.btn_add_profile).performClick();
        waitFor(() -> name.getError() != null);
        assertEquals(screen.getString(R.string.already_profile_exist_error), name.getError());
        // Passing false leaves the default on Teens. The edit updates the Kids row in place, so
        // the count stays 2 and the uid is unchanged.
        save(screen, "Children", 3, false);
        assertEquals(AppConstants.THEME_NAMES[3], database.connectionDao().findByUid(kids.getUid()).getSub_profile_ic_name());
        assertEquals("Stub TV ( Children ) ", database.connectionDao().findByUid(kids.getUid()).getFriendly_name());
        assertEquals(2, database.getSubProfiles(playlist.getUid()).size());

        waitFor(() -> grid.getChildCount() == 2);
        // A plain click, unlike the long press, opens the sub-profile, whose uid travels in the
        // started intent.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(kids.getUid(), ((ConnectionInfoModel) open.getParcelableExtra("connectionInfoModel")).getUid());
        // The server is up only from here on, so FetchDataActivity is the first step in this test
        // that can reach it.
        StubServer server = StubServer.start();
        try {
            FetchDataActivity fetch = Robolectric.buildActivity(FetchDataActivity.class, open).setup().get();
            waitFor(() -> shadowOf(fetch).peekNextStartedActivity() != null);
            DashBoardActivity home = Robolectric.buildActivity(DashBoardActivity.class, shadowOf(fetch).getNextStartedActivity()).setup().get();
            // The dashboard is identified by its fragment type, read through
            // DashBoardActivityTest.dashboardOf.
            assertTrue(DashBoardActivityTest.dashboardOf(home) instanceof DashboardFourFragment);
        } finally {
            server.stop();
        }
    }

    /** Fills the open form (name, theme page, default flag) and saves it, back to the list. */
    private void save(SubProfileActivity screen, String name, int theme, boolean isDefault) throws Exception {
        // The form's view pager gets its adapter only after inflation, so both the view and its
        // adapter are awaited before a page is set.
        waitFor(() -> screen.findViewById(R.id.purpleViewPager) != null
                && ((ViewPager) screen.findViewById(R.id.purpleViewPager)).getAdapter() != null);
        ViewPager themes = screen.findViewById(R.id.purpleViewPager);
        ((EditText) screen.findViewById(R.id.et_user_profile_name)).setText(name);
        // The page index is the theme index, matching the THEME_NAMES lookups in the asserts.
        themes.setCurrentItem(theme);
        // sf_linear toggles on each click, so it is clicked only when its selected state differs
        // from the wanted flag. Clicking unconditionally would flip a value that is already
        // correct.
        if (screen.findViewById(R.id.sf_linear).isSelected() != isDefault) {
            screen.findViewById(R.id.sf_linear).performClick();
        }
        screen.findViewById(R.id.btn_add_profile).performClick();
        // Saving hides the form container. Waiting for any non-visible state, then asserting GONE,
        // rules out a merely invisible form.
        waitFor(() -> screen.findViewById(R.id.sub_profile_container).getVisibility() != View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.sub_profile_container).getVisibility());
    }
}
