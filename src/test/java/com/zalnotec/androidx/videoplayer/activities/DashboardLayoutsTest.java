/*
 * Drives the home screen once per layout name in AppConstants.THEME_NAMES except Nineteen. Each
 * pass stores the layout in the preferences and builds DashBoardActivity for a logged-in
 * connection against the stub server. It waits for the expiry date to fill in, checks the account
 * name, the logo and the live TV tile, then draws the window to a 1280x720 PNG. Each pass returns
 * its dashboard fragment's class, and the set counts distinct classes. The database, config and
 * server are prepared before the first activity is built, and the server is stopped in finally
 * even when an assertion throws.
 */
package com.zalnotec.androidx.videoplayer.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.TestSupport;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.XstreamUserInfoModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashSet;
import java.util.Set;

import stubs.StubServer;
import unnamed.AppConstants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Each home-screen layout, chosen in turn, shows its header and tiles; a PNG of each goes to target/screens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h720dp-land")
public class DashboardLayoutsTest {

    @Test
    public void eachLayoutCanBeChosenAndShowsItsHeaderAndTiles() throws Exception {
        Set<Class<?>> shown = new HashSet<>();
        TestSupport.freshDatabase();
        TestSupport.useServedConfig();
        StubServer server = StubServer.start();
        try {
            ConnectionInfoModel connection = TestSupport.loggedIn(TestSupport.fetchedConnection());
            // The account facts that the playlist login stored.
            XstreamUserInfoModel userInfo = new XstreamUserInfoModel();
            // Inserted once before the loop, so every layout's dashboard reads the same stored
            // account row for this connection.
            userInfo.setConnection_id(connection.getUid());
            userInfo.setExpiry_date("4102444800");
            AppDatabase.getInstance(MyApplication.getContext()).insertXstreamUserInfo(userInfo);
            for (String layout : AppConstants.THEME_NAMES) {
                // The Nineteen layout, the l19 home, has no dashboard header (HomeFragmentTest).
                if (!"Nineteen".equals(layout)) shown.add(show(layout, connection));
            }
        } finally {
            server.stop();
        }
        // A set keeps each class once, so 17 means that no two of the shown layouts produced the
        // same dashboard fragment class.
        assertEquals(17, shown.size());
    }

    /** Shows the home screen in the layout, checks its header and saves its PNG; gives its dashboard's class. */
    private static Class<?> show(String layout, ConnectionInfoModel connection) throws Exception {
        // Set before the activity is built so that setup() creates the home screen in this layout.
        MyApplication.getInstance().getPrefManager().setDashboardLayout(layout);
        Intent intent = new Intent(MyApplication.getContext(), DashBoardActivity.class).putExtra("connectionInfoModel", connection);
        // setup() runs create, start, resume and visible, so the views exist for the lookups
        // below.
        DashBoardActivity home = Robolectric.buildActivity(DashBoardActivity.class, intent).setup().get();
        TextView expiry = home.findViewById(R.id.tv_expire_date);
        // The header's data arrives after setup, so the test polls until the expiry label has text
        // before reading the header and the fragment.
        TestSupport.waitFor(() -> expiry.getText().length() > 0);
        Fragment dashboard = DashBoardActivityTest.dashboardOf(home);
        // The layout name is the assertion message, so a failure names the layout that broke.
        assertEquals(layout, "Stub TV", ((TextView) home.findViewById(R.id.tv_account_name)).getText().toString());
        assertEquals(layout, View.VISIBLE, home.findViewById(R.id.app_logo).getVisibility());
        assertTrue(layout, home.findViewById(R.id.ll_livetv).isClickable());

        // The decor view is measured and laid out at exactly the bitmap's size before drawing; a
        // view never laid out would draw nothing into it.
        View root = home.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1280, 720);
        Bitmap bitmap = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // mkdirs returns false when the folder already exists, and that result is ignored; a
        // folder it fails to create surfaces as an exception when the stream opens.
        dir.mkdirs();
        // One file per layout name, so a rerun overwrites the earlier image.
        try (FileOutputStream out = new FileOutputStream(new File(dir, "dashboard-" + layout + ".png"))) {
            // PNG is lossless, so the quality value 100 has no effect on it.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return dashboard.getClass();
    }
}
