/*
 * A GeckoLib-animated projectile that carries an element, a damage value and an optional area
 * radius, set through chained builder calls. All three are saved in and restored from the entity's
 * tag. On impact, a positive radius damages every living entity near the projectile except the
 * m_19749_ entity; a zero radius damages only a living entity hit directly. Each damaged entity
 * also gets its element's ElementalHitEffects. The projectile then removes itself.
 */
package com.zalrotix.elementalarts.entity;

import com.zalrotix.elementalarts.element.Element;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractHurtingProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class ElementalProjectileEntity extends AbstractHurtingProjectile implements GeoEntity {

    private static final RawAnimation TRAVEL_ANIM = RawAnimation.begin().thenLoop("travel");
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    /**
     * Defaults: FIRE, 4 damage, and radius 0, which selects the single-target path on impact.
     */
    private Element element = Element.FIRE;
    private double damage = 4;
    private double aoeRadius = 0;

    public ElementalProjectileEntity(EntityType<? extends AbstractHurtingProjectile> type, Level level) {
        super(type, level);
    }

    public ElementalProjectileEntity(EntityType<? extends AbstractHurtingProjectile> type, LivingEntity owner,
                                     double x, double y, double z, Level level) {
        super(type, owner, x, y, z, level);
    }

    /**
     * Each builder method returns this, so calls can be chained after the constructor.
     */
    public ElementalProjectileEntity withElement(Element element) {
        this.element = element;
        return this;
    }

    public ElementalProjectileEntity withDamage(double damage) {
        this.damage = damage;
        return this;
    }

    public ElementalProjectileEntity withAoeRadius(double radius) {
        this.aoeRadius = radius;
        return this;
    }

    @Override
    protected float m_6884_() { return 0.99f; }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Saved with the entity, so a projectile reloaded in flight keeps its element, damage and
        // area.
        tag.m_128359_("Element", element.getId());
        tag.m_128347_("Damage", damage);
        tag.m_128347_("AoeRadius", aoeRadius);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Element and damage are replaced only when their keys exist, so a tag without them keeps
        // the field defaults.
        if (tag.m_128441_("Element")) element = Element.byId(tag.m_128461_("Element"));
        if (tag.m_128441_("Damage")) damage = tag.m_128459_("Damage");
        aoeRadius = tag.m_128459_("AoeRadius");
    }

    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        // The rest runs only on the side where the level's f_46443_ is false, so both damage and
        // removal happen there.
        if (this.m_9236_().f_46443_) return;

        // The area path runs for any kind of hit, including a block hit; with radius 0, a block
        // hit damages nothing.
        if (aoeRadius > 0) {
            var hits = this.m_9236_().m_6443_(LivingEntity.class,
                    this.m_20191_().m_82400_(aoeRadius),
                    e -> e != this.m_19749_());
            for (LivingEntity target : hits) {
                target.m_6469_(this.m_9236_().m_269111_().m_269104_(this, this.m_19749_()), (float) damage);
                ElementalHitEffects.apply(element, target, this.m_19749_());
            }
            if (this.m_9236_() instanceof ServerLevel sl) {
                // One particle with zero spread and speed marks the impact point.
                sl.m_8767_(ParticleTypes.f_123813_, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                        1, 0, 0, 0, 0);
            }
        } else if (result instanceof EntityHitResult hit && hit.m_82443_() instanceof LivingEntity target) {
            target.m_6469_(this.m_9236_().m_269111_().m_269104_(this, this.m_19749_()), (float) damage);
            ElementalHitEffects.apply(element, target, this.m_19749_());
        }

        // Called after either path, so each projectile applies its damage at most once.
        this.m_146870_();
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The controller has no transition time and keeps the looping travel animation playing for
        // the projectile's whole flight.
        controllers.add(new AnimationController<>(this, "travel", 0, state ->
                state.setAndContinue(TRAVEL_ANIM)));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
