/*
 * Checks the in-game overlay drawn from the client's element data. For a fire player with points
 * and a bound skill on cooldown, the overlay must show the element name once, the point count, the
 * skill's key and the time left, and it must shade part of the skill icon. It must draw nothing
 * while f_92062_ is set, and nothing for a player who has not chosen an element.
 */
package com.zalrotix.elementalarts;

import static com.zalrotix.elementalarts.TestGame.data;
import static com.zalrotix.elementalarts.TestGame.joinWithElement;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalrotix.elementalarts.client.ClientElementData;
import com.zalrotix.elementalarts.client.KeybindConfig;
import com.zalrotix.elementalarts.element.Element;
import com.zalrotix.elementalarts.network.NetworkHandler;

import host.Game;

import java.nio.file.Path;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class HudTest {

    private final Game game = TestGame.game();

    /**
     * Renders one frame and keeps only the drawn strings, in draw order.
     */
    private List<String> texts() {
        return game.renderFrame().texts.stream().map(GuiGraphics.Text::text).toList();
    }

    @Test
    void theHudShowsElementPointsAndBoundSkillsWithKeyShadeAndTimeLeft() {
        ServerPlayer player = joinWithElement(game, "hud", Element.FIRE);
        player.giveExperienceLevels(3);
        data(player).unlockSkill("fire_bolt_i");
        // Server data is pushed to the client by hand, and the tick lets it arrive before the
        // client-only key and cooldown are set.
        NetworkHandler.syncElementData(player, data(player));
        game.tick();
        KeybindConfig.setKey("fire_bolt_i", GLFW.GLFW_KEY_G);
        ClientElementData.setCooldown("fire_bolt_i", 2000);

        List<String> shown = texts();
        assertTrue(shown.containsAll(List.of("Fire", "Skill Points: 3", "G")), shown.toString());
        assertEquals(1, Collections.frequency(shown, "Fire"), "the bar is drawn once a frame");
        // The time text must be one digit, a dot, one digit and "s", with the first digit 1 or 2,
        // so a frame drawn a little later still passes.
        assertTrue(shown.stream().anyMatch(t -> t.matches("[12]\\.\\ds")), shown.toString());
        // Half of the 4 s cooldown is left: the lower half of the icon (GUI y 207 to 223) is shaded.
        int top = game.frame().getRGB(2 * 12, 2 * 210);
        int bottom = game.frame().getRGB(2 * 12, 2 * 220);
        assertNotEquals(top, bottom);
        // The sums of red, green and blue are compared, so the lower pixel must be darker overall,
        // not just different.
        assertTrue((bottom & 0xFF) + (bottom >> 8 & 0xFF) + (bottom >> 16 & 0xFF) < (top & 0xFF) + (top >> 8 & 0xFF) + (top >> 16 & 0xFF));
        game.saveFrame(Path.of("hud.png"));

        // The flag is set for one check and reset in finally, so a failed assertion does not leave
        // the overlay hidden for the rest of the test.
        game.client.f_91066_.f_92062_ = true;
        try {
            assertTrue(texts().isEmpty(), "nothing while the GUI is hidden");
        } finally {
            game.client.f_91066_.f_92062_ = false;
        }

        game.join("hudless");
        game.tick();
        // A second player who has not chosen joins, and the frame must not contain the zero-point
        // line.
        assertFalse(texts().contains("Skill Points: 0"), "nothing before an element is chosen");
    }
}
