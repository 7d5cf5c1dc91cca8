/*
 * Wires the mod into Forge at load time. The constructor initializes GeckoLib, registers the
 * entity-type and creative-tab deferred registers on the mod bus, adds the setup and capability
 * listeners there, and puts the gameplay handlers on the Forge bus. Common setup then bootstraps
 * skills, active-skill actions and the network channel in that order on the main thread, and logs
 * the totals.
 */
package com.zalrotix.elementalarts;

import com.mojang.logging.LogUtils;
import com.zalrotix.elementalarts.capability.ElementCapabilityHandler;
import com.zalrotix.elementalarts.capability.IElementData;
import com.zalrotix.elementalarts.element.Element;
import com.zalrotix.elementalarts.event.ElementSelectHandler;
import com.zalrotix.elementalarts.event.PlayerLevelEvents;
import com.zalrotix.elementalarts.network.NetworkHandler;
import com.zalrotix.elementalarts.registry.ModCreativeTabs;
import com.zalrotix.elementalarts.registry.ModEntityTypes;
import com.zalrotix.elementalarts.skill.ActiveSkillActionsBootstrap;
import com.zalrotix.elementalarts.skill.SkillRegistry;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

import software.bernie.geckolib.GeckoLib;

@Mod(ElementalArts.MOD_ID)
public class ElementalArts {

    public static final String MOD_ID = "elementalarts";
    public static final Logger LOGGER = LogUtils.getLogger();

    public ElementalArts() {
        GeckoLib.initialize();
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Deferred registers must be attached to the mod bus during construction, before registry
        // events fire, or their entries are never created.
        ModEntityTypes.ENTITY_TYPES.register(modBus);
        ModCreativeTabs.CREATIVE_MODE_TABS.register(modBus);

        modBus.addListener(this::commonSetup);
        modBus.addListener(this::registerCapabilities);

        // Handlers passed as instances have their instance @SubscribeEvent methods bound;
        // PlayerLevelEvents is passed as a class, so only its static handlers are bound.
        MinecraftForge.EVENT_BUS.register(new ElementCapabilityHandler());
        MinecraftForge.EVENT_BUS.register(new ElementSelectHandler());
        MinecraftForge.EVENT_BUS.register(PlayerLevelEvents.class);
    }

    /**
     * Capabilities.ELEMENT_DATA stays empty until IElementData is registered here.
     */
    private void registerCapabilities(RegisterCapabilitiesEvent event) {
        event.register(IElementData.class);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        // enqueueWork holds the block until the parallel setup phase finishes, then runs it on the
        // main thread.
        event.enqueueWork(() -> {
            SkillRegistry.bootstrap();
            ActiveSkillActionsBootstrap.bootstrap();
            NetworkHandler.register();
            LOGGER.info("Elemental Arts loaded: {} skills across {} elements",
                    SkillRegistry.all().size(), Element.values().length);
        });
    }
}
