// Stand-in for Bukkit's Action: the right-clicks the plug-in checks for.
package org.bukkit.event.block;

public enum Action {
    /**
     * Bukkit also has left-clicks and PHYSICAL.
     */
    RIGHT_CLICK_AIR, RIGHT_CLICK_BLOCK
}
