// Stand-in for Bukkit's ItemStack: a material, a data value and the meta (of one item).
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final Material type;
    private final short durability;
    private ItemMeta meta = new ItemMeta();

    public ItemStack(Material type) {
        this(type, 1, (short) 0);
    }

    public ItemStack(Material type, int amount, short damage) {
        this.type = type;
        durability = damage;
    }

    /** Takes the item's old numeric id. */
    public ItemStack(int type, int amount, short damage) {
        this(Material.getMaterial(type), amount, damage);
    }

    public Material getType() {
        return type;
    }

    public short getDurability() {
        return durability;
    }

    public ItemMeta getItemMeta() {
        // Hands out the stored meta itself, so edits show without setItemMeta; Bukkit returns a
        // copy.
        return meta;
    }

    public boolean setItemMeta(ItemMeta meta) {
        this.meta = meta;
        return true;
    }
}
