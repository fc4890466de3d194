/*
 * Checks what loading the mod registers on each side. On the client it registers the config file,
 * a single overlay named tactical_hud and a key in the mod's category. On a dedicated server it
 * registers only the config file: no overlays or keys, and nothing hidden after a frame.
 */
package com.pelsavio.client.hud;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.gui.overlay.NamedGuiOverlay;

import org.junit.jupiter.api.Test;

class ModLoadingTest {
    @Test
    void clientRegistersConfigOverlayAndKey() throws Exception {
        TestGame game = new TestGame(Dist.CLIENT);

        assertTrue(Files.readString(TestGame.CONFIG).contains("HideHealthAndArmor = true"));
        assertEquals(List.of(new ResourceLocation("tacz_tactical_hud", "tactical_hud")),
            game.overlays.stream().map(NamedGuiOverlay::id).toList());
        // TestGame clears keyMappings before loading the mod, so entry 0 is the mod's own key.
        assertEquals("key.categories.tacz_tactical_hud", game.mc.f_91066_.keyMappings.get(0).category);
    }

    @Test
    void dedicatedServerRegistersOnlyTheConfig() throws Exception {
        TestGame game = new TestGame(Dist.DEDICATED_SERVER);

        assertTrue(Files.exists(TestGame.CONFIG));
        assertTrue(game.overlays.isEmpty());
        assertTrue(game.mc.f_91066_.keyMappings.isEmpty());
        // The overlay hider is a client subscriber only.
        game.frames(1);
        assertTrue(game.gui.hidden().isEmpty());
    }
}
