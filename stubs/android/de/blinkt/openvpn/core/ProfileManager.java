/*
 * Stand-in for ics-openvpn (de.blinkt.openvpn), which no registry serves: not the app's own code.
 */
package de.blinkt.openvpn.core;

import android.content.Context;

/** The profile of the running connection. */
public final class ProfileManager {

    private ProfileManager() {
    }

    /** The connected profile is given up: its connection ends. */
    public static void setConnectedVpnProfileDisconnected(Context context) {
        OpenVPNService.disconnect();
    }
}
