/*
 * Loads and holds every shared graphic, sound, music track and font as static fields, and gives
 * helpers to play them. load() must run once libGDX's file and audio systems exist and before any
 * field is read; until then every field is null. Most regions come from one texture atlas, with a
 * few standalone textures beside them. Playback helpers check the GameState sound and music flags,
 * so those settings take effect without callers checking them.
 */
package com.aldavan.animalsounds.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Assets {

    public static TextureRegion screenMenuRegion;
    public static TextureRegion backgroundRegion;
    
    public static Animation starsAnimation;

    public static TextureRegion popupHelp1Region;
    public static TextureRegion popupHelp2Region;

    public static TextureRegion trDog;
    public static TextureRegion trBear;
    public static TextureRegion trSquirrel;
    public static TextureRegion trOwl;
    public static TextureRegion trBlueBird;
    public static TextureRegion trPig;
    public static TextureRegion trLion;
    public static TextureRegion trSheep;
    public static TextureRegion trFrog;
    public static TextureRegion trDuck;
    public static TextureRegion trPelican;

    public static TextureRegion musicOnRegion;
    public static TextureRegion musicOffRegion;
    public static TextureRegion bgRed;
    public static TextureRegion quitRegion;
    public static TextureRegion leavegameRegion;

    public static Texture bgGrey;
    public static Texture bgBlack;
    public static Texture dotblack;
    public static Texture dotwhite;

    public static TextureRegion popupQuitLevelRegion;
    public static TextureRegion popupQuitGameRegion;
    public static TextureRegion popupRestartGameRegion;
    public static TextureRegion popupLevelCompleteRegion;
    public static TextureRegion popupGameOverRegion;

    public static TextureRegion iconHint;
    
    public static Music mainMusic;
    public static Music gameMusic;

    public static Sound clickSound;
    public static Sound ohohSound;
    public static Sound winSound;
    public static Sound ringStarsSound;

    public static Sound bearSound;
    public static Sound owlSound;
    public static Sound squirrelSound;
    public static Sound birdSound;
    public static Sound dogSound;
    public static Sound pigSound;
    public static Sound lionSound;
    public static Sound sheepSound;
    public static Sound frogSound;
    public static Sound duckSound;
    public static Sound pelicanSound;

    public static BitmapFont font_comic_sans_38, font_comic_sans_50_green;

    /**
     * Reads from the application's internal assets.
     */
    public static Texture loadTexture(String file) {
        return new Texture(Gdx.files.internal(file));
    }

    /**
     * Assigns every asset in one pass. Fields not assigned here, such as gameMusic, bgRed,
     * dotblack, dotwhite and iconHint, stay null.
     */
    public static void load() {

        // The first handle is the atlas pack description and the second is the directory its page
        // images are loaded from.
        TextureAtlas mainTextureAtlas = new TextureAtlas(Gdx.files.internal("main/pack"), Gdx.files.internal("main"));

        backgroundRegion = mainTextureAtlas.findRegion("background");
        screenMenuRegion = mainTextureAtlas.findRegion("screenmenu");

        popupHelp1Region = mainTextureAtlas.findRegion("helpmain");
        popupHelp2Region = mainTextureAtlas.findRegion("helplegend");

        popupQuitLevelRegion = mainTextureAtlas.findRegion("quitgame");
        popupQuitGameRegion = mainTextureAtlas.findRegion("leavegame");
        popupRestartGameRegion = mainTextureAtlas.findRegion("restartgame");
        popupLevelCompleteRegion = mainTextureAtlas.findRegion("levelcomplete");
        popupGameOverRegion = mainTextureAtlas.findRegion("gameover");

        trBear = mainTextureAtlas.findRegion("bear");
        trOwl = mainTextureAtlas.findRegion("owl");
        trSquirrel = mainTextureAtlas.findRegion("squirrel");
        trBlueBird = mainTextureAtlas.findRegion("bird");
        trDog = mainTextureAtlas.findRegion("dog");
        trPig = mainTextureAtlas.findRegion("pig");
        trLion = mainTextureAtlas.findRegion("lion");
        trSheep = mainTextureAtlas.findRegion("sheep");
        // The frog field is filled from the atlas region named "toad", and frogSound below
        // likewise loads toad.ogg.
        trFrog = mainTextureAtlas.findRegion("toad");
        trDuck = mainTextureAtlas.findRegion("duck");
        trPelican = mainTextureAtlas.findRegion("pelican");

        musicOnRegion = mainTextureAtlas.findRegion("music");
        musicOffRegion = mainTextureAtlas.findRegion("musicno");
        quitRegion = mainTextureAtlas.findRegion("quit");
        // This is the same atlas region as popupQuitGameRegion, read a second time.
        leavegameRegion = mainTextureAtlas.findRegion("leavegame");
        // findRegions returns every region named "star" as a typed array whose toArray gives
        // Object[], so it is copied into a TextureRegion[] before being handed to Animation at 0.1
        // s per frame.
        starsAnimation = new Animation(0.1f, copyAtlasArray(mainTextureAtlas.findRegions("star").toArray()));
        
        // These two images are loaded as standalone textures, outside the atlas.
        bgGrey = loadTexture("bggrey.png");
        bgBlack = loadTexture("bgblack.png");


        clickSound = Gdx.audio.newSound(Gdx.files.internal("sounds/click.ogg"));
        bearSound = Gdx.audio.newSound(Gdx.files.internal("sounds/animals/bear.ogg"));
        owlSound = Gdx.audio.newSound(Gdx.files.internal("sounds/animals/owl.ogg"));
        squirrelSound = Gdx.audio.newSound(Gdx.files.internal("sounds/animals/squirrel.ogg"));
        birdSound = Gdx.audio.newSound(Gdx.files.internal("sounds/animals/bird.ogg"));
        dogSound = Gdx.audio.newSound(Gdx.files.internal("sounds/animals/dog.ogg"));
        pigSound = Gdx.audio.newSound(Gdx.files.internal("sounds/animals/pig.ogg"));
        lionSound = Gdx.audio.newSound(Gdx.files.internal("sounds/animals/lion.ogg"));
        sheepSound = Gdx.audio.newSound(Gdx.files.internal("sounds/animals/sheep.ogg"));
        frogSound = Gdx.audio.newSound(Gdx.files.internal("sounds/animals/toad.ogg"));
        duckSound = Gdx.audio.newSound(Gdx.files.internal("sounds/animals/duck.ogg"));
        pelicanSound = Gdx.audio.newSound(Gdx.files.internal("sounds/animals/pelican.ogg"));

        mainMusic = Gdx.audio.newMusic(Gdx.files.internal("sounds/background.ogg"));
        mainMusic.setVolume(1f);
        // Looping is set once at load, so every later play() repeats the track until stopAllMusic
        // is called.
        mainMusic.setLooping(true);

        font_comic_sans_38 = new BitmapFont(
                Gdx.files.internal("fonts/font_comic_sans_38.fnt"),
                Gdx.files.internal("fonts/font_comic_sans_38.png"), false);
        font_comic_sans_50_green = new BitmapFont(
                Gdx.files.internal("fonts/font_comic_sans_50_green.fnt"),
                Gdx.files.internal("fonts/font_comic_sans_50_green.png"), false);
    }

    /**
     * Stopping first makes a repeated call restart the sound instead of layering another copy of
     * it. Nothing plays when GameState.SOUND_ENABLED is false.
     */
    public static void playSound(Sound sound, float volume) {
        if (GameState.SOUND_ENABLED) {
            sound.stop();
            sound.play(volume);
        }
    }

    /**
     * Only mainMusic is checked and stopped.
     */
    public static void stopAllMusic() {
        if (mainMusic.isPlaying()) {
            mainMusic.stop();
        }
    }

    /**
     * Stops whatever is playing, then starts the chosen track. Only MAIN_MUSIC has a track; any
     * other value stops the music and plays nothing. When music is disabled, nothing changes,
     * including music already playing.
     */
    public static void startMusic(musicTypes music) {
        if (GameState.MUSIC_ENABLED) {
            stopAllMusic();
            switch (music) {
                case MAIN_MUSIC:
                    mainMusic.play();
                    break;
                default:
                    break;
            }
        }

    }

    public enum musicTypes {
        MAIN_MUSIC,
        GAME_MUSIC,
    }
    
      /**
       * System.arraycopy throws ArrayStoreException if any element is not a TextureRegion. An
       * empty input gives an empty array.
       */
      public static TextureRegion[] copyAtlasArray(Object[] region) {
        TextureRegion[] tempRegions = new TextureRegion[region.length];
        System.arraycopy(region, 0, tempRegions, 0, region.length);
        return tempRegions;
    }
}
