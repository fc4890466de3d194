// Stand-in for Minecraft 1.20.1 (plain stand-in of the game): the renderer, drawing into an image of the GUI size.
package net.minecraft.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

import org.joml.Matrix4f;
import org.joml.Vector4f;

/**
 * Paints fills, text and texture outlines onto an ARGB image with Java 2D, taking each point
 * through the RenderSystem projection and model-view matrices and the pose; a shape with any point
 * that cannot be projected is skipped whole. Every drawString text is recorded, drawn or not, for
 * the host to read.
 */
public class GuiGraphics {
    private final BufferedImage image;
    private final Graphics2D canvas;
    private final PoseStack pose = new PoseStack();
    private final List<String> drawnStrings = new ArrayList<>();

    public GuiGraphics(int width, int height) {
        image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        canvas = image.createGraphics();
        canvas.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    }

    /** pose */
    public PoseStack m_280168_() {
        return pose;
    }

    /** fill: paints the projected quad */
    public void m_280509_(int x1, int y1, int x2, int y2, int argb) {
        Path2D quad = quad(x1, y1, x2, y2);
        if (quad != null) {
            canvas.setColor(new Color(argb, true));
            canvas.fill(quad);
        }
    }

    /** drawString: paints the text at its projected point and keeps it in the list */
    public int m_280614_(Font font, Component text, int x, int y, int argb, boolean shadow) {
        String value = text.getString();
        drawnStrings.add(value);
        Point2D top = project(x, y);
        Point2D bottom = project(x, y + Font.LINE_HEIGHT);
        if (top != null && bottom != null) {
            canvas.setColor(new Color(argb, true));
            // The font size is the projected height of one 8-pixel line, so a scaled pose scales
            // the text too.
            canvas.setFont(new java.awt.Font(java.awt.Font.MONOSPACED, java.awt.Font.BOLD, 1)
                .deriveFont((float) top.distance(bottom)));
            canvas.drawString(value, (float) bottom.getX(), (float) bottom.getY());
        }
        return x + font.m_92852_(text);
    }

    /** blit: outlines the projected quad, faded by the shader colour; texture art is not drawn */
    public void m_280411_(ResourceLocation texture, int x, int y, int width, int height, float u, float v,
                          int regionWidth, int regionHeight, int textureWidth, int textureHeight) {
        Path2D quad = quad(x, y, x + width, y + height);
        float[] shader = RenderSystem.getShaderColor();
        if (quad != null) {
            canvas.setColor(new Color(shader[0], shader[1], shader[2], shader[3]));
            canvas.setStroke(new BasicStroke(1.0F));
            canvas.draw(quad);
        }
    }

    /** flush: nothing is batched */
    public void m_280262_() {
    }

    /** drawManaged */
    public void m_286007_(Runnable drawing) {
        drawing.run();
    }

    public List<String> drawnStrings() {
        return drawnStrings;
    }

    public BufferedImage image() {
        return image;
    }

    public void save(Path file) throws IOException {
        ImageIO.write(image, "png", file.toFile());
    }

    private Path2D quad(float x1, float y1, float x2, float y2) {
        Point2D[] corners = {project(x1, y1), project(x2, y1), project(x2, y2), project(x1, y2)};
        Path2D path = new Path2D.Float();
        for (Point2D corner : corners) {
            if (corner == null) {
                return null;
            }
            if (path.getCurrentPoint() == null) {
                path.moveTo(corner.getX(), corner.getY());
            } else {
                path.lineTo(corner.getX(), corner.getY());
            }
        }
        path.closePath();
        return path;
    }

    /** A point through pose, model-view and projection to GUI pixels; null outside the near and far planes. */
    private Point2D project(float x, float y) {
        Matrix4f matrix = new Matrix4f(RenderSystem.getProjectionMatrix())
            .mul(RenderSystem.getModelViewMatrix()).mul(pose.last());
        Vector4f point = matrix.transform(new Vector4f(x, y, 0.0F, 1.0F));
        if (point.w <= 0.0F || Math.abs(point.z) > point.w) {
            return null;
        }
        return new Point2D.Float((point.x / point.w + 1.0F) / 2.0F * image.getWidth(),
            (1.0F - point.y / point.w) / 2.0F * image.getHeight());
    }
}
