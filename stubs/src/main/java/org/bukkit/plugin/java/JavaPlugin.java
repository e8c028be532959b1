// Stand-in for Bukkit's JavaPlugin: the base of a plug-in's main class.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    public Server getServer() {
        return Bukkit.getServer();
    }

    public PluginCommand getCommand(String name) {
        // Returns any plug-in's command; Bukkit returns only this plug-in's.
        return getServer().getPluginCommand(name);
    }

    public void onEnable() {
    }
}
