// Stand-in for Minecraft's particle description.
package net.minecraft.core.particles;

public interface ParticleOptions {
}
