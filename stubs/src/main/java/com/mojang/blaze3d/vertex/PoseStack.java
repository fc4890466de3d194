// Stand-in for Minecraft 1.20.1 (plain stand-in of the game): a stack of joml matrices.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class PoseStack {
    private final Deque<Matrix4f> stack = new ArrayDeque<>();

    public PoseStack() {
        stack.push(new Matrix4f());
    }

    /** The matrix on top. */
    public Matrix4f last() {
        return stack.peek();
    }

    /** pushPose */
    public void m_85836_() {
        stack.push(new Matrix4f(last()));
    }

    /** popPose */
    public void m_85849_() {
        stack.pop();
    }

    /** setIdentity */
    public void m_166856_() {
        last().identity();
    }

    /** translate */
    public void m_252880_(float x, float y, float z) {
        last().translate(x, y, z);
    }

    /** mulPose */
    public void m_252781_(Quaternionf rotation) {
        last().rotate(rotation);
    }

    /** scale */
    public void m_85841_(float x, float y, float z) {
        last().scale(x, y, z);
    }
}
