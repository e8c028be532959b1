// Stand-in for Bukkit's ItemMeta: the display name (null until one is given) and the lore.
package org.bukkit.inventory.meta;

import java.util.List;

public class ItemMeta {
    private String displayName;
    private List<String> lore;

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String name) {
        displayName = name;
    }

    public void setLore(List<String> lore) {
        this.lore = lore;
    }
}
