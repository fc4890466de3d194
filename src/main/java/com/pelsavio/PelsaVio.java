/*
 * Registers the HUD's client config spec with Forge and, only on the client distribution, passes
 * the mod event bus to ClientSetup so that client-only listeners are wired there. The dist check
 * keeps that setup off dedicated servers.
 */
package com.pelsavio;

import com.pelsavio.client.ClientSetup;
import com.pelsavio.config.HudConfig;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

@Mod(PelsaVio.MOD_ID)
public final class PelsaVio {

    public static final String MOD_ID = "tacz_tactical_hud";

    public PelsaVio() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, HudConfig.SPEC);

        if (FMLEnvironment.dist == Dist.CLIENT) {
            ClientSetup.init(FMLJavaModLoadingContext.get().getModEventBus());
        }
    }
}
