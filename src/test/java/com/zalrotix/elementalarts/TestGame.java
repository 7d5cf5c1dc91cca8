package com.zalrotix.elementalarts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalrotix.elementalarts.capability.ElementCapabilityHandler;
import com.zalrotix.elementalarts.capability.IElementData;
import com.zalrotix.elementalarts.element.Element;
import com.zalrotix.elementalarts.network.NetworkHandler;
import com.zalrotix.elementalarts.network.packet.C2SUnlockSkillPacket;

import host.Game;

import java.awt.AWTException;
import java.awt.Robot;
import java.awt.event.KeyEvent;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;

import net.minecraft.server.level.ServerPlayer;

import org.lwjgl.glfw.GLFW;

/**
 * The one game of the test JVM, started through the host as the README's start does; what the mod logs
 * (slf4j-simple writes to standard error) is kept for the tests to read.
 */
public final class TestGame {

    private static final ByteArrayOutputStream LOG = new ByteArrayOutputStream();
    private static Robot robot;
    private static int spots;

    private TestGame() {}

    public static synchronized Game game() {
        // Wraps standard error only once, so repeated calls don't copy each line into LOG twice.
        if (!(System.err instanceof Tee)) System.setErr(new Tee(System.err));
        return Game.get();
    }

    public static synchronized String log() {
        return LOG.toString();
    }

    public static IElementData data(ServerPlayer player) {
        return ElementCapabilityHandler.get(player).orElseThrow();
    }

    /** Clicks the button of an element's card, where the selection screen lays it out (427 by 240 GUI pixels). */
    public static void clickCard(Game game, Element element) {
        // Cards sit 90 apart in a 350-wide row; for ordinal 0, x = 38 + 40 = 78, and y is always
        // 156.
        int x = (427 - 350) / 2 + element.ordinal() * 90 + 40;
        int y = 240 / 2 - 50 + 100 - 24 + 10;
        assertTrue(game.click(x, y));
    }

    /** A player joins, steps to a spot of its own (so no other test's player stands in its way) and picks an element. */
    public static ServerPlayer joinWithElement(Game game, String name, Element element) {
        ServerPlayer player = game.join(name);
        // The pre-increment puts the first player at x 100, never at 0 where join places everyone.
        player.m_6027_(100 * ++spots, 64, 0);
        game.tick();
        clickCard(game, element);
        game.tick(2);
        return player;
    }

    /** The client asks the server to unlock a skill, as a click on its node does. */
    public static void unlock(Game game, String skillId) {
        NetworkHandler.sendToServer(new C2SUnlockSkillPacket(skillId));
        game.tick(2);
    }

    /**
     * Presses and releases a key on the X display (an AWT key code: a letter, or Escape), a tick each, as
     * a person would, with the game's window focused first (another game started by a test may have
     * taken the focus). Each tick waits until the window has the key's new state.
     */
    public static void press(Game game, int awtKey) {
        long window = game.client.m_91268_().m_85439_();
        // Letter codes agree (VK_M and GLFW_KEY_M are both 77); only Escape differs, 27 against
        // 256.
        int glfwKey = awtKey == KeyEvent.VK_ESCAPE ? GLFW.GLFW_KEY_ESCAPE : awtKey;
        GLFW.glfwFocusWindow(window);
        try {
            if (robot == null) robot = new Robot();
            robot.keyPress(awtKey);
            awaitKey(window, glfwKey, GLFW.GLFW_PRESS);
            // Polling already ran the key callback; this tick lets the client tick handlers take
            // the counted press.
            game.tick();
            robot.keyRelease(awtKey);
            awaitKey(window, glfwKey, GLFW.GLFW_RELEASE);
            game.tick();
        } catch (AWTException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void awaitKey(long window, int glfwKey, int state) {
        robot.waitForIdle();
        // Up to 200 waits of 10 ms, about two seconds, before the assertion fails.
        for (int i = 0; i < 200 && GLFW.glfwGetKey(window, glfwKey) != state; i++) {
            robot.delay(10);
            GLFW.glfwPollEvents();
        }
        assertEquals(state, GLFW.glfwGetKey(window, glfwKey), "the game's window did not get the key");
    }

    private static final class Tee extends PrintStream {
        Tee(OutputStream original) {
            super(original, true);
        }

        @Override
        public void write(byte[] buf, int off, int len) {
            super.write(buf, off, len);
            // Same lock as log(), so log() never reads during a write.
            synchronized (TestGame.class) {
                LOG.write(buf, off, len);
            }
        }
    }
}
