/*
 * Tracks, per player UUID and skill id, the wall-clock time in milliseconds at which each skill is
 * ready again; tryStart both checks and starts a cooldown in one call.
 */
package com.zalrotix.elementalarts.event;

import com.zalrotix.elementalarts.skill.Skill;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;

/** サーバーサイドのスキルクールダウンを管理する */
public class SkillCooldownManager {

    // プレイヤーUUID → スキルID → クールダウン終了時刻(ms)
    private static final Map<UUID, Map<String, Long>> COOLDOWNS = new HashMap<>();

    private SkillCooldownManager() {}

    /** クールダウン中ならfalse、使用可能ならtrueを返してセットする */
    public static boolean tryStart(ServerPlayer player, Skill skill) {
        return tryStart(player, skill, skill.getCooldownMs());
    }

    public static boolean tryStart(ServerPlayer player, Skill skill, long cooldownMs) {
        Map<String, Long> playerCooldowns = COOLDOWNS.computeIfAbsent(
                player.m_20148_(), k -> new HashMap<>());

        long now = System.currentTimeMillis();
        Long readyAt = playerCooldowns.get(skill.getId());
        // A skill is ready once now reaches readyAt: a 5000 ms cooldown started at 1000 gives
        // readyAt 6000, so a call at 5999 returns false and changes nothing, while a call at 6000
        // restarts it.
        if (readyAt != null && readyAt > now) {
            return false; // クールダウン中
        }

        playerCooldowns.put(skill.getId(), now + cooldownMs);
        return true;
    }

    /** プレイヤーのクールダウンを全てクリア */
    public static void clearAll(UUID playerId) {
        // Drops every cooldown of the player at once, so the next tryStart begins with an empty
        // map.
        COOLDOWNS.remove(playerId);
    }
}
