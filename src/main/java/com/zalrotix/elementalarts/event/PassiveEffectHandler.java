/*
 * Maintains server-side passive bonuses for players with the element capability. On login and
 * respawn, reapplyAll puts the attribute modifiers of every unlocked passive skill back on the
 * player, and then the client is synced. Every 30th tick per player, onLivingTick grants effects
 * tied to specific unlocked skills and checks whether the player is in their element's home
 * environment. It stores that result in playerInHomeEnv, refreshes the environment effects and
 * adds or removes the attack-speed bonus. Modifier UUIDs are derived from fixed strings, so the
 * same skill and slot always map to the same id, which can be found again to replace or remove.
 */
package com.zalrotix.elementalarts.event;

import com.zalrotix.elementalarts.ElementalArts;
import com.zalrotix.elementalarts.capability.Capabilities;
import com.zalrotix.elementalarts.capability.IElementData;
import com.zalrotix.elementalarts.element.Element;
import com.zalrotix.elementalarts.network.NetworkHandler;
import com.zalrotix.elementalarts.skill.PassiveModifier;
import com.zalrotix.elementalarts.skill.Skill;
import com.zalrotix.elementalarts.skill.SkillRegistry;
import com.zalrotix.elementalarts.skill.SkillType;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = ElementalArts.MOD_ID)
public class PassiveEffectHandler {

    /** 各プレイヤーが現在ホーム環境にいるかを記録 */
    public static final ConcurrentHashMap<UUID, Boolean> playerInHomeEnv =
            new ConcurrentHashMap<>();

    // ── Modifier ID ─────────────────────────────────────────────────────────

    /** スキルのパッシブModifier用UUID（Modifierのインデックスごとに1つ） */
    private static UUID modifierId(String skillId, int index) {
        // A name-based UUID: for skill id "x" and index 1 the name is "elementalarts:x#1", and the
        // same name always gives the same UUID, so a modifier added earlier can be located by
        // recomputing its id.
        return UUID.nameUUIDFromBytes(("elementalarts:" + skillId + "#" + index).getBytes());
    }

    /** ホーム環境攻速ボーナス用UUID */
    private static final UUID ENV_ATTACK_SPEED_ID =
            UUID.nameUUIDFromBytes("elementalarts:env_atk_spd".getBytes());

    // ── ホーム環境チェック ─────────────────────────────────────────────────

    /**
     * プレイヤーが自属性のホーム環境にいるかを返す。
     * 水→水中/降雨地点, 雷→雷雨中で空が見える, 火→高温ディメンション, 風→空が見え高温ディメンションでない
     */
    private static boolean isInHomeEnvironment(ServerPlayer player, Element el) {
        // The switch has no default branch, so each Element constant needs a case here for the
        // code to compile.
        return switch (el) {
            case WATER -> player.m_5842_() || player.m_9236_().m_46758_(player.m_20183_());
            case LIGHTNING -> player.m_9236_().m_46470_() && player.m_9236_().m_45527_(player.m_20183_());
            case FIRE -> player.m_9236_().m_6042_().f_63856_();
            case WIND -> player.m_9236_().m_45527_(player.m_20183_()) && !player.m_9236_().m_6042_().f_63856_();
        };
    }

    /**
     * ホーム環境で30チックごとに更新される状態エフェクトを付与する。
     * ambient=false, showParticles=false でパーティクルは表示しない。
     */
    private static void applyEnvironmentEffects(ServerPlayer player, Element el) {
        // Each effect lasts 60 ticks while the refresh runs every 30, so it is renewed before it
        // runs out and fades within 60 ticks after the player leaves the environment.
        final int duration = 60;
        switch (el) {
            case WATER -> {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19593_, duration, 0, false, false));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, duration, 0, false, false));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, duration, 0, false, false));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19611_, duration, 0, false, false));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, duration, 0, false, false));
            }
            case LIGHTNING -> {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, duration, 1, false, false));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, duration, 0, false, false));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19598_, duration, 0, false, false));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19603_, duration, 0, false, false));
            }
            case FIRE -> {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, duration, 1, false, false));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19607_, duration, 0, false, false));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, duration, 0, false, false));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19598_, duration, 1, false, false));
            }
            case WIND -> {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, duration, 1, false, false));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19603_, duration, 1, false, false));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19591_, duration, 0, false, false));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, duration, 0, false, false));
            }
        }
    }

    /**
     * ホーム環境攻速ボーナス AttributeModifier を付与／削除する。
     */
    private static void applyEnvAttackSpeed(ServerPlayer player, Element el, boolean apply) {
        AttributeInstance atk = player.m_21051_(Attributes.f_22283_);
        if (atk == null) return;
        // The old bonus is removed on every call, so with apply true the new value replaces it
        // rather than stacking, and with apply false the bonus is simply dropped.
        atk.m_22120_(ENV_ATTACK_SPEED_ID);
        if (apply) {
            // For example, a LIGHTNING player keeps a flat +0.5 on this attribute as long as each
            // 30-tick check finds them in their home environment.
            double bonus = switch (el) {
                case WATER     -> 0.2;
                case LIGHTNING -> 0.5;
                case FIRE      -> 0.3;
                case WIND      -> 0.3;
            };
            atk.m_22118_(new AttributeModifier(ENV_ATTACK_SPEED_ID,
                    "elementalarts:env_attack_speed", bonus, AttributeModifier.Operation.ADDITION));
        }
    }

    // ── Modifier 適用 ───────────────────────────────────────────────────────

    /**
     * PASSIVE型スキルのModifierをプレイヤーに適用する。
     * すでに同じIDのModifierが存在する場合は最新値で上書き。
     */
    public static void applySkill(ServerPlayer player, Skill skill) {
        // Non-passive skills add no modifiers, so callers can pass any unlocked skill.
        if (skill.getType() != SkillType.PASSIVE) return;

        // index counts every modifier, including ones skipped below, so each id stays tied to the
        // modifier's position in the list.
        int index = 0;
        for (PassiveModifier mod : skill.getPassiveModifiers()) {
            AttributeInstance attr = player.m_21051_(mod.attribute());
            // For example, with modifiers [A, B] where A's attribute is missing, B still gets id
            // "#1", the same id it would get if A's attribute existed.
            if (attr == null) { index++; continue; }
            UUID id = modifierId(skill.getId(), index);
            // Removing any modifier with this id first lets a re-apply at login or respawn swap in
            // the current amount instead of colliding with the old one.
            if (attr.m_22111_(id) != null) attr.m_22120_(id);
            attr.m_22125_(new AttributeModifier(
                    id,
                    "elementalarts:" + skill.getId(),
                    mod.amount(),
                    mod.operation()));
            index++;
        }
    }

    /**
     * プレイヤーの全PASSIVE解放済みスキルを再適用する。
     * ログイン・リスポーン時に呼ぶ。
     */
    public static void reapplyAll(ServerPlayer player, IElementData data) {
        // A player with no element gets no modifiers, even if skill ids are stored.
        if (data.getElement() == null) return;

        for (String skillId : data.getUnlockedSkills()) {
            // Ids not found in the registry are skipped, and applySkill itself ignores non-passive
            // skills.
            Skill skill = SkillRegistry.byId(skillId);
            if (skill != null) {
                applySkill(player, skill);
            }
        }
    }

    // ── イベントハンドラ ────────────────────────────────────────────────────

    @SubscribeEvent
    public static void onLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        player.getCapability(Capabilities.ELEMENT_DATA)
                .ifPresent(cap -> {
                    // Modifiers are put back before the sync, and only for server players.
                    reapplyAll(player, cap);
                    NetworkHandler.syncElementData(player, cap);
                });
    }

    /**
     * A respawn gives the player a new entity, so the passive modifiers are put on it again here,
     * the same way as at login.
     */
    @SubscribeEvent
    public static void onRespawn(PlayerEvent.PlayerRespawnEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        player.getCapability(Capabilities.ELEMENT_DATA)
                .ifPresent(cap -> {
                    reapplyAll(player, cap);
                    NetworkHandler.syncElementData(player, cap);
                });
    }

    /**
     * 30チックごとに状態エフェクトを更新する。
     * ホーム環境にいる場合は環境エフェクトを付与し、離れると自然消滅する。
     */
    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        // This fires for every living entity on each tick; only server players go on.
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        // The counter is read from each player, so different players can pass this 30-step gate on
        // different ticks.
        if (player.f_19797_ % 30 != 0) return; // 1.5秒サイクル

        player.getCapability(Capabilities.ELEMENT_DATA).ifPresent(cap -> {

            // 火の耐熱: FIRE_RESISTANCE を定期付与
            if (cap.hasSkill("fire_heat_immunity")) {
                // These skill effects are granted before the element check, so they apply whether
                // or not an element is set and wherever the player is.
                player.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 60, 0, false, false));
            }

            // 水の水中呼吸常時: WATER_BREATHING をパッシブとして定期付与
            if (cap.hasSkill("water_breathing_passive")) {
                // Each effect lasts 60 ticks, twice the 30-tick cycle, so it stays on without gaps
                // while the skill is held.
                player.m_7292_(new MobEffectInstance(MobEffects.f_19608_, 60, 0, false, false));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19593_, 60, 0, false, false));
            }

            Element el = cap.getElement();
            // Without an element there is no home environment, so playerInHomeEnv is not updated
            // for this player.
            if (el == null) return;

            boolean inEnv = isInHomeEnvironment(player, el);
            // The stored value is the result of the latest 30-tick check, keyed by the player's
            // UUID.
            playerInHomeEnv.put(player.m_20148_(), inEnv);

            // Effects are granted only while inside; outside, the ones already given run out on
            // their own.
            if (inEnv) applyEnvironmentEffects(player, el);

            // Called in both cases: inside it re-adds the bonus, outside it removes it.
            applyEnvAttackSpeed(player, el, inEnv);
        });
    }
}
