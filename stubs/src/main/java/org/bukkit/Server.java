// Stand-in for the Minecraft server: loads a plug-in by its plugin.yml, runs its commands and holds the
// players online. No world, blocks, physics or chat.
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    public final List<Player> players = new ArrayList<Player>();
    private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
    private final PluginManager pluginManager = new PluginManager();

    public Server() {
        Bukkit.server = this;
    }

    @SuppressWarnings("unchecked")
    public JavaPlugin load(File plugin) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {plugin.toURI().toURL()}, getClass().getClassLoader());
        Map<String, Object> description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new Yaml().load(in);
        }
        Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
        for (Map.Entry<String, Map<String, Object>> command : declared.entrySet()) {
            // Reads only usage; plugin.yml permissions and aliases are ignored, where Bukkit
            // applies them.
            commands.put(command.getKey(), new PluginCommand(command.getKey(), (String) command.getValue().get("usage")));
        }
        JavaPlugin main = (JavaPlugin) loader.loadClass((String) description.get("main")).newInstance();
        main.onEnable();
        System.out.println("Enabled " + description.get("name") + " " + description.get("version"));
        return main;
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name);
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public Collection<? extends Player> getOnlinePlayers() {
        return players;
    }

    /**
     * Matches the whole name ignoring case; Bukkit's server also accepts a name prefix.
     */
    public Player getPlayer(String name) {
        for (Player player : players) {
            if (player.getName().equalsIgnoreCase(name)) {
                return player;
            }
        }
        return null;
    }

    public int broadcastMessage(String message) {
        System.out.println("* " + ChatColor.stripColor(message));
        // Sends to every player; Bukkit sends only to holders of its broadcast permission.
        for (Player player : players) {
            player.sendMessage(message);
        }
        return players.size();
    }

    /** Runs a command line given without its slash. */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" +");
        PluginCommand command = commands.get(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command.");
            return false;
        }
        if (!command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
            sender.sendMessage(command.getUsage().replace("<command>", words[0]));
        }
        return true;
    }
}
