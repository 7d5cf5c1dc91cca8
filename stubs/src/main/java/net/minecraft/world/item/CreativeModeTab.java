// Stand-in for Minecraft's creative inventory tab.
package net.minecraft.world.item;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

public class CreativeModeTab {
    private final Component title;

    private CreativeModeTab(Component title) {
        this.title = title;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Component getDisplayName() {
        return title;
    }

    public static class ItemDisplayParameters {
    }

    public interface Output {
        void accept(ItemStack stack);
    }

    public interface DisplayItemsGenerator {
        void accept(ItemDisplayParameters params, Output output);
    }

    /** The host has no creative inventory, so a tab keeps only its title. */
    public static class Builder {
        private Component title;

        /** Title. */
        public Builder m_257941_(Component title) {
            this.title = title;
            return this;
        }

        /** Icon. */
        public Builder m_257737_(Supplier<ItemStack> icon) {
            return this;
        }

        /** The items listed. */
        public Builder m_257501_(DisplayItemsGenerator generator) {
            return this;
        }

        /** Build. */
        public CreativeModeTab m_257652_() {
            return new CreativeModeTab(title);
        }
    }
}
