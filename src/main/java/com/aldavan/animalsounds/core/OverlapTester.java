/*
 * Tests whether a point lies within a rectangle. A rectangle of zero width or zero height still
 * matches points on its line.
 */
package com.aldavan.animalsounds.core;

import com.badlogic.gdx.math.Rectangle;

public class OverlapTester {

    /**
     * Edges count as inside.
     */
    public static boolean pointInRectangle(Rectangle r, float x, float y) {
        return r.x <= x && r.x + r.width >= x && r.y <= y && r.y + r.height >= y;
    }
}
