/*
 * Checks frame choice in Animation and AnimationAsync with 0.1-second frames. A time t first maps
 * to index t divided by 0.1 and rounded down, which each mode then wraps, clamps or ignores.
 */
package com.aldavan.animalsounds.core;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

public class AnimationTest {
    private final TextureRegion[] frames = {new TextureRegion(), new TextureRegion(), new TextureRegion(),
            new TextureRegion(), new TextureRegion()};

    @Test
    public void keyFrameLoopsClampsOrStaysFirstByMode() {
        Animation animation = new Animation(0.1f, frames[0], frames[1], frames[2]);
        // 0.15 s gives index 1.
        assertSame(frames[1], animation.getKeyFrame(0.15f, Animation.ANIMATION_LOOPING));
        // 0.35 s gives index 3, which looping wraps to 0 over three frames. Below, non-looping
        // clamps it to the last index, 2.
        assertSame(frames[0], animation.getKeyFrame(0.35f, Animation.ANIMATION_LOOPING));
        assertSame(frames[2], animation.getKeyFrame(0.35f, Animation.ANIMATION_NONLOOPING));
        // FIRST_FRAME ignores the time.
        assertSame(frames[0], animation.getKeyFrame(0.25f, Animation.FIRST_FRAME));
    }

    @Test
    public void currentFrameAlwaysWraps() {
        Animation animation = new Animation(0.1f, frames[0], frames[1], frames[2]);
        // 0.45 s gives index 4, which wraps to 1.
        assertEquals(1, animation.getCurrentFrame(0.45f));
    }

    @Test
    public void asyncOffsetShiftsTheFrameAndWrapsPastTheEnd() {
        AnimationAsync animation = new AnimationAsync(0.1f, frames);
        // The offset 2 is added to the index: 1+2 is 3 and 2+2 is 4, while 3+2 is 5, which wraps
        // to 0 over five frames.
        assertSame(frames[3], animation.getKeyFrame(0.15f, AnimationAsync.ANIMATION_LOOPING, 2));
        assertSame(frames[4], animation.getKeyFrame(0.25f, AnimationAsync.ANIMATION_LOOPING, 2));
        assertSame(frames[0], animation.getKeyFrame(0.35f, AnimationAsync.ANIMATION_LOOPING, 2));
    }
}
