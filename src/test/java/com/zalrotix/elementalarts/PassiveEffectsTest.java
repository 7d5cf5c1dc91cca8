/*
 * Checks what a player gets from being in its element's home environment and from owned passive
 * skills. The test level's sky, rain, thunder, heat and water switches set the conditions. Home
 * status is read from PassiveEffectHandler.playerInHomeEnv after 30 ticks. After each test the
 * level goes back to open sky, no rain, no thunder, not ultra-warm and no water, so one test's
 * switches do not reach the next.
 */
package com.zalrotix.elementalarts;

import static com.zalrotix.elementalarts.TestGame.data;
import static com.zalrotix.elementalarts.TestGame.joinWithElement;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalrotix.elementalarts.element.Element;
import com.zalrotix.elementalarts.event.PassiveEffectHandler;

import host.Game;

import java.util.Map;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attributes;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class PassiveEffectsTest {

    private final Game game = TestGame.game();

    @AfterEach
    void plainWeather() {
        game.level.setOpenSky(true);
        game.level.setRaining(false);
        game.level.setThundering(false);
        game.level.setUltraWarm(false);
        game.level.setWaterSurface(Double.NEGATIVE_INFINITY);
    }

    private boolean atHome(ServerPlayer player) {
        game.tick(30);
        // The map is read by the player's m_20148_(). A player missing from the map gives null,
        // and unboxing it to boolean throws.
        return PassiveEffectHandler.playerInHomeEnv.get(player.m_20148_());
    }

    @Test
    void aWindPlayerUnderOpenSkyGetsItsEffectsAndAttackSpeedUntilTheSkyCloses() {
        ServerPlayer player = joinWithElement(game, "breeze", Element.WIND);
        assertTrue(atHome(player));
        // Attribute f_22283_ reads 4.3 at home and 4.0 once the sky closes, so the 0.3 bonus is
        // taken away when the player leaves home.
        assertEquals(4.3, player.m_21051_(Attributes.f_22283_).getValue(), 1e-9);
        assertEquals(1, player.getEffect(MobEffects.f_19596_).getAmplifier());
        assertEquals(1, player.getEffect(MobEffects.f_19603_).getAmplifier());
        assertTrue(player.m_21023_(MobEffects.f_19591_) && player.m_21023_(MobEffects.f_19606_));

        game.level.setOpenSky(false);
        assertEquals(false, atHome(player));
        assertEquals(4.0, player.m_21051_(Attributes.f_22283_).getValue(), 1e-9);
    }

    @Test
    void eachElementFindsItsOwnHome() {
        Map<Element, ServerPlayer> players = Map.of(
                Element.WATER, joinWithElement(game, "home_water", Element.WATER),
                Element.LIGHTNING, joinWithElement(game, "home_lightning", Element.LIGHTNING),
                Element.FIRE, joinWithElement(game, "home_fire", Element.FIRE));
        // With the sky closed and no other switch on, none of the three players is at home.
        game.level.setOpenSky(false);
        players.values().forEach(p -> assertEquals(false, atHome(p)));

        // A water surface at height 100 counts as home for water. It is reset before rain is
        // switched on, so rain alone must be enough.
        game.level.setWaterSurface(100);
        assertTrue(atHome(players.get(Element.WATER)), "under water");
        game.level.setWaterSurface(Double.NEGATIVE_INFINITY);
        game.level.setOpenSky(true);
        game.level.setRaining(true);
        assertTrue(atHome(players.get(Element.WATER)), "rain");
        // Thunder and ultra-warm are each added while the earlier switches stay on, so these
        // checks only show that each element is at home in its own condition.
        game.level.setThundering(true);
        assertTrue(atHome(players.get(Element.LIGHTNING)));
        game.level.setUltraWarm(true);
        assertTrue(atHome(players.get(Element.FIRE)));
    }

    @Test
    void heatImmunityKeepsFireResistanceAndWaterBreathingItsEffects() {
        ServerPlayer fire = joinWithElement(game, "salamander", Element.FIRE);
        data(fire).unlockSkill("fire_heat_immunity");
        ServerPlayer water = joinWithElement(game, "diver", Element.WATER);
        data(water).unlockSkill("water_breathing_passive");
        // The unlocks go straight into the server data with no sync, and 150 ticks pass before the
        // effects are checked.
        game.tick(150);
        assertTrue(fire.m_21023_(MobEffects.f_19607_));
        assertTrue(water.m_21023_(MobEffects.f_19608_) && water.m_21023_(MobEffects.f_19593_));
    }

    @Test
    void ownedPassivesApplyAgainAfterJoiningAndRespawning() {
        ServerPlayer player = joinWithElement(game, "returner", Element.FIRE);
        player.giveExperienceLevels(1);
        game.tick();
        TestGame.unlock(game, "fire_ember_spark");
        // The unlocked passive makes f_22281_ read 1.5.
        assertEquals(1.5, player.m_21051_(Attributes.f_22281_).getValue(), 1e-9);

        game.leave("returner");
        player = game.join("returner");
        // The same 1.5 is expected right after joining again and right after respawn, with no tick
        // in between, so passives must be applied as part of joining and respawning.
        assertEquals(1.5, player.m_21051_(Attributes.f_22281_).getValue(), 1e-9);
        assertEquals(1.5, game.respawn("returner").m_21051_(Attributes.f_22281_).getValue(), 1e-9);
    }
}
