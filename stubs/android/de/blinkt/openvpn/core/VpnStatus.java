/*
 * Stand-in for ics-openvpn (de.blinkt.openvpn), which no registry serves: not the app's own code.
 */
package de.blinkt.openvpn.core;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * The state of the VPN connection. Each new state is broadcast as "de.blinkt.openvpn.VPN_STATUS"
 * with the level's name ("status") and the state's name ("detailstatus").
 */
public final class VpnStatus {

    private static ConnectionStatus lastLevel = ConnectionStatus.LEVEL_NOTCONNECTED;
    private static int lastResId;
    private static String lastMessage = "";
    static Context context;

    private VpnStatus() {
    }

    public static synchronized void updateStateString(String state, String message, int resId, ConnectionStatus level) {
        lastLevel = level;
        lastResId = resId;
        lastMessage = message;
        if (context != null) {
            context.sendBroadcast(new Intent("de.blinkt.openvpn.VPN_STATUS").setPackage(context.getPackageName())
                    .putExtra("status", level.name()).putExtra("detailstatus", state));
        }
    }

    /** Active from the start of a connection until it ends or its credentials are refused. */
    public static synchronized boolean isVPNActive() {
        return lastLevel != ConnectionStatus.LEVEL_NOTCONNECTED && lastLevel != ConnectionStatus.LEVEL_AUTH_FAILED;
    }

    /** The last state's text, with its detail when there is one. */
    public static synchronized String getLastCleanLogMessage(Context context) {
        String text = lastResId != 0 ? context.getString(lastResId) : "";
        return lastMessage == null || lastMessage.isEmpty() ? text : text + ": " + lastMessage;
    }

    public static void logError(int resId) {
        Log.e("VpnStatus", String.valueOf(resId));
    }
}
