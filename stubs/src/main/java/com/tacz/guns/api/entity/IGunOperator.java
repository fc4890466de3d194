// Replacement for the TACZ gun mod's API: an entity that operates guns; the player is one.
package com.tacz.guns.api.entity;

import net.minecraft.client.player.LocalPlayer;

public interface IGunOperator {
    static IGunOperator fromLivingEntity(LocalPlayer entity) {
        return (IGunOperator) entity;
    }

    /** False for a creative player. */
    boolean needCheckAmmo();

    ReloadState getSynReloadState();
}
