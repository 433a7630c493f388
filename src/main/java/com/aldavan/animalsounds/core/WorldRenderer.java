/*
 * Draws the world through an 800 by 480 orthographic camera inside one SpriteBatch pass. The
 * background and object layer methods have empty bodies, so render only sets up the camera and
 * batch.
 */
package com.aldavan.animalsounds.core;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.aldavan.animalsounds.screen.GameScreen;

public class WorldRenderer {

    /**
     * The view size in world units, which is narrower than the 4096-unit world width.
     */
    public static final float FRUSTUM_WIDTH = 800;
    public static final float FRUSTUM_HEIGHT = 480;
    public World world;
    public OrthographicCamera cam;
    SpriteBatch batch;
    TextureRegion background;
    GameScreen gameScreen;

    public int firingBar = 0;
    public int remaining_weapon_cooldown_cycles = 0;
    public int weaponAnimationCurrentFrame = -1;
    public Boolean firingWithTouch = false;

    public boolean finalDragonGen = false;

    public boolean movingLeft = false;
    public boolean movingRight = false;
    public boolean turningFront = true;
    public Rectangle rabbitIsHidden = null;

    int dynamicShotFrame = 0;

    public boolean showBounds = false;

    public WorldRenderer(SpriteBatch batch, World world, GameScreen gameScreen) {
        this.world = world;

        // Centring the camera on half the frustum puts world origin (0, 0) at the bottom-left
        // corner of the screen.
        this.cam = new OrthographicCamera(FRUSTUM_WIDTH, FRUSTUM_HEIGHT);
        this.cam.position.set(FRUSTUM_WIDTH / 2f, FRUSTUM_HEIGHT / 2f, 0);
        this.batch = batch;
        this.gameScreen = gameScreen;
    }

    /**
     * The projection matrix is applied before begin, and the layer calls run between begin and
     * end. Objects are drawn between the two background layers, so anything in
     * renderBackgroundFrontLayer would cover them.
     */
    public void render() {
        cam.update();
        batch.setProjectionMatrix(cam.combined);
        batch.begin();

        renderBackgroundFrontLayer2();
        renderObjects();
        renderBackgroundFrontLayer();


        batch.end();
    }


    public void renderBackgroundFrontLayer() {
    }

    public void renderBackgroundFrontLayer2() {
    }

    public void renderObjects() {
        batch.enableBlending();

    }


    /**
     * Covers x 3776 to 4096 and y 430 to 480, which is the top-right corner of the 4096 by 480
     * world.
     */
    private void renderAdmobTesting() {
        batch.draw(Assets.bgGrey,
                3776,
                430,
                320,
                50);
    }


}
