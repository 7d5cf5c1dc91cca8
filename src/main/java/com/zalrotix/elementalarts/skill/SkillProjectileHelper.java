/*
 * Spawns ElementalProjectileEntity instances from a player's position with a speed of BOLT_SPEED.
 * Bolts and ultimates share the single-shot launch path and differ only in area radius.
 * launchSpread fans several shots around the player's vector. Every path sets element, damage and
 * radius, places the entity 0.15 below the value from m_20188_, and adds it through the player's
 * level.
 */
package com.zalrotix.elementalarts.skill;

import com.zalrotix.elementalarts.element.Element;
import com.zalrotix.elementalarts.entity.ElementalProjectileEntity;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractHurtingProjectile;
import net.minecraft.world.phys.Vec3;

public class SkillProjectileHelper {

    private static final double BOLT_SPEED = 1.6;

    private SkillProjectileHelper() {}

    public static void launchBolt(ServerPlayer player,
                                  EntityType<? extends AbstractHurtingProjectile> entityType,
                                  Element element, double damage) {
        // A radius of 0 means a bolt has no area.
        launch(player, entityType, element, damage, 0);
    }

    public static void launchUltimate(ServerPlayer player,
                                      EntityType<? extends AbstractHurtingProjectile> entityType,
                                      Element element, double damage, double aoeRadius) {
        launch(player, entityType, element, damage, aoeRadius);
    }

    public static void launchSpread(ServerPlayer player,
                                    EntityType<? extends AbstractHurtingProjectile> entityType,
                                    Element element, double damage,
                                    int count, double spreadRadians) {
        // Only the first and third components are rotated below, so the fan opens sideways and
        // each shot keeps the same second component.
        Vec3 look = player.m_20154_().m_82541_();
        // A count of zero or less spawns nothing.
        for (int i = 0; i < count; i++) {
            // Offsets are centred on zero. With count 3 and spread 0.2 they come out as -0.2, 0,
            // 0.2, and with count 4 as -0.3, -0.1, 0.1, 0.3.
            double angle = count == 1 ? 0 : (i - (count - 1) / 2.0) * spreadRadians;
            double cos = Math.cos(angle);
            double sin = Math.sin(angle);
            // The rotated vector is renormalised and then scaled by BOLT_SPEED, so every shot in
            // the fan moves at the same speed.
            Vec3 dir = new Vec3(
                    look.f_82479_ * cos - look.f_82481_ * sin,
                    look.f_82480_,
                    look.f_82479_ * sin + look.f_82481_ * cos
            ).m_82541_().m_82490_(BOLT_SPEED);

            ElementalProjectileEntity e = new ElementalProjectileEntity(
                    entityType, player, dir.f_82479_, dir.f_82480_, dir.f_82481_, player.m_9236_());
            // Spread shots always have no area, whatever entity type is given.
            e.withElement(element).withDamage(damage).withAoeRadius(0);
            e.m_6034_(player.m_20185_(), player.m_20188_() - 0.15, player.m_20189_());
            player.m_9236_().m_7967_(e);
        }
    }

    private static void launch(ServerPlayer player,
                               EntityType<? extends AbstractHurtingProjectile> entityType,
                               Element element, double damage, double aoeRadius) {
        Vec3 look = player.m_20154_().m_82541_();
        // The velocity is the player's vector scaled by BOLT_SPEED in each component.
        ElementalProjectileEntity e = new ElementalProjectileEntity(
                entityType, player,
                look.f_82479_ * BOLT_SPEED, look.f_82480_ * BOLT_SPEED, look.f_82481_ * BOLT_SPEED,
                player.m_9236_());
        e.withElement(element).withDamage(damage).withAoeRadius(aoeRadius);
        e.m_6034_(player.m_20185_(), player.m_20188_() - 0.15, player.m_20189_());
        player.m_9236_().m_7967_(e);
    }
}
