// Stand-in for the Bukkit API: the block types of the pads, and plain ground.
package org.bukkit;

public enum Material { AIR, STONE_PLATE, GOLD_PLATE }
