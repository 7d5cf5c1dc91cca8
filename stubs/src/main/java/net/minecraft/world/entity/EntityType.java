// Stand-in for Minecraft's entity type: its name, its size and how to make one.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    /** The lightning bolt. */
    public static final EntityType<LightningBolt> f_20465_ =
            Builder.<LightningBolt>m_20704_(LightningBolt::new, MobCategory.MISC).m_20699_(0.0f, 0.0f).m_20712_("lightning_bolt");

    private final EntityFactory<T> factory;
    private final String name;
    private final float width;
    private final float height;

    public EntityType(EntityFactory<T> factory, String name, float width, float height) {
        this.factory = factory;
        this.name = name;
        this.width = width;
        this.height = height;
    }

    public String name() {
        return name;
    }

    public float width() {
        return width;
    }

    public float height() {
        return height;
    }

    /** Makes a new entity of this type in the level. */
    public T m_20615_(Level level) {
        return factory.create(this, level);
    }

    @Override
    public String toString() {
        return name;
    }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private float width = 0.6f;
        private float height = 1.8f;

        private Builder(EntityFactory<T> factory) {
            this.factory = factory;
        }

        /** A builder from a factory. */
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
            // The category is dropped here; Minecraft's type keeps it.
            return new Builder<>(factory);
        }

        /** Size. */
        public Builder<T> m_20699_(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /** Client tracking range in chunks; the host has no tracking. */
        public Builder<T> m_20702_(int range) {
            return this;
        }

        /** Ticks between client updates; the host has no tracking. */
        public Builder<T> m_20717_(int interval) {
            return this;
        }

        /** A builder flag that the host does not act on. */
        public Builder<T> m_20719_() {
            return this;
        }

        /** A builder flag that the host does not act on. */
        public Builder<T> m_20716_() {
            return this;
        }

        /** Builds the type under a name. */
        public EntityType<T> m_20712_(String name) {
            return new EntityType<>(factory, name, width, height);
        }
    }
}
