// Stand-in for Minecraft's powered projectile: it speeds up along its launch direction, slowed by its inertia each tick, and hits the first living entity but its owner that lies on its path.
package net.minecraft.world.entity.projectile;

import java.util.Comparator;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractHurtingProjectile extends Projectile {
    private static final int LIFETIME = 600;
    private Vec3 power = Vec3.ZERO;

    protected AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, Level level) {
        super(type, level);
    }

    protected AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, LivingEntity owner,
                                        double dx, double dy, double dz, Level level) {
        this(type, level);
        setOwner(owner);
        m_6027_(owner.m_20185_(), owner.m_20186_(), owner.m_20189_());
        this.power = new Vec3(dx, dy, dz).m_82541_().m_82490_(0.1);
    }

    /** Writes the projectile's own saved data (the stand-in saves no chunks, so only a subclass's super call reaches it). */
    public void m_7380_(CompoundTag tag) {
    }

    /** Reads the projectile's own saved data. */
    public void m_7378_(CompoundTag tag) {
    }

    /** Inertia: the share of its speed kept each tick. */
    protected float m_6884_() {
        return 0.95f;
    }

    @Override
    public void tick() {
        super.tick();
        if (level.f_46443_) return;
        Vec3 from = m_20182_();
        Vec3 motion = getDeltaMovement();
        Vec3 to = from.add(motion.f_82479_, motion.f_82480_, motion.f_82481_);
        // Only living entities are hit here; Minecraft's check also stops at blocks.
        LivingEntity hit = level.m_6443_(LivingEntity.class, m_20191_().m_82363_(motion.f_82479_,
                        motion.f_82480_, motion.f_82481_).m_82400_(1.0),
                        e -> e != m_19749_() && e.m_6084_() && e.m_20191_().m_82400_(0.3).clips(from, to))
                .stream().min(Comparator.comparingDouble(e -> e.m_20182_().m_82546_(from).m_82553_())).orElse(null);
        if (hit != null) {
            m_6532_(new EntityHitResult(hit));
            if (isRemoved()) return;
        }
        m_6034_(to.f_82479_, to.f_82480_, to.f_82481_);
        // Inertia stays the same in water here; Minecraft uses 0.8 there.
        setDeltaMovement(motion.add(power.f_82479_, power.f_82480_, power.f_82481_).m_82490_(m_6884_()));
        if (f_19797_ > LIFETIME) m_146870_();
    }
}
