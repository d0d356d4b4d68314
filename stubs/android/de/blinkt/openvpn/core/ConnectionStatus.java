/*
 * Stand-in for ics-openvpn (de.blinkt.openvpn), which no registry serves: not the app's own code.
 */
package de.blinkt.openvpn.core;

/** The level of a VPN connection's state, as the status broadcast names it. */
public enum ConnectionStatus {
    LEVEL_CONNECTED,
    LEVEL_CONNECTING_NO_SERVER_REPLY_YET,
    LEVEL_NOTCONNECTED,
    LEVEL_AUTH_FAILED,
    LEVEL_WAITING_FOR_USER_INPUT
}
