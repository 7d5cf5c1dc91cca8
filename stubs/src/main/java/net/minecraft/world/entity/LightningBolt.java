// Stand-in for Minecraft's lightning bolt: it stays a few ticks; a visual-only one does nothing else.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class LightningBolt extends Entity {
    private boolean visualOnly;

    public LightningBolt(EntityType<LightningBolt> type, Level level) {
        super(type, level);
    }

    /** Makes the bolt visual only. */
    public void m_20874_(boolean visualOnly) {
        this.visualOnly = visualOnly;
    }

    public boolean isVisualOnly() {
        return visualOnly;
    }

    @Override
    public void tick() {
        super.tick();
        // Unlike Minecraft's bolt, this never burns or hurts anything.
        if (f_19797_ >= 8) m_146870_();
    }
}
