// Stand-in for Bukkit's Entity: a named thing at a location, which prints as its name (such as cow).
package org.bukkit.entity;

import org.bukkit.Location;

public class Entity {
    private final String name;
    /** Where it stands; the console sets it when a move goes through. */
    public Location location = new Location(0, 64, 0);

    public Entity(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Location getLocation() {
        return location;
    }

    public boolean teleport(Location to) {
        // Always returns true and fires no PlayerTeleportEvent, unlike Bukkit.
        location = to;
        System.out.println(name + " teleported to " + to);
        return true;
    }

    @Override
    public String toString() {
        return name;
    }
}
