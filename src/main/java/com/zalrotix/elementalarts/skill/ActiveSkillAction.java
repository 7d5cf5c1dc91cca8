/*
 * Callback contract that runs an active skill's effect for one server player.
 */
package com.zalrotix.elementalarts.skill;

import net.minecraft.server.level.ServerPlayer;

@FunctionalInterface
public interface ActiveSkillAction {
    void execute(ServerPlayer player, Skill skill);
}
