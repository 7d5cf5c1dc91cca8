// Stand-in for Minecraft's attributes that the mod changes, each with its default and bounds.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    /** Max health. */
    public static final Attribute f_22276_ = new Attribute(20.0, 1.0, 1024.0);
    /** Knockback resistance. */
    public static final Attribute f_22278_ = new Attribute(0.0, 0.0, 1.0);
    /** Movement speed. */
    public static final Attribute f_22279_ = new Attribute(0.7, 0.0, 1024.0);
    /** Attack damage. */
    public static final Attribute f_22281_ = new Attribute(2.0, 0.0, 2048.0);
    /** Attack speed. */
    public static final Attribute f_22283_ = new Attribute(4.0, 0.0, 1024.0);
    /** Armor. */
    public static final Attribute f_22284_ = new Attribute(0.0, 0.0, 30.0);
    /** Armor toughness. */
    public static final Attribute f_22285_ = new Attribute(0.0, 0.0, 20.0);
    /** Luck. */
    public static final Attribute f_22286_ = new Attribute(0.0, -1024.0, 1024.0);

    private Attributes() {}
}
