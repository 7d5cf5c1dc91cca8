/*
 * Fires active skills through C2SActivateSkillPacket and checks what they do in the world. The
 * tests cover bolts of each element, an area ultimate, a three-way spread, a cone, a radius, a
 * dash, movement that reaches the client, a heal, a lightning strike, and how each projectile type
 * renders. Targets are placed relative to a caster who looks along +z. The checks read health,
 * effects, motion, and the sounds and particles the test level records. Untouched targets are
 * compared with 20, so targets start at 20 health.
 */
package com.zalrotix.elementalarts;

import static com.zalrotix.elementalarts.TestGame.data;
import static com.zalrotix.elementalarts.TestGame.joinWithElement;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalrotix.elementalarts.element.Element;
import com.zalrotix.elementalarts.entity.ElementalProjectileEntity;
import com.zalrotix.elementalarts.network.NetworkHandler;
import com.zalrotix.elementalarts.network.packet.C2SActivateSkillPacket;
import com.zalrotix.elementalarts.skill.SkillRegistry;

import host.Game;

import java.util.List;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.EntityRenderersEvent;

import org.junit.jupiter.api.Test;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

class SkillActionsTest {

    private final Game game = TestGame.game();

    /** A player of an element who owns the skills, at a spot of its own, looking along +z. */
    private ServerPlayer caster(String name, Element element, String... skills) {
        // Skills go straight into the server data with no sync, because activate sends the id
        // itself and no client binding is involved.
        ServerPlayer player = joinWithElement(game, name, element);
        for (String s : skills) data(player).unlockSkill(s);
        return player;
    }

    private LivingEntity target(ServerPlayer player, double dx, double dz) {
        // dx moves a target sideways along x and dz forward along z, at the caster's own height.
        return game.placeTarget(player.m_20185_() + dx, player.m_20186_(), player.m_20189_() + dz);
    }

    private void activate(String skillId) {
        // One tick after sending lets the server handle the packet, so skills that act at once can
        // be checked right after.
        NetworkHandler.sendToServer(new C2SActivateSkillPacket(skillId));
        game.tick();
    }

    private List<ElementalProjectileEntity> projectilesOf(ServerPlayer owner) {
        // Only projectiles whose m_19749_() is this very player are counted, so other casters'
        // projectiles are ignored.
        return game.level.getEntities().stream().filter(e -> e instanceof ElementalProjectileEntity p && p.m_19749_() == owner)
                .map(ElementalProjectileEntity.class::cast).toList();
    }

    @Test
    void eachElementsBoltLeavesTheEyeHitsTheFirstTargetWithItsEffectAndIsGone() {
        for (Element element : Element.values()) {
            String skill = switch (element) {
                case FIRE -> "fire_bolt_i";
                case WATER -> "water_jet_node_1";
                case LIGHTNING -> "lightning_bolt_1";
                case WIND -> "wind_gust_1";
            };
            ServerPlayer player = caster("bolt_" + element.getId(), element, skill);
            LivingEntity first = target(player, 0, 5);
            // The second target stands 3 blocks further along the same line, behind the first.
            LivingEntity second = target(player, 0, 8);
            activate(skill);
            ElementalProjectileEntity bolt = projectilesOf(player).get(0);
            // The bolt starts 0.15 below the height the player's m_20188_() returns.
            assertEquals(player.m_20188_() - 0.15, bolt.m_20186_(), 1e-9);

            // After 40 ticks the first target has lost health, the second is untouched, and the
            // bolt is removed, so a bolt stops at its first hit.
            game.tick(40);
            assertTrue(first.getHealth() < 20, element + " bolt hurt the first target");
            assertEquals(20, second.getHealth(), element + " bolt stopped at the first target");
            assertTrue(bolt.isRemoved());
            switch (element) {
                case FIRE -> assertTrue(first.isOnFire());
                case WATER -> assertTrue(first.m_21023_(MobEffects.f_19597_));
                case LIGHTNING -> assertTrue(first.m_21023_(MobEffects.f_19619_));
                // A wind hit leaves the first target's f_82480_ motion at exactly 0.35.
                case WIND -> assertEquals(0.35, first.getDeltaMovement().f_82480_, 1e-9);
            }
        }
    }

    @Test
    void anUltimateHitsEveryLivingEntityInItsAreaButItsOwner() {
        ServerPlayer player = caster("stormcaller", Element.LIGHTNING, "lightning_tempest_avatar");
        LivingEntity struck = target(player, 0, 5);
        LivingEntity beside = target(player, 3, 5);
        // Targets stand at (0,5), (3,5) and (12,5). The first two, 5 and about 5.8 blocks away,
        // die, while the one 13 away keeps 20 health.
        LivingEntity far = target(player, 12, 5);
        activate("lightning_tempest_avatar");
        game.tick(40);
        assertFalse(struck.m_6084_());
        assertFalse(beside.m_6084_());
        assertTrue(beside.m_21023_(MobEffects.f_19619_));
        assertEquals(20, far.getHealth());
        // The caster stands inside its own area but must keep full health.
        assertEquals(20, player.getHealth(), "the owner is spared");
        assertTrue(projectilesOf(player).isEmpty());
    }

    @Test
    void aSpreadFansItsProjectilesOutOneToEachTarget() {
        ServerPlayer player = caster("fanner", Element.LIGHTNING, "lightning_spark_barrage_active");
        // The side targets are 6 blocks out, turned 0.18 rad each way. That gives a side offset of
        // 6·sin 0.18 ≈ 1.07 and a forward offset of 6·cos 0.18 ≈ 5.90.
        double side = 6 * Math.sin(0.18);
        List<LivingEntity> targets = List.of(target(player, -side, 6 * Math.cos(0.18)), target(player, 0, 6),
                target(player, side, 6 * Math.cos(0.18)));
        activate("lightning_spark_barrage_active");
        // Three projectiles exist right after the cast, and each target ends at 10, so each target
        // took exactly one hit.
        assertEquals(3, projectilesOf(player).size());
        game.tick(40);
        for (LivingEntity t : targets) assertEquals(10, t.getHealth(), 1e-6);
    }

    @Test
    void aConeHurtsWhatIsInFrontAndSparesWhatIsBesideOrBehindWithSoundAndParticles() {
        ServerPlayer player = caster("fanblaster", Element.FIRE, "fire_fan_blast_active");
        LivingEntity front = target(player, 0, 3);
        LivingEntity beside = target(player, 3, 0);
        LivingEntity behind = target(player, 0, -3);
        // Sound and particle counts are taken before the cast, so only entries the cast adds are
        // compared.
        int sounds = game.level.sounds.size();
        int particles = game.level.particles.size();
        activate("fire_fan_blast_active");
        // Only the target 3 blocks ahead is hurt, from 20 to 9, while the targets 3 to the side
        // and 3 behind keep 20.
        assertEquals(9, front.getHealth(), 1e-6);
        assertTrue(front.isOnFire());
        assertTrue(front.m_21023_(MobEffects.f_19610_));
        assertEquals(20, beside.getHealth());
        assertEquals(20, behind.getHealth());
        assertEquals(sounds + 1, game.level.sounds.size());
        // The first particle entry the cast adds must have a count of 22.
        assertEquals(22, game.level.particles.get(particles).count());
    }

    @Test
    void aRadiusHurtsWhatIsNearAndRewardsTheCasterForAHit() {
        ServerPlayer player = caster("nova", Element.FIRE, "fire_nova");
        LivingEntity near = target(player, 2, 0);
        LivingEntity far = target(player, 6, 0);
        activate("fire_nova");
        // The target 2 blocks away drops to 9 and the one at 6 is untouched. The hit also gives
        // the caster f_19617_.
        assertEquals(9, near.getHealth(), 1e-6);
        assertTrue(near.isOnFire());
        assertEquals(20, far.getHealth());
        assertTrue(player.m_21023_(MobEffects.f_19617_));
    }

    @Test
    void aDashMovesThePlayerClearsItsFallAndMarksThePath() {
        ServerPlayer player = caster("dasher", Element.FIRE, "fire_dash_active");
        LivingEntity onPath = target(player, 0, 3);
        // f_19789_ is set to 5 before the dash and must be 0 after. The motion is (0, 0.15, 1.8),
        // all along the +z look.
        player.f_19789_ = 5;
        activate("fire_dash_active");
        Vec3 motion = player.getDeltaMovement();
        assertEquals(0.0, motion.f_82479_, 1e-9);
        assertEquals(0.15, motion.f_82480_, 1e-9);
        assertEquals(1.8, motion.f_82481_, 1e-9);
        assertEquals(0, player.f_19789_);
        // A target 3 blocks ahead on the dash path is set on fire and given f_19613_.
        assertTrue(onPath.isOnFire());
        assertTrue(onPath.m_21023_(MobEffects.f_19613_));
    }

    @Test
    void eachSkillThatMovesItsCasterSendsTheMoveToTheCastersClient() {
        for (String skill : List.of("fire_dash_active", "fire_phoenix_step_active", "lightning_quick_step", "lightning_bolt_dash",
                "lightning_afterimage", "lightning_thunder_step", "lightning_shock_step", "current_step", "riptide_dash",
                "wind_dash_2", "wind_double_jump", "wind_jet_boots", "wind_jet_stream_slash", "wind_gale_slam", "wind_evasive_gust")) {
            // Each caster's name comes from its skill, so no two share a name, and its element is
            // taken from the skill registry.
            ServerPlayer player = caster("mover_" + skill, SkillRegistry.byId(skill).getElement(), skill);
            activate(skill);
            game.tick();
            Vec3 sent = player.getDeltaMovement();
            Vec3 got = game.client.f_91074_.getDeltaMovement();
            // After one more tick, the server motion must point upward and equal the client's
            // f_91074_ motion on each axis within 1e-9.
            assertTrue(sent.f_82480_ > 0, skill);
            assertEquals(sent.f_82479_, got.f_82479_, 1e-9, skill);
            assertEquals(sent.f_82480_, got.f_82480_, 1e-9, skill);
            assertEquals(sent.f_82481_, got.f_82481_, 1e-9, skill);
        }
    }

    @Test
    void aHealRestoresHealthAndGivesItsBuffs() {
        ServerPlayer player = caster("healer", Element.FIRE, "fire_recovery_active");
        player.setHealth(10);
        activate("fire_recovery_active");
        // Health goes from 10 to 16, a heal of 6, along with f_19605_ and f_19600_ at amplifier 0.
        assertEquals(16, player.getHealth(), 1e-6);
        assertTrue(player.m_21023_(MobEffects.f_19605_));
        assertEquals(0, player.getEffect(MobEffects.f_19600_).getAmplifier());
    }

    @Test
    void aVoltStrikeHitsTheTargetAheadUnderAVisualOnlyLightningBolt() {
        ServerPlayer player = caster("striker", Element.LIGHTNING, "lightning_volt_strike");
        LivingEntity ahead = target(player, 0, 4);
        activate("lightning_volt_strike");
        assertFalse(ahead.m_6084_());
        // The bolt is found by matching the target's z, then its x must match too. It must be
        // visual only while the target still dies.
        LightningBolt bolt = game.level.getEntities().stream().filter(e -> e instanceof LightningBolt)
                .map(LightningBolt.class::cast).filter(b -> b.m_20189_() == ahead.m_20189_()).findFirst().orElseThrow();
        assertTrue(bolt.isVisualOnly());
        assertEquals(ahead.m_20185_(), bolt.m_20185_());
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    void everyProjectileTypeRendersWithItsPlaceholderModelAnimationAndTexture() {
        // Each of the 23 renderers renders a new entity of its type. Each must then be playing
        // only "travel" and report a shadow radius of 0.25.
        assertEquals(23, EntityRenderersEvent.RENDERERS.size());
        EntityRenderersEvent.RENDERERS.forEach((type, renderer) -> {
            Entity entity = ((EntityType<?>) type).m_20615_(game.level);
            ((EntityRenderer) renderer).render(entity);
            assertEquals(List.of("travel"), ((GeoEntityRenderer<?>) renderer).playing, type.toString());
            assertEquals(0.25f, renderer.shadowRadius());
        });
    }
}
