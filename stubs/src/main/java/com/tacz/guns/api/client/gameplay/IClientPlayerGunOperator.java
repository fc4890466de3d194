// Replacement for the TACZ gun mod's API: the local player as a gun operator.
package com.tacz.guns.api.client.gameplay;

import net.minecraft.client.player.LocalPlayer;

public interface IClientPlayerGunOperator {
    static IClientPlayerGunOperator fromLocalPlayer(LocalPlayer player) {
        return (IClientPlayerGunOperator) player;
    }

    /** Aiming progress, 0..1. */
    float getClientAimingProgress(float partialTicks);
}
