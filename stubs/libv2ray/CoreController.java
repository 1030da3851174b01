/*
 * Stand-in for the proxy core (the libv2ray native library), which is not served. It checks that
 * the config is a JSON object with inbounds and outbounds, runs a loop thread until stopped and
 * reports whether that loop runs. It opens no port and carries no traffic.
 */
package libv2ray;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public final class CoreController {
    private Thread loop;
    private volatile boolean running;

    /**
     * Throws when a loop already runs or the config is not a JSON object with "inbounds" and
     * "outbounds" arrays.
     */
    public synchronized void startLoop(String configJson) {
        if (running) {
            throw new IllegalStateException("core loop already running");
        }
        JsonObject config = JsonParser.parseString(configJson).getAsJsonObject();
        if (!config.has("inbounds") || !config.get("inbounds").isJsonArray()
                || !config.has("outbounds") || !config.get("outbounds").isJsonArray()) {
            throw new IllegalArgumentException("config needs inbounds and outbounds");
        }
        running = true;
        loop = new Thread(() -> {
            while (running) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "core-loop");
        loop.setDaemon(true);
        loop.start();
    }

    public synchronized void stopLoop() {
        running = false;
        if (loop != null) {
            loop.interrupt();
            loop = null;
        }
    }

    public boolean isRunning() {
        return running;
    }
}
