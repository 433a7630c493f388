/*
 * A frame animation that can start at a shifted frame, so several copies of the same frames can
 * play out of step with each other.
 */
package com.aldavan.animalsounds.core;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class AnimationAsync {
    public static final int ANIMATION_LOOPING = 0;
    public static final int ANIMATION_NONLOOPING = 1;
    final float frameDuration;
    final TextureRegion[] keyFrames;

    public AnimationAsync(float frameDuration, TextureRegion... keyFrames) {
        this.frameDuration = frameDuration;
        this.keyFrames = keyFrames;
    }

    /**
     * Modes other than ANIMATION_NONLOOPING wrap. The offset is added after clamping or wrapping,
     * and only one length is ever subtracted, so it should be smaller than the frame count.
     */
    public TextureRegion getKeyFrame(float stateTime, int mode, int frameOffset) {
        int frameNumber = (int) (stateTime / frameDuration);

        if (mode == ANIMATION_NONLOOPING) {
            frameNumber = Math.min(keyFrames.length - 1, frameNumber);
        } else {
            frameNumber = frameNumber % keyFrames.length;
        }

        // If frame plus offset reaches length, length is subtracted. For example, with 5
        // frames, frame 3 and offset 2, the index is 0.
        return frameNumber + frameOffset >= keyFrames.length ? keyFrames[frameNumber + frameOffset - keyFrames.length] : keyFrames[frameNumber + frameOffset];
    }
}
