// Stand-in for Bukkit's Inventory and PlayerInventory: numbered slots and the held hotbar slot.
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory {
    private final String name;
    private final ItemStack[] items = new ItemStack[36];
    private int heldSlot;

    public Inventory(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getSize() {
        return items.length;
    }

    public ItemStack getItem(int slot) {
        return items[slot];
    }

    public void setItem(int slot, ItemStack item) {
        items[slot] = item;
    }

    public ItemStack[] getContents() {
        return items.clone();
    }

    public void setContents(ItemStack[] contents) {
        // Needs at least 36 entries and ignores extras; Bukkit pads a shorter array and rejects a
        // longer one.
        System.arraycopy(contents, 0, items, 0, items.length);
    }

    public void clear() {
        Arrays.fill(items, null);
    }

    public int getHeldItemSlot() {
        return heldSlot;
    }

    public void setHeldItemSlot(int slot) {
        heldSlot = slot;
    }
}
