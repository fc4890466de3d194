// Stand-in for Minecraft 1.20.1 (plain stand-in of the game): how vertices are sorted.
package com.mojang.blaze3d.vertex;

public interface VertexSorting {
    /** DISTANCE_TO_ORIGIN */
    VertexSorting f_276450_ = new VertexSorting() {
    };
}
