/*
 * Draws the 3D gun HUD as a Forge overlay on every frame that has a local player. Each call builds
 * the first- and third-person layouts, captures a HudSnapshot of the held gun when
 * HudVisibility.shouldRender allows it, and feeds that capture to HudAnimator. The last non-null
 * snapshot is kept across frames and drawn through HudPerspective. The layout is blended between
 * the two perspectives by the animator's view blend. Because the snapshot is kept, drawing can go
 * on during frames where nothing is captured.
 */
package com.pelsavio.client.hud;

import com.pelsavio.config.HudConfig;
import com.tacz.guns.api.TimelessAPI;
import com.tacz.guns.api.item.IGun;
import com.tacz.guns.client.resource.GunDisplayInstance;
import com.tacz.guns.client.resource.index.ClientGunIndex;
import com.tacz.guns.resource.pojo.data.gun.GunData;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;

public class PelsaVioOverlay implements IGuiOverlay {
    private static final float PIVOT_X = 66.5f;
    private static final float PIVOT_Y = 31.0f;
    /**
     * At full aiming progress the alpha is multiplied by 0.7 and the scale by 0.92; at 0.5
     * progress they are multiplied by 0.85 and 0.96.
     */
    private static final float AIM_ALPHA_DROP = 0.3f;
    private static final float AIM_SCALE_DROP = 0.08f;

    private final HudAnimator animator = new HudAnimator();
    private final HudPainter painter = new HudPainter();
    private final AmmoCache ammoCache = new AmmoCache();
    /**
     * Only a non-null capture replaces it, so it survives frames where capture returns null.
     */
    private @Nullable HudSnapshot lastSnapshot;

    @Override
    public void render(ForgeGui gui, GuiGraphics graphics, float partialTick, int screenWidth, int screenHeight) {
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        if (player == null) {
            return;
        }

        double rawScale = mc.m_91268_().m_85449_();
        HudLayout first = HudLayout.of(HudConfig.FIRST_PERSON, screenHeight, rawScale);
        HudLayout third = HudLayout.of(HudConfig.THIRD_PERSON, screenHeight, rawScale);
        boolean firstPerson = mc.f_91066_.m_92176_().m_90612_();

        // The animator is updated every frame, even when capture is null. Its view target is 1 in
        // first person and 0 in third. The sway strength comes from the current perspective's
        // layout alone, without blending.
        HudSnapshot capture = HudVisibility.shouldRender(mc) ? capture(player, partialTick) : null;
        float swayStrength = (firstPerson ? first : third).swayStrength();
        animator.update(player, capture, partialTick, swayStrength, firstPerson ? 1.0f : 0.0f);

        if (capture != null) {
            lastSnapshot = capture;
        }

        // Keeps drawing the last snapshot while the HUD fades out after the gun is put away.
        boolean gunVisible = capture != null || HudVisibility.isEnabledForCamera(mc);
        // When capture is null, gunVisible reduces to isEnabledForCamera. So after the gun leaves
        // the hand, the old snapshot stays drawn only while the HUD is enabled for the current
        // camera and the animator's alpha is above zero.
        if (lastSnapshot == null || animator.alpha() <= 0.0f || (capture == null && !gunVisible)) {
            return;
        }

        HudLayout layout = HudLayout.lerp(third, first, animator.viewBlend());
        draw(graphics, screenWidth, screenHeight, lastSnapshot, layout);
    }

    /**
     * Returns null when the main-hand item is not an IGun, or when the client gun index or gun
     * display for that stack is missing.
     */
    private @Nullable HudSnapshot capture(LocalPlayer player, float partialTick) {
        ItemStack stack = player.m_21205_();
        if (!(stack.m_41720_() instanceof IGun iGun)) {
            return null;
        }
        GunData gunData = TimelessAPI.getClientGunIndex(iGun.getGunId(stack))
            .map(ClientGunIndex::getGunData).orElse(null);
        GunDisplayInstance display = TimelessAPI.getGunDisplay(stack).orElse(null);
        if (gunData == null || display == null) {
            return null;
        }
        return HudSnapshotFactory.capture(player, stack, iGun, gunData, display, ammoCache, partialTick);
    }

    private void draw(GuiGraphics graphics, int screenWidth, int screenHeight, HudSnapshot snapshot, HudLayout layout) {
        float aiming = snapshot.aimingProgress();
        float alpha = animator.alpha() * (1.0f - aiming * AIM_ALPHA_DROP);
        float scale = layout.scale() * (1.0f - aiming * AIM_SCALE_DROP);

        // Example: on a 1920-wide screen with anchorX 0.72, the pivot x is 1382.4 before the
        // animator's offset is added.
        float pivotX = screenWidth * layout.anchorX() + animator.offsetX();
        float pivotY = screenHeight * layout.anchorY() + animator.offsetY();

        HudPerspective.begin(graphics, screenWidth, screenHeight, layout.fov(),
            pivotX, pivotY, PIVOT_X, PIVOT_Y, layout.yaw(), layout.tilt(), scale);
        // The finally block matches each begin with end, even when painting throws.
        try {
            painter.paint(graphics, Minecraft.m_91087_().f_91062_, snapshot, animator, alpha,
                layout.backgroundOpacity());
        } finally {
            HudPerspective.end(graphics);
        }
    }
}
