// Stand-in for Bukkit's static entry point: hands on to the server started last.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;

public final class Bukkit {
    /**
     * Reset by every new Server; Bukkit refuses a second server.
     */
    static Server server;

    public static Server getServer() {
        return server;
    }

    public static Collection<? extends Player> getOnlinePlayers() {
        return server.getOnlinePlayers();
    }
}
