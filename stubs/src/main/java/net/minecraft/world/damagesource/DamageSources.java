// Stand-in for Minecraft's damage source factory of a level.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    /** A player's attack. */
    public DamageSource m_269075_(Player player) {
        return new DamageSource("player", player, player);
    }

    /** Magic dealt by one entity on behalf of another. */
    public DamageSource m_269104_(Entity direct, Entity causing) {
        return new DamageSource("indirectMagic", direct, causing);
    }
}
