/*
 * Runs the staff command, which toggles a player in and out of staff mode. Turning it on stores
 * the player's inventory, clears it, fills the hotbar with the kit that ItemUseListeners reacts
 * to, switches to creative and hides the player from everyone online. Turning it off restores the
 * inventory, sets survival and shows the player again. main.toggle is the shared set of staff
 * players, and the order of updates matters because both helpers check that set before acting.
 */
package me.lukas.Panic.staffmode;

import java.util.Arrays;
import java.util.HashMap;

import me.lukas.Panic.Listener.ItemUseListeners;
import me.lukas.Panic.main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class staffmode implements CommandExecutor {
    private main plugin;
    /**
     * Server-wide, not per player. True while anyone is in staff mode.
     */
    public static boolean staffActive = false;
    /**
     * Each staff member's own items, kept while they are in staff mode.
     */
    private static HashMap<Player, ItemStack[]> saved = new HashMap<Player, ItemStack[]>();
    public staffmode(main plugin) { 
        this.plugin = plugin;
        plugin.getCommand("staff").setExecutor(this);
    }

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        //Player
        if (!(sender instanceof Player)) return false;
        Player p = (Player) sender;
        if (cmd.getName().equalsIgnoreCase("staff") && sender.hasPermission("elmo.staffmode")) {
        	
            if (main.toggle.contains(p)) { //STAFF OFF
                // The player must leave main.toggle before disableStaff runs, because that method
                // only acts on players no longer in it. staffActive is then recomputed, so it
                // stays true while other staff remain.
                main.toggle.remove(p);
                sender.sendMessage(ChatColor.RED + "Staff-Mode is now disabled!");
                disableStaff(p);
                staffActive = !main.toggle.isEmpty();
                return true;
            } else { //STAFF ON
                // Joining main.toggle must come before enableStaff, because that method only
                // builds the kit for players in it.
                main.toggle.add(p);
                // The player's own items are kept, and disableStaff gives them back.
                saved.put(p, p.getInventory().getContents());
                p.getInventory().clear();
                enableStaff(p);
                staffActive = true;
                sender.sendMessage(ChatColor.GREEN + "Staff-mode is now enabled");
            return true;
            }
        }
    return false;
    	}
    
    //Enable Staff Stuff
    public static void enableStaff(Player p) {
        // Because of this guard, a call for a player outside main.toggle does nothing.
        if (main.toggle.contains(p)) {
        	//Items
        	//Inventory checker
        	ItemStack inv = new ItemStack(Material.BOOK);
        	ItemMeta invMeta = inv.getItemMeta();
        	invMeta.setDisplayName(ChatColor.LIGHT_PURPLE + "Inventory checker");
        	invMeta.setLore(Arrays.asList(new String[] {ChatColor.AQUA + "Right-Click people to see their inventory"}));
        	inv.setItemMeta(invMeta);
        	
        	ItemStack thru = new ItemStack(Material.COMPASS);
        	ItemMeta thruMeta = thru.getItemMeta();
        	thruMeta.setDisplayName(ChatColor.DARK_PURPLE + "Teleport");
        	thruMeta.setLore(Arrays.asList(new String[] {ChatColor.AQUA + "Right-Click a wall or a roof or a floor to teleport under it"}));
        	thru.setItemMeta(thruMeta);
        	
        	ItemStack freeze = new ItemStack(Material.ICE);
        	ItemMeta freezeMeta = freeze.getItemMeta();
        	freezeMeta.setDisplayName(ChatColor.AQUA + "Freeze");
        	freezeMeta.setLore(Arrays.asList(new String[] {ChatColor.AQUA + "Right-Click a player to freeze them!"}));
        	freeze.setItemMeta(freezeMeta);
        	
        	ItemStack rtp = new ItemStack(Material.WATCH);
        	ItemMeta rtpMeta = rtp.getItemMeta();
        	rtpMeta.setDisplayName(ChatColor.AQUA + "RANDOM TELEPORT");
        	rtpMeta.setLore(Arrays.asList(new String[] {ChatColor.AQUA + "Right-Click to random tp a player"}));
        	rtp.setItemMeta(rtpMeta);
        	
        	// The kit starts in the "Vanish Enabled" state: the player is added to vanished and
        	// hidden from all below.
        	ItemStack vanish = new ItemStack(351, 1, (short)10);
        	 ItemMeta vanishMeta = vanish.getItemMeta();
        	 vanishMeta.setDisplayName(ChatColor.YELLOW + "Vanish Enabled");  
        	 vanishMeta.setLore(Arrays.asList(new String[] { ChatColor.GRAY + "Right-Click to go in vanish mode" }));
        	 vanish.setItemMeta(vanishMeta);
        	 
        	 ItemStack xray = new ItemStack(Material.IRON_PICKAXE);
        	 ItemMeta xrayMeta = xray.getItemMeta();
        	 xrayMeta.setDisplayName(ChatColor.RED + "xRay Checker");
        	 xrayMeta.setLore(Arrays.asList(new String[] {ChatColor.DARK_BLUE + "Right-Click to teleport to player under Y20"}));
        	 xray.setItemMeta(xrayMeta);
        	 
        	 
        	//Filler
			ItemStack filler = new ItemStack(Material.STAINED_GLASS_PANE,1, (short)15);
			// One filler stack goes into slots 3, 5 and 6. onInteract matches its bold EMPTY SLOT
			// name to cancel its use.
			ItemMeta fillerMeta = filler.getItemMeta();
			fillerMeta.setDisplayName(ChatColor.BOLD + "EMPTY SLOT");
			filler.setItemMeta(fillerMeta);
        	//Inventories
        	p.getInventory().setItem(0, freeze);
			p.getInventory().setItem(8, rtp);
        	p.getInventory().setItem(1, inv);
        	p.getInventory().setItem(2, thru);
        	p.getInventory().setItem(3, filler);
			p.getInventory().setItem(4, xray);
			p.getInventory().setItem(5, filler);
			p.getInventory().setItem(6, filler);
			p.getInventory().setItem(7, vanish);
			// Creative mode is set here and replaced by survival in disableStaff.
			p.setGameMode(GameMode.CREATIVE);
			//Vanish
			ItemUseListeners.vanished.add(p);
			// Each player online at this moment hides the staff member, which matches the Vanish
			// Enabled item placed above.
			for (Player online : Bukkit.getServer().getOnlinePlayers())
				online.hidePlayer(p);
           
                
        }
    }
    
    //Disable Staff mode Stuff
    public static void disableStaff(Player p) {
    	// The method only acts once the player has left main.toggle, so onCommand removes them
    	// first.
    	if(!main.toggle.contains(p)) {
    		p.getInventory().clear();
    		// saved.remove returns the stored contents and drops the entry in one step, so the
    		// next enable stores a fresh copy.
    		p.getInventory().setContents(saved.remove(p));
    		// Survival is set whatever game mode the player had before entering staff mode.
    		p.setGameMode(GameMode.SURVIVAL);
    		ItemUseListeners.vanished.remove(p);
    		for (Player online : Bukkit.getServer().getOnlinePlayers())
    			online.showPlayer(p);
    	}
		
    	
    }
    
}
