// Stand-in for Forge 47 (plain stand-in of the mod loader): the GUI pass of one frame, drawing the overlays in order.
package net.minecraftforge.client.gui.overlay;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.common.MinecraftForge;

public class ForgeGui {
    private static final IGuiOverlay DRAWS_NOTHING = (gui, graphics, partialTick, width, height) -> {
    };

    private final Minecraft mc;
    private final List<NamedGuiOverlay> overlays = new ArrayList<>();
    private final List<ResourceLocation> drawn = new ArrayList<>();
    private final List<ResourceLocation> hidden = new ArrayList<>();

    /** The vanilla overlays, then TACZ's gun HUD, then the registered ones. */
    public ForgeGui(Minecraft mc, List<NamedGuiOverlay> registered) {
        this.mc = mc;
        for (VanillaGuiOverlay vanilla : VanillaGuiOverlay.values()) {
            overlays.add(new NamedGuiOverlay(vanilla.id(), DRAWS_NOTHING));
        }
        overlays.add(new NamedGuiOverlay(new ResourceLocation("tacz", "tac_gun_hud_overlay"), DRAWS_NOTHING));
        overlays.addAll(registered);
    }

    public void render(GuiGraphics graphics, float partialTick) {
        drawn.clear();
        hidden.clear();
        int width = mc.m_91268_().guiWidth();
        int height = mc.m_91268_().guiHeight();
        for (NamedGuiOverlay overlay : overlays) {
            if (MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Pre(overlay))) {
                hidden.add(overlay.id());
                continue;
            }
            drawn.add(overlay.id());
            overlay.overlay().render(this, graphics, partialTick, width, height);
        }
    }

    /** Host side: the overlays drawn in the last pass. */
    public List<ResourceLocation> drawn() {
        return Collections.unmodifiableList(drawn);
    }

    /** Host side: the overlays canceled in the last pass. */
    public List<ResourceLocation> hidden() {
        return Collections.unmodifiableList(hidden);
    }
}
