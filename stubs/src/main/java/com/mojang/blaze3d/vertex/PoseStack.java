// Stand-in for Mojang's pose stack: the 2D part of the translate and scale that drawing goes through.
package com.mojang.blaze3d.vertex;

import java.awt.geom.AffineTransform;
import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    private final Deque<AffineTransform> stack = new ArrayDeque<>();

    public PoseStack() {
        stack.push(new AffineTransform());
    }

    public AffineTransform last() {
        return stack.peek();
    }

    /** Push. */
    public void m_85836_() {
        stack.push(new AffineTransform(stack.peek()));
    }

    /** Pop. */
    public void m_85849_() {
        stack.pop();
    }

    /** Translate (depth has no effect on a flat frame). */
    public void m_252880_(float x, float y, float z) {
        stack.peek().translate(x, y);
    }

    /** Scale. */
    public void m_85841_(float x, float y, float z) {
        // z is ignored here, unlike Minecraft.
        stack.peek().scale(x, y);
    }
}
