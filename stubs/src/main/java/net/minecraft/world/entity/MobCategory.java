// Stand-in for Minecraft's entity categories.
package net.minecraft.world.entity;

public enum MobCategory {
    MISC
}
