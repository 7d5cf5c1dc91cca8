/*
 * Registers the water skills as actions keyed by string with ActiveSkillActions.register; each
 * action is a lambda that receives the player and the skill. Each action either launches a
 * projectile through SkillProjectileHelper or queries living entities in a box around the player
 * and applies m_6469_, MobEffectInstances and motion to them. It then plays a sound at the
 * player's position and calls spawnSplash. Every area query has the same shape: the player's AABB
 * from m_20191_, enlarged with m_82400_ by a radius and filtered to exclude the player and any
 * entity failing m_6084_. Some actions run that query several times, once per effect, through the
 * private helpers.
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
 * Holds only static state-free registration code.
 */
public class WaterActiveSkillActions {
    /**
     * The private constructor means the class is used only through register().
     */
    private WaterActiveSkillActions() {
    }

    /**
     * Registers 23 actions under distinct keys; none of them exists in ActiveSkillActions until
     * this method has run.
     */
    public static void register() {
        // The three water_jet tiers differ only in their numbers: entity type, the fourth
        // launchBolt argument (8.0, 12.0, 17.0), sound volume rising and pitch falling, and splash
        // count (6, 10, 14).
        ActiveSkillActions.register("water_jet_1", (player, skill) -> {
            // Fires a water jet bolt
            SkillProjectileHelper.launchBolt(player, ModEntityTypes.WATER_JET.get(), Element.WATER, 8.0);

            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_12277_, SoundSource.PLAYERS, 1.0F, 1.4F);
            // Splash size grows with the skill's strength; here 6 particles.
            spawnSplash(player, 6);
        });

        ActiveSkillActions.register("water_jet_2", (player, skill) -> {
            // Fires a water spear bolt
            SkillProjectileHelper.launchBolt(player, ModEntityTypes.WATER_SPEAR.get(), Element.WATER, 12.0);

            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_12277_, SoundSource.PLAYERS, 1.2F, 1.2F);
            spawnSplash(player, 10);
        });

        ActiveSkillActions.register("water_jet_3", (player, skill) -> {
            // Fires a water drill bolt
            SkillProjectileHelper.launchBolt(player, ModEntityTypes.WATER_DRILL.get(), Element.WATER, 17.0);

            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_12277_, SoundSource.PLAYERS, 1.5F, 1.0F);
            spawnSplash(player, 14);
        });

        ActiveSkillActions.register("tsunami_ultimate", (player, skill) -> {
            // Fires the tsunami ultimate projectile
            SkillProjectileHelper.launchUltimate(player, ModEntityTypes.TSUNAMI.get(), Element.WATER, 26.0, 6.0);

            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_11917_, SoundSource.PLAYERS, 2.0F, 0.4F);
            spawnSplash(player, 32);
        });

        ActiveSkillActions.register("tidal_slam", (player, skill) -> {
            // All living entities within 4 blocks: 10 damage + SLOWNESS II + GLOWING
            AABB area = player.m_20191_().m_82400_(4.0);
            for (LivingEntity e : player.m_9236_().m_6443_(LivingEntity.class, area,
                    ent -> ent != player && ent.m_6084_())) {
                // The damage source is built from the player, and the same construction is used
                // for every hit in this class.
                e.m_6469_(player.m_9236_().m_269111_().m_269075_(player), 10.0f);
                // MobEffectInstance takes duration in ticks (20 per second) and a zero-based
                // amplifier, so 60 and 1 give 3 seconds at level II; the two booleans are the
                // ambient and visible flags.
                e.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 1, false, true));
                e.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 100, 0, false, true));
            }
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_11917_, SoundSource.PLAYERS, 1.0F, 0.9F);
            spawnSplash(player, 20);
        });

        ActiveSkillActions.register("abyssal_strike", (player, skill) -> {
            // All living entities within 3 blocks: 12 damage + WITHER; self gains STRENGTH II and heals 2 HP
            AABB area = player.m_20191_().m_82400_(3.0);
            for (LivingEntity e : player.m_9236_().m_6443_(LivingEntity.class, area,
                    ent -> ent != player && ent.m_6084_())) {
                e.m_6469_(player.m_9236_().m_269111_().m_269075_(player), 12.0f);
                e.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 80, 0, false, true));
            }
            // The self-effects are applied after the loop, so they happen even when no entity was
            // in range.
            player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 100, 1, false, true));
            player.m_5634_(2.0f);
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_12514_, SoundSource.PLAYERS, 1.0F, 1.1F);
            spawnSplash(player, 12);
        });

        ActiveSkillActions.register("current_step", (player, skill) -> {
            // Push forward along the look direction; resets fall distance, grants DOLPHINS_GRACE 3s
            Vec3 look = player.m_20154_();
            // The push uses only the x and z parts of the look vector and a fixed 0.15 upward
            // part, so looking straight down gives almost no forward push; for example look (0.6,
            // -0.8, 0) gives (0.78, 0.15, 0).
            player.m_5997_(look.f_82479_ * 1.3, 0.15, look.f_82481_ * 1.3);
            // The flag is set after the motion change, and every motion change in this class is
            // followed by the same flag.
            player.f_19864_ = true;
            // Zeroes f_19789_ on the player, as the step's comment describes.
            player.f_19789_ = 0.0f;
            player.m_7292_(new MobEffectInstance(MobEffects.f_19593_, 60, 0, false, true));
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_12277_, SoundSource.PLAYERS, 0.7F, 1.5F);
            spawnSplash(player, 8);
        });

        ActiveSkillActions.register("riptide_dash", (player, skill) -> {
            // Dash forward; grants MOVEMENT_SPEED II for 3s
            Vec3 look = player.m_20154_();
            // Same shape as current_step but stronger: a horizontal factor of 2.2 and an upward
            // part of 0.25.
            player.m_5997_(look.f_82479_ * 2.2, 0.25, look.f_82481_ * 2.2);
            player.f_19864_ = true;
            player.f_19789_ = 0.0f;
            player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 60, 1, false, true));
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_12278_, SoundSource.PLAYERS, 0.8F, 1.2F);
            spawnSplash(player, 16);
        });

        ActiveSkillActions.register("healing_tide", (player, skill) -> {
            // Heal self 8 HP (4 hearts) + REGENERATION 5s + ABSORPTION 10s
            player.m_5634_(8.0f);
            player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 100, 0, false, true));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 200, 0, false, true));
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_12277_, SoundSource.PLAYERS, 1.0F, 1.2F);
            spawnSplash(player, 14);
        });

        ActiveSkillActions.register("life_surge", (player, skill) -> {
            // Heal self 10 HP, REGENERATION II 8s, ABSORPTION II 20s, RESISTANCE 5s
            player.m_5634_(10.0f);
            // Amplifier 1 and 160 ticks give level II for 8 seconds, matching the comment; 400
            // ticks is 20 seconds.
            player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 160, 1, false, true));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 400, 1, false, true));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 100, 0, false, true));
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_12275_, SoundSource.PLAYERS, 0.8F, 1.3F);
            spawnSplash(player, 22);
        });

        ActiveSkillActions.register("bubble_shield", (player, skill) -> {
            // RESISTANCE II 4s, ABSORPTION 10s, NIGHT_VISION 10s
            player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 80, 1, false, true));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 200, 0, false, true));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 200, 0, false, true));
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_12277_, SoundSource.PLAYERS, 0.9F, 1.4F);
            spawnSplash(player, 18);
        });

        ActiveSkillActions.register("aegis_of_the_deep", (player, skill) -> {
            // RESISTANCE III 8s, ABSORPTION 10s, heals 3 HP, knockback nearby 3 blocks
            player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 160, 2, false, true));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 200, 0, false, true));
            player.m_5634_(3.0f);
            AABB area = player.m_20191_().m_82400_(3.0);
            for (LivingEntity e : player.m_9236_().m_6443_(LivingEntity.class, area,
                    ent -> ent != player && ent.m_6084_())) {
                // The offset points from the player to the entity, so the push below drives
                // entities away.
                Vec3 diff = e.m_20182_().m_82546_(player.m_20182_());
                // The length is floored at 0.5 so an entity almost on top of the player does not
                // get a huge push from dividing by a tiny length; for offset (0.2, 0, 0) dist
                // becomes 0.5 and the x push is 0.2 / 0.5 * 0.8 = 0.32.
                double dist = Math.max(diff.m_82553_(), 0.5);
                // The length includes the vertical part, so an entity above or below gets a
                // smaller horizontal push; offset (3, 0, 4) has length 5 and gives (0.48, 0.3,
                // 0.64).
                e.m_5997_(diff.f_82479_ / dist * 0.8, 0.3, diff.f_82481_ / dist * 0.8);
                e.f_19864_ = true;
            }
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_11767_, SoundSource.PLAYERS, 0.8F, 1.0F);
            spawnSplash(player, 24);
        });

        ActiveSkillActions.register("ensnaring_tide", (player, skill) -> {
            // SLOWNESS III to entities within 5 blocks, 5s; player gains MOVEMENT_SPEED 5s
            slowNearby(player, 5.0, 100, 2);
            player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 100, 0, false, true));
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_11917_, SoundSource.PLAYERS, 1.0F, 0.7F);
            spawnSplash(player, 20);
        });

        ActiveSkillActions.register("maelstrom", (player, skill) -> {
            // Pull mobs within 6 blocks toward player, SLOWNESS IV 5s
            pullEntitiesToward(player, 6.0, 0.5);
            // Amplifier 3 is level IV.
            slowNearby(player, 6.0, 100, 3);
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_11917_, SoundSource.PLAYERS, 1.0F, 0.5F);
            spawnSplash(player, 28);
        });

        ActiveSkillActions.register("geyser_burst", (player, skill) -> {
            // 9 damage + upward launch to entities within 3.5 blocks, WEAKNESS 4s; player hops up
            player.m_5997_(0.0, 0.4, 0.0);
            player.f_19864_ = true;
            // Entities are launched before they are damaged, and the effect loop below runs a
            // third query over the same 3.5 radius.
            launchNearbyUpward(player, 3.5, 0.6);
            hurtNearby(player, 3.5, 9.0f);
            AABB area = player.m_20191_().m_82400_(3.5);
            for (LivingEntity e : player.m_9236_().m_6443_(LivingEntity.class, area,
                    ent -> ent != player && ent.m_6084_())) {
                e.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 80, 0, false, true));
            }
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_11917_, SoundSource.PLAYERS, 1.0F, 1.6F);
            spawnSplash(player, 24);
        });

        ActiveSkillActions.register("water_torrent", (player, skill) -> {
            // Forward AoE cone, range 7, dot>0.55; 12 damage, SLOWNESS II + slight kb 0.6; player gains DOLPHINS_GRACE 10s
            Vec3 look = player.m_20154_().m_82541_();
            // Reach is bounded by a cube of half-width 7 around the player's box, so along the
            // diagonals it extends past 7.
            AABB area = player.m_20191_().m_82400_(7.0);
            for (LivingEntity target : player.m_9236_().m_6443_(LivingEntity.class, area,
                    e -> e != player && e.m_6084_())) {
                Vec3 toTarget = target.m_20182_().m_82546_(player.m_20182_());
                // Entities whose offset is shorter than 0.1 are skipped, because such an offset
                // gives no usable direction.
                if (toTarget.m_82553_() < 0.1) continue;
                // Only targets whose value from m_82526_ against look exceeds 0.55 are hit; the
                // crashing wave uses the stricter 0.65, which means a narrower cone.
                if (toTarget.m_82541_().m_82526_(look) > 0.55) {
                    target.m_6469_(player.m_9236_().m_269111_().m_269075_(player), 12.0f);
                    target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 80, 1, false, true));
                    // Knockback follows the player's look, not the direction to the target, so
                    // every hit entity is pushed the same way.
                    target.m_5997_(look.f_82479_ * 0.6, 0.2, look.f_82481_ * 0.6);
                    target.f_19864_ = true;
                }
            }
            // The player's 200 ticks (10 seconds) are granted even if the cone hit nothing.
            player.m_7292_(new MobEffectInstance(MobEffects.f_19593_, 200, 0, false, true));
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_11917_, SoundSource.PLAYERS, 1.0F, 1.1F);
            spawnSplash(player, 24);
        });

        ActiveSkillActions.register("water_crashing_wave", (player, skill) -> {
            // Forward slam, range 6, dot>0.65; 16 damage, SLOWNESS II + strong kb 1.4
            Vec3 look = player.m_20154_().m_82541_();
            // The cube is smaller than water_torrent's (6 against 7) and the knockback stronger
            // (1.4 and 0.5 up).
            AABB area = player.m_20191_().m_82400_(6.0);
            for (LivingEntity target : player.m_9236_().m_6443_(LivingEntity.class, area,
                    e -> e != player && e.m_6084_())) {
                Vec3 toTarget = target.m_20182_().m_82546_(player.m_20182_());
                if (toTarget.m_82553_() < 0.1) continue;
                if (toTarget.m_82541_().m_82526_(look) > 0.65) {
                    target.m_6469_(player.m_9236_().m_269111_().m_269075_(player), 16.0f);
                    target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 1, false, true));
                    target.m_5997_(look.f_82479_ * 1.4, 0.5, look.f_82481_ * 1.4);
                    target.f_19864_ = true;
                }
            }
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_11917_, SoundSource.PLAYERS, 1.2F, 0.8F);
            spawnSplash(player, 28);
        });

        ActiveSkillActions.register("water_depth_charge", (player, skill) -> {
            // 16 damage + strong upward launch to all nearby entities within 5 blocks; slight launch-up; heals 4 HP
            hurtNearby(player, 5.0, 16.0f);
            launchNearbyUpward(player, 5.0, 0.8);
            // The player's hop comes after the helpers and is not part of their queries.
            player.m_5997_(0.0, 0.3, 0.0);
            player.f_19864_ = true;
            player.m_5634_(4.0f);
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_11913_, SoundSource.PLAYERS, 1.0F, 0.8F);
            spawnSplash(player, 32);
        });

        ActiveSkillActions.register("water_pressure_blast", (player, skill) -> {
            // Hit the entity most directly in the line of sight: 24 damage + kb 0.7 + WEAKNESS + SLOWNESS III
            Vec3 look = player.m_20154_().m_82541_();
            // The search box spans the player's box stretched by 12 times the horizontal look with
            // 0.5 upward, then enlarged by 1.5; for look (1, 0, 0) it reaches 12 blocks along x.
            AABB box = player.m_20191_().m_82363_(
                look.f_82479_ * 12.0, 0.5, look.f_82481_ * 12.0).m_82400_(1.5);
            LivingEntity best = null;
            // The starting value 0.60 is also the minimum, so an entity at 0.60 or below is never
            // chosen.
            double bestDot = 0.60;
            for (LivingEntity e : player.m_9236_().m_6443_(LivingEntity.class, box,
                    ent -> ent != player && ent.m_6084_())) {
                Vec3 toTarget = e.m_20182_().m_82546_(player.m_20182_());
                if (toTarget.m_82553_() < 0.1) continue;
                double dot = toTarget.m_82541_().m_82526_(look);
                // The target is the most aligned entity, not the nearest; with the strict
                // comparison, a tie keeps the first entity the query returned.
                if (dot > bestDot) { bestDot = dot; best = e; }
            }
            // When nothing passes, only the sound and splash happen.
            if (best != null) {
                best.m_6469_(player.m_9236_().m_269111_().m_269075_(player), 24.0f);
                best.m_5997_(look.f_82479_ * 0.7, 0.1, look.f_82481_ * 0.7);
                best.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 100, 0, false, true));
                best.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 120, 2, false, true));
                best.f_19864_ = true;
            }
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_12278_, SoundSource.PLAYERS, 1.2F, 1.5F);
            spawnSplash(player, 20);
        });

        ActiveSkillActions.register("water_ice_lance", (player, skill) -> {
            // Fires an ice lance projectile
            SkillProjectileHelper.launchUltimate(player, ModEntityTypes.ICE_LANCE.get(), Element.WATER, 20.0, 2.5);

            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_11983_, SoundSource.PLAYERS, 1.0F, 1.6F);
            spawnSplash(player, 16);
        });

        ActiveSkillActions.register("water_tidal_assault", (player, skill) -> {
            // 3 water bubbles in a spread
            SkillProjectileHelper.launchSpread(player, ModEntityTypes.WATER_BUBBLE.get(), Element.WATER, 10.0, 3, 0.18);

            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_12277_, SoundSource.PLAYERS, 1.0F, 1.3F);
            spawnSplash(player, 20);
        });

        ActiveSkillActions.register("water_aqua_whip", (player, skill) -> {
            // Whip-slam 4-block radius: 13 damage, SLOWNESS III 5s, BLINDNESS 4s
            hurtNearby(player, 4.0, 13.0f);
            slowNearby(player, 4.0, 100, 2);
            AABB area = player.m_20191_().m_82400_(4.0);
            for (LivingEntity e : player.m_9236_().m_6443_(LivingEntity.class, area,
                    ent -> ent != player && ent.m_6084_())) {
                e.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 80, 0, false, true));
            }
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_12514_, SoundSource.PLAYERS, 1.0F, 1.2F);
            spawnSplash(player, 18);
        });

        ActiveSkillActions.register("water_frozen_spike", (player, skill) -> {
            // Hit all entities in 4-block radius; SLOWNESS III 6s on hit; 0.9 launch each
            AABB area = player.m_20191_().m_82400_(4.0);
            for (LivingEntity target : player.m_9236_().m_6443_(LivingEntity.class, area,
                    e -> e != player && e.m_6084_())) {
                // Targets already slowed take 20 damage; otherwise 12
                float dmg = target.m_21023_(MobEffects.f_19597_) ? 20.0f : 12.0f;
                target.m_6469_(player.m_9236_().m_269111_().m_269075_(player), dmg);
                // Each target gets a pure vertical 0.9, so there is no horizontal knockback.
                target.m_5997_(0.0, 0.9, 0.0);
                target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 120, 2, false, true));
                target.f_19864_ = true;
            }
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_11983_, SoundSource.PLAYERS, 1.2F, 0.7F);
            spawnSplash(player, 30);
        });
    }

    // ── Shared helpers ──────────────────────────────────────────────────────

    private static void hurtNearby(ServerPlayer player, double radius, float damage) {
        AABB area = player.m_20191_().m_82400_(radius);
        List<LivingEntity> nearby = player.m_9236_().m_6443_(LivingEntity.class, area,
            e -> e != player && e.m_6084_());
        for (LivingEntity entity : nearby) {
            entity.m_6469_(player.m_9236_().m_269111_().m_269075_(player), damage);
        }
    }

    /**
     * Applies f_19597_ with the given ticks and zero-based amplifier to each entity found; a later
     * call may overwrite the effect applied here, depending on MobEffectInstance merging.
     */
    private static void slowNearby(ServerPlayer player, double radius, int durationTicks, int amplifier) {
        AABB area = player.m_20191_().m_82400_(radius);
        List<LivingEntity> nearby = player.m_9236_().m_6443_(LivingEntity.class, area,
            e -> e != player && e.m_6084_());
        for (LivingEntity entity : nearby) {
            entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, durationTicks, amplifier, false, true));
        }
    }

    /**
     * Pulls each entity found toward the player, scaled by strength.
     */
    private static void pullEntitiesToward(ServerPlayer player, double radius, double strength) {
        AABB area = player.m_20191_().m_82400_(radius);
        List<LivingEntity> nearby = player.m_9236_().m_6443_(LivingEntity.class, area,
            e -> e != player && e.m_6084_());
        for (LivingEntity entity : nearby) {
            // The offset points from the entity to the player, the opposite of aegis_of_the_deep,
            // so the motion draws entities in.
            Vec3 diff = player.m_20182_().m_82546_(entity.m_20182_());
            double dist = Math.max(diff.m_82553_(), 0.5);
            // The horizontal parts are divided by the floored 3D length, while the vertical part
            // is fixed at 0.05; for offset (4, 0, 3), dist is 5 and dir is (0.8, 0.05, 0.6).
            Vec3 dir = new Vec3(diff.f_82479_ / dist, 0.05, diff.f_82481_ / dist);
            // With strength 0.5 that direction becomes (0.4, 0.025, 0.3).
            entity.m_5997_(dir.f_82479_ * strength, dir.f_82480_ * strength, dir.f_82481_ * strength);
            entity.f_19864_ = true;
        }
    }

    /**
     * Gives each entity found a purely vertical motion of the given strength.
     */
    private static void launchNearbyUpward(ServerPlayer player, double radius, double strength) {
        AABB area = player.m_20191_().m_82400_(radius);
        List<LivingEntity> nearby = player.m_9236_().m_6443_(LivingEntity.class, area,
            e -> e != player && e.m_6084_());
        for (LivingEntity entity : nearby) {
            entity.m_5997_(0.0, strength, 0.0);
            entity.f_19864_ = true;
        }
    }

    /**
     * Draws the particle burst only when the player's level is a ServerLevel; otherwise it does
     * nothing.
     */
    private static void spawnSplash(ServerPlayer player, int count) {
        if (player.m_9236_() instanceof ServerLevel serverLevel) {
            // Particles are centred 1.0 above the player's position with count particles, offsets
            // 0.4, 0.3 and 0.4, and a final argument of 0.05.
            serverLevel.m_8767_(ParticleTypes.f_123769_,
                player.m_20185_(), player.m_20186_() + 1.0, player.m_20189_(),
                count, 0.4, 0.3, 0.4, 0.05);
        }
    }
}
