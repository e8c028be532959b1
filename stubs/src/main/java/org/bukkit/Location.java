// Stand-in for Bukkit's Location: a point, with no world. It never changes; a move sets a new one.
package org.bukkit;

/**
 * Lacks Bukkit's equals, yaw and pitch; toString shows only x y z.
 */
public class Location {
    private final double x, y, z;

    public Location(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double getY() {
        return y;
    }

    @Override
    public String toString() {
        return x + " " + y + " " + z;
    }
}
