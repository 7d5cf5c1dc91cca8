// Stand-in for Minecraft's dimension settings; only whether it is ultra-warm.
package net.minecraft.world.level.dimension;

public record DimensionType(boolean f_63856_) {
}
