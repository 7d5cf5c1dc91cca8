// Stand-in for Minecraft's projectile: an entity with an owner and a hit handler.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

public abstract class Projectile extends Entity {
    private Entity owner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    public void setOwner(Entity owner) {
        this.owner = owner;
    }

    /** Owner. */
    public Entity m_19749_() {
        return owner;
    }

    /** Called when the projectile hits something. */
    protected void m_6532_(HitResult result) {
    }
}
