// Stand-in for Minecraft's status effects: the ones the mod gives, named by their field.
package net.minecraft.world.effect;

public class MobEffects {
    /**
     * Unlike Minecraft's effects, each here is a bare name with no category, colour or attribute
     * modifiers.
     */
    public static final MobEffect f_19591_ = new MobEffect("f_19591_");
    public static final MobEffect f_19593_ = new MobEffect("f_19593_");
    public static final MobEffect f_19596_ = new MobEffect("f_19596_");
    public static final MobEffect f_19597_ = new MobEffect("f_19597_");
    public static final MobEffect f_19598_ = new MobEffect("f_19598_");
    public static final MobEffect f_19600_ = new MobEffect("f_19600_");
    public static final MobEffect f_19603_ = new MobEffect("f_19603_");
    public static final MobEffect f_19605_ = new MobEffect("f_19605_");
    public static final MobEffect f_19606_ = new MobEffect("f_19606_");
    public static final MobEffect f_19607_ = new MobEffect("f_19607_");
    public static final MobEffect f_19608_ = new MobEffect("f_19608_");
    public static final MobEffect f_19609_ = new MobEffect("f_19609_");
    public static final MobEffect f_19610_ = new MobEffect("f_19610_");
    public static final MobEffect f_19611_ = new MobEffect("f_19611_");
    public static final MobEffect f_19613_ = new MobEffect("f_19613_");
    public static final MobEffect f_19615_ = new MobEffect("f_19615_");
    public static final MobEffect f_19617_ = new MobEffect("f_19617_");
    public static final MobEffect f_19619_ = new MobEffect("f_19619_");
    public static final MobEffect f_19620_ = new MobEffect("f_19620_");

    private MobEffects() {}
}
