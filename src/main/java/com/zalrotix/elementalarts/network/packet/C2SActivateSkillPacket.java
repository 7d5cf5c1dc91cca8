/*
 * Carries a skill id from client to server, where the handler checks that the id names an ACTIVE
 * skill the sender has learned for their current element. If so it starts the skill's cooldown,
 * runs its action and sends the cooldown back to that client. The cooldown is cut to 75% when
 * PassiveEffectHandler has the player flagged as in their home environment. Order matters:
 * tryStart is reached only after every check passes, and neither the action nor the sync runs if
 * tryStart refuses.
 */
package com.zalrotix.elementalarts.network.packet;

import com.zalrotix.elementalarts.capability.Capabilities;
import com.zalrotix.elementalarts.event.PassiveEffectHandler;
import com.zalrotix.elementalarts.event.SkillCooldownManager;
import com.zalrotix.elementalarts.network.NetworkHandler;
import com.zalrotix.elementalarts.skill.ActiveSkillAction;
import com.zalrotix.elementalarts.skill.ActiveSkillActions;
import com.zalrotix.elementalarts.skill.Skill;
import com.zalrotix.elementalarts.skill.SkillRegistry;
import com.zalrotix.elementalarts.skill.SkillType;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/** クライアント→サーバー: 所持スキルの発動要求 */
public class C2SActivateSkillPacket {

    /**
     * Raw id from the client; it is only trusted after SkillRegistry.byId resolves it in handle.
     */
    private final String skillId;

    public C2SActivateSkillPacket(String skillId) {
        this.skillId = skillId;
    }

    public static void encode(C2SActivateSkillPacket pkt, FriendlyByteBuf buf) {
        buf.m_130070_(pkt.skillId);
    }

    public static C2SActivateSkillPacket decode(FriendlyByteBuf buf) {
        return new C2SActivateSkillPacket(buf.m_130277_());
    }

    public static void handle(C2SActivateSkillPacket pkt, Supplier<NetworkEvent.Context> ctx) {
        // enqueueWork defers the body to the main server thread, so capability, registry and
        // cooldown state are not touched from the network thread.
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null) return;

            Skill skill = SkillRegistry.byId(pkt.skillId);
            // An unknown id or a passive skill is dropped silently, with no reply to the client.
            if (skill == null || skill.getType() != SkillType.ACTIVE) return;

            // 属性不一致 / 未学習ならサーバー側でも弾く
            boolean unlocked = player.getCapability(Capabilities.ELEMENT_DATA).map(d ->
                    d.getElement() == skill.getElement() && d.hasSkill(skill.getId())).orElse(false);
            // orElse(false) treats a player without the capability as not having learned the
            // skill.
            if (!unlocked) return;

            // 自然属性フィールド内ボーナス(CDを75%に短縮)をサーバー側で適用して記録する
            // （クライアント表示側はS2CSyncCooldownPacketで同じ値が届く）
            boolean inHomeEnv = PassiveEffectHandler.playerInHomeEnv
                    .getOrDefault(player.m_20148_(), false);
            // Math.round on the double product gives a long. For example, 10000 ms becomes 7500,
            // and 1001 ms becomes 750.75, rounded to 751.
            long actualCd = inHomeEnv ? Math.round(skill.getCooldownMs() * 0.75) : skill.getCooldownMs();

            if (!SkillCooldownManager.tryStart(player, skill, actualCd)) return;

            ActiveSkillAction action = ActiveSkillActions.get(skill.getActiveActionId());
            // An action id with no registered action still leaves the cooldown started and synced.
            if (action != null) action.execute(player, skill);

            // Sends the adjusted actualCd, so the client shows the same shortened value the server
            // recorded.
            NetworkHandler.syncCooldown(player, skill.getId(), actualCd);
        });
        // The packet is marked handled at once; the queued work runs later.
        ctx.get().setPacketHandled(true);
    }

}
