/*
 * Tells the client how to draw each elemental projectile: on the client-only mod bus it binds
 * every entity type listed here to a factory that builds an ElementalProjectileRenderer. Each
 * first string matches the entity constant in lower case. The fifteen scope variants pass a second
 * string naming one of four base actives: fire_bolt, wind_gust, lightning_bolt or water_jet.
 * wind_cyclone, inferno, thunderstorm and tsunami are never used as a base.
 */
package com.zalrotix.elementalarts.client;

import com.zalrotix.elementalarts.ElementalArts;
import com.zalrotix.elementalarts.client.renderer.ElementalProjectileRenderer;
import com.zalrotix.elementalarts.registry.ModEntityTypes;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = ElementalArts.MOD_ID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ClientEntityRenderers {

    /**
     * Renderer registration runs after the registries are filled, so the RegistryObject get()
     * calls here resolve; the lambdas run later, when the game builds renderers from a context.
     */
    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // The eight base actives pass only their own name.
        event.registerEntityRenderer(ModEntityTypes.WIND_GUST.get(),
                ctx -> new ElementalProjectileRenderer(ctx, "wind_gust"));
        event.registerEntityRenderer(ModEntityTypes.FIRE_BOLT.get(),
                ctx -> new ElementalProjectileRenderer(ctx, "fire_bolt"));
        event.registerEntityRenderer(ModEntityTypes.LIGHTNING_BOLT.get(),
                ctx -> new ElementalProjectileRenderer(ctx, "lightning_bolt"));
        event.registerEntityRenderer(ModEntityTypes.WATER_JET.get(),
                ctx -> new ElementalProjectileRenderer(ctx, "water_jet"));
        event.registerEntityRenderer(ModEntityTypes.WIND_CYCLONE.get(),
                ctx -> new ElementalProjectileRenderer(ctx, "wind_cyclone"));
        event.registerEntityRenderer(ModEntityTypes.INFERNO.get(),
                ctx -> new ElementalProjectileRenderer(ctx, "inferno"));
        event.registerEntityRenderer(ModEntityTypes.THUNDERSTORM.get(),
                ctx -> new ElementalProjectileRenderer(ctx, "thunderstorm"));
        event.registerEntityRenderer(ModEntityTypes.TSUNAMI.get(),
                ctx -> new ElementalProjectileRenderer(ctx, "tsunami"));
        // Scope-variant actives. Each reuses its base active's animation.
        event.registerEntityRenderer(ModEntityTypes.FIRE_METEOR.get(),
                ctx -> new ElementalProjectileRenderer(ctx, "fire_meteor", "fire_bolt"));
        // The wind variants, tornado here and blade, crescent and triple below, all pass wind_gust
        // as their base.
        event.registerEntityRenderer(ModEntityTypes.WIND_TORNADO.get(),
                ctx -> new ElementalProjectileRenderer(ctx, "wind_tornado", "wind_gust"));
        event.registerEntityRenderer(ModEntityTypes.WIND_BLADE.get(),
                ctx -> new ElementalProjectileRenderer(ctx, "wind_blade", "wind_gust"));
        // The lightning variants plasma, spark, surge and orb all reuse lightning_bolt.
        event.registerEntityRenderer(ModEntityTypes.LIGHTNING_PLASMA.get(),
                ctx -> new ElementalProjectileRenderer(ctx, "lightning_plasma", "lightning_bolt"));
        event.registerEntityRenderer(ModEntityTypes.LIGHTNING_SPARK.get(),
                ctx -> new ElementalProjectileRenderer(ctx, "lightning_spark", "lightning_bolt"));
        // The water variants ice_lance, water_bubble, water_spear and water_drill all reuse
        // water_jet, so a change to the water_jet animation shows on all four.
        event.registerEntityRenderer(ModEntityTypes.ICE_LANCE.get(),
                ctx -> new ElementalProjectileRenderer(ctx, "ice_lance", "water_jet"));
        event.registerEntityRenderer(ModEntityTypes.WATER_BUBBLE.get(),
                ctx -> new ElementalProjectileRenderer(ctx, "water_bubble", "water_jet"));
        // The fire variants comet and spiral reuse fire_bolt like fire_meteor above, making three
        // fire variants.
        event.registerEntityRenderer(ModEntityTypes.FIRE_COMET.get(),
                ctx -> new ElementalProjectileRenderer(ctx, "fire_comet", "fire_bolt"));
        event.registerEntityRenderer(ModEntityTypes.FIRE_SPIRAL.get(),
                ctx -> new ElementalProjectileRenderer(ctx, "fire_spiral", "fire_bolt"));
        event.registerEntityRenderer(ModEntityTypes.WIND_CRESCENT.get(),
                ctx -> new ElementalProjectileRenderer(ctx, "wind_crescent", "wind_gust"));
        event.registerEntityRenderer(ModEntityTypes.WIND_TRIPLE.get(),
                ctx -> new ElementalProjectileRenderer(ctx, "wind_triple", "wind_gust"));
        event.registerEntityRenderer(ModEntityTypes.LIGHTNING_SURGE.get(),
                ctx -> new ElementalProjectileRenderer(ctx, "lightning_surge", "lightning_bolt"));
        event.registerEntityRenderer(ModEntityTypes.LIGHTNING_ORB.get(),
                ctx -> new ElementalProjectileRenderer(ctx, "lightning_orb", "lightning_bolt"));
        // A new projectile type needs its own line here with a name, plus a base name if it
        // borrows another active's animation.
        event.registerEntityRenderer(ModEntityTypes.WATER_SPEAR.get(),
                ctx -> new ElementalProjectileRenderer(ctx, "water_spear", "water_jet"));
        event.registerEntityRenderer(ModEntityTypes.WATER_DRILL.get(),
                ctx -> new ElementalProjectileRenderer(ctx, "water_drill", "water_jet"));
    }
}
