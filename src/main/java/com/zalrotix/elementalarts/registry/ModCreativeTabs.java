/*
 * Declares the mod's creative tab through a DeferredRegister keyed by ElementalArts.MOD_ID. The
 * tab is registered as "elementalarts_tab" and built lazily from a supplier with the
 * "itemGroup.elementalarts" key. The tab's item callback adds nothing to output, so the tab lists
 * no items.
 */
package com.zalrotix.elementalarts.registry;

import com.zalrotix.elementalarts.ElementalArts;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/**
 * クリエイティブタブの登録クラス。
 *
 * - ELEMENTAL_ARTS_TAB : Elemental Arts 専用タブ
 */
public class ModCreativeTabs {

    /**
     * The register must be hooked to the mod event bus for the tab to exist; until registration
     * runs, ELEMENTAL_ARTS_TAB cannot be resolved.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, ElementalArts.MOD_ID);

    // =========================================================================
    // Elemental Arts 専用タブ
    // =========================================================================

    public static final RegistryObject<CreativeModeTab> ELEMENTAL_ARTS_TAB =
            CREATIVE_MODE_TABS.register("elementalarts_tab", () ->
                    CreativeModeTab.builder()
                            .m_257941_(Component.m_237115_("itemGroup.elementalarts"))
                            .m_257737_(() -> Items.f_42593_.m_7968_())
                            .m_257501_((params, output) -> {
                                // 表示アイテムなし
                            })
                            .m_257652_()
            );
}
