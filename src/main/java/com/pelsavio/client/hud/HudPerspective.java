package com.pelsavio.client.hud;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexSorting;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;

import org.joml.Matrix4f;

/**
 * Draws the panel inside a perspective projection, turned around a pivot point. Calls to
 * {@link #begin} must be paired with {@link #end}.
 */
final class HudPerspective {
    private static final float NEAR_PLANE = 10.0F;
    private static final float FAR_PLANE = 5000.0F;

    private HudPerspective() {
    }

    /**
     * @param pivotScreenX GUI pixels, (0,0) is the top-left corner of the screen
     * @param pivotScreenY GUI pixels, downwards
     * @param pivotLocalX  panel-local point that is placed on the pivot
     * @param pivotLocalY  panel-local, downwards
     * @param yawDegrees   rotation around the vertical axis
     * @param tiltDegrees  rotation around the horizontal axis
     * @param scale        size of the panel in the perspective space
     */
    static void begin(GuiGraphics graphics, int guiWidth, int guiHeight, float fovDegrees,
                      float pivotScreenX, float pivotScreenY, float pivotLocalX, float pivotLocalY,
                      float yawDegrees, float tiltDegrees, float scale) {
        // Push out what is already batched before the projection changes and depth is cleared.
        graphics.m_280262_();

        // Degrees to radians.
        float fov = fovDegrees * 0.017453292F;
        // Distance at which one unit matches one GUI pixel for this field of view.
        float distance = guiHeight / (2.0F * (float) Math.tan(fov / 2.0F));

        // Restored in end(); every begin must reach end or the GUI keeps this projection.
        RenderSystem.backupProjectionMatrix();
        // The far plane lies FAR_PLANE beyond the panel, so a low field of view cannot clip it.
        Matrix4f projection = new Matrix4f().setPerspective(
                fov, (float) guiWidth / guiHeight, NEAR_PLANE, distance + FAR_PLANE);
        RenderSystem.setProjectionMatrix(projection, VertexSorting.f_276450_);

        PoseStack modelView = RenderSystem.getModelViewStack();
        // The model-view is reset to identity and popped again in end().
        modelView.m_85836_();
        modelView.m_166856_();
        RenderSystem.applyModelViewMatrix();

        // 256 = GL_DEPTH_BUFFER_BIT
        RenderSystem.clear(256, Minecraft.f_91002_);
        RenderSystem.enableDepthTest();

        PoseStack pose = graphics.m_280168_();
        pose.m_85836_();
        // Start from identity so the GUI's own transform does not apply.
        pose.m_166856_();
        // At the given distance one unit is one GUI pixel, so this puts the pivot under its screen
        // point. Screen y points down, so it is flipped.
        pose.m_252880_(pivotScreenX - guiWidth / 2.0F, guiHeight / 2.0F - pivotScreenY, -distance);
        pose.m_252781_(Axis.f_252436_.m_252977_(yawDegrees));
        pose.m_252781_(Axis.f_252529_.m_252977_(tiltDegrees));
        // The negative y scale turns panel-local y, which grows downward, into the perspective
        // space's upward y.
        pose.m_85841_(scale, -scale, scale);
        // Moves the panel so its pivot point sits at the origin the rotations turn around.
        pose.m_252880_(-pivotLocalX, -pivotLocalY, 0.0F);
    }

    static void end(GuiGraphics graphics) {
        // Draw the panel while the perspective projection is still set.
        graphics.m_280262_();

        // Pops in reverse order of begin: pose, then model-view, then projection.
        graphics.m_280168_().m_85849_();
        RenderSystem.getModelViewStack().m_85849_();
        RenderSystem.applyModelViewMatrix();
        RenderSystem.restoreProjectionMatrix();
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
    }
}
