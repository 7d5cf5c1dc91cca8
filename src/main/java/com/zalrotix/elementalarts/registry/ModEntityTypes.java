/*
 * Registers every projectile entity type through one DeferredRegister keyed by
 * ElementalArts.MOD_ID. Each public field calls the private projectile helper with a registry
 * name, so all of these share one factory (ElementalProjectileEntity::new), the MISC mob category
 * and the same builder settings. They differ only in name. Each RegistryObject resolves only after
 * the register has been hooked to the mod event bus and registration has run.
 */
package com.zalrotix.elementalarts.registry;

import com.zalrotix.elementalarts.ElementalArts;
import com.zalrotix.elementalarts.entity.ElementalProjectileEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The fields hold only RegistryObject handles; reading get() before registration completes fails,
 * so callers must wait until the entity type registry has been populated.
 */
public class ModEntityTypes {

    /**
     * Created before the fields below, because static initialisers run top to bottom and each
     * projectile call registers into this instance.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, ElementalArts.MOD_ID);

    // 汎用弾丸EntityType
    public static final RegistryObject<EntityType<ElementalProjectileEntity>> WIND_GUST =
            projectile("wind_gust");
    /**
     * Every entry uses the identical projectile configuration, so any behaviour that sets one
     * entry apart from another must come from ElementalProjectileEntity or the code that spawns
     * it, not from here.
     */
    public static final RegistryObject<EntityType<ElementalProjectileEntity>> FIRE_BOLT =
            projectile("fire_bolt");
    public static final RegistryObject<EntityType<ElementalProjectileEntity>> LIGHTNING_BOLT =
            projectile("lightning_bolt");
    public static final RegistryObject<EntityType<ElementalProjectileEntity>> WATER_JET =
            projectile("water_jet");
    public static final RegistryObject<EntityType<ElementalProjectileEntity>> WIND_CYCLONE =
            projectile("wind_cyclone");
    public static final RegistryObject<EntityType<ElementalProjectileEntity>> INFERNO =
            projectile("inferno");
    public static final RegistryObject<EntityType<ElementalProjectileEntity>> THUNDERSTORM =
            projectile("thunderstorm");
    public static final RegistryObject<EntityType<ElementalProjectileEntity>> TSUNAMI =
            projectile("tsunami");
    public static final RegistryObject<EntityType<ElementalProjectileEntity>> FIRE_METEOR =
            projectile("fire_meteor");

    // スキル用EntityType
    public static final RegistryObject<EntityType<ElementalProjectileEntity>> WIND_TORNADO =
            projectile("wind_tornado");
    public static final RegistryObject<EntityType<ElementalProjectileEntity>> WIND_BLADE =
            projectile("wind_blade");
    public static final RegistryObject<EntityType<ElementalProjectileEntity>> LIGHTNING_PLASMA =
            projectile("lightning_plasma");
    public static final RegistryObject<EntityType<ElementalProjectileEntity>> LIGHTNING_SPARK =
            projectile("lightning_spark");
    public static final RegistryObject<EntityType<ElementalProjectileEntity>> ICE_LANCE =
            projectile("ice_lance");
    public static final RegistryObject<EntityType<ElementalProjectileEntity>> WATER_BUBBLE =
            projectile("water_bubble");
    public static final RegistryObject<EntityType<ElementalProjectileEntity>> FIRE_COMET =
            projectile("fire_comet");
    public static final RegistryObject<EntityType<ElementalProjectileEntity>> FIRE_SPIRAL =
            projectile("fire_spiral");
    public static final RegistryObject<EntityType<ElementalProjectileEntity>> WIND_CRESCENT =
            projectile("wind_crescent");
    public static final RegistryObject<EntityType<ElementalProjectileEntity>> WIND_TRIPLE =
            projectile("wind_triple");
    public static final RegistryObject<EntityType<ElementalProjectileEntity>> LIGHTNING_SURGE =
            projectile("lightning_surge");
    public static final RegistryObject<EntityType<ElementalProjectileEntity>> LIGHTNING_ORB =
            projectile("lightning_orb");
    public static final RegistryObject<EntityType<ElementalProjectileEntity>> WATER_SPEAR =
            projectile("water_spear");
    public static final RegistryObject<EntityType<ElementalProjectileEntity>> WATER_DRILL =
            projectile("water_drill");

    /**
     * Registers a lazily built type under name and returns its handle. The same name goes to the
     * register and to the builder's final call, so the two stay in step. Each name must be unique
     * within this register, and adding a projectile needs only one new field that calls this
     * helper.
     */
    private static RegistryObject<EntityType<ElementalProjectileEntity>> projectile(String name) {
        // The supplier is not invoked here; DeferredRegister calls it when the entity type
        // registry fires.
        return ENTITY_TYPES.register(name, () ->
                EntityType.Builder.<ElementalProjectileEntity>m_20704_(
                        ElementalProjectileEntity::new, MobCategory.MISC)
                        .m_20699_(0.35f, 0.35f)
                        .m_20702_(16)
                        .m_20717_(10)
                        .m_20719_()
                        .m_20716_()
                        .m_20712_(name)
        );
    }
}
