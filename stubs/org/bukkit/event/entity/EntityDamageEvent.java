// Stand-in for the Bukkit API: an entity takes damage unless a handler cancels the event.
package org.bukkit.event.entity;

public class EntityDamageEvent {
    private boolean cancelled;

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
