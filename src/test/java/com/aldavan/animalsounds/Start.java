/*
 * Runs the app from typed commands. main runs the play test through JUnit so that Session's
 * Robolectric runner sets up Android. play reads lines until input ends or the app exits, and
 * prints a state summary after each command that did something. The exit code is 0 only when that
 * run succeeded.
 */
package com.aldavan.animalsounds;

import android.view.View;

import com.aldavan.animalsounds.core.Assets;
import com.aldavan.animalsounds.screen.GameScreen;
import com.aldavan.animalsounds.screen.MainMenuScreen;
import com.aldavan.animalsounds.screen.Screen;
import com.badlogic.gdx.graphics.OrthographicCamera;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * The program's start on the device stand-in: reads typed lines (tap X Y, drag X1 Y1 X2 Y2,
 * wait SECONDS, pause, resume) in screen pixels, origin top-left, and after each prints what a
 * person would notice.
 */
public class Start extends Session {
	private static final String USAGE = "type: tap X Y | drag X1 Y1 X2 Y2 | wait SECONDS | pause | resume";

	public static void main(String[] args) {
		// Run through JUnitCore so that the RobolectricTestRunner inherited from Session is used.
		Result result = new JUnitCore().run(Start.class);
		result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void play() throws Exception {
		launch();
		report();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		// Stops once the activity is finishing, for example after a confirmed quit, or when input
		// ends.
		while (!activity.isFinishing() && (line = in.readLine()) != null) {
			// An empty line splits to one empty word, which falls to default. Extra words after a
			// command are ignored.
			String[] word = line.trim().split("\\s+");
			try {
				switch (word[0]) {
				case "tap":
					device.tap(number(word[1]), number(word[2]));
					break;
				case "drag":
					device.drag(number(word[1]), number(word[2]), number(word[3]), number(word[4]));
					break;
				case "wait":
					device.seconds(number(word[1]));
					break;
				case "pause":
					controller.pause();
					// As in the tests, frames are waited for so the pause or resume reaches the
					// screen before the report.
					device.frames(3);
					break;
				case "resume":
					controller.resume();
					device.frames(3);
					break;
				default:
					System.out.println(USAGE);
					// Skips the report for a line that did nothing.
					continue;
				}
			} catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
				System.out.println(USAGE);
				continue;
			}
			report();
		}
	}

	private static float number(String text) {
		return Float.parseFloat(text);
	}

	private void report() throws ReflectiveOperationException {
		// Once the activity is finishing, only that fact is printed.
		if (activity.isFinishing()) {
			System.out.println("the app has exited");
			return;
		}
		Screen screen = screen();
		StringBuilder out = new StringBuilder(screen.getClass().getSimpleName());
		if (screen instanceof MainMenuScreen) {
			// Codes 1, 11, 2 and 3 are named. 0 or any other value adds nothing.
			int popup = (Integer) field(screen, "activePopup");
			out.append(popup == 1 ? ", help page 1" : popup == 11 ? ", help page 2"
					: popup == 2 ? ", restart popup" : popup == 3 ? ", quit popup" : "");
		} else if (screen instanceof GameScreen) {
			GameScreen game = (GameScreen) screen;
			out.append(game.state == GameScreen.GAME_PAUSED ? ", paused" : "");
			out.append(", view centre x ").append(((OrthographicCamera) field(game, "guiCam")).position.x);
			if (field(game, "activeAnimal") != null) out.append(", animal panel: ").append(field(game, "currentText"));
			if ((Boolean) field(game, "quitMenu")) out.append(", quit menu");
		}
		out.append(" | banner ").append(activity.adView.getVisibility() == View.VISIBLE ? "shown" : "hidden");
		out.append(" | splash image ").append(activity.imageView.getParent() != null ? "shown" : "removed");
		out.append(" | music ").append(Assets.mainMusic.isPlaying() ? "playing" : "off");
		System.out.println(out);
	}
}
