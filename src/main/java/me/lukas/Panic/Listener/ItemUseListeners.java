/*
 * Handles events for frozen players and for players in staff mode, through three static lists that
 * the command classes also change. A frozen player's moves are undone and any damage to them is
 * cancelled. Right-clicks with kit items are matched only by their colored display name, and they
 * run a random teleport, the vanish toggle or the xRay teleport, while the filler pane cancels the
 * click. Right-clicking another player with the Freeze or Inventory checker item toggles freezing
 * or opens that player's inventory. Every inventory click by a player in main.toggle is cancelled.
 */
package me.lukas.Panic.Listener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

import me.lukas.Panic.main;
import me.lukas.Panic.staffmode.staffmode;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemUseListeners implements Listener{


	
	/**
	 * Players that onPlayerMove holds in place and onPlayerDamageEvent shields from damage. The
	 * Freeze item here and freezeCommand both add and remove players.
	 */
	public static ArrayList<Player> frozen = new ArrayList<Player>();
	/**
	 * Kept in step with frozen: each freeze toggle adds the player to both lists or removes them
	 * from both.
	 */
	public static ArrayList<Player> god = new ArrayList<Player>();
	/**
	 * Filled by staffmode.enableStaff and emptied by disableStaff. The vanish items in onInteract
	 * only hide or show players already in it, and they leave the list itself unchanged.
	 */
	public static ArrayList<Player> vanished = new ArrayList<Player>();
	
	
	//Used for random teleport
	ArrayList<Player> players = new ArrayList<Player>();
	@EventHandler
	public void onPlayerMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		if (frozen.contains(p)) {
			// Setting the destination back to the start location cancels the step, so the player
			// stays put. The message goes out on every move event, so a player who keeps trying to
			// move sees it again and again.
			e.setTo(e.getFrom());
			p.sendMessage(ChatColor.GREEN + "You are frozen! Wait For Staff to come.");
		}
	}
		@EventHandler
	public void onPlayerDamageEvent(EntityDamageEvent ev) {
		if (ev.getEntity() instanceof Player) {
			Player p = (Player) ev.getEntity();
			if (frozen.contains(p)) {
				// Only players are checked, and a frozen one takes no damage of any kind while
				// unable to move.
				ev.setCancelled(true);
			}
		}
	}
	
	@EventHandler
	public void onInteract(PlayerInteractEvent event) {
		Player p = event.getPlayer();
		ItemStack item = event.getItem();
		// An empty hand gives a null item, so returning here keeps the getItemMeta calls below
		// from running on null.
		if(item ==null)
			return;
		if ((event.getAction() == Action.RIGHT_CLICK_AIR) || (event.getAction() == Action.RIGHT_CLICK_BLOCK))
		// el player ketbq 3al item wala block bs
		{
			//Staff items
			//RandomTeleport
			if (main.toggle.contains(p) && (ChatColor.AQUA + "RANDOM TELEPORT").equals(item.getItemMeta().getDisplayName())) {
			// The list is rebuilt from the online players on every click, so the pick always comes
			// from the players online at that moment.
			players.clear();
			for(Player e : Bukkit.getOnlinePlayers()) {
				players.add(e);
			}
					// nextInt(size) gives an index from 0 to size minus one; with 3 players online
					// it yields 0, 1 or 2. When the pick is the clicker, the handler returns
					// without teleporting, and the staff member has to click again.
					Player randomPlayer = players.get((new Random()).nextInt(players.size()));
					
					if(randomPlayer.getName() == p.getName()) {
						return;
					}else {
						p.teleport(randomPlayer.getLocation());
						p.sendMessage(ChatColor.AQUA + "Teleported to " + randomPlayer.getName());
						
					}
		}
			//Vanish Mode
			if(main.toggle.contains(p) && (ChatColor.YELLOW + "Vanish Enabled").equals(item.getItemMeta().getDisplayName())) {
				// Clicking the enabled item puts the dye with data value 8, named Vanish Disabled,
				// into slot 7, so the next click takes the other branch.
				ItemStack vanishDisabledItem = new ItemStack(351, 1, (short)8);
		        ItemMeta vanishDisabledMeta = vanishDisabledItem.getItemMeta();
		        vanishDisabledMeta.setDisplayName(ChatColor.YELLOW + "Vanish Disabled");  
		        vanishDisabledMeta.setLore(Arrays.asList(new String[] { ChatColor.GRAY + "Right-Click to go in vanish mode" }));
		        vanishDisabledItem.setItemMeta(vanishDisabledMeta);
				p.getInventory().setItem(7, vanishDisabledItem);
				//Show player again and fake a join message
				if(vanished.contains(p)) {
					// Only a player already in vanished is shown to everyone, and a fake join
					// message is broadcast for them.
					for (Player online : Bukkit.getServer().getOnlinePlayers()) 
	                    online.showPlayer(p);
	    			Bukkit.getServer().broadcastMessage(ChatColor.YELLOW + p.getName() + " joined the server.");
				}
				p.sendMessage(ChatColor.RED + "You are not in vanish mode");
			}else if(main.toggle.contains(p) && (ChatColor.YELLOW + "Vanish Disabled").equals(item.getItemMeta().getDisplayName())) {
				//Enable vanish
					ItemStack vanish = new ItemStack(351, 1, (short)10);
			        ItemMeta vanishMeta = vanish.getItemMeta();
				 	vanishMeta.setDisplayName(ChatColor.YELLOW + "Vanish Enabled");  
				 	vanishMeta.setLore(Arrays.asList(new String[] { ChatColor.GRAY + "Right-Click to go out vanish mode" }));
				 	vanish.setItemMeta(vanishMeta);
					// Slot 7 is the slot enableStaff uses for the vanish item, so each toggle
					// replaces that item in place.
					p.getInventory().setItem(7, vanish);
					
					//Hide player and fake a leave message
					if(vanished.contains(p)) {
						// As with showing, the hide and the fake leave broadcast happen only for a
						// player already in vanished.
						for (Player online : Bukkit.getServer().getOnlinePlayers()) 
		                    online.hidePlayer(p);
		    			Bukkit.getServer().broadcastMessage(ChatColor.YELLOW + p.getName() + " left the server.");
					}
					
					
			    p.sendMessage(ChatColor.GREEN + "You are in vanish mode");
			}
			
			//xRay checker 
			if (main.toggle.contains(p) && (ChatColor.RED + "xRay Checker").equals(item.getItemMeta().getDisplayName())) {
				// The pick works as in the random teleport, but the teleport happens only when the
				// chosen player's Y is 40 or lower. For example, a player at Y 35 is teleported
				// to, while a player at Y 64 leads to no action at all.
				players.clear();
				for(Player e : Bukkit.getOnlinePlayers()) {
					players.add(e);
				}
						Player randomPlayer = players.get((new Random()).nextInt(players.size()));
						
						if(randomPlayer.getName() == p.getName()) {
							return;
						}else if(randomPlayer.getLocation().getY() <=40) {
							p.teleport(randomPlayer.getLocation());
							p.sendMessage(ChatColor.AQUA + "Teleported to " + randomPlayer.getName());
							
						}
			}	
			
				//Empty Slot
			if ((ChatColor.BOLD + "EMPTY SLOT").equals(item.getItemMeta().getDisplayName())) {
				// Cancelling stops the filler panes from being used. This check has no main.toggle
				// condition, so it runs for any player holding the pane.
				event.setCancelled(true);
			}
		}
		
	}
	@EventHandler
	public void onEntityInteract(PlayerInteractEntityEvent event) {
		// staffActive is one server-wide flag, true while anyone is in staff mode. Both it and
		// the player's own toggle membership must hold.
		if(staffmode.staffActive && main.toggle.contains(event.getPlayer())) {
	    // Right-clicking any entity that is not a player sends back the entity's description and
	    // ends the handler.
	    if (!(event.getRightClicked() instanceof Player)) {
	      event.getPlayer().sendMessage(ChatColor.RED + "Cannot interact with a " + event.getRightClicked());
	      return;
	    }
	    Player p = event.getPlayer();
		Player target = (Player) event.getRightClicked();
		
	    ItemStack item = event.getPlayer().getItemInHand();
	     
	  //Freeze
	    if (item != null && (ChatColor.AQUA + "Freeze").equals(item.getItemMeta().getDisplayName())) {
	    	// Freezing toggles: a click on an already frozen target removes it from both frozen
	    	// and god. In both branches the event is cancelled.
	    	if (frozen.contains(target)) {  //3mlna unfreeze
	    		
	    		frozen.remove(target);
	    		god.remove(target);
	    		// Feedback l el staff
	    		p.sendMessage(ChatColor.YELLOW + target.getName()
	    				+ " has been " + ChatColor.AQUA + "un-frozen");
	    		// Feedback EL target
	    		target.sendMessage(ChatColor.RED + "You have been un-frozen by an Staff Member");
	    		event.setCancelled(true);
	    	} else {// frozen
	    		
	    		god.add(target);
	    		frozen.add(target);
	    		// Feedback l el staff
	    		p.sendMessage(ChatColor.YELLOW + target.getName()
	    				+ " has been " + ChatColor.AQUA + "frozen");
	    		// Feedback EL target
	    		target.sendMessage(ChatColor.RED + "You have been frozen by an Staff Member");
	    		target.sendMessage(ChatColor.AQUA + "You have 5m till you get perm banned for not comming to discord in time DISCORD LINK: "+ ChatColor.BLUE +"https://discord.example/invite");
	    		event.setCancelled(true);
	    	}
	    }
	    
	    //Inventory Checker
	    if (item != null && (ChatColor.LIGHT_PURPLE + "Inventory checker").equals(item.getItemMeta().getDisplayName())) {
	    		// Opens the target's own inventory. The viewer is in main.toggle, so onInventory
	    		// cancels their clicks in it.
	    		p.openInventory(target.getInventory());
	    }
		}
	}
	
	//Disable inventory editing
		@EventHandler
		public void onInventory(InventoryClickEvent event) {
			// The clicker is cast to Player. Cancelling every click by a staff member keeps the
			// kit items in place and keeps any inventory they open unchanged.
			Player p = (Player) event.getWhoClicked();
			if (p.getInventory() != null) {
				if(main.toggle.contains(p)) {
					event.setCancelled(true);
				}
			}
		}

}
