// Stand-in for the Bukkit API: the effects that the plugin plays.
package org.bukkit;

public enum Effect { ENDER_SIGNAL }
