// Stand-in for the Bukkit API: the sounds that the plugin plays.
package org.bukkit;

public enum Sound { ENDERDRAGON_WINGS }
