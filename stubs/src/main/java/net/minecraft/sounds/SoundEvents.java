// Stand-in for Minecraft's sound events: the ones the mod plays, named by their field.
package net.minecraft.sounds;

public class SoundEvents {
    /**
     * Unlike Minecraft's events, which carry registered sound ids, each here carries only its
     * field name.
     */
    public static final SoundEvent f_11705_ = new SoundEvent("f_11705_");
    public static final SoundEvent f_11767_ = new SoundEvent("f_11767_");
    public static final SoundEvent f_11913_ = new SoundEvent("f_11913_");
    public static final SoundEvent f_11917_ = new SoundEvent("f_11917_");
    public static final SoundEvent f_11932_ = new SoundEvent("f_11932_");
    public static final SoundEvent f_11936_ = new SoundEvent("f_11936_");
    public static final SoundEvent f_11983_ = new SoundEvent("f_11983_");
    public static final SoundEvent f_12230_ = new SoundEvent("f_12230_");
    public static final SoundEvent f_12275_ = new SoundEvent("f_12275_");
    public static final SoundEvent f_12277_ = new SoundEvent("f_12277_");
    public static final SoundEvent f_12278_ = new SoundEvent("f_12278_");
    public static final SoundEvent f_12514_ = new SoundEvent("f_12514_");
    public static final SoundEvent f_12521_ = new SoundEvent("f_12521_");

    private SoundEvents() {}
}
