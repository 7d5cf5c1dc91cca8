// Stand-in for Minecraft's hit on an entity.
package net.minecraft.world.phys;

import net.minecraft.world.entity.Entity;

public class EntityHitResult extends HitResult {
    private final Entity entity;

    public EntityHitResult(Entity entity) {
        this.entity = entity;
    }

    /** The entity hit. */
    public Entity m_82443_() {
        return entity;
    }
}
