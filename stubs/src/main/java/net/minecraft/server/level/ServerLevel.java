// Stand-in for Minecraft's server level: it ticks its entities and records the particles it was asked to send.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public final List<Particles> particles = new ArrayList<>();

    public record Particles(ParticleOptions type, double x, double y, double z, int count) {}

    public ServerLevel() {
        super(false);
    }

    /** Sends particles to the players around a position (recorded). */
    public int m_8767_(ParticleOptions type, double x, double y, double z, int count,
                       double dx, double dy, double dz, double speed) {
        // Returns count; Minecraft returns how many players were sent them.
        particles.add(new Particles(type, x, y, z, count));
        return count;
    }

    public void tick() {
        for (Entity e : new ArrayList<>(entities)) {
            if (!e.isRemoved()) e.tick();
        }
        entities.removeIf(Entity::isRemoved);
    }

    public void remove(Entity entity) {
        entities.remove(entity);
    }
}
