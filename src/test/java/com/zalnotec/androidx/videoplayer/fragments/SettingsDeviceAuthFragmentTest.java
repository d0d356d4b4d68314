/*
 * Tests the device authorization screen, settings entry 30's companion at entry 28, for an account
 * registered through the account screen in setUp. A scanned code adds a second device to the list
 * and raises the count shown out of 5. Deleting a row asks for confirmation: deleting another
 * device shrinks the list and keeps the user logged in, while deleting the current device logs out
 * and returns to the splash screen. Rows are reached by laying out the recycler by hand, and every
 * change to the list is awaited by polling the adapter's item count.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.TestSupport;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.activities.SplashActivity;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import stubs.StubServer;

import static com.zalnotec.androidx.videoplayer.fragments.SettingsPurpleAccountFragmentTest.changePassword;
import static com.zalnotec.androidx.videoplayer.fragments.SettingsPurpleAccountFragmentTest.confirm;
import static com.zalnotec.androidx.videoplayer.fragments.SettingsPurpleAccountFragmentTest.openSetting;
import static com.zalnotec.androidx.videoplayer.fragments.SettingsPurpleAccountFragmentTest.submitAuth;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Device authorization (settings entry 28): the cloud account's login devices. */
@RunWith(RobolectricTestRunner.class)
public class SettingsDeviceAuthFragmentTest {

    /**
     * Started before the account is registered, because registration and the device list both go
     * to this server.
     */
    private StubServer server;
    private AppDatabase database;
    /**
     * The device authorization screen that each test works on; it is opened at the end of setUp.
     */
    private SettingsFragmentActivity screen;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        TestSupport.useServedConfig();
        database = TestSupport.freshDatabase();
        // The secure Android id is set before registering, so the current device is sent under a
        // known id.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "living-room-tv");
        // Registering through the account screen is a precondition: the device screen lists
        // devices only for a logged-in account, and the test expects exactly one device, the
        // current one.
        submitAuth(openSetting(30, "My account"), R.id.tv_btn_pu_register, "Viewer", "viewer@example.com", "secret1");
        screen = openSetting(28, "Device authorization").get();
        TestSupport.waitFor(() -> devices().getAdapter().getItemCount() == 1);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aScannedDeviceIsAddedAndTheListShrinksWhenItIsRemoved() throws Exception {
        assertEquals("Logged-in devices: 1/5", count());
        assertEquals("robolectric (this device)", name(0));

        scanKitchenPhone();
        assertEquals("Logged-in devices: 2/5", count());
        assertEquals("robolectric (this device)", name(0));
        assertEquals("Kitchen phone", name(1));

        // Row 1 is the scanned phone, and the positive button of the confirmation dialog sends the
        // removal; the list is awaited rather than checked at once because the removal is
        // asynchronous.
        row(1).findViewById(R.id.btn_delete_device).performClick();
        confirm(DialogInterface.BUTTON_POSITIVE);
        TestSupport.waitFor(() -> devices().getAdapter().getItemCount() == 1);
        assertEquals("Logged-in devices: 1/5", count());
        assertEquals("viewer@example.com", database.getLoggedInUser().getEmail());
    }

    @Test
    public void removingThisDeviceLogsItOut() throws Exception {
        // Row 0 is the current device, so confirming its removal must finish the screen, clear the
        // logged-in user, and start the splash activity.
        row(0).findViewById(R.id.btn_delete_device).performClick();
        confirm(DialogInterface.BUTTON_POSITIVE);
        TestSupport.waitFor(screen::isFinishing);
        assertNull(database.getLoggedInUser());
        assertEquals(SplashActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aScannedDeviceIsAddedWithoutAStoredPassword() throws Exception {
        // The password is changed first, and the scan must still add the device, so adding a
        // device does not depend on the password entered at registration.
        changePassword(openSetting(30, "My account").get(), "secret1", "secret2");
        scanKitchenPhone();
        assertEquals("Logged-in devices: 2/5", count());
    }

    /**
     * Granting the camera permission before the click makes the add button start the scanner's
     * SCAN intent for a result. The test checks that intent and answers it with a scan result made
     * of a device id, a comma and a display name; the second row shows the display name.
     */
    private void scanKitchenPhone() throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        screen.findViewById(R.id.tv_btn_add_device).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals("com.google.zxing.client.android.SCAN", scan.intent.getAction());
        shadowOf(screen).receiveResult(scan.intent, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", "kitchen-phone, Kitchen phone"));
        TestSupport.waitFor(() -> devices().getAdapter().getItemCount() == 2);
    }

    private RecyclerView devices() {
        return screen.findViewById(R.id.recycler_device_auth);
    }

    /**
     * Measuring and laying out the recycler at 1000 by 1000 pixels, then idling the looper, makes
     * the layout manager create child views; without that, findViewByPosition would return null.
     */
    private View row(int position) {
        RecyclerView list = devices();
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        shadowOf(Looper.getMainLooper()).idle();
        return list.getLayoutManager().findViewByPosition(position);
    }

    private String name(int position) {
        return ((TextView) row(position).findViewById(R.id.txt_device_name)).getText().toString();
    }

    /**
     * Reads the logged-in devices label, which has the form "Logged-in devices: n/5".
     */
    private String count() {
        return ((TextView) screen.findViewById(R.id.text_logged_devices_count)).getText().toString();
    }
}
