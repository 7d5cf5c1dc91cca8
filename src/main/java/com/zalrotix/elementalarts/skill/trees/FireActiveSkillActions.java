/*
 * Registers the fire-element active skills with ActiveSkillActions, each as a (player, skill)
 * lambda keyed by a string id. Projectile skills pass an entity type from ModEntityTypes,
 * Element.FIRE and numeric values to SkillProjectileHelper.launchBolt or launchUltimate. Area
 * skills query LivingEntity instances inside a box built from the player's m_20191_ box and act on
 * each one directly. Every lambda ends the same way: it calls m_6263_ on the player's level with a
 * sound, a volume and a pitch, then calls spawnFlames with a count. register must run before any
 * of these ids is dispatched.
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
 * Fire active skill implementations.
 */
public class FireActiveSkillActions {

    /**
     * Private so the class cannot be instantiated; it holds only static members.
     */
    private FireActiveSkillActions() {}

    /**
     * Each ActiveSkillActions.register call binds one id to a lambda, and none of the lambda
     * bodies run here.
     */
    public static void register() {
        // --- Tier 1: Fire Bolt ---
        ActiveSkillActions.register("fire_bolt_1", (player, skill) -> {
            // The three bolt tiers share this shape and differ only in entity type, the numeric
            // argument (8, 12, 17), sound volume and pitch, and flame count (6, 10, 14).
            SkillProjectileHelper.launchBolt(
                    player, ModEntityTypes.FIRE_BOLT.get(),
                    Element.FIRE, 8.0);
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_11705_, SoundSource.PLAYERS, 1.0f, 1.3f);
            spawnFlames(player, 6);
        });

        // --- Tier 2: Fire Comet ---
        ActiveSkillActions.register("fire_bolt_2", (player, skill) -> {
            SkillProjectileHelper.launchBolt(
                    player, ModEntityTypes.FIRE_COMET.get(),
                    Element.FIRE, 12.0);
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_11705_, SoundSource.PLAYERS, 1.2f, 1.1f);
            spawnFlames(player, 10);
        });

        // --- Tier 3: Fire Spiral ---
        ActiveSkillActions.register("fire_bolt_3", (player, skill) -> {
            SkillProjectileHelper.launchBolt(
                    player, ModEntityTypes.FIRE_SPIRAL.get(),
                    Element.FIRE, 17.0);
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_11705_, SoundSource.PLAYERS, 1.5f, 0.9f);
            spawnFlames(player, 14);
        });

        // --- Ultimate: Inferno ---
        ActiveSkillActions.register("inferno_ultimate", (player, skill) -> {
            // launchUltimate takes a second number, 5.0 here against 3.0 for fire_meteor_shot,
            // with a first value of 28.0 against 20.0.
            SkillProjectileHelper.launchUltimate(
                    player, ModEntityTypes.INFERNO.get(),
                    Element.FIRE, 28.0, 5.0);
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_11913_, SoundSource.PLAYERS, 2.0f, 0.5f);
            spawnFlames(player, 28);
        });

        // --- AoE: Fire Nova ---
        ActiveSkillActions.register("fire_nova", (player, skill) -> {
            // The flag records whether the loop saw any entity, so that the effect on the player
            // at the end is applied only when at least one target was found.
            boolean hit = false;
            // The box is grown with m_82400_(4.0), the same call igniteAndHurtNearby makes with
            // its radius. The filter here excludes only the player, with no m_6084_ check, unlike
            // the other area skills.
            for (LivingEntity target : player.m_9236_().m_6443_(
                    LivingEntity.class, player.m_20191_().m_82400_(4.0),
                    e -> e != player)) {
                target.m_20254_(6);
                // The damage source comes from m_269104_(player, player), while the other skills
                // that hurt targets build theirs with m_269075_(player).
                target.m_6469_(player.m_9236_().m_269111_().m_269104_(player, player), 11.0f);
                hit = true;
            }
            if (hit) {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 100, 0, false, true));
            }
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_11936_, SoundSource.PLAYERS, 1.5f, 0.8f);
            spawnFlames(player, 20);
        });

        // --- Fire Lance: 前方の敵を貫く火槍 ---
        ActiveSkillActions.register("fire_lance", (player, skill) -> {
            // look is used here without the m_82541_ call that fire_fan_blast applies.
            Vec3 look = player.m_20154_();
            // The box is stretched by eight times look's x and z with 0.5 on y, then grown by 1.0
            // on each axis, so it reaches out on the facing side of the player.
            AABB searchBox = player.m_20191_()
                    .m_82363_(look.f_82479_ * 8, 0.5, look.f_82481_ * 8)
                    .m_82377_(1.0, 1.0, 1.0);
            List<LivingEntity> candidates = player.m_9236_()
                    .m_6443_(LivingEntity.class, searchBox, e -> e != player && e.m_6084_());
            for (LivingEntity t : candidates) {
                Vec3 to = t.m_20182_().m_82546_(player.m_20182_());
                // A target whose offset gives m_82553_ below 0.1 is always hit. Any other target
                // passes only when m_82526_ of its m_82541_ offset with look exceeds 0.5, a looser
                // cut than fire_fan_blast's 0.65.
                if (to.m_82553_() < 0.1 || to.m_82541_().m_82526_(look) > 0.5) {
                    t.m_20254_(5);
                    t.m_6469_(player.m_9236_().m_269111_().m_269075_(player), 14.0f);
                    t.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 100, 1, false, true));
                }
            }
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_11705_, SoundSource.PLAYERS, 1.2f, 0.9f);
            spawnFlames(player, 14);
        });

        // --- Fire Flame Punch: 近接戦闘スキル ---
        ActiveSkillActions.register("fire_flame_punch", (player, skill) -> {
            boolean hit = false;
            // Only entities within a 1.5 growth of the player's box are struck.
            AABB area = player.m_20191_().m_82400_(1.5);
            for (LivingEntity t : player.m_9236_().m_6443_(LivingEntity.class, area,
                    e -> e != player && e.m_6084_())) {
                t.m_20254_(5);
                t.m_6469_(player.m_9236_().m_269111_().m_269075_(player), 16.0f);
                Vec3 dir = t.m_20182_().m_82546_(player.m_20182_());
                // The 0.1 floor bounds the division. An offset of x 0.03, z 0 with m_82553_ 0.03
                // divides by 0.1 and pushes x by 0.18, while an offset of x 3 gives 3 / 3 * 0.6 =
                // 0.6. The y push is a fixed 0.25.
                double dirLen = Math.max(dir.m_82553_(), 0.1);
                t.m_5997_(dir.f_82479_ / dirLen * 0.6, 0.25, dir.f_82481_ / dirLen * 0.6);
                // f_19864_ is set true after each m_5997_ call. fire_wall, fire_maelstrom,
                // fire_dash and fire_phoenix_step follow the same pairing.
                t.f_19864_ = true;
                hit = true;
            }
            if (hit) {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 60, 1, false, true));
            }
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_11913_, SoundSource.PLAYERS, hit ? 0.7f : 0.4f, 1.8f);
            spawnFlames(player, 14);
        });

        // --- Fire Fan Blast: 広範囲扇撃 ---
        ActiveSkillActions.register("fire_fan_blast", (player, skill) -> {
            // Unlike fire_lance, look goes through m_82541_ before the test below.
            Vec3 look = player.m_20154_().m_82541_();
            AABB area = player.m_20191_().m_82400_(7.0);
            for (LivingEntity t : player.m_9236_().m_6443_(LivingEntity.class, area,
                    e -> e != player && e.m_6084_())) {
                Vec3 to = t.m_20182_().m_82546_(player.m_20182_());
                // Targets whose offset gives m_82553_ below 0.1 are skipped here, the reverse of
                // fire_lance. The 0.65 threshold makes the fan narrower than the lance test.
                if (to.m_82553_() >= 0.1 && (to.m_82541_().m_82526_(look) > 0.65)) {
                    t.m_20254_(6);
                    t.m_6469_(player.m_9236_().m_269111_().m_269075_(player), 11.0f);
                    t.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 80, 0, false, true));
                }
            }
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_11705_, SoundSource.PLAYERS, 1.5f, 0.7f);
            spawnFlames(player, 22);
        });

        // --- Fire Meteor Shot ---
        ActiveSkillActions.register("fire_meteor_shot", (player, skill) -> {
            SkillProjectileHelper.launchUltimate(
                    player, ModEntityTypes.FIRE_METEOR.get(),
                    Element.FIRE, 20.0, 3.0);
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_11705_, SoundSource.PLAYERS, 2.0f, 0.5f);
            spawnFlames(player, 12);
        });

        // --- Fire Ember Pulse: 周囲燃焼ダメージ ---
        ActiveSkillActions.register("fire_ember_pulse", (player, skill) -> {
            // Radius 3.0, damage 9.0 and 3 passed as seconds, the smallest of the two
            // igniteAndHurtNearby calls.
            igniteAndHurtNearby(player, 3.0, 9.0f, 3);
            // Applied whether or not anything was in range, unlike fire_nova's conditional effect.
            player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 100, 1, false, true));
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_11936_, SoundSource.PLAYERS, 1.0f, 1.3f);
            spawnFlames(player, 8);
        });

        // --- Fire Wall: 周囲大範囲・ノックバック ---
        ActiveSkillActions.register("fire_wall", (player, skill) -> {
            AABB area = player.m_20191_().m_82400_(5.0);
            List<LivingEntity> candidates = player.m_9236_()
                    .m_6443_(LivingEntity.class, area, e -> e != player && e.m_6084_());
            for (LivingEntity t : candidates) {
                t.m_20254_(6);
                t.m_6469_(player.m_9236_().m_269111_().m_269075_(player), 10.0f);
                Vec3 away = t.m_20182_().m_82546_(player.m_20182_());
                // The floor is 0.5 here, not 0.1, so an entity at offset x 0.2 (m_82553_ 0.2) is
                // pushed by 0.2 / 0.5 * 0.8 = 0.32 rather than 0.8.
                double len = Math.max(away.m_82553_(), 0.5);
                t.m_5997_(away.f_82479_ / len * 0.8, 0.3, away.f_82481_ / len * 0.8);
                t.f_19864_ = true;
            }
            // Given unconditionally, even when the candidate list is empty.
            player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 100, 0, false, true));
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_11936_, SoundSource.PLAYERS, 2.0f, 0.7f);
            spawnFlames(player, 24);
        });

        // --- Fire Dash: 直線突撃 ---
        ActiveSkillActions.register("fire_dash", (player, skill) -> {
            Vec3 look = player.m_20154_();
            // The player's own m_5997_ gets look's x and z times 1.8 and a small 0.15 on y.
            player.m_5997_(look.f_82479_ * 1.8, 0.15, look.f_82481_ * 1.8);
            player.f_19864_ = true;
            // f_19789_ is zeroed right after the push.
            player.f_19789_ = 0.0f;
            // 経路上のエンティティに着火＋弱体化
            AABB path = player.m_20191_()
                    .m_82363_(look.f_82479_ * 4.0, 0.0, look.f_82481_ * 4.0)
                    .m_82400_(1.0);
            // The path box is the player box stretched by four times look's x and z, then grown by
            // 1.0. It is built from the position at cast time.
            for (LivingEntity t : player.m_9236_().m_6443_(LivingEntity.class, path,
                    e -> e != player && e.m_6084_())) {
                // Targets on the path get m_20254_ and an effect but no m_6469_ call, so this
                // skill passes no damage to anything.
                t.m_20254_(4);
                t.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 80, 0, false, true));
            }
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_11936_, SoundSource.PLAYERS, 1.0f, 1.5f);
            spawnFlames(player, 12);
        });

        // --- Fire Frenzy: 攻撃速度・威力UP バフ ---
        ActiveSkillActions.register("fire_frenzy", (player, skill) -> {
            // All three effects last 200 ticks. Only the third uses amplifier 0.
            player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 200, 1, false, true)); // 攻撃力UP
            player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 200, 1, false, true)); // 移動速度
            player.m_7292_(new MobEffectInstance(MobEffects.f_19598_, 200, 0, false, true)); // 採掘速度
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_11705_, SoundSource.PLAYERS, 1.0f, 1.0f);
            spawnFlames(player, 12);
        });

        // --- Fire Maelstrom ---
        ActiveSkillActions.register("fire_maelstrom", (player, skill) -> {
            // 周囲エンティティをプレイヤーの方へ引き寄せる
            AABB pullArea = player.m_20191_().m_82400_(8.0);
            for (LivingEntity t : player.m_9236_().m_6443_(LivingEntity.class, pullArea,
                    e -> e != player && e.m_6084_())) {
                // The offset runs from target to player, the reverse of fire_wall's, so the push
                // points toward the player.
                Vec3 to = player.m_20182_().m_82546_(t.m_20182_());
                double len = Math.max(to.m_82553_(), 0.5);
                // The 0.5 floor caps the push at 0.8 per axis pair, and the y push is only 0.05.
                t.m_5997_(to.f_82479_ / len * 0.8, 0.05, to.f_82481_ / len * 0.8);
                t.f_19864_ = true;
            }
            // Runs after the pull loop as a separate query over a 5.5 growth. Entities between 5.5
            // and 8 are pulled but not passed to m_6469_ by this call.
            igniteAndHurtNearby(player, 5.5, 16.0f, 8);
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_11913_, SoundSource.PLAYERS, 1.5f, 0.6f);
            spawnFlames(player, 30);
        });

        // --- Fire Phoenix Step ---
        ActiveSkillActions.register("fire_phoenix_step", (player, skill) -> {
            Vec3 look = player.m_20154_();
            // Same horizontal pattern as fire_dash but with multiplier 1.5 and a larger 0.5 on y.
            player.m_5997_(look.f_82479_ * 1.5, 0.5, look.f_82481_ * 1.5);
            player.f_19864_ = true;
            player.f_19789_ = 0.0f;
            player.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 100, 0, false, true));
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_11705_, SoundSource.PLAYERS, 1.0f, 1.4f);
            spawnFlames(player, 14);
        });

        // --- Fire Wisp Ward ---
        ActiveSkillActions.register("fire_wisp_ward", (player, skill) -> {
            // Amplifier 2 for 200 ticks, while the second effect lasts 100 ticks.
            player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 200, 2, false, true)); // 移動速度III
            player.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 100, 0, false, true)); // 透明化
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_11936_, SoundSource.PLAYERS, 0.8f, 1.6f);
            spawnFlames(player, 10);
        });

        // --- Fire Recovery ---
        ActiveSkillActions.register("fire_recovery", (player, skill) -> {
            // m_5634_ is given 6.0 before the two effects are added.
            player.m_5634_(6.0f); // ♥3回復
            player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 100, 0, false, true)); // 再生
            player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 80, 0, false, true));  // 攻撃力短時間UP
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_12275_, SoundSource.PLAYERS, 0.8f, 1.3f);
            spawnFlames(player, 16);
        });
    }

    // =========================================================
    // ヘルパー
    // =========================================================

    /** 周囲エンティティに着火＋ダメージを与える */
    private static void igniteAndHurtNearby(ServerPlayer player, double radius, float damage, int seconds) {
        // Shared by fire_ember_pulse and fire_maelstrom. The candidate list is fetched in full
        // before the loop. Each entry then gets m_20254_ with seconds followed by m_6469_ with
        // damage, using a source from m_269075_(player).
        AABB area = player.m_20191_().m_82400_(radius);
        List<LivingEntity> candidates = player.m_9236_()
                .m_6443_(LivingEntity.class, area, e -> e != player && e.m_6084_());
        for (LivingEntity t : candidates) {
            t.m_20254_(seconds);
            t.m_6469_(player.m_9236_().m_269111_().m_269075_(player), damage);
        }
    }

    /** プレイヤーの周囲にフレームパーティクルを出す */
    private static void spawnFlames(ServerPlayer player, int count) {
        // Particles are sent only when the level is a ServerLevel; otherwise nothing is spawned.
        // They are centred 1.0 above the player's m_20186_, with spreads of 0.5, 0.4 and 0.5 and a
        // final argument of 0.02.
        if (player.m_9236_() instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(ParticleTypes.f_123744_,
                    player.m_20185_(), player.m_20186_() + 1.0, player.m_20189_(),
                    count, 0.5, 0.4, 0.5, 0.02);
        }
    }
}
