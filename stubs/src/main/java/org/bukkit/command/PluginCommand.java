// Stand-in for Bukkit's PluginCommand: a command of plugin.yml and the executor that runs it.
package org.bukkit.command;

public class PluginCommand extends Command {
    private CommandExecutor executor;

    public PluginCommand(String name, String usage) {
        super(name, usage);
    }

    public CommandExecutor getExecutor() {
        // Null until set; Bukkit falls back to the owning plug-in.
        return executor;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }
}
