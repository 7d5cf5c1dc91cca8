/*
 * These tests drive the single JVM-wide game through TestGame, covering how skill points are
 * earned, how the M key opens screens, how the tree is drawn and navigated, and how unlocks are
 * bought, refused and upgraded. Most tests join a fresh player with a chosen element, grant
 * experience levels and tick so the server can act and the client mirror can catch up, then check
 * the server data, ClientElementData, the open screen or the rendered frame. Player names differ
 * per test because the game, the joined players, ClientElementData and KeybindConfig all outlive a
 * single test. Unlock packets go out from the client, which belongs to the most recently joined
 * player.
 */
package com.zalrotix.elementalarts;

import static com.zalrotix.elementalarts.TestGame.clickCard;
import static com.zalrotix.elementalarts.TestGame.data;
import static com.zalrotix.elementalarts.TestGame.joinWithElement;
import static com.zalrotix.elementalarts.TestGame.press;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalrotix.elementalarts.client.ClientElementData;
import com.zalrotix.elementalarts.client.ElementSelectScreen;
import com.zalrotix.elementalarts.client.ElementSkillTreeScreen;
import com.zalrotix.elementalarts.client.KeybindConfig;
import com.zalrotix.elementalarts.element.Element;
import com.zalrotix.elementalarts.network.NetworkHandler;

import host.Game;

import java.awt.event.KeyEvent;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.Attributes;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class SkillTreeTest {

    /**
     * Each test instance gets the same Game, since TestGame.game() returns the one started on
     * first use.
     */
    private final Game game = TestGame.game();

    /**
     * Two ticks let the server handle the packet and let its reply reach the client.
     */
    private void unlock(String skillId) {
        TestGame.unlock(game, skillId);
    }

    /**
     * Draws a fresh frame, so a bare call to this method also re-renders before a later pixel()
     * read.
     */
    private List<String> texts() {
        return game.renderFrame().texts.stream().map(GuiGraphics.Text::text).toList();
    }

    /** Colour of a GUI pixel of the last frame. */
    private int pixel(int x, int y) {
        // Frames are drawn at GUI scale 2, so each GUI pixel covers a 2 by 2 block. For example,
        // GUI (260, 133) reads image pixel (521, 267).
        return game.frame().getRGB(2 * x + 1, 2 * y + 1);
    }

    @Test
    void gainedLevelsGiveOnePointEachAndLostLevelsNone() {
        ServerPlayer player = joinWithElement(game, "leveler", Element.FIRE);
        player.giveExperienceLevels(10);
        game.tick();
        assertEquals(10, data(player).getSkillPoints());
        assertEquals(10, ClientElementData.getSkillPoints());
        // Losing levels must not take back points, so the total stays at 10.
        player.giveExperienceLevels(-4);
        game.tick();
        assertEquals(10, data(player).getSkillPoints());
    }

    @Test
    void theMKeyOpensTheTreeOnlyAfterTheChoiceAndWithNoOtherScreen() {
        game.join("undecided");
        game.tick();
        // The selection screen is already open after the join tick, and M must leave it in place.
        press(game, KeyEvent.VK_M);
        assertInstanceOf(ElementSelectScreen.class, game.client.f_91080_);
        game.client.m_91152_(null);
        press(game, KeyEvent.VK_M);
        assertNull(game.client.f_91080_);

        game.tick();
        // The selection screen was cleared above, so it is reopened for the client's player before
        // the card is clicked.
        NetworkHandler.openElementSelect(game.clientConnection());
        game.tick();
        clickCard(game, Element.FIRE);
        game.tick();
        press(game, KeyEvent.VK_M);
        assertInstanceOf(ElementSkillTreeScreen.class, game.client.f_91080_);
    }

    @Test
    void theTreeDrawsItsHeaderColouredLinesTooltipsAndPansAndZoomsWithinBounds() {
        ServerPlayer player = joinWithElement(game, "viewer", Element.FIRE);
        player.giveExperienceLevels(2);
        game.tick(2);
        game.client.m_91152_(new ElementSkillTreeScreen());
        assertTrue(texts().containsAll(List.of("Fire - Skill Tree", "Skill Points: 2")));

        // The line from fire_ember_spark (tree 0,0) to fire_kindling (80,0) runs at GUI y 133.
        assertEquals(0xFF555555, pixel(260, 133), "locked");
        // Unlocking the root turns its line to fire_kindling from locked to unlockable. Each
        // texts() call re-renders because pixel() reads the last frame.
        unlock("fire_ember_spark");
        texts();
        assertEquals(0xFF9A8F2A, pixel(260, 133), "unlockable");
        unlock("fire_kindling");
        texts();
        assertEquals(0xFF3FA34D, pixel(260, 133), "owned");
        game.saveFrame(Path.of("skill-tree.png"));

        // GUI (218, 125) lies on the fire_ember_spark node, so its tooltip text is drawn.
        game.moveMouse(218, 125);
        assertTrue(texts().containsAll(List.of("小さな火花", "攻撃力が0.5上昇する")));

        // The 5000 drag is clamped to 1200 per the message below, so dragging back 1200 puts the
        // node under (218, 125) again.
        game.drag(300, 200, 5000, 0);
        game.drag(300, 200, -1200, 0);
        game.moveMouse(218, 125);
        assertTrue(texts().contains("小さな火花"), "the pan stopped at 1200");

        // Forty wheel steps back are more than enough to reach the lowest zoom.
        for (int i = 0; i < 40; i++) game.scroll(100, 100, -1);
        game.moveMouse(245, 125);
        assertTrue(texts().contains("くべる炎"), "the zoom stopped at 0.3, where fire_kindling is at x 237");
    }

    @Test
    void clickingAnUnlockableNodeSpendsItsCostAndAppliesItsModifier() {
        ServerPlayer player = joinWithElement(game, "buyer", Element.FIRE);
        player.giveExperienceLevels(10);
        game.tick(2);
        game.client.m_91152_(new ElementSkillTreeScreen());
        game.click(218, 125);
        game.tick(2);
        assertTrue(data(player).hasSkill("fire_ember_spark"));
        // The root costs 1 point, so 10 points become 9.
        assertEquals(9, data(player).getSkillPoints());
        // The +0.5 from the tooltip gives 1.5, which implies a base of 1.0 for this attribute.
        assertEquals(1.5, player.m_21051_(Attributes.f_22281_).getValue(), 1e-9);
        assertTrue(ClientElementData.hasSkill("fire_ember_spark"));
    }

    @Test
    void theServerRefusesAnOrphanAForeignSkillTooFewPointsAndASecondUnlock() {
        ServerPlayer player = joinWithElement(game, "refused", Element.FIRE);
        player.giveExperienceLevels(2);
        game.tick();
        // fire_bolt_i is unlocked without its prerequisites, and a wind skill is requested by a
        // fire player. Both must be refused without spending points.
        unlock("fire_bolt_i");
        unlock("wind_gale_strike_1");
        assertTrue(data(player).getUnlockedSkills().isEmpty());
        assertEquals(2, data(player).getSkillPoints());

        // The second request for an owned skill is refused, so only 1 point is spent.
        unlock("fire_ember_spark");
        unlock("fire_ember_spark");
        assertEquals(1, data(player).getSkillPoints());
        // fire_kindling spends the last point, leaving none for the 2-point fire_blaze_within.
        unlock("fire_kindling");
        unlock("fire_blaze_within");
        assertFalse(data(player).hasSkill("fire_blaze_within"), "costs 2 with 0 left");
        assertEquals(0, data(player).getSkillPoints());
    }

    @Test
    void aHigherTierReplacesTheLowerOneAndTheClientMovesItsKey() {
        ServerPlayer player = joinWithElement(game, "upgrader", Element.FIRE);
        player.giveExperienceLevels(20);
        game.tick();
        // Unlocks the chain in prerequisite order so that fire_bolt_ii becomes unlockable.
        for (String id : List.of("fire_ember_spark", "fire_kindling", "fire_blaze_within", "fire_bolt_i", "fire_stoke_flames")) unlock(id);
        // KeybindConfig is static and shared between tests, so any key left on fire_bolt_ii is
        // cleared first.
        KeybindConfig.unbind("fire_bolt_ii");
        KeybindConfig.setKey("fire_bolt_i", GLFW.GLFW_KEY_R);

        // The server replaces tier i with tier ii, and the client moves tier i's key R to tier ii.
        unlock("fire_bolt_ii");
        assertTrue(data(player).hasSkill("fire_bolt_ii"));
        assertFalse(data(player).hasSkill("fire_bolt_i"));
        assertEquals(GLFW.GLFW_KEY_R, KeybindConfig.getKey("fire_bolt_ii"));
        assertNull(KeybindConfig.getKey("fire_bolt_i"));
    }
}
