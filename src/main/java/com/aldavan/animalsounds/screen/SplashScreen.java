/*
 * Paints the background image for one frame, then switches the game to a main menu screen that the
 * constructor has already built. The menu and the splash share the same ad handler. The splash
 * screen tells that handler to hide the splash before the switch.
 */
package com.aldavan.animalsounds.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.aldavan.animalsounds.IActivityRequestHandler;
import com.aldavan.animalsounds.core.Assets;
import com.aldavan.animalsounds.core.Game;

public class SplashScreen extends Screen {


    private Game myGame;
    private SpriteBatch spriteBatch;
    MainMenuScreen mms;
    IActivityRequestHandler admobHandler;

    public SplashScreen(Game game, IActivityRequestHandler admobHandler) {
        super(game);
        this.myGame = game;
        this.admobHandler = admobHandler;

        spriteBatch = new SpriteBatch();
        // The menu is built here, up front, so the switch in present only has to change screens.
        mms = new MainMenuScreen(game, admobHandler);


    }

    @Override
    public void update(float deltaTime) {
    }

    @Override
    public void present(float deltaTime) {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        spriteBatch.begin();
        // The image fills a fixed 480 by 800 area from the origin, whatever the device size.
        spriteBatch.draw(Assets.backgroundRegion, 0, 0, 480, 800);
        spriteBatch.end();

        // Drawn once: the menu takes over and the Android splash image goes.
        admobHandler.hideSplash(true);
        showMainMenu();
    }

    public void showMainMenu() {

        // Every call passes the same menu instance to the game.
        myGame.setScreen(mms);

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void dispose() {
        // Frees the batch this screen created in its constructor.
        spriteBatch.dispose();
    }

}
