/*
 * Enables the plug-in: onEnable passes this plug-in to the staffmode and freezeCommand
 * constructors and registers one ItemUseListeners with the server's plugin manager. toggle is
 * public and static, so every class sees one list.
 */
package me.lukas.Panic;

import java.util.ArrayList;

import me.lukas.Panic.Listener.ItemUseListeners;
import me.lukas.Panic.staffmode.freezeCommand;
import me.lukas.Panic.staffmode.staffmode;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plug-in's main class: sets the command executors and registers the item listeners.
 */
public class main extends JavaPlugin {
    /**
     * Players in staff mode.
     */
    public static ArrayList<Player> toggle = new ArrayList<Player>();

    @Override
    public void onEnable() {
        // The new objects are not kept here, so whatever they set up must happen inside their
        // constructors.
        new staffmode(this);
        new freezeCommand(this);
        getServer().getPluginManager().registerEvents(new ItemUseListeners(), this);
    }
}
