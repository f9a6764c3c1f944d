/*
 * stubs/server: the app's /api/* endpoints and the state they keep in memory.
 */
package stubserver;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static stubserver.StubServer.route;

public class AppApis {

    /** Content switches per channel; a channel never set gets the defaults. */
    static final Map<String, Map<String, Integer>> switches = new ConcurrentHashMap<>();
    /** Adverts of the boot config by placement (screen, install, banner, list, feed, popup, logout, message), as AdvertUtil reads them; empty until one is put here. */
    public static final Map<String, List<Map<String, Object>>> adverts = new ConcurrentHashMap<>();
    /** The newest app version and where to get it; no update is offered to that version or later. */
    public static volatile int latestVersion = 1;
    public static volatile String latestUrl = "";
    /** Users seen online by the heart beat, with the time of their last beat. */
    static final Map<String, Long> online = new ConcurrentHashMap<>();

    static void install() {
        route("/api/boot/channelContentSwitch", p -> switchesOf(p.get("channel")));
        route("/api/boot/config", p -> {
            Map<String, Object> config = new LinkedHashMap<>();
            config.put("adverts", adverts);
            int version = p.containsKey("version") ? Integer.parseInt(p.get("version")) : 0;
            if (version < latestVersion) {
                Map<String, Object> update = new LinkedHashMap<>();
                update.put("version", String.valueOf(latestVersion));
                update.put("url", latestUrl);
                config.put("update", update);
            }
            return config;
        });
        route("/api/boot/online/heartBeat", p -> {
            if (p.containsKey("userId")) {
                online.put(p.get("userId"), System.currentTimeMillis());
            }
            return null;
        });
    }

    static Map<String, Integer> switchesOf(String channel) {
        return switches.computeIfAbsent(channel == null ? "" : channel, c -> {
            Map<String, Integer> s = new LinkedHashMap<>();
            for (String key : new String[]{"dynamicSwitch", "roomSwitch", "cashSwitch", "realFaceSwitch",
                    "chargeSwitch", "sendGiftSwitch", "channelUserSwitch", "sayHiSwitch"}) {
                s.put(key, 1);
            }
            s.put("whiteListSwitch", 0);
            s.put("chatFreeSwitch", 0);
            return s;
        });
    }
}
