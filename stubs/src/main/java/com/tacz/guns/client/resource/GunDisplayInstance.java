// Replacement for the TACZ gun mod's API: how a gun is displayed.
package com.tacz.guns.client.resource;

import net.minecraft.resources.ResourceLocation;

public record GunDisplayInstance(ResourceLocation hudTexture) {
    public ResourceLocation getHUDTexture() {
        return hudTexture;
    }
}
