/*
 * Taps the menu's buttons and popups, then checks the result through private fields and the saved
 * preferences. activePopup encodes the open popup: 0 for none, 1 and 11 for the two help pages, 2
 * for restart and 3 for quit. Start reads the same codes.
 */
package com.aldavan.animalsounds;

import android.view.View;

import com.aldavan.animalsounds.core.Assets;
import com.aldavan.animalsounds.core.GameState;
import com.aldavan.animalsounds.screen.GameScreen;
import com.aldavan.animalsounds.screen.MainMenuScreen;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Taps in screen pixels, origin top-left: the menu's y is 800 less the drawn y.
 */
public class MainMenuScreenTest extends Session {
	/**
	 * Screen y of the four menu buttons, all tapped at x 240. For example, Play at 334 is menu y
	 * 466.
	 */
	static final float PLAY_Y = 334, HELP_Y = 424, RESTART_Y = 510, QUIT_Y = 598;
	/**
	 * The confirm and cancel spots shared by the restart and quit popups.
	 */
	static final float CONFIRM_X = 156, CANCEL_X = 325, CONFIRM_Y = 421;
	static final float BACK_X = 156, NEXT_X = 325, PAGE_BUTTON_Y = 661;
	/**
	 * The music and sound toggles sit near the bottom, at menu y 60.
	 */
	static final float MUSIC_X = 50, SOUND_X = 130, TOGGLE_Y = 740;

	/**
	 * Reads the field from the current screen's own class, so this throws unless the menu is
	 * showing.
	 */
	private int popup() throws ReflectiveOperationException {
		return (Integer) field(screen(), "activePopup");
	}

	@Test
	public void playOpensTheSceneWithBannerAndMusic() throws Exception {
		launch();
		// The top of Play, over the owl in the scene: the finger still down there is no press.
		device.tap(200, 305);
		assertTrue(screen() instanceof GameScreen);
		assertNull(field(screen(), "activeAnimal"));
		assertEquals(View.VISIBLE, activity.adView.getVisibility());
		assertNull(activity.imageView.getParent());
		assertTrue(Assets.mainMusic.isPlaying());
	}

	@Test
	public void helpPagesGoForwardBackAndCloseIgnoringOtherTaps() throws Exception {
		launch();
		device.tap(240, HELP_Y);
		assertEquals(1, popup());
		// Play is ignored while help is open.
		device.tap(240, PLAY_Y);
		assertEquals(1, popup());
		assertTrue(screen() instanceof MainMenuScreen);
		// Next on page 1 opens page 2 (11), Back returns to 1, and Next on page 2 closes help.
		device.tap(NEXT_X, PAGE_BUTTON_Y);
		assertEquals(11, popup());
		device.tap(BACK_X, PAGE_BUTTON_Y);
		assertEquals(1, popup());
		device.tap(NEXT_X, PAGE_BUTTON_Y);
		device.tap(NEXT_X, PAGE_BUTTON_Y);
		assertEquals(0, popup());
	}

	@Test
	public void restartResetsTheSavedLevelAndCancelKeepsIt() throws Exception {
		launch();
		// Two level-ups from 1 give 3, which is saved.
		GameState.updateLevel();
		GameState.updateLevel();
		device.tap(240, RESTART_Y);
		device.tap(CANCEL_X, CONFIRM_Y);
		assertEquals(0, popup());
		assertEquals(3, prefs().getInt("currentLevel", 0));
		device.tap(240, RESTART_Y);
		assertEquals(2, popup());
		// Confirm sets the level back to 1, both in memory and in the preferences.
		device.tap(CONFIRM_X, CONFIRM_Y);
		assertEquals(0, popup());
		assertEquals(1, GameState.currentLevel);
		assertEquals(1, prefs().getInt("currentLevel", 0));
	}

	@Test
	public void quitExitsAndCancelKeepsRunning() throws Exception {
		launch();
		device.tap(240, QUIT_Y);
		assertEquals(3, popup());
		device.tap(CANCEL_X, CONFIRM_Y);
		assertEquals(0, popup());
		// isFinishing stays false, so cancel did not ask the activity to finish.
		assertFalse(activity.isFinishing());
		device.tap(240, QUIT_Y);
		device.tap(CONFIRM_X, CONFIRM_Y);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void musicToggleSavesAndStopsOrStartsTheMusic() {
		launch();
		device.tap(MUSIC_X, TOGGLE_Y);
		assertFalse(prefs().getBoolean("musicEnabled", true));
		assertFalse(Assets.mainMusic.isPlaying());
		device.tap(MUSIC_X, TOGGLE_Y);
		assertTrue(prefs().getBoolean("musicEnabled", false));
		assertTrue(Assets.mainMusic.isPlaying());
	}

	@Test
	public void soundToggleSavesAndSilencesEffects() {
		launch();
		List<String> played = new ArrayList<>();
		// Opening help and tapping Next twice make three clicks.
		Assets.clickSound = recorder(played, "click");
		device.tap(240, HELP_Y);
		device.tap(NEXT_X, PAGE_BUTTON_Y);
		device.tap(NEXT_X, PAGE_BUTTON_Y);
		assertEquals(3, played.size());
		device.tap(SOUND_X, TOGGLE_Y);
		assertFalse(prefs().getBoolean("soundEnabled", true));
		// The count stays at 3, so neither the toggle that turned sound off nor the next menu tap
		// played a click.
		device.tap(240, HELP_Y);
		assertEquals(3, played.size());
	}

	@Test
	public void settingsAndLevelAreWrittenOnFirstRunAndLoadedLater() throws Exception {
		launch();
		// The first run writes ready along with the defaults: music on and level 1.
		assertTrue(prefs().getBoolean("ready", false));
		assertTrue(prefs().getBoolean("musicEnabled", false));
		assertEquals(1, prefs().getInt("currentLevel", 0));
		device.tap(MUSIC_X, TOGGLE_Y);
		GameState.updateLevel();
		// This ends the activity and its rendering. resetGameState then restores the statics as a
		// new process would, so the next launch can see the change only through the preferences.
		close();

		resetGameState();
		launch();
		assertFalse(GameState.MUSIC_ENABLED);
		assertEquals(2, GameState.currentLevel);
		assertFalse(Assets.mainMusic.isPlaying());
	}
}
