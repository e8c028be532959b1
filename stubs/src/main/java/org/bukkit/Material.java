// Stand-in for Bukkit's Material: the items of the staff kit, with their old numeric ids.
package org.bukkit;

public enum Material {
    ICE(79), STAINED_GLASS_PANE(160), IRON_PICKAXE(257), BOOK(340), COMPASS(345), WATCH(347), INK_SACK(351);

    private final int id;

    Material(int id) {
        this.id = id;
    }

    public static Material getMaterial(int id) {
        for (Material material : values()) {
            if (material.id == id) {
                return material;
            }
        }
        // Ids of materials not listed give null, where Bukkit would find them.
        return null;
    }
}
