/*
 * Forwards the libGDX lifecycle to a single current screen. Each frame gets one update call and
 * then one present call. setScreen only swaps the reference: it does not pause or dispose the
 * previous screen. resize is ignored.
 */
package com.aldavan.animalsounds.core;

import com.aldavan.animalsounds.screen.Screen;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;

/**
 * Runs the current screen: each frame its update, then its present, with the frame's delta time.
 */
public abstract class Game implements ApplicationListener {

    /**
     * This is null until the first setScreen. render, pause, resume and dispose all dereference
     * it, so create must set a screen first.
     */
    Screen screen;

    public void setScreen(Screen screen) {
        this.screen = screen;
    }

    public Screen getScreen() {
        return screen;
    }

    @Override
    public void render() {
        // getDeltaTime is read twice, but libGDX computes it once per frame, so update and present
        // receive the same value.
        screen.update(Gdx.graphics.getDeltaTime());
        screen.present(Gdx.graphics.getDeltaTime());
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void pause() {
        screen.pause();
    }

    @Override
    public void resume() {
        screen.resume();
    }

    @Override
    public void dispose() {
        screen.dispose();
    }
}
