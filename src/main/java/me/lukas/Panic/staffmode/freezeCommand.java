/*
 * Runs the sfreeze command, which toggles freezing for a named online player. It uses the same
 * frozen and god lists as the Freeze item. The constructor registers this object as the executor,
 * so creating it is all the setup the command needs.
 */
package me.lukas.Panic.staffmode;

import me.lukas.Panic.Listener.ItemUseListeners;
import me.lukas.Panic.main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class freezeCommand implements Listener, CommandExecutor {
    private main plugin;
    public freezeCommand(main plugin) { 
        this.plugin = plugin;
        plugin.getCommand("sfreeze").setExecutor(this);
    }

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        //Player
        CommandSender p = sender;
        // For another command name, or a sender without the elmo.freeze permission, the method
        // returns false, and Bukkit then shows the command's usage.
        if (cmd.getName().equalsIgnoreCase("sfreeze") && sender.hasPermission("elmo.freeze")) {
        	if(args.length == 0) {
        		p.sendMessage(ChatColor.RED + "Please specify a player");
        		return true;
        	}
        	// getPlayer only matches online players, so the name of an offline or unknown player
        	// gives null.
        	Player target = Bukkit.getServer().getPlayer(args[0]);
        	if(target == null) {
        		p.sendMessage(ChatColor.RED+"The name doesnt exist.");
        		return true;
        	}
        	// Freezing and unfreezing mirror each other, and both lists change together so they
        	// stay in step.
        	if(ItemUseListeners.frozen.contains(target)) {
        		ItemUseListeners.frozen.remove(target);
				ItemUseListeners.god.remove(target);
				p.sendMessage(ChatColor.GREEN+target.getName() + " Has been " + ChatColor.AQUA +"un-Frozen");
				target.sendMessage(ChatColor.GREEN+"You have been "+ ChatColor.AQUA +"un-Frozen");
				return true;
			}else {
				ItemUseListeners.frozen.add(target);
				ItemUseListeners.god.add(target);
				p.sendMessage(ChatColor.GREEN+target.getName() + " Has been "+ ChatColor.AQUA +"Frozen");
				target.sendMessage(ChatColor.RED + "You have been "+ ChatColor.AQUA + "Frozen");
				return true;
			}
        }
		return false;
    	}
    }
