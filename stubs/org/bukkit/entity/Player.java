// Stand-in for the Bukkit API: an online player; the server stand-in implements it.
package org.bukkit.entity;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.util.Vector;

public interface Player extends CommandSender {
    boolean hasPermission(String name);

    Location getLocation();

    void setVelocity(Vector velocity);

    void playEffect(Location location, Effect effect, int data);

    void playSound(Location location, Sound sound, float volume, float pitch);
}
