/*
 * Wires the client side. init adds overlay and key registration listeners on the mod bus and a
 * client-tick listener on the Forge bus. When the cloth_config mod is loaded, init also offers a
 * Cloth Config screen as the mod's config screen. The single OPEN_SETTINGS mapping is registered
 * through registerKeys and polled at the end of each client tick. A poll either opens the Cloth
 * screen or, when Cloth is absent, sends the cloth_missing message through the player.
 */
package com.pelsavio.client;

import com.mojang.blaze3d.platform.InputConstants;
import com.pelsavio.client.hud.PelsaVioOverlay;
import com.pelsavio.compat.cloth.ClothConfigScreen;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.settings.KeyConflictContext;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;

public final class ClientSetup {

    private static final String CLOTH_CONFIG_ID = "cloth_config";

    /**
     * One static instance is shared by registerKeys and onClientTick, so the mapping that is
     * registered is the one that is polled.
     */
    private static final KeyMapping OPEN_SETTINGS = new KeyMapping(
            "key.tacz_tactical_hud.open_settings",
            KeyConflictContext.IN_GAME,
            InputConstants.f_84822_,
            "key.categories.tacz_tactical_hud"
    );

    private ClientSetup() {
    }

    public static void init(IEventBus modBus) {
        modBus.addListener(ClientSetup::registerOverlays);
        modBus.addListener(ClientSetup::registerKeys);
        MinecraftForge.EVENT_BUS.addListener(ClientSetup::onClientTick);

        // The factory is registered only when cloth_config is loaded; otherwise no config screen
        // factory is offered from here.
        if (isClothConfigLoaded()) {
            ModLoadingContext.get().registerExtensionPoint(ConfigScreenHandler.ConfigScreenFactory.class,
                    () -> new ConfigScreenHandler.ConfigScreenFactory((mc, parent) -> ClothConfigScreen.create(parent)));
        }
    }

    private static void registerOverlays(RegisterGuiOverlaysEvent event) {
        event.registerAboveAll("tactical_hud", new PelsaVioOverlay());
    }

    private static void registerKeys(RegisterKeyMappingsEvent event) {
        event.register(OPEN_SETTINGS);
    }

    private static void onClientTick(TickEvent.ClientTickEvent event) {
        // Keys are handled once per tick, in the END phase only, so the two tick phases never both
        // process the same presses.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }
        Minecraft mc = Minecraft.m_91087_();
        // A while rather than an if, so every true result from m_90859_ within one tick is
        // handled, not just the first.
        while (OPEN_SETTINGS.m_90859_()) {
            if (isClothConfigLoaded()) {
                mc.m_91152_(ClothConfigScreen.create(mc.f_91080_));
            } else if (mc.f_91074_ != null) {
                mc.f_91074_.m_5661_(Component.m_237115_("message.tacz_tactical_hud.cloth_missing"), true);
            }
        }
    }

    private static boolean isClothConfigLoaded() {
        return ModList.get().isLoaded(CLOTH_CONFIG_ID);
    }
}
