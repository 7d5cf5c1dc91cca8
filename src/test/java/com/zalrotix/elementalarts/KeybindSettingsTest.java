/*
 * Checks the keybind settings screen that N opens. Its rows list owned active skills, and clicking
 * a row's button makes it wait for a key. Escape unbinds that row without closing the screen. At
 * most five keys can be bound, and a warning shows on the sixth. Bindings are written to
 * config/elementalarts-keybinds.json and read back by a fresh JVM. The mouse wheel scrolls a
 * seven-row list. Clicks use fixed screen coordinates, so the tests depend on the row layout
 * described in clickRow's comment.
 */
package com.zalrotix.elementalarts;

import static com.zalrotix.elementalarts.TestGame.data;
import static com.zalrotix.elementalarts.TestGame.joinWithElement;
import static com.zalrotix.elementalarts.TestGame.press;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalrotix.elementalarts.client.KeybindConfig;
import com.zalrotix.elementalarts.client.KeybindSettingsScreen;
import com.zalrotix.elementalarts.element.Element;
import com.zalrotix.elementalarts.network.NetworkHandler;

import host.Game;

import java.awt.event.KeyEvent;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.Test;

class KeybindSettingsTest {

    /** Six owned active skills of separate lines, in the order the fire tree registers them. */
    static final List<String> SKILLS = List.of("fire_bolt_i", "fire_nova", "fire_lance",
            "fire_flame_punch_active", "fire_fan_blast_active", "fire_meteor_shot_active");

    private final Game game = TestGame.game();

    private List<String> texts() {
        return game.renderFrame().texts.stream().map(GuiGraphics.Text::text).toList();
    }

    /** Clicks the key button of a row of the list (rows of 24 from y 52; the button ends the 220-wide row). */
    private void clickRow(int row) {
        texts();
        // Row 0's button is clicked at (250, 60), 8 below the list top of 52. Row 3 is clicked at
        // (250, 132), which is 60 plus 3 times 24.
        assertTrue(game.click(250, 60 + 24 * row));
    }

    /** A fire player who owns these skills, none of them bound, presses N. */
    private void openKeybindsOwning(String name, List<String> skills) {
        // Bindings are saved to a file, so the listed skills are unbound first, and each test
        // starts with none of them bound even if an earlier run saved keys.
        skills.forEach(KeybindConfig::unbind);
        ServerPlayer player = joinWithElement(game, name, Element.FIRE);
        skills.forEach(data(player)::unlockSkill);
        // The unlocks happen only on the server, so they are synced and a tick passes before N
        // opens the screen.
        NetworkHandler.syncElementData(player, data(player));
        game.tick();
        press(game, KeyEvent.VK_N);
    }

    @Test
    void rowsBindKeysThatAreSavedEscapeUnbindsAndASixthBindingIsRefused() throws IOException, InterruptedException {
        openKeybindsOwning("binder", SKILLS);
        assertInstanceOf(KeybindSettingsScreen.class, game.client.f_91080_);
        List<String> shown = texts();
        assertTrue(shown.containsAll(List.of("Skill Keybinds", "0 / 5 スロット使用中", "ファイアボルト・壱", "Unbound")), shown.toString());

        clickRow(0);
        assertTrue(texts().containsAll(List.of("Press a key to bind (Esc to unbind)", "> Press key <")));
        // Escape while a row waits for a key leaves the screen open and the skill with no key.
        press(game, KeyEvent.VK_ESCAPE);
        assertInstanceOf(KeybindSettingsScreen.class, game.client.f_91080_, "Escape while waiting does not close");
        assertNull(KeybindConfig.getKey("fire_bolt_i"));

        int[] keys = {KeyEvent.VK_Q, KeyEvent.VK_R, KeyEvent.VK_T, KeyEvent.VK_Y, KeyEvent.VK_U, KeyEvent.VK_I};
        for (int row = 0; row < 6; row++) {
            clickRow(row);
            press(game, keys[row]);
        }
        assertEquals(KeyEvent.VK_Q, KeybindConfig.getKey("fire_bolt_i"));
        assertNull(KeybindConfig.getKey("fire_meteor_shot_active"));
        shown = texts();
        assertTrue(shown.containsAll(List.of("5 / 5 スロット使用中", "スロットが満杯です！先に別のスキルのバインドを解除してください", "Q")), shown.toString());
        // The path is relative to the working directory. The expected text puts exactly one space
        // after the colon, and 81 is the value of VK_Q, the key bound to row 0.
        String file = Files.readString(Path.of("config/elementalarts-keybinds.json"), StandardCharsets.UTF_8);
        assertTrue(file.contains("\"fire_bolt_i\": 81"), file);

        // The child JVM prints the key as text, so the binding saved here comes back as "81".
        assertEquals("81", restartAndRead("fire_bolt_i"), "the binding is read back when the game starts again");
    }

    /** Seven owned active skills: one more row than the list shows at once. */
    static final List<String> SEVEN = List.of("fire_bolt_i", "fire_flame_punch_active", "fire_heat_shrug",
            "fire_wall_active", "fire_dash_active", "fire_phoenix_step_active", "fire_recovery_active");

    /** Where a row's skill name is drawn on the last frame, or null when it is not drawn. */
    private Integer nameY(List<GuiGraphics.Text> texts, String name) {
        // Gives the y of the first drawn text equal to the name, or null when no drawn text
        // matches.
        return texts.stream().filter(t -> t.text().equals(name)).map(GuiGraphics.Text::y).findFirst().orElse(null);
    }

    @Test
    void theWheelScrollsTheListWithinItsRowsSoTheSeventhSkillGetsAKey() {
        openKeybindsOwning("scroller", SEVEN);
        // Row 0's name is drawn at y 58, six below the list top of 52.
        assertEquals(58, nameY(game.renderFrame().texts, "ファイアボルト・壱"));
        assertNull(nameY(game.renderFrame().texts, "エンバーリカバリー"), "the seventh row does not fit");
        // Scrolling up by 1 at the top still returns true, but row 0 stays at 58 because the list
        // does not scroll above its first row.
        assertTrue(game.scroll(200, 100, 1));
        assertEquals(58, nameY(game.renderFrame().texts, "ファイアボルト・壱"), "the top row does not move up past the top");

        // After one step down, row 0 is no longer drawn and the seventh name sits at y 190. The
        // click at y 192 then hits that row's button, so O binds fire_recovery_active.
        assertTrue(game.scroll(200, 100, -1));
        List<GuiGraphics.Text> shown = game.renderFrame().texts;
        assertNull(nameY(shown, "ファイアボルト・壱"), "a row moved out of the list is not drawn");
        assertEquals(190, nameY(shown, "エンバーリカバリー"));
        assertTrue(game.click(250, 192));
        press(game, KeyEvent.VK_O);
        assertEquals(KeyEvent.VK_O, KeybindConfig.getKey("fire_recovery_active"));
    }

    /** Starts the game anew in another JVM and reads a skill's key there. */
    private static String restartAndRead(String skillId) throws IOException, InterruptedException {
        // The child runs with the same java command and classpath as this test, falling back to
        // "java" when the command is unknown. Its stderr is discarded and only stdout is read.
        Process p = new ProcessBuilder(ProcessHandle.current().info().command().orElse("java"),
                "-cp", System.getProperty("java.class.path"), RestartProbe.class.getName(), skillId)
                .redirectError(ProcessBuilder.Redirect.DISCARD).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
        // A zero exit code is required, so a child that fails before printing also fails the test.
        assertEquals(0, p.waitFor());
        return out;
    }

    /** A new game that prints one skill's key as the client holds it after starting. */
    public static final class RestartProbe {
        public static void main(String[] args) {
            // Game.get() starts the game in this fresh JVM, so the printed key can only come from
            // what was saved to the file. It prints "null" when the skill is unbound.
            Game.get();
            System.out.println(KeybindConfig.getKey(args[0]));
            // The explicit exit code 0 is what restartAndRead checks.
            System.exit(0);
        }
    }
}
