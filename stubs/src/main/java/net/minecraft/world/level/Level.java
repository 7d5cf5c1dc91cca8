// Stand-in for Minecraft's level: its entities, its weather, sky and dimension, and the sounds it was asked to play.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.dimension.DimensionType;

public abstract class Level {
    /** True on the client side. */
    public final boolean f_46443_;
    protected final List<Entity> entities = new ArrayList<>();
    public final List<Sound> sounds = new ArrayList<>();
    private final DamageSources damageSources = new DamageSources();
    private boolean raining;
    private boolean thundering;
    private boolean openSky = true;
    private DimensionType dimensionType = new DimensionType(false);
    private double waterSurfaceY = Double.NEGATIVE_INFINITY;

    public record Sound(SoundEvent sound, SoundSource source, double x, double y, double z, float volume, float pitch) {}

    protected Level(boolean clientSide) {
        this.f_46443_ = clientSide;
    }

    /** Living entities of a class whose boxes meet the area and that pass the filter (a list the caller may sort). */
    public <T extends Entity> List<T> m_6443_(Class<T> type, net.minecraft.world.phys.AABB area, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity e : entities) {
            if (type.isInstance(e) && !e.isRemoved() && e.m_20191_().intersects(area) && filter.test(type.cast(e))) found.add(type.cast(e));
        }
        return found;
    }

    public List<Entity> getEntities() {
        return List.copyOf(entities);
    }

    /** Adds a new entity. */
    public boolean m_7967_(Entity entity) {
        entities.add(entity);
        return true;
    }

    /** Plays a sound at a position (recorded). */
    public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        // Only recorded, and except is ignored; Minecraft plays the sound to players other than
        // except.
        sounds.add(new Sound(sound, source, x, y, z, volume, pitch));
    }

    /** Damage sources. */
    public DamageSources m_269111_() {
        return damageSources;
    }

    /** Raining at the position: rain and open sky there. */
    public boolean m_46758_(BlockPos pos) {
        return raining && m_45527_(pos);
    }

    /** Thundering. */
    public boolean m_46470_() {
        return thundering;
    }

    /** Whether the sky is open above the position. */
    public boolean m_45527_(BlockPos pos) {
        // The position is ignored here; Minecraft checks the blocks above it.
        return openSky;
    }

    /** Dimension type. */
    public DimensionType m_6042_() {
        return dimensionType;
    }

    public boolean isWaterAt(double y) {
        return y < waterSurfaceY;
    }

    public void setRaining(boolean raining) {
        this.raining = raining;
    }

    public void setThundering(boolean thundering) {
        this.thundering = thundering;
    }

    public void setOpenSky(boolean openSky) {
        this.openSky = openSky;
    }

    public void setUltraWarm(boolean ultraWarm) {
        this.dimensionType = new DimensionType(ultraWarm);
    }

    /** Water fills the level up to this height. */
    public void setWaterSurface(double y) {
        this.waterSurfaceY = y;
    }
}
