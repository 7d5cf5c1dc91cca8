// Stand-in for Minecraft's entity renderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
    /** Shadow radius in blocks. */
    protected float f_114477_;

    protected EntityRenderer(EntityRendererProvider.Context context) {
    }

    public float shadowRadius() {
        return f_114477_;
    }

    public abstract void render(T entity);
}
