/*
 * Tests the VPN settings screen (entry 19): the server list comes from the config, a chosen server
 * connects and disconnects, and manual mode requires a user name. setUp registers a bound OpenVPN
 * service binder with the shadow application, so that the screen's bindService call gets it, and
 * then waits for the main layout. The connect test records the status broadcasts from the tunnel
 * service and checks their order through a connect, a pause and resume, and a disconnect.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.TestSupport;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import de.blinkt.openvpn.core.OpenVPNService;
import stubs.StubServer;

import static com.zalnotec.androidx.videoplayer.fragments.SettingsPurpleAccountFragmentTest.openSetting;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The VPN (settings entry 19): servers from the config's vpn_url, connected through the OpenVPN stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SettingsVpnFragmentTest {

    /**
     * Serves the config and the server list that the screen loads; stopped after each test.
     */
    private StubServer server;
    /**
     * Kept besides the activity, so the connect test can pause and resume the screen.
     */
    private ActivityController<SettingsFragmentActivity> controller;
    private SettingsFragmentActivity screen;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        TestSupport.useServedConfig();
        TestSupport.freshDatabase();
        // The system creates the OpenVPN service the screen binds to.
        Context app = RuntimeEnvironment.getApplication();
        // The binder comes from a service that Robolectric has set up, so the fragment's bind
        // connects to a running OpenVPNService instance.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(app, OpenVPNService.class), Robolectric.setupService(OpenVPNService.class).onBind(null));
        controller = openSetting(19, "VPN");
        screen = controller.get();
        // The main VPN layout becomes visible only once the screen has loaded its data, so the
        // tests wait for it before clicking anything.
        TestSupport.waitFor(() -> screen.findViewById(R.id.ll_vpn_main).getVisibility() == View.VISIBLE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theChosenServerConnectsAndDisconnects() throws Exception {
        // Collects the "status" extra of each VPN status broadcast in the order received; the
        // assertions expect connecting, then connected, then not connected.
        List<String> states = new ArrayList<>();
        RuntimeEnvironment.getApplication().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                states.add(intent.getStringExtra("status"));
            }
        }, new IntentFilter("de.blinkt.openvpn.VPN_STATUS"));

        screen.findViewById(R.id.tv_vpn_server_name).performClick();
        SettingsVpnFragment vpn = (SettingsVpnFragment) screen.getSupportFragmentManager().findFragmentById(R.id.settings_container);
        // The server popup is read through the fragment's field, because it is a popup window that
        // does not belong to the activity's view tree.
        RecyclerView servers = vpn.serverPopup.getContentView().findViewById(R.id.recycler_popup);
        pick(servers, "Germany ( Berlin )");
        assertEquals("Germany ( Berlin )", text(R.id.tv_vpn_server_name));
        // Auto mode is chosen before connecting, so no credential dialog is shown.
        screen.findViewById(R.id.vpnmode_auto).performClick();
        screen.findViewById(R.id.tv_btn_connect).performClick();
        // The system's VPN permission request, answered yes.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        TestSupport.waitFor(() -> screen.findViewById(R.id.tv_btn_disconnect).getVisibility() == View.VISIBLE);
        assertEquals(Arrays.asList("LEVEL_CONNECTING_NO_SERVER_REPLY_YET", "LEVEL_CONNECTED"), states);
        // Right after connecting, the status names the server host; after pause, resume and one
        // second of looper time, it shows the generic connected string.
        assertEquals("Connected: de.vpn.example.net", text(R.id.tv_vpn_status));

        // Coming back to the screen, or ending the tunnel, checks the state again a second later
        // on the main looper, which goes on meanwhile.
        controller.pause().resume();
        assertEquals("Connected: de.vpn.example.net", text(R.id.tv_vpn_status));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_btn_disconnect).getVisibility());
        assertEquals(screen.getString(R.string.state_connected), text(R.id.tv_vpn_status));

        // After the click, the connect button is hidden at first and comes back only once the
        // not-connected broadcast arrives, so it is checked twice.
        screen.findViewById(R.id.tv_btn_disconnect).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, screen.findViewById(R.id.tv_btn_connect).getVisibility());
        TestSupport.waitFor(() -> screen.findViewById(R.id.tv_btn_connect).getVisibility() == View.VISIBLE);
        assertEquals(Arrays.asList("LEVEL_CONNECTING_NO_SERVER_REPLY_YET", "LEVEL_CONNECTED", "LEVEL_NOTCONNECTED"), states);
        assertEquals(screen.getString(R.string.server_not_connected), text(R.id.tv_vpn_status));
    }

    @Test
    public void manualCredentialsNeedAUserName() {
        screen.findViewById(R.id.vpnmode_manual).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText user = dialog.findViewById(R.id.et_user_name);
        ((EditText) dialog.findViewById(R.id.et_pass)).setText("mine");
        // The dialog's OK button has its id in the player library's resources, not the app's.
        dialog.findViewById(com.fof.android.vlcplayer.R.id.btn_ok).performClick();
        assertTrue(dialog.isShowing());
        // With the user name empty, the dialog stays open with an error, and the stored VPN mode
        // stays 0; once a name is given, mode 2 and the name are saved.
        assertEquals("Please Enter Username", user.getError().toString());
        assertEquals(0, MyApplication.getInstance().getPrefManager().getVpnMode());

        user.setText("me");
        dialog.findViewById(com.fof.android.vlcplayer.R.id.btn_ok).performClick();
        assertEquals(2, MyApplication.getInstance().getPrefManager().getVpnMode());
        assertEquals("me", MyApplication.getInstance().getPrefManager().getVpnUserName());
        assertTrue(screen.findViewById(R.id.vpnmode_manual).isSelected());
    }

    /**
     * Lays the list out at 1000 by 1000 pixels and clicks the first bound row whose label matches;
     * only rows created by that layout are searched, so a match further down fails with an
     * AssertionError.
     */
    private void pick(RecyclerView list, String label) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView item = list.getChildAt(i).findViewById(R.id.text_popup_item);
            if (item.getText().toString().equals(label)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError(label + " not listed");
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
