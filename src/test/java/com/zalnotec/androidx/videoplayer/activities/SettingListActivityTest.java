/*
 * Checks the settings grid as UtilMethods.openSettings opens it. openGrid launches the grid from a
 * bare activity, and the test then compares the grid's entry tags with a fixed order and clicks
 * every row. For each row it asserts which activity was started and with which extras, then opens
 * that screen from the same intent to show it can be opened. tags and the test both read the
 * entries from the grid's current fragment, so that fragment must be a SettingListFragmentNew. The
 * row helper comes from SettingsFragmentActivityTest.
 */
package com.zalnotec.androidx.videoplayer.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.fragments.SettingListFragmentNew;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.SettingModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.zalnotec.androidx.videoplayer.TestSupport.freshDatabase;
import static com.zalnotec.androidx.videoplayer.TestSupport.savedConnection;
import static com.zalnotec.androidx.videoplayer.TestSupport.useServedConfig;
import static com.zalnotec.androidx.videoplayer.TestSupport.waitFor;
import static com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivityTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings grid as the home screen's settings tile opens it (UtilMethods.openSettings).
 */
@RunWith(RobolectricTestRunner.class)
public class SettingListActivityTest {

    @Before
    public void setUp() throws Exception {
        // Both steps run before every test, so the saved connection and the grid's entries start
        // from a known database and config rather than from an earlier test's leftovers.
        freshDatabase();
        useServedConfig();
    }

    @Test
    public void gridShowsTheServedConfigsEntriesAndEachOpensItsScreen() throws Exception {
        ConnectionInfoModel connection = savedConnection("demo");
        SettingListActivity settings = openGrid(connection);
        RecyclerView grid = settings.findViewById(R.id.setting_grid);
        assertEquals(settings.getString(R.string.str_dashboard_settings), settings.headerView.titleText.getText().toString());

        // The entries are read once and then indexed by grid position, so the list order must
        // match the row order; the next assertion pins that order to 21 tags.
        List<SettingModel> entries = SettingListFragmentNew.getSettingModels((SettingListFragmentNew) settings.currentFragment);
        assertEquals(Arrays.asList(1, 30, 26, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 24, 16, 17, 18), tags(settings));

        for (int i = 0; i < entries.size(); i++) {
            // getNextStartedActivity consumes the recorded intent, so each loop pass reads only
            // the intent that its own click sent.
            row(grid, i).performClick();
            Intent opened = shadowOf(settings).getNextStartedActivity();
            int tag = entries.get(i).getSettingconst();
            // Tag 15 is the one entry routed to SettingGeneralActivity instead of
            // SettingsFragmentActivity, so only its target class is checked.
            if (tag == 15) {
                assertEquals(SettingGeneralActivity.class.getName(), opened.getComponent().getClassName());
                continue;
            }
            assertEquals(SettingsFragmentActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals(tag, opened.getIntExtra("req_tag", 0));
            // For tag 26 only the target class and req_tag are compared; the name and connection
            // extras are not checked.
            if (tag == 26) continue;
            assertEquals(entries.get(i).getSettingname(), opened.getStringExtra("req_name"));
            assertEquals(connection.getUid(), ((ConnectionInfoModel) opened.getParcelableExtra("connectionInfoModel")).getUid());
            // Building the screen from the captured intent shows that the extras alone are enough
            // to open the entry.
            SettingsFragmentActivity screen = Robolectric.buildActivity(SettingsFragmentActivity.class, opened).setup().get();
            boolean shown = screen.getSupportFragmentManager().findFragmentById(R.id.settings_container) != null;
            // An entry passes if it puts a fragment in settings_container, starts another activity
            // itself, or, for tag 8 only, leaves a dialog showing.
            assertTrue("entry " + tag, shown || shadowOf(screen).getNextStartedActivity() != null
                    || tag == 8 && ShadowDialog.getLatestDialog().isShowing());
        }
    }

    /** The settings grid, opened as the home screen's settings tile opens it. */
    public static SettingListActivity openGrid(ConnectionInfoModel connection) throws InterruptedException {
        // The plain activity is the launching context, so its shadow records the intent that
        // openSettings sends.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        UtilMethods.openSettings(MyApplication.getRemoteConfig(), home, connection);
        SettingListActivity settings = Robolectric.buildActivity(SettingListActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // Callers read the grid's entries right after this returns, so it polls until the grid is
        // visible rather than returning as soon as setup completes.
        waitFor(() -> settings.findViewById(R.id.setting_grid).getVisibility() == View.VISIBLE);
        return settings;
    }

    /** The grid's entries by their tags, in grid order. */
    public static List<Integer> tags(SettingListActivity settings) {
        // The cast throws if currentFragment is any other fragment type; the returned tags keep
        // the fragment's list order.
        List<SettingModel> entries = SettingListFragmentNew.getSettingModels((SettingListFragmentNew) settings.currentFragment);
        List<Integer> tags = new ArrayList<>();
        for (SettingModel entry : entries) tags.add(entry.getSettingconst());
        return tags;
    }
}
