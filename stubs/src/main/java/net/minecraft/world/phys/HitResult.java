// Stand-in for Minecraft's result of a projectile's hit.
package net.minecraft.world.phys;

public abstract class HitResult {
}
