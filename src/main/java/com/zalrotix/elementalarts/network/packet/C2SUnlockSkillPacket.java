/*
 * Handles a client request to unlock a skill. On the server thread it checks element match,
 * ownership, parent and skill-point cost, then unlocks the skill and applies its passive effect.
 * When the skill's active action belongs to a tiered line, it removes lower-tier skills of the
 * same line. The handler syncs the full element data to the client only after all changes are
 * made; a failed check returns before any change or sync.
 */
package com.zalrotix.elementalarts.network.packet;

import com.zalrotix.elementalarts.capability.Capabilities;
import com.zalrotix.elementalarts.event.PassiveEffectHandler;
import com.zalrotix.elementalarts.network.NetworkHandler;
import com.zalrotix.elementalarts.skill.Skill;
import com.zalrotix.elementalarts.skill.SkillRegistry;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/** クライアント→サーバー: スキル解放要求 */
public class C2SUnlockSkillPacket {

    private final String skillId;

    public C2SUnlockSkillPacket(String skillId) {
        this.skillId = skillId;
    }

    public static void encode(C2SUnlockSkillPacket pkt, FriendlyByteBuf buf) {
        buf.m_130070_(pkt.skillId);
    }

    public static C2SUnlockSkillPacket decode(FriendlyByteBuf buf) {
        return new C2SUnlockSkillPacket(buf.m_130277_());
    }

    public static void handle(C2SUnlockSkillPacket pkt, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null) return;

            Skill skill = SkillRegistry.byId(pkt.skillId);
            if (skill == null) return;

            player.getCapability(Capabilities.ELEMENT_DATA).ifPresent(data -> {
                // 条件チェック（サーバー側でも必ず検証）
                if (data.getElement() != skill.getElement()) return;
                // Already owning the skill returns before spendSkillPoints, so a repeat request
                // costs no points.
                if (data.hasSkill(skill.getId())) return;
                // 親スキルチェック
                if (skill.getParent() != null && !data.hasSkill(skill.getParent())) return;
                // SP消費
                if (!data.spendSkillPoints(skill.getCost())) return;

                // 解放
                data.unlockSkill(skill.getId());

                // パッシブ即時適用
                PassiveEffectHandler.applySkill(player, skill);

                // ★アクティブスキルの強化解放時のみ、同ライン&同系統の弱い方を上書きする。
                String newActionId   = skill.getActiveActionId();
                // baseLine and skillTier split an action id into its line and tier. A skill with
                // no action gets base null and tier -1, which skips replacement.
                String newActionBase = newActionId != null ? SkillRegistry.baseLine(newActionId)  : null;
                int    newActionTier = newActionId != null ? SkillRegistry.skillTier(newActionId) : -1;
                // Replacement runs only for a tier above zero. For example, a new tier-2 skill in
                // line X removes a tier-1 X skill and keeps a tier-3 X skill. A tier-0 skill never
                // removes anything and is never removed.
                if (newActionBase != null && newActionTier > 0) {
                    for (Skill other : SkillRegistry.byElement(skill.getElement())) {
                        if (other.getId().equals(skill.getId())) continue;
                        String otherAction = other.getActiveActionId();
                        if (otherAction == null) continue;
                        String otherBase = SkillRegistry.baseLine(otherAction);
                        int otherTier = SkillRegistry.skillTier(otherAction);
                        // Skills from another line, or untiered ones, are left alone; an equal
                        // tier is kept because the check below is strictly less-than.
                        if (!newActionBase.equals(otherBase) || otherTier <= 0) continue;
                        if (otherTier < newActionTier) {
                            // The removed skill's points are not refunded; removal happens after
                            // the unlock and the passive apply.
                            data.removeSkill(other.getId());
                        }
                    }
                }

                // クライアントへ同期
                NetworkHandler.syncElementData(player, data);
            });
        });
        // Marked handled immediately; the unlock runs on the queued task.
        ctx.get().setPacketHandled(true);
    }

}
