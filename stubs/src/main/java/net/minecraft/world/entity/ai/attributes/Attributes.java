// Stand-in for Minecraft's attributes that the mod changes, each with its default and bounds.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    /** Max health. */
    public static final Attribute f_22276_ = new Attribute("generic.max_health", 20.0, 1.0, 1024.0);
    /** Knockback resistance. */
    public static final Attribute f_22278_ = new Attribute("generic.knockback_resistance", 0.0, 0.0, 1.0);
    /** Movement speed. */
    public static final Attribute f_22279_ = new Attribute("generic.movement_speed", 0.7, 0.0, 1024.0);
    /** Attack damage. */
    public static final Attribute f_22281_ = new Attribute("generic.attack_damage", 2.0, 0.0, 2048.0);
    /** Attack speed. */
    public static final Attribute f_22283_ = new Attribute("generic.attack_speed", 4.0, 0.0, 1024.0);
    /** Armor. */
    public static final Attribute f_22284_ = new Attribute("generic.armor", 0.0, 0.0, 30.0);
    /** Armor toughness. */
    public static final Attribute f_22285_ = new Attribute("generic.armor_toughness", 0.0, 0.0, 20.0);
    /** Luck. */
    public static final Attribute f_22286_ = new Attribute("generic.luck", 0.0, -1024.0, 1024.0);

    private Attributes() {}
}
