/*
 * Applies one extra on-hit effect to a living target, chosen by the projectile's element.
 */
package com.zalrotix.elementalarts.entity;

import com.zalrotix.elementalarts.element.Element;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

/** 属性ごとの着弾追加効果（燃焼・減速・発光・ノックバック）をここに集約する。 */
public class ElementalHitEffects {

    private ElementalHitEffects() {}

    public static void apply(Element element, LivingEntity target, Entity owner) {
        switch (element) {
            case FIRE -> target.m_20254_(5);
            // Effect durations are 60 ticks; WATER uses amplifier 1, one level above LIGHTNING's
            // 0.
            case WATER -> target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 1));
            case LIGHTNING -> target.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 60, 0));
            case WIND -> {
                // The horizontal vector runs from owner to target. Owner at (0,0) and target at
                // (3,4) give length 5 and a push of (0.48, 0.35, 0.64).
                double dx = target.m_20185_() - (owner != null ? owner.m_20185_() : target.m_20185_());
                double dz = target.m_20189_() - (owner != null ? owner.m_20189_() : target.m_20189_());
                // The 0.001 floor avoids division by zero. With no owner, or an owner in the same
                // column, dx and dz are 0, so only the 0.35 upward push remains.
                double len = Math.max(0.001, Math.sqrt(dx * dx + dz * dz));
                target.m_5997_(dx / len * 0.8, 0.35, dz / len * 0.8);
            }
        }
    }
}
