// Stand-in for Minecraft's particle types: the ones the mod sends, named by their field.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final SimpleParticleType f_123744_ = new SimpleParticleType("f_123744_");
    public static final SimpleParticleType f_123769_ = new SimpleParticleType("f_123769_");
    public static final SimpleParticleType f_123796_ = new SimpleParticleType("f_123796_");
    public static final SimpleParticleType f_123813_ = new SimpleParticleType("f_123813_");
    public static final SimpleParticleType f_175830_ = new SimpleParticleType("f_175830_");

    private ParticleTypes() {}
}
