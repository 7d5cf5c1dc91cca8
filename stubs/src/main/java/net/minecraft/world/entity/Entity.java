// Stand-in for Minecraft's entity: position, motion, look, box, fire, removal and Forge's capabilities.
package net.minecraft.world.entity;

import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public abstract class Entity implements ICapabilityProvider {
    private final EntityType<?> type;
    protected Level level;
    private UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private Vec3 motion = Vec3.ZERO;
    private float yRot, xRot;
    private int remainingFireTicks;
    private boolean removed;
    private boolean shiftKeyDown;
    private final Map<ResourceLocation, ICapabilityProvider> caps;
    private boolean capsValid = true;

    /** Ticks lived. */
    public int f_19797_;
    /** Distance fallen since the entity last stood on ground. */
    public float f_19789_;
    /** Set when the motion was changed and must be sent to clients. */
    public boolean f_19864_;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(Entity.class, this);
        MinecraftForge.EVENT_BUS.post(event);
        this.caps = event.getCapabilities();
    }

    public EntityType<?> getType() {
        return type;
    }

    /** Level. */
    public Level m_9236_() {
        return level;
    }

    /** UUID. */
    public UUID m_20148_() {
        return uuid;
    }

    protected void setUUID(UUID uuid) {
        this.uuid = uuid;
    }

    /** x */
    public double m_20185_() {
        return x;
    }

    /** y (feet) */
    public double m_20186_() {
        return y;
    }

    /** z */
    public double m_20189_() {
        return z;
    }

    /** Eye height above the feet. */
    protected float eyeHeight() {
        return type.height() * 0.85f;
    }

    /** Eye y. */
    public double m_20188_() {
        return y + eyeHeight();
    }

    /** Position. */
    public Vec3 m_20182_() {
        return new Vec3(x, y, z);
    }

    /** Block position. */
    public BlockPos m_20183_() {
        return BlockPos.containing(x, y, z);
    }

    /** Sets the position. */
    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** Moves to a position. */
    public void m_6027_(double x, double y, double z) {
        m_6034_(x, y, z);
    }

    /** Box around the entity, from its type's size. */
    public AABB m_20191_() {
        double half = type.width() / 2.0;
        return new AABB(x - half, y, z - half, x + half, y + type.height(), z + half);
    }

    public Vec3 getDeltaMovement() {
        return motion;
    }

    public void setDeltaMovement(Vec3 motion) {
        this.motion = motion;
    }

    /** Adds to the motion. */
    public void m_5997_(double dx, double dy, double dz) {
        motion = motion.add(dx, dy, dz);
    }

    public void setRot(float yRot, float xRot) {
        this.yRot = yRot;
        this.xRot = xRot;
    }

    /** Unit vector of where the entity looks, from its yaw and pitch in degrees. */
    public Vec3 m_20154_() {
        double yaw = Math.toRadians(yRot);
        double pitch = Math.toRadians(xRot);
        return new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    /** Squared distance to another entity. */
    public double m_20280_(Entity other) {
        Vec3 d = m_20182_().m_82546_(other.m_20182_());
        return d.m_82526_(d);
    }

    /** Sets the entity on fire for this many seconds, unless it already burns longer. */
    public void m_20254_(int seconds) {
        remainingFireTicks = Math.max(remainingFireTicks, seconds * 20);
    }

    public boolean isOnFire() {
        return remainingFireTicks > 0;
    }

    /** Whether the eyes are under the level's water. */
    public boolean m_5842_() {
        return level.isWaterAt(m_20188_());
    }

    /** Crouching. */
    public boolean m_6144_() {
        return shiftKeyDown;
    }

    public void setShiftKeyDown(boolean down) {
        this.shiftKeyDown = down;
    }

    /** Hurts the entity; a plain entity takes no damage. */
    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    /** Alive: not removed. */
    public boolean m_6084_() {
        return !removed;
    }

    public boolean isRemoved() {
        return removed;
    }

    /** Removes the entity from its level. */
    public void m_146870_() {
        removed = true;
    }

    public void tick() {
        f_19797_++;
        // Fire only counts down here; Minecraft also hurts a burning entity once a second.
        if (remainingFireTicks > 0) remainingFireTicks--;
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        if (!capsValid || !cap.isRegistered()) return LazyOptional.empty();
        for (ICapabilityProvider provider : caps.values()) {
            LazyOptional<T> found = provider.getCapability(cap, side);
            if (found.isPresent()) return found;
        }
        return LazyOptional.empty();
    }

    public void invalidateCaps() {
        capsValid = false;
    }

    public void reviveCaps() {
        capsValid = true;
    }

    /** The saved data of every attached provider that saves any. */
    @SuppressWarnings("unchecked")
    public CompoundTag serializeCaps() {
        CompoundTag tag = new CompoundTag();
        caps.forEach((key, provider) -> {
            if (provider instanceof INBTSerializable<?> s) tag.m_128365_(key.toString(), ((INBTSerializable<Tag>) s).serializeNBT());
        });
        return tag;
    }

    @SuppressWarnings("unchecked")
    public void deserializeCaps(CompoundTag tag) {
        caps.forEach((key, provider) -> {
            if (provider instanceof INBTSerializable<?> s && tag.m_128441_(key.toString())) {
                ((INBTSerializable<Tag>) s).deserializeNBT(tag.get(key.toString()));
            }
        });
    }
}
