/*
 * Stand-in for ics-openvpn (de.blinkt.openvpn), which no registry serves: not the app's own code. A
 * connection here checks its profile (a "remote" server; credentials when the profile asks for them
 * with "auth-user-pass") and then reports itself connected; no tunnel is built.
 */
package de.blinkt.openvpn.core;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import de.blinkt.openvpn.R;

public class OpenVPNService extends Service {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static String server;

    /** What the app's screens call on the bound service. */
    public interface Management {
        boolean stopVPN(boolean replaceConnection);
    }

    public class LocalBinder extends Binder {
        public OpenVPNService getService() {
            return OpenVPNService.this;
        }
    }

    private final IBinder binder = new LocalBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public Management getManagement() {
        return replaceConnection -> disconnect();
    }

    /** Connects with the profile's text: connecting first, then connected or refused. */
    public static void connect(Context context, String config, String userName, String password) {
        VpnStatus.context = context.getApplicationContext();
        String remote = null;
        boolean needsCredentials = false;
        for (String line : config.split("\n")) {
            String[] words = line.trim().split("\\s+");
            if (words[0].equals("remote") && words.length > 1 && remote == null) {
                remote = words[1];
            } else if (words[0].equals("auth-user-pass")) {
                needsCredentials = true;
            }
        }
        String target = remote;
        boolean refused = needsCredentials && (userName == null || userName.isEmpty() || password == null || password.isEmpty());
        HANDLER.post(() -> VpnStatus.updateStateString("CONNECTING", target, R.string.state_connecting,
                ConnectionStatus.LEVEL_CONNECTING_NO_SERVER_REPLY_YET));
        HANDLER.post(() -> {
            if (target == null) {
                VpnStatus.updateStateString("NOPROCESS", "", R.string.state_no_remote, ConnectionStatus.LEVEL_NOTCONNECTED);
            } else if (refused) {
                VpnStatus.updateStateString("AUTH_FAILED", "", R.string.state_auth_failed, ConnectionStatus.LEVEL_AUTH_FAILED);
            } else {
                server = target;
                VpnStatus.updateStateString("CONNECTED", target, R.string.state_connected, ConnectionStatus.LEVEL_CONNECTED);
            }
        });
    }

    /** Ends the running connection, if there is one; false when none ran. */
    static boolean disconnect() {
        if (server == null) {
            return false;
        }
        server = null;
        HANDLER.post(() -> VpnStatus.updateStateString("NOPROCESS", "", R.string.state_noprocess,
                ConnectionStatus.LEVEL_NOTCONNECTED));
        return true;
    }
}
