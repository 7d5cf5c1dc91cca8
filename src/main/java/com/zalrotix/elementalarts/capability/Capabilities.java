/*
 * Holds the shared element-data capability handle, obtained from CapabilityManager by type token;
 * the class cannot be instantiated.
 */
package com.zalrotix.elementalarts.capability;

import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;

public class Capabilities {

    public static final Capability<IElementData> ELEMENT_DATA = CapabilityManager.get(new CapabilityToken<>() {});

    private Capabilities() {}
}
