// Stand-in for the Bukkit API: where a player stands (the block's type) and where the player looks.
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.util.Vector;

public class Location {
    private final Material type;
    private final double x;
    private final double y;
    private final double z;

    /** Standing on a block of the given type, looking along (x, y, z). */
    public Location(Material type, double x, double y, double z) {
        this.type = type;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Block getBlock() {
        return () -> type;
    }

    /** A new vector each call, so the caller may change it in place. */
    public Vector getDirection() {
        // Unnormalized, unlike Bukkit's unit yaw-pitch vector.
        return new Vector(x, y, z);
    }
}
