// Stand-in for Bukkit's InventoryClickEvent: who clicked in an inventory.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class InventoryClickEvent extends Event {
    /**
     * No slot, item or view, unlike Bukkit.
     */
    private final Player whoClicked;

    public InventoryClickEvent(Player whoClicked) {
        this.whoClicked = whoClicked;
    }

    public Player getWhoClicked() {
        return whoClicked;
    }
}
