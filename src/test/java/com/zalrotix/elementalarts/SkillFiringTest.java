/*
 * Checks the gates an activation must pass. A bound key sends one activation per press, and the
 * server's cooldown comes back to the client. The server runs only owned active skills of the
 * player's element that are off cooldown. Being in the home environment shortens the cooldown.
 * Cooldowns are read from ClientElementData in milliseconds: fire_bolt_i takes 4000 away from home
 * and 3000 at home.
 */
package com.zalrotix.elementalarts;

import static com.zalrotix.elementalarts.TestGame.data;
import static com.zalrotix.elementalarts.TestGame.joinWithElement;
import static com.zalrotix.elementalarts.TestGame.press;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalrotix.elementalarts.client.ClientElementData;
import com.zalrotix.elementalarts.client.KeybindConfig;
import com.zalrotix.elementalarts.element.Element;
import com.zalrotix.elementalarts.entity.ElementalProjectileEntity;
import com.zalrotix.elementalarts.event.PassiveEffectHandler;
import com.zalrotix.elementalarts.network.NetworkHandler;
import com.zalrotix.elementalarts.network.packet.C2SActivateSkillPacket;

import host.Game;

import java.awt.event.KeyEvent;

import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class SkillFiringTest {

    private final Game game = TestGame.game();

    private ServerPlayer fireShooter(String name, String... skills) {
        ServerPlayer player = joinWithElement(game, name, Element.FIRE);
        for (String s : skills) data(player).unlockSkill(s);
        NetworkHandler.syncElementData(player, data(player));
        // The client cooldown of fire_bolt_i is reset to 0 so that the first press is not blocked
        // by a cooldown already held on the client.
        ClientElementData.setCooldown("fire_bolt_i", 0);
        game.tick();
        return player;
    }

    private long bolts(ServerPlayer owner) {
        return game.level.getEntities().stream()
                .filter(e -> e instanceof ElementalProjectileEntity p && p.m_19749_() == owner).count();
    }

    private void activate(String skillId) {
        NetworkHandler.sendToServer(new C2SActivateSkillPacket(skillId));
        // Two ticks pass so that the cooldown the server sets has reached the client by the time
        // it is read.
        game.tick(2);
    }

    @Test
    void aBoundKeyFiresTheSkillOnceAPressAndNotAgainWithinItsCooldown() {
        ServerPlayer player = fireShooter("shooter", "fire_bolt_i");
        KeybindConfig.setKey("fire_bolt_i", GLFW.GLFW_KEY_G);

        press(game, KeyEvent.VK_G);
        assertEquals(1, bolts(player));
        long left = ClientElementData.getRemainingCooldownMs("fire_bolt_i");
        // A value above 3000 and up to 4000 shows that the server's 4000 ms cooldown arrived and
        // less than a second has passed since.
        assertTrue(left > 3000 && left <= 4000, "the server's cooldown reached the client: " + left);

        // A second press within the cooldown leaves the count at 1.
        press(game, KeyEvent.VK_G);
        assertEquals(1, bolts(player));
    }

    @Test
    void theServerRunsOnlyOwnedActiveSkillsOfThePlayersElementOffCooldown() {
        ServerPlayer player = fireShooter("gatekeeper", "fire_ember_spark", "wind_dash_1", "fire_bolt_i");
        int sounds = game.level.sounds.size();
        // fire_nova is not owned, fire_ember_spark is passive and wind_dash_1 belongs to another
        // element, so each of the three must be refused.
        activate("fire_nova");
        activate("fire_ember_spark");
        activate("wind_dash_1");
        assertEquals(sounds, game.level.sounds.size(), "not owned, passive, another element's: nothing runs");
        assertEquals(0, ClientElementData.getRemainingCooldownMs("wind_dash_1"));

        activate("fire_bolt_i");
        // The second activation comes two ticks after the first, well inside the 4000 ms cooldown,
        // so only one bolt exists.
        activate("fire_bolt_i");
        assertEquals(1, bolts(player), "the second activation is still cooling down");
    }

    @Test
    void theHomeEnvironmentCutsTheCooldownToThreeQuarters() {
        // Ultra-warm makes the level fire's home. It is set before joining and cleared in finally,
        // so it cannot reach other tests.
        game.level.setUltraWarm(true);
        try {
            ServerPlayer player = fireShooter("homebody", "fire_bolt_i");
            game.tick(30);
            assertTrue(PassiveEffectHandler.playerInHomeEnv.get(player.m_20148_()));
            activate("fire_bolt_i");
            long left = ClientElementData.getRemainingCooldownMs("fire_bolt_i");
            // 3000 is three quarters of the 4000 ms cooldown, and the range allows less than a
            // second to pass.
            assertTrue(left > 2000 && left <= 3000, "3000 of 4000 ms: " + left);
        } finally {
            game.level.setUltraWarm(false);
        }
    }
}
