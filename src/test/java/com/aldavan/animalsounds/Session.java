/*
 * Base for the Robolectric tests. launch builds MainActivity through its full lifecycle and starts
 * rendering on the simulated device. close tears both down after each test. Helpers read the
 * current screen, the game's preferences and private fields, and record sound plays.
 */
package com.aldavan.animalsounds;

import android.content.Context;
import android.content.SharedPreferences;

import com.aldavan.animalsounds.core.Game;
import com.aldavan.animalsounds.core.GameState;
import com.aldavan.animalsounds.device.Device;
import com.aldavan.animalsounds.screen.Screen;
import com.badlogic.gdx.audio.Sound;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.List;

/**
 * Starts MainActivity as the program starts, on the device stand-in, and closes it afterwards.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Session {
	protected ActivityController<MainActivity> controller;
	protected MainActivity activity;
	/**
	 * Stays null in tests that never call launch or make a Device, and close relies on that.
	 */
	protected Device device;

	@Before
	public void resetGameState() {
		// The game's statics outlive a test; a fresh process starts with these.
		GameState.MUSIC_ENABLED = true;
		GameState.SOUND_ENABLED = true;
		GameState.currentLevel = 1;
	}

	@After
	public void close() throws InterruptedException {
		// The activity goes through pause, stop and destroy before rendering stops, as Device.stop
		// requires.
		if (device != null) {
			controller.pause().stop().destroy();
			device.stop();
		}
	}

	protected void launch() {
		// setup runs create, start and resume. Device then waits for the first frames, so screen()
		// is already set when launch returns.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		device = new Device(activity);
	}

	protected Screen screen() {
		// The activity's ApplicationListener is the Game, so this is the screen the GL thread is
		// rendering.
		return ((Game) activity.getApplicationListener()).getScreen();
	}

	protected SharedPreferences prefs() {
		// The tests read the saved settings straight from this preferences file.
		return activity.getSharedPreferences("animalsounds", Context.MODE_PRIVATE);
	}

	/**
	 * A sound that notes each play under its name, so a test can tell which sound played.
	 */
	protected static Sound recorder(List<String> played, String name) {
		return (Sound) Proxy.newProxyInstance(Sound.class.getClassLoader(), new Class<?>[] {Sound.class},
				(proxy, method, args) -> {
					if (method.getName().equals("play")) played.add(name);
					// Returning null for a primitive result would throw, so any long result gets
					// 0.
					return method.getReturnType() == long.class ? (Object) 0L : null;
				});
	}

	protected static Object field(Object object, String name) throws ReflectiveOperationException {
		// getDeclaredField looks only at the object's own class, not its superclasses.
		Field field = object.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(object);
	}
}
