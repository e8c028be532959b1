// Stand-in for Bukkit's EntityDamageEvent.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class EntityDamageEvent extends Event {
    private final Entity entity;

    /**
     * No damage cause or amount, unlike Bukkit.
     */
    public EntityDamageEvent(Entity damagee) {
        entity = damagee;
    }

    public Entity getEntity() {
        return entity;
    }
}
