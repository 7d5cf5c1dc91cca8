/*
 * Fills the ActiveSkillActions table at startup with projectile-launching callbacks keyed by
 * action id. Bolt lines get one numbered id per damage tier, and each ultimate gets a single id
 * with a larger damage and an area radius. The four tree classes register their own actions last.
 * Because register overwrites, any id those classes reuse replaces the entry made here.
 */
package com.zalrotix.elementalarts.skill;

import com.zalrotix.elementalarts.element.Element;
import com.zalrotix.elementalarts.registry.ModEntityTypes;
import com.zalrotix.elementalarts.skill.trees.FireActiveSkillActions;
import com.zalrotix.elementalarts.skill.trees.LightningActiveSkillActions;
import com.zalrotix.elementalarts.skill.trees.WaterActiveSkillActions;
import com.zalrotix.elementalarts.skill.trees.WindActiveSkillActions;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractHurtingProjectile;

public class ActiveSkillActionsBootstrap {

    private ActiveSkillActionsBootstrap() {}

    public static void bootstrap() {
        // Each array yields ids suffixed _1, _2 and _3; for example, fire_bolt_2 launches with 6
        // damage.
        registerBoltTiers("wind_gust", ModEntityTypes.WIND_GUST.get(), Element.WIND, new double[]{3, 5, 7});
        registerBoltTiers("fire_bolt", ModEntityTypes.FIRE_BOLT.get(), Element.FIRE, new double[]{4, 6, 9});
        registerBoltTiers("lightning_bolt", ModEntityTypes.LIGHTNING_BOLT.get(), Element.LIGHTNING, new double[]{4, 7, 10});
        registerBoltTiers("water_jet", ModEntityTypes.WATER_JET.get(), Element.WATER, new double[]{3, 5, 8});

        // Ultimates ignore the Skill argument and pass a fixed damage and radius, such as 14
        // damage within radius 4.0 here.
        ActiveSkillActions.register("wind_cyclone_ultimate", (p, s) ->
                SkillProjectileHelper.launchUltimate(p, ModEntityTypes.WIND_CYCLONE.get(), Element.WIND, 14, 4.0));
        ActiveSkillActions.register("inferno_ultimate", (p, s) ->
                SkillProjectileHelper.launchUltimate(p, ModEntityTypes.INFERNO.get(), Element.FIRE, 16, 4.0));
        ActiveSkillActions.register("thunderstorm_ultimate", (p, s) ->
                SkillProjectileHelper.launchUltimate(p, ModEntityTypes.THUNDERSTORM.get(), Element.LIGHTNING, 18, 4.0));
        ActiveSkillActions.register("tsunami_ultimate", (p, s) ->
                SkillProjectileHelper.launchUltimate(p, ModEntityTypes.TSUNAMI.get(), Element.WATER, 15, 4.5));

        // These run after the built-in entries, so their registrations win on an id clash.
        WindActiveSkillActions.register();
        FireActiveSkillActions.register();
        LightningActiveSkillActions.register();
        WaterActiveSkillActions.register();
    }

    private static void registerBoltTiers(String baseId,
                                          EntityType<? extends AbstractHurtingProjectile> entityType,
                                          Element element,
                                          double[] tierDamage) {
        // The suffix i + 1 makes tiers start at 1, which matches what SkillRegistry.skillTier
        // parses back out.
        for (int i = 0; i < tierDamage.length; i++) {
            // Copying the element into a local gives the lambda one fixed damage per tier.
            double damage = tierDamage[i];
            ActiveSkillActions.register(baseId + "_" + (i + 1), (p, s) ->
                    SkillProjectileHelper.launchBolt(p, entityType, element, damage));
        }
    }
}
