// Stand-in for Minecraft's items: the ones the mod shows as icons, named by their field.
package net.minecraft.world.item;

/**
 * Only the items listed here exist, each a plain object named after its field, while Minecraft
 * registers every item under its own id.
 */
public class Items {
    public static final Item f_41910_ = new Item("f_41910_");
    public static final Item f_42048_ = new Item("f_42048_");
    public static final Item f_42201_ = new Item("f_42201_");
    public static final Item f_42258_ = new Item("f_42258_");
    public static final Item f_42354_ = new Item("f_42354_");
    public static final Item f_42363_ = new Item("f_42363_");
    public static final Item f_42383_ = new Item("f_42383_");
    public static final Item f_42386_ = new Item("f_42386_");
    public static final Item f_42388_ = new Item("f_42388_");
    public static final Item f_42391_ = new Item("f_42391_");
    public static final Item f_42393_ = new Item("f_42393_");
    public static final Item f_42396_ = new Item("f_42396_");
    public static final Item f_42401_ = new Item("f_42401_");
    public static final Item f_42402_ = new Item("f_42402_");
    public static final Item f_42409_ = new Item("f_42409_");
    public static final Item f_42430_ = new Item("f_42430_");
    public static final Item f_42436_ = new Item("f_42436_");
    public static final Item f_42447_ = new Item("f_42447_");
    public static final Item f_42469_ = new Item("f_42469_");
    public static final Item f_42471_ = new Item("f_42471_");
    public static final Item f_42473_ = new Item("f_42473_");
    public static final Item f_42481_ = new Item("f_42481_");
    public static final Item f_42483_ = new Item("f_42483_");
    public static final Item f_42501_ = new Item("f_42501_");
    public static final Item f_42542_ = new Item("f_42542_");
    public static final Item f_42584_ = new Item("f_42584_");
    public static final Item f_42585_ = new Item("f_42585_");
    public static final Item f_42586_ = new Item("f_42586_");
    public static final Item f_42593_ = new Item("f_42593_");
    public static final Item f_42613_ = new Item("f_42613_");
    public static final Item f_42648_ = new Item("f_42648_");
    public static final Item f_42686_ = new Item("f_42686_");
    public static final Item f_42688_ = new Item("f_42688_");
    public static final Item f_42689_ = new Item("f_42689_");
    public static final Item f_42695_ = new Item("f_42695_");
    public static final Item f_42696_ = new Item("f_42696_");
    public static final Item f_42713_ = new Item("f_42713_");
    public static final Item f_42714_ = new Item("f_42714_");
    public static final Item f_42715_ = new Item("f_42715_");
    public static final Item f_42716_ = new Item("f_42716_");
    public static final Item f_42740_ = new Item("f_42740_");
    public static final Item f_42741_ = new Item("f_42741_");
    public static final Item f_42747_ = new Item("f_42747_");
    public static final Item f_42755_ = new Item("f_42755_");

    private Items() {}
}
