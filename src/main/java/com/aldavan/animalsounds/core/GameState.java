/*
 * Keeps the settings the rest of the game reads as static fields (music and sound switches,
 * control mode, current level) and mirrors them into libGDX Preferences. initPrefs must run before
 * any method that writes to prefs, or those writes meet a null. Each setter changes the static
 * field, stores it and flushes right away, so a setting outlives the process.
 */
package com.aldavan.animalsounds.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Base64Coder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class GameState {

    /**
     * Stays null until initPrefs runs.
     */
    public static Preferences prefs = null;
    public static GameManager controller = null;

    public static boolean MUSIC_ENABLED = true;
    public static boolean SOUND_ENABLED = true;
    public static String ANDROID_CONTROL = "Touch";
    public static int currentLevel = 1;

    public GameState() {
    }

    public static void init() {
        initPrefs();
    }

    public static void initLevel() {

    }

    /**
     * The "ready" key tells a first run from a later one: it reads false when missing, so on the
     * first run the field defaults are written out, and on later runs the stored values replace
     * them.
     */
    public static void initPrefs() {
        prefs = Gdx.app.getPreferences("animalsounds");
        if (!prefs.getBoolean("ready")) {
            prefs.putBoolean("ready", true);
            prefs.putBoolean("musicEnabled", MUSIC_ENABLED);
            prefs.putBoolean("soundEnabled", SOUND_ENABLED);
            prefs.putInteger("currentLevel", currentLevel);
            prefs.flush();
        } else {
            MUSIC_ENABLED = prefs.getBoolean("musicEnabled");
            SOUND_ENABLED = prefs.getBoolean("soundEnabled");
            currentLevel = prefs.getInteger("currentLevel");
        }
    }

    /**
     * Increments without an upper bound and saves the result, for example 3 becomes 4.
     */
    public static void updateLevel() {
        currentLevel = currentLevel + 1;
        prefs.putInteger("currentLevel", currentLevel);
        prefs.flush();
    }

    public static void resetLevel() {
        currentLevel = 1;
        prefs.putInteger("currentLevel", currentLevel);
        prefs.flush();
    }

    /**
     * Music is stopped before the flag flips and is not restarted here, even when the switch turns
     * it on.
     */
    public static void changeMusicState() {
        Assets.stopAllMusic();
        MUSIC_ENABLED = !MUSIC_ENABLED;
        prefs.putBoolean("musicEnabled", MUSIC_ENABLED);
        prefs.flush();
    }

    public static void changeFxEffectsState() {
        SOUND_ENABLED = !SOUND_ENABLED;
        prefs.putBoolean("soundEnabled", SOUND_ENABLED);
        prefs.flush();
    }

    /**
     * Reverses toString: decodes Base64 and then deserializes one object with Java object streams.
     */
    private static Object fromString(String s) throws IOException, ClassNotFoundException {
        byte[] data = Base64Coder.decode(s);
        ObjectInputStream ois = new ObjectInputStream(
                new ByteArrayInputStream(data));
        Object o = ois.readObject();
        ois.close();
        return o;
    }

    /**
     * Serializes one object with Java object streams and encodes the bytes as Base64 text, so it
     * can be kept in a string preference.
     */
    private static String toString(Serializable o) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(baos);
        oos.writeObject(o);
        oos.close();
        return new String(Base64Coder.encode(baos.toByteArray()));
    }

}
