/*
 * Checks pointInRectangle at two opposite corners of a 140 by 44 rectangle at (86, 357), whose far
 * corner is (226, 401), and just past its edges.
 */
package com.aldavan.animalsounds.core;

import com.badlogic.gdx.math.Rectangle;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class OverlapTesterTest {

    @Test
    public void edgesAreInsideAndBeyondThemIsNot() {
        Rectangle button = new Rectangle(86, 357, 140, 44);
        assertTrue(OverlapTester.pointInRectangle(button, 86, 357));
        assertTrue(OverlapTester.pointInRectangle(button, 226, 401));
        // A point 0.1 beyond the left edge or the top edge lies outside.
        assertFalse(OverlapTester.pointInRectangle(button, 85.9f, 380));
        assertFalse(OverlapTester.pointInRectangle(button, 150, 401.1f));
    }
}
