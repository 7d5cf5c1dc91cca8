/*
 * Registers the Wind line's active skills with ActiveSkillActions, one lambda per string id, each
 * taking the player and the skill. Projectile skills pass an entity type, Element.WIND and their
 * numbers to SkillProjectileHelper. The other skills build vectors from the player's look and
 * position and apply them to the player, or to living entities found in a box around the player
 * that excludes the player and passes m_6084_. Each action then plays a sound at the player's
 * coordinates and calls spawnPuff. pushEntitiesAway and pullEntitiesToward are shared by several
 * skills and keep no state between calls.
 */
package com.zalrotix.elementalarts.skill.trees;

import com.zalrotix.elementalarts.element.Element;
import com.zalrotix.elementalarts.registry.ModEntityTypes;
import com.zalrotix.elementalarts.skill.ActiveSkillActions;
import com.zalrotix.elementalarts.skill.SkillProjectileHelper;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Actions for active skills of the Wind line.
 * <p>
 * Bolt attacks and the ultimate are implemented by launching projectile entities via
 * {@link SkillProjectileHelper}; the remaining self/area abilities act directly on the
 * player and nearby entities.
 */
public class WindActiveSkillActions {

    /**
     * Private because the class holds only static members and is never instantiated.
     */
    private WindActiveSkillActions() {
    }

    /**
     * The id strings are the only link between a skill and its lambda. Renaming one here detaches
     * it from anything that looks the action up by that string.
     */
    public static void register() {
        // Wind Gust — 1st tier
        ActiveSkillActions.register("wind_gust_1", (player, skill) -> {
            // Bolt tiers pass damage 8.0, 12.0 and 17.0 to launchBolt, with puff counts of 8, 12
            // and 18 rising alongside.
            SkillProjectileHelper.launchBolt(player, ModEntityTypes.WIND_GUST.get(), Element.WIND, 8.0);
            // Volume 1.0 and pitch 1.4. The higher tiers go louder and lower: 1.2/1.2 for tier 2
            // and 1.5/1.0 for tier 3.
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_12230_, SoundSource.PLAYERS, 1.0f, 1.4f);
            spawnPuff(player, 8);
        });

        // Wind Crescent — 2nd tier (hits harder)
        ActiveSkillActions.register("wind_gust_2", (player, skill) -> {
            SkillProjectileHelper.launchBolt(player, ModEntityTypes.WIND_CRESCENT.get(), Element.WIND, 12.0);
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_12230_, SoundSource.PLAYERS, 1.2f, 1.2f);
            spawnPuff(player, 12);
        });

        // Wind Triple — 3rd tier
        ActiveSkillActions.register("wind_gust_3", (player, skill) -> {
            SkillProjectileHelper.launchBolt(player, ModEntityTypes.WIND_TRIPLE.get(), Element.WIND, 17.0);
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_12230_, SoundSource.PLAYERS, 1.5f, 1.0f);
            spawnPuff(player, 18);
        });

        // Wind Cyclone (ultimate) — launches a cyclone projectile
        ActiveSkillActions.register("wind_cyclone_ultimate", (player, skill) -> {
            // Uses the same launchUltimate call as Tornado Shot, which passes 18.0 and 2.5 where
            // this passes 26.0 and 6.0.
            SkillProjectileHelper.launchUltimate(player, ModEntityTypes.WIND_CYCLONE.get(), Element.WIND,
                    26.0, 6.0);
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_11913_, SoundSource.PLAYERS, 2.0f, 0.4f);
            spawnPuff(player, 32);
        });

        // Double Jump — a mid-air upward gust so the player can jump twice
        ActiveSkillActions.register("wind_double_jump", (player, skill) -> {
            // The boost is 0.4 when f_35935_ of m_150110_() is true and 0.9 otherwise. Only the
            // vertical component is set here.
            double upward = player.m_150110_().f_35935_ ? 0.4 : 0.9;
            player.m_5997_(0.0, upward, 0.0);
            // Every vector change in this file, on the player or on a target, is followed by
            // setting f_19864_ to true. Any new m_5997_ call should keep that pairing.
            player.f_19864_ = true;
            // f_19789_ is reset to 0.0f only by double jump, jet boots and the dashes. Jet strike,
            // gale slam and evasive gust leave it untouched.
            player.f_19789_ = 0.0f;
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_12230_, SoundSource.PLAYERS, 0.8f, 1.6f);
            spawnPuff(player, 8);
        });

        // Dash (tiers 1-3) — burst forward with a strength that scales with tier
        registerDash("wind_dash_1", 1.4, 0.20);
        registerDash("wind_dash_2", 1.9, 0.25);
        registerDash("wind_dash_3", 2.5, 0.30);

        // Wind Jet Boots — a forward-and-upward launch plus Slow Falling
        ActiveSkillActions.register("wind_jet_boots", (player, skill) -> {
            Vec3 look = player.m_20154_();
            // Only the look's x and z are scaled, and the vertical part is a fixed 0.7. Looking
            // straight down makes x and z near zero, so the launch becomes almost purely upward.
            player.m_5997_(look.f_82479_ * 1.2, 0.7, look.f_82481_ * 1.2);
            player.f_19864_ = true;
            player.f_19789_ = 0.0f;
            // MobEffectInstance arguments are duration in ticks, amplifier, ambient and visible.
            // 100 ticks is 5 seconds at 20 ticks per second, and amplifier 0 is level I.
            player.m_7292_(new MobEffectInstance(MobEffects.f_19591_, 100, 0, false, true));
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_11932_, SoundSource.PLAYERS, 0.8f, 1.3f);
            spawnPuff(player, 14);
        });

        // Glide — slow falling (Slow Falling)
        ActiveSkillActions.register("wind_glide", (player, skill) -> {
            // 200 ticks, twice the duration that jet boots grants with the same effect.
            player.m_7292_(new MobEffectInstance(MobEffects.f_19591_, 200, 0, false, true));
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_12230_, SoundSource.PLAYERS, 0.6f, 1.0f);
            spawnPuff(player, 6);
        });

        // Wind Deflect — push nearby foes away and raise resistance
        ActiveSkillActions.register("wind_deflect", (player, skill) -> {
            // Amplifier 1 makes the first effect level II. The third effect lasts 200 ticks
            // against 100 for the other two.
            player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 100, 1, false, true));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 100, 0, false, true));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 200, 0, false, true));
            // The push re-queries entities within 4.0 of the player with strength 0.5. See
            // pushEntitiesAway for how the vector is formed.
            pushEntitiesAway(player, 4.0, 0.5);
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_12230_, SoundSource.PLAYERS, 1.0f, 0.8f);
            spawnPuff(player, 20);
        });

        // Vortex Pull — gather nearby foes and shred them with gusts
        ActiveSkillActions.register("wind_vortex_pull", (player, skill) -> {
            // Pulls from a 6.0 box first, then queries the box again for damage. The two target
            // lists are built separately, though both use 6.0.
            pullEntitiesToward(player, 6.0, 0.6);
            // The area is an axis-aligned box, so a target near a corner is included even when its
            // straight-line distance exceeds 6.
            AABB area = player.m_20191_().m_82400_(6.0);
            for (LivingEntity e : player.m_9236_().m_6443_(
                    LivingEntity.class, area,
                    ent -> ent != player && ent.m_6084_())) {
                // Each target takes 10.0 damage from a source built from the player, and then gets
                // f_19613_ for 80 ticks.
                e.m_6469_(player.m_9236_().m_269111_().m_269075_(player), 10.0f);
                e.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 80, 0, false, true));
            }
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_12230_, SoundSource.PLAYERS, 1.0f, 0.6f);
            spawnPuff(player, 18);
        });

        // Jet Strike — rocket forward with a burst of Speed
        ActiveSkillActions.register("wind_jet_strike", (player, skill) -> {
            Vec3 look = player.m_20154_();
            // A strong horizontal push of 1.8 times the look with only 0.15 upward. Unlike the
            // dashes, f_19789_ is not reset here.
            player.m_5997_(look.f_82479_ * 1.8, 0.15, look.f_82481_ * 1.8);
            player.f_19864_ = true;
            // Amplifier 2, which is level III, for a short 60 ticks.
            player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 60, 2, false, true));
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_12230_, SoundSource.PLAYERS, 1.0f, 1.5f);
            spawnPuff(player, 10);
        });

        // Second Wind — Absorption, Speed, Regeneration and a small heal
        ActiveSkillActions.register("wind_second_wind", (player, skill) -> {
            // 400 ticks at amplifier 1. This is the longest effect in the file.
            player.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 400, 1, false, true));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 100, 0, false, true));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 100, 0, false, true));
            // 4.0f goes to m_5634_, the small heal named in the comment above.
            player.m_5634_(4.0f);
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_12275_, SoundSource.PLAYERS, 0.7f, 1.4f);
            spawnPuff(player, 16);
        });

        // Gale Slam — leap into the air and unleash a shockwave that shoves foes outward and up
        ActiveSkillActions.register("wind_gale_slam", (player, skill) -> {
            // The player's own upward 0.9 is applied before the targets are gathered.
            player.m_5997_(0.0, 0.9, 0.0);
            player.f_19864_ = true;
            AABB area = player.m_20191_().m_82400_(4.0);
            for (LivingEntity e : player.m_9236_().m_6443_(
                    LivingEntity.class, area,
                    ent -> ent != player && ent.m_6084_())) {
                // The offset runs from the player to the target and includes height. For diff (3,
                // 0, 4), dist is 5 and the push is (0.36, 0.8, 0.48). For diff (0, 4, 3) the z
                // push is only 0.36, because height counts toward dist.
                Vec3 diff = e.m_20182_().m_82546_(player.m_20182_());
                // Flooring dist at 0.5 avoids dividing by zero for a target on the player's
                // position. For diff (0.1, 0, 0) the x push is 0.12 instead of 0.6.
                double dist = Math.max(diff.m_82553_(), 0.5);
                e.m_5997_(diff.f_82479_ / dist * 0.6, 0.8, diff.f_82481_ / dist * 0.6);
                e.f_19864_ = true;
            }
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_11913_, SoundSource.PLAYERS, 0.6f, 1.8f);
            spawnPuff(player, 16);
        });

        // Skyfall Strike — brief Levitation for the player; nearby foes are knocked outward and blinded
        ActiveSkillActions.register("wind_skyfall_strike", (player, skill) -> {
            // 15 ticks is under a second.
            player.m_7292_(new MobEffectInstance(MobEffects.f_19620_, 15, 0, false, true));
            AABB area = player.m_20191_().m_82400_(4.0);
            for (LivingEntity e : player.m_9236_().m_6443_(
                    LivingEntity.class, area,
                    ent -> ent != player && ent.m_6084_())) {
                Vec3 diff = e.m_20182_().m_82546_(player.m_20182_());
                double dist = Math.max(diff.m_82553_(), 0.5);
                // Same horizontal formula as gale slam, but the upward part is 0.15 instead of
                // 0.8. The blinding effect lasts 60 ticks.
                e.m_5997_(diff.f_82479_ / dist * 0.6, 0.15, diff.f_82481_ / dist * 0.6);
                e.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 60, 0, false, true));
                e.f_19864_ = true;
            }
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_12230_, SoundSource.PLAYERS, 1.0f, 0.7f);
            spawnPuff(player, 18);
        });

        // Raging Squall — a storm burst (6-block radius): damage + Weakness + scatter
        ActiveSkillActions.register("wind_raging_squall", (player, skill) -> {
            // Damage and Weakness come first. pushEntitiesAway then runs its own query over the
            // same 6.0 box.
            AABB area = player.m_20191_().m_82400_(6.0);
            for (LivingEntity e : player.m_9236_().m_6443_(
                    LivingEntity.class, area,
                    ent -> ent != player && ent.m_6084_())) {
                e.m_6469_(player.m_9236_().m_269111_().m_269075_(player), 11.0f);
                e.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 80, 0, false, true));
            }
            // Strength 0.9, stronger than deflect's 0.5.
            pushEntitiesAway(player, 6.0, 0.9);
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_11913_, SoundSource.PLAYERS, 1.0f, 1.2f);
            spawnPuff(player, 26);
        });

        // Evasive Gust — a sideways dodge-dash (Crouch for the opposite direction)
        ActiveSkillActions.register("wind_evasive_gust", (player, skill) -> {
            Vec3 look = player.m_20154_();
            // right-hand side vector; crouch dodges to the other side
            Vec3 side = new Vec3(-look.f_82481_, 0.0, look.f_82479_).m_82541_();
            // dir is -1.0 when m_6144_ is true, which mirrors the dodge.
            double dir = player.m_6144_() ? -1.0 : 1.0;
            // For side (-1, 0, 0) and dir 1 the vector is (-1.3, 0.10, 0).
            player.m_5997_(side.f_82479_ * 1.3 * dir, 0.10, side.f_82481_ * 1.3 * dir);
            player.f_19864_ = true;
            player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 40, 1, false, true));
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_12230_, SoundSource.PLAYERS, 0.8f, 1.7f);
            spawnPuff(player, 8);
        });

        // Blade Storm — a circular wind-blade sweep (5-block radius): heavy damage + Slowness
        ActiveSkillActions.register("wind_blade_storm", (player, skill) -> {
            // A 5.0 box with 14.0 damage and f_19597_ for 80 ticks per target. A push of 5.0 and
            // 0.7 follows.
            AABB area = player.m_20191_().m_82400_(5.0);
            for (LivingEntity e : player.m_9236_().m_6443_(
                    LivingEntity.class, area,
                    ent -> ent != player && ent.m_6084_())) {
                e.m_6469_(player.m_9236_().m_269111_().m_269075_(player), 14.0f);
                e.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 80, 0, false, true));
            }
            pushEntitiesAway(player, 5.0, 0.7);
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_11913_, SoundSource.PLAYERS, 0.7f, 1.6f);
            spawnPuff(player, 24);
        });

        // Hurricane Kick — close-range kick that weakens targets and launches them outward and up
        ActiveSkillActions.register("wind_hurricane_kick", (player, skill) -> {
            // The look is normalized so its added forward share is exactly 0.5 times a unit
            // vector.
            Vec3 look = player.m_20154_().m_82541_();
            // The 1.5 box is the smallest search area in the file and limits the kick to close
            // range.
            AABB area = player.m_20191_().m_82400_(1.5);
            for (LivingEntity target : player.m_9236_().m_6443_(
                    LivingEntity.class, area,
                    e -> e != player && e.m_6084_())) {
                target.m_6469_(player.m_9236_().m_269111_().m_269075_(player), 18.0f);
                target.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 100, 1, false, true));
                Vec3 diff =
                        target.m_20182_().m_82546_(player.m_20182_());
                // The floor here is 0.1, not 0.5. A target at diff (0.2, 0, 0) still gets the full
                // 1.5 outward. With diff (2, 0, 0) and look (0, 0, 1) the vector is (1.5, 0.6,
                // 0.5).
                double len = Math.max(diff.m_82553_(), 0.1);
                target.m_5997_(diff.f_82479_ / len * 1.5 + look.f_82479_ * 0.5, 0.6,
                        diff.f_82481_ / len * 1.5 + look.f_82481_ * 0.5);
                target.f_19864_ = true;
            }
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_12230_, SoundSource.PLAYERS, 1.2f, 0.5f);
            spawnPuff(player, 18);
        });

        // Shockwave Kick — projects a wave that hits foes in a forward cone
        ActiveSkillActions.register("wind_shockwave_kick", (player, skill) -> {
            Vec3 look = player.m_20154_().m_82541_();
            AABB area = player.m_20191_().m_82400_(5.0);
            for (LivingEntity target : player.m_9236_().m_6443_(
                    LivingEntity.class, area,
                    e -> e != player && e.m_6084_())) {
                Vec3 toTarget =
                        target.m_20182_().m_82546_(player.m_20182_());
                // Offsets shorter than 0.1 are skipped because their direction is unreliable to
                // normalize. A target standing inside the player is never hit.
                if (toTarget.m_82553_() < 0.1) continue;
                // Both vectors have length 1, so dot is the cosine of the angle between them. The
                // full look is used, pitch included, so looking down tilts the cone. Relative
                // target (3, 0, 3) with look (0, 0, 1) gives 0.707 and is hit. Target (4, 0, 1)
                // gives about 0.24 and is missed.
                double dot = toTarget.m_82541_().m_82526_(look);
                if (dot > 0.55) { // ~57° forward cone
                    target.m_6469_(player.m_9236_().m_269111_().m_269075_(player), 14.0f);
                    // Targets are pushed along the player's look, not away from the player.
                    target.m_5997_(look.f_82479_ * 0.8, 0.3, look.f_82481_ * 0.8);
                    target.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 60, 0, false, true));
                    target.f_19864_ = true;
                }
            }
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_11913_, SoundSource.PLAYERS, 0.8f, 1.4f);
            spawnPuff(player, 16);
        });

        // Tornado Shot — launches a tornado projectile
        ActiveSkillActions.register("wind_tornado_shot", (player, skill) -> {
            SkillProjectileHelper.launchUltimate(player, ModEntityTypes.WIND_TORNADO.get(), Element.WIND,
                    18.0, 2.5);
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_12230_, SoundSource.PLAYERS, 1.0f, 0.6f);
            spawnPuff(player, 14);
        });

        // Gale Barrage — three wind blades in a spread
        ActiveSkillActions.register("wind_gale_barrage", (player, skill) -> {
            SkillProjectileHelper.launchSpread(player, ModEntityTypes.WIND_BLADE.get(), Element.WIND,
                    10.0, 3, 0.18);
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_12230_, SoundSource.PLAYERS, 1.0f, 1.4f);
            spawnPuff(player, 20);
        });

        // Vortex Cannon — a funnel-cone that hits the best-aligned target hard
        ActiveSkillActions.register("wind_vortex_cannon", (player, skill) -> {
            Vec3 look = player.m_20154_().m_82541_();
            // The box is stretched by m_82363_ with 12 times the horizontal look and 0.5, then
            // m_82400_(1.5) widens it. That makes a long strip in front of the player rather than
            // a square around them.
            AABB box = player.m_20191_()
                    .m_82363_(look.f_82479_ * 12.0, 0.5, look.f_82481_ * 12.0).m_82400_(1.5);
            LivingEntity best = null;
            // Starting at 0.55 means a target must lie inside the same cone as Shockwave Kick
            // before it can be chosen.
            double bestDot = 0.55;
            for (LivingEntity e : player.m_9236_().m_6443_(
                    LivingEntity.class, box,
                    ent -> ent != player && ent.m_6084_())) {
                Vec3 toTarget =
                        e.m_20182_().m_82546_(player.m_20182_());
                if (toTarget.m_82553_() < 0.1) continue;
                double dot = toTarget.m_82541_().m_82526_(look);
                // The best-aligned target wins, not the nearest one. Strict greater-than keeps the
                // first target found on a tie. At most one target is hit, and none if every dot is
                // 0.55 or less.
                if (dot > bestDot) {
                    bestDot = dot;
                    best = e;
                }
            }
            if (best != null) {
                // 24.0 damage, the highest direct hit in the file, goes only to the selected
                // target.
                best.m_6469_(player.m_9236_().m_269111_().m_269075_(player), 24.0f);
                best.m_5997_(look.f_82479_ * 0.5, 0.3, look.f_82481_ * 0.5);
                best.m_7292_(new MobEffectInstance(MobEffects.f_19620_, 30, 0, false, true));
                best.f_19864_ = true;
            }
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_11913_, SoundSource.PLAYERS, 1.0f, 0.5f);
            spawnPuff(player, 26);
        });

        // Pressure Slam — AoE that knocks everything back in a radius
        ActiveSkillActions.register("wind_pressure_slam", (player, skill) -> {
            // Every target in the 8.0 box takes 11.0 first. The push then re-queries the same
            // radius with strength 1.0, the strongest in the file.
            AABB area = player.m_20191_().m_82400_(8.0);
            for (LivingEntity e : player.m_9236_().m_6443_(
                    LivingEntity.class, area,
                    ent -> ent != player && ent.m_6084_())) {
                e.m_6469_(player.m_9236_().m_269111_().m_269075_(player), 11.0f);
            }
            pushEntitiesAway(player, 8.0, 1.0);
            // The caster also gains f_19596_ for 100 ticks after the push.
            player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 100, 0, false, true));
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_11913_, SoundSource.PLAYERS, 1.2f, 0.7f);
            spawnPuff(player, 32);
        });

        // Maelstrom Strike — pulls foes in, then detonates around the player
        ActiveSkillActions.register("wind_maelstrom_strike", (player, skill) -> {
            // The pull reaches 7.0 but damage reaches only 5.0. Entities between those ranges are
            // pulled yet not hit in this call.
            pullEntitiesToward(player, 7.0, 0.7);
            AABB area = player.m_20191_().m_82400_(5.0);
            for (LivingEntity e : player.m_9236_().m_6443_(
                    LivingEntity.class, area,
                    ent -> ent != player && ent.m_6084_())) {
                e.m_6469_(player.m_9236_().m_269111_().m_269075_(player), 13.0f);
                // f_19620_ for 40 ticks on each damaged target.
                e.m_7292_(new MobEffectInstance(MobEffects.f_19620_, 40, 0, false, true));
            }
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_12230_, SoundSource.PLAYERS, 1.0f, 0.6f);
            spawnPuff(player, 30);
        });
    }

    private static void registerDash(String id, double strength, double upward) {
        ActiveSkillActions.register(id, (player, skill) -> {
            // Only the look's x and z are scaled. Looking up or down shrinks the dash, while the
            // vertical part stays fixed at upward.
            Vec3 look = player.m_20154_();
            player.m_5997_(look.f_82479_ * strength, upward, look.f_82481_ * strength);
            player.f_19864_ = true;
            player.f_19789_ = 0.0f;
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_12230_, SoundSource.PLAYERS, 0.8f, 1.4f);
            spawnPuff(player, 10);
        });
    }

    /** Shove all nearby living entities away from the player. */
    private static void pushEntitiesAway(ServerPlayer player, double radius, double strength) {
        // Each call runs its own query, so a caller that has already damaged targets may push a
        // different set if some no longer pass m_6084_.
        AABB area = player.m_20191_().m_82400_(radius);
        List<LivingEntity> nearby = player.m_9236_().m_6443_(
                LivingEntity.class, area, e -> e != player && e.m_6084_());
        for (LivingEntity entity : nearby) {
            Vec3 diff = entity.m_20182_().m_82546_(player.m_20182_());
            double dist = Math.max(diff.m_82553_(), 0.5);
            // x and z are divided by the full 3D distance, and the vertical is a fixed 0.15. Then
            // all three are scaled by strength. For diff (3, 0, 4) and strength 0.9 the result is
            // (0.54, 0.135, 0.72). Lift does not depend on distance.
            Vec3 dir = new Vec3(diff.f_82479_ / dist, 0.15, diff.f_82481_ / dist);
            entity.m_5997_(dir.f_82479_ * strength, dir.f_82480_ * strength, dir.f_82481_ * strength);
            entity.f_19864_ = true;
        }
    }

    /** Pull nearby living entities toward the player. */
    private static void pullEntitiesToward(ServerPlayer player, double radius, double strength) {
        AABB area = player.m_20191_().m_82400_(radius);
        List<LivingEntity> nearby = player.m_9236_().m_6443_(
                LivingEntity.class, area, e -> e != player && e.m_6084_());
        for (LivingEntity entity : nearby) {
            // The offset is reversed to run from the target toward the player, with a smaller
            // fixed lift of 0.05. An entity at relative (6, 0, 0) with strength 0.6 gets (-0.6,
            // 0.03, 0).
            Vec3 diff = player.m_20182_().m_82546_(entity.m_20182_());
            // The pull strength does not grow with distance. Only targets within 0.5 get less than
            // the full strength because of the floor.
            double dist = Math.max(diff.m_82553_(), 0.5);
            Vec3 dir = new Vec3(diff.f_82479_ / dist, 0.05, diff.f_82481_ / dist);
            entity.m_5997_(dir.f_82479_ * strength, dir.f_82480_ * strength, dir.f_82481_ * strength);
            entity.f_19864_ = true;
        }
    }

    private static void spawnPuff(ServerPlayer player, int count) {
        // The pattern check skips particles when m_9236_ is not a ServerLevel, leaving the sound
        // as the only feedback.
        if (player.m_9236_() instanceof ServerLevel serverLevel) {
            // Particles appear 1.0 above the player's y. count is passed through unchanged,
            // followed by 0.4, 0.3, 0.4 and 0.02.
            serverLevel.m_8767_(ParticleTypes.f_123796_,
                    player.m_20185_(), player.m_20186_() + 1.0, player.m_20189_(),
                    count, 0.4, 0.3, 0.4, 0.02);
        }
    }
}
