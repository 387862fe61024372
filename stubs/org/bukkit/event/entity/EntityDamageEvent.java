// Stand-in for the Bukkit API: an entity takes damage of some cause unless a handler cancels the event.
package org.bukkit.event.entity;

public class EntityDamageEvent {
    public enum DamageCause { FALL, FIRE }

    private final DamageCause cause;
    private boolean cancelled;

    public EntityDamageEvent(DamageCause cause) {
        this.cause = cause;
    }

    public DamageCause getCause() {
        return cause;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
