/*
 * Drives the game scene through the simulated device and reads the scene's private state by
 * reflection. The checks cover camera panning by drag, animal taps and their panel timer, the quit
 * menu, the music toggle and pause. Every test starts from the main menu and taps Play to reach
 * the scene.
 */
package com.aldavan.animalsounds;

import com.aldavan.animalsounds.core.Assets;
import com.aldavan.animalsounds.core.GameState;
import com.aldavan.animalsounds.screen.GameScreen;
import com.badlogic.gdx.graphics.OrthographicCamera;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * Taps in screen pixels, origin top-left. With the view at its start, the scene's x is the
 * screen's and its y is 800 less the screen's.
 */
public class GameScreenTest extends Session {

	/**
	 * Taps Play at the menu's y. The cast fails if the tap did not open the scene.
	 */
	private GameScreen play() {
		launch();
		device.tap(240, MainMenuScreenTest.PLAY_Y);
		return (GameScreen) screen();
	}

	/**
	 * The camera's x centre, which is 240 at the start, half the 480-pixel width.
	 */
	private float viewCentre(GameScreen scene) throws ReflectiveOperationException {
		return ((OrthographicCamera) field(scene, "guiCam")).position.x;
	}

	@Test
	public void dragPansAgainstTheFingerWithinLimits() throws Exception {
		GameScreen scene = play();
		// The finger moves 100 pixels left, so the view pans 100 right, from 240 to 340.
		device.drag(300, 400, 200, 400);
		assertEquals(340, viewCentre(scene), 0);
		// The drag arrives in 10-pixel steps, each panning 10 left. Steps that would go below 240
		// are dropped, so the view ends at the left limit.
		device.drag(100, 400, 400, 400);
		assertEquals(240, viewCentre(scene), 0);
		// Three 400-pixel drags ask for 1200 more, from 240 to 1440. The view stops at 1140, the
		// right limit.
		for (int i = 0; i < 3; i++) {
			device.drag(450, 400, 50, 400);
		}
		assertEquals(1140, viewCentre(scene), 0);
	}

	@Test
	public void aStepPastTheLimitIsDroppedWhole() throws Exception {
		GameScreen scene = play();
		// A 5-pixel drag is a single step, taking the view from 240 to 245.
		device.drag(300, 400, 295, 400);
		assertEquals(245, viewCentre(scene), 0);
		// A 10-pixel drag right is one step of -10, which would reach 235. The whole step is
		// dropped instead of being clamped to 240.
		device.drag(300, 400, 310, 400);
		assertEquals(245, viewCentre(scene), 0);
	}

	@Test
	public void tappedAnimalsSoundAndShowTheirPanelForThreeSeconds() throws Exception {
		GameScreen scene = play();
		List<String> played = new ArrayList<>();
		// The sounds are replaced with recorders so that the order of plays can be checked.
		Assets.bearSound = recorder(played, "bear");
		Assets.owlSound = recorder(played, "owl");
		// Screen (120, 580) is scene (120, 220), which is on the bear.
		device.tap(120, 580);
		assertSame(Assets.trBear, field(scene, "activeAnimal"));
		assertEquals("bear", field(scene, "currentText"));
		// Screen (200, 215) is scene (200, 585), the owl. Its panel replaces the bear's.
		device.tap(200, 215);
		assertSame(Assets.trOwl, field(scene, "activeAnimal"));
		assertEquals("owl", field(scene, "currentText"));
		assertEquals(Arrays.asList("bear", "owl"), played);
		// Just past three seconds, the panel has cleared.
		device.seconds(3.2f);
		assertNull(field(scene, "activeAnimal"));
	}

	@Test
	public void quitMenuCancelsOrExits() throws Exception {
		GameScreen scene = play();
		// Screen (440, 37) is scene (440, 763), near the top right.
		device.tap(440, 37);
		assertTrue((Boolean) field(scene, "quitMenu"));
		// As on the menu popups, x 325 cancels and x 156 confirms.
		device.tap(325, 423);
		assertFalse((Boolean) field(scene, "quitMenu"));
		// The cancel tap is not also taken as a tap on the scene behind the menu.
		assertNull(field(scene, "activeAnimal"));
		device.tap(440, 37);
		device.tap(156, 423);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void musicToggleSavesAndStopsOrStartsTheMusic() {
		play();
		// Screen (30, 40) is scene (30, 760). The flag, the saved preference and the music all
		// follow the toggle.
		device.tap(30, 40);
		assertFalse(GameState.MUSIC_ENABLED);
		assertFalse(prefs().getBoolean("musicEnabled", true));
		assertFalse(Assets.mainMusic.isPlaying());
		device.tap(30, 40);
		assertTrue(prefs().getBoolean("musicEnabled", false));
		assertTrue(Assets.mainMusic.isPlaying());
	}

	@Test
	public void pauseFreezesTheSceneAndResumeRestartsIt() {
		GameScreen scene = play();
		// The pause reaches the screen only on a later frame, so frames are waited for before the
		// state is checked.
		controller.pause();
		device.frames(2);
		assertEquals(GameScreen.GAME_PAUSED, scene.state);
		controller.resume();
		device.frames(3);
		assertEquals(GameScreen.GAME_RUNNING, scene.state);
	}
}
