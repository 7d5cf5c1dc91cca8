/*
 * Gives client code one call that hands a new ElementSelectScreen to the Minecraft instance.
 */
package com.zalrotix.elementalarts.client;

import net.minecraft.client.Minecraft;

public class ClientPacketHandlers {

    private ClientPacketHandlers() {}

    public static void openElementSelectScreen() {
        Minecraft.m_91087_().m_91152_(new ElementSelectScreen());
    }
}
