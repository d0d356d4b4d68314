/*
 * Stand-in for ics-openvpn (de.blinkt.openvpn), which no registry serves: not the app's own code. It
 * takes an OpenVPN profile and reports the connection states that the app listens for; no tunnel is
 * built and no traffic moves.
 */
package de.blinkt.openvpn;

import android.content.Context;

import de.blinkt.openvpn.core.OpenVPNService;

/** Starts a VPN connection from a profile's text. */
public final class OpenVpnApi {

    private OpenVpnApi() {
    }

    public static void startVpn(Context context, String config, String userName, String password) {
        OpenVPNService.connect(context, config, userName, password);
    }
}
