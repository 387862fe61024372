// Stand-in for the Bukkit API: a broadcast goes to everyone online, shown here on standard output.
package org.bukkit;

public final class Bukkit {
    /**
     * Returns nothing, unlike Bukkit's recipient count.
     */
    public static void broadcastMessage(String message) {
        System.out.println("[broadcast] " + message);
    }
}
