/*
 * Drives a whole game through TestGame to check the one-time element choice. A player who joins
 * gets the selection screen, and picking a card sets the element on the client and then on the
 * server. Later or unknown choices are ignored. The choice, skill points and unlocked skills
 * survive leaving and respawning. Each test joins its own named player and ticks the game before
 * it checks anything the other side has to receive.
 */
package com.zalrotix.elementalarts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static com.zalrotix.elementalarts.TestGame.clickCard;
import static com.zalrotix.elementalarts.TestGame.data;

import com.zalrotix.elementalarts.client.ClientElementData;
import com.zalrotix.elementalarts.client.ElementSelectScreen;
import com.zalrotix.elementalarts.element.Element;
import com.zalrotix.elementalarts.network.NetworkHandler;
import com.zalrotix.elementalarts.network.packet.C2SChooseElementPacket;

import host.Game;

import java.util.List;
import java.util.Set;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class ElementChoiceTest {

    /**
     * Each test joins a player under a name no other test here uses.
     */
    private final Game game = TestGame.game();

    @Test
    void aNewPlayerGetsItsDataAndTheSelectionScreenWhichEscapeDoesNotCloseNorPauses() {
        ServerPlayer player = game.join("newcomer");
        // One tick lets the server's open-screen message reach the client, so the screen is
        // checked only after it.
        game.tick();
        assertInstanceOf(ElementSelectScreen.class, game.client.f_91080_);
        assertFalse(ClientElementData.hasChosenElement());

        GuiGraphics frame = game.renderFrame();
        List<String> texts = frame.texts.stream().map(GuiGraphics.Text::text).toList();
        assertTrue(texts.containsAll(List.of("Choose Your Element", "This choice cannot be changed later")), texts.toString());
        for (String name : List.of("Wind", "Fire", "Lightning", "Water")) {
            // Each element name must appear exactly twice among the frame's drawn texts: once on
            // its card and once on its button.
            assertEquals(2, texts.stream().filter(name::equals).count(), name + ": a card and its button");
        }

        // Escape goes straight to the screen's m_7933_, and the selection screen must still be in
        // f_91080_ afterward.
        game.client.f_91080_.m_7933_(GLFW.GLFW_KEY_ESCAPE, 0, 0);
        assertInstanceOf(ElementSelectScreen.class, game.client.f_91080_);
        // The player's f_19797_ is read before one tick and must be one higher after it, so the
        // game keeps ticking while the screen is open.
        int ticks = player.f_19797_;
        game.tick();
        assertEquals(ticks + 1, player.f_19797_, "the server keeps ticking under the screen");
    }

    @Test
    void clickingTheFireCardChoosesFireOnceOnBothSides() {
        ServerPlayer player = game.join("chooser");
        game.tick();
        // clickCard updates the client data at once and clears f_91080_ before any tick, but the
        // server only holds the choice after the next tick.
        clickCard(game, Element.FIRE);
        assertSame(Element.FIRE, ClientElementData.getElement());
        assertTrue(ClientElementData.hasChosenElement());
        assertNull(game.client.f_91080_);

        game.tick();
        assertSame(Element.FIRE, data(player).getElement());
        assertTrue(data(player).hasChosenElement());

        // A second choice sent straight to the server after Fire was taken must leave Fire on both
        // sides, even after two ticks.
        NetworkHandler.sendToServer(new C2SChooseElementPacket(Element.WATER));
        game.tick(2);
        assertSame(Element.FIRE, data(player).getElement());
        assertSame(Element.FIRE, ClientElementData.getElement());
    }

    @Test
    void anIdThatNamesNoElementChangesNothing() {
        ServerPlayer player = game.join("stranger");
        game.tick();
        // The packet is built here from a raw id string; "earth" matches no Element, so no element
        // is set and nothing is marked as chosen.
        NetworkHandler.sendToServer(new C2SChooseElementPacket("earth"));
        game.tick();
        assertNull(data(player).getElement());
        assertFalse(data(player).hasChosenElement());
    }

    @Test
    void theChoiceStaysWithThePlayerAcrossLeavingAndDying() {
        ServerPlayer player = game.join("keeper");
        game.tick();
        clickCard(game, Element.WATER);
        game.tick();
        // Points and a skill are added on the server after the choice, to check that they are
        // saved and loaded along with the element.
        data(player).addSkillPoints(3);
        data(player).unlockSkill("water_breathing_passive");

        game.leave("keeper");
        player = game.join("keeper");
        // Two ticks after the player joins again, no screen is open and the client holds the saved
        // 3 points.
        game.tick(2);
        assertNull(game.client.f_91080_, "no selection screen for a player who has chosen");
        assertSame(Element.WATER, data(player).getElement());
        assertTrue(data(player).hasChosenElement());
        assertEquals(3, data(player).getSkillPoints());
        assertEquals(Set.of("water_breathing_passive"), data(player).getUnlockedSkills());
        assertEquals(3, ClientElementData.getSkillPoints());

        // respawn returns a new player object, and its data must carry the same element, points
        // and skill.
        ServerPlayer reborn = game.respawn("keeper");
        assertSame(Element.WATER, data(reborn).getElement());
        assertTrue(data(reborn).hasChosenElement());
        assertEquals(3, data(reborn).getSkillPoints());
        assertEquals(Set.of("water_breathing_passive"), data(reborn).getUnlockedSkills());
    }
}
