// Stand-in for Bukkit's Player: name, permissions, location, game mode, inventory with its held slot, and
// whom it hides. Prints what a player would be shown, and keeps the messages.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Player extends Entity implements CommandSender {
    public final List<String> messages = new ArrayList<String>();
    /** The inventory this player has open, null for none. */
    public Inventory opened;
    private final Set<String> permissions;
    private final Set<Player> hidden = new HashSet<Player>();
    private final Inventory inventory;
    private GameMode gameMode = GameMode.SURVIVAL;

    public Player(String name, String... permissions) {
        super(name);
        this.permissions = new HashSet<String>(Arrays.asList(permissions));
        inventory = new Inventory(name);
    }

    public void sendMessage(String message) {
        messages.add(message);
        System.out.println(getName() + " < " + ChatColor.stripColor(message));
    }

    public boolean hasPermission(String name) {
        // Only names given at join count; Bukkit also grants permissions by op status and
        // plugin.yml defaults.
        return permissions.contains(name);
    }

    public Inventory getInventory() {
        return inventory;
    }

    public ItemStack getItemInHand() {
        return inventory.getItem(inventory.getHeldItemSlot());
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode mode) {
        // Fires no PlayerGameModeChangeEvent, unlike Bukkit.
        gameMode = mode;
        System.out.println(getName() + " is in " + mode + " mode");
    }

    public void hidePlayer(Player player) {
        hidden.add(player);
        System.out.println(getName() + " no longer sees " + player.getName());
    }

    public void showPlayer(Player player) {
        hidden.remove(player);
        System.out.println(getName() + " sees " + player.getName());
    }

    public boolean canSee(Player player) {
        return !hidden.contains(player);
    }

    public void openInventory(Inventory inventory) {
        // Fires no InventoryOpenEvent, unlike Bukkit.
        opened = inventory;
        System.out.println(getName() + " opens the inventory of " + inventory.getName());
    }
}
