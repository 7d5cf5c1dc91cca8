/*
 * Registers the lightning skill tree's active-skill behaviours with ActiveSkillActions, each under
 * a string id and as a lambda that takes the casting ServerPlayer and a skill argument. Some
 * lambdas hand off to SkillProjectileHelper with a projectile entity type, the LIGHTNING element
 * and damage values. Others work directly on the world: they set the caster's velocity, apply
 * MobEffectInstance effects, or query living entities in a box around the caster and damage them.
 * Three private helpers hold the shared area work: zapNearby, pushEntitiesAway and spawnSpark.
 * Almost every lambda ends with the same two steps, an m_6263_ call at the caster's coordinates
 * followed by spawnSpark.
 */
package com.zalrotix.elementalarts.skill.trees;

import com.zalrotix.elementalarts.element.Element;
import com.zalrotix.elementalarts.registry.ModEntityTypes;
import com.zalrotix.elementalarts.skill.ActiveSkillActions;
import com.zalrotix.elementalarts.skill.SkillProjectileHelper;

import java.util.Comparator;
import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Lightning path active skills.
 * Fast bolt projectiles, arc chains, electrostatic displacement, and storm field debuffs.
 */
public class LightningActiveSkillActions {

    /**
     * Holds only static members, and the private constructor keeps the class from being
     * instantiated.
     */
    private LightningActiveSkillActions() {}

    /**
     * Each register call binds one id to a lambda, and no lambda here reads its skill argument.
     * Every area query uses the filter e != player && e.m_6084_(), which excludes the caster but
     * does not separate allies from enemies, so other players in range are affected the same way
     * as mobs.
     */
    public static void register() {
        // ── Projectiles ──────────────────────────────────────────────────────
        ActiveSkillActions.register("lightning_bolt_1", (player, skill) -> {
            // The three bolt tiers differ only in entity type, damage (8, 12, 17), the two
            // trailing sound floats and spark count (8, 12, 18).
            SkillProjectileHelper.launchBolt(player,
                ModEntityTypes.LIGHTNING_BOLT.get(), Element.LIGHTNING, 8.0);
            // This trailing pattern repeats in nearly every action: m_6263_ on the caster's level
            // with a null first argument and the caster's three coordinates. Only the SoundEvents
            // constant and the last two floats vary.
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_12521_, SoundSource.PLAYERS, 1.0f, 1.5f);
            spawnSpark(player, 8);
        });

        ActiveSkillActions.register("lightning_bolt_2", (player, skill) -> {
            SkillProjectileHelper.launchBolt(player,
                ModEntityTypes.LIGHTNING_SURGE.get(), Element.LIGHTNING, 12.0);
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_12521_, SoundSource.PLAYERS, 1.2f, 1.3f);
            spawnSpark(player, 12);
        });

        ActiveSkillActions.register("lightning_bolt_3", (player, skill) -> {
            SkillProjectileHelper.launchBolt(player,
                ModEntityTypes.LIGHTNING_ORB.get(), Element.LIGHTNING, 17.0);
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_12521_, SoundSource.PLAYERS, 1.5f, 1.0f);
            spawnSpark(player, 18);
        });

        ActiveSkillActions.register("thunderstorm_ultimate", (player, skill) -> {
            // launchUltimate takes a second number (6.0 here, 3.0 for ball lightning) on top of
            // the 28.0 damage. Its use lies inside SkillProjectileHelper.
            SkillProjectileHelper.launchUltimate(player,
                ModEntityTypes.THUNDERSTORM.get(), Element.LIGHTNING, 28.0, 6.0);
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_12521_, SoundSource.PLAYERS, 2.0f, 0.4f);
            spawnSpark(player, 32);
        });

        // Lightning Quick Step: forward dash
        ActiveSkillActions.register("lightning_quick_step", (player, skill) -> {
            Vec3 look = player.m_20154_();
            // The velocity scales only the first and third components of look, and the middle one
            // is fixed at 0.1, so the dash ignores look's middle component. For look (0.6, y, 0.8)
            // the result is (0.9, 0.1, 1.2).
            player.m_5997_(look.f_82479_ * 1.5, 0.1, look.f_82481_ * 1.5);
            // Every m_5997_ velocity change in this file is followed by setting f_19864_ to true.
            // The player dashes also reset f_19789_ to 0.
            player.f_19864_ = true;
            player.f_19789_ = 0.0f;
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_11705_, SoundSource.PLAYERS, 0.8f, 1.8f);
            spawnSpark(player, 10);
        });

        // Lightning Bolt Dash: dash + AoE damage nearby enemies
        ActiveSkillActions.register("lightning_bolt_dash", (player, skill) -> {
            Vec3 look = player.m_20154_();
            player.m_5997_(look.f_82479_ * 2.0, 0.15, look.f_82481_ * 2.0);
            player.f_19864_ = true;
            player.f_19789_ = 0.0f;
            // The zap runs right after the velocity is set, in the same call. It damages
            // everything within radius 3 for 9 and applies zapNearby's 60-tick effect.
            zapNearby(player, 3.0, 9.0f);
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_12521_, SoundSource.PLAYERS, 0.8f, 1.6f);
            spawnSpark(player, 16);
        });

        // Lightning Afterimage: dash + Speed + Resistance
        ActiveSkillActions.register("lightning_afterimage", (player, skill) -> {
            Vec3 look = player.m_20154_();
            player.m_5997_(look.f_82479_ * 1.2, 0.1, look.f_82481_ * 1.2);
            player.f_19864_ = true;
            // MobEffectInstance takes its duration in ticks and a zero-based amplifier. So 100
            // ticks at amplifier 1 is 5 seconds at level II, and the second effect lasts 3
            // seconds.
            player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 100, 1, false, true));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 60, 1, false, true));
            player.f_19789_ = 0.0f;
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_11705_, SoundSource.PLAYERS, 0.9f, 1.5f);
            spawnSpark(player, 14);
        });

        // Lightning Thunder Step: high-speed lightning step
        ActiveSkillActions.register("lightning_thunder_step", (player, skill) -> {
            Vec3 look = player.m_20154_();
            // This is the only dash whose middle component follows look. For a look middle
            // component of 0.5 it becomes 0.5 * 0.4 + 0.15 = 0.35, and the horizontal scale is
            // 4.0, against 1.2 to 2.0 elsewhere.
            player.m_5997_(look.f_82479_ * 4.0, look.f_82480_ * 0.4 + 0.15, look.f_82481_ * 4.0);
            player.f_19864_ = true;
            player.f_19789_ = 0.0f;
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_12521_, SoundSource.PLAYERS, 1.0f, 1.5f);
            spawnSpark(player, 20);
        });

        // Lightning Arc Strike: chain strikes nearby targets (up to 4)
        ActiveSkillActions.register("lightning_arc_strike", (player, skill) -> {
            AABB area = player.m_20191_().m_82400_(6.0);
            List<LivingEntity> nearby = player.m_9236_().m_6443_(
                LivingEntity.class, area, e -> e != player && e.m_6084_());
            // The list is not sorted, so the cap of 4 takes the first four entities in the order
            // m_6443_ returns, not the nearest four. Each hit deals 12 and applies two 80-tick
            // effects.
            int hits = 0;
            for (LivingEntity e : nearby) {
                if (hits >= 4) break;
                e.m_6469_(player.m_9236_().m_269111_().m_269075_(player), 12.0f);
                e.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 80, 0, false, true));
                e.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 80, 0, false, true));
                hits++;
            }
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_12521_, SoundSource.PLAYERS, 1.2f, 0.9f);
            spawnSpark(player, 24);
        });

        // Lightning Static Field: Slowness + Glowing + Weakness aura
        ActiveSkillActions.register("lightning_static_field", (player, skill) -> {
            // This action deals no damage. It applies three 100-tick effects to everything within
            // radius 5, and the first one is at amplifier 2 (level III).
            AABB area = player.m_20191_().m_82400_(5.0);
            List<LivingEntity> nearby = player.m_9236_().m_6443_(
                LivingEntity.class, area, e -> e != player && e.m_6084_());
            for (LivingEntity e : nearby) {
                e.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 2, false, true));
                e.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 100, 0, false, true));
                e.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 100, 0, false, true));
            }
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_11767_, SoundSource.PLAYERS, 1.0f, 0.8f);
            spawnSpark(player, 22);
        });

        // Lightning Chain Pulse: AoE pulse damaging all nearby enemies
        ActiveSkillActions.register("lightning_chain_pulse", (player, skill) -> {
            // There is no hit cap: every entity within radius 4 takes 10 damage and two 60-tick
            // effects.
            AABB area = player.m_20191_().m_82400_(4.0);
            List<LivingEntity> nearby = player.m_9236_().m_6443_(
                LivingEntity.class, area, e -> e != player && e.m_6084_());
            for (LivingEntity e : nearby) {
                e.m_6469_(player.m_9236_().m_269111_().m_269075_(player), 10.0f);
                e.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 60, 0, false, true));
                e.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 60, 0, false, true));
            }
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_11705_, SoundSource.PLAYERS, 1.2f, 1.0f);
            spawnSpark(player, 18);
        });

        // Lightning Storm Frenzy: Strength + Speed + Haste self buff
        ActiveSkillActions.register("lightning_storm_frenzy", (player, skill) -> {
            // All three self effects last 200 ticks (10 seconds). The first is at amplifier 2 and
            // the other two at amplifier 1.
            player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 200, 2, false, true));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 200, 1, false, true));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19598_, 200, 1, false, true));
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_12521_, SoundSource.PLAYERS, 1.0f, 1.2f);
            spawnSpark(player, 20);
        });

        // Lightning Shock Step: dash + Slowness/Blindness/Glowing on enemies along the path
        ActiveSkillActions.register("lightning_shock_step", (player, skill) -> {
            Vec3 look = player.m_20154_();
            player.m_5997_(look.f_82479_ * 1.8, 0.15, look.f_82481_ * 1.8);
            player.f_19864_ = true;
            player.f_19789_ = 0.0f;
            // The query box is the caster's box extended by look's first and third components
            // times 4, with a middle offset of 0, then widened by 1 on every side. For a look of
            // (1, y, 0) it reaches 4 blocks ahead, and it is read right after the velocity is set.
            AABB path = player.m_20191_().m_82363_(look.f_82479_ * 4.0, 0.0, look.f_82481_ * 4.0).m_82400_(1.0);
            List<LivingEntity> nearby = player.m_9236_().m_6443_(
                LivingEntity.class, path, e -> e != player && e.m_6084_());
            for (LivingEntity e : nearby) {
                e.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 1, false, true));
                e.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 60, 0, false, true));
                e.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 60, 0, false, true));
            }
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_11705_, SoundSource.PLAYERS, 1.0f, 1.3f);
            spawnSpark(player, 14);
        });

        // Lightning Volt Strike: heavy strike on the target closest to the crosshair, with a visual lightning bolt
        ActiveSkillActions.register("lightning_volt_strike", (player, skill) -> {
            Vec3 look = player.m_20154_();
            // The search box is extended by look times 10 on the first and third components and by
            // 0.5 on the middle one, then widened by 1.5. A candidate still has to pass the
            // alignment test below.
            AABB area = player.m_20191_().m_82363_(look.f_82479_ * 10.0, 0.5, look.f_82481_ * 10.0).m_82400_(1.5);
            List<LivingEntity> targets = player.m_9236_().m_6443_(
                LivingEntity.class, area, e -> e != player && e.m_6084_());
            if (!targets.isEmpty()) {
                LivingEntity closest = null;
                // Starting bestDot at 0.5 means a target is chosen only if its dot with look is
                // above 0.5. For candidates scoring 0.4, 0.9 and 0.7, the 0.9 one wins, and a tie
                // keeps the earlier entity in the list.
                double bestDot = 0.5;
                for (LivingEntity e : targets) {
                    Vec3 dir = e.m_20182_().m_82546_(player.m_20182_());
                    // Candidates whose offset is below 0.1 by m_82553_ are skipped before m_82541_
                    // is called on that offset.
                    if (dir.m_82553_() < 0.1) continue;
                    double dot = dir.m_82541_().m_82526_(look);
                    if (dot > bestDot) { bestDot = dot; closest = e; }
                }
                // If no candidate beats 0.5, closest stays null and the action only plays its
                // sound and sparks.
                if (closest != null) {
                    closest.m_6469_(player.m_9236_().m_269111_().m_269075_(player), 24.0f);
                    closest.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 100, 0, false, true));
                    closest.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 40, 0, false, true));
                    closest.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 2, false, true));
                    // Visual lightning bolt
                    ServerLevel sl = (ServerLevel) player.m_9236_();
                    LightningBolt bolt = EntityType.f_20465_.m_20615_(sl);
                    // The bolt is placed at closest's coordinates and has m_20874_(true) set
                    // before m_7967_ adds it to the level. Its damage to closest is the separate
                    // 24 dealt above.
                    if (bolt != null) { bolt.m_6027_(closest.m_20185_(), closest.m_20186_(), closest.m_20189_()); bolt.m_20874_(true); sl.m_7967_(bolt); }
                }
            }
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_12521_, SoundSource.PLAYERS, 1.2f, 1.8f);
            spawnSpark(player, 22);
        });

        // ── Defense / Utility ────────────────────────────────────────────────
        // Lightning Thunderclap: AoE push + Glowing + Blindness + damage
        ActiveSkillActions.register("lightning_thunderclap", (player, skill) -> {
            // The push runs first and makes its own query. The loop then queries the 5-block box
            // again and applies two effects plus 10 damage to whatever that query returns.
            pushEntitiesAway(player, 5.0, 0.8);
            AABB area = player.m_20191_().m_82400_(5.0);
            List<LivingEntity> nearby = player.m_9236_().m_6443_(
                LivingEntity.class, area, e -> e != player && e.m_6084_());
            for (LivingEntity e : nearby) {
                e.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 100, 0, false, true));
                e.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 80, 0, false, true));
                e.m_6469_(player.m_9236_().m_269111_().m_269075_(player), 10.0f);
            }
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_12521_, SoundSource.PLAYERS, 1.5f, 0.5f);
            spawnSpark(player, 32);
        });

        // Lightning Static Guard: Resistance + Absorption for self
        ActiveSkillActions.register("lightning_static_guard", (player, skill) -> {
            // Static guard gives 100 ticks of its first effect at amplifier 1. Conductor shield
            // gives 160 ticks at amplifier 2 and also zaps within radius 5 for 10.
            player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 100, 1, false, true));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 200, 1, false, true));
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_11767_, SoundSource.PLAYERS, 0.9f, 1.1f);
            spawnSpark(player, 16);
        });

        // Lightning Conductor Shield: strong Resistance + Absorption, shocks nearby enemies
        ActiveSkillActions.register("lightning_conductor_shield", (player, skill) -> {
            player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 160, 2, false, true));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 200, 0, false, true));
            zapNearby(player, 5.0, 10.0f);
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_11767_, SoundSource.PLAYERS, 1.0f, 0.7f);
            spawnSpark(player, 28);
        });

        // Lightning Recovery Surge: heal + Regeneration + Absorption
        ActiveSkillActions.register("lightning_recovery_surge", (player, skill) -> {
            // m_5634_(8.0f) is called before the two effects are added. The second effect lasts
            // 400 ticks (20 seconds), the longest duration in this class.
            player.m_5634_(8.0f);
            player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 160, 1, false, true));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 400, 1, false, true));
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_12275_, SoundSource.PLAYERS, 0.8f, 1.4f);
            spawnSpark(player, 20);
        });

        // Lightning Thunder Fist: lightning-powered AOE melee that launches enemies
        ActiveSkillActions.register("lightning_thunder_fist", (player, skill) -> {
            // look is taken through m_82541_ here, unlike the dashes, and is then used only as a
            // 0.3 weight in the knockback.
            Vec3 look = player.m_20154_().m_82541_();
            // The hitbox is the caster's box widened by 1.5, so only entities close to the caster
            // are struck. Each one takes 17 damage and two 80-tick effects.
            AABB hitbox = player.m_20191_().m_82400_(1.5);
            List<LivingEntity> targets = player.m_9236_().m_6443_(
                LivingEntity.class, hitbox, e -> e != player && e.m_6084_());
            for (LivingEntity target : targets) {
                target.m_6469_(player.m_9236_().m_269111_().m_269075_(player), 17.0f);
                target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 80, 2, false, true));
                target.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 80, 0, false, true));
                Vec3 pushDir = target.m_20182_().m_82546_(player.m_20182_());
                // The floor of 0.1 keeps the divisor from reaching zero when a target sits on the
                // caster's position.
                double dist = Math.max(pushDir.m_82553_(), 0.1);
                // The horizontal push blends 0.7 of pushDir divided by dist with 0.3 of look, and
                // the middle component is fixed at 0.7. For a target straight along the first axis
                // while looking the same way, the first component is 0.7 * 1 + 0.3 * 1 = 1.0.
                // Looking the opposite way gives 0.4.
                target.m_5997_(
                    (pushDir.f_82479_ / dist) * 0.7 + look.f_82479_ * 0.3,
                    0.7,
                    (pushDir.f_82481_ / dist) * 0.7 + look.f_82481_ * 0.3);
                target.f_19864_ = true;
            }
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_12521_, SoundSource.PLAYERS, 1.0f, 1.8f);
            spawnSpark(player, 20);
        });

        // ── Ultimates ────────────────────────────────────────────────────────
        // Lightning Plasma Burst: +18 dmg + Fire 3s around player
        ActiveSkillActions.register("lightning_plasma_burst", (player, skill) -> {
            AABB area = player.m_20191_().m_82400_(3.0);
            // Every entity within radius 3 takes 18 damage and m_20254_(3), with no cap.
            player.m_9236_().m_6443_(LivingEntity.class, area, e -> e != player && e.m_6084_())
                .forEach(e -> {
                    e.m_6469_(player.m_9236_().m_269111_().m_269075_(player), 18.0f);
                    e.m_20254_(3);
                });
            // The push runs after the damage loop over the same radius of 3, so the entities that
            // were hit are then shoved with strength 0.7.
            pushEntitiesAway(player, 3.0, 0.7);
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_11913_, SoundSource.PLAYERS, 0.9f, 1.4f);
            spawnSpark(player, 28);
        });

        // Lightning Chain Lightning: strikes up to 5 nearest with increasing damage
        ActiveSkillActions.register("lightning_chain_lightning", (player, skill) -> {
            List<LivingEntity> nearby = player.m_9236_().m_6443_(
                LivingEntity.class, player.m_20191_().m_82400_(8.0), e -> e != player && e.m_6084_());
            // Sorting ascending by m_20280_ to the caster means the cap below takes the first five
            // in that order, unlike arc strike and supercell strike.
            nearby.sort(Comparator.comparingDouble(e -> e.m_20280_(player)));
            int hits = 0;
            // Damage starts at 9 and grows by 2 per hit, so five targets take 9, 11, 13, 15 and
            // 17, which is 65 in total. A single target takes only 9.
            float dmg = 9.0f;
            for (LivingEntity e : nearby) {
                if (hits >= 5) break;
                e.m_6469_(player.m_9236_().m_269111_().m_269075_(player), dmg);
                e.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 80, 0, false, true));
                dmg += 2.0f;
                hits++;
            }
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_12521_, SoundSource.PLAYERS, 1.2f, 1.0f);
            spawnSpark(player, 28);
        });

        // Lightning Spark Barrage: spread of 3 spark projectiles
        ActiveSkillActions.register("lightning_spark_barrage", (player, skill) -> {
            // The arguments ask for 3 projectiles at 10.0 damage each, with 0.18 passed as the
            // spread value.
            SkillProjectileHelper.launchSpread(player,
                ModEntityTypes.LIGHTNING_SPARK.get(), Element.LIGHTNING, 10.0, 3, 0.18);
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_11705_, SoundSource.PLAYERS, 1.0f, 1.4f);
            spawnSpark(player, 18);
        });

        // Lightning Ball Lightning: plasma sphere projectile
        ActiveSkillActions.register("lightning_ball_lightning", (player, skill) -> {
            SkillProjectileHelper.launchUltimate(player,
                ModEntityTypes.LIGHTNING_PLASMA.get(), Element.LIGHTNING, 20.0, 3.0);
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_12521_, SoundSource.PLAYERS, 1.2f, 0.7f);
            spawnSpark(player, 20);
        });

        // Lightning Discharge: powerful AOE electrostatic burst
        ActiveSkillActions.register("lightning_discharge", (player, skill) -> {
            // Every entity within radius 7 takes 12 damage, a 60-tick effect and an 80-tick
            // effect, with no cap. This is the widest uncapped damage radius apart from the
            // supercell push.
            AABB area = player.m_20191_().m_82400_(7.0);
            player.m_9236_().m_6443_(LivingEntity.class, area, e -> e != player && e.m_6084_())
                .forEach(e -> {
                    e.m_6469_(player.m_9236_().m_269111_().m_269075_(player), 12.0f);
                    e.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 60, 0, false, true));
                    e.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 80, 0, false, true));
                });
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_12521_, SoundSource.PLAYERS, 1.5f, 0.6f);
            spawnSpark(player, 36);
        });

        // Lightning EMP Blast: damages, slows, weakens and reveals all nearby; Resistance for self
        ActiveSkillActions.register("lightning_emp_blast", (player, skill) -> {
            // Targets get 140 ticks (7 seconds) of three effects, the first at amplifier 3 (level
            // IV). The caster's own effect is added after the loop, at amplifier 0 for 100 ticks.
            AABB area = player.m_20191_().m_82400_(6.0);
            List<LivingEntity> nearby = player.m_9236_().m_6443_(
                LivingEntity.class, area, e -> e != player && e.m_6084_());
            for (LivingEntity e : nearby) {
                e.m_6469_(player.m_9236_().m_269111_().m_269075_(player), 10.0f);
                e.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 140, 3, false, true));
                e.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 140, 1, false, true));
                e.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 140, 0, false, true));
            }
            player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 100, 0, false, true));
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_11767_, SoundSource.PLAYERS, 1.2f, 0.5f);
            spawnSpark(player, 32);
        });

        // Lightning Supercell Strike: strikes up to 5 nearby targets with lightning bolts
        ActiveSkillActions.register("lightning_supercell_strike", (player, skill) -> {
            // The cast is made once up front, because each struck target spawns a bolt in sl.
            ServerLevel sl = (ServerLevel) player.m_9236_();
            AABB area = player.m_20191_().m_82400_(10.0);
            List<LivingEntity> targets = player.m_9236_().m_6443_(
                LivingEntity.class, area, e -> e != player && e.m_6084_());
            int struck = 0;
            for (LivingEntity target : targets) {
                // The cap of 5 follows the unsorted list order, so the five struck are not
                // necessarily the nearest. Each one takes 15 damage, an 80-tick effect and a bolt
                // at its position.
                if (struck >= 5) break;
                target.m_6469_(player.m_9236_().m_269111_().m_269075_(player), 15.0f);
                target.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 80, 0, false, true));
                // Visual lightning bolt at target
                LightningBolt bolt = EntityType.f_20465_.m_20615_(sl);
                if (bolt != null) {
                    bolt.m_6027_(target.m_20185_(), target.m_20186_(), target.m_20189_());
                    bolt.m_20874_(true);
                    sl.m_7967_(bolt);
                }
                struck++;
            }
            // The push covers the whole radius of 10 with strength 0.9. Entities beyond the first
            // five are not struck but are still pushed.
            pushEntitiesAway(player, 10.0, 0.9);
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_12521_, SoundSource.PLAYERS, 2.0f, 0.4f);
            spawnSpark(player, 48);
        });
    }

    /**
     * Hits every entity that passes the shared filter within radius, not just one. Each takes
     * damage from a source built off the caster plus a 60-tick effect at amplifier 0, and a radius
     * of zero still queries the caster's own box.
     */
    private static void zapNearby(ServerPlayer player, double radius, float damage) {
        AABB area = player.m_20191_().m_82400_(radius);
        List<LivingEntity> nearby = player.m_9236_().m_6443_(
            LivingEntity.class, area, e -> e != player && e.m_6084_());
        for (LivingEntity e : nearby) {
            e.m_6469_(player.m_9236_().m_269111_().m_269075_(player), damage);
            e.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 60, 0, false, true));
        }
    }

    /**
     * Sets every nearby entity's velocity outright instead of adding to it, so any motion those
     * entities already had is replaced.
     */
    private static void pushEntitiesAway(ServerPlayer player, double radius, double strength) {
        AABB area = player.m_20191_().m_82400_(radius);
        List<LivingEntity> nearby = player.m_9236_().m_6443_(
            LivingEntity.class, area, e -> e != player && e.m_6084_());
        for (LivingEntity e : nearby) {
            Vec3 dir = e.m_20182_().m_82546_(player.m_20182_());
            // The 0.5 floor bounds the push near the caster. An entity 0.25 away along the first
            // axis gets 0.25 / 0.5 = 0.5 before strength, while one 2 away gets 2 / 2 = 1.
            double dist = Math.max(dir.m_82553_(), 0.5);
            // The middle component is always 0.2 regardless of dir, so every pushed entity gets an
            // upward term of 0.2 * strength. Strength 0.8 at distance 2 along the first axis gives
            // (0.8, 0.16, 0).
            Vec3 norm = new Vec3(dir.f_82479_ / dist, 0.2, dir.f_82481_ / dist);
            e.m_5997_(norm.f_82479_ * strength, norm.f_82480_ * strength, norm.f_82481_ * strength);
            e.f_19864_ = true;
        }
    }

    /**
     * Emits count particles of one type at the caster's position, raised by 1.0 on the middle
     * axis, with 0.4 passed for each axis offset and 0.05 as the last argument.
     */
    private static void spawnSpark(ServerPlayer player, int count) {
        // Nothing is emitted when the caster's level is not a ServerLevel, and no error is raised.
        if (player.m_9236_() instanceof ServerLevel sl)
            sl.m_8767_(ParticleTypes.f_175830_, player.m_20185_(), player.m_20186_() + 1.0,
                player.m_20189_(), count, 0.4, 0.4, 0.4, 0.05);
    }

}
