// Stand-in server console: starts the plug-in jar or folder named by the first argument, then runs one
// action a line from standard input, as the README lists them.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;

public class Console {
    public static void main(String[] args) throws Exception {
        Server server = new Server();
        server.load(new File(args[0]));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null;) {
            try {
                run(server, line.trim());
            } catch (RuntimeException e) {
                System.out.println("Cannot run \"" + line + "\": " + e);
            }
        }
    }

    /** Runs one action; returns the event it fired, or null where it fired none. */
    public static Event run(Server server, String line) {
        String[] words = line.split(" +");
        if (words[0].equals("join")) {
            server.players.add(new Player(words[1], Arrays.copyOfRange(words, 2, words.length)));
            System.out.println(words[1] + " joined at 0 64 0");
            return null;
        }
        Player player = server.getPlayer(words[0]);
        if (player == null) {
            System.out.println("Nobody online is called " + words[0]);
            return null;
        }
        if (words[1].startsWith("/")) {
            server.dispatchCommand(player, line.substring(line.indexOf('/') + 1));
            return null;
        }
        Event event;
        if (words[1].equals("use")) {
            player.getInventory().setHeldItemSlot(Integer.parseInt(words[2]));
            if (words.length == 3) {
                // The event starts uncancelled; Bukkit fires a click on air already cancelled.
                event = new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, player.getItemInHand());
            } else {
                Entity target = server.getPlayer(words[3]);
                event = new PlayerInteractEntityEvent(player, target != null ? target : new Entity(words[3]));
            }
        } else if (words[1].equals("move")) {
            event = new PlayerMoveEvent(player, player.getLocation(), new Location(Double.parseDouble(words[2]),
                    Double.parseDouble(words[3]), Double.parseDouble(words[4])));
        } else if (words[1].equals("hurt")) {
            event = new EntityDamageEvent(player);
        } else if (words[1].equals("click")) {
            event = new InventoryClickEvent(player);
        } else if (words[1].equals("inv")) {
            for (int slot = 0; slot < player.getInventory().getSize(); slot++) {
                if (player.getInventory().getItem(slot) != null) {
                    System.out.println(slot + " " + describe(player.getInventory().getItem(slot)));
                }
            }
            return null;
        } else {
            System.out.println("Unknown action " + words[1]);
            return null;
        }
        server.getPluginManager().callEvent(event);
        if (event instanceof PlayerMoveEvent) {
            if (!event.isCancelled()) {
                player.location = ((PlayerMoveEvent) event).getTo();
            }
            System.out.println(player.getName() + " stands at " + player.getLocation());
        } else {
            System.out.println(words[1] + (event.isCancelled() ? " cancelled" : " not cancelled"));
        }
        return event;
    }

    /** Material, data value and display name of an item; "-" for none. */
    public static String describe(ItemStack item) {
        return item == null ? "-" : item.getType() + ":" + item.getDurability() + " "
                + ChatColor.stripColor(item.getItemMeta().getDisplayName());
    }
}
