// Stand-in for Minecraft's player: a named living entity with a player's attributes and experience levels.
package net.minecraft.world.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerXpEvent;

public abstract class Player extends LivingEntity {
    public static final EntityType<Player> TYPE = new EntityType<>((type, level) -> null, "player", 0.6f, 1.8f);

    private final Abilities abilities = new Abilities();
    public int experienceLevel;

    protected Player(Level level, String name) {
        super(TYPE, level);
        // Offline play: the same name is the same player, across leaving and dying.
        setUUID(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
        setBase(Attributes.f_22279_, 0.1);
        setBase(Attributes.f_22281_, 1.0);
        setBase(Attributes.f_22283_, Attributes.f_22283_.getDefaultValue());
        setBase(Attributes.f_22286_, Attributes.f_22286_.getDefaultValue());
    }

    @Override
    protected float eyeHeight() {
        return 1.62f;
    }

    /** Abilities. */
    public Abilities m_150110_() {
        return abilities;
    }

    /** Adds (or with a negative count takes) experience levels, as Forge tells mods of the change. */
    public void giveExperienceLevels(int levels) {
        PlayerXpEvent.LevelChange event = new PlayerXpEvent.LevelChange(this, levels);
        MinecraftForge.EVENT_BUS.post(event);
        // A cancelled event still changes the level here; Forge skips the change.
        experienceLevel = Math.max(0, experienceLevel + event.getLevels());
    }
}
