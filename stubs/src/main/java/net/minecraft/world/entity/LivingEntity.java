// Stand-in for Minecraft's living entity: health, attributes and effects.
package net.minecraft.world.entity;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;

public class LivingEntity extends Entity {
    private final Map<Attribute, AttributeInstance> attributes = new LinkedHashMap<>();
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private float health;

    public LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        for (Attribute a : new Attribute[]{Attributes.f_22276_, Attributes.f_22279_, Attributes.f_22278_,
                Attributes.f_22284_, Attributes.f_22285_}) {
            attributes.put(a, new AttributeInstance(a, a.getDefaultValue()));
        }
        this.health = getMaxHealth();
    }

    protected void setBase(Attribute attribute, double base) {
        attributes.put(attribute, new AttributeInstance(attribute, base));
    }

    /** The entity's instance of an attribute, or null when it has none. */
    public AttributeInstance m_21051_(Attribute attribute) {
        return attributes.get(attribute);
    }

    public float getHealth() {
        return health;
    }

    public void setHealth(float health) {
        this.health = Math.max(0, Math.min(getMaxHealth(), health));
    }

    public float getMaxHealth() {
        return (float) attributes.get(Attributes.f_22276_).getValue();
    }

    /** Heals a living entity. */
    public void m_5634_(float amount) {
        if (health > 0) setHealth(health + amount);
    }

    /** Lowers health by the amount; false for a dead entity. */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Unlike Minecraft, the amount comes straight off health, with no armour, invulnerability
        // or Forge hurt events.
        if (!m_6084_()) return false;
        setHealth(health - amount);
        return true;
    }

    /** Alive: not removed and with health left. */
    @Override
    public boolean m_6084_() {
        return super.m_6084_() && health > 0;
    }

    /** Gives an effect; a weaker or shorter one does not replace a running one. */
    public boolean m_7292_(MobEffectInstance effect) {
        // Unlike Minecraft, no check or Forge event can refuse the effect, and adding one changes
        // no attributes.
        MobEffectInstance running = effects.get(effect.getEffect());
        if (running == null) {
            effects.put(effect.getEffect(), effect);
            return true;
        }
        return running.update(effect);
    }

    /** Whether the effect is running. */
    public boolean m_21023_(MobEffect effect) {
        return effects.containsKey(effect);
    }

    public MobEffectInstance getEffect(MobEffect effect) {
        return effects.get(effect);
    }

    @Override
    public void tick() {
        super.tick();
        if (!level.f_46443_) MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this));
        for (Iterator<MobEffectInstance> it = effects.values().iterator(); it.hasNext(); ) {
            if (!it.next().tick()) it.remove();
        }
    }
}
