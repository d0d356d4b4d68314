/*
 * Logs in against the stub server, switches the home screen to layout "Nineteen" and opens
 * DashBoardActivity, whose pager should fill with four menu pages. The test then clicks page 3 and
 * expects SettingListActivity to start. Next, the menu key opens the menu editor, and a click on
 * its second row should take the Movies page out of the pager and store that menu as hidden in the
 * database.
 */
package com.zalnotec.androidx.videoplayer.fragments.l19;

import android.content.Intent;
import android.view.KeyEvent;

import androidx.leanback.widget.VerticalGridView;
import androidx.viewpager.widget.ViewPager;

import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.TestSupport;
import com.zalnotec.androidx.videoplayer.activities.DashBoardActivity;
import com.zalnotec.androidx.videoplayer.activities.SettingListActivity;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.StubServer;
import unnamed.TabPagerAdapter;

import static com.zalnotec.androidx.videoplayer.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The l19 home (layout Nineteen) and its menu editor, from the home screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Test
    public void aPageOpensItsMenuAndAMenuHiddenInTheEditorIsGoneFromTheHomePager() throws Exception {
        AppDatabase database = TestSupport.freshDatabase();
        TestSupport.useServedConfig();
        // The server is needed only while the connection is fetched; stopping it in finally keeps
        // a failed login from leaving it running for later tests.
        StubServer server = StubServer.start();
        try {
            TestSupport.loggedIn(TestSupport.fetchedConnection());
        } finally {
            server.stop();
        }
        // Set before the activity is built, so setup reads "Nineteen" rather than the default
        // layout.
        MyApplication.getInstance().getPrefManager().setDashboardLayout("Nineteen");
        DashBoardActivity home = Robolectric.buildActivity(DashBoardActivity.class,
                new Intent(MyApplication.getContext(), DashBoardActivity.class)).setup().get();
        ViewPager pager = home.findViewById(R.id.pager);
        // The adapter fills later, so the test polls until all four pages exist before reading
        // titles.
        waitFor(() -> pager.getAdapter().getCount() == 4);
        assertEquals("Movies", pager.getAdapter().getPageTitle(1));
        pager.setCurrentItem(3);
        ((TabPagerAdapter) pager.getAdapter()).getItem(3).requireView().performClick();
        assertEquals(SettingListActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        // editorOf is null until the menu key's fragment is added, and the grid fills later still;
        // four rows match the four pages.
        waitFor(() -> editorOf(home) != null && editorOf(home).getRecyclerView() != null
                && editorOf(home).getRecyclerView().getChildCount() == 4);
        VerticalGridView menus = editorOf(home).getRecyclerView();
        // Row 1 is Movies, the same index it had as a page title, so this click hides that menu.
        menus.getChildAt(1).performClick();

        // With Movies gone, the three remaining pages shift down: Live TV stays at 0 and Series
        // moves up to 1.
        waitFor(() -> pager.getAdapter().getCount() == 3);
        assertEquals("Live TV", pager.getAdapter().getPageTitle(0));
        assertEquals("Series", pager.getAdapter().getPageTitle(1));
        assertFalse(database.getAllMenus().get(1).isMenuShown());
    }

    /**
     * Looks the editor up by its tag and gives null while it is not attached.
     */
    private static MenuAddRemoveFragment editorOf(DashBoardActivity home) {
        return (MenuAddRemoveFragment) home.getSupportFragmentManager().findFragmentByTag(MenuAddRemoveFragment.TAG);
    }
}
