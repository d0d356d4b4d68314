package unnamed;

import java.util.HashMap;

/** Makes the map of VPN server labels to their profile URLs. */
public final class ServerMapFactory {

    private ServerMapFactory() {
    }

    public static HashMap<String, String> createServerMap() {
        return new HashMap<>();
    }
}
