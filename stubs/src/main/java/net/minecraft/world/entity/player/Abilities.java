// Stand-in for Minecraft's player abilities.
package net.minecraft.world.entity.player;

public class Abilities {
    /** Flying. */
    public boolean f_35935_;
}
