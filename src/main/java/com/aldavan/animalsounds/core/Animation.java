/*
 * Picks a texture region from a fixed frame list based on elapsed time and a playback mode:
 * looping, clamped at the last frame, or pinned to the first frame.
 */
package com.aldavan.animalsounds.core;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Animation {
    public static final int ANIMATION_LOOPING = 0;
    public static final int ANIMATION_NONLOOPING = 1;
    public static final int FIRST_FRAME = 2;
    final float frameDuration;
    final TextureRegion[] keyFrames;

    public Animation(float frameDuration, TextureRegion... keyFrames) {
        this.frameDuration = frameDuration;
        this.keyFrames = keyFrames;
    }

    /**
     * The frame index is elapsed time divided by frame duration. For example, 0.35 s at 0.1 s per
     * frame gives 3; with 3 frames, looping gives 0 and non-looping gives 2. Any other mode value
     * leaves the index unclamped.
     */
    public TextureRegion getKeyFrame(float stateTime, int mode) {
        int frameNumber = (int) (stateTime / frameDuration);

        if (mode == ANIMATION_NONLOOPING) {
            frameNumber = Math.min(keyFrames.length - 1, frameNumber);
        } else if (mode == ANIMATION_LOOPING) {
            frameNumber = frameNumber % keyFrames.length;
        } else if (mode == FIRST_FRAME) {
            frameNumber = 0;
        }

        return keyFrames[frameNumber];
    }

    /**
     * Always wraps as in looping mode, whatever mode the caller renders with.
     */
    public int getCurrentFrame(float stateTime) {
        int frameNumber = (int) (stateTime / frameDuration);
        frameNumber = frameNumber % keyFrames.length;
        return frameNumber;
    }
}
