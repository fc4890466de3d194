// Stand-in for Minecraft 1.20.1 (plain stand-in of the game): the render state: projection, model-view and shader colour.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexSorting;

import net.minecraft.client.Minecraft;

import org.joml.Matrix4f;

public final class RenderSystem {
    private static Matrix4f projection;
    private static Matrix4f savedProjection;
    private static final PoseStack MODEL_VIEW_STACK = new PoseStack();
    private static final Matrix4f MODEL_VIEW = new Matrix4f();
    private static final float[] SHADER_COLOR = {1.0F, 1.0F, 1.0F, 1.0F};

    private RenderSystem() {
    }

    /** The projection; by default the orthographic GUI projection of the window's GUI size. */
    public static Matrix4f getProjectionMatrix() {
        // The game's RenderSystem just returns its stored matrix; building a GUI ortho projection
        // while none is set happens only in this stub.
        if (projection != null) {
            return projection;
        }
        Window window = Minecraft.m_91087_().m_91268_();
        return new Matrix4f().setOrtho(0.0F, window.guiWidth(), window.guiHeight(), 0.0F, -1000.0F, 1000.0F);
    }

    public static void setProjectionMatrix(Matrix4f matrix, VertexSorting sorting) {
        projection = new Matrix4f(matrix);
    }

    public static void backupProjectionMatrix() {
        savedProjection = projection;
    }

    public static void restoreProjectionMatrix() {
        projection = savedProjection;
    }

    public static PoseStack getModelViewStack() {
        return MODEL_VIEW_STACK;
    }

    /** Takes the model-view stack's top as the model-view matrix. */
    public static void applyModelViewMatrix() {
        MODEL_VIEW.set(MODEL_VIEW_STACK.last());
    }

    public static Matrix4f getModelViewMatrix() {
        return MODEL_VIEW;
    }

    public static void setShaderColor(float red, float green, float blue, float alpha) {
        SHADER_COLOR[0] = red;
        SHADER_COLOR[1] = green;
        SHADER_COLOR[2] = blue;
        SHADER_COLOR[3] = alpha;
    }

    public static float[] getShaderColor() {
        return SHADER_COLOR;
    }

    /**
     * These four methods do nothing in this stub, whereas in the game each one makes its OpenGL
     * call.
     */
    public static void clear(int mask, boolean checkError) {
    }

    public static void enableDepthTest() {
    }

    public static void enableBlend() {
    }

    public static void defaultBlendFunc() {
    }
}
